/*
 * Builds the Koin module for HumlaModule: the module property and getModule delegate to one
 * builder that registers CallViewModel.
 */
package org.koin.ksp.generated

import com.jaldelin.newapi.VoipRepository
import com.jaldelin.viewModel.CallViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import se.talvitec.mumla.HumlaModule

val HumlaModule.module: Module
    @JvmName("module") get() = getModule()

fun HumlaModule.getModule(): Module {
    return getSe_lublin_mumla_HumlaModule()
}

fun getSe_lublin_mumla_HumlaModule() = module {
	// The VoipRepository is looked up from Koin each time a CallViewModel is created, so a
	// definition for it must already be loaded.
	viewModel<CallViewModel>(definition={CallViewModel(get<VoipRepository>())})
}
