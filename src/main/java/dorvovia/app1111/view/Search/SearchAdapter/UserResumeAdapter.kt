/*
 * Shows a resume picker list whose first row is an "all resumes" entry, inserted into the caller's
 * list when the adapter is built. Binding sets each row's title, hides the edit icon on row 0, and
 * sends taps to the callback. A row tap passes the resume's guid, or "all" for row 0, and an icon
 * tap passes the row position. Row positions are one higher than each resume's index in the list
 * before the adapter was built.
 */
package dorvovia.app1111.view.Search.SearchAdapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.api.data.JobData.ResumeData
import dorvovia.app1111.InterViewCallback.MapFilterResumeCallBack
import dorvovia.app1111.R

class UserResumeAdapter(private val mContext: Context, private val mDataArray: ArrayList<ResumeData>?, private val mCallBack: MapFilterResumeCallBack) : RecyclerView.Adapter<UserResumeAdapter.ResumeViewHolder>() {

    private val inflater: LayoutInflater =
            mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

      /**
       * Inserting here changes the caller's own list, so building a second adapter on the same
       * list adds a second synthetic entry.
       */
      init {
        addFirstData()
    }

    override fun onBindViewHolder(holder: ResumeViewHolder, position: Int) {

        if (mDataArray == null) return

        val data = mDataArray[position]
        val resumeGuid = data.resumeGuid

        if (position == 0) {
            holder.mTextView.text = data.resumeName
            holder.mImageView.visibility = View.GONE
        } else {
            holder.mTextView.text = data.resumeName
            holder.mImageView.visibility = View.VISIBLE
        }

        // The position is captured when the row is bound: a tap on row 2 sends that row's
        // resumeGuid, while row 0 always sends "all".
        holder.mainLayout.setOnClickListener { if (position != 0) mCallBack.OnFilterResumeCallBack(resumeGuid) else mCallBack.OnFilterResumeCallBack("all")   }
        // The position passed includes the synthetic row, so resume index 0 in the original list
        // arrives here as 1.
        holder.mImageView.setOnClickListener { mCallBack.OnFilterResumeEditCallBack(position)  }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResumeViewHolder {
        val view = inflater.inflate(R.layout.item_resume_list, parent, false)
        return ResumeViewHolder(view)
    }

    // Position 0 holds a synthetic "all resumes" entry
    private fun addFirstData() {
        val data = ResumeData()
        data.setResumeName(mContext.getString(R.string.all_resume))
        mDataArray!!.add(0, data)
    }

    override fun getItemCount(): Int {
        return mDataArray!!.size
    }

        inner class ResumeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            var mTextView: TextView = view.findViewById<TextView>(R.id.item_resume_list_title)!!
            var mImageView: ImageView =  view.findViewById<ImageView>(R.id.item_resume_edit)!!
            var mainLayout: LinearLayout = view.findViewById<LinearLayout>(R.id.resume_list_main_layout)!!
        }
}
