/*
 * Renders education entries as rows with a level title, school name and optional date range,
 * switching between a browse mode and a delete mode. onBindViewHolder builds each row's text from
 * an EducationInfo, using LanguageHelper for translated labels and Utils to parse stored dates and
 * reformat them for display. Row taps and delete taps go to the EducationListener given at
 * construction. edit() and reSetAdapter() rebind every row, while setShow() only stores a flag
 * that the next bind reads.
 */
package dorvovia.app1111.view.newResume.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.api.data.JobPost.EducationInfo;
import com.lorderel.api.data.JobPost.ExtraExpInfo;

import dorvovia.app1111.InterViewCallback.EducationListener;
import dorvovia.app1111.R;
import dorvovia.app1111.Utils.Utils;
import dorvovia.app1111.core_lib.helper.LanguageHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class EducationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<EducationInfo> educationInfoArrayList;
    private ArrayList<ExtraExpInfo> extraExpInfoArrayList;
    private LayoutInflater inflater = null;
    private EducationListener educationListener;
    private boolean isDelete = false;
    private boolean isShow = true;
    /**
     * Pattern of the stored dates; only its pattern string is used, passed to Utils when parsing.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
    /**
     * Display pattern taken from the workexp_date string resource in the constructor.
     */
    private SimpleDateFormat displayDateFormat;

    private String getTranslatedText(@StringRes int resId) {
        return LanguageHelper.getINSTANCE().getTranslatedText(resId);
    }

    private String getTranslatedText(String key) {
        return LanguageHelper.getINSTANCE().getTranslatedText(key);
    }

    public EducationAdapter(Context context, ArrayList<EducationInfo> educationInfoArrayList, EducationListener educationListener) {
        // Built before the fields are assigned, from the given context, so the context must be
        // non-null here.
        displayDateFormat = new SimpleDateFormat(context.getString(R.string.workexp_date), Locale.getDefault());
        this.context = context;
        this.educationInfoArrayList = educationInfoArrayList;
        this.educationListener = educationListener;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Returns s unchanged when it has text; null or "" becomes the not_write resource string.
     */
    private String setTextString(String s) {
        if (s != null && !s.isEmpty())
            return s;
        return context.getString(R.string.not_write);
    }

    public void edit(boolean isDele) {
        this.isDelete = isDele;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return educationInfoArrayList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_education_shortdes, viewGroup, false);
        return new MyHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holderIn, int position) {
        final MyHolder holder = (MyHolder) holderIn;
        final EducationInfo finalEducationInfo = educationInfoArrayList.get(position);
        // Built only for the levels listed in the comment below; for all other levels it stays "".
        String majorText = "";

        //頂標設定
        int level = finalEducationInfo.getEducation();
        // Majors are shown only for education levels 2 to 6 and level 9. For other levels majorText
        // stays empty.
        if ((level >= 2 && level <= 6) || (level == 9)) {
            //顯示科系
            String[] majorArr = finalEducationInfo.getMajor().split(",");
            String[] majorDesArr = finalEducationInfo.getMajorDes().split(",");
            String[] majorNArr = finalEducationInfo.getMajorN().split(",");
            // Each major code whose value is not "0" adds its name, " / " and its description at
            // the same index. Example: major "1,0,3", majorN "A,B,C", majorDes "x,y,z" gives "A /
            // x\nC / z". A missing name or description entry is skipped with a printed stack trace
            // instead of failing the bind.
            for (int i = 0; i < majorArr.length; i++) {
                if (!majorArr[i].equals("0")) {
                    try {
                        majorText += majorNArr[i] + " / ";
                    }
                    catch (ArrayIndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                    try {
                        majorText += majorDesArr[i];
                    }
                    catch (ArrayIndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                    // A newline follows an entry only if it is not the last index and the last
                    // code is not "0"; with major "1,2,0" the entries run together as "A / xB /
                    // y".
                    if ((i < majorArr.length - 1) && (!majorArr[majorArr.length - 1].equals("0")))
                        majorText += "\n";
                }
            }
        }
        //頂標設定
        String levelTitle;
        // A present level name is looked up as a translation key; otherwise the title reads as the
        // level label, a colon, then the not-filled text.
        if (finalEducationInfo.getEducationN() != null && !finalEducationInfo.getEducationN().isEmpty()) {
            levelTitle = getTranslatedText(finalEducationInfo.getEducationN());
        }
        else {
            levelTitle = getTranslatedText(core_lib.R.string.g_educationLevel) + "：" + getTranslatedText(core_lib.R.string.resume_notFillYet);
        }

        //畢業狀況
        if (finalEducationInfo.getEducationN() != null && !finalEducationInfo.getEducationN().isEmpty()) {
            // The graduation status is appended in parentheses only when the level name is
            // present, e.g. "X (Y)"; the placeholder title gets no suffix.
            levelTitle += " (" + getTranslatedText(finalEducationInfo.getEducationUpN()) + ")";
        }
        holder.tvLevelTitle.setText(levelTitle);

        //第二行 學校名稱
        if (finalEducationInfo.getSchool() != null && !finalEducationInfo.getSchool().isEmpty()) {
            // A non-empty school value is passed through the translation lookup by key; an empty
            // or null one shows the school label followed by the not-filled text.
            String schoolName = getTranslatedText(finalEducationInfo.getSchool());
            holder.tvSchoolName.setText(schoolName);
        }
        else {
            String schoolNameText = getTranslatedText(core_lib.R.string.g_schoolName) + "：";
            schoolNameText = schoolNameText + getTranslatedText(core_lib.R.string.resume_notFillYet);
            holder.tvSchoolName.setText(schoolNameText);
        }

        //日期設定

        String stime=Utils.excludeDefaultEducationDate(finalEducationInfo.getEducation_sdate()), etime= Utils.excludeDefaultEducationDate(finalEducationInfo.getEducation_edate());

        // The range row is hidden unless both dates are non-empty after filtering by
        // Utils.excludeDefaultEducationDate.
        if (TextUtils.isEmpty(stime) || TextUtils.isEmpty(etime)) {
            holder.tvDateRange.setVisibility(View.GONE);
        }
        else {
            // Each date is parsed with the yyyy/MM/dd pattern and reformatted with the display
            // pattern, then the two are joined as "start ~ end".
            stime = Utils.getUtils(context).getCalendarString(Utils.getUtils(context).getCalendar(stime, dateFormat.toPattern()),
                    displayDateFormat.toPattern());
            etime = Utils.getUtils(context).getCalendarString(Utils.getUtils(context).getCalendar(etime, dateFormat.toPattern()),
                    displayDateFormat.toPattern());
            etime = stime + " ~ " + etime;
            holder.tvDateRange.setVisibility(View.VISIBLE);
            holder.tvDateRange.setText(etime);
        }

        //刪除頂標
        if (isDelete) {
            // In delete mode only the delete icon acts, and it reports the entry itself rather
            // than its position.
            holder.educationLayout.setClickable(false);
            holder.ivDelete.setVisibility(View.VISIBLE);
            holder.goDetail.setVisibility(View.GONE);
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    educationListener.EducationDeleteListener(finalEducationInfo);
                }
            });
        }
        else {
            holder.ivDelete.setVisibility(View.GONE);
            // isShow decides whether the right arrow appears in browse mode; it is read on each
            // bind.
            if (isShow)
                holder.goDetail.setVisibility(View.VISIBLE);
            else
                holder.goDetail.setVisibility(View.GONE);
            holder.educationLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the adapter position captured at bind time along with the entry.
                    educationListener.EducationListener(finalEducationInfo, position);
                }
            });
        }
    }

    private class MyHolder extends RecyclerView.ViewHolder {

        private TextView tvLevelTitle, tvSchoolName, tvDateRange;
        private ImageView ivDelete, goDetail;
        private ConstraintLayout educationLayout;

        public MyHolder(View view) {
            super(view);
            tvLevelTitle = view.findViewById(R.id.education_level_title);
            tvSchoolName = view.findViewById(R.id.education_schoolname);
            tvDateRange = view.findViewById(R.id.education_daterange);
            ivDelete = view.findViewById(R.id.education_item_delete);
            goDetail = view.findViewById(R.id.education_item_right);
            educationLayout = view.findViewById(R.id.education_layout);
        }
    }

    /**
     * Replaces both lists by reference and rebinds every row; only the education list drives rows
     * and the item count.
     */
    public void reSetAdapter(ArrayList<EducationInfo> info, ArrayList<ExtraExpInfo> expInfo) {
        educationInfoArrayList = info;
        extraExpInfoArrayList = expInfo;
        notifyDataSetChanged();
    }

    /**
     * Does not rebind, so rows already on screen keep their arrow visibility until their next
     * bind, such as after edit() or reSetAdapter().
     */
    public void setShow(boolean show) {
        isShow = show;
    }
}
