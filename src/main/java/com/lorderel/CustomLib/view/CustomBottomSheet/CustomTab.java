/*
 * Shows one tab of the bottom sheet, inflated from a layout that has a title and a divider.
 * setItemPressed shows or hides the divider and switches the title between the pressed and
 * unpressed colours.
 */
package com.lorderel.CustomLib.view.CustomBottomSheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorderel.CustomLib.R;

/**
 * 搜尋結果用Bottom Sheet Dialog Tab
 */
public class CustomTab extends RelativeLayout {

    private View divider;

    private TextView tabTitle;

    /**
     * The custom colours are used only when both are non-null; otherwise pressed is black and
     * unpressed is gray.
     */
    private Integer titleColor = null;
    private Integer noPressedColor = null;

    public CustomTab(Context context) {
        super(context);
        initView();
    }

    public CustomTab(Context context, Integer titleColor, Integer noPressedColor) {
        super(context);
        this.titleColor = titleColor;
        this.noPressedColor = noPressedColor;
        initView();
    }

    public CustomTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CustomTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = View.inflate(getContext(), R.layout.custom_tab_layout, this);

        tabTitle = view.findViewById(R.id.tab_title);
        divider = view.findViewById(R.id.divider);
    }

    public void setDividerColor(int color) {
        divider.setBackgroundColor(color);
    }

    public void setItemPressed(boolean isPressed) {
        // INVISIBLE keeps the divider's space, so the tab height does not change when it is
        // pressed.
        divider.setVisibility(isPressed ? VISIBLE : INVISIBLE);

        if (null != this.titleColor && null != this.noPressedColor) {
            this.tabTitle.setTextColor(isPressed ? this.titleColor : this.noPressedColor);
        } else {
            tabTitle.setTextColor(isPressed ? ContextCompat.getColor(getContext(), R.color.black) : ContextCompat.getColor(getContext(), R.color.gray));
        }
    }

    public void setTabTitle(String title) {
        tabTitle.setText(title);
        // Always resets the title to black, so a custom colour must be applied afterwards with
        // setTextColor or setItemPressed.
        tabTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
    }

    public void setTextColor(int color) {
        tabTitle.setTextColor(color);
    }
}
