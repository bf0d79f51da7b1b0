/*
 * Holds one keyframe's vector value and easing; equality and hashing use only these two fields.
 */
package animation2

internal class VectorizedKeyframeSpecElementInfo<V : AnimationVector>(
    val vectorValue: V,
    val easing: Easing,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VectorizedKeyframeSpecElementInfo<*>) return false
        return vectorValue == other.vectorValue && easing == other.easing
    }

    /**
     * Both fields are combined and the result is multiplied by 31 once more, which stays
     * consistent with equals.
     */
    override fun hashCode(): Int =
        (31 * vectorValue.hashCode() + easing.hashCode()) * 31

    override fun toString(): String =
        "VectorizedKeyframeSpecElementInfo(vectorValue=$vectorValue, easing=$easing, arcMode=ArcMode(value=0))"
}
