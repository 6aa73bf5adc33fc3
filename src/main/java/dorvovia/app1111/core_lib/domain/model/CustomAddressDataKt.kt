@file:JvmName("CustomAddressDataKt")

package dorvovia.app1111.core_lib.domain.model

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * Shared instance; ignoreUnknownKeys lets stored lists with extra fields still decode.
 */
val json = Json {
    ignoreUnknownKeys = true
    // Polymorphic subtypes are tagged under "_type", so stored data depends on this key name.
    classDiscriminator = "_type"
}

/**
 * 解碼最愛常用地址資料
 *
 * @param raw 序列化字串
 * @return [CustomAddressData]
 */
fun decode(raw: String): List<CustomAddressData> =
    json.decodeFromString(ListSerializer(CustomAddressData.serializer()), raw)

/**
 * 編碼最愛常用地址資料
 *
 * @param list [CustomAddressData]
 * @return JSON text
 */
fun encode(list: List<CustomAddressData>): String =
    json.encodeToString(ListSerializer(CustomAddressData.serializer()), list)
