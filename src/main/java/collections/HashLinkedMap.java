/*
 * Entry list that also indexes nodes by key in a HashMap, which makes findNode a hash lookup. put
 * and remove keep the index in step with the list.
 */
package collections;

import java.util.HashMap;

public final class HashLinkedMap extends LinkedEntryMap {

   public final HashMap entries = new HashMap();

   @Override
   public final Entry findNode(Object key) {
      return (Entry) entries.get(key);
   }

   @Override
   public final Object put(Object key, Object value) {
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

         entries.put(key, entry);
         return null;
      }
   }

   @Override
   public final Object remove(Object key) {
      // super.remove finds the node through the overridden findNode, so the key can be dropped
      // from entries only afterwards. In the reverse order, nothing would be found or unlinked.
      Object removedValue = super.remove(key);
      entries.remove(key);
      return removedValue;
   }
}
