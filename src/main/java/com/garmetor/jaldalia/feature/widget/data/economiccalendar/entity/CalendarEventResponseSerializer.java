/*
 * Hands back the shared kotlinx.serialization serializer object for CalendarEventResponse, read
 * from its $serializer INSTANCE field.
 */
package com.garmetor.jaldalia.feature.widget.data.economiccalendar.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CalendarEventResponseSerializer {
    @NotNull
    public final KSerializer serializer() {
        return CalendarEventResponse.$serializer.INSTANCE;
    }
}
