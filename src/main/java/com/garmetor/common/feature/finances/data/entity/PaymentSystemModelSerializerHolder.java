/*
 * Returns the $serializer singleton of PaymentSystemModel, the same INSTANCE on every call, with
 * nothing cached or built here.
 */
package com.garmetor.common.feature.finances.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PaymentSystemModelSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return PaymentSystemModel.$serializer.INSTANCE;
    }
}
