/*
 * Binds a list of FamousCompanyData into company cards showing a LogoView, the company name and a
 * translated job-count line. Each bind recomputes the card's margins and elevation, fills the
 * views inside a try block, and sets a click that hands the whole data object to the
 * OnChoiceItemCallback. After filling a non-null item it also notifies the optional
 * OnBindViewHolderListener, which a caller can attach at any time through the setter.
 */
package dorvovia.app1111.view.home.CompanyChoice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.api.data.JobData.FamousCompanyData;

import core_lib.R;

import dorvovia.app1111.InterViewCallback.OnChoiceItemCallback;
import dorvovia.app1111.Utils.Utils;
import dorvovia.app1111.core_lib.helper.LanguageHelper;
import dorvovia.app1111.view.CustomView.LogoView;

import java.util.ArrayList;

public class CompanyChoiceAdapter extends RecyclerView.Adapter<CompanyChoiceAdapter.ViewHolder> {
    private Context mContext;
    private ArrayList<FamousCompanyData> mDataList;
    private OnChoiceItemCallback mCallBack;
    private LayoutInflater inflater;
    private static final int pageCount=8;

    /**
     * Optional; null until setOnBindViewHolderListener is called, and checked on every bind.
     */
    private OnBindViewHolderListener onBindViewHolderListener;

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout mainLayout;
        private LogoView image;
        private TextView title;
        private TextView context;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mainLayout = (LinearLayout) itemView.findViewById(dorvovia.app1111.R.id.company_item_layout);
            image = (LogoView) itemView.findViewById(dorvovia.app1111.R.id.company_item_icon);
            title = itemView.findViewById(dorvovia.app1111.R.id.company_item_title);
            context = (TextView) itemView.findViewById(dorvovia.app1111.R.id.company_context);
        }
    }

    @SuppressLint({"NewApi", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final FamousCompanyData data = mDataList.get(position);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Only the first card gets a start margin, so the row begins inset: position 0 gets
        // Utils.getdp(mContext, 15) on the left and every other position 0, while all get
        // getdp(15) on the right and getdp(1.5f) below. The params are rebuilt on each bind, so a
        // recycled holder moved away from position 0 loses its left margin.
        layoutParams.setMargins(position == 0 ? Utils.getdp(mContext, 15) : 0, 0, Utils.getdp(mContext, 15), Utils.getdp(mContext, 1.5f));
        holder.mainLayout.setLayoutParams(layoutParams);
        holder.mainLayout.setElevation(3);


        // A null entry skips all filling and the bind listener, leaving whatever the recycled
        // holder showed before.
        if (data != null) {
            try {
                // The name is only set when it is present and not empty; otherwise the title is
                // cleared so a recycled holder does not keep the previous company's title.
                if (data.getCompanyName() != null && !data.getCompanyName().isEmpty()) {
                    holder.title.setText(data.getCompanyName());
                    holder.image.setText(data.getCompanyName());
                } else {
                    holder.title.setText("");
                }


                // Without a logo the image's background is cleared; setImage is still called below
                // with the same empty or null logo.
                if (data.getCompanyLogo() == null ||
                        data.getCompanyLogo().isEmpty()) {
                    holder.image.setBackground(null);

                }

                holder.image.setText(data.getCompanyName());
                holder.image.setImage(data.getCompanyLogo(), 2);

                // Example: a count of 12 gives the translated home_jobCount text followed by "
                // 12". A count of zero or less leaves the old text in place, but the next
                // statement hides the view in that case, so the old text never shows.
                if (data.getTotalCount() > 0) {
                    holder.context.setText(LanguageHelper.getINSTANCE().getTranslatedText(R.string.home_jobCount) + " " + data.getTotalCount());
                }

                holder.context.setVisibility(data.getTotalCount() > 0 ? View.VISIBLE : View.GONE);


                holder.mainLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mCallBack.onChoiceCompanyItemCallback(data);
                    }
                });
            }catch (Exception error){
                error.getStackTrace();
            }


            // Runs on each bind of a non-null item, so scrolling back to a card notifies the
            // listener again.
            if (onBindViewHolderListener != null) {
                onBindViewHolderListener.onBindViewHolder(data);
            }

        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(dorvovia.app1111.R.layout.company_item, parent, false));
    }

    public CompanyChoiceAdapter(Context mContext, ArrayList<FamousCompanyData> data, OnChoiceItemCallback callback) {
        this.mContext = mContext;
        this.mDataList = data;
        this.mCallBack = callback;
        this.inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
    public void setOnBindViewHolderListener(OnBindViewHolderListener onBindViewHolderListener) {
        this.onBindViewHolderListener = onBindViewHolderListener;
    }
    public interface OnBindViewHolderListener {
        void onBindViewHolder(FamousCompanyData data);
    }


}
