/*
 * Holds one entry of a multi-level picker list: a key, a display value, a selected flag as an int,
 * the keys of the next level and a type, plus layer, mode and behaviour flags. The five-argument
 * constructor, the copy constructor and setlistData fill only those five core fields. clone copies
 * more of them. Every copy shares the NextKeys list object with its source, so a change made to
 * that list through one entry is seen by the other.
 */
package com.lorderel.CustomLib.view.MultiPicker;

import java.util.ArrayList;

public class MultiListData {

    private String Key;
    private String Value;
    private int Selected;
    private ArrayList<String> NextKeys;
    private int Type;
    /**
     * Defaults are layer 0, mode 0, needSelect 0, gotoNextTabinfo true and mNotMatterPosition
     * false.
     */
    private int Layer = 0;
    private boolean mNotMatterPosition = false;
    private boolean gotoNextTabinfo = true;
    private int mode = 0;
    private int needSelect = 0;

    public MultiListData() {

    }

    public MultiListData(String key, String value, int selected, ArrayList<String> nextKeys, int type) {
        Key = key;
        Value = value;
        Selected = selected;
        NextKeys = nextKeys;
        Type = type;
    }

    /**
     * Copies only the five core fields, so layer, mode and the flags keep their defaults instead
     * of taking the source's values.
     */
    public MultiListData(MultiListData li) {

        Key = li.getKey();
        Value = li.getValue();
        Selected = li.getSelected();
        NextKeys = li.getNextKeys();
        Type = li.getType();
    }

    /**
     * Overwrites this entry from li, including layer, mode and mNotMatterPosition. gotoNextTabinfo
     * and needSelect keep their current values.
     */
    public void clone(MultiListData li){
        this.Key = li.getKey();
        this.Value = li.getValue();
        this.Type = li.getType();
        this.Selected = li.getSelected();
        this.NextKeys = li.getNextKeys();
        this.Layer = li.getLayer();
        this.mNotMatterPosition = li.mNotMatterPosition;
        this.NextKeys= li.getNextKeys();
        this.mode = li.getMode() ;
    }

    public String getKey() {
        return Key;
    }

    public int getLayer() {
        return Layer;
    }

    public int getMode() {
        return mode;
    }

    public int getNeedSelect() {
        return needSelect;
    }

    public ArrayList<String> getNextKeys() {
        return NextKeys;
    }

    public int getSelected() {
        return Selected;
    }

    public int getType() {
        return Type;
    }

    public String getValue() {
        return Value;
    }

    public boolean isGotoNextTabinfo() {
        return gotoNextTabinfo;
    }

    public boolean ismNotMatterPosition() {
        return mNotMatterPosition;
    }

    public void setGotoNextTabinfo(boolean gotoNextTabinfo) {
        this.gotoNextTabinfo = gotoNextTabinfo;
    }

    public void setLayer(int layer) {
        Layer = layer;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setNeedSelect(int needSelect) {
        this.needSelect = needSelect;
    }

    public void setNextKeys(ArrayList<String> nextKeys) {
        NextKeys = nextKeys;
    }

    public void setSelected(int selected) {
        Selected = selected;
    }

    /**
     * Resets the core fields in place, as the five-argument constructor does, and keeps layer,
     * mode and the flags.
     */
    public void setlistData(String key, String value, int selected, ArrayList<String> nextKeys, int type) {
        Key = key;
        Value = value;
        Selected = selected;
        NextKeys = nextKeys;
        Type = type;
    }

    public void setmNotMatterPosition(boolean mNotMatterPosition) {
        this.mNotMatterPosition = mNotMatterPosition;
    }
}
