/*
 * Guava type token that keeps the HashMap<String, String> type argument available at runtime.
 */
package dorvovia.app1111

import com.google.common.reflect.TypeToken

import java.util.HashMap

class NotificationDataMapTypeToken : TypeToken<HashMap<String, String>>()
