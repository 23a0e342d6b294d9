/*
 * Binds the personal-cell layout, a LinearLayout root holding an arrow icon, a left icon, a title
 * and a subtitle, to typed fields. The inflate overloads inflate the layout and pass the root to
 * bind. bind looks up the four children in a fixed order and builds the binding only if all of
 * them exist. Otherwise it throws a NullPointerException naming the first id that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordeno.chat.gpt.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * 视图绑定对象
 */
public final class ItemPersonalCellBinding implements ViewBinding {
    /**
     * 布局根视图
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView imgArrow;

    @NonNull
    public final ImageView imgLeftLabel;

    @NonNull
    public final TextView txtSubTitle;

    @NonNull
    public final TextView txtTitle;

    public ItemPersonalCellBinding(@NonNull LinearLayout root,
                                   @NonNull ImageView imgArrow,
                                   @NonNull ImageView imgLeftLabel,
                                   @NonNull TextView txtSubTitle,
                                   @NonNull TextView txtTitle) {
        this.root = root;
        this.imgArrow = imgArrow;
        this.imgLeftLabel = imgLeftLabel;
        this.txtSubTitle = txtSubTitle;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemPersonalCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPersonalCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; when attachToParent is true the root is added to parent by
        // hand, so parent must not be null then.
        View root = inflater.inflate(R.layout.item_personal_cell_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPersonalCellBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order is img_arrow, img_left_label, txt_sub_title, txt_title. Each lookup
        // runs only if the one before it succeeded, and a break keeps the failing id in id.
        missingId:
        {
            id = R.id.img_arrow;
            ImageView imgArrow = rootView.findViewById(id);
            if (imgArrow != null) {
                id = R.id.img_left_label;
                ImageView imgLeftLabel = rootView.findViewById(id);
                if (imgLeftLabel != null) {
                    id = R.id.txt_sub_title;
                    TextView txtSubTitle = rootView.findViewById(id);
                    if (txtSubTitle != null) {
                        id = R.id.txt_title;
                        TextView txtTitle = rootView.findViewById(id);
                        if (txtTitle != null) {
                            // The cast throws ClassCastException if the layout root isn't a
                            // LinearLayout.
                            return new ItemPersonalCellBinding((LinearLayout) rootView, imgArrow, imgLeftLabel, txtSubTitle, txtTitle);
                        }
                    }
                }
            }
            break missingId;
        }
        // If the arrow and left icon are found but txt_sub_title is not, id is R.id.txt_sub_title
        // and txt_title is never looked up, so only the first missing view is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
