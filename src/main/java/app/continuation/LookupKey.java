/*
 * Wraps a string as a key object; equality and hashing both pass the wrapped value to t_2.a and
 * t_2.b.
 */
package app.continuation;

import t8.t_2;

public final class LookupKey {
   public final Object value;

   public LookupKey(String value) {
      this.value = value;
   }

   /**
    * Any other type, or null, is never equal.
    */
   @Override
   public final boolean equals(Object other) {
      LookupKey key;
      if (other instanceof LookupKey) {
         key = (LookupKey)other;
      } else {
         return false;
      }

      Object otherValue;
      // After the instanceof check key is never null, so this branch always reads key.value.
      if (key != null) {
         otherValue = key.value;
      } else {
         otherValue = null;
      }

      return t_2.a(this.value, otherValue);
   }

   @Override
   public final int hashCode() {
      return t_2.b(this.value);
   }
}
