/*
 * Drag-helper callback that lets a side sheet move only horizontally and decides where it settles.
 * clampHorizontal and getHorizontalRange bound the drag using the behavior's fields.
 * onPositionChanged keeps a sibling view's margin following the sheet. onReleased picks state 3 or
 * 5 from velocity and position, then hands it to the behavior. Edge-specific offsets come from the
 * behavior's SideSheetEdgeHelper.
 */
package sidesheet;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.Set;

import app.util3.MathTimeouts;

public final class SheetDragCallback extends dragging.BarCompanion {
  public final SideSheetBehavior behavior;

  public SheetDragCallback(SideSheetBehavior sideSheetBehavior) {
    this.behavior = sideSheetBehavior;
  }

  @Override
  public final int clampHorizontal(View child, int left) {
    SideSheetBehavior sideSheetBehavior = this.behavior;
    SideSheetEdgeHelper helper = sideSheetBehavior.b;
    int min;
    // Left edge (0) allows -m to p; right edge allows getMaxOffset() to n. For example, a right
    // edge with n=1080, m=300 and p=0 gives 780 to 1080, so left=500 clamps to 780.
    switch (helper.edge) {
      case 0:
        min = -helper.behavior.m;
        break;
      default:
        min = helper.getMaxOffset();
        break;
    }
    SideSheetEdgeHelper maxHelper = sideSheetBehavior.b;
    int max;
    switch (maxHelper.edge) {
      case 0:
        max = maxHelper.behavior.p;
        break;
      default:
        max = maxHelper.behavior.n;
        break;
    }
    return MathTimeouts.clampInt(left, min, max);
  }

  @Override
  public final int clampVertical(View view, int top) {
    // Returning the current top pins the sheet vertically.
    return view.getTop();
  }

  @Override
  public final int getHorizontalRange(View child) {
    SideSheetBehavior sideSheetBehavior = this.behavior;
    return sideSheetBehavior.m + sideSheetBehavior.p;
  }

  @Override
  public final void onDragStateChanged(int state) {
    // State 1 is forwarded only when the behavior's h flag is set.
    if (state == 1) {
      SideSheetBehavior sideSheetBehavior = this.behavior;
      if (sideSheetBehavior.h) {
        sideSheetBehavior.setStateInternal(1);
      }
    }
  }

  @Override
  public final void onPositionChanged(View view, int left, int top) {
    SideSheetBehavior sideSheetBehavior = this.behavior;
    Reference siblingRef = sideSheetBehavior.r;
    View sibling;
    if (siblingRef != null) {
      sibling = (View) siblingRef.get();
    } else {
      sibling = null;
    }
    // The sibling is optional; its margin tracks the sheet only when the sibling exists and has
    // margin params.
    if (sibling != null) {
      ViewGroup.MarginLayoutParams marginLayoutParams =
          (ViewGroup.MarginLayoutParams) sibling.getLayoutParams();
      if (marginLayoutParams != null) {
        SideSheetEdgeHelper helper = sideSheetBehavior.b;
        int childLeft = view.getLeft();
        int childRight = view.getRight();
        // Right edge: for example, n=1080 and childLeft=780 give rightMargin 300. Left edge:
        // childRight is copied into leftMargin.
        switch (helper.edge) {
          case 0:
            if (childLeft <= helper.behavior.n) {
              marginLayoutParams.leftMargin = childRight;
            }
            break;
          default:
            {
              int parentWidth = helper.behavior.n;
              if (childLeft <= parentWidth) {
                marginLayoutParams.rightMargin = parentWidth - childLeft;
              }
              break;
            }
        }
        // Reassigning the params makes the sibling lay out again with the new margin.
        sibling.setLayoutParams(marginLayoutParams);
      }
    }
    Set set = sideSheetBehavior.w;
    if (!set.isEmpty()) {
      SideSheetEdgeHelper helper = sideSheetBehavior.b;
      switch (helper.edge) {
        case 0:
          {
            helper.getMinOffset();
            helper.getMaxOffset();
            break;
          }
        default:
          {
            int parentWidth = helper.behavior.n;
            helper.getMaxOffset();
            break;
          }
      }
      Iterator it = set.iterator();
      if (it.hasNext()) {
        it.next().getClass();
        throw new ClassCastException();
      }
    }
  }

