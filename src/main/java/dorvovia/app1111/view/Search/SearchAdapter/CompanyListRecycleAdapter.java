/*
 * Feeds a RecyclerView with a list of companies plus, when enabled, one trailing footer row that
 * either starts loading the next page or shows a retry prompt. getItemCount adds mNextFlag (0 or
 * 1) to the list size, and getItemViewType maps every position past the list to the footer type,
 * so the two must stay in step. Company rows are filled from CompanyData through the views cached
 * in JobViewHolder, and taps are forwarded to OnJobListHandle and HandpickedClickListener. Callers
 * drive the footer with setNextFlag and setNextError, then notify the adapter so the footer is
 * rebound in its new state.
 */
package dorvovia.app1111.view.Search.SearchAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.api.data.JobData.CompanyData;

import core_lib.R;

import dorvovia.app1111.InterViewCallback.OnJobListHandle;
import dorvovia.app1111.Utils.Utils;
import dorvovia.app1111.core_lib.helper.LanguageHelper;
import dorvovia.app1111.databinding.ListSearchCompanyItemBinding;

import java.util.ArrayList;
import java.util.List;

public class CompanyListRecycleAdapter extends StickyViewAdapter {
    /**
     * View type for a company row, used for any position below the list size.
     */
    private static final int TYPE_DATA         = 0;
    /**
     * View type for the footer row at position equal to the list size, which exists only while
     * mNextFlag is 1.
     */
    private static final int TYPE_LOADING      = 1;

    /**
     * Held by reference, not copied, so changes the caller makes to this list show up on the next
     * bind, and read marks set on click are written into the caller's objects.
     */
    private ArrayList<CompanyData> mCompanyDataList;

    private LayoutInflater mInflater;
    private Context        mContext;
    /**
     * Set from the constructor's isSave argument; when true the collect button is hidden on every
     * row.
     */
    private boolean        isFromMap;

    private OnJobListHandle mHandle;

    /**
     * When true, the footer shows the retry layout instead of starting another load; it is cleared
     * when the user taps retry.
     */
    private boolean isNextError;
    /**
     * Either 0 or 1, added straight to getItemCount to include or drop the footer row.
     */
    private int mNextFlag = 0;

    private final HandpickedClickListener handpickedClickListener;

    public interface HandpickedClickListener {
        void onHandpickedClick(@NonNull CompanyData companyData);
    }

    /**
     * Only takes effect when the footer is next bound, so the caller must notify the adapter after
     * changing it.
     */
    public void setNextError(boolean flag) {
        isNextError = flag;
    }

    /**
     * Stored as an int so getItemCount can add it directly; e.g. 20 companies with the flag on
     * gives 21 rows, with position 20 as the footer.
     */
    public void setNextFlag(boolean flag) {
        mNextFlag = flag ? 1 : 0;
    }

    public CompanyListRecycleAdapter(Context context, ArrayList<CompanyData> arrayList, boolean isSave,
                                     OnJobListHandle handle,
                                     @NonNull HandpickedClickListener handpickedClickListener) {
        mContext = context;
        // This inflater is used only for the footer; company rows inflate through their binding
        // with the parent's inflater.
        mInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mCompanyDataList = arrayList;
        mHandle = handle;
        isFromMap = isSave;
        this.handpickedClickListener = handpickedClickListener;
        // A new adapter has no footer row until the caller turns the flag on.
        setNextFlag(false);
    }

