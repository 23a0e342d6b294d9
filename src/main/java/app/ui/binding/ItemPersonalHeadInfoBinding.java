/*
 * Gives typed access to the item_personal_head_info layout: a RelativeLayout root with nine child
 * views, among them a CircleImageView, an RGB565ImageView, two LinearLayouts and five TextViews.
 * Construction goes through bind whether the tree comes from one of the inflate overloads or from
 * elsewhere. bind resolves the nine ids in a fixed order and throws a NullPointerException naming
 * the first one it cannot find, so a binding returned by bind has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordeno.chat.gpt.R;
import com.dordeno.framework.widget.RGB565ImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemPersonalHeadInfoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final RGB565ImageView imgMonthVip;

  @NonNull
  public final LinearLayout llHuiYuan;

  @NonNull
  public final LinearLayout llVipLab;

  @NonNull
  public final TextView txtEquityCode;

  @NonNull
  public final TextView txtGoToBuy;

  @NonNull
  public final TextView txtHuiYuanTime;

  @NonNull
  public final TextView txtMHeadMemDes;

  @NonNull
  public final TextView txtName;

  /**
   * Copies the root and the nine references without checks. Only bind guarantees they are
   * non-null.
   */
  public ItemPersonalHeadInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView imgHead, @NonNull RGB565ImageView imgMonthVip,
      @NonNull LinearLayout llHuiYuan, @NonNull LinearLayout llVipLab,
      @NonNull TextView txtEquityCode, @NonNull TextView txtGoToBuy,
      @NonNull TextView txtHuiYuanTime, @NonNull TextView txtMHeadMemDes,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.imgMonthVip = imgMonthVip;
    this.llHuiYuan = llHuiYuan;
    this.llVipLab = llVipLab;
    this.txtEquityCode = txtEquityCode;
    this.txtGoToBuy = txtGoToBuy;
    this.txtHuiYuanTime = txtHuiYuanTime;
    this.txtMHeadMemDes = txtMHeadMemDes;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalHeadInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalHeadInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's own root, which bind needs.
    // Attaching, if requested, is done afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_personal_head_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalHeadInfoBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      // findViewById searches the root and its whole subtree, and the assignment casts the result,
      // so a view with this id but another class throws ClassCastException.
      CircleImageView imgHead = rootView.findViewById(R.id.img_head);
      if (imgHead == null) {
        id = R.id.img_head;
        break missingId;
      }
      RGB565ImageView imgMonthVip = rootView.findViewById(R.id.img_month_vip);
      if (imgMonthVip == null) {
        id = R.id.img_month_vip;
        break missingId;
      }
      LinearLayout llHuiYuan = rootView.findViewById(R.id.ll_hui_yuan);
      if (llHuiYuan == null) {
        id = R.id.ll_hui_yuan;
        break missingId;
      }
      LinearLayout llVipLab = rootView.findViewById(R.id.ll_vip_lab);
      if (llVipLab == null) {
        id = R.id.ll_vip_lab;
        break missingId;
      }
      // Example: with the first four views present and txt_equity_code missing, id becomes
      // R.id.txt_equity_code and the four remaining TextViews are not looked up.
      TextView txtEquityCode = rootView.findViewById(R.id.txt_equity_code);
      if (txtEquityCode == null) {
        id = R.id.txt_equity_code;
        break missingId;
      }
      TextView txtGoToBuy = rootView.findViewById(R.id.txt_go_to_buy);
      if (txtGoToBuy == null) {
        id = R.id.txt_go_to_buy;
        break missingId;
      }
      TextView txtHuiYuanTime = rootView.findViewById(R.id.txt_hui_yuan_time);
      if (txtHuiYuanTime == null) {
        id = R.id.txt_hui_yuan_time;
        break missingId;
      }
      TextView txtMHeadMemDes = rootView.findViewById(R.id.txt_m_head_mem_des);
      if (txtMHeadMemDes == null) {
        id = R.id.txt_m_head_mem_des;
        break missingId;
      }
      TextView txtName = rootView.findViewById(R.id.txt_name);
      if (txtName == null) {
        id = R.id.txt_name;
        break missingId;
      }
      // Reached only when all nine lookups succeeded. The cast requires a RelativeLayout root,
      // matching getRoot.
      return new ItemPersonalHeadInfoBinding((RelativeLayout) rootView, imgHead, imgMonthVip,
          llHuiYuan, llVipLab, txtEquityCode, txtGoToBuy, txtHuiYuanTime, txtMHeadMemDes, txtName);
    }
    // Runs only after a break, so id is assigned. getResourceName gives a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
