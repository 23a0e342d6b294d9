/*
 * Bottom-anchored dialog that lets the user pick WeChat or WeChat Moments. It passes the chosen
 * target, together with the request and content set earlier, to the UMShareHelper singleton. The
 * owner sets the content, the request and optionally the callback before showing it. onCreate
 * inflates the layout and routes the three buttons to onClick. A share click checks that the
 * platform is installed, calls onBeforeShare, starts the share, calls onAfterShare and closes the
 * dialog.
 */
package app.share;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.blankj.utilcode.util.ToastUtils;
import com.dordeno.chat.gpt.R;
import com.dordeno.chat.gpt.share.UMShareHelper;

public class ShareDialog extends Dialog implements View.OnClickListener {

    public final Activity activity;

    public ShareCallback shareCallback;

    public UMShareHelper.ShareRequest shareRequest;

    public ShareContent shareContent;

    public ShareDialog(Activity activity) {
        super(activity, R.style.FWAlertDlgStyle);
        this.activity = activity;
        // This must happen before onCreate sets the content view, because requesting a window
        // feature after content has been added throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }



    private void shareTo(UMShareHelper.ShareType shareType) {
        UMShareHelper.getInstance().shareWithCallback(activity, shareType, shareRequest, shareContent);
    }

    public void setShareCallback(ShareCallback callback) {
        this.shareCallback = callback;
    }

    public void setShareRequest(UMShareHelper.ShareRequest request) {
        this.shareRequest = request;
    }

    public void setShareContent(ShareContent shareContent) {
        this.shareContent = shareContent;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.text_cancle) {
            dismiss();
            return;
        }
        UMShareHelper.ShareType shareType = null;
        if (viewId == R.id.btn_wx) {
            shareType = UMShareHelper.ShareType.WX;
        } else if (viewId == R.id.btn_wxcircle) {
            shareType = UMShareHelper.ShareType.WXCIRCLE;
        }

        // If WeChat is missing, the click ends with a toast and no dismiss, so the dialog stays
        // open and the user can still cancel.
        if (!UMShareHelper.getInstance().isPlatformInstalled(activity, shareType)) {
            if (shareType == UMShareHelper.ShareType.WX || shareType == UMShareHelper.ShareType.WXCIRCLE) {
                ToastUtils.showLong("未安装微信");
            }
            return;
        }

        if (shareType == null) {
            return;
        }

        if (shareCallback != null) {
            shareCallback.onBeforeShare(shareType, shareContent);
        }
        // onAfterShare runs as soon as shareTo returns, not when the platform reports a result.
        shareTo(shareType);

        if (shareCallback != null) {
            shareCallback.onAfterShare(shareType, shareContent);
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_choice_new_dialog);

        Window window = getWindow();
        window.setWindowAnimations(R.style.BottomPopAnimationForShare);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);

        findViewById(R.id.btn_wx).setOnClickListener(this);
        findViewById(R.id.btn_wxcircle).setOnClickListener(this);
        findViewById(R.id.text_cancle).setOnClickListener(this);
    }
}
