/*
 * Returns the $serializer singleton of WalletDetailsModel, and repeated calls give back that same
 * shared INSTANCE.
 */
package com.garmetor.common.feature.finances.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class WalletDetailsModelSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return WalletDetailsModel.$serializer.INSTANCE;
    }
}
