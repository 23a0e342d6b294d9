/*
 * Binds the view_payment_method layout: a LinearLayout root holding an ImageView label and a
 * TextView. Inflating through either overload, or binding an existing root, goes through bind.
 * bind returns a binding only after both children are found by id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordeno.chat.gpt.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the view {@code view_payment_method.xml}.
 */
public final class ViewPaymentMethodBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgPayMethodLabel;

  @NonNull
  public final TextView txtPayMethodTxt;

  public ViewPaymentMethodBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgPayMethodLabel,
      @NonNull TextView txtPayMethodTxt) {
    this.rootView = rootView;
    this.imgPayMethodLabel = imgPayMethodLabel;
    this.txtPayMethodTxt = txtPayMethodTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but attaches only through addView, which needs parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaymentMethodBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the view that was not found.
    int id;
    // img_pay_method_label is checked before txt_pay_method_txt, so when both are missing the
    // message names the image.
    missingId: {
      id = R.id.img_pay_method_label;
      ImageView imgPayMethodLabel = rootView.findViewById(id);
      if (imgPayMethodLabel == null) {
        break missingId;
      }

      id = R.id.txt_pay_method_txt;
      TextView txtPayMethodTxt = rootView.findViewById(id);
      if (txtPayMethodTxt == null) {
        break missingId;
      }

      // Throws ClassCastException here if the bound root is not a LinearLayout.
      return new ViewPaymentMethodBinding((LinearLayout) rootView, imgPayMethodLabel, txtPayMethodTxt);
    }
    // Builds the message from the resource name of the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
