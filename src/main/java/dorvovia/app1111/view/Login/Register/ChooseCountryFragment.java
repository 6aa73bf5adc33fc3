/*
 * Shows a list of nations for registration, taken from a JSON cache in PreferenceHelper or, when
 * that cache is empty, fetched through ApiManager; onResult caches the fetched list before showing
 * it. RegisterNationAdapter reports taps back through listItemOnclickListener. A list whose first
 * item has a non-zero getNo() opens a bottom sheet of options. A zero-numbered item is returned at
 * once. The chosen first item goes to the callback stored by newInstance, and the fragment then
 * navigates back. sethasTaiwan and setTitleName only take effect if called before the view is
 * created, because initView and the list binding read them then.
 */
package dorvovia.app1111.view.Login.Register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.view.CustomBottomSheet.CustomBottomSheet;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.JobPost.BaseOptionType;
import com.lorderel.function.connect.ResultHttpData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dorvovia.app1111.InterViewCallback.BottomSheetCountListener;
import dorvovia.app1111.InterViewCallback.ListItemOnclickListener;
import dorvovia.app1111.InterViewCallback.OnChooseNationCallBack;
import dorvovia.app1111.JobBaseFragment;
import dorvovia.app1111.core_lib.helper.PreferenceHelper;
import dorvovia.app1111.databinding.ChooseCountryFragmentBinding;
import dorvovia.app1111.extension.ListExtensionKt;
import dorvovia.app1111.view.Search.SearchAdapter.BottomSheetOptionAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;

public class ChooseCountryFragment extends JobBaseFragment implements ListItemOnclickListener {
    private ChooseCountryFragmentBinding binding;
    private RecyclerView mJobNationRecycler;
    private ArrayList<BaseOptionType> optionTypes = new ArrayList<>();
    private DataManager dataManager;
    private CustomBottomSheet customBottomSheet;
    private String titleText;
    /**
     * Static, so every instance reports to whichever callback the latest newInstance call stored;
     * ItemOptionOnClickListener reads it.
     */
    private static OnChooseNationCallBack mCallBack;

