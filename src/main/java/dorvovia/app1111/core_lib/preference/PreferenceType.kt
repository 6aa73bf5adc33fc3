package dorvovia.app1111.core_lib.preference

/**
 * Ties each constant to a string value; LOCAL_DATA's value is "LocalData", unlike its enum name.
 */
enum class PreferenceType(val value: String) {
    APP_SETTING("APP_SETTING"),
    DEBUG_SETTING("DEBUG_SETTING"),
    LOCAL_DATA("LocalData")
}
