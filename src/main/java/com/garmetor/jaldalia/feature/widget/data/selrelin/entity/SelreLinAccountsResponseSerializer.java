package com.garmetor.jaldalia.feature.widget.data.selrelin.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SelreLinAccountsResponseSerializer {
    /**
     * Returns the static INSTANCE field of SelreLinAccountsResponse.$serializer rather than
     * building a new one.
     */
    @NotNull
    public final KSerializer serializer() {
        return SelreLinAccountsResponse.$serializer.INSTANCE;
    }
}
