/*
 * Binds the menu item layout, whose root is a CardView, to typed fields for its icon and title.
 * Both inflate overloads inflate the layout and pass the root to bind. bind looks up each child by
 * id and builds the binding, or throws an error naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dordeno.chat.gpt.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * 视图绑定对象
 */
public final class ItemMainMenusBinding implements ViewBinding {
    /**
     * 布局根视图
     */
    @NonNull
    public final CardView root;

    /**
     * The root itself, the same CardView object as root.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView imgLeftLabel;

    @NonNull
    public final TextView txtTitle;

    public ItemMainMenusBinding(@NonNull CardView root,
                                @NonNull CardView cardView,
                                @NonNull ImageView imgLeftLabel,
                                @NonNull TextView txtTitle) {
        this.root = root;
        this.cardView = cardView;
        this.imgLeftLabel = imgLeftLabel;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static ItemMainMenusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainMenusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, and attached by hand only when asked; attachToParent true
        // with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_main_menus_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainMenusBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException if the layout root isn't a CardView.
        CardView cardView = (CardView) rootView;

        int id;
        // The labeled block lets a failed lookup break out to the error path while id still holds
        // the id that was missing.
        missingId:
        {
            id = R.id.img_left_label;
            ImageView imgLeftLabel = rootView.findViewById(id);
            if (imgLeftLabel != null) {
                id = R.id.txt_title;
                TextView txtTitle = rootView.findViewById(id);
                if (txtTitle != null) {
                    return new ItemMainMenusBinding((CardView) rootView, cardView, imgLeftLabel, txtTitle);
                }
            }
            break missingId;
        }
        // If img_left_label is found but txt_title is not, id is R.id.txt_title here and the
        // message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
