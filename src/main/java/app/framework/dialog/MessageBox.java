/*
 * Builds and shows modal message dialogs from shared layouts. MessageDialog has a title, one extra
 * content view and up to two buttons, and ImageDialog has an image, a message and two buttons.
 * Most text-message helpers funnel into one chain: showMessage, showMessageCancelable,
 * showMessageOnDismiss, showMessageFull, then showMessageWithExtraText. That last method inflates
 * the body text view, calls buildDialog, applies the cancel rules and the dismiss listener, and
 * shows the dialog. A button hides itself when its label is null; otherwise a click dismisses the
 * dialog (in MessageDialog only while its cancelable field is true) and then runs its optional
 * Callback.
 */
package app.framework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordeno.framework.R;

public abstract class MessageBox {
    /**
     * Dialog with an image above a message and two buttons. The fields hold views looked up once
     * from the inflated layout in the constructor.
     */
    public static class ImageDialog extends Dialog {
        public final Button leftButton;
        public final ImageView imageView;
        public final Button rightButton;
        public final TextView messageText;

        public ImageDialog(Context context) {
            super(context, R.style.FWAlertDlgStyle);
            // The no-title feature has to be requested before setContentView, or the window throws.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(LayoutInflater.from(context).inflate(R.layout.fw_messagebox_dialog_image, null));
            Window window = getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Only the width is changed here, taken from the px580 dimension and written back to
            // the window with setAttributes.
            attributes.width = getContext().getResources().getDimensionPixelSize(R.dimen.px580);
            window.setAttributes(attributes);
            this.imageView = findViewById(R.id.dialog_img);
            this.messageText = findViewById(R.id.content);
            this.leftButton = findViewById(R.id.dialog_left);
            this.rightButton = findViewById(R.id.dialog_right);
        }

        public void setMessage(String message) {
            this.messageText.setText(message);
        }

        public void setBackgroundRes(int backgroundRes) {
            findViewById(R.id.dialog_content).setBackgroundResource(backgroundRes);
        }

        public void setImageRes(int imageRes) {
            this.imageView.setImageResource(imageRes);
        }

