/*
 * Runs when a dialog's dismiss button is pressed, before the dialog closes.
 */
package com.lorderel.CustomLib.view.CustomDialog;

public interface CustomDialogCancelCallBack {

    public void cancelCallBack();
}
