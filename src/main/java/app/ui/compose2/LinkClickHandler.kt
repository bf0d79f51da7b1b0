/*
 * Routes one pointer-input routine per instance, picked by an integer kind fixed at construction,
 * with holder, payload and callback cast in run to the types that routine needs. Kinds 0 and 1
 * turn a press position into a character offset, find the first URLSpan covering it, and hand its
 * URL to the callback only when URLUtil.isValidUrl accepts it. Kinds 2 and 3 loop over pointer
 * events: kind 2 writes a result into holder's state, kind 3 may move focus and then consumes
 * matching changes. Every other kind delegates to v1.q0_2.
 */
package app.ui.compose2

import app.ui2.fh_2
import android.text.Spanned
import android.text.style.URLSpan
import android.webkit.URLUtil

class LinkClickHandler private constructor(
    private val kind: Int,
    private val holder: Any?,
    private val payload: Any?,
    private val callback: Any) {
    /**
     * Puts kind last in the argument list and forwards to the primary constructor unchanged.
     */
    constructor(holder: Any?, payload: Any?, callback: Any, kind: Int) : this(kind, holder, payload, callback)
    /**
     * Leaves holder and payload null, so it only suits kinds 2 and 3, whose routines read callback
     * alone; the casts for other kinds would fail on null.
     */
    constructor(callback: Any, kind: Int) : this(kind, null, null, callback)

    // Each kind is a separate pointer handler sharing this class.
    suspend fun run(x: h3.f0_2) {
        // A wrong field type for the chosen kind fails at the cast here, before the routine
        // starts.
        when (kind) {
            0 -> handleSpanned(x, payload as Spanned, holder as c2.z0_2<*>, callback as o3.x0_2)
            // Kind 1 carries the text inside a TextBlock and passes its text, which must be a
            // Spanned.
            1 -> handleTextBlock(x, (payload as TextBlock).text, holder as c2.z0_2<*>, callback as o3.x0_2)
            2 -> awaitFirstItem(x, callback as n1.b0_2)
            3 -> awaitFocusItem(x, callback as s1.a_2)
            else -> handleUpload(x, holder as v1.m_2, payload as fh_2, callback as r1.k1_2)
        }
    }

    private suspend fun handleSpanned(
        x: h3.f0_2,
        spanned: Spanned,
        state: c2.z0_2<*>,
        cb: o3.x0_2
    ) {
        e1.m2_2.c(x, 3)
        val q = e1.m2_2.i(x, h3.k_2.Main)
        // When q is null, a stays null and no link lookup happens.
        val a = q?.let { u2.a_2(it.c) }
        val value = state.value as y3.k0_2?
        if (a != null && value != null) {
            // g is compared with span bounds below, so it is used as a character offset into
            // spanned.
            val g = value.b.g(a.a)
            val spans = spanned.getSpans(0, spanned.length, URLSpan::class.java)
            var span: URLSpan? = null
            for (s in spans) {
                val start = spanned.getSpanStart(s)
                // Both bounds are inclusive: a span from 4 to 9 matches g from 4 through 9. Where
                // spans overlap, the first one getSpans returns wins.
                if (g <= spanned.getSpanEnd(s) && start <= g) {
                    span = s
                    break
                }
            }
            val url = span?.url
            if (url != null && URLUtil.isValidUrl(url)) {
                // q is non-null here because a is only built from q; q.a() runs before the
                // callback receives the URL.
                q!!.a()
                cb.a(url)
            }
        }
    }

    /**
     * Mirrors handleSpanned step for step, so a change to one should be copied to the other.
     */
    private suspend fun handleTextBlock(
        x: h3.f0_2,
        spanned: Spanned,
        state: c2.z0_2<*>,
        cb: o3.x0_2
    ) {
        e1.m2_2.c(x, 3)
        val q = e1.m2_2.i(x, h3.k_2.Main)
        val a = q?.let { u2.a_2(it.c) }
        val value = state.value as y3.k0_2?
        if (a != null && value != null) {
            val g = value.b.g(a.a)
            val spans = spanned.getSpans(0, spanned.length, URLSpan::class.java)
            var span: URLSpan? = null
            for (s in spans) {
                val start = spanned.getSpanStart(s)
                if (g <= spanned.getSpanEnd(s) && start <= g) {
                    span = s
                    break
                }
            }
            val url = span?.url
            // As in handleSpanned, a URL failing URLUtil.isValidUrl is not passed on.
            if (url != null && URLUtil.isValidUrl(url)) {
                q!!.a()
                cb.a(url)
            }
        }
    }

    private suspend fun awaitFirstItem(
        x: h3.f0_2,
        holder: n1.b0_2
    ) {
        val state = holder.c
        var q: h3.q_2? = null
        val y = e1.m2_2.b(x, false, h3.k_2.Initial)
        // Resets the state before waiting, so an earlier result is not left in place while the
        // loop runs.
        state.value = u2.a_2(0L)
        // Repeats until one Initial-pass event has every change passing h3.p_2.b; the first change
        // of that event becomes q.
        while (q == null) {
            val snapshot = x.b(h3.k_2.Initial)
            val list = snapshot.a
            var allMatch = true
            for (i in list.indices) {
                if (!h3.p_2.b(list[i])) {
                    allMatch = false
                    break
                }
            }
            if (allMatch) {
                q = snapshot.a[0]
            }
        }
        // Combines the chosen change's c with y.c, the value from the starting call, and stores it
        // in the state.
        val i = u2.a_2.i(q!!.c, y.c)
        state.value = u2.a_2(i)
    }

    private suspend fun awaitFocusItem(x: h3.f0_2, a: s1.a_2) {
        val y = e1.m2_2.b(x, true, h3.k_2.Initial)
        val i = y.i
        val c = y.c
        // Only a y.i of 3 or 4 continues; any other value ends the routine with nothing consumed.
        if (i != 3 && i != 4) {
            return
        }
        // c packs two float bit patterns, high 32 bits then low 32 bits; for example, the bits of
        // 10f shifted left 32 and or-ed with the bits of 5f give the pair (10f, 5f).
        val i1 = (c shr 32).toInt()
        val i2: Int
        val i3: Int
        i2 = (c and 0xffffffffL).toInt()
        // 1 when the down position lies inside the scope's bounds
        i3 = if (java.lang.Float.intBitsToFloat(i1) >= 0.0f && java.lang.Float.intBitsToFloat(i1) < (x.f.z shr 32).toInt() && java.lang.Float.intBitsToFloat(i2) >= 0.0f && java.lang.Float.intBitsToFloat(i2) < (x.f.z and 4294967295L).toInt()) {
            1
        } else {
            0
        }
        // The pass read in the loop is Initial unless a.r is false and the down position lies
        // outside.
        val k = if (!a.r && i3 == 0) h3.k_2.Main else h3.k_2.Initial
        var q: h3.q_2?
        while (true) {
            val snapshot: h3.j_2 = x.b(k)
            q = null
            for (item in snapshot.a) {
                // Skips a change when item.b() is true, when h3.p_2.d does not match it to y.a, or
                // when item.d is false.
                if (item.b() || !h3.p_2.d(item.a, y.a) || !item.d) continue
                q = item
                break
            }
            // Ends with nothing consumed when no change matches, when q.b - y.b reaches x.e().b(),
            // or when snapshot.a() is 2.
            if (q == null || q.b - y.b >= x.e().b() || snapshot.a() == 2) {
                return
            }
            // Only when the combined value exceeds x.e().c() does the routine go on to act.
            if (u2.a_2.e(u2.a_2.i(q.c, y.c)) > x.e().c()) {
                break
            }
        }
        if (!a.r) {
            focusFirstTarget(a)
        }
        // Focus moves first, only when a.r is false; then a.q runs and the triggering change is
        // consumed.
        a.q.invoke()
        q!!.a()
        // After that, every matching change in later Initial-pass events is consumed until an
        // event has none.
        while (true) {
            val next: h3.j_2 = x.b(h3.k_2.Initial)
            var change: h3.q_2? = null
            for (item in next.a) {
                if (!item.b() && h3.p_2.d(item.a, y.a) && item.d) {
                    change = item
                    break
                }
            }
            if (change == null) {
                return
            }
            change.a()
        }
    }

    // Finds the first focus target in the node itself, else among its children, and focuses it.
    private fun focusFirstTarget(a: s1.a_2) {
        val direction = t2.m_2.i
        var node: o2.o_2? = a.a
        var stack: e2.e_2<o2.o_2>? = null
        // Starts at a.a; when a node has several delegates with bit 0x400, all but the walk's
        // current one wait in stack.
        while (true) {
            if (node == null) {
                if (!a.a.n) {
                    k3.a_2.b("visitChildren called on an unattached node")
                }
                // Reached when the value taken from stack is null; the search then moves on to
                // a.a's child chain, seeded with child f or via n3.f_2.b when there is none.
                val branches = e2.e_2(arrayOfNulls<o2.o_2>(16))
                val self = a.a
                val child = self.f
                if (child == null) {
                    n3.f_2.b(branches, self)
                } else {
                    branches.c(child)
                }
                branch@ while (true) {
                    var size = branches.c
                    if (size == 0) {
                        break
                    }
                    size--
                    var current: o2.o_2? = branches.l(size)
                    // When bit 0x400 of d is clear, the entry's children are added through
                    // n3.f_2.b instead of scanning its chain.
                    if ((current!!.d and 0x400) == 0) {
                        n3.f_2.b(branches, current)
                        continue
                    }
                    chain@ while (true) {
                        if (current == null) {
                            continue@branch
                        }
                        // The first node along the f chain with bit 0x400 set in c is resolved
                        // through its delegates the same way as the outer loop.
                        if ((current.c and 0x400) != 0) {
                            var delegates: e2.e_2<o2.o_2>? = null
                            while (current != null) {
                                if (current is t2.u_2) {
                                    // The first match is acted on and the whole search stops:
                                    // r6.a_2.L when A0().a is true, else t2.f_2.i with 7 and
                                    // direction.
                                    if (current.A0().a) {
                                        r6.a_2.L(current)
                                        break@chain
                                    }
                                    t2.f_2.i(current, 7, direction)
                                    break@chain
                                }
                                if ((current.c and 0x400) != 0 && current is n3.n_2) {
                                    var delegate = current.p
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.c and 0x400) != 0) {
                                            // A single matching delegate replaces current without
                                            // allocating; from the second on, both current and
                                            // delegate go into a list created with capacity 16.
                                            if (++count == 1) {
                                                current = delegate
                                            } else {
                                                if (delegates == null) {
                                                    delegates = e2.e_2(arrayOfNulls<o2.o_2>(16))
                                                }
                                                if (current != null) {
                                                    delegates.c(current)
                                                    current = null
                                                }
                                                delegates.c(delegate)
                                            }
                                        }
                                        delegate = delegate.f
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                current = n3.f_2.e(delegates)
                            }
                            continue@branch
                        }
                        current = current.f
                    }
                    break
                }
                break
            }
            if (node is t2.u_2) {
                if (node.A0().a) {
                    r6.a_2.L(node)
                    break
                }
                t2.f_2.i(node, 7, direction)
                break
            }
            if ((node.c and 0x400) != 0 && node is n3.n_2) {
                var delegate = node.p
                var count = 0
                while (delegate != null) {
                    if ((delegate.c and 0x400) != 0) {
                        if (++count == 1) {
                            node = delegate
                        } else {
                            if (stack == null) {
                                stack = e2.e_2(arrayOfNulls<o2.o_2>(16))
                            }
                            if (node != null) {
                                stack.c(node)
                                node = null
                            }
                            stack.c(delegate)
                        }
                    }
                    delegate = delegate.f
                }
                if (count == 1) {
                    continue
                }
            }
            node = n3.f_2.e(stack)
        }
    }

    private suspend fun handleUpload(x: h3.f0_2, m: v1.m_2, fh: fh_2, k: r1.k1_2) {
        val j = v1.q0_2.i(x)
        // The mask 33 is 0x21, so the test passes when bit 1 or bit 32 of j.c is set.
        if (v1.q0_2.v(j) && (j.c and 33) != 0) {
            val list = j.a
            var anyConsumed = false
            for (i in list.indices) {
                if (list[i].b()) {
                    anyConsumed = true
                    break
                }
            }
            if (!anyConsumed) {
                v1.q0_2.j(x, m, fh, j)
                return
            }
        }
        // If v(j) is true but some change was consumed, neither branch runs and the routine ends
        // doing nothing.
        if (!v1.q0_2.v(j)) {
            v1.q0_2.k(x, k, j)
        }
    }
}
