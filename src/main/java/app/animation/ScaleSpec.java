/*
 * Value type for a scale animation to the fixed factor 0.92 around a packed transform origin,
 * driven by the given animation spec.
 */
package app.animation;

import animation2.AnimationSpec;
import app.graphics.paint.TransformOriginUtils;

public final class ScaleSpec {
    public final long transformOrigin;
    public final AnimationSpec animationSpec;

    public ScaleSpec(long j, AnimationSpec spec) {
        this.transformOrigin = j;
        this.animationSpec = spec;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScaleSpec)) {
            return false;
        }
        ScaleSpec scaleSpec = (ScaleSpec) obj;
        return Float.compare(0.92f, 0.92f) == 0 && TransformOriginUtils.equalsOrigin(this.transformOrigin, scaleSpec.transformOrigin) && this.animationSpec.equals(scaleSpec.animationSpec);
    }

    @Override
    public final int hashCode() {
        // Folds the 64-bit origin into 32 bits by xoring its halves, then mixes in the constant
        // scale bits and the spec's hash.
        return this.animationSpec.hashCode() + ((((int) (this.transformOrigin ^ (this.transformOrigin >>> 32))) + (Float.floatToIntBits(0.92f) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Prints the fixed scale and formats the origin through TransformOriginUtils instead of
        // printing the raw long.
        return "Scale(scale=0.92, transformOrigin=" + TransformOriginUtils.originToString(this.transformOrigin) + ", animationSpec=" + this.animationSpec + ')';
    }
}
