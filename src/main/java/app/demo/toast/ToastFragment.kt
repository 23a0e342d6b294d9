/*
 * Demo screen: tapping the binding's tvToast shows a toast, switches to the loading layer, then
 * after 3000 ms switches back to the content layer.
 */
package app.demo.toast

import android.os.Bundle
import android.view.View
import app.base.BindingFragment
import app.ui.binding.FragmentTestBinding
import app.util2.showToast

class ToastFragment : BindingFragment<FragmentTestBinding>() {

    private fun onButtonClicked(view: View) {
        "FragmentToast".showToast()
        loadingHelper.showLoadingState()
        // The delayed switch is posted on the clicked view's queue.
        view.postDelayed({ showCoreState() }, 3000)
    }

    private fun showCoreState() {
        loadingHelper.showCoreState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().tvToast.setOnClickListener(::onButtonClicked)
    }
}
