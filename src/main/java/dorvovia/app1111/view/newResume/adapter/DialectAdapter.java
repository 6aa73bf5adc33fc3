/*
 * Lists dialect entries, each showing the dialect name and its level under a translated level
 * label. A single isDelete flag shared by all rows switches between browse mode (a right arrow is
 * shown and tapping the row opens the entry) and delete mode (a delete icon is shown and tapping
 * either the row or the icon requests deletion). Both actions go to the LanguageListener passed to
 * the constructor, which must not be null because the click handlers call it without checking.
 */
package dorvovia.app1111.view.newResume.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.api.data.JobPost.DialectInfo;

import core_lib.R;

import dorvovia.app1111.InterViewCallback.LanguageListener;
import dorvovia.app1111.core_lib.helper.LanguageHelper;
import dorvovia.app1111.databinding.DialectLayoutBinding;

import java.util.ArrayList;

public class DialectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<DialectInfo> dialectInfos;
    private LayoutInflater inflater = null;
    private LanguageListener languageListener;
    /**
     * False means browse mode; changed only through edit(), which also rebinds all rows.
     */
    private boolean isDelete = false;


    public DialectAdapter(Context context, ArrayList<DialectInfo> dialectInfos, LanguageListener languageListener) {
        this.context = context;
        this.dialectInfos = dialectInfos;
        this.languageListener = languageListener;
        // Fetched once from the context's system service and reused by onCreateViewHolder for
        // every row binding.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        return dialectInfos.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        DialectLayoutBinding binding = DialectLayoutBinding.inflate(inflater, viewGroup, false);
        return new MyHolder(binding);
    }

    /**
     * Rebinds every row so the delete icon and right arrow swap visibility at once.
     */
    public void edit(boolean isDele) {
        this.isDelete = isDele;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holderIn, int position) {
        final MyHolder holder = (MyHolder) holderIn;
        DialectInfo dialectInfo = dialectInfos.get(position);

        if (isDelete) {
            holder.itemDelete.setVisibility(View.VISIBLE);
            holder.itemRight.setVisibility(View.GONE);
        } else {
            holder.itemDelete.setVisibility(View.GONE);
            holder.itemRight.setVisibility(View.VISIBLE);
        }

        holder.itemTitle.setText(dialectInfo.getDialectN());

        // The label is rebuilt on each bind from the translation helper, followed by a full-width
        // colon, so it follows the current language.
        holder.binding.levelTitle.setText(LanguageHelper.getINSTANCE().getTranslatedText(R.string.resume_level)+"：");

        holder.inputLevel.setText(dialectInfo.getDialectLevelN());


        holder.itemDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports a one-based index: the row at adapter position 0 is passed as 1. The
                // position is fixed when the row is bound.
                languageListener.LialectDelete(dialectInfo, position + 1);
            }
        });


        holder.languageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isDelete is read at tap time, so a tap on the row follows the current mode even
                // if this row was bound before edit() changed it.
                if (isDelete) {
                    languageListener.LialectDelete(dialectInfo, position + 1);
                } else {
                    languageListener.LialectContent(dialectInfo);
                }
            }
        });
    }


    private class MyHolder extends RecyclerView.ViewHolder {

        private RelativeLayout languageLayout;
        private TextView itemTitle, inputLevel;
        private ImageView itemDelete, itemRight;
        private DialectLayoutBinding binding;

        /**
         * Caches the binding and its child views so onBindViewHolder avoids repeated lookups; the
         * level label is reached through the stored binding.
         */
        public MyHolder(DialectLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            languageLayout = binding.languageLayout;
            itemTitle = binding.titleLanguage;
            inputLevel = binding.inputLevel;
            itemDelete = binding.itemDelete;
            itemRight = binding.itemRight;
        }
    }
}
