// Stand-in for AndroidX FragmentManager (androidx.fragment.app.FragmentManager): keeps an activity's added
// fragments, puts their views into their containers and moves each one to its host's lifecycle state.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps an activity's fragments in the order they were added and steps each toward the host's
 * state, capped by its max state.
 */
public class FragmentManager {
    private final FragmentActivity mActivity;
    private final ArrayList<Fragment> mAdded = new ArrayList<>();
    private int mState = Fragment.INITIALIZING;

    FragmentManager(FragmentActivity activity) {
        mActivity = activity;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public List<Fragment> getFragments() {
        return new ArrayList<>(mAdded);
    }

    void add(Fragment f, int containerId) {
        f.mHost = mActivity;
        f.mContainerId = containerId;
        mAdded.add(f);
        moveToState(f);
    }

    void dispatch(int state) {
        mState = state;
        for (Fragment f : getFragments()) moveToState(f);
    }

    void moveToState(Fragment f) {
        int target = mAdded.contains(f) ? Math.min(mState, f.mMaxState) : Fragment.INITIALIZING;
        while (f.mState < target) {
            switch (f.mState++) {
                case Fragment.INITIALIZING:
                    // The saved state is always null here, where AndroidX passes the Bundle saved
                    // before recreation.
                    f.onCreate(null);
                    break;
                case Fragment.CREATED:
                    createView(f);
                    break;
                case Fragment.VIEW_CREATED:
                    // Reaching STARTED calls nothing, where AndroidX calls onStart; the way down
                    // likewise skips onStop.
                    break;
                default:
                    f.onResume();
            }
        }
        while (f.mState > target) {
            switch (f.mState--) {
                case Fragment.RESUMED:
                    f.onPause();
                    break;
                case Fragment.STARTED:
                    break;
                case Fragment.VIEW_CREATED:
                    f.onDestroyView();
                    if (f.mView != null && f.mView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) f.mView.getParent()).removeView(f.mView);
                    }
                    f.mView = null;
                    break;
                default:
                    f.onDestroy();
                    f.mHost = null;
            }
        }
    }

    private void createView(Fragment f) {
        ViewGroup container = null;
        if (f.mContainerId != 0) {
            container = mActivity.findViewById(f.mContainerId);
            if (container == null) {
                throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(f.mContainerId) + " for fragment " + f);
            }
        }
        View view = f.onCreateView(f.getLayoutInflater(), container, null);
        f.mView = view;
        if (view != null) {
            if (container != null) container.addView(view);
            f.onViewCreated(view, null);
        }
    }
}
