/*
 * Fills a shape in the stored color. The shape rises from the bottom-left corner to a rounded peak
 * at the top center, then falls back to the bottom-right corner.
 */
package app.contests.ui;

import android.graphics.Path;

import glance.GlanceUtils;

import app.graphics.paint.PathFactory;
import app.graphics.paint.PathWrapper;
import app.graphics.draw.DrawScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RoundedTopDrawer implements Function1 {
   public final long color;
   public final int radius;

   public RoundedTopDrawer(int radius, long color) {
      this.radius = radius;
      this.color = color;
   }

   @Override
   public Object invoke(Object drawScope) {
      DrawScope scope = (DrawScope)drawScope;
      PathWrapper wrapper = PathFactory.create();
      Path path = wrapper.path;
      // Size is packed: width in the high 32 bits, height in the low 32 bits
      path.moveTo(0.0F, Float.intBitsToFloat((int)(scope.getSize() & 4294967295L)));
      // The straight edge ends at the radius left of center, at height radius. The quadratic curve
      // then uses the top center as its control point and ends at the radius right of center. For
      // example, width 100 and radius 10 give (40,10), then a curve to (60,10).
      wrapper.lineTo(Float.intBitsToFloat((int)(scope.getSize() >> 32)) / 2.0F - (float)this.radius, (float)this.radius);
      path.quadTo(
         Float.intBitsToFloat((int)(scope.getSize() >> 32)) / 2.0F,
         0.0F,
         Float.intBitsToFloat((int)(scope.getSize() >> 32)) / 2.0F + (float)this.radius,
         (float)this.radius
      );
      wrapper.lineTo(Float.intBitsToFloat((int)(scope.getSize() >> 32)), Float.intBitsToFloat((int)(scope.getSize() & 4294967295L)));
      path.close();
      GlanceUtils.drawFillWithDefaults(scope, wrapper, this.color, null, 60);
      return Unit.INSTANCE;
   }
}
