/*
 * Binds the view_chat_send_content_to_gpt layout, exposing its LinearLayout root, the edt_content
 * EditText and the txt_send TextView. The inflate overloads create the tree and pass it to bind.
 * bind returns a binding only when both children exist and otherwise throws a NullPointerException
 * naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordeno.chat.gpt.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ViewChatSendContentToGptBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final TextView txtSend;

  public ViewChatSendContentToGptBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtContent, @NonNull TextView txtSend) {
    this.rootView = rootView;
    this.edtContent = edtContent;
    this.txtSend = txtSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatSendContentToGptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatSendContentToGptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied for layout params but not attached here, so the returned View is this
    // layout's root. Attaching happens next only when requested.
    View root = inflater.inflate(R.layout.view_chat_send_content_to_gpt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatSendContentToGptBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      EditText edtContent = rootView.findViewById(R.id.edt_content);
      if (edtContent == null) {
        id = R.id.edt_content;
        break missingId;
      }
      // Checked after edt_content, so when both are missing the error names edt_content.
      TextView txtSend = rootView.findViewById(R.id.txt_send);
      if (txtSend == null) {
        id = R.id.txt_send;
        break missingId;
      }
      // Fails with ClassCastException if the root is not a LinearLayout.
      return new ViewChatSendContentToGptBinding((LinearLayout) rootView, edtContent, txtSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
