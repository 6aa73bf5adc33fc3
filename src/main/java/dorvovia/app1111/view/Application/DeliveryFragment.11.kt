package dorvovia.app1111.view.Application

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.google.gson.Gson
import dorvovia.app1111.Data.DeliveryData
import dorvovia.app1111.InterViewCallback.DeliveryItemPositionCallback
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.newResume.ResumePreviewFragment
import kotlin.jvm.JvmStatic

@StabilityInferred(parameters = 0)
class DeliveryFragment : JobBaseFragment(), DeliveryItemPositionCallback {

    private var mResumeList: ArrayList<ResumeData> = ArrayList()

    override fun reviewResumeCallback(pos: Int) {
        // The analytics event is sent even when no preview page is opened.
        FirebaseAnalyticsManager.sendEvent(getString(R.string.event_description_review_resume), CatchLogEvent.CLICK)

        // getOrNull keeps an out-of-range position from throwing; a missing row or null resumeGuid
        // opens no preview.
        mResumeList.getOrNull(pos)?.resumeGuid?.let { guid ->
            gotoNextPage(ResumePreviewFragment.newInstance(guid), null, true)
        }
    }

    enum class DeliveryFrom {
        VOICE,
        SIMILAR_JOB_APPLY,
        APPLICATION_BOX,
        IM,
        OTHER;

        companion object {
            // Unknown names fall back to OTHER
            fun find(value: String): DeliveryFrom =
                DeliveryFrom.entries.associateBy(DeliveryFrom::name)[value] ?: OTHER
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(
            deliveryFrom: DeliveryFrom,
            dataList: List<DeliveryData>,
            fromSimilarTotalCount: Int = -1,
            typeString: String = ""
        ): DeliveryFragment {
            val fragment = DeliveryFragment()
            val bundle = Bundle()

            // The enum is stored by name so DeliveryFrom.find can map it back; renaming an entry
            // makes older saved arguments resolve to OTHER.
            bundle.putString("DELIVERY_FROM", deliveryFrom.name)
            // The list travels as a Gson JSON string rather than a Parcelable, so DeliveryData
            // fields must stay Gson-serializable.
            bundle.putString("DELIVERY_DATA", Gson().toJson(dataList))
            bundle.putInt("FROM_SIMILAR_TOTAL_COUNT", fromSimilarTotalCount)
            bundle.putString("TYPE_STRING", typeString)

            fragment.arguments = bundle
            return fragment
        }
    }
}
