/*
 * Binds the view_membership_card_view layout, whose views are attached to a parent the caller
 * supplies; the binding's root is that parent. The only inflate overload attaches the layout to
 * parent and then binds parent itself, so the child views are searched for beneath it. bind
 * resolves the card view and then the name, days, price, original price, hot and money symbol
 * views in turn. It builds the binding only when all eight are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dordeno.chat.gpt.R;
import com.dordeno.chat.gpt.widget.MiddleLineTextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the view {@code view_membership_card_view.xml}.
 */
public final class ViewMembershipCardViewBinding implements ViewBinding {
  /**
   * Typed as plain View; when the binding is created by inflate, this is the parent passed there.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final CardView cdContainerAnswer;

  @NonNull
  public final TextView txtCardDays;

  @NonNull
  public final TextView txtCardName;

  @NonNull
  public final TextView txtCardPrice;

  /**
   * The assignment in bind casts to MiddleLineTextView, so a view of another class under
   * txt_card_price_origin throws ClassCastException; the same holds for txtMoneySymbolOrigin
   * below.
   */
  @NonNull
  public final MiddleLineTextView txtCardPriceOrigin;

  @NonNull
  public final TextView txtHot;

  @NonNull
  public final TextView txtMoneySymbol;

  @NonNull
  public final MiddleLineTextView txtMoneySymbolOrigin;

  public ViewMembershipCardViewBinding(@NonNull View rootView, @NonNull CardView cdContainerAnswer,
      @NonNull TextView txtCardDays, @NonNull TextView txtCardName, @NonNull TextView txtCardPrice,
      @NonNull MiddleLineTextView txtCardPriceOrigin, @NonNull TextView txtHot,
      @NonNull TextView txtMoneySymbol, @NonNull MiddleLineTextView txtMoneySymbolOrigin) {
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
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMembershipCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required: no overload works without it, and a null parent throws before anything
    // is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, and bind then searches from
    // parent, so the search covers every view in parent, not only the ones just inflated.
    inflater.inflate(R.layout.view_membership_card_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMembershipCardViewBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the view that was not found.
    int id;
    // Eight lookups run, from cd_container_answer to txt_money_symbol_origin; the first null ends
    // the block and leaves id on that view.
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

      // No cast is applied; rootView is stored as the View it was passed.
      return new ViewMembershipCardViewBinding(rootView, cdContainerAnswer, txtCardDays, txtCardName,
          txtCardPrice, txtCardPriceOrigin, txtHot, txtMoneySymbol, txtMoneySymbolOrigin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
