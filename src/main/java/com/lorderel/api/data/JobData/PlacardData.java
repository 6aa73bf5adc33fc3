/*
 * Holds a list of DeclarationData behind a getter only, so it stays null unless deserialization
 * fills it.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

public class PlacardData implements Serializable{
    private ArrayList<DeclarationData> declarationList;

    public ArrayList<DeclarationData> getDeclarationList() {
        return declarationList;
    }
}
