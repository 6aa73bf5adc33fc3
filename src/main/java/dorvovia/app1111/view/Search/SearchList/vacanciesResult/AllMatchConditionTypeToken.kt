/*
 * Gson type token that keeps the full type of AllMatchConditionTypeData for parsing.
 */
package dorvovia.app1111.view.Search.SearchList.vacanciesResult

import com.lorderel.api.data.JobData.AllMatchConditionTypeData
import com.google.gson.reflect.TypeToken

class AllMatchConditionTypeToken : TypeToken<AllMatchConditionTypeData>()
