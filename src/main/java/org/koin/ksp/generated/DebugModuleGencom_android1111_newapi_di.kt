/*
 * Builds the Koin module for DebugModule: the module property and getModule both delegate to one
 * builder that declares a single DebugLogger.
 */
package org.koin.ksp.generated

import com.lorderel.newapi.core.logger.DebugLogger
import com.lorderel.newapi.core.logger.IDebugLogger
import com.lorderel.newapi.di.DebugModule
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

val DebugModule.module: Module
    @JvmName("module") get() = getModule()

fun DebugModule.getModule(): Module {
    return getCom_android1111_newapi_di_DebugModule()
}

fun getCom_android1111_newapi_di_DebugModule() = module {
	// createdAtStart=false creates the logger on first lookup; bind also lets it be resolved as
	// IDebugLogger.
	single<DebugLogger>(createdAtStart=false,definition={DebugLogger()})bind IDebugLogger::class
}
