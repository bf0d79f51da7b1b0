/*
 * Implements one ComposableContent whose invoke runs one of 29 numbered bodies chosen by
 * composeBlock (0 to 28), with any other value falling through to a default spacer body. Each body
 * casts its three untyped arguments to a scope, a Composer and an Int change mask. It then either
 * emits content through the composer or, when shouldExecute returns false, calls skipToGroupEnd.
 * Most bodies emit a button label, icon, text or spacer and return Unit, while bodies 24 to 26
 * return a copied ColorSet built inside a replace group. Bodies 17 and 28 start and fill a layout
 * node by hand before emitting children into it, and every theme color or typography read goes
 * through composer.consume.
 */
package app.ui.compose7

import androidx.compose.foundation.layout.LayoutWeightElement
import banner.BannerScope
import checks.Preconditions
import com.litefinance.cabinet.R
import components.ButtonScope
import components.Buttons
import components.ColorSet
import components.ComponentSize
import components.Sizes
import components.Spacers
import content.ComposableContent
import decoration.Decorations
import app.dialogs.InterruptDialogs
import app.form3.Form
import helpers.ComposeHelpers
import layout.Arrangement
import layout.BoxComposable
import layout.ColumnScope
import layout.RowComposable
import material.Icons
import material.Texts
import node.NodeSetters
import resources.Painters
import runtime.Composer
import runtime.Updater
import scope.TabScope
import selector.SelectorScope
import shape.CornerShapes
import strings.StringResources
import theme.ColorLocals
import theme.TextStyleLocals
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeTypography
import app.trades.TradingScreens
import debug.tokens.TokenComposables
import uicore.Alignment
import uicore.ComposedModifierFactory
import uicore.ModifierCompanion

/**
 * Composable lambda bodies; [composeBlock] selects which body runs.
 */
