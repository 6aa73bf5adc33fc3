/*
 * Converts job-match conditions between the saved CustomMatchData form and the shared search data
 * inherited from SearchBaseFragment, and detects unsaved edits. getMatchDataSuccessNew decodes a
 * CustomMatchData into getSearchData() one condition at a time, using allMatchConditionTypeData
 * and JSON option lists cached by PreferenceHelper, then stores the search data in dataManager
 * under SEARCH_DATA_MATCH. searchDataToCustom goes the other way, merging the search data with
 * fields kept only on customMatchData, and getMatchData serializes that result to JSON. haveChange
 * compares a fresh rebuild with the JSON snapshot kept under MATCH_DATA_STRING. Some conditions
 * are packed as sums of option numbers, which getFromSumList splits back into options.
 */
package dorvovia.app1111.view.Match;

import com.lorderel.api.data.JobData.AllMatchConditionTypeData;
import com.lorderel.api.data.JobData.CustomMatchData;
import com.lorderel.api.data.JobPost.BaseMenuType;
import com.lorderel.api.data.JobPost.BaseMenuTypeKt;
import com.lorderel.api.data.JobPost.BaseOptionType;
import com.lorderel.api.data.JobPost.BaseOptionTypeKt;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dorvovia.app1111.R;
import dorvovia.app1111.Utils.DataManagerKey;
import dorvovia.app1111.core_lib.helper.PreferenceHelper;
import dorvovia.app1111.view.Search.SearchBaseFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Objects;

public class MatchBaseFragment extends SearchBaseFragment {
    /**
     * Option tables that every decode step reads; getMatchDataSuccessNew dereferences it
     * unconditionally at the company-size step, so it must be set before that method runs.
     */
    public AllMatchConditionTypeData allMatchConditionTypeData;
    /**
     * Must be non-null before searchDataToCustom, which reads it on its first line; haveChange
     * replaces it with the rebuilt object, so the fields copied straight from it (keyword, salary,
     * experience years, character, show field) carry over into each rebuild.
     */
    public CustomMatchData customMatchData;
    /**
     * Reloaded from the dataManager snapshot on every haveChange call.
     */
    public CustomMatchData originalMatchData;
    public boolean isCopy;
    /**
     * Zero plus distinct powers of two (1, 2, 4, 8, 16, 64), so several salary kinds can be added
     * into one sum; the shown code uses only SALARY_NO_MATTER, as the default salary option.
     */
    public static final int SALARY_NO_MATTER = 0;
    public static final int SALARY_MONTH = 1;
    public static final int SALARY_DAY  = 2;
    public static final int SALARY_HOUR = 4;
    public static final int SALARY_YEAR = 8;
    public static final int SALARY_METTING = 16;
    public static final int SALARY_PIC  = 64;

    /**
     * Builds the current conditions through searchDataToCustom, so it has the same precondition of
     * a non-null customMatchData.
     */
    public String getMatchData() {
        CustomMatchData matchData = searchDataToCustom();
        Gson gson = new Gson();
        String strMatchData = gson.toJson(matchData);

        return strMatchData;
    }

