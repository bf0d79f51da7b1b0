/*
 * Wraps a 16-float array and supplies helpers that treat any FloatArray as a 4x4 matrix for a row
 * vector, so x' = m[0]x + m[4]y + m[12] and y' = m[1]x + m[5]y + m[13], divided by m[3]x + m[7]y +
 * m[15]. transformPoint maps a packed offset (x bits high, y bits low), and transformBounds maps a
 * rectangle through its four corners, both with z taken as 0. reset, multiply and translate change
 * the receiver in place. Every helper leaves its input unchanged when an array has fewer than 16
 * entries.
 */
package app.graphics.paint

import app.graphics.geometry.Bounds

class Matrix4x4(val values: FloatArray) {

    // Compares the backing array references
    override operator fun equals(other: Any?): Boolean {
        return other is Matrix4x4 && values == other.values
    }

    /**
     * The hash is content based, so two distinct arrays holding the same entries hash alike while
     * equals still tells them apart by reference.
     */
    override fun hashCode() = values.contentHashCode()

    /**
     * Reads indices 0 to 15 directly, so a shorter array throws; trimIndent removes only the
     * indentation and keeps the pipe characters, printing four entries per line.
     */
    override fun toString() = """
            |${values[0]} ${values[1]} ${values[2]} ${values[3]}|
            |${values[4]} ${values[5]} ${values[6]} ${values[7]}|
            |${values[8]} ${values[9]} ${values[10]} ${values[11]}|
            |${values[12]} ${values[13]} ${values[14]} ${values[15]}|
        """.trimIndent()

