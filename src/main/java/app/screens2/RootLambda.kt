/*
 * Packs several home screen callbacks into one function class. The variant fixed at construction
 * picks the branch, and each invoke casts its two untyped arguments to what that branch expects,
 * so a mismatched argument fails with a ClassCastException. Composable branches draw the scaffold,
 * notices and feedback host. Factory branches turn a tab or a Marker into a child whose component
 * gets the home component's context delegated to the given child context, plus a numbered
 * OutputHandler. The status branch reads selectedIndex and retainedPages, and the fallback reports
 * tracking.
 */
package app.screens2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.updateChangedFlags
import app.state.ActionBase
import app.component.StoreComponent
import app.deps.DetailsDependencies
import app.deps.HistoryDependencies
import app.deps.MoreDependencies
import app.deps.OverviewDependencies
import app.deps.PortfolioDependencies
import app.deps.SupportDependencies
import app.di.DependencyFactory
import app.feature.FeatureComponent
import app.feedback.FeedbackHost
import app.history.HistoryEntry
import app.history.HistoryInitial
import app.home.HomeBody
import app.market.MarketInitial
import app.notice.NoticeHost
import app.overview.OverviewInitial
import app.overview.ui.OverviewComponent
import app.profile.ProfileInitial
import app.ui.HomeScaffold
import app.ui.StatusBarEffect
import app.ui.attachToLifecycle
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.children.ChildNavState
import com.arkivanov.decompose.router.pages.Pages
import com.garmetor.common.feature.feedback.ui.FeedbackEngine
import profitability.ProfitabilityInitial

/**
 * Home screen callbacks selected by [variant]: composable content (0, 1), tab and child
 * factories (2, 4, 5), page status (3) and page-change tracking (others).
 */