    @Override
    public int getItemViewType(int position) {
        // Any position at or past the list size is the footer; with the flag at 0 no such position
        // is ever requested.
        if (position < mCompanyDataList.size()) {
            return TYPE_DATA;
        } else {
            return TYPE_LOADING;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == TYPE_DATA) {
            ListSearchCompanyItemBinding binding = ListSearchCompanyItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new JobViewHolder(binding);
        } else {
            return new LoadingViewHolder(mInflater.inflate(dorvovia.app1111.R.layout.list_error_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // A bind that carries payloads does nothing, so a notify with a payload leaves the row's
        // current content in place; only payload-free binds redraw the row.
        if(payloads == null || payloads.isEmpty()){
            onBindViewHolder(holder, position);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // Relies on onCreateViewHolder producing exactly two holder types, so anything that is not
        // a JobViewHolder is cast to LoadingViewHolder.
        if(holder instanceof JobViewHolder) {
            onItemBindViewHolder((JobViewHolder)holder, position);
        }else {
            onLoadingBindViewHolder((LoadingViewHolder)holder);
        }
    }

    /**
     * Looks the string up through LanguageHelper rather than the Context, so labels follow the
     * language LanguageHelper serves.
     */
    private String getTranslatedText(@StringRes int id) {
        return LanguageHelper.getINSTANCE().getTranslatedText(id);
    }

    @SuppressLint({"ResourceAsColor", "SetTextI18n"})
    private void onItemBindViewHolder(final JobViewHolder holder, final int position){
        final CompanyData companyData = mCompanyDataList.get(position);

        // The badge labels are set on every bind, so a recycled holder always shows current
        // translated text.
        JobViewHolder.getLtdText(holder).setText(getTranslatedText(R.string.search_publicCompany));
        JobViewHolder.getRinitiativeText(holder).setText(getTranslatedText(R.string.searchResult_happyCompany));
        JobViewHolder.getForeignText(holder).setText(getTranslatedText(R.string.search_foreignCompany));
        JobViewHolder.getScienceText(holder).setText(getTranslatedText(R.string.search_sciencePark));
        JobViewHolder.getTopText(holder).setText(getTranslatedText(R.string.search_topThousandCompany));
        JobViewHolder.getCompanyNameText(holder).setText(getTranslatedText(R.string.g_companyName));
        // E.g. a company with 5 open positions shows the vacancy label followed by a space and 5.
        JobViewHolder.getJobCount(holder).setText(getTranslatedText(R.string.searchResult_jobVacancy) + " " + companyData.getPositionCount());

        // Stores the company on the holder so the row click can read it back through
        // getCompanyData.
        JobViewHolder.setCompanyData(holder, companyData);

        JobViewHolder.getDataLayout(holder).setVisibility(View.VISIBLE);
        // The company name goes through Utils.getHtmlFromTitle and is rendered as HTML, replacing
        // the label set a few lines above.
        JobViewHolder.getCompanyNameText(holder).setText(Html.fromHtml(Utils.getHtmlFromTitle(companyData.getCompanyName())));
        JobViewHolder.getCompanyArea(holder).setText(companyData.getDistrict());
        JobViewHolder.getDescriptionText(holder).setText(companyData.getCompanyTrade());
        JobViewHolder.getTitleLayout(holder).setVisibility(View.GONE);
        // Both icon and tint are set in each branch because a recycled holder keeps whatever the
        // previous row left.
        if(companyData.isCollected()){
            JobViewHolder.getCollectButton(holder).setImageDrawable(ContextCompat.getDrawable(mContext, dorvovia.app1111.R.drawable.icon_24_list_like));
            ColorStateList collectColor = AppCompatResources.getColorStateList(mContext, dorvovia.app1111.R.color.collect_red);
            ImageViewCompat.setImageTintList(JobViewHolder.getCollectButton(holder), collectColor);
        }else{
            JobViewHolder.getCollectButton(holder).setImageDrawable(ContextCompat.getDrawable(mContext, dorvovia.app1111.R.drawable.ic_drawer_favorite));
            ColorStateList collectColor = AppCompatResources.getColorStateList(mContext, dorvovia.app1111.R.color.new_love);
            ImageViewCompat.setImageTintList(JobViewHolder.getCollectButton(holder), collectColor);
        }
        if(isFromMap){
            // INVISIBLE rather than GONE keeps the button's space, so the rest of the row does not
            // shift.
            JobViewHolder.getCollectButton(holder).setVisibility(View.INVISIBLE);
        }else{
            JobViewHolder.getCollectButton(holder).setVisibility(View.VISIBLE);
        }
        // Read rows get a distinct background; the row click below marks the company read and
        // rebinds the row so the change appears at once.
        if(companyData.isRead()){
            JobViewHolder.getListLayout(holder).setBackgroundColor(ContextCompat.getColor(mContext, dorvovia.app1111.R.color.read_background));
        }else{
            JobViewHolder.getListLayout(holder).setBackgroundColor(ContextCompat.getColor(mContext, dorvovia.app1111.R.color.white));
        }
        // The badge strip is shown only if at least one of the five flags is set; each badge is
        // then shown or hidden on its own, with every branch setting visibility so recycled rows
        // lose stale badges.
        if(companyData.isLtd() || companyData.isHappiness() || companyData.isForeign() || companyData.isScience() || companyData.isTop()) {
            JobViewHolder.getTypeLayout(holder).setVisibility(View.VISIBLE);
            if(companyData.isLtd()) {
                JobViewHolder.getLtdText(holder).setVisibility(View.VISIBLE);
            }else{
                JobViewHolder.getLtdText(holder).setVisibility(View.GONE);
            }
            if(companyData.isHappiness()) {
                JobViewHolder.getRinitiativeText(holder).setVisibility(View.VISIBLE);
            }else{
                JobViewHolder.getRinitiativeText(holder).setVisibility(View.GONE);
            }
            if(companyData.isForeign()) {
                JobViewHolder.getForeignText(holder).setVisibility(View.VISIBLE);
            }else{
                JobViewHolder.getForeignText(holder).setVisibility(View.GONE);
            }
            if(companyData.isScience()) {
                JobViewHolder.getScienceText(holder).setVisibility(View.VISIBLE);
            }else{
                JobViewHolder.getScienceText(holder).setVisibility(View.GONE);
            }
            if(companyData.isTop()) {
                JobViewHolder.getTopText(holder).setVisibility(View.VISIBLE);
            }else{
                JobViewHolder.getTopText(holder).setVisibility(View.GONE);
            }
        }else{
            JobViewHolder.getTypeLayout(holder).setVisibility(View.GONE);
        }

        // The handpicked strip appears only for a non-empty URL, and TextUtils.isEmpty treats null
        // as empty; its click passes the whole CompanyData to the listener.
        if (!TextUtils.isEmpty(companyData.getHandpickedUrl())) {
            holder.binding.handpickedLayout.getRoot().setVisibility(View.VISIBLE);
            holder.binding.handpickedLayout.getRoot().setOnClickListener(v -> handpickedClickListener.onHandpickedClick(companyData));
        } else {
            holder.binding.handpickedLayout.getRoot().setVisibility(View.GONE);
        }

        // The listener captures the position and company from this bind; the shrink animation
        // plays only when a handle exists, after the handle is told of the tap.
        JobViewHolder.getCollectButton(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mHandle != null) {
                    mHandle.onClickCollect(position, companyData);
                    ScaleAnimation shrink = (ScaleAnimation) AnimationUtils.loadAnimation(mContext, dorvovia.app1111.R.anim.collect_click);
                    JobViewHolder.getCollectButton(holder).startAnimation(shrink);
                }
            }
        });

        JobViewHolder.getListLayout(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the holder's stored company, then marks it read and calls
                // notifyItemChanged so this row is rebound with the read background; mHandle must
                // be non-null here, since it is called without a check.
                mHandle.onClickJobItem(position, JobViewHolder.getCompanyData(holder));
                companyData.setRead(true);
                CompanyListRecycleAdapter.this.notifyItemChanged(position);
            }
        });

