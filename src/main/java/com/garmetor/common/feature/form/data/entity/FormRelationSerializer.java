/*
 * Returns the kotlinx.serialization serializer for FormRelation; each call yields the object in
 * its static INSTANCE field.
 */
package com.garmetor.common.feature.form.data.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class FormRelationSerializer {
    @NotNull
    public final KSerializer serializer() {
        return FormRelation.$serializer.INSTANCE;
    }
}
