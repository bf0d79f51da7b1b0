/*
 * Base class with two empty constructors; the int argument is ignored.
 */
package app.duration;

public class DurationBase {
   public DurationBase() {
   }

   public DurationBase(int i) {
   }
}
