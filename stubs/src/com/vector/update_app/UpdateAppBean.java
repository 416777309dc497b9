// Stand-in for the update library (com.vector.update_app): the update description MainActivity
// fills and hands to UpdateDialogFragment under "update_dialog_values".
package com.vector.update_app;

import java.io.Serializable;

/**
 * What to update to and how.
 */
public class UpdateAppBean implements Serializable {

    private String apkFileUrl;
    private String targetPath;
    private HttpManager httpManager;
    private boolean hideDialog;
    private String updateLog;
    private String newVersion;
    private boolean showIgnoreVersion;
    private boolean dismissNotificationProgress;
    private boolean onlyWifi;
    /** True when the update is forced: the dialog then cannot be cancelled. */
    private boolean constraint;

    public String getApkFileUrl() {
        return apkFileUrl;
    }

    public void setApkFileUrl(String apkFileUrl) {
        this.apkFileUrl = apkFileUrl;
    }

    public String getTargetPath() {
        return targetPath;
    }

    public void setTargetPath(String targetPath) {
        this.targetPath = targetPath;
    }

    public HttpManager getHttpManager() {
        return httpManager;
    }

    public void setHttpManager(HttpManager httpManager) {
        this.httpManager = httpManager;
    }

    /**
     * Unlike the library, where the dialog reads these flags, this stub only stores hideDialog,
     * showIgnoreVersion, dismissNotificationProgress and onlyWifi: no getter exposes them and
     * nothing here acts on them.
     */
    public void setHideDialog(boolean hideDialog) {
        this.hideDialog = hideDialog;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public void setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    public void showIgnoreVersion(boolean showIgnoreVersion) {
        this.showIgnoreVersion = showIgnoreVersion;
    }

    public void dismissNotificationProgress(boolean dismissNotificationProgress) {
        this.dismissNotificationProgress = dismissNotificationProgress;
    }

    public void setOnlyWifi(boolean onlyWifi) {
        this.onlyWifi = onlyWifi;
    }

    public boolean isConstraint() {
        return constraint;
    }

    public void setConstraint(boolean constraint) {
        this.constraint = constraint;
    }
}
