/*
 * Supplies thirty small UI bodies behind one ComposableContent entry point, and the index the
 * instance was built with picks which one runs. Most bodies take a ButtonScope, a Composer and an
 * Int of change flags. They merge the scope's change state into those flags and then either emit a
 * button label or tell the composer to skip to the end of its group. The other bodies emit a
 * spacer, a loading or progress indicator, an empty-list card or a section header, or return a
 * resolved string instead of Unit. One body forwards a selection to a handler and never touches a
 * composer. Every body casts its untyped arguments, so a caller must pass the types its index
 * expects or the cast throws ClassCastException.
 */
package payment.ui

import com.litefinance.cabinet.R
import components.ButtonScope
import components.DesignComponents
import components.IconPosition
import components.Spacers
import composition.CompositeKeys
import details.DetailsMode
import functions.ComposableContent
import items.TitledItem
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import material.TextComposables
import node.UiNodeSetters
import runtime.Composer
import runtime.Updaters
import selection.SelectionHandler
import selection.SelectionItem
import shapes.RoundedCorners
import strings.StringResources
import style.TextAlignment
import theme.AppColors
import theme.AppTypography
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeTypography
import debug.tokens.Alignments
import debug.tokens.ComposedModifiers
import debug.tokens.ModifierCompanion
import uikit.SurfaceModifiers
import uikit.TextResolver
import uikit.TextResources

