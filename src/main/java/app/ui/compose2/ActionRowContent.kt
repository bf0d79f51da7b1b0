/*
 * Draws a grid of keys, one for each ActionItemType entry, inside a full-width column whose
 * vertical arrangement comes from alignment. invoke walks the entries in groups of three. It opens
 * a row node for each group and a clickable box node for each key, and a key's click calls
 * onAction with that key. Every node follows the same sequence: start a reusable node, create it
 * on first insertion or reuse it otherwise, then set measure policy, locals, key hash and
 * modifier, and finally close its groups in reverse order of opening. leftAction and actionContent
 * fill two special slots; other keys show text in textStyle.
 */
package app.ui.compose2

import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.SizeKt
import checks.Requirements
import decor.Clipping
import interaction.InteractionSource
import lambdas.KeyClick
import layout.Arrangements
import layout.BoxPolicies
import layout.Columns
import layout.Rows
import layout.VerticalArrangement
import material.Ripples
import material.Texts
import modifier.Alignments
import modifier.EmptyModifier
import modifier.Materializer
import node.NodeSetters
import nodes.CompositeKeys
import remembering.Interactions
import runtime.NodeUpdater
import runtime.Sentinels
import runtime.UiComposer
import shapes.CornerShapes
import text.TextStyleSpec
import theme.Palette
import theme.ThemeLocals

/**
 * Lays out the [ActionItemType] keys in rows of three; every key takes an equal share of the row
 * and [weight] as its height.
 */
