/*
 * Singleton closed trade for the unknown case. Any two UnknownClosedTrade objects compare equal,
 * hash to the same constant and print as Unknown. serializer() takes its serializer from a lazily
 * built holder instead of building one on each call.
 */
package app.history;

import app.feature.DependencyProvider;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

import r70.j_2;
import r70.k_2;

@rb0.c_2
public final class UnknownClosedTrade implements ClosedTrade {
   @NotNull
   public static final UnknownClosedTrade INSTANCE = new UnknownClosedTrade();
   public static final Object lazySerializer$delegate;

   static {
      // The holder is built from DependencyProvider(5); getValue on the Lazy computes the
      // serializer only when it is first asked for.
      lazySerializer$delegate = j_2.b(k_2.PUBLICATION, new DependencyProvider(5));
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof UnknownClosedTrade)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // A fixed value keeps hashCode consistent with equals, which treats every instance as equal.
      return 1060140886;
   }

   @NotNull
   public final KSerializer serializer() {
      return (KSerializer)((Lazy)lazySerializer$delegate).getValue();
   }

   @Override
   public final String toString() {
      return "Unknown";
   }
}
