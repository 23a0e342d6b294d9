/*
 * Binds the editable label item layout, a LinearLayout root holding a title and an EditText, to
 * typed fields. The inflate overloads inflate the layout and pass the root to bind. bind looks up
 * the EditText and then the title by id, and throws a NullPointerException naming the first id
 * that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordeno.chat.gpt.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * 视图绑定对象
 */
public final class ItemModuleEditLabelBinding implements ViewBinding {
    /**
     * 布局根视图
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final EditText txtHint;

    @NonNull
    public final TextView txtTitle;

    public ItemModuleEditLabelBinding(@NonNull LinearLayout root,
                                      @NonNull EditText txtHint,
                                      @NonNull TextView txtTitle) {
        this.root = root;
        this.txtHint = txtHint;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemModuleEditLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemModuleEditLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; when attachToParent is true the root is added to parent by
        // hand, which throws if parent is null.
        View root = inflater.inflate(R.layout.item_module_edit_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemModuleEditLabelBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block leaves id set to the lookup that failed, which the error
        // message below reports.
        missingId:
        {
            id = R.id.txt_hint;
            EditText txtHint = rootView.findViewById(id);
            if (txtHint != null) {
                id = R.id.txt_title;
                TextView txtTitle = rootView.findViewById(id);
                if (txtTitle != null) {
                    // The cast throws ClassCastException if the layout root isn't a LinearLayout.
                    return new ItemModuleEditLabelBinding((LinearLayout) rootView, txtHint, txtTitle);
                }
            }
            break missingId;
        }
        // If txt_hint is missing, id is still R.id.txt_hint and the title lookup never runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
