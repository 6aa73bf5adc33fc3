/*
 * Gson TypeToken capturing Pair<Int, String> so its generic types survive erasure.
 */
package dorvovia.app1111.core_lib.helper

import com.google.gson.reflect.TypeToken
import kotlin.Pair

class LastChosenJobFavoriteFolderTypeToken :
    TypeToken<Pair<Int, String>>()
