/*
 * Turns option lists that PreferenceHelper caches as JSON strings into BaseOptionType or
 * BaseMenuType lists, and wraps menu selections into ResumeMenuType or SearchConditionType
 * records. Most readers fetch the string and let Gson parse it into a typed list. They fall back
 * to an empty list when parsing yields null, then copy each entry's number, layer and three names
 * through BaseOptionTypeKt. The ...ForCode variants take optional codes: no codes means the whole
 * list, otherwise only entries whose number matches a code, in argument order. One Gson instance
 * serves every call on the lazily created singleton.
 */
package dorvovia.app1111;

import com.lorderel.api.data.JobData.SalaryTypeData;
import com.lorderel.api.data.JobPost.BaseMenuType;
import com.lorderel.api.data.JobPost.BaseMenuTypeKt;
import com.lorderel.api.data.JobPost.BaseOptionType;
import com.lorderel.api.data.JobPost.BaseOptionTypeKt;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dorvovia.app1111.Type.BenefitType;
import dorvovia.app1111.Type.CertifyType;
import dorvovia.app1111.Type.CityType;
import dorvovia.app1111.Type.ComputerSkillType;
import dorvovia.app1111.Type.DutyType;
import dorvovia.app1111.Type.MajorType;
import dorvovia.app1111.Type.NationType;
import dorvovia.app1111.Type.ResumeMenuType;
import dorvovia.app1111.Type.SchoolType;
import dorvovia.app1111.Type.SearchConditionType;
import dorvovia.app1111.Type.TradeType;
import dorvovia.app1111.core_lib.helper.PreferenceHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ChangeType {
    /**
     * Single parser reused by every method. Gson.fromJson returns null for a null or empty string,
     * and each reader turns that into an empty list.
     */
    private Gson gson;
    /**
     * Shared instance handed out by getInstance; it stays null until the first call.
     */
    private static ChangeType changeType;
    public ChangeType(){
        gson= new Gson();
    }

    /**
     * Creates the shared instance on the first call and returns the same one afterwards; the
     * public constructor still allows separate instances.
     */
    public static ChangeType getInstance(){
        if (changeType==null){
            changeType = new ChangeType();
        }
        return changeType;
    }

    /**
     * 取得福利資訊
     * @param no
     * @return
     */
    public ArrayList<BaseOptionType> getBenefitList(int no) {
        // Cached benefit JSON. A malformed string makes Gson throw out of this method, while a
        // null or empty one leaves the result empty.
        String mStringJson = PreferenceHelper.INSTANCE.getBenefitList();
        Type type = new TypeToken<ArrayList<BenefitType>>(){}.getType();
        ArrayList<BenefitType> mBenefitTypes = new ArrayList<>();
        // The string is parsed twice, once for the null test and once for the assignment, so a
        // null result keeps the pre-built empty list.
        if(gson.fromJson(mStringJson,type)!=null){
            mBenefitTypes =  gson.fromJson(mStringJson,type);
        }
        ArrayList<BaseOptionType> mBaseOptionTypes = new ArrayList<>();
        // A non-zero no keeps only entries whose layer equals it, so no = 2 returns just the
        // layer-2 benefits; no = 0 returns every benefit unfiltered.
        if (no!=0) {
            for (BenefitType _data : mBenefitTypes) {
                if (_data.getLayer() == no) {
                    BaseOptionType data = BaseOptionTypeKt.newBaseOptionType(_data.getNo(), _data.getLayer().intValue(),_data.getNameA(),_data.getNameB(),_data.getNameC());
                    mBaseOptionTypes.add(data);
                }
            }
        }else{
            for (BenefitType _data : mBenefitTypes){
                BaseOptionType data = BaseOptionTypeKt.newBaseOptionType(_data.getNo(), _data.getLayer().intValue(),_data.getNameA(),_data.getNameB(),_data.getNameC());
                mBaseOptionTypes.add(data);
            }
        }
        return mBaseOptionTypes;
    }

    /**
     * 依據編號取得選單資訊
     * @param no
     * @return
     */
    public ArrayList<BaseMenuType> getBenefitListForCode(String ...no){
        // Starts from the full benefit list, since layer 0 means no filter.
        ArrayList<BaseOptionType> mBaseOptionTypes = getBenefitList(0);
        ArrayList<BaseMenuType> mBaseMenuTypes = new ArrayList<>();
        // With codes, walks them in argument order and adds every benefit whose number equals the
        // parsed code. Codes "3","1" yield item 3 before item 1, a repeated code yields repeated
        // entries, and a non-numeric code makes Integer.valueOf throw NumberFormatException. With
        // no codes, every benefit is returned.
        if (no.length>0) {
            for (int i=0; i<no.length; i++){
                for (BaseOptionType data : mBaseOptionTypes) {
                    if (data.getNo() == Integer.valueOf(no[i])){
                        BaseMenuType data1 = BaseMenuTypeKt.newBaseMenuType(data.getNo(), data.getName());
                        mBaseMenuTypes.add(data1);
                    }
                }
            }
        } else{
            for (BaseOptionType data : mBaseOptionTypes){
                BaseMenuType data1 = BaseMenuTypeKt.newBaseMenuType(data.getNo(), data.getName());
                mBaseMenuTypes.add(data1);
            }
        }

        return mBaseMenuTypes;
    }


    /**
     * 取得福利資訊
     * @param no
     * @return
     */
    public ArrayList<BaseMenuType> getBenefitListForMenu(int no) {
        // Applies the same layer filter as getBenefitList, reduced to number-and-name pairs for
        // menus.
        ArrayList<BaseOptionType> mBaseOptionTypes = getBenefitList(no);
        ArrayList<BaseMenuType> mBaseMenuTypes = new ArrayList<>();
        for (BaseOptionType _data : mBaseOptionTypes){
            BaseMenuType data = BaseMenuTypeKt.newBaseMenuType(_data.getNo(), _data.getName());
            mBaseMenuTypes.add(data);
        }
        return mBaseMenuTypes;
    }



    /**
     * 取得證照資訊
     * @return
     */
    public ArrayList<BaseOptionType> getCertifyList() {
        // Certificates are parsed straight into BaseOptionType, with no per-entry copying.
        String mStringJson = PreferenceHelper.INSTANCE.getCertifyList();
        Type type = new TypeToken<ArrayList<BaseOptionType>>(){}.getType();
        ArrayList<BaseOptionType> certifyTypes = new ArrayList<>();
        if(gson.fromJson(mStringJson,type)!=null){
            certifyTypes =  gson.fromJson(mStringJson,type);
        }
        return certifyTypes;
    }

    /**
     * Copies each option's number, layer and three names into a CertifyType, keeping input order;
     * a null list throws NullPointerException from the loop.
     */
    public ArrayList<CertifyType> setCertifyData(ArrayList<BaseOptionType> certifyTypes ){
        ArrayList<CertifyType> mCertifyTypes = new ArrayList<>();
        for(BaseOptionType data :certifyTypes){
            CertifyType type = new CertifyType(data.getNo(),data.getLayer(),data.getNameA(),data.getNameB(),data.getNameC());
            mCertifyTypes.add(type);
        }
        return mCertifyTypes;
    }

    public ArrayList<BaseOptionType> getCityList() {
        // Passes empty varargs, so the full city list comes back.
        return  getCityListForCode();
    }

    /**
     * 依據編號取得縣市資訊
     * @return
     */
    public ArrayList<BaseOptionType> getCityListForCode(String ...api) {
        String mJsonString = PreferenceHelper.INSTANCE.getCityList();
        Type type = new TypeToken<ArrayList<CityType>>(){}.getType();
        ArrayList<CityType> mCityTypes = new ArrayList<>();
        if(gson.fromJson(mJsonString,type)!=null){
            mCityTypes =  gson.fromJson(mJsonString,type);
        }
        ArrayList<BaseOptionType> mBaseOptionTypes = new ArrayList<>();

        // With no codes, every city is copied in stored order.
        if(api.length==0) {
            for (CityType _data : mCityTypes) {
                BaseOptionType data1 = BaseOptionTypeKt.newBaseOptionType(_data.getNo(), _data.getLayer().intValue(), _data.getNameA(), _data.getNameB(), _data.getNameC());
                mBaseOptionTypes.add(data1);
            }
        }else{
            for (int i=0; i<api.length; i++){
                for(CityType _data :mCityTypes){
                    // Matches by text, comparing String.valueOf(number) with the code, so "5"
                    // matches city 5 but "05" does not. The break adds at most one city per code,
                    // unlike the other ForCode methods, which add every numeric match.
                    if(String.valueOf(_data.getNo()).equals(api[i])){
                        BaseOptionType data1 = BaseOptionTypeKt.newBaseOptionType(_data.getNo(), _data.getLayer().intValue(), _data.getNameA(), _data.getNameB(), _data.getNameC());
                        mBaseOptionTypes.add(data1);
                        break;
                    }
                }
            }

        }
        return mBaseOptionTypes;
    }

    public ArrayList<BaseOptionType> getComputerSkillList() {
        String result = PreferenceHelper.INSTANCE.getComputerSkillList();
        Type type = new TypeToken<ArrayList<BaseOptionType>>(){}.getType();
        ArrayList<BaseOptionType> computerSkillTypes = new ArrayList<>();
        if(gson.fromJson(result,type)!=null){
            computerSkillTypes =  gson.fromJson(result,type);
        }
        return computerSkillTypes;
    }


    /**
     * Same copy as setCertifyData, producing ComputerSkillType entries in input order.
     */
    public ArrayList<ComputerSkillType> setComputerSkillList(ArrayList<BaseOptionType> data ){
        ArrayList<ComputerSkillType> mCertifyTypes = new ArrayList<>();
        for(BaseOptionType computerSkillType :data){
            ComputerSkillType type = new ComputerSkillType(computerSkillType.getNo(),computerSkillType.getLayer(),computerSkillType.getNameA(),computerSkillType.getNameB(),computerSkillType.getNameC());
            mCertifyTypes.add(type);
        }
        return mCertifyTypes;
    }

    /**
     * 取得本人職務分類資訊
     * @param no
     * @return
     */
    public ArrayList<BaseOptionType> getDutyList(int no) {
        // Passes no codes, so every duty of group no is returned.
        return  getDutyListForCode(no);
    }

    /**
     * 依編號取得本人職務分類資訊
     * @param no
     * @param api
     * @return
     */
    public ArrayList<BaseOptionType> getDutyListForCode(int no, String ...api) {
        // Duty JSON is stored per number, so no picks which stored list is read before any code
        // filtering.
        String data = PreferenceHelper.INSTANCE.getWorkTypeList(no);
        Type type = new TypeToken<ArrayList<DutyType>>(){}.getType();
        ArrayList<DutyType> dutyTypes = new ArrayList<>();
        if(gson.fromJson(data,type)!=null){
            dutyTypes =  gson.fromJson(data,type);
        }
        ArrayList<BaseOptionType> mBaseOptionTypes = new ArrayList<>();
        // Codes are parsed with Integer.valueOf and matched against each duty number; output
        // follows code order, and a repeated code repeats its entries.
        if (api.length>0) {
            for (int i=0; i<api.length; i++){
                for (DutyType _data : dutyTypes) {
                    if (_data.getNo() == Integer.valueOf(api[i])){
                        BaseOptionType data1 = BaseOptionTypeKt.newBaseOptionType(_data.getNo(), _data.getLayer().intValue(), _data.getNameA(), _data.getNameB(), _data.getNameC());
                        mBaseOptionTypes.add(data1);
                    }
                }
            }
        }else{
            for (DutyType _data : dutyTypes) {
                BaseOptionType data1 = BaseOptionTypeKt.newBaseOptionType(_data.getNo(), _data.getLayer().intValue(),_data.getNameA(), _data.getNameB(), _data.getNameC());
                mBaseOptionTypes.add(data1);
            }
        }
        return mBaseOptionTypes;
    }

    /**
     * 取得科系資訊
     * @return
     */
    public ArrayList<BaseOptionType> getMajorList() {
        // Majors have no filter: each parsed entry is copied into a BaseOptionType in stored
        // order.
        String result = PreferenceHelper.INSTANCE.getMajorList();
        Type type = new TypeToken<ArrayList<MajorType>>(){}.getType();
        ArrayList<MajorType> majorTypes = new ArrayList<>();
        if(gson.fromJson(result,type)!=null){
            majorTypes =  gson.fromJson(result,type);
        }
        ArrayList<BaseOptionType> mBaseOptionTypes = new ArrayList<>();
        for (MajorType _data : majorTypes){
            BaseOptionType data = BaseOptionTypeKt.newBaseOptionType(_data.getNo(), _data.getLayer().intValue(),_data.getNameA(),_data.getNameB(),_data.getNameC());
            mBaseOptionTypes.add(data);
        }
        return mBaseOptionTypes;
    }

    /**
     * 取得國籍資訊
     * @return
     */
    public ArrayList<BaseOptionType> getNationList() {
        // Nations are copied the same way as majors, with no filter.
        String result = PreferenceHelper.INSTANCE.getNationList();
        Type type = new TypeToken<ArrayList<NationType>>(){}.getType();
        ArrayList<NationType> nationTypes = new ArrayList<>();
        if(gson.fromJson(result,type)!=null){
            nationTypes =  gson.fromJson(result,type);
        }
        ArrayList<BaseOptionType> mBaseOptionTypes = new ArrayList<>();
        for (NationType _data : nationTypes){
            BaseOptionType data = BaseOptionTypeKt.newBaseOptionType(_data.getNo(), _data.getLayer().intValue(),_data.getNameA(),_data.getNameB(),_data.getNameC());
            mBaseOptionTypes.add(data);
        }
        return mBaseOptionTypes;
    }

    /**
     * 依據履歷編號取得解析選單資訊
     * @param no
     * @return
     */
    public ArrayList<BaseMenuType> getResumeMenuTypeList(int no) {
        // The menu list is read per resume number no; each entry keeps only its number and
        // description.
        String stringJson = PreferenceHelper.INSTANCE.getAnalysisAndSaveToDB(no);
        Type type = new TypeToken<ArrayList<ResumeMenuType>>(){}.getType();
        ArrayList<ResumeMenuType> mResumeMenuTypes = new ArrayList<>();
        if(gson.fromJson(stringJson,type)!=null){
            mResumeMenuTypes =  gson.fromJson(stringJson,type);
        }
        ArrayList<BaseMenuType> mBaseMenuTypes = new ArrayList<>();
        if (mResumeMenuTypes.size()>0) {
            for (ResumeMenuType _data : mResumeMenuTypes){
                BaseMenuType data = BaseMenuTypeKt.newBaseMenuType(_data.getNo(), _data.getDes());
                mBaseMenuTypes.add(data);
            }
        }
        return mBaseMenuTypes;
    }

    /**
     * 將選單資訊存入Type檔案中
     * @param no
     * @param list
     * @return
     */
    public ArrayList<ResumeMenuType> insertResumeMenuTypeList(int no, ArrayList<BaseMenuType> list) {
        // Builds the records in memory and returns them to the caller, each tagged with the same
        // no; a null or empty list gives an empty result.
        ArrayList<ResumeMenuType> mResumeMenuTypes = new ArrayList<>();
        if (list!=null) {
            if (list.size()>0) {
                for (BaseMenuType _data : list) {
                    ResumeMenuType data = new ResumeMenuType(no, _data.getNo(), _data.getDes());
                    mResumeMenuTypes.add(data);
                }
            }
        }
        return mResumeMenuTypes;
    }


    /**
     * 取得學校資訊
     * @return
     */
    public ArrayList<BaseOptionType> getSchoolList() {
        // Passes no codes, so every school is returned.
        return getSchoolListForCode();
    }


    public ArrayList<BaseOptionType> getSchoolListForCode(String ...api) {
        // Schools follow the same read, parse and numeric-filter path as getDutyListForCode, but
        // from one unkeyed list.
        String result = PreferenceHelper.INSTANCE.getSchoolList();
        Type type = new TypeToken<ArrayList<SchoolType>>() {
        }.getType();
        ArrayList<SchoolType> mDutyTypes = new ArrayList<>();
        if (gson.fromJson(result, type) != null) {
            mDutyTypes = gson.fromJson(result, type);
        }
        ArrayList<BaseOptionType> mBaseOptionTypes = new ArrayList<>();
        if (api.length>0) {
            for (int i=0; i<api.length; i++){
                for (SchoolType _data : mDutyTypes) {
                    if (_data.getNo() == Integer.valueOf(api[i])){
                        BaseOptionType data1 = BaseOptionTypeKt.newBaseOptionType(_data.getNo(), _data.getLayer().intValue(), _data.getNameA(), _data.getNameB(), _data.getNameC());
                        mBaseOptionTypes.add(data1);
                    }
                }
            }
        }else{
            for (SchoolType _data : mDutyTypes) {
                BaseOptionType data = BaseOptionTypeKt.newBaseOptionType(_data.getNo(), _data.getLayer().intValue(),_data.getNameA(), _data.getNameB(), _data.getNameC());
                mBaseOptionTypes.add(data);
            }
        }
        return mBaseOptionTypes;
    }

    public ArrayList<BaseOptionType> getTradeList() {
        // Passes no codes, so every trade is returned.
        return  getTradeListForCode();
    }


    public ArrayList<BaseOptionType> getTradeListForCode(String ...api) {
        // Trades use the same numeric code filter as schools and duties; each matching entry is
        // added, in code order.
        String result = PreferenceHelper.INSTANCE.getTradeList();
        Type type = new TypeToken<ArrayList<TradeType>>() {
        }.getType();
        ArrayList<TradeType> mDutyTypes = new ArrayList<>();
        if (gson.fromJson(result, type) != null) {
            mDutyTypes = gson.fromJson(result, type);
        }
        ArrayList<BaseOptionType> mBaseOptionTypes = new ArrayList<>();
        if (api.length>0) {
            for (int i=0; i<api.length; i++){
                for (TradeType _data : mDutyTypes) {
                    if (_data.getNo() == Integer.valueOf(api[i])){
                        BaseOptionType data1 = BaseOptionTypeKt.newBaseOptionType(_data.getNo(), _data.getLayer().intValue(), _data.getNameA(), _data.getNameB(), _data.getNameC());
                        mBaseOptionTypes.add(data1);
                    }
                }
            }
        }else{
            for (TradeType _data : mDutyTypes) {
                BaseOptionType data = BaseOptionTypeKt.newBaseOptionType(_data.getNo(), _data.getLayer().intValue(),_data.getNameA(), _data.getNameB(), _data.getNameC());
                mBaseOptionTypes.add(data);
            }
        }
        return mBaseOptionTypes;
    }

    /**
     * Work abilities are parsed straight into BaseOptionType and returned without copying.
     */
    public ArrayList<BaseOptionType> getWorkAbilityList() {
        String result = PreferenceHelper.INSTANCE.getWorkabilityList();
        Type type = new TypeToken<ArrayList<BaseOptionType>>(){}.getType();
        ArrayList<BaseOptionType> workAbilityTypes = new ArrayList<>();
        if(gson.fromJson(result,type)!=null){
            workAbilityTypes =  gson.fromJson(result,type);
        }
        return workAbilityTypes;
    }

    /**
     * 將選單資訊存入Type檔案中
     * @param no
     * @param list
     * @return
     */
    public ArrayList insertSearchConditionTypeList(int no, ArrayList list) {
        // Three buckets: records to return for menu items, the menu items found, and the salary
        // entries found in the mixed raw list.
        ArrayList<SearchConditionType> mSearchConditionTypes = new ArrayList<>();
        ArrayList<BaseMenuType> mBaseMenuTypes = new ArrayList<>();
        ArrayList<SalaryTypeData> mSearchSalaryTypeData = new ArrayList<>();

        try {
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    // Items that are neither BaseMenuType nor SalaryTypeData are skipped.
                    if (list.get(i) instanceof BaseMenuType) {
                        mBaseMenuTypes.add((BaseMenuType) list.get(i));
                    } else if (list.get(i) instanceof SalaryTypeData) {
                        mSearchSalaryTypeData.add((SalaryTypeData) list.get(i));
                    }
                }
                // Menu items win. When at least one is present, salary entries are dropped and
                // SearchConditionType records are returned; only a list without menu items returns
                // the salary entries, possibly empty. For example, [menu(3,"A"), salary] gives one
                // record (no, 3, "A"), while [salary] gives [salary] back.
                if (mBaseMenuTypes.size() != 0) {
                    for (BaseMenuType _data : mBaseMenuTypes) {
                        SearchConditionType data = new SearchConditionType(no, _data.getNo(), _data.getDes());
                        mSearchConditionTypes.add(data);
                    }
                }else {
                    //薪水特別處理
                    return mSearchSalaryTypeData;
                }
            }
        }catch (Exception e){
            // The exception is swallowed and the records built so far are returned; a null list
            // also falls through to an empty result.
            e.getStackTrace();
        }
        return mSearchConditionTypes;
    }



}
