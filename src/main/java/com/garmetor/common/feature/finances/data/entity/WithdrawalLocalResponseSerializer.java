/*
 * Returns the kotlinx.serialization serializer for the withdrawal LocalResponse type, taken from
 * its static $serializer INSTANCE field.
 */
package com.garmetor.common.feature.finances.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class WithdrawalLocalResponseSerializer {
    @NotNull
    public final KSerializer serializer() {
        return GetWithdrawalRequestResponse.LocalResponse.$serializer.INSTANCE;
    }
}
