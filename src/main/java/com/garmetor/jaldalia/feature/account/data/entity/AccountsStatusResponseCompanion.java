/*
 * Returns the AccountsStatusResponse serializer from its $serializer.INSTANCE field, so all
 * callers share one object.
 */
package com.garmetor.jaldalia.feature.account.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AccountsStatusResponseCompanion {
    @NotNull
    public final KSerializer serializer() {
        return AccountsStatusResponse.$serializer.INSTANCE;
    }
}
