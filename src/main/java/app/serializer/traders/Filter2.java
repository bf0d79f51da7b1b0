/*
 * Marker interface whose serialization is bound by annotation to FilterSerializer; its companion
 * exposes that serializer.
 */
package app.serializer.traders;

import com.garmetor.jaldalia.feature.traders.data.serializer.FilterSerializer;

import org.jetbrains.annotations.NotNull;

import serialization.SerializableWith;

@SerializableWith(with = FilterSerializer.class)
public interface Filter2 {
    @NotNull
    FilterCompanion Companion = FilterCompanion.INSTANCE;
}
