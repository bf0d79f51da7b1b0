/*
 * Mode 0 tests whether the value differs from owner.d's current value; other modes ignore the
 * value.
 */
package app.animation

internal class ValueChangeLambda(
    val owner: b1.o1_2,
    public val mode: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any {
        return when (mode) {
            0 -> value != owner.d.value
            1 -> b1.q1_2(owner, 0)
            else -> b1.q1_2(owner, 1)
        }
    }
}
