/*
 * Returns the kotlinx.serialization KSerializer for PartnershipAgreementResponse by reading the
 * INSTANCE field of its nested $serializer class; the class keeps no state.
 */
package com.garmetor.jaldalia.feature.more.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PartnershipAgreementResponseSerializer {
    public PartnershipAgreementResponseSerializer() {
    }

    @NotNull
    public final KSerializer serializer() {
        return PartnershipAgreementResponse.$serializer.INSTANCE;
    }
}
