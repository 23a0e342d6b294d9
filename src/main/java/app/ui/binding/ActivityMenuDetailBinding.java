/*
 * Holds typed references to the eleven child views of the activity_menu_detail layout and its
 * LinearLayout root. Callers can inflate the layout through either inflate overload, both of which
 * end in bind, or pass an already inflated root straight to bind. bind looks up each view by id in
 * a fixed order. It builds the object only when all of them are found and otherwise throws for the
 * first id it cannot find, so every field of a binding made by bind is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.kyleduo.switchbutton.SwitchButton;
import com.dordeno.chat.gpt.R;
import com.dordeno.chat.gpt.widget.NoScrollEditTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout {@code activity_menu_detail.xml}.
 */
public final class ActivityMenuDetailBinding implements ViewBinding {
  /**
   * The layout's top-level view: bind casts the root it receives to LinearLayout and stores that
   * same object here.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NoScrollEditTextView edtEditContent;

  @NonNull
  public final LinearLayout llAnswerContainer;

  @NonNull
  public final LinearLayout llClearContainer;

  @NonNull
  public final NestedScrollView nsContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwitchButton sbIos;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvHowToAsk;

  @NonNull
  public final TextView tvSetTop;

  @NonNull
  public final TextView txtClear;

  @NonNull
  public final TextView txtContentCount;

  /**
   * Stores the views as given, without checks; only bind guarantees they are non-null, so anyone
   * calling this directly must supply real views.
   */
  public ActivityMenuDetailBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollEditTextView edtEditContent, @NonNull LinearLayout llAnswerContainer,
      @NonNull LinearLayout llClearContainer, @NonNull NestedScrollView nsContainer,
      @NonNull RecyclerView recyclerView, @NonNull SwitchButton sbIos, @NonNull TextView tvCreate,
      @NonNull TextView tvHowToAsk, @NonNull TextView tvSetTop, @NonNull TextView txtClear,
      @NonNull TextView txtContentCount) {
    this.rootView = rootView;
    this.edtEditContent = edtEditContent;
    this.llAnswerContainer = llAnswerContainer;
    this.llClearContainer = llClearContainer;
    this.nsContainer = nsContainer;
    this.recyclerView = recyclerView;
    this.sbIos = sbIos;
    this.tvCreate = tvCreate;
    this.tvHowToAsk = tvHowToAsk;
    this.tvSetTop = tvSetTop;
    this.txtClear = txtClear;
    this.txtContentCount = txtContentCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from parent,
    // while attaching is left to the explicit addView below; the returned root is the layout's own
    // root, not parent.
    View root = inflater.inflate(R.layout.activity_menu_detail, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuDetailBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the view that was not found.
    int id;
    // Each step sets id before calling findViewById, which searches rootView and its descendants.
    // The first null result breaks out with id naming that view, and no later lookup runs. For
    // example, if ll_clear_container is absent, edt_edit_content and ll_answer_container are
    // found, id is left on ll_clear_container, and the rest are skipped.
    missingId: {
      id = R.id.edt_edit_content;
      NoScrollEditTextView edtEditContent = rootView.findViewById(id);
      if (edtEditContent == null) {
        break missingId;
      }

      id = R.id.ll_answer_container;
      LinearLayout llAnswerContainer = rootView.findViewById(id);
      if (llAnswerContainer == null) {
        break missingId;
      }

      id = R.id.ll_clear_container;
      LinearLayout llClearContainer = rootView.findViewById(id);
      if (llClearContainer == null) {
        break missingId;
      }

      id = R.id.ns_container;
      NestedScrollView nsContainer = rootView.findViewById(id);
      if (nsContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sb_ios;
      SwitchButton sbIos = rootView.findViewById(id);
      if (sbIos == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = rootView.findViewById(id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_how_to_ask;
      TextView tvHowToAsk = rootView.findViewById(id);
      if (tvHowToAsk == null) {
        break missingId;
      }

      id = R.id.tv_set_top;
      TextView tvSetTop = rootView.findViewById(id);
      if (tvSetTop == null) {
        break missingId;
      }

      id = R.id.txt_clear;
      TextView txtClear = rootView.findViewById(id);
      if (txtClear == null) {
        break missingId;
      }

      id = R.id.txt_content_count;
      TextView txtContentCount = rootView.findViewById(id);
      if (txtContentCount == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityMenuDetailBinding((LinearLayout) rootView, edtEditContent, llAnswerContainer,
          llClearContainer, nsContainer, recyclerView, sbIos, tvCreate, tvHowToAsk, tvSetTop,
          txtClear, txtContentCount);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
