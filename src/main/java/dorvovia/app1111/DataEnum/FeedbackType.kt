/*
 * Fixed set of feedback categories; declaration order sets each entry's ordinal, so reordering
 * changes any ordinal-based value.
 */
package dorvovia.app1111.DataEnum

enum class FeedbackType {
    REGISTER,
    FORGET_PASSWORD,
    LOGIN_LOGOUT,
    CHANGE_NAME_GENDER_BIRTHDAY,
    NEWSLETTER,
    OTHER_MEMBER,
    RESUME_EDIT,
    RESUME_OPEN,
    UPLOAD_PHOTO_FILE,
    MATCHING_REPORT,
    JOB_APPLY_SALARY,
    COMPANY_CONTACT,
    OTHER_RESUME,
    OTHER_JOB,
    APP_OPERATION,
    FUNCTION,
    LOCATION,
    CERTIFICATE,
    TALKING,
}