class ActionRowContent(
    val alignment: VerticalArrangement,
    val weight: Float,
    val leftAction: ((UiComposer, Int) -> Unit)?,
    val onAction: (ActionItemType) -> Unit,
    val actionContent: (UiComposer, Int) -> Unit,
    val textStyle: TextStyleSpec
) : Function2<UiComposer, Int, Unit> {
    override fun invoke(
        composer: UiComposer,
        changed: Int
    ) {
        // The composer decides from the low bits of changed whether this body must run; when it
        // need not, skipToGroupEnd keeps the previously emitted column as it is.
        if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
            val modifier = EmptyModifier.instance
            val columnModifier = SizeKt.fillMaxWidth(modifier, 1.0f)
            val horizontalAlignment = Alignments.columnStart
            val columnPolicy = Columns.policy(alignment, horizontalAlignment, composer, 0)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentLocalMap()
            val columnNodeModifier = Materializer.materialize(composer, columnModifier)
            val createColumn = NodeSetters.create
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(createColumn)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, columnPolicy, NodeSetters.setMeasurePolicy)
            NodeUpdater.set(composer, columnLocals, NodeSetters.setLocals)
            val setColumnKeyHash = NodeSetters.setKeyHash
            // The key hash is written to the node only on insertion or when it differs from the
            // value remembered in the slot, so an unchanged hash costs no node update.
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                CompositeKeys.update(columnKeyHash, composer, columnKeyHash, setColumnKeyHash)
            }
            NodeUpdater.set(composer, columnNodeModifier, NodeSetters.setModifier)
            // This group wraps the loop so the variable number of rows it emits stays inside one
            // replaceable slot; end(false) after the loop closes it.
            composer.startReplaceGroup(-616421944)
            // chunked(3) yields lists of three entries, with a shorter last list when the count is
            // not a multiple of three; for example twelve entries give four rows of three, and
            // eleven give three rows of three and one of two.
            for (row in ActionItemType.entries.chunked(3)) {
                val rowPolicy = Rows.policy(Arrangements.start, Alignments.rowTop, composer, 0)
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentLocalMap()
                val rowNodeModifier = Materializer.materialize(composer, modifier)
                val createRow = NodeSetters.create
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(createRow)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, rowPolicy, NodeSetters.setMeasurePolicy)
                NodeUpdater.set(composer, rowLocals, NodeSetters.setLocals)
                val setRowKeyHash = NodeSetters.setKeyHash
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    CompositeKeys.update(rowKeyHash, composer, rowKeyHash, setRowKeyHash)
                }
                NodeUpdater.set(composer, rowNodeModifier, NodeSetters.setModifier)
                composer.startReplaceGroup(-1426241258)
                for (key in row) {
                    if (!(1.0f > 0.0f)) {
                        Requirements.fail("invalid weight; must be greater than zero")
                    }
                    val keyModifier = Clipping.clip(
                        SizeKt.height(LayoutWeightElement(1.0f, true), weight),
                        CornerShapes.circle
                    )
                    // A slot read returns Sentinels.empty until something is stored there, so the
                    // interaction source is created on first composition and the stored one is
                    // reused afterwards.
                    var remembered = composer.rememberedValue()
                    val empty = Sentinels.empty
                    if (remembered === empty) {
                        remembered = Interactions.rememberSource(composer)
                    }
                    val interactionSource = remembered as InteractionSource
                    val ripple = Ripples.ripple(36f, 4, 0L)
                    val left = leftAction
                    // The left key is disabled when it has no content.
                    val enabled = !(key == ActionItemType.LeftAction && left == null)
                    // The click lambda is rebuilt only when onAction is a different value, the
                    // key's ordinal changed, or the slot is still empty; otherwise the stored
                    // KeyClick is reused, so the clickable modifier gets the same inputs between
                    // compositions.
                    val actionChanged = composer.changed(onAction)
                    // Kotlin's or on Booleans evaluates both sides, so both changed checks always
                    // run and read their slots in a fixed order.
                    val keyChanged = composer.changedInt(key.ordinal) or actionChanged
                    var onClick = composer.rememberedValue()
                    if (keyChanged || onClick === empty) {
                        onClick = KeyClick(7, onAction, key)
                        composer.updateRememberedValue(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val clickableModifier = ClickableKt.clickable(
                        keyModifier, interactionSource, ripple, enabled, null, onClick as () -> Unit, 24
                    )
                    val boxPolicy = BoxPolicies.of(Alignments.boxCenter, false)
                    val boxKeyHash = composer.compoundKeyHash
                    val boxLocals = composer.currentLocalMap()
                    val boxNodeModifier = Materializer.materialize(composer, clickableModifier)
                    val createBox = NodeSetters.create
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(createBox)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, boxPolicy, NodeSetters.setMeasurePolicy)
                    NodeUpdater.set(composer, boxLocals, NodeSetters.setLocals)
                    val setBoxKeyHash = NodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        CompositeKeys.update(boxKeyHash, composer, boxKeyHash, setBoxKeyHash)
                    }
                    NodeUpdater.set(composer, boxNodeModifier, NodeSetters.setModifier)
                    // Ordinal 9 hosts leftAction and ordinal 11 hosts actionContent; every other
                    // ordinal is a text key.
                    when (key.ordinal) {
                        9 -> {
                            composer.startReplaceGroup(596850762)
                            // The two inner group keys differ, so switching between having and
                            // lacking leftAction replaces this slot instead of reusing it; both
                            // paths then close the inner and the outer group with two end calls.
                            if (left != null) {
                                composer.startReplaceGroup(596851496)
                                left(composer, 0)
                            } else {
                                composer.startReplaceGroup(596852064)
                            }
                            composer.end(false)
                            composer.end(false)
                        }
                        11 -> {
                            composer.startReplaceGroup(596853705)
                            actionContent(composer, 0)
                            composer.end(false)
                        }
                        else -> {
                            composer.startReplaceGroup(1322638732)
                            // The label is the last character of the entry name, so an entry
                            // named, say, K5 would show 5, in the theme palette's content color.
                            Texts.text(
                                key.name.last().toString(), null,
                                (composer.consume(ThemeLocals.colors) as Palette).content,
                                0L, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 65530
                            )
                            composer.end(false)
                        }
                    }
                    // Closes the key's box node; rows and the column close the same way below,
                    // each replace group with end(false) before its node with end(true).
                    composer.end(true)
                }
                composer.end(false)
                composer.end(true)
            }
            composer.end(false)
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
