/*
 * Binds the activity_login layout, exposing its root LinearLayout plus an ImageView, two nested
 * LinearLayouts and two TextViews as typed fields. Instances come from bind, which either inflate
 * overload calls after creating the tree. bind resolves five ids in order and throws a
 * NullPointerException naming the first one absent, so it never returns a half-filled binding.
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

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgAgree;

  @NonNull
  public final LinearLayout llAgree;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final TextView txtUserXieyi;

  @NonNull
  public final TextView txtUserYinsi;

  public ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAgree,
      @NonNull LinearLayout llAgree, @NonNull LinearLayout llLogin,
      @NonNull TextView txtUserXieyi, @NonNull TextView txtUserYinsi) {
    this.rootView = rootView;
    this.imgAgree = imgAgree;
    this.llAgree = llAgree;
    this.llLogin = llLogin;
    this.txtUserXieyi = txtUserXieyi;
    this.txtUserYinsi = txtUserYinsi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the layout root itself, which bind expects.
    // Passing the parent still lets the inflater create layout params suited to it.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      ImageView imgAgree = rootView.findViewById(R.id.img_agree);
      if (imgAgree == null) {
        id = R.id.img_agree;
        break missingId;
      }
      LinearLayout llAgree = rootView.findViewById(R.id.ll_agree);
      if (llAgree == null) {
        id = R.id.ll_agree;
        break missingId;
      }
      LinearLayout llLogin = rootView.findViewById(R.id.ll_login);
      if (llLogin == null) {
        id = R.id.ll_login;
        break missingId;
      }
      TextView txtUserXieyi = rootView.findViewById(R.id.txt_user_xieyi);
      if (txtUserXieyi == null) {
        id = R.id.txt_user_xieyi;
        break missingId;
      }
      TextView txtUserYinsi = rootView.findViewById(R.id.txt_user_yinsi);
      if (txtUserYinsi == null) {
        id = R.id.txt_user_yinsi;
        break missingId;
      }
      // Reached only when all five lookups found a view. The root must be a LinearLayout or this
      // cast throws ClassCastException.
      return new ActivityLoginBinding((LinearLayout) rootView, imgAgree, llAgree, llLogin,
          txtUserXieyi, txtUserYinsi);
    }
    // getResourceName maps the int id to a name like package:id/txt_user_yinsi, so the error
    // identifies the layout entry instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
