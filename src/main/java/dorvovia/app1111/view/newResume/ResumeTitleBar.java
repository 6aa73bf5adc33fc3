/*
 * A custom title bar that inflates bar_resume into itself and offers a title text plus five icon
 * slots (left back, left 1, right 1 to 3). Each slot is a container with an optional image and
 * label. Callers name a slot by a ResumeTitleBarPos.Item ordinal, which getIconLayout resolves to
 * views by id on each call. The setters act only when that slot's container is found. setTitleBar
 * wires the back slot to FragmentSwitchManager.gotoBack for the given fragment's activity.
 */
package dorvovia.app1111.view.newResume;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorderel.CustomLib.framework.BaseFragment;

import dorvovia.app1111.R;
import dorvovia.app1111.manager.FragmentSwitchManager;

public class ResumeTitleBar extends RelativeLayout {

    private Context mContext;
    private View view;
    private TextView tvTitle;

    /**
     * Bundles the container, image and label of one slot. All three stay null when the position
     * matches no slot.
     */
    private class IconLayout {
        public RelativeLayout layout;
        public ImageView icon;
        public TextView tv;

        IconLayout() {
            layout = null;
            icon = null;
            tv = null;
        }
    }

    /**
     * The (Context, AttributeSet) constructor lets the bar be declared in XML layouts.
     */
    public ResumeTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    /**
     * Compares iPos with each Item ordinal in turn. An unmatched value returns an empty
     * IconLayout, which every setter treats as a no-op.
     */
    private IconLayout getIconLayout(int iPos) {
        IconLayout iconLayout = new IconLayout();
        if (iPos == ResumeTitleBarPos.Item.POS_RIGHT_1.ordinal()) {
            iconLayout.layout = view.findViewById(R.id.right1);
            iconLayout.icon = view.findViewById(R.id.right1_img);
            iconLayout.tv = view.findViewById(R.id.right1_txt);
        } else if (iPos == ResumeTitleBarPos.Item.POS_RIGHT_2.ordinal()) {
            iconLayout.layout = view.findViewById(R.id.right2);
            iconLayout.icon = view.findViewById(R.id.right2_img);
            iconLayout.tv = view.findViewById(R.id.right2_txt);
        } else if (iPos == ResumeTitleBarPos.Item.POS_RIGHT_3.ordinal()) {
            iconLayout.layout = view.findViewById(R.id.right3);
            iconLayout.icon = view.findViewById(R.id.right3_img);
            iconLayout.tv = view.findViewById(R.id.right3_txt);
        } else if (iPos == ResumeTitleBarPos.Item.POS_LEFT_BACK.ordinal()) {
            iconLayout.layout = view.findViewById(R.id.left_back);
            iconLayout.icon = view.findViewById(R.id.left_back_img);
            iconLayout.tv = view.findViewById(R.id.left_back_txt);
        } else if (iPos == ResumeTitleBarPos.Item.POS_LEFT_1.ordinal()) {
            iconLayout.layout = view.findViewById(R.id.left1);
            iconLayout.icon = view.findViewById(R.id.left1_img);
            iconLayout.tv = view.findViewById(R.id.left1_txt);
        }
        return iconLayout;
    }

    private void initView() {
        // Inflating with this as root attaches the layout as children, so view refers to the bar
        // itself and findViewById searches the inflated children.
        view = View.inflate(mContext, R.layout.bar_resume, this);
        tvTitle = view.findViewById(R.id.c_title);
    }


    public TextView getTitleText() {
        return tvTitle;
    }

    /**
     * Passing both resId and text as null hides the whole slot and returns, leaving its listener
     * unchanged. Otherwise the image and label are shown or hidden independently. A null listener
     * keeps any listener set before.
     */
    public void setIcon(int iPos, Integer resId, String text, OnClickListener OnClickListener) {

        IconLayout iconLayout = getIconLayout(iPos);
        if (iconLayout.layout != null) {
            if (resId == null && text == null) {
                iconLayout.layout.setVisibility(View.GONE);
                return;
            } else {
                iconLayout.layout.setVisibility(View.VISIBLE);
            }

            if (OnClickListener != null) {
                iconLayout.layout.setOnClickListener(OnClickListener);
            }

            if (iconLayout.icon != null) {
                if (resId != null) {
                    iconLayout.icon.setVisibility(View.VISIBLE);
                    iconLayout.icon.setImageDrawable(ContextCompat.getDrawable(mContext, resId));
                } else {
                    iconLayout.icon.setVisibility(View.GONE);
                }
            }
            if (iconLayout.tv != null) {
                if (text != null) {
                    iconLayout.tv.setVisibility(View.VISIBLE);
                    iconLayout.tv.setText(text);
                } else {
                    iconLayout.tv.setVisibility(View.GONE);
                }
            }
        }
    }

    public void setIconTextColor(int iPos, int color) {
        IconLayout iconLayout = getIconLayout(iPos);
        // The label is changed only when both the container and the label view exist for the slot.
        if (iconLayout.layout != null && iconLayout.tv != null) {
            iconLayout.tv.setTextColor(color);
        }
    }

    public void setIconTextSize(int iPos, float size) {
        IconLayout iconLayout = getIconLayout(iPos);
        if (iconLayout.layout != null && iconLayout.tv != null) {
            // TextView.setTextSize(float) interprets the value as scaled pixels (sp).
            iconLayout.tv.setTextSize(size);
        }
    }


    public void setTitleBar(final BaseFragment baseFragment) {
            //上一頁..
            setIcon(ResumeTitleBarPos.Item.POS_LEFT_BACK.ordinal(), R.drawable.icon_nav_arrow_left_normal, "", new OnClickListener() {
                @Override
                public void onClick(View v) {
                    FragmentSwitchManager.gotoBack(baseFragment.getBaseActivity());
                }
            });
    }

    public void setTitleText(String s) {
        // Guards against a title view missing from the layout.
        if (tvTitle != null) {
            tvTitle.setText(s);
        }
    }
}
