/*
 * Binds the item_invite_user layout, exposing its FrameLayout root twice, as rootView and
 * frameLayout. It also exposes the ImageView img_arrow, the LinearLayout ll_container and the
 * TextViews txt_name and txt_time. Either inflate overload inflates the layout and passes it to
 * bind, which looks up the four children in order and builds the instance only if all exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordeno.chat.gpt.R;

public final class ItemInviteUserBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Refers to the same view as rootView, since bind fills both from the root.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtTime;

  public ItemInviteUserBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull ImageView imgArrow, @NonNull LinearLayout llContainer, @NonNull TextView txtName,
      @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.imgArrow = imgArrow;
    this.llContainer = llContainer;
    this.txtName = txtName;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent applies its layout params to the root without attaching it;
    // attachToParent true then adds it and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_invite_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteUserBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its ID.
    int id;
    missingId: {
      // Taken from the root by cast rather than by ID, so a root that is not a FrameLayout fails
      // here with ClassCastException before any lookup.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.img_arrow;
      ImageView imgArrow = rootView.findViewById(id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      // Reaching this point means img_arrow and ll_container were found; the error can name
      // txt_name only if both earlier views exist.
      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = rootView.findViewById(id);
      if (txtTime == null) {
        break missingId;
      }

      return new ItemInviteUserBinding((FrameLayout) rootView, frameLayout, imgArrow, llContainer,
          txtName, txtTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
