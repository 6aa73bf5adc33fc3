package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

/**
 * The default app version is resolved from Koin at construction, so Koin must be started before
 * any body is built.
 */
open class BaseBody(
    val platform: Int = 16,
    // app version is provided by Koin under the "AppVersion" qualifier
    @SerializedName("app_version")
    val appVersion: String = KoinJavaComponent.getKoin().get<String>(
        named("AppVersion")
    )
)
