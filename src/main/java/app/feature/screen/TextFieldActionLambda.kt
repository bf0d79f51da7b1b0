/*
 * One callable whose behaviour depends on kind. Kind 0 stores coordinates on the holder from
 * state.d(), and kind 1 writes a Boolean to state.q. Kind 2 sends an action code to a callback
 * from state.r or to its a method. Any other kind takes the argument as a new value, clears handle
 * and range state, and then forwards it to state.u. Kind is fixed at construction, and each
 * branch's cast fails on an argument of another type.
 */
package app.feature.screen

internal class TextFieldActionLambda(
    private val state: a1_2,
    private val kind: Int
) : f80.r_2(1), Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                // Layout coordinates changed
                val coordinates = o as l3.u_2
                val layoutHolder = state.d()
                // When there is no holder, the coordinates are dropped.
                if (layoutHolder != null) {
                    layoutHolder.c = coordinates
                }
                return Unit
            }
            1 -> {
                val flag = o as Boolean
                state.q.setValue(flag)
                return Unit
            }
            2 -> {
                // IME action: run the matching callback, else the default handling
                val action = (o as d4.l).a
                val runner = state.r
                // Codes 2, 5 and 6 assert runner.b is non-null but yield no callback, so they end
                // in runner.a. Codes 0 and 1 never touch runner.b, and any code outside 0 to 7
                // throws. Example: code 3 with a non-null b.b invokes that callback with runner.
                val callback: Function1<Any?, Any?>? = when (action) {
                    7 -> runner.b!!.a
                    2 -> {
                        runner.b!!
                        null
                    }
                    6 -> {
                        runner.b!!
                        null
                    }
                    5 -> {
                        runner.b!!
                        null
                    }
                    3 -> runner.b!!.b
                    4 -> runner.b!!.c
                    1, 0 -> null
                    else -> throw IllegalStateException("invalid ImeAction")
                }
                // A null field on b for code 7, 3 or 4 also falls back to runner.a.
                if (callback != null) {
                    callback.invoke(runner)
                } else {
                    runner.a(action)
                }
                return Unit
            }
            else -> {
                // New value: reset handles when the text changed, then forward the value
                val value = o as d4.c0_2
                val text = value.a.b
                val fieldState = state
                val toolbarShown = fieldState.t
                val lastText = fieldState.j
                // The new text is compared with the text held in j, so a null j counts as a
                // change. When the text is unchanged, the handle and toolbar flags are kept.
                if (text != lastText?.b) {
                    fieldState.k.setValue(o0_2.None)
                    // Only one flag is cleared: t if it is currently true, otherwise s.
                    if (toolbarShown.getValue() as Boolean) {
                        toolbarShown.setValue(false)
                    } else {
                        fieldState.s.setValue(false)
                    }
                }
                // Both ranges are reset even when the text is unchanged, and this happens before
                // the value goes to u.
                val emptyRange = y3.n0.b
                fieldState.f(emptyRange)
                fieldState.e(emptyRange)
                fieldState.u.invoke(value)
                val scope = fieldState.b
                val owner = scope.b
                if (owner != null) {
                    owner.c(scope, null)
                }
                return Unit
            }
        }
    }
}
