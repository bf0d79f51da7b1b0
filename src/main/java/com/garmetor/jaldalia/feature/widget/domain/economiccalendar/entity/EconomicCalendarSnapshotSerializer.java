/*
 * Hands back the shared kotlinx.serialization serializer object for EconomicCalendarSnapshot, read
 * from its $serializer INSTANCE field, unchanged.
 */
package com.garmetor.jaldalia.feature.widget.domain.economiccalendar.entity;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class EconomicCalendarSnapshotSerializer {
    @NotNull
    public final KSerializer serializer() {
        return EconomicCalendarSnapshot.$serializer.INSTANCE;
    }
}
