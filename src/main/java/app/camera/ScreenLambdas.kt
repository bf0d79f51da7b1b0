/*
 * Renders the body of one screen, one list item or one section header, picked by the index given
 * to ScreenLambdas. invoke casts its four untyped arguments to the state, intents, composer and
 * change flags that the chosen branch expects. It then either draws inline or forwards to a
 * private render method. Most branches follow the same path: they fill a dirty mask from the
 * change flags and composer calls, gate on composer.T, open nested containers with a fixed h0/B
 * sequence, and fill them with top bars, widget content and lists. Values that must survive
 * between passes are read with composer.O(), compared with the shared empty sentinel, and rebuilt
 * and stored with composer.o0 only when needed. Every d0 group is closed by a q(false) and every
 * h0 container by a q(true), in reverse order of opening.
 */
package app.camera

import accounts.AccountsIntents
import accounts.AccountsLambdas
import accounts.AccountsState
import accountsheet.AccountSheet
import adaptivelist.AdaptiveListWidget
import androidx.compose.foundation.layout.LayoutWeightElement
import appbar.AppBarActionLambdas
import appbar.AppBarSlotLambdas
import biometry.BiometryStatus
import app.task.z0_2
import chat.ChatComposables
import chat.ChatIntents
import chat.ChatState
import closeorders.CloseOrdersComposables
import closeorders.CloseOrdersIntents
import closeorders.CloseOrdersState
import com.litefinance.cabinet.R
import components.ComponentContentLambdas
import components.ComponentItemLambdas
import components.Components
import components.NoticeStyle
import components.RefreshableContainer
import components.TopBars
import app.catalog.Widgets
import content.ScreenContent
import contestdetails.ContestDetailsIntents
import contestdetails.ContestDetailsState
import contestlist.ContestListIntents
import contestlist.ContestListLambdas
import contestlist.ContestListState
import contests.ContestsIntents
import contests.ContestsState
import contestsheet.ContestSheet
import customwidget.CustomWidget
import devsettings.EnvironmentIntents
import app.environment.EnvironmentPicker
import devsettings.EnvironmentState
import dialogs.DialogHolder
import dialogs.DialogLambdas
import documents.DocumentsIntents
import documents.DocumentsLambdas
import documents.DocumentsState
import effects.EffectLambdas
import errors.BranchErrors
import featureflags.FeatureCategory
import featureflags.FeatureSectionHeader
import featureflags.FeaturesIntents
import featureflags.FeaturesState
import featurelist.FeatureListLambdas
import games.GamesIntents
import games.GamesList
import games.GamesState
import groups.GroupedStrings
import home.HomeComposables
import home.HomeIntents
import home.HomeLambdas
import home.HomeState
import home.WidgetContentLambdas
import imagelist.ImageListWidget
import images.Painters
import indicators.ScrollDividerDrawer
import instructions.InstructionIntents
import instructions.InstructionState
import instructions.InstructionTab
import layouts.FormFields
import layouts.ScreenHeader
import layouts.ScrollableList
import listitems.ListItemLambdas
import lists.InfiniteList
import navigation.AppRouter
import navigation.RouterLocals
import notices.NoticeLambdas
import onboarding.OnboardingIntents
import onboarding.OnboardingScreen
import onboarding.OnboardingState
import outlined.Outlines
import overlays.Overlays
import partners.PartnerProgramIntents
import partners.PartnerProgramLambdas
import partners.PartnerProgramState
import partners.SharedValueLambdas
import partnertabs.PartnerTab
import profile.ProfileIntents
import profile.ProfileScreen
import profile.ProfileState
import promo.PromoIntents
import promo.PromoState
import promoview.PromoView
import resources.Strings
import scrolling.ScrollEffectLambdas
import app.profile.biometry.SecurityIntents
import security.SecurityState
import simplewidget.SimpleWidget
import statusbar.SystemBarAppearance
import support.SupportComposables
import support.SupportIntents
import support.SupportState
import tabcontent.TabContentLambdas
import tabs.SegmentTabs
import teaser.TeaserComposables
import teaser.TeaserIntents
import teaser.TeaserState
import textfields.SearchField
import theme.AppColors
import theme.AppTypography
import theme.ColorLocals
import theme.TypographyLocals
import topbar.TopBarSlotLambdas
import tradinghistory.TradingHistoryIntents
import tradinghistory.TradingHistoryLambdas
import tradinghistory.TradingHistoryState
import transfer.TransferIntents
import transfer.TransferLambdas
import transfer.TransferState
import uikit.BackNavigation
import uikit.BarPaddings
import uikit.CatalogRow
import uikit.PromoWidget
import uikit.ScrollModifiers
import uikit.Surfaces
import uikit.TextResources
import widgetcatalog.CatalogBackLambdas
import widgetcatalog.CatalogClickLambdas
import widgetcatalog.CategoriesScreen
import widgetcatalog.CategoryScreen
import widgetcatalog.WidgetCatalogIntents
import widgetcatalog.WidgetCatalogState
import widgetdata.DefaultWidgets
import widgetdata.WidgetHost
import widgetdata.WidgetLocals
import widgets.AdaptiveListItem
import widgets.CustomWidgetItem
import widgets.ImageListItem
import widgets.PromoWidgetItem
import widgets.SimpleWidgetItem
import widgets.WidgetCallbackLambdas
import widgets.WidgetItem
import widgets.WidgetListLambdas
import withdrawal.WithdrawalIntents
import withdrawal.WithdrawalLambdas
import withdrawal.WithdrawalState
import app.screen3.a6_2
import app.screen3.z1_2

/**
 * Screen content lambdas of several screens, chosen by [index].
 * Each one receives the screen state, its intents, the composer and the changed flags.
 */
