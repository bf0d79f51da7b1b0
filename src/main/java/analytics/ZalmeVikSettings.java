/*
 * Supplies one measurement flag value per instance. The index given at construction picks a case
 * in get, which calls get on a group object, reads the flag with a(), and returns it as a Long,
 * Integer, String or Boolean. The thirty shared constants cover indexes 0 through 29, and any
 * index not matched by a case falls to the default branch. Callers hold a constant and call get
 * each time they need the current value; nothing is cached here.
 */
package analytics;

import com.google.android.gms.internal.measurement.b7_2;
import com.google.android.gms.internal.measurement.b8_2;
import com.google.android.gms.internal.measurement.ba_2;
import com.google.android.gms.internal.measurement.ca_2;
import com.google.android.gms.internal.measurement.d7_2;
import com.google.android.gms.internal.measurement.j9_2;
import com.google.android.gms.internal.measurement.l9_2;
import com.google.android.gms.internal.measurement.m8_2;
import com.google.android.gms.internal.measurement.n7_2;
import com.google.android.gms.internal.measurement.o8_2;
import com.google.android.gms.internal.measurement.p7_2;
import com.google.android.gms.internal.measurement.s8_2;
import com.google.android.gms.internal.measurement.t7_2;
import com.google.android.gms.internal.measurement.u8_2;
import com.google.android.gms.internal.measurement.v7_2;
import com.google.android.gms.internal.measurement.w9_2;
import com.google.android.gms.internal.measurement.x6_2;
import com.google.android.gms.internal.measurement.y6_2;
import com.google.android.gms.internal.measurement.y9_2;
import com.google.android.gms.internal.measurement.z7_2;

import java.util.List;

/**
 * Reads one measurement flag value; the index selects which flag.
 */
public final class ZalmeVikSettings implements FlagValueSupplier {
   /**
    * Shared instances for indexes 0 to 29. The type word in each name is only a label and get
    * decides the returned type, so LONG_FLAG_2 yields an Integer.
    */
   public static final ZalmeVikSettings LONG_FLAG_0;
   public static final ZalmeVikSettings LONG_FLAG_1;
   public static final ZalmeVikSettings LONG_FLAG_2;
   public static final ZalmeVikSettings INT_FLAG_3;
   public static final ZalmeVikSettings LONG_FLAG_4;
   public static final ZalmeVikSettings STRING_FLAG_5;
   public static final ZalmeVikSettings INT_FLAG_6;
   public static final ZalmeVikSettings STRING_FLAG_7;
   public static final ZalmeVikSettings STRING_FLAG_8;
   public static final ZalmeVikSettings STRING_FLAG_9;
   public static final ZalmeVikSettings STRING_FLAG_10;
   public static final ZalmeVikSettings STRING_FLAG_11;
   public static final ZalmeVikSettings STRING_FLAG_12;
   public static final ZalmeVikSettings BOOLEAN_FLAG_13;
   public static final ZalmeVikSettings STRING_FLAG_14;
   public static final ZalmeVikSettings INT_FLAG_15;
   public static final ZalmeVikSettings BOOLEAN_FLAG_16;
   public static final ZalmeVikSettings BOOLEAN_FLAG_17;
   public static final ZalmeVikSettings BOOLEAN_FLAG_18;
   public static final ZalmeVikSettings BOOLEAN_FLAG_19;
   public static final ZalmeVikSettings BOOLEAN_FLAG_20;
   public static final ZalmeVikSettings BOOLEAN_FLAG_21;
   public static final ZalmeVikSettings BOOLEAN_FLAG_22;
   public static final ZalmeVikSettings INT_FLAG_23;
   public static final ZalmeVikSettings STRING_FLAG_24;
   public static final ZalmeVikSettings BOOLEAN_FLAG_25;
   public static final ZalmeVikSettings BOOLEAN_FLAG_26;
   public static final ZalmeVikSettings BOOLEAN_FLAG_27;
   public static final ZalmeVikSettings INT_FLAG_28;
   public static final ZalmeVikSettings BOOLEAN_FLAG_29;
   /**
    * Chooses the case in get; fixed at construction.
    */
   public final int index;

