/*
 * Represents one selectable code entry (number, name and type) with a selection flag. It is built
 * through a constructor chain whose shorter forms default codeType to 0 and selected to false.
 * equals and hashCode compare only codeType, codeName and codeNo, so toggling selected never
 * changes an entry's identity in hash-based collections.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class CategoryData implements Serializable {

    private boolean selected = false;
    private int codeType = 0;

    /**
     * Both strings start empty, but the constructors and setters accept null, which equals and
     * hashCode handle explicitly.
     */
    private String codeName = "";
    private String codeNo = "";

    public CategoryData() {
    }

    public CategoryData(String codeNo, String codeName) {
        this(codeNo, codeName, 0);
    }

    public CategoryData(String codeNo, String codeName, int codeType) {
        this(codeNo, codeName, codeType, false);
    }

    public CategoryData(String codeNo, String codeName, int codeType, boolean selected) {
        this.codeNo = codeNo;
        this.codeName = codeName;
        this.codeType = codeType;
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CategoryData that = (CategoryData) o;

        // Checks the cheap int first; a null codeName or codeNo matches only another null in the
        // same field.
        if (codeType != that.codeType) return false;
        if (codeName != null ? !codeName.equals(that.codeName) : that.codeName != null)
            return false;
        return codeNo != null ? codeNo.equals(that.codeNo) : that.codeNo == null;
    }

    public String getCodeName() {
        return codeName;
    }

    public String getCodeNo() {
        return codeNo;
    }

    public int getCodeType() {
        return codeType;
    }

    public boolean getSelected() {
        return this.selected;
    }

    /**
     * Example: codeType 2 with both strings null gives 31*(31*2+0)+0 = 1922. The null branches
     * contribute 0, so a null name or number never throws.
     */
    @Override
    public int hashCode() {
        int result = codeType;
        result = 31 * result + (codeName != null ? codeName.hashCode() : 0);
        result = 31 * result + (codeNo != null ? codeNo.hashCode() : 0);
        return result;
    }

    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }

    public void setCodeNo(String codeNo) {
        this.codeNo = codeNo;
    }

    public void setCodeType(int codeType) {
        this.codeType = codeType;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        return "CategoryData [" +
            "selected=" + selected +
            ", codeType=" + codeType +
            ", codeName=" + codeName +
            ", codeNo=" + codeNo +
            "]";
    }
}
