/*
 * Gathers unrelated static helpers with no shared state. They merge two style values, build scopes
 * from a context plus a name element, and forward calls to providers, stores and flow controllers.
 * Others build strings and map between int codes and names for state values, gradient spreads and
 * units. The int-coded describers return the string "null" for unknown codes, while the name
 * parsers throw instead.
 */
package app.interop;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.flow.FlowController;

import app.state2.DelegatingStore;

import app.trade.ui.ItemMapper;

import app.coroutine.state.a0_2;
import app.coroutine.state.b0_2;
import app.coroutine.state.e0_2;
import app.coroutine.state.q0_2;

import h3.f0_2;
import h3.k_2;

import ha.g2_2;

import i1.j1_2;
import i1.y_2;

import ui.style.o_2;
import ui.style.p_2;

import java.util.ArrayList;
import java.util.HashMap;

import app.density.q_2;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.j_2;

import org.xml.sax.Attributes;

import app.graphics.paint.m0_2;

public abstract class Utils {
   /**
    * Decides by whether each argument is a j4.b_2. When both are, it keeps other's brush and
    * alpha, taking the alpha from current only when it is NaN. When just one is, that one is
    * returned; when neither is, other.c decides.
    */
   public static p_2 mergeWithFallback(p_2 current, p_2 other) {
      boolean otherIsBrush = other instanceof j4.b_2;
      if (otherIsBrush && current instanceof j4.b_2) {
         j4.b_2 otherBrush = (j4.b_2) other;
         m0_2 brush = otherBrush.a;
         float alpha = otherBrush.b;
         // Built before the check but invoked only in the NaN case, so an alpha such as 0.5 is
         // kept unchanged.
         o_2 fallbackAlpha = new o_2(current, 0);
         // A NaN alpha falls back to the value supplied by the current style
         float resolvedAlpha = Float.isNaN(alpha) ? ((Number) fallbackAlpha.invoke()).floatValue() : alpha;
         return new j4.b_2(brush, resolvedAlpha);
      }

      // Only other is a j4.b_2 here, so it replaces current outright.
      if (otherIsBrush && !(current instanceof j4.b_2)) {
         return other;
      }

      if (!otherIsBrush && current instanceof j4.b_2) {
         return current;
      }

      // Neither value is a j4.b_2; other.c receives current wrapped in o_2 with int argument 1
      // rather than the 0 used above.
      return other.c(new o_2(current, 1));
   }

   public static q_2 emptyState() {
      return new q_2(0L);
   }

   public static lb0.d_2 createChatsScope() {
      // Same as createNamedScope with the fixed name "ChatsScope" and context q0_2.a.
      return createNamedScope("ChatsScope", q0_2.a);
   }

   public static Object withMainContext(f0_2 scope, x70.a_2 continuation) {
      // Passes k_2.Main as the first argument to scope.b and returns its result unchanged.
      return scope.b(k_2.Main, continuation);
   }

   public static ItemMapper resolveScope(ScopedProvider provider, b0_2 scope) {
      return provider.createScope(scope);
   }

   public static int combineHash(ArrayList list, int offset, int multiplier) {
      // Example: a list hashing to 10, offset 3 and multiplier 31 gives (10 + 3) * 31 = 403; int
      // overflow wraps silently.
      return (list.hashCode() + offset) * multiplier;
   }

   public static int readAttributeOrdinal(Attributes attributes, int index) {
      // A null from g2_2.a would make the ordinal() call throw NullPointerException.
      return g2_2.a(attributes.getLocalName(index)).ordinal();
   }

   public static String concatWithInts(int first, int second, String prefix, String separator) {
      // Gives prefix + first + separator + second, e.g. (3, 7, "x=", ",") yields "x=3,7".
      StringBuilder builder = new StringBuilder(prefix);
      builder.append(first);
      builder.append(separator);
      builder.append(second);
      return builder.toString();
   }

   public static String concatWithLong(long value, String prefix, String suffix) {
      // Example: (42, "id:", "!") yields "id:42!".
      StringBuilder builder = new StringBuilder(prefix);
      builder.append(value);
      builder.append(suffix);
      return builder.toString();
   }

   public static String getJsonStringAt(JsonArray array, int index) {
      // An index out of range throws from JsonArray.get before any conversion.
      return j_2.i(array.get(index)).c();
   }

   public static StringBuilder newBuilder(String text) {
      // Returns the builder rather than a String so callers can keep appending.
      StringBuilder builder = new StringBuilder();
      builder.append(text);
      return builder;
   }

   public static StringBuilder newBuilderConcat(String first, String second, String third) {
      StringBuilder builder = new StringBuilder(first);
      builder.append(second);
      builder.append(third);
      return builder;
   }

   public static lb0.d_2 createNamedScope(String name, nb0.e_2 context) {
      // The name element is added to the given context with plus, and the combined context goes to
      // e0_2.b.
      return e0_2.b(context.plus(new a0_2(name)));
   }

