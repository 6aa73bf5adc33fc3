/*
 * Checks whether an underscore-separated deep-link string holds at least one action, which is a
 * segment starting with "A".
 */
package dorvovia.app1111.Utils

class DeepLinkUtils {
    companion object {
        fun isValidAction(datas: String?): Boolean {

            if (datas == null || datas.isEmpty()) {
                return false
            }

            val split = datas.split("_")
            val actionsList: MutableList<DeepLinkModel> = ArrayList()

            var model = DeepLinkModel("", ArrayList())
            for (item in split) {
                // An empty segment, such as from "__" or a trailing "_", makes the link
                // invalid.
                if (item.isEmpty()) {
                    return false
                }
                // The segment is known to be non-empty here, so its first character decides
                // whether it starts a new action or is data.
                val ch: String = item.substring(0, 1)
                if (ch == "A") {
                    // A new action closes the previous one, which is kept even with no data. For
                    // example, "A1_A2" is valid because A1 is already in the list.
                    if (model.action.isNotEmpty()) {
                        actionsList.add(model)
                        model = DeepLinkModel("", ArrayList())
                    }
                    model.action = item
                } else {
                    // Data segments containing '&' are dropped and never counted.
                    if(-1 == item.indexOf('&')) {
                        model.datas.add(item)
                    }
                }
            }

            // Only the last model needs data to count. Data seen before any action stays in this
            // model, so "x_A1" is also valid.
            val size = model.action.length
            if (size > 0 && model.datas.isNotEmpty()) {
                actionsList.add(model)
            }


            return actionsList.isNotEmpty()
        }
    }
}
