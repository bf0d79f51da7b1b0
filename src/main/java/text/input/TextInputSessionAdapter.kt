/*
 * Connects a text-input service interface to a modifier node and its session. Text changes pushed
 * through a are applied to the session and its live input connections. The method then picks one
 * of three updates: a selection update, an input restart, or a per-connection refresh. Cursor
 * geometry from f and g is stored on the session, guarded by a lock where needed. launchSession
 * starts a job only when a node is attached and its n flag is set; e cancels that job and signals
 * the input flow.
 */
package text.input

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.t0_2
import app.common.model.c0_2
import app.common.model.m_2
import app.common.model.u_2
import app.common.model.w_2
import app.dispatch2.x0_2
import app.coroutine.state.b2_2
import jb0.f1_2
import jb0.n1_2
import app.state.snapshot.t_2
import o3.l1_2
import o3.m1_2
import o3.s2_2
import app.feature.screen.e0_2
import app.text3.k0_2
import app.text3.n0

class TextInputSessionAdapter : w_2 {
    @JvmField
    var inputFlow: n1_2? = null
    @JvmField
    var sessionJob: b2_2? = null
    @JvmField
    var session: ModifierNode? = null
    @JvmField
    var node: DispatchLambda? = null

    /**
     * The node is cleared even when it does not match; the mismatch is only reported.
     */
    fun detachNode(modifierNode: DispatchLambda) {
        if (node !== modifierNode) {
            h1.a_2.c("Expected textInputModifierNode to be $modifierNode but was $node")
        }
        node = null
    }

    override fun a(oldText: c0_2?, newText: c0_2) {
        val n = session ?: return
        // Computed before n.h is overwritten, so it compares the old session value with the new
        // one. It is true when the selection or the composition differs.
        val requiresRestart = !n0.a(n.h.b, newText.b) || n.h.c != newText.c
        n.h = newText
        val size = n.j.size
        var i = 0
        while (i < size) {
            val p = n.j[i].get()
            // Entries whose referent is gone are skipped, not removed.
            if (p == null) { i++; continue }
            p.g = newText
            i++
        }
        val cursorRequest = n.m
        // Cached cursor data is cleared under the same lock that f uses, because it describes the
        // old text.
        synchronized(cursorRequest.c) {
            cursorRequest.j = null
            cursorRequest.l = null
            cursorRequest.k = null
            cursorRequest.m = null
            cursorRequest.n = null
        }
        val editChanged = oldText != newText
        when {
            // The text values are equal but the selection or composition moved, so only the
            // selection is sent. A null composition is reported as -1 for both ends.
            !editChanged && requiresRestart -> {
                val inputConnection = n.b
                val composition = n.h.c
                inputConnection.r().updateSelection(
                    inputConnection.b as View,
                    n0.e(newText.b),
                    n0.d(newText.b),
                    if (composition != null) n0.e(composition.a) else -1,
                    if (composition != null) n0.d(composition.a) else -1
                )
            }
            // Because && binds tighter than ||, this restarts input when the a.b parts differ, or
            // when the selections match but the compositions differ.
            editChanged && oldText != null &&
                (oldText.a.b != newText.a.b || n0.a(oldText.b, newText.b) && oldText.c != newText.c) -> {
                n.b.r().restartInput(n.b.b as View)
            }
            editChanged -> {
                val connectionCount = n.j.size
                var j = 0
                while (j < connectionCount) {
                    val p = n.j[j].get()
                    if (p == null) { j++; continue }
                    val value = n.h
                    val inputConnection = n.b
                    // Only connections with k set are refreshed; extracted text is sent only to
                    // those that also have i set.
                    if (p.k) {
                        p.g = value
                        if (p.i) {
                            val e = p10.b_2.a(value)
                            inputConnection.r().updateExtractedText(inputConnection.b as View, p.h, e)
                        }
                        val composition = value.c
                        inputConnection.r().updateSelection(
                            inputConnection.b as View,
                            n0.e(value.b),
                            n0.d(value.b),
                            if (composition != null) n0.e(composition.a) else -1,
                            if (composition != null) n0.d(composition.a) else -1
                        )
                    }
                    j++
                }
            }
        }
    }

    override fun b() {
        launchSession(null)
    }

    override fun c() {
        val n = node ?: return
        val controller = n3.f_2.h(n, l1_2.p) as s2_2?
        if (controller != null) {
            (controller as m1_2).b()
        }
    }

    override fun d(
        newText: c0_2,
        newSelection: m_2,
        newComposition: a1.k_2,
        newCursor: e0_2,
    ) {
        launchSession(x0_2(newText, this, newSelection, newComposition, newCursor, 4))
    }

    /**
     * The job is cancelled before the flow is signalled. getInputFlow may create the flow at this
     * point if it did not exist yet.
     */
    override fun e() {
        sessionJob?.f(null)
        sessionJob = null
        val flow = getInputFlow()
        flow?.let { (it as n1_2).b() }
    }

    override fun f(
        ev: c0_2,
        start: u_2,
        end: k0_2,
        navInfo: t_2,
        screenJob: u2.b_2,
        viewController: u2.b_2,
    ) {
        val n = session ?: return
        val cursorRequest = n.m
        synchronized(cursorRequest.c) {
            cursorRequest.j = ev
            cursorRequest.l = start
            cursorRequest.k = end
            cursorRequest.m = screenJob
            cursorRequest.n = viewController
            // When either the e or the d flag is already set, the new data is acted on immediately
            // rather than waiting for a later call.
            if (cursorRequest.e || cursorRequest.d) {
                cursorRequest.a()
            }
        }
    }

    override fun g(rect: u2.b_2) {
        val n = session ?: return
        n.l = Rect(h80.c_2.b(rect.a), h80.c_2.b(rect.b), h80.c_2.b(rect.c), h80.c_2.b(rect.d))
        // The rectangle is requested directly only while no input connections exist.
        if (n.j.isEmpty()) {
            val l = n.l
            if (l != null) n.a.requestRectangleOnScreen(Rect(l))
        }
    }

    override fun h() {
        val n = node ?: return
        val controller = n3.f_2.h(n, l1_2.p) as s2_2?
        if (controller != null) {
            (controller as m1_2).a()
        }
    }

    /**
     * The flow is created once and cached; while s1.b_2.a is false, null is returned and nothing
     * is cached. It is built with arguments 0 and 2 and the DROP_LATEST overflow policy.
     */
    fun getInputFlow(): f1_2? {
        inputFlow?.let { return it }
        if (!s1.b_2.a) return null
        return jb0.u_2.b(0, 2, ib0.a_2.DROP_LATEST).also { inputFlow = it }
    }

    fun launchSession(contentType: x0_2?) {
        val n = node ?: return
        val block = t0_2(contentType, this, n, null, 29)
        // When n is false the field is set to null. A job stored earlier is not cancelled by this
        // method.
        sessionJob = if (n.n) {
            gb0.e0_2.u(
                n.l0(),
                null,
                gb0.c0_2.UNDISPATCHED,
                s8.g_2(n, block, null, 13),
                1,
            )
        } else {
            null
        }
    }
}
