/*
 * Paints a scan overlay into a draw scope. It draws a layer over the whole canvas, then a
 * rectangle over a centred card-shaped frame, then a border around that frame whose color follows
 * the scan state, and last a text label centred below the frame. Sizes and offsets are packed as
 * two floats in one long, with width or x in the high 32 bits and height or y in the low 32 bits
 * (4294967295L masks the low half).
 */
package app.camera;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class OverlayDrawer implements Function1 {
   public final float scale;
   public final ScanState state;
   public final long startTime;
   public final long endTime;
   public final float progress;
   public final long endColor;
   public final float strokeWidth;
   public final y3.m0_2 brush;
   public final String label;
   public final y3.o0_2 textStyle;

   public OverlayDrawer(
      float scale,
      ScanState state,
      long startTime,
      long endTime,
      float progress,
      long endColor,
      float strokeWidth,
      y3.m0_2 brush,
      String label,
      y3.o0_2 textStyle
   ) {
      this.scale = scale;
      this.state = state;
      this.startTime = startTime;
      this.endTime = endTime;
      this.progress = progress;
      this.endColor = endColor;
      this.strokeWidth = strokeWidth;
      this.brush = brush;
      this.label = label;
      this.textStyle = textStyle;
   }

   @Override
   public final Object invoke(Object argument) {
      x2.d_2 scope = (x2.d_2) argument;
      // scope.f() gives the canvas size in that packed form, so the high half is the width and the
      // low half is the height.
      float width = Float.intBitsToFloat((int) (scope.f() >> 32));
      float height = Float.intBitsToFloat((int) (scope.f() & 4294967295L));
      // Card-shaped frame: 90% of the width with a 1.5857 aspect ratio, centred
      float frameWidth = width * 0.9F;
      float frameHeight = frameWidth / 1.5857F;
      // For a 1000 by 2000 canvas, frameWidth is 900 and frameHeight is about 567.6, which puts
      // left at 50 and top at about 716.2.
      float left = (width - frameWidth) / 2.0F;
      float top = (height - frameHeight) / 2.0F;
      // The first layer starts at offset 0L, which is both floats zero, and spans the full packed
      // canvas size.
      r6.a_2.m(scope, v2.r_2.b(v2.r_2.b, 0.5F), 0L,
              (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 4294967295L,
              0.0F, 0, 122);
      long clearColor = v2.r_2.f;
      long topLeft = (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 4294967295L;
      long frameSize = (long) Float.floatToRawIntBits(frameWidth) << 32
              | Float.floatToRawIntBits(frameHeight) & 4294967295L;
      float scale = this.scale;
      // This rectangle covers exactly the frame. The field scale is packed into both halves of one
      // long.
      r6.a_2.o(scope, clearColor, topLeft, frameSize,
              (long) Float.floatToRawIntBits(scale) << 32 | Float.floatToRawIntBits(scale) & 4294967295L,
              null, 0, 112);
      // Here startTime and endTime are passed to the color accessors as packed colors, and endTime
      // is the color at full progress. IDLE and SCANNING blend from startTime toward it, COMPLETED
      // keeps it unchanged, and PREPARING replaces it with endColor.
      long color = this.endTime;
      switch (this.state) {
         case IDLE:
         case SCANNING: {
            // Progress is clamped to 0..1 and each of the four channels becomes start + (end -
            // start) * fraction. For example, a start red of 0.2, an end red of 1.0 and a progress
            // of 0.5 give 0.6, while a progress of 1.7 clamps to 1 and yields the end color.
            float fraction = RangesKt.coerceIn(this.progress, 0.0F, 1.0F);
            long start = this.startTime;
            float startRed = v2.r_2.h(start);
            float red = (v2.r_2.h(color) - v2.r_2.h(start)) * fraction + startRed;
            float startGreen = v2.r_2.g(start);
            float green = (v2.r_2.g(color) - v2.r_2.g(start)) * fraction + startGreen;
            float startBlue = v2.r_2.e(start);
            float blue = (v2.r_2.e(color) - v2.r_2.e(start)) * fraction + startBlue;
            float startAlpha = v2.r_2.d(start);
            color = v2.k0_2.b(red, green, blue, (v2.r_2.d(color) - v2.r_2.d(start)) * fraction + startAlpha,
                    w2.e_2.e);
            break;
         }
         case COMPLETED:
            break;
         case PREPARING:
            color = this.endColor;
            break;
         default:
            // This is reached only by a constant not listed above; all four current ScanState
            // constants are handled.
            throw new NoWhenBranchMatchedException();
      }

      long borderTopLeft = (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 4294967295L;
      long borderSize = (long) Float.floatToRawIntBits(frameWidth) << 32
              | Float.floatToRawIntBits(frameHeight) & 4294967295L;
      long scaleBits = Float.floatToRawIntBits(scale);
      // The border reuses the frame rectangle and the same scale pair. Its halves are equal, so
      // their reversed packing order changes nothing, and the added style is built from
      // strokeWidth.
      r6.a_2.o(scope, color, borderTopLeft, borderSize,
              Float.floatToRawIntBits(scale) & 4294967295L | scaleBits << 32,
              new x2.h_2(this.strokeWidth, 0.0F, 0, 0, 30), 0, 224);
      // The label's top sits below the frame's bottom edge by scope.T(8).
      float textTop = top + frameHeight + scope.T(8);
      String label;
      y3.g_2 measuredText = new y3.g_2(label = this.label);
      y3.o0_2 style = this.textStyle;
      y3.o0_2 measureStyle = y3.o0_2.a(style, 0L, 0L, null, null, 0L, 0L, null, 16744447);
      long measureConstraints = k4.b_2.b((int) width, 0, 13);
      y3.m0_2 measurer = this.brush;
      // The label x is (canvas width - measured text width) / 2, with the width read from the high
      // 32 bits of the measured size. For example, a canvas of 1000 and text of 300 give x 350.
      long textOffset = (long) Float.floatToRawIntBits((width
              - (int) (y3.m0_2.b(measurer, measuredText, measureStyle, 0, measureConstraints, null, null, null,
                      1980).c >> 32)) / 2.0F) << 32
              | Float.floatToRawIntBits(textTop) & 4294967295L;
      y3.o0_2 drawStyle = y3.o0_2.a(style, 0L, 0L, null, null, 0L, 0L, null, 16744447);
      y3.g_2 drawnText = new y3.g_2(label);
      float canvasWidth = Float.intBitsToFloat((int) (scope.f() >> 32));
      int offsetX = (int) (textOffset >> 32);
      // The text is laid out again within the space right of and below the label offset, with each
      // limit rounded up. For example, an x of 350 on a width of 1000 leaves 650.
      int maxWidth = Math.round((float) Math.ceil(canvasWidth - Float.intBitsToFloat(offsetX)));
      float canvasHeight = Float.intBitsToFloat((int) (scope.f() & 4294967295L));
      int offsetY = (int) (textOffset & 4294967295L);
      y3.k0_2 layout = y3.m0_2.b(measurer, drawnText, drawStyle, Integer.MAX_VALUE,
              k4.b_2.a(0, maxWidth, 0, Math.round((float) Math.ceil(canvasHeight - Float.intBitsToFloat(offsetY)))),
              scope.getLayoutDirection(), scope, null, 1568);
      ub.c_2 drawContext = scope.V();
      // previousSize goes back to b8.u_2.y in the finally block, so that call runs even if drawing
      // the text throws.
      long previousSize = drawContext.c();
      drawContext.b().g();

      try {
         t5.g_2 transform = (t5.g_2) drawContext.a;
         // The label offset is applied here, which is why the text below is drawn at offset 0L.
         transform.q(Float.intBitsToFloat(offsetX), Float.intBitsToFloat(offsetY));
         if (layout.d() && layout.a.f != 3) {
            long size = layout.c;
            transform.c(0.0F, 0.0F, (int) (size >> 32), (int) (size & 4294967295L), 1);
         }
         y3.p_2.i(layout.b, scope.V().b(), 0L, null, null, null, 30);
      } finally {
         b8.u_2.y(drawContext, previousSize);
      }
      return Unit.INSTANCE;
   }
}
