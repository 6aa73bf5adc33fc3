/*
 * Gson TypeToken capturing Set<String>, keeping the element type that erasure would lose.
 */
package dorvovia.app1111.core_lib.helper

import com.google.gson.reflect.TypeToken

class SuccessfulVoiceResumeGuidSetTypeToken : TypeToken<Set<String>>() {
}
