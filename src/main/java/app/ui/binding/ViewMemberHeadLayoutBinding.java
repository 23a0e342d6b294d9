/*
 * Binds the view_member_head_layout layout: a ConstraintLayout root, a second ConstraintLayout
 * found under cl_head, a CircleImageView and three text views. Either inflate overload, or a
 * caller holding an inflated root, reaches bind. bind finds all five children by id in a fixed
 * order and builds the binding only when every one is present; otherwise it throws, naming the
 * first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordeno.chat.gpt.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the view {@code view_member_head_layout.xml}.
 */
public final class ViewMemberHeadLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Kept apart from rootView and resolved through the cl_head id, not taken from the root passed
   * in.
   */
  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final TextView tvAdv;

  @NonNull
  public final TextView tvLeftCount;

  @NonNull
  public final TextView tvUserName;

  public ViewMemberHeadLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHead, @NonNull CircleImageView imgHead, @NonNull TextView tvAdv,
      @NonNull TextView tvLeftCount, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.clHead = clHead;
    this.imgHead = imgHead;
    this.tvAdv = tvAdv;
    this.tvLeftCount = tvLeftCount;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMemberHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMemberHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; addView attaches the root when attachToParent is true,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_member_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMemberHeadLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the view that was not found.
    int id;
    // The order is cl_head, img_head, tv_adv, tv_left_count, tv_user_name; if img_head and tv_adv
    // are both absent, the exception names img_head because the block ends at the first miss.
    missingId: {
      id = R.id.cl_head;
      ConstraintLayout clHead = rootView.findViewById(id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.img_head;
      CircleImageView imgHead = rootView.findViewById(id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.tv_adv;
      TextView tvAdv = rootView.findViewById(id);
      if (tvAdv == null) {
        break missingId;
      }

      id = R.id.tv_left_count;
      TextView tvLeftCount = rootView.findViewById(id);
      if (tvLeftCount == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout, otherwise ClassCastException is thrown.
      return new ViewMemberHeadLayoutBinding((ConstraintLayout) rootView, clHead, imgHead, tvAdv,
          tvLeftCount, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
