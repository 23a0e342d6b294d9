/*
 * Wraps the item_personal_cell_logout_layout layout, whose root is a FrameLayout holding the
 * txt_logout TextView. Both inflate overloads hand the new tree to bind, which returns a binding
 * or throws a NullPointerException naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dordeno.chat.gpt.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemPersonalCellLogoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView txtLogout;

  public ItemPersonalCellLogoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView txtLogout) {
    this.rootView = rootView;
    this.txtLogout = txtLogout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalCellLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalCellLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the FrameLayout root. A true attachToParent
    // with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.item_personal_cell_logout_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalCellLogoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      TextView txtLogout = rootView.findViewById(R.id.txt_logout);
      if (txtLogout == null) {
        id = R.id.txt_logout;
        break missingId;
      }
      // The root cast fails with ClassCastException if the layout's top element is not a
      // FrameLayout.
      return new ItemPersonalCellLogoutBinding((FrameLayout) rootView, txtLogout);
    }
    // Turns the numeric id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
