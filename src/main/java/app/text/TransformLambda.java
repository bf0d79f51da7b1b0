/*
 * Runs a four-argument callback whose kind selects one of five jobs on its owner: resolving a
 * typeface for paragraph fonts, running a tab's composable content, setting a ViewStructure's
 * bounds, starting a selection at a touch position, or queuing a zoom and pan on a zoomable state.
 * Each case casts the owner and arguments to the types it expects, so a kind paired with the wrong
 * owner fails with ClassCastException.
 */
package app.text;

import android.graphics.Typeface;
import android.view.ViewStructure;

import app.common.ResolvedFontCache;
import app.focus.FocusRequester;
import app.font.FontDescriptor;
import app.font.FontRequest;
import app.font.FontResolver;
import app.font.FontResult;
import app.font.FontStyleValue;
import app.font.FontSuccess;
import app.font.FontWeightValue;
import app.function.ComposableContent;
import app.function.QuadFunction;
import app.function.base.ArityLambda;
import app.geometry.OffsetUtils;
import app.layout3.PositionedNode;
import app.selection.SelectionController;
import app.selection.SelectionMode;
import app.strings.StringConcat;
import app.tabs.TabScope;
import androidx.compose.runtime.Composer;
import app.util3.FloatValidator;

import gesture.ViewportHandle;
import gesture.ZoomTransformer;
import gesture.ZoomableState;

import kotlin.Unit;

public final class TransformLambda extends ArityLambda implements QuadFunction {
    public final int kind;
    public final Object owner;

    public TransformLambda(int i, Object obj) {
        super(4);
        this.kind = i;
        this.owner = obj;
    }

