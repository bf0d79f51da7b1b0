/*
 * Builds lookup tables that turn an enum constant's ordinal into a small case number for switch
 * statements over d9.b_2 and u8.f_2. Each table is sized to its enum's constant count, and slots
 * left at zero match no case. Ordinals 0 to 3 of d9.b_2 map to 1 to 4, and ordinal 0 of u8.f_2
 * maps to 1.
 */
package app.continuation;

public abstract class EnumSwitchMaps {
   public static final int[] $SwitchMap$d9$b_2;
   public static final int[] $SwitchMap$u8$f_2;

   static {
      // This table backs switches over d9.b_2.
      int[] firstMapping = new int[d9.b_2.values().length];

      try {
         // The fixed indexes expect d9.b_2 to have at least four constants. A shorter enum throws
         // ArrayIndexOutOfBoundsException, which these catches do not handle.
         firstMapping[0] = 1;
      } catch (NoSuchFieldError ignored) {
      }

      // Each write sits in its own try, so a NoSuchFieldError there leaves only that slot at zero.
      try {
         d9.b_2 enabled = d9.b_2.ENABLED;
         firstMapping[1] = 2;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         d9.b_2 enabled = d9.b_2.ENABLED;
         firstMapping[2] = 3;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         d9.b_2 enabled = d9.b_2.ENABLED;
         firstMapping[3] = 4;
      } catch (NoSuchFieldError ignored) {
      }

      int[] secondMapping = new int[e9.d_2.values().length];

      try {
         secondMapping[0] = 1;
      } catch (NoSuchFieldError ignored) {
      }

      $SwitchMap$d9$b_2 = firstMapping;
      int[] thirdMapping = new int[u8.f_2.values().length];

      try {
         thirdMapping[0] = 1;
      } catch (NoSuchFieldError ignored) {
      }

      $SwitchMap$u8$f_2 = thirdMapping;
   }
}
