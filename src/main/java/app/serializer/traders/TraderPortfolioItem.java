/*
 * Marker interface for portfolio items, serialized through TraderPortfolioItemSerializer, with a
 * companion that exposes that serializer; UnknownPortfolioItem implements it.
 */
package app.serializer.traders;

import com.garmetor.jaldalia.feature.traders.data.serializer.TraderPortfolioItemSerializer;

import org.jetbrains.annotations.NotNull;

import serialization.SerializableWith;

@SerializableWith(with = TraderPortfolioItemSerializer.class)
public interface TraderPortfolioItem {

    @NotNull
    PortfolioItemCompanion Companion = PortfolioItemCompanion.INSTANCE;
}
