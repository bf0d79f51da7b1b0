/*
 * An abstract modifier node that draws ripples over its content in response to read start, end and
 * cancel events. onAttach launches RippleNodeLambda on the node's coroutine scope.
 * handleInteraction maps each start event to addRipple, and each end or cancel event to
 * removeRipple of its matching start. The size and radius used for new ripples are computed in
 * onRemeasured. That method then replays and empties the drawCommands queue. Subclasses supply how
 * ripples are stored and drawn.
 */
package app.animation3;

import app.coroutine.state.Coroutines;
import app.density.ScreenDensity;
import app.screen3.ColorProvider;
import app.screen3.ColorValue;
import app.trade.flow.EventChannel;
import app.trade.flow.InteractionEvent;
import app.trade.flow.ReadCancelledEvent;
import app.trade.flow.ReadEndedEvent;
import app.trade.flow.ReadStartedEvent;
import app.util3.SizeUtils;

import collection.InteractionQueue;

import layout.PlacedCoordinates;

import modifier.ModifierNode;

import node.ConsumerNode;
import node.DrawingNode;
import node.DrawingScope;
import node.LayoutNodeUtils;
import node.SizeChangeListener;

import paint.LayerPainter;

public abstract class RippleNode extends ModifierNode implements DrawingNode, ConsumerNode, SizeChangeListener {
    public LayerPainter painter;
    public final boolean bounded;
    public final ColorValue color;
    public final ColorProvider colorProvider;
    public final EventChannel interactionSource;
    public final float radius;
    /**
     * The packed size taken from the measured maximum size; it is 0 until onRemeasured runs.
     */
    public long size;
    /**
     * Holds the radius in pixels computed in onRemeasured; this value is what addRipple and
     * painter.draw receive as their alpha argument.
     */
    public float alpha;
    /**
     * Events held for replay; onRemeasured feeds each one to handleInteraction and then clears the
     * queue.
     */
    public final InteractionQueue drawCommands = new InteractionQueue();
    /**
     * Becomes true once onRemeasured has run.
     */
    public boolean hasSize;

    public abstract void addRipple(ReadStartedEvent interaction, long size, float alpha);

    public abstract void removeRipple(ReadStartedEvent interaction);

    public abstract void drawRipples(DrawingScope drawScope);

    public RippleNode(EventChannel interactionSource, boolean bounded, float radius, ColorValue color, ColorProvider colorProvider) {
        this.interactionSource = interactionSource;
        this.bounded = bounded;
        this.radius = radius;
        this.color = color;
        this.colorProvider = colorProvider;
        this.size = 0L;
    }

    public final void handleInteraction(InteractionEvent interaction) {
        if (interaction instanceof ReadStartedEvent) {
            addRipple((ReadStartedEvent) interaction, size, alpha);
        } else if (interaction instanceof ReadEndedEvent) {
            // End and cancel events carry the start event they close, and that start event is the
            // key the subclass removes. Any other event type is ignored.
            removeRipple(((ReadEndedEvent) interaction).start);
        } else if (interaction instanceof ReadCancelledEvent) {
            removeRipple(((ReadCancelledEvent) interaction).start);
        }
    }

    @Override
    public final void onMeasureResultChanged() {
    }

    @Override
    public final void draw(DrawingScope drawScope) {
        // Draw order is content, then the painter's layer, then the ripples, so the ripples appear
        // on top.
        drawScope.drawContent();
        LayerPainter painter = this.painter;
        // When no painter is set, that layer is skipped and only the content and ripples are
        // drawn.
        if (painter != null) {
            painter.draw(drawScope, this.alpha, this.color.value());
        }
        drawRipples(drawScope);
    }

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }

    @Override
    public final void onRemeasured(long maxSize) {
        this.hasSize = true;
        ScreenDensity density = LayoutNodeUtils.requireOwner(this).density;
        this.size = SizeUtils.toPackedSize(maxSize);
        float radius = this.radius;
        // A NaN radius means the radius is derived by DormantOption.computeRadius from density,
        // boundedness and size. Any other value is converted with density.toPx.
        this.alpha = Float.isNaN(radius) ? DormantOption.computeRadius(density, this.bounded, this.size) : density.toPx(radius);
        // Replay the interactions that arrived before the first measurement
        InteractionQueue drawCommands = this.drawCommands;
        // Reads the backing array up to count. Clearing afterwards stops a later remeasure from
        // replaying the same events again.
        Object[] items = drawCommands.items;
        int count = drawCommands.count;
        for (int i = 0; i < count; i++) {
            handleInteraction((InteractionEvent) items[i]);
        }
        drawCommands.clear();
    }

    @Override
    public final void onAttach() {
        Coroutines.launch(getCoroutineScope(), null, null, new RippleNodeLambda(this, null, 0), 3);
    }

    @Override
    public final void onPlaced(PlacedCoordinates coordinates) {
    }
}