    @Override // app.function.QuadFunction
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0: {
                FontRequest fontRequest = (FontRequest) obj;
                FontDescriptor fontDescriptor = (FontDescriptor) obj2;
                int fontWeight = ((FontWeightValue) obj3).value;
                int fontStyle = ((FontStyleValue) obj4).value;
                ParagraphFonts fonts = (ParagraphFonts) this.owner;
                FontResult result = ((FontResolver) fonts.fontResolver).resolve(fontRequest, fontDescriptor, fontWeight, fontStyle);
                // A successful result's value is returned directly as the typeface; any other
                // result is wrapped with the current cache into a new ResolvedFontCache stored on
                // the owner, and the typeface is read from that new cache.
                if (!(result instanceof FontSuccess)) {
                    fonts.typefaceCache = new ResolvedFontCache(result, fonts.typefaceCache);
                    return (Typeface) fonts.typefaceCache.typeface;
                }
                return (Typeface) ((FontSuccess) result).value;
            }
            case 1: {
                TabScope tabScope = (TabScope) obj;
                ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int intValue = ((Number) obj4).intValue();
                // When the caller passed no change information for the tab scope (the 2 and 4 bits
                // clear), ask the composer and record 4 if it changed or 2 if not.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(tabScope) ? 4 : 2;
                }
                // The content runs unless the 2 and 128 bits are set with the 1 bit clear; e.g. a
                // value of 2 from the step above masks to 2, not 130, so it runs. Only the 2, 4
                // and 8 bits are passed on.
                if (composer.shouldExecute((intValue & 0x83) != 130, intValue & 1)) {
                    ((ComposableContent) this.owner).invoke(tabScope, composer, intValue & 14);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                int left = ((Number) obj).intValue();
                int top = ((Number) obj2).intValue();
                int right = ((Number) obj3).intValue();
                int bottom = ((Number) obj4).intValue();
                ((ViewStructure) this.owner).setDimens(left, top, 0, 0, right - left, bottom - top);
                return Unit.INSTANCE;
            }
            case 3: {
                boolean isInTouchMode = (Boolean) obj;
                PositionedNode node = (PositionedNode) obj2;
                long position = ((OffsetUtils) obj3).packedValue;
                SelectionMode mode = (SelectionMode) obj4;
                SelectionController controller = (SelectionController) this.owner;
                // The size packs the integer width in the high 32 bits and the height in the low
                // 32; the position packs two float bit patterns the same way.
                long size = node.size();
                float width = (int) (size >> 32);
                float height = (int) (size & 0xffffffffL);
                int xBits = (int) (position >> 32);
                float x = Float.intBitsToFloat(xBits);
                // A position inside the node, edges included, is kept as is; otherwise each
                // coordinate is clamped separately, e.g. (-5, 20) in a 100×50 node becomes (0,
                // 20).
                inBounds: {
                    if (0.0f <= x && x <= width) {
                        float y = Float.intBitsToFloat((int) (position & 0xffffffffL));
                        if (0.0f <= y && y <= height) {
                            break inBounds;
                        }
                    }
                    // clamp the position into the node's bounds
                    float clampedX = x < 0.0f ? 0.0f : x > width ? width : x;
                    float y = Float.intBitsToFloat((int) (position & 0xffffffffL));
                    float clampedY;
                    if (y < 0.0f) {
                        clampedY = 0.0f;
                    } else if (!(y > height)) {
                        clampedY = y;
                    } else {
                        clampedY = height;
                    }
                    // Masking y to 32 bits keeps its sign from spilling into the x half when the
                    // two are combined.
                    position = (long) Float.floatToRawIntBits(clampedX) << 32 | Float.floatToRawIntBits(clampedY) & 0xffffffffL;
                }
                long containerPosition = SelectionController.toContainerPosition(controller, node, position);
                // both coordinates NaN means the position is unspecified
                if ((0x7fffffff7fffffffL & containerPosition) != 9205357640488583168L) {
                    // Touch mode is set and the previous layout cleared before the update, which
                    // gets the container position first and the unspecified value second; focus is
                    // requested and the toolbar hidden only after that.
                    controller.setInTouchMode(isInTouchMode);
                    controller.previousLayout = null;
                    controller.updateSelection(containerPosition, 9205357640488583168L, false, mode);
                    FocusRequester.requestFocus(controller.focusRequester);
                    controller.setShowToolbar(false);
                }
                return Unit.INSTANCE;
            }
            default: {
                ZoomableState state = (ZoomableState) this.owner;
                float zoomDelta = ((Number) obj).floatValue();
                long panDelta = ((OffsetUtils) obj2).packedValue;
                ((Number) obj3).floatValue();
                long centroid = ((OffsetUtils) obj4).packedValue;
                // Every input must pass: pan delta and centroid specified (same masked check as
                // above) and finite, and zoom delta neither infinite nor NaN.
                if ((panDelta & 0x7fffffff7fffffffL) != 9205357640488583168L && FloatValidator.isFinite(panDelta)
                        && !Float.isInfinite(zoomDelta) && !Float.isNaN(zoomDelta)
                        && (0x7fffffff7fffffffL & centroid) != 9205357640488583168L && FloatValidator.isFinite(centroid)) {
                    ViewportHandle viewport = state.viewport();
                    // Without a viewport the call returns normally but queues nothing; with one, a
                    // ZoomTransformer built from viewport, zoom, state, centroid and pan becomes
                    // the pending transform.
                    if (viewport != null) {
                        ZoomTransformer transformer = new ZoomTransformer(viewport, zoomDelta, state, centroid, panDelta);
                        state.pendingTransform.setValue(transformer);
                    }
                    return Unit.INSTANCE;
                }
                // Invalid input ends in an IllegalStateException whose message lists zoom delta,
                // pan delta, centroid and the state's description.
                String panText = OffsetUtils.format(panDelta);
                String centroidText = OffsetUtils.format(centroid);
                String stateText = state.describe();
                String message = StringConcat.concat(new StringBuilder("Can't transform with zoomDelta=").append(zoomDelta)
                        .append(", panDelta=").append(panText).append(", centroid="), centroidText, ". ", stateText);
                throw new IllegalStateException(message.toString());
            }
        }
    }
}
