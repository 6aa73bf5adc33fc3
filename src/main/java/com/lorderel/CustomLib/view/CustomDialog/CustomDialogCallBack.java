/*
 * Receives a dialog's check-button result: the typed text, or nothing.
 */
package com.lorderel.CustomLib.view.CustomDialog;

public interface CustomDialogCallBack {

    public void dataCallBack(String returnValue);

    public void dataCallBack();

}
