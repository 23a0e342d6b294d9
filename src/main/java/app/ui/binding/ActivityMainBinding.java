/*
 * Lets screen code reach the activity_main views through typed fields instead of repeated
 * findViewById calls. Every instance is produced by bind, which the inflate overloads call once
 * the tree exists. bind checks four ids in order and throws a NullPointerException naming the
 * first missing one. The binding holds no state beyond these references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.dordeno.chat.gpt.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for R.layout.activity_main: an ImageView, a MagicIndicator inside a
 * ConstraintLayout, and a ViewPager2, all under a RelativeLayout root.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgChat;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ConstraintLayout magicIndicatorCt;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgChat,
      @NonNull MagicIndicator magicIndicator, @NonNull ConstraintLayout magicIndicatorCt,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.imgChat = imgChat;
    this.magicIndicator = magicIndicator;
    this.magicIndicatorCt = magicIndicatorCt;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the RelativeLayout root, not the parent. When parent
    // is null, as from the one-argument overload, the inflater has no parent from which to build
    // the root's layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      ImageView imgChat = rootView.findViewById(R.id.img_chat);
      if (imgChat == null) {
        id = R.id.img_chat;
        break missingId;
      }
      // MagicIndicator and ConstraintLayout come from libraries rather than the platform widgets.
      // The assignment casts whatever view carries the id, so a mismatched class raises
      // ClassCastException here.
      MagicIndicator magicIndicator = rootView.findViewById(R.id.magic_indicator);
      if (magicIndicator == null) {
        id = R.id.magic_indicator;
        break missingId;
      }
      // Example: if magic_indicator is present but magic_indicator_ct is missing, id is set to
      // R.id.magic_indicator_ct and view_pager is never looked up.
      ConstraintLayout magicIndicatorCt = rootView.findViewById(R.id.magic_indicator_ct);
      if (magicIndicatorCt == null) {
        id = R.id.magic_indicator_ct;
        break missingId;
      }
      ViewPager2 viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        id = R.id.view_pager;
        break missingId;
      }
      // The root cast expects a RelativeLayout, matching getRoot's return type.
      return new ActivityMainBinding((RelativeLayout) rootView, imgChat, magicIndicator,
          magicIndicatorCt, viewPager);
    }
    // id is definitely assigned here because this line is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
