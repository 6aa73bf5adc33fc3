/*
 * Removable tag view inflated from chose_item: a title next to a delete icon. The getters expose
 * both children so callers can attach click handlers or style them, and setTitleText replaces the
 * title.
 */
package dorvovia.app1111.view.CustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import dorvovia.app1111.R;

public class ChoseView extends RelativeLayout {
    private ImageView delete;
    private TextView titleText;

    public ChoseView(Context context) {
        super(context);
        init();
    }

    public ChoseView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChoseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor calls this, so the getters return the inflated children once construction
     * ends.
     */
    private void init() {
        inflate(getContext(), R.layout.chose_item, this);
        titleText = findViewById(R.id.exclude_title);
        delete = findViewById(R.id.exclude_delete);
    }

    public ImageView getDelete() {
        return delete;
    }

    public TextView getTitleText() {
        return titleText;
    }

    public void setTitleText(String title) {
        titleText.setText(title);
    }
}
