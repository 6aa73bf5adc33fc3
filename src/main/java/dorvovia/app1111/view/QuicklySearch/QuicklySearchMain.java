/*
 * Entry page of the quick search flow, with back and next buttons. It shows either a total job
 * count or, when a search was saved earlier in preferences, that search's result count.
 * onCreateView decides which count to show and fires one ApiManager request with this fragment as
 * the ConnectListener. onResult reads the reply by its tag, fills the matching counter and hides
 * the progress view the request showed. Tapping the saved-search count reads the stored search
 * again, puts it in DataManager and opens the search results.
 */
package dorvovia.app1111.view.QuicklySearch;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.JobData.JobData;
import com.lorderel.api.data.JobData.JobListData;
import com.lorderel.api.data.JobData.PositionTotalCount;
import com.lorderel.api.data.JobData.SearchData;
import com.lorderel.function.connect.ConnectListener;
import com.lorderel.function.connect.ResultHttpData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dorvovia.app1111.JobBaseFragment;
import dorvovia.app1111.R;
import dorvovia.app1111.Utils.DataManagerKey;
import dorvovia.app1111.Utils.Utils;
import dorvovia.app1111.core_lib.helper.PreferenceHelper;
import dorvovia.app1111.view.Search.SearchList.ConvertUtils;
import dorvovia.app1111.view.Search.SearchList.vacanciesResult.JobSearchResultFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class QuicklySearchMain extends JobBaseFragment implements ConnectListener {


    private TextView txtNext;
    private TextView workCount;
    private TextView searchCount;

    public QuicklySearchMain() {
    }

    /**
     * Stores the given flag in the inherited isFromMenu field.
     */
    public void setData(boolean fromHomePage) {
        isFromMenu = fromHomePage;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView;
        // In multi-window mode the compact quickly_main_small layout is used; both layouts must
        // hold the view ids looked up below.
        if (getBaseActivity().isInMultiWindowMode()) {
            rootView = inflater.inflate(R.layout.quickly_main_small, container, false);

        } else {
            rootView = inflater.inflate(R.layout.quickly_main, container, false);
        }

        LinearLayout last = rootView.findViewById(R.id.last);
        LinearLayout next = rootView.findViewById(R.id.next);
        final TextView workTitle = rootView.findViewById(R.id.work_title);
        txtNext = rootView.findViewById(R.id.txt_next);
        RelativeLayout searchCountLayout = rootView.findViewById(R.id.search_count_layout);
        workCount = rootView.findViewById(R.id.work_count);
        searchCount = rootView.findViewById(R.id.search_count);

        DataManager dataManager = DataManager.getInstance(getBaseActivity());
        // The flag is read twice from DataManager, and the null check comes first so the cast to
        // boolean does not unbox a null.
        if (dataManager.getData(DataManagerKey.QUICKLY_SEARCH_FIRST) != null && (boolean) dataManager.getData(DataManagerKey.QUICKLY_SEARCH_FIRST)) {
            txtNext.setText(R.string.start_experience);
        }

        last.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoBack();
            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoNextPage(new QuicklySearchFragment());
            }
        });

        // A null result means nothing usable is stored, so the page shows an overall count instead
        // of the saved search's count.
        SearchData searchData = getSearchData();
        if (searchData == null) {
            searchCountLayout.setVisibility(View.GONE);
            workCount.setVisibility(View.VISIBLE);
            searchData = new SearchData();
            // A fresh SearchData with type 23 is built only to supply the type for the position
            // count request; it is not saved.
            searchData.setType(23);

            showProgressView();
            // showProgressView runs before each request, and the dismissProgressView at the end of
            // onResult hides it whatever the reply.
            ApiManager.getInstance().getPositionTotalCount(ApiAction.API_JOB_ACTION_GET_POSITION_COUNT, 0, searchData.getType(), null, this);
        } else {
            searchCountLayout.setVisibility(View.VISIBLE);
            workCount.setVisibility(View.GONE);
            showProgressView();
            // Fetches page 1 of the saved search; onResult takes the total count from its first
            // non-top entry.
            ApiManager.getInstance().getJobDataList(ApiAction.API_JOB_ACTION_SEARCH_JOB, searchData, 1, getUserData(), this);

            searchCountLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Preferences are read again at tap time, so the search stored at that moment
                    // is opened, not the one loaded when the view was created.
                    SearchData searchData = getSearchData();
                    DataManager.getInstance(getBaseActivity()).setData(DataManagerKey.QUICKLY_SEARCH_DATA, searchData);

                    gotoNextPage(JobSearchResultFragment.newInstance(searchData, null, 5, null, null));
                }
            });
        }

        return rootView;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onResult(ResultHttpData resultHttpData) {
        super.onResult(resultHttpData);

        // Replies with another code or with no data skip both cases but still reach
        // dismissProgressView.
        if (resultHttpData.getRtnCode() == 200 && resultHttpData.getRtnData() != null) {
            switch (resultHttpData.getTag()) {
                case ApiAction.API_JOB_ACTION_GET_POSITION_COUNT:
                    PositionTotalCount positionTotalCount = (PositionTotalCount) resultHttpData.getRtnData();
                    int count = 0;
                    // Sums the count of every area, so areas with 5, 10 and 20 give 35, which
                    // Utils.startCountAnimation then shows in workCount.
                    for (int x = 0; x < positionTotalCount.getArea().size(); x++) {
                        count += positionTotalCount.getArea().get(x).getCount();
                    }
                    Utils.startCountAnimation(workCount, count);
                    break;
                case ApiAction.API_JOB_ACTION_SEARCH_JOB:
                    ArrayList<JobData> list = new ArrayList<>();
                    if (resultHttpData.getRtnData() != null) {
                        JobListData rtnData = new JobListData();
                        rtnData = (JobListData) resultHttpData.getRtnData();
                        if (rtnData.getList() != null && rtnData.getList().size() > 0) {
                            ArrayList<JobData> convert = ConvertUtils.getINSTANCE().convertJobDataList(rtnData);
                            list.addAll(convert);
                        }
                    }

                    // count is declared under the previous case label but shares the switch block,
                    // so it is assigned here before use.
                    count = 0;
                    // Takes totalCount from the first entry whose isTop() is false, and setting x
                    // to list.size() ends the loop. For [top, top, normal with 1234] the result is
                    // 1234; an empty or all-top list leaves 0.
                    for (int x = 0; x < list.size(); x++) {
                        if (!list.get(x).isTop()) {
                            count = list.get(x).getTotalCount();
                            x = list.size();
                        }
                    }

                    searchCount.setText(Utils.formatTosepara(count));
            }
        }

        // Runs for every reply, so a failed reply also hides the progress view.
        dismissProgressView();
    }

    @Override
    public void onResume() {
        // Logs the event named by this string resource before the base class's onResume runs.
        setMFireBaseEvent(getString(R.string.event_fast_match_tologin));
        super.onResume();
    }

    /**
     * Same parsing as in QuicklySearchFinish: the preference JSON becomes a SearchData, or null if
     * it parses to null.
     */
    private SearchData getSearchData() {
        Gson gson = new Gson();
        String resumeInfoStr = PreferenceHelper.INSTANCE.getQuickJobSearch();
        Type type = new TypeToken<SearchData>() {
        }.getType();

        if (gson.fromJson(resumeInfoStr, type) != null) {
            return gson.fromJson(resumeInfoStr, type);
        }
        return null;
    }
}
