/*
 * Maps each backend environment to its base URL.
 */
package com.android.data.di

import com.android.data.utils.configs.EnvironmentConfig

@Suppress("unused")
enum class MasaApiEnvironment(val baseUrl: String) {
    PRODUCTION(
        baseUrl = "https://api.jobs-service.example/",
    ),

    TEST(
        baseUrl = "https://uat-api.jobs-service.example/",
    );

    companion object {
        /**
         * Evaluated on every call, so the result follows EnvironmentConfig at that moment.
         */
        fun current(): MasaApiEnvironment =
            if (EnvironmentConfig.isTestEnv()) TEST else PRODUCTION
    }
}
