/*
 * Returns the kotlinx.serialization serializer for the deposit LocalResponse type, read from its
 * static $serializer INSTANCE.
 */
package com.garmetor.common.feature.finances.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class DepositLocalResponseSerializer {
    @NotNull
    public final KSerializer serializer() {
        return GetDepositRequestResponse.LocalResponse.$serializer.INSTANCE;
    }
}
