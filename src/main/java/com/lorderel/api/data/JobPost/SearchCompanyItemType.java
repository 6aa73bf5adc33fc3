package com.lorderel.api.data.JobPost;

import java.util.HashMap;

/**
 * The company search's condition items as the server sends them (item type to its options); kept
 * whole, as the option lists are cached as JSON.
 */
public class SearchCompanyItemType extends HashMap<String, Object> {
}
