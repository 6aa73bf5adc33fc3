/*
 * Holds the cover letter length limits (title 10, content 1000) and applies a limit to an
 * EditText.
 */
package dorvovia.app1111.helper

import android.text.InputFilter
import android.widget.EditText

class CoverLetterHelper {
    companion object{
        const val COVER_LETTER_TITLE_MAX_COUNT = 10
        const val COVER_LETTER_CONTENT_MAX_COUNT = 1000

        @JvmStatic
        fun setInputMaxCount(editText: EditText, maxCount: Int){
            // This replaces any filters the EditText already had.
            editText.filters = arrayOf(InputFilter.LengthFilter(maxCount))
        }

    }
}
