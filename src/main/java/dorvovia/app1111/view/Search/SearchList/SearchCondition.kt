package dorvovia.app1111.view.Search.SearchList

import org.json.JSONObject
import java.io.Serializable

/**
 * A preferred-condition filter of the search parameters, kept as the JSON it was built from; an
 * empty JSON object means no preferred condition.
 */
class SearchCondition(json: JSONObject) : Serializable {
    val json: String = json.toString()
}
