/*
 * Carries the generic List<DeliveryData> type for Gson, which erasure would otherwise lose.
 */
package dorvovia.app1111.view.Application

import com.google.gson.reflect.TypeToken
import dorvovia.app1111.Data.DeliveryData

class DeliveryDataListToken : TypeToken<List<DeliveryData>>()
