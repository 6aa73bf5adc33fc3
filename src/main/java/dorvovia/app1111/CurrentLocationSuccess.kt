/*
 * Hands the selected option to the optional success callback, skipping a null callback.
 */
package dorvovia.app1111

import com.lorderel.api.data.JobPost.BaseOptionType

suspend fun currentLocationSuccess(
    onSuccess: ((BaseOptionType) -> Unit)?,
    selectedOption: BaseOptionType
) {
    onSuccess?.invoke(selectedOption)
}
