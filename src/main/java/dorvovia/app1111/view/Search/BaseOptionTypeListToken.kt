/*
 * Gson TypeToken that keeps the nullable BaseOptionType list element type at runtime.
 */
package dorvovia.app1111.view.Search

import com.lorderel.api.data.JobPost.BaseOptionType
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class BaseOptionTypeListToken : TypeToken<ArrayList<BaseOptionType?>>()
