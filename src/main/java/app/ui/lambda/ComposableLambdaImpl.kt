/*
 * Wraps a replaceable block so it can be called with zero to four arguments plus a composer and a
 * changed mask. Each invoke overload unpacks its raw arguments into the matching invokeXArgs. That
 * method calls composer.f0 with key, records the current scope, ORs in a flag for this instance,
 * runs the block, then stores a lambda in composer.u()?.d that repeats the same call. Swapping in
 * a different block through [updateBlock] passes the recorded scopes to their b?.c and drops them.
 */
package app.ui.lambda

import app.task.n_2
import app.task.q1_2

@Suppress("UNCHECKED_CAST")
class ComposableLambdaImpl(
    var block: Any?,
    val tracked: Boolean,
    val key: Int
) : Function2<Any?, Any?, Any?>,
    Function3<Any?, Any?, Any?, Any?>,
    Function4<Any?, Any?, Any?, Any?, Any?>,
    Function5<Any?, Any?, Any?, Any?, Any?, Any?>,
    Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>,
    e80.p_2, e80.q_2, e80.r_2, e80.a_2, e80.b_2, e80.c_2, e80.d_2,
    e80.e_2, e80.f_2, e80.g_2, e80.h_2, e80.i_2, e80.j_2, e80.k_2 {

    /**
     * The first accepted scope is kept in [scope], and any further ones go into the [scopes] list,
     * which is created on first need.
     */
    var scope: q1_2? = null
    var scopes: ArrayList<q1_2>? = null

    /**
     * The composer and the changed value come last. The Number cast accepts any boxed numeric
     * type, while anything else throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as n_2
        return invokeNoArgs((p2 as Number).toInt(), composer)
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as n_2
        return invokeOneArg((p3 as Number).toInt(), composer, p1)
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return invokeTwoArgs(p1, p2, p3 as n_2, (p4 as Number).toInt())
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? {
        return invokeThreeArgs(p1, p2, p3, p4 as n_2, (p5 as Number).toInt())
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?): Any? {
        return invokeFourArgs(p1, p2, p3, p4, p5 as n_2, (p6 as Number).toInt())
    }

    fun updateBlock(block: Any?) {
        if (this.block != block) {
            val oldBlock = this.block
            this.block = block
            // A first assignment (old block null) or an untracked instance only replaces the block
            // and leaves every scope untouched.
            if (oldBlock != null && tracked) {
                // invalidate all scopes since the lambda has changed
                scope?.let { localScope ->
                    localScope.b?.c(localScope, null)
                    scope = null
                }
                scopes?.let { scopes ->
                    scopes.forEach { localScope ->
                        localScope.b?.c(localScope, null)
                    }
                    scopes.clear()
                }
            }
        }
    }

    fun invokeNoArgs(changed: Int, composer: n_2): Any? {
        composer.f0(key)
        recordScope(composer)
        // mark the block's slot as different when this instance changed, else as same
        val dirty = changed or if (composer.g(this)) shiftBits(2, 0) else shiftBits(1, 0)
        val result = (block as Function2<Any?, Int, Any?>)(composer, dirty)
        // This re-registration passes on the new nextChanged. The one- to four-argument variants
        // instead capture and reuse their original changed value.
        composer.u()?.d = { nextComposer: n_2, nextChanged: Int ->
            invokeNoArgs(nextChanged, nextComposer)
        }
        return result
    }

    fun invokeOneArg(changed: Int, composer: n_2, p1: Any?): Any? {
        composer.f0(key)
        recordScope(composer)
        // Example: slot 1 gets shiftBits(2, 1) = 2 shl 4 = 32 or shiftBits(1, 1) = 1 shl 4 = 16,
        // ORed into changed.
        val dirty = (if (composer.g(this)) shiftBits(2, 1) else shiftBits(1, 1)) or changed
        val result = (block as Function3<Any?, Any?, Int, Any?>)(p1, composer, dirty)
        composer.u()?.d = { nextComposer: n_2, _: Int ->
            invokeOneArg(changed, nextComposer, p1)
        }
        return result
    }

    fun invokeTwoArgs(
        p1: Any?,
        p2: Any?,
        composer: n_2,
        changed: Int
    ): Any? {
        composer.f0(key)
        recordScope(composer)
        val dirty = (if (composer.g(this)) shiftBits(2, 2) else shiftBits(1, 2)) or changed
        val result = (block as Function4<Any?, Any?, Any?, Int, Any?>)(p1, p2, composer, dirty)
        composer.u()?.d = { nextComposer: n_2, _: Int ->
            invokeTwoArgs(p1, p2, nextComposer, changed)
        }
        return result
    }

    fun invokeThreeArgs(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        composer: n_2,
        changed: Int
    ): Any? {
        composer.f0(key)
        recordScope(composer)
        val dirty = (if (composer.g(this)) shiftBits(2, 3) else shiftBits(1, 3)) or changed
        val result = (block as Function5<Any?, Any?, Any?, Any?, Int, Any?>)(p1, p2, p3, composer, dirty)
        composer.u()?.d = { nextComposer: n_2, _: Int ->
            invokeThreeArgs(p1, p2, p3, nextComposer, changed)
        }
        return result
    }

    fun invokeFourArgs(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
        composer: n_2,
        changed: Int
    ): Any? {
        composer.f0(key)
        recordScope(composer)
        val dirty = (if (composer.g(this)) shiftBits(2, 4) else shiftBits(1, 4)) or changed
        val result = (block as Function6<Any?, Any?, Any?, Any?, Any?, Int, Any?>)(p1, p2, p3, p4, composer, dirty)
        composer.u()?.d = { nextComposer: n_2, _: Int ->
            invokeFourArgs(p1, p2, p3, p4, nextComposer, changed)
        }
        return result
    }

    /**
     * Untracked instances, and calls made while composer.A() is null, record nothing.
     */
    fun recordScope(composer: n_2) {
        if (tracked) {
            val currentScope = composer.A()
            if (currentScope != null) {
                // flag the scope as used
                currentScope.a = currentScope.a or 1
                // The single slot is tried first. Only when it holds a scope that may not be
                // replaced does the list come into play. There, the first replaceable entry is
                // overwritten in place, and otherwise the scope is appended.
                if (shouldReplaceScope(scope, currentScope)) {
                    scope = currentScope
                    return
                }
                val scopesLocal = scopes
                if (scopesLocal == null) {
                    scopes = ArrayList<q1_2>().also {
                        it.add(currentScope)
                    }
                    return
                }
                for (index in 0 until scopesLocal.size) {
                    if (shouldReplaceScope(scopesLocal[index], currentScope)) {
                        scopesLocal[index] = currentScope
                        return
                    }
                }
                scopesLocal.add(currentScope)
            }
        }
    }
}
