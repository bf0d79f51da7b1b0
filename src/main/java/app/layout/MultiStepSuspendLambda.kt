/*
 * Packs several suspend blocks into one function object, and invoke runs the branch chosen by
 * caseIndex. The first secondary constructor always selects 5, which is handled by else, the third
 * always selects 3, and the second lets the caller choose. Branch 0 walks the node's ancestors,
 * may delay, then sends a g1.n_2 built from packedValue to target and stores it in
 * node.currentPress. Each branch casts the fields it reads, so the constructor arguments must
 * match the types that branch expects.
 */
package app.layout

import android.view.ViewGroup
import android.view.ViewParent
import java.util.concurrent.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.yield

/**
 * Several suspend blocks sharing one class; [caseIndex] selects the block that runs.
 */
class MultiStepSuspendLambda private constructor(
    val caseIndex: Int,
    val startTime: Any?,
    val owner: Any?,
    val target: Any?,
    val packedValue: Long
) : suspend (Any?) -> Unit {

    /**
     * Stores the two h0_2 values in startTime and owner and stores the clock in target.
     */
    constructor(startTime: f80.h0_2, endTime: f80.h0_2, clock: u6.f_2, value: Long) :
        this(5, startTime, endTime, clock, value)

    constructor(owner: Any?, packedValue: Long, target: Any?, caseIndex: Int) :
        this(caseIndex, null, owner, target, packedValue)

    constructor(owner: m1.w_2, spec: b1.a0_2, offset: Long) :
        this(3, null, owner, spec, offset)

    override suspend fun invoke(receiver: Any?) {
        when (caseIndex) {
            0 -> {
                val node = owner as PressableNode
                // This is handed to the visitor before the walk and its a field is read
                // afterwards; when it is true, the ViewGroup check is skipped and the delay always
                // runs.
                val delayRequested = f80.e0_2(0)
                val traverseKey = e1.j1_2.p
                val visitor = AncestorVisitor(delayRequested, 0)
                if (!node.a.n) {
                    k3.a_2.b("visitAncestors called on an unattached node")
                }
                // Walk the ancestors and offer every traversable node with the matching key to the visitor.
                var current: o2.o_2? = node.a.e
                var layoutNode: n3.g0_2? = n3.f_2.w(node)
                ancestors@ while (layoutNode != null) {
                    // A layout node's chain is scanned only when its head's d field has bit
                    // 0x40000; otherwise the walk goes straight to the parent.
                    if (((layoutNode.F.f as o2.o_2).d and 0x40000) != 0) {
                        while (current != null) {
                            if ((current.c and 0x40000) != 0) {
                                var stack: e2.e_2? = null
                                var candidate: o2.o_2? = current
                                while (candidate != null) {
                                    if (candidate is n3.y1_2) {
                                        // A node whose k() equals traverseKey is offered to the
                                        // visitor, and a false answer ends the whole ancestor
                                        // walk, not just this chain.
                                        if (traverseKey == candidate.k() && !(visitor.invoke(candidate) as Boolean)) {
                                            break@ancestors
                                        }
                                    } else if ((candidate.c and 0x40000) != 0 && candidate is n3.n_2) {
                                        var child: o2.o_2? = candidate.p
                                        var matches = 0
                                        while (child != null) {
                                            if ((child.c and 0x40000) != 0) {
                                                if (++matches == 1) {
                                                    candidate = child
                                                } else {
                                                    if (stack == null) {
                                                        stack = e2.e_2(arrayOfNulls<o2.o_2>(16))
                                                    }
                                                    if (candidate != null) {
                                                        stack.c(candidate)
                                                        candidate = null
                                                    }
                                                    stack.c(child)
                                                }
                                            }
                                            child = child.f
                                        }
                                        if (matches == 1) {
                                            continue
                                        }
                                    }
                                    // The next pending node comes from the stack, and the inner
                                    // loop ends when this yields null.
                                    candidate = n3.f_2.e(stack)
                                }
                            }
                            current = current.e
                        }
                    }
                    layoutNode = layoutNode.v()
                    // Moves to the parent layout node and resumes from its chain's e node; when
                    // v() returns null, the walk ends.
                    current = layoutNode?.F?.e as n3.v1_2?
                }
                // When delayRequested.a is false, the press is delayed only if some ancestor
                // ViewGroup returns true from shouldDelayChildPressedState.
                val shouldDelay = if (!delayRequested.a) {
                    var parent: ViewParent? = n3.f_2.y(node).parent
                    var insideDelayingParent = false
                    while (parent is ViewGroup) {
                        if (parent.shouldDelayChildPressedState()) {
                            insideDelayingParent = true
                            break
                        }
                        parent = parent.parent
                    }
                    insideDelayingParent
                } else {
                    true
                }
                if (shouldDelay) {
                    delay(PressTiming.delayMillis)
                }
                // This is built only after any delay, so a cancellation during the delay leaves
                // currentPress unset.
                val press = g1.n_2(packedValue)
                (target as g1.l).a(press)
                node.currentPress = press
            }
            1 -> {
                val controller = owner as e1.b2_2
                val endValue = controller.f(packedValue)
                b1.f_2.e(0f, endValue, null, a2.b_2(2, target as f80.f0_2, controller, receiver as e1.z1_2))
            }
            2 -> coroutineScope(ek.n_2(owner, packedValue, receiver as ib0.v_2, target as jb0.i_2, null))
            3 -> {
                val animated = owner as m1.w_2
                var spec = target as b1.a0_2
                val animatable = animated.o
                try {
                    if (animatable.e()) {
                        // While animatable.e() is true, a spec that is not a b1.v0_2 is swapped
                        // for m1.x_2.a.
                        spec = if (spec is b1.v0_2) spec else m1.x_2.a
                    }
                    if (!animatable.e()) {
                        animatable.f(k4.j_2(packedValue))
                        animated.c.invoke()
                    }
                    // The target value comes from k4.j_2.c applied to the current value's a and
                    // packedValue.
                    val sum = k4.j_2.c((animatable.d() as k4.j_2).a, packedValue)
                    animated.o.c(k4.j_2(sum), spec, m1.v_2(animated, sum, 0))
                    animated.f(false)
                    animated.g = false
                } catch (e: CancellationException) {
                    // A cancelled animation ends quietly.
                }
            }
            4 -> {
                val source = target as g1.l?
                val state = owner as c2.z0_2
                // Any earlier value is answered with g1.m_2 and cleared before the new g1.n_2
                // replaces it; a null source skips the sends, but state still changes.
                val previous = state.value as g1.n_2?
                if (previous != null) {
                    val cancel = g1.m_2(previous)
                    source?.a(cancel)
                    state.value = null
                }
                val press = g1.n_2(packedValue)
                source?.a(press)
                state.value = press
            }
            else -> {
                val clock = target as u6.f_2
                val start = (startTime as f80.h0_2).a
                val end = (owner as f80.h0_2).a
                // For example, a start of 1_000_000_000 and an end of 1_016_000_000 give a gap of
                // 16_000_000 ns and a 16 ms delay; any remainder under a millisecond is dropped.
                if (start < end) {
                    // Wait out the remaining nanoseconds, converted to milliseconds.
                    delay((end - start) / 1000000L)
                    u6.f_2.c(clock, System.nanoTime())
                } else {
                    // With no time left, yields once, then passes value to clock.b.d and records
                    // it in clock.e under the clock.c lock.
                    yield()
                    val value = packedValue
                    clock.b.d(value)
                    synchronized(clock.c) {
                        clock.e = value
                    }
                }
            }
        }
    }
}
