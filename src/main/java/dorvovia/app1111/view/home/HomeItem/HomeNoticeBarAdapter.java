package dorvovia.app1111.view.home.HomeItem;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.DataManager;

import dorvovia.app1111.InterViewCallback.ItemLstener;
import dorvovia.app1111.R;
import dorvovia.app1111.Utils.DataManagerKey;
import dorvovia.app1111.Utils.Utils;
import dorvovia.app1111.core_lib.helper.LanguageHelper;
import dorvovia.app1111.core_lib.helper.PreferenceHelper;
import dorvovia.app1111.databinding.HomeNoticeBarItemBinding;
import dorvovia.app1111.helper.CompanyCollectHelper;
import dorvovia.app1111.helper.JobCollectHelper;
import dorvovia.app1111.view.home.homeNotice.HomeNoticeDataModel;

import java.util.ArrayList;

public class HomeNoticeBarAdapter extends RecyclerView.Adapter<HomeNoticeBarAdapter.ViewHolder> {
    private Context context;
    private boolean isLogin;
    private DataManager dataManager;
    private ArrayList<HomeNoticeDataModel> choseDataList = new ArrayList<>();
    private ItemLstener itemLstener;
    private int unReadWork = 0;

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private RelativeLayout homeItemCountLayout;
        private TextView unReadCount;
        private TextView title;
        private View redBg;
        private TextView centerCountText;

        public ViewHolder(HomeNoticeBarItemBinding binding) {
            super(binding.getRoot());
            this.imageView = binding.homeItemImage;
            this.homeItemCountLayout = binding.homeItemCountLayout;
            this.unReadCount = binding.homeItemCount;
            this.title = binding.homeItemText;
            this.redBg = binding.redBg;
            this.centerCountText = binding.centerCountText;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull HomeNoticeBarAdapter.ViewHolder holder, int position) {
        int type = holder.getBindingAdapterPosition();
        HomeNoticeDataModel data = choseDataList.get(type);

        holder.title.setText(LanguageHelper.getINSTANCE().getTranslatedText(data.getTitleRes()));
        holder.title.setTextColor(ContextCompat.getColor(context, isLogin ? R.color.black : R.color.gray));
        holder.imageView.setImageResource(data.getImageRes());

        if (!isLogin) {
            holder.imageView.setColorFilter(
                    ContextCompat.getColor(context, R.color.home_item_bar_gray),
                    PorterDuff.Mode.SRC_IN
            );
            holder.homeItemCountLayout.setVisibility(View.GONE);
        } else {
            setUnReadCount(holder.title, holder.homeItemCountLayout, holder.unReadCount, holder.redBg, holder.centerCountText);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemLstener.ItemListener(position, "");
            }
        });
    }

    @NonNull
    @Override
    public HomeNoticeBarAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        HomeNoticeBarItemBinding binding = HomeNoticeBarItemBinding.inflate(inflater, parent, false);
        ViewHolder viewHolder = new ViewHolder(binding);

        return viewHolder;
    }

    public HomeNoticeBarAdapter(Context context, ArrayList<HomeNoticeDataModel> dataList, boolean isLogin, ItemLstener callback) {
        this.context = context;
        this.isLogin = isLogin;
        if (dataList != null) {
            this.choseDataList = dataList;
        }
        this.itemLstener = callback;
        dataManager = DataManager.getInstance(context);
    }

    private String getTranslatedText(@androidx.annotation.StringRes int id) {
        return LanguageHelper.getINSTANCE().getTranslatedText(id);
    }

    private void setUnReadCount(TextView title, View homeItemCountLayout, TextView unReadCount, View redBg, TextView centerCountText) {
        int count = 0;
        boolean showDot = false;

        centerCountText.setVisibility(View.GONE);

        if (getTranslatedText(core_lib.R.string.home_applicationHistory).equals(title.getText())) {
            dataManager.getData(DataManagerKey.DeliverCount);
        } else if (getTranslatedText(core_lib.R.string.home_companyNotifications).equals(title.getText())) {
            if (dataManager.getData(DataManagerKey.MailCount) != null) {
                count = (int) dataManager.getData(DataManagerKey.MailCount);
            }
        } else if (getTranslatedText(core_lib.R.string.home_whoViewedMe).equals(title.getText())) {
            if (dataManager.getData(DataManagerKey.ViewedCount) != null) {
                count = (int) dataManager.getData(DataManagerKey.ViewedCount);
            }
        } else if (getTranslatedText(core_lib.R.string.home_instantMessenger).equals(title.getText())) {
            if (dataManager.getData(DataManagerKey.ChatCount) != null) {
                count = (int) dataManager.getData(DataManagerKey.ChatCount);
            }
        } else if (getTranslatedText(core_lib.R.string.home_jobNotifications).equals(title.getText())) {
            if (unReadWork > 0) showDot = true;
        } else if (getTranslatedText(core_lib.R.string.home_jobAlert).equals(title.getText())) {
            if (PreferenceHelper.INSTANCE.getNewJobMatchNotify() && dataManager.getData(DataManagerKey.MATCH_NEW_COUNT) != null) {
                count = (int) dataManager.getData(DataManagerKey.MATCH_NEW_COUNT);
            }

        } else if (getTranslatedText(core_lib.R.string.home_eventNotifications).equals(title.getText())) {
            if (PreferenceHelper.INSTANCE.getNewActBadgeCount() > 0) {
                count = PreferenceHelper.INSTANCE.getNewActBadgeCount();
            }

        } else if (getTranslatedText(core_lib.R.string.home_systemAnnouncements).equals(title.getText())) {
            if (PreferenceHelper.INSTANCE.getNewSystemBadgeCount() > 0) {
                count = PreferenceHelper.INSTANCE.getNewSystemBadgeCount();
            }

        } else if (getTranslatedText(core_lib.R.string.home_myFavorites).equals(title.getText())) {
            // Favorites are shown in the center text only, not in the badge
            int jobCount = JobCollectHelper.getINSTANCE().getCollectJobIds().size();
            int corCount = CompanyCollectHelper.getINSTANCE().getCollectCompanyIds().size();
            int favoriteCount = jobCount + corCount;
            if (favoriteCount > 0) {
                centerCountText.setVisibility(View.VISIBLE);
                if (favoriteCount > 99) {
                    centerCountText.setText("99+");
                } else {
                    centerCountText.setText(String.valueOf(favoriteCount));
                }
            }
        }
        RelativeLayout.LayoutParams params;
        if (showDot) {
            unReadCount.setText("");
            homeItemCountLayout.setVisibility(View.VISIBLE);
            params = new RelativeLayout.LayoutParams(
                    Utils.getdp(context, 14),
                    Utils.getdp(context, 14));
        } else {
            if (count > 0 && isLogin) {
                homeItemCountLayout.setVisibility(View.VISIBLE);
                if (count < 99) {
                    unReadCount.setText(String.valueOf(count));
                } else {
                    unReadCount.setText("99+");
                }
            } else {
                homeItemCountLayout.setVisibility(View.GONE);
            }

            params = new RelativeLayout.LayoutParams(
                    Utils.getdp(context, 24),
                    Utils.getdp(context, 14));
        }

        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        redBg.setLayoutParams(params);
    }

    @Override
    public int getItemCount() {
        return this.choseDataList.size();
    }

    public void setUnReadWork(int count) {
        this.unReadWork = count;
        this.notifyDataSetChanged();
    }
}
