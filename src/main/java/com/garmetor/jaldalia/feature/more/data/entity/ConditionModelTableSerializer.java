/*
 * Returns the KSerializer for the nested type ConditionModel.Table, read from its $serializer
 * INSTANCE field; each call reads that static field, no state kept.
 */
package com.garmetor.jaldalia.feature.more.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ConditionModelTableSerializer {
    public ConditionModelTableSerializer() {
    }

    @NotNull
    public final KSerializer serializer() {
        return ConditionModel.Table.$serializer.INSTANCE;
    }
}
