/*
 * Static helpers for animation and fragment views. Two of them map a direction code plus the
 * node's layout direction to a slide-in or slide-out transition built from one offset spec. One
 * applies a fragment view's target visibility to a container, logging each step when
 * FragmentManager verbose logging is on. The rest are stateless utilities: name lookups for small
 * int codes, small arithmetic, string builders that either create a StringBuilder or append to the
 * caller's, and map helpers that build scope objects. No static state is kept, so the methods can
 * be called in any order.
 */
package app.animation;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import androidx.fragment.app.FragmentManager;
import analytics.p3;
import java.util.DesugarCollections;
import java.util.Collections;
import java.util.HashMap;
import kotlin.reflect.KClass;

public abstract class SpecialEffectsUtil {
    /**
     * Codes 4 and 5 depend on layout direction: 4 resolves like 0 in Ltr and like 1 in Rtl, and 5
     * the other way round. Codes 2 and 3 build the target directly instead of through slideOut,
     * and any other code yields NONE. Example: i = 5 with Rtl matches the first branch and uses
     * SlideLambda variant 4.
     */
    public static TransitionTarget slideOutTransition(AnimatedValueNode animatedValueNode, int i) {
        long one = 1;
        // Packs (1, 1) into a single long as the offset threshold.
        b1.v0_2 offsetSpec = SpecialEffectsUtil.createOffsetAnimation(one & 0xffffffffL | one << 32, 0.0f, 0.0f, 3);
        // Forces a NullPointerException for a null node even for codes whose branch never reads
        // its layout direction.
        animatedValueNode.getClass();
        if ((i == 0) || (i == 4 && animatedValueNode.layoutDirection == k4.m_2.Ltr) || (i == 5 && animatedValueNode.layoutDirection == k4.m_2.Rtl)) {
            return BankListFieldCompanion.slideOut(offsetSpec, new SlideLambda(animatedValueNode, 4));
        } else if ((i == 1) || (i == 4 && animatedValueNode.layoutDirection == k4.m_2.Rtl) || (i == 5 && animatedValueNode.layoutDirection == k4.m_2.Ltr)) {
            return BankListFieldCompanion.slideOut(offsetSpec, new SlideLambda(animatedValueNode, 5));
        } else if (i == 2) {
            SlideLambda slideLambda = new SlideLambda(animatedValueNode, 6);
            b1.t1_2 transitionConfig = BankListFieldCompanion.defaultSpec;
            ValueLambda valueLambda = new ValueLambda(5, slideLambda);
            // Only the slide slot of TransitionData is filled; here the ValueLambda wraps the
            // SlideLambda with code 5, against 3 in slideInTransition.
            return new TransitionTarget(new TransitionData(null, new TransitionElement(valueLambda, offsetSpec), null, null, null, 61));
        } else if (i == 3) {
            SlideLambda slideLambda2 = new SlideLambda(animatedValueNode, 7);
            b1.t1_2 transitionConfig2 = BankListFieldCompanion.defaultSpec;
            ValueLambda valueLambda2 = new ValueLambda(5, slideLambda2);
            return new TransitionTarget(new TransitionData(null, new TransitionElement(valueLambda2, offsetSpec), null, null, null, 61));
        } else {
            return TransitionTarget.NONE;
        }
    }

    /**
     * Codes 1 to 3 have names; anything else yields the four-letter text "null", not a null
     * reference.
     */
    public static String operationName(int i) {
        switch (i) {
            case 1:
                return "NONE";
            case 2:
                return "ADDING";
            case 3:
                return "REMOVING";
            default:
                return "null";
        }
    }

    /**
     * The KClass must be an f80.h_2 or the cast throws ClassCastException; the factory's create
     * receives the result of a() together with the given extras.
     */
    public static androidx.lifecycle.l1_2 createViewModel(androidx.lifecycle.n1_2 factory, KClass modelClass, b7.c_2 defaultCreationExtras) {
        return factory.create(((f80.h_2) modelClass).a(), defaultCreationExtras);
    }

    public static boolean isAfterDuration(b1.h_2 durationHolder, long time) {
        // Inclusive: a time exactly equal to durationHolder.c() already counts as after.
        return time >= durationHolder.c();
    }

