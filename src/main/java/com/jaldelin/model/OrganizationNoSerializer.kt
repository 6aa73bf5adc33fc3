/*
 * Writes an OrganizationNo as its raw Int and reads it back, so encoded data carries 7 instead of
 * a wrapper object.
 */
package com.jaldelin.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object OrganizationNoSerializer : KSerializer<OrganizationNo> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("B", PrimitiveKind.INT)
    override fun serialize(encoder: Encoder, value: OrganizationNo) {
        // encodeInline hands back an Encoder for the inline value, and writing the Int through it
        // mirrors decodeInline in deserialize.
        encoder.encodeInline(descriptor).encodeInt(value.uNo)
    }

    override fun deserialize(decoder: Decoder): OrganizationNo {
        return OrganizationNo(decoder.decodeInline(descriptor).decodeInt())
    }
}
