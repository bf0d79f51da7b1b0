/*
 * Rebuilds a list so that it ends with the given MoreEvent. Each element whose runtime class is
 * exactly MoreEvent is dropped, and the owner is appended through CollectionUtils.plus. All three
 * kinds run identical code.
 */
package app.screens2;

import java.util.ArrayList;
import java.util.List;

import collections.CollectionUtils;
import kotlin.jvm.functions.Function1;

// Drops entries of exactly the owner's class and appends the owner.
public final class ListFilter implements Function1 {
   public final int kind;
   public final MoreEvent owner;

   public ListFilter(MoreEvent owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.kind) {
      case 0: {
         // The input must be a List. An empty list yields just [owner].
         Iterable entries = (Iterable)(List)value;
         ArrayList filtered = new ArrayList();
         for (Object entry : entries) {
            // This compares the exact class rather than using instanceof, so subclasses of
            // MoreEvent are kept. A null element throws NullPointerException at getClass. Example:
            // [A, m1, B] with m1 a MoreEvent and owner m2 gives [A, B, m2].
            if (entry.getClass() == MoreEvent.class) {
               continue;
            }
            filtered.add(entry);
         }
         return CollectionUtils.plus(filtered, this.owner);
      }
      case 1: {
         Iterable entries = (Iterable)(List)value;
         ArrayList filtered = new ArrayList();
         for (Object entry : entries) {
            if (entry.getClass() == MoreEvent.class) {
               continue;
            }
            filtered.add(entry);
         }
         return CollectionUtils.plus(filtered, this.owner);
      }
      default: {
         Iterable entries = (Iterable)(List)value;
         ArrayList filtered = new ArrayList();
         for (Object entry : entries) {
            if (entry.getClass() == MoreEvent.class) {
               continue;
            }
            filtered.add(entry);
         }
         return CollectionUtils.plus(filtered, this.owner);
      }
      }
   }
}
