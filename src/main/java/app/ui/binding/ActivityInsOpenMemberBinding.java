/*
 * Binds the activity_ins_open_member layout, exposing its root LinearLayout and thirteen child
 * views as public final fields for callers to fill in. Creation runs through bind whether the tree
 * comes from one of the inflate overloads or was inflated elsewhere. bind looks up the thirteen
 * ids in a fixed order and stops at the first one the tree lacks, so a single call reports at most
 * one missing view. The fields hold the same View objects found in the tree, so changes made
 * through them show on screen.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordeno.chat.gpt.R;
import com.dordeno.chat.gpt.member.PaymentMethodView;
import com.dordeno.chat.gpt.widget.MiddleLineTextView;
import com.dordeno.chat.gpt.widget.VerticalTextview;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ActivityInsOpenMemberBinding implements ViewBinding {
  /**
   * Root of the inflated tree and what getRoot returns, typed as LinearLayout so callers need no
   * cast.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAdv;

  @NonNull
  public final PaymentMethodView pyVAli;

  @NonNull
  public final PaymentMethodView pyVWeixin;

  @NonNull
  public final RecyclerView rcyMemberShip;

  @NonNull
  public final MiddleLineTextView tvCountPayOriginPrice;

  @NonNull
  public final MiddleLineTextView tvCountPayOriginPriceRenminbi;

  @NonNull
  public final TextView tvCountPayPrice;

  @NonNull
  public final TextView tvPayTypeInfo;

  @NonNull
  public final TextView tvTypeCount;

  @NonNull
  public final TextView tvTypeNoCount;

  @NonNull
  public final TextView txtMembershipRulers;

  @NonNull
  public final TextView txtOpenMemBtn;

  @NonNull
  public final VerticalTextview vtvAdv;

  public ActivityInsOpenMemberBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAdv, @NonNull PaymentMethodView pyVAli,
      @NonNull PaymentMethodView pyVWeixin, @NonNull RecyclerView rcyMemberShip,
      @NonNull MiddleLineTextView tvCountPayOriginPrice,
      @NonNull MiddleLineTextView tvCountPayOriginPriceRenminbi,
      @NonNull TextView tvCountPayPrice, @NonNull TextView tvPayTypeInfo,
      @NonNull TextView tvTypeCount, @NonNull TextView tvTypeNoCount,
      @NonNull TextView txtMembershipRulers, @NonNull TextView txtOpenMemBtn,
      @NonNull VerticalTextview vtvAdv) {
    this.rootView = rootView;
    this.llAdv = llAdv;
    this.pyVAli = pyVAli;
    this.pyVWeixin = pyVWeixin;
    this.rcyMemberShip = rcyMemberShip;
    this.tvCountPayOriginPrice = tvCountPayOriginPrice;
    this.tvCountPayOriginPriceRenminbi = tvCountPayOriginPriceRenminbi;
    this.tvCountPayPrice = tvCountPayPrice;
    this.tvPayTypeInfo = tvPayTypeInfo;
    this.tvTypeCount = tvTypeCount;
    this.tvTypeNoCount = tvTypeNoCount;
    this.txtMembershipRulers = txtMembershipRulers;
    this.txtOpenMemBtn = txtOpenMemBtn;
    this.vtvAdv = vtvAdv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsOpenMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsOpenMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout's own root rather than the
    // parent. Attaching, when asked, happens afterwards with addView.
    View root = inflater.inflate(R.layout.activity_ins_open_member, parent, false);
    if (attachToParent) {
      // parent is @Nullable but is dereferenced here, so attachToParent must only be true when a
      // parent is given.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsOpenMemberBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      // Lookups run in declaration order. findViewById searches the root and all its descendants,
      // so a child nested at any depth is found.
      LinearLayout llAdv = rootView.findViewById(R.id.ll_adv);
      if (llAdv == null) {
        id = R.id.ll_adv;
        break missingId;
      }
      PaymentMethodView pyVAli = rootView.findViewById(R.id.py_v_ali);
      if (pyVAli == null) {
        id = R.id.py_v_ali;
        break missingId;
      }
      // Example: if py_v_ali exists but py_v_weixin does not, id becomes R.id.py_v_weixin here and
      // the ten later lookups never run.
      PaymentMethodView pyVWeixin = rootView.findViewById(R.id.py_v_weixin);
      if (pyVWeixin == null) {
        id = R.id.py_v_weixin;
        break missingId;
      }
      RecyclerView rcyMemberShip = rootView.findViewById(R.id.rcy_member_ship);
      if (rcyMemberShip == null) {
        id = R.id.rcy_member_ship;
        break missingId;
      }
      // The assignment to the declared custom type casts the found view. A view with this id but a
      // different class fails with ClassCastException instead of the missing-view error.
      MiddleLineTextView tvCountPayOriginPrice = rootView.findViewById(R.id.tv_count_pay_origin_price);
      if (tvCountPayOriginPrice == null) {
        id = R.id.tv_count_pay_origin_price;
        break missingId;
      }
      MiddleLineTextView tvCountPayOriginPriceRenminbi = rootView.findViewById(R.id.tv_count_pay_origin_price_renminbi);
      if (tvCountPayOriginPriceRenminbi == null) {
        id = R.id.tv_count_pay_origin_price_renminbi;
        break missingId;
      }
      TextView tvCountPayPrice = rootView.findViewById(R.id.tv_count_pay_price);
      if (tvCountPayPrice == null) {
        id = R.id.tv_count_pay_price;
        break missingId;
      }
      TextView tvPayTypeInfo = rootView.findViewById(R.id.tv_pay_type_info);
      if (tvPayTypeInfo == null) {
        id = R.id.tv_pay_type_info;
        break missingId;
      }
      TextView tvTypeCount = rootView.findViewById(R.id.tv_type_count);
      if (tvTypeCount == null) {
        id = R.id.tv_type_count;
        break missingId;
      }
      TextView tvTypeNoCount = rootView.findViewById(R.id.tv_type_no_count);
      if (tvTypeNoCount == null) {
        id = R.id.tv_type_no_count;
        break missingId;
      }
      TextView txtMembershipRulers = rootView.findViewById(R.id.txt_membership_rulers);
      if (txtMembershipRulers == null) {
        id = R.id.txt_membership_rulers;
        break missingId;
      }
      TextView txtOpenMemBtn = rootView.findViewById(R.id.txt_open_mem_btn);
      if (txtOpenMemBtn == null) {
        id = R.id.txt_open_mem_btn;
        break missingId;
      }
      VerticalTextview vtvAdv = rootView.findViewById(R.id.vtv_adv);
      if (vtvAdv == null) {
        id = R.id.vtv_adv;
        break missingId;
      }
      // Reached only when all thirteen lookups succeeded. The root cast requires the layout's top
      // element to be a LinearLayout.
      return new ActivityInsOpenMemberBinding((LinearLayout) rootView, llAdv, pyVAli, pyVWeixin,
          rcyMemberShip, tvCountPayOriginPrice, tvCountPayOriginPriceRenminbi, tvCountPayPrice,
          tvPayTypeInfo, tvTypeCount, tvTypeNoCount, txtMembershipRulers, txtOpenMemBtn, vtvAdv);
    }
    // Runs only after a break, so id is always assigned. The resource name makes the message
    // readable; for example, it ends in id/vtv_adv when only that last view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
