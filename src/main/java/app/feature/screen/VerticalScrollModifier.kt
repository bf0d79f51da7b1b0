/*
 * Layout modifier whose c method measures the child with an unbounded height and reports at most
 * the incoming max height. The capped size goes into a c2.c0_2 placement. The intrinsic-size
 * methods b, d, e and g delegate to j90.e_2 helpers, while a, j and l apply the given function to
 * this instance. Being a data class, equality uses all four properties, including the provider
 * lambda.
 */
package app.feature.screen

data class VerticalScrollModifier(
    val scrollerPosition: u1_2,
    val cursorOffset: Int,
    val transformedText: d4.j0_2,
    val textLayoutResultProvider: () -> Unit
) : l3.x_2 {
    override fun a(o: Any?, function: Function2<Any?, Any?, Any?>): Any? {
        return function.invoke(o, this)
    }

    override fun b(n: n3.n0, measurable: l3.k0_2, i: Int): Int {
        return j90.e_2.k(this, n, measurable, i)
    }

    override fun c(scope: l3.n0, measurable: l3.k0_2, constraints: Long): l3.m0_2 {
        // Measures with unbounded height, then clips to the incoming max height
        val placeable = measurable.u(k4.a_2.a(constraints, 0, 0, 0, Int.MAX_VALUE, 7))
        // Example: a child 1200 tall under a max height of 800 reports 800, and c2.c0_2 still
        // receives the full placeable. The width is taken from the placeable unchanged.
        val height = minOf(placeable.b, k4.a_2.g(constraints))
        val width = placeable.a
        val placement = c2.c0_2(scope, this, placeable, height, 3)
        return scope.c0(width, height, s70.o0_2.b(), placement)
    }

    override fun d(n: n3.n0, measurable: l3.k0_2, i: Int): Int {
        return j90.e_2.i(this, n, measurable, i)
    }

    override fun e(n: n3.n0, measurable: l3.k0_2, i: Int): Int {
        return j90.e_2.e(this, n, measurable, i)
    }

    override fun g(n: n3.n0, measurable: l3.k0_2, i: Int): Int {
        return j90.e_2.g(this, n, measurable, i)
    }

    override fun j(p: o2.p_2): o2.p_2 {
        return m6.n0.i(this, p)
    }

    override fun l(function: Function1<Any?, Any?>): Boolean {
        return function.invoke(this) as Boolean
    }

    /**
     * The printed name is VerticalScrollLayoutModifier, not the class name.
     */
    override fun toString(): String =
        "VerticalScrollLayoutModifier(scrollerPosition=" + scrollerPosition + ", cursorOffset=" + cursorOffset +
            ", transformedText=" + transformedText + ", textLayoutResultProvider=" + textLayoutResultProvider + ")"
}
