/*
 * Binds the sub-label item layout, whose root is itself the only bound view, a TextView. The
 * inflate overloads inflate the layout and hand the root to bind. bind performs no id lookups, so
 * there is no missing-view error path.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dordeno.chat.gpt.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * 视图绑定对象
 */
public final class ItemModuleSubLabelBinding implements ViewBinding {
    /**
     * 布局根视图
     */
    @NonNull
    public final TextView root;

    @NonNull
    public final TextView txtRoot;

    public ItemModuleSubLabelBinding(@NonNull TextView root,
                                     @NonNull TextView txtRoot) {
        this.root = root;
        this.txtRoot = txtRoot;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static ItemModuleSubLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemModuleSubLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added to parent only when attachToParent is true, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_module_sub_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemModuleSubLabelBinding bind(@NonNull View rootView) {
        // Although the parameter is @NonNull, a null still arrives as an immediate
        // NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // root and txtRoot are the same TextView; the cast throws ClassCastException if the layout
        // root is any other view type.
        TextView txtRoot = (TextView) rootView;

        return new ItemModuleSubLabelBinding((TextView) rootView, txtRoot);
    }
}