class RootLambda(
    private val component: HomeComponent,
    private val variant: Int,
    marker: Byte,
) : (Any?, Any?) -> Any {

    /** Always creates the variant 0 callback; [ignored] has no effect. */
    constructor(component: HomeComponent, ignored: Int) : this(component, 0, 0)

    /**
     * Returns Unit from the composable and tracking branches, and the built child or page status
     * from the others.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (variant) {
            0 -> {
                // Only the composer is used: p2 is ignored, and fresh flags from
                // updateChangedFlags(1) are passed to HomeContent.
                val composer = p1 as Composer
                HomeContent(component, composer, updateChangedFlags(1))
                return Unit
            }
            // Main composable body, called with the composer as p1 and the changed flags as p2.
            1 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // shouldExecute gets true as its first argument unless the low two bits of changed
                // equal 2, with bit 0 passed alongside. For example, changed = 2 or 6 gives 2,
                // while changed = 0 or 1 does not.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    StatusBarEffect(0, composer)
                    // HomeBody(11, component) is remembered as a composable lambda under a fixed
                    // key and passed to HomeScaffold.
                    HomeScaffold(
                        component,
                        rememberComposableLambda(-272175244, true, HomeBody(11, component), composer),
                        composer,
                        48
                    )
                    // rememberUpdatedState keeps the latest notice state; its value is read at
                    // once and handed to NoticeHost.
                    NoticeHost(rememberUpdatedState(component.deps.noticeState(), composer).value, composer, 0)
                    val deps = component.deps
                    // The FeedbackEngine is fetched from the shared registry by its class name
                    // string, created through DependencyFactory on first request, and cast. A
                    // different object stored under that key would fail the cast.
                    FeedbackHost(
                        rememberUpdatedState(
                            deps.registry.getOrCreate(
                                "com.garmetor.common.feature.feedback.ui.FeedbackEngine",
                                DependencyFactory(deps, 16)
                            ) as FeedbackEngine,
                            composer
                        ).value,
                        composer,
                        8
                    )
                } else {
                    // Skipping lets Compose reuse this group's previous output instead of running
                    // the body again.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Tab factory: each HomeTab maps to one child type whose fresh component starts from
            // that feature's initial state, with OutputHandler numbers 0 to 4 in tab order.
            2 -> {
                val deps = component.deps
                val context = component.componentContext
                val tab = p1 as HomeTab
                val childContext = p2 as ComponentContext
                // The when has no else branch, so it must cover every HomeTab case; adding a tab
                // needs a branch here.
                return when (tab) {
                    // Overview uses OverviewComponent, and the other tabs use StoreComponent or
                    // FeatureComponent. Their dependencies are either built from deps or returned
                    // by a deps method.
                    OverviewTab -> OverviewTabChild(
                        OverviewComponent(
                            OverviewInitial,
                            context.withDelegate(childContext),
                            OverviewDependencies(deps),
                            OutputHandler(component, 0)
                        )
                    )
                    PortfolioTab -> PortfolioTabChild(
                        StoreComponent(
                            ProfitabilityInitial,
                            context.withDelegate(childContext),
                            PortfolioDependencies(deps),
                            OutputHandler(component, 1)
                        )
                    )
                    HistoryTab -> HistoryTabChild(
                        StoreComponent(
                            HistoryInitial,
                            context.withDelegate(childContext),
                            HistoryDependencies(deps),
                            OutputHandler(component, 2)
                        )
                    )
                    MarketTab -> MarketTabChild(
                        StoreComponent(
                            MarketInitial,
                            context.withDelegate(childContext),
                            deps.marketDependencies(),
                            OutputHandler(component, 3)
                        )
                    )
                    ProfileTab -> ProfileTabChild(
                        FeatureComponent(
                            ProfileInitial,
                            context.withDelegate(childContext),
                            deps.profileDependencies(),
                            OutputHandler(component, 4)
                        )
                    )
                }
            }
            // Page status example: with selectedIndex 2, index 2 is RESUMED, index 0 is CREATED if
            // retainedPages contains 0, and any other index is DESTROYED.
            3 -> {
                val index = p1 as Int
                val pages = p2 as Pages<*>
                return if (pages.selectedIndex == index) ChildNavState.Status.RESUMED
                else if (component.retainedPages.contains(index)) ChildNavState.Status.CREATED
                else ChildNavState.Status.DESTROYED
            }
            // Wraps component.tabFactory: the built child is cast to TabChild and attached to
            // childContext's lifecycle before it is returned.
            4 -> {
                val tab = p1 as HomeTab
                val childContext = p2 as ComponentContext
                val child = component.tabFactory.invoke(tab, childContext) as TabChild
                attachToLifecycle(childContext, child)
                return child
            }
            // Child factory for pushed Marker events, with OutputHandler numbers 6 to 15; most
            // branches start their component from the state the event carries.
            5 -> {
                val deps = component.deps
                val context = component.componentContext
                val event = p1 as Marker
                val childContext = p2 as ComponentContext
                // Exceptions: EmptyEvent returns the shared EmptyChild and LinkEvent only wraps
                // its link, neither using childContext. HistoryEvent always starts from
                // HistoryEntry, and SupportEvent gets no initial state.
                return when (event) {
                    is EmptyEvent -> EmptyChild
                    is OverviewEvent -> OverviewChild(
                        OverviewComponent(
                            event.state,
                            context.withDelegate(childContext),
                            OverviewDependencies(deps),
                            OutputHandler(component, 6)
                        )
                    )
                    is MarketEvent -> MarketChild(
                        StoreComponent(
                            event.state,
                            context.withDelegate(childContext),
                            deps.marketDependencies(),
                            OutputHandler(component, 7)
                        )
                    )
                    is PortfolioEvent -> PortfolioChild(
                        StoreComponent(
                            event.state,
                            context.withDelegate(childContext),
                            PortfolioDependencies(deps),
                            OutputHandler(component, 8)
                        )
                    )
                    is HistoryEvent -> HistoryChild(
                        StoreComponent(
                            HistoryEntry,
                            context.withDelegate(childContext),
                            HistoryDependencies(deps),
                            OutputHandler(component, 9)
                        )
                    )
                    is MoreEvent -> MoreChild(
                        StoreComponent(
                            event.state,
                            context.withDelegate(childContext),
                            MoreDependencies(deps),
                            OutputHandler(component, 10)
                        )
                    )
                    is SettingsEvent -> SettingsChild(
                        StoreComponent(
                            event.state,
                            context.withDelegate(childContext),
                            deps.settingsDependencies(),
                            OutputHandler(component, 11)
                        )
                    )
                    is SupportEvent -> SupportChild(
                        StoreComponent(
                            context.withDelegate(childContext),
                            SupportDependencies(deps),
                            OutputHandler(component, 12)
                        )
                    )
                    is DetailsEvent -> DetailsChild(
                        DetailsComponent(
                            event.state,
                            context.withDelegate(childContext),
                            DetailsDependencies(deps),
                            OutputHandler(component, 13)
                        )
                    )
                    is WalletEvent -> WalletChild(
                        FeatureComponent(
                            event.state,
                            context.withDelegate(childContext),
                            deps.walletDependencies(),
                            OutputHandler(component, 14)
                        )
                    )
                    is ProfileEvent -> ProfileChild(
                        FeatureComponent(
                            event.state,
                            context.withDelegate(childContext),
                            deps.profileDependencies(),
                            OutputHandler(component, 15)
                        )
                    )
                    is LinkEvent -> LinkChild(event.link)
                }
            }
            else -> {
                // Page selection changed
                component.deps.screenTracker().track(ActionBase.Dashboard)
                // Every variant other than 0 to 5 ends here; both arguments are ignored and the
                // Dashboard action is reported on each call.
                return Unit
            }
        }
    }
}
