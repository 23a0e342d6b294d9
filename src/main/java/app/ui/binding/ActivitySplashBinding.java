/*
 * Binds the activity_splash layout: a ConstraintLayout root holding two RGB565ImageView children,
 * img_logo and img_test. Whether the layout is inflated here or an existing root is passed in, the
 * work goes through bind, which returns a binding only when both children are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dordeno.chat.gpt.R;
import com.dordeno.framework.widget.RGB565ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout {@code activity_splash.xml}.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RGB565ImageView imgLogo;

  @NonNull
  public final RGB565ImageView imgTest;

  public ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull RGB565ImageView imgLogo,
      @NonNull RGB565ImageView imgTest) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.imgTest = imgTest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates against parent without attaching to it; addView below attaches only when asked, and
    // then throws if parent is null.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the view that was not found.
    int id;
    // img_logo is checked first, so if both views are absent the exception names img_logo.
    missingId: {
      id = R.id.img_logo;
      RGB565ImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_test;
      RGB565ImageView imgTest = rootView.findViewById(id);
      if (imgTest == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout; binding a root of any other type throws
      // ClassCastException here.
      return new ActivitySplashBinding((ConstraintLayout) rootView, imgLogo, imgTest);
    }
    // Reached only after a break; id then holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
