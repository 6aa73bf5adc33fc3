/*
 * Serializes TalentNo as a single primitive Int and restores it, so TalentNo(15) round-trips
 * through the value 15.
 */
package com.jaldelin.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TalentNoSerializer : KSerializer<TalentNo> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("C", PrimitiveKind.INT)
    override fun serialize(encoder: Encoder, value: TalentNo) {
        encoder.encodeInline(descriptor).encodeInt(value.tNo)
    }

    override fun deserialize(decoder: Decoder): TalentNo {
        // A non-integer input makes decodeInt throw, so no TalentNo is built from bad data.
        return TalentNo(decoder.decodeInline(descriptor).decodeInt())
    }
}
