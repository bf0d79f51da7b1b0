/*
 * Routes one two-argument callback to one of thirty branches, chosen by the integer kind fixed at
 * construction and fed by the single state object stored beside it. Each call to invoke switches
 * on kind and casts state to the type that branch expects. Most branches also cast the first
 * argument to c2.n_2 and the second to Int, then either emit their content or call composer.W().
 * Two branches instead take a Throwable as the second argument and hand a snackbar message to a
 * view model. Eleven branches differ only in which state's snackbarHostState they pass to
 * AppSnackbar.Host, and any kind outside 0 to 28 falls into the order branch.
 */
package app.cards

import app.accounts.AccountsState
import app.amounts.AmountRangeRow
import app.banners.Banner
import app.blocks.BodyBlock
import app.blocks.FooterBlock
import app.blocks.HeaderBlock
import app.blocksui.BannerViews
import app.blocksui.BlockViews
import app.bonus.BonusLambdas
import app.bonus.BonusState
import app.contest.ContestState
import app.ralvovo.TraderAnalytics
import app.deposit.DepositState
import app.design.AppSnackbar
import app.design.Components
import app.ui.compose2.Magnitude
import app.ui.compose2.ShirtSize
import app.design.Spacers
import app.documents.DocumentsState
import app.errors.ErrorTexts
import app.mvi.BaseViewModel
import app.news.NewsState
import app.notices.Notice
import app.notifications.NotificationsState
import app.options.Option
import app.optionsui.OptionTitles
import app.orders.OrderState
import app.payments.PaymentsState
import app.pin.PinState
import app.pinmapping.PinMappers
import app.pinui.PinViews
import app.profile.ProfileCard
import app.promos.Promo
import app.referral.ReferralState
import app.resources.Strings
import app.security.SecurityState
import app.security.SecurityViewModel
import app.snackbar.SnackbarMessage
import app.steps.Step
import app.support.SupportLambdas
import app.support.SupportState
import app.support.SupportViewModel
import app.theme.AppColors
import app.theme.AppTypography
import app.theme.ColorLocals
import app.theme.TypographyLocals
import app.quatevel.QuateVelState
import app.trading.TradeState
import app.trades.TradingScreens
import app.transfer.TransferState
import app.verification.VerificationState
import app.withdrawal.WithdrawalState
import com.litefinance.cabinet.R

/**
 * Composable content and error callbacks of several screens, selected by [kind]
 * and bound to [state].
 */
class ContentLambda(private val kind: Int, private val state: Any?) : Function2<Any?, Any?, Unit> {

    /**
     * Secondary constructor that takes state first and kind last. The middle Int is never stored,
     * so an instance built this way behaves exactly like one built with the primary constructor
     * from the same kind and state.
     */
    constructor(state: Any?, ignored: Int, kind: Int) : this(kind, state)

