package dorvovia.app1111.view.Application

/**
 * The pages that report job click traces, and the titles they are monitored under.
 */
object Tracker {
    object PageType {
        const val DELIVERY = 1
        const val PIC_SWORD_MAN_DELIVERY = 2
    }

    @JvmStatic
    fun getTitle(type: Int): String = when (type) {
        PageType.DELIVERY -> "Delivery"
        PageType.PIC_SWORD_MAN_DELIVERY -> "PicSwordManDelivery"
        else -> ""
    }
}
