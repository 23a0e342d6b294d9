/*
 * Binds the item_chat_simple_layout layout: a FrameLayout root, exposed both as rootView and as
 * frameLayout, plus the ImageView img_arrow, the LinearLayout ll_container and the TextView
 * txt_ques. Both inflate overloads inflate the layout and finish in bind, which checks the three
 * children in order and builds the instance only when all are present.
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

public final class ItemChatSimpleLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView txtQues;

  public ItemChatSimpleLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView imgArrow,
      @NonNull LinearLayout llContainer, @NonNull TextView txtQues) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.imgArrow = imgArrow;
    this.llContainer = llContainer;
    this.txtQues = txtQues;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatSimpleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatSimpleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params while attachToRoot stays false; adding is done
    // just below when requested.
    View root = inflater.inflate(R.layout.item_chat_simple_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatSimpleLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its ID.
    int id;
    missingId: {
      // frameLayout is the root itself, not a child lookup, so it can never be reported missing;
      // the cast throws ClassCastException for a non-FrameLayout root.
      FrameLayout frameLayout = (FrameLayout) rootView;

      // If img_arrow and txt_ques are both absent, the break happens here and the error names
      // img_arrow.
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

      id = R.id.txt_ques;
      TextView txtQues = rootView.findViewById(id);
      if (txtQues == null) {
        break missingId;
      }

      return new ItemChatSimpleLayoutBinding((FrameLayout) rootView, frameLayout, imgArrow,
          llContainer, txtQues);
    }
    // id at this point is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
