/*
 * Gives the serializer for the nested AccountsResponse.TerminalLinksModel type, read from its
 * $serializer.INSTANCE field on each call.
 */
package com.garmetor.jaldalia.feature.account.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AccountsResponseTerminalLinksModelCompanion {
    @NotNull
    public final KSerializer serializer() {
        return AccountsResponse.TerminalLinksModel.$serializer.INSTANCE;
    }
}
