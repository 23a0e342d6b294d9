/*
 * Binds the activity_search_layout layout's LinearLayout root and its three children: a clearable
 * text field, a FrameLayout and a cancel text view. Both inflate overloads lead into bind, which
 * finds each child by id. It either returns a binding with every field filled or throws, naming
 * the first id that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordeno.chat.gpt.R;
import com.dordeno.framework.widget.ClearEditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout {@code activity_search_layout.xml}.
 */
public final class ActivitySearchLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ClearEditText clearEdt;

  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final TextView txtCancel;

  public ActivitySearchLayoutBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText clearEdt,
      @NonNull FrameLayout flLayout, @NonNull TextView txtCancel) {
    this.rootView = rootView;
    this.clearEdt = clearEdt;
    this.flLayout = flLayout;
    this.txtCancel = txtCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; when attaching is requested, it happens through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the view that was not found.
    int id;
    // Lookups run in the order clear_edt, fl_layout, txt_cancel; if fl_layout is absent, id stays
    // on fl_layout and txt_cancel is never looked up.
    missingId: {
      id = R.id.clear_edt;
      ClearEditText clearEdt = rootView.findViewById(id);
      if (clearEdt == null) {
        break missingId;
      }

      id = R.id.fl_layout;
      FrameLayout flLayout = rootView.findViewById(id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = rootView.findViewById(id);
      if (txtCancel == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout, otherwise ClassCastException is thrown.
      return new ActivitySearchLayoutBinding((LinearLayout) rootView, clearEdt, flLayout,
          txtCancel);
    }
    // Turns the id left over from the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