    /**
     * Fills the search data from a saved match, one condition at a time, then publishes it under
     * SEARCH_DATA_MATCH. Lists are only replaced when the saved field is present, so absent
     * conditions keep what the search data already held. It also writes vacationN and carN back
     * onto the argument.
     */
    void getMatchDataSuccessNew(CustomMatchData data) {
        //工作性質
        if (data.getRole() != null && !data.getRole().isEmpty())
            getSearchData().setType(Integer.valueOf(data.getRole()));

        // A job type of zero is treated as unset and leaves the current value in place.
        if (data.getJobtype() != 0)
            getSearchData().setJobtype(data.getJobtype());

        if ((data.getDuty() != null) && (data.getDutyN() != null)) {
            // Numbers and names are split separately and handed to getOptionArray as two arrays
            // that are paired by position.
            String[] nos = data.getDuty().split(",");
            String[] names = data.getDutyN().split(",");
            getSearchData().setDutyList(getOptionArray(nos,names));
        }

        if (data.getTrade() != null){
            String[] nos = data.getTrade().split(",");
            // Trade is read the same way as duty, as parallel number and name arrays.
            String[] names = data.getTradeN().split(",");
            getSearchData().setTradeList(getOptionArray(nos,names));
        }

        ArrayList<BaseOptionType> arrBaseOptionTemp = new ArrayList<>();
        if ((data.getCity() != null) && (!data.getCity().isEmpty())) {
            String[] nos = data.getCity().split(",");

            // Cities are looked up in the cached JSON city list, so the result follows that list's
            // order rather than the saved order, and a number that appears twice in the saved text
            // adds the city twice.
            String listCity = PreferenceHelper.INSTANCE.getCityList();
            Type listType = new TypeToken<ArrayList<BaseOptionType>>() { }.getType();
            Gson gson = new Gson();
            ArrayList<BaseOptionType> cityList = gson.fromJson(listCity, listType);
            for (BaseOptionType optionData : cityList) {
                for (String no : nos) {
                    if (optionData.getNo() == Integer.valueOf(no)) {
                        BaseOptionType option = BaseOptionTypeKt.newBaseOptionType(optionData.getNo(),optionData.getLayer(),optionData.getNameA(),optionData.getNameB(),optionData.getNameC());
                        arrBaseOptionTemp.add(option);
                        // The copy is already in the list, but changing its name here still
                        // affects the stored entry because it is the same object; the cached
                        // option is left unchanged.
                        if (optionData.getNameA().equals(optionData.getNameB()))
                            option.setNameA(optionData.getNameA() + getBaseActivity().getString(R.string.all));
                    }
                }
            }
            getSearchData().setAreaList(arrBaseOptionTemp);
        }

        if (data.getWorktimeN() != null) {
            //上班時段
            ArrayList<BaseMenuType> menuTypes = new ArrayList<>();
            // Work times are matched by description text, not by number, so a saved name missing
            // from arrWorktime is dropped.
            for (String name : data.getWorktimeN().split(",")) {
                for (BaseMenuType type: allMatchConditionTypeData.getArrWorktime()) {
                    if (name.equals(type.getDes())) {
                        menuTypes.add(BaseMenuTypeKt.newBaseMenuType(type.getNo(),name));
                    }
                }
            }
            getSearchData().getAdvancedData().setWorkTimeTypeList(menuTypes);
        }

        if (data.getVacation() != null) {
            //休假制度
            ArrayList<BaseMenuType> typeList = getFromSumList(Integer.valueOf(data.getVacation()),allMatchConditionTypeData.getArrVacation());
            if (typeList.size() != 0)
                data.setVacationN(getDesText(typeList));
            getSearchData().getAdvancedData().setVacationTypeList(typeList);
        }

        //薪資類別
        if ((data.getSalaryType() != null) && (!data.getSalaryType().isEmpty())) {
            BaseMenuType menuType = BaseMenuTypeKt.newBaseMenuType(Integer.valueOf(data.getSalaryType()),data.getSalaryTypeN());
            getSearchData().getAdvancedData().setSalaryData(menuType);
        } else {
            // With no salary type the range is reset to "0" first, so the salary0 and salary1
            // checks below can still override either bound.
            BaseMenuType menuType = BaseMenuTypeKt.newBaseMenuType(SALARY_NO_MATTER,getString(R.string.job_no_matter));
            getSearchData().getAdvancedData().setSalaryData(menuType);
            getSearchData().getAdvancedData().setSalaryRangeStart("0");
            getSearchData().getAdvancedData().setSalaryRangeEnd("0");
        }
        //薪資範圍最小
        if ((data.getSalary0() != null) && (!data.getSalary0().isEmpty())) {
            getSearchData().getAdvancedData().setSalaryRangeStart(data.getSalary0());
        }
        //薪資範圍最大
        if ((data.getSalary1() != null) && !(data.getSalary1().isEmpty())) {
            getSearchData().getAdvancedData().setSalaryRangeEnd(data.getSalary1());
        }

        if ((data.getExperience() != null) && (!data.getExperience().isEmpty())) {
            //工作經驗
            ArrayList<BaseMenuType> arrBaseMenuTypeTemp = new ArrayList<>();
            ArrayList<BaseMenuType> saveItems = new ArrayList<>();
            // Only this branch copies exp0 and exp1, so they are left unchanged when no experience
            // numbers are saved.
            String[] nos = data.getExperience().split(",");

            // Requires at least two experience options. get(i) adds the same objects, so setDes
            // renames the entries inside allMatchConditionTypeData as well, and later calls see
            // the renamed text.
            ArrayList<BaseMenuType> apiItems = allMatchConditionTypeData.getArrExperience();
            for (int i = 0; i < 2; i++) {
                saveItems.add(apiItems.get(i));
                if (saveItems.get(i) != null && saveItems.get(i).getDes().equals(getString(R.string.nolimit)))
                    saveItems.get(i).setDes(getString(R.string.job_no_matter));

                if (saveItems.get(i).getDes().equals(getString(R.string.no_exp)))
                    saveItems.get(i).setDes(getString(R.string.no_jobexp));
            }
            // A third option numbered 2 is made locally; saved numbers are compared as strings, so
            // a saved "2" selects it.
            saveItems.add(BaseMenuTypeKt.newBaseMenuType(2, this.getBaseActivity().getString(R.string.chose_workyear)));
            for (String no: nos) {
                for (BaseMenuType itemData: saveItems) {
                    if (no.equals(String.valueOf(itemData.getNo()))) {
                        BaseMenuType baseMenuTypeTemp = BaseMenuTypeKt.newBaseMenuType(itemData.getNo(), itemData.getDes());
                        arrBaseMenuTypeTemp.add(baseMenuTypeTemp);
                    }
                }
            }
            getSearchData().getAdvancedData().setJobExp0(data.getExp0());
            getSearchData().getAdvancedData().setJobExp1(data.getExp1());
            getSearchData().getAdvancedData().setExperienceTypeList(arrBaseMenuTypeTemp);
        }

        //公司規模
         ArrayList<BaseMenuType> corpStaffList = new ArrayList<>();
        // Staff is a single number; when no option matches, an empty list still replaces the
        // previous company-size selection.
        for (BaseMenuType menuType : allMatchConditionTypeData.getArrCorpStaff()) {
            if (menuType.getNo() == data.getStaff()) {
                corpStaffList.add(menuType);
            }
        }
        getSearchData().getAdvanceCompanyData().setCorpStaffList(corpStaffList);

        if ((data.getEducation() != null) && (!data.getEducation().isEmpty())) {
            //工作需學歷
            ArrayList<BaseMenuType> arrBaseMenuTypeTemp = new ArrayList<>();
            String[] nos = data.getEducation().split(",");
            // Education entries are fresh copies of the matching options, in saved-number order.
            for (String no: nos) {
                for (BaseMenuType itemData: allMatchConditionTypeData.getArrEducation()) {
                    if (no.equals(String.valueOf(itemData.getNo()))) {
                        BaseMenuType baseMenuTypeTemp = BaseMenuTypeKt.newBaseMenuType(itemData.getNo(), itemData.getDes());
                        arrBaseMenuTypeTemp.add(baseMenuTypeTemp);
                    }
                }
            }
            getSearchData().getAdvancedData().setEducationTypeList(arrBaseMenuTypeTemp);
        }

        if ((data.getMajors() != null) && (!data.getMajors().isEmpty())) {
            String listMajor = PreferenceHelper.INSTANCE.getMajorList();
            // Majors, computer skills and certifications come from cached JSON lists and share
            // getSelectList, so a malformed number in any of them throws.
            getSearchData().setMajorList(getSelectList(data.getMajors(), listMajor));
        }

        if ((data.getCompskill() != null) && (!data.getCompskill().isEmpty())) {
            String listSkill = PreferenceHelper.INSTANCE.getComputerSkillList();
            getSearchData().setCompSkillList(getSelectList(data.getCompskill(),listSkill));
        }

        if ((data.getCertification() != null) && (!data.getCertification().isEmpty())) {
            String listCertification = PreferenceHelper.INSTANCE.getCertifyList();
            getSearchData().setCertifyList(getSelectList(data.getCertification(), listCertification));
        }

        if ((data.getLang() != null) && (!data.getLang().isEmpty())) {
            //求職者語文能力
            getSearchData().getAdvancedData().setLangList(getSelectListFromNo(data.getLang(),allMatchConditionTypeData.getArrLang()));
        }
        if ((data.getManagement() != null) && (!data.getManagement().isEmpty())) {
            //求職者管理能力
            getSearchData().getAdvanceCompanyData().setStaffTypeList(getSelectListFromNo(data.getManagement(),allMatchConditionTypeData.getArrStaff()));
        }
        if ((data.getEfeature() != null) && (!data.getEfeature().isEmpty())) {
            //員工之個人特色
            getSearchData().getAdvancedData().setFeatureList(getSelectListFromNo(data.getEfeature(),allMatchConditionTypeData.getArrFeature()));
        }
        if ((data.getSpecialN() != null) && (!data.getSpecialN().isEmpty())) {
            //其他條件
            getSearchData().getAdvancedData().setArrSpecial(getSelectDesList(data.getSpecialN(),allMatchConditionTypeData.getArrSpecial()));
        }

        //排除廠商
        if ((data.getAvoidcorp() != null) && (!data.getAvoidcorp().isEmpty())) {
            getSearchData().setExcludeCompanyString(data.getAvoidcorp());
        }
        //在家工作
        if ((data.getWorkFromHome() != null) && (!data.getWorkFromHome().isEmpty())) {
            getSearchData().getAdvancedData().setWorkFromHomeList(getSelectListFromNo(data.getWorkFromHome(),allMatchConditionTypeData.getArrWorkFromHome()));
        }

        if ((data.getAvoidtrade() != null) && (!data.getAvoidtrade().isEmpty())) {
            //排除產業別
            String[] nos = data.getAvoidtrade().split(",");
            // The avoided trades are read the same way as duty, as parallel number and name
            // arrays.
            String[] names = data.getAvoidtradeN().split(",");
            getSearchData().setExcludeTradeList(getOptionArray(nos,names));
        }

        // A car sum of zero means no selection. The decoded list is set only when non-empty, so a
        // sum smaller than every option number leaves arrCar unchanged.
        if (data.getCar() != 0) {

            ArrayList<BaseMenuType> typeList = getFromSumList(data.getCar(), allMatchConditionTypeData.getArrCar());
            if (typeList.size() != 0) {
                data.setCarN(getDesText(typeList));
                getSearchData().getAdvancedData().setArrCar(typeList);
            }
        }

        // Publishes the search data so other screens can read the decoded match conditions.
        dataManager.setData(DataManagerKey.SEARCH_DATA_MATCH,getSearchData());
    }
    /**
     * Keeps the options whose number equals a comma-separated token. Output order follows the
     * tokens, a repeated token repeats the option, and the shared option objects are returned
     * uncopied.
     */
    public ArrayList<BaseMenuType> getSelectListFromNo(String nos, ArrayList<BaseMenuType> arrType) {
        ArrayList<BaseMenuType> arrBaseMenuTypeTemp = new ArrayList<>();
        for (String no: nos.split(",")) {
            for (BaseMenuType itemData: arrType) {
                if (no.equals(String.valueOf(itemData.getNo()))) {
                    arrBaseMenuTypeTemp.add(itemData);
                }
            }
        }
        return arrBaseMenuTypeTemp;
    }

