package com.dordeno.framework;

import android.app.ActivityManager;
import android.app.Application;
import android.os.Process;

import com.blankj.utilcode.util.Utils;

import app.util3.AgreementPrefs;

/**
 * Splits start-up in two: preInit() runs in every process before the user agreement is accepted,
 * init() runs once, as soon as the agreement is (or already was) accepted.
 */
public class BaseApplication extends Application {

    private boolean initialized;

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        preInit();
        if (AgreementPrefs.isAgreed()) {
            runInit();
        }
    }

    /**
     * Work allowed before the user agreement is accepted.
     */
    public void preInit() {
    }

    /**
     * Work that needs the accepted user agreement; called at most once per process.
     */
    public void init() {
    }

    /**
     * Called by AgreementPrefs.setAgreed(true).
     */
    public void onAgreementAccepted() {
        runInit();
    }

    private void runInit() {
        if (!initialized) {
            initialized = true;
            init();
        }
    }

    /**
     * True when this process is the app's main process (its name is the package name).
     */
    public boolean isMainProcess() {
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == Process.myPid()) {
                return getPackageName().equals(info.processName);
            }
        }
        return true;
    }
}
