/*
 * Implements the JsonClassDiscriminator annotation interface as a plain object that holds one
 * discriminator string, so the annotation can be passed at runtime as a value. The constructor
 * rejects null. Equals and hashCode follow the java.lang.annotation.Annotation contract for an
 * annotation with one member.
 */
package com.jaldelin.model;

import java.lang.annotation.Annotation;
import java.util.Objects;

import kotlinx.serialization.json.JsonClassDiscriminator;

public final class DeviceStatusPayload$Logout$$serializer$annotationImpl$kotlinx_serialization_json_JsonClassDiscriminator$0
        implements JsonClassDiscriminator {
    private final String discriminatorValue;

    public DeviceStatusPayload$Logout$$serializer$annotationImpl$kotlinx_serialization_json_JsonClassDiscriminator$0(
            String discriminatorValue) {
        this.discriminatorValue = Objects.requireNonNull(discriminatorValue, "discriminator");
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return JsonClassDiscriminator.class;
    }

    @Override
    public boolean equals(Object other) {
        // Matches any JsonClassDiscriminator instance, including one obtained by reflection, whose
        // discriminator string is equal.
        return other instanceof JsonClassDiscriminator
                && Objects.equals(discriminator(), ((JsonClassDiscriminator) other).discriminator());
    }

    @Override
    public int hashCode() {
        // Annotation hash rule for one member: 127 times the hash of the member name, XOR the hash
        // of the value.
        return (127 * "discriminator".hashCode()) ^ discriminatorValue.hashCode();
    }

    @Override
    public String discriminator() {
        return discriminatorValue;
    }

    @Override
    public String toString() {
        return "@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=" + discriminatorValue + ")";
    }
}