    /**
     * Like getSelectListFromNo but matches each comma-separated name against the option
     * description.
     */
    private ArrayList<BaseMenuType> getSelectDesList(String names, ArrayList<BaseMenuType> arrType) {
        ArrayList<BaseMenuType> arrBaseMenuTypeTemp = new ArrayList<>();
        for (String name: names.split(",")) {
            for (BaseMenuType itemData: arrType) {
                if (name.equals(String.valueOf(itemData.getDes()))) {
                    arrBaseMenuTypeTemp.add(itemData);
                }
            }
        }
        return arrBaseMenuTypeTemp;
    }
    //依編號從 JSON 選項清單挑出項目
    private ArrayList<BaseOptionType> getSelectList(String nos, String listData) {
        // Splitting "" yields one empty token, which Integer.parseInt rejects, so callers pass
        // only non-empty text. The result follows the JSON list's order and holds new copies of
        // the matching options.
        String[] no = nos.split(",");
        Type listType = new TypeToken<ArrayList<BaseOptionType>>() { }.getType();
        Gson gson = new Gson();
        ArrayList<BaseOptionType> arr = gson.fromJson( listData, listType);
        ArrayList<BaseOptionType> newArr = new ArrayList<>();
        for (BaseOptionType baseOptionType : arr) {
            for (String s : no) {
                if (baseOptionType.getNo() == Integer.parseInt(s)) {
                    BaseOptionType baseOption = BaseOptionTypeKt.newBaseOptionType(baseOptionType.getNo(), baseOptionType.getLayer(), baseOptionType.getNameA(), baseOptionType.getNameB(), baseOptionType.getNameC());
                    newArr.add(baseOption);
                }
            }
        }
        return newArr;
    }

