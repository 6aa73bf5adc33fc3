/*
 * Tab header that inflates item_tab_personaldata into itself from either constructor, after which
 * the owner controls how it looks. Selection swaps the tab background and title colour between a
 * blue style and a gray style, a hint icon is shown or hidden by completion state, and the title
 * text can be replaced.
 */
package dorvovia.app1111.view.newResume.dataitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import dorvovia.app1111.R;

public class PersonaldataTabItem extends RelativeLayout {
    private TextView tvTitleName;
    private ImageView ivHintNeedwrite;
    private View tabview;

    public PersonaldataTabItem(Context context){
        // Inflates the layout the same way as the AttributeSet constructor.
        super(context);
        initView();
    }

    public PersonaldataTabItem(Context context, AttributeSet attrs) {
        super(context,attrs);
        initView();
    }

    private void initView(){
        View view=View.inflate(getContext(), R.layout.item_tab_personaldata,this);
        tvTitleName=view.findViewById(R.id.tab_title);
        tabview=view.findViewById(R.id.layout_tabbtn);
        ivHintNeedwrite=view.findViewById(R.id.hint_needwrite);

    }

    public void setNeedWriteSuccess(boolean bhintNeedWriteSuccess){
        if(bhintNeedWriteSuccess){
            // INVISIBLE rather than GONE keeps the icon's space, so the title does not shift when
            // the hint toggles.
            ivHintNeedwrite.setVisibility(View.INVISIBLE);
        }else{
            ivHintNeedwrite.setVisibility(View.VISIBLE);
        }

    }

    public void setTitleClicked(boolean isSelected){
        if(isSelected){
            tabview.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.tab_item_layout));
            tvTitleName.setTextColor(ContextCompat.getColor(getContext(), R.color.blue_color));
        }else{
            tabview.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.btnfornoclick_gray_shape));
            tvTitleName.setTextColor(ContextCompat.getColor(getContext(), R.color.gray));
        }
    }

    public void settitleName(String tabTitle){
        // Null or empty titles are ignored, which leaves the layout's text or an earlier title in
        // place.
        if(tabTitle==null || tabTitle.isEmpty()){
            return;
        }
        tvTitleName.setText(tabTitle);
    }



}
