/*
 * Runs one of many unrelated two-argument bodies, chosen by the integer id fixed at construction.
 * Each body casts both arguments to the types it expects, so a caller must pair an id with
 * matching arguments or get a ClassCastException. Composable bodies take a Composer and an int
 * flag word and emit UI. State updaters return a copy of a view state with one argument replaced
 * by the second parameter, and selectors return a field of the second argument. Every id outside 0
 * to 28, negatives included, reaches the final else branch.
 */
package app.coroutine.state

import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.d_2
import app.account.AccountRowLambda
import chat.groups.ChatScreensKt
import app.ralvovo.model.NamedItem
import app.ralvovo.model.Select
import app.customtabs.DisabledMode
import app.customtabs.EnabledMode
import app.deposit.DepositUtils
import app.deposit3.ViewState
import app.feature.ViewState as FeatureViewState
import form.FormViewState
import app.layout.core.BoxKt
import app.dradalio.DradaLioKt
import app.rooms2.RoomsScreen
import app.settings.SettingFacade
import app.task.ComposeUtils
import app.task.Composer
import app.ui.buttons.DeleteButtonState
import app.ui.common.ImageKt
import app.ui.common.MenuMarkerHelper
import app.ui.compose2.Alignment
import app.ui.compose2.ComposedModifierFactory
import app.ui.compose2.ModifierCompanion
import app.ui.compose4.TradeViewState
import app.ui.layoutnode.NodeSetters
import app.screen3.Icon2
import app.screen3.TextKt
import app.ui.nodes.NodeUpdateHelper
import ui.profitloss.PaymentComponents
import app.flow6.DrawableResources
import app.ui.strings.StringResources
import app.ui.theme.FontFamilies
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeTextStyles
import app.ui.theme.ThemeTypography
import app.menu.MenuMarker
import account.ToggleItem
import app.ui5.UploadViewState
import app.utils.StringUtils
import app.withdraw.WithDrawState
import com.garmetor.uikit.compose.ShimmerKt
import com.litefinance.cabinet.R
import kotlin.coroutines.CoroutineContext

