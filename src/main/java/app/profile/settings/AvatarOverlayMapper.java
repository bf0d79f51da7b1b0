/*
 * Draw callback that places a bitmap near the canvas's right edge, builds a gradient band from the
 * allowed pairs, and hands both to the payload's onDraw as one DrawingAction. Pixel values come
 * from scaling constants and authorName by payload.density().
 */
package app.profile.settings;

import android.graphics.Bitmap;

import app.graphics.paint.BitmapImage;
import app.graphics.paint.LinearGradientBrush;
import drawscope.EventPayload;
import core.SdkBootstrap;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class AvatarOverlayMapper implements Function1 {
    public final List allowed;
    public final float authorName;
    public final BitmapImage avatars;

    public AvatarOverlayMapper(float maxWidth, BitmapImage zoom, List items) {
        super();
        this.authorName = maxWidth;
        this.avatars = zoom;
        this.allowed = items;
    }

    @Override
    public final Object invoke(Object p1) {
        EventPayload payload = (EventPayload) p1;
        float sizeF = payload.density() * this.authorName;
        // The canvas size packs the width in its high 32 bits, so this recovers the width as a
        // float.
        float width = Float.intBitsToFloat((int) (payload.drawContext.size() >> 32));
        float left = payload.density() * (float) 12.5 + width;
        BitmapImage avatars = this.avatars;
        Bitmap srcImageBitmap = avatars.bitmap;
        float overlayX = left - srcImageBitmap.getWidth();
        // Example: density 2, authorName 100, width 300 and a 50x40 bitmap give sizeF 200 and left
        // 325. That yields overlayX 275 and overlayY 200 - 64 - 40 = 96.
        float overlayY = sizeF - payload.density() * 32 - srcImageBitmap.getHeight();
        // x in the high 32 bits, y in the low 32 bits
        long overlayOffset = (long) Float.floatToRawIntBits(overlayX) << 32 | Float.floatToRawIntBits(overlayY) & 0xffffffffL;
        Pair[] array = (Pair[]) ((Collection) this.allowed).toArray(new Pair[0]);
        LinearGradientBrush linearGradientBrush = SdkBootstrap.createGradient(Arrays.copyOf(array, array.length), sizeF, 10);
        // The band spans the full canvas width and is sizeF pixels tall, packed the same way as
        // overlayOffset.
        long gradientSize = (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (payload.drawContext.size() >> 32))) << 32
                | Float.floatToRawIntBits(sizeF) & 0xffffffffL;
        DrawingAction drawingAction = new DrawingAction(0, gradientSize, overlayOffset, linearGradientBrush, avatars);
        return payload.onDraw(drawingAction);
    }
}
