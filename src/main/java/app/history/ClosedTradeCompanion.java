/*
 * Singleton reached through ClosedTrade.Companion; serializer() returns the ClosedTradeSerializer
 * instance itself, so every caller gets the same serializer object.
 */
package app.history;

import com.garmetor.jaldalia.feature.trade.data.serializer.ClosedTradeSerializer;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ClosedTradeCompanion {
   public static final ClosedTradeCompanion INSTANCE = new ClosedTradeCompanion();

   @NotNull
   public final KSerializer serializer() {
      return ClosedTradeSerializer.INSTANCE;
   }
}
