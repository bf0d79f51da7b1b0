/*
 * Computes the viewport that follows one zoom step. transform first checks that the current zoomed
 * size is finite and non-negative. It then applies the zoom factor, damped at the limits when
 * elastic zoom is on, and clamps the result within margins around the limits. The new offset comes
 * from moving the gesture center through an AnimatedValueNode and passing old and new centers to
 * coerceTransform. Each invalid or non-finite value along the way throws IllegalStateException
 * with the state's description.
 */
package gesture;

import app.base.ScaleOffsets;
import app.common.MultiHandler;
import app.geometry.OffsetUtils;
import app.layout.core.SizeScale;
import app.strings.StringConcat;
import app.util3.FloatValidator;

import kotlin.Pair;
import kotlin.ranges.RangesKt;

public final class ZoomTransformer implements BaseOption {
    public final ViewportHandle current;
    /**
     * A multiplier applied to the current zoom, not an absolute zoom level. Below 1 zooms out and
     * above 1 zooms in.
     */
    public final float zoom;
    public final ZoomableState state;
    public final long duration;
    public final long pan;

    public ZoomTransformer(ViewportHandle viewport, float targetZoom, ZoomableState state, long duration, long pan) {
        this.current = viewport;
        this.zoom = targetZoom;
        this.state = state;
        this.duration = duration;
        this.pan = pan;
    }

