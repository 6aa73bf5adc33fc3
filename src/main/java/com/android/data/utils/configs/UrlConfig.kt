/*
 * Holds the API's test and production base URLs as compile-time constants.
 */
package com.android.data.utils.configs

object UrlConfig {
    const val MASA_API_BASE_URL_TEST = "https://uat-api.service.example/"
    const val MASA_API_BASE_URL_PROD = "https://api.service.example/"

}
