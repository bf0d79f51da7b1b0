/*
 * Returns the $serializer singleton for ResultResponse, nested in GetInternalTransferInfoResponse;
 * no state is kept in this class.
 */
package com.garmetor.common.feature.finances.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class InternalTransferInfoResultSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return GetInternalTransferInfoResponse.ResultResponse.$serializer.INSTANCE;
    }
}
