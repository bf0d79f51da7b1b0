/*
 * Bundles many unrelated small functions behind one Function2 whose kind, fixed at construction,
 * selects the body. Kinds 0 to 5, 15 and 16 are composable bodies that run only when shouldRun
 * agrees and otherwise call skipGroup, drawing labels, icons or an empty-favorites message; kinds
 * 7 to 13, 17 and 18 call a screen or component directly, and kind 14 emits nothing. The remaining
 * kinds work on p1 and p2 without a composer: reducers returning a view state copy with one field
 * replaced (kind 24 may return its input unchanged), an option id selector, and constructors of
 * PlaceholderHandler and FilterFeature. Return values differ by kind (Unit, null or an object), so
 * a caller must know which kind it built.
 */
package app.ui8

import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.d_2
import app.screens3.FormScreensKt
import app.challenge.AnniversaryChallenge
import app.form3.Option
import app.competition.PeriodNumbered
import app.compose.layout.Arrangements
import app.compose.layout.ColumnPolicies
import app.compose.node.NodeSetters
import app.compose.runtime.ComposeOps
import app.compose.runtime.UiComposer
import app.compose.ui.Alignments
import app.compose.ui.ModifierCompanion
import app.compose.ui.ModifierMaterializer
import app.compose.util.ComposeHelpers
import app.error.presentation.ErrorStateMapper
import app.contests.FilterFeature
import app.flow6.DrawableResources
import app.history3.HistoryViewState
import app.kyc.KycScreenHost
import app.market2.AnalyticsScreensKt
import app.menu.MenuMarker
import settings.navigation.NavigationHost
import app.otp2.SignInViewState
import app.proceed.ProceedHost
import app.form6.RegistrationScreenKt
import app.screen.PlaceholderHandler
import app.screen.PlaceholderInterface
import payment.ui.RegistrationScreens
import app.steps.StepsComponentsKt
import app.ui.filter.ViewState
import app.ui.res.StringResources
import app.ui.screens.ContentViewState
import app.ui.state.ScreenState
import app.ui.theme.FontFamilies
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeTextStyles
import app.ui.theme.ThemeTypography
import app.ui.widgets.IconWidgets
import app.ui.widgets.TextWidgets
import app.ui.compose2.CabinetComposables
import app.ui.compose2.ErrorState
import app.uikit.IdleState
import app.competition.PreviousRating
import app.uikit.SpacerKt
import com.litefinance.cabinet.R
import app.coroutine.state.b0_2

