// Stand-in for AndroidX FragmentStateAdapter (androidx.viewpager2.adapter.FragmentStateAdapter): each ViewPager2
// page is a container into which the page's fragment is added through the host activity's FragmentManager;
// the current page's fragment may resume, the others stay started.
package androidx.viewpager2.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public abstract class FragmentStateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final FragmentActivity mActivity;
    private final SparseArray<Fragment> mFragments = new SparseArray<>();
    private ViewPager2 mPager;

    public FragmentStateAdapter(FragmentActivity fragmentActivity) {
        mActivity = fragmentActivity;
    }

    public abstract Fragment createFragment(int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout page = new FrameLayout(parent.getContext());
        page.setId(View.generateViewId());
        return new RecyclerView.ViewHolder(page) {
        };
    }

    /** Expects the page to be a child of its ViewPager2 already (the pager adds it before binding). */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (mPager == null) {
            mPager = (ViewPager2) holder.itemView.getParent();
            mPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int current) {
                    for (int i = 0; i < mFragments.size(); i++) {
                        beginTransaction().setMaxLifecycle(mFragments.valueAt(i),
                                mFragments.keyAt(i) == current ? Lifecycle.State.RESUMED : Lifecycle.State.STARTED).commitNow();
                    }
                }
            });
        }
        Fragment fragment = createFragment(position);
        mFragments.put(position, fragment);
        beginTransaction().setMaxLifecycle(fragment, position == mPager.getCurrentItem() ? Lifecycle.State.RESUMED : Lifecycle.State.STARTED)
                .add(holder.itemView.getId(), fragment, "f" + position)
                .commitNow();
    }

    private FragmentTransaction beginTransaction() {
        return mActivity.getSupportFragmentManager().beginTransaction();
    }
}
