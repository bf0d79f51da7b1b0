/*
 * Touch listener that scrolls a ScrollableListView while a touch sits near the edges of the
 * touched view. onTouch turns each down or move position into a signed speed per axis, through
 * computeScrollDelta and edgeValue, and stores the pair in animState. If no scroll is running and
 * the list can move that way, it starts a ScrollRunnable, either at once or after the tap timeout.
 * Up and cancel call updateScroll. Nothing happens unless enabled is true, and the boolean fields
 * carry the gesture state between calls.
 */
package app.widget.compat;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;

import java.util.WeakHashMap;

import views.ViewStateRegistry;

import widget.ScrollRunnable;
import widget.ScrollableListView;

public final class EdgeAutoScrollListener implements View.OnTouchListener {
    public static final int TAP_TIMEOUT = ViewConfiguration.getTapTimeout();
    /**
     * Per-axis lower speed bound: 315 dp rounded to pixels, then divided by 1000.
     */
    public final float[] minVelocityArr = {0.0f, 0.0f};
    /**
     * Caps the edge zone width per axis; at Float.MAX_VALUE, as set here, the zone is not capped.
     */
    public final float[] maxVelocityArr = {Float.MAX_VALUE, Float.MAX_VALUE};
    /**
     * Per-axis upper speed bound: 1575 dp rounded to pixels, then divided by 1000.
     */
    public final float[] maxVelocityArr2 = {Float.MAX_VALUE, Float.MAX_VALUE};
    /**
     * Fraction of the touched view's size that counts as the edge zone, per axis.
     */
    public final float[] edgeRatio = {0.0f, 0.0f};
    /**
     * Per-axis factor applied to the list size to get the raw speed.
     */
    public final float[] accelArr = {0.0f, 0.0f};
    public final EdgeAnimationState animState = new EdgeAnimationState();
    public final ScrollableListView listView;
    /**
     * Cleared on down and set once a scroll starts, so only the first start in a gesture waits for
     * delayMs.
     */
    public boolean scrolling;
    public boolean pressed;
    /**
     * True while a scroll is running. It blocks a second start, and in mode 1 it makes a touch
     * outside the view count as full strength.
     */
    public boolean animating;
    /**
     * Set when a scroll starts; while it is set, updateScroll only clears animating.
     */
    public boolean needsAnimation;
    public boolean enabled;
    public ScrollRunnable scrollRunnable;
    public final AccelerateInterpolator interpolator = new AccelerateInterpolator();
    /**
     * The delay before the first start equals the system tap timeout.
     */
    public final int delayMs = TAP_TIMEOUT;
    /**
     * Fixed at 1, so edgeValue always takes its mode-1 path.
     */
    public final int edgeMode = 1;
    public final ScrollableListView listViewRef;

    public EdgeAutoScrollListener(ScrollableListView listView) {
        this.listViewRef = listView;
        this.listView = listView;
        // Uses the density of the system resources, not the list's context, to scale the speed
        // bounds.
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Example: density 2 gives (int) 630.5 = 630, so 0.63 here, and (int) 3150.5 = 3150, so
        // 3.15 for the upper bound.
        this.minVelocityArr[0] = ((int) ((315.0f * density) + 0.5f)) / 1000.0f;
        this.minVelocityArr[1] = ((int) ((315.0f * density) + 0.5f)) / 1000.0f;
        this.maxVelocityArr2[0] = ((int) ((1575.0f * density) + 0.5f)) / 1000.0f;
        this.maxVelocityArr2[1] = ((int) ((1575.0f * density) + 0.5f)) / 1000.0f;
        this.edgeRatio[0] = 0.2f;
        this.edgeRatio[1] = 0.2f;
        this.accelArr[0] = 0.001f;
        this.accelArr[1] = 0.001f;
        this.animState.startTime = Long.MIN_VALUE;
        // An endTime below zero keeps valueAt in its ramp branch until updateScroll records a
        // release.
        this.animState.endTime = -1L;
        this.animState.holdStart = 0L;
        this.maxVelocityArr[0] = Float.MAX_VALUE;
        this.maxVelocityArr[1] = Float.MAX_VALUE;
        this.animState.fadeInMs = 500;
        this.animState.fadeOutMs = 500;
    }

    /**
     * Bounds value to the range low to high. A NaN value passes through unchanged, because both
     * comparisons are false.
     */
    public static float clamp(float value, float low, float high) {
        return value > high ? high : value < low ? low : value;
    }

    /**
     * Returns the 0 to 1 pull toward one edge, where position is the distance from that edge and
     * edge is the zone width. Example: edge 100 and position 25 give 1 - 0.25 = 0.75. A position
     * of 100 or more gives 0, and an edge of 0 always gives 0.
     */
    public final float edgeValue(float position, float edge) {
        if (edge != 0.0f) {
            switch (this.edgeMode) {
                case 0:
                case 1:
                    if (position < edge) {
                        if (position >= 0.0f) {
                            return 1.0f - (position / edge);
                        }
                        // A negative position means the touch lies outside the view on this side.
                        // That counts only while a scroll is running.
                        if (!this.animating) {
                            return 0.0f;
                        }
                        if (this.edgeMode == 1) {
                            return 1.0f;
                        }
                    }
                    return 0.0f;
                case 2:
                    if (position < 0.0f) {
                        // Grows linearly with the distance outside the view, in units of the zone
                        // width.
                        return position / (-edge);
                    }
                    return 0.0f;
            }
        }
        return 0.0f;
    }

