package app.util3;

import com.dordeno.framework.BaseApplication;

import f.c.a.c.l1;
import f.c.a.c.x0;

public final class AgreementPrefs {

    public static final String AGREEMENT_KEY = "@Agreement_key";
    public static boolean agreementNotified;

    public static boolean isAgreed() {
        return x0.i().f(AGREEMENT_KEY, false);

    }

    // Stores the choice and notifies the application only once, the first time the agreement is accepted.
    public static void setAgreed(final boolean agreed) {
        x0.i().G(AGREEMENT_KEY, agreed, true);
        if(!agreementNotified && agreed
                && l1.a().getApplicationContext() instanceof BaseApplication) {
            agreementNotified = true;
            ((BaseApplication)l1.a().getApplicationContext()).onAgreementAccepted();
        }
    }
}
