package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordeno.chat.gpt.R;

import de.hdodenhof.circleimageview.CircleImageView;

import e.b.l0;
import e.b.n0;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the view {@code view_member_head_layout.xml}.
 */
public final class ViewMemberHeadLayoutBinding implements ViewBinding {
  @l0
  public final ConstraintLayout rootView;

  @l0
  public final ConstraintLayout clHead;

  @l0
  public final CircleImageView imgHead;

  @l0
  public final TextView tvAdv;

  @l0
  public final TextView tvLeftCount;

  @l0
  public final TextView tvUserName;

  public ViewMemberHeadLayoutBinding(@l0 ConstraintLayout rootView,
      @l0 ConstraintLayout clHead, @l0 CircleImageView imgHead, @l0 TextView tvAdv,
      @l0 TextView tvLeftCount, @l0 TextView tvUserName) {
    this.rootView = rootView;
    this.clHead = clHead;
    this.imgHead = imgHead;
    this.tvAdv = tvAdv;
    this.tvLeftCount = tvLeftCount;
    this.tvUserName = tvUserName;
  }

  @Override
  @l0
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @l0
  public static ViewMemberHeadLayoutBinding inflate(@l0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0
  public static ViewMemberHeadLayoutBinding inflate(@l0 LayoutInflater inflater,
      @n0 ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attaching is done below. attachToParent with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.view_member_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0
  public static ViewMemberHeadLayoutBinding bind(@l0 View rootView) {
    // Leaving the block early keeps in id the view that was not found.
    int id;
    // Lookups run in field order, and the first missing view ends the search. The id left in id is
    // the one reported.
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

      // Casts the root to ConstraintLayout. A root of any other type throws ClassCastException,
      // even though all five children were found.
      return new ViewMemberHeadLayoutBinding((ConstraintLayout) rootView, clHead, imgHead, tvAdv,
          tvLeftCount, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
