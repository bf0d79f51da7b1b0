/*
 * Hands back the shared kotlinx.serialization serializer object for PendingOrderItem, read from
 * its $serializer INSTANCE field.
 */
package com.garmetor.jaldalia.feature.widget.domain.pendingorders.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PendingOrderItemSerializer {
    @NotNull
    public final KSerializer serializer() {
        return PendingOrderItem.$serializer.INSTANCE;
    }
}
