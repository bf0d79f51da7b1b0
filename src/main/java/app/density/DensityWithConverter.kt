/*
 * Converts between units using a fixed density, font scale and converter. Plain scaling divides or
 * multiplies by the density from a(), while A and r go through converter with values packed under
 * the Sp unit type. The remaining conversions pass this instance to j90.e_2, and equals, hashCode
 * and toString cover all three fields.
 */
package app.density

class DensityWithConverter(
    @JvmField val density: Float,
    @JvmField val fontScale: Float,
    @JvmField val converter: l4.a_2,
) : c_2 {

    override fun A(f: Float): Long {
        val dpValue = I(f)
        // 4294967296L is the packed Sp unit type.
        return zc.d9_2.d(4294967296L, converter.a(dpValue))
    }

    /**
     * This is Float division: 30 with density 3 gives 10.0, and a density of 0 gives Infinity, or
     * NaN when i is 0.
     */
    override fun H(i: Int): Float {
        return i / a()
    }

    override fun I(f: Float): Float {
        return f / a()
    }

    override fun O(): Float {
        return fontScale
    }

    override fun T(f: Float): Float {
        return a() * f
    }

    override fun a(): Float {
        return density
    }

    override fun a0(f: Float): Int {
        return j90.e_2.q(this, f)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DensityWithConverter) {
            return false
        }
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches the floatToIntBits use in hashCode.
        if (java.lang.Float.compare(density, other.density) != 0) {
            return false
        }
        if (java.lang.Float.compare(fontScale, other.fontScale) != 0) {
            return false
        }
        if (converter != other.converter) {
            return false
        }
        return true
    }

    override fun f0(l: Long): Long {
        return j90.e_2.v(l, this)
    }

    override fun h0(l: Long): Float {
        return j90.e_2.u(l, this)
    }

    override fun hashCode(): Int {
        val partialHash = a1.a_2.e(java.lang.Float.floatToIntBits(density) * 31, fontScale, 31)
        return converter.hashCode() + partialHash
    }

    override fun o(l: Long): Long {
        return j90.e_2.t(l, this)
    }

    override fun r(l: Long): Float {
        // Any packed value whose unit, as read by o_2.b, is not the Sp type is rejected before
        // converter.b is reached.
        if (!p_2.a(o_2.b(l), 4294967296L)) {
            throw IllegalStateException("Only Sp can convert to Px")
        }
        return converter.b(o_2.c(l))
    }

    override fun toString(): String {
        return "DensityWithConverter(density=$density, fontScale=$fontScale, converter=$converter)"
    }
}
