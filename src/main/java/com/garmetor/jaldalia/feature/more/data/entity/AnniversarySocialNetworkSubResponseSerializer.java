/*
 * Returns the kotlinx.serialization KSerializer for AnniversarySocialNetworkSubResponse by reading
 * the INSTANCE field of its nested $serializer class; each call reads that static field, no state
 * kept.
 */
package com.garmetor.jaldalia.feature.more.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AnniversarySocialNetworkSubResponseSerializer {
    public AnniversarySocialNetworkSubResponseSerializer() {
    }

    @NotNull
    public final KSerializer serializer() {
        return AnniversarySocialNetworkSubResponse.$serializer.INSTANCE;
    }
}
