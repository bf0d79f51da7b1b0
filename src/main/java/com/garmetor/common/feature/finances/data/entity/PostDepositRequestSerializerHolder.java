/*
 * Returns the $serializer singleton of PostDepositRequestResponse, which is shared across calls
 * and built nowhere in this class.
 */
package com.garmetor.common.feature.finances.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PostDepositRequestSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return PostDepositRequestResponse.$serializer.INSTANCE;
    }
}
