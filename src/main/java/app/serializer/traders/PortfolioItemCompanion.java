/*
 * Singleton companion whose serializer() returns the shared TraderPortfolioItemSerializer
 * instance, so every caller gets the same serializer.
 */
package app.serializer.traders;

import com.garmetor.jaldalia.feature.traders.data.serializer.TraderPortfolioItemSerializer;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PortfolioItemCompanion {
    public static final PortfolioItemCompanion INSTANCE = new PortfolioItemCompanion();

    @NotNull
    public final KSerializer serializer() {
        return TraderPortfolioItemSerializer.INSTANCE;
    }
}
