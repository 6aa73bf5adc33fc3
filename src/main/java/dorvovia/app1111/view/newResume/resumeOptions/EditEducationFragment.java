/*
 * Edits one education entry of a resume and saves the whole education list back to the server.
 * onCreate takes the resume id, the full EducationData and an index from the arguments, then
 * copies the entry at that index into mEducationInfo, or creates a new entry when the index is
 * outside the list. Pickers write their choices straight into mEducationInfo: bottom sheets for
 * level and dates, search screens for school and department, and a country chooser. The typed text
 * fields are read back only by getEducationInfo at save time. initView must run before initData,
 * because initData uses the widgets and option lists that initView sets up. Department data is
 * kept as three comma-separated strings (codes, names, free-text names), where position 0 is the
 * main department and position 1 is the second one.
 */
package dorvovia.app1111.view.newResume.resumeOptions;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.view.CustomBottomSheet.CustomBottomSheet;
import com.lorderel.CustomLib.view.MultiPicker.DateData;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.JobData.BasicInfoData;
import com.lorderel.api.data.JobData.EducationData;
import com.lorderel.api.data.JobData.JobConditionsData;
import com.lorderel.api.data.JobData.ResumeStatusResult;
import com.lorderel.api.data.JobData.UserData;
import com.lorderel.api.data.JobPost.BaseMenuType;
import com.lorderel.api.data.JobPost.BaseOptionType;
import com.lorderel.api.data.JobPost.BaseOptionTypeKt;
import com.lorderel.api.data.JobPost.EducationInfo;
import com.lorderel.newapi.element.masaLog.CatchLogEvent;

import dorvovia.app1111.ChangeType;
import dorvovia.app1111.DataEnum.EdgeToEdgeType;
import dorvovia.app1111.DataEnum.EducationDistrictCode;
import dorvovia.app1111.InterViewCallback.OnChooseNationCallBack;
import dorvovia.app1111.InterViewCallback.ResumeNeedWriteListener;
import dorvovia.app1111.InterViewCallback.SearchCallback;
import dorvovia.app1111.InterViewCallback.TextWatcherCallBack;
import dorvovia.app1111.R;
import dorvovia.app1111.Utils.DataManagerKey;
import dorvovia.app1111.Utils.Utils;
import dorvovia.app1111.core_lib.extension.ViewExtensionKt;
import dorvovia.app1111.core_lib.helper.PreferenceHelper;
import dorvovia.app1111.databinding.ViewResumeEditEduactionBinding;
import dorvovia.app1111.extension.ListExtensionKt;
import dorvovia.app1111.manager.FirebaseAnalyticsManager;
import dorvovia.app1111.view.CustomView.CustomDatePicker;
import dorvovia.app1111.view.CustomView.CustomEditText;
import dorvovia.app1111.view.CustomView.CustomResumeEditText;
import dorvovia.app1111.view.CustomView.StudyTimeView;
import dorvovia.app1111.view.JobDetail.DetailAdapter.BottomSheetCheckBoxAdapter;
import dorvovia.app1111.view.Login.Register.ChooseCountryFragment;
import dorvovia.app1111.view.newResume.ResumeBaseFragment;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

public class EditEducationFragment extends ResumeBaseFragment implements SearchCallback, OnChooseNationCallBack {

    /**
     * Storage format of the education start and end dates. Every stored date is parsed with this
     * pattern, while the labels on screen use displayDateFormat, which initView builds from a
     * translated pattern.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());

    /**
     * Argument keys. newInstance writes them and onCreate reads them back, so both must use the
     * same three names.
     */
    private static final String RESUME_GUID = "RESUME_GUID";
    private static final String EDUCATION_DATA = "education_data";
    private static final String EDUCATION_INFO_INDEX = "education_info_index";
    /**
     * Options for the education field, loaded and translated in initView. The level sheet
     * preselects from them with getDeslist.
     */
    private ArrayList<BaseMenuType> mEducationTypes;
    /**
     * Options for the educationUp field, shown on the second page of the level sheet. Their first
     * entry is the default when the entry has no educationUp name yet.
     */
    private ArrayList<BaseMenuType> mEducationLevelTypes;

    /**
     * Options for the school system radio group. Unlike the other lists it is not passed through
     * menuTranslate. The radio listener reads it by position 0, 1 and 2.
     */
    private ArrayList<BaseMenuType> mEducationSystemTypes;
    /**
     * District options. clearData takes the entry numbered 0 as the default, and
     * countryChooseCallBack uses the labels of entries 0 and 1.
     */
    private ArrayList<BaseMenuType> mEducationDistristTypes;
    /**
     * Department options. Codes taken from the comma-separated major string are looked up here by
     * getNo() to turn them back into options.
     */
    private ArrayList<BaseOptionType> mEducationDepartmentTypes;
    /**
     * The entry being edited. Most handlers read and write it without a null check, so it must be
     * set before initView runs; onCreate sets it only when the arguments carry a non-null detail
     * list.
     */
    private EducationInfo mEducationInfo;
    private EducationInfo mOriginalEducation;
    /**
     * Parsed start and end dates. setCalendarDate fills them from the stored strings to build the
     * display labels, and addEndDatePicker reads the start date for the end-date page header.
     */
    private Calendar mCurStartCalendar,mCurEndCalendar;
    /**
     * Search type code chosen from the education value when the school field is clicked. The same
     * code comes back as the type in searchPosition, where only 1003, 1004 and 1005 store a
     * school.
     */
    private int isSelectOption;
    private String resumeGuid;

    private TextView saveButton;
    private BaseMenuType mCurrentType;
    /**
     * Two-page date sheet built in setDateBottomSheet. addEndDatePicker adds the end-date page to
     * this same sheet, so the sheet stays null until the study time view has been clicked once.
     */
    private CustomBottomSheet datesBottomSheet;
    private TextView countryText;

    /**
     * Values compared with the type field, which holds educationUp. They select the date ranges in
     * setDatePicker and the end-date title in addEndDatePicker.
     */
    private final int GRADUATION = 2;
    private final int INDUSTRY = 1;
    private final int LEARNING = 0;
    private SimpleDateFormat displayDateFormat;

    private RelativeLayout layoutSecondmajor;
    private LinearLayout layoutDepartment;

    /** 升學、業界、就學中 **/
    private int type = 2;
    private RelativeLayout itemMajor, itemMinor;

    private TextView inputDepartmentMajor, inputDepartmentSecond;

    private ImageView deleteMinor;

    private RelativeLayout countryLayout;

    /**
     * Set the first time each department name field takes focus. Once set, leaving that field with
     * at most one character gives it the error background.
     */
    private boolean nameMainmJorChanged = false, nameMinorJorChanged = false;

    private CustomResumeEditText nameMainmJor, nameMinor;

    private UserData userData;
    /**
     * Starts empty. initData replaces it with the object stored under RESUME_RSTEP_3 when one
     * exists. The application radio buttons write mnd into it, and setAlternativesLayout reads mnd
     * back to check a button.
     */
    private JobConditionsData jobConditionsData = new JobConditionsData();

    /**
     * newInstance supplies this value. On save, a value of 0 or more replaces the entry at that
     * index; otherwise the entry is appended and this is set to the new last index.
     */
    private int pos = -1; //代表沒有資料
    private RadioGroup optionSystem;

    /**
     * The full education list from the arguments. The edited entry is spliced into it, and the
     * whole list is sent to the API.
     */
    private EducationData educationData;
    private ResumeNeedWriteListener resumeNeedWriteListener;

    private LinearLayout alternativesLayout;

    private RadioButton radioButtonOn;
    private RadioButton radioButtonOff;

    private ViewResumeEditEduactionBinding binding;

