/*
 * Binds the view_send_content_to_gpt layout: a LinearLayout root with an EditText and a send
 * TextView. Both inflate overloads reach bind, which resolves the two children by id. It builds
 * the binding or throws naming the first one missing, so an instance made by bind never holds null
 * views.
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

/**
 * A view binding class for the view {@code view_send_content_to_gpt.xml}.
 */
public final class ViewSendContentToGptBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final TextView txtSend;

  public ViewSendContentToGptBinding(@NonNull LinearLayout rootView, @NonNull EditText edtContent,
      @NonNull TextView txtSend) {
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
  public static ViewSendContentToGptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSendContentToGptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params; addView attaches the root when asked and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_send_content_to_gpt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSendContentToGptBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the view that was not found.
    int id;
    missingId: {
      // edt_content is looked up first; if it is absent, id stays on it and txt_send is never
      // searched for.
      id = R.id.edt_content;
      EditText edtContent = rootView.findViewById(id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.txt_send;
      TextView txtSend = rootView.findViewById(id);
      if (txtSend == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws.
      return new ViewSendContentToGptBinding((LinearLayout) rootView, edtContent, txtSend);
    }
    // The name from getResourceName tells which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