    /**
     * The arguments are untyped because their meaning depends on kind. Kinds 13 and 20 ignore p1
     * and need p2 to be a Throwable. Kinds 2 to 7 and the fallback ignore p2. All other kinds need
     * p1 to be c2.n_2 and p2 to be an Int. A wrong state or argument type throws at the cast
     * rather than being skipped. Only kind 0 accepts a null state.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        // Read once before the switch. Only kinds 0, 12 and 24 build modifiers from it; every
        // other branch leaves it unused.
        val modifier = o2.m_2.a
        when (kind) {
            0 -> {
                // This is a nullable cast, so a null state is valid here. It selects the
                // empty-state branch below instead of throwing.
                val analytics = state as TraderAnalytics?
                val composer = p1 as c2.n_2
                val changed = p2 as Int
                // Every branch that reads p2 as Int uses this gate. composer.T receives bit 0 of
                // changed and whether the low two bits differ from 2. For changed = 6 that gives 0
                // and false, since 6 and 3 is 2. For changed = 1 it gives 1 and true. When T
                // returns false, the branch emits nothing and calls composer.W() instead.
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    if (analytics != null) {
                        val distribution = analytics.instrumentsDistribution
                        // Each of the two branches passes its own constant to composer.d0 and ends
                        // with composer.q(false). The two paths therefore open with different keys
                        // and both close the same way.
                        composer.d0(1121108272)
                        // The two gaps are reused. The 12 gap comes before the bar and between the
                        // bar and the legend. The 16 gap is the horizontal inset of both bar and
                        // legend and the space after the legend, so the vertical order is 12, bar,
                        // 12, legend, 16.
                        val smallGap = 12f
                        Spacers.VerticalSpace(smallGap, null, composer, 6)
                        val fullWidth = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
                        val largeGap = 16f
                        // The bar's modifier starts from fullWidth, applies the 16 inset through
                        // a_2.o with 0.0f and 2, then passes 8f through d_2.e. The legend below
                        // rebuilds its width modifier from modifier instead of reusing fullWidth,
                        // and it gets no 8f step.
                        DistributionCharts.DistributionBar(
                            distribution,
                            androidx.compose.foundation.layout.d_2.e(
                                androidx.compose.foundation.layout.a_2.o(largeGap, 0.0f, 2, fullWidth),
                                8f,
                            ),
                            composer,
                            48,
                        )
                        Spacers.VerticalSpace(smallGap, null, composer, 6)
                        DistributionCharts.DistributionLegend(
                            distribution,
                            androidx.compose.foundation.layout.a_2.o(
                                largeGap,
                                0.0f,
                                2,
                                androidx.compose.foundation.layout.d_2.c(modifier, 1.0f),
                            ),
                            composer,
                            48,
                        )
                        Spacers.VerticalSpace(largeGap, null, composer, 6)
                        composer.q(false)
                    } else {
                        // Empty-state branch, reached only when state is null.
                        composer.d0(1121613696)
                        // Built from modifier with 16f and 40f through a_2.n, then 1.0f through
                        // d_2.c. The column below receives this as the modifier it materializes.
                        val emptyModifier = androidx.compose.foundation.layout.d_2.c(
                            androidx.compose.foundation.layout.a_2.n(modifier, 16f, 40f),
                            1.0f,
                        )
                        // Column with both empty-state texts, centered and spaced by 12.
                        val measurePolicy = i1.v_2.a(i1.j_2.g(12f), o2.c_2.n, composer, 54)
                        // The hash is captured before composer.h0() and the node calls. It is
                        // later both compared with composer.O() and passed twice to a1.a_2.w.
                        val compositeKeyHash = composer.P
                        val localMap = composer.m()
                        val materialized = o2.a_2.c(composer, emptyModifier)
                        val factory = n3.j_2.b
                        composer.h0()
                        // composer.O decides the path: when set, factory is passed to composer.l;
                        // otherwise composer.r0() is called and factory is not used.
                        if (composer.O) {
                            composer.l(factory)
                        } else {
                            composer.r0()
                        }
                        // The three B calls attach the measure policy, the local map and the
                        // materialized modifier to the setters n3.j_2.f, e and d, in that order.
                        // The key-hash step sits between the second and third calls.
                        c2.b_2.B(composer, measurePolicy, n3.j_2.f)
                        c2.b_2.B(composer, localMap, n3.j_2.e)
                        val setKeyHash = n3.j_2.g
                        // a1.a_2.w runs when composer.O is set or when composer.O() no longer
                        // equals the hash captured above. Otherwise the key-hash step is skipped.
                        if (composer.O || composer.O() != compositeKeyHash) {
                            a1.a_2.w(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                        }
                        c2.b_2.B(composer, materialized, n3.j_2.d)
                        // Title and subtitle use the same textSecondary color, the same j4.k_2(3)
                        // value and the same trailing arguments. They differ only in their string
                        // resource and in using the title versus the body style.
                        val title = Strings.stringResource(R.string.no_data, composer)
                        val typographyLocal = TypographyLocals.LocalTypography
                        val titleStyle = (composer.k(typographyLocal) as AppTypography).title
                        val colorsLocal = ColorLocals.LocalColors
                        z1.a6_2.b(
                            title, null, (composer.k(colorsLocal) as AppColors).textSecondary, 0L, null, 0L, null,
                            j4.k_2(3), 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 65018,
                        )
                        val subtitle = Strings.stringResource(
                            R.string.tradersDetails_analytics_emptyState_subtitle,
                            composer,
                        )
                        val subtitleStyle = (composer.k(typographyLocal) as AppTypography).body
                        z1.a6_2.b(
                            subtitle, null, (composer.k(colorsLocal) as AppColors).textSecondary, 0L, null, 0L, null,
                            j4.k_2(3), 0L, 0, false, 0, 0, subtitleStyle, composer, 0, 0, 65018,
                        )
                        // q(true) follows the two texts and q(false) comes last. The non-null
                        // branch ends with a single q(false) after its content.
                        composer.q(true)
                        composer.q(false)
                    }
                } else {
                    // Reached when composer.T returns false, so this call emits no content.
                    composer.W()
                }
            }
            1 -> {
                val option = state as Option
                val composer = p1 as c2.n_2
                val changed = p2 as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // The displayed text is whichever string resource OptionTitles.titleRes picks
                    // for this option. It is drawn in the caption style and textPrimary color.
                    val text = Strings.stringResource(OptionTitles.titleRes(option), composer)
                    val style = (composer.k(TypographyLocals.LocalTypography) as AppTypography).caption
                    // Unlike the other texts here, this one passes 2 and 1 where they pass 0, and
                    // 3120 as the second trailing int.
                    z1.a6_2.b(
                        text, null, (composer.k(ColorLocals.LocalColors) as AppColors).textPrimary, 0L, null, 0L, null,
                        null, 0L, 2, false, 1, 0, style, composer, 0, 3120, 55290,
                    )
                } else {
                    composer.W()
                }
            }
            2 -> {
                val block = state as HeaderBlock
                val composer = p1 as c2.n_2
                // Kinds 2 to 7 skip the gate and never read p2. The header, body and footer block
                // views receive c2.b_2.F(7). The notice, banner and promo views receive
                // c2.b_2.F(1).
                BlockViews.HeaderBlockView(block, composer, c2.b_2.F(7))
            }
            3 -> {
                val notice = state as Notice
                val composer = p1 as c2.n_2
                BlockViews.NoticeView(notice, composer, c2.b_2.F(1))
            }
            4 -> {
                val block = state as BodyBlock
                val composer = p1 as c2.n_2
                BlockViews.BodyBlockView(block, composer, c2.b_2.F(7))
            }
            5 -> {
                val banner = state as Banner
                val composer = p1 as c2.n_2
                BannerViews.BannerView(banner, composer, c2.b_2.F(1))
            }
            6 -> {
                val block = state as FooterBlock
                val composer = p1 as c2.n_2
                BlockViews.FooterBlockView(block, composer, c2.b_2.F(7))
            }
            7 -> {
                val promo = state as Promo
                val composer = p1 as c2.n_2
                BlockViews.PromoView(promo, composer, c2.b_2.F(1))
            }
            8 -> {
                val profile = state as ProfileCard
                val composer = p1 as c2.n_2
                val changed = p2 as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val avatarUrl = profile.avatarUrl
                    // Avatar of size L built from the profile's avatarUrl and name. The three
                    // nulls leave the remaining parameters to the callee.
                    Components.Avatar(avatarUrl, profile.name, ShirtSize.L, null, null, null, composer, 384, 56)
                } else {
                    composer.W()
                }
            }
            9 -> {
                val accounts = state as AccountsState
                val composer = p1 as c2.n_2
                val changed = p2 as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // Snackbar host for the accounts state. Kinds 10, 11, 14, 15, 16, 19, 21, 25,
                    // 27 and 28 repeat this exact call. They differ only in which state type's
                    // snackbarHostState is passed.
                    AppSnackbar.Host(accounts.snackbarHostState, null, 0L, 0.0f, composer, 0, 14)
                } else {
                    composer.W()
                }
            }
            10 -> {
                val deposit = state as DepositState
                val composer = p1 as c2.n_2
                val changed = p2 as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    AppSnackbar.Host(deposit.snackbarHostState, null, 0L, 0.0f, composer, 0, 14)
                } else {
                    composer.W()
                }
            }
            11 -> {
                val withdrawal = state as WithdrawalState
                val composer = p1 as c2.n_2
                val changed = p2 as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    AppSnackbar.Host(withdrawal.snackbarHostState, null, 0L, 0.0f, composer, 0, 14)
                } else {
                    composer.W()
                }
            }
            12 -> {
                val support = state as SupportState
                val composer = p1 as c2.n_2
                val changed = p2 as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // The button spans the width built from modifier, uses Magnitude.Medium and
                    // takes its content from SupportLambdas.buttonContent. Clicks go straight to
                    // support.onClick.
                    val fullWidth = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
                    Components.PrimaryButton(
                        support.onClick, fullWidth, false, false, Magnitude.Medium, null, null, null,
                        SupportLambdas.buttonContent, composer, 100687920, 236,
                    )
                } else {
                    composer.W()
                }
            }
            13 -> {
                // Error callback: p1 is ignored and p2 must be a Throwable. The view model is held
                // as BaseViewModel, so showSnackbar is called through the base type. Kind 20 does
                // the same for SecurityViewModel.
                val viewModel: BaseViewModel = state as SupportViewModel
                val error = p2 as Throwable
                // ErrorTexts.fromThrowable turns the error into the message text. The other two
                // fields are null and 54 is the last argument, matching kind 20.
                viewModel.showSnackbar(SnackbarMessage(ErrorTexts.fromThrowable(error), null, null, 54))
            }
            14 -> {
                val transfer = state as TransferState
                val composer = p1 as c2.n_2
                val changed = p2 as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    AppSnackbar.Host(transfer.snackbarHostState, null, 0L, 0.0f, composer, 0, 14)
                } else {
                    composer.W()
                }
            }
            15 -> {
                val verification = state as VerificationState
                val composer = p1 as c2.n_2
                val changed = p2 as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    AppSnackbar.Host(verification.snackbarHostState, null, 0L, 0.0f, composer, 0, 14)
                } else {
                    composer.W()
                }
            }
            16 -> {
                val documents = state as DocumentsState
                val composer = p1 as c2.n_2
                val changed = p2 as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    AppSnackbar.Host(documents.snackbarHostState, null, 0L, 0.0f, composer, 0, 14)
                } else {
                    composer.W()
                }
            }
            17 -> {
                val news = state as NewsState
                val composer = p1 as c2.n_2
                val changed = p2 as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // Shows the error placeholder, whose retry action is news.onRetry.
                    Components.ErrorPlaceholder(news.onRetry, composer, 0)
                } else {
                    composer.W()
                }
            }
            18 -> {
                val step = state as Step
                val composer = p1 as c2.n_2
                val changed = p2 as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // The format arguments are passed in order, so step.number fills the first
                    // placeholder of numberedTitle and step.title the second. The result is drawn
                    // in the title style and textPrimary color.
                    z1.a6_2.b(
                        Strings.formattedStringResource(
                            R.string.numberedTitle,
                            arrayOf<Any?>(step.number, step.title),
                            composer,
                        ),
                        null, (composer.k(ColorLocals.LocalColors) as AppColors).textPrimary, 0L, null, 0L, null, null,
                        0L, 0, false, 0, 0, (composer.k(TypographyLocals.LocalTypography) as AppTypography).title,
                        composer, 0, 0, 65530,
                    )
                } else {
                    composer.W()
                }
            }
            19 -> {
                val security = state as SecurityState
                val composer = p1 as c2.n_2
                val changed = p2 as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    AppSnackbar.Host(security.snackbarHostState, null, 0L, 0.0f, composer, 0, 14)
                } else {
                    composer.W()
                }
            }
            20 -> {
                val viewModel: BaseViewModel = state as SecurityViewModel
                val error = p2 as Throwable
                viewModel.showSnackbar(SnackbarMessage(ErrorTexts.fromThrowable(error), null, null, 54))
            }
            21 -> {
                val notifications = state as NotificationsState
                val composer = p1 as c2.n_2
                val changed = p2 as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    AppSnackbar.Host(notifications.snackbarHostState, null, 0L, 0.0f, composer, 0, 14)
                } else {
                    composer.W()
                }
            }
            22 -> {
                val trade = state as TradeState
                val composer = p1 as c2.n_2
                val changed = p2 as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // Copied to a local so the null check and the TradeSheet call see the same
                    // value.
                    val sheet = trade.sheet
                    if (sheet != null) {
                        // Both outcomes call d0 with different constants and share the single
                        // q(false) after the if. A null sheet therefore still pairs a d0 call with
                        // q(false), just with nothing drawn between them.
                        composer.d0(-437603575)
                        TradingScreens.TradeSheet(sheet, trade.onSheetEvent, composer, 0)
                    } else {
                        composer.d0(-451032124)
                    }
                    composer.q(false)
                } else {
                    composer.W()
                }
            }
            23 -> {
                // Although named profile, this holds QuateVelState. Only traderDetails' minAmount
                // and maxAmount are read, and they pass unchanged to AmountRangeRow.Content.
                val profile = state as QuateVelState
                val composer = p1 as c2.n_2
                val changed = p2 as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    val details = profile.traderDetails
                    val minAmount = details.minAmount
                    val maxAmount = details.maxAmount
                    AmountRangeRow.Content(minAmount, maxAmount, null, composer, 0)
                } else {
                    composer.W()
                }
            }
            24 -> {
                val bonus = state as BonusState
                val composer = p1 as c2.n_2
                val changed = p2 as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // This is the same a_2.o call that gives the 16 inset in kind 0. Here it
                    // applies directly to modifier with no width step, so the button is not
                    // stretched by this modifier.
                    val padded = androidx.compose.foundation.layout.a_2.o(16f, 0.0f, 2, modifier)
                    // Clicks go to bonus.onClick and the content comes from
                    // BonusLambdas.buttonContent. Unlike the support button, no Magnitude is
                    // passed.
                    Components.SecondaryButton(
                        bonus.onClick, padded, false, false, null, null, null, null,
                        BonusLambdas.buttonContent, composer, 100663344, 252,
                    )
                } else {
                    composer.W()
                }
            }
            25 -> {
                val contest = state as ContestState
                val composer = p1 as c2.n_2
                val changed = p2 as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    AppSnackbar.Host(contest.snackbarHostState, null, 0L, 0.0f, composer, 0, 14)
                } else {
                    composer.W()
                }
            }
            26 -> {
                val pin = state as PinState
                val composer = p1 as c2.n_2
                val changed = p2 as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // The indicator receives the digits PinMappers.enteredDigits derives from the
                    // whole state, together with pin.error and false.
                    PinViews.PinIndicator(PinMappers.enteredDigits(pin), pin.error, null, false, composer, 0, 12)
                } else {
                    composer.W()
                }
            }
            27 -> {
                val payments = state as PaymentsState
                val composer = p1 as c2.n_2
                val changed = p2 as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    AppSnackbar.Host(payments.snackbarHostState, null, 0L, 0.0f, composer, 0, 14)
                } else {
                    composer.W()
                }
            }
            28 -> {
                val referral = state as ReferralState
                val composer = p1 as c2.n_2
                val changed = p2 as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    AppSnackbar.Host(referral.snackbarHostState, null, 0L, 0.0f, composer, 0, 14)
                } else {
                    composer.W()
                }
            }
            else -> {
                // Every kind not matched above lands here, including negatives and values above
                // 28. An unexpected kind with a non-OrderState state therefore fails at this cast.
                // Like kinds 2 to 7, this branch ignores p2 and passes c2.b_2.F(1).
                val order = state as OrderState
                val composer = p1 as c2.n_2
                TradingScreens.OrderContent(order, composer, c2.b_2.F(1))
            }
        }
    }
}