    private CustomResumeEditText titleEducationInfo;
    private CustomResumeEditText educationLevelEditText, schoolNameEditText;
    private RelativeLayout newEducation;
    private StudyTimeView studyTimeView;

    public EditEducationFragment(){

    }

    /**
     * Puts the resume id, the whole education list and the entry index into the arguments. Pass an
     * index outside the list, such as -1, to create a new entry.
     */
    public static EditEducationFragment newInstance(String resumeGuid, EducationData educationData, int pos){
        EditEducationFragment editEducationActivity = new EditEducationFragment();
        Bundle bundle = new Bundle();
        bundle.putString(RESUME_GUID, resumeGuid);
        bundle.putSerializable(EDUCATION_DATA, educationData);
        bundle.putInt(EDUCATION_INFO_INDEX, pos);
        editEducationActivity.setArguments(bundle);
        return editEducationActivity;
    }

    /**
     * Called on a successful save with the response and the updated list. If it is not set, a
     * successful save just goes back.
     */
    public void setResumeNeedWriteListener(ResumeNeedWriteListener resumeNeedWriteListener){
        this.resumeNeedWriteListener = resumeNeedWriteListener;
    }

    /**
     * Reads the arguments. An index outside the detail list makes get throw
     * IndexOutOfBoundsException, which is caught to start a blank entry. For example, with two
     * entries and pos 2 (or -1), a new EducationInfo with educationUp 2 is created. That value
     * equals GRADUATION, so its date rules apply until a level is picked.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getArguments() != null){
            resumeGuid = getArguments().getString(RESUME_GUID, "");
            educationData = (EducationData) getArguments().getSerializable(EDUCATION_DATA);
            pos = getArguments().getInt(EDUCATION_INFO_INDEX);

            if (educationData.getDetailEducation() != null){
                try {
                    mEducationInfo = educationData.getDetailEducation().get(pos);
                }catch (IndexOutOfBoundsException e){
                    e.printStackTrace();
                    mEducationInfo = new EducationInfo();
                    mEducationInfo.setEducationUp(2);
                }
            }
        }

        // Kept for the save request, which sends it along with the resume id.
        userData = getUserData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The binding is nulled in onDestroyView, so anything that uses binding must run between
        // these two callbacks.
        binding = ViewResumeEditEduactionBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Pads the title bar by the top inset and adds the same amount to its height, so its content
     * keeps a full action bar height below the status bar. For example, a top inset of 24 gives a
     * height of the action bar size plus 24. The bottom bar drops its bottom padding while the
     * keyboard is shown (ime.bottom > 0), so the navigation bar inset is not added on top of the
     * keyboard.
     */
    @Override
    protected void onSystemBarsChanged(@NotNull Insets systemBars, @NotNull Insets ime) {
        binding.resumeTitleBar.setPadding(systemBars.left, systemBars.top, systemBars.right, 0);
        binding.resumeTitleBar.getLayoutParams().height = ViewExtensionKt.getActionBarSize(requireContext()) + systemBars.top;
        binding.bottomLayout.getRoot().setPadding(systemBars.left, 0, systemBars.right, ime.bottom > 0 ? 0 : systemBars.bottom);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initView has to come first. initData fills the widgets and reads the option lists that
        // initView creates.
        initView();
        initData();
    }

