package com.lorderel.CustomLib.view.CustomBottomSheet;

/**
 * The values are compared one at a time in a switch, never combined as flags; any value not listed
 * shows no content area.
 */
public class BottomSheetType {
    //內含Any View  EndOfVIEWHolder 需留空

    public static final int ANY_VIEW_CUSTOM = 0;

    //一列數量
    public static final int ONE_COUNT_RECYCLER = 1;

    //兩列數量
    public static final int TWO_COUNTS_RECYCLER = 2;

    //不內含checkbutton
    public static final int ANY_VIEW_CUSTOM_NO_CHECK_BUTTON = 4;

    //內含Any View 和 Tab Host
    public static final int ANY_VIEW_TABLATOUT_CUSTOM = 8;
}
