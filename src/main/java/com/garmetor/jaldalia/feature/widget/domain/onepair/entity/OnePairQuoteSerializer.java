/*
 * Hands back the shared kotlinx.serialization serializer object for OnePairQuote, taken from its
 * $serializer INSTANCE.
 */
package com.garmetor.jaldalia.feature.widget.domain.onepair.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class OnePairQuoteSerializer {
    @NotNull
    public final KSerializer serializer() {
        return OnePairQuote.$serializer.INSTANCE;
    }
}