        // The job-count area is selected only when there are open positions, and its click
        // forwards only in that case; e.g. a count of 0 leaves it unselected and taps on it do
        // nothing.
        JobViewHolder.getJobLayout(holder).setSelected(companyData.getPositionCount() > 0);
        JobViewHolder.getJobLayout(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(companyData.getPositionCount() > 0) {
                    mHandle.onClickJobMore(position, JobViewHolder.getCompanyData(holder));
                }
            }
        });
    }

    /**
     * Binding the footer is what starts paging: in the normal state each bind calls
     * onLoadMoreLHandle, so the footer coming into view asks for the next page.
     */
    private void onLoadingBindViewHolder(final LoadingViewHolder holder){
        holder.tvHint.setText(getTranslatedText(R.string.searchResult_unableToConnectTapToRetry));
        holder.tvLoading.setText(getTranslatedText(R.string.searchResult_loading));
        if(isNextError){
            holder.nextLayout.setVisibility(View.GONE);
            holder.errorLayout.setVisibility(View.VISIBLE);
            // Tapping retry clears the error flag before calling the handle, so the next bind of
            // the footer returns to the loading state and triggers another load.
            holder.errorLayout.setOnClickListener(view -> {
                    isNextError = false;
                    if (mHandle != null) {
                        mHandle.onErrorClickHandle();
                    }
            });
        }else{
            holder.nextLayout.setVisibility(View.VISIBLE);
            holder.errorLayout.setVisibility(View.GONE);
            if(mHandle != null) {
                mHandle.onLoadMoreLHandle();
            }
        }
    }

    @Override
    public boolean isItemHeader(int position) {
        return false;
    }

    @Override
    public String getGroupName(int position) {
        return "";
    }

    @Override
    public int getItemCount() {
        return mCompanyDataList.size() + mNextFlag;
    }

    /**
     * Holds the footer views; nextLayout and errorLayout are toggled so only one of them shows at
     * a time.
     */
    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        public TextView    tvHint;
        public TextView    tvLoading;

        public FrameLayout mainLayout;

        public ViewGroup   nextLayout;
        public ViewGroup   errorLayout;

        public LoadingViewHolder(View itemView) {
            super(itemView);

            mainLayout = (FrameLayout)itemView.findViewById(dorvovia.app1111.R.id.mainLayout);

            nextLayout = itemView.findViewById(dorvovia.app1111.R.id.nextLayout);
            errorLayout = itemView.findViewById(dorvovia.app1111.R.id.errorLayout);

            tvHint = (TextView)itemView.findViewById(dorvovia.app1111.R.id.tvHint);
            tvLoading = (TextView)itemView.findViewById(dorvovia.app1111.R.id.tvLoading);
        }
    }

    /**
     * Caches the views from the generated binding along with the CompanyData last bound, all read
     * through the static accessors the adapter uses.
     */
    private class JobViewHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout    dataLayout;

        private LinearLayout        listLayout;
        private TextView            companyNameText;
        private TextView            companyArea;
        private TextView            descriptionText;
        private ImageView           collectButton;
        private TextView            jobCount;

        private RelativeLayout      titleLayout;
        private RelativeLayout      jobLayout;
        private CompanyData         companyData;

        private ConstraintLayout    typeLayout;
        private AppCompatTextView   ltdText;
        private AppCompatTextView   rinitiativeText;
        private AppCompatTextView   foreignText;
        private AppCompatTextView   scienceText;
        private AppCompatTextView   topText;

        public final ListSearchCompanyItemBinding binding;

        public JobViewHolder(@NonNull ListSearchCompanyItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            dataLayout = binding.contentLayout;

            listLayout = binding.listlayout;
            typeLayout = binding.typeLayout;

            topText = binding.topText;
            rinitiativeText = binding.rinitiativeText;

            ltdText = binding.ltdText;
            foreignText = binding.foreignText;
            scienceText = binding.science;

            companyNameText = binding.companyNameText;
            companyArea = binding.companyArea;
            descriptionText = binding.descriptionText;
            collectButton = binding.collectButton;
            jobCount = binding.companyJobCount;
            titleLayout = binding.titleView;
            jobLayout = binding.companyJobCountLayout;

            // The handpicked label is set once per holder here, not on each bind.
            binding.handpickedLayout.text.setText(LanguageHelper.getINSTANCE().getTranslatedText(R.string.home_handPickJob));
        }

        static ConstraintLayout getDataLayout(JobViewHolder holder) {
            return holder.dataLayout;
        }

        static LinearLayout getListLayout(JobViewHolder holder) {
            return holder.listLayout;
        }

        static TextView getCompanyNameText(JobViewHolder holder) {
            return holder.companyNameText;
        }

        static TextView getCompanyArea(JobViewHolder holder) {
            return holder.companyArea;
        }

        static TextView getDescriptionText(JobViewHolder holder) {
            return holder.descriptionText;
        }

        static ImageView getCollectButton(JobViewHolder holder) {
            return holder.collectButton;
        }

        static TextView getJobCount(JobViewHolder holder) {
            return holder.jobCount;
        }

        static RelativeLayout getTitleLayout(JobViewHolder holder) {
            return holder.titleLayout;
        }

        static RelativeLayout getJobLayout(JobViewHolder holder) {
            return holder.jobLayout;
        }

        static CompanyData getCompanyData(JobViewHolder holder) {
            return holder.companyData;
        }

        static void setCompanyData(JobViewHolder holder, CompanyData companyData) {
            holder.companyData = companyData;
        }

        static ConstraintLayout getTypeLayout(JobViewHolder holder) {
            return holder.typeLayout;
        }

        static AppCompatTextView getLtdText(JobViewHolder holder) {
            return holder.ltdText;
        }

        static AppCompatTextView getRinitiativeText(JobViewHolder holder) {
            return holder.rinitiativeText;
        }

        static AppCompatTextView getForeignText(JobViewHolder holder){
            return holder.foreignText;
        }

        static AppCompatTextView getScienceText(JobViewHolder holder) {
            return holder.scienceText;
        }

        static AppCompatTextView getTopText(JobViewHolder holder) {
            return holder.topText;
        }
    }
}
