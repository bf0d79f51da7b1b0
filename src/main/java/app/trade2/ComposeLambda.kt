/*
 * Picks one of many small bodies by id, all behind a single two-argument entry point, with context
 * supplying the object each body needs. Most ids draw a screen title: first is a composer, second
 * is an Int of change flags, and context is cast to one screen type. Ids 1, 13, 21 and 22 instead
 * treat second as a Throwable and dispatch it to a store as an error event. Id 8 builds a
 * LinearFlowEngine whose store is cached per component. Every body casts without checking, so a
 * context of the wrong type for the id fails with ClassCastException.
 */
package app.trade2

import app.ui2.ma_2
import app.ui2.oe_2
import app.accounts.AccountsScreen
import app.analytics.AnalyticsScreen
import app.bonuses.BonusesScreen
import app.cart.CartScreen
import app.zentetro.CartViewModel
import app.chat.ChatRoom
import app.chat3.FavoriteChannel
import app.chat3.GroupChannel
import app.chat.GroupChat
import app.chat.PersonalChat
import app.chat3.PrivateChat
import app.chat3.PublicChannel
import app.chat3.SupportChannel
import app.chat3.SystemChannel
import app.chat.Verified
import app.copier.PartnerDetails
import app.copier.PartnerScreen
import app.copier2.CopierContent
import app.core.AppConfig
import app.di7.AppComponent
import app.di.FlowEngineFactory
import app.errors.UiError
import app.errors.toUiError
import app.events.ErrorEvent
import app.flow.LinearFlowEngineStore
import app.flow.engine.FlowDefinition
import app.flow.engine.LinearFlowEngine
import app.form3.EmptyFileSource
import app.form3.FileField
import app.form.FileSource
import app.form3.UploadedFile
import app.history.HistoryScreen
import app.info.InfoScreen
import app.journal.JournalScreen
import app.mvi.Store
import app.news.NewsScreen
import app.overview.OverviewScreen
import app.partner.PartnerProfile
import app.payments.PaymentMethodsScreen
import app.crypto.PaymentMethodsViewModel
import app.profile.ProfileScreen
import app.referral.ReferralScreen
import app.security.SecurityScreen
import app.settings.SettingsScreen
import app.signals.SignalsScreen
import app.theme.AppColors
import app.theme.AppTypography
import app.theme.LocalColors
import app.theme.LocalTypography
import app.tournaments.TournamentsScreen
import app.trading.model.TradingPanelState
import app.trading.ui.TradingPanel
import app.state7.TransferViewModel
import app.ui.image.ImageDefaults
import app.uikit.AppText
import app.widget.state.WidgetContent
import app.widget.WidgetScreen
import app.widget.model.WidgetKind
import b8.u_2
import app.task.l1_2
import app.task.r2_2
import app.task.z_2
import com.litefinance.cabinet.R
import app.coroutine.state.b0_2
import i1.h1_2
import i1.i1_2
import i1.v_2
import i1.x_2
import java.util.concurrent.ConcurrentHashMap
import app.text3.o0_2
import app.screen3.a6_2
import app.screen3.z1_2
import app.util3.g9_2

