/*
 * Settings count as empty when the key list is empty or both location lists are.
 */
@file:JvmName("SearchRecommendModelKt")

package dorvovia.app1111.core_lib.domain.model

/**
 * Checks gigKeys; hotkeys are ignored here.
 */
fun SearchRecommendModel.isFastOnJobEmptySettings() = this.gigKeys.isEmpty() || (customAddresses.isEmpty() && cities.cities.isEmpty())
fun SearchRecommendModel.isPartTimeEmptySettings() = this.hotkeys.isEmpty() || (customAddresses.isEmpty() && cities.cities.isEmpty())
