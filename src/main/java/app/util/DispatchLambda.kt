/*
 * Runs one of seven behaviours picked by tag, casting the two captured values to whatever that
 * branch needs, so a value of the wrong type fails with ClassCastException when invoked. Branches
 * 1, 2 and the fallback for any other tag run side effects. Branches 0, 3, 4 and 5 compute
 * results: bounds with a coordinator fallback, a packed position for a selection or text handle,
 * and a map from alternate JSON names to element indices. No state is kept between calls.
 */
package app.util

import animation2.c_2
import app.task.z0_2
import f80.i0_2
import app.coroutine.state.b0_2
import app.coroutine.state.e0_2
import app.density.l
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.internal.JsonException
import app.coroutine2.o1_2
import n3.e1_2
import app.feature.screen.n0
import app.focus.u_2
import tb0.h_2
import app.layout3.f1_2
import app.layout3.h1_2
import app.layout3.o0_2
import app.layout3.p0_2
import app.layout3.q0_2
import app.screen3.a4_2
import app.screen3.b4_2
import app.screen3.m2_2
import app.util3.c9_2
import app.util3.d0_2

/**
 * Zero-argument function whose behaviour is chosen by [tag]; [first] and [second] are the captured values.
 */
class DispatchLambda(
    val tag: Int,
    val first: Any?,
    val second: Any?,
) : () -> Any? {

    override operator fun invoke(): Any? {
        when (tag) {
            0 -> {
                // The provider is optional; a non-null result from it wins over the coordinator
                // fallback below.
                val boundsProvider = first as (() -> Any?)?
                if (boundsProvider != null) {
                    val bounds = boundsProvider.invoke() as u2.b_2?
                    if (bounds != null) {
                        return bounds
                    }
                }
                val coordinator = second as e1_2
                // Reached when the provider is absent or yields null: the result depends on the
                // coordinator's I0().n flag, giving a value built from 0L and the coordinator's c,
                // or null.
                return if (coordinator.I0().n) d0_2.b(0L, c9_2.d(coordinator.c)) else null
            }

            1 -> {
                (first as i0_2).a = (second as u_2).A0()
                return Unit
            }

            2 -> {
                e0_2.u(first as b0_2, null, null, o1_2(second as c_2, null, 14), 3)
                return Unit
            }

            3 -> {
                val manager = first as o0_2
                // The size comes from the state's current value, which must be an l; its a field
                // is the packed Long used for the size.
                val size = ((second as z0_2).value as l).a
                val selection = manager.e()
                // Packed pair of NaN floats: no position.
                var center = 9205357640488583168L
                if (selection != null) {
                    val handle = manager.d()
                    // A null handle maps to -1, which skips the lookup and leaves center at its
                    // no-position default.
                    val index = if (handle == null) -1 else p0_2.`$SwitchMap$r1$n0`[handle.ordinal]
                    if (index != -1) {
                        // Table indices 1 and 2 measure from the selection's a or b end; index 3
                        // is rejected because this container has no cursor handle.
                        center = when (index) {
                            1 -> q0_2.r(manager, size, selection.a)
                            2 -> q0_2.r(manager, size, selection.b)
                            3 -> throw IllegalStateException("SelectionContainer does not support cursor")
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                }
                // The packed Long is wrapped the same way whether or not a position was found.
                return u2.a_2(center)
            }

            4 -> {
                val manager = first as f1_2
                val size = ((second as z0_2).value as l).a
                // Without a handle position, or with null or empty text below, center keeps its
                // default.
                val handlePosition = manager.g()
                // Packed pair of NaN floats: no position.
                var center = 9205357640488583168L
                if (handlePosition != null) {
                    val position = handlePosition.a
                    val textState = manager.d
                    val text = if (textState != null) textState.a.a else null
                    if (text != null && text.b.length != 0) {
                        val handle = manager.r.value as n0?
                        val index = if (handle == null) -1 else h1_2.`$SwitchMap$r1$n0`[handle.ordinal]
                        if (index != -1) {
                            val offset = when (index) {
                                // Indices 1 and 2 take the high 32 bits of k().b, index 3 the low
                                // 32 bits; a packed 0x0000000500000009 gives 5 for 1 and 2, and 9
                                // for 3.
                                1, 2 -> manager.k().b shr 32
                                3 -> manager.k().b and 0xffffffffL
                                else -> throw NoWhenBranchMatchedException()
                            }
                            val originalOffset = offset.toInt()
                            val state = manager.d
                            if (state != null) {
                                val layoutProxy = state.d()
                                if (layoutProxy != null) {
                                    val currentState = manager.d
                                    if (currentState != null) {
                                        val currentText = currentState.a.a
                                        if (currentText != null) {
                                            val transformedOffset =
                                                manager.b.s(originalOffset).coerceIn(0, currentText.b.length)
                                            // x is the float stored in the high 32 bits of the
                                            // position returned by the layout proxy.
                                            val x = Float.fromBits((layoutProxy.d(position) shr 32).toInt())
                                            val layout = layoutProxy.a
                                            val paragraph = layout.b
                                            val line = paragraph.d(transformedOffset)
                                            val lineLeft = layout.f(line)
                                            val lineRight = layout.g(line)
                                            // min and max are taken because lineLeft may exceed
                                            // lineRight, and coerceIn throws when its minimum is
                                            // greater than its maximum.
                                            val clampedX =
                                                x.coerceIn(Math.min(lineLeft, lineRight), Math.max(lineLeft, lineRight))
                                            // Hide when the pointer is more than half the container width away.
                                            if (l.a(size, 0L)
                                                || !(Math.abs(x - clampedX) > (size shr 32).toInt() / 2)
                                            ) {
                                                // Reached when l.a(size, 0L) holds or the gap is
                                                // within half the width; with width 200, x 250 and
                                                // clampedX 140, the gap of 110 exceeds 100, so
                                                // center stays at its default.
                                                val top = paragraph.f(line)
                                                // Vertical middle of the line: top 10 and bottom 30
                                                // give 20.
                                                val centerY = (paragraph.b(line) - top) / 2 + top
                                                // The low half is masked because toLong sign-extends
                                                // a negative bit pattern, which would otherwise
                                                // overwrite the x bits in the high half.
                                                center = (centerY.toRawBits().toLong() and 0xffffffffL) or
                                                    (clampedX.toRawBits().toLong() shl 32)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return u2.a_2(center)
            }

            5 -> {
                val descriptor = first as SerialDescriptor
                val json = second as Json
                // Insertion order is kept; each alternate name maps to the index of the element
                // that declares it.
                val map: MutableMap<String, Int> = LinkedHashMap()
                json.configuration
                vb0.s_2.q(descriptor, json)
                val count = descriptor.elementsCount
                for (i in 0 until count) {
                    val list = ArrayList<Any?>()
                    for (annotation in descriptor.getElementAnnotations(i)) {
                        if (annotation is JsonNames) {
                            list.add(annotation)
                        }
                    }
                    // Only the result of s70.d0_2.e0 on the collected annotations is used; null
                    // means the element declares no alternate names.
                    val jsonNames = s70.d0_2.e0(list) as JsonNames?
                    if (jsonNames != null) {
                        for (name in jsonNames.names) {
                            // The wording changes to "enum value" only when the descriptor kind
                            // equals h_2.b.
                            val kindLabel = if (descriptor.kind == h_2.b) "enum value" else "property"
                            // A name already taken by an earlier element, or repeated within one
                            // element, throws with both element names; for example, element 2
                            // reusing a name already mapped to element 0.
                            if (map.containsKey(name)) {
                                throw JsonException(
                                    "The suggested name '" + name + "' for " + kindLabel + " " +
                                        descriptor.getElementName(i) + " is already one of the names for " +
                                        kindLabel + " " +
                                        descriptor.getElementName((s70.o0_2.c(map, name) as Number).toInt()) +
                                        " in " + descriptor
                                )
                            }
                            // The entry is written only after the duplicate check, so an existing
                            // mapping is never silently replaced.
                            map[name] = i
                        }
                    }
                }
                // When no element declares names, the result of s70.o0_2.b() is returned instead
                // of the empty map.
                return if (map.isEmpty()) s70.o0_2.b() else map
            }

            else -> {
                val sheetState = first as a4_2
                // The check result is cast to Boolean; e0_2.u runs only when it is true.
                if (sheetState.b.d.invoke(b4_2.PartiallyExpanded) as Boolean) {
                    e0_2.u(second as b0_2, null, null, m2_2(sheetState, null, 5), 3)
                }
                // The result is true whether or not the block above ran.
                return true
            }
        }
    }
}
