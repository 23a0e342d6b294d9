// Stand-in for AndroidX FragmentTransaction (androidx.fragment.app.FragmentTransaction): records add and
// max-lifecycle operations and applies them to its FragmentManager when committed.
package androidx.fragment.app;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

public class FragmentTransaction {
    private final FragmentManager mManager;
    private final ArrayList<Runnable> mOps = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        mManager = manager;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        return add(containerViewId, fragment, null);
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        mOps.add(() -> mManager.add(fragment, containerViewId));
        return this;
    }

    public FragmentTransaction setMaxLifecycle(Fragment fragment, Lifecycle.State state) {
        mOps.add(() -> {
            fragment.mMaxState = state == Lifecycle.State.RESUMED ? Fragment.RESUMED : Fragment.STARTED;
            mManager.moveToState(fragment);
        });
        return this;
    }

    /** Applies the operations at once (the real one posts them to the main thread). */
    public int commit() {
        commitNow();
        return -1;
    }

    public void commitNow() {
        for (Runnable op : mOps) op.run();
        mOps.clear();
    }
}
