/*
 * Row view that shows one BaseMenuType's description beside a delete icon. The constructor stores
 * the item, inflates list_disable_type into this layout and then fills in the title. The icon is
 * handed out through getItemDelete so the owner can attach its own removal handling.
 */
package dorvovia.app1111.view.newResume.dataitem;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.lorderel.api.data.JobPost.BaseMenuType;

import dorvovia.app1111.R;

public class DisableListItem extends RelativeLayout {

    private TextView itemTitle;
    private AppCompatImageView itemDelete;
    private BaseMenuType baseMenuType;

    public DisableListItem(Context context, BaseMenuType baseMenuType) {
        super(context);
        this.baseMenuType = baseMenuType;
        initView();
    }

    private void initData(){
        itemTitle.setText(baseMenuType.getDes());
    }

    private void initView(){
        View view=View.inflate(getContext(), R.layout.list_disable_type,this);
        itemDelete=view.findViewById(R.id.del_disable);
        itemTitle=view.findViewById(R.id.txtTitle);
        initData();
    }

    public AppCompatImageView getItemDelete() {
        return itemDelete;
    }
}