class ScreenLambdas(val index: Int) : ScreenContent {
    /**
     * Each branch casts receiver, argument, composerArg and changedArg to the types its screen
     * needs. A ScreenLambdas whose index does not match the caller's arguments therefore fails
     * with ClassCastException at the first cast. Branches 0 to 8, 11 and 16 are written inline, as
     * is the fallback; the other listed indexes forward to private methods. Any index outside 0 to
     * 28, negative ones included, falls into the trading-history branch at the end.
     */
    override fun invoke(receiver: Any?, argument: Any?, composerArg: Any?, changedArg: Any?): Any {
        // columnScope, empty and modifier are read once and shared by the inline branches. The
        // private render methods read their own copies of the same objects instead of receiving
        // these.
        val columnScope = i1.y_2.a
        // empty is compared by identity with each value returned by composer.O(). When it matches,
        // or when the branch's own change test is true, the branch builds a fresh value and passes
        // it to composer.o0; otherwise it reuses the value it read.
        val empty = c2.j_2.a
        val modifier = o2.m_2.a
        when (index) {
            0 -> {
                val state = receiver as CardScanUiState
                val intents = argument as CardScanIntents
                val composer = composerArg as c2.n_2
                val changed = changedArg as Int
                // The bits under mask 6 of changed hold the state field and the bits under 0x30
                // hold the intents field. A field that is still 0 is filled from composer.g: 4 or
                // 32 for true, 2 or 16 for false. A field the caller already set is kept. With
                // changed = 0 and both calls true, dirty becomes 4 or 32 = 36; with both false it
                // becomes 18.
                var dirty = if ((changed and 6) == 0) changed or (if (composer.g(state)) 4 else 2) else changed
                if ((changed and 0x30) == 0) {
                    // When bit 0x40 of changed is set, the intents field is filled from composer.i
                    // instead of composer.g. The result is still mapped to 32 or 16, so later
                    // masks see the same two values either way.
                    dirty = dirty or (if (if ((changed and 0x40) == 0) composer.g(intents) else composer.i(intents)) 32 else 16)
                }
                // The second argument of composer.T is false only when dirty masked with 0x93
                // equals 146, that is 0x80 + 0x10 + 0x02. That happens with bit 0x80 set, both
                // fields at their false values 2 and 16, and bit 0 clear. For changed = 128 with
                // both calls false, dirty is 146 and the check fails; for changed = 0 it never
                // fails. When T returns false, the whole body is replaced by composer.W().
                if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
                    // The back handler is called before the layout, so intents.onBack is wired
                    // whichever availability branch runs below.
                    BackNavigation.handleBack(0, composer, intents.onBack, false)
                    val availability = state.availability
                    val phase = state.scanPhase
                    // isAvailable is computed once and handed both to the top-bar content lambda
                    // and to CardScanContent, so the bar and the scanner body read the same
                    // availability within one pass.
                    val isAvailable = availability == ScannerAvailable
                    val isUnavailable = availability == ScannerUnavailable
                    // fillMaxSize is used four ways: as the outer container's modifier, appended
                    // to the inner container's modifier with j, and passed to CardScanUnavailable
                    // or to CardScanContent.
                    val fillMaxSize = androidx.compose.foundation.layout.d_2.c
                    val top = i1.j_2.c
                    val start = o2.c_2.m
                    // Every container in this file follows one fixed sequence. A policy is built,
                    // composer.P and composer.m() are read, and the modifier goes through
                    // o2.a_2.c. Then h0 opens the container, l(constructor) runs when composer.O
                    // is true and r0 otherwise, and c2.b_2.B applies policy, locals and modifier
                    // through the n3.j_2 setters. These calls must keep this order, and each h0
                    // needs a matching q(true) later.
                    val outerPolicy = i1.v_2.a(top, start, composer, 0)
                    val outerKeyHash = composer.P
                    val outerLocals = composer.m()
                    val outerModifier = o2.a_2.c(composer, fillMaxSize)
                    val constructor = n3.j_2.b
                    composer.h0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.r0()
                    }
                    val setMeasurePolicy = n3.j_2.f
                    c2.b_2.B(composer, outerPolicy, setMeasurePolicy)
                    val setLocals = n3.j_2.e
                    c2.b_2.B(composer, outerLocals, setLocals)
                    val setKeyHash = n3.j_2.g
                    // The key-hash setter runs only when composer.O is true or when the value
                    // returned by O() differs from the hash read before h0. Otherwise a1.a_2.w is
                    // skipped for this container.
                    if (composer.O || composer.O() != outerKeyHash) {
                        a1.a_2.w(outerKeyHash, composer, outerKeyHash, setKeyHash)
                    }
                    val setModifier = n3.j_2.d
                    c2.b_2.B(composer, outerModifier, setModifier)
                    // The inner container nests inside the outer one. statusBars and then
                    // systemBars wrap the base modifier, and fillMaxSize is appended last. Both
                    // containers get a policy from the same top and start values; only their
                    // modifiers differ.
                    val innerContentModifier = BarPaddings.systemBars(BarPaddings.statusBars(modifier)).j(fillMaxSize)
                    val innerPolicy = i1.v_2.a(top, start, composer, 0)
                    val innerKeyHash = composer.P
                    val innerLocals = composer.m()
                    val innerModifier = o2.a_2.c(composer, innerContentModifier)
                    composer.h0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.r0()
                    }
                    c2.b_2.B(composer, innerPolicy, setMeasurePolicy)
                    c2.b_2.B(composer, innerLocals, setLocals)
                    if (composer.O || composer.O() != innerKeyHash) {
                        a1.a_2.w(innerKeyHash, composer, innerKeyHash, setKeyHash)
                    }
                    c2.b_2.B(composer, innerModifier, setModifier)
                    // The top bar gets two slots: TopBarSlotLambdas(2, intents) and
                    // ComponentContentLambdas(5, state, intents, isAvailable). Each is wrapped by
                    // k2.c_2.e with its own fixed integer before being passed in.
                    TopBars.TopBar(
                        null,
                        null,
                        k2.c_2.e(1191957762, true, TopBarSlotLambdas(2, intents), composer),
                        k2.c_2.e(-550266079, true, ComponentContentLambdas(5, state, intents, isAvailable), composer),
                        composer,
                        3456,
                        3
                    )
                    // Unavailable scanners never reach the scan body; they get CardScanUnavailable
                    // with onUnavailableAction and onBack instead. This is why the code below
                    // treats ScannerUnavailable as a case it throws on.
                    if (isUnavailable) {
                        composer.d0(-1239415505)
                        CardScanScreen.CardScanUnavailable(intents.onUnavailableAction, intents.onBack, fillMaxSize, composer, 384)
                        composer.q(false)
                    } else {
                        // Each side of this if opens its own group with a distinct d0 key and
                        // closes it with q(false) at the end of that side, before the two
                        // containers are closed.
                        composer.d0(233019567)
                        val onFrameCaptured = intents.onFrameCaptured
                        val onCardDetected = intents.onCardDetected
                        val onScanFailed = intents.onScanFailed
                        val onCameraReady = intents.onCameraReady
                        val progress = state.progress
                        val currentPhase = state.scanPhase
                        val isScannerAvailable = availability == ScannerAvailable
                        val initializing = ScannerInitializing
                        // scanState maps availability and phase. With ScannerAvailable,
                        // phase.ordinal 0, 1 and 2 give IDLE, SCANNING and COMPLETED, and any
                        // further ordinal throws. ScannerInitializing and any ScannerPreparing
                        // give PREPARING. ScannerUnavailable throws IllegalStateException, and any
                        // other availability throws NoWhenBranchMatchedException.
                        val scanState: ScanState
                        if (isScannerAvailable) {
                            scanState = when (phase.ordinal) {
                                0 -> ScanState.IDLE
                                1 -> ScanState.SCANNING
                                2 -> ScanState.COMPLETED
                                else -> throw NoWhenBranchMatchedException()
                            }
                        } else {
                            if (availability != initializing && availability !is ScannerPreparing) {
                                if (availability == ScannerUnavailable) {
                                    throw IllegalStateException("Unavailable is handled by CardScanUnavailable")
                                }
                                throw NoWhenBranchMatchedException()
                            }
                            scanState = ScanState.PREPARING
                        }
                        // text is the status line under the scanner. A ScannerPreparing with a
                        // non-null progressPercent becomes the preparingProgress string, with the
                        // percent truncated by toInt, so 37.9 shows as "37%". A null percent, or
                        // ScannerInitializing, falls back to the PREPARING state text.
                        // ScannerAvailable uses the text for its current phase.
                        var text: String?
                        if (availability is ScannerPreparing) {
                            composer.d0(-1706898207)
                            val percent = availability.progressPercent
                            // The null and non-null percent branches open sibling groups whose
                            // keys differ only in the last digit. Both are closed before the
                            // fallback check below.
                            if (percent == null) {
                                composer.d0(-1706878802)
                                composer.q(false)
                                text = null
                            } else {
                                composer.d0(-1706878801)
                                text = Strings.formatted(
                                    R.string.accountReplenishment_cardScan_scanState_preparingProgress,
                                    arrayOf<Any?>(percent.toInt().toString() + "%"),
                                    composer
                                )
                                composer.q(false)
                            }
                            // text can only be null here when progressPercent was null, in which
                            // case the PREPARING text replaces it. A formatted progress string is
                            // kept, and its branch opens and closes an empty group so both
                            // outcomes make the same pair of calls.
                            if (text == null) {
                                composer.d0(1607512209)
                                text = Strings.string(CardScanScreen.stateTextRes(ScanState.PREPARING), composer)
                                composer.q(false)
                            } else {
                                composer.d0(1607506753)
                                composer.q(false)
                            }
                            composer.q(false)
                        } else if (availability == initializing) {
                            composer.d0(1607515473)
                            text = Strings.string(CardScanScreen.stateTextRes(ScanState.PREPARING), composer)
                            composer.q(false)
                        } else {
                            // Only ScannerAvailable passes this guard. ScannerUnavailable closes
                            // its freshly opened group before throwing, and any other availability
                            // throws through BranchErrors.noWhenBranch.
                            if (availability != ScannerAvailable) {
                                if (availability == ScannerUnavailable) {
                                    composer.d0(1607522611)
                                    composer.q(false)
                                    throw IllegalStateException("Unavailable is handled by CardScanUnavailable")
                                }
                                throw BranchErrors.noWhenBranch(1607503796, composer, false)
                            }
                            composer.d0(1607518754)
                            // phaseState repeats the ordinal mapping used for scanState, so the
                            // status text and the scan state passed below name the same IDLE,
                            // SCANNING or COMPLETED value.
                            val phaseState = when (phase.ordinal) {
                                0 -> ScanState.IDLE
                                1 -> ScanState.SCANNING
                                2 -> ScanState.COMPLETED
                                else -> throw NoWhenBranchMatchedException()
                            }
                            text = Strings.string(CardScanScreen.stateTextRes(phaseState), composer)
                            composer.q(false)
                        }
                        // CardScanContent gets the raw phase as currentPhase, the derived
                        // scanState and the resolved text. It also gets the four camera callbacks
                        // from intents, plus state.progress and state.scanData; the trailing 0 is
                        // its changed value.
                        CardScanScreen.CardScanContent(
                            onFrameCaptured,
                            onCardDetected,
                            onScanFailed,
                            onCameraReady,
                            progress,
                            currentPhase,
                            scanState,
                            text,
                            state.scanData,
                            isAvailable,
                            fillMaxSize,
                            composer,
                            0
                        )
                        composer.q(false)
                    }
                    // These two q(true) calls close the inner container and then the outer one,
                    // matching the two h0 calls above. Dropping either leaves the sequence
                    // unbalanced for the rest of the pass.
                    composer.q(true)
                    composer.q(true)
                } else {
                    composer.W()
                }
            }
            1 -> {
                val state = receiver as ProfileState
                val intents = argument as ProfileIntents
                val composer = composerArg as c2.n_2
                val changed = changedArg as Int
                var dirty = if ((changed and 6) == 0) changed or (if (composer.g(state)) 4 else 2) else changed
                if ((changed and 0x30) == 0) {
                    // Unlike most branches, the intents field here always comes from composer.g
                    // and ignores bit 0x40.
                    dirty = dirty or (if (composer.g(intents)) 32 else 16)
                }
                if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
                    BackNavigation.handleBack(0, composer, intents.onBack, false)
                    SystemBarAppearance.apply(6, composer, false)
                    // The profile branch lays nothing out itself. After back handling and
                    // SystemBarAppearance.apply, it forwards state and intents with dirty masked
                    // by 0x7e, which keeps both argument fields and drops bit 0. With dirty = 36
                    // the value passed is 36; with dirty = 37 it is still 36.
                    ProfileScreen.Content(state, intents, composer, dirty and 0x7e)
                } else {
                    composer.W()
                }
            }
            2 -> {
                val state = receiver as CloseOrdersState
                val intents = argument as CloseOrdersIntents
                val composer = composerArg as c2.n_2
                val changed = changedArg as Int
                var dirty = if ((changed and 6) == 0) (if (composer.g(state)) 4 else 2) or changed else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (if ((changed and 0x40) == 0) composer.g(intents) else composer.i(intents)) 32 else 16)
                }
                if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
                    // Here SystemBarAppearance runs before the back handler, the reverse of the
                    // card-scan and profile order. Both calls run before the column is opened.
                    SystemBarAppearance.apply(6, composer, false)
                    BackNavigation.handleBack(0, composer, intents.onBack, false)
                    val contentModifier = BarPaddings.systemBars(androidx.compose.foundation.layout.d_2.c)
                    val columnPolicy = i1.v_2.a(i1.j_2.c, o2.c_2.m, composer, 0)
                    val keyHash = composer.P
                    val localMap = composer.m()
                    val materialized = o2.a_2.c(composer, contentModifier)
                    val constructor = n3.j_2.b
                    composer.h0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.r0()
                    }
                    c2.b_2.B(composer, columnPolicy, n3.j_2.f)
                    c2.b_2.B(composer, localMap, n3.j_2.e)
                    val setKeyHash = n3.j_2.g
                    if (composer.O || composer.O() != keyHash) {
                        a1.a_2.w(keyHash, composer, keyHash, setKeyHash)
                    }
                    c2.b_2.B(composer, materialized, n3.j_2.d)
                    TopBars.TopBar(null, null, k2.c_2.e(-842478274, true, TopBarSlotLambdas(9, intents), composer), null, composer, 384, 11)
                    // The same 16f is used for the spacers above the title and below the button,
                    // for the title and button padding calls, and as the value given to a_2.m for
                    // the list.
                    val spacing = 16f
                    Components.VerticalSpacer(spacing, null, composer, 6)
                    val titleModifier = androidx.compose.foundation.layout.a_2.o(
                        spacing, 0.0f, 2,
                        androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
                    )
                    a6_2.b(
                        Strings.string(R.string.closing_orders_screen_title, composer), titleModifier,
                        (composer.k(ColorLocals.LocalColors) as AppColors).textPrimary,
                        0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (composer.k(TypographyLocals.LocalTypography) as AppTypography).headline, composer, 48, 0,
                        65528
                    )
                    // The list is the only child of this column given a weight through
                    // Outlines.weight with columnScope. The title and the button block keep their
                    // own sizes.
                    val listModifier = androidx.compose.foundation.layout.a_2.m(
                        Outlines.weight(columnScope, androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)), spacing
                    )
                    // stateChanged is true only when the state field of dirty is 4. With dirty =
                    // 36, masking with 0xe gives 4, so ListItemLambdas(27, state) is rebuilt and
                    // stored. With dirty = 18 it gives 2, and a caller-set 6 gives 6; in both
                    // cases the stored lambda is reused.
                    val stateChanged = (dirty and 0xe) == 4
                    var listContent = composer.O()
                    if (stateChanged || listContent === empty) {
                        listContent = ListItemLambdas(27, state)
                        composer.o0(listContent)
                    }
                    ScrollableList.Content(listModifier, null, null, false, null, null, null, false, null, listContent as Function1<Any?, Unit>, composer, 0, 510)
                    val buttonModifier = androidx.compose.foundation.layout.a_2.o(
                        spacing, 0.0f, 2,
                        androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
                    )
                    // The confirm button calls intents.onConfirm and takes its enabled flag from
                    // state.isButtonEnabled. Its label comes from the static
                    // CloseOrdersComposables.buttonContent, not from state.
                    Widgets.ContentButton(
                        intents.onConfirm, buttonModifier, false, state.isButtonEnabled, null, null, null, null,
                        CloseOrdersComposables.buttonContent, composer, 100663344, 244
                    )
                    Components.VerticalSpacer(spacing, null, composer, 6)
                    // This closes the single column opened for the close-orders screen.
                    composer.q(true)
                } else {
                    composer.W()
                }
            }
            3 -> {
                val state = receiver as TransferState
                val intents = argument as TransferIntents
                val composer = composerArg as c2.n_2
                val changed = changedArg as Int
                var dirty = if ((changed and 6) == 0) changed or (if (composer.g(state)) 4 else 2) else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (if ((changed and 0x40) == 0) composer.g(intents) else composer.i(intents)) 32 else 16)
                }
                if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
                    // The toast host state is created first and passed into TransferLambdas with
                    // state and intents, so the content lambda can use it. No container is opened
                    // in this branch, so there is no closing q(true).
                    val hostState = Components.rememberToastHostState(composer)
                    SystemBarAppearance.apply(6, composer, false)
                    BackNavigation.handleBack(0, composer, intents.onBack, false)
                    i1.c_2.a(
                        null, null, false,
                        k2.c_2.e(-367597680, true, TransferLambdas(state, intents, hostState, 0), composer),
                        composer, 3072, 7
                    )
                } else {
                    composer.W()
                }
            }
            4 -> {
                val state = receiver as DocumentsState
                val intents = argument as DocumentsIntents
                val composer = composerArg as c2.n_2
                val changed = changedArg as Int
                var dirty = if ((changed and 6) == 0) changed or (if (composer.g(state)) 4 else 2) else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (if ((changed and 0x40) == 0) composer.g(intents) else composer.i(intents)) 32 else 16)
                }
                if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
                    BackNavigation.handleBack(0, composer, intents.onBack, false)
                    SystemBarAppearance.apply(6, composer, false)
                    val contentModifier = BarPaddings.systemBars(androidx.compose.foundation.layout.d_2.c)
                    // This screen uses one container with a policy from i1.p_2.d, not the i1.v_2.a
                    // policy of the column screens. Its only content is state.widget filled by
                    // DocumentsLambdas(intents, state).
                    val boxPolicy = i1.p_2.d(o2.c_2.a, false)
                    val keyHash = composer.P
                    val localMap = composer.m()
                    val materialized = o2.a_2.c(composer, contentModifier)
                    val constructor = n3.j_2.b
                    composer.h0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.r0()
                    }
                    c2.b_2.B(composer, boxPolicy, n3.j_2.f)
                    c2.b_2.B(composer, localMap, n3.j_2.e)
                    val setKeyHash = n3.j_2.g
                    if (composer.O || composer.O() != keyHash) {
                        a1.a_2.w(keyHash, composer, keyHash, setKeyHash)
                    }
                    c2.b_2.B(composer, materialized, n3.j_2.d)
                    Widgets.WidgetContent(
                        state.widget, null, null,
                        k2.c_2.e(519887830, true, DocumentsLambdas(intents, state), composer),
                        composer, 3072, 6
                    )
                    composer.q(true)
                } else {
                    composer.W()
                }
            }
            5 -> {
                val state = receiver as SupportState
                val intents = argument as SupportIntents
                val composer = composerArg as c2.n_2
                val changed = changedArg as Int
                var dirty = if ((changed and 6) == 0) changed or (if (composer.g(state)) 4 else 2) else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (if ((changed and 0x40) == 0) composer.g(intents) else composer.i(intents)) 32 else 16)
                }
                if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
                    BackNavigation.handleBack(0, composer, intents.onBack, false)
                    val contentModifier = BarPaddings.systemBars(androidx.compose.foundation.layout.d_2.c)
                    val columnPolicy = i1.v_2.a(i1.j_2.c, o2.c_2.m, composer, 0)
                    val keyHash = composer.P
                    val localMap = composer.m()
                    val materialized = o2.a_2.c(composer, contentModifier)
                    val constructor = n3.j_2.b
                    composer.h0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.r0()
                    }
                    c2.b_2.B(composer, columnPolicy, n3.j_2.f)
                    c2.b_2.B(composer, localMap, n3.j_2.e)
                    val setKeyHash = n3.j_2.g
                    if (composer.O || composer.O() != keyHash) {
                        a1.a_2.w(keyHash, composer, keyHash, setKeyHash)
                    }
                    c2.b_2.B(composer, materialized, n3.j_2.d)
                    TopBars.TopBar(null, null, k2.c_2.e(467697378, true, TopBarSlotLambdas(14, intents), composer), null, composer, 384, 11)
                    ScreenHeader.Content(state.header, null, composer, 0)
                    Components.VerticalSpacer(40f, null, composer, 6)
                    // The form renders only when state.form is non-null, but FormFields takes its
                    // four inputs from intents, not from state.form. Both branches open a group
                    // with their own key and share the single q(false) that follows.
                    if (state.form != null) {
                        composer.d0(-669235373)
                        val formModifier = androidx.compose.foundation.layout.d_2.c(
                            androidx.compose.foundation.layout.a_2.o(16f, 0.0f, 2, modifier), 1.0f
                        )
                        FormFields.Content(intents.firstInput, intents.secondInput, intents.thirdInput, intents.fourthInput, formModifier, composer, 24576)
                    } else {
                        composer.d0(-670878342)
                    }
                    composer.q(false)
                    // WeightSpacer with columnScope sits between the optional form and the submit
                    // button. The button and its bottom spacer therefore come after it whether or
                    // not the form is shown.
                    Components.WeightSpacer(columnScope, null, composer, 6, 1)
                    val buttonModifier = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
                    val spacing = 16f
                    val paddedButton = androidx.compose.foundation.layout.a_2.o(spacing, 0.0f, 2, buttonModifier)
                    Widgets.OutlinedContentButton(
                        intents.onSubmit, paddedButton, false, false, null, null, null, null,
                        SupportComposables.submitContent, composer, 100663344, 252
                    )
                    Components.VerticalSpacer(spacing, null, composer, 6)
                    composer.q(true)
                } else {
                    composer.W()
                }
            }
            6 -> {
                // The dialog branch has no dirty gate and no T check, so it runs on every call.
                // The receiver is cast only to check its type and is not used.
                receiver as a1.r_2
                val holder = argument as DialogHolder?
                val composer = composerArg as c2.n_2
                val changed = changedArg as Int
                // holderChanged reads the 0x70 bits of changed. If the 0x30 part is 32, it is true
                // outright. If the bits are 0 or include 0x40, the xor with 0x30 exceeds 32 and
                // composer.g(holder) decides; for example 0 becomes 48 and 0x40 becomes 112. If
                // the bits are exactly 0x10, the xor gives 32, so the result is false without
                // calling g.
                val holderChanged = ((changed and 0x70) xor 0x30) > 32 && composer.g(holder) || (changed and 0x30) == 32
                var dismiss = composer.O()
                if (holderChanged || dismiss === empty) {
                    // DialogLambdas(1, holder) is rebuilt whenever holderChanged is true, so the
                    // dismiss callback always closes over the current holder.
                    dismiss = DialogLambdas(1, holder)
                    composer.o0(dismiss)
                }
                val onDismiss = dismiss as DialogLambdas
                val dialog = if (holder != null) holder.dialog else null
                // Nothing is drawn when the holder or its dialog is null. The empty group is still
                // opened and then closed by the shared q(false), so both outcomes make the same
                // calls.
                if (dialog == null) {
                    composer.d0(-1759059049)
                } else {
                    composer.d0(-1759059048)
                    dialog.Show(onDismiss, composer, 0)
                }
                composer.q(false)
            }
            7 -> {
                val state = receiver as InstructionState
                val intents = argument as InstructionIntents
                val composer = composerArg as c2.n_2
                val changed = changedArg as Int
                val stateDirty = if ((changed and 6) == 0) changed or (if (composer.g(state)) 4 else 2) else changed
                val dirty = if ((changed and 0x30) == 0) stateDirty or (if (composer.g(intents)) 32 else 16) else stateDirty
                if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
                    // The selected tab is created once, starting at InstructionTab.Description,
                    // through c2.b_2.v, and then stored. This code has no change test for it and
                    // never rebuilds it, so the chosen tab is not reset when state changes.
                    var selectedTab = composer.O()
                    if (selectedTab === empty) {
                        selectedTab = c2.b_2.v(InstructionTab.Description)
                        composer.o0(selectedTab)
                    }
                    val tabState = selectedTab as z0_2
                    SystemBarAppearance.apply(6, composer, false)
                    BackNavigation.handleBack(0, composer, intents.onBack, false)
                    val fillMaxSize = androidx.compose.foundation.layout.d_2.c
                    val colorsLocal = ColorLocals.LocalColors
                    // The background colour comes from LocalColors and is applied before
                    // systemBars wraps the modifier; fillMaxSize is the base.
                    val contentModifier = BarPaddings.systemBars(
                        androidx.compose.foundation.a_2.b(fillMaxSize, (composer.k(colorsLocal) as AppColors).background, v2.k0_2.a)
                    )
                    val centerHorizontally = o2.c_2.n
                    val columnPolicy = i1.v_2.a(i1.j_2.c, centerHorizontally, composer, 48)
                    val keyHash = composer.P
                    val localMap = composer.m()
                    val materialized = o2.a_2.c(composer, contentModifier)
                    val constructor = n3.j_2.b
                    composer.h0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.r0()
                    }
                    c2.b_2.B(composer, columnPolicy, n3.j_2.f)
                    c2.b_2.B(composer, localMap, n3.j_2.e)
                    val setKeyHash = n3.j_2.g
                    if (composer.O || composer.O() != keyHash) {
                        a1.a_2.w(keyHash, composer, keyHash, setKeyHash)
                    }
                    c2.b_2.B(composer, materialized, n3.j_2.d)
                    // listState is shared. The top bar's ScrollDividerDrawer gets it together with
                    // 0.5f and the divider colour, and the same object goes to ScrollableList, so
                    // both read one list state.
                    val listState = k1.h0_2.a(0, composer, 0, 3)
                    val dividerColor = (composer.k(colorsLocal) as AppColors).divider
                    TopBars.TopBar(
                        o2.a_2.a(modifier, ScrollDividerDrawer(listState, 0.5f, dividerColor)),
                        null,
                        k2.c_2.e(1631500408, true, TopBarSlotLambdas(20, intents), composer),
                        null,
                        composer,
                        384,
                        10
                    )
                    val listModifier = Outlines.weight(columnScope, androidx.compose.foundation.layout.d_2.c(modifier, 1.0f))
                    val contentPadding = androidx.compose.foundation.layout.a_2.a(0.0f, 16f, 1)
                    // The list content is rebuilt only when the state field of dirty is 4. A tab
                    // change alone does not rebuild it, because TabContentLambdas holds the same
                    // stored tabState object across passes.
                    val stateChanged = (dirty and 0xe) == 4
                    var listContent = composer.O()
                    if (stateChanged || listContent === empty) {
                        listContent = TabContentLambdas(24, state, tabState)
                        composer.o0(listContent)
                    }
                    ScrollableList.Content(
                        listModifier, listState, contentPadding, false, null, centerHorizontally, null, false, null,
                        listContent as Function1<Any?, Unit>, composer, 196992, 472
                    )
                    composer.q(true)
                } else {
                    composer.W()
                }
            }
            8 -> {
                val state = receiver as HomeState
                val intents = argument as HomeIntents
                val composer = composerArg as c2.n_2
                val changed = changedArg as Int
                var dirty = if ((changed and 6) == 0) changed or (if (composer.g(state)) 4 else 2) else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (if ((changed and 0x40) == 0) composer.g(intents) else composer.i(intents)) 32 else 16)
                }
                if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
                    BackNavigation.handleBack(0, composer, intents.onBack, false)
                    SystemBarAppearance.apply(6, composer, false)
                    val contentModifier = BarPaddings.systemBars(androidx.compose.foundation.layout.d_2.c)
                    val columnPolicy = i1.v_2.a(i1.j_2.c, o2.c_2.m, composer, 0)
                    val keyHash = composer.P
                    val localMap = composer.m()
                    val materialized = o2.a_2.c(composer, contentModifier)
                    val constructor = n3.j_2.b
                    composer.h0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.r0()
                    }
                    c2.b_2.B(composer, columnPolicy, n3.j_2.f)
                    c2.b_2.B(composer, localMap, n3.j_2.e)
                    val setKeyHash = n3.j_2.g
                    if (composer.O || composer.O() != keyHash) {
                        a1.a_2.w(keyHash, composer, keyHash, setKeyHash)
                    }
                    c2.b_2.B(composer, materialized, n3.j_2.d)
                    // The navigation icon and actions come from HomeLambdas with indexes 0 and 1
                    // on intents. The title and the loading content are static values from
                    // HomeComposables, so only the widget body depends on state.
                    val navigationIcon = k2.c_2.e(767892572, true, HomeLambdas(intents, 0), composer)
                    val actions = k2.c_2.e(1180798779, true, HomeLambdas(intents, 1), composer)
                    TopBars.TopBar(o2.m_2.a, HomeComposables.title, navigationIcon, actions, composer, 3510, 0)
                    val widget = state.widget
                    val widgetContent = k2.c_2.e(1145485629, true, WidgetContentLambdas(0, state, intents), composer)
                    Widgets.WidgetContent(widget, HomeComposables.loadingContent, null, widgetContent, composer, 3120, 4)
                    composer.q(true)
                } else {
                    composer.W()
                }
            }
            // Branches 9, 10, 12 to 15 and 17 to 28 forward to private methods. Their casts happen
            // here, so a type mismatch throws before the method runs.
            9 -> renderWithdrawalSection(receiver as WithdrawalState, argument as WithdrawalIntents, composerArg as c2.n_2, changedArg as Int)
            10 -> renderPinAndBiometry(receiver as SecurityState, argument as SecurityIntents, composerArg as c2.n_2, changedArg as Int)
            11 -> {
                val state = receiver as ContestListState
                val intents = argument as ContestListIntents
                val composer = composerArg as c2.n_2
                val changed = changedArg as Int
                var dirty = if ((changed and 6) == 0) changed or (if (composer.g(state)) 4 else 2) else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (if ((changed and 0x40) == 0) composer.g(intents) else composer.i(intents)) 32 else 16)
                }
                if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
                    BackNavigation.handleBack(0, composer, intents.onBack, false)
                    // Here systemBars wraps the base modifier and fillMaxSize is appended with j.
                    // Most other screens do the reverse and call systemBars on fillMaxSize.
                    val contentModifier = BarPaddings.systemBars(modifier).j(androidx.compose.foundation.layout.d_2.c)
                    val centerHorizontally = o2.c_2.n
                    val columnPolicy = i1.v_2.a(i1.j_2.c, centerHorizontally, composer, 48)
                    val keyHash = composer.P
                    val localMap = composer.m()
                    val materialized = o2.a_2.c(composer, contentModifier)
                    val constructor = n3.j_2.b
                    composer.h0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.r0()
                    }
                    c2.b_2.B(composer, columnPolicy, n3.j_2.f)
                    c2.b_2.B(composer, localMap, n3.j_2.e)
                    val setKeyHash = n3.j_2.g
                    if (composer.O || composer.O() != keyHash) {
                        a1.a_2.w(keyHash, composer, keyHash, setKeyHash)
                    }
                    c2.b_2.B(composer, materialized, n3.j_2.d)
                    TopBars.TopBar(null, null, k2.c_2.e(366947430, true, TopBarSlotLambdas(26, intents), composer), null, composer, 384, 11)
                    Widgets.WidgetContent(
                        state.widget, null, null,
                        k2.c_2.e(-1400888091, true, ContestListLambdas(state, intents, 2), composer),
                        composer, 3072, 6
                    )
                    composer.q(true)
                } else {
                    composer.W()
                }
            }
            12 -> renderTabbedContent(receiver as PartnerProgramState, argument as PartnerProgramIntents, composerArg as c2.n_2, changedArg as Int)
            13 -> renderPlaceholder(receiver as TeaserState, argument as TeaserIntents, composerArg as c2.n_2, changedArg as Int)
            14 -> renderSection(receiver as GamesState, argument as GamesIntents, composerArg as c2.n_2, changedArg as Int)
            15 -> renderChatSection(receiver as ChatState, argument as ChatIntents, composerArg as c2.n_2, changedArg as Int)
            16 -> {
                // The skeleton item ignores both arguments beyond their casts and decides only on
                // bits 0x81 of changed. changed = 128 fails the check and goes to W, while 0 or
                // 129 passes.
                receiver as k1.d_2
                argument as Int
                val composer = composerArg as c2.n_2
                val changed = changedArg as Int
                if (composer.T(changed and 1, (changed and 0x81) != 128)) {
                    Components.Skeleton(
                        260f, 140f,
                        androidx.compose.foundation.layout.a_2.q(o2.m_2.a, 16f, 0.0f, 0.0f, 0.0f, 14),
                        null, composer, 438, 8
                    )
                } else {
                    composer.W()
                }
            }
            17 -> renderSearchBar(receiver as ContestsState, argument as ContestsIntents, composerArg as c2.n_2, changedArg as Int)
            18 -> renderEnvironmentWarning(receiver as EnvironmentState, argument as EnvironmentIntents, composerArg as c2.n_2, changedArg as Int)
            19 -> renderAccountSection(receiver as AccountsState, argument as AccountsIntents, composerArg as c2.n_2, changedArg as Int)
            20 -> renderStatus(receiver as a1.r_2, argument as WidgetItem?, composerArg as c2.n_2, changedArg as Int)
            21 -> renderOptionalBlock(receiver as PromoState, argument as PromoIntents, composerArg as c2.n_2, changedArg as Int)
            22 -> renderWidgetCatalog(receiver as WidgetCatalogState, argument as WidgetCatalogIntents, composerArg as c2.n_2, changedArg as Int)
            23 -> renderCommonFeatures(receiver as k1.d_2, argument as Int, composerArg as c2.n_2, changedArg as Int)
            24 -> renderCabinetFeatures(receiver as k1.d_2, argument as Int, composerArg as c2.n_2, changedArg as Int)
            25 -> renderAffiliateFeatures(receiver as k1.d_2, argument as Int, composerArg as c2.n_2, changedArg as Int)
            26 -> renderFeatureSearch(receiver as FeaturesState, argument as FeaturesIntents, composerArg as c2.n_2, changedArg as Int)
            27 -> renderInfoCard(receiver as OnboardingState, argument as OnboardingIntents, composerArg as c2.n_2, changedArg as Int)
            28 -> renderContestDetails(receiver as ContestDetailsState, argument as ContestDetailsIntents, composerArg as c2.n_2, changedArg as Int)
            else -> {
                // The fallback serves every index not listed above. A new screen needs its own
                // branch before this one, or its arguments will be cast to trading-history types
                // and fail.
                val state = receiver as TradingHistoryState
                val intents = argument as TradingHistoryIntents
                val composer = composerArg as c2.n_2
                val changed = changedArg as Int
                var dirty = if ((changed and 6) == 0) changed or (if (composer.g(state)) 4 else 2) else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (if ((changed and 0x40) == 0) composer.g(intents) else composer.i(intents)) 32 else 16)
                }
                if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
                    BackNavigation.handleBack(0, composer, intents.onBack, false)
                    SystemBarAppearance.apply(6, composer, false)
                    val contentModifier = BarPaddings.systemBars(androidx.compose.foundation.layout.d_2.c)
                    val columnPolicy = i1.v_2.a(i1.j_2.c, o2.c_2.m, composer, 0)
                    val keyHash = composer.P
                    val localMap = composer.m()
                    val materialized = o2.a_2.c(composer, contentModifier)
                    val constructor = n3.j_2.b
                    composer.h0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.r0()
                    }
                    c2.b_2.B(composer, columnPolicy, n3.j_2.f)
                    c2.b_2.B(composer, localMap, n3.j_2.e)
                    val setKeyHash = n3.j_2.g
                    if (composer.O || composer.O() != keyHash) {
                        a1.a_2.w(keyHash, composer, keyHash, setKeyHash)
                    }
                    c2.b_2.B(composer, materialized, n3.j_2.d)
                    // The title bar gets a localized title, a navigation slot from
                    // AppBarSlotLambdas(24, intents) and an action slot from
                    // TradingHistoryLambdas(intents, state). The widget body below uses
                    // TradingHistoryLambdas(state, intents), so the two lambdas differ only in
                    // argument order.
                    TopBars.TitleTopBar(
                        Strings.string(R.string.tradingHistory, composer), null, null,
                        k2.c_2.e(317246791, true, AppBarSlotLambdas(24, intents), composer),
                        k2.c_2.e(-1137078490, true, TradingHistoryLambdas(intents, state), composer),
                        composer, 27648, 6
                    )
                    Widgets.WidgetContent(
                        state.widget, null, null,
                        k2.c_2.e(2136021321, true, TradingHistoryLambdas(state, intents), composer),
                        composer, 3072, 6
                    )
                    composer.q(true)
                } else {
                    composer.W()
                }
            }
        }
        // All branches, including the delegating ones, end here and return Unit.
        return Unit
    }

    /**
     * Draws the withdrawal screen: a column with a background, two effect calls tied to one list
     * state, and, once state.methods is present, a titled list. With no selected group the list
     * shows all wallets; with a selected group it shows only that group's wallets. While methods
     * is null, the column holds only the effect calls and no top bar or list.
     */
    private fun renderWithdrawalSection(state: WithdrawalState, intents: WithdrawalIntents, composer: c2.n_2, changed: Int) {
        var dirty = if ((changed and 6) == 0) (if (composer.g(state)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (if ((changed and 0x40) == 0) composer.g(intents) else composer.i(intents)) 32 else 16)
        }
        if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
            BackNavigation.handleBack(0, composer, intents.onBack, false)
            SystemBarAppearance.apply(6, composer, false)
            // The background is painted on fillMaxSize before systemBars wraps it. The
            // partner-program screen applies the same two steps in the opposite order.
            val contentModifier = BarPaddings.systemBars(
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.d_2.c,
                    (composer.k(ColorLocals.LocalColors) as AppColors).background,
                    v2.k0_2.a
                )
            )
            val columnPolicy = i1.v_2.a(i1.j_2.c, o2.c_2.m, composer, 0)
            val keyHash = composer.P
            val localMap = composer.m()
            val materialized = o2.a_2.c(composer, contentModifier)
            val constructor = n3.j_2.b
            composer.h0()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.r0()
            }
            c2.b_2.B(composer, columnPolicy, n3.j_2.f)
            c2.b_2.B(composer, localMap, n3.j_2.e)
            val setKeyHash = n3.j_2.g
            if (composer.O || composer.O() != keyHash) {
                a1.a_2.w(keyHash, composer, keyHash, setKeyHash)
            }
            c2.b_2.B(composer, materialized, n3.j_2.d)
            val wallets = state.wallets
            val selectedGroup = state.selectedGroup
            val methods = state.methods
            val walletCount = wallets.size
            // The method counts are nullable so that a missing methods object reaches composer.g
            // as null, not as 0.
            val primaryCount: Int? = if (methods != null) methods.primary.size else null
            val secondaryCount: Int? = if (methods != null) methods.secondary.size else null
            // countChanged combines three calls with a non-short-circuit or, so all three run on
            // every pass even when the first returns true.
            val countChanged = composer.e(walletCount) or composer.g(primaryCount) or composer.g(secondaryCount)
            var rememberedCount = composer.O()
            val empty = c2.j_2.a
            if (countChanged || rememberedCount === empty) {
                // The stored count is wallets plus primary plus secondary methods. For example, 3
                // wallets with 2 primary and 4 secondary methods give 9; with methods null the
                // count is just 3.
                rememberedCount = wallets.size +
                    (if (methods != null) methods.primary.size else 0) +
                    (if (methods != null) methods.secondary.size else 0)
                composer.o0(rememberedCount)
            }
            val itemCount = (rememberedCount as Number).toInt()
            var scrollFlag = composer.O()
            // The scroll flag is created once with false through c2.b_2.v. It has no change test
            // and is shared by both effect lambdas below.
            if (scrollFlag === empty) {
                scrollFlag = c2.b_2.v(false)
                composer.o0(scrollFlag)
            }
            val scrollFlagState = scrollFlag as z0_2
            val listState = k1.h0_2.a(0, composer, 0, 3)
            val scrollKey = listState.h.a()
            val listStateChanged = composer.g(listState)
            var scrollEffect = composer.O()
            // ScrollEffectLambdas(listState, scrollFlagState, null, 16) is rebuilt only when
            // composer.g(listState) is true. It goes to c2.b_2.f together with scrollKey, which is
            // read from the list state.
            if (listStateChanged || scrollEffect === empty) {
                scrollEffect = ScrollEffectLambdas(listState, scrollFlagState, null, 16)
                composer.o0(scrollEffect)
            }
            c2.b_2.f(composer, scrollKey, scrollEffect as Function2<Any?, Any?, Any?>)
            // EffectLambdas(listState, scrollFlagState, null, 19) goes to c2.b_2.g with itemCount
            // and the flag's current value. A change in the wallet or method counts, or in the
            // flag, therefore gives that call different first two arguments than on the previous
            // pass.
            val countKey: Int = itemCount
            val flagValue = scrollFlagState.getValue() as Boolean
            val listStateChangedAgain = composer.g(listState)
            var countEffect = composer.O()
            if (listStateChangedAgain || countEffect === empty) {
                countEffect = EffectLambdas(listState, scrollFlagState, null, 19)
                composer.o0(countEffect)
            }
            c2.b_2.g(countKey, flagValue, countEffect as Function2<Any?, Any?, Any?>, composer)
            // The whole top bar and list block depends on methods. When it is null, only an empty
            // group is opened, and the shared q(false) below closes it.
            if (methods != null) {
                composer.d0(1290930137)
                val modifier = o2.m_2.a
                // With no selected group, the bar is titled withdrawalFromAccount with a
                // navigation slot from WithdrawalLambdas(intents, 0). The refreshable list gets
                // ComponentItemLambdas(16, …) over the full state and the shared listState.
                if (selectedGroup == null) {
                    composer.d0(1290905213)
                    TopBars.TitleTopBar(
                        Strings.string(R.string.withdrawalFromAccount, composer),
                        androidx.compose.foundation.layout.d_2.c(modifier, 1.0f), null,
                        k2.c_2.e(-1033324243, true, WithdrawalLambdas(intents, 0), composer), null, composer, 3120, 20
                    )
                    RefreshableContainer.Content(
                        state.isRefreshing, intents.onRefresh, null, null, 0.0f, null, null,
                        k2.c_2.e(-191432337, true, ComponentItemLambdas(16, state, listState, intents), composer),
                        composer, 12582912, 124
                    )
                    composer.q(false)
                } else {
                    composer.d0(1291847706)
                    val title = selectedGroup.title
                    val subtitle = Strings.string(R.string.fundsWithdrawal, composer)
                    TopBars.TitleTopBar(
                        title, androidx.compose.foundation.layout.d_2.c(modifier, 1.0f), subtitle,
                        k2.c_2.e(-1028605194, true, WithdrawalLambdas(intents, 1), composer), null, composer, 3120, 16
                    )
                    // The filtered wallets are recomputed only when composer.g reports a change in
                    // selectedGroup or wallets. Wallets match on group id, so wallets with group
                    // ids A, B, A and a selected group A give two entries.
                    val filterChanged = composer.g(selectedGroup) or composer.g(wallets)
                    var filtered = composer.O()
                    if (filterChanged || filtered === empty) {
                        filtered = wallets.filter { wallet -> wallet.group.id == selectedGroup.id }
                        composer.o0(filtered)
                    }
                    val groupWallets = filtered as List<*>
                    // The group view uses ComponentItemLambdas(17, …) with the filtered list
                    // instead of the full state, and it does not receive the shared listState.
                    RefreshableContainer.Content(
                        state.isRefreshing, intents.onRefresh, null, null, 0.0f, null, null,
                        k2.c_2.e(-661249096, true, ComponentItemLambdas(17, groupWallets, state, intents), composer),
                        composer, 12582912, 124
                    )
                    composer.q(false)
                }
            } else {
                composer.d0(1288018276)
            }
            // q(false) closes the group opened by the methods check, and q(true) closes the
            // column.
            composer.q(false)
            composer.q(true)
        } else {
            composer.W()
        }
    }

    /**
     * Draws the PIN and biometry settings: a titled column with a tappable change-PIN row and,
     * unless the biometry status is NotAvailable, a biometry row with a toggle. Both rows reuse
     * the constructor and setters read for the outer column.
     */
    private fun renderPinAndBiometry(state: SecurityState, intents: SecurityIntents, composer: c2.n_2, changed: Int) {
        var dirty = if ((changed and 6) == 0) (if (composer.g(state)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (if ((changed and 0x40) == 0) composer.g(intents) else composer.i(intents)) 32 else 16)
        }
        if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
            BackNavigation.handleBack(0, composer, intents.onBack, false)
            val contentModifier = BarPaddings.systemBars(androidx.compose.foundation.layout.d_2.c)
            val columnPolicy = i1.v_2.a(i1.j_2.c, o2.c_2.m, composer, 0)
            val keyHash = composer.P
            val localMap = composer.m()
            val materialized = o2.a_2.c(composer, contentModifier)
            val constructor = n3.j_2.b
            composer.h0()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.r0()
            }
            val setMeasurePolicy = n3.j_2.f
            c2.b_2.B(composer, columnPolicy, setMeasurePolicy)
            val setLocals = n3.j_2.e
            c2.b_2.B(composer, localMap, setLocals)
            val setKeyHash = n3.j_2.g
            if (composer.O || composer.O() != keyHash) {
                a1.a_2.w(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = n3.j_2.d
            c2.b_2.B(composer, materialized, setModifier)
            TopBars.TitleTopBar(
                Strings.string(R.string.pinCodeAndBiometry, composer), null, null,
                k2.c_2.e(1575580653, true, TopBarSlotLambdas(24, intents), composer), null, composer, 3072, 22
            )
            val spacing = 16f
            Components.VerticalSpacer(spacing, null, composer, 6)
            val modifier = o2.m_2.a
            val rowModifier = androidx.compose.foundation.layout.d_2.c(
                androidx.compose.foundation.layout.a_2.o(spacing, 0.0f, 2, modifier), 1.0f
            )
            val colorsLocal = ColorLocals.LocalColors
            // Tapping anywhere on the PIN row surface calls intents.onChangePin; the row has no
            // separate button. The surface colour is AppColors.surface.
            val pinSurface = Surfaces.clickableSurface(
                rowModifier, (composer.k(colorsLocal) as AppColors).surface, q1.e_2.a(spacing), false, intents.onChangePin, 12
            )
            // endPadding is used as the second padding value of the row and as a padding value of
            // the label, next to the chevron.
            val endPadding = 12f
            val pinRowModifier = androidx.compose.foundation.layout.a_2.n(pinSurface, spacing, endPadding)
            val centerVertically = o2.c_2.k
            val horizontalStart = i1.j_2.a
            val pinRowPolicy = i1.h1_2.a(horizontalStart, centerVertically, composer, 48)
            val pinKeyHash = composer.P
            val pinLocals = composer.m()
            val pinMaterialized = o2.a_2.c(composer, pinRowModifier)
            composer.h0()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.r0()
            }
            c2.b_2.B(composer, pinRowPolicy, setMeasurePolicy)
            c2.b_2.B(composer, pinLocals, setLocals)
            if (composer.O || composer.O() != pinKeyHash) {
                a1.a_2.w(pinKeyHash, composer, pinKeyHash, setKeyHash)
            }
            c2.b_2.B(composer, pinMaterialized, setModifier)
            if (!(1.0f > 0.0)) {
                j1.a_2.a("invalid weight; must be greater than zero")
            }
            // LayoutWeightElement(1f, true) gives the label weight 1 with fill, so the text takes
            // the row width that the 24f chevron leaves.
            val pinTextModifier = androidx.compose.foundation.layout.a_2.q(
                LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true),
                0.0f, 0.0f, endPadding, 0.0f, 11
            )
            val pinText = Strings.string(R.string.quickAccessSettings_changePin, composer)
            val typographyLocal = TypographyLocals.LocalTypography
            val pinStyle = (composer.k(typographyLocal) as AppTypography).body
            a6_2.b(
                pinText, pinTextModifier, (composer.k(colorsLocal) as AppColors).textPrimary,
                0L, null, 0L, null, null, 0L, 0, false, 0, 0, pinStyle, composer, 0, 0, 65528
            )
            // iconSize sets the chevron's size and is reused as the height of the spacer between
            // the PIN and biometry rows.
            val iconSize = 24f
            val iconModifier = androidx.compose.foundation.layout.d_2.l(modifier, iconSize)
            z1_2.a(Painters.painter(R.drawable.ic_chevron_forward_24, 0, composer), "chevron icon", iconModifier, 0L, composer, 432, 8)
            // This q(true) closes the PIN row. The column stays open for the biometry block.
            composer.q(true)
            // The biometry row appears for every status except NotAvailable. Both its surface and
            // its toggle call intents.onBiometryToggle, so a tap on the row and a tap on the
            // switch send the same intent.
            if (state.biometryStatus != BiometryStatus.NotAvailable) {
                composer.d0(-473858474)
                Components.VerticalSpacer(iconSize, null, composer, 6)
                val biometryRowModifier = androidx.compose.foundation.layout.a_2.n(
                    Surfaces.clickableSurface(
                        androidx.compose.foundation.layout.d_2.c(
                            androidx.compose.foundation.layout.a_2.o(spacing, 0.0f, 2, modifier), 1.0f
                        ),
                        (composer.k(colorsLocal) as AppColors).surface, q1.e_2.a(spacing), false, intents.onBiometryToggle, 12
                    ),
                    spacing, 4f
                )
                val biometryRowPolicy = i1.h1_2.a(horizontalStart, centerVertically, composer, 48)
                val biometryKeyHash = composer.P
                val biometryLocals = composer.m()
                val biometryMaterialized = o2.a_2.c(composer, biometryRowModifier)
                composer.h0()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.r0()
                }
                c2.b_2.B(composer, biometryRowPolicy, setMeasurePolicy)
                c2.b_2.B(composer, biometryLocals, setLocals)
                if (composer.O || composer.O() != biometryKeyHash) {
                    a1.a_2.w(biometryKeyHash, composer, biometryKeyHash, setKeyHash)
                }
                c2.b_2.B(composer, biometryMaterialized, setModifier)
                if (!(1.0f > 0.0)) {
                    j1.a_2.a("invalid weight; must be greater than zero")
                }
                val biometryTextModifier = androidx.compose.foundation.layout.a_2.q(
                    LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true),
                    0.0f, 0.0f, endPadding, 0.0f, 11
                )
                val biometryText = Strings.string(R.string.biometry, composer)
                val biometryStyle = (composer.k(typographyLocal) as AppTypography).body
                a6_2.b(
                    biometryText, biometryTextModifier, (composer.k(colorsLocal) as AppColors).textPrimary,
                    0L, null, 0L, null, null, 0L, 0, false, 0, 0, biometryStyle, composer, 0, 0, 65528
                )
                // The toggle is on only when the status is Active. Any other status that gets this
                // far shows it off.
                Components.Toggle(state.biometryStatus == BiometryStatus.Active, intents.onBiometryToggle, null, false, composer, 0, 12)
                composer.q(true)
            } else {
                composer.d0(-476639794)
            }
            // q(false) closes the biometry-or-empty group, and q(true) closes the outer column.
            composer.q(false)
            composer.q(true)
        } else {
            composer.W()
        }
    }

    /**
     * Draws the partner-program screen. A top bar takes its title slot from state and its
     * navigation slot from intents. Then come a widget body chosen by state.tab and, when a notice
     * is present and visible, a full-width primary button.
     */
    private fun renderTabbedContent(state: PartnerProgramState, intents: PartnerProgramIntents, composer: c2.n_2, changed: Int) {
        var dirty = if ((changed and 6) == 0) (if (composer.g(state)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (if ((changed and 0x40) == 0) composer.g(intents) else composer.i(intents)) 32 else 16)
        }
        if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
            SystemBarAppearance.apply(6, composer, false)
            BackNavigation.handleBack(0, composer, intents.onBack, false)
            // systemBars is applied to fillMaxSize first and the background wraps the result, the
            // reverse of the withdrawal screen's order.
            val contentModifier = androidx.compose.foundation.a_2.b(
                BarPaddings.systemBars(androidx.compose.foundation.layout.d_2.c),
                (composer.k(ColorLocals.LocalColors) as AppColors).background,
                v2.k0_2.a
            )
            val columnPolicy = i1.v_2.a(i1.j_2.c, o2.c_2.m, composer, 0)
            val keyHash = composer.P
            val localMap = composer.m()
            val materialized = o2.a_2.c(composer, contentModifier)
            val constructor = n3.j_2.b
            composer.h0()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.r0()
            }
            c2.b_2.B(composer, columnPolicy, n3.j_2.f)
            c2.b_2.B(composer, localMap, n3.j_2.e)
            val setKeyHash = n3.j_2.g
            if (composer.O || composer.O() != keyHash) {
                a1.a_2.w(keyHash, composer, keyHash, setKeyHash)
            }
            c2.b_2.B(composer, materialized, n3.j_2.d)
            TopBars.TopBar(
                null,
                k2.c_2.e(-2079517218, true, TopBarSlotLambdas(27, state), composer),
                k2.c_2.e(1911592543, true, TopBarSlotLambdas(28, intents), composer),
                null,
                composer,
                432,
                9
            )
            // The 16f spacer above the body is drawn only for PartnerTab.Partners. Other tabs open
            // an empty group, and both paths share the following q(false).
            if (state.tab == PartnerTab.Partners) {
                composer.d0(-1541719411)
                Components.VerticalSpacer(16f, null, composer, 6)
            } else {
                composer.d0(-1545335127)
            }
            composer.q(false)
            // The body follows tab ordinal: 0 shows affiliatesWidget, 1 accountsWidget and 2
            // partnersWidget. The PartnerProgramLambdas indexes 0, 2 and 1 do not follow ordinal
            // order. Any further tab constant throws through BranchErrors.noWhenBranch.
            when (state.tab.ordinal) {
                0 -> {
                    composer.d0(1335744103)
                    Widgets.WidgetContent(
                        state.affiliatesWidget, null, null,
                        k2.c_2.e(-443582426, true, PartnerProgramLambdas(state, intents, 0), composer),
                        composer, 3072, 6
                    )
                    composer.q(false)
                }
                1 -> {
                    composer.d0(1335793517)
                    Widgets.WidgetContent(
                        state.accountsWidget, null, null,
                        k2.c_2.e(-1129524322, true, PartnerProgramLambdas(state, intents, 2), composer),
                        composer, 3072, 6
                    )
                    composer.q(false)
                }
                2 -> {
                    composer.d0(1335770858)
                    Widgets.WidgetContent(
                        state.partnersWidget, null, null,
                        k2.c_2.e(1339807197, true, PartnerProgramLambdas(state, intents, 1), composer),
                        composer, 3072, 6
                    )
                    composer.q(false)
                }
                else -> throw BranchErrors.noWhenBranch(1335744357, composer, false)
            }
            // The notice button needs both a non-null notice and isNoticeVisible. Its tap calls
            // intents.onNoticeAction, and its label comes from NoticeLambdas(24, state, intents).
            if (state.notice != null && state.isNoticeVisible) {
                composer.d0(-1538730887)
                val buttonModifier = androidx.compose.foundation.layout.d_2.c(o2.m_2.a, 1.0f)
                Components.PrimaryButton(
                    intents.onNoticeAction, buttonModifier, false,
                    k2.c_2.e(1179853696, true, NoticeLambdas(24, state, intents), composer),
                    composer, 3120, 4
                )
            } else {
                composer.d0(-1545335127)
            }
            composer.q(false)
            composer.q(true)
        } else {
            composer.W()
        }
    }

    /**
     * The teaser screen takes nothing from state for its content. It renders DefaultWidgets.teaser
     * with the static TeaserComposables.content, so state and intents matter only for the dirty
     * check and the back handler.
     */
    private fun renderPlaceholder(state: TeaserState, intents: TeaserIntents, composer: c2.n_2, changed: Int) {
        var dirty = if ((changed and 6) == 0) (if (composer.g(state)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (if ((changed and 0x40) == 0) composer.g(intents) else composer.i(intents)) 32 else 16)
        }
        if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
            SystemBarAppearance.apply(6, composer, false)
            BackNavigation.handleBack(0, composer, intents.onBack, false)
            Widgets.WidgetContent(DefaultWidgets.teaser, null, null, TeaserComposables.content, composer, 3072, 6)
        } else {
            composer.W()
        }
    }

    /**
     * Draws the games screen: a column with a top bar, a 16f spacer and GamesList. The list gets
     * state.items and state.settings plus the item-click and show-more intents. The intents field
     * here always comes from composer.g.
     */
    private fun renderSection(state: GamesState, intents: GamesIntents, composer: c2.n_2, changed: Int) {
        var dirty = if ((changed and 6) == 0) (if (composer.g(state)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.g(intents)) 32 else 16)
        }
        if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
            BackNavigation.handleBack(0, composer, intents.onBack, false)
            SystemBarAppearance.apply(6, composer, false)
            val contentModifier = BarPaddings.systemBars(androidx.compose.foundation.layout.d_2.c)
            val columnPolicy = i1.v_2.a(i1.j_2.c, o2.c_2.m, composer, 0)
            val keyHash = composer.P
            val localMap = composer.m()
            val materialized = o2.a_2.c(composer, contentModifier)
            val constructor = n3.j_2.b
            composer.h0()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.r0()
            }
            c2.b_2.B(composer, columnPolicy, n3.j_2.f)
            c2.b_2.B(composer, localMap, n3.j_2.e)
            val setKeyHash = n3.j_2.g
            if (composer.O || composer.O() != keyHash) {
                a1.a_2.w(keyHash, composer, keyHash, setKeyHash)
            }
            c2.b_2.B(composer, materialized, n3.j_2.d)
            TopBars.TopBar(null, null, k2.c_2.e(1238024356, true, AppBarSlotLambdas(2, intents), composer), null, composer, 384, 11)
            Components.VerticalSpacer(16f, null, composer, 6)
            val listModifier = androidx.compose.foundation.layout.d_2.c(o2.m_2.a, 1.0f)
            GamesList.Content(state.items, state.settings, intents.onItemClick, intents.onShowMore, listModifier, composer, 24576)
            composer.q(true)
        } else {
            composer.W()
        }
    }

    /**
     * Draws the chat screen: a titled bar, segment tabs from intents.tabs and a widget body with
     * ChatComposables.loadingContent while it loads.
     */
    private fun renderChatSection(state: ChatState, intents: ChatIntents, composer: c2.n_2, changed: Int) {
        var dirty = if ((changed and 6) == 0) (if (composer.g(state)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (if ((changed and 0x40) == 0) composer.g(intents) else composer.i(intents)) 32 else 16)
        }
        if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
            // This is the only SystemBarAppearance.apply call in the file that passes true; every
            // other screen passes false.
            SystemBarAppearance.apply(6, composer, true)
            BackNavigation.handleBack(0, composer, intents.onBack, false)
            val contentModifier = BarPaddings.systemBars(androidx.compose.foundation.layout.d_2.c)
            val columnPolicy = i1.v_2.a(i1.j_2.c, o2.c_2.m, composer, 0)
            val keyHash = composer.P
            val localMap = composer.m()
            val materialized = o2.a_2.c(composer, contentModifier)
            val constructor = n3.j_2.b
            composer.h0()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.r0()
            }
            c2.b_2.B(composer, columnPolicy, n3.j_2.f)
            c2.b_2.B(composer, localMap, n3.j_2.e)
            val setKeyHash = n3.j_2.g
            if (composer.O || composer.O() != keyHash) {
                a1.a_2.w(keyHash, composer, keyHash, setKeyHash)
            }
            c2.b_2.B(composer, materialized, n3.j_2.d)
            // The widget host is read from WidgetLocals.LocalWidgetHost and given to the
            // navigation slot, while the action slot gets intents. The two slots therefore depend
            // on different inputs.
            val widgetHost = composer.k(WidgetLocals.LocalWidgetHost) as WidgetHost
            TopBars.TitleTopBar(
                Strings.string(R.string.chat, composer), null, null,
                k2.c_2.e(995375364, true, AppBarSlotLambdas(7, widgetHost), composer),
                k2.c_2.e(-868841467, true, AppBarSlotLambdas(8, intents), composer),
                composer, 27648, 6
            )
            val tabsModifier = androidx.compose.foundation.layout.d_2.c(
                androidx.compose.foundation.layout.a_2.o(16f, 0.0f, 2, o2.m_2.a), 1.0f
            )
            SegmentTabs.Content(intents.tabs, tabsModifier, SharedValueLambdas(18), composer, 48)
            val widget = state.widget
            val widgetContent = k2.c_2.e(-214105278, true, WidgetContentLambdas(8, state, intents), composer)
            Widgets.WidgetContent(widget, ChatComposables.loadingContent, null, widgetContent, composer, 3120, 4)
            composer.q(true)
        } else {
            composer.W()
        }
    }

    /**
     * Draws the contests screen: an endless list backed by state.listState, overlays, and a
     * contest sheet while state.contestSheet is non-null. No container is opened, so it ends with
     * q(false) only.
     */
    private fun renderSearchBar(state: ContestsState, intents: ContestsIntents, composer: c2.n_2, changed: Int) {
        var dirty = if ((changed and 6) == 0) (if (composer.g(state)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.g(intents)) 32 else 16)
        }
        if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
            BackNavigation.handleBack(0, composer, intents.onBack, false)
            val router = composer.k(RouterLocals.LocalRouter) as AppRouter
            val listModifier = BarPaddings.systemBars(androidx.compose.foundation.layout.d_2.c)
            val listState = state.listState
            val isLoadingMore = state.isLoadingMore
            val onLoadMore = intents.onLoadMore
            // The item-click lambda is rebuilt when the state field of dirty is 4, when the
            // intents field is 32, or when composer.g reports a different router. Its three
            // captured values therefore never go stale across passes.
            val clickChanged = ((dirty and 0xe) == 4) or ((dirty and 0x70) == 32) or composer.g(router)
            var onItemClick = composer.O()
            if (clickChanged || onItemClick === c2.j_2.a) {
                onItemClick = AppBarActionLambdas(4, state, router, intents)
                composer.o0(onItemClick)
            }
            InfiniteList.Content(
                listModifier, listState, false, null, true, true, false, isLoadingMore, onLoadMore,
                onItemClick as Function2<Any?, Any?, Unit>, composer, 221184, 76
            )
            Overlays.Render(0, composer)
            val contestSheet = state.contestSheet
            // The sheet shows only while contestSheet is non-null. It calls onDismissSheet and
            // onSheetAction, and its two group keys differ only in the last digit.
            if (contestSheet == null) {
                composer.d0(1875778981)
            } else {
                composer.d0(1875778982)
                ContestSheet.Content(contestSheet, intents.onDismissSheet, intents.onSheetAction, composer, 0)
            }
            composer.q(false)
        } else {
            composer.W()
        }
    }

    /**
     * Draws the environment picker in one padded column: a top bar, the environment list with the
     * selected entry, and a fixed warning banner. The back handler here is called inside the
     * column, after it is opened, not before the layout.
     */
    private fun renderEnvironmentWarning(state: EnvironmentState, intents: EnvironmentIntents, composer: c2.n_2, changed: Int) {
        var dirty = if ((changed and 6) == 0) (if (composer.g(state)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.g(intents)) 32 else 16)
        }
        if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
            val background = (composer.k(ColorLocals.LocalColors) as AppColors).background
            val rectangle = v2.k0_2.a
            // The modifier is built outward: a background on the base modifier, then fillMaxSize,
            // i1.c_2.m, BarPaddings.windowInsets with 15, and finally systemBars.
            val contentModifier = BarPaddings.systemBars(
                BarPaddings.windowInsets(
                    i1.c_2.m(
                        androidx.compose.foundation.a_2.b(o2.m_2.a, background, rectangle)
                            .j(androidx.compose.foundation.layout.d_2.c)
                    ),
                    15
                )
            )
            val spacing = 16f
            val paddedModifier = androidx.compose.foundation.layout.a_2.o(spacing, 0.0f, 2, contentModifier)
            val centerHorizontally = o2.c_2.n
            val columnPolicy = i1.v_2.a(i1.j_2.g(spacing), centerHorizontally, composer, 54)
            val keyHash = composer.P
            val localMap = composer.m()
            val materialized = o2.a_2.c(composer, paddedModifier)
            val constructor = n3.j_2.b
            composer.h0()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.r0()
            }
            c2.b_2.B(composer, columnPolicy, n3.j_2.f)
            c2.b_2.B(composer, localMap, n3.j_2.e)
            val setKeyHash = n3.j_2.g
            if (composer.O || composer.O() != keyHash) {
                a1.a_2.w(keyHash, composer, keyHash, setKeyHash)
            }
            c2.b_2.B(composer, materialized, n3.j_2.d)
            BackNavigation.handleBack(0, composer, intents.onBack, false)
            TopBars.TopBar(null, null, k2.c_2.e(-255193406, true, AppBarSlotLambdas(11, intents), composer), null, composer, 384, 11)
            EnvironmentPicker.Content(state.environments, state.selectedEnvironment, intents.onSelect, null, composer, 6)
            // The banner's title and message are literal strings, not resources, so they stay in
            // English in every locale. The banner uses NoticeStyle.Negative with the warning icon.
            Widgets.NoticeBanner(
                "Manual app restart required!",
                "In order for changes to take effect, restart the app after changing environment",
                NoticeStyle.Negative,
                null, false, false, R.drawable.ic_warning_error_24, null, null, null, null, composer, 438, 0, 1976
            )
            composer.q(true)
        } else {
            composer.W()
        }
    }

    /**
     * Draws the accounts screen: one container with state.widget and, while an account is
     * selected, an AccountSheet over it with fillMaxSize.
     */
    private fun renderAccountSection(state: AccountsState, intents: AccountsIntents, composer: c2.n_2, changed: Int) {
        var dirty = if ((changed and 6) == 0) (if (composer.g(state)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (if ((changed and 0x40) == 0) composer.g(intents) else composer.i(intents)) 32 else 16)
        }
        if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
            BackNavigation.handleBack(0, composer, intents.onBack, false)
            SystemBarAppearance.apply(6, composer, false)
            val fillMaxSize = androidx.compose.foundation.layout.d_2.c
            val contentModifier = BarPaddings.systemBars(fillMaxSize)
            val boxPolicy = i1.p_2.d(o2.c_2.a, false)
            val keyHash = composer.P
            val localMap = composer.m()
            val materialized = o2.a_2.c(composer, contentModifier)
            val constructor = n3.j_2.b
            composer.h0()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.r0()
            }
            c2.b_2.B(composer, boxPolicy, n3.j_2.f)
            c2.b_2.B(composer, localMap, n3.j_2.e)
            val setKeyHash = n3.j_2.g
            if (composer.O || composer.O() != keyHash) {
                a1.a_2.w(keyHash, composer, keyHash, setKeyHash)
            }
            c2.b_2.B(composer, materialized, n3.j_2.d)
            Widgets.WidgetContent(
                state.widget, null, null,
                k2.c_2.e(855343626, true, AccountsLambdas(state, intents, 0), composer),
                composer, 3072, 6
            )
            val selectedAccount = state.selectedAccount
            if (selectedAccount != null) {
                composer.d0(721674979)
                // The sheet's dismiss action is intents.onBack, so closing the sheet and pressing
                // back send the same intent.
                AccountSheet.Content(selectedAccount, intents.onAccountAction, intents.onBack, fillMaxSize, composer, 3072)
            } else {
                composer.d0(714994045)
            }
            composer.q(false)
            composer.q(true)
        } else {
            composer.W()
        }
    }

    /**
     * Draws one widget item by its subtype: promo, simple, adaptive list, image list or custom,
     * each with its own group key. A null item opens and closes an empty group, and any other
     * non-null type throws through BranchErrors.noWhenBranch. scope and changed are not used, and
     * there is no T gate.
     */
    private fun renderStatus(scope: a1.r_2, item: WidgetItem?, composer: c2.n_2, changed: Int) {
        if (item is PromoWidgetItem) {
            composer.d0(-977706641)
            PromoWidget.Content(item.widget, composer, 0)
            composer.q(false)
        } else if (item is SimpleWidgetItem) {
            composer.d0(-977704721)
            SimpleWidget.Content(item.widget, composer, 0)
            composer.q(false)
        } else if (item is AdaptiveListItem) {
            composer.d0(-977702900)
            AdaptiveListWidget.Content(item.widget, composer, 0)
            composer.q(false)
        } else if (item is ImageListItem) {
            composer.d0(-977701139)
            ImageListWidget.Content(item.widget, composer, 0)
            composer.q(false)
        } else if (item is CustomWidgetItem) {
            composer.d0(-977699413)
            CustomWidget.Content(item.widget, composer, 0)
            composer.q(false)
        } else {
            if (item != null) {
                throw BranchErrors.noWhenBranch(-977707758, composer, false)
            }
            composer.d0(-977698185)
            composer.q(false)
        }
    }

    /**
     * Draws the promo screen: a column whose PromoView, shown only when state.content is non-null,
     * takes a weight within i1.y_2.a. A 16f spacer always follows, whether or not content is
     * present.
     */
    private fun renderOptionalBlock(state: PromoState, intents: PromoIntents, composer: c2.n_2, changed: Int) {
        var dirty = if ((changed and 6) == 0) (if (composer.g(state)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (if ((changed and 0x40) == 0) composer.g(intents) else composer.i(intents)) 32 else 16)
        }
        if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
            SystemBarAppearance.apply(6, composer, false)
            BackNavigation.handleBack(0, composer, intents.onBack, false)
            val contentModifier = i1.c_2.n(androidx.compose.foundation.layout.d_2.c)
            val columnPolicy = i1.v_2.a(i1.j_2.c, o2.c_2.m, composer, 0)
            val keyHash = composer.P
            val localMap = composer.m()
            val materialized = o2.a_2.c(composer, contentModifier)
            val constructor = n3.j_2.b
            composer.h0()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.r0()
            }
            c2.b_2.B(composer, columnPolicy, n3.j_2.f)
            c2.b_2.B(composer, localMap, n3.j_2.e)
            val setKeyHash = n3.j_2.g
            if (composer.O || composer.O() != keyHash) {
                a1.a_2.w(keyHash, composer, keyHash, setKeyHash)
            }
            c2.b_2.B(composer, materialized, n3.j_2.d)
            val promoContent = state.content
            if (promoContent != null) {
                composer.d0(1435302816)
                val fullWidth = androidx.compose.foundation.layout.d_2.c(o2.m_2.a, 1.0f)
                val weighted = Outlines.weight(i1.y_2.a, fullWidth)
                PromoView.Content(promoContent, intents.onBack, weighted, composer, 0)
            } else {
                composer.d0(1434192179)
            }
            composer.q(false)
            Components.VerticalSpacer(16f, null, composer, 6)
            composer.q(true)
        } else {
            composer.W()
        }
    }

    /**
     * Draws the widget catalog. A back handler comes from a stored lambda, a title depends on the
     * current screen, and a scrolling, padded column lists either every category or the available
     * widgets of one category, each row with a stored click lambda.
     */
    private fun renderWidgetCatalog(state: WidgetCatalogState, intents: WidgetCatalogIntents, composer: c2.n_2, changed: Int) {
        val start = o2.c_2.m
        val stateDirty = if ((changed and 6) == 0) (if (composer.g(state)) 4 else 2) or changed else changed
        val dirty = if ((changed and 0x30) == 0) {
            stateDirty or (if (if ((changed and 0x40) == 0) composer.g(intents) else composer.i(intents)) 32 else 16)
        } else {
            stateDirty
        }
        if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
            // intentsBits keeps the intents field for the three change tests below. Each test
            // treats 32, or bit 0x40 together with a true composer.i(intents), as changed intents.
            val intentsBits = dirty and 0x70
            // The back lambda is rebuilt when the state field is 4 or when the intents test
            // passes. CatalogBackLambdas therefore always captures the current state and intents.
            val backChanged = ((dirty and 0xe) == 4) or
                (intentsBits == 32 || ((dirty and 0x40) != 0 && composer.i(intents)))
            var onBack = composer.O()
            val empty = c2.j_2.a
            if (backChanged || onBack === empty) {
                onBack = CatalogBackLambdas(state, intents, 0)
                composer.o0(onBack)
            }
            BackNavigation.handleBack(0, composer, onBack as Function0<Unit>, false)
            val contentModifier = BarPaddings.systemBars(androidx.compose.foundation.layout.d_2.c)
            val columnPolicy = i1.v_2.a(i1.j_2.c, start, composer, 0)
            val keyHash = composer.P
            val localMap = composer.m()
            val materialized = o2.a_2.c(composer, contentModifier)
            val constructor = n3.j_2.b
            composer.h0()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.r0()
            }
            c2.b_2.B(composer, columnPolicy, n3.j_2.f)
            c2.b_2.B(composer, localMap, n3.j_2.e)
            val setKeyHash = n3.j_2.g
            if (composer.O || composer.O() != keyHash) {
                a1.a_2.w(keyHash, composer, keyHash, setKeyHash)
            }
            c2.b_2.B(composer, materialized, n3.j_2.d)
            val screen = state.screen
            val availableWidgets = state.availableWidgets
            val categories = state.categories
            val title: String
            // The title is "Widget categories" on CategoriesScreen. On CategoryScreen it is the
            // resolved title of the first category whose id equals screen.categoryId, or an empty
            // string if none matches. Any other screen type throws.
            if (screen !is CategoriesScreen) {
                if (screen !is CategoryScreen) {
                    throw BranchErrors.noWhenBranch(1749021480, composer, false)
                }
                composer.d0(-1614786206)
                val category = categories.firstOrNull { item -> item.id == screen.categoryId }
                val categoryTitle: String?
                if (category == null) {
                    composer.d0(-1614682078)
                    composer.q(false)
                    categoryTitle = null
                } else {
                    composer.d0(-1614682077)
                    categoryTitle = TextResources.resolve(category.title, composer)
                    composer.q(false)
                }
                title = categoryTitle ?: ""
                composer.q(false)
            } else {
                composer.d0(139302178)
                composer.q(false)
                title = "Widget categories"
            }
            TopBars.TitleTopBar(
                title, null, null,
                k2.c_2.e(928832060, true, WidgetContentLambdas(21, state, intents), composer),
                null, composer, 3072, 22
            )
            val scrollModifier = ScrollModifiers.withVerticalScroll(
                androidx.compose.foundation.layout.d_2.c, ScrollModifiers.rememberScroll(composer)
            )
            val spacing = 16f
            val paddedModifier = androidx.compose.foundation.layout.a_2.m(scrollModifier, spacing)
            // The list column is built from i1.j_2.g(spacing) and start. 16f is used both for that
            // value and for the padding given to a_2.m on the scrolling modifier.
            val listPolicy = i1.v_2.a(i1.j_2.g(spacing), start, composer, 6)
            val listKeyHash = composer.P
            val listLocals = composer.m()
            val listMaterialized = o2.a_2.c(composer, paddedModifier)
            val listConstructor = n3.j_2.b
            composer.h0()
            if (composer.O) {
                composer.l(listConstructor)
            } else {
                composer.r0()
            }
            c2.b_2.B(composer, listPolicy, n3.j_2.f)
            c2.b_2.B(composer, listLocals, n3.j_2.e)
            val listSetKeyHash = n3.j_2.g
            if (composer.O || composer.O() != listKeyHash) {
                a1.a_2.w(listKeyHash, composer, listKeyHash, listSetKeyHash)
            }
            c2.b_2.B(composer, listMaterialized, n3.j_2.d)
            val currentScreen = state.screen
            val isCategories = currentScreen is CategoriesScreen
            val modifier = o2.m_2.a
            // The list branch reads state.screen again here. Since it comes from the same state
            // object as the title, both sides of the screen agree within a pass.
            if (isCategories) {
                composer.d0(2052836752)
                for (category in categories) {
                    composer.d0(1867338581)
                    // The subtitle joins the resolved titles of a category's widgets with ", ". A
                    // category with widgets titled Chart and News shows "Chart, News", and a
                    // category with no widgets gets an empty subtitle. Each iteration opens and
                    // closes its own group around this mapping.
                    val widgetTitles = category.widgets.map { widget -> TextResources.resolve(widget.title, composer) }
                    composer.q(false)
                    val subtitle = widgetTitles.joinToString(", ")
                    val itemModifier = Surfaces.clickableSurface(
                        androidx.compose.foundation.layout.d_2.c(modifier, 1.0f),
                        (composer.k(ColorLocals.LocalColors) as AppColors).surface, q1.e_2.a(spacing), false, null, 28
                    )
                    val itemTitle = TextResources.resolve(category.title, composer)
                    val isAdded = category.isAdded
                    // A category's click lambda is rebuilt when the intents test passes or
                    // composer.g reports a different category. Because the stored values are read
                    // in loop order, one O()/o0 pair is used per row.
                    val clickChanged = (intentsBits == 32 || (dirty and 0x40) != 0 && composer.i(intents)) or composer.g(category)
                    var onClick = composer.O()
                    if (clickChanged || onClick === empty) {
                        onClick = CatalogClickLambdas(0, intents, category)
                        composer.o0(onClick)
                    }
                    // Category rows pass 0 as their flags and carry a subtitle; widget rows below
                    // pass 24576 and a null subtitle.
                    CatalogRow.Content(0, composer, itemTitle, subtitle, onClick as Function0<Unit>, itemModifier, isAdded)
                }
                composer.q(false)
            } else {
                // On CategoryScreen the section title is the available-widgets string formatted
                // with the count of state.availableWidgets, so five widgets give that string with
                // 5.
                if (currentScreen !is CategoryScreen) {
                    throw BranchErrors.noWhenBranch(1867334852, composer, false)
                }
                composer.d0(2053539522)
                val sectionTitle = Strings.formatted(
                    R.string.widgets_catalog_available_sectionTitle, arrayOf<Any?>(availableWidgets.size), composer
                )
                val sectionStyle = (composer.k(TypographyLocals.LocalTypography) as AppTypography).sectionTitle
                a6_2.b(
                    sectionTitle, null, (composer.k(ColorLocals.LocalColors) as AppColors).textSecondary,
                    0L, null, 0L, null, null, 0L, 0, false, 0, 0, sectionStyle, composer, 0, 0, 65530
                )
                for (widget in availableWidgets) {
                    val itemModifier = Surfaces.clickableSurface(
                        androidx.compose.foundation.layout.d_2.c(modifier, 1.0f),
                        (composer.k(ColorLocals.LocalColors) as AppColors).surface, q1.e_2.a(spacing), false, null, 28
                    )
                    val itemTitle = TextResources.resolve(widget.title, composer)
                    val isAdded = widget.isAdded
                    // intentsChanged is the same intents test written in negated form: it is true
                    // when intentsBits is 32, or when bit 0x40 is set and composer.i(intents)
                    // returns true.
                    val intentsChanged = !(intentsBits != 32 && ((dirty and 0x40) == 0 || !composer.i(intents)))
                    val clickChanged = composer.g(widget) or intentsChanged
                    var onClick = composer.O()
                    if (clickChanged || onClick === empty) {
                        onClick = CatalogClickLambdas(1, intents, widget)
                        composer.o0(onClick)
                    }
                    CatalogRow.Content(24576, composer, itemTitle, null, onClick as Function0<Unit>, itemModifier, isAdded)
                }
                composer.q(false)
            }
            // These two q(true) calls close the inner scrolling column and then the outer screen
            // column.
            composer.q(true)
            composer.q(true)
        } else {
            composer.W()
        }
    }

    /**
     * Draws the fixed "Common Features" section header. Only bits 0x81 of changed decide whether
     * it draws or calls W, so changed = 128 skips it and 0 or 129 draws it.
     */
    private fun renderCommonFeatures(itemScope: k1.d_2, itemIndex: Int, composer: c2.n_2, changed: Int) {
        if (composer.T(changed and 1, (changed and 0x81) != 128)) {
            FeatureSectionHeader.Content("Common Features", composer, 6)
        } else {
            composer.W()
        }
    }

    /**
     * Draws the fixed "Cabinet Features" header under the same 0x81 test as the common header.
     */
    private fun renderCabinetFeatures(itemScope: k1.d_2, itemIndex: Int, composer: c2.n_2, changed: Int) {
        if (composer.T(changed and 1, (changed and 0x81) != 128)) {
            FeatureSectionHeader.Content("Cabinet Features", composer, 6)
        } else {
            composer.W()
        }
    }

    /**
     * Draws the fixed "Affiliate Features" header under the same 0x81 test as the common header.
     */
    private fun renderAffiliateFeatures(itemScope: k1.d_2, itemIndex: Int, composer: c2.n_2, changed: Int) {
        if (composer.T(changed and 1, (changed and 0x81) != 128)) {
            FeatureSectionHeader.Content("Affiliate Features", composer, 6)
        } else {
            composer.W()
        }
    }

    /**
     * Draws the feature list screen. A padded column holds a title bar, a search row with the
     * query field and an icon, and a list of features split by category. Each category list is
     * stored and recomputed only when composer.g reports a different features list.
     */
    private fun renderFeatureSearch(state: FeaturesState, intents: FeaturesIntents, composer: c2.n_2, changed: Int) {
        var dirty = if ((changed and 6) == 0) (if (composer.g(state)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.g(intents)) 32 else 16)
        }
        if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
            val colorsLocal = ColorLocals.LocalColors
            val background = (composer.k(colorsLocal) as AppColors).background
            val rectangle = v2.k0_2.a
            val modifier = o2.m_2.a
            val contentModifier = androidx.compose.foundation.layout.a_2.o(
                16f, 0.0f, 2,
                i1.c_2.m(
                    BarPaddings.systemBars(
                        androidx.compose.foundation.a_2.b(modifier, background, rectangle)
                            .j(androidx.compose.foundation.layout.d_2.c)
                    )
                )
            )
            val centerHorizontally = o2.c_2.n
            val columnPolicy = i1.v_2.a(i1.j_2.c, centerHorizontally, composer, 48)
            val keyHash = composer.P
            val localMap = composer.m()
            val materialized = o2.a_2.c(composer, contentModifier)
            val constructor = n3.j_2.b
            composer.h0()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.r0()
            }
            val setMeasurePolicy = n3.j_2.f
            c2.b_2.B(composer, columnPolicy, setMeasurePolicy)
            val setLocals = n3.j_2.e
            c2.b_2.B(composer, localMap, setLocals)
            val setKeyHash = n3.j_2.g
            if (composer.O || composer.O() != keyHash) {
                a1.a_2.w(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = n3.j_2.d
            c2.b_2.B(composer, materialized, setModifier)
            // As on the environment screen, the back handler is called only after the column is
            // opened.
            BackNavigation.handleBack(0, composer, intents.onBack, false)
            TopBars.TitleTopBar(
                "App features", null, null,
                k2.c_2.e(-2038806060, true, AppBarSlotLambdas(15, intents), composer),
                null, composer, 3078, 22
            )
            val searchRowModifier = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
            val centerVertically = o2.c_2.k
            val rowPolicy = i1.h1_2.a(i1.j_2.g(12f), centerVertically, composer, 54)
            val rowKeyHash = composer.P
            val rowLocals = composer.m()
            val rowMaterialized = o2.a_2.c(composer, searchRowModifier)
            composer.h0()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.r0()
            }
            c2.b_2.B(composer, rowPolicy, setMeasurePolicy)
            c2.b_2.B(composer, rowLocals, setLocals)
            if (composer.O || composer.O() != rowKeyHash) {
                a1.a_2.w(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            c2.b_2.B(composer, rowMaterialized, setModifier)
            if (!(1.0f > 0.0)) {
                j1.a_2.a("invalid weight; must be greater than zero")
            }
            val weight = LayoutWeightElement(1.0f, true)
            val query = state.query
            val features = state.features
            val onQueryChange = intents.onQueryChange
            val fieldColor = (composer.k(colorsLocal) as AppColors).surface
            var fieldCallback = composer.O()
            val empty = c2.j_2.a
            // The field callback WidgetCallbackLambdas(6) has no inputs, so it is created once and
            // never rebuilt.
            if (fieldCallback === empty) {
                fieldCallback = WidgetCallbackLambdas(6)
                composer.o0(fieldCallback)
            }
            // The search field shows state.query and sends edits to intents.onQueryChange. It
            // takes the row space left by the search icon through the weight element.
            SearchField.Content(
                query, onQueryChange, fieldCallback as Function1<Any?, Unit>, weight,
                "Search by name or description", fieldColor, 0.0f, false, composer, 196992, 912
            )
            z1_2.a(
                Painters.painter(R.drawable.ic_search_24, 0, composer), "search icon", null,
                (composer.k(colorsLocal) as AppColors).textPrimary, composer, 48, 4
            )
            // This q(true) closes the search row. The column stays open for the list.
            composer.q(true)
            // The three filters run as separate stored values, each with its own
            // composer.g(features) check. A feature whose category is not Common, Cabinet or
            // Affiliate appears in none of them.
            val commonChanged = composer.g(features)
            var common = composer.O()
            if (commonChanged || common === empty) {
                common = features.filter { feature -> feature.category == FeatureCategory.Common }
                composer.o0(common)
            }
            val commonFeatures = common as List<*>
            val cabinetChanged = composer.g(features)
            var cabinet = composer.O()
            if (cabinetChanged || cabinet === empty) {
                cabinet = features.filter { feature -> feature.category == FeatureCategory.Cabinet }
                composer.o0(cabinet)
            }
            val cabinetFeatures = cabinet as List<*>
            val affiliateChanged = composer.g(features)
            var affiliate = composer.O()
            if (affiliateChanged || affiliate === empty) {
                affiliate = features.filter { feature -> feature.category == FeatureCategory.Affiliate }
                composer.o0(affiliate)
            }
            val affiliateFeatures = affiliate as List<*>
            val listModifier = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
            // The list lambda is rebuilt when composer.i reports a change in any of the three
            // filtered lists, or when the intents field is 32. All four calls run because they are
            // joined with a non-short-circuit or.
            val listChanged = composer.i(commonFeatures) or ((dirty and 0x70) == 32) or
                composer.i(cabinetFeatures) or composer.i(affiliateFeatures)
            var listContent = composer.O()
            if (listChanged || listContent === empty) {
                val featureList = FeatureListLambdas(commonFeatures, cabinetFeatures, affiliateFeatures, intents, 8)
                composer.o0(featureList)
                listContent = featureList
            }
            ScrollableList.Content(
                listModifier, null, null, false, null, null, null, false, null,
                listContent as Function1<Any?, Unit>, composer, 6, 510
            )
            composer.q(true)
        } else {
            composer.W()
        }
    }

    /**
     * Draws the onboarding screen by forwarding state and intents after the system bar and back
     * calls. It passes the two argument fields of dirty with bit 0x40 always set: for dirty = 36
     * the value is 4 or 0x40 or 32 = 100, and for dirty = 18 it is 82.
     */
    private fun renderInfoCard(
        state: OnboardingState,
        intents: OnboardingIntents,
        composer: c2.n_2,
        changed: Int,
    ) {
        var dirty = if ((changed and 6) == 0) (if (composer.g(state)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (if ((changed and 0x40) == 0) composer.g(intents) else composer.i(intents)) 32 else 16)
        }
        if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
            SystemBarAppearance.apply(6, composer, false)
            BackNavigation.handleBack(0, composer, intents.onBack, false)
            OnboardingScreen.Content(state, intents, composer, (dirty and 0x0E) or 0x40 or (dirty and 0x70))
        } else {
            composer.W()
        }
    }

    /**
     * Draws the contest details screen: a title bar whose title and subtitle depend on the contest
     * period, above a scrolling list built from state.
     */
    private fun renderContestDetails(
        state: ContestDetailsState,
        intents: ContestDetailsIntents,
        composer: c2.n_2,
        changed: Int,
    ) {
        val stateDirty = if ((changed and 6) == 0) (if (composer.g(state)) 4 else 2) or changed else changed
        val dirty = if ((changed and 0x30) == 0) {
            stateDirty or (if (if ((changed and 0x40) == 0) composer.g(intents) else composer.i(intents)) 32 else 16)
        } else {
            stateDirty
        }
        if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
            BackNavigation.handleBack(0, composer, intents.onBack, false)
            val modifier = o2.m_2.a
            val contentModifier = BarPaddings.systemBars(modifier).j(androidx.compose.foundation.layout.d_2.c)
            val centerHorizontally = o2.c_2.n
            val columnPolicy = i1.v_2.a(i1.j_2.c, centerHorizontally, composer, 48)
            val keyHash = composer.P
            val localMap = composer.m()
            val materialized = o2.a_2.c(composer, contentModifier)
            val constructor = n3.j_2.b
            composer.h0()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.r0()
            }
            c2.b_2.B(composer, columnPolicy, n3.j_2.f)
            c2.b_2.B(composer, localMap, n3.j_2.e)
            val setKeyHash = n3.j_2.g
            if (composer.O || composer.O() != keyHash) {
                a1.a_2.w(keyHash, composer, keyHash, setKeyHash)
            }
            c2.b_2.B(composer, materialized, n3.j_2.d)
            val contest = state.contest
            val periodOrdinal = contest.period().ordinal
            val title: String
            // Period ordinals 0 and 1 take the title from contestDetails_previousRating through
            // GroupedStrings. Ordinal 2 takes the period's own resolved title. Any other ordinal
            // throws.
            if (periodOrdinal != 0 && periodOrdinal != 1) {
                if (periodOrdinal != 2) {
                    throw BranchErrors.noWhenBranch(111000857, composer, false)
                }
                composer.d0(111006615)
                title = TextResources.resolve(contest.period().title, composer)
                composer.q(false)
            } else {
                title = GroupedStrings.stringInGroup(composer, 111003539, R.string.contestDetails_previousRating, composer, false)
            }
            val period = contest.period()
            val current = state.progress.current()
            val periodTitle = period.title
            val total = period.total
            val resolvedTitle = TextResources.resolve(periodTitle, composer)
            var subtitle: String? = null
            val countText: String?
            when (period.ordinal) {
                0 -> {
                    composer.d0(-1440283666)
                    countText = Strings.formatted(R.string.count_of_total_weeks, arrayOf<Any?>(current, total), composer)
                    composer.q(false)
                }
                1 -> {
                    composer.d0(-1440278769)
                    countText = Strings.formatted(R.string.count_of_total_months, arrayOf<Any?>(current, total), composer)
                    composer.q(false)
                }
                2 -> {
                    composer.d0(-1698820884)
                    composer.q(false)
                    countText = null
                }
                else -> throw BranchErrors.noWhenBranch(-1440284717, composer, false)
            }
            // The subtitle is rebuilt when composer.g reports a change in the resolved title or
            // the count text. It is the title followed by the count in parentheses: a title
            // "Weekly" with a count string X gives "Weekly (X)". With a null count it stays null.
            val subtitleChanged = composer.g(resolvedTitle) or composer.g(countText)
            var rememberedSubtitle = composer.O()
            val empty = c2.j_2.a
            if (subtitleChanged || rememberedSubtitle === empty) {
                if (countText != null) {
                    subtitle = Outlines.builder(resolvedTitle).append(" ($countText)").toString()
                }
                composer.o0(subtitle)
                rememberedSubtitle = subtitle
            }
            TopBars.TitleTopBar(
                title, null, rememberedSubtitle as String?,
                k2.c_2.e(-129972950, true, AppBarSlotLambdas(23, intents), composer),
                null, composer, 3072, 18
            )
            val listModifier = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
            val contentPadding = androidx.compose.foundation.layout.a_2.a(0.0f, 16f, 1)
            val stateChanged = (dirty and 0xe) == 4
            var listContent = composer.O()
            // WidgetListLambdas(13, state) is rebuilt only when the state field of dirty is 4. A
            // changed intents field alone keeps the stored list content.
            if (stateChanged || listContent === empty) {
                listContent = WidgetListLambdas(13, state)
                composer.o0(listContent)
            }
            ScrollableList.Content(
                listModifier, null, contentPadding, false, null, null, null, false, null,
                listContent as Function1<Any?, Unit>, composer, 390, 506
            )
            composer.q(true)
        } else {
            composer.W()
        }
    }
}
