/*
 * Builds independent copies of the resume data objects from the JobData and JobPost packages,
 * field by field, through one shared, lazily created instance. Each copy method allocates a new
 * target and moves each field it names from the source's getter to the matching setter. The
 * private list helpers walk a source list in order and add one copied element per entry to a fresh
 * ArrayList. The two set methods instead overwrite the fields of a target the caller already
 * holds. The class keeps no state beyond its single instance, so the methods may be called in any
 * order.
 */
package dorvovia.app1111.view.newResume.data;

import com.lorderel.api.data.JobData.AutobiographyData;
import com.lorderel.api.data.JobData.BasicInfoData;
import com.lorderel.api.data.JobData.EducationData;
import com.lorderel.api.data.JobData.JobConditionsData;
import com.lorderel.api.data.JobData.ReferenceData;
import com.lorderel.api.data.JobData.TalentData;
import com.lorderel.api.data.JobData.WorkExperienceData;
import com.lorderel.api.data.JobPost.DialectInfo;
import com.lorderel.api.data.JobPost.EducationInfo;
import com.lorderel.api.data.JobPost.ExtraExpInfo;
import com.lorderel.api.data.JobPost.LanguageInfo;
import com.lorderel.api.data.JobPost.WorkDetailInfo;

import java.util.ArrayList;

public class CopyData {

    /**
     * Holds the one shared instance; it stays null until the first getInstance call creates it.
     */
    private static CopyData copyData = null;
    
    /**
     * Returns the shared instance, creating it on first use; the class has no other fields, so
     * each caller gets an object with no per-call state.
     */
    public static CopyData getInstance() {
        if ( copyData == null) {
            copyData = new CopyData();
        }
        return copyData;
    }


    /**
     * Copies the two autobiography texts and rebuilds the referee list through
     * copyReferenceDataList, so adding or removing entries in the copy's list leaves the source's
     * list unchanged. The source and its list must be non-null: both are used without a check, and
     * a for-each over a null list throws NullPointerException.
     */
    public AutobiographyData copyAutobiographyData(AutobiographyData dataSource) {

        AutobiographyData dataTarget = new AutobiographyData();
        dataTarget.setAutobiography(dataSource.getAutobiography());
        dataTarget.setAutobiographyENG(dataSource.getAutobiographyENG());
        dataTarget.setDetail1Propose(copyReferenceDataList(dataSource.getDetail1Propose()));
        return  dataTarget;
    }

