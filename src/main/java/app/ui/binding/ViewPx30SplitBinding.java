package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordeno.chat.gpt.R;

import e.b.l0;
import e.b.n0;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the view {@code view_px30_split.xml}.
 */
public final class ViewPx30SplitBinding implements ViewBinding {
  @l0
  public final View rootView;

  public ViewPx30SplitBinding(@l0 View rootView) {
    this.rootView = rootView;
  }

  @Override
  @l0
  public View getRoot() {
    return rootView;
  }

  @l0
  public static ViewPx30SplitBinding inflate(@l0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0
  public static ViewPx30SplitBinding inflate(@l0 LayoutInflater inflater,
      @n0 ViewGroup parent, boolean attachToParent) {
    // Parent only gives layout params. The root is attached below, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.view_px30_split, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0
  public static ViewPx30SplitBinding bind(@l0 View rootView) {
    // With no child ids to find, only a null root is rejected.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewPx30SplitBinding(rootView);
  }
}
