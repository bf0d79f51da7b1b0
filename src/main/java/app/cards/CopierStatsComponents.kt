/*
 * Draws a copier statistics block made of three stat cards: a money amount prefixed with "~", a
 * copying count, and a formatted commission. CopierStats works out which arguments changed,
 * creates a layout node using the measure policy remembered from CopierStatsLayout, and calls
 * StatItem once for each value. Each StatItem builds a rounded, padded column holding an optional
 * icon, a label and a value. Both functions open a restart group, and when endRestartGroup returns
 * a scope they store a lambda with their arguments so the composable can be re-run later with the
 * same inputs.
 */
package app.cards

import app.animation.updateCompositeKeyHash
import app.ui2.shapedBackground
import androidx.compose.foundation.layout.padding
import app.ui.more.CopierStatsRestartLambda
import app.ui.compose2.FixedSpacer
import app.ui.compose2.WeightSpacer
import app.task.Composer
import app.task.ComposerImpl
import app.task.setNodeValue
import com.litefinance.cabinet.R
import i1.Arrangement
import i1.ColumnScopeInstance
import i1.columnMeasurePolicy
import app.ui.theme.FontFamilies
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeTextStyles
import app.ui.theme.ThemeTypography
import n3.ComposeUiNode
import o2.Alignment
import o2.Modifier
import o2.materializeModifier
import app.flow6.painterResource
import app.corner.RoundedCornerShape
import app.authorprofile.ComposableRestartLambda
import numberformat.NumberFormatter
import v20.stringResource
import money.format.MoneyFormatting
import currency2.Money
import app.screen3.Icon
import app.screen3.Text

object CopierStatsComponents {
    const val spacing = 8f

