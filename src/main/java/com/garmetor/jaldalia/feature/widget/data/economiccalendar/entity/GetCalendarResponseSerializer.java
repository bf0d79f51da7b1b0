/*
 * Hands back the shared kotlinx.serialization serializer object for GetCalendarResponse, read from
 * its $serializer INSTANCE field.
 */
package com.garmetor.jaldalia.feature.widget.data.economiccalendar.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class GetCalendarResponseSerializer {
    @NotNull
    public final KSerializer serializer() {
        return GetCalendarResponse.$serializer.INSTANCE;
    }
}
