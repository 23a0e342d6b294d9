/*
 * Supplies pager pages from a list of fragment classes: the page count is the list size, and each
 * page is a fresh instance created by reflection.
 */
package app.menu

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.base.BaseFragment
import app.framework.pager.BaseFragmentStateAdapter
import com.blankj.utilcode.util.ReflectUtils

class MenuPagerAdapter(fragmentActivity: FragmentActivity, private val fragmentClasses: List<Class<out BaseFragment>>) :
    BaseFragmentStateAdapter(fragmentActivity) {

    override fun getItemCount() = fragmentClasses.size

    override fun createFragment(position: Int): Fragment {
        // newInstance() is called with no arguments, so every class in the list needs a
        // no-argument constructor. A position outside the list throws at the list lookup.
        return ReflectUtils.reflect(fragmentClasses[position]).newInstance().get<Fragment>()
    }
}
