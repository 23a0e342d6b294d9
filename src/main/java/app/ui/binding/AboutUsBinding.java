/*
 * Wraps the activity_about_us layout so callers reach its root LinearLayout and the txt_version
 * TextView through typed fields. Callers either inflate a new tree, which then goes through bind,
 * or pass an already inflated root to bind. bind fails fast with a NullPointerException naming the
 * required id it cannot find.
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

public final class AboutUsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView txtVersion;

  public AboutUsBinding(@NonNull LinearLayout rootView, @NonNull TextView txtVersion) {
    this.rootView = rootView;
    this.txtVersion = txtVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // left to the check below, and a true flag with a null parent throws when addView is called.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutUsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      TextView txtVersion = rootView.findViewById(R.id.txt_version);
      if (txtVersion == null) {
        id = R.id.txt_version;
        break missingId;
      }
      return new AboutUsBinding((LinearLayout) rootView, txtVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
