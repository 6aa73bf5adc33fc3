/*
 * Shows one multiple-choice question per row, each with a question text, four radio options and a
 * progress bar, and reports each pick through StarCallback.AnswerCallback. The caller can pass
 * earlier picks to setAnswer as option numbers 1 to 4, one per position, and the adapter re-checks
 * them on bind. It can also swap in a new question list with setNextPage. On every bind the radio
 * listener is detached first, the stored choice is restored, and only then is a new listener
 * attached, so restoring a pick never reports it as a new answer.
 */
package dorvovia.app1111.view.CStar.Adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.api.data.JobData.SubjectsData
import dorvovia.app1111.InterViewCallback.StarCallback
import dorvovia.app1111.R
import java.util.ArrayList

class TestAdapter(val context: Context?, var questions: ArrayList<SubjectsData.Playload.SubjectsList>, val starCallback: StarCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var inflater: LayoutInflater?
    private var answer:ArrayList<Int>?=null
    init {
        inflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun getItemCount(): Int = questions.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val myViewHolder = holder as MyViewHolder
        // Without detaching first, clearCheck and check below would fire the listener left by this
        // holder's previous bind, which holds another question, and report a false answer.
        myViewHolder.radioGroup.setOnCheckedChangeListener(null)
        myViewHolder.radioGroup.clearCheck()
        val question = questions[position]
        if (answer!=null){
            if (answer!!.size >0){
                // Stored values 1 to 4 map to the four radio ids, and any other value leaves the
                // group cleared; for example, with answer = [2, 0, 4], position 2 checks answer4
                // and position 1 shows nothing checked.
                when(answer!![position]){
                    1-> myViewHolder.radioGroup.check(R.id.answer1)
                    2-> myViewHolder.radioGroup.check(R.id.answer2)
                    3-> myViewHolder.radioGroup.check(R.id.answer3)
                    4-> myViewHolder.radioGroup.check(R.id.answer4)
                }
            }
        }

        val possible = question.opts
        val current  = position +1

        // Only the last row swaps in the full bar; with 10 questions, position 9 gives current 10,
        // which equals the size.
        if (current ==questions.size){
            myViewHolder.fullProgressBar.visibility = View.VISIBLE
            myViewHolder.progressBar.visibility = View.GONE
        }else{
            myViewHolder.fullProgressBar.visibility = View.GONE
            myViewHolder.progressBar.visibility = View.VISIBLE
        }
        // With max equal to the question count, position 3 of 10 shows a progress of 4 out of 10.
        myViewHolder.progressBar.max = questions.size
        myViewHolder.progressBar.progress = current
        myViewHolder.question.text = "${question.sn}. ${question.desc}"
        // Each question's opts must hold at least four entries, each cast to PotsList, in the
        // order of the four buttons.
        myViewHolder.answer1.text = (possible[0] as SubjectsData.Playload.SubjectsList.PotsList).desc
        myViewHolder.answer2.text = (possible[1] as SubjectsData.Playload.SubjectsList.PotsList).desc
        myViewHolder.answer3.text = (possible[2] as SubjectsData.Playload.SubjectsList.PotsList).desc
        myViewHolder.answer4.text = (possible[3] as SubjectsData.Playload.SubjectsList.PotsList).desc
        // The listener is attached after restoring the stored check, so it sees only picks made by
        // the user; clearCheck reports -1, which matches no branch.
        myViewHolder.radioGroup.setOnCheckedChangeListener { _, i ->
            when(i){
                R.id.answer1 ->{
                    // The isChecked test makes sure the button reported is the one now selected
                    // before answering.
                    if (myViewHolder.answer1.isChecked){
                        // Passes the question's sn and the chosen option's on value as both the
                        // second and third arguments.
                        starCallback.AnswerCallback(question.sn,
                            (possible[0] as SubjectsData.Playload.SubjectsList.PotsList).on,
                            (possible[0] as SubjectsData.Playload.SubjectsList.PotsList).on
                        )
                    }
                }
                R.id.answer2->{
                    if (myViewHolder.answer2.isChecked){
                        starCallback.AnswerCallback(question.sn,
                            (possible[1] as SubjectsData.Playload.SubjectsList.PotsList).on,
                            (possible[1] as SubjectsData.Playload.SubjectsList.PotsList).on
                        )
                    }
                }
                R.id.answer3->{
                    if (myViewHolder.answer3.isChecked){
                        starCallback.AnswerCallback(question.sn,
                            (possible[2] as SubjectsData.Playload.SubjectsList.PotsList).on,
                            (possible[2] as SubjectsData.Playload.SubjectsList.PotsList).on
                        )
                    }
                }
                R.id.answer4->{
                    if (myViewHolder.answer4.isChecked){
                        starCallback.AnswerCallback(question.sn,
                            (possible[3] as SubjectsData.Playload.SubjectsList.PotsList).on,
                            (possible[3] as SubjectsData.Playload.SubjectsList.PotsList).on
                        )
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater!!.inflate(R.layout.star_test_item,parent,false)
        return MyViewHolder(view)
    }

    /**
     * Rebinds every row so each restores its stored pick; a null or empty list leaves every group
     * cleared.
     */
    fun setAnswer(answer:ArrayList<Int>?){
        this.answer = answer
        notifyDataSetChanged()
    }

    /**
     * Progress and the last-row bar are worked out again against the new list's size.
     */
    fun setNextPage(questions:ArrayList<SubjectsData.Playload.SubjectsList>){
        this.questions = questions
        notifyDataSetChanged()
    }

    private inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val progressBar: ProgressBar = itemView.findViewById(R.id.progress_bar)
        val fullProgressBar: ProgressBar = itemView.findViewById(R.id.progress_bar_full)
        val question: TextView = itemView.findViewById(R.id.question_text)
        val radioGroup: RadioGroup = itemView.findViewById(R.id.radio_group)
        val answer1: RadioButton = itemView.findViewById(R.id.answer1)
        val answer2: RadioButton = itemView.findViewById(R.id.answer2)
        val answer3: RadioButton = itemView.findViewById(R.id.answer3)
        val answer4: RadioButton = itemView.findViewById(R.id.answer4)
    }
}
