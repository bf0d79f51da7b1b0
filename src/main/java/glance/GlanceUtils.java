/*
 * Collects unrelated static helpers: string builders, hash combiners, name lookups for small int
 * codes, packed-float arithmetic and path building on AndroidPath. It also has wrappers that fill
 * in drawing, animation and loading arguments according to bits in a mask and then forward to the
 * real call. The helpers keep no state of their own; the path helpers reuse the RectF and radii
 * buffers cached on the AndroidPath they receive. The packed longs in subtractPacked and
 * addRoundRectToPath hold two floats, the first in the high 32 bits and the second in the low 32
 * bits.
 */
package glance;

import android.graphics.RectF;

import androidx.glance.appwidget.protobuf.g1_2;

import animation2.AnimationSpec;
import animation2.BaseOption;

import app.task.Composer;

import app.kclass.ClassKey;
import app.kclass.KClassProvider;

import app.loader.LoadAction;
import app.loader.ScreenLoader;

import app.cache.CacheEntry;

import app.node.NodeDrawScope;

import app.result.ResultUtils;

import app.focus.AccountKind;
import app.focus.FocusTarget;
import app.focus.FocusTargetImpl;

import cache.model.UserId;

import app.compose4.ValueMapper;

import app.graphics.paint.AndroidPath;
import app.graphics.paint.BrushValue;
import app.graphics.paint.ImageBitmap;
import app.graphics.paint.ImageFilter;
import app.graphics.paint.Path;
import app.graphics.paint.PathDirection;
import app.graphics.paint.PathHelper;

import app.graphics.draw.ColorFilter;
import app.graphics.draw.DefaultPaint;
import app.graphics.draw.DrawScope;
import app.graphics.draw.DrawStyle;

import app.resources.StringResources;

import app.text3.TextStyle2;

import app.menu.MenuMarker;

import app.text2.LocalizedNumberFormatter;

import api.ContestApi;

import app.coroutines.Continuation;

import app.geometry.Rect2;
import app.geometry.RoundRect;

import app.glance.color.ColorResource;

import currency2.Money;

import gesture.GestureListener;
import gesture.ZoomAnimationSpec;
import gesture.ZoomableState;

import j$.time.LocalDateTime;

import java.util.List;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.functions.Function2;

public abstract class GlanceUtils {
    /**
     * The result is content, then prefix, then suffix: concatObject(5, "a=", ";") gives "a=5;".
     * prefix goes through StringBuilder.append(Object), so a null prefix prints as "null".
     */
    public static String concatObject(Object prefix, String content, String suffix) {
        return new StringBuilder(content).append(prefix).append(suffix).toString();
    }

    public static String concatList(String prefix, String suffix, List list) {
        return new StringBuilder(prefix).append(list).append(suffix).toString();
    }

