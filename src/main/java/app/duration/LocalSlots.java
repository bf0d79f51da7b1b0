/*
 * Creates four ThreadLocal objects at class load and exposes DEFAULT_SLOT as 0.
 */
package app.duration;

public abstract class LocalSlots {
   public static final int DEFAULT_SLOT = 0;

   static {
      ThreadLocal[] locals = new ThreadLocal[4];

      for(int i = 0; i < 4; ++i) {
         locals[i] = new ThreadLocal();
      }
   }
}
