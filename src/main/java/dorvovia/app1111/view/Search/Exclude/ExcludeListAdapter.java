/*
 * Renders exclusion entries as rows showing a name and a delete icon. Tapping the icon opens a
 * confirmation dialog. Confirming passes the row's position to the NoticeMessageDeleteCallback,
 * whose owner removes the entry and calls setDataList to refresh.
 */
package dorvovia.app1111.view.Search.Exclude;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.view.CustomDialog.CustomAlertDialogNew;
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack;

import dorvovia.app1111.InterViewCallback.NoticeMessageDeleteCallback;
import dorvovia.app1111.R;

import java.util.ArrayList;

public class ExcludeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater = null;
    private Context mContext;
    ArrayList<String> dataList;
    NoticeMessageDeleteCallback callback;

    ExcludeListAdapter(Context mContext, ArrayList<String> dataList, NoticeMessageDeleteCallback callback) {
        this.mContext = mContext;
        // Stores the caller's list reference without copying it, so removals made by the fragment
        // are visible here.
        this.dataList = dataList;
        this.callback = callback;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        // The listener is set on every bind and replaces the one left by the row this recycled
        // holder showed before.
        myHolder.nameText.setText(dataList.get(position));
        myHolder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = mContext.getString(R.string.delete);
                // The prompt embeds the entry's name between the confirm-delete text and the
                // question text.
                String content = mContext.getString(R.string.ex_sure_to_del) + dataList.get(position) + mContext.getString(R.string.ask);
                String okButton = mContext.getString(R.string.confirm);
                String cancelButton = mContext.getString(R.string.btn_cancel);

                CustomDialogCallBack customDialogCallBack = new CustomDialogCallBack() {
                    @Override
                    public void dataCallBack(String data) {

                    }

                    @Override
                    public void dataCallBack() {
                        // Only the confirm button carries this callback; the cancel button is
                        // given none. The position is the one captured when the row was bound.
                        callback.deleteCallback(position);
                    }
                };

                CustomAlertDialogNew.newInstance(mContext, title, content, false
                        , null, okButton, customDialogCallBack
                        , cancelButton, null).show();
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses item_category, so there is a single view type.
        return new MyHolder(inflater.inflate(R.layout.item_category, parent, false));
    }

    private class MyHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        ImageView deleteIcon;

        public MyHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.title_category);
            deleteIcon = itemView.findViewById(R.id.delete_category);
        }
    }

    /**
     * notifyDataSetChanged rebinds every row, which refreshes the positions the delete listeners
     * captured after a removal.
     */
    public void setDataList(ArrayList<String> list) {
        this.dataList = list;
        notifyDataSetChanged();
    }
}
