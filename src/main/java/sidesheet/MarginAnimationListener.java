/*
 * Animator update listener that recomputes a margin from the animation fraction on every frame.
 * Each frame writes the value into the shared layout params through the behavior's edge helper, so
 * left-edge sheets change leftMargin and others change rightMargin. It then asks the view to lay
 * out again.
 */
package sidesheet;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

import interpolation.AboutModelCompanion;

public final class MarginAnimationListener implements ValueAnimator.AnimatorUpdateListener {
  public final ViewGroup.MarginLayoutParams params;
  public final SideSheetBehavior behavior;
  public final View view;
  public final int targetMargin;

  public MarginAnimationListener(
      SideSheetBehavior sideSheetBehavior,
      ViewGroup.MarginLayoutParams marginLayoutParams,
      int targetMargin,
      View view) {
    this.behavior = sideSheetBehavior;
    this.params = marginLayoutParams;
    this.targetMargin = targetMargin;
    this.view = view;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animation) {
    SideSheetEdgeHelper sideSheetEdgeHelper = this.behavior.b;
    ViewGroup.MarginLayoutParams marginLayoutParams = this.params;
    sideSheetEdgeHelper.setMarginFromEdge(
        marginLayoutParams,
        AboutModelCompanion.lerp(this.targetMargin, animation.getAnimatedFraction(), 0));
    // Editing the params fields in place does not trigger layout, so requestLayout is needed for
    // the new margin to show.
    this.view.requestLayout();
  }
}
