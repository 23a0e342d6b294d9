package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dordeno.chat.gpt.R;

import e.b.l0;
import e.b.n0;
import androidx.viewbinding.ViewBinding;

/**
 * 视图绑定对象
 */
public final class ItemModuleSubLabelBinding implements ViewBinding {
    /**
     * 布局根视图
     */
    @l0
    public final TextView root;

    @l0
    public final TextView txtRoot;

    public ItemModuleSubLabelBinding(@l0 TextView root,
                                     @l0 TextView txtRoot) {
        this.root = root;
        this.txtRoot = txtRoot;
    }

    @Override
    @l0
    public TextView getRoot() {
        return root;
    }

    @l0
    public static ItemModuleSubLabelBinding inflate(@l0 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @l0
    public static ItemModuleSubLabelBinding inflate(@l0 LayoutInflater inflater, @n0 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_module_sub_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @l0
    public static ItemModuleSubLabelBinding bind(@l0 View rootView) {
        // The whole layout is a single TextView, so there are no child IDs to check, only a null
        // root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // root and txtRoot are the same TextView; a root of another type throws
        // ClassCastException.
        TextView txtRoot = (TextView) rootView;

        return new ItemModuleSubLabelBinding((TextView) rootView, txtRoot);
    }
}
