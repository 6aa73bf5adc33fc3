package dorvovia.app1111.view.Application

/** The API action a delivery list page runs: applying, or recalling an application just sent. */
object DeliverListDataApiAction {
    /** ApplyMultiple. */
    const val API_TO_DELIVER = 90010

    /** recallMailToOrgan. */
    const val API_DELIVER_TO_CANCEL_DELIVER = 20212
}
