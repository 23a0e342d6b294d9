/*
 * Hooks that the share dialog calls just before and just after it starts a share to the chosen
 * platform.
 */
package app.share;

import com.dordeno.chat.gpt.share.UMShareHelper;

public interface ShareCallback {
    void onBeforeShare(UMShareHelper.ShareType shareType, ShareContent shareContent);
    void onAfterShare(UMShareHelper.ShareType shareType, ShareContent shareContent);
}
