/*
 * Binds the activity_test_binding_layout layout: a LinearLayout root with a FrameLayout and two
 * text views, tvLoading and tvToast. Both inflate overloads end in bind. bind resolves the three
 * children by id and either yields a binding whose fields are all non-null or throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordeno.chat.gpt.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout {@code activity_test_binding_layout.xml}.
 */
public final class ActivityTestBindingLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up under the id fl, not under a name matching this field, so any change to the layout
   * must keep that id.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvToast;

  public ActivityTestBindingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull TextView tvLoading, @NonNull TextView tvToast) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.tvLoading = tvLoading;
    this.tvToast = tvToast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBindingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBindingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params; addView attaches the root when asked and needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.activity_test_binding_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBindingLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the view that was not found.
    int id;
    // Ids are checked in the order fl, tvLoading, tvToast; the first missing one ends the block
    // and is the only one reported.
    missingId: {
      id = R.id.fl;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextView tvLoading = rootView.findViewById(id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tvToast;
      TextView tvToast = rootView.findViewById(id);
      if (tvToast == null) {
        break missingId;
      }

      return new ActivityTestBindingLayoutBinding((LinearLayout) rootView, frameLayout, tvLoading,
          tvToast);
    }
    // getResourceName gives the full resource name for id, which the thrown message uses.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