    /**
     * Copies the basic profile field by field with no null check, so a null source throws
     * NullPointerException on the first getter. A field added to BasicInfoData stays at its
     * default in the copy until a matching line is added here.
     */
    public BasicInfoData copyBasicInfo(BasicInfoData dataSource) {

        BasicInfoData dataTarget = new BasicInfoData();

        dataTarget.setNationality(dataSource.getNationality());
        dataTarget.setSex(dataSource.getSex());
        dataTarget.setName(dataSource.getName());
        dataTarget.setNameMsg(dataSource.getNameMsg());
        dataTarget.setBirthMsg(dataSource.getBirthMsg());
        dataTarget.setBirth(dataSource.getBirth());
        // The birth edit flag is carried over through its boolean getter, so the copy keeps the
        // source's setting instead of the new object's default.
        dataTarget.setBirthCanEdit(dataSource.isBirthCanEdit());
        dataTarget.setMyHeight(dataSource.getMyHeight());
        dataTarget.setMyWeight(dataSource.getMyWeight());
        dataTarget.setMyBlood(dataSource.getMyBlood());
        dataTarget.setMarriage(dataSource.getMarriage());
        dataTarget.setMilitary(dataSource.getMilitary());
        dataTarget.setMilitary_date(dataSource.getMilitary_date());
        dataTarget.setCharacter(dataSource.getCharacter());
        dataTarget.setTelHome(dataSource.getTelHome());
        dataTarget.setMobile(dataSource.getMobile());
        dataTarget.setOtherContactInfo(dataSource.getOtherContactInfo());
        dataTarget.setEmail(dataSource.getEmail());
        dataTarget.setCity(dataSource.getCity());
        dataTarget.setAddress(dataSource.getAddress());
        dataTarget.setCarLisence(dataSource.getCarLisence());
        dataTarget.setCar(dataSource.getCar());
        dataTarget.setTimeCall(dataSource.getTimeCall());

        // The disability and aborigine values are copied together with their note fields, so a
        // copy never holds a value without its note.
        dataTarget.setDisabledType(dataSource.getDisabledType());
        dataTarget.setDisabledAids(dataSource.getDisabledAids());
        dataTarget.setDisabledAidsNote(dataSource.getDisabledAidsNote());
        dataTarget.setAborigine(dataSource.getAborigine());
        dataTarget.setAborigineNote(dataSource.getAborigineNote());


        // The N-suffixed fields are copied in their own block after the base fields; each one must
        // be listed here too, or the copy holds the base value with its N field left at the
        // default.
        dataTarget.setNationalityN(dataSource.getNationalityN());
        dataTarget.setSexN(dataSource.getSexN());
        dataTarget.setMyBloodN(dataSource.getMyBloodN());
        dataTarget.setMarriageN(dataSource.getMarriageN());
        dataTarget.setMilitaryN(dataSource.getMilitaryN());
        dataTarget.setCharacterN(dataSource.getCharacterN());
        dataTarget.setCityN(dataSource.getCityN());
        dataTarget.setCarLisenceN(dataSource.getCarLisenceN());
        dataTarget.setCarN(dataSource.getCarN());
        dataTarget.setDisabledTypeN(dataSource.getDisabledTypeN());
        dataTarget.setDisabledAidsN(dataSource.getDisabledAidsN());
        dataTarget.setAborigineN(dataSource.getAborigineN());

        // The mobile and email validity flags are copied as stored, not recomputed from the copied
        // mobile and email values.
        dataTarget.setMobileValid(dataSource.isMobileValid());
        dataTarget.setEmailValid(dataSource.isEmailValid());



        return  dataTarget;
    }

    /**
     * Unlike most copy methods here, this one accepts a null source: it then returns a new
     * JobConditionsData with every field at its default, so callers always get a non-null object
     * back.
     */
    public  JobConditionsData  copyConditionsData(JobConditionsData dataSource) {

        JobConditionsData dataTarget = new JobConditionsData();

        if (dataSource != null) {
            dataTarget.setRole(dataSource.getRole());
            dataTarget.setRoleN(dataSource.getRoleN());
            dataTarget.setJobType(dataSource.getJobType());
            dataTarget.setJobTypeN(dataSource.getJobTypeN());
            dataTarget.setRName(dataSource.getRName());
            dataTarget.setMnd(dataSource.getMnd());
            dataTarget.setMndN(dataSource.getMndN());
            dataTarget.setSalaryType(dataSource.getSalaryType());
            dataTarget.setSalaryTypeN(dataSource.getSalaryTypeN());
            // Both salary bounds are copied unchanged; no ordering between them is checked here.
            dataTarget.setSalary0(dataSource.getSalary0());
            dataTarget.setSalary1(dataSource.getSalary1());
            dataTarget.setWorktime(dataSource.getWorktime());
            dataTarget.setWorktimeN(dataSource.getWorktimeN());
            dataTarget.setExpire(dataSource.getExpire());
            dataTarget.setPosition0(dataSource.getPosition0());
            dataTarget.setPosition0_des(dataSource.getPosition0_des());
            dataTarget.setTrade(dataSource.getTrade());
            dataTarget.setTradeN(dataSource.getTradeN());
            dataTarget.setDuty(dataSource.getDuty());
            dataTarget.setDutyN(dataSource.getDutyN());
            dataTarget.setCity(dataSource.getCity());
            dataTarget.setCityN(dataSource.getCityN());
            dataTarget.setVacation(dataSource.getVacation());
            dataTarget.setVacationN(dataSource.getVacationN());
            dataTarget.setHireToOnboard(dataSource.getHireToOnboard());

            dataTarget.setDispatch(dataSource.getDispatch());
            dataTarget.setDispatchN(dataSource.getDispatchN());
            dataTarget.setFastOnJob(dataSource.getFastOnJob());


        }


        return  dataTarget;
    }