    // Signed scroll speed along one axis: trailing-edge pull minus leading-edge pull, eased and bounded.
    public final float computeScrollDelta(int axis, float pos, float edgeSize, float size) {
        // The zone is 20% of the touched view's size. Example: a size of 500 gives an edge of 100.
        float edge = clamp(this.edgeRatio[axis] * edgeSize, 0.0f, this.maxVelocityArr[axis]);
        // A positive result means a pull toward the far edge, right or bottom. Example: pos 475 of
        // 500 gives edgeValue(25, 100) = 0.75 minus edgeValue(475, 100) = 0, so 0.75.
        float f = edgeValue(edgeSize - pos, edge) - edgeValue(pos, edge);
        // Eases the magnitude and keeps the sign. The default AccelerateInterpolator squares its
        // input, so 0.75 becomes 0.5625.
        float f2 = f < 0.0f ? -this.interpolator.getInterpolation(-f) : f > 0.0f ? this.interpolator.getInterpolation(f) : 0.0f;
        float clamped = clamp(f2, -1.0f, 1.0f);
        if (clamped == 0.0f) {
            return 0.0f;
        }
        // Example: a list 1000 px tall gives a raw speed of 1, and 0.5625 times 1 bounded to 0.63
        // to 3.15 at density 2 gives 0.63.
        float velocity = this.accelArr[axis] * size;
        float clampMin = this.minVelocityArr[axis];
        float clampMax = this.maxVelocityArr2[axis];
        if (clamped > 0.0f) {
            return clamp(clamped * velocity, clampMin, clampMax);
        }
        // Negative pulls are bounded by their magnitude and the sign is then restored, so weak
        // pulls still move at least at the minimum speed.
        return -clamp((-clamped) * velocity, clampMin, clampMax);
    }

    /**
     * Called on up or cancel. When a scroll was started it only clears animating. Otherwise it
     * records the release: fadeDuration becomes the time since startTime clamped to 0 to
     * fadeOutMs, and fadeAmount becomes the current valueAt.
     */
    public final void updateScroll() {
        if (this.needsAnimation) {
            this.animating = false;
            return;
        }
        long time = AnimationUtils.currentAnimationTimeMillis();
        int elapsed = (int) (time - this.animState.startTime);
        int duration = this.animState.fadeOutMs;
        if (elapsed > duration) {
            elapsed = duration;
        } else if (elapsed < 0) {
            elapsed = 0;
        }
        this.animState.fadeDuration = elapsed;
        // fadeAmount must be read before endTime is updated, so that valueAt still uses the
        // pre-release branch.
        this.animState.fadeAmount = this.animState.valueAt(time);
        this.animState.endTime = time;
    }

    public final boolean canScroll() {
        // Takes the sign of the vertical speed as 1 or -1. For a speed of 0 the division gives
        // NaN, which casts to 0 and makes the method return false.
        int direction = (int) (this.animState.minVelocity / Math.abs(this.animState.minVelocity));
        float absmvel = Math.abs(this.animState.maxVelocity);
        if (direction != 0) {
            ScrollableListView list = this.listViewRef;
            int count = list.getCount();
            if (count != 0) {
                boolean canScroll = false;
                int childCount = list.getChildCount();
                int firstPos = list.getFirstVisiblePosition();
                if (direction > 0) {
                    // Downward movement is possible when items lie past the last visible child, or
                    // when the last child's bottom is below the list height.
                    if (firstPos + childCount < count || list.getChildAt(childCount - 1).getBottom() > list.getHeight()) {
                        canScroll = true;
                    }
                    return canScroll;
                } else {
                    // Upward movement is possible when the first visible position is past 0, or
                    // when the first child's top is above the list.
                    if (firstPos > 0 || list.getChildAt(0).getTop() < 0) {
                        return true;
                    }
                    return false;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Every path returns false, so the touch is not consumed and the view still receives it.
        if (this.enabled) {
            switch (event.getActionMasked()) {
                // A down starts a new gesture, so the next start waits for delayMs.
                case 0:
                    this.pressed = true;
                    this.scrolling = false;
                    break;
                case 1:
                case 3:
                    updateScroll();
                    return false;
                case 2:
                    break;
                default:
                    return false;
            }
            // The zone size comes from the touched view and the speed scale from the list. The
            // horizontal value goes into maxVelocity and the vertical one into minVelocity, which
            // is what canScroll reads.
            float vel = computeScrollDelta(0, event.getX(), view.getWidth(), this.listView.getWidth());
            float minVel = computeScrollDelta(1, event.getY(), view.getHeight(), this.listView.getHeight());
            this.animState.maxVelocity = vel;
            this.animState.minVelocity = minVel;
            // The runnable is created once and reused for later starts.
            if (!this.animating && canScroll()) {
                if (this.scrollRunnable == null) {
                    this.scrollRunnable = new ScrollRunnable(2, this);
                }
                this.animating = true;
                this.needsAnimation = true;
                // Runs at once when a scroll has already started in this gesture or the delay is
                // not positive. Otherwise it is posted on the list's animation timeline after the
                // tap timeout.
                if (this.scrolling || this.delayMs <= 0) {
                    this.scrollRunnable.run();
                } else {
                    ScrollRunnable scrollRunnable = this.scrollRunnable;
                    View view2 = this.listView;
                    WeakHashMap weakHashMap = ViewStateRegistry.viewStates;
                    view2.postOnAnimationDelayed(scrollRunnable, this.delayMs);
                }
                this.scrolling = true;
                return false;
            }
        }
        return false;
    }
}
