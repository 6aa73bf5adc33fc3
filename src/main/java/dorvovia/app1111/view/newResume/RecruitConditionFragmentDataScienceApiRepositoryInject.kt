/*
 * Supplies a DataScienceApiRepository on demand. Each invoke resolves it from the Koin scope of
 * the given component, passing along the optional qualifier and parameter factory, and returns it
 * typed as Any.
 */
package dorvovia.app1111.view.newResume

import android.content.ComponentCallbacks

import com.lorderel.newapi.core.DataScienceApiRepository

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class RecruitConditionFragmentDataScienceApiRepositoryInject(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Function0<Any> {

    override operator fun invoke(): Any = callbacks.getKoinScope().get<DataScienceApiRepository>(qualifier, parameters)
}
