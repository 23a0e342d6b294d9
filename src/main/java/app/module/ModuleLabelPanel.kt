/*
 * Hosts the vertical list of label rows for a form and loads new data into it. setData gives the
 * adapter its MainMenus receiver before refilling items, the list the adapter shows, so that rows
 * bound after the notify can commit their answers.
 */
package app.module

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import com.dordeno.chat.gpt.model.MainMenus
import com.dordeno.chat.gpt.model.ModuleLabelInfo

class ModuleLabelPanel(recyclerView: RecyclerView) {
    private val items = arrayListOf<ModuleLabelInfo>()
    private val adapter = ModuleLabelAdapter(items)
    private val context: Context

    init {
        context = recyclerView.context
        recyclerView.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.setOrientation(OrientationHelper.VERTICAL)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(mainMenus: MainMenus, data: List<ModuleLabelInfo>) {
        adapter.mMainMenus = mainMenus
        items.clear()
        items.addAll(data)
        adapter.notifyDataSetChanged()
    }
}
