/*
 * Holds one declaration entry read through Gson. It has identifiers, two type codes, validity
 * times, repeat and login flags, text, an image reference and a list of actions, plus a Drawable
 * attached at runtime. uniqueID, both dates, login and image have no setter, so they come only
 * from deserialization. The nested action class carries a form, type, name and data for each
 * action, with plain accessors.
 */
package com.lorderel.api.data.JobData;

import android.graphics.drawable.Drawable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class DeclarationData extends ExtensionData implements Serializable {
    @SerializedName("uniqueID")
    private String uniqueID;
    @SerializedName("form")
    private int form;
    /**
     * Two separate fields differ only in case: type is an int under the key type, and Type is a
     * String under the key Type. Gson matches keys case-sensitively, so each key fills only its
     * own field.
     */
    @SerializedName("type")
    private int type;
    @SerializedName("Type")
    private String Type;
    @SerializedName("expiryDate")
    private long expiryDate;
    @SerializedName("effectDate")
    private long effectDate;
    @SerializedName("repeat")
    private boolean repeat;
    @SerializedName("login")
    private boolean login;
    @SerializedName("title")
    private String title;
    @SerializedName("content")
    private String content;
    @SerializedName("image")
    private String image;
    @SerializedName("action")
    private ArrayList<action> actions;

    /**
     * Has no SerializedName and is set only through setImageDraw; it is not filled from JSON, and
     * neither JSON nor Java serialization carries it.
     */
    private transient Drawable imageDraw;

    /**
     * The overloads choose the field by argument type: setType("x") writes the String Type, while
     * setType(3) writes the int type.
     */
    public void setType(String stringType){
        Type=stringType;
    }
    public void setType(int type){
        this.type=type;
    }

    public ArrayList<action> getActions() {
        return actions;
    }

    public String getContent() {
        return content;
    }

    public long getEffectDate() {
        return effectDate;
    }

    public long getExpiryDate() {
        return expiryDate;
    }

    public int getForm() {
        return form;
    }

    public String getImage() {
        return image;
    }

    public Drawable getImageDraw() {
        return imageDraw;
    }

    /**
     * Reads the String Type, while getType returns the int field.
     */
    public String getStringType() {
        return Type;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUniqueID() {
        return uniqueID;
    }

    public boolean isLogin() {
        return login;
    }

    public boolean isRepeat() {
        return repeat;
    }

    public void setActions(ArrayList<action> actions) {
        this.actions = actions;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setForm(int form) {
        this.form = form;
    }

    public void setImageDraw(Drawable imageDraw) {
        this.imageDraw = imageDraw;
    }


    public void setRepeat(boolean repeat) {
        this.repeat = repeat;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The class name is lower-case, and its fields have package access, so code in this package
     * can reach them without the accessors.
     */
    public static class action implements Serializable {
        @SerializedName("form")
        int form;
        @SerializedName("type")
        int type;
        @SerializedName("data")
        String data;
        @SerializedName("name")
        String name;

        public String getData() {
            return data;
        }

        public int getForm() {
            return form;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public void setData(String data) {
            this.data = data;
        }

        public void setForm(int form) {
            this.form = form;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
