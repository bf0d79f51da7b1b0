package com.garmetor.jaldalia.feature.widget.domain.belvara.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class BelvaRaSnapshotSerializer {
    /**
     * Returns the static INSTANCE field of BelvaRaSnapshot.$serializer rather than building a
     * new one.
     */
    @NotNull
    public final KSerializer serializer() {
        return BelvaRaSnapshot.$serializer.INSTANCE;
    }
}