// Composable content and factory lambdas, selected by id.
class ComposeLambda(
    @JvmField val id: Int,
    @JvmField val context: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * Takes the same two values in a different order and drops the middle Int; for example
     * ComposeLambda(screen, 0, 7) builds the same object as ComposeLambda(7, screen).
     */
    constructor(context: Any?, ignored: Int, id: Int) : this(id, context)

    /**
     * The result type depends on id: title and layout arms return Unit, ids 4 and 5 return null,
     * and id 8 returns the new LinearFlowEngine, so callers must know which id they hold.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        // There are arms for 0 through 28 plus an else; any other id, including a negative one,
        // reaches the else and casts context to BonusesScreen.
        return when (id) {
            0 -> {
                val screen = context as TradeScreen
                val composer = first as c2.n_2
                val changed = second as Int
                // Both arguments to composer.T come from changed: its lowest bit, and whether its
                // two low bits differ from 2. For changed = 2 these are 0 and false; for changed =
                // 3 they are 1 and true. The title is drawn only when T returns true; otherwise
                // composer.W is called and nothing is rendered. Every arm below that reads second
                // as an Int uses this same test.
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // Draws the screen's title with the shared title style; the remaining
                    // arguments are fixed and are the same in every title arm.
                    AppText.title.render(screen.title, null, 0L, 0.0f, composer, 0, 14)
                } else {
                    composer.W()
                }
                Unit
            }
            1 -> {
                // The view model is used only through its Store type, so dispatch is all that is
                // needed; first is never read.
                val store: Store = context as TradeViewModel
                // second must be a Throwable or this cast fails; toUiError converts it before it
                // reaches the store.
                val error: UiError = toUiError(second as Throwable)
                // The event carries only the converted error; the two nulls and the trailing
                // number are identical in all four error arms (1, 13, 21, 22).
                store.dispatch(ErrorEvent(error, null, null, 54))
                Unit
            }
            2 -> {
                val screen = context as OverviewScreen
                val composer = first as c2.n_2
                val changed = second as Int
                // Same flag test and title call as id 0, applied to OverviewScreen.
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    AppText.title.render(screen.title, null, 0L, 0.0f, composer, 0, 14)
                } else {
                    composer.W()
                }
                Unit
            }
            3 -> {
                val panel = context as TradingPanelState
                val composer = first as c2.n_2
                // Unlike the title arms, this arm never reads second, so the panel is drawn on
                // every call without the change-flag test.
                TradingPanel(panel, composer, c2.b_2.F(1))
                Unit
            }
            4 -> {
                val profile = context as PartnerProfile
                val composer = first as c2.n_2
                // This composer.d0 is matched by the composer.q(false) after the call; every path
                // through this class that calls d0 later calls q, so keep any new d0 paired the
                // same way.
                composer.d0(-1736213461)
                PartnerScreen(profile, null, composer, 2)
                composer.q(false)
                // Returns null rather than Unit, and so does id 5.
                null
            }
            5 -> {
                val details = context as PartnerDetails
                val composer = first as c2.n_2
                composer.d0(-175543460)
                // Passes the partner and the settings held by details as separate arguments rather
                // than passing the details object.
                CopierContent(details.partner, details.settings, null, composer, 4)
                composer.q(false)
                null
            }
            6 -> {
                val screen = context as ProfileScreen
                val composer = first as c2.n_2
                val changed = second as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    AppText.title.render(screen.title, null, 0L, 0.0f, composer, 0, 14)
                } else {
                    composer.W()
                }
                Unit
            }
            7 -> {
                val screen = context as SettingsScreen
                val composer = first as c2.n_2
                val changed = second as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    AppText.title.render(screen.title, null, 0L, 0.0f, composer, 0, 14)
                } else {
                    composer.W()
                }
                Unit
            }
            8 -> {
                // In this arm first is a coroutine scope and second is a FlowDefinition, not a
                // composer and flags.
                val factory = context as FlowEngineFactory
                val scope = first as b0_2
                val definition = second as FlowDefinition
                val component: AppComponent = factory.component
                FlowEngineFactory::class
                // A new FlowEngineFactory is built from the context factory's component and handed
                // to the engine in place of the context factory itself.
                val engineFactory = FlowEngineFactory(component)
                val appComponent: AppComponent = factory.component
                // Config and scoped storage come from the same component, so engines built from
                // one component share one cached store.
                val config: AppConfig = appComponent.appConfig()
                val scoped: a6.a_2 = appComponent.scoped
                // The store is created once per component and cached under its class name.
                val cached = (scoped.a as ConcurrentHashMap<String, Any>)
                    .get("com.garmetor.core.ui.flow.LinearFlowEngineStore")
                // Double-checked lookup: the unlocked get handles the usual case, and the second
                // get inside the lock stops two threads that both saw null from each creating and
                // storing its own LinearFlowEngineStore.
                val store: Any? = if (cached == null) {
                    synchronized(scoped.a as ConcurrentHashMap<String, Any>) {
                        var created = (scoped.a as ConcurrentHashMap<String, Any>)
                            .get("com.garmetor.core.ui.flow.LinearFlowEngineStore")
                        if (created == null) {
                            // Created only if the key is still absent while the lock is held, so
                            // this code puts at most one store per map.
                            created = LinearFlowEngineStore()
                            (scoped.a as ConcurrentHashMap<String, Any>)
                                .put("com.garmetor.core.ui.flow.LinearFlowEngineStore", created)
                        }
                        a6.a_2.j(created)
                    }
                } else {
                    a6.a_2.j(cached)
                }
                // Fails with ClassCastException if something other than a LinearFlowEngineStore
                // was stored under that key.
                val engineStore = store as LinearFlowEngineStore
                // The engine is this arm's value, so invoke returns it to the caller.
                LinearFlowEngine(scope, definition, engineFactory, config, engineStore)
            }
            9 -> {
                val screen = context as HistoryScreen
                val composer = first as c2.n_2
                val changed = second as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    AppText.title.render(screen.title, null, 0L, 0.0f, composer, 0, 14)
                } else {
                    composer.W()
                }
                Unit
            }
            10 -> {
                val screen = context as NewsScreen
                val composer = first as c2.n_2
                val changed = second as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    AppText.title.render(screen.title, null, 0L, 0.0f, composer, 0, 14)
                } else {
                    composer.W()
                }
                Unit
            }
            11 -> {
                val screen = context as AccountsScreen
                val composer = first as c2.n_2
                val changed = second as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    AppText.title.render(screen.title, null, 0L, 0.0f, composer, 0, 14)
                } else {
                    composer.W()
                }
                Unit
            }
            12 -> {
                val screen = context as CartScreen
                val composer = first as c2.n_2
                val changed = second as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    AppText.title.render(screen.title, null, 0L, 0.0f, composer, 0, 14)
                } else {
                    composer.W()
                }
                Unit
            }
            13 -> {
                // Same error dispatch as id 1, but sent to the cart view model.
                val store: Store = context as CartViewModel
                val error: UiError = toUiError(second as Throwable)
                store.dispatch(ErrorEvent(error, null, null, 54))
                Unit
            }
            14 -> {
                val screen = context as WidgetScreen
                val composer = first as c2.n_2
                val changed = second as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    AppText.title.render(screen.title, null, 0L, 0.0f, composer, 0, 14)
                } else {
                    composer.W()
                }
                Unit
            }
            15 -> {
                val screen = context as InfoScreen
                val composer = first as c2.n_2
                val changed = second as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // Unlike the title arms, InfoScreen shows its message in the body style, and
                    // the message is passed through oe_2.c with the composer before rendering.
                    AppText.body.renderText(oe_2.c(screen.message, composer), null, composer, 0)
                } else {
                    composer.W()
                }
                Unit
            }
            16 -> {
                val kind = context as WidgetKind
                val composer = first as c2.n_2
                // Like id 3, this arm draws without reading second or testing change flags.
                WidgetContent(kind, composer, c2.b_2.F(7))
                Unit
            }
            17 -> {
                val screen = context as SignalsScreen
                val composer = first as c2.n_2
                val changed = second as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    AppText.title.render(screen.title, null, 0L, 0.0f, composer, 0, 14)
                } else {
                    composer.W()
                }
                Unit
            }
            18 -> {
                val screen = context as JournalScreen
                val composer = first as c2.n_2
                val changed = second as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    AppText.title.render(screen.title, null, 0L, 0.0f, composer, 0, 14)
                } else {
                    composer.W()
                }
                Unit
            }
            19 -> {
                // The room may be null; the flag test still runs first, and a null room draws
                // nothing but still takes its own d0 and q pair at the end.
                val room = context as ChatRoom?
                val composer = first as c2.n_2
                val changed = second as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    if (room != null) {
                        composer.d0(-711324056)
                        // The same base modifier is the starting point for the outer padding, the
                        // inner row and the icon size.
                        val modifier = o2.m_2.a
                        // The spacing of 4 pads the outer node and also spaces the row's children,
                        // while the outer arrangement uses 2.
                        val spacing = 4f
                        val paddedModifier: o2.p_2 = androidx.compose.foundation.layout.a_2.m(modifier, spacing)
                        val columnPolicy: x_2 = v_2.a(i1.j_2.g(2f), o2.c_2.m, composer, 6)
                        // The hash is read before the node is emitted so it can be compared with
                        // composer.O() further down.
                        val columnHash = composer.P
                        val columnLocals: l1_2 = composer.m()
                        val columnModifier: o2.p_2 = o2.a_2.c(composer, paddedModifier)
                        val nodeConstructor: n3.i_2 = n3.j_2.b
                        composer.h0()
                        // composer.O decides between composer.l with the node constructor and
                        // composer.r0; the row below repeats this exact choice.
                        if (composer.O) {
                            composer.l(nodeConstructor)
                        } else {
                            composer.r0()
                        }
                        val setMeasurePolicy: n3.h_2 = n3.j_2.f
                        // Measure policy, locals, hash and modifier are applied in this order, and
                        // the row repeats the same order with its own values.
                        c2.b_2.B(composer, columnPolicy, setMeasurePolicy)
                        val setLocals: n3.h_2 = n3.j_2.e
                        c2.b_2.B(composer, columnLocals, setLocals)
                        val setHash: n3.h_2 = n3.j_2.g
                        // The hash setter runs only when composer.O is true or composer.O()
                        // differs from the hash read above.
                        if (composer.O || composer.O() != columnHash) {
                            a1.a_2.w(columnHash, composer, columnHash, setHash)
                        }
                        val setModifier: n3.h_2 = n3.j_2.d
                        c2.b_2.B(composer, columnModifier, setModifier)
                        // The row holds the title and then the optional verified icon, spaced by
                        // 4.
                        val rowPolicy: i1_2 = h1_2.a(i1.j_2.g(spacing), o2.c_2.k, composer, 54)
                        val rowHash = composer.P
                        val rowLocals: l1_2 = composer.m()
                        val rowModifier: o2.p_2 = o2.a_2.c(composer, modifier)
                        composer.h0()
                        if (composer.O) {
                            composer.l(nodeConstructor)
                        } else {
                            composer.r0()
                        }
                        c2.b_2.B(composer, rowPolicy, setMeasurePolicy)
                        c2.b_2.B(composer, rowLocals, setLocals)
                        if (composer.O || composer.O() != rowHash) {
                            a1.a_2.w(rowHash, composer, rowHash, setHash)
                        }
                        c2.b_2.B(composer, rowModifier, setModifier)
                        val isPersonal = room is PersonalChat
                        val title: String
                        // Personal, private, public and group-channel rooms show their own title.
                        // System, favorite and support rooms show a fixed string resource instead,
                        // each with its own group key, and any other room type throws.
                        if (!isPersonal && room !is PrivateChat && room !is PublicChannel && room !is GroupChannel) {
                            val groupKey: Int
                            val titleRes: Int
                            if (room is SystemChannel) {
                                groupKey = -1869036746
                                titleRes = R.string.notifications
                            } else if (room is FavoriteChannel) {
                                groupKey = -1869034062
                                titleRes = R.string.favorites
                            } else {
                                if (room !is SupportChannel) {
                                    throw u_2.o(-1869042625, composer, false)
                                }
                                groupKey = -1869031529
                                titleRes = R.string.supportService
                            }
                            title = r6.a_2.z(composer, groupKey, titleRes, composer, false)
                        } else {
                            composer.d0(-1869038231)
                            composer.q(false)
                            title = room.title
                        }
                        val typographyLocal: r2_2 = LocalTypography
                        val titleStyle: o0_2 = (composer.k(typographyLocal) as AppTypography).body
                        val colorsLocal: z_2 = LocalColors
                        // The title uses the body typography and the primary text color, both read
                        // from composition locals.
                        a6_2.b(title, null, (composer.k(colorsLocal) as AppColors).textPrimary, 0L, null, 0L, null, null, 0L, 0,
                                false, 0, 0, titleStyle, composer, 0, 0, 65530)
                        // A Verified room gets a 16-unit icon in the accent color after the title;
                        // any other room takes the else key and shows no icon.
                        if (room is Verified) {
                            composer.d0(953133709)
                            val iconModifier: o2.p_2 = androidx.compose.foundation.layout.d_2.l(modifier, 16f)
                            z1_2.a(pp.f_2.a(R.drawable.ic_verify_on_16, 0, composer),
                                    "verified icon", iconModifier, (composer.k(colorsLocal) as AppColors).accent, composer, 432, 0)
                        } else {
                            composer.d0(950723397)
                        }
                        composer.q(false)
                        composer.q(true)
                        val subtitle: String?
                        if (room is GroupChat) {
                            composer.d0(-1195123940)
                            val group = room as GroupChat
                            // participantCount() is called twice: once to choose the plural form
                            // and once as the format argument.
                            subtitle = v20.a_2.b(R.plurals.participants, group.participantCount(),
                                    arrayOf<Any>(group.participantCount()), composer)
                            composer.q(false)
                        } else if (room is GroupChannel) {
                            composer.d0(-1195119845)
                            val subscribers = room.subscriberCount
                            subtitle = v20.a_2.b(R.plurals.subscribers, subscribers, arrayOf<Any>(subscribers), composer)
                            composer.q(false)
                        } else if (room is SupportChannel) {
                            subtitle = r6.a_2.z(composer, -1195115830, R.string.support, composer, false)
                        } else {
                            if (!isPersonal && room !is SystemChannel && room !is FavoriteChannel) {
                                throw u_2.o(-1195124957, composer, false)
                            }
                            composer.d0(1606261503)
                            composer.q(false)
                            subtitle = null
                        }
                        // A null subtitle renders nothing; otherwise the subtitle uses the caption
                        // style and secondary color, with fixed line arguments that differ from
                        // the title's.
                        if (subtitle != null) {
                            composer.d0(-1247914400)
                            val subtitleStyle: o0_2 = (composer.k(typographyLocal) as AppTypography).caption
                            a6_2.b(subtitle, null, (composer.k(colorsLocal) as AppColors).textSecondary, 0L, null, 0L, null, null,
                                    0L, 2, false, 1, 0, subtitleStyle, composer, 0, 3120, 55290)
                        } else {
                            composer.d0(-1250683351)
                        }
                        composer.q(false)
                        composer.q(true)
                    } else {
                        composer.d0(-713253062)
                    }
                    composer.q(false)
                } else {
                    composer.W()
                }
                Unit
            }
            20 -> {
                val screen = context as PaymentMethodsScreen
                val composer = first as c2.n_2
                val changed = second as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    AppText.title.render(screen.title, null, 0L, 0.0f, composer, 0, 14)
                } else {
                    composer.W()
                }
                Unit
            }
            21 -> {
                // Same error dispatch as id 1, but sent to the payment methods view model.
                val store: Store = context as PaymentMethodsViewModel
                val error: UiError = toUiError(second as Throwable)
                store.dispatch(ErrorEvent(error, null, null, 54))
                Unit
            }
            22 -> {
                val store: Store = context as TransferViewModel
                val error: UiError = toUiError(second as Throwable)
                store.dispatch(ErrorEvent(error, null, null, 54))
                Unit
            }
            23 -> {
                val field = context as FileField
                val composer = first as c2.n_2
                val changed = second as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // The label and the color come from two separate reads of field.source; both
                    // accept only UploadedFile and EmptyFileSource and throw for any other source.
                    val fileSource: FileSource = field.source
                    val label: String
                    if (fileSource is UploadedFile) {
                        composer.d0(-1308002505)
                        composer.q(false)
                        // An uploaded file shows its own name, while an empty source shows the
                        // choose-file prompt.
                        label = fileSource.name
                    } else {
                        if (fileSource !is EmptyFileSource) {
                            throw u_2.o(-1308004711, composer, false)
                        }
                        label = r6.a_2.z(composer, -1308000848, R.string.pickersAction_chooseFile, composer, false)
                    }
                    val style: o0_2 = (composer.k(LocalTypography) as AppTypography).body
                    val fileSource2: FileSource = field.source
                    // An uploaded file's label uses the primary text color and the empty prompt
                    // uses the tertiary color.
                    val color: Long
                    if (fileSource2 is UploadedFile) {
                        composer.d0(-1307993983)
                        color = (composer.k(LocalColors) as AppColors).textPrimary
                        composer.q(false)
                    } else {
                        if (fileSource2 !is EmptyFileSource) {
                            throw u_2.o(-1307996219, composer, false)
                        }
                        composer.d0(-1307991550)
                        color = (composer.k(LocalColors) as AppColors).textTertiary
                        composer.q(false)
                    }
                    a6_2.b(label, null, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 65530)
                } else {
                    composer.W()
                }
                Unit
            }
            24 -> {
                val screen = context as ReferralScreen
                val composer = first as c2.n_2
                val changed = second as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    AppText.title.render(screen.title, null, 0L, 0.0f, composer, 0, 14)
                } else {
                    composer.W()
                }
                Unit
            }
            25 -> {
                val request = context as k6.r_2
                val composer = first as c2.n_2
                val changed = second as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    // The image request is drawn with a modifier that ma_2.a builds from the
                    // ImageDefaults size and shape.
                    g9_2.a(request, null, ma_2.a(c8.u_2.f(ImageDefaults.size), ImageDefaults.shape), 0, null,
                            composer, 48, 24)
                } else {
                    composer.W()
                }
                Unit
            }
            26 -> {
                val screen = context as SecurityScreen
                val composer = first as c2.n_2
                val changed = second as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    AppText.title.render(screen.title, null, 0L, 0.0f, composer, 0, 14)
                } else {
                    composer.W()
                }
                Unit
            }
            27 -> {
                val screen = context as AnalyticsScreen
                val composer = first as c2.n_2
                val changed = second as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    AppText.title.render(screen.title, null, 0L, 0.0f, composer, 0, 14)
                } else {
                    composer.W()
                }
                Unit
            }
            28 -> {
                val screen = context as TournamentsScreen
                val composer = first as c2.n_2
                val changed = second as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    AppText.title.render(screen.title, null, 0L, 0.0f, composer, 0, 14)
                } else {
                    composer.W()
                }
                Unit
            }
            else -> {
                // Reached by id 29 and by every id not listed above, so all of those ids must
                // carry a BonusesScreen context.
                val screen = context as BonusesScreen
                val composer = first as c2.n_2
                val changed = second as Int
                if (composer.T(changed and 1, (changed and 3) != 2)) {
                    AppText.title.render(screen.title, null, 0L, 0.0f, composer, 0, 14)
                } else {
                    composer.W()
                }
                Unit
            }
        }
    }
}
