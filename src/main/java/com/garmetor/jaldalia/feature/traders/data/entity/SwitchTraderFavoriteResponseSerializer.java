/*
 * Hands back the shared kotlinx.serialization serializer object for SwitchTraderFavoriteResponse,
 * taken from its $serializer INSTANCE field.
 */
package com.garmetor.jaldalia.feature.traders.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SwitchTraderFavoriteResponseSerializer {
    @NotNull
    public final KSerializer serializer() {
        return SwitchTraderFavoriteResponse.$serializer.INSTANCE;
    }
}
