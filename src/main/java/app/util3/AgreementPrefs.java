/*
 * Persists the user's agreement choice as a boolean in the default SPUtils preferences, where a
 * missing value reads as not agreed, and passes the first acceptance on to the application's hook.
 */
package app.util3;

import com.dordeno.framework.BaseApplication;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.SPUtils;

public final class AgreementPrefs {

    public static final String AGREEMENT_KEY = "@Agreement_key";
    /**
     * Kept only in memory, so after a process restart the hook can fire again on the next
     * acceptance.
     */
    public static boolean agreementNotified;

    public static boolean isAgreed() {
        return SPUtils.getInstance().getBoolean(AGREEMENT_KEY, false);

    }

    // Stores the choice and notifies the application only once, the first time the agreement is accepted.
    public static void setAgreed(final boolean agreed) {
        // Commits synchronously, so the stored value is written before the hook runs.
        SPUtils.getInstance().put(AGREEMENT_KEY, agreed, true);
        if(!agreementNotified && agreed
                && Utils.getApp().getApplicationContext() instanceof BaseApplication) {
            agreementNotified = true;
            ((BaseApplication)Utils.getApp().getApplicationContext()).onAgreementAccepted();
        }
    }
}
