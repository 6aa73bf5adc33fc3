/*
 * Shows the description layout on a white window background and wires its title back icon to
 * gotoBack, so the screen has no behaviour beyond returning to the previous page.
 */
package dorvovia.app1111.view.CStar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R

class DescriptionFragment : JobBaseFragment() {

    private var mView : View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The background is set on the shared activity window, so it is reapplied each time this
        // view is created to replace whatever another screen set.
        baseActivity.window.setBackgroundDrawable(ContextCompat.getDrawable(baseActivity,
                R.drawable.white))
        this.mView = inflater.inflate(R.layout.description_layout, container, false)
        back = mView!!.findViewById<ImageView>(R.id.title_back)
        back?.let {
            val self = this
            it.setOnClickListener {
                self.gotoBack()
            }
        }
        return mView
    }

    private var back : ImageView? = null

}