    // 學歷經歷
    public EducationData copyEducationData(EducationData dataSource) {

        // The source is not null-checked, and both list helpers below iterate without a check, so
        // the education and extra-experience lists must be non-null as well.
        EducationData dataTarget = new EducationData();
        // 學歷
        dataTarget.setDetailEducation(copyEducationInfoList(dataSource.getDetailEducation()));
        // 進修經歷
        dataTarget.setDetailExtraExp(copyExtraExpInfoList(dataSource.getDetailExtraExp()));

        // The practice value and its N counterpart are plain fields, copied after the two rebuilt
        // lists.
        dataTarget.setPractice(dataSource.getPractice());
        dataTarget.setPracticeN(dataSource.getPracticeN());


        return  dataTarget;
    }


    /**
     * Builds a new list of the same size and order, copying each entry through copyEducationInfo.
     * A null entry does not throw here; it becomes a blank EducationInfo, so a source of [a, null]
     * yields [copy of a, empty EducationInfo].
     */
    private ArrayList<EducationInfo>  copyEducationInfoList(ArrayList<EducationInfo> dataSourceList) {
        ArrayList<EducationInfo> dataTargetList = new ArrayList<>();
        for ( EducationInfo dataSourceItem: dataSourceList ) {
            dataTargetList.add(copyEducationInfo(dataSourceItem));
        }

        return dataTargetList;
    }


    /**
     * Public and null-tolerant: a null item yields a new EducationInfo with default fields. Unlike
     * setEducationInfo, it also copies the education note.
     */
    public EducationInfo copyEducationInfo (EducationInfo dataSourceItem) {
        EducationInfo dataTarget =  new  EducationInfo();

        if (dataSourceItem != null) {
            dataTarget.setEducationDistrict(dataSourceItem.getEducationDistrict());
            dataTarget.setEducation(dataSourceItem.getEducation());
            dataTarget.setEducationUp(dataSourceItem.getEducationUp());
            dataTarget.setEducation_sdate(dataSourceItem.getEducation_sdate());
            dataTarget.setEducation_edate(dataSourceItem.getEducation_edate());
            dataTarget.setEducationSystem(dataSourceItem.getEducationSystem());
            dataTarget.setEducationNote(dataSourceItem.getEducationNote());
            dataTarget.setSchool(dataSourceItem.getSchool());

            dataTarget.setMajor(dataSourceItem.getMajor());
            dataTarget.setMajorDes(dataSourceItem.getMajorDes());
            dataTarget.setEducationDistrictN(dataSourceItem.getEducationDistrictN());
            dataTarget.setEducationN(dataSourceItem.getEducationN());
            dataTarget.setEducationUpN(dataSourceItem.getEducationUpN());
            dataTarget.setEducationSystemN(dataSourceItem.getEducationSystemN());
            dataTarget.setMajorN(dataSourceItem.getMajorN());
            dataTarget.setSchoolEmail(dataSourceItem.getSchoolEmail());

        }
        return  dataTarget;

    }


    // 進修經驗
    private ArrayList<ExtraExpInfo>  copyExtraExpInfoList(ArrayList<ExtraExpInfo> dataSourceList) {


        // A null entry here throws NullPointerException inside copyExtraExpInfo, which reads the
        // item without a check, unlike the education entries above.
        ArrayList<ExtraExpInfo> dataTargetList = new ArrayList<>();
        for ( ExtraExpInfo dataSourceItem: dataSourceList ) {
            dataTargetList.add(copyExtraExpInfo(dataSourceItem));
        }

        return dataTargetList;
    }


    /**
     * Copies the name, position name and month count of one entry into a new object; the item must
     * be non-null.
     */
    private ExtraExpInfo copyExtraExpInfo(ExtraExpInfo dataSourceItem) {
        ExtraExpInfo dataTarget = new ExtraExpInfo();

        dataTarget.setExpName(dataSourceItem.getExpName());
        dataTarget.setExpPositionName(dataSourceItem.getExpPositionName());
        dataTarget.setExpMonths(dataSourceItem.getExpMonths());

        return dataTarget;
    }


