/*
 * Gives typed access to the share_choice_new_dialog layout: a LinearLayout root, the btn_wx and
 * btn_wxcircle LinearLayouts, and the text_cancle TextView. Both inflate overloads funnel into
 * bind, which looks up the three ids in order and throws a NullPointerException naming the first
 * missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordeno.chat.gpt.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ShareChoiceNewDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnWx;

  @NonNull
  public final LinearLayout btnWxcircle;

  @NonNull
  public final TextView textCancle;

  public ShareChoiceNewDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnWx,
      @NonNull LinearLayout btnWxcircle, @NonNull TextView textCancle) {
    this.rootView = rootView;
    this.btnWx = btnWx;
    this.btnWxcircle = btnWxcircle;
    this.textCancle = textCancle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareChoiceNewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareChoiceNewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root rather than the parent. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.share_choice_new_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareChoiceNewDialogBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      LinearLayout btnWx = rootView.findViewById(R.id.btn_wx);
      if (btnWx == null) {
        id = R.id.btn_wx;
        break missingId;
      }
      // Example: if btn_wx exists but btn_wxcircle does not, id is set to R.id.btn_wxcircle and
      // text_cancle is never searched for.
      LinearLayout btnWxcircle = rootView.findViewById(R.id.btn_wxcircle);
      if (btnWxcircle == null) {
        id = R.id.btn_wxcircle;
        break missingId;
      }
      TextView textCancle = rootView.findViewById(R.id.text_cancle);
      if (textCancle == null) {
        id = R.id.text_cancle;
        break missingId;
      }
      // The root cast requires a LinearLayout. Another root type gives ClassCastException instead
      // of the missing-view error.
      return new ShareChoiceNewDialogBinding((LinearLayout) rootView, btnWx, btnWxcircle,
          textCancle);
    }
    // The resource name replaces the raw int id in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
