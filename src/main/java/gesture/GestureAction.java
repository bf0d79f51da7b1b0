/*
 * A one-argument function whose behavior depends on which constructor built it. Kind 0 maps a
 * packed offset: it applies the CardStatus size times -1 as a scale, shifts by the stored long,
 * runs the result through a DispatchLambda, then undoes the shift and the scale. Kind 1 is called
 * on each fling animation frame: it draws the step from the last offset in OffsetHolder to the
 * animated value and stores that value. A non-finite step throws IllegalStateException with the
 * state's description.
 */
package gesture;

import app.animation.DispatchLambda;
import app.base.ScaleOffsets;
import app.common.MultiHandler;
import app.density.FlingVelocity;
import app.function.ArityLambda;
import app.function.OffsetHolder;
import app.geometry.OffsetUtils;
import app.geometry.Rect2;
import app.layout.core.SizeScale;
import app.maps.MapHashing;
import app.strings.StringConcat;
import app.sync.SyncContext;
import app.task.ObservedState;
import app.util3.FloatValidator;
import animation.FlingAnimationScope;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GestureAction extends ArityLambda implements Function1 {
    /**
     * The first constructor sets 0 and the second sets 1. Other field types follow the kind: owner
     * is a CardStatus or a ViewportHandle, bounds a Rect2 or an OffsetHolder, and context an
     * AmountLabelLambda or a SyncContext.
     */
    public final int kind;
    public final Object owner;
    public final long velocity;
    public final ZoomableState state;
    public final Object bounds;
    public final Object context;

    public GestureAction(
            CardStatus owner,
            long velocity,
            ZoomableState state,
            Rect2 bounds,
            AmountLabelLambda context) {
        super(1);
        this.kind = 0;
        this.owner = owner;
        this.velocity = velocity;
        this.state = state;
        this.bounds = bounds;
        this.context = context;
    }

    @Override
    public final Object invoke(Object input) {
        int kind = this.kind;
        Object context = this.context;
        long velocity = this.velocity;
        ZoomableState zoomableState = this.state;
        Object bounds = this.bounds;
        Object owner = this.owner;
        switch (kind) {
            case 0: {
                long packedValue = ((OffsetUtils) input).packedValue;
                CardStatus status = (CardStatus) owner;
                long invertedSize = SizeScale.times(status.packedSize(), -1.0F);
                DispatchLambda dispatchLambda =
                        new DispatchLambda(
                                zoomableState, (Rect2) bounds, status, (AmountLabelLambda) context);
                // The stored long is subtracted after scaling and added back before reverting, so
                // the DispatchLambda works on an offset relative to that point, and the result
                // returns to the original frame.
                long scaledOffset =
                        OffsetUtils.subtract(ScaleOffsets.applyScale(packedValue, invertedSize), velocity);
                long result =
                        ScaleOffsets.revertScale(
                                OffsetUtils.add(
                                        ((OffsetUtils) dispatchLambda.invoke(new OffsetUtils(scaledOffset)))
                                                .packedValue,
                                        velocity),
                                invertedSize);
                return new OffsetUtils(result);
            }
            // Any kind other than 0 lands here, so input must be a FlingAnimationScope.
            default: {
                FlingAnimationScope animationScope = (FlingAnimationScope) input;
                long duration = ((ViewportHandle) owner).duration;
                ObservedState valueState = animationScope.valueState;
                long packedValue = ((OffsetUtils) valueState.getValue()).packedValue;
                OffsetHolder offsetHolder = (OffsetHolder) bounds;
                // The candidate pan is the animated value minus the stored offset. It is drawn only
                // if both axes are finite.
                long newPan = OffsetUtils.subtract(packedValue, offsetHolder.value);
                if (FloatValidator.isFinite(newPan)) {
                    MapHashing.drawPoint((SyncContext) context, 0.0F, newPan, duration, 5);
                    // The holder is updated only after drawing, so each frame draws just the
                    // change since the previous one. For example, held (0,0) and animated (5,3)
                    // draw (5,3), and a next value of (8,4) draws (3,1).
                    offsetHolder.value = ((OffsetUtils) valueState.getValue()).packedValue;
                    return Unit.INSTANCE;
                }
                // For a non-finite step nothing is drawn or stored. The value, the previous offset
                // and the velocity go into the exception message.
                Object value = valueState.getValue();
                Pair valuePair = new Pair<>("value", value);
                long previous = offsetHolder.value;
                OffsetUtils previousOffset = new OffsetUtils(previous);
                Pair previousPair = new Pair<>("previous", previousOffset);
                FlingVelocity flingVelocity = new FlingVelocity(velocity);
                Pair[] pairs = {valuePair, previousPair, new Pair<>("velocity", flingVelocity)};
                MultiHandler handler = ZoomableState.handler;
                String description = zoomableState.describe(pairs);
                String message =
                        StringConcat.concatAll(
                                "Can't fling with an invalid pan = ",
                                OffsetUtils.format(newPan),
                                ". ",
                                description);
                throw new IllegalStateException(message.toString());
            }
        }
    }

    public GestureAction(ViewportHandle owner, OffsetHolder bounds, SyncContext context, ZoomableState state, long velocity) {
        super(1);
        this.kind = 1;
        this.owner = owner;
        this.bounds = bounds;
        this.context = context;
        this.state = state;
        this.velocity = velocity;
    }
}