    /**
     * Builds one rounded card from the theme's cardBackground, with corner radius 16 and padding
     * of 16 horizontally and 12 vertically. icon is a drawable resource id, or null to leave out
     * the icon block and its spacer.
     */
    @JvmStatic
    fun StatItem(
        icon: Int?,
        label: String,
        value: String,
        modifier: Modifier?,
        composer: ComposerImpl,
        changed: Int
    ) {
        composer.startRestartGroup(614351023)
        // Each parameter gets a pair of bits, the higher one meaning changed: 4 or 2 for icon, 32
        // or 16 for label, 256 or 128 for value. 0xc00 is always set for the modifier slot, and
        // ORing in changed keeps the caller's bit 0.
        val dirty = changed or (if (composer.changed(icon)) 4 else 2) or
            (if (composer.changed(label)) 32 else 16) or
            (if (composer.changed(value)) 256 else 128) or 0xc00
        val appliedModifier: Modifier?
        if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
            val colors = ThemeTextStyles.localTextStyle
            val background = (composer.consume(colors) as ThemeColors).cardBackground
            val horizontalPadding = 16f
            val cardShape = RoundedCornerShape(horizontalPadding)
            val base = Modifier
            // The card chain starts from the bare Modifier, so the modifier parameter is not
            // applied to this card. Once the body runs, Modifier is also what the restart lambda
            // captures.
            val cardModifier = shapedBackground(base, background, cardShape, false, null, 28)
            val verticalPadding = 12f
            val paddedModifier = cardModifier.padding(horizontalPadding, verticalPadding)
            // Column children stack from the top and align to the start edge.
            val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val keyHash = composer.compositeKeyHash
            val localMap = composer.currentCompositionLocalMap
            val nodeModifier = materializeModifier(composer, paddedModifier)
            val factory = ComposeUiNode.Constructor
            // Column node holding the optional icon, the label and the value
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            setNodeValue(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            setNodeValue(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            setNodeValue(composer, nodeModifier, ComposeUiNode.SetModifier)
            if (icon != null) {
                // The icon and no-icon paths use different replace-group keys, which keeps their
                // slots apart. The single end(false) after the if closes whichever group was
                // opened.
                composer.startReplaceGroup(-355580459)
                // The icon sits on an iconBackground shape rounded by 12, the same value as the
                // vertical card padding, with 8 padding inside.
                val iconModifier = shapedBackground(
                    base,
                    (composer.consume(colors) as ThemeColors).iconBackground,
                    RoundedCornerShape(verticalPadding),
                    false,
                    null,
                    28
                ).padding(8f)
                Icon(
                    painterResource(icon, dirty and 0xe, composer),
                    null,
                    iconModifier,
                    (composer.consume(colors) as ThemeColors).iconTint,
                    composer,
                    48,
                    0
                )
                // The 12-high spacer that separates the icon from the label exists only on the
                // icon path.
                FixedSpacer(verticalPadding, null, composer, 6)
            } else {
                composer.startReplaceGroup(-361589623)
            }
            composer.end(false)
            // A weighted spacer in the column scope comes after the optional icon block and before
            // the label.
            WeightSpacer(ColumnScopeInstance, null, composer, 6, 1)
            val labelColor = (composer.consume(colors) as ThemeColors).textSecondary
            val typography = FontFamilies.typography
            // (dirty shr 3) and 0xe moves label's bits into the lowest parameter position. For
            // example, a changed label bit 32 shifted right by 3 becomes 4, and an unchanged 16
            // becomes 2.
            Text(
                label, null, labelColor, 0L, null, 0L, null, null, 0L, 2, false, 0, 0,
                (composer.consume(typography) as ThemeTypography).labelMedium, composer, (dirty shr 3) and 0xe,
                48, 63482
            )
            FixedSpacer(4f, null, composer, 6)
            // The value text uses textPrimary and bodyMedium. Its flags come from (dirty shr 6)
            // and 0xe, so a changed value bit 256 becomes 4.
            Text(
                value, null, (composer.consume(colors) as ThemeColors).textPrimary, 0L, null, 0L, null, null, 0L, 0,
                false, 0, 0, (composer.consume(typography) as ThemeTypography).bodyMedium, composer,
                (dirty shr 6) and 0xe, 0, 65530
            )
            // end(true) closes the column node; every child must be emitted before this call.
            composer.end(true)
            appliedModifier = base
        } else {
            composer.skipToGroupEnd()
            // When the body is skipped, the restart lambda keeps the modifier the caller passed
            // in.
            appliedModifier = modifier
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The lambda is stored only if endRestartGroup returned a scope. It captures the
            // original changed value, not the computed dirty.
            scope.block = ComposableRestartLambda(icon, label, value, appliedModifier, changed, 7)
        }
    }

    /**
     * If bit 0x10 of defaults is set, showIcons counts as not supplied and is treated as true.
     */
    @JvmStatic
    fun CopierStats(
        money: Money,
        copying: Int,
        commission: Int,
        modifier: Modifier,
        showIcons: Boolean,
        composer: ComposerImpl,
        changed: Int,
        defaults: Int
    ) {
        var iconsShown = showIcons
        composer.startRestartGroup(1271757365)
        var dirty: Int
        // Pairs of bits that the caller has already filled in changed are kept as they are. Only
        // slots that are still zero are compared with composer.changed, for example 4 or 2 for
        // money.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(money)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(copying)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changed(commission)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changed(modifier)) 2048 else 1024)
        }
        val showIconsDefault = defaults and 0x10
        if (showIconsDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.changed(iconsShown)) 16384 else 8192)
        }
        // With nothing changed, dirty is 2|16|128|1024|8192 = 0x2492 = 9362, which equals the
        // masked value, so skipping is allowed. A changed argument swaps a low bit for its higher
        // partner and forces the body to run.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
            if (showIconsDefault != 0) {
                iconsShown = true
            }
            // The first remembered slot holds Composer.Empty on first composition, so the shared
            // policy is stored then and read back on later passes. Remembered reads must keep
            // their order (policy, key hash check, formatter), because each one reads the next
            // slot.
            var measurePolicy = composer.rememberedValue()
            val empty = Composer.Empty
            if (measurePolicy === empty) {
                measurePolicy = CopierStatsLayout.measurePolicy
                composer.updateRememberedValue(measurePolicy)
            }
            val keyHash = composer.compositeKeyHash
            val localMap = composer.currentCompositionLocalMap
            val nodeModifier = materializeModifier(composer, modifier)
            val factory = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            setNodeValue(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            setNodeValue(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            setNodeValue(composer, nodeModifier, ComposeUiNode.SetModifier)
            val moneyIcon = R.drawable.ic_money_24
            // When iconsShown is false, every card gets a null icon and therefore skips its icon
            // block.
            val inControlIcon = if (iconsShown) moneyIcon else null
            val inControlLabel = stringResource(R.string.inControl, composer)
            val zero = 0
            // The money formatter is remembered in the next slot, so it is fetched from
            // CopierStatsFormatters only on first composition.
            var formatter = composer.rememberedValue()
            if (formatter === empty) {
                formatter = CopierStatsFormatters.moneyFormatter
                composer.updateRememberedValue(formatter)
            }
            @Suppress("UNCHECKED_CAST")
            StatItem(
                inControlIcon,
                inControlLabel,
                "~" + MoneyFormatting.formatMoney(money, true, zero, formatter as Function1<Any?, Any?>, composer, 32),
                null,
                composer,
                0
            )
            val copyingIcon = R.drawable.ic_users_bulk_24
            // The copying count is shown with toString, without further formatting.
            StatItem(
                if (iconsShown) copyingIcon else null,
                stringResource(R.string.copying, composer),
                copying.toString(),
                null,
                composer,
                0
            )
            val commissionIcon = R.drawable.ic_percent_24
            // The commission goes through NumberFormatter.format with 7 as its second argument.
            StatItem(
                if (iconsShown) commissionIcon else null,
                stringResource(R.string.commission, composer),
                NumberFormatter.format(commission, 7),
                null,
                composer,
                0
            )
            // Closes the layout node opened above, after all three cards are emitted.
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The lambda stores iconsShown after defaulting, together with the original changed
            // and defaults. A restart with the default bit still set therefore again resolves
            // showIcons to true.
            scope.block = CopierStatsRestartLambda(money, copying, commission, modifier, iconsShown, changed, defaults)
        }
    }
}
