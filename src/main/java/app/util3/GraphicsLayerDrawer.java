/*
 * Draws a LayerNode into a draw scope's canvas, and packs or unpacks pairs of 32-bit values held
 * in one long. drawLayer first records the layer's display list if the source has none. On a
 * software canvas it then applies position, alpha, blend mode and matrix itself and clips to the
 * outline. It registers the layer as a dependency of the parent layer taken from the draw context,
 * then either replays the content through a cached CanvasDrawer or lets the source draw itself.
 * Each save, Z switch and clip opened on the way is closed in reverse order. addOffsets and
 * roundOffset use the same layout as packInts: x in the high half, y in the low half.
 */
package app.util3;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.canvas.LayerDrawContext;
import app.collections.ObjectSet;
import app.collections.SetConstants;
import app.density.DrawDirection;
import app.density.ScreenDensity;
import app.draw.CanvasDrawer;
import app.draw.DrawParams;
import app.draw.DrawScopeHandle;
import app.graphics.AndroidCanvasHandle;
import app.graphics.CanvasHandle;
import app.graphics.CanvasHolder;
import app.graphics.paint.ColorUtils;
import app.graphics.GenericOutline;
import app.graphics.PathFactory;
import app.graphics.PathHandle;
import app.graphics.RectangleOutline;
import app.graphics.RoundedOutline;
import app.graphics.TrackingChecks;
import app.paint.PaintWrapper;
import glance.GlanceUtils;
import app.tracking.DependencyTracker;
import app.util2.LayerNode;
import app.util2.LayerSource;

public abstract class GraphicsLayerDrawer {

    /**
     * val1 goes to the upper 32 bits and val2 to the lower 32. Masking val2 keeps a negative value
     * from sign-extending over val1. For example, packInts(1, -1) gives 0x00000001FFFFFFFF.
     */
    public static final long packInts(int val1, int val2) {
        return (long)(val1) << 32 | (long)val2 & 0xFFFFFFFFL;
    }

