/*
 * Shared ViewPager2 adapter base bound to an activity; subclasses still supply the fragments and
 * the page count.
 */
package app.framework.pager;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Base of the project's ViewPager2 fragment adapters.
 */
public abstract class BaseFragmentStateAdapter extends FragmentStateAdapter {

    public BaseFragmentStateAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }
}
