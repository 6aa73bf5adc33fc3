package dorvovia.app1111.view.Application

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** Where a job click came from, by the label of its analytics event type. */
data class JobClickSource(val label: Long) {
    companion object {
        @JvmStatic
        fun fromLabel(label: Long): JobClickSource = JobClickSource(label)
    }
}

/** One job's click trace: its click mark, where the click came from, and whether it was part of a batch. */
data class JobDetailTrace(
    val climark: String?,
    val jobClickSource: JobClickSource,
    val jobInBatch: Boolean,
    val jobTrace: Boolean,
)

/** Logs one job_click event per trace, under the page's monitored title. */
fun Context?.traceJobsClick(page: Class<*>, pageType: Int, vararg traces: JobDetailTrace?) {
    val context = this ?: return
    val analytics = FirebaseAnalytics.getInstance(context)
    for (trace in traces) {
        trace ?: continue
        analytics.logEvent("job_click", Bundle().apply {
            putString("page", page.simpleName)
            putString("page_title", Tracker.getTitle(pageType))
            putString("climark", trace.climark)
            putLong("click_source", trace.jobClickSource.label)
            putBoolean("in_batch", trace.jobInBatch)
            putBoolean("trace", trace.jobTrace)
        })
    }
}
