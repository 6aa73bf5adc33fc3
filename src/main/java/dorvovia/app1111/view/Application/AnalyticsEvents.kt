package dorvovia.app1111.view.Application

/** Argument keys of the analytics events a page was opened with. */
object AnalyticsEvents {
    /** The event type (a job click source label) the page was reached through. */
    const val KEY_EVENT_TYPE = "KEY_EVENT_TYPE"
}
