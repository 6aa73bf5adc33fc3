/*
 * Collects the values for saving one add-on resume section: id, title, edition type, attached
 * resumes, files to delete, and its content and link entries. The content and link entries are
 * flattened into one string list per attribute. PlusEdition nests the same data as PlusContent and
 * PlusUri objects; here it is spread over separate lists.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

public class ResumeSetPlusEdition implements Serializable {

    /**
     * id starts as the string "0" rather than null and keeps that value unless setId is called.
     */
    private String id = "0";
    private String Title;
    private String EditionType;
    private ArrayList<String> Resumes = new ArrayList<>();
    /**
     * Nothing in this class ties entries across the content lists together, so any pairing by
     * index depends on the code that fills them.
     */
    private ArrayList<String> PlusContentId = new ArrayList<>();
    private ArrayList<String> PlusContentSubTitle = new ArrayList<>();
    private ArrayList<String> PlusContentText = new ArrayList<>();
    /**
     * PlusUriId and PlusUriImageUrl have no initializer, so their getters return null until a
     * setter runs, while the other lists start empty.
     */
    private ArrayList<String> PlusUriId;
    private ArrayList<String> PlusUriUriType = new ArrayList<>();
    private ArrayList<String> PlusUriUrl = new ArrayList<>();
    private ArrayList<String> PlusUriText = new ArrayList<>();
    private ArrayList<String> PlusUriImageUrl;
    /**
     * Setters store the caller's list itself, not a copy, so later changes to that list show up
     * here.
     */
    private ArrayList<String> DeleteFiles = new ArrayList<>();

    public ArrayList<String> getDeleteFiles() {
        return DeleteFiles;
    }

    public String getEditionType() {
        return EditionType;
    }

    public String getId() {
        return id;
    }

    public ArrayList<String> getPlusContentId() {
        return PlusContentId;
    }

    public ArrayList<String> getPlusContentSubTitle() {
        return PlusContentSubTitle;
    }

    public ArrayList<String> getPlusContentText() {
        return PlusContentText;
    }

    public ArrayList<String> getPlusUriId() {
        return PlusUriId;
    }

    public ArrayList<String> getPlusUriImageUrl() {
        return PlusUriImageUrl;
    }

    public ArrayList<String> getPlusUriText() {
        return PlusUriText;
    }

    public ArrayList<String> getPlusUriUriType() {
        return PlusUriUriType;
    }

    public ArrayList<String> getPlusUriUrl() {
        return PlusUriUrl;
    }

    public ArrayList<String> getResumes() {
        return Resumes;
    }

    public String getTitle() {
        return Title;
    }

    public void setDeleteFiles(ArrayList<String> deleteFiles) {
        DeleteFiles = deleteFiles;
    }

    public void setEditionType(String editionType) {
        EditionType = editionType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPlusContentId(ArrayList<String> plusContentId) {
        PlusContentId = plusContentId;
    }

    public void setPlusContentSubTitle(ArrayList<String> plusContentSubTitle) {
        PlusContentSubTitle = plusContentSubTitle;
    }

    public void setPlusContentText(ArrayList<String> plusContentText) {
        PlusContentText = plusContentText;
    }

    public void setPlusUriId(ArrayList<String> plusUriId) {
        PlusUriId = plusUriId;
    }

    public void setPlusUriImageUrl(ArrayList<String> plusUriImageUrl) {
        PlusUriImageUrl = plusUriImageUrl;
    }

    public void setPlusUriText(ArrayList<String> plusUriText) {
        PlusUriText = plusUriText;
    }

    public void setPlusUriUriType(ArrayList<String> plusUriUriType) {
        PlusUriUriType = plusUriUriType;
    }

    public void setPlusUriUrl(ArrayList<String> plusUriUrl) {
        PlusUriUrl = plusUriUrl;
    }

    public void setResumes(ArrayList<String> resumes) {
        Resumes = resumes;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