   public static void putPair(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey) {
      // Both values are autoboxed to Integer; if the two keys are equal, the second put wins and
      // secondValue remains.
      map.put(firstKey, firstValue);
      map.put(secondKey, secondValue);
   }

   public static boolean isNotNull(Object value) {
      return value != null;
   }

   public static Object requestSecondPhase(FlowController controller, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
      // Fixes the step argument to 2 and returns dispatchStep's result unchanged.
      return controller.dispatchStep(2, continuation);
   }

   public static Object delegateCall(DelegatingStore store, Object value, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
      // Goes through the store's sink field, so a null sink throws NullPointerException.
      return store.sink.invalidate(value, continuation);
   }

   public static Object requestWithDefaultFlag(FlowController controller, k2.b_2 content, kotlin.coroutines.Continuation continuation) {
      // Always passes 0 as the middle argument to appendNode.
      return controller.appendNode(content, 0, continuation);
   }

   /**
    * Maps codes 1 to 5 in order; any other value, such as 0 or 6, yields the literal string
    * "null", not a null reference.
    */
   public static String describeInitState(int state) {
      String name;
      if (state != 1) {
         if (state != 2) {
            if (state != 3) {
               if (state != 4) {
                  if (state != 5) {
                     name = "null";
                  } else {
                     name = "RELEASED";
                  }
               } else {
                  name = "READY";
               }
            } else {
               name = "PENDING_RELEASE";
            }
         } else {
            name = "INITIALIZING";
         }
      } else {
         name = "NOT_INITIALIZED";
      }

      return name;
   }

   /**
    * Codes 1, 2 and 3 map to ACTIVE_STREAMING, ACTIVE_NON_STREAMING and INACTIVE; anything else
    * returns the string "null".
    */
   public static String describeStreamState(int state) {
      String name;
      if (state != 1) {
         if (state != 2) {
            if (state != 3) {
               name = "null";
            } else {
               name = "INACTIVE";
            }
         } else {
            name = "ACTIVE_NON_STREAMING";
         }
      } else {
         name = "ACTIVE_STREAMING";
      }

      return name;
   }

   /**
    * Uses the same 1-based scheme with six codes, e.g. 5 gives ERROR_ENCODER and 7 gives "null".
    */
   public static String describeEncoderState(int state) {
      String name;
      switch (state) {
         case 1:
            name = "INITIALIZING";
            break;
         case 2:
            name = "IDLING";
            break;
         case 3:
            name = "DISABLED";
            break;
         case 4:
            name = "ENABLED";
            break;
         case 5:
            name = "ERROR_ENCODER";
            break;
         case 6:
            name = "ERROR_SOURCE";
            break;
         default:
            name = "null";
      }

      return name;
   }

   /**
    * Matching is exact and case-sensitive: "pad" gives 1, "reflect" 2, "repeat" 3. Unknown names
    * throw rather than fall back.
    */
   public static int parseGradientSpread(String name) {
      if (name == null) {
         // A null name is rejected before any comparison.
         throw new NullPointerException("Name is null");
      } else if (name.equals("pad")) {
         return 1;
      } else if (name.equals("reflect")) {
         return 2;
      } else if (name.equals("repeat")) {
         return 3;
      } else {
         // The message appends the rejected name to the enum's qualified-name prefix.
         throw new IllegalArgumentException("No enum constant com.caverock.androidsvg.SVG.GradientSpread.".concat(name));
      }
   }

   /**
    * Codes follow the order of the checks, from 1 for "px" to 9 for "percent"; a case mismatch
    * such as "PX" throws.
    */
   public static int parseSvgUnit(String name) {
      if (name == null) {
         throw new NullPointerException("Name is null");
      } else if (name.equals("px")) {
         return 1;
      } else if (name.equals("em")) {
         return 2;
      } else if (name.equals("ex")) {
         return 3;
      } else if (name.equals("in")) {
         return 4;
      } else if (name.equals("cm")) {
         return 5;
      } else if (name.equals("mm")) {
         return 6;
      } else if (name.equals("pt")) {
         return 7;
      } else if (name.equals("pc")) {
         return 8;
      } else if (name.equals("percent")) {
         return 9;
      } else {
         throw new IllegalArgumentException("No enum constant com.caverock.androidsvg.SVG.Unit.".concat(name));
      }
   }

   /**
    * Always appends a LayoutWeightElement with weight 1.0 and fill true via modifier.j.
    */
   public static androidx.compose.ui.Modifier applyWeight(y_2 scope, androidx.compose.ui.Modifier modifier) {
      // getClass() throws NullPointerException on a null scope, so the call fails before any
      // modifier is built.
      scope.getClass();
      if (!(1.0F > 0.0F)) {
         j1.a_2.a("invalid weight; must be greater than zero");
      }

      return modifier.j(new LayoutWeightElement(1.0F, true));
   }

   public static androidx.compose.ui.Modifier applyModifier(j1_2 scope, androidx.compose.ui.Modifier modifier, float value) {
      // Delegates entirely to scope.b with the modifier and value.
      return scope.b(modifier, value);
   }
}
