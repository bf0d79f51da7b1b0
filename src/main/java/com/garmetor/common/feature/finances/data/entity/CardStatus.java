/*
 * Enumerates four card states and exposes their serializer through Companion, whose serializer()
 * reads the lazily built cardStatusSerializer that SerializerListProvider(20) supplies.
 */
package com.garmetor.common.feature.finances.data.entity;

import org.jetbrains.annotations.NotNull;

@rb0.c_2
public enum CardStatus {
    NotVerified,
    InProcess,
    Rejected,
    Verified;

    @NotNull
    public static final CardStatusSerializerCompanion Companion = new CardStatusSerializerCompanion();
    // Lazily created enum serializer (see SerializerListProvider case 20).
    public static final Object cardStatusSerializer = r70.j_2.b(r70.k_2.PUBLICATION, new SerializerListProvider(20));
}
