/*
 * Binds the item_chat_how_to_ask_layout layout, exposing its FrameLayout root and the
 * RelativeLayout with ID ll_container. Both inflate overloads inflate the layout and finish in
 * bind, which checks for ll_container before building the instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dordeno.chat.gpt.R;

public final class ItemChatHowToAskLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Holds the same object as rootView; bind sets both from the root view.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RelativeLayout llContainer;

  public ItemChatHowToAskLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull RelativeLayout llContainer) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatHowToAskLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatHowToAskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent; adding happens below only for attachToParent true.
    View root = inflater.inflate(R.layout.item_chat_how_to_ask_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatHowToAskLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its ID.
    int id;
    missingId: {
      // The root itself supplies frameLayout, so no ID lookup is needed; this cast throws
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.ll_container;
      RelativeLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      return new ItemChatHowToAskLayoutBinding((FrameLayout) rootView, frameLayout, llContainer);
    }
    // Only ll_container can be missing here, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