class ComposeLambdaSwitch(
    val kind: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Drops its first argument: ComposeLambdaSwitch(3, 5) behaves exactly like
     * ComposeLambdaSwitch(5).
     */
    constructor(ignored: Int, kind: Int) : this(kind)

    /**
     * p1 and p2 are cast per kind, so passing the wrong types throws ClassCastException;
     * composable kinds take the composer as p1 and an Int of changed flags as p2.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val composer = p1 as UiComposer
            val changed = p2 as Int
            // Runs only when shouldRun accepts bit 0 of changed and whether the two low bits
            // differ from 2; otherwise the group is skipped and no text is emitted.
            if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                val text = StringResources.string(R.string.commission, composer)
                // labelText comes from the value consumed for FontFamilies.localTypography, and
                // the value consumed for ThemeTextStyles.localTextStyle is cast to ThemeColors to
                // pick the color; kinds 0 and 1 differ only in that color, contentSecondary here
                // and contentAccent in kind 1.
                val style = (composer.consume(FontFamilies.localTypography) as ThemeTypography).labelText
                TextWidgets.text(text, null,
                    (composer.consume(ThemeTextStyles.localTextStyle) as ThemeColors).contentSecondary, 0L,
                    null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 65530)
            } else {
                composer.skipGroup()
            }
            Unit
        }
        1 -> {
            val composer = p1 as UiComposer
            val changed = p2 as Int
            if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                val text = StringResources.string(R.string.commission, composer)
                val style = (composer.consume(FontFamilies.localTypography) as ThemeTypography).labelText
                TextWidgets.text(text, null,
                    (composer.consume(ThemeTextStyles.localTextStyle) as ThemeColors).contentAccent, 0L,
                    null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 65530)
            } else {
                composer.skipGroup()
            }
            Unit
        }
        2 -> {
            val composer = p1 as UiComposer
            val changed = p2 as Int
            if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                // Kinds 2 and 3 share contentPrimary and labelText and differ only in the string
                // resource.
                val text = StringResources.string(R.string.payment_totalAmount, composer)
                val style = (composer.consume(FontFamilies.localTypography) as ThemeTypography).labelText
                TextWidgets.text(text, null,
                    (composer.consume(ThemeTextStyles.localTextStyle) as ThemeColors).contentPrimary, 0L,
                    null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 65530)
            } else {
                composer.skipGroup()
            }
            Unit
        }
        3 -> {
            val composer = p1 as UiComposer
            val changed = p2 as Int
            if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                val title = StringResources.string(R.string.agentInformation_title, composer)
                val textStyle = (composer.consume(FontFamilies.localTypography) as ThemeTypography).labelText
                TextWidgets.text(title, null,
                    (composer.consume(ThemeTextStyles.localTextStyle) as ThemeColors).contentPrimary, 0L,
                    null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 65530)
            } else {
                composer.skipGroup()
            }
            Unit
        }
        4 -> {
            val composer = p1 as UiComposer
            val changed = p2 as Int
            if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                // The 12f spacer is emitted before the chevron icon tinted contentSecondary; kind
                // 5 draws a clear icon tinted contentTertiary with no spacer.
                SpacerKt.PaddedSpacer(12f, null, composer, 6)
                val icon = DrawableResources.painterResource(R.drawable.ic_chevron_forward_24, 0, composer)
                val tint = (composer.consume(ThemeTextStyles.localTextStyle) as ThemeColors).contentSecondary
                IconWidgets.icon(icon, null, null, tint, composer, 48, 4)
            } else {
                composer.skipGroup()
            }
            Unit
        }
        5 -> {
            val composer = p1 as UiComposer
            val changed = p2 as Int
            if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                val icon = DrawableResources.painterResource(R.drawable.ic_clear_button_24, 0, composer)
                val tint = (composer.consume(ThemeTextStyles.localTextStyle) as ThemeColors).contentTertiary
                IconWidgets.icon(icon, null, null, tint, composer, 48, 4)
            } else {
                composer.skipGroup()
            }
            Unit
        }
        6 -> {
            val s0 = p1 as ViewState
            // Reducer on the filter screen's ViewState: returns a copy with contentLoadState set
            // to p2 and every other field, including form and filter, kept.
            s0.copy(contentLoadState = p2 as MenuMarker)
        }
        7 -> {
            val composer = p1 as UiComposer
            // Kinds 7 to 12 ignore p2: each wraps one screen call in a group with its own fixed
            // key, passes null and 1 to it, and returns null instead of Unit.
            composer.startGroup(-1408990228)
            NavigationHost.showContent(null, composer, 1)
            composer.endGroup(false)
            null
        }
        8 -> {
            val composer = p1 as UiComposer
            composer.startGroup(849806082)
            RegistrationScreenKt.RegistrationScreen(null, composer, 1)
            composer.endGroup(false)
            null
        }
        9 -> {
            val composer = p1 as UiComposer
            composer.startGroup(-541169663)
            KycScreenHost.renderScreen(null, composer, 1)
            composer.endGroup(false)
            null
        }
        10 -> {
            val composer = p1 as UiComposer
            composer.startGroup(699380202)
            ProceedHost.ProceedScreen(null, composer, 1)
            composer.endGroup(false)
            null
        }
        11 -> {
            val composer = p1 as UiComposer
            composer.startGroup(-1987620776)
            FormScreensKt.showAccountContent(null, composer, 1)
            composer.endGroup(false)
            null
        }
        12 -> {
            val composer = p1 as UiComposer
            composer.startGroup(-1925484139)
            RegistrationScreens.Content(null, composer, 1)
            composer.endGroup(false)
            null
        }
        13 -> {
            val composer = p1 as UiComposer
            // Kinds 13, 17 and 18 have no shouldRun check of their own; they pass the result of
            // ComposeOps.updateChangedFlags(1) and the composer to the callee and return Unit.
            val flags = ComposeOps.updateChangedFlags(1)
            StepsComponentsKt.ErrorDialog(flags, composer)
            Unit
        }
        14 -> {
            val composer = p1 as UiComposer
            val changed = p2 as Int
            // Kind 14 draws nothing; its only effect is skipGroup when shouldRun declines.
            if (!composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                composer.skipGroup()
            }
            Unit
        }
        15 -> {
            val composer = p1 as UiComposer
            val changed = p2 as Int
            if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                val title = StringResources.string(R.string.analyticsTitle_favorite, composer)
                // Caption is reached through CabinetComposables.instance with the favorites
                // analytics title and no modifier.
                CabinetComposables.instance.Caption(title, null, composer, 0)
            } else {
                composer.skipGroup()
            }
            Unit
        }
        16 -> {
            val composer = p1 as UiComposer
            val changed = p2 as Int
            if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                val companion = ModifierCompanion.instance
                val fixed = d_2.g(340f, 0.0f, 2, companion)
                // Unlike the filter screen's columns, this one uses center arrangement with
                // horizontally centered alignment and passes 54 rather than 0 as the last
                // argument.
                val policy = ColumnPolicies.measurePolicy(Arrangements.center, Alignments.centerHorizontally,
                    composer, 54)
                val keyHash = composer.keyHash
                val localMap = composer.localMap()
                val modifier = ModifierMaterializer.materialize(composer, fixed)
                val factory = NodeSetters.factory
                // Emits the column's layout node and applies its settings
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.reuseNode()
                }
                ComposeOps.set(composer, policy, NodeSetters.setPolicy)
                ComposeOps.set(composer, localMap, NodeSetters.setLocalMap)
                val setKeyHash = NodeSetters.setKeyHash
                // Same rule as elsewhere: the key hash is written only on insertion or when the
                // remembered value differs.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeOps.set(composer, modifier, NodeSetters.setModifier)
                val paddedBox = a_2.o(16f, 0.0f, 2, companion)
                val msg = StringResources.string(R.string.market_empty_favorites_analytics, composer)
                val style = (composer.consume(FontFamilies.localTypography) as ThemeTypography).bodyText
                // This message uses bodyText rather than labelText and is the only text in this
                // class given a modifier, paddedBox.
                TextWidgets.text(msg, paddedBox,
                    (composer.consume(ThemeTextStyles.localTextStyle) as ThemeColors).contentSecondary, 0L,
                    null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 48, 0, 65528)
                // Closes the column node opened by startNode above.
                composer.endGroup(true)
            } else {
                composer.skipGroup()
            }
            Unit
        }
        17 -> {
            val composer = p1 as UiComposer
            val flags = ComposeOps.updateChangedFlags(1)
            AnalyticsScreensKt.loadingIndicator(flags, composer)
            Unit
        }
        18 -> {
            val composer = p1 as UiComposer
            val flags = ComposeOps.updateChangedFlags(1)
            AnalyticsScreensKt.emptyFavorites(flags, composer)
            Unit
        }
        19 -> {
            val s0 = p1 as SignInViewState
            // Same reducer shape as kind 6, here replacing SignInViewState.formState.
            s0.copy(formState = p2 as MenuMarker)
        }
        20 -> {
            val opt = p2 as Option
            // Kind 20 ignores p1 and maps an Option to its id.
            opt.id
        }
        21 -> {
            val s0 = p1 as ContentViewState
            // Same reducer shape as kind 6, here replacing ContentViewState.contentLoadState.
            s0.copy(contentLoadState = p2 as MenuMarker)
        }
        22 -> {
            val scope = p1 as b0_2
            val state = p2 as PlaceholderInterface
            // Builds a new PlaceholderHandler from the scope and state on every call, always with
            // 0 as the last argument.
            PlaceholderHandler(scope, state, 0)
        }
        23 -> {
            val challenge = p1 as AnniversaryChallenge
            val quoteEntry = p2 as PeriodNumbered
            // Combines a challenge and a period entry into a new FilterFeature; nothing is cached
            // between calls.
            FilterFeature(challenge, quoteEntry)
        }
        24 -> {
            val s0 = p1 as HistoryViewState
            val reached = p2 as Boolean
            // Only a true flag changes the state: true gives a copy with nextPageLoadingState =
            // PreviousRating, false returns the same s0 instance untouched.
            if (reached) s0.copy(nextPageLoadingState = PreviousRating) else s0
        }
        25 -> {
            val s0 = p1 as HistoryViewState
            // Resets next-page loading to IdleState whatever p2 holds.
            s0.copy(nextPageLoadingState = IdleState)
        }
        26 -> {
            val s0 = p1 as HistoryViewState
            // Kinds 26 and 27 replace loadState and refreshingInProgress respectively with p2,
            // keeping every other field.
            s0.copy(loadState = p2 as MenuMarker)
        }
        27 -> {
            val s0 = p1 as HistoryViewState
            s0.copy(refreshingInProgress = p2 as Boolean)
        }
        28 -> {
            val s0 = p1 as HistoryViewState
            val err = p2 as Throwable
            val title = ErrorStateMapper.getErrorTitle(err)
            // The throwable is turned into a title by ErrorStateMapper and stored as an ErrorState
            // in nextPageLoadingState only; loadState and the other fields stay as they were.
            val snackbar = s0.copy(nextPageLoadingState = ErrorState(title))
            snackbar
        }
        else -> {
            // Any kind outside 0..28 lands here, so ComposeLambdaSwitch(29) and
            // ComposeLambdaSwitch(40) both set ScreenState.enabled to p2.
            val s0 = p1 as ScreenState
            val ok = p2 as Boolean
            s0.copy(enabled = ok)
        }
    }
}
