/*
 * A callback that a key implements, so ItemPoolLayout can notify it when the view bound to it is
 * taken over for another key.
 */
package app.animation3;

public interface Recyclable {

    void recycle();
}
