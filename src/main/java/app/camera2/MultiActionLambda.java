/*
 * Bundles many unrelated one-argument callbacks into a single class. The kind, fixed at
 * construction, selects which body runs, and the two captured objects are cast to whatever that
 * body needs. The bodies cover list-index lookups, accessibility semantics, canvas clipping and
 * drawing, layout and drag bookkeeping, failing pending data updates, and gesture-object
 * factories. Kinds share nothing beyond the two captured fields, so each call is independent
 * except where a body updates state held by those objects.
 */
package app.camera2;

import app.action.ActionCallback;

import animation2.AnimationDriver;
import app.animation2.CacheEntry;
import app.animation2.GetInternalTransferRequestResponseCompanion;

import app.compose4.ValueMapper;

import app.coordinates.CoordinatesUtils;
import app.layout.core.Size2;

import app.coroutine.state.DeferredCancellation;
import app.coroutine.state.DeferredJob;

import app.datastore.UpdateFailure;
import app.datastore.UpdateState;

import app.density.Dp;
import app.density.IntSizeValue;
import app.density.LayoutDirection;

import app.draw.DrawScope;

import app.drawcontext.CanvasHolder;

import app.drawscope.CanvasDrawScope;
import app.graphics.draw.DefaultPaint;
import app.drawscope.DrawContext;
import app.graphics.draw.DrawStyle;

import app.events.EventDispatch;
import app.events.RouteEvents;

import app.functions.ArityLambda;
import app.functions.DeletedTradeNetworkModelCompanion;
import app.functions.FlagHolder;

import app.geometry.OffsetUtils;
import app.geometry.SizeValue;

import app.gesture.AccessibilityCallback;
import app.gesture.GestureLambda;
import gesture.ZoomableState;

import app.gesture2.ApplicationModule;
import app.gesture2.FromAccountLambda;

import glance.GlanceUtils;

import app.graphics.canvas.CanvasImpl;

import app.graphics.paint.ColorUtils;
import app.graphics.paint.ColorValue;
import app.graphics.paint.ContestResultCompanion;

import app.layout.PaddingValues;

import twofactor.ComposeLambdaDispatcher;

import app.maps.MapHashing;

import app.pin.ParamMapper;

import app.route.RouteItem;
import app.route.RouteItemUtils;

import app.screen3.AccessibilityCompat;
import app.screen3.ArrowPlacement;
import app.screen3.ComponentHolder;
import app.screen3.DialColors;
import app.screen3.DialUtils;
import app.screen3.LayoutDirectionSwitchMap;
import app.screen3.LayoutHolder;
import app.screen3.OffsetState;
import app.screen3.ShapeUtils;
import app.screen3.SpacingConstants;
import app.screen3.StrokeDefaults;
import app.screen3.UnknownResponseCompanion;

import app.selection.SelectedItem;

import app.semantics.AccountKind;
import app.semantics.ClickActionEntry;
import app.semantics.SemanticsActions;
import app.semantics.SemanticsConfig;

import app.state.ValueSupplier;

import app.task.ComposeScope;
import androidx.compose.runtime.MutableState;
import app.task.MutableState2;

import app.tokens.DrawConstants;
import app.tokens.SizeConstants;

import app.util3.FloatValidator;
import app.util3.NavigationFlowKt;
import app.util3.SizeConverter;

import com.google.firebase.messaging.t_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

// One lambda class shared by several call sites; kind selects the body.
public final class MultiActionLambda extends ArityLambda implements Function1 {
    /**
     * Selects the branch in invoke. Every value above 18 falls to the default branch, so a kind
     * and its captured objects must be created together.
     */
    public final int kind;
    /**
     * First captured value. Its type depends on kind, and a mismatch shows up only as a
     * ClassCastException when invoke runs.
     */
    public final Object first;
    public final Object second;

