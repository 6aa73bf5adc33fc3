/*
 * Holds the Invoice value for a tax ID check.
 */
package com.lorderel.api.data.TalentPost;

public class CheckTaxIDPost {

    private String Invoice;

    public String getInvoice() {
        return Invoice;
    }

    public void setInvoice(String invoice) {
        Invoice = invoice;
    }
}
