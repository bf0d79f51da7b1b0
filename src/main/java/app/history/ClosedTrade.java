/*
 * Declares the closed-trade type, tied to ClosedTradeSerializer, with a shared Companion constant
 * that hands out that serializer.
 */
package app.history;

import com.garmetor.jaldalia.feature.trade.data.serializer.ClosedTradeSerializer;

import org.jetbrains.annotations.NotNull;

@rb0.c_2(
   with = ClosedTradeSerializer.class
)
public interface ClosedTrade {
   @NotNull
   ClosedTradeCompanion Companion = ClosedTradeCompanion.INSTANCE;
}