    /**
     * The switch uses the value y.y_2.p derives from changeState, not changeState itself, and a
     * result outside 0 to 3 does nothing. In the visible case the view is attached before it is
     * shown, so one call both adds and reveals it.
     */
    public static final void applyVisibility(int changeState, View view, ViewGroup container) {
        ViewGroup viewGroup;
        switch (y.y_2.p(changeState)) {
            case 1: {
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to VISIBLE");
                }
                // A parent that is not a ViewGroup is treated as no parent, so the view is then
                // added to the given container.
                ViewParent parent = view.getParent();
                if (parent instanceof ViewGroup) {
                    viewGroup = (ViewGroup) parent;
                } else {
                    viewGroup = null;
                }
                if (viewGroup == null) {
                    if (FragmentManager.isLoggingEnabled(2)) {
                        Log.v("FragmentManager", "SpecialEffectsController: Adding view " + view + " to Container " + container);
                    }
                    container.addView(view);
                }
                // 0, 8 and 4 are View.VISIBLE, View.GONE and View.INVISIBLE.
                view.setVisibility(0);
                return;
            }
            case 2:
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to GONE");
                }
                view.setVisibility(8);
                return;
            case 3:
                if (FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to INVISIBLE");
                }
                view.setVisibility(4);
                return;
            case 0: {
                // Removal uses the view's actual parent rather than the container argument, and a
                // view without a ViewGroup parent is left as is.
                ViewParent parent = view.getParent();
                if (parent instanceof ViewGroup) {
                    viewGroup = (ViewGroup) parent;
                } else {
                    viewGroup = null;
                }
                if (viewGroup != null) {
                    if (FragmentManager.isLoggingEnabled(2)) {
                        Log.v("FragmentManager", "SpecialEffectsController: Removing view " + view + " from container " + viewGroup);
                    }
                    viewGroup.removeView(view);
                }
                return;
            }
        }
    }

    /**
     * Codes 1 to 4 have names; any other value gives the text "null", not a null reference.
     */
    public static String visibilityName(int i) {
        if (i == 1) {
            return "REMOVED";
        }
        if (i == 2) {
            return "VISIBLE";
        }
        if (i == 3) {
            return "GONE";
        }
        if (i == 4) {
            return "INVISIBLE";
        }
        return "null";
    }

    /**
     * Example: value 5, origin 2, scale 3, offset 1 gives (5 - 2) * 3 + 1 = 10.
     */
    public static float scaleAndShift(float value, float origin, float scale, float offset) {
        return ((value - origin) * scale) + offset;
    }

    public static int applyProduct(int base, float value, int multiplier) {
        // Runs in int arithmetic, so large bit patterns wrap on overflow, and the outer cast
        // changes nothing. Example: value 0.0f has bits 0, so base 7 and multiplier 31 give 217.
        return (int) (((Float.floatToIntBits(value) + base) * multiplier));
    }

    public static int computeSize3(int value, int extra1, int extra2) {
        return androidx.datastore.preferences.protobuf.k_2.y(value) + extra1 + extra2;
    }

    public static int computeSize4(int value, int extra1, int extra2, int extra3) {
        return androidx.datastore.preferences.protobuf.k_2.z(value) + extra1 + extra2 + extra3;
    }

    public static ad.l0_2 createScopeFromMap(HashMap hashMap, int i) {
        DesugarCollections.unmodifiableMap(new HashMap(hashMap));
        return new ad.l0_2(i);
    }

    public static b1.v0_2 createOffsetAnimation(long packedValue, float first, float second, int flags) {
        // The packed long is wrapped in a k4.j_2 and forwarded with the two floats and flags
        // unchanged.
        return b1.f_2.r(first, second, new k4.j_2(packedValue), flags);
    }

    public static ClassCastException classCastException(Object value) {
        // getClass makes a null argument throw NullPointerException; otherwise the exception is
        // returned, not thrown, so the caller must throw it.
        value.getClass();
        return new ClassCastException();
    }

    /**
     * Appends to the caller's builder, so the result includes whatever it already held, and the
     * builder keeps the new text. Example: a builder holding "x=" with 5 and "ms" returns "x=5ms".
     */
    public static String appendLongAndString(long aLong, String str, StringBuilder stringBuilder) {
        stringBuilder.append(aLong);
        stringBuilder.append(str);
        return stringBuilder.toString();
    }

    public static String buildIdentifier(String prefix, int first, String separator, int second, String suffix) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).append(suffix).toString();
    }

    public static String appendFragmentTag(String prefix, androidx.fragment.app.j0_2 fragment, String suffix) {
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }

    public static String concat2(String first, String second) {
        // The leading empty literal forces string concatenation, so null arguments appear as the
        // text null.
        return "" + first + second;
    }

    public static String concat3Builder(String first, String second, String third) {
        // Unlike concat3, a null first argument throws NullPointerException from the StringBuilder
        // constructor, while a null second or third argument is appended as null.
        return new StringBuilder(first).append(second).append(third).toString();
    }

    public static String appendFloatChar(StringBuilder stringBuilder, float aFloat, char aChar) {
        stringBuilder.append(aFloat);
        stringBuilder.append(aChar);
        return stringBuilder.toString();
    }

    public static String appendTwo(StringBuilder stringBuilder, String first, String second) {
        stringBuilder.append(first);
        stringBuilder.append(second);
        return stringBuilder.toString();
    }

    public static String appendFour(StringBuilder stringBuilder, String first, String second, String third, String fourth) {
        stringBuilder.append(first);
        stringBuilder.append(second);
        stringBuilder.append(third);
        stringBuilder.append(fourth);
        return stringBuilder.toString();
    }

    public static String appendBoolChar(StringBuilder stringBuilder, boolean aBoolean, char aChar) {
        stringBuilder.append(aBoolean);
        stringBuilder.append(aChar);
        return stringBuilder.toString();
    }

    public static StringBuilder newAppended(String first, String second) {
        // Returns the builder, not a String, so callers can keep appending.
        return new StringBuilder().append(first).append(second);
    }

    public static HashMap singletonMap(Class clazz, ad.l0_2 protobufImpl) {
        // Always a new mutable map holding exactly one entry.
        HashMap hashMap = new HashMap();
        hashMap.put(clazz, protobufImpl);
        return hashMap;
    }

    /**
     * Mutates paramHolder: its map is created if absent, and its ad.p0_2 entry is replaced by a
     * new ad.l0_2 built from componentCount. The returned component gets paramHolder.a and an
     * unmodifiable snapshot of the map, so later changes to paramHolder.b do not reach it.
     */
    public static xf.b_2 buildScopeComponent(int componentCount, p3 paramHolder) {
        ad.l0_2 protobufImpl = new ad.l0_2(componentCount);
        if (paramHolder.b == null) {
            paramHolder.b = new HashMap();
        }
        paramHolder.b.put(ad.p0_2.class, protobufImpl);
        return new xf.b_2(paramHolder.a, paramHolder.b == null ? Collections.EMPTY_MAP : DesugarCollections.unmodifiableMap(new HashMap(paramHolder.b)));
    }

    public static void setupElement(int key, c2.n_2 composer, int index, n3.h_2 composeBlock) {
        composer.o0(key);
        composer.b(index, composeBlock);
    }

    public static void requireNull(Object value) {
        // Returns normally only for null; any non-null value, whatever its type, throws
        // ClassCastException.
        if (value != null) {
            throw new ClassCastException();
        }
    }

    public static String concat3(String first, String second, String third) {
        // Plain concatenation: null arguments become the text null and nothing throws.
        return first + second + third;
    }

    /**
     * Mirror of slideOutTransition, using SlideLambda variants 0 to 3 and ValueLambda code 3 and
     * returning a TransitionSpec. Code 4 in Ltr and 5 in Rtl again behave like 0, and an unknown
     * code yields TransitionSpec.NONE.
     */
    public static TransitionSpec slideInTransition(AnimatedValueNode animatedValueNode, int i) {
        long one = 1;
        // Packs (1, 1) into a single long as the offset threshold.
        b1.v0_2 offsetSpec = createOffsetAnimation(one & 0xffffffffL | one << 32, 0.0f, 0.0f, 3);
        animatedValueNode.getClass();
        if ((i == 0) || (i == 4 && animatedValueNode.layoutDirection == k4.m_2.Ltr) || (i == 5 && animatedValueNode.layoutDirection == k4.m_2.Rtl)) {
            return BankListFieldCompanion.slideIn(offsetSpec, new SlideLambda(animatedValueNode, 0));
        } else if ((i == 1) || (i == 4 && animatedValueNode.layoutDirection == k4.m_2.Rtl) || (i == 5 && animatedValueNode.layoutDirection == k4.m_2.Ltr)) {
            return BankListFieldCompanion.slideIn(offsetSpec, new SlideLambda(animatedValueNode, 1));
        } else if (i == 2) {
            SlideLambda slideLambda = new SlideLambda(animatedValueNode, 2);
            b1.t1_2 transitionConfig = BankListFieldCompanion.defaultSpec;
            ValueLambda valueLambda = new ValueLambda(3, slideLambda);
            return new TransitionSpec(new TransitionData(null, new TransitionElement(valueLambda, offsetSpec), null, null, null, 61));
        } else if (i == 3) {
            SlideLambda slideLambda2 = new SlideLambda(animatedValueNode, 3);
            b1.t1_2 transitionConfig2 = BankListFieldCompanion.defaultSpec;
            ValueLambda valueLambda2 = new ValueLambda(3, slideLambda2);
            return new TransitionSpec(new TransitionData(null, new TransitionElement(valueLambda2, offsetSpec), null, null, null, 61));
        } else {
            return TransitionSpec.NONE;
        }
    }
}