  @Override
  public final void onReleased(View view, float xVelocity, float yVelocity) {
    SideSheetBehavior sideSheetBehavior = this.behavior;
    boolean z;
    // Positive x velocity for the left edge, or negative for the right edge, settles straight to
    // state 3.
    switch (sideSheetBehavior.b.edge) {
      case 0:
        z = xVelocity > 0.0F;
        break;
      default:
        z = xVelocity < 0.0F;
        break;
    }
    int targetState;
    if (!z) {
      SideSheetEdgeHelper helper = sideSheetBehavior.b;
      boolean releasedAway;
      switch (helper.edge) {
        case 0:
          {
            float childLeft = view.getLeft();
            SideSheetBehavior sheet = helper.behavior;
            // Projects the position by velocity scaled by the behavior's l; any magnitude above
            // 0.5 counts as released away.
            float projected = Math.abs(sheet.l * xVelocity + childLeft);
            sheet.getClass();
            releasedAway = projected > 0.5F;
            break;
          }
        default:
          {
            float childRight = view.getRight();
            SideSheetBehavior sheet = helper.behavior;
            float projected = Math.abs(sheet.l * xVelocity + childRight);
            sheet.getClass();
            releasedAway = projected > 0.5F;
            break;
          }
      }
      // A dominant horizontal fling faster than 500 goes to state 5; otherwise the position
      // against the midpoint decides.
      if (releasedAway) {
        boolean swipedHorizontally;
        switch (sideSheetBehavior.b.edge) {
          case 0:
            swipedHorizontally =
                Math.abs(xVelocity) > Math.abs(yVelocity) && Math.abs(xVelocity) > 500;
            break;
          default:
            swipedHorizontally =
                Math.abs(xVelocity) > Math.abs(yVelocity) && Math.abs(xVelocity) > 500;
            break;
        }
        if (!swipedHorizontally) {
          SideSheetEdgeHelper halfwayHelper = sideSheetBehavior.b;
          boolean pastHalfway;
          switch (halfwayHelper.edge) {
            case 0:
              pastHalfway =
                  view.getRight()
                      < (halfwayHelper.getMaxOffset() - halfwayHelper.getMinOffset()) / 2;
              break;
            default:
              {
                int childLeft = view.getLeft();
                int parentWidth = halfwayHelper.behavior.n;
                pastHalfway = childLeft > (halfwayHelper.getMaxOffset() + parentWidth) / 2;
                break;
              }
          }
          // For example, a right edge with n=1080, m=300 and p=0 has midpoint (780+1080)/2=930, so
          // childLeft 900 gives 3 and 950 gives 5.
          if (!pastHalfway) {
            targetState = 3;
          } else {
            targetState = 5;
          }
        } else {
          targetState = 5;
        }
      } else if (xVelocity == 0.0F || !(Math.abs(xVelocity) > Math.abs(yVelocity))) {
        int left = view.getLeft();
        if (Math.abs(left - sideSheetBehavior.b.getMaxOffset())
            < Math.abs(left - sideSheetBehavior.b.getMinOffset())) {
          targetState = 3;
        } else {
          targetState = 5;
        }
      } else {
        targetState = 5;
      }
    } else {
      targetState = 3;
    }
    sideSheetBehavior.b(view, targetState, true);
  }

  @Override
  public final boolean tryCapture(View view, int pointerId) {
    SideSheetBehavior sideSheetBehavior = this.behavior;
    // No capture while the behavior's i is 1; otherwise only the view held in q can be dragged.
    if (sideSheetBehavior.i == 1) {
      return false;
    }
    Reference viewRef = sideSheetBehavior.q;
    return viewRef != null && viewRef.get() == view;
  }
}
