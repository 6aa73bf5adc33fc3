/*
 * Shows a bottom sheet dialog whose body depends on a type code: an added view, a one- or
 * two-column recycler list, an added view without the confirm button, or a row of tabs. In tab
 * mode each tab stores its own view (or none), title, confirm listener and button visibility. The
 * constructors store their arguments and call setupView, which inflates the layout, finds the
 * child views, sets the content area to half the screen height and calls checkUserType to
 * configure the chosen mode. In tab mode addView pushes a new level, and a tab click calls
 * changeTab, which drops every later level and restores the clicked one. Salary mode adds a
 * description page that is opened from the right-hand area and left through the close button.
 */
package com.lorderel.CustomLib.view.CustomBottomSheet;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.BaseActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;

import core_lib.R;

import dorvovia.app1111.core_lib.helper.LanguageHelper;
import dorvovia.app1111.core_lib.utils.TextMethod;

import java.util.ArrayList;

public class CustomBottomSheet extends BottomSheetDialog {

    protected Context mContext;

    protected TextView titleText;
    protected TabLayout tabLayout;
    /**
     * These lists run in parallel: index i holds the data of tab i, so addView appends to them
     * together and changeTab trims them together.
     */
    protected ArrayList<CustomTab> customTabArrayList = new ArrayList<>();
    protected ArrayList<View> customViewArrayList = new ArrayList<>();
    protected ArrayList<String> customStringArrayList = new ArrayList<>();
    protected ArrayList<View.OnClickListener> customOnClickListenerArrayList = new ArrayList<>();
    /**
     * Holds counts appended by setCountArray; changeTab trims it along with the other level lists.
     */
    protected ArrayList<Integer> customIntArrayList = new ArrayList<>();
    protected ArrayList<Boolean> customBooleanArrayList = new ArrayList<>();
    protected RecyclerView recyclerView;
    protected LinearLayout mAddViewLayout;
    protected LinearLayout mAddCustomViewLayout;
    protected View mView;
    protected int mType;
    protected RelativeLayout tabLinearLayout;

    protected RelativeLayout mCheckButtonLayout;
    protected LinearLayout mCustomLayoutCtrl;
    protected AppCompatButton mCheckButton;
    protected String title;
    protected View.OnClickListener onClickListener;


    protected ImageButton closeButton;
    protected View.OnClickListener onBtnCloseListener;

    protected RelativeLayout moreLayout;
    protected TextView moreText;

    protected RelativeLayout rightLayout;

    /**
     * Set by setSalaryTab; when it is set, a click on tab 0 brings back the salary header and the
     * 400dp height.
     */
    protected boolean isSalary = false;
    /**
     * Set by isExpSalary(); when it is set, a click on any tab other than index 1 resets the
     * height to 400dp.
     */
    protected boolean isExpSalary = false;
    protected TextView rightTextView;
    protected ImageView book;
    protected TextView tvDescription;

    /**
     * Starts true and becomes false on the first tab click handled by changeTab; callers read it
     * through getIsFirst.
     */
    protected boolean isFirst = true;

    protected boolean isShowButton = true;

    /**
     * These optional colours are passed to each CustomTab, and the title colour is applied in
     * addView; null keeps the default colours.
     */
    protected Integer nowTabColor = null;
    protected Integer notNowTabColor = null;
    protected Integer bottoomSheetTitleColor = null;

    public CustomBottomSheet(@NonNull Context context, int mType, String title, View.OnClickListener clickListener, View addView, boolean isShowButton) {
        // Passes null for all three colours, so the tabs use CustomTab's default black and gray.
        this(context, mType, title, clickListener, addView, isShowButton, null, null, null);
    }

    /**
     * Every field must be assigned before setupView, because in tab mode checkUserType builds the
     * first tab from title, onClickListener, mView and isShowButton.
     */
    public CustomBottomSheet(@NonNull Context context, int mType, String title, View.OnClickListener clickListener, View addView, boolean isShowButton, Integer nowTabColor, Integer notNowTabColor, Integer bottoomSheetTitleColor) {
        super(context);
        this.mContext = context;

        this.mType = mType;
        this.title = title;
        this.onClickListener = clickListener;
        this.mView = addView;
        this.isShowButton = isShowButton;
        this.nowTabColor = nowTabColor;
        this.notNowTabColor = notNowTabColor;
        this.bottoomSheetTitleColor = bottoomSheetTitleColor;

        setupView();
    }

