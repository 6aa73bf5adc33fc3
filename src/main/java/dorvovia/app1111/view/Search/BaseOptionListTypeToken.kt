/*
 * Carries the generic type ArrayList<BaseOptionType> for Gson to deserialize.
 */
package dorvovia.app1111.view.Search

import com.lorderel.api.data.JobPost.BaseOptionType
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class BaseOptionListTypeToken : TypeToken<ArrayList<BaseOptionType>>()
