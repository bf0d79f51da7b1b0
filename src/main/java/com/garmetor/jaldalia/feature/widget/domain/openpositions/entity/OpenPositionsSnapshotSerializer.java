/*
 * Hands back the shared kotlinx.serialization serializer object for OpenPositionsSnapshot, read
 * from its $serializer INSTANCE field.
 */
package com.garmetor.jaldalia.feature.widget.domain.openpositions.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class OpenPositionsSnapshotSerializer {
    @NotNull
    public final KSerializer serializer() {
        return OpenPositionsSnapshot.$serializer.INSTANCE;
    }
}
