/*
 * Returns the $serializer singleton of WalletModel, the same INSTANCE on every call.
 */
package com.garmetor.common.feature.finances.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class WalletModelSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return WalletModel.$serializer.INSTANCE;
    }
}
