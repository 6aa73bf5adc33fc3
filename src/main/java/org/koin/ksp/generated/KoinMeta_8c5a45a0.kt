/*
 * Declares one empty function with a generated name; calling it does nothing.
 */
package org.koin.ksp.generated

@Suppress("warnings")
public fun _KSP_ComAndroid1111NewapiCoreLoggerIDebugLogger(): Unit {
}
