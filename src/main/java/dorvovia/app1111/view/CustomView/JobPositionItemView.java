/*
 * A row with a container, a position label and a count label, inflated from one layout. The
 * getters hand these views to callers. setDataText fills only the position label, so the count
 * label has to be set through getCountText.
 */
package dorvovia.app1111.view.CustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dorvovia.app1111.R;

public class JobPositionItemView extends RelativeLayout {
    private RelativeLayout positionLayout;
    private TextView positionText;
    private TextView countText;

    /**
     * All three constructors inflate the same layout through init, so the getters work whichever
     * constructor runs.
     */
    public JobPositionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    public JobPositionItemView(Context context) {
        super(context);
        init();
    }

    public JobPositionItemView(Context context, AttributeSet attrs,
        int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        View.inflate(getContext(), R.layout.job_position_item_view, this);
        positionLayout = findViewById(R.id.position_layout);
        positionText = findViewById(R.id.tv_position);
        countText = findViewById(R.id.text_count);
    }

    public TextView getCountText() {
        return countText;
    }

    public RelativeLayout getPositionLayout() {
        return positionLayout;
    }

    public TextView getPositionText() {
        return positionText;
    }

    /**
     * Sets only the position label; the count and the container are left unchanged.
     */
    public void setDataText(String data) {
        positionText.setText(data);
    }
}
