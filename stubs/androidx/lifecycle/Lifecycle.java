// Stand-in for AndroidX Lifecycle (androidx.lifecycle.Lifecycle): only its State values, which FragmentTransaction.setMaxLifecycle takes.
package androidx.lifecycle;

public abstract class Lifecycle {
    public enum State { DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED }
}
