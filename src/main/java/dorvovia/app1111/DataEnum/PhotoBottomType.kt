/*
 * Menu options for photos and attachments, each holding a numeric code, a string resource and an
 * icon. The title is looked up through LanguageHelper on every read rather than stored.
 */
package dorvovia.app1111.DataEnum

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.helper.LanguageHelper

/**
 * 照片/附件選單的選項：code 對應列表項目，title 依目前語系翻譯。
 */
enum class PhotoBottomType(val code: Int, @StringRes private val titleRes: Int, @DrawableRes val imageRes: Int) {
    PHOTO_SELECTION(1, R.string.g_selectPhoto, R.drawable.icon_photo),
    /**
     * CAMERA and TAKE_PHOTO share text and icon, as do PHOTO_SELECTION and CHOOSER_PHOTO, and
     * DELETE and DELETE_PHOTO; only their codes differ.
     */
    CAMERA(2, R.string.resume_takeAPhoto, R.drawable.icon_photo),
    DELETE(3, R.string.g_delete, R.drawable.icon_trash_gray),
    SELECT_FILE(4, R.string.resume_clickChooseFile, R.drawable.bxs_file),
    LINK(5, R.string.resume_newLink, R.drawable.icon_16_link),
    TAKE_PHOTO(6, R.string.resume_takeAPhoto, R.drawable.icon_photo),
    CHOOSER_PHOTO(7, R.string.g_selectPhoto, R.drawable.icon_photo),
    DELETE_PHOTO(8, R.string.g_delete, R.drawable.icon_trash_gray),
    ;

    val title: String
        get() = LanguageHelper.INSTANCE.getTranslatedText(titleRes)

    companion object {
        // Codes 1 to 8 are distinct, so at most one entry matches; any other code makes first
        // throw NoSuchElementException.
        @JvmStatic
        fun find(code: Int): PhotoBottomType = entries.first { it.code == code }
    }
}
