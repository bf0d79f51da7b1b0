/*
 * One Runnable with two jobs, chosen by mode, which each constructor fixes. Mode 0 is the
 * text-recognition timeout, and mode 1 forwards a capture-callback call. The fields are typed
 * Object and cast back per mode, so their meaning depends on the constructor used: in mode 1,
 * completedFlag holds the CaptureRequest and recycler holds the Surface.
 */
package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class ScanTimeoutRunnable implements Runnable {
  public final int mode;
  public final Object task;
  public final Object owner;
  public final Object completedFlag;
  public final Object recycler;
  public final long timeoutId;

  public ScanTimeoutRunnable(c0.h_2 callbackHolder, CameraCaptureSession session, CaptureRequest request,
          Surface surface, long frameNumber) {
    this.mode = 1;
    this.task = callbackHolder;
    this.owner = session;
    this.completedFlag = request;
    this.recycler = surface;
    this.timeoutId = frameNumber;
  }

  @Override
  public final void run() {
    // Any mode other than 0 takes the capture-forwarding path.
    switch (this.mode) {
      case 0: {
        Task recognitionTask = (Task) this.task;
        CameraManager2 scanner = (CameraManager2) this.owner;
        AtomicBoolean completed = (AtomicBoolean) this.completedFlag;
        BitmapRecycleAction recycleAction = (BitmapRecycleAction) this.recycler;
        if (!recognitionTask.n()) {
          CaptureState state = (CaptureState) ((AtomicReference) scanner.stateHolder.currentState).get();
          // The timeout acts only while the session is not STOPPED, still has the generation in
          // timeoutId, and nobody has set completed yet. Winning compareAndSet here makes the
          // result listener skip its result if it arrives later.
          if (state.terminalState != SessionState.STOPPED && state.generation == this.timeoutId
                  && completed.compareAndSet(false, true)) {
            nd0.a_2 tree = nd0.b_2.a;
            tree.g("CameraManager");
            tree.h("Text recognition timed out");
            // The recycle action carries its own flag, so if the result listener also calls it,
            // the bitmap is still recycled only once.
            recycleAction.invoke();
          }
        }
        return;
      }
      default: {
        c0.h_2 callbackHolder = (c0.h_2) this.task;
        CameraCaptureSession session = (CameraCaptureSession) this.owner;
        CaptureRequest request = (CaptureRequest) this.completedFlag;
        Surface surface = (Surface) this.recycler;
        // Hands the stored session, request, surface and frame number to the CaptureCallback kept
        // in callbackHolder.b.
        ai.a_2.m((CameraCaptureSession.CaptureCallback) callbackHolder.b, session, request, surface, this.timeoutId);
        return;
      }
    }
  }

  public ScanTimeoutRunnable(Task task, CameraManager2 owner, long timeoutId, AtomicBoolean completedFlag,
          BitmapRecycleAction recycler) {
    this.mode = 0;
    this.task = task;
    this.owner = owner;
    this.timeoutId = timeoutId;
    this.completedFlag = completedFlag;
    this.recycler = recycler;
  }
}
