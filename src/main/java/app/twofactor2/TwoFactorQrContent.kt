/*
 * Renders three Compose bodies selected by kind, taking their two inputs from first and second and
 * the scope, composer and changed flags from invoke's arguments. Kind 0 lays out the QR step: a
 * title, a description, a bordered QR bitmap and a primary button wired to the stored callback.
 * Kind 1 emits a row node by hand showing a formatted balance amount and a coloured percent
 * change, with placeholder text when data is missing. Any other kind adds a spacer followed by a
 * trader banner.
 */
package app.twofactor2

import amounts.AmountFormatter
import android.graphics.Bitmap
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.d_2
import banners.TraderBanners
import com.litefinance.cabinet.R
import common.Borders
import common.ChangeColors
import common.Images
import components.Buttons
import components.Spacers
import composehelpers.CompositionHelpers
import app.profile2.DeferredAction
import functions.ComposableContent
import graphics.BitmapPainter
import graphics.ColorValue
import graphics.Shapes
import layout.Arrangements
import layout.ColumnScope
import layout.RowPolicies
import material.Texts
import account.model.Balance
import metatrader.MetaTraderOption
import node.NodeSetters
import percents.PercentFormatter
import resources.StringResources
import runtime.Composer
import runtime.NodeUpdater
import theme.ColorLocals
import theme.TextStyleLocals
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeTextStyles
import app.account.ui2.TradeActions
import debug.tokens.Alignments
import debug.tokens.ModifierCompanion
import debug.tokens.Modifiers