    public static String concatBoolean(String prefix, String suffix, boolean value) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    /**
     * Appends to the caller's builder, which keeps the new text. It returns the whole contents of
     * the builder, not just the part appended here.
     */
    public static String appendBooleans(StringBuilder sb, boolean first, String middle, boolean last, String suffix) {
        sb.append(first);
        sb.append(middle);
        sb.append(last);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Passes value to ResultUtils.throwOnFailure first, then returns a new
     * KotlinNothingValueException rather than throwing it.
     */
    public static KotlinNothingValueException throwUnexpected(Object value) {
        ResultUtils.throwOnFailure(value);
        return new KotlinNothingValueException();
    }

    /**
     * The result is whatever provider.lookup returns for a ClassKey built from the four arguments;
     * this method adds no caching of its own.
     */
    public static CacheEntry createBinding(Class<?> cls, String methodName, String methodDesc, int access, KClassProvider provider) {
        return provider.lookup(new ClassKey(cls, methodName, methodDesc, access));
    }

    /**
     * The lambda runs with the composer and the boxed state before composer.end, so all of its
     * work happens before the end call.
     */
    public static void invokeAndSet(int state, Function2 lambda, Composer composer, boolean isDict) {
        lambda.invoke(composer, state);
        composer.end(isDict);
    }

    public static void delayedLaunch(long index, ScreenLoader loader, final LoadAction loadAction, int id) {
        g1_2.c(loader, new UserId(index), loadAction, id);
    }

    /**
     * Works like appendBooleans but returns nothing; the caller reads the builder afterwards.
     */
    public static void appendIntPairs(StringBuilder sb, int first, String middle, int last, String suffix) {
        sb.append(first);
        sb.append(middle);
        sb.append(last);
        sb.append(suffix);
    }

    public static void appendStrings(StringBuilder sb, String first, String middle, String last, String suffix) {
        sb.append(first);
        sb.append(middle);
        sb.append(last);
        sb.append(suffix);
    }

    /**
     * Maps codes 1 to 9 to names; for example, 4 gives RIGHT. Any other code reaches throw null,
     * which throws NullPointerException.
     */
    public static String alignmentName(int alignment) {
        switch (alignment) {
            case 1:  return "NONE";
            case 2:  return "LEFT";
            case 3:  return "TOP";
            case 4:  return "RIGHT";
            case 5:  return "BOTTOM";
            case 6:  return "BASELINE";
            case 7:  return "CENTER";
            case 8:  return "CENTER_X";
            case 9:  return "CENTER_Y";
            default: throw null;
        }
    }

    public static boolean isFlagSeven(AccountKind thiz) {
        return thiz.hasFlag(7);
    }

    /**
     * Codes 1 to 4 map to names. Any other code returns the four-letter string "null", not a null
     * reference, so this method never returns null.
     */
    public static String kindName(int kind) {
        if (kind == 1) {
            return "DECLARATION";
        }
        if (kind == 2) {
            return "FAKE_OVERRIDE";
        }
        if (kind == 3) {
            return "DELEGATION";
        }
        return kind != 4 ? "null" : "SYNTHESIZED";
    }

    /**
     * Bit 2 of mask replaces offset with the packed constant below, and bit 4 replaces
     * animationSpec with BaseOption.createSpec(0, 400, null, 5); no other bits are read.
     * gestureListener must be a ZoomableState, or the cast throws ClassCastException.
     */
    public static Object animateWithDefaults(GestureListener gestureListener, float floatRange, long offset, AnimationSpec animationSpec, ZoomAnimationSpec zoomAnimationSpec, int mask) {
        // packed pair of NaN floats
        long centroid = (mask & 2) != 0 ? 9205357640488583168L : offset;
        if ((mask & 4) != 0) {
            animationSpec = BaseOption.createSpec(0.0f, 400.0f, null, 5);
        }

        return ((ZoomableState) gestureListener).animateTo(floatRange, centroid, animationSpec, zoomAnimationSpec);
    }

    /**
     * Subtracts lane by lane: the high 32 bits of each long give the first float and the low 32
     * bits give the second. For example, (10, 20) minus (4, 5) packs to (6, 15).
     */
    public static long subtractPacked(long packed, long packed2) {
        float xLane = Float.intBitsToFloat((int) (packed >> 32)) - Float.intBitsToFloat((int) (packed2 >> 32));
        float yLane = Float.intBitsToFloat((int) (packed & 0xffffffffL)) - Float.intBitsToFloat((int) (packed2 & 0xffffffffL));
        // The low lane is masked with 0xffffffffL before the OR, because a negative int would
        // otherwise sign-extend and overwrite the high lane.
        return ((long) Float.floatToRawIntBits(xLane) << 32) | ((long) Float.floatToRawIntBits(yLane) & 0xffffffffL);
    }

    /**
     * Always adds the rectangle counterclockwise. path must be an AndroidPath, or the cast throws.
     */
    public static void addRectToPath(Path path, Rect2 rect) {
        PathDirection pathDirection = PathDirection.CounterClockwise;
        AndroidPath androidPath = (AndroidPath) path;
        float left = rect.left;
        float bottom = rect.bottom;
        float right = rect.right;
        float top = rect.top;
        if (Float.isNaN(left) || Float.isNaN(top) || Float.isNaN(right) || Float.isNaN(bottom)) {
            PathHelper.reportError("Invalid rectangle, make sure no value is NaN");
        }
        // The RectF is created once per AndroidPath and reused by later calls, so each call
        // overwrites whatever the previous call left in it.
        if (androidPath.rectF == null) {
            androidPath.rectF = new RectF();
        }

        androidPath.rectF.set(left, top, right, bottom);
        androidPath.internalPath.addRect(androidPath.rectF, PathHelper.toAndroidDirection(pathDirection));
    }

    /**
     * Fills the path's cached RectF and its eight-slot radii array, then adds one counterclockwise
     * rounded rectangle.
     */
    public static void addRoundRectToPath(Path path, RoundRect roundRect) {
        PathDirection pathDirection = PathDirection.CounterClockwise;
        AndroidPath androidPath = (AndroidPath) path;
        if (androidPath.rectF == null) {
            androidPath.rectF = new RectF();
        }
        RectF rectF = androidPath.rectF;
        float left = roundRect.left;
        long bottomLeftRadius = roundRect.bottomLeftRadius;
        long bottomRightRadius = roundRect.bottomRightRadius;
        long topRightRadius = roundRect.topRightRadius;
        long topLeftRadius = roundRect.topLeftRadius;
        rectF.set(left, roundRect.top, roundRect.right, roundRect.bottom);
        // The radii array is also cached on the path; all eight slots are rewritten below, so
        // values from an earlier shape never carry over.
        if (androidPath.radii == null) {
            androidPath.radii = new float[8];
        }
        // Android's addRoundRect reads radii as x,y pairs in the corner order top-left, top-right,
        // bottom-right, bottom-left. Each corner's packed long gives x from its high 32 bits and y
        // from its low 32 bits.
        float[] radii = androidPath.radii;
        radii[0] = Float.intBitsToFloat((int) (topLeftRadius >> 32));
        radii[1] = Float.intBitsToFloat((int) (topLeftRadius & 0xffffffffL));
        radii[2] = Float.intBitsToFloat((int) (topRightRadius >> 32));
        radii[3] = Float.intBitsToFloat((int) (topRightRadius & 0xffffffffL));
        radii[4] = Float.intBitsToFloat((int) (bottomRightRadius >> 32));
        radii[5] = Float.intBitsToFloat((int) (bottomRightRadius & 0xffffffffL));
        radii[6] = Float.intBitsToFloat((int) (bottomLeftRadius >> 32));
        radii[7] = Float.intBitsToFloat((int) (bottomLeftRadius & 0xffffffffL));
        androidPath.internalPath.addRoundRect(androidPath.rectF, androidPath.radii, PathHelper.toAndroidDirection(pathDirection));
    }

    public static void clearState(FocusTarget focusTarget) {
        ((FocusTargetImpl) focusTarget).clear(false);
    }

    /**
     * Forwards to drawArc. Only bit 128 of mask is read, and it replaces colorFilter with
     * DefaultPaint.instance.
     */
    public static void drawCircleWithDefaults(DrawScope drawScope, long color, float startAngle, float sweepAngle, boolean useCenter, long topLeft, long size, ColorFilter colorFilter, int mask) {
        drawScope.drawArc(color, startAngle, sweepAngle, useCenter, topLeft, size, (mask & 128) != 0 ? DefaultPaint.instance : colorFilter);
    }

    /**
     * Forwards to drawCircle. Bit 4 takes the center from drawScope.getCenter(), bit 16 uses
     * DefaultPaint.instance as the style, and bit 64 forces blendMode 3; for unset bits the
     * caller's value is kept.
     */
    public static void drawLineWithDefaults(DrawScope drawScope, long color, float radius, long center, DrawStyle drawStyle, int blendMode, int mask) {
        long centerOffset = (mask & 4) != 0 ? drawScope.getCenter() : center;
        if ((mask & 16) != 0) {
            drawStyle = DefaultPaint.instance;
        }
        if ((mask & 64) != 0) {
            blendMode = 3;
        }

        drawScope.drawCircle(color, radius, centerOffset, drawStyle, blendMode);
    }

    /**
     * Forwards to drawImageRect with the source offset fixed at 0L. Bit 16 makes the destination
     * size equal to srcSize, bit 32 forces alpha to 1.0, and bit 512 forces filterQuality to 1.
     */
    public static void drawPathWithDefaults(DrawScope drawScope, ImageBitmap bitmap, long srcSize, long dstSize, float alpha, ImageFilter filter, int filterQuality, int mask) {
        long dstSize2 = (mask & 16) != 0 ? srcSize : dstSize;
        float alpha2 = (mask & 32) != 0 ? 1.0f : alpha;
        if ((mask & 512) != 0) {
            filterQuality = 1;
        }

        drawScope.drawImageRect(bitmap, 0L, srcSize, dstSize2, alpha2, filter, filterQuality);
    }

    /**
     * Bit 2 draws at offset 0L, and bit 16 sets the filter to null.
     */
    public static void drawImageWithDefaults(DrawScope drawScope, ImageBitmap bitmap, long topLeft, ImageFilter filter, int mask) {
        long offset = (mask & 2) != 0 ? 0L : topLeft;
        ImageFilter imageFilter = (mask & 16) != 0 ? null : filter;
        drawScope.drawImage(bitmap, offset, imageFilter);
    }

    /**
     * Forwards to drawLine. Bit 8 sets the width to 0, bit 16 passes 0 instead of 1 as the fifth
     * argument, and bit 64 forces alpha to 1.0; the last argument is always 3.
     */
    public static void drawRectWithDefaults(DrawScope drawScope, long color, long start, long end, float strokeWidth, float alpha, int mask) {
        drawScope.drawLine(color, start, end, (mask & 8) != 0 ? 0.0f : strokeWidth, (mask & 16) != 0 ? 0 : 1, (mask & 64) != 0 ? 1.0f : alpha, 3);
    }

    /**
     * Here the mask arrives as layer. Bit 4 forces alpha to 1.0 and bit 8 uses
     * DefaultPaint.instance. The last argument to drawBrushPath is 3 when bit 32 is set and 0
     * otherwise; no caller value feeds it.
     */
    public static void drawPainterWithDefaults(DrawScope drawScope, Path path, BrushValue brushValue, float alpha, ColorFilter colorFilter, int layer) {
        if ((layer & 4) != 0) {
            alpha = 1.0f;
        }
        if ((layer & 8) != 0) {
            colorFilter = DefaultPaint.instance;
        }
        drawScope.drawBrushPath(path, brushValue, alpha, colorFilter, (layer & 32) != 0 ? 3 : 0);
    }

    /**
     * Only bit 8 is read, and alpha is always 1.0.
     */
    public static void drawFillWithDefaults(DrawScope drawScope, Path path, long color, ColorFilter colorFilter, int mask) {
        ColorFilter filter = (mask & 8) != 0 ? DefaultPaint.instance : colorFilter;

        drawScope.drawColorPath(path, color, 1.0f, filter);
    }

    /**
     * offset is settled first so that a defaulted size can use it. With bit 4 set, the size is the
     * scope size minus the offset, which reaches the far corner: a 100 by 50 scope with offset
     * (10, 5) gives size (90, 45).
     */
    public static void drawBrushWithDefaults(DrawScope drawScope, BrushValue brushValue, long topLeft, long size, float alpha, DrawStyle drawStyle, int mask) {
        long offset = (mask & 2) != 0 ? 0L : topLeft;
        long rectSize = (mask & 4) != 0 ? subtractPacked(drawScope.getSize(), offset) : size;
        drawScope.drawBrushRect(brushValue, offset, rectSize, (mask & 8) != 0 ? 1.0f : alpha, (mask & 16) != 0 ? DefaultPaint.instance : drawStyle);
    }

    /**
     * Uses the same offset and size rule as drawBrushWithDefaults. Bit 8 forces alpha to 1.0, and
     * bit 64 forces blendMode 3.
     */
    public static void drawOffsetWithDefaults(DrawScope drawScope, long color, long topLeft, long size, float alpha, int blendMode, int mask) {
        long offset = (mask & 2) != 0 ? 0L : topLeft;
        long rectSize = (mask & 4) != 0 ? subtractPacked(drawScope.getSize(), offset) : size;
        drawScope.drawColorRect(color, offset, rectSize, (mask & 8) != 0 ? 1.0f : alpha, (mask & 64) != 0 ? 3 : blendMode);
    }

    /**
     * Uses the same offset and size rule as drawBrushWithDefaults. Alpha is always 1.0, and bit 32
     * swaps in DefaultPaint.instance.
     */
    public static void drawLayerWithDefaults(NodeDrawScope drawScope, BrushValue brushValue, long topLeft, long size, long cornerRadius, DrawStyle drawStyle, int mask) {
        long offset = (mask & 2) != 0 ? 0L : topLeft;
        long rectSize = (mask & 4) != 0 ? subtractPacked(drawScope.getSize(), offset) : size;
        drawScope.drawBrushRoundRect(brushValue, offset, rectSize, cornerRadius, 1.0f, (mask & 32) != 0 ? DefaultPaint.instance : drawStyle);
    }

    /**
     * size and cornerRadius always come from the caller and alpha is fixed at 1.0. Bit 2 zeroes
     * topLeft, bit 16 replaces the style and bit 128 forces blendMode 3.
     */
    public static void drawShadowWithDefaults(DrawScope drawScope, long color, long topLeft, long size, long cornerRadius, DrawStyle drawStyle, int blendMode, int mask) {
        drawScope.drawRoundRect(color, (mask & 2) != 0 ? 0L : topLeft, size, cornerRadius, (mask & 16) != 0 ? DefaultPaint.instance : drawStyle, 1.0f, (mask & 128) != 0 ? 3 : blendMode);
    }

    /**
     * Formats money with its own currency code, passing true for both flags and a new
     * ValueMapper(16).
     */
    public static String describeNode(LocalizedNumberFormatter formatter, Money money) {
        return formatter.formatAmount(money, true, true, null, money.currency.code(), null,
                new ValueMapper(16));
    }

    /**
     * Bit 1 replaces number with 1L, and bit 2 replaces text with null. Whatever api.load returns
     * for the continuation is returned unchanged.
     */
    public static Object invokeWithDefaults(ContestApi api, long number, String text, Continuation continuation, int mask) {
        long id = (mask & 1) != 0 ? 1L : number;
        String extra = (mask & 2) != 0 ? null : text;
        return api.load(id, extra, continuation);
    }

    /**
     * Each hashCombine helper computes (hash + value) * multiplier, so chaining them with 31
     * builds a polynomial hash. For example, hash 2, a value hash of 3 and multiplier 31 give 155.
     * Overflow wraps silently.
     */
    public static int hashCombineWithTextStyle(int hash, int multiplier, TextStyle2 textStyle2) {
        return (hash + textStyle2.hashCode()) * multiplier;
    }

    public static int hashCombineWithMarker(MenuMarker menuMarker, int hash, int multiplier) {
        return (hash + menuMarker.hashCode()) * multiplier;
    }

    public static int hashCombineWithString(String str, int hash, int multiplier) {
        return (hash + str.hashCode()) * multiplier;
    }

    public static int hashCombineWithDateTime(LocalDateTime localDateTime, int hash, int multiplier) {
        return (hash + localDateTime.hashCode()) * multiplier;
    }

    public static int hashCombineWithList(List list, int hash, int multiplier) {
        return (hash + list.hashCode()) * multiplier;
    }

    /**
     * Uses resId rather than hashCode(), so two ColorResource values with the same resId
     * contribute the same amount.
     */
    public static int hashCombineWithColorResource(ColorResource colorResource, int hash, int multiplier) {
        return (hash + colorResource.resId) * multiplier;
    }

    public static int hashCombineWithMoney(Money money, int hash, int multiplier) {
        return (hash + money.hashCode()) * multiplier;
    }

    /**
     * prefix comes first: concatLong(7, "id=") gives "id=7".
     */
    public static String concatLong(long value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * composer.start(key) runs before the string is read and composer.end(flag) runs after, so the
     * two calls bracket the lookup. The string itself is resolved through resourceComposer, which
     * need not be the same composer.
     */
    public static String describeChanges(Composer composer, int key, int resId, Composer resourceComposer, boolean flag) {
        composer.start(key);
        String text = StringResources.stringResource(resId, resourceComposer);
        composer.end(flag);
        return text;
    }
}
