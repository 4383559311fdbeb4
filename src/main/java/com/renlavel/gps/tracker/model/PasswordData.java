/*
 * Plain mutable bean with three string fields that start null; the dialog's entries are stored and
 * read back through the setters and getters.
 */
package com.renlavel.gps.tracker.model;

/**
 * Values of the change-password dialog.
 */
public class PasswordData {
    private String oldPassword;
    private String newPassword;
    /**
     * The class does not compare confirmPassword with newPassword or check any field for
     * emptiness.
     */
    private String confirmPassword;

    public PasswordData() {
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }
}