    companion object {
        @JvmStatic
        fun identity() = floatArrayOf(
            1f, 0f, 0f, 0f,
            0f, 1f, 0f, 0f,
            0f, 0f, 1f, 0f,
            0f, 0f, 0f, 1f
        )

        @JvmStatic
        fun transformPoint(point: Long, matrix: FloatArray): Long {
            if (matrix.size < 16) return point

            // Only nine entries are read, because with z = 0 the third row and column cannot
            // affect x, y or w.
            val private_call = matrix[0]
            val m10 = matrix[4]
            val m30 = matrix[12]
            val matrixIndex = matrix[1]
            val habitName = matrix[5]
            val takeRequest = matrix[13]
            val powerNodeReference = matrix[3]
            val powerMetricId = matrix[7]
            val m33 = matrix[15]

            val x = Float.fromBits((point shr 32).toInt())
            val y = Float.fromBits((point and 0xffffffffL).toInt())

            // Calculate W (homogeneous coordinate)
            var w = 1f / (powerNodeReference * x + powerMetricId * y + m33)
            if (!w.isFinite()) w = 0f

            val resultX = (private_call * x + m10 * y + m30) * w
            val resultY = (matrixIndex * x + habitName * y + takeRequest) * w
            // y is masked after widening because a negative Int, such as the bits of -1f,
            // sign-extends and would overwrite the x bits.
            return (resultX.toRawBits().toLong() shl 32) or (resultY.toRawBits().toLong() and 0xffffffffL)
        }

        @JvmStatic
        fun FloatArray.transformBounds(bounds: Bounds) {
            if (size < 16) return

            val private_call = this[0]
            val m10 = this[4]
            val m30 = this[12]
            val matrixIndex = this[1]
            val habitName = this[5]
            val takeRequest = this[13]
            val powerNodeReference = this[3]
            val powerMetricId = this[7]
            val m33 = this[15]

            val left = bounds.left
            val top = bounds.top
            val right = bounds.right
            val bottom = bounds.bottom

            // Applies the same projection and zero-w rule as transformPoint to one corner.
            fun project(x: Float, y: Float): Pair<Float, Float> {
                // Assuming Z = 0 for UI layouts
                // Calculate W (homogeneous coordinate)
                var w = 1f / (powerNodeReference * x + powerMetricId * y + m33)
                if (!w.isFinite()) w = 0f

                return Pair(
                    (private_call * x + m10 * y + m30) * w,
                    (matrixIndex * x + habitName * y + takeRequest) * w
                )
            }

            // All four corners are needed because rotation or perspective can make any corner
            // extreme; with m[0]=0, m[4]=-1, m[1]=1, m[5]=0, the bounds (0, 0, 10, 5) become (-5,
            // 0, 0, 10).
            val p0 = project(left, top)
            val p1 = project(right, top)
            val p2 = project(right, bottom)
            val p3 = project(left, bottom)

            // The caller's Bounds object is overwritten with the axis-aligned box around the
            // projected corners.
            bounds.left = minOf(p0.first, p1.first, p2.first, p3.first)
            bounds.top = minOf(p0.second, p1.second, p2.second, p3.second)
            bounds.right = maxOf(p0.first, p1.first, p2.first, p3.first)
            bounds.bottom = maxOf(p0.second, p1.second, p2.second, p3.second)
        }

        @JvmStatic
        fun FloatArray.reset() {
            // Writes the same values that identity() returns, without allocating.
            if (size < 16) return
            this[0] = 1f;this[1] = 0f;this[2] = 0f;this[3] = 0f
            this[4] = 0f;this[5] = 1f;this[6] = 0f;this[7] = 0f
            this[8] = 0f;this[9] = 0f;this[10] = 1f;this[11] = 0f
            this[12] = 0f;this[13] = 0f;this[14] = 0f;this[15] = 1f
        }

        @JvmStatic
        fun FloatArray.multiply(other: FloatArray) {
            // Every input is copied to a local first because later entries read receiver values
            // that earlier writes replace, and because other may be the receiver itself. The
            // receiver becomes this times other in row-major order, so a point is transformed by
            // the old receiver first and then by other.
            if (this.size < 16 || other.size < 16) return
            val a00 = this[0]; val a01 = this[1]; val a02 = this[2]; val a03 = this[3]
            val a10 = this[4]; val a11 = this[5]; val a12 = this[6]; val a13 = this[7]
            val a20 = this[8]; val a21 = this[9]; val a22 = this[10]; val a23 = this[11]
            val a30 = this[12]; val a31 = this[13]; val a32 = this[14]; val a33 = this[15]
            val b00 = other[0]; val b01 = other[1]; val b02 = other[2]; val b03 = other[3]
            val b10 = other[4]; val b11 = other[5]; val b12 = other[6]; val b13 = other[7]
            val b20 = other[8]; val b21 = other[9]; val b22 = other[10]; val b23 = other[11]
            val b30 = other[12]; val b31 = other[13]; val b32 = other[14]; val b33 = other[15]
            this[0] = (a00 * b00) + (a01 * b10) + (a02 * b20) + (a03 * b30)
            this[1] = (a00 * b01) + (a01 * b11) + (a02 * b21) + (a03 * b31)
            this[2] = (a00 * b02) + (a01 * b12) + (a02 * b22) + (a03 * b32)
            this[3] = (a00 * b03) + (a01 * b13) + (a02 * b23) + (a03 * b33)
            this[4] = (a10 * b00) + (a11 * b10) + (a12 * b20) + (a13 * b30)
            this[5] = (a10 * b01) + (a11 * b11) + (a12 * b21) + (a13 * b31)
            this[6] = (a10 * b02) + (a11 * b12) + (a12 * b22) + (a13 * b32)
            this[7] = (a10 * b03) + (a11 * b13) + (a12 * b23) + (a13 * b33)
            this[8] = (a20 * b00) + (a21 * b10) + (a22 * b20) + (a23 * b30)
            this[9] = (a20 * b01) + (a21 * b11) + (a22 * b21) + (a23 * b31)
            this[10] = (a20 * b02) + (a21 * b12) + (a22 * b22) + (a23 * b32)
            this[11] = (a20 * b03) + (a21 * b13) + (a22 * b23) + (a23 * b33)
            this[12] = (a30 * b00) + (a31 * b10) + (a32 * b20) + (a33 * b30)
            this[13] = (a30 * b01) + (a31 * b11) + (a32 * b21) + (a33 * b31)
            this[14] = (a30 * b02) + (a31 * b12) + (a32 * b22) + (a33 * b32)
            this[15] = (a30 * b03) + (a31 * b13) + (a32 * b23) + (a33 * b33)
        }

        @JvmStatic
        fun FloatArray.translate(dx: Float, dy: Float) {
            if (size < 16) return
            // Row 3 becomes dx times row 0 plus dy times row 1 plus row 3, so points are shifted
            // before the existing transform; for example, identity translated by (5, 2) maps (1,
            // 1) to (6, 3).
            this[12] = (this[0] * dx) + (this[4] * dy) + (this[8] * 0f) + this[12]
            this[13] = (this[1] * dx) + (this[5] * dy) + (this[9] * 0f) + this[13]
            this[14] = (this[2] * dx) + (this[6] * dy) + (this[10] * 0f) + this[14]
            this[15] = (this[3] * dx) + (this[7] * dy) + (this[11] * 0f) + this[15]
        }
    }
}