        /**
         * A null label hides the button and leaves any earlier listener attached; any non-null
         * label, even an empty one, shows it. A click always dismisses first, then runs the
         * callback if one was given.
         */
        public void setLeftButton(String text, final Callback callback) {
            if (text != null) {
                this.leftButton.setVisibility(View.VISIBLE);
                this.leftButton.setText(text);
                this.leftButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        ImageDialog.this.dismiss();
                        if (callback != null) {
                            callback.onConfirm();
                        }
                    }
                });
                return;
            }
            this.leftButton.setVisibility(View.GONE);
        }

        /**
         * Same rules as setLeftButton, applied to the right button.
         */
        public void setRightButton(String text, final Callback callback) {
            if (text != null) {
                this.rightButton.setVisibility(View.VISIBLE);
                this.rightButton.setText(text);
                this.rightButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        ImageDialog.this.dismiss();
                        if (callback != null) {
                            callback.onConfirm();
                        }
                    }
                });
                return;
            }
            this.rightButton.setVisibility(View.GONE);
        }
    }

    /**
     * Single hook run after a button click; by then the dialog has been dismissed, unless it is a
     * MessageDialog whose cancelable field is false.
     */
    public interface Callback {
        void onConfirm();
    }

    /**
     * Dialog built from the default message layout: a title, a content area whose extraLayout
     * holds one caller view, a bottom bar with two buttons, and an alternative close area.
     */
    public static class MessageDialog extends Dialog {
        /**
         * Controls only whether the left and right buttons dismiss on click. It is separate from
         * Dialog.setCancelable, which governs cancelling with the back key. Starts true.
         */
        public boolean cancelable;
        /**
         * The view last passed to setCustomView, or null until then.
         */
        public View customView;
        public final Button leftButton;
        public final LinearLayout extraLayout;
        public final Button rightButton;
        public final View lineSpace;
        public final RelativeLayout closeLayout;
        public final LinearLayout bottomLayout;
        public final LinearLayout contentLayout;

        public MessageDialog(Context context) {
            super(context, R.style.FWAlertDlgStyle);
            this.cancelable = true;
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(LayoutInflater.from(context).inflate(R.layout.fw_messagebox_default_dialog, null));
            this.contentLayout = findViewById(R.id.dialog_content);
            this.leftButton = findViewById(R.id.dialog_left);
            this.rightButton = findViewById(R.id.dialog_right);
            this.extraLayout = findViewById(R.id.dialog_extra_layout);
            this.bottomLayout = findViewById(R.id.layout_bottom);
            this.lineSpace = findViewById(R.id.line_space40);
            this.closeLayout = findViewById(R.id.close_rl);
        }

        public View getCustomView() {
            return this.customView;
        }

        private boolean isCancelable() {
            return this.cancelable;
        }

        /**
         * A null label hides the button. On click, the dialog dismisses only while cancelable is
         * true, but the callback runs either way, so with cancelable false the dialog stays open
         * after the callback.
         */
        private void setLeftButton(String text, final Callback callback) {
            if (text != null) {
                this.leftButton.setVisibility(View.VISIBLE);
                this.leftButton.setText(text);
                this.leftButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (MessageDialog.this.isCancelable()) {
                            MessageDialog.this.dismiss();
                        }
                        if (callback != null) {
                            callback.onConfirm();
                        }
                    }
                });
                return;
            }
            this.leftButton.setVisibility(View.GONE);
        }

        /**
         * Clears whatever extraLayout held before adding the new view, so at most one custom view
         * is shown at a time.
         */
        private void setCustomView(View view) {
            this.extraLayout.removeAllViews();
            this.extraLayout.addView(view);
            this.customView = view;
        }

        public void setContentBackground(int imageRes) {
            this.contentLayout.setBackgroundResource(imageRes);
        }

        public Button getLeftButton() {
            return this.leftButton;
        }

        public Button getRightButton() {
            return this.rightButton;
        }

        public void setCancelableFlag(boolean cancelableFlag) {
            this.cancelable = cancelableFlag;
        }

        /**
         * Switches to the close-only layout: the bottom button bar and its spacer are hidden, and
         * the close area dismisses on any click, whatever the cancelable field says.
         */
        private void setCloseButton() {
            this.bottomLayout.setVisibility(View.GONE);
            this.lineSpace.setVisibility(View.GONE);
            this.closeLayout.setVisibility(View.VISIBLE);
            this.closeLayout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    dismiss();
                }
            });
        }

        /**
         * Mirrors setLeftButton for the right button: it dismisses only while cancelable is true,
         * then runs the callback.
         */
        private void setRightButton(String text, final Callback callback) {
            if (text != null) {
                this.rightButton.setVisibility(View.VISIBLE);
                this.rightButton.setText(text);
                this.rightButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        if (isCancelable()) {
                            dismiss();
                        }
                        if (callback != null) {
                            callback.onConfirm();
                        }
                    }
                });
                return;
            }
            this.rightButton.setVisibility(View.GONE);
        }
    }

    /**
     * Creates a MessageDialog without showing it. A null or empty title hides the title view, and
     * null labels hide their buttons. needNightMode false applies the night-mode background, while
     * true keeps the layout's own. Every factory here is synchronized on the MessageBox class, and
     * nested calls re-enter that same lock.
     */
    public static synchronized MessageDialog buildDialog(Context context, String title, String leftLabel, final Callback leftCallback, String rightLabel, final Callback rightCallback, View extraView, boolean needNightMode) {
        MessageDialog messageDialog = new MessageDialog(context);

        if (!TextUtils.isEmpty(title)) {
            TextView textView = messageDialog.findViewById(R.id.title);
            textView.setText(title);
        } else {
            messageDialog.findViewById(R.id.title).setVisibility(View.GONE);
        }
        messageDialog.setLeftButton(leftLabel, leftCallback);
        messageDialog.setRightButton(rightLabel, rightCallback);
        messageDialog.setCustomView(extraView);
        if (!needNightMode) {
            messageDialog.setContentBackground(R.drawable.fw_messagebox_dialog_bg_night_mode);
        }
        return messageDialog;
    }

    /**
     * Builds a close-only dialog and does not show it. The text goes into the title view only when
     * it is non-empty; unlike buildDialog, an empty text does not hide that view.
     */
    public static synchronized MessageDialog createWithView(Context context, String content, View customView) {
        MessageDialog messageDialog = new MessageDialog(context);
        if (!TextUtils.isEmpty(content)) {
            TextView textView = messageDialog.findViewById(R.id.title);
            textView.setText(content);
        }
        messageDialog.setCustomView(customView);
        messageDialog.setCloseButton();
        return messageDialog;
    }

    /**
     * Untitled dialog with the layout's default background; the caller still has to call show().
     */
    public static synchronized MessageDialog create(Context context, String leftLabel, Callback leftCallback, String rightLabel, Callback rightCallback, View customView) {
        return buildDialog(context, null, leftLabel, leftCallback, rightLabel, rightCallback, customView, true);
    }

    /**
     * Shows a dialog with only a right button and the spanned text as its body. That button has no
     * callback, so a click only dismisses. Both the button flag and Dialog.setCancelable are true,
     * so the back key also closes it.
     */
    public static synchronized void showSpannedMessage(Context context, Spanned spanned, String rightLabel) {
        View extraView = LayoutInflater.from(context).inflate(R.layout.fw_messagebox_dialog_extra_text, null);
        ((TextView) extraView.findViewById(R.id.extra_text)).setText(spanned);
        MessageDialog messageDialog = buildDialog(context, null, null, null, rightLabel, null, extraView, true);
        // This spacer exists only in the default layout, so it is looked up on the dialog rather
        // than on the extra view.
        messageDialog.findViewById(R.id.line_space75).setVisibility(View.GONE);
        messageDialog.setCancelableFlag(true);
        messageDialog.setCancelable(true);
        messageDialog.show();
    }

    /**
     * Shows a dialog with just a right button labelled with fw_dialog_yes; the left button is
     * hidden because its label is null.
     */
    public static synchronized MessageDialog showConfirm(Context context, Callback callback, View customView) {
        return showDialog(context, null, context.getString(R.string.fw_dialog_yes), null, callback, customView);
    }

    /**
     * Note that labels come before callbacks here, unlike in create. The dialog closes from its
     * buttons but not from the back key, since setCancelable(false) is used while the button flag
     * stays true.
     */
    public static synchronized MessageDialog showDialog(Context context, String leftLabel, String rightLabel, Callback leftCallback, Callback rightCallback, View customView) {
        MessageDialog dialog = create(context, leftLabel, leftCallback, rightLabel, rightCallback, customView);
        dialog.setCancelableFlag(true);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /**
     * Start of the chain: cancelable true goes in here, showMessageCancelable adds a null dismiss
     * listener, and showMessageOnDismiss fixes dialogCancelable to true. showMessageFull then
     * reaches showMessageWithExtraText with needNightMode true, so the default background is kept.
     */
    public static synchronized MessageDialog showMessage(Context context, String title, String leftLabel, String rightLabel, String message, Callback leftCallback, Callback rightCallback) {
        return showMessageCancelable(context, title, leftLabel, rightLabel, message, leftCallback, rightCallback, true);
    }

    /**
     * Same as showMessage with cancelable true, plus a listener called whenever the dialog is
     * dismissed.
     */
    public static synchronized MessageDialog showMessageWithListener(Context context, String title, String leftLabel, String rightLabel, String extraText, Callback leftCallback, Callback rightCallback, DialogInterface.OnDismissListener listener) {
        return showMessageOnDismiss(context, title, leftLabel, rightLabel, extraText, leftCallback, rightCallback, listener, true);
    }

    /**
     * Fixes dialogCancelable to true, so button clicks always dismiss; cancelable governs only the
     * back key.
     */
    public static synchronized MessageDialog showMessageOnDismiss(Context context, String title, String leftLabel, String rightLabel, String extraText, Callback leftCallback, Callback rightCallback, DialogInterface.OnDismissListener listener, boolean cancelable) {
        return showMessageFull(context, title, leftLabel, rightLabel, extraText, leftCallback, rightCallback, listener, cancelable, false, true);
    }

    /**
     * Delegates with needNightMode fixed to true, so the default background is kept.
     */
    public static synchronized MessageDialog showMessageFull(Context context, String title, String leftLabel, String rightLabel, String extraText, Callback leftCallback, Callback rightCallback, DialogInterface.OnDismissListener listener, boolean cancelable, boolean flag1, boolean dialogCancelable) {
        return showMessageWithExtraText(context, title, leftLabel, rightLabel, extraText, leftCallback, rightCallback, listener, cancelable, false, true, dialogCancelable);
    }

    /**
     * Puts extraText in a freshly inflated text view that becomes the dialog body. buildDialog is
     * called with needNightMode true, so it leaves the background alone; the night-mode background
     * is applied here only when this method's needNightMode is false. dialogCancelable decides
     * whether button clicks dismiss, and cancelable decides whether the back key cancels.
     */
    public static synchronized MessageDialog showMessageWithExtraText(Context context, String title, String leftLabel, String rightLabel, String extraText, Callback leftCallback, Callback rightCallback, DialogInterface.OnDismissListener listener, boolean cancelable, boolean flag1, boolean needNightMode, boolean dialogCancelable) {
        View extraView = LayoutInflater.from(context).inflate(R.layout.fw_messagebox_dialog_extra_text, null);
        ((TextView) extraView.findViewById(R.id.extra_text)).setText(extraText);
        MessageDialog dialog = buildDialog(context, title, leftLabel, leftCallback, rightLabel, rightCallback, extraView, true);
        if (!needNightMode) {
            dialog.setContentBackground(R.drawable.fw_messagebox_dialog_bg_night_mode);
        }
        dialog.setCancelableFlag(dialogCancelable);
        dialog.setCancelable(cancelable);
        dialog.setOnDismissListener(listener);
        dialog.show();
        return dialog;
    }

    /**
     * Routes through showMessageFull with no dismiss listener, and with both the button flag and
     * back-key cancel set to true.
     */
    public static synchronized MessageDialog showMessageWithFlags(Context context, String title, String leftLabel, String rightLabel, String extraText, Callback leftCallback, Callback rightCallback, Boolean flag1) {
        return showMessageFull(context, title, leftLabel, rightLabel, extraText, leftCallback, rightCallback, null, true, flag1, true);
    }

    /**
     * Passes no dismiss listener; buttons always dismiss, and cancelable governs only the back
     * key.
     */
    public static synchronized MessageDialog showMessageCancelable(Context context, String title, String leftLabel, String rightLabel, String extraText, Callback leftCallback, Callback rightCallback, boolean cancelable) {
        return showMessageOnDismiss(context, title, leftLabel, rightLabel, extraText, leftCallback, rightCallback, null, cancelable);
    }

    /**
     * Here cancelable reaches dialogCancelable, so it decides whether the buttons dismiss, while
     * the back key can always cancel.
     */
    public static synchronized MessageDialog showMessageWithFlag(Context context, String title, String leftLabel, String rightLabel, String extraText, boolean cancelable, Callback leftCallback, Callback rightCallback) {
        return showMessageFull(context, title, leftLabel, rightLabel, extraText, leftCallback, rightCallback, null, true, false, cancelable);
    }

    /**
     * Resolves the string resource and shows it with a single yes button.
     */
    public static synchronized void showMessageRes(Context context, int resId) {
        showOk(context, context.getString(resId));
    }

    /**
     * Resolves the string resource and shows it as a reminder with cancel and yes buttons.
     */
    public static synchronized void showReminderRes(Context context, int resId, Callback leftCallback, Callback rightCallback) {
        showConfirmReminder(context, context.getString(resId), leftCallback, rightCallback);
    }

    /**
     * Builds and shows an ImageDialog in which each button always dismisses before running its
     * callback. needNightMode false puts the night-mode background on the dialog_content view.
     */
    public static synchronized void showImageDialog(Context context, int imageResId, String message, String leftLabel, String rightLabel, boolean needNightMode, final Callback leftCallback, final Callback rightCallback) {
        ImageDialog imageDialog = new ImageDialog(context);
        imageDialog.setLeftButton(leftLabel, leftCallback);
        imageDialog.setRightButton(rightLabel, rightCallback);
        imageDialog.setMessage(message);
        imageDialog.setImageRes(imageResId);
        if (!needNightMode) {
            imageDialog.setBackgroundRes(R.drawable.fw_messagebox_dialog_bg_night_mode);
        }
        imageDialog.show();
    }

    /**
     * Untitled message with only a yes button and no callback.
     */
    public static synchronized void showOk(Context context, String message) {
        showMessage(context, null, null, context.getString(R.string.fw_dialog_yes), message, null, null);
    }

    /**
     * Uses the reminder string as the title and shows only the right yes button, which runs the
     * callback after dismissing.
     */
    public static synchronized void showReminderWithCallback(Context context, String message, Callback callback) {
        showMessage(context, context.getString(R.string.fw_str_reminder), null, context.getString(R.string.fw_dialog_yes), message, null, callback);
    }

    /**
     * Reminder title with cancel on the left and yes on the right, each with its own callback.
     */
    public static synchronized void showConfirmReminder(Context context, String message, Callback leftCallback, Callback rightCallback) {
        showMessage(context, context.getString(R.string.fw_str_reminder), context.getString(R.string.fw_dialog_cancel), context.getString(R.string.fw_dialog_yes), message, leftCallback, rightCallback);
    }

    /**
     * Passes a null title, so the title view is hidden; only the right button is shown.
     */
    public static synchronized void showMessageWithTitle(Context context, String message, String rightLabel, Callback callback) {
        showMessage(context, null, null, rightLabel, message, null, callback);
    }

    public static synchronized void showMessageWithTitleAndButton(Context context, String title, String message, String rightLabel, Callback rightCallback) {
        showMessage(context, title, null, rightLabel, message, null, rightCallback);
    }

    /**
     * cancelable here controls only the back key; the buttons always dismiss.
     */
    public static synchronized void showMessageWithOptions(Context context, String title, String message, String rightLabel, Callback rightCallback, boolean cancelable) {
        showMessageFull(context, title, null, rightLabel, message, null, rightCallback, null, cancelable, false, true);
    }

    public static synchronized void showSimpleMessage(Context context, String message) {
        showMessageTitled(context, null, message);
    }

    /**
     * Both labels are null, so no buttons are shown; with cancelable true, the back key is what
     * closes the dialog.
     */
    public static synchronized void showMessageTitled(Context context, String title, String message) {
        showMessage(context, title, null, null, message, null, null);
    }
}
