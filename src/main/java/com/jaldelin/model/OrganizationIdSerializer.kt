/*
 * Maps OrganizationId to a single primitive Int, so JSON holds 42 rather than an object with a uId
 * field. serialize and deserialize must stay symmetric.
 */
package com.jaldelin.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object OrganizationIdSerializer : KSerializer<OrganizationId> {
    /**
     * Declares the INT kind, which matches the encodeInt and decodeInt calls below.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("A", PrimitiveKind.INT)
    override fun serialize(encoder: Encoder, value: OrganizationId) {
        encoder.encodeInline(descriptor).encodeInt(value.uId)
    }

    override fun deserialize(decoder: Decoder): OrganizationId {
        return OrganizationId(decoder.decodeInline(descriptor).decodeInt())
    }
}