    /**
     * Defaults to true, so the adapter prepends its default row unless sethasTaiwan(false) runs
     * before the list is bound.
     */
    private boolean hasTaiwan = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataManager = DataManager.getInstance(getBaseActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The binding lives from here until onDestroyView clears it; initView reads its views, so
        // it must run after this.
        binding = ChooseCountryFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /**
     * 按鈕區 BottomSheetListener
     */
    private BottomSheetCountListener countListener = (bottomCheckBox, bottomNumber, bottomTotalNumber) -> {
        // The check button is marked selected once at least one option is counted. When the
        // adapter reports bottomCheckBox with a count above zero, the click is fired in code.
        // callOnClick runs the listener even though listItemOnclickListener hides the button, and
        // this is how the sheet's choice is returned.
        customBottomSheet.getCheckButton().setSelected(customBottomSheet != null && bottomNumber >= 1);
        if (bottomCheckBox && bottomNumber > 0) {
            customBottomSheet.getCheckButton().callOnClick();
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed view hierarchy while the fragment instance
        // may live on.
        binding = null;
    }


    @Override
    public void onResult(ResultHttpData _ResultData) {
        super.onResult(_ResultData);
        // Only a 200 code with data under the nation-list tag is handled here; any other result is
        // left to the base class.
        if (_ResultData.getRtnCode() == 200 && _ResultData.getRtnData() != null) {
            if (_ResultData.getTag() == ApiAction.API_JOB_ACTION_GET_NATION_LIST) {
                // The API layer returns an array for this tag. It is copied into a list and stored
                // as JSON, so a later checkNationList reads the cache instead of requesting again.
                BaseOptionType[] data = (BaseOptionType[]) _ResultData.getRtnData();
                ArrayList<BaseOptionType> nationArrayList = new ArrayList<BaseOptionType>(Arrays.asList(data));
                String nationListJson = new Gson().toJson(nationArrayList);
                PreferenceHelper.INSTANCE.setNationList(nationListJson);
                setNationArrayData(nationArrayList);
            }
        }
    }

    /**
     * 初始化
     */
    private void initView() {
        mJobNationRecycler = binding.choseJobList;
        TextView titleName = binding.titleName;
        View backIcon = binding.backPressIcon;

        // The layout's own title stays unless setTitleName supplied non-empty text before the view
        // was created.
        if(titleText != null && !titleText.isEmpty()) {
            titleName.setText(titleText);
        }
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                gotoBack();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseActivity());
        mJobNationRecycler.setLayoutManager(layoutManager);
        // Called after the layout manager is set, because the cache path sets the adapter
        // synchronously inside this call.
        checkNationList();
    }

    public static ChooseCountryFragment newInstance(OnChooseNationCallBack _CallBack) {
        // No arguments bundle is used; the callback is kept only in the static field.
        mCallBack = _CallBack;
        return new ChooseCountryFragment();
    }

    private void setNationArrayData( ArrayList<BaseOptionType> _NationArrayList) {
        // Hides the progress view that checkNationList showed, on both the cache and API paths,
        // even when the list is null.
        dismissProgressView();
        if(_NationArrayList == null) {
            return;
        }

        // The list passes through optionTranslate before the adapter groups it. hasTaiwan decides
        // the extra first row, and this fragment receives the adapter's taps.
        RegisterNationAdapter aRegisterNationAdapter = new RegisterNationAdapter(getBaseActivity(), ListExtensionKt.optionTranslate(_NationArrayList), hasTaiwan, this);
        mJobNationRecycler.setAdapter(aRegisterNationAdapter);
    }

    public void sethasTaiwan(boolean _hasTaiwan) {
        hasTaiwan = _hasTaiwan;
    }

    public void setTitleName( String _titleText) {
        titleText = _titleText;
    }

    /**
     * 把選到的第一個國家回傳
     */
    public void ItemOptionOnClickListener(ArrayList<BaseOptionType> itemOptionType) {
        // Only element 0 is sent; an empty list makes get(0) throw IndexOutOfBoundsException.
        mCallBack.countryChooseCallBack(itemOptionType.get(0));
    }

    private void checkNationList() {
        showProgressView();

        // A non-empty cached string is parsed with a TypeToken so Gson can rebuild the generic
        // ArrayList despite type erasure.
        if(!PreferenceHelper.INSTANCE.getNationList().isEmpty()) {
            String nationList = PreferenceHelper.INSTANCE.getNationList();
            Type nation = new TypeToken<ArrayList<BaseOptionType>>() {}.getType();
            ArrayList<BaseOptionType> nationArrayList = new Gson().fromJson(nationList,nation);
            setNationArrayData(nationArrayList);
        } else {
            // The response comes back asynchronously in onResult, which caches it and binds the
            // list.
            ApiManager.getInstance().getNationList(ApiAction.API_JOB_ACTION_GET_NATION_LIST, this);
        }
    }

    @Override
    public void listItemOnclickListener(ArrayList<BaseOptionType> _JobTypeArray) {
        // A new sheet is built for every tap and replaces the field, so countListener always
        // drives the latest sheet.
        customBottomSheet = new CustomBottomSheet(getBaseActivity(), 1);
        BottomSheetOptionAdapter bottomSheetTwoAdapter = new BottomSheetOptionAdapter(getBaseActivity(), _JobTypeArray, optionTypes, 1 , countListener);
        // getNo() of 0 marks the adapter's default row, which is built with newBaseOptionType(0,
        // ...). For example, tapping that row sends one item numbered 0, and it is returned with
        // no sheet. An empty list, which the adapter sends when no detail entry matches, throws at
        // get(0).
        if (_JobTypeArray.get(0).getNo() != 0) {
            // With the right text and the check button hidden, the choice comes back only through
            // countListener firing the button's click.
            customBottomSheet.getRightTextView().setVisibility(View.GONE);
            customBottomSheet.getRecyclerView().setAdapter(bottomSheetTwoAdapter);
            customBottomSheet.setBottomSheetTitle(_JobTypeArray.get(0).getNameB());
            customBottomSheet.getCheckButton().setVisibility(View.GONE);
            customBottomSheet.getCheckButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Whatever getDes returns is forwarded, and its first element becomes the
                    // chosen nation.
                    ItemOptionOnClickListener(bottomSheetTwoAdapter.getDes());
                    customBottomSheet.dismiss();
                    // The sheet is dismissed before navigating back, so it does not outlive this
                    // fragment.
                    gotoBack();
                }
            });
            customBottomSheet.show();
        } else {
            ItemOptionOnClickListener(_JobTypeArray);
            gotoBack();
        }
    }
}
