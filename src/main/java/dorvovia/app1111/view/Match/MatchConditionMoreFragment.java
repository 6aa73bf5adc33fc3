/*
 * Lets the user edit the extended conditions of a custom job match and shows each one as text on
 * its own row. Every row click goes through one shared listener, which builds an option list from
 * the condition catalog, preselects the current answers and opens a sheet or dialog. A confirm
 * handler on that sheet or dialog then updates two models side by side. The search data is stored
 * under the match search key after each change, while the match record is stored only when Save is
 * pressed. On view creation the catalog is loaded and any stored match record is restored and
 * shown. After each edit the Save button is enabled or disabled by whether anything changed.
 */
package dorvovia.app1111.view.Match;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.view.CustomBottomSheet.CustomBottomSheet;
import com.lorderel.CustomLib.view.CustomDialog.CustomAlertDialogNew;
import com.lorderel.CustomLib.view.CustomDialog.CustomAlertDialogNoCount;
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.JobData.AllMatchConditionTypeData;
import com.lorderel.api.data.JobData.CustomMatchData;
import com.lorderel.api.data.JobData.FeedbackResultData;
import com.lorderel.api.data.JobData.SalaryTypeData;
import com.lorderel.api.data.JobData.SearchData;
import com.lorderel.api.data.JobPost.AdvancedCompanyType;
import com.lorderel.api.data.JobPost.AdvancedType;
import com.lorderel.api.data.JobPost.BaseMenuType;
import com.lorderel.api.data.JobPost.BaseMenuTypeKt;
import com.lorderel.api.data.JobPost.BaseOptionType;
import com.lorderel.function.connect.ResultHttpData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dorvovia.app1111.R;
import dorvovia.app1111.Data.SnackBarType;
import dorvovia.app1111.InterViewCallback.SearchCallback;
import dorvovia.app1111.Utils.DataManagerKey;
import dorvovia.app1111.Utils.JsonParserUtils;
import dorvovia.app1111.core_lib.helper.PreferenceHelper;
import dorvovia.app1111.databinding.MatchConditionMoreFragmentBinding;
import dorvovia.app1111.view.CustomView.BottomSheetSalaryLayoutNew;
import dorvovia.app1111.view.CustomView.CustomRangePicker;
import dorvovia.app1111.view.JobDetail.DetailAdapter.BottomSheetCheckBoxAdapter;
import dorvovia.app1111.view.Search.Salary.BottomSheetSalaryLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class MatchConditionMoreFragment extends MatchBaseFragment {

    private TextView tvWorkTime, tvEducationText, tvHoliday, tvWorkTreatment, tvWorkExperience, tvCertify, tvCompSkill, tvMajor, tvLanguage;
    private TextView tvWorkWelfare, tvSpecial, containText, noContainText, tvAvoidcorp, tvAvoiddrive, saveBtn;
    private TextView tvManagement, tvWorkFromHome, tvEmployeeCount;

    /**
     * The two radio buttons stand for showField values 8 and 0; setRecordData checks the matching
     * one, and the click branches write the value back.
     */
    private RadioButton radioExcludeSend, noRadioExcludeSend;

    /**
     * Cached in onCreate and used for the catalog, the match record and its JSON snapshot; other
     * handlers fetch the DataManager instance again through getInstance.
     */
    private DataManager dataManager;

    private BottomSheetSalaryLayout bottomSheetSalaryLayout;

    /**
     * Holds only the base fields (city, trade, duty, match name and role) copied from the loaded
     * record, so that Clear can put them back after it resets everything else.
     */
    private CustomMatchData baseMatchData;

    /**
     * Kept so the exclude-company callback can reach the dialog's edit field and hide the keyboard
     * from its window token.
     */
    private CustomAlertDialogNoCount customAlertDialogNoCount;

    private CustomAlertDialogNew customAlertDialogNew;
    private boolean isEdit;

    /**
     * Both keyword rows share containCallback, so this flag, set just before either dialog opens,
     * tells the callback whether the text belongs to the keyword or to the avoid field.
     */
    private boolean isContain = false;

    /**
     * Key under which the search data is stored after every edit; it is separate from the key for
     * the match record, which is written only on save.
     */
    private String key = DataManagerKey.SEARCH_DATA_MATCH;
    private MatchConditionMoreFragmentBinding binding;

    /**
     * Label given to the synthetic option numbered 0 that several lists put at the top, and to
     * catalog entries relabelled from the no-limit text.
     */
    private final String noMatterText = getTranslatedText(core_lib.R.string.resume_nomatter);

    /**
     * Handles every clickable row by view id. menuList and choices are created fresh on each
     * click, so options and preselections never carry over from one row to the next. Rows whose
     * catalog list is null simply return without opening anything.
     */
    private View.OnClickListener mOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ArrayList<BaseMenuType> menuList = new ArrayList<>();
            ArrayList<BaseMenuType> choices = new ArrayList<>();

            int id = v.getId();
            // Clear starts from an empty search model and an empty match record and then copies
            // the base fields back from baseMatchData, so only the extended conditions are reset.
            // Copying has to come before the views are refilled so that the reloaded data already
            // holds city, trade, duty and role.
            if (id == R.id.clear_btn) {
                setSearchData(new SearchData());
                customMatchData = new CustomMatchData();
                saveDataAFromB(customMatchData, baseMatchData);

                getMatchDataSuccessNew(customMatchData);
                setRecordData();
                setSaveBtn();
            } else if (id == R.id.work_keyword_layout) {//包含關鍵字
                // Must be set before the dialog opens, because containCallback reads it only when
                // the user confirms.
                isContain = true;

                // Prefills the dialog with the stored keyword, or with empty text when there is no
                // record or no keyword yet.
                String str;
                if (customMatchData != null && customMatchData.getKeyword() != null) {
                    str = customMatchData.getKeyword();
                } else {
                    str = "";
                }

                // The entered text is returned through containCallback; the same callback also
                // serves the exclude-keyword row.
                customAlertDialogNew = showCustomDialog(getBaseActivity().getString(R.string.include),
                        getBaseActivity().getString(R.string.include_msg),
                        true, str,
                        getString(R.string.tips_ok),
                        containCallback,
                        null,null);
                customAlertDialogNew.setmEditTextHint(getBaseActivity().getString(R.string.include_hint));

            } else if (id == R.id.work_not_keyword_layout) {
                // False routes the shared callback's result to the avoid field and the
                // exclude-keyword label instead of the keyword.
                isContain = false;

                String str;
                if (customMatchData != null && customMatchData.getAvoidemp() != null) {
                    str = customMatchData.getAvoidemp();
                } else {
                    str = "";
                }

                customAlertDialogNew = showCustomDialog(getBaseActivity().getString(R.string.not_include),
                        getBaseActivity().getString(R.string.include_msg),
                        true, str,
                        getString(R.string.tips_ok),
                        containCallback,
                        null,
                        null);
                customAlertDialogNew.setmEditTextHint(getBaseActivity().getString(R.string.include_hint));
            } else if (id == R.id.work_time_layout) {//上班時段

                // Work time is one of the fields that is written both to the search data and to
                // the match record. Opening is skipped when the catalog has no work-time list.
                if (allMatchConditionTypeData != null && allMatchConditionTypeData.getArrWorktime() != null) {
                    choices.clear();

                    // When there is no stored list, choices stays empty and nothing is
                    // preselected.
                    if (getSearchData().getAdvancedData().getWorkTimeTypeList() != null) {
                        choices.addAll(getSearchData().getAdvancedData().getWorkTimeTypeList());
                    }

                    menuList.clear();
                    menuList.addAll(allMatchConditionTypeData.getArrWorktime());

                    // Builds the shared base-class sheet from the options and the current picks.
                    // getCustomBottomSheet then returns that sheet so a title and a confirm
                    // handler can be attached.
                    setCustomBottomSheet(menuList, choices, false, 1);

                    CustomBottomSheet customBottomSheet = getCustomBottomSheet();
                    customBottomSheet.setBottomSheetTitle(getString(R.string.workinghours));
                    // On confirm the row text is refreshed first. The selection is then stored in
                    // the advanced data and saved under the key, and last of all it is mirrored
                    // into the match record, so both models hold the same choice.
                    customBottomSheet.getCheckButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setTvDesList(tvWorkTime);

                            AdvancedType advancedType = getSearchData().getAdvancedData();
                            advancedType.setWorkTimeTypeList(getDes());
                            getSearchData().setAdvancedData(advancedType);
                            DataManager.getInstance(getBaseActivity()).setData(key, getSearchData());

                            int workTime;

                            // The combined work-time code arrives as text and is parsed to an int.
                            // Null or empty text gives 0, and for example "3" gives 3. Text that
                            // is not a number would make Integer.valueOf throw.
                            if (advancedType.getWorkTimeCodeAdd() != null && !advancedType.getWorkTimeCodeAdd().isEmpty()) {
                                workTime = Integer.valueOf(advancedType.getWorkTimeCodeAdd());
                            } else {
                                workTime = 0;
                            }

                            customMatchData.setWorktime(workTime);
                            customMatchData.setWorktimeN(getDesText(getDes()));
                            setSaveBtn();
                            customBottomSheet.dismiss();
                        }
                    });
                    customBottomSheet.show();

                }
            } else if (id == R.id.holiday_system_layout) {//休假制度
                // Vacation picks go only into the search data; this branch does not change the
                // match record.
                if (allMatchConditionTypeData != null && allMatchConditionTypeData.getArrVacation() != null) {

                    choices.clear();
                    choices.addAll(getSearchData().getAdvancedData().getVacationTypeList());

                    menuList.clear();
                    menuList.addAll(allMatchConditionTypeData.getArrVacation());

                    setCustomBottomSheet(menuList, choices, false, 1);

                    CustomBottomSheet customBottomSheet = getCustomBottomSheet();
                    customBottomSheet.setBottomSheetTitle(getString(R.string.holiday_system));

                    customBottomSheet.getCheckButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setTvDesList(tvHoliday);

                            AdvancedType advancedType = getSearchData().getAdvancedData();
                            advancedType.setVacationTypeList(getDes());
                            getSearchData().setAdvancedData(advancedType);
                            DataManager.getInstance(getBaseActivity()).setData(key, getSearchData());

                            setSaveBtn();
                            customBottomSheet.dismiss();
                        }
                    });
                    customBottomSheet.show();

                }
            } else if (id == R.id.work_treatment_layout) {//待遇


                // salaryType is copied from the catalog, dataList holds one menu entry per salary
                // type, and dataList1 holds the entry that matches the stored type so it can be
                // preselected.
                ArrayList<SalaryTypeData> salaryType = new ArrayList<>();
                ArrayList<BaseMenuType> dataList = new ArrayList<>();
                ArrayList<BaseMenuType> dataList1 = new ArrayList<>();

                if (allMatchConditionTypeData != null && allMatchConditionTypeData.getArrSalaryType() != null) {
                    salaryType = new ArrayList<>(allMatchConditionTypeData.getArrSalaryType());
                }

                // The parse in the loop below runs only when a non-empty stored type exists, so an
                // absent type is never passed to Integer.valueOf.
                boolean hasSalaryType = getSearchData() != null && getSearchData().getAdvancedData() != null
                        && getSearchData().getAdvancedData().getSalaryType() != null
                        && !getSearchData().getAdvancedData().getSalaryType().isEmpty();

                for (int i = 0; i < salaryType.size(); i++) {
                    BaseMenuType baseMenuType = BaseMenuTypeKt.newBaseMenuType(salaryType.get(i).getNo(), salaryType.get(i).getDes());
                    dataList.add(baseMenuType);

                    // Only the option whose number equals the stored salary type is
                    // preselected. When no salary type is stored, nothing is preselected.
                    if (hasSalaryType && Integer.valueOf(getSearchData().getAdvancedData().getSalaryType()) == baseMenuType.getNo()) {
                        dataList1.add(baseMenuType);
                    }
                }

                DataManager.getInstance(getBaseActivity()).setData(DataManagerKey.RESUME_SALARY_NEGOTIABLE, true);

                // Confirm takes the first picked type and stores its number and name in the match
                // record, then goes on to the next step. Type 0 jumps straight to the
                // negotiable-filter step (2), and any other type starts at the minimum step (0).
                // Example: picking type 1 leads to step 0 for the minimum, then step 1 for the
                // maximum, then step 2 because step 1 sends types 1 and 8 on to the filter. With
                // nothing picked, confirm does nothing.
                setCustomBottomViewSheet(getString(R.string.salary_pay), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (bottomSheetCheckBoxAdapter.getDes() != null && bottomSheetCheckBoxAdapter.getDes().size() > 0) {
                            BaseMenuType baseMenuType = bottomSheetCheckBoxAdapter.getDes().get(0);
                            customMatchData.setSalaryType(String.valueOf(baseMenuType.getNo()));
                            customMatchData.setSalaryTypeN(baseMenuType.getDes());

                            if (baseMenuType.getNo() == 0) {
                                setSalaryBottomSheet(2);

                            } else {
                                setSalaryBottomSheet(0);
                            }
                        }
                    }
                }, dataList, dataList1, true);

                String salaryWage;

                // The tip comes from the search-condition catalog, not the match catalog, and
                // falls back to empty text when it is absent.
                if (allSearchConditionTypeData.getSalaryTip() != null && !allSearchConditionTypeData.getSalaryTip().isEmpty()) {
                    salaryWage = allSearchConditionTypeData.getSalaryTip();
                } else {
                    salaryWage = "";
                }

                customBottomSheet.setSalaryTab(salaryWage);

                customBottomSheet.getRightTextView().setVisibility(View.VISIBLE);
                // When a stored type other than 0 is preselected and the sheet reports its first
                // showing, a programmatic confirm moves straight on to the minimum-salary step, so
                // reopening resumes after the type choice.
                if (dataList1.size() > 0) {
                    if (dataList1.get(0).getNo() != 0 && customBottomSheet.getIsFirst()) {
                        customBottomSheet.getCheckButton().callOnClick();
                    }
                }

                customBottomSheet.setCancelable(false);
                customBottomSheet.show();
            } else if (id == R.id.employee_count_layout) {//員工人數

                // Employee count reads its picks from the company part of the search data rather
                // than the advanced part, and it does not write to the match record.
                if (allMatchConditionTypeData == null || allMatchConditionTypeData.getArrCorpStaff() == null)
                    return;


                choices.addAll(getSearchData().getAdvanceCompanyData().getCorpStaffList());

                menuList.clear();
                menuList.addAll(allMatchConditionTypeData.getArrCorpStaff());
                // A "no matter" entry numbered 0 is added at the top, ahead of the catalog's
                // staff-size entries.
                menuList.add(0, BaseMenuTypeKt.newBaseMenuType(0, noMatterText));


                setCustomBottomSheet(menuList, choices, true, 1);

                CustomBottomSheet customBottomSheet = getCustomBottomSheet();

                customBottomSheet.setBottomSheetTitle(getString(R.string.employee_count));
                customBottomSheet.getCheckButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        setTvDesList(tvEmployeeCount);

                        AdvancedCompanyType advancedType = getSearchData().getAdvanceCompanyData();
                        advancedType.setCorpStaffList(getDes());
                        getSearchData().setAdvanceCompanyData(advancedType);
                        DataManager.getInstance(getBaseActivity()).setData(key, getSearchData());
                        setSaveBtn();

                        customBottomSheet.dismiss();

                    }
                });
                customBottomSheet.show();
            } else if (id == R.id.work_experience_layout) {//工作經驗

                // Work experience offers three entries: the first two catalog entries, relabelled
                // for display, and a synthetic entry numbered 2 that opens a year-range picker.
                if (allMatchConditionTypeData == null || allMatchConditionTypeData.getArrExperience() == null)
                    return;

                choices.clear();
                menuList.clear();

                // Catalog entries are taken only when the catalog holds more than two. Otherwise
                // menuList ends up with just the synthetic range entry, and the size check below
                // then preselects nothing.
                for (int i = 0; i < 2; i++) {
                    if (allMatchConditionTypeData.getArrExperience().size() > 2) {
                        menuList.add(allMatchConditionTypeData.getArrExperience().get(i));

                        // The no-limit label is shown as job_no_matter and the no-experience label
                        // as no_jobexp; the entry numbers stay the same.
                        if ((menuList.get(i) != null) && menuList.get(i).getDes().equals(getString(R.string.nolimit))) {
                            menuList.get(i).setDes(getString(R.string.job_no_matter));
                        }

                        if (menuList.get(i).getDes().equals(getString(R.string.no_exp))) {
                            menuList.get(i).setDes(getString(R.string.no_jobexp));
                        }
                    }
                }

                menuList.add(BaseMenuTypeKt.newBaseMenuType(2, getBaseActivity().getString(R.string.chose_workyear)));

                // The preselection is derived from the stored bounds: 0/0 picks the first entry,
                // 0/1 picks the second, and any other pair picks the range entry. Example: jobExp0
                // 2 and jobExp1 5 select the range entry.
                if (menuList.size() > 2) {
                    if ((getSearchData().getAdvancedData().getJobExp0() == 0) && (getSearchData().getAdvancedData().getJobExp1() == 0)) {
                        choices.add(menuList.get(0));
                    } else if ((getSearchData().getAdvancedData().getJobExp0() == 0) && (getSearchData().getAdvancedData().getJobExp1() == 1)) {
                        choices.add(menuList.get(1));
                    } else {
                        choices.add(menuList.get(2));
                    }
                }

                // Confirm handler for the experience sheet. getDes() is the current sheet
                // selection, and the chosen list is stored before the branch is decided.
                setCustomBottomViewSheet(getBaseActivity().getString(R.string.work_experience), new View.OnClickListener() {
                    @Override
                    public void onClick(View eView) {

                        AdvancedType advancedType = getSearchData().getAdvancedData();
                        advancedType.setExperienceTypeList(getDes());

                        // With no pick, or a pick other than the range entry, the lower bound
                        // becomes 0 and the upper bound becomes the picked number (0 when empty).
                        // The sheet then closes without a picker.
                        if (getDes() == null || getDes().size() <= 0 || getDes().get(0).getNo() != 2) {
                            advancedType.setJobExp0(0);
                            advancedType.setJobExp1((getDes() == null || getDes().size() <= 0) ? 0 : getDes().get(0).getNo());
                            setWorkExp(advancedType);
                            customBottomSheet.dismiss();
                            return;
                        }


                        // Each picker column is the catalog list with a "no stick" entry numbered
                        // 0 in front. The loop finds the index whose number equals the stored
                        // bound. Example: catalog numbers 1,2,3 with jobExp0 2 give the column
                        // 0,1,2,3 and a start index of 2; no match leaves index 0.
                        int year0 = 0;
                        String list0 [] = new String[0];

                        BaseMenuType noStick = BaseMenuTypeKt.newBaseMenuType(0, getBaseActivity().getString(R.string.no_stick));
                        ArrayList<BaseMenuType> selectList0 = new ArrayList<>();

                        if (allMatchConditionTypeData.getArrJobExp0() != null) {
                            selectList0.addAll(allMatchConditionTypeData.getArrJobExp0());
                        }

                        selectList0.add(0, noStick);

                        if (selectList0.size() > 0) {
                            list0 = new String[selectList0.size()];

                            for (int i = 0; i < selectList0.size(); i++) {
                                if (advancedType.getJobExp0() == selectList0.get(i).getNo())
                                    year0 =i;

                                list0[i] = selectList0.get(i).getDes();
                            }
                        }


                        // The upper-bound column is built the same way from the second catalog
                        // list, and it reuses the same "no stick" entry.
                        int year1 = 0;
                        String list1 [] = new String[0];
                        ArrayList<BaseMenuType> selectList1 = new ArrayList<>();

                        if (allMatchConditionTypeData.getArrJobExp1() != null) {
                            selectList1.addAll(allMatchConditionTypeData.getArrJobExp1());
                        }

                        selectList1.add(0, noStick);

                        if (selectList1.size() > 0) {
                            list1 = new String[selectList1.size()];

                            for (int i = 0; i < selectList1.size(); i++) {
                                if (advancedType.getJobExp1() == selectList1.get(i).getNo())
                                    year1 =i;

                                list1[i] = selectList1.get(i).getDes();
                            }
                        }

                        // The picker opens at the indexes found above, with the labels of both
                        // columns.
                        CustomRangePicker customRangePicker = new CustomRangePicker(getBaseActivity(), year0, year1, list0, list1);
                        customBottomSheet.getCheckButton().setSelected(true);

                        // Adds a second page whose confirm copies the picked numbers into the
                        // bounds. If checkPicker fails, a reminder dialog is shown and the sheet
                        // stays open. When both bounds come back as 0, the stored list is replaced
                        // with the first menu entry so the record reads as "no matter".
                        customBottomSheet.addView(getBaseActivity().getString(R.string.min_max_workyear), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (customRangePicker.checkPicker()) {
                                    advancedType.setJobExp0(selectList0.get(customRangePicker.getOnePos()).getNo());
                                    advancedType.setJobExp1(selectList1.get(customRangePicker.getTwePos()).getNo());

                                    if ((advancedType.getJobExp0() == 0) && (advancedType.getJobExp1() == 0)) {
                                        ArrayList<BaseMenuType> list = new ArrayList<>();
                                        list.add(menuList.get(0));
                                        advancedType.setExperienceTypeList(list);
                                    }
                                    setWorkExp(advancedType);
                                    customBottomSheet.dismiss();

                                } else {
                                    showSingleCustomDialog(getBaseActivity().getString(R.string.remind_title),
                                            getBaseActivity().getString(R.string.max_workyear_small_min_workyear),
                                            getBaseActivity().getString(R.string.tips_ok), new CustomDialogCallBack() {
                                                @Override
                                                public void dataCallBack(String message) {

                                                }

                                                @Override
                                                public void dataCallBack() {

                                                }
                                            }, true);
                                }
                            }
                        }, getDes().get(0).getDes(), customRangePicker, true);
                    }
                }, menuList, choices, true);

                // If the stored answer is a range and the sheet reports its first showing, a
                // programmatic confirm opens the picker page at once.
                if ((choices.size() > 0) && choices.get(0).getNo() == 2) {
                    if (customBottomSheet.getIsFirst()) {
                        customBottomSheet.getCheckButton().callOnClick();
                    }
                }

                customBottomSheet.show();


            } else if (id == R.id.education_layout) {//教育程度
                // Education is written both to the search data and to the match record. Catalog
                // entries with the no-limit label are relabelled with noMatterText.
                if (allMatchConditionTypeData == null || allMatchConditionTypeData.getArrEducation() == null)
                    return;

                choices.clear();
                choices.addAll(getSearchData().getAdvancedData().getEducationTypeList());

                menuList.clear();
                for (int i = 0; i < allMatchConditionTypeData.getArrEducation().size(); i++) {
                    menuList.add(allMatchConditionTypeData.getArrEducation().get(i));

                    if ((menuList.get(i) != null) && menuList.get(i).getDes().equals(getString(R.string.nolimit))) {
                        menuList.get(i).setDes(noMatterText);
                    }

                }

                setCustomBottomSheet(menuList, choices, true, 1);

                CustomBottomSheet customBottomSheet1 = getCustomBottomSheet();

                customBottomSheet1.setBottomSheetTitle(getString(R.string.education));
                customBottomSheet1.getCheckButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        setTvDesList(tvEducationText);

                        AdvancedType advancedType = getSearchData().getAdvancedData();
                        advancedType.setEducationTypeList(getDes());
                        getSearchData().setAdvancedData(advancedType);

                        // The match record takes its code and name from the advanced data after
                        // the new list is stored, so both come from the same selection.
                        customMatchData.setEducation(advancedType.getEducationCode());
                        customMatchData.setEducationN(advancedType.getEducationName());

                        DataManager.getInstance(getBaseActivity()).setData(key, getSearchData());
                        setSaveBtn();

                        customBottomSheet1.dismiss();
                    }
                });
                customBottomSheet1.show();

            } else if (id == R.id.department_layout) {//科系
                // The type code 11 here is the one searchCallback switches on when the picker
                // returns. The other arguments are passed through as they stand, and the
                // certification row also adds a trailing true.
                searchTypeAndTrade(PreferenceHelper.INSTANCE.getMajorList(), getSearchData().getMajorList(), searchCallback, 11, 6);
            } else if (id == R.id.comp_skill_layout) {//電腦專長
                searchTypeAndTrade(PreferenceHelper.INSTANCE.getComputerSkillList(), getSearchData().getCompSkillList(), searchCallback, 12, 6);

            } else if (id == R.id.profession_certify_layout) {//技術士證照
                searchTypeAndTrade(PreferenceHelper.INSTANCE.getCertifyList(), getSearchData().getCertifyList(), searchCallback, 13, 6, true);

            } else if (id == R.id.foreign_language_layout) {//外語能力

                // Language picks go only into the search data. This branch does not change the
                // match record, while setRecordData reads the language name from the record.
                if (allMatchConditionTypeData == null || allMatchConditionTypeData.getArrLang() == null)
                    return;

                choices.clear();
                choices.addAll(getSearchData().getAdvancedData().getLangList());

                menuList.clear();
                menuList.addAll(allMatchConditionTypeData.getArrLang());
                menuList.add(0, BaseMenuTypeKt.newBaseMenuType(0, noMatterText));

                setCustomBottomSheet(menuList, choices, false, 1);

                CustomBottomSheet customBottomSheet2 = getCustomBottomSheet();

                customBottomSheet2.setBottomSheetTitle(getString(R.string.foreign_language));
                customBottomSheet2.getCheckButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        setTvDesList(tvLanguage);

                        AdvancedType advancedType = getSearchData().getAdvancedData();
                        advancedType.setLangList(getDes());
                        getSearchData().setAdvancedData(advancedType);
                        DataManager.getInstance(getBaseActivity()).setData(key, getSearchData());

                        setSaveBtn();
                        customBottomSheet2.dismiss();
                    }
                });
                customBottomSheet2.show();

            } else if (id == R.id.wfh_layout) {//在家上班
                // Work from home takes its picks from the advanced data and mirrors the resulting
                // code and name into the match record.
                if (allMatchConditionTypeData == null || allMatchConditionTypeData.getArrWorkFromHome() == null)
                    return;

                choices.addAll(getSearchData().getAdvancedData().getWorkFromHomeList());

                menuList.clear();
                menuList.addAll(allMatchConditionTypeData.getArrWorkFromHome());
                menuList.add(0, BaseMenuTypeKt.newBaseMenuType(0, noMatterText));

                setCustomBottomSheet(menuList, choices, true, 1);

                CustomBottomSheet customBottomSheet3 = getCustomBottomSheet();

                customBottomSheet3.setBottomSheetTitle(getBaseActivity().getString(R.string.work_from_home));
                customBottomSheet3.getCheckButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        setTvDesList(tvWorkFromHome);

                        AdvancedType advancedType = getSearchData().getAdvancedData();
                        advancedType.setWorkFromHomeList(getDes());
                        getSearchData().setAdvancedData(advancedType);

                        customMatchData.setWorkFromHome(advancedType.getWorkFromHomeCode());
                        customMatchData.setWorkFromHomeN(advancedType.getWorkFromHomeName());

                        DataManager.getInstance(getBaseActivity()).setData(key, getSearchData());
                        setSaveBtn();

                        customBottomSheet3.dismiss();
                    }
                });
                customBottomSheet3.show();


            } else if (id == R.id.management_layout) {//管理經驗

                // Management has no "no matter" entry added at the top. Its picks live in the
                // company part of the search data and are not mirrored into the record.
                if (allMatchConditionTypeData == null || allMatchConditionTypeData.getArrStaff() == null)
                    return;

                choices.addAll(getSearchData().getAdvanceCompanyData().getStaffTypeList());
                menuList.clear();
                menuList.addAll(allMatchConditionTypeData.getArrStaff());

                setCustomBottomSheet(menuList, choices, true, 1);

                CustomBottomSheet customBottomSheet4 = getCustomBottomSheet();

                customBottomSheet4.setBottomSheetTitle(getString(R.string.management));
                customBottomSheet4.getCheckButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        setTvDesList(tvManagement);

                        AdvancedCompanyType advancedType = getSearchData().getAdvanceCompanyData();
                        advancedType.setStaffTypeList(getDes());
                        getSearchData().setAdvanceCompanyData(advancedType);

                        DataManager.getInstance(getBaseActivity()).setData(key, getSearchData());
                        setSaveBtn();

                        customBottomSheet4.dismiss();
                    }
                });
                customBottomSheet4.show();

            } else if (id == R.id.work_welfare_layout) {//職務福利

                // Welfare stores a code-list string and the joined names in the match record, both
                // taken from the list just stored in the advanced data.
                if (allMatchConditionTypeData == null || allMatchConditionTypeData.getArrFeature() == null)
                    return;

                choices.clear();
                choices.addAll(getSearchData().getAdvancedData().getFeatureList());

                menuList.clear();
                menuList.addAll(allMatchConditionTypeData.getArrFeature());
                menuList.add(0, BaseMenuTypeKt.newBaseMenuType(0, noMatterText));

                setCustomBottomSheet(menuList, choices, false, 1);

                CustomBottomSheet customBottomSheet5 = getCustomBottomSheet();

                customBottomSheet5.setBottomSheetTitle(getString(R.string.work_welfare));
                customBottomSheet5.getCheckButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        setTvDesList(tvWorkWelfare);

                        AdvancedType advancedType = getSearchData().getAdvancedData();
                        advancedType.setFeatureList(getDes());
                        getSearchData().setAdvancedData(advancedType);

                        customMatchData.setEfeature(advancedType.getFeatureCodeListString());
                        customMatchData.setEfeatureN(getDesText(advancedType.getFeatureList()));

                        DataManager.getInstance(getBaseActivity()).setData(key, getSearchData());

                        setSaveBtn();
                        customBottomSheet5.dismiss();
                    }
                });
                customBottomSheet5.show();


            } else if (id == R.id.special_condition_layout) {//特殊條件
                // Special conditions follow the same pattern as welfare, with a "no matter" entry
                // numbered 0 added at the top.
                if (allMatchConditionTypeData == null || allMatchConditionTypeData.getArrSpecial() == null)
                    return;

                choices.clear();
                choices.addAll(getSearchData().getAdvancedData().getArrSpecial());

                menuList.clear();
                menuList.addAll(allMatchConditionTypeData.getArrSpecial());
                menuList.add(0, BaseMenuTypeKt.newBaseMenuType(0, noMatterText));

                setCustomBottomSheet(menuList, choices, false, 1);

                CustomBottomSheet customBottomSheet6 = getCustomBottomSheet();

                customBottomSheet6.setBottomSheetTitle(getString(R.string.special_setting));
                customBottomSheet6.getCheckButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        setTvDesList(tvSpecial);

                        AdvancedType advancedType = getSearchData().getAdvancedData();
                        advancedType.setArrSpecial(getDes());
                        getSearchData().setAdvancedData(advancedType);

                        customMatchData.setSpecial(advancedType.getSpecialCodeListString());
                        customMatchData.setSpecialN(getDesText(advancedType.getArrSpecial()));

                        DataManager.getInstance(getBaseActivity()).setData(key, getSearchData());
                        setSaveBtn();

                        customBottomSheet6.dismiss();
                    }
                });
                customBottomSheet6.show();

            } else if (id == R.id.exclude_company_layout) {
                // Html.fromHtml turns the resource text, which may contain markup, into the plain
                // message shown above the edit box.
                String editHint = getBaseActivity().getString(R.string.keywords_divider);
                String editGone;

                // The dialog is prefilled with the stored exclude-company text, or with empty
                // text. Its result goes through customDialogCallBack into the search data only.
                if (getSearchData().getExcludeCompanyString() != null && !getSearchData().getExcludeCompanyString().isEmpty()) {
                    editGone = getSearchData().getExcludeCompanyString();
                } else {
                    editGone = "";
                }

                customAlertDialogNoCount = showCustomDialogCloseCount(getBaseActivity().getString(R.string.exclude_company),
                        Html.fromHtml(editHint).toString(),
                        true, editGone,
                        getString(R.string.tips_ok),
                        customDialogCallBack);
                customAlertDialogNoCount.setmEditTextHint(getString(R.string.set_company_name));
            } else if (id == R.id.exclude_car_layout) {
                // The car exclusion stores its list in the advanced data and writes a single int
                // code into the match record.
                if (allMatchConditionTypeData == null || allMatchConditionTypeData.getArrCar() == null)
                    return;

                choices.clear();
                choices.addAll(getSearchData().getAdvancedData().getArrCar());

                menuList.clear();
                menuList.addAll(allMatchConditionTypeData.getArrCar());
                menuList.add(0, BaseMenuTypeKt.newBaseMenuType(0, noMatterText));

                setCustomBottomSheet(menuList, choices, false, 1);

                CustomBottomSheet customBottomSheet8 = getCustomBottomSheet();

                customBottomSheet8.setBottomSheetTitle(getString(R.string.exclude_car));
                customBottomSheet8.getCheckButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        setTvDesList(tvAvoiddrive);

                        AdvancedType advancedType = getSearchData().getAdvancedData();
                        advancedType.setArrCar(getDes());
                        getSearchData().setAdvancedData(advancedType);

                        int car;
                        // The car list string is parsed as one integer, and null or empty gives 0.
                        // Text that is not a plain number would make Integer.valueOf throw.
                        if (getSearchData().getAdvancedData().getCarListString() != null && !getSearchData().getAdvancedData().getCarListString().isEmpty()) {
                            car = Integer.valueOf(getSearchData().getAdvancedData().getCarListString());
                        } else {
                            car = 0;
                        }

                        customMatchData.setCar(car);
                        customMatchData.setCarN(getDesText(getDes()));

                        DataManager.getInstance(getBaseActivity()).setData(key, getSearchData());
                        setSaveBtn();
                        customBottomSheet8.dismiss();
                    }
                });
                customBottomSheet8.show();

            } else if (id == R.id.radio_exclude_send) {
                // 8 and 0 are the two showField values that setRecordData maps back to the radio
                // buttons.
                customMatchData.setShowField(8);
                setSaveBtn();
            } else if (id == R.id.radio_no_exclude_send) {
                customMatchData.setShowField(0);
                setSaveBtn();
            } else if (id == R.id.save_button) {
                // Save is the only place in this class where the edited match record is written
                // under the match-data key. It goes back right after.
                dataManager.setData(DataManagerKey.MATCH_DATA, customMatchData);
                gotoBack();
            }
        }
    };

    /**
     * Receives the exclude-company dialog result. The no-argument form clears the text, resets the
     * label to "no matter" and hides the keyboard; it relies on customAlertDialogNoCount being the
     * dialog that is currently shown.
     */
    private CustomDialogCallBack customDialogCallBack = new CustomDialogCallBack() {
        @Override
        public void dataCallBack() {
            getSearchData().setExcludeCompanyString("");
            tvAvoidcorp.setText(getString(R.string.job_no_matter));
            setSaveBtn();

            InputMethodManager imm = (InputMethodManager) getBaseActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(customAlertDialogNoCount.getEdit().getWindowToken(), 0);

        }

        @Override
        public void dataCallBack(String message) {
            // Empty text is stored as it is, but the label falls back to "no matter" so the row
            // never shows blank.
            getSearchData().setExcludeCompanyString(message);

            if (getSearchData().getExcludeCompanyString() != null && !getSearchData().getExcludeCompanyString().isEmpty()) {
                tvAvoidcorp.setText(getSearchData().getExcludeCompanyString());
            } else {
                tvAvoidcorp.setText(getString(R.string.job_no_matter));
            }

            setSaveBtn();

        }
    };

    /**
     * Shared by both keyword dialogs and routed by isContain. The no-argument form clears the
     * field and its label, and the string form sets both to the entered text.
     */
    private CustomDialogCallBack containCallback = new CustomDialogCallBack() {
        @Override
        public void dataCallBack() {
            if (isContain) {
                containText.setText("");
                customMatchData.setKeyword("");
            } else {
                noContainText.setText("");
                customMatchData.setAvoidemp("");
            }
            setSaveBtn();
        }

        @Override
        public void dataCallBack(String message) {
            if (isContain) {
                containText.setText(message);
                customMatchData.setKeyword(message);

            } else {
                noContainText.setText(message);
                customMatchData.setAvoidemp(message);
            }

            setSaveBtn();

        }
    };

    /**
     * Called when the major, computer-skill or certification picker returns. The type code chooses
     * which record fields, search list and label to update. An unlisted code updates nothing, but
     * the button state and the stored search data are still refreshed.
     */
    private SearchCallback searchCallback = new SearchCallback() {
        @Override
        public void searchPosition(int type, ArrayList<BaseOptionType> selectedData) {
            switch (type) {
                case 11://科系
                    // Codes are rebuilt from the whole returned selection, so deselected items
                    // drop out of the record.
                    customMatchData.setMajors(getCodeList(selectedData));
                    // Names are rebuilt from the selection. Clearing all items
                    // empties both the codes and the names.
                    if (selectedData.size() != 0)
                        customMatchData.setMajorsN(getExcludeIndustryText(selectedData));
                    else
                        customMatchData.setMajorsN("");

                    // The search list is replaced as well, so reopening the picker preselects the
                    // same items.
                    getSearchData().setMajorList(selectedData);
                    tvMajor.setText(getIndustryList(selectedData));
                    break;
                case 12://電腦專長
                    customMatchData.setCompskill(getCodeList(selectedData));
                    if (selectedData.size() != 0)
                        customMatchData.setCompskillN(getExcludeIndustryText(selectedData));
                    else
                        customMatchData.setCompskillN("");

                    getSearchData().setCompSkillList(selectedData);
                    tvCompSkill.setText(getIndustryList(selectedData));
                    break;
                case 13://技術士證照
                    customMatchData.setCertification(getCodeList(selectedData));
                    if (selectedData.size() != 0)
                        customMatchData.setCertificationN(getExcludeIndustryText(selectedData));
                    else
                        customMatchData.setCertificationN("");

                    getSearchData().setCertifyList(selectedData);
                    tvCertify.setText(getIndustryList(selectedData));
                    break;
            }
            setSaveBtn();
            // Stored after every case so the search data under the key always matches what the
            // picker returned.
            DataManager.getInstance(getBaseActivity()).setData(key, getSearchData());
        }

    };

    /**
     * Copies the five base fields and their names from bData into aData and leaves every other
     * field of aData as it is. It runs loaded → base on view creation and base → fresh on Clear.
     */
    private void saveDataAFromB(CustomMatchData aData, CustomMatchData bData) {
        aData.setCity(bData.getCity());
        aData.setCityN(bData.getCityN());

        aData.setTradeN(bData.getTradeN());
        aData.setTrade(bData.getTrade());

        aData.setDuty(bData.getDuty());
        aData.setDutyN(bData.getDutyN());

        aData.setMatchName(bData.getMatchName());

        aData.setRole(bData.getRole());
        aData.setRoleN(bData.getRoleN());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same DataManager instance is used later to read the catalog, the record and the edit
        // flag.
        dataManager = DataManager.getInstance(getBaseActivity());
    }

    /**
     * Builds the form, binds every row to the shared listener, loads the catalog, restores a
     * stored record, snapshots it as JSON and sets the initial Save state, in that order.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view;
        binding = MatchConditionMoreFragmentBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        // The returned view replaces the binding root, and the clear button is looked up on it
        // rather than through the binding.
        view = setCleanMenu(view, container, inflater);

        TextView headerClearBtn = view.findViewById(R.id.clear_btn);

        headerClearBtn.setOnClickListener(mOnclickListener);

        //包含關鍵字
        View workKeywordLayout = binding.workKeywordLayout;
        containText = binding.workKeywordText;

        //排除關鍵字
        View workNotKeywordLayout = binding.workNotKeywordLayout;
        noContainText = binding.workExcludeKeywordText;

        //上班時段
        View workTimeLayout = binding.workTimeLayout;
        tvWorkTime = binding.workTimeText;

        //休假制度
        View holidaySystemLayout = binding.holidaySystemLayout;
        tvHoliday = binding.holidaySystemText;

        //待遇
        View workTreatmentLayout = binding.workTreatmentLayout;
        tvWorkTreatment = binding.workTreatmentText;

        //公司人數
        View employeeCountLayout = binding.employeeCountLayout;
        tvEmployeeCount = binding.employeeCountText;

        //工作經驗
        View workExperienceLayout = binding.workExperienceLayout;
        tvWorkExperience = binding.workExperienceText;

        //教育程度
        View educationLayout = binding.educationLayout;
        tvEducationText = binding.educationText;

        //科系
        View departmentLayout = binding.departmentLayout;
        tvMajor = binding.departmentText;

        //電腦專長
        View compSkillLayout = binding.compSkillLayout;
        tvCompSkill = binding.compSkillText;

        //技術士證照
        View professionCertifyLayout = binding.professionCertifyLayout;
        tvCertify = binding.professionCertifyText;

        //外語能力
        View foreignLanguageLayout = binding.foreignLanguageLayout;
        tvLanguage = binding.foreignLanguageText;

        //在家上班
        View wfhLayout = binding.wfhLayout;
        tvWorkFromHome = binding.wfhText;

        //管理經驗
        View managementLayout = binding.managementLayout;
        tvManagement = binding.managementText;

        //職務福利
        View workWelfareLayout = binding.workWelfareLayout;
        tvWorkWelfare = binding.workWelfareText;

        //特殊條件
        View specialConditionLayout = binding.specialConditionLayout;
        tvSpecial = binding.specialConditionText;

        //排除公司
        View excludeCompanyLayout = binding.excludeCompanyLayout;
        tvAvoidcorp = binding.excludeCompanyCount;

        //排除汽機車
        View excludeCarLayout = binding.excludeCarLayout;
        tvAvoiddrive = binding.excludeIndustryCount;

        // 儲存
        saveBtn = binding.saveButton;

        //僅推薦符合條件
        radioExcludeSend = binding.radioExcludeSend;
        noRadioExcludeSend = binding.radioNoExcludeSend;

        // All rows, Save and both radio buttons share one listener, which tells them apart by view
        // id.
        workKeywordLayout.setOnClickListener(mOnclickListener);
        workNotKeywordLayout.setOnClickListener(mOnclickListener);
        workTimeLayout.setOnClickListener(mOnclickListener);
        holidaySystemLayout.setOnClickListener(mOnclickListener);
        workTreatmentLayout.setOnClickListener(mOnclickListener);
        employeeCountLayout.setOnClickListener(mOnclickListener);
        workExperienceLayout.setOnClickListener(mOnclickListener);
        educationLayout.setOnClickListener(mOnclickListener);
        departmentLayout.setOnClickListener(mOnclickListener);
        compSkillLayout.setOnClickListener(mOnclickListener);
        professionCertifyLayout.setOnClickListener(mOnclickListener);
        foreignLanguageLayout.setOnClickListener(mOnclickListener);
        managementLayout.setOnClickListener(mOnclickListener);
        wfhLayout.setOnClickListener(mOnclickListener);
        workWelfareLayout.setOnClickListener(mOnclickListener);
        specialConditionLayout.setOnClickListener(mOnclickListener);
        excludeCompanyLayout.setOnClickListener(mOnclickListener);
        excludeCarLayout.setOnClickListener(mOnclickListener);
        saveBtn.setOnClickListener(mOnclickListener);
        radioExcludeSend.setOnClickListener(mOnclickListener);
        noRadioExcludeSend.setOnClickListener(mOnclickListener);

        // The catalog is loaded only once; when the base-class field is already set this step is
        // skipped. A cached copy in DataManager is used first, and the bundled raw JSON only when
        // none is cached.
        showProgressView();
        Gson gson = new Gson();

        if (allMatchConditionTypeData == null) {
            if (dataManager.getData(DataManagerKey.MATCH_CONDITION) != null) {
                allMatchConditionTypeData = (AllMatchConditionTypeData) dataManager.getData(DataManagerKey.MATCH_CONDITION);
            } else {
                String json = (JsonParserUtils.get(getBaseActivity(), R.raw.matchconditiontype));
                Type type = new TypeToken<AllMatchConditionTypeData>() {
                }.getType();
                // An empty catalog object is kept when parsing yields null, so later checks on its
                // lists return early instead of failing on a null catalog.
                allMatchConditionTypeData = new AllMatchConditionTypeData();
                if (gson.fromJson(json, type) != null) {
                    allMatchConditionTypeData = gson.fromJson(json, type);
                }
            }
        }

        dismissProgressView();

        // A stored record is restored into a fresh search model. Its base fields are copied into
        // baseMatchData so that Clear can keep them, and then the rows are filled from it.
        if (dataManager.getData(DataManagerKey.MATCH_DATA) != null) {
            customMatchData = (CustomMatchData) dataManager.getData(DataManagerKey.MATCH_DATA);

            setSearchData(new SearchData());
            baseMatchData = new CustomMatchData();
            saveDataAFromB(baseMatchData, customMatchData);

            getMatchDataSuccessNew(customMatchData);
            setRecordData();
        } else {
            // With no stored record, both records start empty, so Clear has no base fields to
            // restore.
            customMatchData = new CustomMatchData();
            baseMatchData = new CustomMatchData();
        }

        // The JSON snapshot is taken after loading and before any edit, so it reflects the state
        // the form opened with.
        String json = gson.toJson(customMatchData);
        dataManager.setData(DataManagerKey.MATCH_DATA_STRING, json);

        if (dataManager.getData(DataManagerKey.MATCH_CONDITION_IS_EDIT) != null) {
            isEdit = (boolean) dataManager.getData(DataManagerKey.MATCH_CONDITION_IS_EDIT);
        }
        // Runs last so the button reflects the loaded state before the user touches anything.
        setSaveBtn();
        return view;
    }

    /**
     * Fills every row label from the match record and the search data. The whole body sits in one
     * try, so an exception partway through leaves the remaining rows unfilled.
     */
    @SuppressLint("SetTextI18n")
    private void setRecordData() {
        try {
            if (allMatchConditionTypeData != null && getSearchData() != null) {
                ArrayList<BaseMenuType> selectList = new ArrayList<>();

                if (getSearchData().getType() != 19) {
                    for (BaseMenuType job : allMatchConditionTypeData.getArrRole()) {
                        if ((job.getNo() & getSearchData().getType()) > 0) {
                            selectList.add(job);
                        }
                    }
                } else {
                    BaseMenuType allJob = BaseMenuTypeKt.newBaseMenuType(getSearchData().getType(), getBaseActivity().getString(R.string.all));
                    selectList.add(allJob);
                }

                // Keyword and trade names are joined with a comma when both exist, and either one
                // appears alone otherwise. Example: keyword "java" and trade "software" give
                // "java,software".
                String keyWord = "";

                if (customMatchData.getKeyword() != null && !customMatchData.getKeyword().isEmpty()) {
                    keyWord += customMatchData.getKeyword();
                }

                if (customMatchData.getTradeN() != null && !customMatchData.getTradeN().isEmpty()) {
                    if (!keyWord.isEmpty()) {
                        keyWord += ",";
                    }
                    keyWord += customMatchData.getTradeN();
                }

                containText.setText(getDesText(keyWord));

                noContainText.setText(getDesText(customMatchData.getAvoidemp()));

                tvWorkTime.setText(getDesText(customMatchData.getWorktimeN()));

                tvHoliday.setText(getDesText(customMatchData.getVacationN()));

                // A null salary-type name shows "no matter"; any other value is rendered by
                // setSalary.
                if (customMatchData.getSalaryTypeN() != null) {
                    setSalary();
                } else {
                    tvWorkTreatment.setText(getString(R.string.job_no_matter));
                }

                AdvancedType advancedType = getSearchData().getAdvancedData();
                // Experience text is built from the two numeric bounds in the search data, not
                // from the name stored in the record.
                tvWorkExperience.setText(jobExpText(advancedType.getJobExp0(), advancedType.getJobExp1()));

                tvEmployeeCount.setText(getDesText(getSearchData().getAdvanceCompanyData().getCorpStaffList()));

                tvEducationText.setText(getDesText(customMatchData.getEducationN()));

                //科系
                tvMajor.setText(getMatchConditionList(customMatchData.getMajorsN()));

                //電腦專長
                tvCompSkill.setText(getMatchConditionList(customMatchData.getCompskillN()));

                //技術士證照
                tvCertify.setText(getMatchConditionList(customMatchData.getCertificationN()));

                //外語能力
                tvLanguage.setText(getDesText(customMatchData.getLangN()));

                //在家上班
                if (customMatchData.getWorkFromHome() == null || customMatchData.getWorkFromHome().equals("0")) {
                    // Reached when the work-from-home code is null or "0"; both show "no matter"
                    // whatever name is stored.
                    tvWorkFromHome.setText(getString(R.string.job_no_matter));
                } else {
                    tvWorkFromHome.setText(getDesText(customMatchData.getWorkFromHomeN()));
                }

                //管理經驗
                tvManagement.setText(getDesText(customMatchData.getManagementN()));

                tvWorkWelfare.setText(getDesText(customMatchData.getEfeatureN()));

                // Adds catalog special entries that are implied by the attribute and character
                // names, and only those not already picked. arrList starts from the current picks
                // and is compared by number, so refilling never duplicates an entry or its name.
                if (allMatchConditionTypeData.getArrSpecial() != null) {
                    ArrayList<BaseMenuType> arrList = new ArrayList<>();
                    arrList.addAll(getSearchData().getAdvancedData().getArrSpecial());
                    for (BaseMenuType base : allMatchConditionTypeData.getArrSpecial()) {
                        if (customMatchData.getAttributeN() != null) {
                            // Each comma-separated attribute part is compared by its first two
                            // characters: a catalog entry whose label contains them is appended to
                            // the special names and added to arrList.
                            String[] getSplitData = customMatchData.getAttributeN().split(",");
                            if (getSplitData != null && getSplitData.length > 0) {
                                for (int fora = 0; fora < getSplitData.length; fora++) {
                                    if (base.getDes().contains(getSplitData[fora].substring(0, 2))) {
                                        String spcsecilTemp = customMatchData.getSpecialN() == null ? "" : customMatchData.getSpecialN();

                                        if (spcsecilTemp != null && !spcsecilTemp.isEmpty()) {
                                            spcsecilTemp += ",";
                                        }

                                        spcsecilTemp += base.getDes();

                                        boolean findS = false;
                                        for (int i = 0; i < arrList.size(); i++) {
                                            if (arrList.get(i).getNo() == base.getNo()) {
                                                findS = true;
                                                break;
                                            }
                                        }

                                        if (!findS) {
                                            customMatchData.setSpecialN(spcsecilTemp);
                                            arrList.add(base);
                                        }
                                    }
                                }
                            }
                        }

                        // A character name equal to the student-internship text adds the catalog
                        // entry labelled mnd64 through the same dedupe by number.
                        if (customMatchData.getCharacterN() != null && customMatchData.getCharacterN().equals(getBaseActivity().getString(R.string.student_internship))) {

                            if (base.getDes().equals(getBaseActivity().getString(R.string.mnd64))) {
                                String spcsecilTemp = customMatchData.getSpecialN() == null ? "" : customMatchData.getSpecialN();

                                if (spcsecilTemp != null && !spcsecilTemp.isEmpty()) {
                                    spcsecilTemp += ",";
                                }

                                spcsecilTemp += base.getDes();

                                boolean findS = false;
                                for (int i = 0; i < arrList.size(); i++) {
                                    if (arrList.get(i).getNo() == base.getNo()) {
                                        findS = true;
                                        break;
                                    }
                                }

                                if (!findS) {
                                    customMatchData.setSpecialN(spcsecilTemp);
                                    arrList.add(base);
                                }
                            }
                        }
                    }

                    // The merged list replaces the stored picks, so the special-condition sheet
                    // opens with the implied entries already checked.
                    getSearchData().getAdvancedData().setArrSpecial(arrList);
                }

                tvSpecial.setText(getDesText(customMatchData.getSpecialN()));

                //排除公司
                tvAvoidcorp.setText(getDesText(customMatchData.getAvoidcorp()));

                //排除開車工作
                tvAvoiddrive.setText(getDesText(customMatchData.getCarN()));

                // Only values 8 and 0 check a button; any other showField leaves both unchecked.
                radioExcludeSend.setChecked(customMatchData.getShowField() == 8);
                noRadioExcludeSend.setChecked(customMatchData.getShowField() == 0);
            }

        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    private String getSpecialWords() {
        StringBuilder builder = new StringBuilder();
        ArrayList<String> selectList = new ArrayList<>();

        if (selectList.size() == 0) {
            builder = new StringBuilder(getString(R.string.job_no_matter));
        } else {
            for (int i = 0; i < selectList.size(); i++) {
                if (i != 0) {
                    builder.append(",");
                }

                String str = selectList.get(i);
                builder.append(str);
            }
        }

        return builder.toString();
    }

    /**
     * Copies both salary bounds into the search range, picks a salary label for the stored type
     * and renders the row text. A type whose number and name do not both match the catalog is
     * shown as "no matter".
     */
    @SuppressLint("SetTextI18n")
    private void setSalary() {
        String salary0 = customMatchData.getSalary0();
        String salary1 = customMatchData.getSalary1();

        AdvancedType advancedType = getSearchData().getAdvancedData();
        advancedType.setSalaryRangeStart(salary0);
        advancedType.setSalaryRangeEnd(salary1);

        if (customMatchData.getSalaryType() != null && !customMatchData.getSalaryType().isEmpty()) {
            int salaryType = Integer.valueOf(customMatchData.getSalaryType());

            // checkSalary compares the stored number and name against the match catalog, so a
            // renamed or removed type falls back to "no matter".
            if (!checkSalary()) {
                BaseMenuType baseMenuType = BaseMenuTypeKt.newBaseMenuType(SALARY_NO_MATTER, getString(R.string.job_no_matter));
                advancedType.setSalaryData(baseMenuType);
                tvWorkTreatment.setText(getString(R.string.job_no_matter));

            } else {
                // Monthly and yearly types show the stored name, both bounds with a spaced tilde
                // and the filter suffix, for example name + "30000 ~ 50000,<include text>". Day,
                // hour and type 64 use a bare tilde and no suffix, type 16 shows only its label,
                // and an unlisted type leaves the row and salary label unchanged.
                switch (salaryType) {
                    case SALARY_NO_MATTER:
                        BaseMenuType salaryWish = BaseMenuTypeKt.newBaseMenuType(SALARY_NO_MATTER, getString(R.string.job_no_matter));
                        advancedType.setSalaryData(salaryWish);

                        String salaryWishText = getSalaryString();

                        tvWorkTreatment.setText(getString(R.string.job_no_matter) + salaryWishText);
                        break;

                    case SALARY_MONTH:
                        BaseMenuType monthSalary = BaseMenuTypeKt.newBaseMenuType(SALARY_MONTH, getString(R.string.month_salary));
                        advancedType.setSalaryData(monthSalary);

                        String moneyWordsForMonth = getSalaryString();
                        tvWorkTreatment.setText(customMatchData.getSalaryTypeN() + customMatchData.getSalary0() + " ~ " + customMatchData.getSalary1() + moneyWordsForMonth);
                        break;

                    case SALARY_DAY:
                        BaseMenuType dayWish = BaseMenuTypeKt.newBaseMenuType(SALARY_DAY, getString(R.string.day_salary));
                        advancedType.setSalaryData(dayWish);

                        tvWorkTreatment.setText(getString(R.string.day_salary) + salary0 + "~" + salary1);
                        break;

                    case SALARY_HOUR:
                        BaseMenuType hourWish = BaseMenuTypeKt.newBaseMenuType(SALARY_HOUR, getString(R.string.hour_salary));
                        advancedType.setSalaryData(hourWish);

                        tvWorkTreatment.setText(getString(R.string.hour_salary) + salary0 + "~" + salary1);
                        break;

                    case 8:
                        BaseMenuType yearSalary = BaseMenuTypeKt.newBaseMenuType(8, getString(R.string.year_salary));
                        advancedType.setSalaryData(yearSalary);

                        String moneyWordsForYear = getSalaryString();

                        tvWorkTreatment.setText(customMatchData.getSalaryTypeN() + customMatchData.getSalary0() + " ~ " + customMatchData.getSalary1() + moneyWordsForYear);
                        break;

                    case 16:
                        BaseMenuType salaryNegotiable = BaseMenuTypeKt.newBaseMenuType(16, getString(R.string.salary_negotiable));
                        advancedType.setSalaryData(salaryNegotiable);
                        tvWorkTreatment.setText(getString(R.string.salary_negotiable));
                        break;

                    case 64:
                        BaseMenuType monthPicCount = BaseMenuTypeKt.newBaseMenuType(64, getString(R.string.pic_salary_search));
                        advancedType.setSalaryData(monthPicCount);
                        tvWorkTreatment.setText(getString(R.string.pic_salary_search) + salary0 + "~" + salary1);
                        break;
                }

            }

            // The search data is persisted and the button refreshed only when a type exists; the
            // no-type branch below does neither.
            DataManager.getInstance(getBaseActivity()).setData(key, getSearchData());
            setSaveBtn();
        } else {
            BaseMenuType salaryWish = BaseMenuTypeKt.newBaseMenuType(SALARY_NO_MATTER, getString(R.string.job_no_matter));
            advancedType.setSalaryData(salaryWish);
            tvWorkTreatment.setText(getString(R.string.job_no_matter));
        }
    }

    /**
     * Returns true only when some match-catalog entry has both the stored type number and the
     * stored type name. The caller makes sure the type text is not empty before it is parsed.
     */
    private boolean checkSalary() {
        for (int i = 0; i < allMatchConditionTypeData.getArrSalaryType().size(); i++) {
            SalaryTypeData salaryTypeData = allMatchConditionTypeData.getArrSalaryType().get(i);

            if (Integer.valueOf(customMatchData.getSalaryType()) == salaryTypeData.getNo()
                    && customMatchData.getSalaryTypeN() != null
                    && customMatchData.getSalaryTypeN().equals(salaryTypeData.getDes())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Turns the salary filter into a row suffix: 0 gives the include-negotiable text, 16 gives the
     * exclude text, and any other value gives nothing. A default label before the cases is legal
     * Java and does not change which case matches.
     */
    private String getSalaryString() {
        int exclude = customMatchData.getSalary_filter();

        switch (exclude) {
            default:
                return "";
            case 0:
                return "," + getString(R.string.salary_negotiable_include);

            case 16:
                return "," + getString(R.string.salary_negotiable_exclude);
        }
    }


    /**
     * Adds one page of the salary chain to the shared sheet. Step 0 asks for the minimum, step 1
     * for the maximum and step 2 for the negotiable filter. Each page's title shows the previous
     * answer: the type name, then the minimum, then the maximum, or "no matter" when the type is
     * 0.
     */
    private void setSalaryBottomSheet(int type) {
        customBottomSheet.getBook().setVisibility(View.GONE);
        customBottomSheet.setRightTextViewConfirm();
        customBottomSheet.setWrapHeight();
        BottomSheetSalaryLayoutNew bottomSheetSalaryLayoutNew = new BottomSheetSalaryLayoutNew(getBaseActivity(), Integer.valueOf(customMatchData.getSalaryType()), true);

        String nextTitle, title;
        // Looked up once per page from the search catalog and then used by every range check
        // below.
        int minS = getMinSalary();

        if (type == 0) {
            nextTitle = getBaseActivity().getString(R.string.min_salary);
            title = customMatchData.getSalaryTypeN();

            bottomSheetSalaryLayoutNew.setSalaryHint(getBaseActivity().getString(R.string.please_enter_word));
        } else if (type == 1) {
            nextTitle = getBaseActivity().getString(R.string.max_salary);
            title = String.valueOf(customMatchData.getSalary0());
        } else {
            nextTitle = getBaseActivity().getString(R.string.salary_negotiable);
            title = String.valueOf(customMatchData.getSalary1());

            if (Integer.valueOf(customMatchData.getSalaryType()) == 0) {
                title = getBaseActivity().getString(R.string.job_no_matter);
            }
        }

        if (type != 2) {
            customBottomSheet.addView(nextTitle, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String salary = bottomSheetSalaryLayoutNew.getSalary();

                    // Null, empty or "0" input opens a prompt asking for a value, and the page
                    // stays open.
                    if (salary != null && !salary.isEmpty() && !salary.equals("0")) {
                        float salaryFloat = Float.parseFloat(salary);

                        // Types 4, 2, 1 and 8 must reach the catalog minimum, and type 64 must
                        // reach 0.01. Example: type 1 with a minimum of 25000 and input 20000
                        // shows the monthly message and stays on the page.
                        if (salaryFloat < minS && Integer.valueOf(customMatchData.getSalaryType()) == 4) {
                            salaryDialogListener(String.format(getBaseActivity().getString(R.string.hour_salary_cant_below), minS));
                            return;
                        } else if (salaryFloat < minS && Integer.valueOf(customMatchData.getSalaryType()) == 2) {
                            salaryDialogListener(String.format(getBaseActivity().getString(R.string.hour_salary_cant_below), minS));
                            return;
                        } else if (salaryFloat < minS && Integer.valueOf(customMatchData.getSalaryType()) == 1) {
                            salaryDialogListener(String.format(getBaseActivity().getString(R.string.month_salary_cant_below), minS));
                            return;
                        } else if (salaryFloat < minS && Integer.valueOf(customMatchData.getSalaryType()) == 8) {
                            salaryDialogListener(String.format(getBaseActivity().getString(R.string.year_salary_cant_below), minS));
                            return;
                        } else if (salaryFloat < 0.01f && Integer.valueOf(customMatchData.getSalaryType()) == 64) {
                            salaryDialogListener(String.format(getBaseActivity().getString(R.string.count_salary_cant_below), 0.01f), customDialogCallBack);
                            return;
                        }

                        // A valid minimum is stored and the maximum page is pushed on the same
                        // sheet.
                        if (type == 0) {
                            customMatchData.setSalary0(salary);
                            setSalaryBottomSheet(1);


                        } else if (type == 1) {
                            customMatchData.setSalary1(salary);

                            // Both bounds are parsed as floats; a maximum that parses to 0 skips
                            // the comparison. Example: minimum 30000 and maximum 25000 show the
                            // max-below-min message.
                            float salary0 = Float.parseFloat(customMatchData.getSalary0());
                            float salary1 = Float.parseFloat(customMatchData.getSalary1());

                            if ((salary1 != 0) && (salary1 < salary0)) {
                                salaryDialogListener(getBaseActivity().getString(R.string.max_small_min));
                                return;
                            }

                            setSaveBtn();

                            // Types 1 and 8 continue to the filter page. Every other type renders
                            // the result and closes the sheet here.
                            if (Integer.valueOf(customMatchData.getSalaryType()) == 1 || Integer.valueOf(customMatchData.getSalaryType()) == 8) {
                                setSalaryBottomSheet(2);
                                customBottomSheet.show();
                            } else {
                                setSalary();
                                customBottomSheet.dismiss();
                            }
                        }

                    } else {
                        showCustomDialog("", String.format(getBaseActivity().getString(R.string.please_write_value), customMatchData.getSalaryTypeN()),
                                null);
                    }

                }
            }, title, bottomSheetSalaryLayoutNew, false);
        } else {
            // The filter page lists two options, include (0) and exclude (16), and preselects them
            // from the stored filter value through getFromSumList.
            RecyclerView recyclerView = new RecyclerView(getBaseActivity());

            recyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));

            ArrayList<BaseMenuType> arrayList;
            arrayList = new ArrayList<>();

            BaseMenuType include = BaseMenuTypeKt.newBaseMenuType(0, getString(R.string.salary_negotiable_include));
            BaseMenuType exclude = BaseMenuTypeKt.newBaseMenuType(16, getString(R.string.salary_negotiable_exclude));

            arrayList.add(include);
            arrayList.add(exclude);

            ArrayList<BaseMenuType> selectList = getFromSumList(customMatchData.getSalary_filter(), arrayList);

            BottomSheetCheckBoxAdapter bottomSheetCheckBoxAdapter = new BottomSheetCheckBoxAdapter(getBaseActivity(), arrayList, selectList, true, false, this);
            recyclerView.setAdapter(bottomSheetCheckBoxAdapter);

            customBottomSheet.addView(nextTitle, new View.OnClickListener() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onClick(View v) {
                    // The first pick becomes the filter. With nothing picked the old filter is
                    // kept, and either way the row is rendered and the sheet closed.
                    if (bottomSheetCheckBoxAdapter.getDes().size() > 0) {
                        BaseMenuType navi = bottomSheetCheckBoxAdapter.getDes().get(0);
                        customMatchData.setSalary_filter(navi.getNo());
                        setSalary();
                    } else {
                        setSalary();
                    }

                    customBottomSheet.dismiss();

                }
            }, title, recyclerView, false);
        }

        // The minimum page is prefilled with the stored value unless it contains a decimal point
        // and the type is not "64"; in that case the field starts empty at 0.
        if (type == 0) {
            if (customMatchData.getSalary0() != null && !customMatchData.getSalary0().isEmpty()) {
                if (!customMatchData.getSalaryType().equals("64") && customMatchData.getSalary0().contains(".")) {
                    bottomSheetSalaryLayoutNew.setSalary("");
                    bottomSheetSalaryLayoutNew.setSalaryText(0);
                } else {
                    bottomSheetSalaryLayoutNew.setSalary(customMatchData.getSalary0());
                    bottomSheetSalaryLayoutNew.setSalaryText(Float.parseFloat(customMatchData.getSalary0()));

                    // A stored non-zero minimum on the sheet's first showing confirms the page
                    // programmatically, so reopening jumps ahead to the maximum page.
                    if (!customMatchData.getSalary0().equals("0")) {
                        if (customBottomSheet.getIsFirst()) {
                            customBottomSheet.getRightTextView().callOnClick();
                        }
                    }
                }
            }
        } else if (type == 1) {
            if (customMatchData.getSalary1() != null && !customMatchData.getSalary1().isEmpty()) {
                // The decimal test here reads the maximum value before
                // prefilling the maximum.
                if (!customMatchData.getSalaryType().equals("64") && customMatchData.getSalary1().contains(".")) {
                    bottomSheetSalaryLayoutNew.setSalary("");
                    bottomSheetSalaryLayoutNew.setSalaryText(0);
                } else {
                    bottomSheetSalaryLayoutNew.setSalary(customMatchData.getSalary1());
                    bottomSheetSalaryLayoutNew.setSalaryText(Float.parseFloat(customMatchData.getSalary1()));
                }
            }
        }
    }

    /**
     * Shows a tip dialog whose callbacks do nothing, so the user only acknowledges it and stays on
     * the current page.
     */
    private void salaryDialogListener(String dialogMsg){
        showCustomDialog(getString(R.string.title_tip), dialogMsg, new CustomDialogCallBack() {
            @Override
            public void dataCallBack() {

            }

            @Override
            public void dataCallBack(String message) {

            }
        }, true);
    }

    /**
     * Returns the minimum of the search-catalog entry whose number equals the stored type; if
     * several match, the last one wins. With no type, or no match, the result is 0, and then only
     * a positive value is needed for those types to pass.
     */
    private int getMinSalary() {
        if (customMatchData.getSalaryType() != null && !customMatchData.getSalaryType().isEmpty()) {
            int minSalary = 0;

            ArrayList<SalaryTypeData> salary = allSearchConditionTypeData.getArrSalaryType();

            for (int i = 0; i < salary.size(); i++) {
                if (Integer.valueOf(customMatchData.getSalaryType()) == salary.get(i).getNo()) {
                    minSalary = salary.get(i).getMin();
                }
            }
            return minSalary;
        } else
            return 0;
    }

    /**
     * Called after every edit. haveChange decides between an enabled white-on-gradient button and
     * a disabled gray one.
     */
    private void setSaveBtn() {
        if (haveChange()) {
            saveBtn.setEnabled(true);
            saveBtn.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.only_white));
            saveBtn.setBackground(ContextCompat.getDrawable(getBaseActivity(), R.drawable.btn_gradient));
        } else {
            saveBtn.setEnabled(false);
            saveBtn.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.gray));
            saveBtn.setBackground(ContextCompat.getDrawable(getBaseActivity(), R.drawable.background_normal_button));
        }
    }

    /**
     * Stores the bounds, refreshes the row text and copies code, name and both bounds into the
     * record, and then persists. The name comes from the current sheet selection, so this must run
     * while that sheet's selection is still current.
     */
    private void setWorkExp(AdvancedType advancedType) {
        getSearchData().setAdvancedData(advancedType);
        tvWorkExperience.setText(jobExpText(advancedType.getJobExp0(), advancedType.getJobExp1()));
        customMatchData.setExperience(advancedType.getExperienceCode());
        customMatchData.setExperienceN(getDesText(getDes()));
        customMatchData.setExp0(advancedType.getJobExp0());
        customMatchData.setExp1(advancedType.getJobExp1());


        DataManager.getInstance(getBaseActivity()).setData(key, getSearchData());
        setSaveBtn();
    }

    @Override
    public void onResult(ResultHttpData resultHttpData) {
        super.onResult(resultHttpData);
        dismissProgressView();
        // Only a 200 response that carries data is handled; any other tag or code only clears the
        // progress view.
        if (resultHttpData.getRtnCode() == 200 && resultHttpData.getRtnData() != null) {
            switch (resultHttpData.getTag()) {
                case ApiAction.API_JOB_ACTION_EDIT_CUSTOM_MATCH:
                case ApiAction.API_JOB_ACTION_ADD_CUSTOM_MATCH: {
                    if (resultHttpData.getRtnData() != null && resultHttpData.getRtnData() instanceof FeedbackResultData) {
                        FeedbackResultData feedbackResultData = (FeedbackResultData) resultHttpData.getRtnData();

                        // On success the returned match id and an edit flag are stored for later
                        // screens before going back; on failure the server message is shown as a
                        // warning.
                        if (feedbackResultData.getStatus()) {

                            dataManager.setData(DataManagerKey.MATCH_GUID, feedbackResultData.getMatchGuid());
                            dataManager.setData(DataManagerKey.MATCH_CONDITION_IS_EDIT, true);
                            gotoBack();
                        } else {
                            showBaseSnackBar(feedbackResultData.getMessage(), SnackBarType.WARNING);
                        }
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set on every resume so it is restored when returning from another screen.
        setTitle(getBaseActivity().getResources().getString(R.string.more_pair_condition));
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Translated text is applied after the view exists, because it writes through the binding.
        translatedTextOnView();
    }

    private void translatedTextOnView(){
        binding.workTreatment.setText(getTranslatedText(core_lib.R.string.g_salaryWish));
    }
}
