/*
 * Collects small screen pieces behind one two-argument function object: Compose content such as
 * back buttons, a favorite star pair, a status card, images and messages, plus error callbacks
 * that turn a Throwable into screen state, navigation or a new view state. invoke reads the fixed
 * id, casts receiver and both arguments to the types that branch expects, and calls one private
 * method. id and receiver are the only state, and both are set once at construction. Composable
 * branches get a composer and an int mask in p1 and p2; error branches get the current view state
 * and the error; the component branch gets a key and extras.
 */
package app.instrument.detail

import account.TwoFactorMethod
import androidx.compose.foundation.layout.LayoutWeightElement
import app.agreement.ApplicationFeature
import app.agreement.ContentViewState
import app.auth7.AlertLabels
import app.auth7.OtpRequired2
import app.auth7.ScreenIntents
import app.auth7.ScreenModel
import app.auth7.ViewState2
import app.component.ComponentInfo
import app.component.result.ComponentResult
import app.contest.screen.ContestNavigation
import app.contest5.ContestIntents
import app.copy.ui.CopyingConfigurationCallbacks
import app.copy.ui.percentSteps
import app.copy.ui.selectionList
import app.pelrario.ZalmeVikIntents
import app.deposit4.DepositIntents
import app.deposit4.DepositPresenter
import app.deposit4.DepositViewState
import app.error.presentation.ErrorStateMapper
import app.error.presentation.ErrorToNullMapper
import app.favorites.FavoriteItem
import app.feedback2.SnackbarContent
import app.kyc.KycLambda
import app.kyc.KycPresenter
import app.kyc.LoadingViewState
import app.login.LoginComposables
import app.login.LoginViewState
import app.login.PinComponent
import app.login.PinIntents
import app.login.SessionEvent
import app.market.Signal
import app.partner2.PartnerIntents
import notification.PinErrors
import app.pinreset.PinResetViewModel
import app.pinreset.PinResetViewState
import app.pinreset.ResetResult
import app.registration.complete.RegistrationCompleteState
import app.registration.form.showForm
import app.registration3.RegistrationModel
import app.ui.screen2.NavigationRoutes
import settings.SettingsIntents
import app.sumsub.SumsubComposables
import app.trader.chart.QuateVelIntents
import app.ui.components.NavigationButtons
import app.ui.components.primaryButton
import app.ui.components.textButton
import app.ui.components.verticalSpace
import app.ui.state.AccountMode
import app.menu.ErrorResult
import app.ui.style.AppTheme
import app.ui.theme.FontFamilies
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeTextStyles
import app.ui.theme.localTextStyle
import app.portfolio2.UploadDocumentsIntents
import app.portfolio2.UploadViewState
import app.viewstate2.ViewStateIntents
import app.wallet.screen.ViewState
import app.wallet.screen.WalletViewModel
import app.widgetconfig.ConfigureIntents
import com.garmetor.common.domain.entity.error.EuCountriesNotAvailableError
import com.garmetor.common.feature.auth.domain.entity.AuthError
import com.garmetor.common.feature.auth.domain.entity.AuthorizationCanceled
import com.garmetor.common.feature.auth.domain.entity.OtpRequired
import com.garmetor.core.domain.entity.ApiError
import com.litefinance.cabinet.R

/**
 * Composable contents and error callbacks of several screens; [id] selects which one runs
 * and [receiver] is the object it works on.
 */
class ScreenLambda(val id: Int, val receiver: Any?) : (Any?, Any?) -> Any? {

    // The second argument is not used.
    constructor(signal: Signal, flags: Int) : this(0, signal)

