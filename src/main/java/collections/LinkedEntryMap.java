/*
 * Doubly linked entry list with map-style put, remove and lookup that keeps insertion order. Live
 * iterators are registered weakly so that remove can notify them before a node is unlinked. Lookup
 * walks from head comparing keys with equals, and put never replaces an existing value.
 */
package collections;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Linked list of entries that keeps insertion order and only provides
 * a subset of map functionality.
 */
public class LinkedEntryMap
        implements Iterable<Map.Entry> {

   public final WeakHashMap iterators = new WeakHashMap();
   public Entry head;
   public Entry tail;
   public int size = 0;

   public Entry findNode(Object key) {
      Entry node;
      // Returns the first node whose key equals the argument, or null once it passes the tail.
      for (node = this.head; node != null && !node.key.equals(key); node = node.next) {
      }

      return node;
   }

   public Object put(Object key, Object value) {
      // On a duplicate key the stored value is returned and kept: put(a,1) then put(a,2) returns
      // 1, and a still maps to 1.
      Entry existingNode = this.findNode(key);
      if (existingNode != null) {
         return existingNode.value;
      } else {
         Entry entry = new Entry(key, value);
         this.size++;
         Entry last = this.tail;
         if (last == null) {
            this.head = entry;
            this.tail = entry;
         } else {
            last.next = entry;
            entry.prev = last;
            this.tail = entry;
         }

         return null;
      }
   }

   @Override
   public final boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof LinkedEntryMap)) {
         return false;
      } else {
         LinkedEntryMap other = (LinkedEntryMap) obj;
         // Equality is order-sensitive: the sizes must match, then entries are compared pairwise
         // in iteration order.
         if (this.size != other.size) {
            return false;
         } else {
            Iterator leftIter = this.iterator();
            Iterator rightIter = other.iterator();

            while (true) {
               if (leftIter.hasNext() && rightIter.hasNext()) {
                  Map.Entry currentLeft = (Map.Entry) leftIter.next();
                  Object currentRight = rightIter.next();
                  // A null left entry matches only a null right entry, and a non-null left entry
                  // must equal the right one.
                  if (currentLeft != null || currentRight == null) {
                     if (currentLeft != null && !currentLeft.equals(currentRight)) {
                        return false;
                     }
                     continue;
                  }

                  return false;
               }

               if (!leftIter.hasNext() && !rightIter.hasNext()) {
                  return true;
               }

               return false;
            }
         }
      }
   }

   @Override
   public final int hashCode() {
      Iterator iter = this.iterator();

      int total;
      Map.Entry next;
      // Sums the entry hashes, wrapping on int overflow. The sum ignores order, which stays
      // consistent with equals because equal maps hold equal entries.
      for (total = 0; iter.hasNext(); total += next.hashCode()) {
         next = (Map.Entry) iter.next();
      }

      return total;
   }

   public Object remove(Object key) {
      Entry node = this.findNode(key);
      if (node == null) {
         return null;
      } else {
         --this.size;
         WeakHashMap listeners = this.iterators;
         // Listeners are told before unlinking, while the node still has its prev and next links.
         if (!listeners.isEmpty()) {
            for (LinkedMapListener iterator : (Set<LinkedMapListener>) listeners.keySet()) {
               iterator.onEntryRemoved(node);
            }
         }

         Entry lastEntry = node.prev;
         // Removing the head (no prev) moves head to the next node, and removing the tail (no
         // next) moves tail back. A single-node list therefore ends with both set to null.
         if (lastEntry != null) {
            lastEntry.next = node.next;
         } else {
            this.head = node.next;
         }

         Entry nextKeyMap = node.next;
         if (nextKeyMap != null) {
            nextKeyMap.prev = lastEntry;
         } else {
            this.tail = lastEntry;
         }

         node.next = null;
         node.prev = null;
         return node.value;
      }
   }

   @Override
   public final Iterator iterator() {
      LinkedMapIterator iter = new LinkedMapIterator(this.head, this.tail, 0);
      this.iterators.put(iter, Boolean.FALSE);
      return iter;
   }

   @Override
   public final String toString() {
      StringBuilder stringBuilder = new StringBuilder("[");
      // An empty map prints [], and each toString call registers one more iterator.
      Iterator iter = this.iterator();

      while (true) {
         if (!iter.hasNext()) {
            stringBuilder.append("]");
            return stringBuilder.toString();
         }

         stringBuilder.append(((Map.Entry) iter.next()).toString());
         if (iter.hasNext()) {
            stringBuilder.append(", ");
         }
      }
   }

}
