/*
 * Packs many unrelated two-argument lambdas into one class, with caseIndex choosing the branch.
 * Some branches are state reducers that return a copied CopierState, FormState or Partners. Others
 * are composable bodies driven by a Composer and a changed-flags Int, and the rest are a label
 * getter, an equality check on LimitsState and a ContentBinding factory. Arguments are cast to the
 * types each branch expects, so a mismatched argument throws ClassCastException. Branches that
 * read a changed Int skip their body through skipToGroupEnd when shouldExecute returns false.
 * Branches that open a replace group close it with end(false) and return null.
 */
package app.copier

import com.litefinance.cabinet.R

import app.ui2.ImageComposables
import app.ui2.PaddingModifiers
import app.ui2.TraderScreens

import app.ui.compose2.ComposeComponentsKt
import app.ui.compose2.DefaultAction
import app.ui.compose2.EmptyAction
import app.ui.compose2.ErrorState
import uikit.TopBarParts

import app.task.Composer
import composition.ComposerHelpers

import app.coroutine.state.CoroutineScope

import forms.FieldId
import app.form3.Form
import forms.FormField

import actions.ActionEntry

import shapes.Shapes

import material.IconComposables
import material.TextComposables

import styling.StyleMerger

import request.RequestState

import app.error.presentation.ErrorStateMapper

import app.ui.components.TransactionUiKt

import app.form3.FormHandler

import session.ClosedFormState
import session.EditingFormState
import session.FormState

import app.chartui.InstrumentUi

import app.ui.compose6.ScreenComponents

import app.trades.TradingScreens

import savings.SavingsScreen

import statements.StatementsScreen

import paint.PaintDefaults

import brush.SolidFill

import fill.FillStyles

import branding.BrandStyles

import header.HeaderView

import binding.ContentBinding

import richcontent.RichContentState

import modifier.Alignment
import modifier.ComposedModifiers
import modifier.ModifierCompanion

import layout.Arrangement
import layout.BoxPolicies
import layout.ColumnPolicies

import node.NodeSetters

import nodes.NodeHelpers

import theme.ThemeColorLocals
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeTypography
import theme.ThemeTypographyLocals

import painter.PainterLoader

import app.ralvovo.model.Partners
import partners.PartnersEvent

import accountfilter.AccountsScreens

import app.account2.OpenAccountKt

import strings.StringResources

import app.limits.LimitsState

import textres.StringGroups

