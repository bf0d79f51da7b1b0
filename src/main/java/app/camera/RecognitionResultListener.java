/*
 * Handles the end of a text-recognition task. It first cancels the pending timeout. Then, only if
 * the shared completed flag is still unset and the state manager shows an ACTIVE session whose
 * generation equals requestId, it turns the task result into an outcome for the event listener.
 * Any exception in that work is caught and logged, and the recycle action runs after the try block
 * whether or not that work failed.
 */
package app.camera;

import android.os.Handler;

import app.cardscan.CardObservation;
import app.globalsearch.DispatchLambda;
import app.sync2.AppStateManager;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.common.MlKitException;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import app.util3.m8_2;

/**
 * Callback to process the recognition result, guarded against race conditions with the timeout.
 */
public final class RecognitionResultListener implements kd.c_2 {
   public final CameraManager2 scanner;
   public final ScanTimeoutRunnable timeoutTask;
   public final BitmapRecycleAction recycler;
   public final AtomicBoolean completed;
   public final long requestId;

   public RecognitionResultListener(CameraManager2 scanner, ScanTimeoutRunnable timeoutTask,
           BitmapRecycleAction recycler, AtomicBoolean completed, long requestId) {
      this.scanner = scanner;
      this.timeoutTask = timeoutTask;
      this.recycler = recycler;
      this.completed = completed;
      this.requestId = requestId;
   }

   @Override
   public final void i(Task task) {
      AtomicBoolean wasCompleted = completed;
      CameraManager2 scannerRef = scanner;
      Handler handlerRef = (Handler) scannerRef.scheduler.getValue();
      AppStateManager stateManagerRef = scannerRef.stateHolder;
      DispatchLambda eventListenerRef = scannerRef.eventListener;
      // Removing the timeout first keeps it from firing after this result has arrived. If it
      // already ran and set completed, the check below skips the result.
      handlerRef.removeCallbacks(timeoutTask);

      Object outcome;
      try {
         r70.n_2.a_2 resultCompanion = r70.n_2.b;
         if (!wasCompleted.get()) {
            CaptureState stateSnapshot = (CaptureState) ((AtomicReference) stateManagerRef.currentState).get();
            // A result from an older generation, or one arriving after the session left ACTIVE, is
            // dropped without telling the listener.
            if (stateSnapshot.terminalState == SessionState.ACTIVE && stateSnapshot.generation == requestId) {
               if (task.o()) {
                  ScanOutcome result = scannerRef.session.analyze(
                          Collections.singletonList(m8_2.a((ch.e_2) task.k())));
                  // Outcomes that are not CompletedState are always forwarded. A CompletedState is
                  // forwarded only if tryTransition(requestId, COMPLETED) returns true.
                  if (!(result instanceof CompletedState)
                          || stateManagerRef.tryTransition(requestId, SessionState.COMPLETED)) {
                     eventListenerRef.invoke(result);
                  }
               } else if (task.m()) {
                  eventListenerRef.invoke(
                          CardLayoutAnalyzer.toResult(scannerRef.session.formatter.format(CardObservation.EMPTY)));
               } else {
                  Exception error = task.j();
                  // Error code 14 marks the recognition module as not yet available
                  if (error != null && (error instanceof MlKitException ? ((MlKitException) error).a == 14
                          : error instanceof ApiException)) {
                     scannerRef.reportError(requestId);
                  } else {
                     eventListenerRef.invoke(
                             CardLayoutAnalyzer.toResult(scannerRef.session.formatter.format(CardObservation.EMPTY)));
                  }
               }
            }
         }

         outcome = Unit.INSTANCE;
      } catch (Throwable failure) {
         r70.n_2.a_2 resultCompanion = r70.n_2.b;
         outcome = new r70.o_2(failure);
      }

      Throwable failure = r70.n_2.a(outcome);
      if (failure != null) {
         nd0.a_2 tree = nd0.b_2.a;
         tree.g("CameraManager");
         tree.d(failure, "Failed to process recognition result");
      }

      // The recycler has its own flag, so this does nothing further if the timeout path already
      // recycled the bitmap.
      recycler.invoke();
   }
}
