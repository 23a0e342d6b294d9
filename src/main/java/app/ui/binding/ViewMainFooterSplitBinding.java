package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordeno.chat.gpt.R;

import e.b.l0;
import e.b.n0;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the view {@code view_main_footer_view_split.xml}.
 */
public final class ViewMainFooterSplitBinding implements ViewBinding {
  @l0
  public final View rootView;

  public ViewMainFooterSplitBinding(@l0 View rootView) {
    this.rootView = rootView;
  }

  @Override
  @l0
  public View getRoot() {
    return rootView;
  }

  @l0
  public static ViewMainFooterSplitBinding inflate(@l0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0
  public static ViewMainFooterSplitBinding inflate(@l0 LayoutInflater inflater,
      @n0 ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root gets layout params from it. Attaching happens below;
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.view_main_footer_view_split, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0
  public static ViewMainFooterSplitBinding bind(@l0 View rootView) {
    // The layout has no child ids to look up, so this null check is the only validation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewMainFooterSplitBinding(rootView);
  }
}
