/*
 * Returns the kotlinx.serialization serializer for the deposit info MedianGroupResponse type,
 * taken from its static $serializer INSTANCE field.
 */
package com.garmetor.common.feature.finances.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class DepositInfoMedianGroupResponseSerializer {
    @NotNull
    public final KSerializer serializer() {
        return GetDepositRequestResponse.InfoResponse.MedianGroupResponse.$serializer.INSTANCE;
    }
}
