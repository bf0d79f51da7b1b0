/*
 * Holds a raw long and an infinite flag, and splits the raw value by ten into a quotient and a
 * remainder. INFINITE uses 2^62 - 1 with the flag set.
 */
package app.duration;

public final class DurationValue {
   public static final DurationValue INFINITE = new DurationValue(4611686018427387903L, true);
   public final long rawValue;
   public final boolean isInfinite;
   public final long seconds;
   public final long nanos;

   static {
      new DurationValue(Long.MAX_VALUE, false);
   }

   public DurationValue(long rawValue, boolean isInfinite) {
      this.rawValue = rawValue;
      this.isInfinite = isInfinite;
      long divisor = 10L;
      // For example, a raw value of 123 gives seconds 12 and nanos 3.
      this.seconds = rawValue / divisor;
      this.nanos = rawValue % divisor;
   }
}
