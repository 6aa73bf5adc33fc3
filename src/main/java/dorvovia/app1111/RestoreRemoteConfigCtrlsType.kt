/*
 * Guava TypeToken that keeps ArrayList<HashMap<String, String>> available at runtime despite
 * generic erasure.
 */
package dorvovia.app1111

import com.google.common.reflect.TypeToken

import java.util.ArrayList
import java.util.HashMap

class RestoreRemoteConfigCtrlsType : TypeToken<ArrayList<HashMap<String, String>>>()
