/*
 * Emits one layout node measured by a z_2 policy built from the field's state, layout callback,
 * value, offset mapping, density and line count. After closing that node it draws handles from
 * manager. On each pass through the T branch, w0_2.k runs with the computed visibility. w0_2.j
 * runs only in the Cursor state, when the cursor handle is not hidden and handles are allowed.
 * When T fails, W is called instead.
 */
package app.feature.screen

internal class TextFieldContentLambda(
    private val manager: v1.f1_2,
    private val state: a1_2,
    private val handlesAllowed: Boolean,
    private val cursorHandleHidden: Boolean,
    private val layoutCallback: Function1<*, *>,
    private val value: d4.c0_2,
    private val offsetMapping: d4.u_2,
    private val density: k4.c_2,
    private val lines: Int
) : f80.r_2(2), Function2<Any?, Any?, Any?> {
    override fun invoke(o: Any?, o1: Any?): Any? {
        val composer = o as c2.n_2
        val changed = (o1 as Number).toInt()
        if (composer.T(changed and 1, (changed and 3) != 2)) {
            val measurePolicy = z_2(state, layoutCallback, value, offsetMapping, density, lines)
            val compoundKeyHash = composer.P
            val localMap = composer.m()
            val materializedModifier = o2.a_2.c(composer, o2.m_2.a)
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
            if (composer.O || composer.O() != compoundKeyHash) {
                a1.a_2.w(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
            }
            c2.b_2.B(composer, materializedModifier, n3.j_2.d)
            composer.q(true)
            val handleState = state.a()
            // Handles only show while a handle is active, the layout is attached and handles are allowed
            val showHandles = handleState != o0_2.None && state.c() != null && state.c()!!.j() && handlesAllowed
            w0_2.k(manager, showHandles, composer, 0)
            // state.a() is read again rather than reusing handleState. Each branch opens its own
            // d0 group and closes it with q(false), so the group count is the same whether or not
            // the cursor handle is drawn.
            if (state.a() == o0_2.Cursor && !cursorHandleHidden && handlesAllowed) {
                composer.d0(-7167858)
                w0_2.j(manager, composer, 0)
                composer.q(false)
            } else {
                composer.d0(-7090978)
                composer.q(false)
            }
        } else {
            composer.W()
        }
        return Unit
    }
}
