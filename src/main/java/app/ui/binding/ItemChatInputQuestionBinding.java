/*
 * Binds the item_chat_input_question layout, with its RelativeLayout root, the CardView
 * cd_container and the TextView tv_question. Both inflate overloads inflate the layout and end in
 * bind, which checks both children and builds the instance. A view tree inflated elsewhere can
 * therefore be bound directly too.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dordeno.chat.gpt.R;

public final class ItemChatInputQuestionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView cdContainer;

  @NonNull
  public final TextView tvQuestion;

  public ItemChatInputQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cdContainer, @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.cdContainer = cdContainer;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatInputQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is inflated without container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatInputQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_input_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatInputQuestionBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its ID.
    int id;
    missingId: {
      // cd_container is checked before tv_question, so when both are absent the error names
      // cd_container.
      id = R.id.cd_container;
      CardView cdContainer = rootView.findViewById(id);
      if (cdContainer == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; another root type throws
      // ClassCastException.
      return new ItemChatInputQuestionBinding((RelativeLayout) rootView, cdContainer, tvQuestion);
    }
    // getResourceName resolves the int ID to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
