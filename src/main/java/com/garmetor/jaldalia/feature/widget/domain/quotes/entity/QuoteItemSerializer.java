/*
 * Hands back the shared kotlinx.serialization serializer object for QuoteItem, taken from its
 * $serializer INSTANCE.
 */
package com.garmetor.jaldalia.feature.widget.domain.quotes.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class QuoteItemSerializer {
    @NotNull
    public final KSerializer serializer() {
        return QuoteItem.$serializer.INSTANCE;
    }
}
