/*
 * Holds one Function2 class whose invoke picks a body by the kind given at construction and runs
 * it against the stored payload. Most kinds cast p1 to n_2 and p2 to Int, pass bits of p2 to p1.T,
 * and then either draw a title or row through shared composable helpers or call p1.W. Other kinds
 * show a snack message, fold coroutine context elements into a count, search a char sequence, or
 * assemble the debug panel screen. Neither kind nor payload is ever reassigned, so every call to
 * one instance runs the same branch. A payload, p1 or p2 of the wrong type for its kind fails with
 * a ClassCastException at the cast.
 */
package app.ui.compose4

import android.text.TextUtils
import androidx.compose.foundation.layout.HorizontalAlignElement
import app.analytics.EventTracker
import app.areas.Area
import app.badges.CounterBadges
import app.cards.CardTitle
import app.copiers.ClientInfoErrorScreen
import app.copier.CopierIntents
import app.ralvovo.model.TradesTab
import app.dates.DatePatterns
import app.dates.ui.DateLabels
import app.debug.AppDelegateProvider
import app.debug.DebugPanelLambda
import app.details.DetailsTitle
import app.di5.DebugComponent
import app.di5.DebugModule
import app.error.presentation.ErrorStateMapper
import app.events.CalendarViewState
import app.filter.FilterViewModel
import app.filters.FiltersTitle
import app.filters.OptionalRow
import app.formatting.formState
import app.formatting.formatDate
import app.history.DatedItem
import app.layouts.CenteredTitle
import app.lists.ListTitle
import app.locale.LocaleSettings
import app.logs.RequestLog
import app.navcontainer.NavHostContainer
import app.navhost.NavHostContainerScreenHost
import app.navigation.NavigationLocals
import app.navigation.NavigationState
import app.options.Option
import app.options.ui.OptionRows
import app.pages.PageTitle
import app.panels.PanelTitle
import app.flow6.DrawableResources
import app.screen2.ScreenTask
import app.screen2.TradeScreenTitle
import app.ui.compose4.TradeViewState
import app.screens.ScreenTitle
import app.sections.SectionTitle
import form.SettingsActions
import app.snack.SnackMessage
import app.store.InstanceRegistry
import app.strings.StringResources
import app.task.ComposeBlock
import app.themesettings.ThemeSettings
import app.trade.ui.OrderGroupTitle
import app.trade.ui.TradeViewModel
import app.transactions.TransactionItem
import app.ui.transaction.TransactionComponents
import app.ui.compose2.CabinetComposables
import app.ui.compose2.ContentLambda
import app.ui.theme.Theme
import app.ui.theme.ThemeColors
import app.ui.theme.ThemeTypography
import app.ui.theme.TypographyLocals
import app.ui2.ModifierBorders
import app.ui2.StatusFilters
import app.values.ValueRows
import app.registry.ViewModelRegistry
import app.task.n_2
import com.garmetor.common.debug.DebugPanelActivity
import com.garmetor.jaldalia.app.CabinetApplicationDelegate
import com.litefinance.cabinet.R
import f80.j0_2
import app.coroutine.state.e0_2
import app.coroutine.state.j1_2
import app.coroutine.state.k1_2
import app.coroutine.state.u1_2
import i1.h1_2
import i1.p_2
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kb0.r_2
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import o2.m_2
import s6.u_2
import app.screen3.z1_2

/**
 * Function whose body is chosen by [kind]; [payload] is the value that body works on.
 */
