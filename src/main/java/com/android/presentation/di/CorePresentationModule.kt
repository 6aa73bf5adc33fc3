/*
 * Registers ActivitySheetViewModel with Koin through a private module, exposed only by including
 * it in corePresentationModule.
 */
package com.android.presentation.di

import com.android.presentation.dialog.activitySheet.ActivitySheetViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module

private val viewModelModule = module {
    viewModelOf(::ActivitySheetViewModel)
}

val corePresentationModule = module { includes(viewModelModule) }
