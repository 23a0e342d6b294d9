/*
 * Drives a horizontal row of choosable labels for one parent row of a label form. The constructor
 * sets up the RecyclerView and makes a tap assign the adapter's choosePosition. bindLabel gives
 * the adapter the parent index, the MainMenus receiver and the label info, commits a default
 * answer, and then refills items, the list the adapter shows.
 */
package app.module

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import com.dordeno.chat.gpt.model.MainMenus
import com.dordeno.chat.gpt.model.ModuleLabelInfo
import com.blankj.utilcode.util.CollectionUtils

class LabelsPanel(recyclerView: RecyclerView) {
    private val context: Context
    private val items = mutableListOf<String>()
    val adapter = SubLabelAdapter(items)

    init {
        context = recyclerView.context
        recyclerView.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.setOrientation(OrientationHelper.HORIZONTAL)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        // Assigning choosePosition runs its observer in SubLabelAdapter, which redraws the
        // affected rows and commits the tapped text.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.choosePosition = position
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateItems(data: List<String>) {
        items.clear()
        items.addAll(data)
        adapter.notifyDataSetChanged()
    }

    fun bindLabel(position: Int, mainMenus: MainMenus, info: ModuleLabelInfo) {
        adapter.parentPosition = position
        adapter.mMainMenus = mainMenus
        // Commits the first option before any tap happens, and commits an empty string when
        // extText is empty or null.
        mainMenus.setCommitContent(position, if (CollectionUtils.isEmpty(info.extText)) "" else info.extText[0])
        adapter.moduleLabelInfo = info
        updateItems(info.extText ?: mutableListOf())
    }
}
