/*
 * Shows saved job categories in a three-row horizontal grid and opens a resume-template web page
 * for the one the user picks. The categories come from a JSON string in PreferenceHelper, parsed
 * with Gson, stripped of repeated getNameC() values, translated, and given to
 * QuicklySearchSecondAdapter with this fragment as its click listener. ItemOnClickListener stores
 * the first selected option's name in keyWord and turns the search button on or off; the button's
 * click builds the link from keyWord. The binding and view fields are set in onCreateView and
 * cleared in onDestroyView.
 */
package dorvovia.app1111.view.newResume;

import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.api.data.JobPost.BaseMenuType;
import com.lorderel.api.data.JobPost.BaseOptionType;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dorvovia.app1111.InterViewCallback.QuicklySearchListClickListener;
import dorvovia.app1111.core_lib.R;
import dorvovia.app1111.core_lib.helper.PreferenceHelper;
import dorvovia.app1111.databinding.ResumeExampleLayoutBinding;
import dorvovia.app1111.extension.ListExtensionKt;
import dorvovia.app1111.helper.DeepLinkHelper;
import dorvovia.app1111.view.QuicklySearch.QuicklySearchSecondAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class ResumeExampleFragment extends ResumeBaseFragment implements QuicklySearchListClickListener {
    private ResumeExampleLayoutBinding binding;
    private RecyclerView recyclerView;
    private TextView btSearch;
    /**
     * An empty keyWord means nothing is selected, and the search click then does nothing.
     */
    private String keyWord = "";
    private QuicklySearchSecondAdapter adapter;
    /**
     * In a horizontal three-span grid items fill columns top to bottom, so items 0 to 2 form the
     * first column and the last count % 3 items (three when it is 0) form the last one; this adds
     * 84 px on the left of the first column and 64 px on the right of the last.
     */
    private RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            int position = adapter.getItemCount() % 3;

            // Example with 8 items: 8 % 3 = 2, so items 7 and 6 are padded but 5 is not; with 7
            // items only item 6 is; with 9, items 8, 7 and 6 are.
            if (parent.getChildAdapterPosition(view) == (adapter.getItemCount() - 1) ||
                    (position != 1 && parent.getChildAdapterPosition(view) == (adapter.getItemCount() - 2)) ||
                    (position == 0 && parent.getChildAdapterPosition(view) == (adapter.getItemCount() - 3))) {
                outRect.set(0, 0, 64, 0);
            }
            // set replaces the whole rect, so with three items or fewer, where one column is both
            // first and last, the right padding is cleared and only the left remains.
            if (parent.getChildAdapterPosition(view) == 0 ||
                    parent.getChildAdapterPosition(view) == 1 ||
                    parent.getChildAdapterPosition(view) == 2) {
                outRect.set(84, 0, 0, 0);
            }
        }
    };

    private ArrayList<BaseOptionType> getDutyListType1() {
        ArrayList<BaseOptionType> list = new ArrayList<>();
        // An empty stored string leaves an empty list, so setupRecycleViewData shows nothing.
        if (!PreferenceHelper.INSTANCE.getWorkTypeList(1).isEmpty()) {
            String dutyType1 = PreferenceHelper.INSTANCE.getWorkTypeList(1);
            Type listType = new TypeToken<ArrayList<BaseOptionType>>() {
            }.getType();
            list = new Gson().fromJson(dutyType1, listType);
        }
        list = removeSameValue(list);
        return list;
    }

    private void initView() {
        binding.pageTitle.setText(getTranslatedText(R.string.resume_resumeTemplate));
        binding.pleaseSelect.setText(getTranslatedText(R.string.g_pleaseSelect));
        binding.applyJobCategory.setText(getTranslatedText(R.string.resume_applyJobCategory));
        binding.searchButton.setText(getTranslatedText(R.string.resume_resumeTemplateQuery));
    }

    /**
     * Removes items in place, keeping the first item for each getNameC() value, e.g. names [A, B,
     * A] leave [A, B]; a HashSet accepts null, so items with a null name are de-duplicated too.
     */
    private ArrayList<BaseOptionType> removeSameValue(ArrayList<BaseOptionType> items) {
        Set<String> nameCSet = new HashSet<>();

        Iterator<BaseOptionType> iterator = items.iterator();

        while (iterator.hasNext()) {
            BaseOptionType item = iterator.next();
            String NameC = item.getNameC();

            if (nameCSet.contains(NameC)) {

                iterator.remove();
            } else {

                nameCSet.add(NameC);
            }
        }
        return items;
    }

    private void setupRecycleViewData() {
        ArrayList<BaseOptionType> items;
        LinearLayoutManager layoutManager;
        items = getDutyListType1();
        items = ListExtensionKt.optionTranslate(items);
        // With no items, the recycler keeps the linear layout manager from onCreateView and its
        // visibility is not changed here.
        if (items.size() != 0) {
            layoutManager = new GridLayoutManager(getContext(), 3);
            // Horizontal, so the grid's three spans become rows.
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            adapter = new QuicklySearchSecondAdapter(getBaseActivity(), items, null, 1, this);
            adapter.setResumeLayout(true);
            recyclerView.setAdapter(adapter);
            // Removing before adding keeps exactly one decoration if this runs again on the same
            // recycler.
            recyclerView.removeItemDecoration(itemDecoration);
            recyclerView.addItemDecoration(itemDecoration);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so binding is already set.
        initView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = ResumeExampleLayoutBinding.inflate(inflater, container, false);
        recyclerView = binding.recyclerView;
        // Placeholder manager, replaced by the grid in setupRecycleViewData when there are items.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.backPressIcon.setOnClickListener(v -> {
            gotoBack();
        });
        btSearch = binding.searchButton;
        btSearch.setOnClickListener(v -> {
            if (keyWord != null && !keyWord.isEmpty()) {
                // keyWord is percent-encoded before it is appended, and any '/' was already swapped
                // for a full-width '／' to keep it out of the path.
                DeepLinkHelper.getINSTANCE().openWebLink(this, "https://resume-templates.example/resume/Template?Position=" + Uri.encode(keyWord), null, false);

            }
        });
        // After setOnClickListener, which makes the view clickable, so the button starts off until
        // a category is selected.
        btSearch.setClickable(false);
        // Runs after btSearch is assigned, since the adapter's click callbacks update btSearch.
        setupRecycleViewData();
        return binding.getRoot();
    }

    @Override
    public void ItemMenuOnClickListener(ArrayList<BaseMenuType> mBaseMenuType) {

    }

    @Override
    public void ItemOnClickListener(ArrayList<BaseOptionType> mBaseOption) {
        // Only the first selected option is used, and an empty selection switches the button back
        // off.
        if (mBaseOption.size() > 0) {
            btSearch.setTextColor(ContextCompat.getColor(getBaseActivity(), dorvovia.app1111.R.color.white));
            btSearch.setBackground(ContextCompat.getDrawable(getBaseActivity(), dorvovia.app1111.R.drawable.btn_gradient));
            btSearch.setClickable(true);
            // Example: "A/B" is stored as "A／B".
            keyWord = mBaseOption.get(0).getName().replace("/", "／");
        } else {
            btSearch.setClickable(false);
            btSearch.setBackground(ContextCompat.getDrawable(getBaseActivity(), dorvovia.app1111.R.drawable.button_circle_gray));
            btSearch.setTextColor(ContextCompat.getColor(getBaseActivity(), dorvovia.app1111.R.color.text_defult_color));
            keyWord = "";
        }
    }

    @Override
    public void ItemAreaOnClickListener(ArrayList<BaseOptionType> mBaseOption) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding and view fields so the old view tree is not kept alive after the view is destroyed.
        binding = null;
        recyclerView = null;
        btSearch = null;
    }
}
