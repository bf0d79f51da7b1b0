/*
 * When a finger lifts off the preview, the touch point becomes a metering point sized to the
 * preview, and the bound camera is asked to focus and meter there. Every touch is reported as
 * consumed, whatever its action.
 */
package app.camera;

import android.view.MotionEvent;
import android.view.View;

import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.SurfaceOrientedMeteringPointFactory;
import androidx.camera.view.PreviewView;

import java.util.concurrent.TimeUnit;

/**
 * Handles touch-to-focus interactions on the camera preview.
 */
public final class FocusTouchListener implements View.OnTouchListener {
   public final CameraManager2 controller;
   public final PreviewView previewView;

   public FocusTouchListener(CameraManager2 controller, PreviewView previewView) {
      this.controller = controller;
      this.previewView = previewView;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      // Action 1 is MotionEvent.ACTION_UP, so focus fires once when the finger lifts, not on down
      // or move.
      if (event.getAction() == 1) {
         i0.b_2 camera = this.controller.backCameraSelector;
         // With no camera bound yet, the touch is swallowed and nothing happens.
         if (camera != null) {
            PreviewView preview = this.previewView;
            MeteringPoint meteringPoint =
                    new SurfaceOrientedMeteringPointFactory(preview.getWidth(), preview.getHeight())
                            .createPoint(event.getX(), event.getY());
            // CameraX cancels the focus lock after three seconds, so the camera then goes back to
            // its own focusing.
            FocusMeteringAction action = new FocusMeteringAction.Builder(meteringPoint)
                    .setAutoCancelDuration(3L, TimeUnit.SECONDS).build();
            camera.c.getCameraControl().startFocusAndMetering(action);
         }
      }

      return true;
   }
}
