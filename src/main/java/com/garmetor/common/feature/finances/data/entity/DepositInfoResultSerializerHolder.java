/*
 * Gives the serializer for ResultResponse, nested in GetDepositInfoResponse, by returning its
 * $serializer singleton; this holder keeps no state.
 */
package com.garmetor.common.feature.finances.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class DepositInfoResultSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return GetDepositInfoResponse.ResultResponse.$serializer.INSTANCE;
    }
}
