/*
 * Renders many app screens and screen parts through one four-argument function object. invoke
 * switches on lambdaId, casts captured to the value that body needs (a handler, an operation, a
 * contest or a flag) and casts p1 to p4 to that body's own inputs. Most bodies take a state, an
 * actions object, a composer and an int of flags, fold the flags into a dirty value, and then
 * either build nested layout nodes, top bars, forms and status content, or call composer.W()
 * instead. Slot content is passed on as lambda objects of other classes, built from an id and
 * captured values and wrapped by k2.c_2.e. Id 22 alone returns an SQLiteCursor; all other ids
 * return Unit.
 */
package screens

import accountopening.AccountOpeningActions
import accountopening.AccountOpeningHandler
import accountopening.AccountOpeningLambdas
import accountopening.AccountOpeningState
import actionbuttons.ActionLambdas
import analytics.AnalyticsArticle
import analyticsscreen.ArticleActions
import analyticsscreen.ArticleSingletons
import analyticsscreen.ArticleState
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.d_2
import appui.ActionPanel
import appui.AppTheme
import appui.DateFormats
import appui.ImageSources
import appui.MoneyFormat
import appui.PromoBanner
import b8.u_2
import backnav.BackNavLambdas
import banners.BannerText
import bottomsheets.SheetHost
import bottomsheets.SheetLambdas
import app.task.e1_2
import app.task.n_2
import callbacks.CallbackLambdas
import changepassword.ChangePasswordActions
import changepassword.ChangePasswordHandler
import changepassword.ChangePasswordState
import closenav.CloseNavLambdas
import com.litefinance.cabinet.R
import common.Formatting
import common.NavigatorEffect
import common.TextResolver
import common.TextResources
import commonui.ContentLambdas
import commonui.InputFields
import commonui.UiLambdas
import contestdetails.AnniversaryContest
import contestdetails.ContestDetails
import contestdetails.RegularContest
import contestrating.RatingEntry
import contestratings.RatingsActions
import contestratings.RatingsSingletons
import contestratings.RatingsState
import contestscreen.ChallengeActions
import contestscreen.ChallengeState
import contestscreen.ChallengeViews
import contesttabs.ContestTab
import contesttabs.ContestTabViews
import contesttabs.ContestTabsState
import contestviews.RatingRows
import d1.i1.d1_2
import dates.DateConversions
import designsystem.Avatar
import designsystem.AvatarSize
import designsystem.CardScope
import designsystem.DesignLambdas
import designsystem.Indicator
import designsystem.Layouts
import designsystem.TopBars
import designsystem.Widgets
import formfields.FormField
import formfields.TextField
import formfooter.FooterLambdas
import formui.FieldHandler
import formui.FormLambdas
import formui.Forms
import functions.QuadFunction
import headers.HeaderLambdas
import i1.h1_2
import i1.k1_2
import i1.t_2
import i1.v_2
import i1.y_2
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.Arrays
import loadstate.Failed
import loadstate.Initial
import loadstate.Loaded
import loadstate.Loading
import login.LoginActions
import login.LoginHandler
import login.LoginSingletons
import login.LoginState
import loginparts.LoginLambdas
import measure.SizeLambdas
import currency2.Money
import navbuttons.NavButtonLambdas
import navigation.NavigationLambdas
import newpassword.NewPasswordActions
import newpassword.NewPasswordHandler
import newpassword.NewPasswordState
import notifications.NotificationPermissions
import onboardingmode.OnboardingAudience
import app.onboarding.OnboardingPage
import onboardingscreen.OnboardingActions
import onboardingscreen.OnboardingState
import onboardingscreen.OnboardingViews
import otp.EmailAccountChange
import otp.EmailDeviceBinding
import otp.EmailLogin
import otp.EmailPasswordChange
import otp.EmailPasswordRestore
import otp.EmailReceiver
import app.auth.keys.EmailRegistration
import otp.EmailTransfer
import otp.EmailTwoFactorSetup
import otp.EmailWithdrawal
import otp.ExternalDeliveryConfirmation
import otp.ExternalDeliveryLogin
import otp.GoogleAuthConfirmation
import otp.GoogleAuthEmailFallback
import otp.GoogleAuthEmailReset
import otp.GoogleAuthLogin
import otp.GoogleAuthSmsFallback
import otp.OtpOperation
import otp.SmsAccountChange
import otp.SmsLogin
import otp.SmsPasswordChange
import otp.SmsTransfer
import otp.SmsTwoFactorSetup
import otp.SmsWithdrawal
import otp.TextReceiver
import otpscreen.OtpActions
import otpscreen.OtpComponents
import otpscreen.OtpState
import otpviews.OtpViews
import partnertransfer.TransferActions
import partnertransfer.TransferHandler
import partnertransfer.TransferLambdas
import partnertransfer.TransferState
import partnertransferviews.TransferForm
import promos.PromoPage
import pushsettings.PushSetting
import questionnaire.Closed
import questionnaire.Completed
import questionnaire.Intro
import questionnaire.QuestionnaireActions
import questionnaire.QuestionnaireHandler
import questionnaire.QuestionnaireLambdas
import questionnaire.QuestionnaireSingletons
import questionnaire.QuestionnaireState
import questionnaire.Questions
import questionnaireviews.QuestionsView
import ratinglist.RatingListLambdas
import refreshscreen.RefreshScreenActions
import refreshscreen.RefreshScreenHandler
import refreshscreen.RefreshScreenState
import requestform.RequestFormActions
import requestform.RequestFormHandler
import requestform.RequestFormSingletons
import requestform.RequestFormState
import restorepassword.RestorePasswordActions
import restorepassword.RestorePasswordHandler
import restorepassword.RestorePasswordSingletons
import restorepassword.RestorePasswordState
import screenparts.ScreenPartLambdas
import settingsform.SettingsFormActions
import settingsform.SettingsFormHandler
import settingsform.SettingsFormSingletons
import settingsform.SettingsFormState
import shadows.ShadowModifier
import stagecontent.StageLambdas
import stages.StagesActions
import stages.StagesHandler
import stages.StagesState
import stagetransitions.StageTransitionLambdas
import statusheader.StatusHeader
import statusscreen.StatusScreenActions
import statusscreen.StatusScreenHandler
import statusscreen.StatusScreenState
import systembars.SystemBarsEffect
import resource2.UiText
import theme.ColorScheme
import theme.TextStyles
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeTypography
import toolbarnav.ToolbarNavLambdas
import traderscreen.TraderActions
import traderscreen.TraderHandler
import traderscreen.TraderLambdas
import traderscreen.TraderState
import transitions.TransitionLambdas
import uikit.FieldColors
import uikit.LoadingScreen
import verificationform.VerificationFormActions
import verificationform.VerificationFormHandler
import verificationform.VerificationFormSingletons
import verificationform.VerificationFormState
import wallet.WalletActions
import wallet.WalletHandler
import wallet.WalletLoaded
import wallet.WalletLoading
import wallet.WalletState
import wallet.WalletViews
import withdrawal.WithdrawalActions
import withdrawal.WithdrawalContentLambdas
import withdrawal.WithdrawalFooterLambdas
import withdrawal.WithdrawalHandler
import withdrawal.WithdrawalLambdas
import withdrawal.WithdrawalState
import app.screen3.a6_2
import app.screen3.k3_2
import app.screen3.q3_2
import app.screen3.z1_2

// Compose lambdas of several screens; [lambdaId] selects the body and [captured] holds the captured value.
@Suppress("UNCHECKED_CAST")
class ComposeLambda(@JvmField val lambdaId: Int, @JvmField val captured: Any?) : QuadFunction {

