/*
 * Binds the label item layout, a LinearLayout root holding a title and a nested RecyclerView, to
 * typed fields. The inflate overloads inflate the layout and pass the root to bind. bind looks up
 * the RecyclerView and then the title by id, and either returns the binding or throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordeno.chat.gpt.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * 视图绑定对象
 */
public final class ItemModuleLabelBinding implements ViewBinding {
    /**
     * 布局根视图
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView txtTitle;

    public ItemModuleLabelBinding(@NonNull LinearLayout root,
                                  @NonNull RecyclerView recyclerView,
                                  @NonNull TextView txtTitle) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemModuleLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemModuleLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; attachment happens only on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_module_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemModuleLabelBinding bind(@NonNull View rootView) {
        int id;
        // The lookups are nested so the first null skips the rest, and breaking out keeps that
        // failing id in id.
        missingId:
        {
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView != null) {
                id = R.id.txt_title;
                TextView txtTitle = rootView.findViewById(id);
                if (txtTitle != null) {
                    // The cast throws ClassCastException if the layout root isn't a LinearLayout.
                    return new ItemModuleLabelBinding((LinearLayout) rootView, recyclerView, txtTitle);
                }
            }
            break missingId;
        }
        // If recycler_view is found but txt_title is not, the message names txt_title's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
