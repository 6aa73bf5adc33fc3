/*
 * Gson type token that carries the full generic type AllMatchConditionTypeData for
 * deserialization.
 */
package dorvovia.app1111.view.Search.SearchList

import com.lorderel.api.data.JobData.AllMatchConditionTypeData
import com.google.gson.reflect.TypeToken

class AllMatchConditionTypeToken : TypeToken<AllMatchConditionTypeData>()