    /**
     * Leaves title and mView null and isShowButton true, so in tab mode the first tab has no title
     * text and no view.
     */
    public CustomBottomSheet(@NonNull Context context, int mType) {
        super(context);
        this.mContext = context;
        this.mType = mType;

        setupView();
    }

    public CustomBottomSheet(@NonNull Context context, int mType, View addView) {
        super(context);
        this.mContext = context;
        this.mType = mType;
        this.mView = addView;

        setupView();
    }

    /**
     * 初始化BottomSheetDialog
     */
    protected void setupView() {
        //set bottom sheet layout
        setContentView(com.lorderel.CustomLib.R.layout.view_custombottomsheet);

        //make the bottom sheet container transparent
        FrameLayout mainLayout = getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        // The Material container frame is given a transparent background, so only the inflated
        // layout's own background is drawn.
        mainLayout.setBackgroundColor(ContextCompat.getColor(mContext, com.lorderel.CustomLib.R.color.transparent));

        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((BaseActivity) mContext).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // The height is half of the display height in pixels; for example, a display 1920 px tall
        // gives 960.
        int height = displayMetrics.heightPixels / 2;

        titleText = findViewById(com.lorderel.CustomLib.R.id.bottomtitle);
        tabLayout = findViewById(com.lorderel.CustomLib.R.id.tab);
        tabLinearLayout = findViewById(com.lorderel.CustomLib.R.id.tab_layout);
        recyclerView = findViewById(com.lorderel.CustomLib.R.id.bottom_sheet_recyclerview);
        mAddViewLayout = findViewById(com.lorderel.CustomLib.R.id.addViewLayout);
        mAddCustomViewLayout = findViewById(com.lorderel.CustomLib.R.id.addCustomViewLayout);
        mCheckButtonLayout = findViewById(com.lorderel.CustomLib.R.id.bottom_check_layout);
        mCustomLayoutCtrl = findViewById(com.lorderel.CustomLib.R.id.custom_view_ctrl);
        mCheckButton = findViewById(com.lorderel.CustomLib.R.id.bottom_check_button);
        moreLayout = findViewById(com.lorderel.CustomLib.R.id.more_layout);
        moreText = findViewById(com.lorderel.CustomLib.R.id.more_text);
        rightLayout = findViewById(com.lorderel.CustomLib.R.id.rightLayout);
        book = findViewById(com.lorderel.CustomLib.R.id.book);
        tvDescription = findViewById(com.lorderel.CustomLib.R.id.description);
        rightTextView = findViewById(com.lorderel.CustomLib.R.id.right_text_view);
        closeButton = findViewById(com.lorderel.CustomLib.R.id.closeBtn);
        // mCloseBtnListener is already assigned at this point, because field initializers run
        // before the constructor body. Its default action only dismisses the dialog, and
        // setOnBtnCloseListener replaces it.
        closeButton.setOnClickListener(mCloseBtnListener);

        rightTextView.setText(LanguageHelper.getINSTANCE().getTranslatedText(R.string.resume_clean));
        mCheckButton.setText(LanguageHelper.getINSTANCE().getTranslatedText(R.string.g_sure));

        // The content area starts at this fixed half-screen height; setWrapHeight,
        // setHeightWrapContent and reSetHeight replace it later.
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, height);
        mCustomLayoutCtrl.setLayoutParams(linearLayoutParams);

