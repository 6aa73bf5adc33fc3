package dorvovia.app1111.DataEnum

/**
 * Each constant names one option list whose version is tracked separately, so adding a list means
 * adding a constant here.
 */
enum class OptionsVersionType {
    /**履歷項目選單*/
    RESUME_ITEM_VERSION,

    /**職位類別(職類)*/
    DUTY_VERSION,

    /**產業類別(行業)*/
    TRADE_VERSION,

    /**地區類別*/
    CITY_VERSION,

    /**目前從事*/
    MAJOR_VERSION,

    /**國籍*/
    NATION_VERSION,

    /**證照*/
    CERTIFY_VERSION,

    /**進階專長*/
    COMP_SKILL_VERSION,

    /**學校版本*/
    SCHOOL_VERSION,

    /**福利類別*/
    BENEFIT_VERSION,

    /**search*/
    SEARCH_VERSION,

    /**捷運站*/
    MRT_VERSION,

    /**TRA台鐵*/
    TRA_VERSION,

    /**上班地點*/
    SHOP_VERSION,

    /**個人工作能力*/
    WORK_ABILITY_VERSION,

    /**配對參數*/
    MATCH_VERSION,

    /**雇主參數*/
    PARAM_EMP_VERSION,

    /**求職者參數*/
    PARAM_RESUME_VERSION,

    /**徵才類別*/
    FIND_VERSION,

    /**入口專區*/
    MARKETING_LIST_VERSION
}
