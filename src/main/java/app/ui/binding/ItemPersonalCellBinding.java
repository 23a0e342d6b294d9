package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordeno.chat.gpt.R;

import e.b.l0;
import e.b.n0;
import androidx.viewbinding.ViewBinding;

/**
 * 视图绑定对象
 */
public final class ItemPersonalCellBinding implements ViewBinding {
    /**
     * 布局根视图
     */
    @l0
    public final LinearLayout root;

    @l0
    public final ImageView imgArrow;

    @l0
    public final ImageView imgLeftLabel;

    @l0
    public final TextView txtSubTitle;

    @l0
    public final TextView txtTitle;

    public ItemPersonalCellBinding(@l0 LinearLayout root,
                                   @l0 ImageView imgArrow,
                                   @l0 ImageView imgLeftLabel,
                                   @l0 TextView txtSubTitle,
                                   @l0 TextView txtTitle) {
        this.root = root;
        this.imgArrow = imgArrow;
        this.imgLeftLabel = imgLeftLabel;
        this.txtSubTitle = txtSubTitle;
        this.txtTitle = txtTitle;
    }

    @Override
    @l0
    public LinearLayout getRoot() {
        return root;
    }

    @l0
    public static ItemPersonalCellBinding inflate(@l0 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @l0
    public static ItemPersonalCellBinding inflate(@l0 LayoutInflater inflater, @n0 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_personal_cell_layout, parent, false);
        // Inflated with attach false so bind() sees the layout root; parent must be non-null when
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @l0
    public static ItemPersonalCellBinding bind(@l0 View rootView) {
        int id;
        missingId:
        {
            // All four views are required and checked in this order: img_arrow, img_left_label,
            // txt_sub_title, txt_title. The search stops at the first one missing.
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
                            // The root must be a LinearLayout or this cast throws
                            // ClassCastException.
                            return new ItemPersonalCellBinding((LinearLayout) rootView, imgArrow, imgLeftLabel, txtSubTitle, txtTitle);
                        }
                    }
                }
            }
            break missingId;
        }
        // id is the ID of the first missing view and is reported by its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
