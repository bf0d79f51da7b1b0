/*
 * Singleton companion whose serializer() returns the shared FilterSerializer instance, so every
 * caller gets the same serializer.
 */
package app.serializer.traders;

import com.garmetor.jaldalia.feature.traders.data.serializer.FilterSerializer;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class FilterCompanion {
    public static final FilterCompanion INSTANCE = new FilterCompanion();

    @NotNull
    public final KSerializer serializer() {
        return FilterSerializer.INSTANCE;
    }
}
