/*
 * A fixed corner size whose pixel value comes from passing the stored size to the density's T; the
 * shape size is ignored.
 */
package app.corner;

public final class DpCornerSize implements CornerSize {
    public final float size;

    public DpCornerSize(float size) {
        this.size = size;
    }

    @Override
    public float toPx(long shapeSize, k4.c_2 density) {
        return density.T(size);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DpCornerSize)) return false;

        DpCornerSize that = (DpCornerSize) o;

        return k4.f_2.a(size, that.size);

    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(size);
    }

    @Override
    public String toString() {
        // For a size of 4 this prints "CornerSize(size = 4.0.dp)".
        return "CornerSize(size = " + size + ".dp)";
    }
}