    public MultiActionLambda(int kind, Object first, Object second) {
        // Passes arity 1 to the base class, matching the single-argument invoke.
        super(1);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object arg) {
        int i = this.kind;
        // Read only by kind 9, as the right-edge inset when the start padding minus the horizontal
        // padding is negative.
        float fallback = 0.0f;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0:
                // Kinds 0 to 4 and 14 treat the argument as an index into the captured list; an
                // index outside the list throws from List.get.
                int intValue = ((Number) arg).intValue();
                return ((ValueMapper) first).invoke(((List) second).get(intValue));
            case 1:
                int intValue2 = ((Number) arg).intValue();
                // Kinds 1 to 3 hand the dispatcher both the index and the element it selects.
                return ((ComposeLambdaDispatcher) first).invoke(intValue2, ((ArrayList) second).get(intValue2));
            case 2:
                int intValue3 = ((Number) arg).intValue();
                return ((ComposeLambdaDispatcher) first).invoke(intValue3, ((List) second).get(intValue3));
            case 3:
                int intValue4 = ((Number) arg).intValue();
                return ((ComposeLambdaDispatcher) first).invoke(intValue4, ((ArrayList) second).get(intValue4));
            case 4:
                int intValue5 = ((Number) arg).intValue();
                return ((ParamMapper) first).invoke(((List) second).get(intValue5));
            case 5:
                // Joins the two captured strings with a comma and a space, so "Card" and "Main"
                // give "Card, Main".
                AccountKind.setContentDescription((SemanticsConfig) arg, ((String) first) + ", " + ((String) second));
                return Unit.INSTANCE;
            case 6:
                List list = (List) arg;
                // Expects a list with at least five elements in this order: two Longs, two
                // Integers that become an inclusive range, then one Integer. Any other element
                // type fails its cast.
                return new UnknownResponseCompanion((Long) list.get(0), (Long) list.get(1), new IntRange((Integer) list.get(2), (Integer) list.get(3)), (Integer) list.get(4), (AccessibilityCompat) first, (Locale) second);
            case 7:
                ContestResultCompanion contestResultCompanion = (ContestResultCompanion) arg;
                LayoutHolder layoutHolder = (LayoutHolder) first;
                float k = layoutHolder.state.scrollOffset.getFloatValue();
                float c = SizeValue.getHeight(contestResultCompanion.size);
                // Skips the update when either value is NaN or the height is zero, since the
                // fraction below divides by the height.
                if (!Float.isNaN(k) && !Float.isNaN(c) && c != 0.0f) {
                    float floatValue = ((Number) ((AnimationDriver) second).currentValue()).floatValue();
                    contestResultCompanion.setStart(ArrowPlacement.startFor(contestResultCompanion, floatValue));
                    contestResultCompanion.setEnd(ArrowPlacement.endFor(contestResultCompanion, floatValue));
                    // Example: offset -50 and height 200 give (-50+200)/200 = 0.75, which is
                    // passed with 0.5 to packOrigin.
                    contestResultCompanion.setFraction(ColorUtils.packOrigin(0.5f, (k + c) / c));
                }
                return Unit.INSTANCE;
            case 8:
                SemanticsConfig semanticsConfig = (SemanticsConfig) arg;
                // Sets the traversal index, the description and a click action in one pass. The
                // click action has no label and runs the captured Function0 through an
                // ActionCallback.
                AccountKind.setTraversalIndex(semanticsConfig, 1.0f);
                AccountKind.setContentDescription(semanticsConfig, (String) first);
                ActionCallback callback = new ActionCallback((Function0) second, 4);
                semanticsConfig.set(SemanticsActions.onClick, new ClickActionEntry(null, callback));
                return Unit.INSTANCE;
            case 9:
                DrawScope drawScope = (DrawScope) arg;
                long j = ((SizeValue) ((ValueSupplier) first).get()).packedValue;
                float e = SizeValue.getWidth(j);
                // A zero or negative width leaves nothing to clip against, so the content is drawn
                // unclipped.
                if (e > 0.0f) {
                    float f = drawScope.toPx(SpacingConstants.horizontalPadding);
                    DrawContext drawContext = drawScope.drawContext;
                    // e2 is the start padding minus the horizontal padding. f3 is the right edge:
                    // the width plus e2 plus the padding on both sides.
                    float e2 = drawScope.toPx(((PaddingValues) second).startPadding(drawScope.getLayoutDirection())) - f;
                    float f2 = f * 2;
                    float f3 = e + e2 + f2;
                    LayoutDirection layoutDirection = drawScope.getLayoutDirection();
                    int[] switchMap = LayoutDirectionSwitchMap.$SwitchMap$app$density$LayoutDirection;
                    float start;
                    // When the direction maps to 1, the clip is mirrored from the canvas's right
                    // edge. Example: width 100, padding 8 and start padding 20 px give e2 12 and
                    // f3 128. The clip then spans 12 to 128, or 272 to 388 on a 400 px canvas when
                    // mirrored.
                    switch (switchMap[layoutDirection.ordinal()]) {
                        case 1:
                            start = SizeValue.getWidth(drawContext.canvasHolder.getSize()) - f3;
                            break;
                        default:
                            // A negative e2 is clamped to 0 so the clip never starts left of the
                            // canvas.
                            start = e2 < 0.0f ? 0.0f : e2;
                            break;
                    }
                    switch (switchMap[drawScope.getLayoutDirection().ordinal()]) {
                        case 1:
                            f3 = SizeValue.getWidth(drawContext.canvasHolder.getSize()) - (!(e2 < 0.0f) ? e2 : fallback);
                            break;
                        default:
                            break;
                    }
                    float c2 = SizeValue.getHeight(j);
                    // The vertical clip runs from minus half to plus half the height of the
                    // supplied size, centred on y 0 of the draw scope.
                    float f4 = (-c2) / 2;
                    float f5 = c2 / 2;
                    CanvasHolder canvasHolder = drawContext.canvasHolder;
                    long c3 = canvasHolder.getSize();
                    // This save is paired with the finally block below, which hands the size read
                    // before clipping to MapHashing.restoreState even when drawContent throws.
                    canvasHolder.getCanvas().save();
                    try {
                        ((CanvasImpl) canvasHolder.transform).clipRect(start, f4, f3, f5, 0);
                        drawScope.drawContent();
                    } finally {
                        MapHashing.restoreState(canvasHolder, c3);
                    }
                } else {
                    drawScope.drawContent();
                }
                return Unit.INSTANCE;
            case 10:
                CanvasDrawScope drawScope2 = (CanvasDrawScope) arg;
                float strokeWidth = drawScope2.toPx(StrokeDefaults.strokeWidth);
                MutableState colorState = (MutableState) first;
                long j2 = ((ColorValue) colorState.getValue()).packedValue;
                float f6 = DrawConstants.size;
                float f7 = 2;
                // The ring radius is half the size minus half the stroke, so the stroke stays
                // inside the size. For example, a size of 24 px and a stroke of 2 px give radius
                // 11.
                GlanceUtils.drawCircle(drawScope2, j2, drawScope2.toPx(f6 / f7) - (strokeWidth / f7), 0L, new DrawStyle(strokeWidth, 0.0f, 0, 0, 30), 0, 108);
                MutableState widthState = (MutableState) second;
                // The filled inner circle is drawn only for a positive width; zero or negative
                // widths leave just the ring.
                if (Float.compare(((Dp) widthState.getValue()).value, 0) > 0) {
                    GlanceUtils.drawCircle(drawScope2, ((ColorValue) colorState.getValue()).packedValue, drawScope2.toPx(((Dp) widthState.getValue()).value) - (strokeWidth / f7), 0L, DefaultPaint.fill, 0, 108);
                }
                return Unit.INSTANCE;
            case 11:
                float f8 = OffsetUtils.getX(RouteItemUtils.positionDelta((RouteItem) arg, false));
                OffsetState offsetState = (OffsetState) first;
                FlagHolder flagHolder = (FlagHolder) second;
                // Only the horizontal part of the position delta is used, and it is negated while
                // the reverse flag holds, so a delta of 5 becomes -5.
                offsetState.dispatchDelta(((Boolean) offsetState.reverseDirection.getValue()).booleanValue() ? -f8 : f8, flagHolder.value);
                return Unit.INSTANCE;
            case 12:
                Size2 size2 = (Size2) arg;
                MutableState2 sizeState = (MutableState2) first;
                Size2 parent = size2.getParent();
                // Without a parent the stored size is 0. The second state receives the top-left
                // corner of the bounds in root coordinates.
                long m = parent != null ? SizeConverter.toIntSize(parent.getSize()) : 0L;
                sizeState.setValue(new IntSizeValue(m));
                MutableState2 positionState = (MutableState2) second;
                long topLeft = CoordinatesUtils.boundsInRoot(size2).topLeft();
                positionState.setValue(new OffsetUtils(topLeft));
                return Unit.INSTANCE;
            case 13:
                DrawScope drawScope3 = (DrawScope) arg;
                ShapeUtils shapeUtils = (ShapeUtils) first;
                // The selector position packs x in the high 32 bits and y in the low 32 bits as
                // float bits. Each half is converted to pixels and repacked.
                long selectorCenter = FloatValidator.packOffset(drawScope3.toPx(Float.intBitsToFloat((int) (DialUtils.selectorPosition(shapeUtils) >> 32))), drawScope3.toPx(Float.intBitsToFloat((int) (DialUtils.selectorPosition(shapeUtils) & 4294967295L))));
                float radius = drawScope3.toPx(SizeConstants.selectorDiameter) / 2;
                DialColors dialColors = (DialColors) second;
                long selectorColor = dialColors.selectorColor;
                GlanceUtils.drawCircle(drawScope3, ColorValue.defaultColor, radius, selectorCenter, null, 0, 56);
                // Content is drawn between the two selector circles, so it sits above the first
                // one and below the second.
                drawScope3.drawContent();
                GlanceUtils.drawCircle(drawScope3, selectorColor, radius, selectorCenter, null, 11, 56);
                float lineWidth = drawScope3.toPx(SizeConstants.trackWidth);
                // The hand ends one selector radius past the selector centre along the angle, read
                // in radians. Angle 0 puts the end at centre plus (radius, 0).
                long lineEnd = OffsetUtils.plus(selectorCenter, FloatValidator.packOffset(((float) Math.cos(((Number) shapeUtils.angle.currentValue()).floatValue())) * radius, ((float) Math.sin(((Number) shapeUtils.angle.currentValue()).floatValue())) * radius));
                DrawContext drawContext2 = drawScope3.drawContext;
                GlanceUtils.drawLine(drawScope3, selectorColor, NavigationFlowKt.center(drawContext2.canvasHolder.getSize()), lineEnd, lineWidth, 0.0f, 240);
                GlanceUtils.drawCircle(drawScope3, selectorColor, drawScope3.toPx(SizeConstants.centerDiameter) / 2, NavigationFlowKt.center(drawContext2.canvasHolder.getSize()), null, 0, 120);
                // The content-colour circle over the selector is drawn last, after the hand and
                // the centre dot.
                GlanceUtils.drawCircle(drawScope3, dialColors.contentColor, radius, selectorCenter, null, 4, 56);
                return Unit.INSTANCE;
            case 14:
                int intValue6 = ((Number) arg).intValue();
                return ((ParamMapper) first).invoke(((List) second).get(intValue6));
            case 15:
                Throwable th = (Throwable) arg;
                ((ComponentHolder) first).invoke(th);
                RouteEvents routeEvents = (RouteEvents) ((t_2) second).c;
                routeEvents.closeWith(th, false);
                Unit unit;
                // Fail every pending update once the scope is gone.
                do {
                    // The loop ends when tryReceive yields nothing. Entries that are not
                    // UpdateFailure are dropped without any reply.
                    Object pending = EventDispatch.getOrNull(routeEvents.tryReceive());
                    if (pending == null) {
                        unit = null;
                    } else {
                        UpdateState updateState = (UpdateState) pending;
                        if (updateState instanceof UpdateFailure) {
                            DeferredJob deferredJob = ((UpdateFailure) updateState).ack;
                            // A null throwable is replaced by a CancellationException, so every
                            // waiting ack still receives a cause.
                            Throwable cause = th == null
                                    ? new CancellationException("DataStore scope was cancelled before updateData could complete")
                                    : th;
                            deferredJob.completeWith(new DeferredCancellation(cause, false));
                        }
                        Unit unit2 = Unit.INSTANCE;
                        unit = Unit.INSTANCE;
                    }
                } while (unit != null);
                return Unit.INSTANCE;
            case 16:
                CacheEntry cacheEntry = (CacheEntry) arg;
                FromAccountLambda fromAccountLambda = (FromAccountLambda) first;
                long position = ((OffsetUtils) cacheEntry.position.getValue()).packedValue;
                DeletedTradeNetworkModelCompanion lastPosition = (DeletedTradeNetworkModelCompanion) second;
                // Subtracts the last position from the current one per axis. For example, last
                // (10, 5) and current (14, 2) give (4, -3).
                long delta = FloatValidator.packOffset(Float.intBitsToFloat((int) (position >> 32)) - Float.intBitsToFloat((int) (lastPosition.value >> 32)), Float.intBitsToFloat((int) (position & 4294967295L)) - Float.intBitsToFloat((int) (lastPosition.value & 4294967295L)));
                MapHashing.transformBy(fromAccountLambda, 0.0f, delta, 0L, 13);
                // Storing the current position means the next call passes only the movement since
                // this one.
                lastPosition.value = ((OffsetUtils) cacheEntry.position.getValue()).packedValue;
                return Unit.INSTANCE;
            case 17:
                ComposeScope composeScope = (ComposeScope) arg;
                AccessibilityCallback accessibilityCallback = (AccessibilityCallback) first;
                // Kinds 17, 18 and the default ignore the scope argument and build a gesture
                // object around the captured callback.
                return new GetInternalTransferRequestResponseCompanion(14, accessibilityCallback, (MutableState2) second);
            case 18:
                ComposeScope composeScope2 = (ComposeScope) arg;
                AccessibilityCallback accessibilityCallback2 = (AccessibilityCallback) first;
                ZoomableState zoomableState = (ZoomableState) accessibilityCallback2.owner;
                // Kind 18 and the default write captured state before returning, so invoking them
                // also changes that state.
                zoomableState.moduleState.setValue((ApplicationModule) second);
                return new GestureLambda(accessibilityCallback2, 0);
            default:
                ComposeScope composeScope3 = (ComposeScope) arg;
                AccessibilityCallback accessibilityCallback3 = (AccessibilityCallback) first;
                accessibilityCallback3.selection.setValue((SelectedItem) second);
                return new GestureLambda(accessibilityCallback3, 1);
        }
    }
}
