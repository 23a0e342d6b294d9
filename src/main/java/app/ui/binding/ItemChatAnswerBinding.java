/*
 * Binds the item_chat_answer layout, exposing its FrameLayout root, a CardView
 * cd_container_answer, three LinearLayouts (csl_buttons, ll_copy and ll_del) and a
 * TextViewFixTouchConsume tv_answer. Both inflate overloads inflate the layout and pass it to
 * bind. bind finds the five children in declaration order and constructs the instance only if none
 * is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dordeno.chat.gpt.R;
import com.dordeno.chat.gpt.widget.TextViewFixTouchConsume;

public final class ItemChatAnswerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CardView cdContainerAnswer;

  @NonNull
  public final LinearLayout cslButtons;

  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final LinearLayout llDel;

  /**
   * Typed as TextViewFixTouchConsume rather than TextView, so callers get that class's members
   * without a cast.
   */
  @NonNull
  public final TextViewFixTouchConsume tvAnswer;

  public ItemChatAnswerBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cdContainerAnswer, @NonNull LinearLayout cslButtons,
      @NonNull LinearLayout llCopy, @NonNull LinearLayout llDel,
      @NonNull TextViewFixTouchConsume tvAnswer) {
    this.rootView = rootView;
    this.cdContainerAnswer = cdContainerAnswer;
    this.cslButtons = cslButtons;
    this.llCopy = llCopy;
    this.llDel = llDel;
    this.tvAnswer = tvAnswer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root the parent's layout params; it is only added
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatAnswerBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its ID.
    int id;
    missingId: {
      // The first null lookup in this sequence ends the block, so a layout missing both
      // cd_container_answer and tv_answer reports only cd_container_answer.
      id = R.id.cd_container_answer;
      CardView cdContainerAnswer = rootView.findViewById(id);
      if (cdContainerAnswer == null) {
        break missingId;
      }

      id = R.id.csl_buttons;
      LinearLayout cslButtons = rootView.findViewById(id);
      if (cslButtons == null) {
        break missingId;
      }

      id = R.id.ll_copy;
      LinearLayout llCopy = rootView.findViewById(id);
      if (llCopy == null) {
        break missingId;
      }

      id = R.id.ll_del;
      LinearLayout llDel = rootView.findViewById(id);
      if (llDel == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      // findViewById casts to the variable type, so a tv_answer declared as a different view class
      // fails here with ClassCastException rather than returning null.
      TextViewFixTouchConsume tvAnswer = rootView.findViewById(id);
      if (tvAnswer == null) {
        break missingId;
      }

      return new ItemChatAnswerBinding((FrameLayout) rootView, cdContainerAnswer, cslButtons,
          llCopy, llDel, tvAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
