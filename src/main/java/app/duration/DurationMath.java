/*
 * Converts a duration in a given unit to milliseconds and caps the result at 2^62 - 1 instead of
 * letting it overflow.
 */
package app.duration;

public class DurationMath extends DurationBase {
   public DurationMath() {
      super(0);
   }

   public static final long saturatingTimes(long value, TimeUnit2 unit) {
      long multiplier;
      // Ordinals 2 to 6 map to factors 1, 1000, 60000, 3600000 and 86400000. Any other ordinal
      // throws IllegalStateException.
      switch (unit.ordinal()) {
         case 2:
            multiplier = 1L;
            break;
         case 3:
            multiplier = 1000L;
            break;
         case 4:
            multiplier = 60000L;
            break;
         case 5:
            multiplier = 3600000L;
            break;
         case 6:
            multiplier = 86400000L;
            break;
         default:
            throw new IllegalStateException(("Wrong unit for millisMultiplier: " + unit).toString());
      }

      if (value == 0L) {
         return 0L;
      }

      if (value == 1L) {
         if (multiplier <= 4611686018427387903L) {
            return multiplier;
         }
      } else if (multiplier == 1L) {
         if (value <= 4611686018427387903L) {
            return value;
         }
      } else {
         // Combined bit length decides whether the product can overflow.
         int bits = 128 - Long.numberOfLeadingZeros(Math.abs(value)) - Long.numberOfLeadingZeros(multiplier);
         // Below 63 bits the product always fits. For example, 5 (3 bits) times 86400000 (27 bits)
         // gives 30 bits, which returns 432000000.
         if (bits < 63) {
            return value * multiplier;
         }

         // At exactly 63 bits the product may still fit, so it is computed and checked against the
         // cap.
         if (bits <= 63) {
            long product = value * multiplier;
            if (product <= 4611686018427387903L) {
               return product;
            }
         }
      }

      // Any result that fails the size checks returns the positive cap, whatever the sign of the
      // input.
      return 4611686018427387903L;
   }
}
