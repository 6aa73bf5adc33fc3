/*
 * Saved favourite addresses as a sealed hierarchy for kotlinx.serialization. Each subclass is
 * encoded with its SerialName as the type value, so renaming a SerialName stops older JSON from
 * decoding into that subclass.
 */
package dorvovia.app1111.core_lib.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 最愛常用地址：目前位置、學校、自訂標籤地址；以 "_type" 區分子類別(見 CustomAddressDataKt)。
 */
@Serializable
sealed class CustomAddressData {
    /**
     * Every subclass overrides the selection flag and coordinates, so callers can read them
     * without checking the subtype.
     */
    abstract val isSelected: Boolean
    abstract val lat: Double
    abstract val lon: Double

    @Serializable
    @SerialName("CurrentLocation")
    data class CurrentLocation(
        override val isSelected: Boolean,
        override val lat: Double,
        override val lon: Double,
        val address: String,
    ) : CustomAddressData()

    @Serializable
    @SerialName("School")
    data class School(
        override val isSelected: Boolean,
        override val lat: Double,
        override val lon: Double,
        val code: String,
        val name: String,
    ) : CustomAddressData()

    @Serializable
    @SerialName("CustomLabel")
    data class CustomLabel(
        override val isSelected: Boolean,
        override val lat: Double,
        override val lon: Double,
        val label: String,
        val address: String,
    ) : CustomAddressData()
}