    @Override
    public final ViewportHandle transform(AmountLabelLambda amountLabel) {
        // The base size comes from the gesture input and the zoom from the current viewport. Their
        // CardStatus gives the displayed size checked below.
        long size = amountLabel.size;
        ViewportHandle current = this.current;
        float currentZoom = current.zoom;
        CardStatus status = new CardStatus(size, currentZoom);
        long packedValue = status.packedSize();
        float scaleX = SizeScale.getScaleX(packedValue);
        boolean infinite = Float.isInfinite(scaleX);
        ZoomableState state = this.state;
        if (!infinite && !Float.isNaN(scaleX) && scaleX >= 0.0f) {
            float scaleY = SizeScale.getScaleY(packedValue);
            if (!Float.isInfinite(scaleY) && !Float.isNaN(scaleY) && scaleY >= 0.0f) {
                float zoomDelta = this.zoom;
                int zoomingOut = zoomDelta < 1.0f ? 1 : 0;
                int zoomingIn = zoomDelta > 1.0f ? 1 : 0;
                Attachment maxRange = state.config().limits;
                int reachedMax;
                // Counts as at the maximum when the displayed largest dimension is within 0.001 of
                // the size scaled to the upper limit, or beyond it. The upper limit is the larger
                // of base and measure over the size's largest dimension. For example, size 200,
                // base 400 and measure 300 give a limit dimension of 400, so 399.9995 counts as
                // reached.
                if (ScaleOffsets.maxDimension(SizeScale.times(size,
                        Math.max(maxRange.base, maxRange.measure(size)) / ScaleOffsets.maxDimension(size)))
                        - ScaleOffsets.maxDimension(status.packedSize()) < 0.001f) {
                    reachedMax = 1;
                } else {
                    reachedMax = 0;
                }
                Attachment minRange = state.config().limits;
                int reachedMin;
                // Counts as at the minimum when the displayed largest dimension is no more than
                // 0.001 above the size scaled by measure over its largest dimension.
                if (ScaleOffsets.maxDimension(status.packedSize())
                        - ScaleOffsets.maxDimension(SizeScale.times(size,
                                minRange.measure(size) / ScaleOffsets.maxDimension(size))) < 0.001f) {
                    reachedMin = 1;
                } else {
                    reachedMin = 0;
                }
                // Near a zoom limit, elastic zooming only lets a small part of the delta through.
                if (state.config().elastic) {
                    if (zoomingIn != 0 && reachedMax != 0) {
                        // At a limit only a small part of the delta passes. For example, zooming
                        // in by 1.1 gives 1.1/250 + 1 = 1.0044, and zooming out by 0.9 gives 1 -
                        // 0.9/250 = 0.9964.
                        zoomDelta = (zoomDelta / 250) + 1.0f;
                    } else if (zoomingOut != 0 && reachedMin != 0) {
                        zoomDelta = 1.0f - (zoomDelta / 250);
                    }
                }
                CardStatus destination = new CardStatus(size, currentZoom * zoomDelta);
                // After an elastic step at a limit, the zoom is clamped between 0.9 times the
                // minimum zoom and 1.4 times the maximum. For example, a minimum of 1 and a
                // maximum of 2 allow 0.9 up to 2.8.
                if (state.config().elastic && (reachedMin != 0 || reachedMax != 0)) {
                    Attachment zoomRange = state.config().limits;
                    long baseSize = destination.baseSize;
                    float minZoom = zoomRange.measure(baseSize) / ScaleOffsets.maxDimension(baseSize);
                    float maxZoom = Math.max(zoomRange.base, zoomRange.measure(baseSize))
                            / ScaleOffsets.maxDimension(baseSize);
                    float one = 1;
                    float clampedZoom = RangesKt.coerceIn(destination.zoom,
                            (one - 0.1f) * minZoom,
                            (one + 0.4f) * maxZoom);
                    destination = new CardStatus(baseSize, clampedZoom);
                }
                long packedValue2 = destination.packedSize();
                float scaleX2 = SizeScale.getScaleX(packedValue2);
                // The destination must be finite and non-negative, with both scales above zero. A
                // zero-sized result falls through to the exception below.
                if (!Float.isInfinite(scaleX2) && !Float.isNaN(scaleX2) && scaleX2 >= 0.0f) {
                    float scaleY2 = SizeScale.getScaleY(packedValue2);
                    if (!Float.isInfinite(scaleY2) && !Float.isNaN(scaleY2) && scaleY2 >= 0.0f
                            && Math.min(SizeScale.getScaleX(packedValue2), SizeScale.getScaleY(packedValue2)) > 0.0f) {
                        long center = amountLabel.center;
                        long currentOffset = current.offset;
                        // The distance from the current offset to the center must be finite before
                        // it is used for centering.
                        if (!FloatValidator.isFinite(OffsetUtils.subtract(center, currentOffset))) {
                            String message = StringConcat.concat(
                                    "Can't center around an infinite offset ", state.describe()).toString();
                            throw new IllegalStateException(message);
                        }
                        long duration = this.duration;
                        long pan = this.pan;
                        AnimatedValueNode animatedValueNode = new AnimatedValueNode(
                                duration, status, destination, pan, state);
                        // The offset from the center passes through the AnimatedValueNode and is
                        // added back to the center to give the new center. coerceTransform then
                        // turns the old and new centers into the final offset.
                        long offsetFromCenter = OffsetUtils.subtract(center, currentOffset);
                        long newCenter = OffsetUtils.add(
                                ((OffsetUtils) animatedValueNode.invoke(new OffsetUtils(offsetFromCenter))).packedValue,
                                center);
                        long newOffset = state.coerceTransform(
                                new AboutModelCompanion(center, newCenter), destination, amountLabel).offset;
                        float newZoom = destination.zoom;
                        return new ViewportHandle(newZoom, newOffset, duration);
                    }
                }
                // The message reports the delta after any elastic damping, not the raw factor.
                Float boxedDelta = zoomDelta;
                String description = state.describe(new Pair<>("zoomDelta", boxedDelta));
                String message = ("New zoom is invalid/infinite = " + destination + ". " + description).toString();
                throw new IllegalStateException(message);
            }
        }
        // Reached when the current zoomed size fails the finite, non-negative check.
        Pair[] pairs = new Pair[0];
        MultiHandler handler = ZoomableState.handler;
        String message = StringConcat.concat("Old zoom is invalid/infinite. ", state.describe(pairs)).toString();
        throw new IllegalStateException(message);
    }
}
