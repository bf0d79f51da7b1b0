/*
 * Dispatches one collect call on an integer tag fixed at construction. Each branch casts upstream
 * and argument to the types that tag expects, wraps the downstream collector (mostly in an
 * OperatorCollector that carries its own tag) and forwards to the upstream's collect. A tag paired
 * with the wrong upstream or argument fails only when collected, with a ClassCastException. Most
 * branches turn any return that is not the suspended marker into Unit. Tags 12 and 16 keep their
 * progress in a continuation frame and resume at the step recorded in its label, and any tag not
 * listed falls to the last branch.
 */
package app.profile.settings

import com.ixrevan.sns.internal.features.presentation.prooface.session.z_2.a
import com.ixrevan.sns.internal.features.presentation.prooface.session.z_2.j

/** Flow whose collection behaviour is selected by [tag]. */
class FlowOperator(
    @JvmField val tag: Int,
    @JvmField val upstream: Any?,
    @JvmField val argument: Any?
) : jb0.i_2 {

    /**
     * Builds tag 19: the upstreams array becomes upstream and transform becomes argument. It is
     * cast to x70.i_2 here, but the tag-19 branch casts it back to e80.o_2, so the value must
     * satisfy both types.
     */
    constructor(upstreams: Array<jb0.i_2>, transform: e80.o_2) : this(19, upstreams, transform as x70.i_2)

    /**
     * Nothing is collected at construction. Every call re-reads tag and re-casts upstream and
     * argument, so one instance can be collected repeatedly, each time with a freshly built
     * wrapper collector.
     */
    override fun collect(collector: jb0.j_2, continuation: v70.a_2): Any? {
        return when (tag) {
            0 -> {
                // The flow tag and the collector tag need not match: they are equal here, but tag
                // 2 builds collector 3, tag 7 builds 12 and tag 25 builds 22, so a new branch must
                // choose both numbers.
                val result = (upstream as jb0.i_2).collect(OperatorCollector(0, collector, argument as y1_2), continuation)
                // A completed return value is replaced with Unit, and only the suspended marker is
                // passed back so the caller waits.
                if (result !== w70.a_2.COROUTINE_SUSPENDED) Unit else result
            }
            1 -> {
                val result = (upstream as d40.a0_2).collect(OperatorCollector(1, collector, argument as d40.r_2), continuation)
                if (result !== w70.a_2.COROUTINE_SUSPENDED) Unit else result
            }
            2 -> {
                (upstream as jb0.n1_2).collect(OperatorCollector(3, collector, argument as f30.l0_2), continuation)
                // The return of collect is ignored and the suspended marker is returned
                // unconditionally, so callers always treat this branch as suspended. Tag 27 does
                // the same.
                w70.a_2.COROUTINE_SUSPENDED
            }
            3 -> {
                val result = (upstream as an.l).collect(OperatorCollector(5, collector, argument as f40.k_2), continuation)
                if (result !== w70.a_2.COROUTINE_SUSPENDED) Unit else result
            }
            4 -> {
                val result = (upstream as jb0.i_2).collect(OperatorCollector(6, collector, argument as fd0.g_2), continuation)
                if (result !== w70.a_2.COROUTINE_SUSPENDED) Unit else result
            }
            5 -> {
                val result = (upstream as jb0.i_2).collect(OperatorCollector(7, collector, argument as fl.l), continuation)
                if (result !== w70.a_2.COROUTINE_SUSPENDED) Unit else result
            }
            6 -> {
                val result = (upstream as jb0.i_2).collect(OperatorCollector(8, collector, argument as fl.u_2), continuation)
                if (result !== w70.a_2.COROUTINE_SUSPENDED) Unit else result
            }
            7 -> {
                val result = (upstream as jb0.i_2).collect(OperatorCollector(12, collector, argument as h40.c_2), continuation)
                if (result !== w70.a_2.COROUTINE_SUSPENDED) Unit else result
            }
            8 -> {
                val result = (upstream as jb0.i_2).collect(OperatorCollector(13, collector, argument as ht.b_2), continuation)
                if (result !== w70.a_2.COROUTINE_SUSPENDED) Unit else result
            }
            9 -> {
                val result = (upstream as jb0.i_2).collect(OperatorCollector(14, collector, argument as ly.b_2), continuation)
                if (result !== w70.a_2.COROUTINE_SUSPENDED) Unit else result
            }
            10 -> {
                // Tags 10, 11 and 13 take an upstream cast to kb0.j_2 rather than jb0.i_2.
                val result = (upstream as kb0.j_2).collect(OperatorCollector(15, collector, argument as l10.d_2), continuation)
                if (result !== w70.a_2.COROUTINE_SUSPENDED) Unit else result
            }
            11 -> {
                val result = (upstream as kb0.j_2).collect(OperatorCollector(16, collector, argument as l10.f_2), continuation)
                if (result !== w70.a_2.COROUTINE_SUSPENDED) Unit else result
            }
            12 -> {
                // Collects the upstream again while the predicate in [argument] asks for a retry.
                val frame: jb0.d0_2 =
                    if (continuation is jb0.d0_2 && (continuation.v and Int.MIN_VALUE) != 0) {
                        continuation.v = continuation.v - Int.MIN_VALUE
                        continuation
                    } else {
                        jb0.d0_2(this, continuation)
                    }
                var result: Any? = frame.u
                val suspended = w70.a_2.COROUTINE_SUSPENDED
                val label = frame.v
                var attempt: Long
                var downstream: jb0.j_2
                var shouldRetry: Int
                val spilled: Int
                // Label 1 means an upstream collection suspended and has resumed with its outcome
                // in result. The saved flag, attempt, spilled value and downstream are restored
                // from the frame.
                if (label == 1) {
                    shouldRetry = frame.A
                    attempt = frame.B
                    spilled = frame.z
                    downstream = frame.x
                    r70.p_2.a(result)
                } else {
                    var current: jb0.j_2 = collector
                    if (label != 0) {
                        if (label != 2) {
                            // Only labels 0, 1 and 2 are ever stored, so any other value is
                            // rejected.
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        val previousAttempt = frame.B
                        spilled = frame.z
                        val failure = frame.y
                        val resumedCollector = frame.x
                        r70.p_2.a(result)
                        // Label 2 means the predicate suspended and its Boolean answer is now in
                        // result. False rethrows the failure stored in frame.y, and true advances
                        // the attempt and collects again.
                        if (!(result as Boolean)) {
                            throw failure
                        }
                        attempt = previousAttempt + 1L
                        current = resumedCollector
                        // The retry flag is always set at this point, so collection restarts.
                        if (1 == 0) {
                            return Unit
                        }
                    } else {
                        r70.p_2.a(result)
                        // A first entry counts attempts from 0.
                        attempt = 0L
                        spilled = 0
                    }
                    // Every live value is written to the frame and the label is set to 1 before
                    // jb0.u_2.j runs. After a suspension these fields are the only record of the
                    // loop's position.
                    frame.x = current
                    frame.y = null
                    frame.z = spilled
                    frame.B = attempt
                    frame.A = 0
                    frame.v = 1
                    result = jb0.u_2.j(upstream as jb0.j1_2, current, frame)
                    if (result === suspended) {
                        return suspended
                    }
                    downstream = current
                    shouldRetry = 0
                }
                while (true) {
                    // The outcome of jb0.u_2.j is read as a nullable Throwable. Null ends with
                    // Unit, and non-null goes to the predicate. For example, the first run fails
                    // with E and the predicate gets (downstream, E, 0) and answers true, so
                    // attempt becomes 1 and collection repeats. If that run fails too and the
                    // predicate answers false, E is thrown.
                    val error = result as Throwable?
                    if (error != null) {
                        val predicate = argument as c8.m_2
                        frame.x = downstream
                        frame.y = error
                        frame.z = spilled
                        frame.B = attempt
                        frame.A = shouldRetry
                        // Label 2 and the error are stored before the predicate runs, so a
                        // suspended decision can rethrow the same error on resume.
                        frame.v = 2
                        val decision = predicate.invoke(downstream, error, attempt, frame)
                        if (decision === suspended) {
                            return suspended
                        }
                        if (!(decision as Boolean)) {
                            throw error
                        }
                        attempt += 1L
                        shouldRetry = 1
                    }
                    if (shouldRetry == 0) {
                        return Unit
                    }
                    frame.x = downstream
                    frame.y = null
                    frame.z = spilled
                    frame.B = attempt
                    frame.A = 0
                    frame.v = 1
                    result = jb0.u_2.j(upstream as jb0.j1_2, downstream, frame)
                    if (result === suspended) {
                        return suspended
                    }
                    // The flag is reset after each fresh collection, so a run that ends with null
                    // returns instead of looping again.
                    shouldRetry = 0
                }
                @Suppress("UNREACHABLE_CODE")
                Unit
            }
            13 -> {
                // A new f80.e0_2 starting from 0 is built on every collect call, so separate
                // collections never share it.
                val counter = f80.e0_2(0)
                val result = (upstream as kb0.j_2).collect(a1.c0_2(counter, collector, argument as ho.t0_2), continuation)
                if (result !== w70.a_2.COROUTINE_SUSPENDED) Unit else result
            }
            14 -> {
                val result = (upstream as jb0.i_2).collect(OperatorCollector(17, collector, argument as _m), continuation)
                if (result !== w70.a_2.COROUTINE_SUSPENDED) Unit else result
            }
            15 -> {
                val result = (upstream as jb0.i_2).collect(al.a0_2(collector, argument, 5), continuation)
                if (result !== w70.a_2.COROUTINE_SUSPENDED) Unit else result
            }
            16 -> {
                // Emits an initial 0, then collects the upstream with a collector sharing that value holder.
                val frame: jb0.c1_2 =
                    if (continuation is jb0.c1_2 && (continuation.v and Int.MIN_VALUE) != 0) {
                        continuation.v = continuation.v - Int.MIN_VALUE
                        continuation
                    } else {
                        jb0.c1_2(this, continuation)
                    }
                val result = frame.u
                val suspended = w70.a_2.COROUTINE_SUSPENDED
                val label = frame.v
                val holder: f80.i0_2
                val spilled: Int
                var downstream: jb0.j_2 = collector
                // Label 0 is the first entry, label 1 resumes after the initial emit, and label 2
                // resumes after the upstream finished, which only returns Unit.
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        r70.p_2.a(result)
                        return Unit
                    }
                    spilled = frame.z
                    holder = frame.y
                    downstream = frame.x
                    r70.p_2.a(result)
                } else {
                    r70.p_2.a(result)
                    holder = f80.i0_2()
                    spilled = 0
                    // holder.a is set to 0 and read back as an Int, so the first value sent
                    // downstream is always 0. It is emitted before the upstream is touched.
                    holder.a = 0
                    val initial = holder.a as Int
                    frame.x = downstream
                    frame.y = holder
                    frame.z = 0
                    frame.v = 1
                    // Downstream and holder are saved under label 1 so that a suspended emit can
                    // resume and still reach the upstream step.
                    if (downstream.emit(initial, frame) === suspended) {
                        return suspended
                    }
                }
                val source: jb0.i_2 = upstream as j
                // The chained collector built with 9 receives the same holder whose value was just
                // emitted, together with argument and downstream.
                val chained = a1.c0_2(9, holder, argument as a, downstream)
                // The frame drops downstream and holder before label 2, because resuming after the
                // upstream finishes needs neither.
                frame.x = null
                frame.y = null
                frame.z = spilled
                frame.v = 2
                if (source.collect(chained, frame) === suspended) {
                    return suspended
                }
                Unit
            }
            17 -> {
                // This unchecked cast relies on upstream being the Array of jb0.i_2 that the
                // secondary constructor stores.
                val upstreams = upstream as Array<jb0.i_2>
                // Tags 17, 18 and 19 differ only in the argument type and the trailing number
                // passed to dj.x_2 (5, 6 or none). Each hands the whole upstreams array to
                // kb0.b_2.a.
                val result = kb0.b_2.a(dj.x_2(null, argument as e80.m_2, 5), collector, jb0.e1_2.a, continuation, upstreams)
                if (result !== w70.a_2.COROUTINE_SUSPENDED) Unit else result
            }
            18 -> {
                val upstreams = upstream as Array<jb0.i_2>
                val result = kb0.b_2.a(dj.x_2(null, argument as e80.n_2, 6), collector, jb0.e1_2.a, continuation, upstreams)
                if (result !== w70.a_2.COROUTINE_SUSPENDED) Unit else result
            }
            19 -> {
                val upstreams = upstream as Array<jb0.i_2>
                val result = kb0.b_2.a(dj.x_2(null, argument as e80.o_2), collector, jb0.e1_2.a, continuation, upstreams)
                if (result !== w70.a_2.COROUTINE_SUSPENDED) Unit else result
            }
            20 -> {
                val result = (upstream as jb0.i_2).collect(OperatorCollector(19, collector, argument as jd0.o_2), continuation)
                if (result !== w70.a_2.COROUTINE_SUSPENDED) Unit else result
            }
            21 -> {
                val result = (upstream as jb0.i_2).collect(jt.b_2(collector, argument as mt.d_2, 0), continuation)
                if (result !== w70.a_2.COROUTINE_SUSPENDED) Unit else result
            }
            22 -> {
                // Here argument must be a String, which is handed to d40.z_2 with the value 1.
                val result = (upstream as au.d_2).collect(d40.z_2(collector, argument as String, 1), continuation)
                if (result !== w70.a_2.COROUTINE_SUSPENDED) Unit else result
            }
            23 -> {
                // The upstream is another FlowOperator, so collection passes through that
                // instance's own tag dispatch.
                val result = (upstream as FlowOperator).collect(jt.b_2(collector, argument as mt.d_2, 1), continuation)
                if (result !== w70.a_2.COROUTINE_SUSPENDED) Unit else result
            }
            24 -> {
                val result = (upstream as jb0.i_2).collect(nw.z_2(collector, argument as rv.k_2, 3), continuation)
                if (result !== w70.a_2.COROUTINE_SUSPENDED) Unit else result
            }
            25 -> {
                val result = (upstream as jb0.i_2).collect(OperatorCollector(22, collector, argument as pt.d_2), continuation)
                if (result !== w70.a_2.COROUTINE_SUSPENDED) Unit else result
            }
            26 -> {
                val result = (upstream as jb0.i_2).collect(OperatorCollector(23, collector, argument as Function2<*, *, *>), continuation)
                if (result !== w70.a_2.COROUTINE_SUSPENDED) Unit else result
            }
            27 -> {
                (upstream as jb0.n1_2).collect(OperatorCollector(25, collector, argument as rk.p0_2), continuation)
                w70.a_2.COROUTINE_SUSPENDED
            }
            28 -> {
                val result = (upstream as jb0.x_2).collect(nw.z_2(collector, argument as sg.y_2, 24), continuation)
                if (result !== w70.a_2.COROUTINE_SUSPENDED) Unit else result
            }
            else -> {
                // Every tag outside 0 to 28, including negative ones, lands here and expects an
                // a30.k_2 upstream with a u00.b0_2 argument.
                val result = (upstream as a30.k_2).collect(OperatorCollector(26, collector, argument as u00.b0_2), continuation)
                if (result !== w70.a_2.COROUTINE_SUSPENDED) Unit else result
            }
        }
    }
}
