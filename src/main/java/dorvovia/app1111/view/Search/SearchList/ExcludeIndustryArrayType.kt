/*
 * Gson type token that preserves the generic type ArrayList<BaseOptionType> for deserializing
 * option lists.
 */
package dorvovia.app1111.view.Search.SearchList

import com.lorderel.api.data.JobPost.BaseOptionType
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class ExcludeIndustryArrayType : TypeToken<ArrayList<BaseOptionType>>()
