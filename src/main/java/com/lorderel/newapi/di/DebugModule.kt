/*
 * Koin module registering the annotated classes in the logger package, including the singleton
 * DebugLogger.
 */
package com.lorderel.newapi.di

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

@Module
@ComponentScan("com.lorderel.newapi.core.logger")
class DebugModule
