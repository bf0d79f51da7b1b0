/*
 * Wraps a title and an optional subtitle in a Function2<Composer, Int, Unit> that renders one of
 * several row or label layouts chosen by kind. Kinds 1, 2 and 3, and every unmatched value,
 * forward the two strings to a row composable with flags computed from a fixed 1. Kinds 0 and 4
 * build their content directly and skip when the composer declines to execute. The secondary
 * constructor only reorders its arguments into the primary one.
 */
package app.ui.compose2

import app.feedback2.ComposeLambda
import info.InfoRows
import kotlin.jvm.functions.Function2
import labels.LabelRows
import layout.Arrangement
import layout.ColumnLayout
import material.Texts
import node.NodeSetters
import runtime.ComposeRuntime
import runtime.Composer
import summary.SummaryRows
import app.ui.theme.ThemeColors
import theme.ThemeColorsKt
import app.ui.theme.ThemeTypography
import theme.ThemeTypographyKt
import debug.tokens.Alignment
import debug.tokens.ComposedModifier
import debug.tokens.Modifier
import app.wallet3.WalletComponentsKt

class LabelledTextLambda(
    title: String,
    subtitle: String?,
    kind: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Takes kind before the strings and passes only title, subtitle and kind on to the primary
     * constructor; the leading Int is not stored.
     */
    constructor(
        unusedFlags: Int,
        kind: Int,
        title: String,
        subtitle: String?,
    ) : this(title, subtitle, kind)

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Renders only when the composer agrees, given the lowest bit of changed and
                // whether its low two bits differ from 2; otherwise the previous output is kept.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val item = ListItems.DEFAULT
                    // The default list item gets a modifier built from Modifier.Companion and 12f,
                    // with subtitle passed through as is, including null.
                    val modifier = androidx.compose.foundation.layout.a_2.m(Modifier.Companion, 12f)
                    item.listItem(title, modifier, subtitle, null, null, null, composer, 1572912, 56)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                // The forwarding kinds ignore the incoming changed value and pass the flags from
                // updateChangedFlags(1) to the wrapped row.
                val flags = ComposeRuntime.updateChangedFlags(1)
                LabelRows.labelRow(title, subtitle, composer, flags)
            }
            2 -> {
                val flags = ComposeRuntime.updateChangedFlags(1)
                SummaryRows.summaryRow(title, subtitle, composer, flags)
            }
            3 -> {
                val flags = ComposeRuntime.updateChangedFlags(1)
                InfoRows.infoRow(title, subtitle, composer, flags)
            }
            4 -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val fullWidth = androidx.compose.foundation.layout.d_2.c(Modifier.Companion, 1.0f)
                    val horizontalAlignment = Alignment.CenterHorizontally
                    // The column spans the full width and centres the title and subtitle
                    // horizontally, stacking them from the top.
                    val columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangement.Top, horizontalAlignment, composer, 48)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ComposedModifier.materialize(composer, fullWidth)
                    val factory = NodeSetters.factory
                    // Column node holding the title and the optional subtitle
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.applyUpdate(composer, columnPolicy, NodeSetters.setMeasurePolicy)
                    ComposeRuntime.applyUpdate(composer, localMap, NodeSetters.setLocalMap)
                    val setCompositeKeyHash = NodeSetters.setCompositeKeyHash
                    // The key hash is written only while inserting or when the remembered hash
                    // differs, so an unchanged hash is not reapplied on recomposition.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeLambda.applyCompositeKeyHash(keyHash, composer, keyHash, setCompositeKeyHash)
                    }
                    ComposeRuntime.applyUpdate(composer, materialized, NodeSetters.setModifier)
                    val typographyLocal = ThemeTypographyKt.LocalThemeTypography
                    val titleStyle = (composer.consume(typographyLocal) as ThemeTypography).title
                    val colorsLocal = ThemeColorsKt.LocalThemeColors
                    val titleColor = (composer.consume(colorsLocal) as ThemeColors).textPrimary
                    Texts.text(title, null, titleColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 65530)
                    val subtitleText = subtitle
                    // Each branch opens a replace group with its own key, and the shared
                    // end(false) below closes whichever was opened. This keeps group starts and
                    // ends balanced whether or not a subtitle exists.
                    if (subtitleText != null) {
                        composer.startReplaceGroup(-647831651)
                        val subtitleStyle = (composer.consume(typographyLocal) as ThemeTypography).caption
                        Texts.text(
                            subtitleText,
                            null,
                            (composer.consume(colorsLocal) as ThemeColors).textSecondary,
                            0L,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            subtitleStyle,
                            composer,
                            0,
                            0,
                            65530,
                        )
                    } else {
                        composer.startReplaceGroup(-655684075)
                    }
                    composer.end(false)
                    // Closes the column node opened by startReusableNode.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Every kind other than 0 to 4 renders walletLabel.
                val flags = ComposeRuntime.updateChangedFlags(1)
                WalletComponentsKt.walletLabel(title, subtitle, composer, flags)
            }
        }
    }

    /**
     * Selects the branch in invoke and is fixed at construction.
     */
    @JvmField
    val kind: Int = kind
    @JvmField
    val title: String = title
    /**
     * A null value hides the subtitle in kind 4 and is passed through unchanged by the other
     * kinds.
     */
    @JvmField
    val subtitle: String? = subtitle
}
