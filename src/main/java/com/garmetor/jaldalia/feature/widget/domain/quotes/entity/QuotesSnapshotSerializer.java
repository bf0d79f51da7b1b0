/*
 * Hands back the shared kotlinx.serialization serializer object for QuotesSnapshot, taken from its
 * $serializer INSTANCE.
 */
package com.garmetor.jaldalia.feature.widget.domain.quotes.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class QuotesSnapshotSerializer {
    @NotNull
    public final KSerializer serializer() {
        return QuotesSnapshot.$serializer.INSTANCE;
    }
}
