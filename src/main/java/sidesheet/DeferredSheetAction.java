/*
 * A small action object whose meaning depends on the runtime type of target, with value supplying
 * its number. apply treats target as a camera control and value as the convergence argument.
 * attachCompleter treats it as an exposure controller and value as the compensation index. perform
 * treats it as a SideSheetBehavior and value as the state to set. Calling a method whose cast does
 * not match target throws ClassCastException.
 */
package sidesheet;

import android.hardware.camera2.TotalCaptureResult;
import android.view.View;

import androidx.camera.core.impl.utils.futures.AsyncFunction;

import com.google.android.material.sidesheet.SideSheetBehavior;

import callbacks.AccountRowLambda;
import callbacks.CacheEntry;

import camera.ExposureController;
import camera.ResponseCompanion;
import camera.StringConcat;

import capture.ContestModelCompanion;

import futures.PendingResult;

import resolvers.FlowStepResult;

import runnables.CardStatus;

public final class DeferredSheetAction
    implements FlowStepResult, AsyncFunction, CacheEntry {
  public final Object target;
  public final int value;

  public DeferredSheetAction(int value, Object target) {
    this.target = target;
    this.value = value;
  }

  @Override
  public final PendingResult apply(Object captureResult) {
    ResponseCompanion control = (ResponseCompanion) this.target;
    TotalCaptureResult totalCaptureResult = (TotalCaptureResult) captureResult;
    // Marks the control completed once the result converges, but the result goes to the pipeline
    // either way.
    if (ContestModelCompanion.isConverged(totalCaptureResult, this.value)) {
      control.status = ResponseCompanion.COMPLETED;
    }
    return control.pipeline.process(totalCaptureResult);
  }

  @Override
  public final Object attachCompleter(AccountRowLambda completer) {
    ExposureController controller = (ExposureController) this.target;
    // The work runs on the controller's executor; the returned string only labels the request with
    // its index.
    controller.executor.execute(new CardStatus(controller, completer, this.value, 3));
    return StringConcat.build(new StringBuilder("setExposureCompensationIndex["), this.value, "]");
  }

  @Override
  public final boolean perform(View view) {
    SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
    // Returning true reports the view action as handled.
    sideSheetBehavior.setState(this.value);
    return true;
  }
}
