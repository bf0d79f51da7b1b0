/*
 * Iterates over map entries and yields each entry's value through the overridden transform hook.
 */
package app.ui2;

import java.util.Iterator;
import java.util.Map;

public final class ValuesIterator extends MappedIterator {
   public ValuesIterator(Iterator iterator) {
      super(iterator);
   }

   @Override
   public final Object transform(Object entry) {
      // Throws ClassCastException for an element that is not a Map.Entry.
      return ((Map.Entry) entry).getValue();
   }
}
