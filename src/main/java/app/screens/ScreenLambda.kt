/*
 * Routes a three-argument call to one of 29 composable bodies chosen by kind, from 0 to 28, and
 * sends any other kind to a branch that draws nothing. Each branch casts o to the content's
 * receiver, o1 to the Composer and o3 to an Int flag word. It then emits UI, returns a built value
 * such as a Modifier, String or ButtonColors, or returns Unit. Most emitting branches gate their
 * work on n.shouldExecute and call n.skipToGroupEnd when it returns false. Each branch closes
 * every group and node it opens before it returns.
 */
package app.screens

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.d_2
import app.animation.CompositeKeys
import app.animation.ImageItem
import app.buttons.ActionButton
import app.checks.Preconditions
import app.errors.ComposeErrors
import lifecycle.state.StateEvent
import app.functions.ContentLambda
import app.util3.CoroutineHelpers
import app.layout.core.AnimatedValueNode
import app.layout.core.Arrangement
import app.layout.core.AuthRepository
import app.layout.core.BoxKt
import app.layout.core.BoxLayout
import app.layout.core.BoxMeasurePolicy
import app.layout.core.ComposeFlags
import app.layout.core.FilterMarker
import app.layout.core.InsetsModifiers
import app.layout.core.IntFlag
import app.layout.core.ModifierElementPair
import app.locale.select.LocaleSelectionScreenKt
import app.preview.ChangeLocale
import app.screen3.Icon2
import app.screen3.TextKt
import app.modifier.Alignment
import app.modifier.ComposedModifierFactory
import app.modifier.Modifier
import app.modifier.ModifierCompanion
import app.node.NodeSetters
import app.flow.transform.AccountModePresenter
import app.platform.Copying
import app.profile.ProfileData
import app.form.state.ActionFunction
import app.reflect.FunctionReference
import app.flow6.DrawableResources
import app.runtime.Composer
import app.runtime.NodeUpdater
import app.runtime.Slots
import app.scopes.SearchScreen
import app.strings.LocalResponseCompanion
import app.ui2.StatusFilters
import app.ui2.UploadScreens
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeTextStyles
import app.ui.theme.ThemeTypography
import app.theme.ThemeTypographyLocal
import app.ui.compose2.ButtonColors
import app.ui.compose2.ButtonKt
import app.ui.compose2.CabinetComposables
import app.ui.compose2.ComposeComponentsKt
import app.ui.compose2.ContentComposables
import app.ui.compose2.PairState
import app.wallet.intents.WalletViewState
import app.task.ComposeUtils
import com.litefinance.cabinet.R

/**
 * kind is fixed at construction and picks the branch for every invoke, so one instance always runs
 * the same body. If the arguments have the wrong types for that body, the first cast fails with
 * ClassCastException.
 */
class ScreenLambda(val kind: Int) : ContentLambda {

