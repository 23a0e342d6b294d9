package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dordeno.chat.gpt.R;
import com.dordeno.chat.gpt.widget.MiddleLineTextView;

import e.b.l0;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the view {@code view_membership_card_view.xml}.
 */
public final class ViewMembershipCardViewBinding implements ViewBinding {
  @l0
  public final View rootView;

  @l0
  public final CardView cdContainerAnswer;

  @l0
  public final TextView txtCardDays;

  @l0
  public final TextView txtCardName;

  @l0
  public final TextView txtCardPrice;

  @l0
  public final MiddleLineTextView txtCardPriceOrigin;

  @l0
  public final TextView txtHot;

  @l0
  public final TextView txtMoneySymbol;

  @l0
  public final MiddleLineTextView txtMoneySymbolOrigin;

  public ViewMembershipCardViewBinding(@l0 View rootView, @l0 CardView cdContainerAnswer,
      @l0 TextView txtCardDays, @l0 TextView txtCardName, @l0 TextView txtCardPrice,
      @l0 MiddleLineTextView txtCardPriceOrigin, @l0 TextView txtHot,
      @l0 TextView txtMoneySymbol, @l0 MiddleLineTextView txtMoneySymbolOrigin) {
    this.rootView = rootView;
    this.cdContainerAnswer = cdContainerAnswer;
    this.txtCardDays = txtCardDays;
    this.txtCardName = txtCardName;
    this.txtCardPrice = txtCardPrice;
    this.txtCardPriceOrigin = txtCardPriceOrigin;
    this.txtHot = txtHot;
    this.txtMoneySymbol = txtMoneySymbol;
    this.txtMoneySymbolOrigin = txtMoneySymbolOrigin;
  }

  @Override
  @l0
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no detached variant. The layout is inflated straight into parent, so parent is
   * required and becomes this binding's root.
   */
  @l0
  public static ViewMembershipCardViewBinding inflate(@l0 LayoutInflater inflater,
      @l0 ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent and returns parent. The new views end up inside
    // parent rather than under a separate returned root.
    inflater.inflate(R.layout.view_membership_card_view, parent);
    // Lookups search all of parent. A view with one of these ids already in parent before this
    // call may be found instead of the newly inflated one.
    return bind(parent);
  }

  @l0
  public static ViewMembershipCardViewBinding bind(@l0 View rootView) {
    // Leaving the block early keeps in id the view that was not found.
    int id;
    // Views are checked in field order. The first missing one ends the search and is the only id
    // reported.
    missingId: {
      id = R.id.cd_container_answer;
      CardView cdContainerAnswer = rootView.findViewById(id);
      if (cdContainerAnswer == null) {
        break missingId;
      }

      id = R.id.txt_card_days;
      TextView txtCardDays = rootView.findViewById(id);
      if (txtCardDays == null) {
        break missingId;
      }

      id = R.id.txt_card_name;
      TextView txtCardName = rootView.findViewById(id);
      if (txtCardName == null) {
        break missingId;
      }

      id = R.id.txt_card_price;
      TextView txtCardPrice = rootView.findViewById(id);
      if (txtCardPrice == null) {
        break missingId;
      }

      id = R.id.txt_card_price_origin;
      MiddleLineTextView txtCardPriceOrigin = rootView.findViewById(id);
      if (txtCardPriceOrigin == null) {
        break missingId;
      }

      id = R.id.txt_hot;
      TextView txtHot = rootView.findViewById(id);
      if (txtHot == null) {
        break missingId;
      }

      id = R.id.txt_money_symbol;
      TextView txtMoneySymbol = rootView.findViewById(id);
      if (txtMoneySymbol == null) {
        break missingId;
      }

      id = R.id.txt_money_symbol_origin;
      MiddleLineTextView txtMoneySymbolOrigin = rootView.findViewById(id);
      if (txtMoneySymbolOrigin == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View can serve as root. After inflate it is the parent
      // that was passed in.
      return new ViewMembershipCardViewBinding(rootView, cdContainerAnswer, txtCardDays, txtCardName,
          txtCardPrice, txtCardPriceOrigin, txtHot, txtMoneySymbol, txtMoneySymbolOrigin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
