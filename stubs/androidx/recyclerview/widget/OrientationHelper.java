// Stand-in for AndroidX OrientationHelper (androidx.recyclerview.widget.OrientationHelper): its orientation constants.
package androidx.recyclerview.widget;

public abstract class OrientationHelper {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL, VERTICAL = RecyclerView.VERTICAL;

    private OrientationHelper() {
    }
}
