/*
 * Logs, under its class name through Timber, when each ViewModel subclass is created and cleared.
 */
package com.android.presentation.base

import androidx.lifecycle.ViewModel
import timber.log.Timber

abstract class BaseViewModel : ViewModel() {
	protected val tag = this::class.simpleName
	init {
		Timber.d("$tag initialized")
	}
	
	override fun onCleared() {
		super.onCleared()
		Timber.d("$tag cleared")
	}
}
