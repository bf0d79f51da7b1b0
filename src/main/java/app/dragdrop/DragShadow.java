/*
 * Draws a drag shadow by running a drawing block supplied by the caller against the platform
 * Canvas, and reports the shadow's size and touch point to Android. onDrawShadow wraps the Canvas
 * and swaps density, layout direction, canvas and size into the draw parameters of a new
 * CardStatus. It runs the block between save and restore and then puts the previous four values
 * back. onProvideShadowMetrics unpacks the size from its packed long and places the touch point at
 * the centre.
 */
package app.dragdrop;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

import app.compose.util.ComposeUtils;

import app.density.Density;

import app.density.FromAccountLambda;

import app.density.ListItemState;

import app.graphics.draw.AboutModelCompanion;

import app.graphics.draw.CardStatus;

import app.graphics.paint.CanvasHolder;

import app.graphics.paint.CanvasWrapper;

import app.graphics.paint.DrawScope;

import kotlin.jvm.functions.Function1;

public final class DragShadow extends View.DragShadowBuilder {
    public final Function1 drawBlock;
    public final FromAccountLambda drawScope;
    /**
     * Holds two float bit patterns: the width in the high 32 bits and the height in the low 32.
     */
    public final long shadowSize;

    public DragShadow(FromAccountLambda fromAccountLambda, long j3, Function1 function1) {
        this.drawScope = fromAccountLambda;
        this.shadowSize = j3;
        this.drawBlock = function1;
    }

    @Override
    public final void onDrawShadow(Canvas canvas) {
        CardStatus cardStatus = new CardStatus();
        ListItemState listItemState = ListItemState.Ltr;
        Canvas canvas2 = CanvasHolder.canvas;
        CanvasWrapper foregroundDrawScope = new CanvasWrapper();
        foregroundDrawScope.nativeCanvas = canvas;
        AboutModelCompanion drawParams = cardStatus.drawParams;
        // The current values are kept here so they can be put back after drawing.
        Density density = drawParams.density;
        ListItemState listItemState2 = drawParams.layoutDirection;
        DrawScope drawScope = drawParams.canvas;
        long j3 = drawParams.size;
        drawParams.density = this.drawScope;
        // Layout direction is forced to left-to-right for the shadow.
        drawParams.layoutDirection = listItemState;
        drawParams.canvas = foregroundDrawScope;
        drawParams.size = this.shadowSize;
        // save and restore stop any transform or clip the block applies from staying on the canvas
        // afterwards.
        foregroundDrawScope.save();
        this.drawBlock.invoke(cardStatus);
        foregroundDrawScope.restore();
        // Puts back all four saved parameters in the same order they were replaced.
        drawParams.density = density;
        drawParams.layoutDirection = listItemState2;
        drawParams.canvas = drawScope;
        drawParams.size = j3;
    }

    @Override
    public final void onProvideShadowMetrics(Point point, Point point2) {
        long j3 = this.shadowSize;
        // Each half is divided by density and then turned back into pixels by roundToPx with the
        // same density object; for width bits of 200.0 at density 2.0 this gives 100.0 before
        // roundToPx.
        float fIntBitsToFloat = Float.intBitsToFloat((int) (j3 >> 32)) / this.drawScope.getDensity();
        float fIntBitsToFloat2 = Float.intBitsToFloat((int) (j3 & 4294967295L)) / this.drawScope.getDensity();
        FromAccountLambda fromAccountLambda = this.drawScope;
        int iRoundToPx = ComposeUtils.roundToPx(fromAccountLambda, fIntBitsToFloat);
        int iRoundToPx2 = ComposeUtils.roundToPx(fromAccountLambda, fIntBitsToFloat2);
        point.set(iRoundToPx, iRoundToPx2);
        // The touch point is the centre, using integer halves, so a 201 by 100 shadow gets (100,
        // 50).
        point2.set(iRoundToPx / 2, iRoundToPx2 / 2);
    }
}
