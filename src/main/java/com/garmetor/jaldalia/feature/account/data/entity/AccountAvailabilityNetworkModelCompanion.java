/*
 * Returns the serializer for AccountAvailabilityNetworkModel, read from its $serializer.INSTANCE
 * field, so every call gives the same object.
 */
package com.garmetor.jaldalia.feature.account.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AccountAvailabilityNetworkModelCompanion {
    @NotNull
    public final KSerializer serializer() {
        return AccountAvailabilityNetworkModel.$serializer.INSTANCE;
    }
}
