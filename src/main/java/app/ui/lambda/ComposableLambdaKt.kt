/*
 * Creates or reuses ComposableLambdaImpl instances through a composer and computes the bit
 * positions used in their changed masks.
 */
package app.ui.lambda

import app.task.n_2
import app.task.q1_2

// Group key object for remembered lambdas
val sentinel: Any = Any()

val emptyIdMap: k2.h_2 = k2.h_2(0, LongArray(0), arrayOfNulls<Any>(0))

// Moves [bits] to the change-flag position of parameter [slot]
fun shiftBits(bits: Int, slot: Int): Int {
    // Three bits per slot above one low bit, with slots wrapping every ten. For example,
    // shiftBits(1, 0) = 2 and shiftBits(2, 3) = 2048, while slot 10 lands where slot 0 does.
    return bits shl (slot % 10 * 3 + 1)
}

fun SnapshotStateKt_rememberComposableLambda(
    composer: n_2,
    key: Int,
    block: r70.g_2<*>
): ComposableLambdaImpl {
    // The group key is key rotated left one bit, so 5 becomes 10. A new tracked instance is stored
    // only when composer.O() returns c2.j_2.a.
    composer.a0(Integer.rotateLeft(key, 1), sentinel)
    val local = composer.O()
    val lambda: ComposableLambdaImpl
    if (local === c2.j_2.a) {
        lambda = ComposableLambdaImpl(block, true, key)
        composer.o0(lambda)
    } else {
        lambda = local as ComposableLambdaImpl
        lambda.updateBlock(block)
    }
    composer.q(false)
    return lambda
}

fun composableLambdaInstance(block: Function2<*, *, *>): ComposableLambdaImpl {
    return ComposableLambdaImpl(block, true, 2012564242)
}

fun currentThreadId(): Long {
    return Thread.currentThread().id
}

/**
 * No group is opened or closed here, and tracked comes from the caller.
 */
fun Companion_rememberComposableLambda(key: Int, tracked: Boolean, block: Any?, composer: n_2): ComposableLambdaImpl {
    var local = composer.O()
    if (local === c2.j_2.a) {
        local = ComposableLambdaImpl(block, tracked, key)
        composer.o0(local)
    }
    val lambda = local as ComposableLambdaImpl
    lambda.updateBlock(block)
    return lambda
}

fun shouldReplaceScope(scope: q1_2?, other: q1_2): Boolean {
    return scope == null || scope is q1_2 && (!scope.a() || scope == other || scope.c == other.c)
}
