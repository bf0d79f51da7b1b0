/*
 * Abstract color space that checks its name and id when constructed and bases equality and hashing
 * on id, name and model together. Subclasses supply the per-component value ranges and the
 * conversions to packed xy, to Z and to a packed color in a target space.
 */
package app.color

/**
 * Base class of color spaces, identified by a non-empty name, a color model and an id in -1..63.
 */
abstract class ColorSpace2(
    val id: Int,
    val model: ColorModel,
    val name: String,
) {
    init {
        // An empty name is rejected here, before any subclass code runs.
        if (name.length == 0) {
            throw IllegalArgumentException("The name of a color space cannot be null and must contain at least 1 character")
        }
        // Accepted ids run from -1 through 63 inclusive, so -1 passes and 64 fails.
        if (id < -1 || id > 63) {
            throw IllegalArgumentException("The id must be between -1 and 63")
        }
    }

    open fun isSrgb(): Boolean {
        return false
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The exact runtime class is compared, so two different subclasses with equal id, name and
        // model are never equal.
        if (other != null && javaClass == other.javaClass) {
            other as ColorSpace2
            if (id != other.id) {
                return false
            }
            if (name != other.name) {
                return false
            }
            return model == other.model
        }
        return false
    }

    override fun hashCode(): Int {
        return (name.hashCode() * 31 + model.hashCode()) * 31 + id
    }

    final override fun toString(): String {
        return "$name (id=$id, model=$model)"
    }

    abstract fun getMinValue(component: Int): Float

    abstract fun getMaxValue(component: Int): Float

    abstract fun toXy(v0: Float, v1: Float, v2: Float): Long

    abstract fun toZ(v0: Float, v1: Float, v2: Float): Float

    abstract fun xyzaToColor(x: Float, y: Float, z: Float, a: Float, colorSpace: ColorSpace2): Long
}
