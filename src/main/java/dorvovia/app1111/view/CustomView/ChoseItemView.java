/*
 * Row view with an image, a title and a description, inflated from chose_item_image; setItem fills
 * it and setHide dims it.
 */
package dorvovia.app1111.view.CustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import dorvovia.app1111.R;

public class ChoseItemView extends RelativeLayout {
    /**
     * Kept for the color lookup in setHide.
     */
    private Context mContext;
    private TextView titleText;
    private TextView contextText;
    private ImageView imageView;

    public ChoseItemView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public ChoseItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public ChoseItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    /**
     * All three constructors call this, so the child views are found however the view is created.
     */
    private void init() {
        inflate(getContext(), R.layout.chose_item_image, this);
        titleText = findViewById(R.id.item_title);
        contextText = findViewById(R.id.item_context);
        imageView = findViewById(R.id.item_image);
    }

    /**
     * Fades the whole row to 30% opacity and turns the title gray.
     */
    public void setHide() {
        titleText.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
        this.setAlpha(0.3f);
    }

    /**
     * A null title or description leaves that text as it was; the image is set first, and any
     * exception from these calls is caught and not rethrown.
     */
    public void setItem(int imageId, String titleContext, String Context) {
        try {
            imageView.setImageResource(imageId);
            if (titleContext != null) {
                titleText.setText(titleContext);
            }
            if (Context != null) {
                contextText.setText(Context);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