class ComposeLambda(
    @JvmField val kind: Int,
    @JvmField val payload: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds a kind 16 instance that holds the given option as its payload, so invoke later draws
     * it with OptionRows.OptionRow.
     */
    constructor(option: Option, flags: Int) : this(16, option)

    /**
     * Any kind not listed, including negative values and anything above 28, falls through to the
     * debug panel branch at the end.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        // Shows the partially closed snack first and then calls dismiss; p1 and p2 are ignored,
        // and the result is whatever dismiss returns.
        0 -> with(payload as CacheEntry) {
            showSnack(SnackMessage(StatusFilters.message(R.string.trade_group_partily_closed_snack_message), null, null, 62))
            dismiss()
        }
        1 -> with(payload as Withdrawal) { p1 as n_2; p2 as Int
            // Calls T with the low bit of p2 and with whether the low two bits of p2 differ from
            // 2. For example, p2 = 2 gives T(0, false) and p2 = 3 gives T(1, true). Content is
            // emitted only when T returns true; otherwise W is called. The same test guards most
            // of the branches below.
            if (p1.T(p2 and 1, (p2 and 3) != 2)) {
                CabinetComposables.Primary(commission, null, 0L, 0f, p1, 0, 14)
            } else {
                p1.W()
            }
        }
        2 -> with(payload as ScreenTitle) { p1 as n_2; p2 as Int
            if (p1.T(p2 and 1, (p2 and 3) != 2)) {
                CabinetComposables.Primary(title, null, 0L, 0f, p1, 0, 14)
            } else {
                p1.W()
            }
        }
        3 -> with(payload as TransactionItem) { p1 as n_2; p2 as Int
            if (p1.T(p2 and 1, (p2 and 3) != 2)) {
                // Builds the form state before the row, and passes hasIcon as true only when
                // iconUrl is non-null.
                val f = formState()
                val iconAction = iconUrl != null
                TransactionComponents.TransactionRow(
                    form = f,
                    status = cardStatus,
                    hasIcon = iconAction,
                    modifier = null,
                    useGrid = false,
                    composer = p1,
                    changed = 0,
                    default = 24,
                )
            } else {
                p1.W()
            }
        }
        4 -> with(payload as SettingsActions) { p1 as n_2; p2 as Int
            if (p1.T(p2 and 1, (p2 and 3) != 2)) {
                // Passes navigateBackAction into the same helper that the title kinds use for
                // their titles.
                val actions = navigateBackAction
                CabinetComposables.Primary(actions, null, 0L, 0f, p1, 0, 14)
            } else {
                p1.W()
            }
        }
        5 -> with(payload as ComposeBlock) { p1 as n_2; p2 as Int
            if (p1.T(p2 and 1, (p2 and 3) != 2)) {
                CabinetComposables.Primary(title, null, 0L, 0f, p1, 0, 14)
            } else {
                p1.W()
            }
        }
        6 -> with(payload as FiltersTitle) { p1 as n_2; p2 as Int
            if (p1.T(p2 and 1, (p2 and 3) != 2)) {
                CabinetComposables.Primary(title, null, 0L, 0f, p1, 0, 14)
            } else {
                p1.W()
            }
        }
        7 -> with(payload as OptionalRow) { p1 as n_2; p2 as Int
            if (p1.T(p2 and 1, (p2 and 3) != 2)) {
                // Emits a box that holds a filter icon and, when showBadge is set, an accent dot.
                // The steps run in a fixed order: h0, then l or r0, then the three B calls and the
                // hash check, then the content, and finally q(false) and q(true). Kind 27 uses the
                // same ordering.
                val modifier = m_2.a
                val measurePolicy = p_2.d(o2.c_2.a, false)
                val hash = p1.P
                val locals = p1.m()
                val materialized = o2.a_2.c(p1, modifier)
                val factory = n3.j_2.b
                p1.h0()
                // When p1.O is true the node is created from factory with l; otherwise r0 is
                // called on the existing one.
                if (p1.O) {
                    p1.l(factory)
                } else {
                    p1.r0()
                }
                c2.b_2.B(p1, measurePolicy, n3.j_2.f)
                c2.b_2.B(p1, locals, n3.j_2.e)
                val setHash = n3.j_2.g
                // The hash is written again only when O is set or when the stored value from
                // p1.O() differs from the current hash P.
                if (p1.O || p1.O() != hash) {
                    a1.a_2.w(hash, p1, hash, setHash)
                }
                c2.b_2.B(p1, materialized, n3.j_2.d)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                z1_2.a(DrawableResources.painter(R.drawable.ic_filter_outline_24, 0, p1), null, null, 0L, p1, 48, 12)
                if (showBadge) {
                    p1.d0(636477627)
                    // Aligns the dot with o2.c_2.c inside the box, gives it size 12, then fills it
                    // with the accent color, pads it by 2 and adds an outline-colored border.
                    val m = androidx.compose.foundation.layout.d_2.l(boxScope.b(modifier, o2.c_2.c), 12)
                    val colors = Theme.LocalColors
                    val color = (p1.k(colors) as ThemeColors).accent
                    val shape = q1.e_2.a
                    p_2.a(
                        ModifierBorders.border(
                            androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.b(m, color, shape), 2),
                            (p1.k(colors) as ThemeColors).outline, shape, false, null, 28,
                        ),
                        p1, 0,
                    )
                } else {
                    // Each branch opens with d0 using its own constant, and the shared q(false)
                    // after the if closes whichever branch was taken.
                    p1.d0(632052873)
                }
                p1.q(false)
                // The final q(true) matches the h0 that opened the box.
                p1.q(true)
            } else {
                p1.W()
            }
        }
        // Same snack-then-dismiss order as kind 0, but with the order group message.
        8 -> with(payload as TradeViewModel) {
            showSnack(SnackMessage(StatusFilters.message(R.string.order_group_partily_closed_snack_message), null, null, 62))
            dismiss()
        }
        9 -> with(payload as OrderGroupTitle) { p1 as n_2; p2 as Int
            if (p1.T(p2 and 1, (p2 and 3) != 2)) {
                CabinetComposables.Primary(title, null, 0L, 0f, p1, 0, 14)
            } else {
                p1.W()
            }
        }
        10 -> with(payload as TradeViewState) { p1 as n_2; p2 as Int
            if (p1.T(p2 and 1, (p2 and 3) != 2)) {
                // Shows the summary as one label and value row.
                val values = summary
                ValueRows.ValueRow(values.label, values.value, null, p1, 0)
            } else {
                p1.W()
            }
        }
        11 -> with(payload as TradeScreenTitle) { p1 as n_2; p2 as Int
            if (p1.T(p2 and 1, (p2 and 3) != 2)) {
                CabinetComposables.Primary(title, null, 0L, 0f, p1, 0, 14)
            } else {
                p1.W()
            }
        }
        12 -> with(payload as DatedItem) { p1 as n_2; p2 as Int
            if (p1.T(p2 and 1, (p2 and 3) != 2)) {
                // Converts timestamp with c8.u_2.e, then formats the result using the
                // DatePatterns.dateTime pattern before drawing the label.
                val dateTime = c8.u_2.e(u_2(x6.e_2.a), timestamp)
                DateLabels.DateLabel(formatDate(dateTime, DatePatterns.dateTime), p1, 0)
            } else {
                p1.W()
            }
        }
        13 -> with(payload as FilterViewModel) { p1 as n_2; p2 as Int
            if (p1.T(p2 and 1, (p2 and 3) != 2)) {
                // Uses the Panel helper rather than Primary for the filter title.
                CabinetComposables.Panel(title, null, null, 0L, p1, 0, 14)
            } else {
                p1.W()
            }
        }
        14 -> with(payload as PanelTitle) { p1 as n_2; p2 as Int
            if (p1.T(p2 and 1, (p2 and 3) != 2)) {
                CabinetComposables.Primary(title, null, 0L, 0f, p1, 0, 14)
            } else {
                p1.W()
            }
        }
        15 -> {
            // Counts context elements equal to the collector's; a Job must be the collector's own or reached through scope parents.
            val collector = payload as r_2
            // p1 is the running count carried between calls; the value returned becomes p1 for the
            // next element. For example, starting from 0, two elements that match the collector's
            // give 2.
            var count = p1 as Int
            val element = p2 as CoroutineContext.Element
            val key = element.key
            // Looks up what the collector holds under the same key, which is null when it holds
            // nothing.
            val collectElement = collector.v[key]
            // Elements under the j1_2.a key are compared by ancestry rather than by identity.
            if (key === j1_2.a) {
                val collectJob = collectElement as k1_2?
                var job = element as k1_2?
                var emissionParent: k1_2? = null
                // Climbs from the emitted value through its parents. The climb stops at the first
                // value that either is the collector's own or is not an lb0.p_2.
                while (job != null) {
                    if (job === collectJob || job !is lb0.p_2) {
                        emissionParent = job
                        break
                    }
                    // Reads the parent handle through u1_2.b and steps to its parent. A null
                    // handle ends the walk with emissionParent left null.
                    val parentHandle = u1_2.b.get(job) as gb0.o_2?
                    job = parentHandle?.parent
                }
                // Throws when the walk stopped anywhere other than the collector's value. If both
                // are null, the check passes.
                if (emissionParent !== collectJob) {
                    throw IllegalStateException(
                        "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                            emissionParent + ", expected child of " + collectJob +
                            ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                    )
                }
                // The count grows only when the collector holds a value under this key. A pass
                // with both values null leaves the count unchanged.
                if (collectJob != null) {
                    count++
                }
            } else if (element !== collectElement) {
                // The first mismatch drops the count to Int.MIN_VALUE. Later matches only add
                // small amounts, for example MIN_VALUE + 3 after three more, so the result stays
                // negative and cannot equal a non-negative size.
                count = Int.MIN_VALUE
            } else {
                count++
            }
            count
        }
        // p2 is not read here. The third argument comes from c2.b_2.F(1).
        16 -> with(payload as Option) { p1 as n_2
            OptionRows.OptionRow(this, p1, c2.b_2.F(1))
        }
        // Searches p1 for any char in the payload, starting at index p2 and matching case exactly.
        // It returns the index paired with length 1, or null when nothing is found. For example,
        // payload ['a','b'], p1 "xxb" and p2 0 give 2 to 1.
        17 -> with(payload as CharArray) {
            (p1 as CharSequence).indexOfAny(this, p2 as Int, ignoreCase = false).let { if (it < 0) null else it to 1 }
        }
        18 -> with(payload as SectionTitle) { p1 as n_2; p2 as Int
            if (p1.T(p2 and 1, (p2 and 3) != 2)) {
                CabinetComposables.Primary(title, null, 0L, 0f, p1, 0, 14)
            } else {
                p1.W()
            }
        }
        19 -> with(payload as CardTitle) { p1 as n_2; p2 as Int
            if (p1.T(p2 and 1, (p2 and 3) != 2)) {
                CabinetComposables.Primary(title, null, 0L, 0f, p1, 0, 14)
            } else {
                p1.W()
            }
        }
        20 -> with(payload as ListTitle) { p1 as n_2; p2 as Int
            if (p1.T(p2 and 1, (p2 and 3) != 2)) {
                CabinetComposables.Primary(title, null, 0L, 0f, p1, 0, 14)
            } else {
                p1.W()
            }
        }
        21 -> with(payload as NavHostContainerScreenHost) { p1 as n_2
            // Wraps the host in a d0 and q(false) pair and returns null. Unlike most branches, p2
            // is not checked first.
            p1.d0(-603865859)
            NavHostContainer.ScreenHost(this, null, p1, 2)
            p1.q(false)
            null
        }
        22 -> with(payload as CalendarViewState) {
            // p2 must be the Throwable whose error title becomes the snack text. The snack uses 54
            // where the dismiss kinds use 62.
            showSnack(SnackMessage(ErrorStateMapper.getErrorTitle(p2 as Throwable), null, null, 54))
        }
        23 -> with(payload as Area) {
            // Same as kind 22, but called on an Area payload.
            showSnack(SnackMessage(ErrorStateMapper.getErrorTitle(p2 as Throwable), null, null, 54))
        }
        24 -> with(payload as DetailsTitle) { p1 as n_2; p2 as Int
            if (p1.T(p2 and 1, (p2 and 3) != 2)) {
                CabinetComposables.Primary(title, null, 0L, 0f, p1, 0, 14)
            } else {
                p1.W()
            }
        }
        25 -> with(payload as CenteredTitle) { p1 as n_2; p2 as Int
            if (p1.T(p2 and 1, (p2 and 3) != 2)) {
                val alignment = o2.c_2.m
                // Centers the title horizontally with o2.c_2.m. The last argument is 12 instead of
                // the 14 used elsewhere, because the second argument is supplied here.
                val element = HorizontalAlignElement(alignment)
                CabinetComposables.Primary(title, element, 0L, 0f, p1, 0, 12)
            } else {
                p1.W()
            }
        }
        26 -> with(payload as PageTitle) { p1 as n_2; p2 as Int
            if (p1.T(p2 and 1, (p2 and 3) != 2)) {
                CabinetComposables.Primary(title, null, 0L, 0f, p1, 0, 14)
            } else {
                p1.W()
            }
        }
        27 -> with(payload as ClientInfoErrorScreen) { p1 as n_2; p2 as Int
            if (p1.T(p2 and 1, (p2 and 3) != 2)) {
                val vertical = o2.c_2.k
                val modifier = m_2.a
                // Lays out a row with vertical alignment o2.c_2.k. It opens and closes in the same
                // order as kind 7.
                val measurePolicy = h1_2.a(i1.j_2.a, vertical, p1, 48)
                val hash = p1.P
                val locals = p1.m()
                val materialized = o2.a_2.c(p1, modifier)
                val factory = n3.j_2.b
                p1.h0()
                if (p1.O) {
                    p1.l(factory)
                } else {
                    p1.r0()
                }
                c2.b_2.B(p1, measurePolicy, n3.j_2.f)
                c2.b_2.B(p1, locals, n3.j_2.e)
                val setHash = n3.j_2.g
                if (p1.O || p1.O() != hash) {
                    a1.a_2.w(hash, p1, hash, setHash)
                }
                c2.b_2.B(p1, materialized, n3.j_2.d)
                val titleModifier = androidx.compose.foundation.layout.a_2.m(modifier, 12)
                // Chooses the title by tab ordinal: 0 is copy history, 1 is partners and 2 is
                // copying now. Any other ordinal throws NoWhenBranchMatchedException.
                val titleRes = when (tab.ordinal) {
                    0 -> R.string.traders_copyingMeTab_copyHistoryBlock_title
                    1 -> R.string.myQuateVel_copyingMeTab_partners
                    2 -> R.string.traders_copyingMeTab_copyingNowBlock_title
                    else -> throw NoWhenBranchMatchedException()
                }
                CabinetComposables.Title(StringResources.stringResource(titleRes, p1), titleModifier, null, null, null, null, p1, 432, 56)
                // Only the Now tab gets a counter badge, wrapped in its own d0 that the q(false)
                // below closes.
                if (tab == TradesTab.Now) {
                    p1.d0(-537407809)
                    val badgeModifier = androidx.compose.foundation.layout.d_2.l(modifier, 24)
                    val currentPage = page
                    CounterBadges.CounterBadge(
                        if (currentPage != null) currentPage.items.size else 0,
                        (p1.k(TypographyLocals.LocalTypography) as ThemeTypography).caption,
                        badgeModifier, p1, 384, 0,
                    )
                } else {
                    p1.d0(-540680448)
                }
                p1.q(false)
                p1.q(true)
            } else {
                p1.W()
            }
        }
        28 -> with(payload as CopierIntents) { p1 as n_2; p2 as Int
            if (p1.T(p2 and 1, (p2 and 3) != 2)) {
                CabinetComposables.Primary(navigateBack, null, 0L, 0f, p1, 0, 14)
            } else {
                p1.W()
            }
        }
        else -> with(payload as DebugPanelActivity) {
            p1 as n_2
            p2 as Int
            // The lookups below all follow one pattern: read p1.O(), and if it returns the
            // c2.j_2.a object, build the value and hand it to o0. The casts after each block rely
            // on the values coming back in this same order.
            if (p1.T(p2 and 1, (p2 and 3) != 2)) {
                val navigationLocal = NavigationLocals.LocalNavigationState
                val empty = c2.j_2.a
                var navigationValue = p1.O()
                if (navigationValue === empty) {
                    navigationValue = NavigationState()
                    p1.o0(navigationValue)
                }
                val navigationState = navigationValue as NavigationState
                var componentValue = p1.O()
                if (componentValue === empty) {
                    // The application must implement both AppDelegateProvider and
                    // CabinetApplicationDelegate, or this cast throws.
                    val appComponent = (application as AppDelegateProvider as CabinetApplicationDelegate).appComponent
                    val component = if (appComponent == null) null else appComponent
                    j0_2.a.b(DebugComponent::class.java)
                    val created = DebugComponent(component)
                    p1.o0(created)
                    componentValue = created
                }
                val debugComponent = componentValue as DebugComponent
                var moduleValue = p1.O()
                if (moduleValue === empty) {
                    j0_2.a.b(DebugModule::class.java)
                    moduleValue = DebugModule(debugComponent)
                    p1.o0(moduleValue)
                }
                val debugModule = moduleValue as DebugModule
                // Both tasks are rebuilt when p1.i reports a change in debugComponent, as well as
                // on the first pass.
                val darkThemeTaskChanged = p1.i(debugComponent)
                var darkThemeTask = p1.O()
                if (darkThemeTaskChanged || darkThemeTask === empty) {
                    darkThemeTask = DebugPanelLambda(debugComponent, null, 1)
                    p1.o0(darkThemeTask)
                }
                val context = EmptyCoroutineContext
                // Runs the task through e0_2.w with an empty context. Its Boolean result is the
                // starting dark-theme value passed to c2.b_2.k below.
                val darkTheme = e0_2.w(context, darkThemeTask as Function2<Any?, Any?, Any?>) as Boolean
                val localeTaskChanged = p1.i(debugComponent)
                var localeTask = p1.O()
                if (localeTaskChanged || localeTask === empty) {
                    localeTask = DebugPanelLambda(debugComponent, null, 0)
                    p1.o0(localeTask)
                }
                // Same as the dark theme task; the resulting Locale seeds the locale state.
                val locale = e0_2.w(context, localeTask as Function2<Any?, Any?, Any?>) as Locale
                var themeSettingsValue = p1.O()
                if (themeSettingsValue === empty) {
                    themeSettingsValue = debugComponent.appComponent.themeSettings()
                    p1.o0(themeSettingsValue)
                }
                val themeSettings = themeSettingsValue as ThemeSettings
                var storeValue = p1.O()
                if (storeValue === empty) {
                    val registry = debugComponent.registry
                    // Looks in the registry map for an existing view model store before taking the
                    // lock.
                    val existing = (registry.instances as ConcurrentHashMap<String, Any>)
                        .get("com.garmetor.core.ui.viewmodel.ViewModelStore")
                    val store = if (existing == null) {
                        // Checks again under the lock, so two callers that both missed the first
                        // read do not each put their own instance.
                        synchronized(registry.instances as ConcurrentHashMap<String, Any>) {
                            var current = (registry.instances as ConcurrentHashMap<String, Any>)
                                .get("com.garmetor.core.ui.viewmodel.ViewModelStore")
                            if (current == null) {
                                current = ViewModelRegistry()
                                (registry.instances as ConcurrentHashMap<String, Any>)
                                    .put("com.garmetor.core.ui.viewmodel.ViewModelStore", current)
                            }
                            // Both paths pass the stored value through InstanceRegistry.unwrap
                            // before the cast below.
                            InstanceRegistry.unwrap(current)
                        }
                    } else {
                        InstanceRegistry.unwrap(existing)
                    }
                    storeValue = store as ViewModelRegistry
                    p1.o0(storeValue)
                }
                val viewModelRegistry = storeValue as ViewModelRegistry
                // Builds state from darkThemeFlow with darkTheme as the initial value. Its current
                // value sets the theme at the end.
                val darkThemeState = c2.b_2.k(themeSettings.darkThemeFlow, darkTheme, null, p1, 0, 2)
                var requestLogValue = p1.O()
                if (requestLogValue === empty) {
                    requestLogValue = debugComponent.resolve()
                    p1.o0(requestLogValue)
                }
                val requestLog = requestLogValue as RequestLog
                var eventTrackerValue = p1.O()
                if (eventTrackerValue === empty) {
                    eventTrackerValue = debugComponent.resolve()
                    p1.o0(eventTrackerValue)
                }
                val eventTracker = eventTrackerValue as EventTracker
                var localeSettingsValue = p1.O()
                if (localeSettingsValue === empty) {
                    localeSettingsValue = debugComponent.appComponent.localeSettings()
                    p1.o0(localeSettingsValue)
                }
                val localeState = c2.b_2.k((localeSettingsValue as LocaleSettings).localeFlow, locale, null, p1, 0, 2)
                // The direction is recomputed only when p1.g reports a new locale, or on the first
                // pass.
                val localeChanged = p1.g(localeState.value as Locale)
                var directionValue = p1.O()
                if (localeChanged || directionValue === empty) {
                    // getLayoutDirectionFromLocale returns 1 for right-to-left locales, so an
                    // Arabic locale yields Rtl and English yields Ltr.
                    directionValue = if (TextUtils.getLayoutDirectionFromLocale(localeState.value as Locale) == 1) {
                        k4.m_2.Rtl
                    } else {
                        k4.m_2.Ltr
                    }
                    p1.o0(directionValue)
                }
                val layoutDirection = directionValue as k4.m_2
                // Provides the debug module before the effect and theme that follow it.
                ProvideDebugModule(debugModule, p1, 6)
                // The effect task is rebuilt when debugComponent changes, and c2.b_2.f receives
                // debugComponent as its key.
                val effectChanged = p1.i(debugComponent)
                var effect = p1.O()
                if (effectChanged || effect === empty) {
                    effect = ScreenTask(debugComponent, null, 9)
                    p1.o0(effect)
                }
                c2.b_2.f(p1, debugComponent, effect as Function2<Any?, Any?, Any?>)
                // The theme wraps a kind 4 ContentLambda. That lambda captures the activity and
                // the registry, navigation state, direction, tracker, log and module gathered
                // above.
                Theme.AppTheme(
                    darkThemeState.value as Boolean, null, null,
                    k2.c_2.e(
                        92304116, true,
                        ContentLambda(this, viewModelRegistry, navigationState, layoutDirection, eventTracker, requestLog, debugModule, 4),
                        p1,
                    ),
                    p1, 3072, 6,
                )
            } else {
                p1.W()
            }
        }
    }
}
