/*
 * Keeps a quiz answer model and its character counter in step with an EditText.
 */
package dorvovia.app1111.view.Application

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.lorderel.api.data.JobData.DeliverQuestionData

class QuizEditTextWatcher(
    private val questionData: DeliverQuestionData,
    private val editText: EditText,
    private val mTxtCount: TextView
) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        // Each keystroke overwrites the stored answer with the full current text, not the changed
        // part.
        questionData.answer = charSequence.toString()
    }

    override fun afterTextChanged(editable: Editable) {
        // The counter shows the text length, so clearing the field shows 0.
        mTxtCount.text = editText.text.length.toString()
    }
}
