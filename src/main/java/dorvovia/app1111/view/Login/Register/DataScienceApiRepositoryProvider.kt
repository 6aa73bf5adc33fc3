/*
 * Wraps a Koin lookup as a no-argument function that resolves a DataScienceApiRepository from the
 * component's scope with the stored qualifier and parameters.
 */
package dorvovia.app1111.view.Login.Register

import android.content.ComponentCallbacks

import com.lorderel.newapi.core.DataScienceApiRepository

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class DataScienceApiRepositoryProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> DataScienceApiRepository {

    override fun invoke(): DataScienceApiRepository {
        // The scope is looked up again on every call, and this class caches nothing.
        return componentCallbacks.getKoinScope()
            .get(DataScienceApiRepository::class, qualifier, parameters)
    }
}
