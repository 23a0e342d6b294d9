/*
 * Wraps the root view of view_px30_split, which exposes no child views. Both inflate overloads
 * pass the inflated root to bind. bind only refuses a null root before wrapping it, so getRoot
 * returns exactly that view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordeno.chat.gpt.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the view {@code view_px30_split.xml}.
 */
public final class ViewPx30SplitBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ViewPx30SplitBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPx30SplitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPx30SplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is added through addView when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_px30_split, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPx30SplitBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewPx30SplitBinding(rootView);
  }
}
