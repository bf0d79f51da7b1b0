/*
 * Hands back the shared kotlinx.serialization serializer object for OpenPositionItem, read from
 * its $serializer INSTANCE field.
 */
package com.garmetor.jaldalia.feature.widget.domain.openpositions.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class OpenPositionItemSerializer {
    @NotNull
    public final KSerializer serializer() {
        return OpenPositionItem.$serializer.INSTANCE;
    }
}
