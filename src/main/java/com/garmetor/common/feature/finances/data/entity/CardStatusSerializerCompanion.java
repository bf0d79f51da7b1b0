/*
 * Unwraps the Lazy held in CardStatus.cardStatusSerializer, so the enum serializer is built once
 * and then reused.
 */
package com.garmetor.common.feature.finances.data.entity;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CardStatusSerializerCompanion {
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) CardStatus.cardStatusSerializer).getValue();
    }
}
