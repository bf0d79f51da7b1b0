/*
 * Emits content for a packed size: any size other than the marker wraps modifier in a sized layout
 * node and calls e_2.b inside it, while the marker calls e_2.b on modifier directly. Each branch
 * opens its own group with d0 and must close it with matching q calls. Returns Unit either way.
 */
package app.feature.screen

class SelectionLambda(
    private val size: Long,
    private val modifier: o2.p_2
) : f80.r_2(2), Function2<Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?): Any? {
        val composer = o as c2.n_2
        val changed = (o1 as Number).toInt()
        // The second argument is false only when the low two bits of changed equal 2; for example
        // changed = 6 gives 6 and 3 = 2.
        if (composer.T(changed and 1, (changed and 3) != 2)) {
            val size = this.size
            // Packed value that marks an unspecified size
            if (size != 9205357640488583168L) {
                composer.d0(1828931592)
                val width = k4.h_2.b(size)
                val height = k4.h_2.a(size)
                val sizedModifier = androidx.compose.foundation.layout.d_2.k(modifier, width, height, 0.0f, 0.0f, 12)
                val measurePolicy = i1.p_2.d(o2.c_2.b, false)
                val compoundKeyHash = composer.P
                val localMap = composer.m()
                val materializedModifier = o2.a_2.c(composer, sizedModifier)
                val constructor = n3.j_2.b
                composer.h0()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.r0()
                }
                c2.b_2.B(composer, measurePolicy, n3.j_2.f)
                c2.b_2.B(composer, localMap, n3.j_2.e)
                val setCompositeKeyHash = n3.j_2.g
                // The key hash is written when O is true or when the composer's O() differs from
                // the P value read before the node was opened.
                if (composer.O || composer.O() != compoundKeyHash) {
                    a1.a_2.w(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
                }
                c2.b_2.B(composer, materializedModifier, n3.j_2.d)
                e_2.b(0, 1, composer, null)
                // The sized branch ends with q(true) then q(false), and the marker branch with a
                // single q(false), so both branches must keep these counts in step.
                composer.q(true)
                composer.q(false)
            } else {
                composer.d0(1829298756)
                e_2.b(0, 0, composer, modifier)
                composer.q(false)
            }
        } else {
            composer.W()
        }
        return Unit
    }
}
