/*
 * Koin annotation module that scans two packages for annotated definitions.
 */
package se.talvitec.mumla

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Module

@ComponentScan("com.jaldelin.viewModel","se.talvitec.mumla.app")
@Module
class HumlaModule {
}