// Holds several composable lambda bodies; the index selects which one runs.
class PaymentScreenContent(@JvmField val index: Int) : ComposableContent {
    /**
     * Any index outside 0 to 28 falls through to print29, and that includes negative values. A
     * wrong index therefore draws print29's header text rather than throwing.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any {
        return when (index) {
            0 -> print0(first, second, third)
            1 -> print1(first, second, third)
            2 -> print2(first, second, third)
            3 -> print3(first, second, third)
            4 -> print4(first, second, third)
            5 -> print5(first, second, third)
            6 -> print6(first, second, third)
            7 -> print7(first, second, third)
            8 -> print8(first, second, third)
            9 -> print9(first, second, third)
            10 -> print10(first, second, third)
            11 -> print11(first, second, third)
            12 -> print12(first, second, third)
            13 -> print13(first, second, third)
            14 -> print14(first, second, third)
            15 -> print15(first, second, third)
            16 -> print16(first, second, third)
            17 -> print17(first, second, third)
            18 -> print18(first, second, third)
            19 -> print19(first, second, third)
            20 -> print20(first, second, third)
            21 -> print21(first, second, third)
            22 -> print22(first, second, third)
            23 -> print23(first, second, third)
            24 -> print24(first, second, third)
            25 -> print25(first, second, third)
            26 -> print26(first, second, third)
            27 -> print27(first, second, third)
            28 -> print28(first, second, third)
            else -> print29(first, second, third)
        }
    }

    /**
     * Draws the demo-mode label inside a button slot. The flag merge and the skip test here repeat
     * unchanged in every other ButtonScope body of this class.
     */
    fun print0(first: Any?, second: Any?, third: Any?): Any {
        val scope = first as ButtonScope
        val composer = second as Composer
        var changed = third as Int
        // The bits under mask 6 record what is known about scope, and zero means unknown. In that
        // case the composer is asked, and 4 (scope changed) or 2 (scope same) is merged into
        // changed.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        // The second argument is false only when changed masked by 0x13 equals 18. Example:
        // changed arrives as 16, and the scope bits are 0 so the composer is asked. If the scope
        // is the same, 16 or 2 gives 18, 18 and 0x13 is 18, and the argument is false. If the
        // scope changed, 16 or 4 gives 20, 20 and 0x13 is 16, and the argument is true, so the
        // body runs.
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
            // Only the scope's bits, changed and 0xe, are passed to buttonText; the other flag
            // bits stay in this body. For changed = 18 the forwarded value is 2.
            DesignComponents.buttonText(
                scope,
                StringResources.stringResource(R.string.longRegistrationOrDemoFork_goToDemo, composer),
                null,
                null,
                composer,
                changed and 0xe,
                6
            )
        } else {
            // When skipped, nothing in the branch above runs, including the string lookup, and the
            // label last emitted stays in place.
            composer.skipToGroupEnd()
        }
        // invoke must return Any, so bodies that only emit UI return Unit; print2 and print24
        // return text instead.
        return Unit
    }

    /**
     * Has no scope argument, so nothing is merged and changed is used as received. The skip test
     * masks 0x11 and gives false only for 16: changed = 16 yields false, while 17 or 0 yields
     * true.
     */
    fun print1(first: Any?, second: Any?, third: Any?): Any {
        val composer = second as Composer
        val changed = third as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            // Null and zero placeholders fill every leading argument, so this body has no value of
            // its own to change except through those arguments.
            DesignComponents.loadingIndicator(null, 0.0f, 0.0f, 0L, composer, 0, 31)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Returns the resolved title of a TitledItem as its result instead of Unit. The third argument
     * is never read, and there is no skip test because a value must always be produced.
     */
    fun print2(first: Any?, second: Any?, third: Any?): Any {
        val item = first as TitledItem
        val composer = second as Composer
        // The replace group opened here is closed by the end call below. The resolve call runs
        // between them, so whatever it composes belongs to this group.
        composer.startReplaceGroup(1638212443)
        val text = TextResolver.resolve(item.title, composer)
        // Passes false here, whereas bodies that open a node with startReusableNode close it with
        // end(true).
        composer.end(false)
        return text
    }

    /**
     * Builds an empty-list card. It is a column with 12 between its children, centered
     * horizontally and drawn on the theme surface color with rounded corners. The column holds a
     * title and a subtitle, both in the secondaryText color.
     */
    fun print3(first: Any?, second: Any?, third: Any?): Any {
        val composer = second as Composer
        val changed = third as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            // The single value 16 is the first numeric argument to both outer modifier calls and
            // also the corner radius, so changing it changes all three places.
            val padding = 16f
            val modifier = androidx.compose.foundation.layout.d_2.c(
                androidx.compose.foundation.layout.a_2.o(padding, 0.0f, 2, ModifierCompanion.INSTANCE),
                1.0f
            )
            // The local is kept in a val so that the surface color and both text colors are read
            // through the same key.
            val colorsLocal = ThemeColors.localColors
            val cardModifier = androidx.compose.foundation.layout.a_2.n(
                SurfaceModifiers.surface(
                    modifier,
                    (composer.consume(colorsLocal) as AppColors).surface,
                    RoundedCorners.roundedCornerShape(padding),
                    false,
                    null,
                    28
                ),
                padding,
                80f
            )
            val measurePolicy = ColumnPolicies.columnMeasurePolicy(
                Arrangements.spacedBy(12f),
                Alignments.centerHorizontally,
                composer,
                54
            )
            // The key hash, the local map and the materialized modifier are all captured before
            // the node starts, and the steps below write them into that node.
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap()
            val materialized = ComposedModifiers.materialize(composer, cardModifier)
            val factory = UiNodeSetters.nodeFactory
            // The node must be started before its measure policy, locals, key hash and modifier
            // are written. On insertion a new node comes from the factory; on recomposition the
            // existing node is reused.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // Each update hands a value and its setter to the composer for the node started above,
            // and the same order is kept in print4.
            Updaters.update(composer, measurePolicy, UiNodeSetters.setMeasurePolicy)
            Updaters.update(composer, localMap, UiNodeSetters.setCompositionLocalMap)
            val setKeyHash = UiNodeSetters.setCompositeKeyHash
            // The key hash is written on insertion or when the remembered value differs from the
            // current one. Example: a remembered 7 against a current hash of 9 triggers a write,
            // while equal values skip it.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                CompositeKeys.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
            }
            Updaters.update(composer, materialized, UiNodeSetters.setModifier)
            // The title and subtitle use the same color and alignment arguments. They differ only
            // in their string resource and in titleStyle versus bodyStyle.
            val title = StringResources.stringResource(R.string.empty_list_title, composer)
            val titleColor = (composer.consume(colorsLocal) as AppColors).secondaryText
            val typographyLocal = ThemeTypography.localTypography
            val titleStyle = (composer.consume(typographyLocal) as AppTypography).titleStyle
            TextComposables.text(
                title, null, titleColor, 0L, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0,
                titleStyle, composer, 0, 0, 65018
            )
            val subtitle = StringResources.stringResource(R.string.empty_list_subtitle, composer)
            val subtitleColor = (composer.consume(colorsLocal) as AppColors).secondaryText
            val subtitleStyle = (composer.consume(typographyLocal) as AppTypography).bodyStyle
            TextComposables.text(
                subtitle, null, subtitleColor, 0L, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0,
                subtitleStyle, composer, 0, 0, 65018
            )
            // end(true) closes the node opened by startReusableNode, so both texts emitted above
            // become children of the column.
            composer.end(true)
        } else {
            // When skipped, the card and its node stay as last composed, with no reads of colors
            // or typography.
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Emits one progress indicator centered in a box. The box's modifier is built from 1.0 and 16
     * through the layout helpers, and node setup follows the same order as in print3.
     */
    fun print4(first: Any?, second: Any?, third: Any?): Any {
        val composer = second as Composer
        val changed = third as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            val modifier = androidx.compose.foundation.layout.a_2.m(
                androidx.compose.foundation.layout.d_2.c(ModifierCompanion.INSTANCE, 1.0f),
                16f
            )
            // The measure policy is built without the composer, unlike print3's column policy,
            // which is passed the composer and a flags value.
            val measurePolicy = BoxPolicies.boxMeasurePolicy(Alignments.center, false)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap()
            val materialized = ComposedModifiers.materialize(composer, modifier)
            val factory = UiNodeSetters.nodeFactory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updaters.update(composer, measurePolicy, UiNodeSetters.setMeasurePolicy)
            Updaters.update(composer, localMap, UiNodeSetters.setCompositionLocalMap)
            val setKeyHash = UiNodeSetters.setCompositeKeyHash
            // This is the same conditional write as in print3: on recomposition it is skipped when
            // the remembered hash already equals compoundKeyHash.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                CompositeKeys.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
            }
            Updaters.update(composer, materialized, UiNodeSetters.setModifier)
            // The indicator is the box's only child and must be emitted before end(true) closes
            // the box.
            DesignComponents.progressIndicator(null, 0.0f, 0.0f, 0L, composer, 0, 15)
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Shows the R.string.all label. print6 has an identical body, so indexes 5 and 6 draw the same
     * button.
     */
    fun print5(first: Any?, second: Any?, third: Any?): Any {
        val scope = first as ButtonScope
        val composer = second as Composer
        var changed = third as Int
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
            DesignComponents.buttonText(
                scope,
                StringResources.stringResource(R.string.all, composer),
                null,
                null,
                composer,
                changed and 0xe,
                6
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Output matches print5 step for step, including the flags forwarded to buttonText.
     */
    fun print6(first: Any?, second: Any?, third: Any?): Any {
        val scope = first as ButtonScope
        val composer = second as Composer
        var changed = third as Int
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
            DesignComponents.buttonText(
                scope,
                StringResources.stringResource(R.string.all, composer),
                null,
                null,
                composer,
                changed and 0xe,
                6
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Shows the stopCopyingSheetButton label. print23 renders the same resource with an identical
     * body.
     */
    fun print7(first: Any?, second: Any?, third: Any?): Any {
        val scope = first as ButtonScope
        val composer = second as Composer
        var changed = third as Int
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
            DesignComponents.buttonText(
                scope,
                StringResources.stringResource(R.string.stopCopyingSheetButton, composer),
                null,
                null,
                composer,
                changed and 0xe,
                6
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Shows the close label; flags are merged and tested exactly as in print0.
     */
    fun print8(first: Any?, second: Any?, third: Any?): Any {
        val scope = first as ButtonScope
        val composer = second as Composer
        var changed = third as Int
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
            DesignComponents.buttonText(
                scope,
                StringResources.stringResource(R.string.close, composer),
                null,
                null,
                composer,
                changed and 0xe,
                6
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Shows the continue_action label; print12 is identical, so indexes 9 and 12 are
     * interchangeable.
     */
    fun print9(first: Any?, second: Any?, third: Any?): Any {
        val scope = first as ButtonScope
        val composer = second as Composer
        var changed = third as Int
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
            DesignComponents.buttonText(
                scope,
                StringResources.stringResource(R.string.continue_action, composer),
                null,
                null,
                composer,
                changed and 0xe,
                6
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Shows the skip label, using the same merge-and-skip steps as print0.
     */
    fun print10(first: Any?, second: Any?, third: Any?): Any {
        val scope = first as ButtonScope
        val composer = second as Composer
        var changed = third as Int
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
            DesignComponents.buttonText(
                scope,
                StringResources.stringResource(R.string.skip, composer),
                null,
                null,
                composer,
                changed and 0xe,
                6
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Unlike the plain labels, this body adds a trailing icon from a drawable resource next to the
     * downloadAtGooglePlay text, and leaves the style slot null.
     */
    fun print11(first: Any?, second: Any?, third: Any?): Any {
        val scope = first as ButtonScope
        val composer = second as Composer
        var changed = third as Int
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
            // The forwarded flags keep the scope bits and OR in the constant 0x6000. Example:
            // changed = 20 gives 20 and 0xe = 4, so 0x6004 is passed.
            DesignComponents.buttonTextWithIcon(
                scope,
                StringResources.stringResource(R.string.downloadAtGooglePlay, composer),
                R.drawable.ic_arrow_up_forward_24,
                null,
                IconPosition.Trailing,
                null,
                composer,
                (changed and 0xe) or 0x6000,
                20
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Same continue_action label as print9.
     */
    fun print12(first: Any?, second: Any?, third: Any?): Any {
        val scope = first as ButtonScope
        val composer = second as Composer
        var changed = third as Int
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
            DesignComponents.buttonText(
                scope,
                StringResources.stringResource(R.string.continue_action, composer),
                null,
                null,
                composer,
                changed and 0xe,
                6
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Shows the changeAvatar_action label, using print0's flag steps.
     */
    fun print13(first: Any?, second: Any?, third: Any?): Any {
        val scope = first as ButtonScope
        val composer = second as Composer
        var changed = third as Int
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
            DesignComponents.buttonText(
                scope,
                StringResources.stringResource(R.string.changeAvatar_action, composer),
                null,
                null,
                composer,
                changed and 0xe,
                6
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Shows the cancel label, using print0's flag steps.
     */
    fun print14(first: Any?, second: Any?, third: Any?): Any {
        val scope = first as ButtonScope
        val composer = second as Composer
        var changed = third as Int
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
            DesignComponents.buttonText(
                scope,
                StringResources.stringResource(R.string.cancel, composer),
                null,
                null,
                composer,
                changed and 0xe,
                6
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Shows the next label, using print0's flag steps.
     */
    fun print15(first: Any?, second: Any?, third: Any?): Any {
        val scope = first as ButtonScope
        val composer = second as Composer
        var changed = third as Int
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
            DesignComponents.buttonText(
                scope,
                StringResources.stringResource(R.string.next, composer),
                null,
                null,
                composer,
                changed and 0xe,
                6
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Works like print11 but with a different icon. It passes titleStyle instead of null, and 4 as
     * the last argument instead of 20.
     */
    fun print16(first: Any?, second: Any?, third: Any?): Any {
        val scope = first as ButtonScope
        val composer = second as Composer
        var changed = third as Int
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
            val text = StringResources.stringResource(R.string.islamicAccount_button_openTerms, composer)
            // Typography is consumed only inside the executing branch, so a skipped pass does no
            // lookup.
            val style = (composer.consume(ThemeTypography.localTypography) as AppTypography).titleStyle
            DesignComponents.buttonTextWithIcon(
                scope,
                text,
                R.drawable.ic_arrow_narrow_up_forward_24,
                null,
                IconPosition.Trailing,
                style,
                composer,
                (changed and 0xe) or 0x6000,
                4
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Shows the send label, using print0's flag steps.
     */
    fun print17(first: Any?, second: Any?, third: Any?): Any {
        val scope = first as ButtonScope
        val composer = second as Composer
        var changed = third as Int
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
            DesignComponents.buttonText(
                scope,
                StringResources.stringResource(R.string.send, composer),
                null,
                null,
                composer,
                changed and 0xe,
                6
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Shows the applicationInfo_action_sendAgain label, using print0's flag steps.
     */
    fun print18(first: Any?, second: Any?, third: Any?): Any {
        val scope = first as ButtonScope
        val composer = second as Composer
        var changed = third as Int
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
            DesignComponents.buttonText(
                scope,
                StringResources.stringResource(R.string.applicationInfo_action_sendAgain, composer),
                null,
                null,
                composer,
                changed and 0xe,
                6
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Shows the applicationInfo_action_support label, using print0's flag steps.
     */
    fun print19(first: Any?, second: Any?, third: Any?): Any {
        val scope = first as ButtonScope
        val composer = second as Composer
        var changed = third as Int
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
            DesignComponents.buttonText(
                scope,
                StringResources.stringResource(R.string.applicationInfo_action_support, composer),
                null,
                null,
                composer,
                changed and 0xe,
                6
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Emits only a vertical spacer of 16. changed is used as received because there is no scope to
     * check.
     */
    fun print20(first: Any?, second: Any?, third: Any?): Any {
        val composer = second as Composer
        val changed = third as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            Spacers.verticalSpacer(16f, null, composer, 6)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Shows the payment_emptyState_needTopUp_actionTitle label, using print0's flag steps.
     */
    fun print21(first: Any?, second: Any?, third: Any?): Any {
        val scope = first as ButtonScope
        val composer = second as Composer
        var changed = third as Int
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
            DesignComponents.buttonText(
                scope,
                StringResources.stringResource(R.string.payment_emptyState_needTopUp_actionTitle, composer),
                null,
                null,
                composer,
                changed and 0xe,
                6
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Shows the apply label, using print0's flag steps.
     */
    fun print22(first: Any?, second: Any?, third: Any?): Any {
        val scope = first as ButtonScope
        val composer = second as Composer
        var changed = third as Int
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
            DesignComponents.buttonText(
                scope,
                StringResources.stringResource(R.string.apply, composer),
                null,
                null,
                composer,
                changed and 0xe,
                6
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Same resource and body as print7.
     */
    fun print23(first: Any?, second: Any?, third: Any?): Any {
        val scope = first as ButtonScope
        val composer = second as Composer
        var changed = third as Int
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
            DesignComponents.buttonText(
                scope,
                StringResources.stringResource(R.string.stopCopyingSheetButton, composer),
                null,
                null,
                composer,
                changed and 0xe,
                6
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Maps a DetailsMode to a label and returns the resolved string instead of Unit. There is no
     * skip test, because a value must always be returned.
     */
    fun print24(first: Any?, second: Any?, third: Any?): Any {
        val mode = first as DetailsMode
        val composer = second as Composer
        composer.startReplaceGroup(-1834389557)
        // The choice rests on ordinal: 0 gives R.string.change and 1 gives R.string.information.
        // Reordering the DetailsMode constants swaps the labels, and any constant with ordinal 2
        // or more throws NoWhenBranchMatchedException.
        val textResource = when (mode.ordinal) {
            0 -> TextResources.fromStringRes(R.string.change)
            1 -> TextResources.fromStringRes(R.string.information)
            else -> throw NoWhenBranchMatchedException()
        }
        // The resource wrapper is resolved inside the replace group opened above, and the group is
        // closed with end(false) before the string is returned.
        val text = TextResolver.resolve(textResource, composer)
        composer.end(false)
        return text
    }

    /**
     * Not a UI body. Its three arguments are a handler and two items, and it calls onSelect with
     * the items' value fields, previous first, then current.
     */
    fun print25(first: Any?, second: Any?, third: Any?): Any {
        val handler = first as SelectionHandler
        val previous = second as SelectionItem
        val current = third as SelectionItem
        handler.onSelect.invoke(previous.value, current.value)
        return Unit
    }

    /**
     * Shows the tryAgain label, using print0's flag steps.
     */
    fun print26(first: Any?, second: Any?, third: Any?): Any {
        val scope = first as ButtonScope
        val composer = second as Composer
        var changed = third as Int
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
            DesignComponents.buttonText(
                scope,
                StringResources.stringResource(R.string.tryAgain, composer),
                null,
                null,
                composer,
                changed and 0xe,
                6
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Emits the myWallets header in headerStyle with the primaryText color. print29 uses the same
     * layout and arguments with a different resource.
     */
    fun print27(first: Any?, second: Any?, third: Any?): Any {
        val composer = second as Composer
        val changed = third as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            val text = StringResources.stringResource(R.string.myWallets, composer)
            val style = (composer.consume(ThemeTypography.localTypography) as AppTypography).headerStyle
            val color = (composer.consume(ThemeColors.localColors) as AppColors).primaryText
            // The modifier is built from 1.0, 16 and 8. This call passes 48 and 65528 where
            // print3's texts pass 0 and 65018 with a null modifier.
            TextComposables.text(
                text,
                androidx.compose.foundation.layout.a_2.n(
                    androidx.compose.foundation.layout.d_2.c(ModifierCompanion.INSTANCE, 1.0f),
                    16f,
                    8f
                ),
                color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 48, 0, 65528
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Same as print20 except that the spacer is 24 rather than 16.
     */
    fun print28(first: Any?, second: Any?, third: Any?): Any {
        val composer = second as Composer
        val changed = third as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            Spacers.verticalSpacer(24f, null, composer, 6)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Runs for index 29 and for every index the dispatcher does not list, including negative ones.
     * It draws the selectFinancialMethod_group_new_payment_method header in the same layout as
     * print27.
     */
    fun print29(first: Any?, second: Any?, third: Any?): Any {
        val composer = second as Composer
        val changed = third as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            val text = StringResources.stringResource(R.string.selectFinancialMethod_group_new_payment_method, composer)
            val style = (composer.consume(ThemeTypography.localTypography) as AppTypography).headerStyle
            val color = (composer.consume(ThemeColors.localColors) as AppColors).primaryText
            TextComposables.text(
                text,
                androidx.compose.foundation.layout.a_2.n(
                    androidx.compose.foundation.layout.d_2.c(ModifierCompanion.INSTANCE, 1.0f),
                    16f,
                    8f
                ),
                color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 48, 0, 65528
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