   static {
      // Each constant's index equals the number in its name, so constant and case in get line up
      // one to one; renumbering one breaks that link.
      LONG_FLAG_0 = new ZalmeVikSettings(0);
      LONG_FLAG_1 = new ZalmeVikSettings(1);
      LONG_FLAG_2 = new ZalmeVikSettings(2);
      INT_FLAG_3 = new ZalmeVikSettings(3);
      LONG_FLAG_4 = new ZalmeVikSettings(4);
      STRING_FLAG_5 = new ZalmeVikSettings(5);
      INT_FLAG_6 = new ZalmeVikSettings(6);
      STRING_FLAG_7 = new ZalmeVikSettings(7);
      STRING_FLAG_8 = new ZalmeVikSettings(8);
      STRING_FLAG_9 = new ZalmeVikSettings(9);
      STRING_FLAG_10 = new ZalmeVikSettings(10);
      STRING_FLAG_11 = new ZalmeVikSettings(11);
      STRING_FLAG_12 = new ZalmeVikSettings(12);
      BOOLEAN_FLAG_13 = new ZalmeVikSettings(13);
      STRING_FLAG_14 = new ZalmeVikSettings(14);
      INT_FLAG_15 = new ZalmeVikSettings(15);
      BOOLEAN_FLAG_16 = new ZalmeVikSettings(16);
      BOOLEAN_FLAG_17 = new ZalmeVikSettings(17);
      BOOLEAN_FLAG_18 = new ZalmeVikSettings(18);
      BOOLEAN_FLAG_19 = new ZalmeVikSettings(19);
      BOOLEAN_FLAG_20 = new ZalmeVikSettings(20);
      BOOLEAN_FLAG_21 = new ZalmeVikSettings(21);
      BOOLEAN_FLAG_22 = new ZalmeVikSettings(22);
      INT_FLAG_23 = new ZalmeVikSettings(23);
      STRING_FLAG_24 = new ZalmeVikSettings(24);
      BOOLEAN_FLAG_25 = new ZalmeVikSettings(25);
      BOOLEAN_FLAG_26 = new ZalmeVikSettings(26);
      BOOLEAN_FLAG_27 = new ZalmeVikSettings(27);
      INT_FLAG_28 = new ZalmeVikSettings(28);
      BOOLEAN_FLAG_29 = new ZalmeVikSettings(29);
   }

   /**
    * The constructor is public and does not check the range, so an index such as 99 behaves like
    * 29 through the default case.
    */
   public ZalmeVikSettings(int index) {
      this.index = index;
   }

