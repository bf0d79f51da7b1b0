/*
 * One FlowCollector whose emit casts value, target and extra to different types depending on
 * variant. Variants 0 and 1 route press interactions to effect views and other interactions to a
 * state or interaction layer. Variant 2 starts and cancels tasks to match a list of item keys,
 * variant 4 counts presses into a pressed flag, and the rest forward a derived value to another
 * collector. The casts use as, so a variant paired with objects of the wrong type fails with
 * ClassCastException on the first emit.
 */
package app.animation3

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.util.fastFilter
import androidx.compose.ui.util.fastForEach
import app.flows.MappedFlow
import app.interaction.InteractionLayer
import app.material.PressStateNode
import app.pages.PageModel
import app.tracking.ActiveEntry
import app.tracking.ItemKey
import app.tracking.ItemTracker
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Collector shared by several flows; [variant] selects what an emitted value does. */
class MultiStepCollector(
    val variant: Int,
    val target: Any?,
    val extra: Any?
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (variant) {
            0 -> {
                val interaction = value as Interaction
                val node = target as HostedPressNode
                if (interaction is PressInteraction.Press) {
                    var container = node.container
                    // The container is created on the first press and cached on the node, so later
                    // presses reuse it.
                    if (container == null) {
                        container = createEffectContainer(node.host)
                        node.container = container
                    }
                    val view = container.viewFor(node)
                    view.addEffect(
                        interaction,
                        node.clipped,
                        node.size,
                        node.radius,
                        node.color.value,
                        node.alpha.value.pressedAlpha,
                        node.onInvalidate
                    )
                    // Stored so that the matching Release or Cancel removes the effect from this
                    // same view.
                    node.activeView.value = view
                } else if (interaction is PressInteraction.Release) {
                    // Release and Cancel are handled alike; the safe call makes them no-ops if no
                    // press created a view.
                    node.activeView.value?.removeEffect()
                } else if (interaction is PressInteraction.Cancel) {
                    node.activeView.value?.removeEffect()
                } else {
                    // Any non-press interaction, such as hover or focus, goes to the state layer,
                    // which runs in the scope passed as extra.
                    node.stateLayer.handleInteraction(interaction, extra as CoroutineScope)
                }
            }

            1 -> {
                val interaction = value as Interaction
                val node = target as PressEffectNode
                if (interaction is PressInteraction) {
                    // Until the node has a size, presses are queued in pendingPresses instead of
                    // being dropped.
                    if (node.hasSize) {
                        node.handlePress(interaction)
                    } else {
                        node.pendingPresses.add(interaction)
                    }
                } else {
                    val scope = extra as CoroutineScope
                    var layer = node.interactionLayer
                    // The layer is built lazily on the first non-press interaction, and
                    // n3.f_2.l(node) runs only at that moment.
                    if (layer == null) {
                        layer = InteractionLayer(node.clipped, node.alphaSource)
                        n3.f_2.l(node)
                        node.interactionLayer = layer
                    }
                    layer.handleInteraction(interaction, scope)
                }
            }

            2 -> {
                val keys = value as List<ItemKey>
                val tracker = target as ItemTracker
                val entries = tracker.entries
                // Keys not yet tracked each get a KeyedTask launched UNDISPATCHED, so the task
                // runs in this emit until its first suspension before launch returns.
                val added = keys.fastFilter { !entries.value.containsKey(it) }
                val scope = extra as CoroutineScope
                added.fastForEach { key ->
                    scope.launch(start = CoroutineStart.UNDISPATCHED, block = KeyedTask(tracker, key, 2))
                }
                // Example: with entries {a, b} and keys [b, c], a task is launched for c, a's job
                // is cancelled if its entry is an ActiveEntry, and a is removed in one atomic
                // update of the flow.
                val removed = entries.value.keys.filter { !keys.contains(it) }
                removed.fastForEach { key ->
                    (entries.value[key] as? ActiveEntry)?.job?.cancel(null)
                }
                entries.update { it - removed.toSet() }
            }

            3 -> {
                val collector = target as FlowCollector<Any?>
                // Looks up extra in the emitted map; a missing or null inner map yields an empty
                // list, otherwise its values in iteration order.
                val map = (value as Map<*, *>)[extra] as Map<*, *>?
                collector.emit((map ?: emptyMap<Any?, Any?>()).values.toList())
            }

            4 -> {
                val interaction = value as Interaction
                val counter = target as Ref.IntRef
                // pressed becomes false only when the count is at or below zero; e.g. Press,
                // Press, Release leaves 1 (pressed), and a second Release leaves 0 (not pressed).
                var pressed = true
                if (interaction is PressInteraction.Press) {
                    counter.element++
                } else if (interaction is PressInteraction.Release) {
                    counter.element--
                } else if (interaction is PressInteraction.Cancel) {
                    counter.element--
                }
                if (counter.element <= 0) {
                    pressed = false
                }
                val node = extra as PressStateNode
                // The node is updated, and n3.f_2.m called, only when the flag actually changes.
                if (node.pressed != pressed) {
                    node.pressed = pressed
                    n3.f_2.m(node)
                }
            }

            5 -> {
                val collector = target as FlowCollector<Any?>
                val page = extra as PageModel
                // first() suspends this emit until the mapped observation of page.key yields once,
                // then stops collecting it.
                val result = MappedFlow(page.source.observe(page.key), 9).first()
                collector.emit(result)
            }

            else -> {
                val collector = target as FlowCollector<Any?>
                // Forwards the value paired with extra as the first element.
                collector.emit(Pair(extra, value))
            }
        }
    }
}
