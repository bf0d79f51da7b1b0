package com.garmetor.jaldalia.feature.widget.domain.selrelin.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SelreLinSnapshotSerializer {
    /**
     * Returns the static INSTANCE field of SelreLinSnapshot.$serializer rather than building
     * a new one.
     */
    @NotNull
    public final KSerializer serializer() {
        return SelreLinSnapshot.$serializer.INSTANCE;
    }
}