/** Two-argument lambdas of several screens, selected by [id]. */
class LambdaSwitch(val id: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (id) {
        // Uses the standard CoroutineContext plus, so an element whose key is already present
        // replaces the existing one.
        0 -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
        1 -> {
            val composer = p1 as Composer
            val i = p2 as Int
            // shouldExecute receives the low bit of the flag word and whether its low two bits
            // differ from 2; for i = 2 that is 0 and false. When it returns false the group is
            // skipped with skipToGroupEnd and nothing is drawn, and the same guard fronts every
            // other flag-word body.
            if (!composer.shouldExecute(i and 1, (i and 3) != 2)) {
                composer.skipToGroupEnd()
            } else {
                val modifier = d_2.l(ModifierCompanion.INSTANCE, 24)
                // The tint is read from the theme colors through the composer on each run, so the
                // icon follows the current theme value.
                Icon2.Icon(
                    DrawableResources.painter(R.drawable.ic_trash_24, 0, composer), "trash icon", modifier,
                    (composer.consume(ThemeTextStyles.localColors) as ThemeColors).trashIconColor, composer, 0x1b0, 0
                )
            }
            Unit
        }
        // Returns a copy with the marker as the second argument; the nulls and the trailing
        // integer go to copy as they stand.
        2 -> AccountRowLambda.copy(p1 as AccountRowLambda, p2 as MenuMarker, null, null, null, 14)
        3 -> {
            // The first argument is only cast, so it must be an Int; the result comes from the
            // ToggleItem's id value alone.
            p1 as Int
            (p2 as ToggleItem).id.value
        }
        4 -> DepositUtils.copy(p1 as DepositUtils, p2 as MenuMarker, null, null, 6)
        // Ids 5 and 6 both copy the deposit ViewState with the marker, placed in the third and
        // second argument respectively.
        5 -> ViewState.copy(p1 as ViewState, null, p2 as MenuMarker, null, null, 13)
        6 -> ViewState.copy(p1 as ViewState, p2 as MenuMarker, null, null, null, 14)
        // Only the Boolean, as the eighth argument, comes from the caller; the other literal
        // arguments go to copy unchanged.
        7 -> FeatureViewState.copy(p1 as FeatureViewState, null, false, false, null, null, null, p2 as Boolean, 63)
        8 -> {
            // As in id 3, only the second argument decides the result.
            p1 as Int
            (p2 as Select).id
        }
        9 -> {
            p1 as Int
            (p2 as NamedItem).name
        }
        10 -> {
            val composer = p1 as Composer
            p2 as Int
            // Ids 10 to 12 each wrap one screen call in a replace group with its own fixed key and
            // close it with end(false) before returning; these bodies return null rather than
            // Unit.
            composer.startReplaceGroup(-131016026)
            DradaLioKt.DradaLio(null, composer, 1)
            composer.end(false)
            null
        }
        11 -> {
            val composer = p1 as Composer
            p2 as Int
            composer.startReplaceGroup(1968064360)
            RoomsScreen.Content(null, composer, 1)
            composer.end(false)
            null
        }
        12 -> {
            val composer = p1 as Composer
            p2 as Int
            composer.startReplaceGroup(-1847093325)
            ChatScreensKt.ChatScreen(null, composer, 1)
            composer.end(false)
            null
        }
        13 -> {
            val composer = p1 as Composer
            val i = p2 as Int
            if (!composer.shouldExecute(i and 1, (i and 3) != 2)) {
                composer.skipToGroupEnd()
            } else {
                val base = ModifierCompanion.INSTANCE
                val padded = a_2.n(d_2.c(base, 1.0f), 16, 8)
                val measurePolicy = BoxKt.boxMeasurePolicy(Alignment.topStart, false)
                // The key hash, the current locals and the materialized modifier are captured
                // before the node is opened, then written onto it once it exists.
                val currentCompositeKeyHash = composer.compoundKeyHash
                val locals = composer.currentLocals()
                val materialized = ComposedModifierFactory.materialize(composer, padded)
                val factory = NodeSetters.nodeFactory
                composer.startReusableNode()
                // A new node is created only while inserting; otherwise the node already at this
                // position is reused.
                if (composer.inserting) composer.createNode(factory) else composer.useNode()
                ComposeUtils.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                ComposeUtils.set(composer, locals, NodeSetters.setLocals)
                val function2 = NodeSetters.setCompositeKeyHash
                // The composite key hash is rewritten only on insert or when the remembered value
                // differs from the current one.
                if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                    NodeUpdateHelper.applyCompositeKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, function2)
                }
                ComposeUtils.set(composer, materialized, NodeSetters.setModifier)
                // The node's only child is a Box whose modifier has been passed through
                // ShimmerKt.shimmer with true.
                BoxKt.Box(ShimmerKt.shimmer(d_2.e(d_2.c(base, 1.0f), 96), true), composer, 0)
                // end(true) closes the node opened by startReusableNode, so the two calls must
                // stay paired.
                composer.end(true)
            }
            Unit
        }
        // Ids 14 to 17 each place the marker in a different argument of DeleteButtonState.copy,
        // and each case passes its own trailing integer with it.
        14 -> DeleteButtonState.copy(p1 as DeleteButtonState, null, null, null, null, p2 as MenuMarker, null, null, null, false, null, null, false, 16319)
        15 -> DeleteButtonState.copy(p1 as DeleteButtonState, null, null, null, null, null, null, null, null, false, p2 as MenuMarker, null, false, 14335)
        16 -> DeleteButtonState.copy(p1 as DeleteButtonState, null, null, null, null, null, null, null, p2 as MenuMarker, false, null, null, false, 15871)
        17 -> DeleteButtonState.copy(p1 as DeleteButtonState, null, p2 as MenuMarker, null, null, null, null, null, null, false, null, null, false, 16375)
        // The marker is passed through MenuMarkerHelper.wrap before it becomes the second argument
        // of the copy.
        18 -> FormViewState.copy(
            p1 as FormViewState, MenuMarkerHelper.wrap(p2 as MenuMarker), null, null, null, null, null, null, false, false,
            null, null, null, false, null, null, null, false, false, null, 1048574
        )
        19 -> UploadViewState.copy(p1 as UploadViewState, null, null, null, null, null, p2 as Boolean, 31)
        20 -> {
            val composer = p1 as Composer
            val i = p2 as Int
            if (!composer.shouldExecute(i and 1, (i and 3) != 2)) {
                composer.skipToGroupEnd()
            } else {
                // The theme's isLight flag picks the light or dark lightning image; each branch
                // opens a replace group with its own key and ends it before Image is called.
                val painter = if ((composer.consume(ThemeTextStyles.localColors) as ThemeColors).isLight) {
                    composer.startReplaceGroup(2090024209)
                    val n = DrawableResources.painter(R.drawable.img_lightning_light_1024, 0, composer)
                    composer.end(false)
                    n
                } else {
                    composer.startReplaceGroup(2090108498)
                    val n = DrawableResources.painter(R.drawable.img_lightning_dark_1024, 0, composer)
                    composer.end(false)
                    n
                }
                ImageKt.Image(painter, "lightning image", null, null, null, 0.0f, null, composer, 0x30, 0x7c)
            }
            Unit
        }
        21 -> {
            val composer = p1 as Composer
            val i = p2 as Int
            if (!composer.shouldExecute(i and 1, (i and 3) != 2)) {
                composer.skipToGroupEnd()
            } else {
                val painter = DrawableResources.painter(R.drawable.ic_arrow_down_circle_16, 0, composer)
                val tColor = (composer.consume(ThemeTextStyles.localColors) as ThemeColors).secondaryIconColor
                Icon2.Icon(painter, null, null, tColor, composer, 48, 4)
            }
            Unit
        }
        22 -> {
            val composer = p1 as Composer
            val i = p2 as Int
            if (!composer.shouldExecute(i and 1, (i and 3) != 2)) {
                composer.skipToGroupEnd()
            } else {
                PaymentComponents.PaymentBlock(null, composer, 0)
            }
            Unit
        }
        23 -> StringUtils.copy(p1 as StringUtils, p2 as MenuMarker, false, false, 14)
        24 -> {
            val state = p1 as SettingFacade
            val marker = p2 as MenuMarker
            // The result is built from the marker alone, so nothing in the first argument is
            // carried into it.
            SettingFacade(marker)
        }
        25 -> {
            val composer = p1 as Composer
            val i = p2 as Int
            if (!composer.shouldExecute(i and 1, (i and 3) != 2)) {
                composer.skipToGroupEnd()
            } else {
                val x = StringResources.string(R.string.talraDex, composer)
                // The title takes its style from the typography local and its color from the
                // theme's titleTextColor, both read through the composer on each run.
                val l = (composer.consume(FontFamilies.localTypography) as ThemeTypography).titleStyle
                TextKt.Text(x, null, (composer.consume(ThemeTextStyles.localColors) as ThemeColors).titleTextColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, l, composer, 0, 0, 0xfffa)
            }
            Unit
        }
        26 -> WithDrawState.copy(p1 as WithDrawState, null, null, p2 as Boolean, 3)
        27 -> {
            val composer = p1 as Composer
            val i = p2 as Int
            if (!composer.shouldExecute(i and 1, (i and 3) != 2)) {
                composer.skipToGroupEnd()
            } else {
                val painter = DrawableResources.painter(R.drawable.ic_link_24, 0, composer)
                val tColor = (composer.consume(ThemeTextStyles.localColors) as ThemeColors).linkIconColor
                Icon2.Icon(painter, null, null, tColor, composer, 0x30, 4)
            }
            Unit
        }
        28 -> {
            // Returns the trade state as given, null included; the Throwable, which may also be
            // null, has no effect on the result.
            val state = p1 as TradeViewState?
            p2 as Throwable?
            state
        }
        else -> {
            // The Boolean selects EnabledMode or DisabledMode for the fifth argument; every other
            // argument is identical in both calls.
            val state = p1 as TradeViewState
            if (p2 as Boolean) {
                TradeViewState.copy(
                    state, null, null, null, null, EnabledMode.INSTANCE, null, null, null, null, null, null, 0.0f,
                    null, null, null, null, null, null, false, false, null, null, 8388591
                )
            } else {
                TradeViewState.copy(
                    state, null, null, null, null, DisabledMode.INSTANCE, null, null, null, null, null, null, 0.0f,
                    null, null, null, null, null, null, false, false, null, null, 8388591
                )
            }
        }
    }
}