    // 人才盤點
    public TalentData copyTalentData(TalentData dataSource) {
        // Copies the typing, input method, skill, certificate and work ability fields, then
        // rebuilds the language and dialect lists; the source and both lists must be non-null.
        TalentData dataTarget = new TalentData();

        dataTarget.setKeyinC(dataSource.getKeyinC());
        dataTarget.setKeyinE(dataSource.getKeyinE());
        dataTarget.setKeyMethod(dataSource.getKeyMethod());
        dataTarget.setKeyMethodN(dataSource.getKeyMethodN());
        dataTarget.setOtherSkill(dataSource.getOtherSkill());
        dataTarget.setCompSkill(dataSource.getCompSkill());
        dataTarget.setCompSkillN(dataSource.getCompSkillN());
        dataTarget.setOtherCompSkill(dataSource.getOtherCompSkill());
        dataTarget.setCertify(dataSource.getCertify());
        dataTarget.setCertifyN(dataSource.getCertifyN());
        dataTarget.setOtherCertify(dataSource.getOtherCertify());
        dataTarget.setWorkAbility(dataSource.getWorkAbility());
        dataTarget.setWorkAbiltiyN(dataSource.getWorkAbiltiyN());
        // 語言能力
        dataTarget.settDetail1Lang(copyLanguageInfoList(dataSource.gettDetail1Lang()));
        // 方言
        dataTarget.settDetail1Dialect(copyDialectInfo(dataSource.gettDetail1Dialect()));

        return dataTarget;
    }


    // 語言能力
    private ArrayList<LanguageInfo> copyLanguageInfoList(ArrayList<LanguageInfo> dataSourceList) {

        // Copies code, level and their N counterparts for each language entry into a fresh list in
        // source order; a null entry throws NullPointerException on its first getter.
        ArrayList<LanguageInfo> dataTargetList = new ArrayList<>();
        for (LanguageInfo dataSourceItem:  dataSourceList) {
            LanguageInfo dataTarget = new LanguageInfo();
            dataTarget.setLang(dataSourceItem.getLang());
            dataTarget.setLangN(dataSourceItem.getLangN());
            dataTarget.setLangLevel(dataSourceItem.getLangLevel());
            dataTarget.setLangLevelN(dataSourceItem.getLangLevelN());
            dataTargetList.add(dataTarget);
        }

        return dataTargetList;
    }


    //方言
    private  ArrayList<DialectInfo> copyDialectInfo(ArrayList<DialectInfo> dataSourceList) {

        // Despite its singular name, copies a whole list: one new DialectInfo per entry, in source
        // order, holding the dialect, its level and their N fields.
        ArrayList<DialectInfo> dataTargetList = new ArrayList<>();
        for ( DialectInfo dataSourceItem : dataSourceList) {
            DialectInfo dataTarget = new DialectInfo();
            dataTarget.setDialect(dataSourceItem.getDialect());
            dataTarget.setDialectN(dataSourceItem.getDialectN());
            dataTarget.setDialectLevel(dataSourceItem.getDialectLevel());
            dataTarget.setDialectLevelN(dataSourceItem.getDialectLevelN());
            dataTargetList.add(dataTarget);
        }
        return dataTargetList;
    }


    public WorkExperienceData copyWorkExperienceData(WorkExperienceData dataSource) {
        // Copies the experience value and its N field, then rebuilds the company list; the source
        // and its company list must be non-null.
        WorkExperienceData dataTarget = new WorkExperienceData();
        dataTarget.setExperience(dataSource.getExperience());
        dataTarget.setExperienceN(dataSource.getExperienceN());

        ArrayList<WorkDetailInfo> dataListSource = dataSource.getDetailCorpList();
        dataTarget.setDetailCorpList(copyWorkDetailInfoList(dataListSource));

        return  dataTarget;
    }


