/*
 * Returns the $serializer INSTANCE of PostWithdrawalRequestResponse, a singleton shared by every
 * caller, with no state in this holder.
 */
package com.garmetor.common.feature.finances.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PostWithdrawalResponseSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return PostWithdrawalRequestResponse.$serializer.INSTANCE;
    }
}
