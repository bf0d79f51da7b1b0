package com.garmetor.jaldalia.feature.widget.data.selrelin.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SelreLinAccountModelSerializer {
    /**
     * Returns the static INSTANCE field of SelreLinAccountModel.$serializer rather than
     * building a new one.
     */
    @NotNull
    public final KSerializer serializer() {
        return SelreLinAccountModel.$serializer.INSTANCE;
    }
}
