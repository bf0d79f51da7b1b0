/*
 * Collection view backed by an h2.b_2 map. c() forwards to the map's c(), contains answers through
 * the map's containsKey, and iterator() walks the map together with the stored emptyKey. EMPTY is
 * one shared instance built from fixed values.
 */
package i2;

import eb0.i_2;

import app.collections.view.c_2;

import java.util.Iterator;

import s70.k_2;

public final class b_2 extends k_2 implements c_2 {
   public static final b_2 EMPTY = new b_2(j2.b_2.a, j2.b_2.a, h2.b_2.f);
   public final Object emptyKey;
   public final Object emptyValue;
   public final h2.b_2 map;

   public b_2(Object emptyKey, Object emptyValue, h2.b_2 map) {
      super(0);
      this.emptyKey = emptyKey;
      this.emptyValue = emptyValue;
      this.map = map;
   }

   @Override
   public final int c() {
      return this.map.c();
   }

   @Override
   public final boolean contains(Object element) {
      return this.map.containsKey(element);
   }

   @Override
   public final Iterator iterator() {
      return new i_2(this.emptyKey, this.map, 1);
   }
}
