/*
 * Converts a corner size to pixels from the shape size and a density.
 */
package app.corner;

public interface CornerSize {

    float toPx(long shapeSize, k4.c_2 density);
}