    /**
     * Dispatch goes only by id: each branch casts receiver, p1 and p2 without checks, so an id
     * paired with a receiver of another type fails with ClassCastException at call time. Any id
     * outside 0 to 27, negative ones included, falls to the ContestNavigation branch. Branches 18,
     * 26 and 27 return null, a LoadingViewState and a ComponentResult; every other branch returns
     * Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (id) {
        0 -> signalBreakdown(receiver as Signal, p1 as c2.n_2, p2 as Int)
        1 -> favoriteStars(receiver as FavoriteItem?, p1 as c2.n_2, p2 as Int)
        2 -> pinResetError(receiver as PinResetViewModel, p1 as PinResetViewState, p2 as Throwable)
        3 -> depositBackButton(receiver as DepositIntents, p1 as c2.n_2, p2 as Int)
        4 -> depositError(receiver as DepositPresenter, p1 as DepositViewState, p2 as Throwable)
        5 -> sumsubRejectedCard(receiver as AccountMode, p1 as c2.n_2, p2 as Int)
        6 -> registrationBackButton(receiver as RegistrationModel, p1 as c2.n_2, p2 as Int)
        7 -> contestBackButton(receiver as ContestIntents, p1 as c2.n_2, p2 as Int)
        8 -> quateVelBackButton(receiver as QuateVelIntents, p1 as c2.n_2, p2 as Int)
        9 -> viewStateBackButton(receiver as ViewStateIntents, p1 as c2.n_2, p2 as Int)
        10 -> configureBackButton(receiver as ConfigureIntents, p1 as c2.n_2, p2 as Int)
        11 -> resetPinButton(receiver as PinIntents, p1 as c2.n_2, p2 as Int)
        12 -> pinLoginError(receiver as PinComponent, p1 as LoginViewState, p2 as Throwable)
        13 -> partnerBackButton(receiver as PartnerIntents, p1 as c2.n_2, p2 as Int)
        14 -> agreementError(receiver as ApplicationFeature, p1 as ContentViewState, p2 as Throwable)
        15 -> tradePercentSelector(receiver as CopyingConfigurationCallbacks, p1 as c2.n_2, p2 as Int)
        16 -> registrationCompleteImage(receiver as RegistrationCompleteState, p1 as c2.n_2, p2 as Int)
        17 -> routesBackButton(receiver as NavigationRoutes, p1 as c2.n_2, p2 as Int)
        18 -> twoFactorMethodForm(receiver as TwoFactorMethod, p1 as c2.n_2, p2 as Int)
        19 -> zalmeVikBackButton(receiver as ZalmeVikIntents, p1 as c2.n_2, p2 as Int)
        20 -> authBackButton(receiver as ScreenIntents, p1 as c2.n_2, p2 as Int)
        21 -> authError(receiver as ScreenModel, p1 as ViewState2, p2 as Throwable)
        22 -> walletError(receiver as WalletViewModel, p1 as ViewState, p2 as Throwable)
        23 -> uploadBackButton(receiver as UploadDocumentsIntents, p1 as c2.n_2, p2 as Int)
        24 -> verificationMessage(receiver as UploadViewState, p1 as c2.n_2, p2 as Int)
        25 -> settingsBackButton(receiver as SettingsIntents, p1 as c2.n_2, p2 as Int)
        26 -> kycError(receiver as KycPresenter, p1 as LoadingViewState, p2 as Throwable)
        27 -> createComponent(receiver as ComponentInfo, p1, p2 as n9.d_2)
        else -> contestNavigationBackButton(receiver as ContestNavigation, p1 as c2.n_2, p2 as Int)
    }

    private fun signalBreakdown(signal: Signal, composer: c2.n_2, changed: Int) {
        // The incoming changed mask is not forwarded, and there is no skip check here.
        // showSignalBreakdown always receives c2.b_2.F(1), whatever the caller passed.
        showSignalBreakdown(signal, composer, c2.b_2.F(1))
    }

    private fun favoriteStars(item: FavoriteItem?, composer: c2.n_2, changed: Int) {
        // The check gets bit 0 of changed and whether its low two bits differ from 2. For example,
        // changed = 2 gives (0, false), changed = 3 gives (1, true) and changed = 0 gives (0,
        // true).
        if (composer.T(changed and 1, (changed and 3) != 2)) {
            val outlineColor: Long
            if (item == null) {
                // Three exclusive cases pick the outline tint: no item gives accent passed through
                // v2.r_2.b with 0.4f, a favorite gives highlight, and a non-favorite gives plain
                // accent. Each branch starts with d0 under its own key and ends with q(false);
                // keep that pairing when adding a branch.
                composer.d0(-937969409)
                // The value read through localTextStyle is cast to ThemeColors here and elsewhere
                // in this class, so any other type there throws ClassCastException.
                outlineColor = v2.r_2.b((composer.k(localTextStyle) as ThemeColors).accent, 0.4f)
                composer.q(false)
            } else if (item.isFavorite) {
                composer.d0(-937967549)
                outlineColor = (composer.k(localTextStyle) as ThemeColors).highlight
                composer.q(false)
            } else {
                composer.d0(-937965982)
                outlineColor = (composer.k(localTextStyle) as ThemeColors).accent
                composer.q(false)
            }
            // The target color goes through a1.l1_2.a under a fixed label, and the icon is tinted
            // from that state's value rather than from outlineColor directly.
            val outlineColorState: c2.q2_2 = a1.l1_2.a(outlineColor, null, "outline star icon animation", composer, 384, 10)
            z1.z1_2.a(pp.f_2.a(R.drawable.ic_star_outline_24, 0, composer),
                "outline star icon", null, (outlineColorState.value as v2.r_2).a, composer, 48, 4)
            val filledColor: Long
            // The filled icon gets highlight only for a non-null favorite item; null and
            // non-favorite items both get v2.r_2.f. Trace: item = null gives an outline from
            // accent with 0.4f and a filled v2.r_2.f, while isFavorite = true gives highlight on
            // both icons.
            if (item != null && item.isFavorite) {
                composer.d0(988179993)
                filledColor = (composer.k(localTextStyle) as ThemeColors).highlight
                composer.q(false)
            } else {
                composer.d0(988237126)
                composer.q(false)
                filledColor = v2.r_2.f
            }
            val filledColorState: c2.q2_2 = a1.l1_2.a(filledColor, null, "filled star icon animation", composer, 384, 10)
            z1.z1_2.a(pp.f_2.a(R.drawable.ic_star_filled_24, 0, composer),
                "filled star icon", null, (filledColorState.value as v2.r_2).a, composer, 48, 4)
        } else {
            // When the check fails, nothing is emitted and only composer.W() runs; every
            // composable method here that has the check ends this way.
            composer.W()
        }
    }

    private fun pinResetError(viewModel: PinResetViewModel, viewState: PinResetViewState, error: Throwable) {
        // setState runs first and for every error, so the message is set whether or not the steps
        // below follow. viewState is not read.
        viewModel.setState(PinErrors.toPinErrorMessage(error))
        // Only an InvalidPinCodeError with zero attempts left leaves the screen. With 1 remaining,
        // only the message is shown; with 0, the router navigates back and then
        // ResetResult.ResetSession is sent, in that order.
        if (error is AuthError.InvalidPinCodeError && error.remainingPinInputAttempts == 0) {
            viewModel.router.navigateBack()
            viewModel.send(ResetResult.ResetSession)
        }
    }

    private fun depositBackButton(intents: DepositIntents, composer: c2.n_2, changed: Int) {
        if (composer.T(changed and 1, (changed and 3) != 2)) {
            // Only the receiver's onBack varies between the back-button methods in this class; the
            // remaining arguments are the same in every copy.
            NavigationButtons.back(intents.onBack, null, 0L, 0.0f, composer, 0, 14)
        } else {
            composer.W()
        }
    }

    private fun depositError(presenter: DepositPresenter, viewState: DepositViewState, error: Throwable) {
        // Any Throwable becomes a snackbar message through ErrorStateMapper.getErrorMessage.
        // Unlike agreementError, the presenter is not finished here.
        presenter.setState(SnackbarContent(message = ErrorStateMapper.getErrorMessage(error)))
    }

    private fun sumsubRejectedCard(mode: AccountMode, composer: c2.n_2, changed: Int) {
        // An outer column, padded with spacing, holds a full-width row card with two status texts
        // and a warning icon, then a description, a spacer of spacing and a full-width primary
        // button.
        if (composer.T(changed and 1, (changed and 3) != 2)) {
            val spacing = 16f
            val modifier = o2.m_2.a
            // Outer column
            val columnModifier: o2.p_2 = androidx.compose.foundation.layout.a_2.o(spacing, 0.0f, 2, modifier)
            val columnArrangement: i1.g_2 = i1.j_2.g(8f)
            val startAlignment: o2.f_2 = o2.c_2.m
            val columnPolicy: i1.x_2 = i1.v_2.a(columnArrangement, startAlignment, composer, 6)
            // Each of the three nested nodes is built with the same sequence. It reads composer.P
            // and the locals, resolves the modifier, and calls h0. It then calls l(nodeFactory)
            // when composer.O is true or r0 otherwise, and finally sets the policy, locals, hash
            // and modifier through the n3.j_2 setters. Keep this order identical in all copies.
            val columnHash = composer.P
            val columnLocals: c2.l1_2 = composer.m()
            val columnNodeModifier: o2.p_2 = o2.a_2.c(composer, columnModifier)
            val nodeFactory: n3.i_2 = n3.j_2.b
            composer.h0()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.r0()
            }
            val setMeasurePolicy: n3.h_2 = n3.j_2.f
            c2.b_2.B(composer, columnPolicy, setMeasurePolicy)
            val setLocals: n3.h_2 = n3.j_2.e
            c2.b_2.B(composer, columnLocals, setLocals)
            val setHash: n3.h_2 = n3.j_2.g
            // The hash setter runs only when composer.O is true or composer.O() differs from the
            // hash read before h0.
            if (composer.O || composer.O() != columnHash) {
                a1.a_2.w(columnHash, composer, columnHash, setHash)
            }
            val setModifier: n3.h_2 = n3.j_2.d
            c2.b_2.B(composer, columnNodeModifier, setModifier)

            // Status card row
            val cardModifier: o2.p_2 = ad.sf_2.c(androidx.compose.foundation.layout.d_2.c(modifier, 1.0f), AppTheme.colors(composer).surface,
                q1.e_2.a(spacing), false, null, 28)
            val innerSpacing = 12f
            // The row starts from a full-width modifier given the surface color and
            // q1.e_2.a(spacing) through ad.sf_2.c. It then takes spacing and innerSpacing through
            // a_2.n.
            val rowModifier: o2.p_2 = androidx.compose.foundation.layout.a_2.n(cardModifier, spacing, innerSpacing)
            val rowPolicy: i1.i1_2 = i1.h1_2.a(i1.j_2.a, o2.c_2.j, composer, 0)
            val rowHash = composer.P
            val rowLocals: c2.l1_2 = composer.m()
            val rowNodeModifier: o2.p_2 = o2.a_2.c(composer, rowModifier)
            composer.h0()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.r0()
            }
            c2.b_2.B(composer, rowPolicy, setMeasurePolicy)
            c2.b_2.B(composer, rowLocals, setLocals)
            if (composer.O || composer.O() != rowHash) {
                a1.a_2.w(rowHash, composer, rowHash, setHash)
            }
            c2.b_2.B(composer, rowNodeModifier, setModifier)
            if (!(1.0f > 0.0)) {
                j1.a_2.a("invalid weight; must be greater than zero")
            }

            // Status texts
            val textsModifier: o2.p_2 = androidx.compose.foundation.layout.a_2.q(LayoutWeightElement(1.0f, true), 0.0f,
                0.0f, innerSpacing, 0.0f, 11)
            // The texts column sits in the row with LayoutWeightElement(1.0f, true), so it takes
            // the row's free width and leaves the warning icon at the row's end. Its children use
            // i1.j_2.g(4f).
            val textsPolicy: i1.x_2 = i1.v_2.a(i1.j_2.g(4f), startAlignment, composer, 6)
            val textsHash = composer.P
            val textsLocals: c2.l1_2 = composer.m()
            val textsNodeModifier: o2.p_2 = o2.a_2.c(composer, textsModifier)
            composer.h0()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.r0()
            }
            c2.b_2.B(composer, textsPolicy, setMeasurePolicy)
            c2.b_2.B(composer, textsLocals, setLocals)
            if (composer.O || composer.O() != textsHash) {
                a1.a_2.w(textsHash, composer, textsHash, setHash)
            }
            c2.b_2.B(composer, textsNodeModifier, setModifier)
            // Both status lines pass the same trailing arguments to z1.a6_2.b. Only the text,
            // color and style differ: the label uses textSecondary with body, and the unavailable
            // notice uses error with subtitle.
            val statusLabel: String = v20.a_2.c(R.string.status, composer)
            val statusStyle: y3.o0_2 = AppTheme.typography(composer).body
            z1.a6_2.b(statusLabel, null, AppTheme.colors(composer).textSecondary, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, statusStyle, composer, 0, 3120,
                55290)
            val unavailableText: String = v20.a_2.c(R.string.sumsub_unavailable, composer)
            val unavailableStyle: y3.o0_2 = AppTheme.typography(composer).subtitle
            z1.a6_2.b(unavailableText, null, AppTheme.colors(composer).error, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, unavailableStyle, composer, 0, 3120,
                55290)
            // This q(true) matches the texts column's h0. The one after the icon matches the
            // row's, and the last one in the method matches the outer column's.
            composer.q(true)
            // The warning icon has a null content description and shares the error color with the
            // unavailable text.
            z1.z1_2.a(pp.f_2.a(R.drawable.ic_warning_error_24, 0, composer), null, null,
                AppTheme.colors(composer).error, composer, 48, 4)
            composer.q(true)

            // Description, spacer and button
            val descriptionModifier: o2.p_2 = androidx.compose.foundation.layout.a_2.o(spacing, 0.0f, 2, modifier)
            val description: String = v20.a_2.c(R.string.sumsub_finallyRejected_description, composer)
            val descriptionColor: Long = AppTheme.colors(composer).textSecondary
            val descriptionStyle: y3.o0_2 = AppTheme.typography(composer).body
            // The description uses the same padding call as the outer column on a fresh base
            // modifier, with textSecondary and body like the status label.
            z1.a6_2.b(description, descriptionModifier, descriptionColor, 0L, null, 0L, null, j4.k_2(3), 0L, 0, false, 0, 0, descriptionStyle, composer, 48, 0, 65016)
            verticalSpace(spacing, null, composer, 6)
            val buttonModifier: o2.p_2 = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
            // The receiver is used only here: mode.resolve(0, composer) is the first primaryButton
            // argument. Everything else on the card is independent of it.
            primaryButton(mode.resolve(0, composer), buttonModifier, false, false, null, null, null, null, SumsubComposables.buttonContent, composer, 100663344, 252)
            composer.q(true)
        } else {
            composer.W()
        }
    }

    private fun registrationBackButton(model: RegistrationModel, composer: c2.n_2, changed: Int) {
        if (composer.T(changed and 1, (changed and 3) != 2)) {
            // The receiver here is a RegistrationModel rather than an intents object, but only its
            // onBack is read.
            NavigationButtons.back(model.onBack, null, 0L, 0.0f, composer, 0, 14)
        } else {
            composer.W()
        }
    }

    private fun contestBackButton(intents: ContestIntents, composer: c2.n_2, changed: Int) {
        if (composer.T(changed and 1, (changed and 3) != 2)) {
            NavigationButtons.back(intents.onBack, null, 0L, 0.0f, composer, 0, 14)
        } else {
            composer.W()
        }
    }

    private fun quateVelBackButton(intents: QuateVelIntents, composer: c2.n_2, changed: Int) {
        if (composer.T(changed and 1, (changed and 3) != 2)) {
            NavigationButtons.back(intents.onBack, null, 0L, 0.0f, composer, 0, 14)
        } else {
            composer.W()
        }
    }

    private fun viewStateBackButton(intents: ViewStateIntents, composer: c2.n_2, changed: Int) {
        if (composer.T(changed and 1, (changed and 3) != 2)) {
            NavigationButtons.back(intents.onBack, null, 0L, 0.0f, composer, 0, 14)
        } else {
            composer.W()
        }
    }

    private fun configureBackButton(intents: ConfigureIntents, composer: c2.n_2, changed: Int) {
        if (composer.T(changed and 1, (changed and 3) != 2)) {
            NavigationButtons.back(intents.onBack, null, 0L, 0.0f, composer, 0, 14)
        } else {
            composer.W()
        }
    }

    private fun resetPinButton(intents: PinIntents, composer: c2.n_2, changed: Int) {
        if (composer.T(changed and 1, (changed and 3) != 2)) {
            // intents.resetPin goes first to textButton, which gets a base modifier with 16 given
            // to a_2.q and content from LoginComposables.resetButtonContent.
            textButton(intents.resetPin, androidx.compose.foundation.layout.a_2.q(o2.m_2.a, 0.0f, 0.0f, 16f, 0.0f, 11),
                false, false, null, null, null, null, LoginComposables.resetButtonContent, composer, 100663344, 252)
        } else {
            composer.W()
        }
    }

    private fun pinLoginError(component: PinComponent, viewState: LoginViewState, error: Throwable) {
        component.setState(PinErrors.toPinErrorMessage(error))
        // This is the same rule as pinResetError, applied to PinComponent. The message is always
        // set, and zero remaining attempts leads to navigateBack followed by
        // SessionEvent.ResetSession. Keep both handlers in step if the lockout rule changes.
        if (error is AuthError.InvalidPinCodeError && error.remainingPinInputAttempts == 0) {
            component.router.navigateBack()
            component.send(SessionEvent.ResetSession)
        }
    }

    private fun partnerBackButton(intents: PartnerIntents, composer: c2.n_2, changed: Int) {
        if (composer.T(changed and 1, (changed and 3) != 2)) {
            NavigationButtons.back(intents.onBack, null, 0L, 0.0f, composer, 0, 14)
        } else {
            composer.W()
        }
    }

    private fun agreementError(feature: ApplicationFeature, viewState: ContentViewState, error: Throwable) {
        // Every error, including one that is not an ApiError, sets the snackbar before the feature
        // finishes.
        feature.setState(SnackbarContent(message = ErrorStateMapper.getErrorMessage(error)))
        feature.finish()
    }

    private fun tradePercentSelector(callbacks: CopyingConfigurationCallbacks, composer: c2.n_2, changed: Int) {
        if (composer.T(changed and 1, (changed and 3) != 2)) {
            val fillModifier: o2.p_2 = androidx.compose.foundation.layout.d_2.c(o2.m_2.a, 1.0f)
            val onTradePercentChange = callbacks.onTradePercentChange
            // The list fills the width, offers the shared percentSteps and hands choices to
            // callbacks.onTradePercentChange.
            selectionList(432, composer, percentSteps, onTradePercentChange, fillModifier)
        } else {
            composer.W()
        }
    }

    private fun registrationCompleteImage(viewState: RegistrationCompleteState, composer: c2.n_2, changed: Int) {
        if (composer.T(changed and 1, (changed and 3) != 2)) {
            val painter: a3.b_2
            // Two flags choose among four drawables: a long registration picks the cursor images
            // and otherwise the lightning ones, while a dark theme picks the _light drawable and a
            // light theme the _dark one. For example, isLongRegistration = false with isDark =
            // true yields img_lightning_light_1024. Each inner d0/q(false) pair ends before the
            // outer q(false).
            if (viewState.isLongRegistration) {
                composer.d0(-273014124)
                if ((composer.k(localTextStyle) as ThemeColors).isDark) {
                    composer.d0(-272975932)
                    painter = pp.f_2.a(R.drawable.img_cursor_light_1024, 0, composer)
                    composer.q(false)
                } else {
                    composer.d0(-272886683)
                    painter = pp.f_2.a(R.drawable.img_cursor_dark_1024, 0, composer)
                    composer.q(false)
                }
                composer.q(false)
            } else {
                composer.d0(-272781810)
                if ((composer.k(localTextStyle) as ThemeColors).isDark) {
                    composer.d0(-272743711)
                    painter = pp.f_2.a(R.drawable.img_lightning_light_1024, 0, composer)
                    composer.q(false)
                } else {
                    composer.d0(-272651486)
                    painter = pp.f_2.a(R.drawable.img_lightning_dark_1024, 0, composer)
                    composer.q(false)
                }
                composer.q(false)
            }
            // The content description is the fixed English string "Registration is complete", not
            // a string resource.
            ad.pb_2.a(painter, "Registration is complete", null, null, null, 0.0f, null, composer, 48, 124)
        } else {
            composer.W()
        }
    }

    private fun routesBackButton(routes: NavigationRoutes, composer: c2.n_2, changed: Int) {
        if (composer.T(changed and 1, (changed and 3) != 2)) {
            NavigationButtons.back(routes.onBack, null, 0L, 0.0f, composer, 0, 14)
        } else {
            composer.W()
        }
    }

    private fun twoFactorMethodForm(method: TwoFactorMethod, composer: c2.n_2, changed: Int): Any? {
        // Unlike the other composable methods here, this one has no changed check: the form is
        // always requested inside one d0/q(false) pair, and changed is not read. The null it
        // returns is what invoke returns for id 18.
        composer.d0(-1139464343)
        showForm(method, null, composer, 2)
        composer.q(false)
        return null
    }

    private fun zalmeVikBackButton(intents: ZalmeVikIntents, composer: c2.n_2, changed: Int) {
        if (composer.T(changed and 1, (changed and 3) != 2)) {
            NavigationButtons.back(intents.onBack, null, 0L, 0.0f, composer, 0, 14)
        } else {
            composer.W()
        }
    }

    private fun authBackButton(intents: ScreenIntents, composer: c2.n_2, changed: Int) {
        if (composer.T(changed and 1, (changed and 3) != 2)) {
            NavigationButtons.back(intents.onBack, null, 0L, 0.0f, composer, 0, 14)
        } else {
            composer.W()
        }
    }

    private fun authError(screenModel: ScreenModel, viewState: ViewState2, error: Throwable) {
        // The first matching type wins. AuthorizationCanceled finishes without a message,
        // EuCountriesNotAvailableError sets AlertLabels, OtpRequired sends OtpRequired2 carrying
        // its scheme, and ApiError shows a snackbar and then finishes. Any other Throwable is
        // ignored.
        if (error is AuthorizationCanceled) {
            screenModel.finish()
        } else if (error is EuCountriesNotAvailableError) {
            screenModel.setState(AlertLabels)
        } else if (error is OtpRequired) {
            screenModel.send(OtpRequired2(error.scheme))
        } else if (error is ApiError) {
            screenModel.setState(SnackbarContent(message = ErrorStateMapper.getErrorMessage(error)))
            screenModel.finish()
        }
    }

    private fun walletError(viewModel: WalletViewModel, viewState: ViewState, error: Throwable) {
        // Every error only sets a snackbar from ErrorStateMapper.getErrorMessage; the viewModel is
        // not finished and no navigation happens.
        viewModel.setState(SnackbarContent(message = ErrorStateMapper.getErrorMessage(error)))
    }

    private fun uploadBackButton(intents: UploadDocumentsIntents, composer: c2.n_2, changed: Int) {
        if (composer.T(changed and 1, (changed and 3) != 2)) {
            NavigationButtons.back(intents.onBack, null, 0L, 0.0f, composer, 0, 14)
        } else {
            composer.W()
        }
    }

    private fun verificationMessage(state: UploadViewState, composer: c2.n_2, changed: Int) {
        if (composer.T(changed and 1, (changed and 3) != 2)) {
            val textModifier: o2.p_2 = androidx.compose.foundation.layout.a_2.n(o2.m_2.a, 16f, 8f)
            // The mapping relies on the declaration order of type's enum: ordinal 0 is email and 1
            // is phone. Reordering the constants swaps the messages, and any further constant
            // throws NoWhenBranchMatchedException.
            val messageId = when (state.type.ordinal) {
                0 -> R.string.editCredentials_verification_email_message
                1 -> R.string.editCredentials_verification_phone_message
                else -> throw NoWhenBranchMatchedException()
            }
            val message: String = v20.a_2.c(messageId, composer)
            // The style comes from FontFamilies.typography cast to ThemeTextStyles and the color
            // from localTextStyle cast to ThemeColors, not from AppTheme as in the status card.
            val textStyle: y3.o0_2 = (composer.k(FontFamilies.typography) as ThemeTextStyles).body
            z1.a6_2.b(message, textModifier, (composer.k(localTextStyle) as ThemeColors).textSecondary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle,
                composer, 48, 0, 65528)
        } else {
            composer.W()
        }
    }

    private fun settingsBackButton(intents: SettingsIntents, composer: c2.n_2, changed: Int) {
        if (composer.T(changed and 1, (changed and 3) != 2)) {
            NavigationButtons.back(intents.onBack, null, 0L, 0.0f, composer, 0, 14)
        } else {
            composer.W()
        }
    }

    private fun kycError(presenter: KycPresenter, viewState: LoadingViewState, error: Throwable): LoadingViewState {
        // The incoming viewState is discarded. The result is a new LoadingViewState holding an
        // ErrorResult built by ErrorStateMapper.toErrorState from the error, a KycLambda over the
        // presenter with 2, and ErrorToNullMapper.
        val errorResult = ErrorResult(ErrorStateMapper.toErrorState(error, KycLambda(presenter, 2), ErrorToNullMapper))
        return LoadingViewState(errorResult)
    }

    private fun createComponent(info: ComponentInfo, key: Any?, extras: n9.d_2): ComponentResult {
        // The factory's result is cast to ComponentResult, so a factory producing anything else
        // throws ClassCastException here.
        val component = info.factory().invoke(key, extras) as ComponentResult
        // extras and the new component go to ad.u0_2.b before the component is returned, so that
        // call receives the same instance the caller gets.
        ad.u0_2.b(extras, component)
        return component
    }

    private fun contestNavigationBackButton(navigation: ContestNavigation, composer: c2.n_2, changed: Int) {
        if (composer.T(changed and 1, (changed and 3) != 2)) {
            // This is invoke's fallback for any unmatched id and otherwise matches the other back
            // buttons.
            NavigationButtons.back(navigation.onBack, null, 0L, 0.0f, composer, 0, 14)
        } else {
            composer.W()
        }
    }
}
