/*
 * Captures the generic ArrayList<BaseOptionType> type so Gson can deserialize option lists.
 */
package dorvovia.app1111

import com.lorderel.api.data.JobPost.BaseOptionType
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class BaseOptionListTypeToken : TypeToken<ArrayList<BaseOptionType>>()