class ScreenContentLambda(
    @JvmField val caseIndex: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * The first argument is dropped, so ScreenContentLambda(x, 3) behaves exactly like
     * ScreenContentLambda(3).
     */
    constructor(ignored: Int, caseIndex: Int) : this(caseIndex)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val s = p1 as CopierState
                val request = p2 as RequestState
                // Only the email field is replaced, and every other field is kept by copy.
                s.copy(email = request)
            }

            1 -> {
                val s = p1 as CopierState
                val request = p2 as RequestState
                // This mirrors case 0 but stores the request as the phone state.
                s.copy(phone = request)
            }

            2 -> {
                val s = p1 as CopierState
                val error = p2 as Throwable
                // The throwable is turned into a displayable message through ErrorStateMapper and
                // wrapped in ErrorState.
                s.copy(message = ErrorState(ErrorStateMapper.toMessage(error)))
            }

            3 -> {
                val s = p1 as CopierState
                val isSelected = p2 as Boolean
                // Only true swaps the message to DefaultAction. false returns the very same
                // instance, not a copy.
                if (isSelected) s.copy(message = DefaultAction) else s
            }

            4 -> {
                val s = p1 as CopierState
                s.copy(message = EmptyAction)
            }

            5 -> {
                val composer = p1 as Composer
                val changed = (p2 as Int)
                // shouldExecute gets the low bit and whether the two low bits differ from 2. For
                // example, changed = 2 gives (0, false), changed = 1 gives (1, true) and changed =
                // 0 gives (0, true). When it returns false the body is skipped.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TopBarParts.closeBar.Content(0, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            6 -> {
                val composer = p1 as Composer
                // The changed flags come from updateChangedFlags(1), and p2 is never read.
                TransactionUiKt.Content(ComposerHelpers.updateChangedFlags(1), composer)
                Unit
            }

            7 -> {
                val state = p1 as Form
                val field = p2 as FormField
                // This is true only when FormHandler finds an entry for the form and the field
                // key, wrapped in FieldId, is in supportedFields. The && means the set lookup is
                // skipped when there is no entry.
                FormHandler.findEntry(state) != null && FieldId(field.fieldKey()) in FormHandler.supportedFields
            }

            8 -> {
                val s = p1 as FormState
                val request = p2 as RequestState
                // An editing form gets the request as its new phase, and a closed form is returned
                // unchanged.
                when (s) {
                    is EditingFormState -> s.copy(
                        phase = request
                    )

                    is ClosedFormState -> s
                }
            }

            // Both arguments are ignored and the ClosedFormState object is always returned.
            9 -> ClosedFormState

            10 -> {
                // Only p2 is read, so p1 can be any value.
                val instrument = p2 as InstrumentUi
                instrument.label
            }

            11 -> {
                val composer = p1 as Composer
                // The screen runs inside its own replace group. The end(false) below must pair
                // with this start, and the branch returns null, not Unit.
                composer.startReplaceGroup(-2067788748)
                ScreenComponents.Content(null, composer, 1)
                composer.end(false)
                null
            }

            12 -> {
                val composer = p1 as Composer
                // This follows the same replace-group pattern as case 11, here around
                // TradingScreens.
                composer.startReplaceGroup(-1672423747)
                TradingScreens.Content(null, composer, 1)
                composer.end(false)
                null
            }

            13 -> {
                // The parameter named screen is the Composer, not a screen object.
                val screen = p1 as Composer
                screen.startReplaceGroup(-888684937)
                SavingsScreen.Content(null, screen, 1)
                screen.end(false)
                null
            }

            14 -> {
                val screen = p1 as Composer
                screen.startReplaceGroup(-639733244)
                StatementsScreen.Content(null, screen, 1)
                screen.end(false)
                null
            }

            15 -> {
                val composer = p1 as Composer
                val changed = (p2 as Int)
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The header fill is the base paint at half opacity, which is then merged with
                    // the brand header style.
                    val headerFill = FillStyles.withAlpha(SolidFill(PaintDefaults.base), 0.5f)
                    HeaderView.Content(StyleMerger.merge(headerFill, BrandStyles.header), composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            16 -> {
                val scope = p1 as CoroutineScope
                val richContentState = p2 as RichContentState
                // A ContentBinding is built from the scope and the rich content state, with the
                // constant 1 as its third argument.
                ContentBinding(scope, richContentState, 1)
            }

            17 -> {
                // Column of seven skeleton rows, padded below the system bar insets.
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The system bar insets feed insetsPadding, so the column is laid out inside
                    // those insets.
                    val padding = PaddingModifiers.systemBarsInsets(composer)
                    val modifierCompanion = ModifierCompanion.instance
                    val filled = androidx.compose.foundation.layout.d_2.c(
                        PaddingModifiers.insetsPadding(modifierCompanion, padding),
                        1.0f
                    )
                    // The same spacing value goes to spacedBy for the gap between rows and three
                    // times to q alongside 0f. Changing it therefore moves both together.
                    val spacing = 16f
                    val padded = androidx.compose.foundation.layout.a_2.q(filled, spacing, 0f, spacing, spacing, 2)
                    val measurePolicy = ColumnPolicies.columnMeasurePolicy(
                        Arrangement.spacedBy(spacing),
                        Alignment.start,
                        composer,
                        6
                    )
                    // The key hash, the local map and the materialized modifier are read before
                    // the node opens, and then written into it through the NodeSetters setters.
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(composer, padded)
                    val factory = NodeSetters.nodeFactory
                    // Emit the layout node, creating it on first composition and reusing it afterwards.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposerHelpers.setValue(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    ComposerHelpers.setValue(composer, localMap, NodeSetters.setLocalMap)
                    val setKeyHash = NodeSetters.setKeyHash
                    // The key hash is written only on first insertion or when it differs from the
                    // remembered value, which avoids a redundant update on recomposition.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposerHelpers.setValue(composer, materialized, NodeSetters.setModifier)
                    // The rows sit in one replace group that is closed by end(false). The later
                    // end(true) closes the reusable node opened above.
                    composer.startReplaceGroup(-1849177981)
                    // Seven identical skeleton rows are emitted, each with 68 and a modifier built
                    // by c with 1.0f.
                    for (i in 0 until 7) {
                        ComposeComponentsKt.skeleton(
                            Float.NaN,
                            68,
                            androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f),
                            null,
                            composer,
                            438,
                            8
                        )
                    }
                    composer.end(false)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            18 -> {
                val composer = p1 as Composer
                // The search field placeholder string is resolved for the current composer and
                // returned as the lambda's result.
                StringGroups.resolve(
                    composer,
                    1140717856,
                    R.string.chats_roomList_searchField_placeholder,
                    composer,
                    false
                )
            }

            19 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The theme colours pick the light image when isLight is true and the dark
                    // image otherwise. Each load sits in its own replace group with a distinct
                    // key, so the two paths are kept as separate groups.
                    val painter = if ((composer.consume(ThemeColorLocals.localColors) as ThemeColors).isLight) {
                        composer.startReplaceGroup(830724993)
                        val d = PainterLoader.load(R.drawable.img_lightning_light_1024, 0, composer)
                        composer.end(false)
                        d
                    } else {
                        composer.startReplaceGroup(830821186)
                        val d = PainterLoader.load(R.drawable.img_lightning_dark_1024, 0, composer)
                        composer.end(false)
                        d
                    }
                    // The chosen painter is drawn with a fixed content description, and the other
                    // optional arguments are left null or 0f.
                    ImageComposables.picture(
                        painter,
                        "lightning image",
                        null,
                        null,
                        null,
                        0f,
                        null,
                        composer,
                        48,
                        124
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            20 -> {
                val composer = p1 as Composer
                val changed = (p2 as Int)
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // mediaSize 280 appears twice in the call to o, next to two zeros, and the
                    // result passes through d with 1f.
                    val mediaSize = 280f
                    val modifierCompanion = ModifierCompanion.instance
                    val cardFill = androidx.compose.foundation.layout.a_2.d(
                        androidx.compose.foundation.layout.d_2.o(modifierCompanion, 0f, 0f, mediaSize, mediaSize, 3),
                        1f
                    )
                    val colorsLocal = ThemeColorLocals.localColors
                    // The card modifier, the theme surface colour and Shapes.rectangle are passed
                    // to b.
                    val backgroundModifier = androidx.compose.foundation.a_2.b(
                        cardFill,
                        (composer.consume(colorsLocal) as ThemeColors).surface,
                        Shapes.rectangle
                    )
                    // The box measure policy uses Alignment.center for its content.
                    val measurePolicy = BoxPolicies.boxMeasurePolicy(Alignment.center, false)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(composer, backgroundModifier)
                    val factory = NodeSetters.nodeFactory
                    // Emit the box node, creating it on first composition and reusing it afterwards.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposerHelpers.setValue(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    ComposerHelpers.setValue(composer, localMap, NodeSetters.setLocalMap)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposerHelpers.setValue(composer, materialized, NodeSetters.setModifier)
                    // The placeholder icon gets 112 via l and is tinted with the theme secondary
                    // colour, read from the same colours local as the surface.
                    val iconFill = androidx.compose.foundation.layout.d_2.l(modifierCompanion, 112f)
                    IconComposables.Icon(
                        PainterLoader.load(R.drawable.ic_image_placeholder_40, 0, composer),
                        "image placeholder icon",
                        iconFill,
                        (composer.consume(colorsLocal) as ThemeColors).secondary,
                        composer,
                        432,
                        0
                    )
                    // end(true) closes the reusable node. No replace group is opened in this
                    // branch, so no end(false) is needed.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            21 -> {
                val partners = p1 as Partners
                val request = p2 as RequestState
                // The request state is replaced on Partners, and the other fields are kept.
                partners.copy(request = request)
            }

            22 -> {
                val data = p1 as Partners
                // Only an ActionEntry sets a pending PartnersEvent. Any other value, null
                // included, returns data unchanged.
                if (p2 is ActionEntry) {
                    data.copy(pendingEvent = PartnersEvent)
                } else data
            }

            23 -> {
                val screen = p1 as Composer
                // As in case 6, the changed flags come from updateChangedFlags(1) and p2 is
                // ignored.
                TraderScreens.Content(ComposerHelpers.updateChangedFlags(1), screen)
                Unit
            }

            24 -> {
                val composer = p1 as Composer
                // This follows the replace-group pattern of case 11 for the accounts screen, and
                // case 25 repeats it for OpenAccountKt.
                composer.startReplaceGroup(1959218305)
                AccountsScreens.Content(null, composer, 1)
                composer.end(false)
                null
            }

            25 -> {
                val composer = p1 as Composer
                composer.startReplaceGroup(-322678746)
                OpenAccountKt.Content(null, composer, 1)
                composer.end(false)
                null
            }

            26 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The social networks title is drawn in caption style with the theme secondary
                    // colour.
                    val title = StringResources.get(R.string.socialNetworks, composer)
                    val textStyle = (composer.consume(
                        ThemeTypographyLocals.localTypography
                    ) as ThemeTypography).caption
                    TextComposables.Text(
                        title,
                        null,
                        (composer.consume(ThemeColorLocals.localColors) as ThemeColors).secondary,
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
                        textStyle,
                        composer,
                        0,
                        0,
                        65530
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            27 -> {
                val a = p1 as LimitsState
                val b = p2 as LimitsState
                // Equality is checked field by field over eight LimitsState properties. Properties
                // not listed here are ignored, so states that differ only in them count as equal.
                a.key == b.key && a.title == b.title && a.description == b.description &&
                    a.isActive == b.isActive && a.isEditable == b.isEditable &&
                    a.currentValue == b.currentValue && a.maxValue == b.maxValue && a.error == b.error
            }

            28 -> {
                val composer = p1 as Composer
                val changed = (p2 as Int)
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The promo code label uses body style and the primary colour. The else branch
                    // below differs only in its string and the accent colour.
                    val title = StringResources.get(R.string.promoCode, composer)
                    val textStyle = (composer.consume(
                        ThemeTypographyLocals.localTypography
                    ) as ThemeTypography).body
                    TextComposables.Text(
                        title,
                        null,
                        (composer.consume(ThemeColorLocals.localColors) as ThemeColors).primary,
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
                        textStyle,
                        composer,
                        0,
                        0,
                        65530
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            else -> {
                // Every caseIndex above 28 lands here and draws the promo bonus text.
                val composer = p1 as Composer
                val changed = (p2 as Int)
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val title = StringResources.get(R.string.promocode_bonus, composer)
                    val textStyle = (composer.consume(
                        ThemeTypographyLocals.localTypography
                    ) as ThemeTypography).body
                    TextComposables.Text(
                        title,
                        null,
                        (composer.consume(ThemeColorLocals.localColors) as ThemeColors).accent,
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
                        textStyle,
                        composer,
                        0,
                        0,
                        65530
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
