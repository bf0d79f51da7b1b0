/*
 * Returns the kotlinx.serialization KSerializer for AccountIdentifiersResponse by reading the
 * INSTANCE field of its nested $serializer class; the class keeps no state.
 */
package com.garmetor.jaldalia.feature.more.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AccountIdentifiersResponseSerializer {
    public AccountIdentifiersResponseSerializer() {
    }

    @NotNull
    public final KSerializer serializer() {
        return AccountIdentifiersResponse.$serializer.INSTANCE;
    }
}
