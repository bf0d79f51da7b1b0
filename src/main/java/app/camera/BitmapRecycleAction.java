/*
 * Runs its work at most once per shared flag. The first invoke that flips recycled from false to
 * true recycles the bitmap and then asks the state manager to release the frame with this
 * timestamp; later calls only return Unit.
 */
package app.camera;

import android.graphics.Bitmap;

import app.sync2.AppStateManager;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BitmapRecycleAction implements Function0 {
   public final AtomicBoolean recycled;
   public final CameraManager2 scanner;
   public final Bitmap bitmap;
   public final long timestamp;

   public BitmapRecycleAction(AtomicBoolean recycled, CameraManager2 scanner, Bitmap bitmap, long timestamp) {
      this.recycled = recycled;
      this.scanner = scanner;
      this.bitmap = bitmap;
      this.timestamp = timestamp;
   }

   @Override
   public final Object invoke() {
      Bitmap bitmap = this.bitmap;
      long frameTimestamp = this.timestamp;
      // Only the caller that wins this flip does the work, so a second invoke on the same flag
      // never recycles the bitmap twice.
      if (this.recycled.compareAndSet(false, true)) {
         AppStateManager stateManager = this.scanner.stateHolder;

         try {
            bitmap.recycle();
         } finally {
            stateManager.releaseFrame(frameTimestamp);
         }
      }
      return Unit.INSTANCE;
   }
}
