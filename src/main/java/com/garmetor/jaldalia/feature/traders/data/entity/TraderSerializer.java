/*
 * Hands back the shared kotlinx.serialization serializer object for Trader, taken from its
 * $serializer INSTANCE.
 */
package com.garmetor.jaldalia.feature.traders.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class TraderSerializer {
    @NotNull
    public final KSerializer serializer() {
        return Trader.$serializer.INSTANCE;
    }
}
