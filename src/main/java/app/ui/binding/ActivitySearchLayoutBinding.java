package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordeno.chat.gpt.R;
import com.dordeno.framework.widget.ClearEditText;

import e.b.l0;
import e.b.n0;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout {@code activity_search_layout.xml}.
 */
public final class ActivitySearchLayoutBinding implements ViewBinding {
  @l0
  public final LinearLayout rootView;

  @l0
  public final ClearEditText clearEdt;

  @l0
  public final FrameLayout flLayout;

  @l0
  public final TextView txtCancel;

  public ActivitySearchLayoutBinding(@l0 LinearLayout rootView, @l0 ClearEditText clearEdt,
      @l0 FrameLayout flLayout, @l0 TextView txtCancel) {
    this.rootView = rootView;
    this.clearEdt = clearEdt;
    this.flLayout = flLayout;
    this.txtCancel = txtCancel;
  }

  @Override
  @l0
  public LinearLayout getRoot() {
    return rootView;
  }

  @l0
  public static ActivitySearchLayoutBinding inflate(@l0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0
  public static ActivitySearchLayoutBinding inflate(@l0 LayoutInflater inflater,
      @n0 ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent without attaching. The root is added below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0
  public static ActivitySearchLayoutBinding bind(@l0 View rootView) {
    // Leaving the block early keeps in id the view that was not found.
    int id;
    // The first of the three views not found stops the search, and its id is named in the
    // exception.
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

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException after all
      // lookups succeeded.
      return new ActivitySearchLayoutBinding((LinearLayout) rootView, clearEdt, flLayout,
          txtCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