// Composable body shared by several screens; `kind` selects which one is rendered.
class TwoFactorQrContent(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : ComposableContent {
    /**
     * Arguments are cast per kind: kind 0 needs a ColumnScope, a Composer and an Int, kind 1 reads
     * only the Composer, and the default kind reads the Composer and the changed Int. first and
     * second must match the casts in the chosen branch, or a ClassCastException follows.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        0 -> {
            val qrBitmap = first as Bitmap
            val onContinue = second as () -> Unit
            val scope = p1 as ColumnScope
            val composer = p2 as Composer
            var changed = p3 as Int
            // When the caller left the scope bits unset, the composer is asked whether scope
            // changed and records 4 or 2. shouldExecute then has complete flags to decide between
            // running the body and skipping it.
            if ((changed and 6) == 0) {
                changed = changed or (if (composer.changed(scope)) 4 else 2)
            }
            // If shouldExecute returns false, the whole column body is skipped through
            // skipToGroupEnd, keeping what was composed before.
            if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                val horizontalPadding = 16f
                val modifier = ModifierCompanion.instance
                val titleModifier = a_2.o(horizontalPadding, 0f, 2, modifier)
                val title = StringResources.stringResource(R.string.twoFactorAuth_google_qr_title, composer)
                val textStylesLocal = TextStyleLocals.local
                // Text styles and colours are read from composition locals through consume, so the
                // texts follow whichever theme values are provided above them.
                val titleStyle = (composer.consume(textStylesLocal) as ThemeTextStyles).heading
                val colorsLocal = ColorLocals.local
                Texts.text(
                    title, titleModifier, (composer.consume(colorsLocal) as ThemeColors).textPrimary,
                    0L, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 48, 0, 65528,
                )
                // Vertical spacing down the column: 8 between title and description, 24 around the
                // QR image, and 16 after the button, reusing the horizontalPadding value.
                Spacers.verticalSpace(8f, null, composer, 6)
                val descriptionModifier = a_2.o(horizontalPadding, 0f, 2, modifier)
                val description = StringResources.stringResource(R.string.twoFactorAuth_google_qr_description, composer)
                val descriptionStyle = (composer.consume(textStylesLocal) as ThemeTextStyles).body
                Texts.text(
                    description, descriptionModifier, (composer.consume(colorsLocal) as ThemeColors).textSecondary,
                    0L, null, 0L, null, null, 0L, 0, false, 0, 0, descriptionStyle, composer, 48, 0, 65528,
                )
                val sectionSpacing = 24f
                Spacers.verticalSpace(sectionSpacing, null, composer, 6)
                val centerHorizontally = Alignments.centerHorizontally
                // The QR image gets a 1-width outline border in a rectangle shape inside a
                // horizontally centred element, with maxQrSize passed twice to d_2.o.
                val maxQrSize = 240f
                val qrModifier = Borders.border(
                    a_2.d(
                        d_2.o(
                            a_2.o(horizontalPadding, 0f, 2, HorizontalAlignElement(centerHorizontally)),
                            0f, 0f, maxQrSize, maxQrSize, 3,
                        ),
                        1.0f,
                    ),
                    1f,
                    (composer.consume(colorsLocal) as ThemeColors).outline,
                    Shapes.rectangle,
                )
                // The bitmap is wrapped in a new BitmapPainter on every run and given the fixed
                // content description "qr code".
                Images.image(BitmapPainter(qrBitmap), "qr code", qrModifier, composer, 24624, 232)
                Spacers.verticalSpace(sectionSpacing, null, composer, 6)
                // onContinue is passed as the button's action, and its label comes from
                // TwoFactorQrSingletons.buttonContent.
                Buttons.primaryButton(
                    onContinue, d_2.c(a_2.o(horizontalPadding, 0f, 2, modifier), 1.0f), false, false,
                    null, null, null, null, TwoFactorQrSingletons.buttonContent, composer, 100663344, 252,
                )
                Spacers.verticalSpace(horizontalPadding, null, composer, 6)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        1 -> {
            val balance = first as Balance?
            val option = second as MetaTraderOption?
            val composer = p2 as Composer
            val verticalAlignment = Alignments.centerVertically
            // The row's measure policy spaces children 4 apart and centres them vertically. The
            // node is then created or reused, and its policy, locals, key hash and modifier are
            // set by hand; this must stay paired with composer.end(true) at the end of the branch.
            val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spacedBy(4f), verticalAlignment, composer, 54)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap()
            val modifier = ModifierCompanion.instance
            val materialized = Modifiers.materialize(composer, modifier)
            val factory = NodeSetters.factory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.update(composer, rowPolicy, NodeSetters.setMeasurePolicy)
            NodeUpdater.update(composer, localMap, NodeSetters.setCompositionLocals)
            val setKeyHash = NodeSetters.setCompositeKeyHash
            // The key hash is written only on insertion or when the remembered value differs, so
            // an unchanged node is not updated again on recomposition.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                CompositionHelpers.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            NodeUpdater.update(composer, materialized, NodeSetters.setModifier)
            val amountText: String?
            if (balance == null) {
                // Each branch opens its own replace group with a distinct key and closes it
                // straight away, so the group structure records which branch ran.
                composer.startReplaceGroup(116115823)
                composer.end(false)
                amountText = null
            } else {
                composer.startReplaceGroup(116115824)
                // option selects the amount by ordinal: 0 gives firstAmount, 1 secondAmount and 2
                // thirdAmount. option must be non-null whenever balance is non-null, because the
                // !! throws otherwise.
                val amount = when (option!!.ordinal) {
                    0 -> balance.firstAmount
                    1 -> balance.secondAmount
                    2 -> balance.thirdAmount
                    else -> throw NoWhenBranchMatchedException()
                }
                amountText = AmountFormatter.format(amount, false, null, null, composer, 126)
                composer.end(false)
            }
            // Placeholders are shown while no balance is available
            val shownAmount = amountText ?: "00 000.00 $"
            val textStylesLocal = TextStyleLocals.local
            val amountStyle = (composer.consume(textStylesLocal) as ThemeTextStyles).amount
            val colorsLocal = ColorLocals.local
            Texts.text(
                shownAmount, null, (composer.consume(colorsLocal) as ThemeColors).textPrimary,
                0L, null, 0L, null, null, 0L, 0, false, 0, 0, amountStyle, composer, 0, 0, 65530,
            )
            // Example: with a null balance or a null changePercent the caption reads "+0.00 %";
            // otherwise PercentFormatter renders the value.
            val changeText = balance?.changePercent?.let { PercentFormatter.format(it, true, true, 0, null, 12) }
                ?: "+0.00 %"
            val changeModifier = a_2.q(modifier, 0f, 0f, 0f, 2f, 7)
            val changeStyle = (composer.consume(textStylesLocal) as ThemeTextStyles).caption
            val change = balance?.changePercent
            val changeColor: ColorValue?
            if (change == null) {
                composer.startReplaceGroup(116975949)
                composer.end(false)
                changeColor = null
            } else {
                composer.startReplaceGroup(-1797341900)
                val color = ChangeColors.colorFor(change, (composer.consume(colorsLocal) as ThemeColors).textNeutral, composer, 0)
                composer.end(false)
                changeColor = ColorValue(color)
            }
            val textColor: Long
            if (changeColor == null) {
                composer.startReplaceGroup(-1797339401)
                textColor = (composer.consume(colorsLocal) as ThemeColors).textNeutral
                composer.end(false)
            } else {
                composer.startReplaceGroup(-1797342594)
                composer.end(false)
                textColor = changeColor.value
            }
            Texts.text(
                changeText, changeModifier, textColor,
                0L, null, 0L, null, null, 0L, 0, false, 0, 0, changeStyle, composer, 48, 0, 65528,
            )
            // Closes the node opened by startReusableNode, balancing the manual node emission
            // above.
            composer.end(true)
            Unit
        }

        else -> {
            // first is an optional DeferredAction and second an optional TradeActions; both are
            // passed unchanged to traderBanner, which is placed after a 24 spacer.
            val details = first as DeferredAction?
            val tradeActions = second as TradeActions?
            val composer = p2 as Composer
            val changed = p3 as Int
            // Unlike kind 0, this branch never asks composer.changed; it relies only on the bits
            // already in changed to choose between running the body and skipToGroupEnd.
            if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                Spacers.verticalSpace(24f, null, composer, 6)
                TraderBanners.traderBanner(
                    details, tradeActions, a_2.o(16f, 0f, 2, ModifierCompanion.instance), composer, 384, 0,
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}