    /**
     * Draws the one-time-code screen for the captured OtpOperation. p1 is the OtpState, p2 the
     * OtpActions, p3 the composer and p4 the flag int. Inside a root column it places the top bar
     * and the header, then exactly one of three bodies, tested in this order: a spinner while
     * isLoading, an error view when hasError, and otherwise the title, description, receiver row,
     * code input, resend block and legal footer. Because isLoading is tested first, a state that
     * is loading and also has an error shows only the spinner.
     */
    private fun otpContent(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val operation = captured as OtpOperation
        val state = p1 as OtpState
        val actions = p2 as OtpActions
        val composer = p3 as n_2
        val changed = p4 as Int
        // Mask 6 (bits 1 and 2) of changed covers the state. When both bits are zero, 4 is or-ed
        // in if composer.g(state) returns true and 2 if it returns false. When either bit is
        // already set, changed passes through as it is. Example: changed = 0 and a true result
        // give dirty = 4.
        var dirty = if ((changed and 6) == 0) (if (composer.g(state)) 4 else 2) or changed else changed
        // Actions follow the same rule on mask 0x30, adding 32 for a true result and 16 for a
        // false one. With changed = 0 and both checks true, dirty ends as 36; with both false it
        // ends as 18.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.g(actions)) 32 else 16)
        }
        // The second argument is false only when dirty masked with 0x93 equals 146 (0x92): bits 1,
        // 4 and 7 set and bit 0 clear. dirty = 0x92 gives false. dirty = 0x94 masks to 0x90 and
        // gives true. dirty = 18 masks to 18 and also gives true, because bit 7 is clear. When the
        // if fails, none of the layout below is built and the else branch only calls composer.W().
        if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
            // The navigator binding and the system-bars call run before the root node is opened.
            // They run on every pass that gets past the gate, whichever of the three bodies
            // follows.
            NavigatorEffect.bind(0, composer, actions.navigator, false)
            SystemBarsEffect.apply(6, composer, false)
            val modifier = o2.m_2.a
            val barsPadded = ad.tf_2.b(modifier)
            val centerHorizontally = o2.c_2.n
            val top = i1.j_2.c
            // The root column's policy, the hash from composer.P and the locals from composer.m()
            // are all read before composer.h0(). They are handed to their setters through c2.b_2.B
            // only after the l-or-r0 branch.
            val rootPolicy = v_2.a(top, centerHorizontally, composer, 48)
            val rootHash = composer.P
            val rootLocals = composer.m()
            val rootModifier = o2.a_2.c(composer, barsPadded)
            val constructor = n3.j_2.b
            // Every node in this method is opened in one fixed order. First composer.h0(). Then
            // composer.l(constructor) when composer.O is true, or composer.r0() otherwise. Then
            // policy, locals, hash and modifier go to their setters. The hash setter a1.a_2.w runs
            // only when composer.O is true or composer.O() differs from the hash read before the
            // node. The composer.q(true) calls at the end pair with these node openings, innermost
            // first, so a node added here needs its own closing call.
            composer.h0()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.r0()
            }
            val setPolicy = n3.j_2.f
            c2.b_2.B(composer, rootPolicy, setPolicy)
            val setLocals = n3.j_2.e
            c2.b_2.B(composer, rootLocals, setLocals)
            val setHash = n3.j_2.g
            if (composer.O || composer.O() != rootHash) {
                a1.a_2.w(rootHash, composer, rootHash, setHash)
            }
            val setModifier = n3.j_2.d
            c2.b_2.B(composer, rootModifier, setModifier)
            // The top bar receives three slot lambdas. HeaderLambdas id 22 carries the state and
            // the operation. NavButtonLambdas id 18 carries the actions. ActionLambdas id 26
            // carries operation, state and actions. Each is wrapped by k2.c_2.e with its own fixed
            // key.
            TopBars.topBar(
                null, k2.c_2.e(1672872383, true, HeaderLambdas(22, state, operation), composer),
                k2.c_2.e(836077440, true, NavButtonLambdas(18, actions), composer),
                k2.c_2.e(-717503, true, ActionLambdas(26, operation, state, actions), composer), composer, 3504, 1
            )
            val fillWidth = d_2.c(modifier, 1f)
            // spacing (16f) is used for the header modifier, the body column's side value, and the
            // spacers above the title and below the code input.
            val spacing = 16f
            val headerModifier = androidx.compose.foundation.layout.a_2.n(fillWidth, spacing, 7f)
            // delivery is read once and used in three places below: the description of the two
            // external-delivery operations, the receiver row, and the second argument to ad.mg_2.b
            // under the resend timer. A null delivery gives those operations an empty description,
            // hides the receiver row, and passes 0f in that call.
            val delivery = state.delivery
            // The header is drawn from the captured operation, not from the state, so it stays the
            // same across state changes for this lambda.
            OtpComponents.header(operation, headerModifier, composer, 384)
            val bodyModifier = androidx.compose.foundation.layout.a_2.o(spacing, 0f, 2, modifier)
            val bodyPolicy = v_2.a(top, o2.c_2.m, composer, 0)
            val bodyHash = composer.P
            val bodyLocals = composer.m()
            val bodyMaterialized = o2.a_2.c(composer, bodyModifier)
            composer.h0()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.r0()
            }
            c2.b_2.B(composer, bodyPolicy, setPolicy)
            c2.b_2.B(composer, bodyLocals, setLocals)
            if (composer.O || composer.O() != bodyHash) {
                a1.a_2.w(bodyHash, composer, bodyHash, setHash)
            }
            c2.b_2.B(composer, bodyMaterialized, setModifier)
            // isLoading is read before hasError, which makes the loading body take precedence over
            // an error whenever both are set.
            val loading = state.isLoading
            val column = y_2.a
            if (loading) {
                // Each branch of this if opens its own group with a distinct composer.d0 key and
                // ends with composer.q(false). The loading branch adds composer.q(true) for the
                // box node it opens.
                composer.d0(-953565383)
                val boxModifier = fk.a_2.x(column, d_2.c(modifier, 1f))
                val boxPolicy = i1.p_2.d(o2.c_2.e, false)
                val boxHash = composer.P
                val boxLocals = composer.m()
                val boxMaterialized = o2.a_2.c(composer, boxModifier)
                composer.h0()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.r0()
                }
                c2.b_2.B(composer, boxPolicy, setPolicy)
                c2.b_2.B(composer, boxLocals, setLocals)
                if (composer.O || composer.O() != boxHash) {
                    a1.a_2.w(boxHash, composer, boxHash, setHash)
                }
                c2.b_2.B(composer, boxMaterialized, setModifier)
                // The loading body is a single k3_2.a call with default arguments inside its own
                // box node. Nothing else of the content is built in this state.
                k3_2.a(null, 0L, 0f, 0L, 0, composer, 0, 31)
                composer.q(true)
                composer.q(false)
            } else if (state.hasError) {
                composer.d0(-953294567)
                // The error view receives actions.navigator in both of its first two positions. It
                // also gets the retry callback and the error title and details from the state,
                // which are the only state fields it reads.
                val navigator = actions.navigator
                OtpViews.errorView(navigator, navigator, actions.onRetryClick, state.errorTitle, state.errorDetails, composer, 0)
                composer.q(false)
            } else {
                composer.d0(-952835302)
                // The content branch starts with a 16f spacer, the otp_title text and an 8f spacer
                // before the description is picked.
                Layouts.verticalSpace(spacing, null, composer, 6)
                val titleModifier = d_2.c(modifier, 1f)
                a6_2.b(
                    v20.a_2.c(R.string.otp_title, composer), titleModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    AppTheme.typography(composer).title, composer, 48, 0, 65532
                )
                val smallGap = 8f
                Layouts.verticalSpace(smallGap, null, composer, 6)
                val descriptionModifier = d_2.c(modifier, 1f)
                val description: String
                // The description follows the operation family. Each Email operation listed here
                // picks otp_send_email_description. Each Sms operation listed in the next check
                // picks otp_send_sms_description. ExternalDeliveryLogin and
                // ExternalDeliveryConfirmation depend on the delivery receiver. Every other
                // operation type falls to the Google Authenticator text. Example: SmsWithdrawal
                // shows the SMS text. A new operation type not added to one of these lists also
                // ends up with the authenticator text.
                if (operation !is EmailLogin && operation !is EmailRegistration && operation !is EmailPasswordChange &&
                    operation !is EmailPasswordRestore && operation !is EmailWithdrawal && operation !is EmailTransfer &&
                    operation !is EmailAccountChange && operation !is EmailDeviceBinding && operation !is EmailTwoFactorSetup
                ) {
                    if (operation !is SmsLogin && operation !is SmsPasswordChange && operation !is SmsWithdrawal &&
                        operation !is SmsTransfer && operation !is SmsAccountChange && operation !is SmsTwoFactorSetup
                    ) {
                        if (operation !is ExternalDeliveryLogin && operation !is ExternalDeliveryConfirmation) {
                            // r6.a_2.z receives the composer, a group key and the string resource,
                            // and its result is used directly as the description text.
                            description = r6.a_2.z(
                                composer, -1416152838, R.string.otp_generate_googleAuthenticator_description, composer, false
                            )
                        } else {
                            composer.d0(-951419687)
                            // For the two external-delivery operations the text comes from
                            // delivery.receiver. An EmailReceiver uses the email description. A
                            // TextReceiver shows its own text. A null receiver, which includes a
                            // null delivery, leaves an empty string. Any other receiver type
                            // throws the value returned by u_2.o.
                            val receiver = if (delivery != null) delivery.receiver else null
                            if (receiver is EmailReceiver) {
                                description = r6.a_2.z(composer, -1416161104, R.string.otp_send_email_description, composer, false)
                            } else if (receiver is TextReceiver) {
                                // This branch opens and at once closes its own group before taking
                                // receiver.text, so each receiver outcome passes through a group
                                // of its own.
                                composer.d0(-1416155863)
                                composer.q(false)
                                description = receiver.text
                            } else {
                                if (receiver != null) {
                                    throw u_2.o(-1416164279, composer, false)
                                }
                                composer.d0(-951127142)
                                composer.q(false)
                                description = ""
                            }
                            // This composer.q(false) pairs with the composer.d0(-951419687) that
                            // opened the external-delivery branch, and it runs after whichever
                            // receiver case was taken.
                            composer.q(false)
                        }
                    } else {
                        description = r6.a_2.z(composer, -1416172442, R.string.otp_send_sms_description, composer, false)
                    }
                } else {
                    description = r6.a_2.z(composer, -1416185976, R.string.otp_send_email_description, composer, false)
                }
                // Whichever branch set the description, the same widget shows it, with body
                // typography and the secondary text colour from AppTheme.
                Widgets.description(
                    description, descriptionModifier, AppTheme.typography(composer).body, AppTheme.colors(composer).textSecondary,
                    0L, false, 0, 0, 0, null, false, composer, 48, 0, 4080
                )
                Layouts.verticalSpace(4f, null, composer, 6)
                val rowModifier = d_2.c(modifier, 1f)
                val centerVertically = o2.c_2.k
                // The receiver row is opened every time the content branch runs. It stays empty
                // when there is no email receiver and canChangeReceiver is false.
                val rowPolicy = h1_2.a(i1.j_2.g(smallGap), centerVertically, composer, 54)
                val rowHash = composer.P
                val rowLocals = composer.m()
                val rowMaterialized = o2.a_2.c(composer, rowModifier)
                composer.h0()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.r0()
                }
                c2.b_2.B(composer, rowPolicy, setPolicy)
                c2.b_2.B(composer, rowLocals, setLocals)
                if (composer.O || composer.O() != rowHash) {
                    a1.a_2.w(rowHash, composer, rowHash, setHash)
                }
                c2.b_2.B(composer, rowMaterialized, setModifier)
                // The icon and address appear only when the delivery's receiver is an
                // EmailReceiver. The icon comes from delivery.operation, not from the captured
                // operation. The email list here also contains GoogleAuthEmailFallback,
                // GoogleAuthEmailReset and both external-delivery types, which give ic_mail_24.
                // The SMS list adds GoogleAuthSmsFallback, which gives ic_chat_24. GoogleAuthLogin
                // and GoogleAuthConfirmation give ic_google_24. Any other type throws
                // NoWhenBranchMatchedException.
                if (delivery != null && delivery.receiver is EmailReceiver) {
                    composer.d0(-970109737)
                    val deliveredOperation = delivery.operation
                    val iconRes: Int
                    if (deliveredOperation !is EmailLogin && deliveredOperation !is EmailRegistration &&
                        deliveredOperation !is EmailPasswordChange && deliveredOperation !is EmailPasswordRestore &&
                        deliveredOperation !is EmailWithdrawal && deliveredOperation !is EmailTransfer &&
                        deliveredOperation !is EmailAccountChange && deliveredOperation !is EmailDeviceBinding &&
                        deliveredOperation !is GoogleAuthEmailFallback && deliveredOperation !is GoogleAuthEmailReset &&
                        deliveredOperation !is ExternalDeliveryConfirmation && deliveredOperation !is ExternalDeliveryLogin &&
                        deliveredOperation !is EmailTwoFactorSetup
                    ) {
                        if (deliveredOperation !is SmsLogin && deliveredOperation !is SmsPasswordChange &&
                            deliveredOperation !is SmsWithdrawal && deliveredOperation !is SmsTransfer &&
                            deliveredOperation !is GoogleAuthSmsFallback && deliveredOperation !is SmsAccountChange &&
                            deliveredOperation !is SmsTwoFactorSetup
                        ) {
                            if (deliveredOperation !is GoogleAuthLogin && deliveredOperation !is GoogleAuthConfirmation) {
                                throw NoWhenBranchMatchedException()
                            }
                            iconRes = R.drawable.ic_google_24
                        } else {
                            iconRes = R.drawable.ic_chat_24
                        }
                    } else {
                        iconRes = R.drawable.ic_mail_24
                    }
                    // The icon painter comes from pp.f_2.a with the chosen drawable id, tinted
                    // with the secondary text colour.
                    z1_2.a(pp.f_2.a(iconRes, 0, composer), null, null, AppTheme.colors(composer).textSecondary, composer, 48, 4)
                    if (!(1.0f > 0.0)) {
                        j1.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The address text gets LayoutWeightElement(1.0f, true), the Compose layout
                    // weight element with fill enabled. The cast to EmailReceiver just below
                    // depends on the enclosing check of the receiver type.
                    val weight = LayoutWeightElement(1.0f, true)
                    val address = (delivery.receiver as EmailReceiver).address
                    val addressStyle = AppTheme.typography(composer).subtitle
                    a6_2.b(
                        address, weight, AppTheme.colors(composer).textPrimary, 0L, null, 0L, null, null, 0L, 2, false, 1, 0,
                        addressStyle, composer, 0, 3120, 55288
                    )
                } else {
                    composer.d0(-976937053)
                }
                composer.q(false)
                // The change-receiver button is added only when canChangeReceiver is true. Its
                // click goes to actions.onChangeReceiverClick, and its label is the fixed
                // OtpComponents.changeReceiverLabel.
                if (state.canChangeReceiver) {
                    composer.d0(-969485366)
                    q3_2.d(actions.onChangeReceiverClick, null, false, null, OtpComponents.changeReceiverLabel, composer, 196608, 30)
                } else {
                    composer.d0(-976937053)
                }
                composer.q(false)
                // This composer.q(true) follows the receiver row's content and pairs with the row
                // node opened above.
                composer.q(true)
                Layouts.verticalSpace(spacing, null, composer, 6)
                // The code input is composed only while the state is neither sending nor
                // verifying. In either of those states, a k3_2.a call with a 24f-sized modifier
                // and the secondary colour is composed in its place. No input field exists during
                // those states, so onCodeChange has nowhere to be called from.
                if (!state.isSending && !state.isVerifying) {
                    composer.d0(-949227181)
                    val inputModifier = d_2.c(modifier, 1f)
                    val code = state.code
                    val codeEnabled = state.isCodeEnabled
                    // The input receives 6 as its first argument, then the composer, the current
                    // code, the onCodeChange callback, a full-width modifier and isCodeEnabled.
                    OtpViews.codeInput(6, composer, code, actions.onCodeChange, inputModifier, codeEnabled)
                    composer.q(false)
                } else {
                    composer.d0(-949436555)
                    k3_2.a(d_2.l(modifier, 24f), AppTheme.colors(composer).textSecondary, 2f, 0L, 0, composer, 390, 24)
                    composer.q(false)
                }
                // largeGap (24f) is used both for the spacer below the input and as the side value
                // of the resend button's modifier.
                val largeGap = 24f
                Layouts.verticalSpace(largeGap, null, composer, 6)
                // The whole resend block is skipped unless showResendBlock is true. Inside it,
                // canResend picks a secondary button wired to onResendClick. Otherwise the text
                // resolved from state.resendTimer is shown. Each choice has its own group key.
                if (state.showResendBlock) {
                    composer.d0(-948822135)
                    if (state.canResend) {
                        composer.d0(-948781587)
                        val buttonModifier = d_2.c(androidx.compose.foundation.layout.a_2.o(largeGap, 0f, 2, modifier), 1f)
                        Widgets.secondaryButton(
                            actions.onResendClick, buttonModifier, false, false, null, null, null, null,
                            OtpComponents.resendLabel, composer, 100663344, 252
                        )
                        composer.q(false)
                    } else {
                        composer.d0(-948442385)
                        // The timer text is composed whether or not a delivery exists. Only the
                        // second argument to ad.mg_2.b changes: 1f with a delivery and 0f without.
                        val timerModifier = ad.mg_2.b(d_2.c(modifier, 1f), if (delivery != null) 1f else 0f)
                        val timerText = TextResolver.resolve(state.resendTimer, composer)
                        val timerStyle = AppTheme.typography(composer).body
                        a6_2.b(
                            timerText, timerModifier, AppTheme.colors(composer).textSecondary, 0L, null, 0L, null, null, 0L, 0,
                            false, 0, 0, timerStyle, composer, 0, 0, 65528
                        )
                        composer.q(false)
                    }
                } else {
                    composer.d0(-957311330)
                }
                composer.q(false)
                // Layouts.fillColumn with the column scope sits between the resend block and the
                // legal footer. The footer receives actions.onTermsClick and
                // actions.onSupportClick.
                Layouts.fillColumn(column, null, composer, 6, 1)
                Layouts.legalFooter(false, actions.onTermsClick, actions.onSupportClick, null, null, composer, 6, 24)
                composer.q(false)
            }
            // These two composer.q(true) calls pair with the body column and then the root column.
            // They run after any of the three bodies.
            composer.q(true)
            composer.q(true)
        } else {
            composer.W()
        }
        return Unit
    }

    /**
     * Draws one contest tab page from the captured ContestTabsState, with p2 as the tab index. The
     * flag int is not checked here, so the page is composed on every call with no composer.W()
     * path.
     */
    private fun contestTab(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val tabs = captured as ContestTabsState
        p1 as n1.u_2?
        val index = p2 as Int
        val composer = p3 as n_2
        p4 as Int
        // ContestTab.entries[index].ordinal always equals index, because entries lists the
        // constants in ordinal order. Index 0 shows the overview, 1 the rules and 2 the rewards.
        // An index outside the entries list throws IndexOutOfBoundsException before any branch.
        // The u_2.o throw is reached only for an enum constant whose ordinal is above 2.
        val ordinal = ContestTab.entries[index].ordinal
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw u_2.o(1598914495, composer, false)
                }
                composer.d0(1598924897)
                // Rewards and rules each receive a single field of tabs.info, while the overview
                // below takes title, description, period and conditions from the same info.
                ContestTabViews.rewards(tabs.info.rewards, composer, 0)
                composer.q(false)
            } else {
                composer.d0(1598922913)
                ContestTabViews.rules(tabs.info.rules, composer, 0)
                composer.q(false)
            }
        } else {
            composer.d0(1598916309)
            val info = tabs.info
            ContestTabViews.overview(info.title, info.description, info.period, info.conditions, composer, 0)
            composer.q(false)
        }
        return Unit
    }

    /**
     * Draws a dot indicator inside a card when the captured Boolean? is true. Both null and false
     * give an empty group. p1 is the scope passed to Indicator.dot, and p2 is only cast.
     */
    private fun badgeOverlay(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val visible = captured as Boolean?
        val scope = p1 as t_2
        p2 as CardScope?
        val composer = p3 as n_2
        var changed = p4 as Int
        // Only the scope is checked. Mask 6 gains 4 or 2 from composer.g(scope). The gate then
        // compares mask 0x83 with 130, so changed = 0x82 (bits 1 and 7 set, bit 0 clear) gives
        // false and only composer.W() runs.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.g(scope)) 4 else 2)
        }
        if (composer.T(changed and 1, (changed and 0x83) != 130)) {
            // The comparison with true treats a null capture the same as false, so the nullable
            // flag needs no separate check.
            if (visible == true) {
                composer.d0(-640498841)
                // The scope's flag bits, changed masked with 0xe, are passed on with 0x180 or-ed
                // in. For changed = 4 this gives 0x184.
                Indicator.dot(scope, composer, (changed and 0xe) or 0x180)
            } else {
                composer.d0(1617642332)
            }
            composer.q(false)
        } else {
            composer.W()
        }
        return Unit
    }

    /**
     * Draws the captured banner's text on a full-width strip. The strip uses the theme background
     * colour from ThemeColors.LocalColors, the caption style from ThemeTypography.LocalTypography,
     * and the tertiary text colour. No argument check is made. The gate only compares changed
     * masked with 0x81 against 128, which is false for changed = 0x80 and true for changed = 0x81.
     */
    private fun bannerText(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val banner = captured as BannerText
        p1 as k1.d_2?
        p2 as Int
        val composer = p3 as n_2
        val changed = p4 as Int
        if (composer.T(changed and 1, (changed and 0x81) != 128)) {
            val fillWidth = d_2.c(o2.m_2.a, 1f)
            // The colours local is read twice through composer.k, once for the strip background
            // and once for the text colour. Both values come from the same ColorScheme.
            val colorsLocal = ThemeColors.LocalColors
            val textModifier = androidx.compose.foundation.layout.a_2.n(
                androidx.compose.foundation.a_2.b(fillWidth, (composer.k(colorsLocal) as ColorScheme).background, v2.k0_2.a),
                16f, 8f
            )
            val text = banner.text
            val style = (composer.k(ThemeTypography.LocalTypography) as TextStyles).caption
            a6_2.b(
                text, textModifier, (composer.k(colorsLocal) as ColorScheme).textTertiary, 0L, null, 0L, null, null, 0L, 0,
                false, 0, 0, style, composer, 0, 0, 65528
            )
        } else {
            composer.W()
        }
        return Unit
    }

    /**
     * Draws the wallet screen. WalletLoaded passes state, the captured handler and actions to
     * WalletViews.content. WalletLoading shows LoadingScreen with the navigator. Any other
     * WalletState subtype throws the value from u_2.o. Both effects run before the branch, so they
     * apply in the loading and loaded cases alike.
     */
    private fun walletScreen(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val handler = captured as WalletHandler
        val state = p1 as WalletState
        val actions = p2 as WalletActions
        val composer = p3 as n_2
        val changed = p4 as Int
        var dirty = if ((changed and 6) == 0) (if (composer.g(state)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.g(actions)) 32 else 16)
        }
        if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
            NavigatorEffect.bind(0, composer, actions.navigator, false)
            SystemBarsEffect.apply(6, composer, false)
            if (state is WalletLoaded) {
                composer.d0(-788031094)
                // The flags handed on keep the state bits (dirty masked with 0xe) and shift the
                // actions bits up by three into mask 0x380. Example: dirty = 0x24 gives 0x4 or
                // (0x120 masked with 0x380) = 0x104.
                WalletViews.content(state, handler, actions, null, composer, (dirty and 0xe) or ((dirty shl 3) and 0x380))
                composer.q(false)
            } else {
                if (state !is WalletLoading) {
                    throw u_2.o(-788032245, composer, false)
                }
                composer.d0(-788027351)
                LoadingScreen.show(0, composer, actions.navigator, null)
                composer.q(false)
            }
        } else {
            composer.W()
        }
        return Unit
    }

    /**
     * Draws one form row for the captured FieldHandler, with p1 as the FormField and p2 as the
     * padding values. Only a TextField is drawn. A null field, or any other FormField subtype,
     * leaves an empty group whose key is one lower than the drawn branch's key.
     */
    private fun inputRow(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val handler = captured as FieldHandler
        val field = p1 as FormField?
        val padding = p2 as d1_2
        val composer = p3 as n_2
        val changed = p4 as Int
        var dirty = if ((changed and 6) == 0) (if (composer.g(field)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.g(padding)) 32 else 16)
        }
        if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
            val textField = field as? TextField
            if (textField == null) {
                composer.d0(1993120831)
            } else {
                composer.d0(1993120832)
                val paddedModifier = androidx.compose.foundation.layout.a_2.l(o2.m_2.a, padding)
                // FieldColors is built from the theme divider colour alone, read through
                // composer.k on ThemeColors.LocalColors.
                val colors = FieldColors((composer.k(ThemeColors.LocalColors) as ColorScheme).divider)
                // The change callback is read with composer.O(). A new CallbackLambdas id 28 over
                // the handler and this field is built and passed to composer.o0 when either
                // composer.g call returns true, or when the read value is still c2.j_2.a. Kotlin's
                // or on Booleans does not short-circuit, so both checks run on every pass.
                val invalid = composer.g(handler) or composer.g(textField)
                var onChange = composer.O()
                if (invalid || onChange === c2.j_2.a) {
                    onChange = CallbackLambdas(28, handler, textField)
                    composer.o0(onChange)
                }
                // The callback is cast to Function1<Any?, Unit> before it is passed on. The input
                // also receives the padded modifier, the colours and 5 as its sixth argument.
                InputFields.input(textField, "", onChange as Function1<Any?, Unit>, paddedModifier, colors, 5, composer, 12582960, 48)
            }
            composer.q(false)
        } else {
            composer.W()
        }
        return Unit
    }

    /**
     * Draws the anniversary challenge screen for the captured AnniversaryContest, with its
     * challenge info read once. It has a titled top bar and a column holding the rest. That column
     * contains a summary card with total points, ranking and a share panel, and a period card with
     * days left, a progress bar and the dates. It then shows a rewards card with up to four prize
     * cards, the top rating list, an optional rating-around list and an optional notifications
     * card.
     */
    private fun anniversaryChallenge(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val contest = captured as AnniversaryContest
        val challengeInfo = contest.challenge
        val state = p1 as ChallengeState
        val actions = p2 as ChallengeActions
        val composer = p3 as n_2
        val changed = p4 as Int
        val start = o2.c_2.m
        // State flags use mask 6 as on the other screens. For actions, and only when bits 0x30 of
        // changed are both clear, bit 0x40 selects the check: composer.g when it is clear,
        // composer.i when it is set.
        val dirtyState = if ((changed and 6) == 0) (if (composer.g(state)) 4 else 2) or changed else changed
        val dirty = if ((changed and 0x30) == 0) {
            dirtyState or (if (if ((changed and 0x40) == 0) composer.g(actions) else composer.i(actions)) 32 else 16)
        } else {
            dirtyState
        }
        if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
            // Only the navigator binding runs before the root node here. This body has no
            // SystemBarsEffect call, unlike the otp and wallet bodies.
            NavigatorEffect.bind(0, composer, actions.navigator, false)
            val modifier = o2.m_2.a
            val rootModifier = ad.tf_2.b(modifier).j(d_2.c)
            val centerHorizontally = o2.c_2.n
            val top = i1.j_2.c
            val rootPolicy = v_2.a(top, centerHorizontally, composer, 48)
            val rootHash = composer.P
            val rootLocals = composer.m()
            val rootMaterialized = o2.a_2.c(composer, rootModifier)
            val constructor = n3.j_2.b
            composer.h0()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.r0()
            }
            val setPolicy = n3.j_2.f
            c2.b_2.B(composer, rootPolicy, setPolicy)
            val setLocals = n3.j_2.e
            c2.b_2.B(composer, rootLocals, setLocals)
            val setHash = n3.j_2.g
            if (composer.O || composer.O() != rootHash) {
                a1.a_2.w(rootHash, composer, rootHash, setHash)
            }
            val setModifier = n3.j_2.d
            c2.b_2.B(composer, rootMaterialized, setModifier)
            // The title is resolved from the captured challenge info, not from the state. The
            // third argument formats contests_anniversaryChallenge_currentNumberOfContests with
            // completedContests from the state and contestsCount from the info, for example 3 and
            // 10.
            TopBars.titledTopBar(
                TextResolver.resolve(challengeInfo.title, composer), null,
                v20.a_2.d(
                    R.string.contests_anniversaryChallenge_currentNumberOfContests,
                    arrayOf<Any?>(state.challenge.completedContests, challengeInfo.contestsCount), composer
                ),
                k2.c_2.e(-1109207690, true, UiLambdas(4, actions), composer), null, composer, 3072, 18
            )
            // The column built with ad.sb.c and the state from ad.sb.b(composer) holds every part
            // from here down to the final spacer.
            val scrollModifier = ad.sb.c(modifier, ad.sb.b(composer))
            val scrollPolicy = v_2.a(top, start, composer, 0)
            val scrollHash = composer.P
            val scrollLocals = composer.m()
            val scrollMaterialized = o2.a_2.c(composer, scrollModifier)
            composer.h0()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.r0()
            }
            c2.b_2.B(composer, scrollPolicy, setPolicy)
            c2.b_2.B(composer, scrollLocals, setLocals)
            if (composer.O || composer.O() != scrollHash) {
                a1.a_2.w(scrollHash, composer, scrollHash, setHash)
            }
            c2.b_2.B(composer, scrollMaterialized, setModifier)
            val sectionGap = 24f
            Layouts.verticalSpace(sectionGap, null, composer, 6)
            val cardPadding = 16f
            // The summary card is a column with 16f side value, the surface colour and a shape
            // from q1.e_2.a(cardPadding). Later cards use cardColor() instead of surface.
            val summaryModifier = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.a_2.o(cardPadding, 0f, 2, modifier),
                AppTheme.colors(composer).surface, q1.e_2.a(cardPadding)
            )
            val summaryPolicy = v_2.a(top, start, composer, 0)
            val summaryHash = composer.P
            val summaryLocals = composer.m()
            val summaryMaterialized = o2.a_2.c(composer, summaryModifier)
            composer.h0()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.r0()
            }
            c2.b_2.B(composer, summaryPolicy, setPolicy)
            c2.b_2.B(composer, summaryLocals, setLocals)
            if (composer.O || composer.O() != summaryHash) {
                a1.a_2.w(summaryHash, composer, summaryHash, setHash)
            }
            c2.b_2.B(composer, summaryMaterialized, setModifier)
            Layouts.verticalSpace(cardPadding, null, composer, 6)
            val statsModifier = androidx.compose.foundation.layout.a_2.o(cardPadding, 0f, 2, modifier)
            val rowArrangement = i1.j_2.a
            val topAlignment = o2.c_2.j
            // The stats row holds two columns. The totals column gets a weight-like modifier from
            // rowScope.b(modifier, 1f), while the ranking column gets the bare modifier.
            val statsPolicy = h1_2.a(rowArrangement, topAlignment, composer, 0)
            val statsHash = composer.P
            val statsLocals = composer.m()
            val statsMaterialized = o2.a_2.c(composer, statsModifier)
            composer.h0()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.r0()
            }
            c2.b_2.B(composer, statsPolicy, setPolicy)
            c2.b_2.B(composer, statsLocals, setLocals)
            if (composer.O || composer.O() != statsHash) {
                a1.a_2.w(statsHash, composer, statsHash, setHash)
            }
            c2.b_2.B(composer, statsMaterialized, setModifier)
            val rowScope = k1_2.a
            val totalModifier = rowScope.b(modifier, 1f)
            val smallGap = 4f
            val totalPolicy = v_2.a(i1.j_2.g(smallGap), start, composer, 6)
            val totalHash = composer.P
            val totalLocals = composer.m()
            val totalMaterialized = o2.a_2.c(composer, totalModifier)
            // From the totals column on, each node first checks m6.n0.B on the composer and throws
            // NullPointerException after c2.b_2.s() when that check is false. The setters are
            // reached through n3.j_2 calls instead of the fields used above, and nodes are closed
            // with composer.s().
            if (!m6.n0.B(composer.a)) {
                c2.b_2.s()
                throw NullPointerException()
            }
            composer.h0()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.r0()
            }
            c2.b_2.B(composer, totalPolicy, setPolicy)
            c2.b_2.B(composer, totalLocals, n3.j_2.e())
            val totalHashSetter = n3.j_2.b()
            if (composer.C() || composer.O() != totalHash) {
                a1.a_2.w(totalHash, composer, totalHash, totalHashSetter)
            }
            c2.b_2.B(composer, totalMaterialized, n3.j_2.d())
            // The totals column shows the total label above the points. The points use
            // R.plurals.points_score, picked by state.challenge.points and formatted with the same
            // number.
            a6_2.b(
                v20.a_2.c(R.string.total, composer), null, AppTheme.colors(composer).labelColor(), 0L, null, 0L, null, null,
                0L, 0, false, 0, 0, AppTheme.typography(composer).label(), composer, 0, 0, 65530
            )
            a6_2.b(
                v20.a_2.b(R.plurals.points_score, state.challenge.points, arrayOf<Any?>(state.challenge.points), composer), null,
                AppTheme.colors(composer).valueColor(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                AppTheme.typography(composer).title, composer, 0, 0, 65530
            )
            composer.s()
            val rankingPolicy = v_2.a(i1.j_2.g(smallGap), start, composer, 6)
            val rankingHash = c2.b_2.q(composer)
            val rankingLocals = composer.z()
            val rankingMaterialized = o2.a_2.c(composer, modifier)
            val rankingConstructor = n3.j_2.a()
            if (!m6.n0.B(composer.y())) {
                c2.b_2.s()
                throw NullPointerException()
            }
            composer.h0()
            if (composer.C()) {
                composer.l(rankingConstructor)
            } else {
                composer.r0()
            }
            c2.b_2.B(composer, rankingPolicy, n3.j_2.c())
            c2.b_2.B(composer, rankingLocals, n3.j_2.e())
            val rankingHashSetter = n3.j_2.b()
            if (composer.C() || composer.O() != rankingHash) {
                a1.a_2.w(rankingHash, composer, rankingHash, rankingHashSetter)
            }
            c2.b_2.B(composer, rankingMaterialized, n3.j_2.d())
            val end = o2.c_2.o
            val endAligned = HorizontalAlignElement(end)
            a6_2.b(
                v20.a_2.c(R.string.contests_anniversaryChallenge_ranking, composer), endAligned,
                AppTheme.colors(composer).labelColor(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                AppTheme.typography(composer).label(), composer, 0, 0, 65528
            )
            // A null place shows an em dash. Otherwise contests_nth_place is formatted with the
            // place as an Int, so a fractional Number such as 3.0 is shown as 3. Both branches
            // have their own group key and end with composer.t().
            val place: Number? = state.challenge.place
            val placeText: String?
            if (place == null) {
                composer.d0(-1778481786)
                composer.t()
                placeText = null
            } else {
                composer.d0(-1778481785)
                placeText = v20.a_2.d(R.string.contests_nth_place, arrayOf<Any?>(place.toInt()), composer)
                composer.t()
            }
            val shownPlace = placeText ?: "\u2014"
            a6_2.b(
                shownPlace, null, AppTheme.colors(composer).valueColor(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                AppTheme.typography(composer).title, composer, 0, 0, 65530
            )
            composer.s()
            composer.s()
            Layouts.verticalSpace(cardPadding, null, composer, 6)
            // stateChanged is true when the state's flag bits equal 4, which happens when the
            // state check above added 4. In that case, or when the read value is still c2.j_2.a, a
            // new NavigationLambdas id 13 over the current state is built and passed to
            // composer.o0. This share callback is the only non-null argument ActionPanel.panel
            // receives besides the composer and masks.
            val stateChanged = (dirty and 0xe) == 4
            var onShare = composer.O()
            val empty = c2.j_2.a
            if (stateChanged || onShare === empty) {
                onShare = NavigationLambdas(13, state)
                composer.o0(onShare)
            }
            ActionPanel.panel(null, null, null, null, null, null, false, null, onShare as Function1<Any?, Unit>, composer, 0, 511)
            Layouts.verticalSpace(cardPadding, null, composer, 6)
            composer.s()
            Layouts.verticalSpace(sectionGap, null, composer, 6)
            val periodModifier = androidx.compose.foundation.layout.a_2.m(
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.a_2.o(cardPadding, 0f, 2, modifier),
                    AppTheme.colors(composer).cardColor(), q1.e_2.a(cardPadding)
                ), cardPadding
            )
            val periodPolicy = v_2.a(top, start, composer, 0)
            val periodHash = c2.b_2.q(composer)
            val periodLocals = composer.z()
            val periodMaterialized = o2.a_2.c(composer, periodModifier)
            val periodConstructor = n3.j_2.a()
            if (!m6.n0.B(composer.y())) {
                c2.b_2.s()
                throw NullPointerException()
            }
            composer.h0()
            if (composer.C()) {
                composer.l(periodConstructor)
            } else {
                composer.r0()
            }
            c2.b_2.B(composer, periodPolicy, n3.j_2.c())
            c2.b_2.B(composer, periodLocals, n3.j_2.e())
            val periodHashSetter = n3.j_2.b()
            if (composer.C() || composer.O() != periodHash) {
                a1.a_2.w(periodHash, composer, periodHash, periodHashSetter)
            }
            c2.b_2.B(composer, periodMaterialized, n3.j_2.d())
            // now comes from ZonedDateTime.now() in the system default zone, and the end date is
            // converted with DateConversions.inLocalZone before counting. ChronoUnit.DAYS.between
            // counts only whole days, so an end 2.7 days away gives daysLeft = 2.
            val now = ZonedDateTime.now()
            val days = ChronoUnit.DAYS
            // totalDays counts from startDate to endDate with no zone conversion. With totalDays =
            // 30 and daysLeft = 12, the bar below receives 30 and 18. After the end date, daysLeft
            // goes below zero and is passed on as it is, both to the ends_in_days plural and to
            // the bar.
            val totalDays = days.between(state.challenge.startDate, state.challenge.endDate).toInt()
            val daysLeft = days.between(now, DateConversions.inLocalZone(state.challenge.endDate)).toInt()
            a6_2.b(
                v20.a_2.b(R.plurals.ends_in_days, daysLeft, arrayOf<Any?>(daysLeft), composer), null,
                AppTheme.colors(composer).valueColor(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                AppTheme.typography(composer).subtitle, composer, 0, 0, 65530
            )
            val gap = 12f
            Layouts.verticalSpace(gap, null, composer, 6)
            val barWidth = d_2.d(modifier)
            val compactGap = 8f
            val barModifier = d_2.e(barWidth, compactGap)
            // The bar receives the total, the elapsed count (totalDays minus daysLeft), the accent
            // colour and the divider colour, and its height comes from d_2.e with compactGap.
            Layouts.progressBar(
                totalDays, totalDays - daysLeft, AppTheme.colors(composer).accent, AppTheme.colors(composer).divider,
                barModifier, composer, 24576
            )
            Layouts.verticalSpace(smallGap, null, composer, 6)
            val datesPolicy = h1_2.a(i1.j_2.g(gap), topAlignment, composer, 6)
            val datesHash = c2.b_2.q(composer)
            val datesLocals = composer.z()
            val datesMaterialized = o2.a_2.c(composer, modifier)
            val datesConstructor = n3.j_2.a()
            if (!m6.n0.B(composer.y())) {
                c2.b_2.s()
                throw NullPointerException()
            }
            composer.h0()
            if (composer.C()) {
                composer.l(datesConstructor)
            } else {
                composer.r0()
            }
            c2.b_2.B(composer, datesPolicy, n3.j_2.c())
            c2.b_2.B(composer, datesLocals, n3.j_2.e())
            val datesHashSetter = n3.j_2.b()
            if (composer.C() || composer.O() != datesHash) {
                a1.a_2.w(datesHash, composer, datesHash, datesHashSetter)
            }
            c2.b_2.B(composer, datesMaterialized, n3.j_2.d())
            // In the dates row, the start date's text gets the modifier from fk.a_2.y(rowScope,
            // modifier, 1f), while the end date's text gets none. Both are formatted with
            // DateFormats.shortDate().
            val startDateModifier = fk.a_2.y(rowScope, modifier, 1f)
            a6_2.b(
                DateFormats.format(state.challenge.startDate, DateFormats.shortDate(), composer, 14), startDateModifier,
                AppTheme.colors(composer).hintColor(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                AppTheme.typography(composer).small(), composer, 0, 0, 65528
            )
            a6_2.b(
                DateFormats.format(state.challenge.endDate, DateFormats.shortDate(), composer, 14), null,
                AppTheme.colors(composer).hintColor(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                AppTheme.typography(composer).small(), composer, 0, 0, 65530
            )
            composer.s()
            composer.s()
            // The divider and the compactGap spacer close the period card before the rewards card
            // is opened.
            Widgets.divider(null, 0f, 0f, 0L, composer, 0, 31)
            Layouts.verticalSpace(compactGap, null, composer, 6)
            val rewardsModifier = androidx.compose.foundation.layout.a_2.m(
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.a_2.o(cardPadding, 0f, 2, modifier),
                    AppTheme.colors(composer).cardColor(), q1.e_2.a(cardPadding)
                ), cardPadding
            )
            val rewardsPolicy = v_2.a(top, start, composer, 0)
            val rewardsHash = c2.b_2.q(composer)
            val rewardsLocals = composer.z()
            val rewardsMaterialized = o2.a_2.c(composer, rewardsModifier)
            val rewardsConstructor = n3.j_2.a()
            if (!m6.n0.B(composer.y())) {
                c2.b_2.s()
                throw NullPointerException()
            }
            composer.h0()
            if (composer.C()) {
                composer.l(rewardsConstructor)
            } else {
                composer.r0()
            }
            c2.b_2.B(composer, rewardsPolicy, n3.j_2.c())
            c2.b_2.B(composer, rewardsLocals, n3.j_2.e())
            val rewardsHashSetter = n3.j_2.b()
            if (composer.C() || composer.O() != rewardsHash) {
                a1.a_2.w(rewardsHash, composer, rewardsHash, rewardsHashSetter)
            }
            c2.b_2.B(composer, rewardsMaterialized, n3.j_2.d())
            a6_2.b(
                v20.a_2.c(R.string.contests_anniversaryChallenge_rewardsUponCompletion, composer), null,
                AppTheme.colors(composer).valueColor(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                AppTheme.typography(composer).subtitle, composer, 0, 0, 65530
            )
            Layouts.verticalSpace(sectionGap, null, composer, 6)
            val topPrizesPolicy = h1_2.a(i1.j_2.g(gap), topAlignment, composer, 6)
            val topPrizesHash = c2.b_2.q(composer)
            val topPrizesLocals = composer.z()
            val topPrizesMaterialized = o2.a_2.c(composer, modifier)
            val topPrizesConstructor = n3.j_2.a()
            if (!m6.n0.B(composer.y())) {
                c2.b_2.s()
                throw NullPointerException()
            }
            composer.h0()
            if (composer.C()) {
                composer.l(topPrizesConstructor)
            } else {
                composer.r0()
            }
            c2.b_2.B(composer, topPrizesPolicy, n3.j_2.c())
            c2.b_2.B(composer, topPrizesLocals, n3.j_2.e())
            val topPrizesHashSetter = n3.j_2.b()
            if (composer.C() || composer.O() != topPrizesHash) {
                a1.a_2.w(topPrizesHash, composer, topPrizesHash, topPrizesHashSetter)
            }
            c2.b_2.B(composer, topPrizesMaterialized, n3.j_2.d())
            val firstModifier = fk.a_2.y(rowScope, modifier, 1f)
            val firstLabel = v20.a_2.c(R.string.contests_first_place, composer)
            // prizes[0], [1] and [2] are read with plain indexing, so fewer than three entries
            // throws. A null entry shows an em dash instead of a MoneyFormat amount. First and
            // second place share one row with gold and silver colours. Third place shares the next
            // row with the fourth-to-tenth card.
            val firstPrize = state.challenge.prizes[0] as Money?
            val firstAmount = (if (firstPrize != null) MoneyFormat.format(firstPrize, 31) else null) ?: "\u2014"
            ChallengeViews.prizeCard(
                AppTheme.colors(composer).medalGold, firstLabel, firstAmount, AppTheme.colors(composer).medalGoldContainer,
                firstModifier, composer, 0
            )
            val secondModifier = fk.a_2.y(rowScope, modifier, 1f)
            val secondLabel = v20.a_2.c(R.string.contests_second_place, composer)
            val secondPrize = state.challenge.prizes[1] as Money?
            val secondAmount = (if (secondPrize != null) MoneyFormat.format(secondPrize, 31) else null) ?: "\u2014"
            ChallengeViews.prizeCard(
                AppTheme.colors(composer).medalSilver, secondLabel, secondAmount, AppTheme.colors(composer).medalSilverContainer,
                secondModifier, composer, 0
            )
            composer.s()
            Layouts.verticalSpace(gap, null, composer, 6)
            val otherPrizesPolicy = h1_2.a(i1.j_2.g(gap), topAlignment, composer, 6)
            val otherPrizesHash = c2.b_2.q(composer)
            val otherPrizesLocals = composer.z()
            val otherPrizesMaterialized = o2.a_2.c(composer, modifier)
            val otherPrizesConstructor = n3.j_2.a()
            if (!m6.n0.B(composer.y())) {
                c2.b_2.s()
                throw NullPointerException()
            }
            composer.h0()
            if (composer.C()) {
                composer.l(otherPrizesConstructor)
            } else {
                composer.r0()
            }
            c2.b_2.B(composer, otherPrizesPolicy, n3.j_2.c())
            c2.b_2.B(composer, otherPrizesLocals, n3.j_2.e())
            val otherPrizesHashSetter = n3.j_2.b()
            if (composer.C() || composer.O() != otherPrizesHash) {
                a1.a_2.w(otherPrizesHash, composer, otherPrizesHash, otherPrizesHashSetter)
            }
            c2.b_2.B(composer, otherPrizesMaterialized, n3.j_2.d())
            val thirdModifier = fk.a_2.y(rowScope, modifier, 1f)
            val thirdLabel = v20.a_2.c(R.string.contests_third_place, composer)
            val thirdPrize = state.challenge.prizes[2] as Money?
            val thirdAmount = (if (thirdPrize != null) MoneyFormat.format(thirdPrize, 31) else null) ?: "\u2014"
            ChallengeViews.prizeCard(
                AppTheme.colors(composer).medalBronze, thirdLabel, thirdAmount, AppTheme.colors(composer).medalBronzeContainer,
                thirdModifier, composer, 0
            )
            // The fourth-to-tenth card is added only when s70.d0_2.H(3, prizes) gives a non-null
            // Money. Otherwise i1.p_2.a receives a modifier from the same fk.a_2.y call, so the
            // row still has a second call with that modifier.
            if (s70.d0_2.H(3, state.challenge.prizes) as Money? != null) {
                composer.d0(1961687963)
                val restModifier = fk.a_2.y(rowScope, modifier, 1f)
                val restLabel = v20.a_2.c(R.string.contests_fourthToTenth_places, composer)
                val restPrize = state.challenge.prizes[3] as Money?
                val restAmount = (if (restPrize != null) MoneyFormat.format(restPrize, 31) else null) ?: "\u2014"
                ChallengeViews.prizeCard(
                    AppTheme.colors(composer).medalOther, restLabel, restAmount, AppTheme.colors(composer).medalOtherContainer,
                    restModifier, composer, 0
                )
                composer.t()
            } else {
                composer.d0(1962056212)
                i1.p_2.a(fk.a_2.y(rowScope, modifier, 1f), composer, 0)
                composer.t()
            }
            composer.s()
            composer.s()
            Layouts.verticalSpace(sectionGap, null, composer, 6)
            val ratingModifier = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.a_2.o(cardPadding, 0f, 2, modifier),
                AppTheme.colors(composer).cardColor(), q1.e_2.a(cardPadding)
            )
            val ratingPolicy = v_2.a(top, start, composer, 0)
            val ratingHash = c2.b_2.q(composer)
            val ratingLocals = composer.z()
            val ratingMaterialized = o2.a_2.c(composer, ratingModifier)
            val ratingConstructor = n3.j_2.a()
            if (!m6.n0.B(composer.y())) {
                c2.b_2.s()
                throw NullPointerException()
            }
            composer.h0()
            if (composer.C()) {
                composer.l(ratingConstructor)
            } else {
                composer.r0()
            }
            c2.b_2.B(composer, ratingPolicy, n3.j_2.c())
            c2.b_2.B(composer, ratingLocals, n3.j_2.e())
            val ratingHashSetter = n3.j_2.b()
            if (composer.C() || composer.O() != ratingHash) {
                a1.a_2.w(ratingHash, composer, ratingHash, ratingHashSetter)
            }
            c2.b_2.B(composer, ratingMaterialized, n3.j_2.d())
            val ratingTitleModifier = fk.a_2.x(y_2.a, modifier)
            val ratingTitle = v20.a_2.c(R.string.contestDetails_currentRating, composer)
            val ratingTitleStyle = AppTheme.typography(composer).subtitle
            a6_2.b(
                ratingTitle, ratingTitleModifier, AppTheme.colors(composer).valueColor(), 0L, null, 0L, null, null, 0L, 0,
                false, 0, 0, ratingTitleStyle, composer, 0, 0, 65528
            )
            composer.d0(-1645847847)
            // The top list is s70.d0_2.i0 applied to ratingTop and 5, iterated with indexes. Each
            // row's border is 1f wide in the outline colour, and its top-border value and
            // highlight flag come from the cached values handled below.
            s70.d0_2.i0(state.challenge.ratingTop, 5).forEachIndexed { index, item ->
                val entry = item as RatingEntry
                // A row is highlighted when its place equals the user's place. A null user place
                // highlights no row. The boolean is rebuilt when the row's or the user's place
                // changes, or the stored value is still c2.j_2.a.
                val placeChanged = composer.e(entry.place) or composer.e(state.challenge.place)
                var highlighted = composer.O()
                if (placeChanged || highlighted === empty) {
                    val entryPlace = entry.place
                    val userPlace = state.challenge.place
                    // entry.place is compared with the user's place after toInt. A user place of
                    // 3.0 therefore still highlights the row with place 3.
                    highlighted = userPlace != null && entryPlace == userPlace.toInt()
                    composer.o0(highlighted)
                }
                val isHighlighted = highlighted as Boolean
                val rowModifier = d_2.d(modifier)
                val borderWidth = 1f
                val borderColor = (composer.k(ThemeColors.LocalColors) as ColorScheme).outlineColor()
                val indexChanged = composer.e(index)
                var topBorder = composer.O()
                if (indexChanged || topBorder === empty) {
                    // The first row has no top border.
                    topBorder = if (index == 0) 0f else 1f
                    composer.o0(topBorder)
                }
                // Each row's modifier goes through ad.qf_2.c with the border width, outline
                // colour, this row's topBorder value and cardPadding.
                // androidx.compose.foundation.layout.a_2.n then receives cardPadding and gap
                // (12f).
                RatingRows.row(
                    entry, isHighlighted,
                    androidx.compose.foundation.layout.a_2.n(
                        ad.qf_2.c(rowModifier, borderWidth, borderColor, (topBorder as Number).toFloat(), cardPadding),
                        cardPadding, gap
                    ), 0L, composer, 0, 8
                )
            }
            composer.t()
            composer.s()
            // The rating-around card is added only when ratingAround is neither null nor empty.
            // Its rows follow the same highlight and top-border rules with their own index. The
            // first row of this list therefore has a zero top border again, even though rows of
            // the top list come before it.
            val around = state.challenge.ratingAround
            if (!around.isNullOrEmpty()) {
                composer.d0(986102884)
                Layouts.verticalSpace(sectionGap, null, composer, 6)
                val aroundModifier = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.a_2.o(cardPadding, 0f, 2, modifier),
                    (composer.k(ThemeColors.LocalColors) as ColorScheme).cardColor(), q1.e_2.a(cardPadding)
                )
                val aroundPolicy = v_2.a(i1.j_2.c, start, composer, 0)
                val aroundHash = c2.b_2.q(composer)
                val aroundLocals = composer.z()
                val aroundMaterialized = o2.a_2.c(composer, aroundModifier)
                val aroundConstructor = n3.j_2.a()
                if (!m6.n0.B(composer.y())) {
                    c2.b_2.s()
                    throw NullPointerException()
                }
                composer.h0()
                if (composer.C()) {
                    composer.l(aroundConstructor)
                } else {
                    composer.r0()
                }
                c2.b_2.B(composer, aroundPolicy, n3.j_2.c())
                c2.b_2.B(composer, aroundLocals, n3.j_2.e())
                val aroundHashSetter = n3.j_2.b()
                if (composer.C() || composer.O() != aroundHash) {
                    a1.a_2.w(aroundHash, composer, aroundHash, aroundHashSetter)
                }
                c2.b_2.B(composer, aroundMaterialized, n3.j_2.d())
                composer.d0(378666301)
                // This loop repeats the top list's row logic. A change to highlighting or borders
                // has to be made in both loops to keep the two lists alike.
                around.forEachIndexed { index, item ->
                    val entry = item as RatingEntry
                    val placeChanged = composer.e(entry.place) or composer.e(state.challenge.place)
                    var highlighted = composer.O()
                    if (placeChanged || highlighted === empty) {
                        val entryPlace = entry.place
                        val userPlace = state.challenge.place
                        highlighted = userPlace != null && entryPlace == userPlace.toInt()
                        composer.o0(highlighted)
                    }
                    val isHighlighted = highlighted as Boolean
                    val rowModifier = d_2.d(modifier)
                    val borderWidth = 1f
                    val borderColor = (composer.k(ThemeColors.LocalColors) as ColorScheme).outlineColor()
                    val indexChanged = composer.e(index)
                    var topBorder = composer.O()
                    if (indexChanged || topBorder === empty) {
                        topBorder = if (index == 0) 0f else 1f
                        composer.o0(topBorder)
                    }
                    RatingRows.row(
                        entry, isHighlighted,
                        androidx.compose.foundation.layout.a_2.n(
                            ad.qf_2.c(rowModifier, borderWidth, borderColor, (topBorder as Number).toFloat(), cardPadding),
                            cardPadding, gap
                        ), 0L, composer, 0, 8
                    )
                }
                composer.t()
                composer.s()
            } else {
                composer.d0(972676815)
            }
            composer.t()
            // The notifications section is added only when showNotifications is true.
            // NotificationPermissions.granted then picks between two cards. When it returns true,
            // the card gets the enabled flag, the toggle and settings callbacks and contest.info()
            // from the captured contest. When it returns false, the disabled card gets only a
            // full-width padded modifier.
            if (state.showNotifications) {
                composer.d0(987067170)
                Layouts.verticalSpace(sectionGap, null, composer, 6)
                val pushSetting = PushSetting.EnablePushMessages
                if (NotificationPermissions.granted(composer)) {
                    composer.d0(987166246)
                    val cardModifier = d_2.d(androidx.compose.foundation.layout.a_2.o(cardPadding, 0f, 2, modifier))
                    ChallengeViews.notificationsCard(
                        contest.info(), state.notificationsEnabled, actions.onNotificationsToggle, actions.onSettingsClick,
                        cardModifier, composer, 24576
                    )
                    composer.t()
                } else {
                    composer.d0(987503216)
                    ChallengeViews.notificationsDisabledCard(
                        d_2.d(androidx.compose.foundation.layout.a_2.o(cardPadding, 0f, 2, modifier)), composer, 6
                    )
                    composer.t()
                }
            } else {
                composer.d0(972676815)
            }
            composer.t()
            // The final cardPadding spacer is the last child of the column, and the two
            // composer.s() calls after it pair with that column and the root column.
            Layouts.verticalSpace(cardPadding, null, composer, 6)
            composer.s()
            composer.s()
        } else {
            composer.W()
        }
        return Unit
    }

    /**
     * Draws the questionnaire by stage. Intro shows a status header and the form with a footer
     * built from the state. Questions shows a top bar and QuestionsView wired to onAnswer and
     * onSubmit. Completed shows a result screen with a fixed icon and button. Closed does the same
     * and uses the resolved reason as the description. Any other stage throws the value from
     * u_2.o.
     */
    private fun questionnaire(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val handler = captured as QuestionnaireHandler
        val state = p1 as QuestionnaireState
        val actions = p2 as QuestionnaireActions
        val composer = p3 as n_2
        val changed = p4 as Int
        var dirty = if ((changed and 6) == 0) (if (composer.g(state)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.g(actions)) 32 else 16)
        }
        if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
            NavigatorEffect.bind(0, composer, actions.navigator, false)
            // fill (d_2.c) is used for the root modifier and is passed again to both result
            // screens, so those screens receive the same base modifier as the root.
            val fill = d_2.c
            val rootModifier = i1.c_2.j(ad.tf_2.b(fill))
            val rootPolicy = v_2.a(i1.j_2.c, o2.c_2.m, composer, 0)
            val rootHash = composer.P
            val rootLocals = composer.m()
            val rootMaterialized = o2.a_2.c(composer, rootModifier)
            val constructor = n3.j_2.b
            composer.h0()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.r0()
            }
            c2.b_2.B(composer, rootPolicy, n3.j_2.f)
            c2.b_2.B(composer, rootLocals, n3.j_2.e)
            val setHash = n3.j_2.g
            if (composer.O || composer.O() != rootHash) {
                a1.a_2.w(rootHash, composer, rootHash, setHash)
            }
            c2.b_2.B(composer, rootMaterialized, n3.j_2.d)
            val stage = state.stage
            if (stage is Intro) {
                composer.d0(1006312006)
                // Both header slots wrap QuestionnaireLambdas over the same actions, told apart by
                // index 0 and 1. The top bar in the Questions stage uses index 2.
                StatusHeader.header(
                    stage.header, null, k2.c_2.e(-1270278842, true, QuestionnaireLambdas(actions, 0), composer),
                    k2.c_2.e(-510144603, true, QuestionnaireLambdas(actions, 1), composer), composer, 3456
                )
                Layouts.verticalSpace(24f, null, composer, 6)
                val form = state.form
                val spacing = 16f
                // The intro form gets a footer from FooterLambdas id 7 over the whole state. The
                // footer therefore sees the stage and form values from this pass.
                Forms.form(
                    form, handler, null, androidx.compose.foundation.layout.a_2.c(spacing, 0f, spacing, spacing, 2),
                    k2.c_2.e(1783687615, true, FooterLambdas(7, state), composer), null, composer, 27648, 36
                )
                composer.q(false)
            } else if (stage is Questions) {
                composer.d0(1007275734)
                TopBars.topBar(null, null, k2.c_2.e(-168900352, true, QuestionnaireLambdas(actions, 2), composer), null, composer, 384, 11)
                val questionsModifier = d_2.c(o2.m_2.a, 1f)
                QuestionsView.questions(stage, actions.onAnswer, actions.onSubmit, questionsModifier, composer, 3072)
                composer.q(false)
            } else if (stage is Completed) {
                composer.d0(1007662676)
                val title = v20.a_2.c(R.string.questionnaire_completed_title, composer)
                val description = v20.a_2.c(R.string.questionnaire_completed_description, composer)
                val navigator = actions.navigator
                Widgets.resultScreen(
                    QuestionnaireSingletons.completedIcon, title, description, navigator,
                    QuestionnaireSingletons.completedButton, fill, composer, 221190, 0
                )
                composer.q(false)
            } else {
                if (stage !is Closed) {
                    throw u_2.o(-1630105879, composer, false)
                }
                composer.d0(1008527483)
                val title = v20.a_2.c(R.string.questionnaire_closed_notAccepted_title, composer)
                val description = TextResolver.resolve(stage.reason, composer)
                val navigator = actions.navigator
                Widgets.resultScreen(
                    QuestionnaireSingletons.closedIcon, title, description, navigator,
                    QuestionnaireSingletons.closedButton, fill, composer, 221190, 0
                )
                composer.q(false)
            }
            composer.q(true)
        } else {
            composer.W()
        }
        return Unit
    }

    /**
     * Draws the login screen. The root column has the theme background, a top bar whose slot is
     * UiLambdas id 16, and the form with LoginSingletons.header and a footer from LoginLambdas id
     * 2 over actions and handler. After a 32f spacer, state.step is passed to
     * androidx.compose.animation.b_2.d, whose content is LoginLambdas id 3 over state and actions.
     */
    private fun loginScreen(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val handler = captured as LoginHandler
        val state = p1 as LoginState
        val actions = p2 as LoginActions
        val composer = p3 as n_2
        val changed = p4 as Int
        var dirty = if ((changed and 6) == 0) (if (composer.g(state)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.g(actions)) 32 else 16)
        }
        if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
            NavigatorEffect.bind(0, composer, actions.navigator, false)
            val modifier = o2.m_2.a
            val rootModifier = i1.c_2.j(
                androidx.compose.foundation.a_2.b(
                    ad.tf_2.b(modifier), (composer.k(ThemeColors.LocalColors) as ColorScheme).background, v2.k0_2.a
                )
            ).j(d_2.c)
            val rootPolicy = v_2.a(i1.j_2.c, o2.c_2.m, composer, 0)
            val rootHash = composer.P
            val rootLocals = composer.m()
            val rootMaterialized = o2.a_2.c(composer, rootModifier)
            val constructor = n3.j_2.b
            composer.h0()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.r0()
            }
            c2.b_2.B(composer, rootPolicy, n3.j_2.f)
            c2.b_2.B(composer, rootLocals, n3.j_2.e)
            val setHash = n3.j_2.g
            if (composer.O || composer.O() != rootHash) {
                a1.a_2.w(rootHash, composer, rootHash, setHash)
            }
            c2.b_2.B(composer, rootMaterialized, n3.j_2.d)
            TopBars.topBar(null, null, k2.c_2.e(-1198929440, true, UiLambdas(16, actions), composer), null, composer, 384, 11)
            val horizontal = 16f
            // The form and the step block each get their own 16f side modifier, built from the
            // same base modifier.
            val formModifier = androidx.compose.foundation.layout.a_2.o(horizontal, 0f, 2, modifier)
            val form = state.form
            val footer = k2.c_2.e(2087536871, true, LoginLambdas(2, actions, handler), composer)
            Forms.form(form, handler, formModifier, null, LoginSingletons.header, footer, composer, 221568, 8)
            Layouts.verticalSpace(32f, null, composer, 6)
            val stepModifier = androidx.compose.foundation.layout.a_2.o(horizontal, 0f, 2, modifier)
            androidx.compose.animation.b_2.d(
                state.step, stepModifier, null, null, null,
                k2.c_2.e(376846014, true, LoginLambdas(3, state, actions), composer), composer, 1573254, 28
            )
            composer.q(true)
        } else {
            composer.W()
        }
        return Unit
    }

    /**
     * Draws a list screen. The top bar always has a navigation slot from UiLambdas id 17. It gets
     * an action slot, UiLambdas id 18 over the handler, only when state.mode is EditableMode.
     * Otherwise the action is null and an empty group is recorded. The body is status content with
     * ContentLambdas id 11 over state, handler and actions.
     */
    private fun actionListScreen(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val handler = captured as listscreen.ListHandler
        val state = p1 as listscreen.ListState
        val actions = p2 as listscreen.ListActions
        val composer = p3 as n_2
        val changed = p4 as Int
        var dirty = if ((changed and 6) == 0) (if (composer.g(state)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            // As in the anniversary body, bit 0x40 of changed chooses composer.i over composer.g
            // for the actions check.
            dirty = dirty or (if (if ((changed and 0x40) == 0) composer.g(actions) else composer.i(actions)) 32 else 16)
        }
        if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
            NavigatorEffect.bind(0, composer, actions.navigator, false)
            val rootModifier = ad.tf_2.b(d_2.c)
            val rootPolicy = v_2.a(i1.j_2.c, o2.c_2.m, composer, 0)
            val rootHash = composer.P
            val rootLocals = composer.m()
            val rootMaterialized = o2.a_2.c(composer, rootModifier)
            val constructor = n3.j_2.b
            composer.h0()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.r0()
            }
            c2.b_2.B(composer, rootPolicy, n3.j_2.f)
            c2.b_2.B(composer, rootLocals, n3.j_2.e)
            val setHash = n3.j_2.g
            if (composer.O || composer.O() != rootHash) {
                a1.a_2.w(rootHash, composer, rootHash, setHash)
            }
            c2.b_2.B(composer, rootMaterialized, n3.j_2.d)
            val navigationIcon = k2.c_2.e(-1206942153, true, UiLambdas(17, actions), composer)
            val action: k2.b_2?
            if (state.mode is listscreen.EditableMode) {
                composer.d0(-1483989280)
                action = k2.c_2.e(1994634451, true, UiLambdas(18, handler), composer)
                composer.q(false)
            } else {
                composer.d0(-1483904805)
                composer.q(false)
                action = null
            }
            TopBars.topBar(null, null, navigationIcon, action, composer, 384, 3)
            Widgets.statusContent(
                state.status, null, null, k2.c_2.e(2069250422, true, ContentLambdas(11, state, handler, actions), composer),
                composer, 3072, 6
            )
            composer.q(true)
        } else {
            composer.W()
        }
        return Unit
    }

    /**
     * Draws the verification form. It has a background column built with a 16f column policy, a
     * top bar with UiLambdas id 28, the form with VerificationFormSingletons.header and 16f passed
     * to androidx.compose.foundation.layout.a_2.a, and a final 32f spacer. The settings and
     * request-form bodies have the same shape and differ only in header and top-bar slot.
     */
    private fun verificationFormScreen(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val handler = captured as VerificationFormHandler
        val state = p1 as VerificationFormState
        val actions = p2 as VerificationFormActions
        val composer = p3 as n_2
        val changed = p4 as Int
        var dirty = if ((changed and 6) == 0) (if (composer.g(state)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.g(actions)) 32 else 16)
        }
        if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
            NavigatorEffect.bind(0, composer, actions.navigator, false)
            val rootModifier = androidx.compose.foundation.a_2.b(
                i1.c_2.j(ad.tf_2.b(o2.m_2.a)), (composer.k(ThemeColors.LocalColors) as ColorScheme).background, v2.k0_2.a
            ).j(d_2.c)
            val spacing = 16f
            val rootPolicy = v_2.a(i1.j_2.g(spacing), o2.c_2.m, composer, 6)
            val rootHash = composer.P
            val rootLocals = composer.m()
            val rootMaterialized = o2.a_2.c(composer, rootModifier)
            val constructor = n3.j_2.b
            composer.h0()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.r0()
            }
            c2.b_2.B(composer, rootPolicy, n3.j_2.f)
            c2.b_2.B(composer, rootLocals, n3.j_2.e)
            val setHash = n3.j_2.g
            if (composer.O || composer.O() != rootHash) {
                a1.a_2.w(rootHash, composer, rootHash, setHash)
            }
            c2.b_2.B(composer, rootMaterialized, n3.j_2.d)
            TopBars.topBar(null, null, k2.c_2.e(-310471959, true, UiLambdas(28, actions), composer), null, composer, 384, 11)
            Forms.form(
                state.form, handler, null, androidx.compose.foundation.layout.a_2.a(spacing, 0f, 2),
                VerificationFormSingletons.header, null, composer, 27648, 36
            )
            Layouts.verticalSpace(32f, null, composer, 6)
            composer.q(true)
        } else {
            composer.W()
        }
        return Unit
    }

    /**
     * Draws the contest ratings screen. Type checks use state.details, while the shown texts come
     * from the captured ContestDetails. For an AnniversaryContest, the title is
     * contestDetails_previousRating and the subtitle is the captured contest's title. For a
     * RegularContest, the captured title is the title and the subtitle is null. Any other type
     * throws the value from u_2.o, in either check.
     */
    private fun contestRatings(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val details = captured as ContestDetails
        val state = p1 as RatingsState
        val actions = p2 as RatingsActions
        val composer = p3 as n_2
        val changed = p4 as Int
        var dirty = if ((changed and 6) == 0) (if (composer.g(state)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (if ((changed and 0x40) == 0) composer.g(actions) else composer.i(actions)) 32 else 16)
        }
        if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
            NavigatorEffect.bind(0, composer, actions.navigator, false)
            val rootModifier = ad.tf_2.b(o2.m_2.a).j(d_2.c)
            val centerHorizontally = o2.c_2.n
            val rootPolicy = v_2.a(i1.j_2.c, centerHorizontally, composer, 48)
            val rootHash = composer.P
            val rootLocals = composer.m()
            val rootMaterialized = o2.a_2.c(composer, rootModifier)
            val constructor = n3.j_2.b
            composer.h0()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.r0()
            }
            c2.b_2.B(composer, rootPolicy, n3.j_2.f)
            c2.b_2.B(composer, rootLocals, n3.j_2.e)
            val setHash = n3.j_2.g
            if (composer.O || composer.O() != rootHash) {
                a1.a_2.w(rootHash, composer, rootHash, setHash)
            }
            c2.b_2.B(composer, rootMaterialized, n3.j_2.d)
            val titleDetails = state.details
            val title: String
            if (titleDetails is AnniversaryContest) {
                title = r6.a_2.z(composer, 66377938, R.string.contestDetails_previousRating, composer, false)
            } else {
                if (titleDetails !is RegularContest) {
                    throw u_2.o(66375947, composer, false)
                }
                composer.d0(66381488)
                title = TextResolver.resolve(details.info().title, composer)
                composer.q(false)
            }
            val subtitleDetails = state.details
            val subtitle: String?
            if (subtitleDetails is AnniversaryContest) {
                composer.d0(66385520)
                subtitle = TextResolver.resolve(details.info().title, composer)
                composer.q(false)
            } else {
                if (subtitleDetails !is RegularContest) {
                    throw u_2.o(66383501, composer, false)
                }
                composer.d0(2058027629)
                composer.q(false)
                subtitle = null
            }
            TopBars.titledTopBar(
                title, null, subtitle, k2.c_2.e(-1763201175, true, BackNavLambdas(2, actions), composer), null,
                composer, 3072, 18
            )
            // The status content uses RatingsSingletons.placeholder and RatingListLambdas id 25
            // over state and actions, and the top bar's back slot is BackNavLambdas id 2.
            val status = state.status
            val content = k2.c_2.e(793864939, true, RatingListLambdas(25, state, actions), composer)
            Widgets.statusContent(status, RatingsSingletons.placeholder, null, content, composer, 3120, 4)
            composer.q(true)
        } else {
            composer.W()
        }
        return Unit
    }

    /**
     * Draws the trader screen. An active profile status gives a status header with TraderLambdas
     * indexes 0 and 1. A null or inactive status gives a plain top bar with index 2. Status
     * content with ContentLambdas id 13 follows either header. SystemBarsEffect runs before
     * NavigatorEffect here, the reverse of the otp screen.
     */
    private fun traderScreen(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val handler = captured as TraderHandler
        val state = p1 as TraderState
        val actions = p2 as TraderActions
        val composer = p3 as n_2
        val changed = p4 as Int
        var dirty = if ((changed and 6) == 0) (if (composer.g(state)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (if ((changed and 0x40) == 0) composer.g(actions) else composer.i(actions)) 32 else 16)
        }
        if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
            SystemBarsEffect.apply(6, composer, false)
            NavigatorEffect.bind(0, composer, actions.navigator, false)
            val rootModifier = androidx.compose.foundation.a_2.b(
                ad.tf_2.b(d_2.c), (composer.k(ThemeColors.LocalColors) as ColorScheme).background, v2.k0_2.a
            )
            val rootPolicy = v_2.a(i1.j_2.c, o2.c_2.m, composer, 0)
            val rootHash = composer.P
            val rootLocals = composer.m()
            val rootMaterialized = o2.a_2.c(composer, rootModifier)
            val constructor = n3.j_2.b
            composer.h0()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.r0()
            }
            c2.b_2.B(composer, rootPolicy, n3.j_2.f)
            c2.b_2.B(composer, rootLocals, n3.j_2.e)
            val setHash = n3.j_2.g
            if (composer.O || composer.O() != rootHash) {
                a1.a_2.w(rootHash, composer, rootHash, setHash)
            }
            c2.b_2.B(composer, rootMaterialized, n3.j_2.d)
            val profileStatus = state.profileStatus
            // A null profileStatus is handled like an inactive one, so the plain top bar is also
            // shown before the status has loaded.
            if (profileStatus != null && profileStatus.isActive) {
                composer.d0(2042889215)
                StatusHeader.header(
                    state.header, null, k2.c_2.e(-2056056941, true, TraderLambdas(actions, 0), composer),
                    k2.c_2.e(-635266638, true, TraderLambdas(actions, 1), composer), composer, 3456
                )
                composer.q(false)
            } else {
                composer.d0(2043286449)
                TopBars.topBar(null, null, k2.c_2.e(-1589956115, true, TraderLambdas(actions, 2), composer), null, composer, 384, 11)
                composer.q(false)
            }
            Widgets.statusContent(
                state.status, null, null, k2.c_2.e(-1900855638, true, ContentLambdas(13, state, handler, actions), composer),
                composer, 3072, 6
            )
            composer.q(true)
        } else {
            composer.W()
        }
        return Unit
    }

    /**
     * Draws the restore-password screen. The padded root column holds a back top bar
     * (BackNavLambdas id 6), the title, the description, and the form with fk.a_2.x over the
     * column scope and RestorePasswordSingletons.footer. A submit button may follow.
     */
    private fun restorePassword(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val handler = captured as RestorePasswordHandler
        val state = p1 as RestorePasswordState
        val actions = p2 as RestorePasswordActions
        val composer = p3 as n_2
        val changed = p4 as Int
        var dirty = if ((changed and 6) == 0) (if (composer.g(state)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.g(actions)) 32 else 16)
        }
        if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
            NavigatorEffect.bind(0, composer, actions.navigator, false)
            val modifier = o2.m_2.a
            val padded = i1.c_2.j(ad.tf_2.b(modifier))
            val spacing = 16f
            val columnModifier = androidx.compose.foundation.layout.a_2.o(spacing, 0f, 2, padded)
            val rootPolicy = v_2.a(i1.j_2.c, o2.c_2.m, composer, 0)
            val rootHash = composer.P
            val rootLocals = composer.m()
            val rootMaterialized = o2.a_2.c(composer, columnModifier)
            val constructor = n3.j_2.b
            composer.h0()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.r0()
            }
            c2.b_2.B(composer, rootPolicy, n3.j_2.f)
            c2.b_2.B(composer, rootLocals, n3.j_2.e)
            val setHash = n3.j_2.g
            if (composer.O || composer.O() != rootHash) {
                a1.a_2.w(rootHash, composer, rootHash, setHash)
            }
            c2.b_2.B(composer, rootMaterialized, n3.j_2.d)
            TopBars.topBar(null, null, k2.c_2.e(-1321970502, true, BackNavLambdas(6, actions), composer), null, composer, 384, 11)
            Layouts.verticalSpace(spacing, null, composer, 6)
            val title = v20.a_2.c(R.string.restorePasswordForm_title, composer)
            val colorsLocal = ThemeColors.LocalColors
            val titleColor = (composer.k(colorsLocal) as ColorScheme).textPrimary
            val typographyLocal = ThemeTypography.LocalTypography
            a6_2.b(
                title, null, titleColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                (composer.k(typographyLocal) as TextStyles).title, composer, 0, 0, 65530
            )
            Layouts.verticalSpace(8f, null, composer, 6)
            a6_2.b(
                v20.a_2.c(R.string.restorePasswordForm_description, composer), null,
                (composer.k(colorsLocal) as ColorScheme).textSecondary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                (composer.k(typographyLocal) as TextStyles).body, composer, 0, 0, 65530
            )
            Layouts.verticalSpace(spacing, null, composer, 6)
            val formModifier = fk.a_2.x(y_2.a, modifier)
            Forms.form(state.form, handler, formModifier, null, null, RestorePasswordSingletons.footer, composer, 196608, 24)
            // The submit button is added only when state.form equals Loaded. In any other form
            // state, no button is composed and only an empty group is recorded.
            if (state.form == Loaded) {
                composer.d0(-552606498)
                Forms.submitButton(
                    handler, androidx.compose.foundation.layout.a_2.o(0f, spacing, 1, d_2.c(modifier, 1f)), composer, 48
                )
            } else {
                composer.d0(-554741406)
            }
            composer.q(false)
            composer.q(true)
        } else {
            composer.W()
        }
        return Unit
    }

    /**
     * Draws the settings form with the same layout as the verification form. Here the top-bar slot
     * is BackNavLambdas id 7 and the header is SettingsFormSingletons.header.
     */
    private fun settingsFormScreen(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val handler = captured as SettingsFormHandler
        val state = p1 as SettingsFormState
        val actions = p2 as SettingsFormActions
        val composer = p3 as n_2
        val changed = p4 as Int
        var dirty = if ((changed and 6) == 0) (if (composer.g(state)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.g(actions)) 32 else 16)
        }
        if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
            NavigatorEffect.bind(0, composer, actions.navigator, false)
            val rootModifier = androidx.compose.foundation.a_2.b(
                i1.c_2.j(ad.tf_2.b(o2.m_2.a)), (composer.k(ThemeColors.LocalColors) as ColorScheme).background, v2.k0_2.a
            ).j(d_2.c)
            val spacing = 16f
            val rootPolicy = v_2.a(i1.j_2.g(spacing), o2.c_2.m, composer, 6)
            val rootHash = composer.P
            val rootLocals = composer.m()
            val rootMaterialized = o2.a_2.c(composer, rootModifier)
            val constructor = n3.j_2.b
            composer.h0()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.r0()
            }
            c2.b_2.B(composer, rootPolicy, n3.j_2.f)
            c2.b_2.B(composer, rootLocals, n3.j_2.e)
            val setHash = n3.j_2.g
            if (composer.O || composer.O() != rootHash) {
                a1.a_2.w(rootHash, composer, rootHash, setHash)
            }
            c2.b_2.B(composer, rootMaterialized, n3.j_2.d)
            TopBars.topBar(null, null, k2.c_2.e(287948550, true, BackNavLambdas(7, actions), composer), null, composer, 384, 11)
            Forms.form(
                state.form, handler, null, androidx.compose.foundation.layout.a_2.a(spacing, 0f, 2),
                SettingsFormSingletons.header, null, composer, 27648, 36
            )
            Layouts.verticalSpace(32f, null, composer, 6)
            composer.q(true)
        } else {
            composer.W()
        }
        return Unit
    }

    /**
     * Draws the new-password screen. It has a padded column with a back top bar (BackNavLambdas id
     * 18), the setNewPassword_title text between two 16f spacers, and the form with only state and
     * handler set.
     */
    private fun newPassword(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val handler = captured as NewPasswordHandler
        val state = p1 as NewPasswordState
        val actions = p2 as NewPasswordActions
        val composer = p3 as n_2
        val changed = p4 as Int
        var dirty = if ((changed and 6) == 0) (if (composer.g(state)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.g(actions)) 32 else 16)
        }
        if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
            NavigatorEffect.bind(0, composer, actions.navigator, false)
            val padded = i1.c_2.j(ad.tf_2.b(o2.m_2.a))
            val spacing = 16f
            val columnModifier = androidx.compose.foundation.layout.a_2.o(spacing, 0f, 2, padded)
            val rootPolicy = v_2.a(i1.j_2.c, o2.c_2.m, composer, 0)
            val rootHash = composer.P
            val rootLocals = composer.m()
            val rootMaterialized = o2.a_2.c(composer, columnModifier)
            val constructor = n3.j_2.b
            composer.h0()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.r0()
            }
            c2.b_2.B(composer, rootPolicy, n3.j_2.f)
            c2.b_2.B(composer, rootLocals, n3.j_2.e)
            val setHash = n3.j_2.g
            if (composer.O || composer.O() != rootHash) {
                a1.a_2.w(rootHash, composer, rootHash, setHash)
            }
            c2.b_2.B(composer, rootMaterialized, n3.j_2.d)
            TopBars.topBar(null, null, k2.c_2.e(-1486005954, true, BackNavLambdas(18, actions), composer), null, composer, 384, 11)
            Layouts.verticalSpace(spacing, null, composer, 6)
            a6_2.b(
                v20.a_2.c(R.string.setNewPassword_title, composer), null,
                (composer.k(ThemeColors.LocalColors) as ColorScheme).textPrimary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                (composer.k(ThemeTypography.LocalTypography) as TextStyles).title, composer, 0, 0, 65530
            )
            Layouts.verticalSpace(spacing, null, composer, 6)
            Forms.form(state.form, handler, null, null, null, null, composer, 0, 60)
            composer.q(true)
        } else {
            composer.W()
        }
        return Unit
    }

    /**
     * Draws the partner transfer screen, with a page-level error, a content error, or the transfer
     * form and status content.
     */
    private fun partnerTransfer(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val handler = captured as TransferHandler
        val state = p1 as TransferState
        val actions = p2 as TransferActions
        val composer = p3 as n_2
        val changed = p4 as Int
        var dirty = if ((changed and 6) == 0) (if (composer.g(state)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (if ((changed and 0x40) == 0) composer.g(actions) else composer.i(actions)) 32 else 16)
        }
        if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
            NavigatorEffect.bind(0, composer, actions.navigator, false)
            SystemBarsEffect.apply(6, composer, false)
            val pageError = state.pageError
            val contentError = state.contentError
            // A page error replaces the whole screen. Its error view is shown and the method
            // returns before the root column, top bar and form are built. The group opened for it
            // is closed before the return, and both effects above have already run.
            if (pageError != null) {
                composer.d0(-679538233)
                val errorModifier = ad.tf_2.b(d_2.c)
                Widgets.errorView(pageError.message, errorModifier, null, composer, 0, 4)
                composer.q(false)
                return Unit
            }
            composer.d0(-682587300)
            composer.q(false)
            val fill = d_2.c
            val rootModifier = i1.c_2.j(ad.tf_2.b(fill))
            val rootPolicy = v_2.a(i1.j_2.c, o2.c_2.m, composer, 0)
            val rootHash = composer.P
            val rootLocals = composer.m()
            val rootMaterialized = o2.a_2.c(composer, rootModifier)
            val constructor = n3.j_2.b
            composer.h0()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.r0()
            }
            c2.b_2.B(composer, rootPolicy, n3.j_2.f)
            c2.b_2.B(composer, rootLocals, n3.j_2.e)
            val setHash = n3.j_2.g
            if (composer.O || composer.O() != rootHash) {
                a1.a_2.w(rootHash, composer, rootHash, setHash)
            }
            c2.b_2.B(composer, rootMaterialized, n3.j_2.d)
            TopBars.titledTopBar(
                v20.a_2.c(R.string.partnerTransfer, composer), null, null,
                k2.c_2.e(-820338313, true, TransferLambdas(actions, 0), composer),
                k2.c_2.e(1005297464, true, TransferLambdas(actions, 1), composer), composer, 27648, 6
            )
            // A content error keeps the titled top bar with both TransferLambdas slots and
            // replaces only the form and status content with an error view.
            if (contentError != null) {
                composer.d0(24937792)
                Widgets.errorView(contentError.message, fill, null, composer, 48, 4)
                composer.q(false)
            } else {
                composer.d0(25087770)
                val spacing = 16f
                Layouts.verticalSpace(spacing, null, composer, 6)
                val formModifier = androidx.compose.foundation.layout.a_2.o(spacing, 0f, 2, d_2.c(o2.m_2.a, 1f))
                // TransferForm receives the amount, the account and both change callbacks. The
                // status content below uses FormLambdas id 8 over state and handler.
                TransferForm.form(state.amount, state.account, actions.onAmountChange, actions.onAccountChange, formModifier, composer, 24576)
                Layouts.verticalSpace(8f, null, composer, 6)
                Widgets.statusContent(
                    state.status, null, null, k2.c_2.e(654487313, true, FormLambdas(8, state, handler), composer),
                    composer, 3072, 6
                )
                composer.q(false)
            }
            composer.q(true)
        } else {
            composer.W()
        }
        return Unit
    }

    /**
     * Draws an analytics article from the captured AnalyticsArticle. It shows title, date, author,
     * type tag and HTML content in a column inside a box. When state.buttonAction is set, a bottom
     * button overlays the box.
     */
    private fun analyticsArticle(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val article = captured as AnalyticsArticle
        val state = p1 as ArticleState
        val actions = p2 as ArticleActions
        val composer = p3 as n_2
        val changed = p4 as Int
        var dirty = if ((changed and 6) == 0) (if (composer.g(state)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (if ((changed and 0x40) == 0) composer.g(actions) else composer.i(actions)) 32 else 16)
        }
        if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
            SystemBarsEffect.apply(6, composer, false)
            NavigatorEffect.bind(0, composer, actions.navigator, false)
            val modifier = o2.m_2.a
            val rootModifier = ad.tf_2.b(modifier).j(d_2.c)
            val top = i1.j_2.c
            val start = o2.c_2.m
            val rootPolicy = v_2.a(top, start, composer, 0)
            val rootHash = composer.P
            val rootLocals = composer.m()
            val rootMaterialized = o2.a_2.c(composer, rootModifier)
            val constructor = n3.j_2.b
            composer.h0()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.r0()
            }
            val setPolicy = n3.j_2.f
            c2.b_2.B(composer, rootPolicy, setPolicy)
            val setLocals = n3.j_2.e
            c2.b_2.B(composer, rootLocals, setLocals)
            val setHash = n3.j_2.g
            if (composer.O || composer.O() != rootHash) {
                a1.a_2.w(rootHash, composer, rootHash, setHash)
            }
            val setModifier = n3.j_2.d
            c2.b_2.B(composer, rootMaterialized, setModifier)
            // The value from ad.sb.b is shared by the top bar's ShadowModifier (with 0.5f and the
            // shadow colour) and by the content column built with ad.sb.c.
            val scrollState: c1.v1_2 = ad.sb.b(composer)
            val shadowColor = AppTheme.colors(composer).shadow
            TopBars.topBar(
                o2.a_2.a(modifier, ShadowModifier(scrollState, 0.5f, shadowColor)), null,
                k2.c_2.e(1515114030, true, BackNavLambdas(27, actions), composer), null, composer, 384, 10
            )
            val boxModifier = d_2.c(fk.a_2.x(y_2.a, modifier), 1f)
            val boxPolicy = i1.p_2.d(o2.c_2.a, false)
            val boxHash = composer.P
            val boxLocals = composer.m()
            val boxMaterialized = o2.a_2.c(composer, boxModifier)
            composer.h0()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.r0()
            }
            c2.b_2.B(composer, boxPolicy, setPolicy)
            c2.b_2.B(composer, boxLocals, setLocals)
            if (composer.O || composer.O() != boxHash) {
                a1.a_2.w(boxHash, composer, boxHash, setHash)
            }
            c2.b_2.B(composer, boxMaterialized, setModifier)
            // buttonHeight is passed to composer.o0 only when the read value is c2.j_2.a. The
            // e1_2(0) object made on the first pass is kept for later passes, and both the size
            // callback and the bottom spacer use that one object.
            var buttonHeight = composer.O()
            val empty = c2.j_2.a
            if (buttonHeight === empty) {
                buttonHeight = e1_2(0)
                composer.o0(buttonHeight)
            }
            val buttonHeightState = buttonHeight as e1_2
            val contentModifier = d_2.c(modifier, 1f)
            val spacing = 16f
            val scrollModifier = ad.sb.c(androidx.compose.foundation.layout.a_2.o(spacing, 0f, 2, contentModifier), scrollState)
            val contentPolicy = v_2.a(top, start, composer, 0)
            val contentHash = composer.P
            val contentLocals = composer.m()
            val contentMaterialized = o2.a_2.c(composer, scrollModifier)
            composer.h0()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.r0()
            }
            c2.b_2.B(composer, contentPolicy, setPolicy)
            c2.b_2.B(composer, contentLocals, setLocals)
            if (composer.O || composer.O() != contentHash) {
                a1.a_2.w(contentHash, composer, contentHash, setHash)
            }
            c2.b_2.B(composer, contentMaterialized, setModifier)
            Layouts.verticalSpace(spacing, null, composer, 6)
            val title = article.title
            val type = article.type
            val titleStyle = AppTheme.typography(composer).title
            a6_2.b(
                title, null, AppTheme.colors(composer).textPrimary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle,
                composer, 0, 0, 65530
            )
            val smallGap = 8f
            Layouts.verticalSpace(smallGap, null, composer, 6)
            // The date is formatted from article.publishedAt by Formatting.format. Title, date and
            // content all come from the captured article, not from the state.
            val date = Formatting.format(article.publishedAt, composer)
            val dateStyle = AppTheme.typography(composer).body
            a6_2.b(
                date, null, AppTheme.colors(composer).textSecondary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, dateStyle,
                composer, 0, 0, 65530
            )
            val largeGap = 24f
            Layouts.verticalSpace(largeGap, null, composer, 6)
            val centerVertically = o2.c_2.k
            val rowPolicy = h1_2.a(i1.j_2.a, centerVertically, composer, 48)
            val rowHash = composer.P
            val rowLocals = composer.m()
            val rowMaterialized = o2.a_2.c(composer, modifier)
            composer.h0()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.r0()
            }
            c2.b_2.B(composer, rowPolicy, setPolicy)
            c2.b_2.B(composer, rowLocals, setLocals)
            if (composer.O || composer.O() != rowHash) {
                a1.a_2.w(rowHash, composer, rowHash, setHash)
            }
            c2.b_2.B(composer, rowMaterialized, setModifier)
            val image = article.image
            // The avatar gets ImageSources.from(image), or null when the article has no image, so
            // the avatar is composed in both cases.
            Avatar.avatar(if (image != null) ImageSources.from(image) else null, AvatarSize.S, null, 0L, 0L, composer, 48)
            Layouts.horizontalSpace(smallGap, null, composer, 6)
            val author = article.author
            // A null author records an empty group. Otherwise its text is shown in the tertiary
            // colour. Both branches use adjacent keys.
            if (author == null) {
                composer.d0(2039542779)
                composer.q(false)
            } else {
                composer.d0(2039542780)
                a6_2.b(
                    author, null, AppTheme.colors(composer).textTertiary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    AppTheme.typography(composer).body, composer, 0, 0, 65530
                )
                composer.q(false)
            }
            Layouts.fillRow(k1_2.a, null, composer, 6)
            // The type tag is composed only when article.type is not null. Ordinal 0 maps to
            // analyticsType_fundamental, ordinal 1 to analyticsType_technical, and any other
            // ordinal throws NoWhenBranchMatchedException.
            if (type != null) {
                composer.d0(2039807954)
                val tagModifier = androidx.compose.foundation.layout.a_2.o(
                    4f, 0f, 2, ad.sf_2.c(modifier, AppTheme.colors(composer).accent, q1.e_2.a(smallGap), false, null, 28)
                )
                val ordinal = type.ordinal
                val typeRes: Int
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw NoWhenBranchMatchedException()
                    }
                    typeRes = R.string.analyticsType_technical
                } else {
                    typeRes = R.string.analyticsType_fundamental
                }
                val typeLabel = v20.a_2.c(typeRes, composer)
                val tagStyle = AppTheme.typography(composer).tag
                a6_2.b(
                    typeLabel, tagModifier, AppTheme.colors(composer).textTertiary, 0L, null, 0L, null, null, 0L, 0, false, 0,
                    0, tagStyle, composer, 0, 0, 65528
                )
            } else {
                composer.d0(2035595054)
            }
            composer.q(false)
            composer.q(true)
            Layouts.verticalSpace(largeGap, null, composer, 6)
            // The HTML content uses bodyLarge typography and the primary text colour. It follows a
            // 24f spacer after the author row.
            Widgets.htmlText(
                article.content, null, AppTheme.typography(composer).bodyLarge, AppTheme.colors(composer).textPrimary, 0L, 0,
                0, 0, null, composer, 0
            )
            Layouts.verticalSpace(spacing, null, composer, 6)
            // Leaves room for the button that overlaps the bottom of the content.
            Layouts.verticalSpace((composer.k(o3.l1_2.h) as k4.c_2).H(buttonHeightState.g()), null, composer, 0)
            composer.q(true)
            // The bottom button appears only when state.buttonAction is not null. Its click goes
            // to actions.onActionClick. Its modifier includes SizeLambdas id 3 over the same
            // buttonHeightState, which is built once and passed to composer.o0 only while the read
            // value is c2.j_2.a.
            if (state.buttonAction != null) {
                composer.d0(584791229)
                val bottomCenter = o2.c_2.h
                val alignedModifier = androidx.compose.foundation.layout.b_2.a.b(modifier, bottomCenter)
                var onSized = composer.O()
                if (onSized === empty) {
                    onSized = SizeLambdas(buttonHeightState, 3)
                    composer.o0(onSized)
                }
                val buttonModifier = d_2.c(
                    androidx.compose.foundation.layout.a_2.p(
                        androidx.compose.ui.layout.a_2.e(alignedModifier, onSized as Function1<Any?, Unit>),
                        spacing, smallGap, spacing, spacing
                    ), 1f
                )
                Widgets.primaryButton(
                    actions.onActionClick, buttonModifier, false, false, null, null, null, null,
                    ArticleSingletons.actionLabel, composer, 100663296, 252
                )
            } else {
                composer.d0(579490632)
            }
            composer.q(false)
            composer.q(true)
            composer.q(true)
        } else {
            composer.W()
        }
        return Unit
    }

    /**
     * Dispatches on lambdaId. Ids 0 to 28 each select one body, and any other id falls to the
     * request-form body in else. Each branch casts captured and p1 to p4 itself, so a value of the
     * wrong type throws ClassCastException at that cast. empty, columnScope and modifier are read
     * before the when for every id.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val empty = c2.j_2.a
        val columnScope = y_2.a
        val modifier = o2.m_2.a
        when (lambdaId) {
            0 -> {
                // Id 0 draws the email entry screen. It shows a loader while status is Initial or
                // Loading, an error view for Failed, and the title, description, form and submit
                // button once Loaded.
                val handler = captured as EmailEntryHandler
                val state = p1 as EmailEntryState
                val actions = p2 as EmailEntryActions
                val composer = p3 as n_2
                val changed = p4 as Int
                // The or operands are in the other order here, but the result matches the otp
                // screen. For example, changed = 0 with a false state check gives 2.
                var dirty = if ((changed and 6) == 0) changed or (if (composer.g(state)) 4 else 2) else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (!composer.g(actions)) 16 else 32)
                }
                if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
                    NavigatorEffect.bind(0, composer, actions.navigator, false)
                    val padded = i1.c_2.j(ad.tf_2.b(modifier))
                    val spacing = 16f
                    val columnModifier = androidx.compose.foundation.layout.a_2.o(spacing, 0f, 2, padded)
                    val rootPolicy = v_2.a(i1.j_2.c, o2.c_2.m, composer, 0)
                    val rootHash = composer.P
                    val rootLocals = composer.m()
                    val rootMaterialized = o2.a_2.c(composer, columnModifier)
                    val constructor = n3.j_2.b
                    composer.h0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.r0()
                    }
                    c2.b_2.B(composer, rootPolicy, n3.j_2.f)
                    c2.b_2.B(composer, rootLocals, n3.j_2.e)
                    val setHash = n3.j_2.g
                    if (composer.O || composer.O() != rootHash) {
                        a1.a_2.w(rootHash, composer, rootHash, setHash)
                    }
                    c2.b_2.B(composer, rootMaterialized, n3.j_2.d)
                    TopBars.topBar(null, null, k2.c_2.e(-1961538118, true, CloseNavLambdas(2, actions), composer), null, composer, 384, 11)
                    Layouts.verticalSpace(spacing, null, composer, 6)
                    val status = state.status
                    // Initial and Loading take the loader branch, Failed takes the error branch,
                    // Loaded takes the content branch, and any other status throws the value from
                    // u_2.o.
                    if (status != Initial && status != Loading) {
                        if (status is Failed) {
                            composer.d0(1174425278)
                            val fill = d_2.c
                            Widgets.errorView(status.error.message, fill, null, composer, 48, 4)
                            composer.q(false)
                        } else {
                            if (status != Loaded) {
                                throw u_2.o(1838991977, composer, false)
                            }
                            composer.d0(1174594290)
                            // When Loaded, the content is still skipped while state.form is
                            // Loading, leaving an empty group with its own key. Both
                            // composer.q(false) calls after this pair with the form group and the
                            // Loaded group.
                            if (state.form !is Loading) {
                                composer.d0(1174654585)
                                val title = v20.a_2.c(R.string.auth_emailAddress_entry, composer)
                                val colorsLocal = ThemeColors.LocalColors
                                val titleColor = (composer.k(colorsLocal) as ColorScheme).textPrimary
                                val typographyLocal = ThemeTypography.LocalTypography
                                a6_2.b(
                                    title, null, titleColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                                    (composer.k(typographyLocal) as TextStyles).title, composer, 0, 0, 65530
                                )
                                Layouts.verticalSpace(8f, null, composer, 6)
                                a6_2.b(
                                    v20.a_2.c(R.string.auth_emailAddress_description, composer), null,
                                    (composer.k(colorsLocal) as ColorScheme).textSecondary, 0L, null, 0L, null, null, 0L, 0,
                                    false, 0, 0, (composer.k(typographyLocal) as TextStyles).bodyLarge, composer, 0, 0, 65530
                                )
                                Layouts.verticalSpace(spacing, null, composer, 6)
                                // The form gets EmailEntrySingletons.footer. Layouts.fillColumn
                                // then sits between the form and the full-width submit button.
                                Forms.form(state.form, handler, null, null, null, EmailEntrySingletons.footer, composer, 196608, 28)
                                Layouts.fillColumn(columnScope, null, composer, 6, 1)
                                Forms.submitButton(handler, d_2.c(modifier, 1f), composer, 48)
                                Layouts.verticalSpace(spacing, null, composer, 6)
                            } else {
                                composer.d0(1172397134)
                            }
                            composer.q(false)
                            composer.q(false)
                        }
                    } else {
                        // In the loading case, Widgets.loader with HorizontalAlignElement sits
                        // between two Layouts.fillColumn calls with the column scope.
                        composer.d0(1174264977)
                        Layouts.fillColumn(columnScope, null, composer, 6, 1)
                        val centerHorizontally = o2.c_2.n
                        Widgets.loader(HorizontalAlignElement(centerHorizontally), 0f, 0f, 0L, composer, 0, 14)
                        Layouts.fillColumn(columnScope, null, composer, 6, 1)
                        composer.q(false)
                    }
                    composer.q(true)
                } else {
                    composer.W()
                }
                return Unit
            }
            1 -> {
                // Id 1 draws the onboarding pager for the captured OnboardingAudience. The state
                // in p1 is only cast, and actions drive the close slot and the two buttons.
                val audience = captured as OnboardingAudience
                p1 as OnboardingState?
                val actions = p2 as OnboardingActions
                val composer = p3 as n_2
                var changed = p4 as Int
                // Only the actions bits are computed here. The gate masks with 0x91 and compares
                // with 144, so changed = 0x90 gives false. Bit 1 is not part of this mask because
                // the state is not checked.
                if ((changed and 0x30) == 0) {
                    changed = changed or (if (!(if ((changed and 0x40) == 0) composer.g(actions) else composer.i(actions))) 16 else 32)
                }
                if (composer.T(changed and 1, (changed and 0x91) != 144)) {
                    NavigatorEffect.bind(0, composer, actions.navigator, false)
                    val rootModifier = ad.tf_2.b(d_2.c)
                    val rootPolicy = v_2.a(i1.j_2.e, o2.c_2.n, composer, 54)
                    val rootHash = composer.P
                    val rootLocals = composer.m()
                    val rootMaterialized = o2.a_2.c(composer, rootModifier)
                    val constructor = n3.j_2.b
                    composer.h0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.r0()
                    }
                    c2.b_2.B(composer, rootPolicy, n3.j_2.f)
                    c2.b_2.B(composer, rootLocals, n3.j_2.e)
                    val setHash = n3.j_2.g
                    if (composer.O || composer.O() != rootHash) {
                        a1.a_2.w(rootHash, composer, rootHash, setHash)
                    }
                    c2.b_2.B(composer, rootMaterialized, n3.j_2.d)
                    TopBars.topBar(null, null, null, k2.c_2.e(-484068131, true, CloseNavLambdas(6, actions), composer), composer, 3072, 7)
                    Layouts.verticalSpace(8f, null, composer, 6)
                    val pagerModifier = fk.a_2.x(columnScope, modifier)
                    // Ordinal 0 builds the three client pages with the 300 images. Ordinal 1
                    // builds the three partner pages with the 375 images. Any other ordinal throws
                    // the value from u_2.o. Each page pairs an image with a title and subtitle
                    // built by TextResources.of.
                    val ordinal = audience.ordinal
                    val pages: List<OnboardingPage>
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw u_2.o(-717559633, composer, false)
                        }
                        composer.d0(-717523179)
                        val firstTitle = TextResources.of(R.string.onboarding_partner_first_title)
                        val firstSubtitle = TextResources.of(R.string.onboarding_partner_first_subtitle)
                        val colorsLocal = ThemeColors.LocalColors
                        // Each image id is chosen by ColorScheme.isLight from
                        // ThemeColors.LocalColors, giving the light or dark drawable. A theme
                        // change therefore changes all three images together.
                        val firstImage = if ((composer.k(colorsLocal) as ColorScheme).isLight) R.drawable.img_onboarding_partners_1_light_375
                        else R.drawable.img_onboarding_partners_1_dark_375
                        val firstPage = OnboardingPage(firstImage, firstTitle, firstSubtitle)
                        val secondTitle = TextResources.of(R.string.onboarding_partner_second_title)
                        val secondSubtitle = TextResources.of(R.string.onboarding_partner_second_subtitle)
                        val secondImage = if ((composer.k(colorsLocal) as ColorScheme).isLight) R.drawable.img_onboarding_partners_2_light_375
                        else R.drawable.img_onboarding_partners_2_dark_375
                        val secondPage = OnboardingPage(secondImage, secondTitle, secondSubtitle)
                        val thirdTitle = TextResources.of(R.string.onboarding_partner_third_title)
                        val thirdSubtitle = TextResources.of(R.string.onboarding_partner_third_subtitle)
                        val thirdImage = if ((composer.k(colorsLocal) as ColorScheme).isLight) R.drawable.img_onboarding_partners_3_light_375
                        else R.drawable.img_onboarding_partners_3_dark_375
                        pages = Arrays.asList(firstPage, secondPage, OnboardingPage(thirdImage, thirdTitle, thirdSubtitle))
                        composer.q(false)
                    } else {
                        composer.d0(-717559414)
                        val firstTitle = TextResources.of(R.string.onboarding_client_first_title)
                        val firstSubtitle = TextResources.of(R.string.onboarding_client_first_subtitle)
                        val colorsLocal = ThemeColors.LocalColors
                        val firstImage = if ((composer.k(colorsLocal) as ColorScheme).isLight) R.drawable.img_onboarding_cabinet_1_light_300
                        else R.drawable.img_onboarding_cabinet_1_dark_300
                        val firstPage = OnboardingPage(firstImage, firstTitle, firstSubtitle)
                        val secondTitle = TextResources.of(R.string.onboarding_client_second_title)
                        val secondSubtitle = TextResources.of(R.string.onboarding_client_second_subtitle)
                        val secondImage = if ((composer.k(colorsLocal) as ColorScheme).isLight) R.drawable.img_onboarding_cabinet_2_light_300
                        else R.drawable.img_onboarding_cabinet_2_dark_300
                        val secondPage = OnboardingPage(secondImage, secondTitle, secondSubtitle)
                        val thirdTitle = TextResources.of(R.string.onboarding_client_third_title)
                        val thirdSubtitle = TextResources.of(R.string.onboarding_client_third_subtitle)
                        val thirdImage = if ((composer.k(colorsLocal) as ColorScheme).isLight) R.drawable.img_onboarding_cabinet_3_light_300
                        else R.drawable.img_onboarding_cabinet_3_dark_300
                        pages = Arrays.asList(firstPage, secondPage, OnboardingPage(thirdImage, thirdTitle, thirdSubtitle))
                        composer.q(false)
                    }
                    // The pager gets fk.a_2.x with the column scope. The primary and secondary
                    // buttons below each get full-width 16f side modifiers and fixed labels from
                    // OnboardingViews.
                    OnboardingViews.pager(pages, pagerModifier, composer, 0)
                    Layouts.verticalSpace(24f, null, composer, 6)
                    val horizontal = 16f
                    val primaryModifier = d_2.c(androidx.compose.foundation.layout.a_2.o(horizontal, 0f, 2, modifier), 1f)
                    Widgets.primaryButton(
                        actions.onPrimaryClick, primaryModifier, false, false, null, null, null, null,
                        OnboardingViews.primaryLabel, composer, 100663344, 252
                    )
                    val gap = 12f
                    Layouts.verticalSpace(gap, null, composer, 6)
                    val secondaryModifier = d_2.c(androidx.compose.foundation.layout.a_2.o(horizontal, 0f, 2, modifier), 1f)
                    Widgets.secondaryButton(
                        actions.onSecondaryClick, secondaryModifier, false, false, null, null, null, null,
                        OnboardingViews.secondaryLabel, composer, 100663344, 252
                    )
                    Layouts.verticalSpace(gap, null, composer, 6)
                    composer.q(true)
                } else {
                    composer.W()
                }
                return Unit
            }
            2 -> {
                // Id 2 draws a status screen. The root column holds a top bar (CloseNavLambdas id
                // 7) and an inner column built with fk.a_2.x over the column scope. The inner
                // column holds status content from ScreenPartLambdas id 3.
                val handler = captured as StatusScreenHandler
                val state = p1 as StatusScreenState
                val actions = p2 as StatusScreenActions
                val composer = p3 as n_2
                val changed = p4 as Int
                var dirty = if ((changed and 6) == 0) changed or (if (composer.g(state)) 4 else 2) else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.g(actions)) 32 else 16)
                }
                if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
                    NavigatorEffect.bind(0, composer, actions.navigator, false)
                    val rootModifier = ad.tf_2.b(d_2.c)
                    val top = i1.j_2.c
                    val start = o2.c_2.m
                    val rootPolicy = v_2.a(top, start, composer, 0)
                    val rootHash = composer.P
                    val rootLocals = composer.m()
                    val rootMaterialized = o2.a_2.c(composer, rootModifier)
                    val constructor = n3.j_2.b
                    composer.h0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.r0()
                    }
                    val setPolicy = n3.j_2.f
                    c2.b_2.B(composer, rootPolicy, setPolicy)
                    val setLocals = n3.j_2.e
                    c2.b_2.B(composer, rootLocals, setLocals)
                    val setHash = n3.j_2.g
                    if (composer.O || composer.O() != rootHash) {
                        a1.a_2.w(rootHash, composer, rootHash, setHash)
                    }
                    val setModifier = n3.j_2.d
                    c2.b_2.B(composer, rootMaterialized, setModifier)
                    TopBars.topBar(null, null, k2.c_2.e(-1051470473, true, CloseNavLambdas(7, actions), composer), null, composer, 384, 11)
                    val contentModifier = fk.a_2.x(columnScope, d_2.c(modifier, 1f))
                    val contentPolicy = v_2.a(top, start, composer, 0)
                    val contentHash = composer.P
                    val contentLocals = composer.m()
                    val contentMaterialized = o2.a_2.c(composer, contentModifier)
                    composer.h0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.r0()
                    }
                    c2.b_2.B(composer, contentPolicy, setPolicy)
                    c2.b_2.B(composer, contentLocals, setLocals)
                    if (composer.O || composer.O() != contentHash) {
                        a1.a_2.w(contentHash, composer, contentHash, setHash)
                    }
                    c2.b_2.B(composer, contentMaterialized, setModifier)
                    Widgets.statusContent(
                        state.status, null, null, k2.c_2.e(-1856592128, true, ScreenPartLambdas(3, state, handler), composer),
                        composer, 3072, 6
                    )
                    // Two composer.q(true) calls pair with the inner and root columns.
                    composer.q(true)
                    composer.q(true)
                } else {
                    composer.W()
                }
                return Unit
            }
            3 -> {
                // Id 3 draws a refreshable screen. The top bar has a close slot (CloseNavLambdas
                // id 23) and an action slot (ScreenPartLambdas id 5). Below a 16f spacer,
                // Widgets.refreshableContent receives the status, the refresh callback and content
                // from DesignLambdas id 2.
                val handler = captured as RefreshScreenHandler
                val state = p1 as RefreshScreenState
                val actions = p2 as RefreshScreenActions
                val composer = p3 as n_2
                val changed = p4 as Int
                var dirty = if ((changed and 6) == 0) (if (composer.g(state)) 4 else 2) or changed else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (!(if ((changed and 0x40) == 0) composer.g(actions) else composer.i(actions))) 16 else 32)
                }
                if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
                    NavigatorEffect.bind(0, composer, actions.navigator, false)
                    val rootModifier = ad.tf_2.b(d_2.c)
                    val rootPolicy = v_2.a(i1.j_2.c, o2.c_2.m, composer, 0)
                    val rootHash = composer.P
                    val rootLocals = composer.m()
                    val rootMaterialized = o2.a_2.c(composer, rootModifier)
                    val constructor = n3.j_2.b
                    composer.h0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.r0()
                    }
                    c2.b_2.B(composer, rootPolicy, n3.j_2.f)
                    c2.b_2.B(composer, rootLocals, n3.j_2.e)
                    val setHash = n3.j_2.g
                    if (composer.O || composer.O() != rootHash) {
                        a1.a_2.w(rootHash, composer, rootHash, setHash)
                    }
                    c2.b_2.B(composer, rootMaterialized, n3.j_2.d)
                    TopBars.topBar(
                        null, null, k2.c_2.e(657671145, true, CloseNavLambdas(23, actions), composer),
                        k2.c_2.e(-373790072, true, ScreenPartLambdas(5, state, actions), composer), composer, 3456, 3
                    )
                    Layouts.verticalSpace(16f, null, composer, 6)
                    val status = state.status
                    // As on the anniversary screen, a new ScreenLambdas id 9 over the current
                    // state is built and passed to composer.o0 when the state bits equal 4 or the
                    // read value is still c2.j_2.a.
                    val stateChanged = (dirty and 0xe) == 4
                    var onRefresh = composer.O()
                    if (stateChanged || onRefresh === empty) {
                        onRefresh = ScreenLambdas(9, state)
                        composer.o0(onRefresh)
                    }
                    Widgets.refreshableContent(
                        status, onRefresh as Function0<Unit>, null, null,
                        k2.c_2.e(1305938105, true, DesignLambdas(2, state, actions, handler), composer), composer, 24576
                    )
                    composer.q(true)
                } else {
                    composer.W()
                }
                return Unit
            }
            4 -> {
                // Id 4 draws the account opening flow. The title is chosen from the stage ordinal,
                // and the stage is passed to androidx.compose.animation.a_2.b with the label
                // "application stage animation" and content from StageLambdas id 1.
                val handler = captured as AccountOpeningHandler
                val state = p1 as AccountOpeningState
                val actions = p2 as AccountOpeningActions
                val composer = p3 as n_2
                val changed = p4 as Int
                var dirty = if ((changed and 6) == 0) changed or (if (composer.g(state)) 4 else 2) else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (!(if ((changed and 0x40) == 0) composer.g(actions) else composer.i(actions))) 16 else 32)
                }
                if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
                    NavigatorEffect.bind(0, composer, actions.navigator, false)
                    val rootModifier = i1.c_2.j(ad.tf_2.b(modifier))
                    val rootPolicy = v_2.a(i1.j_2.c, o2.c_2.m, composer, 0)
                    val rootHash = composer.P
                    val rootLocals = composer.m()
                    val rootMaterialized = o2.a_2.c(composer, rootModifier)
                    val constructor = n3.j_2.b
                    composer.h0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.r0()
                    }
                    c2.b_2.B(composer, rootPolicy, n3.j_2.f)
                    c2.b_2.B(composer, rootLocals, n3.j_2.e)
                    val setHash = n3.j_2.g
                    if (composer.O || composer.O() != rootHash) {
                        a1.a_2.w(rootHash, composer, rootHash, setHash)
                    }
                    c2.b_2.B(composer, rootMaterialized, n3.j_2.d)
                    val horizontal = 16f
                    val topBarModifier = androidx.compose.foundation.layout.a_2.o(horizontal, 0f, 2, modifier)
                    val ordinal = state.stage.ordinal
                    val title: UiText
                    // Stage ordinal 0 gives open_account_select_account_mode_navigation_title, 1
                    // gives open_account_select_account_type_navigation_title, 2 gives
                    // additionally, and 3 gives TextResources.empty(). Any higher ordinal throws
                    // NoWhenBranchMatchedException.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    throw NoWhenBranchMatchedException()
                                }
                                title = TextResources.empty()
                            } else {
                                title = TextResources.of(R.string.additionally)
                            }
                        } else {
                            title = TextResources.of(R.string.open_account_select_account_type_navigation_title)
                        }
                    } else {
                        title = TextResources.of(R.string.open_account_select_account_mode_navigation_title)
                    }
                    TopBars.titledTopBar(
                        TextResolver.resolve(title, composer), topBarModifier, null,
                        k2.c_2.e(759830072, true, AccountOpeningLambdas(state, actions, 0), composer), null, composer, 3120, 20
                    )
                    Layouts.verticalSpace(horizontal, null, composer, 6)
                    // The transition spec is TransitionLambdas(20). StageLambdas receives state,
                    // handler and actions in that order, which is a different order from the one
                    // id 5 uses.
                    androidx.compose.animation.a_2.b(
                        state.stage, null, TransitionLambdas(20), null, "application stage animation", null,
                        k2.c_2.e(-354014856, true, StageLambdas(1, state, handler, actions), composer), composer, 1597440, 42
                    )
                    composer.q(true)
                } else {
                    composer.W()
                }
                return Unit
            }
            5 -> {
                // Id 5 draws the stages flow without any root node. The animation call receives a
                // padded modifier, StageTransitionLambdas(12) and StageLambdas id 4 over handler,
                // actions and state. For that reason no composer.q(true) follows.
                val handler = captured as StagesHandler
                val state = p1 as StagesState
                val actions = p2 as StagesActions
                val composer = p3 as n_2
                val changed = p4 as Int
                var dirty = if ((changed and 6) == 0) (if (composer.g(state)) 4 else 2) or changed else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (!(if ((changed and 0x40) == 0) composer.g(actions) else composer.i(actions))) 16 else 32)
                }
                if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
                    SystemBarsEffect.apply(6, composer, false)
                    NavigatorEffect.bind(0, composer, actions.navigator, false)
                    val contentModifier = androidx.compose.foundation.layout.a_2.o(16f, 0f, 2, i1.c_2.j(ad.tf_2.b(modifier)))
                    androidx.compose.animation.a_2.b(
                        state.stage, contentModifier, StageTransitionLambdas(12), null, "application stage animation", null,
                        k2.c_2.e(-118322098, true, StageLambdas(4, handler, actions, state), composer), composer, 1597440, 40
                    )
                } else {
                    composer.W()
                }
                return Unit
            }
            6 -> {
                // Id 6 draws the withdrawal screen. It has a titled top bar with two
                // WithdrawalLambdas slots, then status content with WithdrawalContentLambdas,
                // WithdrawalFooterLambdas and ActionLambdas id 20 as its three lambdas, then a 16f
                // spacer.
                val handler = captured as WithdrawalHandler
                val state = p1 as WithdrawalState
                val actions = p2 as WithdrawalActions
                val composer = p3 as n_2
                val changed = p4 as Int
                var dirty = if ((changed and 6) == 0) changed or (if (composer.g(state)) 4 else 2) else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (!(if ((changed and 0x40) == 0) composer.g(actions) else composer.i(actions))) 16 else 32)
                }
                if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
                    NavigatorEffect.bind(0, composer, actions.navigator, false)
                    SystemBarsEffect.apply(6, composer, false)
                    val rootModifier = i1.c_2.j(ad.tf_2.b(d_2.c))
                    val rootPolicy = v_2.a(i1.j_2.c, o2.c_2.m, composer, 0)
                    val rootHash = composer.P
                    val rootLocals = composer.m()
                    val rootMaterialized = o2.a_2.c(composer, rootModifier)
                    val constructor = n3.j_2.b
                    composer.h0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.r0()
                    }
                    c2.b_2.B(composer, rootPolicy, n3.j_2.f)
                    c2.b_2.B(composer, rootLocals, n3.j_2.e)
                    val setHash = n3.j_2.g
                    if (composer.O || composer.O() != rootHash) {
                        a1.a_2.w(rootHash, composer, rootHash, setHash)
                    }
                    c2.b_2.B(composer, rootMaterialized, n3.j_2.d)
                    val defaultTitle = v20.a_2.c(R.string.fundsWithdrawal, composer)
                    val customTitle = state.title
                    // A custom title moves the default one into the subtitle.
                    val title = customTitle ?: defaultTitle
                    // Example: with state.title set, the custom title shows and fundsWithdrawal
                    // becomes the subtitle. With it null, fundsWithdrawal is the title and the
                    // subtitle is null.
                    val subtitle = if (customTitle != null) defaultTitle else null
                    TopBars.titledTopBar(
                        title, null, subtitle, k2.c_2.e(1074817202, true, WithdrawalLambdas(actions, 0), composer),
                        k2.c_2.e(-1394514317, true, WithdrawalLambdas(actions, 1), composer), composer, 27648, 2
                    )
                    Widgets.statusContent(
                        state.status, k2.c_2.e(1654132914, true, WithdrawalContentLambdas(state, 1), composer),
                        k2.c_2.e(749019427, true, WithdrawalFooterLambdas(state, actions, 1), composer),
                        k2.c_2.e(-1120565904, true, ActionLambdas(20, state, actions, handler), composer), composer, 3504, 0
                    )
                    Layouts.verticalSpace(16f, null, composer, 6)
                    composer.q(true)
                } else {
                    composer.W()
                }
                return Unit
            }
            7 -> {
                // Id 7 shows the current sheet. The captured SheetHost goes into the callback, and
                // p2 is the current SheetHost? whose sheet is drawn.
                val host = captured as SheetHost
                p1 as a1.r_2?
                val current = p2 as SheetHost?
                val composer = p3 as n_2
                val changed = p4 as Int
                // invalid is the negation of a compound test on changed. Example values: changed =
                // 0 or 0x40 make invalid equal to composer.g(current). changed = 0x10 or 0x30 give
                // false without calling it. changed = 0x20 gives true. The || skips composer.g
                // whenever the first comparison holds.
                val invalid = !((((changed and 0x70) xor 0x30) <= 32 || !composer.g(current)) && (changed and 0x30) != 32)
                var callback = composer.O()
                // The SheetLambdas id 2 is built over the captured host, not over current. It is
                // rebuilt only when invalid is true or the read value is still c2.j_2.a.
                if (invalid || callback === empty) {
                    callback = SheetLambdas(2, host)
                    composer.o0(callback)
                }
                val sheetCallback = callback as SheetLambdas
                val sheet = if (current != null) current.sheet else null
                // A null current, or a current without a sheet, records an empty group. Otherwise
                // sheet.show receives the callback, with a group key one higher.
                if (sheet == null) {
                    composer.d0(1991055639)
                } else {
                    composer.d0(1991055640)
                    sheet.show(sheetCallback, composer, 0)
                }
                composer.q(false)
                return Unit
            }
            8 -> return otpContent(p1, p2, p3, p4)
            9 -> {
                // Id 9 draws the change-password screen. It has a titled top bar with the
                // changePassword text and NavButtonLambdas id 19, a 16f spacer, and the form with
                // a 16f side modifier.
                val handler = captured as ChangePasswordHandler
                val state = p1 as ChangePasswordState
                val actions = p2 as ChangePasswordActions
                val composer = p3 as n_2
                val changed = p4 as Int
                var dirty = if ((changed and 6) == 0) changed or (if (composer.g(state)) 4 else 2) else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (!composer.g(actions)) 16 else 32)
                }
                if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
                    NavigatorEffect.bind(0, composer, actions.navigator, false)
                    val rootModifier = ad.tf_2.b(d_2.c)
                    val rootPolicy = v_2.a(i1.j_2.c, o2.c_2.m, composer, 0)
                    val rootHash = composer.P
                    val rootLocals = composer.m()
                    val rootMaterialized = o2.a_2.c(composer, rootModifier)
                    val constructor = n3.j_2.b
                    composer.h0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.r0()
                    }
                    c2.b_2.B(composer, rootPolicy, n3.j_2.f)
                    c2.b_2.B(composer, rootLocals, n3.j_2.e)
                    val setHash = n3.j_2.g
                    if (composer.O || composer.O() != rootHash) {
                        a1.a_2.w(rootHash, composer, rootHash, setHash)
                    }
                    c2.b_2.B(composer, rootMaterialized, n3.j_2.d)
                    TopBars.titledTopBar(
                        v20.a_2.c(R.string.changePassword, composer), null, null,
                        k2.c_2.e(-468173168, true, NavButtonLambdas(19, actions), composer), null, composer, 3072, 22
                    )
                    val spacing = 16f
                    Layouts.verticalSpace(spacing, null, composer, 6)
                    Forms.form(
                        state.form, handler, null, androidx.compose.foundation.layout.a_2.a(spacing, 0f, 2), null, null,
                        composer, 3072, 52
                    )
                    composer.q(true)
                } else {
                    composer.W()
                }
                return Unit
            }
            10 -> return contestTab(p1, p2, p3, p4)
            11 -> return badgeOverlay(p1, p2, p3, p4)
            12 -> return bannerText(p1, p2, p3, p4)
            13 -> return walletScreen(p1, p2, p3, p4)
            14 -> return inputRow(p1, p2, p3, p4)
            15 -> return anniversaryChallenge(p1, p2, p3, p4)
            16 -> return questionnaire(p1, p2, p3, p4)
            17 -> return loginScreen(p1, p2, p3, p4)
            18 -> return actionListScreen(p1, p2, p3, p4)
            19 -> return verificationFormScreen(p1, p2, p3, p4)
            20 -> return contestRatings(p1, p2, p3, p4)
            21 -> return traderScreen(p1, p2, p3, p4)
            22 -> {
                // Id 22 takes arguments in the order of SQLiteDatabase.CursorFactory.newCursor:
                // database, driver, edit table and query. The database is only cast.
                val program = captured as q7.g_2
                p1 as SQLiteDatabase?
                val driver = p2 as SQLiteCursorDriver?
                val editTable = p3 as String?
                val query = p4 as SQLiteQuery?
                program.p(r7.i_2(query))
                // This is the only id that returns a value other than Unit: a new SQLiteCursor
                // over the given driver, edit table and query.
                return SQLiteCursor(driver, editTable, query)
            }
            23 -> return restorePassword(p1, p2, p3, p4)
            24 -> return settingsFormScreen(p1, p2, p3, p4)
            25 -> return newPassword(p1, p2, p3, p4)
            26 -> return partnerTransfer(p1, p2, p3, p4)
            27 -> {
                // Id 27 draws the captured promo page's banner. It has no argument check and gates
                // only on changed masked with 0x81, like the banner text body.
                val page = captured as PromoPage
                p1 as k1.d_2?
                p2 as Int
                val composer = p3 as n_2
                val changed = p4 as Int
                if (composer.T(1 and changed, (changed and 0x81) != 128)) {
                    PromoBanner.banner(page.promo, composer, 0)
                } else {
                    composer.W()
                }
                return Unit
            }
            28 -> return analyticsArticle(p1, p2, p3, p4)
            else -> {
                // Any other lambdaId draws the request form. It has a background column built with
                // a 16f column policy, a top bar with ToolbarNavLambdas id 9, the form with
                // RequestFormSingletons.header, and a final 32f spacer.
                val handler = captured as RequestFormHandler
                val state = p1 as RequestFormState
                val actions = p2 as RequestFormActions
                val composer = p3 as n_2
                val changed = p4 as Int
                val dirtyState = if ((changed and 6) == 0) changed or (if (composer.g(state)) 4 else 2) else changed
                // dirty is built in two immutable steps here instead of by reassignment. The
                // values match the otp screen, for example 2 | 16 = 18 when both checks are false
                // and changed = 0.
                val dirty = if ((changed and 0x30) == 0) dirtyState or (if (composer.g(actions)) 32 else 16) else dirtyState
                if (composer.T(dirty and 1, (dirty and 0x93) != 146)) {
                    NavigatorEffect.bind(0, composer, actions.navigator, false)
                    val rootModifier = androidx.compose.foundation.a_2.b(
                        i1.c_2.j(ad.tf_2.b(modifier)), (composer.k(ThemeColors.LocalColors) as ColorScheme).background,
                        v2.k0_2.a
                    ).j(d_2.c)
                    val spacing = 16f
                    val rootPolicy = v_2.a(i1.j_2.g(spacing), o2.c_2.m, composer, 6)
                    val rootHash = composer.P
                    val rootLocals = composer.m()
                    val rootMaterialized = o2.a_2.c(composer, rootModifier)
                    val constructor = n3.j_2.b
                    composer.h0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.r0()
                    }
                    c2.b_2.B(composer, rootPolicy, n3.j_2.f)
                    c2.b_2.B(composer, rootLocals, n3.j_2.e)
                    val setHash = n3.j_2.g
                    if (composer.O || composer.O() != rootHash) {
                        a1.a_2.w(rootHash, composer, rootHash, setHash)
                    }
                    c2.b_2.B(composer, rootMaterialized, n3.j_2.d)
                    TopBars.topBar(null, null, k2.c_2.e(-1313602121, true, ToolbarNavLambdas(9, actions), composer), null, composer, 384, 11)
                    Forms.form(
                        state.form, handler, null, androidx.compose.foundation.layout.a_2.a(spacing, 0f, 2),
                        RequestFormSingletons.header, null, composer, 27648, 36
                    )
                    Layouts.verticalSpace(32f, null, composer, 6)
                    composer.q(true)
                } else {
                    composer.W()
                }
                return Unit
            }
        }
    }
}