        // This must run last, because every mode uses the views found above.
        checkUserType();
    }

    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the tab's index, which addView stores when it creates the tab.
            changeTab((Integer) v.getTag());
        }
    };

    /**
     * The loop removes from the last tab down to pos + 1, so the lower indices stay valid while
     * entries are removed. For example, with tabs 0 to 3 and a click on tab 1, tabs 3 and 2 are
     * removed and their views leave the layout. Then tab 1 is marked pressed, its view (hidden
     * when a later view was added) becomes visible again, and its title, listener and button
     * visibility are restored.
     */
    private void changeTab(int pos) {
        isFirst = false;
        //將tab以後的都移除掉
        for (int i = tabLayout.getTabCount() - 1; i > pos; i--) {
            tabLayout.removeTabAt(i);

            // Every list is checked by size because counts are optional, so that list can be
            // shorter than the tab count; a level without a view holds a null entry.
            if (customTabArrayList.size() > i) {
                customTabArrayList.remove(i);
            }

            if (customViewArrayList.size() > i) {
                if (customViewArrayList.get(i) != null) {
                    mAddViewLayout.removeView(customViewArrayList.get(i));
                }
                customViewArrayList.remove(i);
            }

            if (customStringArrayList.size() > i) {
                customStringArrayList.remove(i);
            }
            if (customIntArrayList.size() > i) {
                customIntArrayList.remove(i);
            }

            if (customOnClickListenerArrayList.size() > i) {
                customOnClickListenerArrayList.remove(i);
            }

            if (customBooleanArrayList.size() > i) {
                customBooleanArrayList.remove(i);
            }
        }

        //點擊的tab設為選擇的
        if (customTabArrayList.size() > pos) {
            customTabArrayList.get(pos).setItemPressed(true);
        }

        //設定點擊的畫面
        if (customViewArrayList.size() > pos && customViewArrayList.get(pos) != null) {
            customViewArrayList.get(pos).setVisibility(View.VISIBLE);
        }

        //設定查詢條件文字
        if (customStringArrayList.size() > pos) {
            setBottomSheetTitle(customStringArrayList.get(pos));
        }

        //設定按鈕監聽
        if (customOnClickListenerArrayList.size() > pos) {
            // The confirm button and the right-hand text both fire the same listener for the
            // current level.
            getCheckButton().setOnClickListener(customOnClickListenerArrayList.get(pos));
            getRightTextView().setOnClickListener(customOnClickListenerArrayList.get(pos));
        }

        //判斷是否隱藏按鈕
        if (customBooleanArrayList.size() > pos) {
            if (customBooleanArrayList.get(pos)) {
                getCheckButton().setVisibility(View.VISIBLE);
            } else {
                getCheckButton().setVisibility(View.GONE);
            }
        }

        if (isSalary && pos == 0) {
            reSetHeight();
            setSalaryView();
        }

        if (isExpSalary && pos != 1) {
            reSetHeight();
        }
    }

    /**
     * Switches to the wage description page. The right layout is made INVISIBLE, so it keeps its
     * space, and the close icon becomes a back arrow. The current button visibility is saved in a
     * final local, so the back action can restore it. mView must not be null here.
     */
    private void getDescription() {
        mView.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);
        rightLayout.setVisibility(View.INVISIBLE);
        tvDescription.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        final int checkButtonVisibility = getCheckButton().getVisibility();
        getCheckButton().setVisibility(View.GONE);
        setBottomSheetTitle(LanguageHelper.getINSTANCE().getTranslatedText(R.string.searchResult_basicWageExplanation));
        getCloseButton().setImageResource(com.lorderel.CustomLib.R.drawable.ic_back_darkgray);
        getCloseButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCloseButton().setImageResource(com.lorderel.CustomLib.R.drawable.icon_close_16_gray);
                if (onBtnCloseListener != null) {
                    // The back action restores whichever close action is in force: the caller's
                    // listener if one was set, otherwise plain dismiss.
                    getCloseButton().setOnClickListener(onBtnCloseListener);
                } else {
                    getCloseButton().setOnClickListener(mCloseBtnListener);
                }
                mView.setVisibility(View.VISIBLE);
                tabLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                getCheckButton().setVisibility(checkButtonVisibility);
                // setSalaryView hides the description page again and puts back the salary header.
                setSalaryView();
            }
        });
    }

    private void setSalaryView() {
        // Only the colour set by this call remains, because the text is overwritten a few lines
        // below.
        setRightTextViewConfirm();
        tvDescription.setVisibility(View.GONE);
        book.setVisibility(View.VISIBLE);
        rightLayout.setVisibility(View.VISIBLE);
        setBottomSheetTitle(LanguageHelper.getINSTANCE().getTranslatedText(R.string.g_salaryWish));
        rightTextView.setText(LanguageHelper.getINSTANCE().getTranslatedText(R.string.searchResult_laborStandardsAct));
        // The text is made non-clickable so that a tap reaches rightLayout, which opens the
        // description page.
        rightTextView.setClickable(false);
        rightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDescription();
            }
        });
    }

    /**
     * Pushes a new level and makes it the current one. The previous last tab is renamed to
     * lastTabName and unpressed, and the new tab gets the translated please-select title. The
     * title, button visibility and listeners are applied at once because the new level is the one
     * shown.
     */
    public void addView(String title, View.OnClickListener clickListener, String lastTabName, View addView, boolean isShowCommit) {
        setBottomSheetTitle(title);
        if (null != this.bottoomSheetTitleColor) {
            setBottomSheetTitleColor(this.bottoomSheetTitleColor);
        }
        if (isShowCommit) {
            getCheckButton().setVisibility(View.VISIBLE);
        } else {
            getCheckButton().setVisibility(View.GONE);
        }
        getCheckButton().setOnClickListener(clickListener);
        getRightTextView().setOnClickListener(clickListener);

        TabLayout.Tab tab = tabLayout.newTab();

        CustomTab customTab = new CustomTab(mContext, this.nowTabColor, this.notNowTabColor);
        customTab.setTabTitle(LanguageHelper.getINSTANCE().getTranslatedText(R.string.g_pleaseSelect));
        if (null != this.nowTabColor) {
            customTab.setDividerColor(this.nowTabColor);
            customTab.setTextColor(this.nowTabColor);
        }
        // The tab count before addTab equals the index of the new tab, and tabClickListener reads
        // this tag.
        customTab.setTag(tabLayout.getTabCount());
        customTab.setOnClickListener(tabClickListener);
        if (customTabArrayList != null) {
            if (customTabArrayList.size() > 0) {
                customTabArrayList.get(customTabArrayList.size() - 1).setTabTitle(lastTabName);
                customTabArrayList.get(customTabArrayList.size() - 1).setItemPressed(false);
            }
            customTabArrayList.add(customTab);
        }

        tab.setCustomView(customTab);
        tabLayout.addTab(tab);

        if (customStringArrayList != null) {
            customStringArrayList.add(title);
        }
        if (customOnClickListenerArrayList != null) {
            customOnClickListenerArrayList.add(clickListener);
        }

        if (customBooleanArrayList != null) {
            customBooleanArrayList.add(isShowCommit);
        }

        // A null addView still adds a tab but no view; a null entry keeps customViewArrayList in
        // step with the tab list.
        if (addView != null && mAddViewLayout != null) {
            // Earlier views stay in the layout but are hidden, so that changeTab can make one
            // visible again when its tab is clicked.
            mAddViewLayout.addView(addView);

            if (customViewArrayList != null) {

                for (View view : customViewArrayList) {
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                }

                customViewArrayList.add(addView);
            }
        } else if (customViewArrayList != null) {
            customViewArrayList.add(null);
        }
    }

    /**
     * Modes not listed here change nothing. The two recycler modes only set a layout manager, and
     * the caller supplies the adapter through getRecyclerView.
     */
    protected void checkUserType() {
        switch (mType) {
            case BottomSheetType.ANY_VIEW_CUSTOM:
                recyclerView.setVisibility(View.GONE);
                if (mView != null && mAddViewLayout != null) {
                    mAddViewLayout.addView(mView);
                }
                break;
            case BottomSheetType.ONE_COUNT_RECYCLER:
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                recyclerView.setLayoutManager(linearLayoutManager);
                break;
            case BottomSheetType.TWO_COUNTS_RECYCLER:
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
                recyclerView.setLayoutManager(gridLayoutManager);
                break;
            case BottomSheetType.ANY_VIEW_CUSTOM_NO_CHECK_BUTTON:
                // The whole button layout is hidden here, and the right-hand text is made
                // invisible, so it keeps its space.
                mCheckButtonLayout.setVisibility(View.GONE);
                rightTextView.setVisibility(View.INVISIBLE);
                recyclerView.setVisibility(View.GONE);

                if (mView != null && mAddViewLayout != null) {
                    mAddViewLayout.addView(mView);
                }
                break;
            case BottomSheetType.ANY_VIEW_TABLATOUT_CUSTOM:
                recyclerView.setVisibility(View.GONE);
                tabLinearLayout.setVisibility(View.VISIBLE);

                // The lists are replaced before the first level is added, and "" is passed as
                // lastTabName because there is no earlier tab to rename.
                customTabArrayList = new ArrayList<>();
                customViewArrayList = new ArrayList<>();
                customStringArrayList = new ArrayList<>();
                customOnClickListenerArrayList = new ArrayList<>();
                customIntArrayList = new ArrayList<>();

                addView(title, onClickListener, "", mView, isShowButton);
                break;
        }
    }

    public void setRightTextViewConfirm() {
        rightTextView.setText(LanguageHelper.getINSTANCE().getTranslatedText(R.string.g_sure));
        rightTextView.setTextColor(ContextCompat.getColor(mContext, com.lorderel.CustomLib.R.color.button_color));
    }

    /**
     * Keeps the existing params object and wraps both width and height, unlike
     * setHeightWrapContent, which fills the width.
     */
    public void setWrapHeight() {
        ViewGroup.LayoutParams params = mCustomLayoutCtrl.getLayoutParams();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mCustomLayoutCtrl.setLayoutParams(params);
    }

    public void setHeightWrapContent() {
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mCustomLayoutCtrl.setLayoutParams(linearLayoutParams);
    }

    public void reSetHeight() {
        // Converts 400dp to pixels with rounding; at density 2.0 this gives 800.5, which truncates
        // to 800.
        int height = (int) (400 * mContext.getResources().getDisplayMetrics().density + 0.5f);
        ViewGroup.LayoutParams params = mCustomLayoutCtrl.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = height;
        mCustomLayoutCtrl.setLayoutParams(params);
    }

    public void setMoreCount(int count) {
        // Builds the count phrase, inserts it into the translated limit message, and has
        // TextMethod.changeColorFromText colour that phrase purple.
        String keyWord = LanguageHelper.getINSTANCE().getTranslatedText(R.string.resume_selectCount, count);
        String text = LanguageHelper.getINSTANCE().getTranslatedText(R.string.searchResult_maxConditionsReached, keyWord);

        moreText.setText(TextMethod.changeColorFromText(text, keyWord, ContextCompat.getColor(mContext, com.lorderel.CustomLib.R.color.purple)));
    }

    public ImageButton getCloseButton() {
        return closeButton;
    }

    public boolean getIsFirst() {
        return isFirst;
    }

    protected View.OnClickListener mCloseBtnListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    public void setBottomSheetTitle(String title) {
        titleText.setText(title);
    }

    public void setBottomSheetTitleColor(int color) {
        titleText.setTextColor(color);
    }

    public LinearLayout getAddCustomViewLayout() {
        return mAddCustomViewLayout;
    }

    public RelativeLayout getCheckButtonLayout() {
        return mCheckButtonLayout;
    }

    public RelativeLayout getMoreLayout() {
        return moreLayout;
    }

    public Button getCheckButton() {
        return mCheckButton;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public LinearLayout getAddViewLayout() {
        return mAddViewLayout;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public void setOnBtnCloseListener(View.OnClickListener onClickListener) {
        // The listener is stored so that the back action on the description page restores it
        // instead of the plain dismiss.
        this.onBtnCloseListener = onClickListener;
        if (closeButton != null) {
            closeButton.setOnClickListener(onClickListener);
        }
    }

    public void setCountArray(int count) {
        if (customIntArrayList != null) {
            customIntArrayList.add(count);
        }
    }


    /**
     * The given text is shown on the description page, which opens from the right-hand area.
     */
    public void setSalaryTab(String explainText) {
        isSalary = true;
        tvDescription.setText(explainText);
        setSalaryView();
    }

    public void showClearButton(boolean isShow) {
        // INVISIBLE is used instead of GONE, so the hidden text still keeps its space.
        if (isShow) {
            rightTextView.setVisibility(View.VISIBLE);
        } else {
            rightTextView.setVisibility(View.INVISIBLE);
        }
    }

    public void isExpSalary() {
        isExpSalary = true;
    }

    public ImageView getBook() {
        return book;
    }

    /**
     * Adds a tab for display only: it gets no tag, no click listener and no level-list entries, so
     * changeTab never handles it.
     */
    public void showTab(String title) {
        tabLinearLayout.setVisibility(View.VISIBLE);
        TabLayout.Tab tab = tabLayout.newTab();
        CustomTab customTab = new CustomTab(mContext);
        customTab.setTabTitle(title);
        tab.setCustomView(customTab);
        tabLayout.addTab(tab);
    }
}
