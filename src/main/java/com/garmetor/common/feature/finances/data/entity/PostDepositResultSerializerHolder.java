/*
 * Gives the serializer of PostDepositRequestResponse.Result by returning its $serializer
 * singleton; this holder keeps no state.
 */
package com.garmetor.common.feature.finances.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PostDepositResultSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return PostDepositRequestResponse.Result.$serializer.INSTANCE;
    }
}
