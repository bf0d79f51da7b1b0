/*
 * Applies one uniform scale to both axes of a graphics layer and sets its alpha.
 */
package app.ui.compose2;

import app.graphics.paint.GraphicsLayerScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SizeAndAlphaApplier implements Function1 {
    public final float scale;
    public final float alpha;

    public SizeAndAlphaApplier(float scale, float alpha) {
        this.scale = scale;
        this.alpha = alpha;
    }

    @Override
    public final Object invoke(Object scope) {
        GraphicsLayerScope onDrawWithContent = (GraphicsLayerScope) scope;
        float f = this.scale;
        // A single value drives both axes, so the layer keeps its aspect ratio; for example, a
        // scale of 0.5 halves width and height alike.
        onDrawWithContent.setScaleX(f);
        onDrawWithContent.setScaleY(f);
        onDrawWithContent.setAlpha(this.alpha);
        return Unit.INSTANCE;
    }
}
