/*
 * Gesture listener, built around a GestureOwner, that answers every double-tap callback with true
 * so the Android gesture detector treats the double tap as handled.
 */
package app.gestures;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.interaction.GestureOwner;

public final class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
    public final GestureOwner owner;

    public DoubleTapListener(GestureOwner owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent event) {
        event.getX();
        event.getY();
        return true;
    }
}