    /**
     * A null original counts as changed only when the new text is non-empty; a null new value
     * never counts. Otherwise plain string equality decides, so an original of "" and a new value
     * of null compare as unchanged.
     */
    private boolean isChange(String originData, String newData) {
        if (originData == null) {
            if (newData != null && !newData.isEmpty()) {
                return true;
            }
        } else if (newData != null && !originData.equals(newData)) {
            return true;
        }
        return false;
    }

    /**
     * Same as isChange except that a null original is treated as "0". For example, null versus "0"
     * gives false, while null versus "" gives true.
     */
    private boolean isChangeZero(String originData, String newData) {
        if (originData == null) {
            if (newData != null && !newData.equals("0")) {
                return true;
            }
        } else if (newData != null && !originData.equals(newData)) {
            return true;
        }
        return false;
    }

    /**
     * Reports whether the edited conditions differ from the saved snapshot. Checks run in a fixed
     * order and the first difference returns true. As a side effect it reloads originalMatchData
     * and replaces customMatchData.
     */
    public boolean haveChange() {

        // The snapshot string is parsed twice; a null string makes Gson return null, and an empty
        // CustomMatchData then stands in, so any non-empty edited field counts as a change.
        String matchString = (String) dataManager.getData(DataManagerKey.MATCH_DATA_STRING);
        Gson gson = new Gson();
        Type matchDataType = new TypeToken<CustomMatchData>() { }.getType();
        if (gson.fromJson(matchString, matchDataType) != null)
            originalMatchData = gson.fromJson(matchString, matchDataType);
        else
            originalMatchData = new CustomMatchData();

        // Rebuilding reads the old customMatchData before reassigning it, so directly copied
        // fields survive.
        customMatchData = searchDataToCustom();
        if (isChange(originalMatchData.getKeyword(),customMatchData.getKeyword())) {
            return true;
        } else if (isChange(originalMatchData.getAvoidemp(),customMatchData.getAvoidemp())) {
            return true;
        } else if (originalMatchData.getWorktime() != customMatchData.getWorktime()) {
            return true;
        } else if (isChange(originalMatchData.getVacation(), customMatchData.getVacation())) {
            return true;
        } else if (isChangeZero(originalMatchData.getSalaryType(), customMatchData.getSalaryType())) {
            return true;
        } else if (isChangeZero(originalMatchData.getSalary0(), customMatchData.getSalary0())) {
            return true;
        } else if (isChangeZero(originalMatchData.getSalary1(), customMatchData.getSalary1())) {
            return true;
        } else if (originalMatchData.getSalary_filter() != customMatchData.getSalary_filter()) {
            return true;
        } else if (originalMatchData.getStaff() != customMatchData.getStaff()) {
            return true;
        } else if (isChange(originalMatchData.getExperienceN(), getSearchData().getAdvancedData().getExperienceName())) {
            return true;
        } else if (originalMatchData.getExp0() != customMatchData.getExp0()) {
            return true;
        } else if (originalMatchData.getExp1() != customMatchData.getExp1()) {
            return true;
        } else if (isChange(originalMatchData.getEducation(), getSearchData().getAdvancedData().getEducationCode())) {
            return true;
        } else if (isChange(originalMatchData.getMajors(), customMatchData.getMajors())) {
            return true;
        } else if (isChange(originalMatchData.getCompskill(),customMatchData.getCompskill())) {
            return true;
        } else if (isChange(originalMatchData.getCertification(), customMatchData.getCertification())) {
            return true;
        } else if (isChange(originalMatchData.getLang(), customMatchData.getLang())) {
            return true;
        } else if (isChange(originalMatchData.getManagement(), customMatchData.getManagement())) {
            return true;
        } else if (isChange(originalMatchData.getEfeature(), customMatchData.getEfeature())) {
            return true;
        } else if (isChange(originalMatchData.getSpecial(), customMatchData.getSpecial())) {
            return true;
        } else if (isChange(originalMatchData.getAvoidcorp(), customMatchData.getAvoidcorp())) {
            return true;
        } else if (originalMatchData.getCar() != customMatchData.getCar()) {
            return true;
        } else if (originalMatchData.getShowField() != customMatchData.getShowField())
            return true;
        else if (!Objects.equals(originalMatchData.getWorkFromHome(), customMatchData.getWorkFromHome()))
            return true;
        // Reached only when every compared field matches; fields not compared here, such as duty,
        // trade and city, never cause a change.
        return false;
    }
    //組合資料
    public CustomMatchData searchDataToCustom() {
        // Starts from an empty object, so any condition whose branch is skipped stays at
        // CustomMatchData's defaults.
        CustomMatchData matchData = new CustomMatchData();
        matchData.setMatchName(customMatchData.getMatchName());
        if (getSearchData().getType() != 0)
            matchData.setRole(String.valueOf(getSearchData().getType()));

        if (getSearchData().getJobtype() != 0)
            matchData.setJobtype(getSearchData().getJobtype());

        matchData.setKeyword(customMatchData.getKeyword());
        matchData.setAvoidemp(customMatchData.getAvoidemp());

        if (getSearchData().getDutyList() != null) {
            //職務類別
            matchData.setDuty(getCodeList(getSearchData().getDutyList()));
            matchData.setDutyN(getApiText(getSearchData().getDutyList()));
        }

        if (getSearchData().getTradeList() != null) {
            //產業別
            matchData.setTrade(getCodeList(getSearchData().getTradeList()));
            matchData.setTradeN(getApiText(getSearchData().getTradeList()));
        }

        if (getSearchData().getAreaList() != null) {
            matchData.setCity(getCodeList(getSearchData().getAreaList()));
            matchData.setCityN(getApiText(getSearchData().getAreaList()));
        }

        if (getSearchData().getAdvancedData().getWorkTimeTypeList() != null && !getSearchData().getAdvancedData().getWorkTimeTypeList().isEmpty()) {
            // Selected work times are added into one sum; for example options numbered 1 and 4
            // give a worktime of 5.
            int selectCode = 0;
            for (BaseMenuType type: getSearchData().getAdvancedData().getWorkTimeTypeList()) {
                selectCode = selectCode + type.getNo();
            }

            //上班時段
            matchData.setWorktime(selectCode);
            matchData.setWorktimeN(getDesText(getSearchData().getAdvancedData().getWorkTimeTypeList()));
        }
        if (getSearchData().getAdvancedData().getVacationTypeList() != null && !getSearchData().getAdvancedData().getVacationTypeList().isEmpty()) {
            //休假制度
            int selectCode = 0;
            for (BaseMenuType type: getSearchData().getAdvancedData().getVacationTypeList()) {
                selectCode = selectCode + type.getNo();
            }
            // Vacation uses the same sum but is stored as text, such as "5".
            matchData.setVacation(String.valueOf(selectCode));
            matchData.setVacationN(getDesText(getSearchData().getAdvancedData().getVacationTypeList()));
        }

        //薪資類別
        if (customMatchData.getSalaryType() != null) {
            // Salary type, name and filter are copied only as a group, when a salary type exists.
            matchData.setSalaryType(customMatchData.getSalaryType());
            matchData.setSalaryTypeN(customMatchData.getSalaryTypeN());
            matchData.setSalary_filter(customMatchData.getSalary_filter());
        }
        //薪資範圍
        matchData.setSalary0(customMatchData.getSalary0());
        matchData.setSalary1(customMatchData.getSalary1());
        //工作經驗

        matchData.setExp0(customMatchData.getExp0());
        matchData.setExp1(customMatchData.getExp1());
        // Experience code and name come from the advanced search data; exp0 and exp1 above are
        // always copied from customMatchData.
        if (getSearchData().getAdvancedData().getExperienceCode() != null && !getSearchData().getAdvancedData().getExperienceCode().isEmpty()) {
            matchData.setExperience(getSearchData().getAdvancedData().getExperienceCode());
            matchData.setExperienceN(getSearchData().getAdvancedData().getExperienceName());
        }

        //公司規模
        if (getSearchData().getAdvanceCompanyData().getCorpStaffList() != null) {
            // Only the first selected company size is kept, as a single number.
            if (getSearchData().getAdvanceCompanyData().getCorpStaffList().size() > 0) {
                matchData.setStaff(getSearchData().getAdvanceCompanyData().getCorpStaffList().get(0).getNo());
            }
        }

        //工作需學歷
        if (getSearchData().getAdvancedData().getEducationCode() != null && !getSearchData().getAdvancedData().getEducationCode().isEmpty()) {
            matchData.setEducation(getSearchData().getAdvancedData().getEducationCode());
            matchData.setEducationN(getSearchData().getAdvancedData().getEducationName());
        }

        //科系
        if (getSearchData().getMajorList() != null && getSearchData().getMajorList().size() != 0) {
            matchData.setMajors(getCodeList(getSearchData().getMajorList()));
            matchData.setMajorsN(getWorkText(getSearchData().getMajorList()));
        }

        //電腦專長
        if (getSearchData().getCompSkillList() != null && getSearchData().getCompSkillList().size() != 0) {
            matchData.setCompskill(getCodeList(getSearchData().getCompSkillList()));
            matchData.setCompskillN(getWorkText(getSearchData().getCompSkillList()));
        }

        //證照
        if (getSearchData().getCertifyList() != null && getSearchData().getCertifyList().size() != 0) {
            matchData.setCertification(getCodeList(getSearchData().getCertifyList()));
            matchData.setCertificationN(getWorkText(getSearchData().getCertifyList()));
        }

        if (getSearchData().getAdvancedData().getLangCode() != null && !getSearchData().getAdvancedData().getLangCode().isEmpty()) {
            //語文能力
            matchData.setLang(getSearchData().getAdvancedData().getLangCode());
            matchData.setLangN(getDesText(getSearchData().getAdvancedData().getLangList()));
        }

        // Applicant attributes come only from customMatchData and are copied only when both code
        // and names are present.
        if ((customMatchData.getAttribute() != null) && (customMatchData.getAttributeN() != null)) {
            //求職者特性
            matchData.setAttribute(customMatchData.getAttribute());
            matchData.setAttributeN(getDesText(customMatchData.getAttributeN()));
        }

        //在家工作
        if (customMatchData.getWorkFromHome() != null) {
            matchData.setWorkFromHome(String.valueOf(customMatchData.getWorkFromHome()));
            // The name stored here is the selected option's.
            matchData.setWorkFromHomeN(getSearchData().getAdvancedData().getWorkFromHomeName());
        }

        //求職者管理能力
        if (getSearchData().getAdvanceCompanyData().getStaffTypeList() != null &&
                getSearchData().getAdvanceCompanyData().getStaffTypeList().size() != 0) {
            int selectCode = 0;
            for (BaseMenuType type: getSearchData().getAdvanceCompanyData().getStaffTypeList()) {
                selectCode = selectCode + type.getNo();
            }
            matchData.setManagement(String.valueOf(selectCode));
            matchData.setManagementN(getDesText(getSearchData().getAdvanceCompanyData().getStaffTypeList()));
        }
        //個人特色
        if (getSearchData().getAdvancedData().getFeatureCodeListString() != null &&
                !getSearchData().getAdvancedData().getFeatureCodeListString().isEmpty()) {
            matchData.setEfeature(getSearchData().getAdvancedData().getFeatureCodeListString());
            matchData.setEfeatureN(getDesText(getSearchData().getAdvancedData().getFeatureList()));
        }
        //其他條件
        if (getSearchData().getAdvancedData().getArrSpecial() != null &&
                getSearchData().getAdvancedData().getArrSpecial().size() != 0) {

            matchData.setSpecial(getSearchData().getAdvancedData().getSpecialCodeListString());
            matchData.setSpecialN(getDesText(getSearchData().getAdvancedData().getArrSpecial()));
        }
        //求職者人格特質
        if ((customMatchData.getCharacter() != null) && (customMatchData.getCharacterN() != null)) {
            matchData.setCharacter(customMatchData.getCharacter());
            matchData.setCharacterN(customMatchData.getCharacterN());
        }
        //排除公司
        if (getSearchData().getExcludeCompanyString() != null &&
                !getSearchData().getExcludeCompanyString().isEmpty()) {
            // An empty exclusion becomes "" rather than null, so isChange against a null original
            // treats it as unchanged.
            matchData.setAvoidcorp(getSearchData().getExcludeCompanyString());
        } else {
            matchData.setAvoidcorp("");
        }
        //排除產業別
        if (getSearchData().getExcludeTradeList() != null && getSearchData().getExcludeTradeList().size() != 0) {
            matchData.setAvoidtrade(getCodeList(getSearchData().getExcludeTradeList()));
            matchData.setAvoidtradeN(getApiText(getSearchData().getExcludeTradeList()));
        }
        //駕照
         if (getSearchData().getAdvancedData().getArrCar() != null &&
                 getSearchData().getAdvancedData().getArrCar().size() != 0) {
            // The car code text is parsed as one integer, with an empty string read as 0; a
            // non-numeric value would make Integer.parseInt throw.
            String carCodeList = getSearchData().getAdvancedData().getCarListString();
             carCodeList = carCodeList.isEmpty() ? "0" : carCodeList;
            matchData.setCar(Integer.parseInt(carCodeList));
            matchData.setCarN(getDesText(getSearchData().getAdvancedData().getArrCar()));
         }

        //符合條件的資訊
        matchData.setShowField(customMatchData.getShowField());
        return matchData;
    }

    //取得分倍物件
    ArrayList<BaseMenuType> getFromSumList(int sum, ArrayList<BaseMenuType> typeList) {
        // Splits a packed sum into options by walking the list from its end and taking each option
        // whose number still fits in the remainder. The split matches the packed options when
        // their numbers are ascending powers of two. The result is in descending number order.
        ArrayList<BaseMenuType> newTypeList = new ArrayList<>();
        int newSum = sum;
        // For sum 5 and numbers 1, 2, 4, 8: 8 is skipped, 4 is taken leaving 1, 2 is skipped, 1 is
        // taken leaving 0, giving options 4 and 1.
        for (int i = typeList.size() - 1; i >= 0; i--) {
            if ((newSum > 0) && (newSum >= typeList.get(i).getNo())) {
                newSum = newSum - typeList.get(i).getNo();
                newTypeList.add(typeList.get(i));
            }
        }
        return newTypeList;
    }
}
