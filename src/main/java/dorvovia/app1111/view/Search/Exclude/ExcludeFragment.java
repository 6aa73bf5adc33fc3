/*
 * Shows and edits the list of hidden companies or hidden industries. Company mode splits two
 * comma-separated strings into lists paired by index: the displayed names and their companion
 * values. Industry mode keeps only option names. When a row's deletion is confirmed, the item is
 * removed from both lists and the change is flagged and published through DataManager. The current
 * SearchData exclusions are rewritten and saved, and the screen closes once the list is empty.
 * Both lists and the mode go into the saved state so a recreated fragment can rebuild them.
 */
package dorvovia.app1111.view.Search.Exclude;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.data.JobData.SearchData;
import com.lorderel.api.data.JobPost.BaseOptionType;

import dorvovia.app1111.InterViewCallback.NoticeMessageDeleteCallback;
import dorvovia.app1111.JobBaseFragment;
import dorvovia.app1111.R;
import dorvovia.app1111.Utils.DataManagerKey;

import java.util.ArrayList;
import java.util.Arrays;

public class ExcludeFragment extends JobBaseFragment implements NoticeMessageDeleteCallback {

    private ExcludeListAdapter adapter;
    private RecyclerView mRecyclerView;
    private ArrayList<String> listData;
    /**
     * Paired with listData by index. It stays null in industry mode and in the no-argument
     * constructor.
     */
    private ArrayList<String> listDataN;

    // true=排除公司 false=排除產業
    private boolean isCompany = true;

    private DataManager dataManager;

    // 排除公司
    public ExcludeFragment(String list, String listN) {
        // For example, "A,B" becomes [A, B]. The empty check matters because splitting "" yields
        // one empty entry, so a null or empty string leaves the list empty.
        listData = new ArrayList<>();
        listDataN = new ArrayList<>();

        if (list != null && !list.isEmpty())
            listData.addAll(Arrays.asList(list.split(",")));

        if (listN != null && !listN.isEmpty())
            listDataN.addAll(Arrays.asList(listN.split(",")));
    }

    // 排除產業
    public ExcludeFragment(ArrayList<BaseOptionType> list) {
        isCompany = false;

        listData = new ArrayList<>();
        // The list must be non-null; each option contributes only its name.
        if (list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                listData.add(list.get(i).getName());
            }
        }
    }

    /**
     * Leaves both lists unset; they are filled only from the saved state in onCreate.
     */
    public ExcludeFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored values replace whatever the constructor set.
        if (savedInstanceState != null) {
            isCompany = savedInstanceState.getBoolean("isCompany", true);
            listData = savedInstanceState.getStringArrayList("listData");
            listDataN = savedInstanceState.getStringArrayList("listDataN");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isCompany", isCompany);
        outState.putStringArrayList("listData", listData);
        outState.putStringArrayList("listDataN", listDataN);
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.exclude_fragment, container, false);
        ImageView backImage = view.findViewById(R.id.nav_back);
        backImage.setOnClickListener(onClickListener);
        TextView title = view.findViewById(R.id.nav_title);

        if (isCompany) {
            title.setText(R.string.already_hide_company);
        } else {
            title.setText(R.string.already_hide_industry);
        }


        mRecyclerView = view.findViewById(R.id.exclude_recycler);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(layoutManager);

        adapter = new ExcludeListAdapter(getBaseActivity(), listData, this);
        mRecyclerView.setAdapter(adapter);

        dataManager = DataManager.getInstance(getBaseActivity());
        // Publishes this same list object, so later removals from listData show through the stored
        // reference.
        dataManager.setData(DataManagerKey.EXCLUDE_LIST, listData);
        return view;
    }

    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.nav_back) {
                gotoBack();
            }
        }
    };

    @Override
    public void AllCheckBox(boolean check) {

    }

    @Override
    public void LoadingMore() {
    }

    @Override
    public void deleteCallback(int position) {
        DataManager.getInstance(getBaseActivity()).setData(DataManagerKey.HAVE_CHANGE_EXCLUDE_DATA, true);
        // Reads the name before removing it, because removal shifts the later items down.
        showBaseSnackBar(getString(R.string.is_success_delete) + listData.get(position) + getString(R.string.hide_this_industry));

        listData.remove(position);
        // Guarded because listDataN is null in industry mode and may be shorter than listData.
        if (listDataN != null && position < listDataN.size()) {
            listDataN.remove(position);
        }
        adapter.setDataList(listData);
        dataManager.setData(DataManagerKey.EXCLUDE_LIST, listData);

        //取得目前查詢資料
        SearchData searchData = getNowSearchData();
        if (isCompany) {
            // Joins the remaining names with commas and no trailing comma. For example, [A, B, C]
            // gives "A,B,C", and an empty list gives "".
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < listData.size(); i++) {
                stringBuilder.append(listData.get(i));
                if (i != listData.size() - 1) {
                    stringBuilder.append(",");
                }
            }
            searchData.setExcludeCompany(stringBuilder.toString());

            if (listDataN != null) {
                StringBuilder stringBuilderN = new StringBuilder();
                for (int i = 0; i < listDataN.size(); i++) {
                    stringBuilderN.append(listDataN.get(i));
                    if (i != listDataN.size() - 1) {
                        stringBuilderN.append(",");
                    }
                }
                searchData.setExcludeCompanyN(stringBuilderN.toString());
            }
        } else {
            // Keeps only the trade options whose name is still in listData, preserving the search
            // data's order. If a name appears twice in listData, the matching option is added
            // twice.
            ArrayList<BaseOptionType> list = searchData.getExcludeTradeResetList();
            ArrayList<BaseOptionType> tempList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < listData.size(); j++) {
                    if (list.get(i).getName().equals(listData.get(j))) {
                        tempList.add(list.get(i));
                    }
                }
            }

            searchData.setExcludeTradeResetList(tempList);
        }
        //儲存目前查詢資料
        saveNowSearchData(searchData);


        // Deleting the last entry leaves nothing to show, so the screen returns.
        if (listData.size() == 0) gotoBack();
    }
}