    private ArrayList<WorkDetailInfo>  copyWorkDetailInfoList(ArrayList<WorkDetailInfo> dataSourceList) {

        // Each company entry becomes a new WorkDetailInfo through copyWorkDetailInfo, keeping the
        // source order; a null entry throws there.
        ArrayList<WorkDetailInfo> dataTargetList = new ArrayList<>();
        for ( WorkDetailInfo dataSourceItem: dataSourceList ) {
           dataTargetList.add(copyWorkDetailInfo(dataSourceItem));
        }

        return dataTargetList;
    }


    /**
     * Builds a new company entry from a non-null source; a null source throws NullPointerException
     * on the first getter.
     */
    public WorkDetailInfo copyWorkDetailInfo(WorkDetailInfo dataSource) {
        WorkDetailInfo dataTarget = new WorkDetailInfo() ;

        // Copying the id keeps the new entry tied to the same company record as the source;
        // setWorkDetailInfo copies the other fields but not this one.
        dataTarget.setCorp_id(dataSource.getCorp_id());
        dataTarget.setCorp_role(dataSource.getCorp_role());
        dataTarget.setCorp_onjob(dataSource.getCorp_onjob());
        dataTarget.setCorp_hidden(dataSource.getCorp_hidden());
        dataTarget.setCorp_organ(dataSource.getCorp_organ());
        dataTarget.setCorp_trade(dataSource.getCorp_trade());
        dataTarget.setCorp_city(dataSource.getCorp_city());
        dataTarget.setCorp_position(dataSource.getCorp_position());
        dataTarget.setCorp_duty(dataSource.getCorp_duty());
        dataTarget.setCorp_month(dataSource.getCorp_month());
        dataTarget.setCorp_sdate(dataSource.getCorp_sdate());
        dataTarget.setCorp_edate(dataSource.getCorp_edate());
        dataTarget.setCorp_salary(dataSource.getCorp_salary());
        dataTarget.setCorp_salary_year(dataSource.getCorp_salary_year());
        dataTarget.setCorp_salary_hidden(dataSource.getCorp_salary_hidden());
        dataTarget.setCorp_descript(dataSource.getCorp_descript());
        dataTarget.setCorp_scale(dataSource.getCorp_scale());
        dataTarget.setCorp_staff(dataSource.getCorp_staff());
        dataTarget.setCorp_salary_type(dataSource.getCorp_salary_type());
        dataTarget.setCorp_salary_months(dataSource.getCorp_salary_months());
        dataTarget.setCorp_salary_bonus(dataSource.getCorp_salary_bonus());
        dataTarget.setCorp_roleN(dataSource.getCorp_roleN());
        dataTarget.setCorp_onjobN(dataSource.getCorp_onjobN());
        dataTarget.setCorp_hiddenN(dataSource.getCorp_hiddenN());
        dataTarget.setCorp_tradeN(dataSource.getCorp_tradeN());
        dataTarget.setCorp_cityN(dataSource.getCorp_cityN());
        dataTarget.setCorp_dutyN(dataSource.getCorp_dutyN());
        dataTarget.setCorp_salary_hiddenN(dataSource.getCorp_salary_hiddenN());
        dataTarget.setCorp_scaleN(dataSource.getCorp_scaleN());
        dataTarget.setCorp_staffN(dataSource.getCorp_staffN());

        return dataTarget;
    }


    /**
     * Rebuilds the referee list: each entry gets a new ReferenceData holding name, organisation,
     * title, phone, email and mobile, in source order. A null entry throws NullPointerException.
     */
    private  ArrayList<ReferenceData> copyReferenceDataList(ArrayList<ReferenceData> dataSourceList) {

        ArrayList<ReferenceData> dataTargetList = new ArrayList<>();
        for ( ReferenceData dataSourceItem: dataSourceList ) {
            ReferenceData dataTarget = new ReferenceData();

            dataTarget.setProposeName(dataSourceItem.getProposeName());
            dataTarget.setProposeOrgan(dataSourceItem.getProposeOrgan());
            dataTarget.setProposeTitle(dataSourceItem.getProposeTitle());
            dataTarget.setProposeTel(dataSourceItem.getProposeTel());
            dataTarget.setProposeEmail(dataSourceItem.getProposeEmail());
            dataTarget.setProposeMobile(dataSourceItem.getProposeMobile());

            dataTargetList.add(dataTarget);
        }

        return  dataTargetList;
    }



