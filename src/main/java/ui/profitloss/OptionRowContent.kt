/*
 * Renders one selectable option as a horizontal row in a composition: the option's title, followed
 * by a checkmark icon when the option is the one currently selected in the SelectorField. The
 * composer calls this instance with the composer and change flags as untyped arguments. The kind
 * value picks between two branches that emit the same UI and differ only in their replace-group
 * keys. In each branch the row node is opened, configured, given its children and then closed, and
 * those calls must stay in that order.
 */
package ui.profitloss

import com.litefinance.cabinet.R
import functions.ComposableContent
import app.animation.SpecialEffectsUtil
import layout.Arrangement
import layout.RowLayout
import app.screen3.Icon2
import app.screen3.TextKt
import node.NodeSetters
import app.form3.Option
import app.form3.OptionId
import app.form3.SelectorField
import app.flow6.DrawableResources
import app.task.ComposeUtils
import runtime.Composer
import textstyle.TextAlignment
import theme.ColorLocals
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeTypography
import theme.TypographyLocals
import debug.tokens.Alignment
import debug.tokens.ComposedModifierFactory
import debug.tokens.Modifier

/**
 * Holds the option to draw, the selector state that is read at composition time to decide on the
 * checkmark, and kind. Any kind other than 0 takes the second branch.
 */
class OptionRowContent(
    val item: Option,
    val state: SelectorField,
    val kind: Int,
) : ComposableContent {

    /**
     * scope is never read, and every branch returns Unit. composerArg must be a Composer and
     * changedArg an Int, or the casts throw ClassCastException.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // The second argument is false only when bit 0x10 is set and bit 0x01 is clear.
                // For example, changed = 16 masks to 16 and gives false, while changed = 17 masks
                // to 17 and gives true. When the composer declines to run the body, the whole
                // group is skipped instead.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val rowModifier = androidx.compose.foundation.layout.d_2.c(Modifier.empty, 1.0f)
                    val verticalAlignment = Alignment.centerVertically
                    val measurePolicy = RowLayout.rowPolicy(Arrangement.spacedBy(8f), verticalAlignment, composer, 54)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentLocals()
                    val modifier = ComposedModifierFactory.materialize(composer, rowModifier)
                    val factory = NodeSetters.nodeFactory
                    // The row node is reused on recomposition and created only while the composer
                    // is inserting. The setters below must run after this call and before any
                    // child is emitted.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUtils.update(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    ComposeUtils.update(composer, locals, NodeSetters.setLocals)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    // The composite key hash is written only on first insertion or when it differs
                    // from the remembered value, so no redundant node update happens on each pass.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        SpecialEffectsUtil.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeUtils.update(composer, modifier, NodeSetters.setModifier)
                    val option = this.item
                    val title = option.title
                    val colorsLocal = ColorLocals.localColors
                    val color = (composer.consume(colorsLocal) as ThemeColors).textPrimary
                    val style = (composer.consume(TypographyLocals.localTypography) as ThemeTypography).body
                    // Color and style come from the theme composition locals rather than fixed
                    // values. The text is the row's first child, so it sits to the left of the
                    // checkmark, 8 apart.
                    TextKt.text(title, null, color, 0L, null, 0L, null, TextAlignment(5), 0L, 0, false, 0, 0, style, composer, 0, 0, 65018)
                    val id = option.id
                    // The checkmark is shown only for the selected option
                    if (OptionId.areEqual(this.state.selectedId, id)) {
                        // Each outcome opens a replace group with its own key, and the shared
                        // end(false) below closes whichever one was opened. This keeps the groups
                        // balanced whether or not the icon appears.
                        composer.startReplaceGroup(-713057849)
                        Icon2.icon(DrawableResources.painter(R.drawable.ic_checkmark_20, 0, composer), "option icon", null,
                            (composer.consume(colorsLocal) as ThemeColors).textPrimary, composer, 48, 4)
                    } else {
                        composer.startReplaceGroup(-721065025)
                    }
                    composer.end(false)
                    // Closes the row node opened by startReusableNode. The inner replace group has
                    // to be ended before this call.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // This branch builds the same row as the first branch, and only its
                    // replace-group keys differ. Any layout change made in one branch must be
                    // repeated in the other to keep both kinds alike.
                    val rowModifier = androidx.compose.foundation.layout.d_2.c(Modifier.empty, 1.0f)
                    val verticalAlignment = Alignment.centerVertically
                    val measurePolicy = RowLayout.rowPolicy(Arrangement.spacedBy(8f), verticalAlignment, composer, 54)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentLocals()
                    val modifier = ComposedModifierFactory.materialize(composer, rowModifier)
                    val factory = NodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUtils.update(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    ComposeUtils.update(composer, locals, NodeSetters.setLocals)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        SpecialEffectsUtil.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeUtils.update(composer, modifier, NodeSetters.setModifier)
                    val option = this.item
                    val title = option.title
                    val colorsLocal = ColorLocals.localColors
                    val color = (composer.consume(colorsLocal) as ThemeColors).textPrimary
                    val style = (composer.consume(TypographyLocals.localTypography) as ThemeTypography).body
                    TextKt.text(title, null, color, 0L, null, 0L, null, TextAlignment(5), 0L, 0, false, 0, 0, style, composer, 0, 0, 65018)
                    val id = option.id
                    // The checkmark is shown only for the selected option
                    if (OptionId.areEqual(this.state.selectedId, id)) {
                        composer.startReplaceGroup(-1600104624)
                        Icon2.icon(DrawableResources.painter(R.drawable.ic_checkmark_20, 0, composer), "option icon", null,
                            (composer.consume(colorsLocal) as ThemeColors).textPrimary, composer, 48, 4)
                    } else {
                        composer.startReplaceGroup(-1607826104)
                    }
                    composer.end(false)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