   @Override
   public final Object get() {
      int bitmask = this.index;
      // The local named bitmask is just the index; values are matched as plain case labels, not as
      // bits.
      switch (bitmask) {
         case 0: {
            List flags = MeasurementFlags.allFlags;
            // Cases 0 to 12, 14, 15, 24 and 28 call x6_2.b.get() and read from fields of y6_2. The
            // others pair a different group object with its own value holder, for example s8_2
            // with u8_2.
            x6_2.b.get();
            Long value = (Long) y6_2.d.a();
            // getClass throws NullPointerException on a null value, so a missing Long fails here
            // instead of reaching the caller.
            value.getClass();
            return value;
         }
         case 1: {
            List flags = MeasurementFlags.allFlags;
            x6_2.b.get();
            Long value = (Long) y6_2.B.a();
            value.getClass();
            return value;
         }
         case 2: {
            List flags = MeasurementFlags.allFlags;
            x6_2.b.get();
            Object value = y6_2.c.a();
            // Unboxing a null Long throws; narrowing keeps the low 32 bits, so 4294967297L becomes
            // 1 and 2147483648L becomes -2147483648.
            return (int)(long) (Long) value;
         }
         case 3: {
            List flags = MeasurementFlags.allFlags;
            x6_2.b.get();
            Object value = y6_2.o.a();
            return (int)(long) (Long) value;
         }
         case 4: {
            List flags = MeasurementFlags.allFlags;
            x6_2.b.get();
            Long value = (Long) y6_2.C.a();
            value.getClass();
            return value;
         }
         case 5: {
            List flags = MeasurementFlags.allFlags;
            x6_2.b.get();
            Object value = y6_2.A.a();
            // A null String is returned as null; the cast alone does not reject it.
            return (String) value;
         }
         case 6: {
            List flags = MeasurementFlags.allFlags;
            x6_2.b.get();
            Object value = y6_2.M.a();
            // Same narrowing as case 2; a value above Integer.MAX_VALUE wraps to a negative int.
            return (int)(long) (Long) value;
         }
         case 7: {
            List flags = MeasurementFlags.allFlags;
            x6_2.b.get();
            Object value = y6_2.y.a();
            return (String) value;
         }
         case 8: {
            List flags = MeasurementFlags.allFlags;
            x6_2.b.get();
            Object value = y6_2.x.a();
            return (String) value;
         }
         case 9: {
            List flags = MeasurementFlags.allFlags;
            x6_2.b.get();
            Object value = y6_2.U.a();
            return (String) value;
         }
         case 10: {
            List flags = MeasurementFlags.allFlags;
            x6_2.b.get();
            Object value = y6_2.s.a();
            return (String) value;
         }
         case 11: {
            List flags = MeasurementFlags.allFlags;
            x6_2.b.get();
            Object value = y6_2.h.a();
            return (String) value;
         }
         case 12: {
            List flags = MeasurementFlags.allFlags;
            x6_2.b.get();
            Object value = y6_2.f.a();
            return (String) value;
         }
         case 13: {
            List flags = MeasurementFlags.allFlags;
            // Case 13 reads a Boolean from u8_2.a after s8_2.b.get(); a null value throws at
            // getClass below.
            s8_2.b.get();
            Boolean value = (Boolean) u8_2.a.a();
            value.getClass();
            return value;
         }
         case 14: {
            List flags = MeasurementFlags.allFlags;
            x6_2.b.get();
            Object value = y6_2.z.a();
            return (String) value;
         }
         case 15: {
            List flags = MeasurementFlags.allFlags;
            x6_2.b.get();
            Object value = y6_2.I.a();
            return (int)(long) (Long) value;
         }
         case 16: {
            List flags = MeasurementFlags.allFlags;
            // Cases 16 to 18 share t7_2.b and read fields b, c and a of v7_2 in that order.
            t7_2.b.get();
            Boolean value = (Boolean) v7_2.b.a();
            value.getClass();
            return value;
         }
         case 17: {
            List flags = MeasurementFlags.allFlags;
            t7_2.b.get();
            Boolean value = (Boolean) v7_2.c.a();
            value.getClass();
            return value;
         }
         case 18: {
            List flags = MeasurementFlags.allFlags;
            t7_2.b.get();
            Boolean value = (Boolean) v7_2.a.a();
            value.getClass();
            return value;
         }
         case 19: {
            List flags = MeasurementFlags.allFlags;
            // Cases 19 to 22 each pair their own group object with a value holder's field a.
            w9_2.b.get();
            Boolean value = (Boolean) y9_2.a.a();
            value.getClass();
            return value;
         }
         case 20: {
            List flags = MeasurementFlags.allFlags;
            m8_2.b.get();
            Boolean value = (Boolean) o8_2.a.a();
            value.getClass();
            return value;
         }
         case 21: {
            List flags = MeasurementFlags.allFlags;
            z7_2.b.get();
            Boolean value = (Boolean) b8_2.a.a();
            value.getClass();
            return value;
         }
         case 22: {
            List flags = MeasurementFlags.allFlags;
            ba_2.b.get();
            Boolean value = (Boolean) ca_2.a.a();
            value.getClass();
            return value;
         }
         case 23: {
            List flags = MeasurementFlags.allFlags;
            // Case 23 is the only int case outside the y6_2 fields, reading d7_2.a after
            // b7_2.b.get().
            b7_2.b.get();
            Object value = d7_2.a.a();
            return (int)(long) (Long) value;
         }
         case 24: {
            List flags = MeasurementFlags.allFlags;
            x6_2.b.get();
            Object value = y6_2.e.a();
            return (String) value;
         }
         case 25: {
            List flags = MeasurementFlags.allFlags;
            // Cases 25 and 26 read fields b and a of p7_2 after n7_2.b.get().
            n7_2.b.get();
            Boolean value = (Boolean) p7_2.b.a();
            value.getClass();
            return value;
         }
         case 26: {
            List flags = MeasurementFlags.allFlags;
            n7_2.b.get();
            Boolean value = (Boolean) p7_2.a.a();
            value.getClass();
            return value;
         }
         case 27: {
            List flags = MeasurementFlags.allFlags;
            // Case 27 and the default both go through j9_2.b and l9_2, reading fields b and c
            // respectively.
            j9_2.b.get();
            Boolean value = (Boolean) l9_2.b.a();
            value.getClass();
            return value;
         }
         case 28: {
            List flags = MeasurementFlags.allFlags;
            x6_2.b.get();
            Object value = y6_2.O.a();
            return (int)(long) (Long) value;
         }
         // Catches index 29 and every index outside 0 to 28, including negatives.
         default: {
            List flags = MeasurementFlags.allFlags;
            j9_2.b.get();
            Boolean value = (Boolean) l9_2.c.a();
            value.getClass();
            return value;
         }
      }
   }
}