    /**
     * Returns a Modifier for kinds 11 and 12, a String for kinds 20 and 28, ButtonColors for kinds
     * 1 and 7, and Unit for the rest. In branches that test o3 and 6, a zero there means o's
     * change state is not yet known. The branch then asks the composer and stores 4 for changed or
     * 2 for unchanged.
     */
    override fun invoke(o: Any?, o1: Any?, o3: Any?): Any? = when (kind) {
        0 -> {
            // m0 is the receiver the label is built for, and its change state is what the bits
            // worth 2 and 4 record.
            val m0 = o as PairState
            val n = o1 as Composer
            var intValue = o3 as Int
            // Worked: o3 = 0 gives 0 and 6 = 0, so n.changed(m0) decides; true makes intValue 4
            // and false makes it 2. A caller that already set 2 or 4 skips the query.
            if ((intValue and 6) == 0) {
                intValue = intValue or (if (!n.changed(m0)) 2 else 4)
            }
            // 0x13 keeps the bits worth 1, 2 and 16, and the second argument is false only when
            // they read exactly 18. For example, intValue 18 gives false, while intValue 20 gives
            // 16 and so true. When shouldExecute returns false, skipToGroupEnd runs instead of
            // drawing.
            if (n.shouldExecute(intValue and 1, (intValue and 0x13) != 18)) {
                // intValue and 14 passes on only o's change bits, worth 2, 4 and 8, as the label's
                // flags. The string is fetched through the composer on each run of this body.
                ButtonKt.label(m0, LocalResponseCompanion.string(R.string.deviceDetails_disconnectDevice_buttonTitle, n), null, null, n, intValue and 14, 6)
            } else {
                n.skipToGroupEnd()
            }
            Unit
        }
        // Delegates to buttonColors, whose result is built from the theme and the incoming colors.
        1 -> buttonColors(o as ButtonColors, o1 as Composer, o3 as Int)
        2 -> {
            val m0 = o as PairState
            val n = o1 as Composer
            var intValue = o3 as Int
            if ((intValue and 6) == 0) {
                // This is the kind 0 test written the other way round, with the same outcome:
                // changed gives 4 and unchanged gives 2.
                intValue = intValue or (if (n.changed(m0)) 4 else 2)
            }
            if (n.shouldExecute(intValue and 1, (intValue and 0x13) != 18)) {
                ButtonKt.label(m0, LocalResponseCompanion.string(R.string.change, n), null, null, n, intValue and 14, 6)
            } else {
                n.skipToGroupEnd()
            }
            Unit
        }
        3 -> {
            val j0 = o as ImageItem
            val n = o1 as Composer
            o3 as Int
            // This branch has no shouldExecute gate, so the icon is emitted on every call and o3
            // is only cast. The 16f here fixes the modifier passed to the icon.
            val p = d_2.l(ModifierCompanion.instance, 16f)
            // The tint is the positive field of the ThemeColors consumed from
            // ThemeTextStyles.local. The cast fails if that local holds another type.
            Icon2.icon(DrawableResources.painter(R.drawable.ic_checklist_circle_solid_16, 0, n), "checkmark icon", p, (n.consume(ThemeTextStyles.local) as ThemeColors).positive, n, 432, 0)
            Unit
        }
        4 -> {
            val d = o as ContentComposables
            val n = o1 as Composer
            var intValue = o3 as Int
            if ((intValue and 6) == 0) {
                // Bit 8 picks the comparison: clear uses n.changed(d), set uses
                // n.changedInstance(d). Either way a change stores 4 and no change stores 2, so o3
                // = 8 with an unchanged instance becomes 10.
                intValue = intValue or (if (!(if ((intValue and 8) == 0) n.changed(d) else n.changedInstance(d))) 2 else 4)
            }
            if (n.shouldExecute(intValue and 1, (intValue and 0x13) != 18)) {
                // (intValue shl 3) and 112 moves o's change bits three places up for the callee's
                // flags. For example, intValue 4 gives 32 and intValue 2 gives 16, while the bit
                // worth 1 shifts to 8 and is masked off.
                d.title(LocalResponseCompanion.string(R.string.walletAdditionalInfo_alert_removeWallet_title, n), n, (intValue shl 3) and 112)
            } else {
                n.skipToGroupEnd()
            }
            Unit
        }
        5 -> {
            val d = o as ContentComposables
            val n = o1 as Composer
            var intValue = o3 as Int
            if ((intValue and 6) == 0) {
                // Uses the same bit-8 choice between changed and changedInstance as kind 4, but
                // feeds the message call instead of the title.
                intValue = intValue or (if (!(if ((intValue and 8) == 0) n.changed(d) else n.changedInstance(d))) 2 else 4)
            }
            if (n.shouldExecute(intValue and 1, (intValue and 0x13) != 18)) {
                d.message(LocalResponseCompanion.string(R.string.walletAdditionalInfo_alert_removeWallet_message, n), n, (intValue shl 3) and 112)
            } else {
                n.skipToGroupEnd()
            }
            Unit
        }
        6 -> {
            val m0 = o as PairState
            val n = o1 as Composer
            var intValue = o3 as Int
            if ((intValue and 6) == 0) {
                intValue = intValue or (if (!n.changed(m0)) 2 else 4)
            }
            if (n.shouldExecute(intValue and 1, (intValue and 0x13) != 18)) {
                // Kind 6 follows the kind 0 label pattern, and only the string resource differs.
                ButtonKt.label(m0, LocalResponseCompanion.string(R.string.deleteWallet, n), null, null, n, intValue and 14, 6)
            } else {
                n.skipToGroupEnd()
            }
            Unit
        }
        // Delegates to secondaryOutlineButtonColors, which mixes theme colors into the incoming
        // ButtonColors.
        7 -> secondaryOutlineButtonColors(o as ButtonColors, o1 as Composer, o3 as Int)
        8 -> {
            val j = o as WalletViewState
            val j1 = o1 as WalletViewState
            // Only checks that both arguments are WalletViewState and the third is Unit, throwing
            // ClassCastException otherwise. It then returns Unit with no other effect.
            val unit = o3 as Unit
            Unit
        }
        9 -> {
            val a = o as StateEvent
            val n = o1 as Composer
            o3 as Int
            // The nullable cast lets null through but throws ClassCastException for any other
            // non-null type. So only a null value reaches the throw below.
            val b1 = a.value as ChangeLocale?
            if (b1 !is ChangeLocale) {
                // The result of ComposeErrors.noBranch, built from a fixed key and the composer,
                // is thrown, and nothing is drawn on this path.
                throw ComposeErrors.noBranch(1262365823, n, false)
            }
            // The screen call sits inside a replace group with a fixed key, closed by the
            // end(false) right after it.
            n.startReplaceGroup(1262367987)
            LocaleSelectionScreenKt.screen(b1.state, n, 0)
            n.end(false)
            Unit
        }
        10 -> {
            val t = o as AuthRepository
            val n = o1 as Composer
            var intValue = o3 as Int
            // Sets the low bits for t: 4 when changed, 2 when unchanged.
            if ((intValue and 6) == 0) {
                intValue = intValue or (if (n.changed(t)) 4 else 2)
            }
            if (n.shouldExecute(intValue and 1, (intValue and 0x13) != 18)) {
                // The flags carry t's change bits plus 0x30, so intValue 4 becomes 4 or 48 = 52.
                // ModifierCompanion.instance is passed as the modifier argument.
                CabinetComposables.instance.content(t, ModifierCompanion.instance, n, (intValue and 14) or 0x30, 0)
            } else {
                n.skipToGroupEnd()
            }
            Unit
        }
        11 -> {
            var p = o as Modifier
            val n = o1 as Composer
            o3 as Int
            // This outer replace group wraps both branches below and is closed by the end(false)
            // just before p is returned.
            n.startReplaceGroup(-1409083040)
            // These four single-flag values are folded into one below with bitwise or.
            val list = ArrayList<IntFlag>(4).apply {
                add(IntFlag(9)); add(IntFlag(16)); add(IntFlag(6)); add(IntFlag(32))
            }
            if (!list.isEmpty()) {
                n.startReplaceGroup(1017817334)
                val u = ComposeFlags.instances
                val g1 = AnimatedValueNode.current(n).insets
                val iterator = list.iterator()
                // The fold seeds with the first flag and ors each later value into it.
                if (!iterator.hasNext()) throw UnsupportedOperationException("Empty collection can't be reduced.")
                var o4: Any = iterator.next()
                while (iterator.hasNext()) {
                    val a4 = (iterator.next() as IntFlag).value
                    val i2 = (o4 as IntFlag).value
                    // Worked: 9 or 16 = 25, 25 or 6 = 31, 31 or 32 = 63, so a4 ends as 63 for this
                    // list.
                    o4 = IntFlag(a4 or i2)
                }
                val a4 = (o4 as IntFlag).value
                // The combined flags are paired with the insets read from
                // AnimatedValueNode.current(n) to form the padding input.
                val p1 = ModifierElementPair(g1, a4)
                // The result replaces p, so the returned Modifier is the caller's modifier
                // followed by the padding built here.
                p = p.then(InsetsModifiers.padding(p, p1))
                n.end(false)
            } else {
                // The empty-list path opens and closes its own group under a different key, so
                // both paths leave the group structure balanced.
                n.startReplaceGroup(1017989136)
                n.end(false)
            }
            n.end(false)
            // The modifier is the branch's value, so kind 11 acts as a modifier transform rather
            // than a drawing call.
            p
        }
        12 -> {
            var p = o as Modifier
            val n = o1 as Composer
            o3 as Int
            n.startReplaceGroup(1708857535)
            // This is the same fold as kind 11 without the 16 flag.
            val list = ArrayList<IntFlag>(3).apply {
                add(IntFlag(9)); add(IntFlag(6)); add(IntFlag(32))
            }
            if (!list.isEmpty()) {
                n.startReplaceGroup(327724983)
                val u = ComposeFlags.instances
                val g1 = AnimatedValueNode.current(n).insets
                val iterator = list.iterator()
                if (!iterator.hasNext()) throw UnsupportedOperationException("Empty collection can't be reduced.")
                var o4: Any = iterator.next()
                while (iterator.hasNext()) {
                    val a4 = (iterator.next() as IntFlag).value
                    val i2 = (o4 as IntFlag).value
                    // Worked: 9 or 6 = 15, 15 or 32 = 47, so this branch pads with flags 47.
                    o4 = IntFlag(a4 or i2)
                }
                val a4 = (o4 as IntFlag).value
                val p1 = ModifierElementPair(g1, a4)
                p = p.then(InsetsModifiers.padding(p, p1))
                n.end(false)
            } else {
                n.startReplaceGroup(327896785)
                n.end(false)
            }
            n.end(false)
            p
        }
        13 -> {
            val m0 = o as PairState
            val n = o1 as Composer
            var intValue = o3 as Int
            if ((intValue and 6) == 0) {
                intValue = intValue or (if (n.changed(m0)) 4 else 2)
            }
            if (n.shouldExecute(intValue and 1, (intValue and 0x13) != 18)) {
                // Kind 13 uses the kind 0 label pattern with R.string.techSupport. Kind 17 below
                // is the same.
                ButtonKt.label(m0, LocalResponseCompanion.string(R.string.techSupport, n), null, null, n, intValue and 14, 6)
            } else {
                n.skipToGroupEnd()
            }
            Unit
        }
        14 -> {
            val m0 = o as PairState
            val n = o1 as Composer
            var intValue = o3 as Int
            if ((intValue and 6) == 0) {
                intValue = intValue or (if (!n.changed(m0)) 2 else 4)
            }
            if (n.shouldExecute(intValue and 1, (intValue and 0x13) != 18)) {
                // Kinds 14 and 16 emit the same label, both using R.string.done.
                ButtonKt.label(m0, LocalResponseCompanion.string(R.string.done, n), null, null, n, intValue and 14, 6)
            } else {
                n.skipToGroupEnd()
            }
            Unit
        }
        15 -> {
            val m0 = o as PairState
            val n = o1 as Composer
            var intValue = o3 as Int
            if ((intValue and 6) == 0) {
                intValue = intValue or (if (!n.changed(m0)) 2 else 4)
            }
            if (n.shouldExecute(intValue and 1, (intValue and 0x13) != 18)) {
                // Kind 15 follows the same label pattern with the top-up action title.
                ButtonKt.label(m0, LocalResponseCompanion.string(R.string.payment_emptyState_needTopUp_actionTitle, n), null, null, n, intValue and 14, 6)
            } else {
                n.skipToGroupEnd()
            }
            Unit
        }
        16 -> {
            val m0 = o as PairState
            val n = o1 as Composer
            var intValue = o3 as Int
            if ((intValue and 6) == 0) {
                intValue = intValue or (if (!n.changed(m0)) 2 else 4)
            }
            if (n.shouldExecute(intValue and 1, (intValue and 0x13) != 18)) {
                ButtonKt.label(m0, LocalResponseCompanion.string(R.string.done, n), null, null, n, intValue and 14, 6)
            } else {
                n.skipToGroupEnd()
            }
            Unit
        }
        17 -> {
            val m0 = o as PairState
            val n = o1 as Composer
            var intValue = o3 as Int
            if ((intValue and 6) == 0) {
                intValue = intValue or (if (n.changed(m0)) 4 else 2)
            }
            if (n.shouldExecute(intValue and 1, (intValue and 0x13) != 18)) {
                ButtonKt.label(m0, LocalResponseCompanion.string(R.string.techSupport, n), null, null, n, intValue and 14, 6)
            } else {
                n.skipToGroupEnd()
            }
            Unit
        }
        18 -> {
            val m0 = o as PairState
            val n = o1 as Composer
            var intValue = o3 as Int
            if ((intValue and 6) == 0) {
                intValue = intValue or (if (n.changed(m0)) 4 else 2)
            }
            if (n.shouldExecute(intValue and 1, (intValue and 0x13) != 18)) {
                // Kind 18 labels with R.string.close and otherwise matches kind 0.
                ButtonKt.label(m0, LocalResponseCompanion.string(R.string.close, n), null, null, n, intValue and 14, 6)
            } else {
                n.skipToGroupEnd()
            }
            Unit
        }
        19 -> {
            val b = o as AccountModePresenter
            val n = o1 as Composer
            var intValue = o3 as Int
            if ((intValue and 6) == 0) {
                intValue = intValue or (if (n.changed(b)) 4 else 2)
            }
            if (n.shouldExecute(intValue and 1, (intValue and 0x13) != 18)) {
                val f1 = 16f
                // The column modifier is built from ModifierCompanion.instance with 16f and then
                // 1.0f. f1 is reused for the closing spacer.
                val p = d_2.c(a_2.o(f1, 0.0f, 2, ModifierCompanion.instance), 1.0f)
                val x = BoxLayout.columnPolicy(Arrangement.top, Alignment.start, n, 0)
                val i2 = n.compoundKeyHash
                // The compound key hash, local map and materialized modifier are read before the
                // node opens, so they can be set on it right after.
                val l1 = n.currentCompositionLocalMap()
                val p1 = ComposedModifierFactory.materialize(n, p)
                val b1 = NodeSetters.factory
                // Opens a column node that end(true) closes after the last spacer. On insertion a
                // node is created from NodeSetters.factory; later runs reuse it through useNode.
                n.startReusableNode()
                if (n.inserting) n.createNode(b1) else n.useNode()
                NodeUpdater.set(n, x, NodeSetters.measurePolicySetter)
                NodeUpdater.set(n, l1, NodeSetters.localMapSetter)
                val g1 = NodeSetters.keyHashSetter
                // The key hash is written only on insertion or when the remembered slot differs
                // from compoundKeyHash.
                if (n.inserting || n.rememberedValue() != i2) {
                    CompositeKeys.update(i2, n, i2, g1)
                }
                NodeUpdater.set(n, p1, NodeSetters.modifierSetter)
                val s = LocalResponseCompanion.string(R.string.open_account_trading_mode_options_title, n)
                val e = (n.consume(ThemeTypographyLocal.local) as ThemeTypography).title
                // The title uses the textPrimary color and the typography title style, both
                // consumed from the composer.
                TextKt.text(s, null, (n.consume(ThemeTextStyles.local) as ThemeColors).textPrimary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, e, n, 0, 0, 65530)
                // Spacers of 8f and then 24f separate the title, the description and the button.
                ComposeComponentsKt.verticalSpace(8f, null, n, 6)
                val s1 = LocalResponseCompanion.string(R.string.open_account_trading_mode_options_description, n)
                val i3 = (n.consume(ThemeTypographyLocal.local) as ThemeTypography).body
                // The description uses textSecondary with the body style.
                TextKt.text(s1, null, (n.consume(ThemeTextStyles.local) as ThemeColors).textSecondary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, i3, n, 0, 0, 65530)
                ComposeComponentsKt.verticalSpace(24f, null, n, 6)
                val p3 = d_2.c(ModifierCompanion.instance, 1.0f)
                // i4 is 1 only when o's bits under 14 equal exactly 4, meaning b changed. For
                // example, intValue 4 gives 1 and intValue 2 gives 0.
                val i4 = if ((intValue and 14) == 4) 1 else 0
                var o4: Any? = n.rememberedValue()
                // A new ActionFunction bound to b replaces the remembered one when b changed or
                // the slot is still Slots.empty. Otherwise the stored reference is reused across
                // runs.
                if (i4 != 0 || o4 == Slots.empty) {
                    val f = ActionFunction(0, b, AccountModePresenter::class.java, "dismissEventPresentation", "dismissEventPresentation()V", 0, 15)
                    n.updateRememberedValue(f)
                    o4 = f
                }
                // The remembered reference is cast to a no-argument function and passed as the
                // button's first argument, with ActionButton.content as its content.
                ButtonKt.button((o4 as FunctionReference) as () -> Unit, p3, false, false, null, null, null, null, ActionButton.content, n, 100663344, 252)
                ComposeComponentsKt.verticalSpace(f1, null, n, 6)
                n.end(true)
            } else {
                n.skipToGroupEnd()
            }
            Unit
        }
        20 -> {
            val d0 = o as Copying
            val n = o1 as Composer
            o3 as Int
            n.startReplaceGroup(-619167966)
            // Ordinals 0, 1 and 2 each pick a fixed string resource, and any later ordinal throws
            // NoWhenBranchMatchedException. A new Copying constant therefore needs its own branch
            // here.
            val r = when (d0.ordinal) {
                0 -> StatusFilters.text(R.string.appsAndPartners_metaTrader4)
                1 -> StatusFilters.text(R.string.appsAndPartners_metaTrader5)
                2 -> StatusFilters.text(R.string.platform_title_cTrader)
                else -> throw NoWhenBranchMatchedException()
            }
            // The resolved text is returned as the branch value after the replace group is closed.
            val s = UploadScreens.resolve(r, n)
            n.end(false)
            s
        }
        21 -> {
            val m0 = o as PairState
            val n = o1 as Composer
            var intValue = o3 as Int
            if ((intValue and 6) == 0) {
                intValue = intValue or (if (n.changed(m0)) 4 else 2)
            }
            if (n.shouldExecute(intValue and 1, (intValue and 0x13) != 18)) {
                // Kind 21 labels with R.string.retry using the kind 0 pattern.
                ButtonKt.label(m0, LocalResponseCompanion.string(R.string.retry, n), null, null, n, intValue and 14, 6)
            } else {
                n.skipToGroupEnd()
            }
            Unit
        }
        22 -> {
            val d = o as SearchScreen
            val n = o1 as Composer
            val intValue = o3 as Int
            // No change test runs on d here, so the gate depends only on o3. With 0x11 the second
            // argument is false only when the bits worth 1 and 16 read 16: intValue 16 gives
            // false, 17 gives true.
            if (n.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {
                ComposeComponentsKt.verticalSpace(12f, null, n, 6)
            } else {
                n.skipToGroupEnd()
            }
            Unit
        }
        23 -> {
            val d = o as SearchScreen
            val n = o1 as Composer
            val intValue = o3 as Int
            // Kind 23 is identical to kind 22 and emits a single 12f vertical spacer.
            if (n.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {
                ComposeComponentsKt.verticalSpace(12f, null, n, 6)
            } else {
                n.skipToGroupEnd()
            }
            Unit
        }
        24 -> {
            val y = o as FilterMarker
            val n = o1 as Composer
            val intValue = o3 as Int
            // m1 is shared by the outer column and by each row's inner column.
            val m1 = Alignment.start
            if (n.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {
                // The outer column holds a 10f spacer, one box built with 16f, 24f and 1.0f, an 8f
                // spacer, and then three rows.
                val x = BoxLayout.columnPolicy(Arrangement.top, m1, n, 0)
                val i2 = n.compoundKeyHash
                val l1 = n.currentCompositionLocalMap()
                val p = ComposedModifierFactory.materialize(n, ModifierCompanion.instance)
                val b1 = NodeSetters.factory
                n.startReusableNode()
                if (n.inserting) n.createNode(b1) else n.useNode()
                NodeUpdater.set(n, x, NodeSetters.measurePolicySetter)
                NodeUpdater.set(n, l1, NodeSetters.localMapSetter)
                val g1 = NodeSetters.keyHashSetter
                if (n.inserting || n.rememberedValue() != i2) {
                    CompositeKeys.update(i2, n, i2, g1)
                }
                NodeUpdater.set(n, p, NodeSetters.modifierSetter)
                ComposeComponentsKt.verticalSpace(10f, null, n, 6)
                BoxKt.box(ComposeUtils.placeholder(d_2.c(d_2.e(a_2.o(16f, 0.0f, 2, ModifierCompanion.instance), 24f), 1.0f), true), n, 0)
                ComposeComponentsKt.verticalSpace(8f, null, n, 6)
                n.startReplaceGroup(-843490037)
                // Runs three rows for i2 = 0, 1, 2. Rows 1 and 2 are each preceded by a row
                // holding a 16f spacer and a divider, so two dividers appear and none sits above
                // the first row.
                for (i2 in 0..2) {
                    // The replace-group key depends on whether a divider is drawn, and the
                    // end(false) after the if closes that group on both paths.
                    if (i2 != 0) {
                        n.startReplaceGroup(1581158142)
                        val p2 = Alignment.top
                        val i1 = BoxMeasurePolicy.rowPolicy(Arrangement.start, p2, n, 0)
                        val i4 = n.compoundKeyHash
                        val l11 = n.currentCompositionLocalMap()
                        val p1 = ComposedModifierFactory.materialize(n, ModifierCompanion.instance)
                        n.startReusableNode()
                        if (n.inserting) n.createNode(b1) else n.useNode()
                        NodeUpdater.set(n, i1, NodeSetters.measurePolicySetter)
                        NodeUpdater.set(n, l11, NodeSetters.localMapSetter)
                        val g2 = NodeSetters.keyHashSetter
                        if (n.inserting || n.rememberedValue() != i4) {
                            CompositeKeys.update(i4, n, i4, g2)
                        }
                        NodeUpdater.set(n, p1, NodeSetters.modifierSetter)
                        ComposeComponentsKt.horizontalSpace(16f, null, n, 6)
                        ButtonKt.divider(null, 0L, 0.0f, null, n, 0, 15)
                        n.end(true)
                    } else {
                        n.startReplaceGroup(1761286813)
                    }
                    n.end(false)
                    val p3 = a_2.n(ModifierCompanion.instance, 16f, 12f)
                    // Row content is spaced by 12f and centered vertically, and the row modifier
                    // takes 16f and 12f.
                    val i1 = BoxMeasurePolicy.rowPolicy(Arrangement.spacedBy(12f), Alignment.centerVertically, n, 54)
                    val i4 = n.compoundKeyHash
                    val l11 = n.currentCompositionLocalMap()
                    val p4 = ComposedModifierFactory.materialize(n, p3)
                    n.startReusableNode()
                    if (n.inserting) n.createNode(b1) else n.useNode()
                    NodeUpdater.set(n, i1, NodeSetters.measurePolicySetter)
                    NodeUpdater.set(n, l11, NodeSetters.localMapSetter)
                    val g2 = NodeSetters.keyHashSetter
                    if (n.inserting || n.rememberedValue() != i4) {
                        CompositeKeys.update(i4, n, i4, g2)
                    }
                    NodeUpdater.set(n, p4, NodeSetters.modifierSetter)
                    // A box from 40f leads the row. It is followed by a column of two boxes, one
                    // from 16f and 1.0f and one from 10f and 80f, separated by 8f.
                    BoxKt.box(ComposeUtils.placeholder(d_2.l(ModifierCompanion.instance, 40f), true), n, 0)
                    val x1 = BoxLayout.columnPolicy(Arrangement.top, m1, n, 0)
                    val i5 = n.compoundKeyHash
                    val l12 = n.currentCompositionLocalMap()
                    val p6 = ComposedModifierFactory.materialize(n, ModifierCompanion.instance)
                    n.startReusableNode()
                    if (n.inserting) n.createNode(b1) else n.useNode()
                    NodeUpdater.set(n, x1, NodeSetters.measurePolicySetter)
                    NodeUpdater.set(n, l12, NodeSetters.localMapSetter)
                    // g2 from the row setup is reused for the inner column's key-hash write.
                    if (n.inserting || n.rememberedValue() != i5) {
                        CompositeKeys.update(i5, n, i5, g2)
                    }
                    NodeUpdater.set(n, p6, NodeSetters.modifierSetter)
                    BoxKt.box(ComposeUtils.placeholder(d_2.c(d_2.e(ModifierCompanion.instance, 16f), 1.0f), true), n, 0)
                    ComposeComponentsKt.verticalSpace(8f, null, n, 6)
                    BoxKt.box(ComposeUtils.placeholder(d_2.p(d_2.e(ModifierCompanion.instance, 10f), 80f), true), n, 0)
                    // The first end(true) closes the inner column and the second closes the row.
                    // After the loop, end(false) closes the loop group and the final end(true)
                    // closes the outer column.
                    n.end(true)
                    n.end(true)
                }
                n.end(false)
                n.end(true)
            } else {
                n.skipToGroupEnd()
            }
            Unit
        }
        25 -> {
            val y = o as FilterMarker
            val n = o1 as Composer
            val intValue = o3 as Int
            if (n.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {
                // The column is padded with 16f and holds a 10f spacer, a box from 24f and 1.0f,
                // two rows, and a closing 12f spacer.
                val p = a_2.o(16f, 0.0f, 2, ModifierCompanion.instance)
                val x = BoxLayout.columnPolicy(Arrangement.top, Alignment.start, n, 0)
                val i2 = n.compoundKeyHash
                val l1 = n.currentCompositionLocalMap()
                val p1 = ComposedModifierFactory.materialize(n, p)
                val b1 = NodeSetters.factory
                n.startReusableNode()
                if (n.inserting) n.createNode(b1) else n.useNode()
                NodeUpdater.set(n, x, NodeSetters.measurePolicySetter)
                NodeUpdater.set(n, l1, NodeSetters.localMapSetter)
                val g1 = NodeSetters.keyHashSetter
                if (n.inserting || n.rememberedValue() != i2) {
                    CompositeKeys.update(i2, n, i2, g1)
                }
                NodeUpdater.set(n, p1, NodeSetters.modifierSetter)
                ComposeComponentsKt.verticalSpace(10f, null, n, 6)
                BoxKt.box(ComposeUtils.placeholder(d_2.c(d_2.e(ModifierCompanion.instance, 24f), 1.0f), true), n, 0)
                n.startReplaceGroup(-647255079)
                // Runs two rows, each preceded by a 12f spacer and spaced internally by the same
                // 12f.
                for (i2 in 0..1) {
                    val f1 = 12f
                    ComposeComponentsKt.verticalSpace(f1, null, n, 6)
                    val i1 = BoxMeasurePolicy.rowPolicy(Arrangement.spacedBy(f1), Alignment.top, n, 6)
                    val i4 = n.compoundKeyHash
                    val l11 = n.currentCompositionLocalMap()
                    val p3 = ComposedModifierFactory.materialize(n, ModifierCompanion.instance)
                    n.startReusableNode()
                    if (n.inserting) n.createNode(b1) else n.useNode()
                    NodeUpdater.set(n, i1, NodeSetters.measurePolicySetter)
                    NodeUpdater.set(n, l11, NodeSetters.localMapSetter)
                    val g2 = NodeSetters.keyHashSetter
                    if (n.inserting || n.rememberedValue() != i4) {
                        CompositeKeys.update(i4, n, i4, g2)
                    }
                    NodeUpdater.set(n, p3, NodeSetters.modifierSetter)
                    n.startReplaceGroup(-459148600)
                    // Each row holds two boxes built from 136f, both carrying weight 1.0f with the
                    // fill flag true. Their replace group is closed by the end(false) after the
                    // loop.
                    for (i2 in 0..1) {
                        val c = d_2.e(ModifierCompanion.instance, 136f)
                        // The weight is checked against zero before the weight element is built,
                        // and a non-positive value reaches Preconditions.illegalArgument.
                        if (!(1.0f > 0.0)) Preconditions.illegalArgument("invalid weight; must be greater than zero")
                        BoxKt.box(ComposeUtils.placeholder(c.then(LayoutWeightElement(1.0f, true)), true), n, 0)
                    }
                    n.end(false)
                    n.end(true)
                }
                n.end(false)
                ComposeComponentsKt.verticalSpace(12f, null, n, 6)
                n.end(true)
            } else {
                n.skipToGroupEnd()
            }
            Unit
        }
        26 -> {
            val d = o as SearchScreen
            val n = o1 as Composer
            val intValue = o3 as Int
            if (n.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {
                // Draws an indicator with 24f and 8f, with no change test on d.
                ButtonKt.indicator(24f, 8f, n, 54, 0)
            } else {
                n.skipToGroupEnd()
            }
            Unit
        }
        27 -> buildContent(o, o1, o3)
        28 -> {
            val t = o as ProfileData
            val n = o1 as Composer
            o3 as Int
            n.startReplaceGroup(1613190835)
            // The resource id comes from CoroutineHelpers.stringRes(t), and the resolved String is
            // returned after the group closes.
            val s = LocalResponseCompanion.string(CoroutineHelpers.stringRes(t), n)
            n.end(false)
            s
        }
        else -> {
            // Any kind outside 0 to 28 lands here. It casts its arguments, draws nothing, and
            // calls skipToGroupEnd only when shouldExecute returns false.
            val y = o as FilterMarker
            val n = o1 as Composer
            val intValue = o3 as Int
            if (!n.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {
                n.skipToGroupEnd()
            }
            Unit
        }
    }

    // case 27
    private fun buildContent(o: Any?, o1: Any?, o3: Any?): Unit {
        val d = o as SearchScreen
        val n = o1 as Composer
        val intValue = o3 as Int
        // Uses the same o3-only gate as kinds 22 and 23, with no change test on d.
        if (n.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {
            // A box node built from 16f and 1.0f, with center alignment, holds a single loader
            // call.
            val p = d_2.c(a_2.m(ModifierCompanion.instance, 16f), 1.0f)
            val l0 = BoxKt.measurePolicy(Alignment.center, false)
            val i2 = n.compoundKeyHash
            val l1 = n.currentCompositionLocalMap()
            val p1 = ComposedModifierFactory.materialize(n, p)
            val b1 = NodeSetters.factory
            n.startReusableNode()
            // The first run creates the node from NodeSetters.factory, later runs reuse it through
            // useNode, and the end(true) below closes it.
            if (n.inserting) n.createNode(b1) else n.useNode()
            NodeUpdater.set(n, l0, NodeSetters.measurePolicySetter)
            NodeUpdater.set(n, l1, NodeSetters.localMapSetter)
            val g1 = NodeSetters.keyHashSetter
            if (n.inserting || n.rememberedValue() != i2) {
                CompositeKeys.update(i2, n, i2, g1)
            }
            NodeUpdater.set(n, p1, NodeSetters.modifierSetter)
            ButtonKt.loader(null, 0.0f, 0.0f, 0L, n, 0, 15)
            n.end(true)
        } else {
            n.skipToGroupEnd()
        }
        Unit
    }

    // case 1
    private fun buttonColors(a0: ButtonColors, n: Composer, intValue: Int): ButtonColors {
        // Reads accent three times from the same ThemeColors local and places it in three copyWith
        // slots of a0, with 0L in the other two. The mask 473 is passed through unchanged.
        n.startReplaceGroup(1156902595)
        val a1 = (n.consume(ThemeTextStyles.local) as ThemeColors).accent
        val a2 = (n.consume(ThemeTextStyles.local) as ThemeColors).accent
        val a3 = (n.consume(ThemeTextStyles.local) as ThemeColors).accent
        val result = ButtonColors.copyWith(a0, 0L, a2, a1, 0L, a3, 473)
        n.end(false)
        return result
    }

    // case 7
    private fun secondaryOutlineButtonColors(a0: ButtonColors, n: Composer, i: Int): ButtonColors {
        // Builds from a0 with surface in the first color slot and accent in the third, 0L
        // elsewhere, and mask 506 passed through. The replace group wraps only these reads.
        n.startReplaceGroup(-2080525575)
        val a3 = (n.consume(ThemeTextStyles.local) as ThemeColors).surface
        val a1 = (n.consume(ThemeTextStyles.local) as ThemeColors).accent
        val result = ButtonColors.copyWith(a0, a3, 0L, a1, 0L, 0L, 506)
        n.end(false)
        return result
    }
}
