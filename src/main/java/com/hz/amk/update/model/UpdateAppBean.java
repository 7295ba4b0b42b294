package com.hz.amk.update.model;

import java.io.Serializable;

/**
 * What the update dialog offers: the APK to download, its version and change log, whether the
 * dialog is hidden and whether the update is forced.
 */
public class UpdateAppBean implements Serializable {

    private String newApkUrl;
    private String newVersion;
    private String newContent;
    private boolean hideDialog;
    private boolean constraint;

    public String getNewApkUrl() {
        return newApkUrl;
    }

    public void setNewApkUrl(String newApkUrl) {
        this.newApkUrl = newApkUrl;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    public String getNewContent() {
        return newContent;
    }

    public void setNewContent(String newContent) {
        this.newContent = newContent;
    }

    public boolean isHideDialog() {
        return hideDialog;
    }

    public void setHideDialog(boolean hideDialog) {
        this.hideDialog = hideDialog;
    }

    public boolean isConstraint() {
        return constraint;
    }

    public void setConstraint(boolean constraint) {
        this.constraint = constraint;
    }
}