    /**
     * Sets the translated labels, loads the option lists, copies educationUp into type, and wires
     * a listener on every input. Apart from the education note text and count, it does not fill
     * the fields from the entry; initData does that.
     */
    @SuppressLint("SetTextI18n")
    private void initView() {
        binding.title.setText(getTranslatedText(core_lib.R.string.resume_educationInfo));
        binding.requiredItemHeader.setText(getTranslatedText(core_lib.R.string.resume_requiredItems));
        binding.titleMajor.setText(getTranslatedText(core_lib.R.string.resume_major));
        binding.addMinorButtonText.setText(getTranslatedText(core_lib.R.string.resume_addDepartment));
        binding.titleMajorCategory.setText(getTranslatedText(core_lib.R.string.g_departmentType));
        binding.titleMajorCategoryOptional.setText(getTranslatedText(core_lib.R.string.resume_optional));
        binding.titleMinor.setText(getTranslatedText(core_lib.R.string.resume_doubleMajorMinor));
        binding.titleMinorCategory.setText(getTranslatedText(core_lib.R.string.g_departmentType));
        binding.titleMinorCategoryOptional.setText(getTranslatedText(core_lib.R.string.resume_optional));
        binding.optionItemHeader.setText(getTranslatedText(core_lib.R.string.resume_optionalItems));
        binding.studyTimeView.setTitle(getTranslatedText(core_lib.R.string.resume_studyTime));
        binding.countryTitle.setText(getTranslatedText(core_lib.R.string.resume_studyArea));
        binding.bottomLayout.saveButton.setText(getTranslatedText(core_lib.R.string.resume_save));
        binding.schoolDaytime.setText(getTranslatedText(core_lib.R.string.resume_dayDivision));
        binding.schoolNighttime.setText(getTranslatedText(core_lib.R.string.resume_nightDivision));
        binding.schoolInservice.setText(getTranslatedText(core_lib.R.string.resume_inServiceProgram));
        binding.studyTimeView.setStudyStartTimeHint(getTranslatedText(core_lib.R.string.resume_selectSeptember));
        binding.studyTimeView.setStudyEndTimeHint(getTranslatedText(core_lib.R.string.resume_selectJune));
        binding.inputDepartmentMajor.setHint(getTranslatedText(core_lib.R.string.resume_pleaseFill));
        binding.inputMinor.setHint(getTranslatedText(core_lib.R.string.resume_pleaseFill));
        binding.titleBack.setOnClickListener(view -> gotoBack());
        displayDateFormat = new SimpleDateFormat(getTranslatedText(core_lib.R.string.resume_yyyyMonth), Locale.getDefault());
        mEducationTypes = ListExtensionKt.menuTranslate(ChangeType.getInstance().getResumeMenuTypeList(13));
        mEducationLevelTypes = ListExtensionKt.menuTranslate(ChangeType.getInstance().getResumeMenuTypeList(14));
        mEducationSystemTypes = ChangeType.getInstance().getResumeMenuTypeList(15);
        mEducationDistristTypes = ListExtensionKt.menuTranslate(ChangeType.getInstance().getResumeMenuTypeList(16));
        mEducationDepartmentTypes = ListExtensionKt.optionTranslate(ChangeType.getInstance().getMajorList());
        // type drives the date picker ranges and is updated only when a new educationUp is
        // confirmed in addEducationLevelView.
        type = mEducationInfo.getEducationUp();

        saveButton = binding.bottomLayout.saveButton;
        // Saving happens only when checkInput reports every visible required field as valid.
        // checkInput marks the invalid fields itself.
        saveButton.setOnClickListener(v -> {
            if (checkInput()){
                callApiSendEducationData();
            }
        });
        educationLevelEditText = binding.educationLevelEdittext;
        educationLevelEditText.setEditTitle(getTranslatedText(core_lib.R.string.g_educationLevel));
        educationLevelEditText.setEditHint(getTranslatedText(core_lib.R.string.g_pleaseSelect));
        // Two-page level picker. The first page picks education, preselected from the current code
        // with getDeslist. Its confirm stores the first checked option and then adds the
        // educationUp page. When a level is already set (des not empty), the check button is
        // clicked at once, so the sheet opens straight on the second page.
        educationLevelEditText.setOnClickListener(v -> {
            ArrayList<BaseMenuType> des = getDeslist(mEducationInfo.getEducation(), mEducationTypes);
            setCustomBottomViewSheet(getTranslatedText(core_lib.R.string.g_educationLevel), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // bottomSheetCheckBoxAdapter belongs to the base class. If nothing is checked,
                    // the education fields keep their old values, but the second page is still
                    // added.
                    if (bottomSheetCheckBoxAdapter.getDes() != null && bottomSheetCheckBoxAdapter.getDes().size() > 0){
                        mCurrentType = bottomSheetCheckBoxAdapter.getDes().get(0);
                        mEducationInfo.setEducation(mCurrentType.getNo());
                        mEducationInfo.setEducationN(mCurrentType.getDes());
                    }
                    addEducationLevelView();
                }
            }, mEducationTypes,des, true);
            CustomBottomSheet customBottomSheet = getCustomBottomSheet();
            customBottomSheet.show();
            if (des.size() > 0){
                customBottomSheet.getCheckButton().callOnClick();
            }
        });

        schoolNameEditText = binding.schoolNameEdittext;
        schoolNameEditText.setEditTitle(getTranslatedText(core_lib.R.string.g_schoolName));
        schoolNameEditText.setEditHint(getTranslatedText(core_lib.R.string.g_pleaseSelect));
        // Stores the current education code under RESUME_SCHOOL_EDUCATION and picks the search
        // type from it: 0, 2, 3 and 9 give 1005; 4, 5 and 6 give 1003; 1 gives 1004. Any other
        // code leaves isSelectOption at 0, which no case in searchPosition handles.
        schoolNameEditText.setOnClickListener(v -> {
            ArrayList<BaseOptionType> names = new ArrayList<>();

            isSelectOption = 0;

            DataManager.getInstance(getBaseActivity()).setData(DataManagerKey.RESUME_SCHOOL_EDUCATION, mEducationInfo.getEducation());
            switch (mEducationInfo.getEducation()){
                case 0:
                case 2:
                case 3:
                    isSelectOption = 1005;
                    break;
                case 4:
                case 5:
                case 6:
                    isSelectOption = 1003;
                    break;
                case 9:
                    isSelectOption = 1005;
                    break;
                case 1:
                    isSelectOption = 1004;
                    break;
            }
            // This fragment is passed as the SearchCallback. The picked school comes back through
            // searchPosition with the same type code.
            searchTypeAndTrade(PreferenceHelper.INSTANCE.getSchoolList(), names, this, isSelectOption, 1, false);
        });

        titleEducationInfo = binding.titleEducationInfo;
        titleEducationInfo.setEditTitle(getTranslatedText(core_lib.R.string.resume_educationDirections));
        // The counter label is seeded here with the note length and then updated on each keystroke
        // by the watcher below.
        titleEducationInfo.setMaxCount(200);
        TextView educationContextCount = binding.educationInfoContextCount;
        if (mEducationInfo.getEducationNote() != null && mEducationInfo.getEducationNote().length() > 0){
            titleEducationInfo.getEditText().setText(mEducationInfo.getEducationNote());
            educationContextCount.setText(mEducationInfo.getEducationNote().length() + "");
        }else {
            titleEducationInfo.setEditHint(getTranslatedText(core_lib.R.string.resume_filleEduTips));
        }

        titleEducationInfo.setOnFocusChangeListener(focusChangeListener);
        titleEducationInfo.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

                educationContextCount.setText(s.length() + "");

                // The hint is cleared whenever there is text and restored when the field is
                // emptied.
                if (s.length() <= 0){
                    titleEducationInfo.setEditHint(getTranslatedText(core_lib.R.string.resume_filleEduTips));
                }else {
                    titleEducationInfo.setEditHint("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        newEducation = binding.resumeNeweducation;
        newEducation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only reveals the second-department block. The major strings change only when a
                // second department is picked or its name is typed and then saved.
                setMinorLayoutVisible(true);
            }
        });
        layoutSecondmajor = binding.layoutMinor;
        deleteMinor = binding.deleteMinor;
        // The delete button and the country row share myOnclickListener, which tells them apart by
        // view id.
        deleteMinor.setOnClickListener(myOnclickListener);

        layoutDepartment = binding.layoutDepartment;
        inputDepartmentMajor = binding.inputDepartmentMajor;
        inputDepartmentSecond = binding.inputMinor;

        nameMainmJor = binding.nameMainmajor;
        nameMainmJor.setEditTitle(getTranslatedText(core_lib.R.string.g_departmentName));
        // Main department name is capped at 25 characters; the second name below is capped at 40.
        nameMainmJor.setMaxCount(25);
        nameMainmJor.setEditHint(getTranslatedText(core_lib.R.string.resume_pleaseFill));
        nameMainmJor.setOnFocusChangeListener(focusChangeListener);
        nameMainmJor.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        nameMinor = binding.nameMinor;
        nameMinor.setEditTitle(getTranslatedText(core_lib.R.string.g_departmentName));
        nameMinor.setMaxCount(40);
        nameMinor.setEditHint(getTranslatedText(core_lib.R.string.resume_pleaseFill));
        nameMinor.setOnFocusChangeListener(focusChangeListener);
        nameMinor.setOnTextChangeListener(new TextWatcherCallBack() {
            @Override
            public void onTextChanged(CustomEditText v, CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CustomResumeEditText v, CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(View v, Editable s) {

            }

            @Override
            public void beforeTextChanged(View v, CharSequence s, int start, int before, int count) {

            }
        });

        optionSystem = binding.optionSystem;

        countryLayout = binding.countryLayout;
        countryLayout.setOnClickListener(myOnclickListener);

        countryText = binding.countryText;
        // With a stored district name, a domestic code shows the domestic menu label. Any other
        // code shows the abroad label, a slash and the translated stored name. With no stored
        // name, the entry is reset to district 0 and the picker_taiwanOnly label.
        if (mEducationInfo.getEducationDistrictN() != null){
            if (mEducationInfo.getEducationDistrict() == EducationDistrictCode.DOMESTIC.getCode()){
                mEducationDistristTypes.stream().filter(type -> type.getNo() == EducationDistrictCode.DOMESTIC.getCode()).findFirst()
                    .ifPresent(type -> countryText.setText(type.getDes()));
            }else{
                countryText.setText(getTranslatedText(core_lib.R.string.resume_abroad)+"/"+getTranslatedText(mEducationInfo.getEducationDistrictN()));
            }
        }else{
            mEducationInfo.setEducationDistrict(0);
            mEducationInfo.setEducationDistrictN(getTranslatedText(core_lib.R.string.picker_taiwanOnly));
            countryText.setText(mEducationInfo.getEducationDistrictN());
        }

        // Maps each button to a fixed position in mEducationSystemTypes (daytime 0, night 1,
        // in-service 2). initData checks the buttons by system code, and each setChecked there
        // fires this listener, which rewrites the system fields from the list.
        optionSystem.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if(i == R.id.school_daytime){
                    mEducationInfo.setEducationSystem(mEducationSystemTypes.get(0).getNo());
                    mEducationInfo.setEducationSystemN(mEducationSystemTypes.get(0).getDes());
                }else if(i == R.id.school_nighttime){
                    mEducationInfo.setEducationSystem(mEducationSystemTypes.get(1).getNo());
                    mEducationInfo.setEducationSystemN(mEducationSystemTypes.get(1).getDes());
                }else if(i == R.id.school_inservice){
                    mEducationInfo.setEducationSystem(mEducationSystemTypes.get(2).getNo());
                    mEducationInfo.setEducationSystemN(mEducationSystemTypes.get(2).getDes());
                }
            }
        });

        itemMajor = binding.itemMajor;
        // Preselects the current main department: the first code in the major string is looked up
        // in the department options, and code 0 or an empty string means none. Slot 0 is stored
        // under RESUME_MAJOR so searchPosition knows which position to replace when the search
        // type 11 result arrives.
        itemMajor.setOnClickListener(v -> {
            ArrayList<BaseOptionType> major = new ArrayList<>();
            if (mEducationInfo.getMajor() == null || mEducationInfo.getMajor().isEmpty()){
                //沒有資料

            }else{
                String ma = mEducationInfo.getMajor();
                String[] m = ma.split(",");
                if (Integer.valueOf(m[0]) == 0){
                    //不選
                }else {
                    for (int i = 0; i < mEducationDepartmentTypes.size(); i++){
                        BaseOptionType baseOptionType = mEducationDepartmentTypes.get(i);
                        if (baseOptionType.getNo() == Integer.valueOf(m[0])){
                            major.add(baseOptionType);
                        }
                    }
                }
            }
            DataManager.getInstance(getContext()).setData(DataManagerKey.RESUME_MAJOR, 0);
            searchTypeAndTrade(PreferenceHelper.INSTANCE.getMajorList(), major, this, 11, 1, false);
        });

        itemMinor = binding.itemMinor;
        itemMinor.setOnClickListener(v -> {
            ArrayList<BaseOptionType> minor = new ArrayList<>();
            // Unlike the main department handler, this one calls split without a null check, so
            // getMajor() must be non-null here. A string with no second code, or a second code of
            // 0, opens the search with nothing preselected.
            String major = mEducationInfo.getMajor();
            String[] m = major.split(",");
            if (m.length <= 1){
                //沒有資料
            }else{
                if (Integer.valueOf(m[1]) == 0){
                    //不選者
                }else {
                    for (int i = 0; i < mEducationDepartmentTypes.size(); i++){
                        BaseOptionType baseOptionType = mEducationDepartmentTypes.get(i);
                        if (baseOptionType.getNo() == Integer.valueOf(m[1])){
                            minor.add(baseOptionType);
                        }
                    }
                }
            }
            // Slot 1 tells searchPosition to replace the second department when the 1001 result
            // arrives.
            DataManager.getInstance(getContext()).setData(DataManagerKey.RESUME_MAJOR, 1);
            searchTypeAndTrade(PreferenceHelper.INSTANCE.getMajorList(), minor, this, 1001, 1, false);
        });

        studyTimeView = binding.studyTimeView;
        // Opens the start-date page. Confirming it adds the end-date page, so both dates are
        // always picked in that order.
        studyTimeView.setOnClickListener(v -> setDateBottomSheet());

        alternativesLayout = binding.applicationAlternativesLayout;
        radioButtonOn = binding.btnApplication;
        radioButtonOff = binding.btnUnApplication;
        // Both buttons share one listener that writes mnd as "2" or "0".
        radioButtonOn.setOnClickListener(radioButtonClickListener);
        radioButtonOff.setOnClickListener(radioButtonClickListener);

    }

    /**
     * Second page of the level sheet, for educationUp. An entry without an educationUp name first
     * gets the first level option, so getDeslist always has a code to preselect. Confirming stores
     * the choice, shows "education(educationUp)" in the field, re-derives the department display
     * and the alternatives block, and closes the sheet.
     */
    private void addEducationLevelView() {
        RecyclerView recyclerView = new RecyclerView(getBaseActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));

        if (mEducationInfo.getEducationUpN() == null || mEducationInfo.getEducationUpN().isEmpty()) {
            mEducationInfo.setEducationUp(mEducationLevelTypes.get(0).getNo());
            mEducationInfo.setEducationUpN(mEducationLevelTypes.get(0).getDes());
        }

        ArrayList<BaseMenuType> tempType = getDeslist(mEducationInfo.getEducationUp(), mEducationLevelTypes);
        BottomSheetCheckBoxAdapter multiAdapter = new BottomSheetCheckBoxAdapter(getBaseActivity(), mEducationLevelTypes, tempType, true, null);
        recyclerView.setAdapter(multiAdapter);

        customBottomSheet.getCheckButton().setSelected(true);
        customBottomSheet.addView(getTranslatedText(core_lib.R.string.g_educationLevel), v -> {

            if (multiAdapter.getDes().size() > 0) {
                // The stored dates were chosen within the old type's ranges from setDatePicker, so
                // a different educationUp clears both dates and both labels.
                if (mEducationInfo.getEducationUp() != multiAdapter.getDes().get(0).getNo()) {
                    //資料被改了
                    //必付欄位的時間 清空
                    mEducationInfo.setEducation_sdate("");
                    mEducationInfo.setEducation_edate("");
                    studyTimeView.setStudyStartTimeText("");
                    studyTimeView.setStudyEndTimeText("");
                }
            }

            if (multiAdapter.getDes() != null && multiAdapter.getDes().size() > 0){
                // Updating type here makes the next date picker use the new level's ranges.
                type = multiAdapter.getDes().get(0).getNo();
                mEducationInfo.setEducationUp(multiAdapter.getDes().get(0).getNo());
                mEducationInfo.setEducationUpN(multiAdapter.getDes().get(0).getDes());
                educationLevelEditText.getEditText().setText(mEducationInfo.getEducationN()+"("+mEducationInfo.getEducationUpN()+")");
            }

            // setMajor may force the general major for education 9 or 1, and setAlternativesLayout
            // re-checks eligibility with the new level.
            setMajor();
            setAlternativesLayout();
            customBottomSheet.dismiss();
        }, mEducationInfo.getEducationN(), recyclerView, true);
    }

    /**
     * Adds the end-date page to the sheet from setDateBottomSheet, which is its only caller, so
     * datesBottomSheet is already set. The picker gets tag 1, and its lower bound depends on the
     * start date stored just before. The page title becomes expected graduation for LEARNING and
     * graduation for any other type. The page header shows the chosen start date in display
     * format.
     */
    private void addEndDatePicker() {
        CustomDatePicker endDatePicker = setDatePicker(Utils.excludeDefaultEducationDate(mEducationInfo.getEducation_edate()),1,type);
        mCurStartCalendar = getCalendar(mEducationInfo.getEducation_sdate(), dateFormat);
        if (datesBottomSheet != null) {
            String titleText;
            if (type == LEARNING){
                //就學生
                titleText = getTranslatedText(core_lib.R.string.resume_expectedGraduationDate);
            }else {
                titleText = getTranslatedText(core_lib.R.string.resume_graduationDate);
            }
            datesBottomSheet.addView(titleText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String strDate = endDatePicker.getSelectDate();
                    mEducationInfo.setEducation_sdate(mEducationInfo.getEducation_sdate());
                    mEducationInfo.setEducation_edate(strDate);
                    // Refreshing the labels and the alternatives block after storing the end date
                    // keeps the screen in step with mEducationInfo.
                    setCalendarDate();
                    setAlternativesLayout();
                    datesBottomSheet.dismiss();
                }
            }, getCalendarString(mCurStartCalendar, displayDateFormat), endDatePicker, true);
        }
    }

    /**
     * 監聽 相應動作
     */
    private View.OnClickListener myOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Removing the second department keeps only the first element of each comma list and
            // clears the second fields. For example, major "3,7", names "A,B" and descriptions
            // "x,y" become "3", "A" and "x". Each guard skips its list when split yields no
            // element.
            int id = v.getId();
            if (id == R.id.delete_minor){
                layoutSecondmajor.setVisibility(View.GONE);
                newEducation.setVisibility(View.VISIBLE);
                ArrayList<String> majorN = new ArrayList<>(Arrays.asList(mEducationInfo.getMajorN().split(",")));
                ArrayList<String> majorDes = new ArrayList<>(Arrays.asList(mEducationInfo.getMajorDes().split(",")));
                ArrayList<String> major = new ArrayList<>(Arrays.asList(mEducationInfo.getMajor().split(",")));
                if (majorN.size() >= 1){
                    inputDepartmentSecond.setText("");
                    mEducationInfo.setMajorN(majorN.get(0));
                }
                if (majorDes.size() >= 1){
                    nameMinor.getEditText().setText("");
                    mEducationInfo.setMajorDes(majorDes.get(0));
                }
                if (major.size() >= 1){
                    mEducationInfo.setMajor(major.get(0));
                }
            }else if (id == R.id.country_layout) {
                // This fragment is the chooser's callback, and the chosen place comes back through
                // countryChooseCallBack.
                ChooseCountryFragment chooseCountryFragment = ChooseCountryFragment.newInstance(EditEducationFragment.this);
                chooseCountryFragment.setTitleName(getTranslatedText(core_lib.R.string.resume_studyArea));
                gotoNextPage(chooseCountryFragment, null, true);
            }
        }
    };

    /**
     * Shared by the three text fields. The event's view is compared with each field's inner
     * EditText instead of reading hasFocus. The matching field gets the editing background, and
     * each other field is reset to normal, or to error when it has been focused before and now
     * holds 0 or 1 characters. For example, typing "A" as the main department name and moving on
     * marks it as an error.
     */
    private View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (v.equals(nameMainmJor.getEditText())) {
                nameMainmJorChanged = true;
                nameMainmJor.setEditBackgroundEditing();
            } else {
                if (nameMainmJorChanged && (nameMainmJor.getEditText().length() <= 1)) {
                    nameMainmJor.setEditBackgroundError();
                } else {
                    nameMainmJor.setEditBackgroundNormal();
                }
            }
            if (v.equals(nameMinor.getEditText())) {
                nameMinorJorChanged = true;
                nameMinor.setEditBackgroundEditing();
            } else {
                if (nameMinorJorChanged && (nameMinor.getEditText().length() <= 1)) {
                    nameMinor.setEditBackgroundError();
                } else {
                    nameMinor.setEditBackgroundNormal();
                }
            }
            if (v.equals(titleEducationInfo.getEditText())){
                titleEducationInfo.setEditBackgroundEditing();
            }else{
                titleEducationInfo.setEditBackgroundNormal();
            }

        }
    };

    /**
     * Each stored date goes through Utils.excludeDefaultEducationDate. An empty result clears that
     * label; otherwise the date is parsed with dateFormat into its Calendar field and shown with
     * displayDateFormat.
     */
    private void setCalendarDate(){
        String startDate = Utils.excludeDefaultEducationDate(mEducationInfo.getEducation_sdate());
        if (!startDate.isEmpty()){
            mCurStartCalendar = getCalendar(startDate, dateFormat);
            studyTimeView.setStudyStartTimeText(getCalendarString(mCurStartCalendar, displayDateFormat));
        }else{
            studyTimeView.setStudyStartTimeText("");
        }
        String endDate = Utils.excludeDefaultEducationDate(mEducationInfo.getEducation_edate());

        if (!endDate.isEmpty()){
            mCurEndCalendar = getCalendar(endDate, dateFormat);
            studyTimeView.setStudyEndTimeText(getCalendarString(mCurEndCalendar, displayDateFormat));
        }else{
            studyTimeView.setStudyEndTimeText("");
        }
    }

    /**
     * Fills the department fields from the comma lists: translated names for the selectors and raw
     * descriptions for the name fields. Education 9 or 1 forces a fixed major code and the
     * general-synthesis name, keeps an existing first description or falls back to the translated
     * general label, and locks the major selector only for 9. Otherwise, the second block shows
     * when either list has two parts. For example, names "A,B" fill both selectors.
     */
    private void setMajor(){
        String[] head = Arrays.stream(mEducationInfo.getMajorN().split(",")).map(it -> getTranslatedText(it)).toArray(String[]::new);
        String[] footer = mEducationInfo.getMajorDes().split(",");
        if (mEducationInfo.getEducation() == 9 || mEducationInfo.getEducation() == 1) {
            inputDepartmentMajor.setText(getTranslatedText(getString(R.string.resume_general_synthesis)));
            mEducationInfo.setMajor("180101");
            mEducationInfo.setMajorN(getString(R.string.resume_general_synthesis));
            if (footer.length > 0 && !footer[0].isEmpty()){
                nameMainmJor.getEditText().setText(footer[0]);
            }else {
                nameMainmJor.getEditText().setText(getTranslatedText(getBaseActivity().getString(R.string.general)));
            }
            if (mEducationInfo.getEducation() == 9) {
                itemMajor.setClickable(false);
            } else {
                itemMajor.setClickable(true);
            }
        } else {
            itemMajor.setClickable(true);
            setMinorLayoutVisible(head.length == 2 || footer.length == 2);

            if (head.length == 2) {
                inputDepartmentMajor.setText(head[0]);
                inputDepartmentSecond.setText(head[1]);
            } else if (head.length == 1) {
                inputDepartmentMajor.setText(head[0]);
            }

            if (footer.length == 2) {
                nameMainmJor.getEditText().setText(footer[0]);
                nameMinor.getEditText().setText(footer[1]);
            } else if (footer.length == 1) {
                nameMainmJor.getEditText().setText(footer[0]);
            }
        }
        // Runs last and can override the visibility set above. For education 2, 7 and 9 it hides
        // both the add button and the second block.
        showAddMajor();
    }

    /**
     * Shows exactly one of the two: the add-second-department button or the second-department
     * block.
     */
    private void setMinorLayoutVisible(boolean isVisible) {
        if (isVisible) {
            newEducation.setVisibility(View.GONE);
            layoutSecondmajor.setVisibility(View.VISIBLE);
        } else {
            newEducation.setVisibility(View.VISIBLE);
            layoutSecondmajor.setVisibility(View.GONE);
        }
    }

    private boolean iLlearning() {

        DateData selectedDate = new DateData();
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);

        String date = year + "/" + month + "/1";
        return isTimeBigger(date);
    }

    /**
     * An entry with a non-null school is treated as existing and its fields are filled. Otherwise
     * clearData resets the entry and calls this method again. That second call stops the
     * recursion, because clearData sets the school to "". On that path the tail of this method,
     * showAddMajor and setAlternativesLayout runs twice.
     */
    private void initData() {
        if (mEducationInfo.getSchool() != null) {
            if (mEducationInfo.getEducationUpN() != null && !mEducationInfo.getEducationUpN().isEmpty()){
                educationLevelEditText.getEditText().setText(getTranslatedText(mEducationInfo.getEducationN())+"("+getTranslatedText(mEducationInfo.getEducationUpN())+")");
            }else {
                educationLevelEditText.getEditText().setText(getTranslatedText(mEducationInfo.getEducationN()));
            }
            schoolNameEditText.getEditText().setText(getTranslatedText(mEducationInfo.getSchool()));
            // System codes 1, 2 and 4 check the daytime, night and in-service buttons. Any other
            // code leaves the group unchanged.
            switch (mEducationInfo.getEducationSystem()) {
                case 1:
                    binding.schoolDaytime.setChecked(true);
                    break;
                case 2:
                    binding.schoolNighttime.setChecked(true);
                    break;
                case 4:
                    binding.schoolInservice.setChecked(true);
                    break;
            }

            setMajor();
            setCalendarDate();
        } else {
            clearData();
        }
        if (dataManager.getData(DataManagerKey.RESUME_RSTEP_3) != null){
            jobConditionsData = (JobConditionsData) dataManager.getData(DataManagerKey.RESUME_RSTEP_3);
        }
        showAddMajor();
        setAlternativesLayout();

    }

    /**
     * Education 2, 7 and 9 hide both the add button and the second block. Other codes show the
     * second block when either the names or the descriptions split into two parts. The department
     * section is hidden for education 1 and for 0, which is the value clearData gives a new entry,
     * so it appears only after a level is picked.
     */
    private void showAddMajor(){
        if (shouldEnterNewDepartment(mEducationInfo.getEducation())) {

            String[] headText = mEducationInfo.getMajorN().split(",");
            String[] footerText = mEducationInfo.getMajorDes().split(",");

            boolean isShow = headText.length == 2 || footerText.length == 2;
            setMinorLayoutVisible(isShow);
        }
        else {
            newEducation.setVisibility(View.GONE);
            layoutSecondmajor.setVisibility(View.GONE);
        }

        if (shouldEnterDepartment(mEducationInfo.getEducation()) && mEducationInfo.getEducation() != 0){
            layoutDepartment.setVisibility(View.VISIBLE);
        }else{
            layoutDepartment.setVisibility(View.GONE);
        }
    }

    /**
     * Resets the entry to defaults: education 0, the system option numbered 1, the district option
     * numbered 0, and empty school, major and date strings. Checking the daytime button fires the
     * group listener, which then overwrites the system with the list's first entry.
     */
    private void clearData() {
        mEducationInfo.setEducation(0);
        for(BaseMenuType m: mEducationSystemTypes) {
            if(m.getNo() == 1) {
                mEducationInfo.setEducationSystem(m.getNo());
                mEducationInfo.setEducationSystemN(m.getDes());
                break;
            }
        }
        for(BaseMenuType m: mEducationDistristTypes) {
            if(m.getNo() == 0) {
                mEducationInfo.setEducationDistrict(m.getNo());
                mEducationInfo.setEducationDistrictN(m.getDes());
                break;
            }
        }
        mEducationInfo.setSchool("");
        mEducationInfo.setMajor("");
        mEducationInfo.setMajorN("");
        mEducationInfo.setMajorDes("");
        mEducationInfo.setEducation_sdate("");
        mEducationInfo.setEducation_edate("");

        educationLevelEditText.getEditText().setText(mEducationInfo.getEducationN());
        binding.schoolDaytime.setChecked(true);
        newEducation.setVisibility(View.VISIBLE);
        layoutSecondmajor.setVisibility(View.GONE);

        // school is now "", not null, so this call to initData fills the fields instead of
        // clearing again.
        initData();
    }

    //true 代表 對的
    private boolean checkInput() {
        // All four checks run before any result is combined, so every invalid field shows its own
        // error message on a single tap of save.
        boolean educationOK = isEducationLevelValid();
        boolean schoolOK = isSchoolNameValid();
        boolean mainMajorOK = isMajorNameValid();
        boolean minorOK = true;
        // The second department name is validated only while its block is visible; when it is
        // hidden, minorOK stays true.
        if (layoutSecondmajor.getVisibility() == View.GONE) {
            minorOK = true;
        } else {
            minorOK = layoutSecondmajor.getVisibility() == View.VISIBLE && isMinorNameValid();
        }

        if (educationOK) {
            educationLevelEditText.setEditBackgroundNormal();
        } else {
            educationLevelEditText.setErrText(getTranslatedText(core_lib.R.string.resume_selectEducationLevel));
            educationLevelEditText.setEditBackgroundError();
        }

        if (schoolOK) {
            schoolNameEditText.setEditBackgroundNormal();
        } else {
            schoolNameEditText.setErrText(getTranslatedText(core_lib.R.string.resume_selectSchoolName));
            schoolNameEditText.setEditBackgroundError();
        }

        if (mainMajorOK) {
            nameMainmJor.setEditBackgroundNormal();
        } else {
            nameMainmJor.setErrText(getTranslatedText(core_lib.R.string.resume_enterDepartmentName));
            nameMainmJor.setEditBackgroundError();
        }

        if (minorOK) {
            nameMinor.setEditBackgroundNormal();
        } else {
            nameMinor.setErrText(getTranslatedText(core_lib.R.string.resume_enterDepartmentName));
            nameMinor.setEditBackgroundError();
        }

        return educationOK && schoolOK && mainMajorOK && minorOK;

    }

    /**
     * Compares the stored end date with nowDate, both parsed with the yyyy/MM/dd pattern. It
     * returns true only when the end date is strictly later. A parse failure leaves a null Date,
     * and the method returns false.
     */
    private boolean isTimeBigger(String nowDate) {

        String endDate = mEducationInfo.getEducation_edate();

        DateFormat targetFormat = new SimpleDateFormat("yyyy/MM/dd");

        Date endTime = null;
        Date oneTime = null;

        try {
            oneTime = targetFormat.parse(nowDate);
            endTime = targetFormat.parse(endDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (endTime != null && oneTime != null) {
            return endTime.after(oneTime);
        }

        return false;
    }

    private boolean isEducationLevelValid() {

        if (educationLevelEditText.getEditText().getText().toString().isEmpty()) {
            return false;
        }

        return true;
    }

    /**
     * The school name needs at least two characters. For example, "A" fails and "AB" passes.
     */
    private boolean isSchoolNameValid() {
        if (schoolNameEditText.getEditText().getText().toString().length() >= 2) {
            return true;
        }
        return false;
    }

    private boolean isMajorNameValid() {
        if (nameMainmJor.getEditText().getText().toString().isEmpty()) {
            return false;
        }
        return true;
    }

    private boolean isMinorNameValid() {

        if (nameMinor.getEditText().getText().toString().isEmpty()) {
            return false;
        }

        return true;
    }

    private boolean isStudyTimeValid() {
        if (studyTimeView.getStudyStartTimeText().isEmpty() || studyTimeView.getStudyEndTimeText().isEmpty()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Looser check for whether saving can be offered. It needs a non-empty school name and, unless
     * education is 1, a main department name of at least two characters. If the second block is
     * visible, the second name needs at least two characters too.
     */
    public boolean checkShowSave() {

        boolean isExistSchoolName = !schoolNameEditText.getEditText().getText().toString().isEmpty();
        boolean isDepartmentRooled = true;

        if(mEducationInfo.getEducation() != 1) {

            if(nameMainmJor.getEditText().length() <= 1 ||
                    (layoutSecondmajor.getVisibility() == View.VISIBLE && nameMinor.getEditText().length() <= 1)) {
                isDepartmentRooled = false;
            }
        }

        return isExistSchoolName && isDepartmentRooled;
    }

    /**
     * Returns mEducationInfo itself after writing the school, note and majorDes from the text
     * fields. The typed school text therefore replaces whatever searchPosition stored. majorDes is
     * rebuilt only when at least one name is non-empty. For example, main "Math" with an empty
     * second name gives "Math", and two empty names keep the old majorDes.
     */
    public EducationInfo getEducationInfo() {
        EducationInfo educationInfo = mEducationInfo;
        educationInfo.setSchool(schoolNameEditText.getEditText().getText().toString());
        educationInfo.setEducationNote(titleEducationInfo.getEditText().getText().toString());

        ArrayList<String> mDes = new ArrayList<>();

        String mainMajor = nameMainmJor.getEditText().getText().toString();
        String minorMajor = nameMinor.getEditText().getText().toString();

        if (!mainMajor.isEmpty()) {
            mDes.add(mainMajor);
        }
        if (!minorMajor.isEmpty()){
            mDes.add(minorMajor);
        }
        if (!mDes.isEmpty()){
            educationInfo.setMajorDes(String.join(",",mDes));
        }

        return educationInfo;
    }

    private boolean checkSchoolTimeStatus(boolean hasErrorStart, boolean hasErrorEnd, View titleLayout, TextView titleText,
                                          TextView textStartViewBackground, TextView textEndViewBackground,
                                          View menuEndTimeLine, TextView messageTextView) {

        if (hasErrorStart || hasErrorEnd) {
            if (titleLayout != null) {
                titleLayout.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.needbackgrounderror));
            }

            if (titleText != null) {
                titleText.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.needtexterror));
            }

            if (textStartViewBackground != null) {
                textStartViewBackground.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.needbackgrounderror));
            }

            if (textEndViewBackground != null) {
                textEndViewBackground.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.needbackgrounderror));
            }

            if(menuEndTimeLine!=null){
                menuEndTimeLine.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.needtexterror));
            }

            if (messageTextView != null) {
                messageTextView.setVisibility(View.VISIBLE);
            }

            return false;

        } else {
            if (titleLayout != null) {
                titleLayout.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.white));
            }

            if (titleText != null) {
                titleText.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.gray));
            }

            if (textStartViewBackground != null) {
                textStartViewBackground.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.white));
            }

            if (textEndViewBackground != null) {
                textEndViewBackground.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.white));
            }

            if(menuEndTimeLine!=null){
                menuEndTimeLine.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.line));
            }

            if (messageTextView != null) {
                messageTextView.setVisibility(View.GONE);
            }

            return true;
        }

    }

    /**
     * Only education 2, 7 and 9 block a second department. showAddMajor hides both the add button
     * and the block for them.
     */
    private boolean shouldEnterNewDepartment(int education){
        return education != 2 && education != 7 && education != 9;
    }

    /**
     * Only education 1 hides the department section; showAddMajor also hides it for 0.
     */
    private boolean shouldEnterDepartment(int education){
        return education != 1;
   }

    /**
     * Opens the date sheet on the start-date page. The stored start date, with defaults removed by
     * Utils, preselects the picker, and the right-hand text is hidden on this page.
     */
    private void setDateBottomSheet() {
        String startDate = Utils.excludeDefaultEducationDate(mEducationInfo.getEducation_sdate());

        CustomDatePicker strDatePicker = setDatePicker(startDate,0,type);
        datesBottomSheet = new CustomBottomSheet(getBaseActivity(), 8, getTranslatedText(core_lib.R.string.resume_enrollmentDate), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strDate = strDatePicker.getSelectDate();
                // The start date is stored before the end page is built, because setDatePicker
                // reads getEducation_sdate to set the end picker's lower bound.
                mEducationInfo.setEducation_sdate(strDate);
                // 選完入學日期後接著選畢業日期
                addEndDatePicker();
            }
        }, strDatePicker, true);

        datesBottomSheet.getCheckButton().setSelected(true);
        datesBottomSheet.getRightTextView().setVisibility(View.INVISIBLE);
        datesBottomSheet.show();
    }

    /**
     * Builds a picker with a range and a preselected date. tag 0 is for the start date and 1 for
     * the end date. With current year Y and month M, LEARNING allows Y-10/1/1 to Y/M/1 for the
     * start (default Y-10/9/1) and Y/M/1 to Y+10/12/1 for the end (default Y+1/6/1). A non-empty
     * stored time always wins over the default selection.
     */
    private CustomDatePicker setDatePicker(String time,int tag,int type) {
        if (time == null){
            time = "";
        }
        DateFormat df = new SimpleDateFormat("yyyy/MM/dd");
        DateData selectedDate = new DateData();

        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        String startD = "1943/01/01";
        String endD = "2100/12/01";
        String selectTime = year+"/"+month+"/1";
        if (!time.isEmpty()){
            selectTime = time;
        }

        if (type == LEARNING){
            if (tag == 0){
                startD = (year - 10)+"/1/1";
                endD = year+"/"+month+"/1";
                selectTime = (year-10)+"/9/1";
            }else{
                startD = year+"/"+month+"/1";
                endD = (year+10)+"/12/1";
                selectTime = (year+1)+"/6/1";
            }
        }else if (type == INDUSTRY || type == GRADUATION){
            startD = "1943/01/01";
            if (tag == 0){
                //0 開始
                selectTime = (year-10)+"/9/1";
            }else{
                //1 結束
                Date start = null;
                try {
                    // Date.getYear counts years from 1900 and getMonth counts from 0, hence the
                    // +1900 and +1 below. For a start of Y/9/1, the GRADUATION end picker begins
                    // at Y+1/9/1. INDUSTRY begins at the stored start itself.
                    start  = df.parse(mEducationInfo.getEducation_sdate());
                    if (start != null) {
                        start.setYear(start.getYear()+1);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (type == GRADUATION && start != null){
                    startD = start.getYear()+1900+"/"+(start.getMonth()+1)+"/1";
                }else {
                    startD = mEducationInfo.getEducation_sdate();
                }
                selectTime = (year-6)+"/6/1";
            }

            if (tag == 0 && type == GRADUATION){
                endD = year - 1+"/"+month+"/1";
            }else {
                endD = year+"/"+month+"/1";
            }
        }
        if (time.isEmpty()){
            time = selectTime;
        }
        // A parse failure is printed and leaves the DateData only partly set; the picker is still
        // returned.
        try {
            Date selectDate  = df.parse(time);
            Date startDate = df.parse(startD);
            Date endDate = df.parse(endD);
            selectedDate.setSelectDate(selectDate);
            selectedDate.setStartDate(startDate.getTime());
            selectedDate.setEndDate(endDate.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        CustomDatePicker strDatePicker = new CustomDatePicker(getBaseActivity());
        // Looks up the platform's day field by resource name and hides it when found, so only year
        // and month can be picked.
        View childAt = strDatePicker.findViewById(getContext().getResources().getIdentifier("android:id/day", null, null));
        if(childAt != null)
            childAt.setVisibility(View.GONE);
        strDatePicker.setDefultDate(selectedDate);
        return strDatePicker;
    }

    /**
     * Code 0 shows the label of the district entry numbered 0. Any other code shows the label of
     * entry 1, a slash and the chosen name. For example, an option named X with a non-zero code
     * shows "label/X". The code and the raw name are stored whatever happens to the label.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void countryChooseCallBack(BaseOptionType baseOptionType) {
        if (baseOptionType.getNo() == 0){
            mEducationDistristTypes.stream().filter(type -> type.getNo() == 0).findFirst()
                    .ifPresent(type -> countryText.setText(type.getDes()));
        }else {
            mEducationDistristTypes.stream().filter(type -> type.getNo() == 1).findFirst()
                    .ifPresent(type -> countryText.setText(type.getDes() + "/" + baseOptionType.getName()));
        }
        mEducationInfo.setEducationDistrict(baseOptionType.getNo());
        mEducationInfo.setEducationDistrictN(baseOptionType.getName());
    }

    @Override
    public void searchPosition(int type, ArrayList<BaseOptionType> baseOptionTypes) {
        // A cancelled or empty search changes nothing.
        if (baseOptionTypes == null || baseOptionTypes.size() == 0){
            return;
        }
        /**
         * 這邊 input 應該是 選項
         */
        switch (type){
            case 1003:
            case 1004:
            case 1005:
                // School searches store the name of the last picked option.
                mEducationInfo.setSchool(baseOptionTypes.get(baseOptionTypes.size() - 1).getName());
                schoolNameEditText.getEditText().setText(mEducationInfo.getSchool());
                break;
            case 11:
            case 1001:
                // The department slot comes from RESUME_MAJOR, which the major and minor click
                // handlers set. Two placeholder options (code 0, empty name) are filled from the
                // current codes, and then the chosen slot is replaced. For example, major "12" and
                // a second department 34 picked for slot 1 become "12,34". From an empty major,
                // picking X for slot 0 gives codes "X,0" and names "NameX,", and a later split of
                // those names yields one part.
                if (DataManager.getInstance(getBaseActivity()).getData(DataManagerKey.RESUME_MAJOR) != null) {
                    int index = (int) DataManager.getInstance(getBaseActivity()).getData(DataManagerKey.RESUME_MAJOR);
                    String major = mEducationInfo.getMajor();
                    String m[] = major.split(",");
                    ArrayList<BaseOptionType> baseOptionTypeArrayList = new ArrayList<>();
                    baseOptionTypeArrayList.add(BaseOptionTypeKt.newBaseOptionType(0, ""));
                    baseOptionTypeArrayList.add(BaseOptionTypeKt.newBaseOptionType(0, ""));
                    if (!m[0].isEmpty()){
                        for (int i = 0; i < m.length; i++){
                            for (BaseOptionType baseOptionType: mEducationDepartmentTypes) {
                                // A stored code with no matching option leaves its placeholder in
                                // place, so it is saved back as 0 with an empty name.
                                if (Integer.parseInt(m[i]) == baseOptionType.getNo()){
                                    baseOptionTypeArrayList.set(i ,baseOptionType);
                                    break;
                                }
                            }
                        }
                    }
                    //之前沒資料
                    if (baseOptionTypeArrayList.size() == 0){
                        //代表沒資料
                        baseOptionTypeArrayList.add(baseOptionTypes.get(0));
                    }else{
                        if (type == 1001) {
                            if (baseOptionTypeArrayList.size() == 1) {
                                baseOptionTypeArrayList.add(baseOptionTypes.get(0));
                            } else {
                                baseOptionTypeArrayList.set(index, baseOptionTypes.get(0));
                            }
                        }else {
                            baseOptionTypeArrayList.set(index, baseOptionTypes.get(0));
                        }
                    }
                    inputDepartmentMajor.setText(baseOptionTypeArrayList.get(0).getName());
                    inputDepartmentSecond.setText(baseOptionTypeArrayList.get(1).getName());
                    String footerText = mEducationInfo.getMajorDes();
                    String[] footers = footerText.split(",");
                    // The second block stays visible when the second code is non-zero or the
                    // descriptions already have two parts.
                    if (!(baseOptionTypeArrayList.get(1).getNo() != 0 || footers.length == 2)) {
                        setMinorLayoutVisible(false);
                    } else {
                        setMinorLayoutVisible(true);
                    }
                    String ma = "";
                    String name = "";
                    for (int i = 0; i < baseOptionTypeArrayList.size(); i ++ ){
                        BaseOptionType baseOptionType = baseOptionTypeArrayList.get(i);
                        ma += baseOptionType.getNo();
                        name += baseOptionType.getName();
                        if (i < baseOptionTypeArrayList.size() - 1){
                            ma += ",";
                            name += ",";
                        }
                    }
                    mEducationInfo.setMajor(ma);
                    mEducationInfo.setMajorN(name);
                    // The slot key is removed once used. A department result that arrives while
                    // the key is absent fails the null check and is ignored.
                    DataManager.getInstance(getBaseActivity()).removeData(DataManagerKey.RESUME_MAJOR);
                }
                break;
        }
    }

    /**
     * "2" and "0" are the only mnd values written here. setAlternativesLayout checks the on button
     * only for "2".
     */
    private View.OnClickListener radioButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if(id == R.id.btn_application){
                jobConditionsData.setMnd("2");
            }else if(id == R.id.btn_un_application){
                jobConditionsData.setMnd("0");
            }
        }
    };

    /**
     * Wraps the current entry in a one-entry EducationData and passes it with the step-1 basic
     * info to the base checkAlternatives. When that returns true, the block is shown and its radio
     * button is checked from mnd: "2" checks on, any other non-null value checks off, and null
     * checks neither. Otherwise the block is hidden.
     */
    private void setAlternativesLayout(){
        BasicInfoData basicInfoData = (BasicInfoData) dataManager.getData(DataManagerKey.RESUME_RSTEP_1);

        EducationData educationData = new EducationData();
        educationData.getDetailEducation().add(mEducationInfo);

        if (checkAlternatives(basicInfoData,educationData)) {
            if (jobConditionsData.getMnd() != null){
                switch (jobConditionsData.getMnd()){
                    case "2":
                        radioButtonOn.setChecked(true);
                        break;
                    default:
                        radioButtonOff.setChecked(true);
                        break;
                }
            }
            alternativesLayout.setVisibility(View.VISIBLE);
        }else {
            alternativesLayout.setVisibility(View.GONE);
        }
    }

    private void callApiSendEducationData(){
        // Editing rebuilds the list, putting the form's entry at index pos and copying every other
        // entry as it is.
        if (pos >= 0){
            //修改
            ArrayList<EducationInfo> newEducation = new ArrayList<>();
            for (int i = 0;i<educationData.getDetailEducation().size();i++){
                if (i == pos){
                    EducationInfo educationInfo = getEducationInfo();
                    newEducation.add(educationInfo);
                }else {
                    newEducation.add(educationData.getDetailEducation().get(i));
                }
            }
            educationData.setDetailEducation(newEducation);
        }else {
            //增加
            EducationInfo educationInfo = getEducationInfo();
            educationData.getDetailEducation().add(educationInfo);
            // After an append, pos points at the new entry, so a repeated save replaces it instead
            // of adding a copy. For example, a list of two entries gets pos 2.
            pos = educationData.getDetailEducation().size() - 1;
        }
        showProgressView();

        // FIREBASE_FROM values 3, 2 and 1 each send a different save event. The key is then set to
        // 0, which matches no case, so a later save sends nothing until something sets it again.
        if (DataManager.getInstance(getBaseActivity()).getData(DataManagerKey.FIREBASE_FROM) != null){
            int type = (int)DataManager.getInstance(getBaseActivity()).getData(DataManagerKey.FIREBASE_FROM);
            switch (type){
                case 3:
                    FirebaseAnalyticsManager.INSTANCE.sendEvent(
                        getBaseActivity().getString(R.string.event_my_resume_edu_save),
                        CatchLogEvent.CLICK
                    );
                    break;
                case 2:
                    FirebaseAnalyticsManager.INSTANCE.sendEvent(
                        getBaseActivity().getString(R.string.event_my_resume_look_all_edu_single_save),
                        CatchLogEvent.CLICK
                    );
                    break;
                case 1:
                    FirebaseAnalyticsManager.INSTANCE.sendEvent(
                        getBaseActivity().getString(R.string.event_my_resume_look_all_edu_add_save),
                        CatchLogEvent.CLICK
                    );
                    break;
            }
            DataManager.getInstance(getBaseActivity()).setData(DataManagerKey.FIREBASE_FROM, 0);
        }
        // When the base checkInternship returns false, the practice fields are cleared and the
        // list is stored under API_JOB_ACTION_RESUME_EDUCATION before it is sent.
        if (!checkInternship(educationData)){
            educationData.setPractice("");
            educationData.setPracticeN("");
            dataManager.setData(DataManagerKey.API_JOB_ACTION_RESUME_EDUCATION,educationData);
        }
        showProgressView();
        // Sends the whole education list, not just the edited entry, with the resume id and user
        // data. The callback first hides the progress view and passes the response to onResult.
        ApiManager.getInstance().sendResumeEducationData(ApiAction.API_JOB_ACTION_SEND_RESUME_EDUCATION,educationData,resumeGuid,userData,data -> {
            dismissProgressView();
            onResult(data);
            ResumeStatusResult result = (ResumeStatusResult) data.getRtnData();
            // The screen stays open with a message only when the server explicitly reports
            // failure; a missing result counts as success.
            if (result != null && !result.isStatus()){
                showCustomDialog(getTranslatedText(core_lib.R.string.g_systemMessage),result.getMessage(),null);
            }else {
                if (resumeNeedWriteListener != null) {
                    // The listener receives the response and the full updated list; the screen
                    // then goes back.
                    resumeNeedWriteListener.EducationDetailListener(data , educationData);
                }
                gotoBack();
            }
        });
    }

    /**
     * Gives callers the object whose mnd the application radio buttons set.
     */
    public JobConditionsData getJobConditionsData() {
        return jobConditionsData;
    }

    /**
     * Selects the base class's edge-to-edge mode; onSystemBarsChanged applies the matching insets
     * to the title bar and the bottom bar.
     */
    @NotNull
    @Override
    protected EdgeToEdgeType getEdgeToEdgeType() {
        return EdgeToEdgeType.HOST_FULL_BLEED_RESIZE_IME;
    }
}
