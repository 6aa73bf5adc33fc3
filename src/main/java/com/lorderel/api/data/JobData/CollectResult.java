/*
 * Plain holder for a status reply: flags Collect and DelCollect, a rename status, two messages and
 * a transaction string. No field has @SerializedName, so a reflective mapper such as Gson matches
 * keys by the field names as written. The string fields start as "" rather than null.
 */
package com.lorderel.api.data.JobData;

public class CollectResult extends ExtensionData {

    private boolean Collect;

    private boolean DelCollect;

    /**
     * message and Message, like status and Status, are separate fields told apart only by case.
     * getMessage reads message and getRenameMessage reads Message. getStatus reads Status, while
     * isStatus and setStatus use status.
     */
    private String message = "";
    private String Message = "";
    private int RenameStatus;
    private boolean Status;
    private boolean status;

    private String transaction = "";

    public boolean getCollect() {
        return Collect;
    }

    public boolean getDelCollect() {
        return DelCollect;
    }

    public String getMessage() {
        return message;
    }

    public String getRenameMessage() {
        return Message;
    }

    public int getRenameStatus() {
        return RenameStatus;
    }

    /**
     * Returns the same RenameStatus value as getRenameStatus.
     */
    public int getRenamestatus() {
        return RenameStatus;
    }

    public boolean getStatus() {
        return Status;
    }

    public String getTransaction() {
        return transaction;
    }

    public boolean isStatus() {
        return status;
    }

    public void setCollect(boolean collect) {
        Collect = collect;
    }

    public void setDelCollect(boolean delCollect) {
        DelCollect = delCollect;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRenameStatus(int renameStatus) {
        RenameStatus = renameStatus;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setTransaction(String transaction) {
        this.transaction = transaction;
    }
}