    /**
     * A released layer draws nothing. The parent is read from the draw context before any state
     * changes, so the dependency below is registered against the layer whose draw is in progress.
     */
    public static final void drawLayer(DrawScopeHandle drawScope, LayerNode graphicsLayer) {
        CanvasHandle canvas = drawScope.getDrawContext().getCanvas();
        LayerNode parentLayer = (LayerNode) drawScope.getDrawContext().layer;
        LayerSource layerSource = graphicsLayer.source;
        if (!graphicsLayer.released) {
            graphicsLayer.prepare();
            // Recording happens only when the source has no display list yet. Any throwable from
            // recording is caught, and drawing continues with whatever the source holds.
            if (!layerSource.hasDisplayList()) {
                try {
                    graphicsLayer.source.record(graphicsLayer.density, graphicsLayer.layoutDirection, graphicsLayer, graphicsLayer.drawBlock);
                }
                catch (Throwable throwable) {
                }
            }
            int saveCount;
            // The flag is 1 only for a positive elevation. It turns Z on here and decides whether
            // Z is turned off again at the end.
            if (layerSource.getElevation() > 0.0f) {
                saveCount = 1;
            } else {
                saveCount = 0;
            }
            if (saveCount != 0) {
                canvas.enableZ();
            }
            Canvas emptyCanvas = CanvasHolder.emptyCanvas;
            AndroidCanvasHandle androidCanvas = (AndroidCanvasHandle) canvas;
            Canvas canvas2 = androidCanvas.nativeCanvas;
            boolean isHwAccelerated = canvas2.isHardwareAccelerated();
            // On a canvas without hardware acceleration, the source's position, alpha, blend mode
            // and matrix are applied by hand here.
            if (!isHwAccelerated) {
                long topLeft = graphicsLayer.topLeft;
                // topLeft and size are unpacked as in packInts. For example, topLeft (10, 20) and
                // size (100, 50) give left 10, top 20, right 110 and bottom 70.
                float top = (int)(topLeft & 0xFFFFFFFFL);
                float left = (int)(topLeft >> 32);
                long layerSize = graphicsLayer.size;
                float right = (int)(layerSize >> 32) + left;
                float bottom = top + (int)(layerSize & 0xFFFFFFFFL);
                float alpha = layerSource.getAlpha();
                int blendMode = layerSource.getBlendMode();
                // A plain save is enough only when alpha is at least 1, the blend mode is 3 and
                // the compositing strategy is not 1. Otherwise an offscreen layer is opened, so
                // the paint's alpha and blend mode act on the whole content at once.
                if (!(alpha < 1.0f) && blendMode == 3 && layerSource.getCompositingStrategy() != 1) {
                    canvas2.save();
                } else {
                    // The paint is created once and cached on the layer, then reset on every draw.
                    // Clearing the color filter keeps a filter from an earlier use out of this
                    // draw.
                    PaintWrapper paintWrapper = graphicsLayer.paint;
                    if (paintWrapper == null) {
                        paintWrapper = ColorUtils.newPaint();
                        graphicsLayer.paint = paintWrapper;
                    }
                    paintWrapper.setAlpha(alpha);
                    paintWrapper.setBlendMode(blendMode);
                    paintWrapper.setColorFilter(null);
                    canvas2.saveLayer(left, top, right, bottom, (Paint) paintWrapper.nativePaint);
                }
                // The translate comes after saveLayer because the saveLayer bounds are given in
                // parent coordinates. The matrix then acts in the layer's own coordinates.
                canvas2.translate(left, top);
                canvas2.concat(layerSource.getMatrix());
            }

            int clipToParent;
            // Outline clipping is done here only on the software path, and only when the layer's
            // clip flag is set.
            if (!isHwAccelerated && graphicsLayer.clip) {
                clipToParent = 1;
            } else {
                clipToParent = 0;
            }
            if (clipToParent != 0) {
                canvas.save();
                ColorUtils outline = graphicsLayer.outline();
                if (outline instanceof RectangleOutline) {
                    canvas.clipRect(((RectangleOutline) outline).rect);
                } else if (outline instanceof RoundedOutline) {
                    // The path for a rounded outline is cached on the layer and rewound on later
                    // draws, so it is not reallocated each time.
                    PathHandle outlinePath = graphicsLayer.outlinePath;
                    if (outlinePath != null) {
                        outlinePath.path.rewind();
                    } else {
                        outlinePath = PathFactory.create();
                        graphicsLayer.outlinePath = outlinePath;
                    }
                    GlanceUtils.addOutline(outlinePath, ((RoundedOutline) outline).roundRect);
                    canvas.clipPath(outlinePath);
                } else if (outline instanceof GenericOutline) {
                    canvas.clipPath(((GenericOutline) outline).path);
                }
            }

            // Registers this layer as a dependency of the layer currently being drawn.
            if (parentLayer != null) {
                DependencyTracker tracker = parentLayer.tracker;
                // Adding outside a tracking pass is reported through TrackingChecks, but the layer
                // is still added afterwards.
                if (!tracker.tracking) {
                    TrackingChecks.reportError("Only add dependencies during a tracking");
                }
                // Dependencies live in a single slot until a second one arrives. Then both move
                // into an ObjectSet and the slot is cleared, and any later layer goes straight
                // into the set.
                ObjectSet dependencies = (ObjectSet) tracker.dependencies;
                if (dependencies != null) {
                    dependencies.add(graphicsLayer);
                } else if ((LayerNode) tracker.dependency != null) {
                    int emptyCapacity = SetConstants.emptyCapacity;
                    ObjectSet newDependencies = new ObjectSet();
                    newDependencies.add((LayerNode) tracker.dependency);
                    newDependencies.add(graphicsLayer);
                    tracker.dependencies = newDependencies;
                    tracker.dependency = null;
                } else {
                    tracker.dependency = graphicsLayer;
                }
                // The old dependencies are what the parent depended on during its previous
                // tracking. Removing this layer from them marks it as still used, and only a layer
                // not found there has its parentCount raised. For example, a layer drawn in the
                // same parent two passes in a row is found on the second pass, so its count stays
                // the same.
                ObjectSet oldDependencies = (ObjectSet) tracker.oldDependencies;
                boolean parentIsNotUs;
                if (oldDependencies != null) {
                    parentIsNotUs = !oldDependencies.remove(graphicsLayer);
                } else if ((LayerNode) tracker.oldDependency != graphicsLayer) {
                    parentIsNotUs = true;
                } else {
                    tracker.oldDependency = null;
                    parentIsNotUs = false;
                }
                if (parentIsNotUs) {
                    graphicsLayer.parentCount++;
                }
            }

            // On the software path, the content is replayed through a CanvasDrawer cached on the
            // layer. Its context's density, direction, canvas, size and layer are swapped for this
            // layer's values. The finally block restores them and the canvas, so a throw from
            // drawContent still leaves the shared context as it was.
            if (!androidCanvas.nativeCanvas.isHardwareAccelerated()) {
                CanvasDrawer drawer = graphicsLayer.drawer;
                if (drawer == null) {
                    drawer = new CanvasDrawer();
                    graphicsLayer.drawer = drawer;
                }
                LayerDrawContext drawContext = drawer.drawContext;
                ScreenDensity density = graphicsLayer.density;
                DrawDirection layoutDirection = graphicsLayer.layoutDirection;
                // The layer size is rounded before it becomes the drawer's size, so content sees
                // whole-pixel dimensions.
                long roundedSize = SizeConversions.roundToIntSize(graphicsLayer.size);
                DrawParams drawParams = ((CanvasDrawer) drawContext.owner).drawParams;
                ScreenDensity previousDensity = drawParams.density;
                DrawDirection previousDirection = drawParams.layoutDirection;
                CanvasHandle previousCanvas = drawContext.getCanvas();
                long previousSize = drawContext.getSize();
                LayerNode previousLayer = (LayerNode) drawContext.layer;
                drawContext.setDensity(density);
                drawContext.setLayoutDirection(layoutDirection);
                drawContext.setCanvas(canvas);
                drawContext.setSize(roundedSize);
                drawContext.layer = graphicsLayer;
                canvas.save();
                try {
                    graphicsLayer.drawContent(drawer);
                }
                finally {
                    canvas.restore();
                    drawContext.setDensity(previousDensity);
                    drawContext.setLayoutDirection(previousDirection);
                    drawContext.setCanvas(previousCanvas);
                    drawContext.setSize(previousSize);
                    drawContext.layer = previousLayer;
                }
            } else {
                // With hardware acceleration, the source draws itself onto the canvas, and the
                // software setup above is skipped.
                layerSource.draw(canvas);
            }
            // Restores run in the reverse order of the saves: the outline clip first, then Z, then
            // the outer save or saveLayer.
            if (clipToParent != 0) {
                canvas.restore();
            }
            if (saveCount != 0) {
                canvas.disableZ();
            }
            if (!isHwAccelerated) {
                canvas2.restore();
            }
        }
    }

    /**
     * Adds an integer offset to a float offset, both packed into a {@code long}.
     */
    public static final long addOffsets(long l, long l2) {
        // The first argument's halves are float bits and the second's are ints. For example, x 1.5
        // plus int 2 gives 3.5, which is packed back as raw float bits.
        float x = Float.intBitsToFloat((int)(l >> 32)) + (float)(int)(l2 >> 32);
        float y = Float.intBitsToFloat((int)(l & 0xFFFFFFFF)) + (float)(int)(l2 & 0xFFFFFFFFL);
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xFFFFFFFFL;
    }

    /**
     * Rounds both halves of a packed float pair to the nearest int.
     */
    public static final long roundOffset(long l) {
        // Math.round rounds halves upward, so 2.5 becomes 3 and -2.5 becomes -2. The two ints are
        // then packed as in packInts.
        int roundedX = Math.round(Float.intBitsToFloat((int)(l >> 32)));
        int roundedY = Math.round(Float.intBitsToFloat((int)(l & 0xFFFFFFFF)));
        return ((long)(roundedX) << 32) | ((long)(roundedY) & 0xFFFFFFFFL);
    }
}