public class ComposeBlockLambda(
    public val composeBlock: Int
) : ComposableContent {
    /**
     * Each branch casts tabScope, composer and changed1 with as, so an argument of the wrong type
     * throws ClassCastException before anything is emitted. Branches 24, 25 and 26 return the
     * copied ColorSet, and every other branch returns Unit, so only callers of those three should
     * read the result. A composeBlock outside 0 to 28, including a negative one, runs the else
     * branch.
     */
    public override fun invoke(
        tabScope: Any?,
        composer: Any?,
        changed1: Any?
    ): Any? = when (composeBlock) {
        // Body 0 draws the up-and-down chevron icon tinted with the theme's iconPrimary and passes
        // no content description.
        0 -> {
            tabScope as SelectorScope
            composer as Composer
            changed1 as Int
            // The second argument is false only when bit 4 of changed1 is set and bit 0 is clear.
            // For changed1 = 16, 16 and 0x11 is 16, so it is false, while 17 gives 17 and 0 gives
            // 0, both true. Bit 0 alone is passed separately as the first argument.
            if (composer.shouldExecute(changed1 and 1, (changed1 and 0x11) != 16)) {
                Icons.Icon(
                    Painters.painterResource(R.drawable.ic_chevron_up_and_down_24, 0, composer), null, null,
                    (composer.consume(ColorLocals.colors) as ThemeColors).iconPrimary, composer, 48, 4
                )
            } else {
                // When shouldExecute returns false nothing is emitted, and the composer is moved
                // to the end of the current group instead.
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Body 1 shows the login string as a button label inside the given ButtonScope.
        1 -> {
            tabScope as ButtonScope
            composer as Composer
            var dirty = changed1 as Int
            // Only when bits 1 and 2 (mask 6) are both clear does the body ask
            // composer.changed(tabScope). It ORs in 4 if a change is reported and 2 otherwise, and
            // a value the caller already put in those bits is kept unchanged.
            if ((dirty and 6) == 0) {
                dirty = dirty or if (composer.changed(tabScope)) 4 else 2
            }
            // With the 0x13 mask the test also sees bit 1. For example, dirty = 18 gives 18 and
            // 0x13 = 18, so the second argument is false, while dirty = 20 gives 16, so it stays
            // true.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                // Only bits 1 to 3 of dirty are forwarded along with the scope, so the label
                // receives the scope-change result computed above. For example, dirty = 20
                // forwards 4.
                Buttons.ButtonLabel(
                    tabScope, StringResources.stringResource(R.string.login, composer), null, null, composer,
                    dirty and 0xe, 6
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Body 2 emits a fixed 16f spacer with no modifier.
        2 -> {
            tabScope as TabScope
            composer as Composer
            changed1 as Int
            if (composer.shouldExecute(changed1 and 1, (changed1 and 0x11) != 16)) {
                Spacers.FixedSpacer(16f, null, composer, 6)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Body 3 emits the same 16f spacer as body 2.
        3 -> {
            tabScope as TabScope
            composer as Composer
            changed1 as Int
            if (composer.shouldExecute(changed1 and 1, (changed1 and 0x11) != 16)) {
                Spacers.FixedSpacer(16f, null, composer, 6)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Body 4 passes the Form's title and description to showTitledText, replacing a null in
        // either with an empty string so that null is never passed on.
        4 -> {
            tabScope as Form
            composer as Composer
            var dirty = changed1 as Int
            // The same scope-change bits are computed as in body 1, because tabScope is read for
            // its title and description below.
            if ((dirty and 6) == 0) {
                dirty = dirty or if (composer.changed(tabScope)) 4 else 2
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                InterruptDialogs.showTitledText(
                    tabScope.title ?: "",
                    tabScope.description ?: "",
                    composer,
                    0,
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Body 5 renders the participation-request string as plain Text in the button typography
        // and the textOnAccent color, rather than through ButtonLabel.
        5 -> {
            tabScope as ButtonScope
            composer as Composer
            changed1 as Int
            if (composer.shouldExecute(changed1 and 1, (changed1 and 0x11) != 16)) {
                val text = StringResources.stringResource(R.string.participationRequest_button, composer)
                // The typography and color are consumed from the composition locals inside the
                // executing branch, so a skipped call does not read them.
                val style = (composer.consume(TextStyleLocals.typography) as ThemeTypography).button
                Texts.Text(
                    text, null, (composer.consume(ColorLocals.colors) as ThemeColors).textOnAccent, 0L, null, 0L,
                    null, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 65530
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Body 6 emits a 24f progress indicator.
        6 -> {
            tabScope as TabScope
            composer as Composer
            changed1 as Int
            if (composer.shouldExecute(changed1 and 1, (changed1 and 0x11) != 16)) {
                Buttons.ProgressIndicator(24f, composer, 6, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Body 7 passes the scope, combined with ModifierCompanion through a_2.d, as the first
        // argument of loadingSkeleton. Because tabScope is read here, its change is tracked in
        // dirty.
        7 -> {
            tabScope as TabScope
            composer as Composer
            var dirty = changed1 as Int
            if ((dirty and 6) == 0) {
                dirty = dirty or if (composer.changed(tabScope)) 4 else 2
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                TradingScreens.loadingSkeleton(
                    androidx.compose.foundation.lazy.a_2.d(tabScope, ModifierCompanion), composer, 0
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Body 8 labels a button with the empty-orders action string.
        8 -> {
            tabScope as ButtonScope
            composer as Composer
            var dirty = changed1 as Int
            if ((dirty and 6) == 0) {
                dirty = dirty or if (composer.changed(tabScope)) 4 else 2
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                Buttons.ButtonLabel(
                    tabScope, StringResources.stringResource(R.string.portfolio_empty_orders_action_title, composer),
                    null, null, composer, dirty and 0xe, 6
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Body 9 labels a button with the empty copying-trades action string.
        9 -> {
            tabScope as ButtonScope
            composer as Composer
            var dirty = changed1 as Int
            if ((dirty and 6) == 0) {
                dirty = dirty or if (composer.changed(tabScope)) 4 else 2
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                Buttons.ButtonLabel(
                    tabScope,
                    StringResources.stringResource(R.string.portfolio_empty_coping_trades_action_title, composer),
                    null, null, composer, dirty and 0xe, 6
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Body 10 uses a literal label instead of a string resource.
        10 -> {
            tabScope as ButtonScope
            composer as Composer
            var dirty = changed1 as Int
            if ((dirty and 6) == 0) {
                dirty = dirty or if (composer.changed(tabScope)) 4 else 2
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                // Literal-text labels OR 0x30 into the forwarded mask, while the resource-string
                // labels do not. For example, dirty = 4 forwards 4 or 0x30 = 52.
                Buttons.ButtonLabel(tabScope, "Clear session", null, null, composer, (dirty and 0xe) or 0x30, 6)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Body 11 is a literal "Save" label with the same forwarded mask as body 10.
        11 -> {
            tabScope as ButtonScope
            composer as Composer
            var dirty = changed1 as Int
            if ((dirty and 6) == 0) {
                dirty = dirty or if (composer.changed(tabScope)) 4 else 2
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                Buttons.ButtonLabel(tabScope, "Save", null, null, composer, (dirty and 0xe) or 0x30, 6)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Body 12 emits a 4f spacer and then the "Saved tokens" TokenText, in that order.
        12 -> {
            tabScope as TabScope
            composer as Composer
            changed1 as Int
            if (composer.shouldExecute(changed1 and 1, (changed1 and 0x11) != 16)) {
                Spacers.FixedSpacer(4f, null, composer, 6)
                TokenComposables.TokenText("Saved tokens", composer, 6)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Body 13 is a literal "Apply" label.
        13 -> {
            tabScope as ButtonScope
            composer as Composer
            var dirty = changed1 as Int
            if ((dirty and 6) == 0) {
                dirty = dirty or if (composer.changed(tabScope)) 4 else 2
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                Buttons.ButtonLabel(tabScope, "Apply", null, null, composer, (dirty and 0xe) or 0x30, 6)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Body 14 is a literal "Delete" label.
        14 -> {
            tabScope as ButtonScope
            composer as Composer
            var dirty = changed1 as Int
            if ((dirty and 6) == 0) {
                dirty = dirty or if (composer.changed(tabScope)) 4 else 2
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                Buttons.ButtonLabel(tabScope, "Delete", null, null, composer, (dirty and 0xe) or 0x30, 6)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Body 15 is the skip label from a string resource, identical in output to body 23.
        15 -> {
            tabScope as ButtonScope
            composer as Composer
            var dirty = changed1 as Int
            if ((dirty and 6) == 0) {
                dirty = dirty or if (composer.changed(tabScope)) 4 else 2
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                Buttons.ButtonLabel(
                    tabScope, StringResources.stringResource(R.string.skip, composer), null, null, composer,
                    dirty and 0xe, 6
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Body 16 renders the continue string like body 5, in the button typography and the
        // textOnAccent color.
        16 -> {
            tabScope as ButtonScope
            composer as Composer
            changed1 as Int
            if (composer.shouldExecute(changed1 and 1, (changed1 and 0x11) != 16)) {
                val text = StringResources.stringResource(R.string.continue_action, composer)
                val style = (composer.consume(TextStyleLocals.typography) as ThemeTypography).button
                Texts.Text(
                    text, null, (composer.consume(ColorLocals.colors) as ThemeColors).textOnAccent, 0L, null, 0L,
                    null, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 65530
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Body 17 builds a row node holding an info icon, a spacer and a caption text. The row
        // sits on a rounded surface-colored background.
        17 -> {
            tabScope as BannerScope
            composer as Composer
            changed1 as Int
            if (composer.shouldExecute(changed1 and 1, (changed1 and 0x11) != 16)) {
                // The modifier is built in four steps, each result feeding the next call. They are
                // d_2.c with 1.0f, then a_2.q with 16f, 0f, 16f, 16f and 2, then a_2.b with the
                // surface color and a 16f rounded shape, and finally a_2.n with 16f and 12f.
                val fullWidth = androidx.compose.foundation.layout.d_2.c(ModifierCompanion, 1.0f)
                // outerPadding feeds the spacing arguments and the corner radius alike, so
                // changing it changes all of them together.
                val outerPadding = 16f
                val padded = androidx.compose.foundation.layout.a_2.q(
                    fullWidth, outerPadding, 0.0f, outerPadding, outerPadding, 2
                )
                val colorsLocal = ColorLocals.colors
                val background = androidx.compose.foundation.a_2.b(
                    padded, (composer.consume(colorsLocal) as ThemeColors).surface, CornerShapes.rounded(outerPadding)
                )
                // innerSpacing goes both to a_2.n and to the fixed-width spacer between icon and
                // text, so the two stay equal.
                val innerSpacing = 12f
                val modifier = androidx.compose.foundation.layout.a_2.n(background, outerPadding, innerSpacing)
                // The measure policy uses start arrangement and top alignment.
                val measurePolicy = RowComposable.rowMeasurePolicy(Arrangement.start, Alignment.top, composer, 0)
                // The key hash, local map and materialized modifier are captured before the node
                // is opened and are written into it below.
                val compoundKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap()
                val materialized = ComposedModifierFactory.materialize(composer, modifier)
                val nodeFactory = NodeSetters.nodeFactory
                // A reusable node is opened here. While inserting, a new node is created from
                // nodeFactory, and otherwise the existing node is reused. The Updater.set calls
                // must follow this so that they target that node.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                // Each Updater.set pairs a value with its NodeSetters setter for the current node:
                // first the measure policy, then the local map, and after the key hash, the
                // modifier.
                Updater.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                Updater.set(composer, localMap, NodeSetters.setCompositionLocalMap)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                // The key hash is written when inserting or when rememberedValue differs from it,
                // so a recomposition with an unchanged hash skips the call.
                if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                    ComposeHelpers.setCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, setKeyHash)
                }
                Updater.set(composer, materialized, NodeSetters.setModifier)
                // The children are emitted after the node is configured, in the order icon, spacer
                // and text. The icon is tinted with iconPrimary.
                Icons.Icon(
                    Painters.painterResource(R.drawable.ic_information_24, 0, composer), null, null,
                    (composer.consume(colorsLocal) as ThemeColors).iconPrimary, composer, 48, 4
                )
                Spacers.FixedWidthSpacer(innerSpacing, null, composer, 6)
                if (!(1.0f > 0.0)) {
                    Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                }
                // The weight element (1.0f, fill true) is passed as the Text's second argument,
                // where the other Text calls here pass null.
                val element = LayoutWeightElement(1.0f, true)
                val text = StringResources.stringResource(R.string.commission_deposit_description, composer)
                // The caption typography and the textSecondary color distinguish this description
                // text from the button texts.
                val style = (composer.consume(TextStyleLocals.typography) as ThemeTypography).caption
                Texts.Text(
                    text, element, (composer.consume(colorsLocal) as ThemeColors).textSecondary, 0L, null, 0L,
                    null, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 65528
                )
                // This closes the node opened by startReusableNode. It lies only on the executing
                // path, which is also the only path that opened the node.
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Body 18 labels a button with the apply string resource.
        18 -> {
            tabScope as ButtonScope
            composer as Composer
            var dirty = changed1 as Int
            if ((dirty and 6) == 0) {
                dirty = dirty or if (composer.changed(tabScope)) 4 else 2
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                Buttons.ButtonLabel(
                    tabScope, StringResources.stringResource(R.string.apply, composer), null, null, composer,
                    dirty and 0xe, 6
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Body 19 casts tabScope to String but does not read it, and draws the right-arrow icon in
        // iconSecondary.
        19 -> {
            tabScope as String
            composer as Composer
            changed1 as Int
            if (composer.shouldExecute(changed1 and 1, (changed1 and 0x11) != 16)) {
                Icons.Icon(
                    Painters.painterResource(R.drawable.ic_arrow_right_20, 0, composer), null, null,
                    (composer.consume(ColorLocals.colors) as ThemeColors).iconSecondary, composer, 48, 4
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Body 20 produces the same output as body 19.
        20 -> {
            tabScope as String
            composer as Composer
            changed1 as Int
            if (composer.shouldExecute(changed1 and 1, (changed1 and 0x11) != 16)) {
                Icons.Icon(
                    Painters.painterResource(R.drawable.ic_arrow_right_20, 0, composer), null, null,
                    (composer.consume(ColorLocals.colors) as ThemeColors).iconSecondary, composer, 48, 4
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Body 21 labels a button with the done string resource.
        21 -> {
            tabScope as ButtonScope
            composer as Composer
            var dirty = changed1 as Int
            if ((dirty and 6) == 0) {
                dirty = dirty or if (composer.changed(tabScope)) 4 else 2
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                Buttons.ButtonLabel(
                    tabScope, StringResources.stringResource(R.string.done, composer), null, null, composer,
                    dirty and 0xe, 6
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Body 22 behaves like body 4, with a null title or description again becoming an empty
        // string.
        22 -> {
            tabScope as Form
            composer as Composer
            var dirty = changed1 as Int
            if ((dirty and 6) == 0) {
                dirty = dirty or if (composer.changed(tabScope)) 4 else 2
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                InterruptDialogs.showTitledText(
                    tabScope.title ?: "",
                    tabScope.description ?: "",
                    composer,
                    0,
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Body 23 is the skip label, the same as body 15.
        23 -> {
            tabScope as ButtonScope
            composer as Composer
            var dirty = changed1 as Int
            if ((dirty and 6) == 0) {
                dirty = dirty or if (composer.changed(tabScope)) 4 else 2
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                Buttons.ButtonLabel(
                    tabScope, StringResources.stringResource(R.string.skip, composer), null, null, composer,
                    dirty and 0xe, 6
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Body 24 runs on every call without a shouldExecute check, and changed1 is cast but never
        // read.
        24 -> {
            tabScope as ColorSet
            composer as Composer
            changed1 as Int
            // The replace group brackets the consume call, and end(false) must close it before the
            // colors are returned. The key is distinct from those used by bodies 25 and 26.
            composer.startReplaceGroup(1246877622)
            // The copy of the incoming ColorSet takes the theme's textSecondary as its second
            // color, with the remaining color arguments passed as 0L.
            val colors = ColorSet.copyColors(
                tabScope, 0L, (composer.consume(ColorLocals.colors) as ThemeColors).textSecondary, 0L, 0L, 0L, 509
            )
            composer.end(false)
            colors
        }
        // Body 25 is the same as body 24 apart from its group key.
        25 -> {
            tabScope as ColorSet
            composer as Composer
            changed1 as Int
            composer.startReplaceGroup(390442905)
            val colors = ColorSet.copyColors(
                tabScope, 0L, (composer.consume(ColorLocals.colors) as ThemeColors).textSecondary, 0L, 0L, 0L, 509
            )
            composer.end(false)
            colors
        }
        // Body 26 is the same as body 24 apart from its group key.
        26 -> {
            tabScope as ColorSet
            composer as Composer
            changed1 as Int
            composer.startReplaceGroup(840600158)
            val colors = ColorSet.copyColors(
                tabScope, 0L, (composer.consume(ColorLocals.colors) as ThemeColors).textSecondary, 0L, 0L, 0L, 509
            )
            composer.end(false)
            colors
        }
        // Body 27 renders the save string in the button typography and the textOnAccent color.
        27 -> {
            tabScope as ButtonScope
            composer as Composer
            changed1 as Int
            if (composer.shouldExecute(changed1 and 1, (changed1 and 0x11) != 16)) {
                val text = StringResources.stringResource(R.string.save, composer)
                val style = (composer.consume(TextStyleLocals.typography) as ThemeTypography).button
                Texts.Text(
                    text, null, (composer.consume(ColorLocals.colors) as ThemeColors).textOnAccent, 0L, null, 0L,
                    null, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 65530
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        // Body 28 builds a centered box node on a surfaceVariant background and places a single
        // accent icon in it.
        28 -> {
            tabScope as ColumnScope
            composer as Composer
            changed1 as Int
            if (composer.shouldExecute(changed1 and 1, (changed1 and 0x11) != 16)) {
                // The modifier is built from ModifierCompanion through a_2.q with 4f and 14, then
                // through d_2.l with 40f. The result is passed to Decorations.surface together
                // with a 12f rounded shape.
                val sized = androidx.compose.foundation.layout.d_2.l(
                    androidx.compose.foundation.layout.a_2.q(ModifierCompanion, 4f, 0.0f, 0.0f, 0.0f, 14), 40f
                )
                val colorsLocal = ColorLocals.colors
                val decorated = Decorations.surface(
                    sized, (composer.consume(colorsLocal) as ThemeColors).surfaceVariant, CornerShapes.rounded(12f),
                    false, null, 28
                )
                // The box measure policy uses center alignment, with false as its second argument.
                val measurePolicy = BoxComposable.boxMeasurePolicy(Alignment.center, false)
                val compoundKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap()
                val materialized = ComposedModifierFactory.materialize(composer, decorated)
                val nodeFactory = NodeSetters.nodeFactory
                // The node is opened and filled in the same order as in body 17: create or reuse,
                // then measure policy, local map, key hash when needed, and finally the modifier.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                Updater.set(composer, localMap, NodeSetters.setCompositionLocalMap)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                    ComposeHelpers.setCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, setKeyHash)
                }
                Updater.set(composer, materialized, NodeSetters.setModifier)
                // This is the only icon here given a content description ("users icon"), and it is
                // tinted with iconAccent.
                Icons.Icon(
                    Painters.painterResource(R.drawable.ic_users_bulk_24, 0, composer), "users icon", null,
                    (composer.consume(colorsLocal) as ThemeColors).iconAccent, composer, 48, 4
                )
                // This closes the box node opened above, on the executing path only.
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        else -> {
            // Any composeBlock not matched above ends up here and emits a spacer sized as
            // Sizes.height(ComponentSize.Large) plus 64. If that height were 40, the spacer would
            // get 104.
            tabScope as TabScope
            composer as Composer
            changed1 as Int
            if (composer.shouldExecute(changed1 and 1, (changed1 and 0x11) != 16)) {
                val defaultSize = Sizes.defaultSize
                Spacers.FixedSpacer(Sizes.height(ComponentSize.Large) + 64, null, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}
