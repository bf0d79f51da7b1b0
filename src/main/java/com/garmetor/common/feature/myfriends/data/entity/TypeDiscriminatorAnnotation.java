/*
 * Runtime instance of the JsonClassDiscriminator annotation fixed to the "type" key, so code can
 * hold that annotation as an object.
 */
package com.garmetor.common.feature.myfriends.data.entity;

public final class TypeDiscriminatorAnnotation implements kotlinx.serialization.json.JsonClassDiscriminator {
    @Override // java.lang.annotation.Annotation
    public final Class annotationType() {
        return kotlinx.serialization.json.JsonClassDiscriminator.class;
    }

    @Override // kotlinx.serialization.json.JsonClassDiscriminator
    public final String discriminator() {
        return "type";
    }

    @Override // java.lang.annotation.Annotation
    public final boolean equals(Object obj) {
        // Equality rests only on the discriminator value, so any JsonClassDiscriminator whose key
        // is "type" compares equal, including a real annotation.
        return (obj instanceof kotlinx.serialization.json.JsonClassDiscriminator) && "type".equals(((kotlinx.serialization.json.JsonClassDiscriminator) obj).discriminator());
    }

    @Override // java.lang.annotation.Annotation
    public final int hashCode() {
        // A constant suffices because every instance carries the same "type" value, keeping
        // hashing consistent with equals.
        return 705071198;
    }

    @Override // java.lang.annotation.Annotation
    public final String toString() {
        return "@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=type)";
    }
}
