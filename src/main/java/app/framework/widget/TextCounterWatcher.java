/*
 * Caps an EditText at maxLength characters and shows its length in a counter view as "len/max".
 * The constructor writes "0/max" and registers itself on the field. onTextChanged trims any
 * overflow, and afterTextChanged refreshes the counter from the field.
 */
package app.framework.widget;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

public class TextCounterWatcher implements TextWatcher {
    public final EditText editText;
    public final TextView counterView;
    public final int maxLength;

    @SuppressLint("DefaultLocale")
    public TextCounterWatcher(EditText editText, TextView counterView, int maxLength) {
        this.counterView = counterView;
        this.maxLength = maxLength;
        this.editText = editText;

        // Shows 0 whatever text the field already holds; the counter is correct only after the
        // next edit.
        counterView.setText(String.format("%d/%d", 0, maxLength));
        this.editText.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = s.toString();
        int len = text.length();
        if (len > this.maxLength) {
            String newStr = text.substring(0, this.maxLength);
            editText.setText(newStr);
            editText.setSelection(newStr.length());
        }
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void afterTextChanged(Editable editable) {
        // Reads the field's current length rather than the editable passed in, so after a trim the
        // counter shows the trimmed length, such as 10/10.
        int len = editText.length();
        counterView.setText(String.format("%d/%d", len, maxLength));
    }
}