    /**
     * Overwrites an existing target in place instead of allocating one, so every holder of a
     * reference to the target sees the new values. Both arguments must be non-null. The education
     * note is not copied, so the target keeps its own note.
     */
    public void  setEducationInfo(EducationInfo dataTarget, EducationInfo dataSource) {
        dataTarget.setEducationDistrict(dataSource.getEducationDistrict());
        dataTarget.setEducation(dataSource.getEducation());
        dataTarget.setEducationUp(dataSource.getEducationUp());
        dataTarget.setEducation_sdate(dataSource.getEducation_sdate());
        dataTarget.setEducation_edate(dataSource.getEducation_edate());
        dataTarget.setEducationSystem(dataSource.getEducationSystem());
        dataTarget.setSchool(dataSource.getSchool());
        dataTarget.setMajor(dataSource.getMajor());
        dataTarget.setMajorDes(dataSource.getMajorDes());
        dataTarget.setEducationDistrictN(dataSource.getEducationDistrictN());
        dataTarget.setEducationN(dataSource.getEducationN());
        dataTarget.setEducationUpN(dataSource.getEducationUpN());
        dataTarget.setEducationSystemN(dataSource.getEducationSystemN());
        dataTarget.setMajorN(dataSource.getMajorN());
        dataTarget.setSchoolEmail(dataSource.getSchoolEmail());

    }


    /**
     * Overwrites an existing company entry in place with the source's values. corp_id is not
     * copied, so the target keeps its own id while taking every other field; copyWorkDetailInfo,
     * by contrast, copies the id.
     */
    public void setWorkDetailInfo(WorkDetailInfo dataTarget, WorkDetailInfo dataSource) {

         dataTarget.setCorp_role(dataSource.getCorp_role());
         dataTarget.setCorp_onjob(dataSource.getCorp_onjob());
         dataTarget.setCorp_hidden(dataSource.getCorp_hidden());
         dataTarget.setCorp_organ(dataSource.getCorp_organ());
         dataTarget.setCorp_trade(dataSource.getCorp_trade());
         dataTarget.setCorp_city(dataSource.getCorp_city());
         dataTarget.setCorp_position(dataSource.getCorp_position());
         dataTarget.setCorp_duty(dataSource.getCorp_duty());
         dataTarget.setCorp_month(dataSource.getCorp_month());
         dataTarget.setCorp_sdate(dataSource.getCorp_sdate());
         dataTarget.setCorp_edate(dataSource.getCorp_edate());
         dataTarget.setCorp_salary(dataSource.getCorp_salary());
         dataTarget.setCorp_salary_year(dataSource.getCorp_salary_year());
         dataTarget.setCorp_salary_hidden(dataSource.getCorp_salary_hidden());
         dataTarget.setCorp_descript(dataSource.getCorp_descript());
         dataTarget.setCorp_scale(dataSource.getCorp_scale());
         dataTarget.setCorp_staff(dataSource.getCorp_staff());
         dataTarget.setCorp_salary_type(dataSource.getCorp_salary_type());
         dataTarget.setCorp_salary_months(dataSource.getCorp_salary_months());
         dataTarget.setCorp_salary_bonus(dataSource.getCorp_salary_bonus());
         dataTarget.setCorp_roleN(dataSource.getCorp_roleN());
         dataTarget.setCorp_onjobN(dataSource.getCorp_onjobN());
         dataTarget.setCorp_hiddenN(dataSource.getCorp_hiddenN());
         dataTarget.setCorp_tradeN(dataSource.getCorp_tradeN());
         dataTarget.setCorp_cityN(dataSource.getCorp_cityN());
         dataTarget.setCorp_dutyN(dataSource.getCorp_dutyN());
         dataTarget.setCorp_salary_hiddenN(dataSource.getCorp_salary_hiddenN());
         dataTarget.setCorp_scaleN(dataSource.getCorp_scaleN());
         dataTarget.setCorp_staffN(dataSource.getCorp_staffN());

    }


}
