package com.dordeno.framework.update;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The update check's answer (raw JSON, no envelope). An empty instance means "no update".
 */
public class UpdateAppBean implements Serializable {

    /**
     * "Yes" when a newer version is offered.
     */
    @SerializedName("update")
    public String update;
    @SerializedName("new_version")
    public String newVersion;
    @SerializedName("apk_file_url")
    public String apkFileUrl;
    @SerializedName("update_log")
    public String updateLog;
    @SerializedName("new_md5")
    public String newMd5;
    /**
     * A forced update: the dialog cannot be dismissed.
     */
    @SerializedName("constraint")
    public boolean constraint;

    public boolean isUpdate() {
        return "Yes".equalsIgnoreCase(update);
    }

    public String getNewVersion() {
        return newVersion;
    }

    public String getApkFileUrl() {
        return apkFileUrl;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public String getNewMd5() {
        return newMd5;
    }

    public boolean isConstraint() {
        return constraint;
    }
}
