/*
 * Runs the home screen. Four tab fragments share activityFragmentsWrapper and are switched through
 * the bottom navigation bar. Every other screen opens as an overlay in globalFragmentsWrapper
 * through FragmentNavigator, and this activity is passed as the router for all of them.
 * selectedTab is the shared state that ties together creation, tab switching, back handling and
 * pause/resume notifications, so onCreate must settle it (first from the saved bundle, then from
 * any notification) before the tabs and the bar are built. Notification extras, activity results
 * and permission results are decoded here and turned into the same open and show calls the routers
 * use. Overlays restored after recreation are reattached through FragmentNavigator.attach before
 * the tabs are set up.
 */
package com.garmetor.jaldalia.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import account.AccountActions;

import accountscreen.AccountScreenController;
import accountscreen.AccountScreenFragment;
import accountscreen.AccountScreenPresenter;

import accountscreenrouter.AccountScreenRouter;

import app.AppState;
import app.Toasts;

import base.BaseActivity;

import bringfriend.BringFriendController;
import bringfriend.BringFriendFragment;
import bringfriend.BringFriendPresenter;

import bringfriendrouter.BringFriendRouter;

import cardpayment.CardPaymentFragment;

import cardscan.CardScanResult;
import cardscan.CardScanResults;

import chat.ChatController;
import chat.ChatFragment;
import chat.ChatPresenter;

import chatdata.ChatInfo;

import chatrouter.ChatRouter;

import com.garmetor.jaldalia.MainApp;
import com.garmetor.jaldalia.views.LFBottomNavigationView;
import com.litefinance.cabinet.R;

import common.ActionListener;
import common.ActivityCallbacks;
import common.CardScanListener;
import common.ChatPermissionListener;
import common.FragmentCallbacks;
import common.FragmentSetup;
import common.ImagePickerListener;
import common.NavigationListener;

import copysettings.CopySettingsController;
import copysettings.CopySettingsFragment;
import copysettings.CopySettingsPresenter;

import copysettingsrouter.CopySettingsRouter;

import deposits.DepositsController;
import deposits.DepositsFragment;
import deposits.DepositsPresenter;

import depositsrouter.DepositsRouter;

import extra.ExtraController;
import extra.ExtraFragment;
import extra.ExtraPresenter;

import favorites.FavoritesController;
import favorites.FavoritesFragment;
import favorites.FavoritesPresenter;

import favoritesrouter.FavoritesRouter;

import finance.FinanceController;
import finance.FinanceFragment;
import finance.FinancePresenter;

import financerouter.FinanceRouter;

import fragmentconfig.FragmentConfig;

import hittest.HitTestCalculator;

import hometab.HomeTabController;
import hometab.HomeTabFragment;
import hometab.HomeTabPresenter;

import hometabrouter.HomeTabRouter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import logging.Logger;

import metatrader.MetatraderController;
import metatrader.MetatraderFragment;
import metatrader.MetatraderPresenter;

import metatraderrouter.MetatraderRouter;

import mj.d_2;
import mj.e_2;
import mj.j_2;
import mj.k_2;

import mvp.BaseController;
import mvp.BaseFragment;
import mvp.BasePresenter;

import notifications.NotificationsController;
import notifications.NotificationsFragment;
import notifications.NotificationsPresenter;

import notificationsrouter.NotificationsRouter;

import org.json.JSONObject;

import portfolio.PortfolioController;
import portfolio.PortfolioFragment;
import portfolio.PortfolioPresenter;

import portfoliorouter.PortfolioRouter;

import prefs.AppPreferences;
import prefs.UserPreferences;

import profilechart.ProfileChartController;
import profilechart.ProfileChartFragment;
import profilechart.ProfileChartPresenter;

import profilechartrouter.ProfileChartRouter;

import profileinfo.ProfileInfoController;
import profileinfo.ProfileInfoFragment;
import profileinfo.ProfileInfoPresenter;

import profileinforouter.ProfileInfoRouter;

import profiletab.ProfileTabController;
import profiletab.ProfileTabFragment;
import profiletab.ProfileTabPresenter;

import profiletabrouter.ProfileTabRouter;

import security.SecurityController;
import security.SecurityFragment;
import security.SecurityPresenter;

import securityrouter.SecurityRouter;

import traderlist.TraderListController;
import traderlist.TraderListFragment;
import traderlist.TraderListPresenter;

import traderlistrouter.TraderListRouter;

import traderstats.TraderStatsController;
import traderstats.TraderStatsFragment;
import traderstats.TraderStatsPresenter;

import traderstatsrouter.TraderStatsRouter;

import tradeshistory.TradesHistoryController;
import tradeshistory.TradesHistoryFragment;
import tradeshistory.TradesHistoryPresenter;

import tradeshistoryrouter.TradesHistoryRouter;

import util.Analytics;
import util.Browser;
import util.FragmentNavigator;
import util.NotificationActionParser;
import util.NotificationPermission;
import util.RequestCodes;
import util.ScreenNavigator;
import util.StartupDialogs;
import util.SupportTickets;

import validation.FinanceTabs;
import validation.VerificationSteps;

import verification.VerificationController;
import verification.VerificationFragment;
import verification.VerificationPresenter;

import verificationrouter.VerificationRouter;

/**
 * Receives navigation requests from the controllers of the screens it hosts, because the
 * getOrCreate methods, reattachRoute and every FragmentNavigator.open call pass this activity as
 * router. It also takes the bottom bar's tab callbacks and fans activity and permission results
 * out to fragments.
 */
public class HomeRouterActivity extends BaseActivity implements ActionListener, HomeTabRouter, PortfolioRouter, FavoritesRouter, FinanceRouter, ProfileTabRouter, NotificationsRouter, AccountScreenRouter, ProfileInfoRouter, TradesHistoryRouter, ProfileChartRouter, CopySettingsRouter, VerificationRouter, SecurityRouter, BringFriendRouter, ChatRouter, MetatraderRouter, HitTestCalculator, TraderStatsRouter, TraderListRouter, DepositsRouter, NavigationListener, ActivityCallbacks {

    /**
     * Index of the visible bottom tab: 0 home, 1 favorites, 2 portfolio, 3 profile, as mapped by
     * currentTabTag, where any other value falls back to home. It survives recreation through the
     * "bottomBarViewId" bundle key, and parseNotificationTab can override it before the tabs are
     * built.
     */
    private int selectedTab = 0;

    /**
     * Portfolio tab fragment obtained in showTabFragments, which is the only place it is assigned.
     * selectPortfolioTab and the updatePortfolio methods use it when a lookup by
     * PortfolioFragment.TAG finds nothing.
     */
    private PortfolioFragment portfolioFragment = null;

    /**
     * Layout group that handleTradeIntent takes off screen while a trade info or edit request is
     * applied, and that showInnerGroup brings back from a later chain.
     */
    private Group innerGroup;

    /**
     * Null until initViews runs, which is why onPortfolioIndicatorChanged, selectPortfolioTab and
     * selectHomeTab check it. hideBottomNavigation and showBottomNavigation toggle it together
     * with its shadow.
     */
    private LFBottomNavigationView bottomNavigation;
    private FrameLayout bottomNavigationShadow;

    public HomeRouterActivity() {
        screenName = "Home";
    }


    /**
     * Reuses the fragment the fragment manager already holds under HomeTabFragment.TAG, or creates
     * a new one. It then wires a controller and presenter only if the fragment reports no
     * controller. A fragment found without one, such as one rebuilt by the fragment manager, gets
     * a fresh set, while one already wired is left as it is.
     */
    private HomeTabFragment getOrCreateHomeFragment() {
        HomeTabFragment homeFragment;
        if (getSupportFragmentManager().findFragmentByTag(HomeTabFragment.TAG) == null) {
            homeFragment = new HomeTabFragment();
        } else {
            homeFragment = (HomeTabFragment) getSupportFragmentManager().findFragmentByTag(HomeTabFragment.TAG);
        }

        // The controller links the view, the presenter and this activity as router, and the
        // presenter points back at the controller. The same five calls recur in every getOrCreate
        // method below.
        if (homeFragment != null && !homeFragment.hasController()) {
            BaseController homeController = new HomeTabController();
            BasePresenter homePresenter = new HomeTabPresenter();
            homeController.setView(homeFragment);
            homeController.setPresenter(homePresenter);
            homeController.setRouter(this);
            homePresenter.setController(homeController);
            homeFragment.setController(homeController);
        }
        return homeFragment;
    }

    /**
     * Same lookup-or-create and wire-once pattern as the home tab, keyed by FavoritesFragment.TAG.
     */
    private FavoritesFragment getOrCreateFavoritesFragment() {
        FavoritesFragment favoritesFragment;
        if (getSupportFragmentManager().findFragmentByTag(FavoritesFragment.TAG) == null) {
            favoritesFragment = new FavoritesFragment();
        } else {
            favoritesFragment = (FavoritesFragment) getSupportFragmentManager().findFragmentByTag(FavoritesFragment.TAG);
        }

        if (favoritesFragment != null && !favoritesFragment.hasController()) {
            BaseController favoritesController = new FavoritesController();
            BasePresenter favoritesPresenter = new FavoritesPresenter();
            favoritesController.setView(favoritesFragment);
            favoritesController.setPresenter(favoritesPresenter);
            favoritesController.setRouter(this);
            favoritesPresenter.setController(favoritesController);
            favoritesFragment.setController(favoritesController);
        }
        return favoritesFragment;
    }

    /**
     * Same pattern for the portfolio tab. The local variable shadows the portfolioFragment field,
     * which showTabFragments assigns from the returned value.
     */
    private PortfolioFragment getOrCreatePortfolioFragment() {
        PortfolioFragment portfolioFragment;
        if (getSupportFragmentManager().findFragmentByTag(PortfolioFragment.TAG) == null) {
            portfolioFragment = new PortfolioFragment();
        } else {
            portfolioFragment = (PortfolioFragment) getSupportFragmentManager().findFragmentByTag(PortfolioFragment.TAG);
        }

        if (portfolioFragment != null && !portfolioFragment.hasController()) {
            BaseController<Object, PortfolioRouter, Object> portfolioController = new PortfolioController();
            BasePresenter<Object> portfolioPresenter = new PortfolioPresenter();
            portfolioController.setView(portfolioFragment);
            portfolioController.setPresenter(portfolioPresenter);
            portfolioController.setRouter(this);
            portfolioPresenter.setController(portfolioController);
            portfolioFragment.setController(portfolioController);
        }
        return portfolioFragment;
    }

    /**
     * Same pattern for the profile tab, keyed by ProfileTabFragment.TAG.
     */
    private ProfileTabFragment getOrCreateProfileFragment() {
        ProfileTabFragment profileFragment;
        if (getSupportFragmentManager().findFragmentByTag(ProfileTabFragment.TAG) == null) {
            profileFragment = new ProfileTabFragment();
        } else {
            profileFragment = (ProfileTabFragment) getSupportFragmentManager().findFragmentByTag(ProfileTabFragment.TAG);
        }

        if (profileFragment != null && !profileFragment.hasController()) {
            BaseController profileController = new ProfileTabController();
            BasePresenter profilePresenter = new ProfileTabPresenter();
            profileController.setView(profileFragment);
            profileController.setPresenter(profilePresenter);
            profileController.setRouter(this);
            profilePresenter.setController(profileController);
            profileFragment.setController(profileController);
        }
        return profileFragment;
    }

    /**
     * Same pattern for the deposits screen, which is not a bottom tab. showDepositsFragment places
     * it in the global container, and onTabSelected removes it when switching to a tab other than
     * 0 or 1.
     */
    private DepositsFragment getOrCreateDepositsFragment() {
        DepositsFragment depositsFragment;
        if (getSupportFragmentManager().findFragmentByTag(DepositsFragment.TAG) == null) {
            depositsFragment = new DepositsFragment();
        } else {
            depositsFragment = (DepositsFragment) getSupportFragmentManager().findFragmentByTag(DepositsFragment.TAG);
        }

        if (depositsFragment != null && !depositsFragment.hasController()) {
            BaseController portfolioController = new DepositsController();
            BasePresenter portfolioPresenter = new DepositsPresenter();
            portfolioController.setView(depositsFragment);
            portfolioController.setPresenter(portfolioPresenter);
            portfolioController.setRouter(this);
            portfolioPresenter.setController(portfolioController);
            depositsFragment.setController(portfolioController);
        }
        return depositsFragment;
    }

    /**
     * Delivers the deposits fragment, found or newly wired, through the emitter's onSuccess; this
     * method has no failure path of its own.
     */
    private void emitDepositsFragment(k_2<DepositsFragment> emitter) {
        emitter.onSuccess(getOrCreateDepositsFragment());
    }

    /**
     * Wraps emitDepositsFragment so that showDeposits obtains the deposits fragment through a
     * chain rather than calling getOrCreateDepositsFragment directly.
     */
    private j_2<DepositsFragment> getOrCreateProfileObservable() {
        return j_2.b(this::emitDepositsFragment);
    }

    /**
     * Places the deposits fragment in the global container under DepositsFragment.TAG only when
     * all three checks pass: it is non-null, R9() is false, and the state reached through W1().b()
     * is still Lifecycle.State.INITIALIZED. A fragment whose state has moved past INITIALIZED is
     * not placed again by repeated showDeposits calls.
     */
    private void showDepositsFragment(DepositsFragment fragment) {
        if (fragment != null && !fragment.R9() && fragment.W1().b() == Lifecycle.State.INITIALIZED) {
            getSupportFragmentManager().beginTransaction().s(R.id.globalFragmentsWrapper, fragment, DepositsFragment.TAG).h();
        }
    }

    /**
     * Reached on the UI thread from onPortfolioIndicatorChanged, which posts here only when the
     * bar's status would change.
     */
    private void updatePortfolioIndicator(byte direction) {
        bottomNavigation.setPortfolioIndicatorDirection(direction);
    }

    /**
     * Builds the chain that registers (true) or unregisters (false) this activity with the live
     * prices service. onCreate runs it with true and onDestroy with false.
     */
    private j_2<Boolean> createRegistrationSingle(boolean register) {
        return j_2.b(emitter -> registerActivityHandler(register, emitter));
    }

    /**
     * The listener is keyed by hashCode(), so the false call from onDestroy clears the same slot
     * the true call from onCreate filled. Without a MainApp component nothing is registered, but
     * onSuccess still reports TRUE, so the result cannot tell the two cases apart.
     */
    private void registerActivityHandler(boolean register, k_2<Boolean> emitter) {
        if (MainApp.hasComponent()) {
            MainApp.getComponent().getLivePricesService().setIndicatorListener(hashCode(), register ? this : null);
        }
        emitter.onSuccess(Boolean.TRUE);
    }

    /**
     * Builds a single transaction for the four tab fragments in the order home, favorites,
     * portfolio, profile. Each fragment is added to activityFragmentsWrapper under its tag when
     * R9() is false. It then gets the first of two calls when it is the selected tab and hideAll
     * is false, and the second call otherwise. For example, with selectedTab 2 and hideAll false,
     * portfolio takes the first call and the other three take the second; with hideAll true, all
     * four take the second.
     */
    private void showTabFragments(boolean hideAll) {
        FragmentTransaction fragmentManager = getSupportFragmentManager().beginTransaction();

        HomeTabFragment homeFragment = getOrCreateHomeFragment();
        if (!homeFragment.R9()) {
            fragmentManager.b(R.id.activityFragmentsWrapper, homeFragment, HomeTabFragment.TAG);
        }
        if (selectedTab == 0 && !hideAll) {
            fragmentManager.x(homeFragment);
        } else {
            fragmentManager.o(homeFragment);
        }

        FavoritesFragment favoritesFragment = getOrCreateFavoritesFragment();
        if (!favoritesFragment.R9()) {
            fragmentManager.b(R.id.activityFragmentsWrapper, favoritesFragment, FavoritesFragment.TAG);
        }
        if (selectedTab == 1 && !hideAll) {
            fragmentManager.x(favoritesFragment);
        } else {
            fragmentManager.o(favoritesFragment);
        }

        // Stores the portfolio fragment in the field that the later portfolio updates fall back
        // on.
        portfolioFragment = getOrCreatePortfolioFragment();
        if (!portfolioFragment.R9()) {
            fragmentManager.b(R.id.activityFragmentsWrapper, portfolioFragment, PortfolioFragment.TAG);
        }
        if (selectedTab == 2 && !hideAll) {
            fragmentManager.x(portfolioFragment);
        } else {
            fragmentManager.o(portfolioFragment);
        }

        ProfileTabFragment profileFragment = getOrCreateProfileFragment();
        if (!profileFragment.R9()) {
            fragmentManager.b(R.id.activityFragmentsWrapper, profileFragment, ProfileTabFragment.TAG);
        }
        if (selectedTab == 3 && !hideAll) {
            fragmentManager.x(profileFragment);
        } else {
            fragmentManager.o(profileFragment);
        }

        // h() runs only when p() returns false; removeGlobalFragments uses the same p() check
        // before handing its transaction on.
        if (!fragmentManager.p()) {
            fragmentManager.h();
        }
    }

    /**
     * Must run after selectedTab has its final value, because the bar's selection is set from it
     * here.
     */
    private void initViews(boolean hide) {
        innerGroup = findViewById(R.id.innerGroup);

        bottomNavigation = findViewById(R.id.bottomNavigationView);
        bottomNavigation.setActions(this);
        bottomNavigation.setSelected(selectedTab);

        bottomNavigationShadow = findViewById(R.id.bottomNavigationViewShadow);

        // hide is the same flag given to showTabFragments, so the bar and its shadow are gone
        // whenever the tabs were set up hidden; showBottomNavigation makes them visible again.
        if (hide) {
            bottomNavigation.setVisibility(View.GONE);
            bottomNavigationShadow.setVisibility(View.GONE);
        }
    }

    /**
     * OnCreate - Parse the notification data and go to selected tab
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_router);

        // Restores the tab chosen before recreation. On a fresh start selectedTab stays 0 unless a
        // notification changes it below.
        if (savedInstanceState != null && savedInstanceState.containsKey("bottomBarViewId")) {
            selectedTab = savedInstanceState.getInt("bottomBarViewId");
        }

        // While this flag is true, the tabs and bar start hidden and the startup dialogs are
        // skipped. Unless a notification action is handled, the trader stats screen also opens
        // once and the flag is cleared.
        boolean firstLaunch = UserPreferences.get().getBoolean("FIRST_LAUNCH_AFTER_IN_APP_REGISTRATION", false);

        // Must come before showTabFragments and initViews, which read selectedTab, and before
        // handleNotificationAction, which removes the extra this method reads.
        parseNotificationTab();

        // Reattaches overlay fragments found in the fragment manager. A true result means at least
        // one overlay exists, so the tabs and bar start hidden.
        boolean restoreFragments = restoreRoutedFragments();

        showTabFragments(restoreFragments || firstLaunch);

        initViews(restoreFragments || firstLaunch);

        // Runs after showTabFragments has assigned the portfolioFragment field, which the
        // portfolio actions triggered here fall back on.
        handleNotificationAction(firstLaunch);

        // On first launch both the startup dialogs and the notification permission check are
        // skipped, since checkNotificationPermission is reached only through
        // requestStartupDialogs.
        if (!firstLaunch) {
            requestStartupDialogs();
        }

        // Registers this activity with the live prices service; onDestroy runs the false
        // counterpart.
        createRegistrationSingle(true)
                .o(gk.a_2.b())
                .k();

        onSetupDone();
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Same key that onCreate reads, so the selected tab survives recreation.
        savedInstanceState.putInt("bottomBarViewId", selectedTab);
    }

    /**
     * Maps the notification's nf_action_type to a tab before the tabs are built. Portfolio types
     * select tab 2; chat, finance, metatrader, notification, security, verification, copy, chart,
     * history, profile, sessions and vps types select tab 3. Other values, such as "url", "trade",
     * "trader" or "bring_friend", leave selectedTab unchanged. The extra is read but not removed
     * here, because handleNotificationAction reads it again later.
     */
    private void parseNotificationTab() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().hasExtra("nf_action_type")) {
                String actionType = getIntent().getStringExtra("nf_action_type");
                if (actionType != null) {
                    try {
                        if (actionType.length() > 0) {
                            switch (actionType) {
                                case "portfolio":
                                case "portfolio_trade_info":
                                case "portfolio_investment_info":
                                case "portfolio_trade_edit":
                                case "portfolio_investment_edit":
                                    selectedTab = 2;
                                    break;
                                case "chat_support":
                                case "chat_pm":
                                case "chat_room":
                                case "finance":
                                case "metatrader":
                                case "notifications":
                                case "security":
                                case "verification":
                                case "copy_settings":
                                case "profile_chart":
                                case "trades_history":
                                case "profile_info":
                                case "sessions":
                                case "vps":
                                    selectedTab = 3;
                                    break;
                                default:
                                    break;
                            }
                        }
                    } catch (Exception e) {
                        Logger.error(e);
                    }
                }
            }
        }
    }

    /**
     * Asks each route in turn. The loop visits all of them rather than stopping at the first
     * match, so every overlay found is reattached, and the result is true if at least one was
     * found.
     */
    private boolean restoreRoutedFragments() {
        boolean restore = false;
        // Fifteen overlay screens. Only the finance route carries a setup callback, which resets
        // its tab to 0. The deposits fragment and the four tab fragments are not listed; the tabs
        // are wired by the getOrCreate methods instead.
        Route[] routes = new Route[]{
                new Route(AccountScreenFragment.TAG, AccountScreenController.class, AccountScreenPresenter.class, null),
                new Route(NotificationsFragment.TAG, NotificationsController.class, NotificationsPresenter.class, null),
                new Route(ProfileInfoFragment.TAG, ProfileInfoController.class, ProfileInfoPresenter.class, null),
                new Route(TradesHistoryFragment.TAG, TradesHistoryController.class, TradesHistoryPresenter.class, null),
                new Route(ProfileChartFragment.TAG, ProfileChartController.class, ProfileChartPresenter.class, null),
                new Route(CopySettingsFragment.TAG, CopySettingsController.class, CopySettingsPresenter.class, null),
                new Route(VerificationFragment.TAG, VerificationController.class, VerificationPresenter.class, null),
                new Route(SecurityFragment.TAG, SecurityController.class, SecurityPresenter.class, null),
                new Route(BringFriendFragment.TAG, BringFriendController.class, BringFriendPresenter.class, null),
                new Route(FinanceFragment.TAG, FinanceController.class, FinancePresenter.class,
                        (view, controller, presenter) -> applyZeroArg(view, controller, presenter)),
                new Route(ChatFragment.TAG, ChatController.class, ChatPresenter.class, null),
                new Route(MetatraderFragment.TAG, MetatraderController.class, MetatraderPresenter.class, null),
                new Route(ExtraFragment.TAG, ExtraController.class, ExtraPresenter.class, null),
                new Route(TraderStatsFragment.TAG, TraderStatsController.class, TraderStatsPresenter.class, null),
                new Route(TraderListFragment.TAG, TraderListController.class, TraderListPresenter.class, null),
        };

        for (Route route : routes) {
            if (reattachRoute(route)) {
                restore = true;
            }
        }
        return restore;
    }

    /**
     * Immutable description of one restorable overlay: its fragment tag, the two classes
     * FragmentNavigator.attach receives, and an optional setup callback.
     */
    private static class Route {
        private final String tag;
        /**
         * Despite the field names, every route built in restoreRoutedFragments stores the
         * controller class here and the presenter class in interfaceClass.
         */
        private final Class<?> viewClass;
        private final Class<?> interfaceClass;
        private final FragmentSetup callback;

        public Route(String tag, Class<?> viewClass, Class<?> interfaceClass, FragmentSetup callback) {
            this.tag = tag;
            this.viewClass = viewClass;
            this.interfaceClass = interfaceClass;
            this.callback = callback;
        }

        public String getTag() {
            return tag;
        }

        public Class<?> getViewClass() {
            return viewClass;
        }

        public Class<?> getInterfaceClass() {
            return interfaceClass;
        }

        public FragmentSetup getCallback() {
            return callback;
        }
    }

    /**
     * Casts whatever is stored under the tag to BaseFragment, so every tag in the route list must
     * belong to a BaseFragment subclass. A missing fragment returns false with no other effect.
     */
    private boolean reattachRoute(Route route) {
        BaseFragment fragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(route.getTag());
        if (fragment != null) {
            FragmentNavigator.attach(fragment, route.getViewClass(), route.getInterfaceClass(), this, route.getCallback());
            return true;
        }
        return false;
    }

    /**
     * Shows the startup dialogs only when checkNotificationPermission did not set up a permission
     * request, so a single pass does not show both.
     */
    private void requestStartupDialogs() {
        if (!checkNotificationPermission()) {
            StartupDialogs.show(this, getDisposables(), this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the app state only when it is active and not marked persistent.
        if (AppState.isActive() && !AppState.isPersistent()) {
            AppState.stop();
        }

        // Clears the indicator listener slot filled in onCreate, using the same hashCode() key.
        createRegistrationSingle(false)
                .o(gk.a_2.b())
                .k();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Only the visible tab fragment is told it is being hidden; overlay fragments get no call
        // here. onResume mirrors this with onShown.
        Fragment currentBottomBarFragment = getSupportFragmentManager().findFragmentByTag(currentTabTag());
        if (currentBottomBarFragment != null) {
            BaseFragment child = (BaseFragment) currentBottomBarFragment;

            child.onHidden();
        }

        Toasts.pause();
    }

    @Override
    public void onResume() {
        super.onResume();

        Fragment currentBottomBarFragment = getSupportFragmentManager().findFragmentByTag(currentTabTag());
        if (currentBottomBarFragment != null) {
            BaseFragment child = (BaseFragment) currentBottomBarFragment;

            child.onShown();
        }

        Toasts.resume();
    }

    /**
     * Offers the back press to the overlays first, in the listed order, then to the current tab
     * and the deposits fragment. The first fragment whose handleBackPressed returns true consumes
     * it, and absent fragments are skipped. navigateBack runs only when none consumes it.
     */
    @Override
    public void onBackPressed() {
        String[] tags = new String[]{
                AccountScreenFragment.TAG,
                NotificationsFragment.TAG,
                ProfileInfoFragment.TAG,
                ProfileChartFragment.TAG,
                TradesHistoryFragment.TAG,
                CopySettingsFragment.TAG,
                VerificationFragment.TAG,
                SecurityFragment.TAG,
                BringFriendFragment.TAG,
                ChatFragment.TAG,
                FinanceFragment.TAG,
                MetatraderFragment.TAG,
                ExtraFragment.TAG,
                TraderStatsFragment.TAG,
                TraderListFragment.TAG,
                currentTabTag(),
                DepositsFragment.TAG
        };
        for (String tag : tags) {
            BaseFragment fragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(tag);
            if (fragment != null && fragment.handleBackPressed()) {
                return;
            }
        }
        // With the profile tab selected, that tab's handleBackPressed is asked a second time after
        // the loop, before navigateBack.
        if (3 == selectedTab) {
            BaseFragment fragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(currentTabTag());
            if (fragment != null && fragment.handleBackPressed()) {
                return;
            }
        }
        navigateBack();
    }

    /**
     * Carries out the action the activity was opened with from a notification. Both extras are
     * removed once read, so later reads of this intent in this activity do not repeat the action.
     * opened becomes true whenever nf_action_type was present, even for an empty or unknown type.
     * An exception in any branch is logged and ends only this action.
     */
    private void handleNotificationAction(boolean firstLaunch) {
        boolean opened = false;

        if (getIntent() != null && getIntent().getExtras() != null && getIntent().hasExtra("nf_action_type")) {
            String actionType = getIntent().getStringExtra("nf_action_type");
            String actionValue = getIntent().getStringExtra("nf_action_value");
            getIntent().removeExtra("nf_action_type");
            getIntent().removeExtra("nf_action_value");
            opened = true;
            if (actionType != null) {
                try {
                    if (actionType.length() > 0) {
                        switch (actionType) {
                            // Passes the value to Browser.open only when it is non-empty.
                            case "url":
                                if (actionValue != null && actionValue.length() > 0) {
                                    Browser.open(this, actionValue);
                                }
                                break;
                            case "trade":
                                NotificationActionParser.parseTrade(actionValue, this::openTradeDetails);
                                break;
                            case "trader":
                                NotificationActionParser.parseTrader(actionValue, this::openQuateVel);
                                break;
                            case "chat_support":
                                openSupportChat("notification");
                                break;
                            case "chat_pm":
                                NotificationActionParser.parseId(actionValue, this::openChatPmNotification);
                                break;
                            case "chat_room":
                                NotificationActionParser.parseId(actionValue, this::openChatRoomNotification);
                                break;
                            case "portfolio_trade_info":
                                NotificationActionParser.parseIdPair(actionValue, this::applyTradeInfoId);
                                break;
                            case "portfolio_investment_info":
                                NotificationActionParser.parseId(actionValue, this::updatePortfolioInvestment);
                                break;
                            case "portfolio_trade_edit":
                                NotificationActionParser.parseIdPair(actionValue, this::applyTradeEditId);
                                break;
                            case "portfolio_investment_edit":
                                NotificationActionParser.parseId(actionValue, this::updatePortfolioEdit);
                                break;
                            case "finance":
                                // When parseId returns false, the finance screen opens on tab 0
                                // instead.
                                if (!NotificationActionParser.parseId(actionValue, this::openFinanceNotification)) {
                                    openDepositTab(0, null, null, false, "notification");
                                }
                                break;
                            case "metatrader":
                                openMetatrader(false);
                                break;
                            case "notifications":
                                showNotificationsFragment(false);
                                break;
                            case "security":
                                showSecurityFragment(false);
                                break;
                            case "bring_friend":
                                showBringFriendFragment(false);
                                break;
                            case "verification":
                                // When parseVerification returns false, showPortfolioFragment with
                                // -1 opens the verification fragment without a specific step.
                                if (!NotificationActionParser.parseVerification(actionValue, this::openVerification, false)) {
                                    showPortfolioFragment(-1, 0, false);
                                }
                                break;
                            case "copy_settings":
                                showCopySettingsFragment(false);
                                break;
                            case "profile_chart":
                                showProfileChartFragment(false);
                                break;
                            case "trades_history":
                                showTradesHistoryFragment(false);
                                break;
                            case "profile_info":
                                // fromBottomTab true selects the slide animation, and fromMore
                                // false uses singleInstance() rather than addToBackStack().
                                showProfileInfoFragment(true, false);
                                break;
                            case "sessions":
                                // Opens the security screen with "sessions" as its controller's
                                // source, while the plain "security" type passes null.
                                showFragmentWithArg(false, "sessions");
                                break;
                            case "vps":
                                // Opens the metatrader fragment with source "vps". Because
                                // fromMore is true, it also gets addToBackStack().
                                showVpsFragment(true, "vps");
                                break;
                            default:
                                break;
                        }
                    }
                } catch (Exception e) {
                    Logger.error(e);
                }
            }
        }

        // The first-launch default screen appears only when no notification action was present.
        // The flag is cleared right after, so this happens once.
        if (!opened && firstLaunch) {
            showDefaultTabs();
            UserPreferences.get().putBoolean("FIRST_LAUNCH_AFTER_IN_APP_REGISTRATION", false);
        }
    }

    /**
     * Sends onHidden to the visible tab fragment and runs one transaction on it, then removes the
     * bar and its shadow from the layout.
     */
    @Override
    public void hideBottomNavigation() {
        Fragment currentBottomBarFragment = getSupportFragmentManager().findFragmentByTag(currentTabTag());
        if (currentBottomBarFragment != null) {
            BaseFragment child = (BaseFragment) currentBottomBarFragment;

            child.onHidden();

            getSupportFragmentManager().beginTransaction().o(child).i();
        }

        bottomNavigation.setVisibility(View.GONE);
        bottomNavigationShadow.setVisibility(View.GONE);
    }

    @Override
    public void showBottomNavigation() {
        Fragment currentBottomBarFragment = getSupportFragmentManager().findFragmentByTag(currentTabTag());
        // The tab fragment is notified and gets its transaction only when S9() holds for it; the
        // bar and shadow become visible in every case.
        if (currentBottomBarFragment != null && currentBottomBarFragment.S9()) {
            BaseFragment child = (BaseFragment) currentBottomBarFragment;

            child.onShown();

            getSupportFragmentManager().beginTransaction().x(child).i();
        }
        bottomNavigation.setVisibility(View.VISIBLE);
        bottomNavigationShadow.setVisibility(View.VISIBLE);
    }

    /**
     * Returns true when a notification permission request has been set up. This happens only on
     * Android 13 (TIRAMISU) or later, and only while the NOTIFICATIONS_PERMISSION_REQUEST
     * preference is still true; an unset preference counts as true. On older versions it returns
     * false at once.
     */
    @SuppressLint("NewApi")
    private boolean checkNotificationPermission() {
        boolean needCheck;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            needCheck = AppPreferences.get().getBoolean("NOTIFICATIONS_PERMISSION_REQUEST", true);
        } else {
            needCheck = false;
        }
        if (needCheck) {
            // A single TRUE value, with 1500 ms handed to c(), leads to
            // requestNotificationPermission; errors go to Logger.error. The chain is passed to
            // getDisposables().b().
            j_2<Boolean> startObservable = j_2.g(Boolean.TRUE);

            getDisposables().b(startObservable
                    .c(1500L, TimeUnit.MILLISECONDS)
                    .o(gk.a_2.b())
                    .i(oj.a_2.a())
                    .m(this::requestNotificationPermission, Logger::error)
            );
        }

        // The result shows only whether the request was set up, not whether the user was prompted
        // or granted it.
        return needCheck;
    }

    /**
     * Writes the preference false before asking, so later launches skip the request whatever the
     * user answers.
     */
    private void requestNotificationPermission(Boolean t) {
        AppPreferences.get().putBoolean("NOTIFICATIONS_PERMISSION_REQUEST", false);

        NotificationPermission.request(this);
    }

    /**
     * Routes permission results by request code: 4260 and 4261 go to the image picker listeners,
     * 4281 to the chat permission listeners. Both sets are found by scanning the fragment manager,
     * and errors in the chain are logged.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Logger.log("[permissionsResult]: Reading result. permissions:" + permissions.length + " grantResults:" + grantResults.length);
        if (RequestCodes.matches(requestCode, 4260) || RequestCodes.matches(requestCode, 4261)) {
            d_2<ImagePickerListener> immutablePermissionsObservable = imagePickerListeners();
            getDisposables().b(immutablePermissionsObservable
                    .E(gk.a_2.b())
                    .v(oj.a_2.a())
                    .B(listener -> deliverPermissionResult(requestCode, permissions, grantResults, listener), Logger::error)
            );
        }
        if (RequestCodes.matches(requestCode, 4281)) {
            d_2<ChatPermissionListener> immutablePermissionsObservable = chatPermissionListeners();
            getDisposables().b(immutablePermissionsObservable
                    .E(gk.a_2.b())
                    .v(oj.a_2.a())
                    .B(listener -> deliverPermissionResultToChat(requestCode, permissions, grantResults, listener), Logger::error)
            );
        }
    }

    private static void deliverPermissionResult(int requestCode, String[] permissions, int[] grantResults, ImagePickerListener listener) {
        listener.onPermissionsResult(requestCode, permissions, grantResults);
    }

    private static void deliverPermissionResultToChat(int requestCode, String[] permissions, int[] grantResults, ChatPermissionListener listener) {
        listener.onPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Reads TRADE_INFO from the result extras. handleTradeIntent calls this only after checking
     * that the extras and this key exist.
     */
    private void applyTradeInfoFromIntent(Intent data) {
        String info = data.getExtras().getString("TRADE_INFO");
        updatePortfolioInfo(info);
    }

    private void applyTradeEditFromIntent(Intent data) {
        String trade = data.getExtras().getString("TRADE_EDIT");
        updatePortfolioTrade(trade);
    }

    /**
     * Image picker codes 4273 and 4274 are forwarded to the image picker listeners. After that,
     * every result, whatever its code, also goes through scanActivityResult.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("[result]: Reading result. requestCode:" + requestCode + " resultCode:" + resultCode);
        if (RequestCodes.matches(requestCode, 4273) || RequestCodes.matches(requestCode, 4274)) {
            d_2<ImagePickerListener> immutablePermissionsObservable = imagePickerListeners();
            getDisposables().b(immutablePermissionsObservable
                    .E(gk.a_2.b())
                    .v(oj.a_2.a())
                    .B(listener -> deliverActivityResult(requestCode, resultCode, data, listener), Logger::error)
            );
        }
        // The emitted value only records whether card scan handling ran; onActivityResultScanned
        // ignores it and just logs.
        j_2<Object> scanSubscriber = j_2.b(emitter -> scanActivityResult(data, resultCode, requestCode, emitter));
        getDisposables().b(scanSubscriber
                .o(gk.a_2.b())
                .m(HomeRouterActivity::onActivityResultScanned, Logger::error));
    }

    /**
     * Order matters: favorites and code 25 trade results are applied first, then
     * handleActivityIntent. When it returns false because it opened a chat, finance or metatrader
     * screen, card scan handling is skipped and FALSE is emitted. Otherwise the card scan result
     * is checked and TRUE is emitted. A null data is checked for in all four helpers.
     */
    private void scanActivityResult(Intent data, int resultCode, int requestCode, k_2 emitter) {
        handleFavoritesExtra(data);
        handleTradeIntent(resultCode, data);

        if (!handleActivityIntent(resultCode, data)) {
            emitter.onSuccess(Boolean.FALSE);
            return;
        }
        handleCardScanResult(requestCode, resultCode, data);
        emitter.onSuccess(Boolean.TRUE);
    }

    private static void onActivityResultScanned(Object result) {
        Logger.log("onActivityResult actions scanned");
    }

    private static void deliverActivityResult(int requestCode, int resultCode, Intent data, ImagePickerListener listener) {
        listener.onPickerResult(requestCode, resultCode, data);
    }

    /**
     * Applies a favorites map returned by another screen to the favorites tab, on the UI thread.
     * Nothing happens when the favorites fragment is absent or the extra is not a HashMap.
     */
    private void handleFavoritesExtra(Intent data) {
        if (data != null && data.getExtras() != null && data.hasExtra("FAVORITES_LIST")) {
            Fragment favoritesFragment = getSupportFragmentManager().findFragmentByTag(FavoritesFragment.TAG);
            if (favoritesFragment != null) {
                Serializable serializableExtra = data.getSerializableExtra("FAVORITES_LIST");
                HashMap hashmap = serializableExtra instanceof HashMap ? (HashMap) serializableExtra : null;
                if (hashmap != null) {
                    runOnUiThread(() -> applyFavoritesMap(favoritesFragment, hashmap));
                }
            }
        }
    }

    private static void applyFavoritesMap(Fragment favoritesFragment, HashMap hashmap) {
        ((FavoritesFragment) favoritesFragment).updateFavorites(hashmap);
    }

    // Result code 26: actions requested by a closed screen; returns false when the chain must stop here
    private boolean handleActivityIntent(int resultCode, Intent data) {
        // Only result code 26 with extras acts. Any other code returns true, so card scan handling
        // proceeds.
        if (data != null && data.getExtras() != null) {
            if (26 == resultCode) {
                // The first four checks are ordered and exclusive: chat room, private message,
                // finance (which needs both extras), then metatrader. The first match opens its
                // screen and returns false. For example, a result carrying OPEN_CHAT_PM_ID 7 and
                // also OPEN_FINANCE_TAB opens only private chat 7.
                if (data.hasExtra("OPEN_CHAT_ROOM_ID")) {
                    int roomId = data.getExtras().getInt("OPEN_CHAT_ROOM_ID");
                    runOnUiThread(() -> openTraderChatRoom(roomId));
                    return false;
                }
                if (data.hasExtra("OPEN_CHAT_PM_ID")) {
                    int pmId = data.getExtras().getInt("OPEN_CHAT_PM_ID");
                    runOnUiThread(() -> openTraderPm(pmId));
                    return false;
                }
                if (data.hasExtra("OPEN_FINANCE_TAB") && data.hasExtra("OPEN_FINANCE_METHOD")) {
                    int id = data.getExtras().getInt("OPEN_FINANCE_TAB");
                    String code = data.getExtras().getString("OPEN_FINANCE_METHOD");
                    runOnUiThread(() -> openFinanceTab(id, code));
                    return false;
                }
                if (data.hasExtra("METATRADER")) {
                    runOnUiThread(() -> openMetatraderTab());
                    return false;
                }

                // PORTFOLIO clears the global overlays and selects the portfolio tab. Without it,
                // the deposits, verification and chat requests below are checked independently,
                // and all of them can fire from one result.
                if (data.hasExtra("PORTFOLIO")) {
                    loadPortfolioData();
                    runOnUiThread(this::selectPortfolioTab);
                } else {
                    if (data.hasExtra("OPEN_DEPOSITS") && data.getExtras().getBoolean("OPEN_DEPOSITS")) {
                        runOnUiThread(this::openCopyTab);
                    }
                    if (data.hasExtra("EU_NO_VERIFIED") && data.getExtras().getBoolean("EU_NO_VERIFIED")) {
                        runOnUiThread(this::onNotVerified);
                    }
                    if (data.hasExtra("CHAT_ID") && data.hasExtra("CHAT_USERNAME") && data.hasExtra("CHAT_AVATAR_URL") && data.hasExtra("CHAT_AVATAR_NAME")) {
                        runOnUiThread(() -> openChatFromIntent(data));
                    }
                }
            }
        }

        return true;
    }

    /**
     * Invalid finance tab ids from a notification fall back to tab 0. Both paths pass fromMore
     * false, so the screen gets singleInstance() rather than a back stack entry.
     */
    private void openFinanceNotification(int subject) {
        if (FinanceTabs.isValid(subject)) {
            openDepositTab(subject, null, null, false, "notification");
        } else {
            openDepositTab(0, null, null, false, "notification");
        }
    }

    /**
     * Used for code 26 results; goes through openFinance with source "copyTab", so fromMore is
     * true.
     */
    private void openFinanceTab(int id, String code) {
        openFinance(id, code, null, "copyTab");
    }

    /**
     * Router entry point; it always adds the finance screen to the back stack, unlike the
     * notification path.
     */
    @Override
    public void openFinance(int subject, String code, String parentTag, String source) {
        openDepositTab(subject, code, parentTag, true, source);
    }

    /**
     * fromMore true (from the router's openTradesHistory) adds the screen to the back stack; false
     * (from a notification) uses singleInstance() instead. The other show helpers below follow the
     * same rule unless noted.
     */
    private void showTradesHistoryFragment(boolean fromMore) {
        FragmentConfig fragmentBuilder = new FragmentConfig()
                .setContainerId(R.id.globalFragmentsWrapper)
                .setTag(TradesHistoryFragment.TAG)
                .setRouter(this)
                .slideIn();
        if (fromMore) {
            fragmentBuilder.addToBackStack();
        } else {
            fragmentBuilder.singleInstance();
        }
        getDisposables().b(FragmentNavigator.open(TradesHistoryFragment.class, TradesHistoryController.class, TradesHistoryPresenter.class, fragmentBuilder.build(), this));
    }

    /**
     * fromBottomTab picks slide-in over fade-in; fromMore chooses between the back stack and
     * singleInstance() as in the other helpers.
     */
    private void showProfileInfoFragment(boolean fromBottomTab, boolean fromMore) {
        FragmentConfig fragmentBuilder = new FragmentConfig()
                .setContainerId(R.id.globalFragmentsWrapper)
                .setTag(ProfileInfoFragment.TAG)
                .setRouter(this);
        if (fromBottomTab) {
            fragmentBuilder.slideIn();
        } else {
            fragmentBuilder.fadeIn();
        }
        if (fromMore) {
            fragmentBuilder.addToBackStack();
        } else {
            fragmentBuilder.singleInstance();
        }
        getDisposables().b(FragmentNavigator.open(ProfileInfoFragment.class, ProfileInfoController.class, ProfileInfoPresenter.class, fragmentBuilder.build(), this));
    }

    private void showBringFriendFragment(boolean fromMore) {
        FragmentConfig fragmentBuilder = new FragmentConfig()
                .setContainerId(R.id.globalFragmentsWrapper)
                .setTag(BringFriendFragment.TAG)
                .setRouter(this)
                .slideIn();
        if (fromMore) {
            fragmentBuilder.addToBackStack();
        } else {
            fragmentBuilder.singleInstance();
        }
        getDisposables().b(FragmentNavigator.open(BringFriendFragment.class, BringFriendController.class, BringFriendPresenter.class, fragmentBuilder.build(), this));
    }

    /**
     * The profile chart fades in with overlay() set, unlike the slide-in screens around it.
     */
    private void showProfileChartFragment(boolean fromMore) {
        FragmentConfig fragmentBuilder = new FragmentConfig()
                .setContainerId(R.id.globalFragmentsWrapper)
                .setTag(ProfileChartFragment.TAG)
                .setRouter(this)
                .fadeIn()
                .overlay();
        if (fromMore) {
            fragmentBuilder.addToBackStack();
        } else {
            fragmentBuilder.singleInstance();
        }
        getDisposables().b(FragmentNavigator.open(ProfileChartFragment.class, ProfileChartController.class, ProfileChartPresenter.class, fragmentBuilder.build(), this));
    }

    private void showCopySettingsFragment(boolean fromMore) {
        FragmentConfig fragmentBuilder = new FragmentConfig()
                .setContainerId(R.id.globalFragmentsWrapper)
                .setTag(CopySettingsFragment.TAG)
                .setRouter(this)
                .slideIn();
        if (fromMore) {
            fragmentBuilder.addToBackStack();
        } else {
            fragmentBuilder.singleInstance();
        }
        getDisposables().b(FragmentNavigator.open(CopySettingsFragment.class, CopySettingsController.class, CopySettingsPresenter.class, fragmentBuilder.build(), this));
    }

    /**
     * Security without a source argument; openSecurity calls showFragmentWithArg directly with the
     * same null.
     */
    private void showSecurityFragment(boolean fromMore) {
        showFragmentWithArg(fromMore, null);
    }

    /**
     * Opens the metatrader fragment. singleInstance() is always set here, and fromMore only adds a
     * back stack entry on top. The callback hands arg to the MetatraderController as its source:
     * null from openMetatrader, "vps" from a notification.
     */
    private void showVpsFragment(boolean fromMore, String arg) {
        FragmentConfig fragmentBuilder = new FragmentConfig()
                .setContainerId(R.id.globalFragmentsWrapper)
                .setTag(MetatraderFragment.TAG)
                .setCallback((view, controller, presenter) -> applyStringToFragment(arg, view, controller, presenter))
                .slideIn()
                .singleInstance()
                .setRouter(this);
        if (fromMore) {
            fragmentBuilder.addToBackStack();
        }
        getDisposables().b(FragmentNavigator.open(MetatraderFragment.class, MetatraderController.class, MetatraderPresenter.class, fragmentBuilder.build(), this));
    }

    /**
     * Opens the security screen. The callback sets arg as the SecurityController's source:
     * "sessions" for that notification type, null otherwise.
     */
    private void showFragmentWithArg(boolean fromMore, String arg) {
        FragmentConfig fragmentBuilder = new FragmentConfig()
                .setContainerId(R.id.globalFragmentsWrapper)
                .setTag(SecurityFragment.TAG)
                .setRouter(this)
                .setCallback((view, controller, presenter) -> applyStringArg(arg, view, controller, presenter))
                .slideIn();
        if (fromMore) {
            fragmentBuilder.addToBackStack();
        } else {
            fragmentBuilder.singleInstance();
        }
        getDisposables().b(FragmentNavigator.open(SecurityFragment.class, SecurityController.class, SecurityPresenter.class, fragmentBuilder.build(), this));
    }

    private void showNotificationsFragment(boolean fromMore) {
        FragmentConfig fragmentBuilder = new FragmentConfig()
                .setContainerId(R.id.globalFragmentsWrapper)
                .setTag(NotificationsFragment.TAG)
                .setRouter(this)
                .fadeIn();
        if (fromMore) {
            fragmentBuilder.addToBackStack();
        } else {
            fragmentBuilder.singleInstance();
        }
        getDisposables().b(FragmentNavigator.open(NotificationsFragment.class, NotificationsController.class, NotificationsPresenter.class, fragmentBuilder.build(), this));
    }

    /**
     * Opens the finance screen in the global container. The setup callback passes parentTag, the
     * method code and the tab id to applyTradeFields. Only tab 0 logs a visit_deposit event, whose
     * four flags record whether the source was "portfolio", "tradeTab", "copyTab" or "chat"; for
     * "copyTab" only from_tab_opening_of_a_copy is "yes". A null source throws inside the try, so
     * the error is logged and the event skipped, while the screen has already been opened.
     */
    private void openDepositTab(int id, String code, String parentTag, boolean fromMore, String source) {
        FragmentConfig fragmentBuilder = new FragmentConfig()
                .setContainerId(R.id.globalFragmentsWrapper)
                .setTag(FinanceFragment.TAG)
                .setRouter(this)
                .slideIn()
                .setCallback((view, controller, presenter) -> {
                    applyTradeFields(parentTag, code, id, view, controller, presenter);
                });
        if (fromMore) {
            fragmentBuilder.addToBackStack();
        } else {
            fragmentBuilder.singleInstance();
        }
        getDisposables().b(FragmentNavigator.open(FinanceFragment.class, FinanceController.class, FinancePresenter.class, fragmentBuilder.build(), this));
        if (id == 0) {
            try {
                JSONObject trackData = new JSONObject();
                trackData.put("from_portfolio", source.equals("portfolio") ? "yes" : "not");
                trackData.put("from_tab_opening_of_a_trade", source.equals("tradeTab") ? "yes" : "not");
                trackData.put("from_tab_opening_of_a_copy", source.equals("copyTab") ? "yes" : "not");
                trackData.put("from_tab_opening_of_a_chat", source.equals("chat") ? "yes" : "not");

                Analytics.logEventWithData("visit_deposit", trackData);
            } catch (Exception e) {
                Logger.error(e);
            }
        }
    }

    /**
     * Opens the trader list with neither back stack nor single instance settings. The callback
     * applies the mode and ids through applyTraderArgs.
     */
    private void showTraderListFragment(int argument, ArrayList<Integer> traders) {
        FragmentConfig fragmentBuilder = new FragmentConfig()
                .setContainerId(R.id.globalFragmentsWrapper)
                .setTag(TraderListFragment.TAG)
                .setRouter(this)
                .slideIn()
                .setCallback((view, controller, presenter) -> {
                    applyTraderArgs(argument, traders, view, controller, presenter);
                });
        getDisposables().b(FragmentNavigator.open(TraderListFragment.class, TraderListController.class, TraderListPresenter.class, fragmentBuilder.build(), this));
    }

    @Override
    public void openBringFriend() {
        showBringFriendFragment(true);
    }

    @Override
    public void openTradesHistory() {
        showTradesHistoryFragment(true);
    }

    /**
     * edit is forwarded as fromBottomTab, so editing slides in and viewing fades in, while
     * fromMore is always true here.
     */
    @Override
    public void openProfileInfo(boolean edit) {
        showProfileInfoFragment(edit, true);
    }

    @Override
    public void openProfileChart() {
        showProfileChartFragment(true);
    }

    @Override
    public void runAccountAction() {
        getDisposables().b(AccountActions.run(MainApp.context, null));
    }

    @Override
    public void openNotifications() {
        showNotificationsFragment(true);
    }

    /**
     * No source is passed. The notification and VPS paths call showVpsFragment with their own
     * values.
     */
    @Override
    public void openMetatrader(boolean fromMore) {
        showVpsFragment(fromMore, null);
    }

    @Override
    public void openSecurity() {
        showFragmentWithArg(true, null);
    }

    @Override
    public void openCopySettings() {
        showCopySettingsFragment(true);
    }

    @Override
    public void onSessionExpired() {
        Toasts.show(getString(R.string.session_has_expired));
    }

    @Override
    public void openChats(String source) {
        showChatTab(true, source);
    }

    @Override
    public void openSupportChat(String source) {
        showSupportChat(true, source);
    }

    @Override
    public void openFinanceSection(int subject, String source) {
        openFinance(subject, null, null, source);
    }

    /**
     * Goes through openFinanceSection(0) and openFinance to openDepositTab with fromMore true, so
     * deposits open on tab 0 and log the visit_deposit event for this source.
     */
    @Override
    public void openDeposits(String source) {
        openFinanceSection(0, source);
    }

    /**
     * The ticket id is stored first, then SupportTickets.open is called; a failure in either call
     * is logged.
     */
    @Override
    public void openSupportTicket(int ticketId) {
        try {
            SupportTickets.setTicketId(ticketId);
            SupportTickets.open(this);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Switches the visible tab. A repeat selection returns at once and is left to onTabReselected.
     */
    @Override
    public void onTabSelected(int id) {
        if (selectedTab == id) return;

        BaseFragment currentTab = (BaseFragment) getSupportFragmentManager().findFragmentByTag(currentTabTag());

        BaseFragment newActiveTab;
        // default shares case 0, so an unknown id shows the home fragment. Because selectedTab is
        // still set to that id, currentTabTag also resolves it to home. Selecting tab 2 logs
        // visit_portfolio.
        switch (id) {
            default:
            case 0:
                newActiveTab = (BaseFragment) getSupportFragmentManager().findFragmentByTag(HomeTabFragment.TAG);
                break;
            case 1:
                newActiveTab = (BaseFragment) getSupportFragmentManager().findFragmentByTag(FavoritesFragment.TAG);
                break;
            case 2:
                Fragment portfolioFragment = getSupportFragmentManager().findFragmentByTag(PortfolioFragment.TAG);
                newActiveTab = (BaseFragment) portfolioFragment;
                Analytics.logEvent("visit_portfolio");
                break;
            case 3:
                Fragment profileFragment = getSupportFragmentManager().findFragmentByTag(ProfileTabFragment.TAG);
                newActiveTab = (BaseFragment) profileFragment;
                break;
        }

        // Moving to any tab other than home or favorites drops the deposits fragment if one
        // exists; errors are logged and the switch continues.
        if (id != 0 && id != 1) {
            if (getSupportFragmentManager().findFragmentByTag(DepositsFragment.TAG) != null) {
                try {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    Fragment depositsFragment = getSupportFragmentManager().findFragmentByTag(DepositsFragment.TAG);
                    Objects.requireNonNull(depositsFragment);
                    transaction.q(depositsFragment).h();
                } catch (Exception e) {
                    Logger.error(e);
                }
            }
        }

        // Notifies the old tab (onTabLeft, then onHidden) and the new one (onShown) before a
        // single transaction swaps them. If either fragment is missing nothing is swapped, yet
        // selectedTab still changes below.
        if (currentTab != null && newActiveTab != null) {
            currentTab.onTabLeft();
            currentTab.onHidden();

            newActiveTab.onShown();

            getSupportFragmentManager().beginTransaction().o(currentTab).x(newActiveTab).i();
        }

        selectedTab = id;
    }

    /**
     * Ignores id and forwards onReselected to the fragment of the currently selected tab.
     */
    @Override
    public void onTabReselected(int id) {
        BaseFragment currentTab = (BaseFragment) getSupportFragmentManager().findFragmentByTag(currentTabTag());
        if (currentTab != null) {
            currentTab.onReselected();
        }
    }

    @Override
    public void onPortfolioIndicatorChanged(byte direction) {
        // Posts the update to the UI thread only when indicatorDirection(direction) differs from
        // the bar's current status. Before initViews the bar is null and the change is dropped.
        if (bottomNavigation != null && bottomNavigation.indicatorDirection(direction) != bottomNavigation.getIndicatorStatus()) {
            runOnUiThread(() -> updatePortfolioIndicator(direction));
        }
    }

    /**
     * Gives the stored portfolio fragment an onReselected call, then marks tab 2 selected on the
     * bar. Trade results and edit requests lead here.
     */
    @Override
    public void selectPortfolioTab() {
        if (portfolioFragment != null) {
            portfolioFragment.onReselected();
        }
        if (bottomNavigation != null) {
            bottomNavigation.setSelected(2);
        }
    }

    @Override
    public void selectHomeTab() {
        if (bottomNavigation != null) {
            bottomNavigation.setSelected(0);
        }
    }

    @Override
    public void openAccountScreen(int accountId) {
        // Only account id 1 opens the account screen; any other id is ignored.
        if (accountId == 1) {
            FragmentConfig fragmentBuilder = new FragmentConfig()
                    .setContainerId(R.id.globalFragmentsWrapper)
                    .setTag(AccountScreenFragment.TAG)
                    .setRouter(this)
                    .fadeIn()
                    .overlay();
            getDisposables().b(FragmentNavigator.open(AccountScreenFragment.class, AccountScreenController.class, AccountScreenPresenter.class, fragmentBuilder.build(), this));
        }
    }

    /**
     * Opens the verification screen: tradeId becomes the step and investmentId its code, with
     * fromMore true.
     */
    @Override
    public void openVerificationStep(int tradeId, int investmentId) {
        showPortfolioFragment(tradeId, investmentId, true);
    }

    /**
     * detailsTab is used as the verification step, with code 0. onNotVerified passes -1, which
     * opens it without a step.
     */
    @Override
    public void openVerificationScreen(int detailsTab) {
        openVerificationStep(detailsTab, 0);
    }

    @Override
    public void openInstrumentScreen(String pair, String interval) {
        ScreenNavigator.openInstrument(this, pair, interval);
    }

    @Override
    public void openTraderPage(int traderId, String first, String second, String third) {
        ScreenNavigator.openTraderPage(this, traderId, first, second, third);
    }

    /**
     * Router path to a chat, with fromMore true so the chat gets a back stack entry.
     */
    @Override
    public void openChat(int pmId, int roomId, String source) {
        applyDeepLinkTabs(pmId, roomId, true, source);
    }

    /**
     * First-launch default: trader stats with no id filter, since a null list leaves the
     * fragment's ids unset.
     */
    private void showDefaultTabs() {
        showAllTraderStats();
    }

    public void showAllTraderStats() {
        showTraderStats(null);
    }

    @Override
    public void showTraderStats(ArrayList<Integer> traders) {
        FragmentConfig fragmentBuilder = new FragmentConfig()
                .setContainerId(R.id.globalFragmentsWrapper)
                .setTag(TraderStatsFragment.TAG)
                .setRouter(this)
                .slideIn()
                .setCallback((view, controller, presenter) -> applyListArg(traders, view, controller, presenter));
        getDisposables().b(FragmentNavigator.open(TraderStatsFragment.class, TraderStatsController.class, TraderStatsPresenter.class, fragmentBuilder.build(), this));
    }

    @Override
    public void showTraderList(ArrayList<Integer> traders) {
        // Mode 1 in secondary mode, 0 otherwise; showAlternateTraderList uses 3 and 2.
        showTraderListFragment(AppState.isSecondaryMode() ? 1 : 0, traders);
    }

    @Override
    public void showAlternateTraderList(ArrayList<Integer> traders) {
        showTraderListFragment(AppState.isSecondaryMode() ? 3 : 2, traders);
    }

    /**
     * Goes through the deposits chain, so the fragment is looked up or wired and then placed by
     * showDepositsFragment; errors are logged.
     */
    @Override
    public void showDeposits() {
        getDisposables().b(getOrCreateProfileObservable()
                .o(gk.a_2.b())
                .i(oj.a_2.a())
                .m(this::showDepositsFragment, Logger::error));
    }

    /**
     * Forwards the edit to the portfolio fragment, then selects the portfolio tab through
     * schedulePortfolioRefresh.
     */
    @Override
    public void onInvestmentEditRequested(int investmentId) {
        updatePortfolioEdit(investmentId);
        schedulePortfolioRefresh();
    }

    @Override
    public void onTradeEditRequested(String trade) {
        updatePortfolioTrade(trade);
        schedulePortfolioRefresh();
    }

    /**
     * A single TRUE value, with 200 ms handed to c(), ends in refreshPortfolioTab, which ignores
     * the value and calls selectPortfolioTab.
     */
    private void schedulePortfolioRefresh() {
        getDisposables().b(j_2.g(Boolean.TRUE)
                .c(200L, TimeUnit.MILLISECONDS)
                .o(gk.a_2.b())
                .i(oj.a_2.a())
                .m(this::refreshPortfolioTab, Logger::error));
    }

    private void refreshPortfolioTab(Boolean aBoolean) {
        selectPortfolioTab();
    }

    /**
     * Prefers the fragment registered under PortfolioFragment.TAG and falls back to the stored
     * field; when neither exists the info is dropped. The other updatePortfolio methods use the
     * same lookup.
     */
    private void updatePortfolioInfo(String info) {
        Fragment portfolioFragment = getSupportFragmentManager().findFragmentByTag(PortfolioFragment.TAG);
        if (portfolioFragment != null) {
            PortfolioFragment child = (PortfolioFragment) portfolioFragment;

            child.openTradeInfo(info);
        } else if (this.portfolioFragment != null) {
            this.portfolioFragment.openTradeInfo(info);
        }
    }

    private void updatePortfolioTrade(String trade) {
        Fragment portfolioFragment = getSupportFragmentManager().findFragmentByTag(PortfolioFragment.TAG);
        if (portfolioFragment != null) {
            PortfolioFragment child = (PortfolioFragment) portfolioFragment;

            child.openTradeEdit(trade);
        } else if (this.portfolioFragment != null) {
            this.portfolioFragment.openTradeEdit(trade);
        }
    }

    @Override
    public void onNotVerified() {
        openVerificationScreen(-1);
    }

    @Override
    public void showStartupDialogs() {
        requestStartupDialogs();
    }

    @Override
    public void refreshProfile() {
        try {
            Fragment profileFragment = getSupportFragmentManager().findFragmentByTag(ProfileTabFragment.TAG);

            if (profileFragment instanceof ProfileTabFragment) {
                ((ProfileTabFragment) getSupportFragmentManager().findFragmentByTag(ProfileTabFragment.TAG)).refresh();
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    private void updatePortfolioInvestment(int investmentId) {
        Fragment portfolioFragment = getSupportFragmentManager().findFragmentByTag(PortfolioFragment.TAG);
        if (portfolioFragment != null) {
            PortfolioFragment child = (PortfolioFragment) portfolioFragment;

            child.openInvestmentInfo(investmentId);
        } else if (this.portfolioFragment != null) {
            this.portfolioFragment.openInvestmentInfo(investmentId);
        }
    }

    private void updatePortfolioEdit(int updateId) {
        Fragment portfolioFragment = getSupportFragmentManager().findFragmentByTag(PortfolioFragment.TAG);
        if (portfolioFragment != null) {
            PortfolioFragment child = (PortfolioFragment) portfolioFragment;

            child.openInvestmentEdit(updateId);
        } else if (this.portfolioFragment != null) {
            this.portfolioFragment.openInvestmentEdit(updateId);
        }
    }

    /**
     * Joins the parsed pair with a dash, so investment 12 and trade 3456 become "12-3456";
     * applyTradeEditId builds the same form for edits.
     */
    private void applyTradeInfoId(int investmentId, long tradeId) {
        updatePortfolioInfo(investmentId + "-" + tradeId);
    }

    private void applyTradeEditId(int investmentId, long tradeId) {
        updatePortfolioTrade(investmentId + "-" + tradeId);
    }

    /**
     * Zero means "no id" in applyDeepLinkTabs, so room chats pass 0 as the private id, and
     * openTraderPm does the reverse.
     */
    private void openTraderChatRoom(int roomId) {
        openChat(0, roomId, "traderDescriptionLink");
    }

    /**
     * openCopyTab and openTradeTab open the same deposits screen. Only the source differs, which
     * sets a different analytics flag in openDepositTab.
     */
    private void openCopyTab() {
        openDeposits("copyTab");
    }

    private void openTradeTab() {
        openDeposits("tradeTab");
    }

    private void openTraderPm(int id) {
        openChat(id, 0, "traderDescriptionLink");
    }

    /**
     * The extras are passed by position as ChatInfo's tag, avatar and username: CHAT_USERNAME,
     * CHAT_AVATAR_URL and CHAT_AVATAR_NAME, in that order.
     */
    private void openChatFromIntent(Intent data) {
        openChatFragment(data.getExtras().getInt("CHAT_ID"), data.getExtras().getString("CHAT_USERNAME"), data.getExtras().getString("CHAT_AVATAR_URL"), data.getExtras().getString("CHAT_AVATAR_NAME"), "copyTab");
    }

    /**
     * Notification chats use fromMore false, so showChatTab adds no back stack entry.
     */
    private void openChatPmNotification(int id) {
        applyDeepLinkTabs(id, 0, false, "notification");
    }

    private void openChatRoomNotification(int id) {
        applyDeepLinkTabs(0, id, false, "notification");
    }

    private void openMetatraderTab() {
        openMetatrader(true);
    }

    /**
     * Opens the verification fragment. With step -1 it slides in and gets the back stack or
     * singleInstance() depending on fromMore. With a real step it only fades in, and
     * applyPortfolioArgs then sets the step, its code and the from-more mark.
     */
    private void showPortfolioFragment(int fromToolTip, int investmentId, boolean fromMore) {
        FragmentConfig fragmentBuilder = new FragmentConfig()
                .setContainerId(R.id.globalFragmentsWrapper)
                .setTag(VerificationFragment.TAG)
                .setRouter(this)
                .setCallback((view, controller, presenter) -> applyPortfolioArgs(fromToolTip, investmentId, fromMore, view, controller, presenter));
        if (fromToolTip == -1) {
            if (fromMore) {
                fragmentBuilder.addToBackStack();
            } else {
                fragmentBuilder.singleInstance();
            }
            fragmentBuilder.slideIn();
        } else {
            fragmentBuilder.fadeIn();
        }
        getDisposables().b(FragmentNavigator.open(VerificationFragment.class, VerificationController.class, VerificationPresenter.class, fragmentBuilder.build(), this));
    }

    /**
     * Maps the tab name to the index passed to ScreenNavigator.openQuateVel: "info" 3, "history"
     * 2, "portfolio" 1, anything else or null 0. A trader id of 0 opens nothing; for example, (55,
     * "history") opens trader 55 with index 2.
     */
    private void openQuateVel(int traderId, String tab) {
        int anInt = 0;

        if (tab != null) {
            switch (tab) {
                case "info":
                    anInt = 3;
                    break;
                case "history":
                    anInt = 2;
                    break;
                case "portfolio":
                    anInt = 1;
                    break;
                default:
                    break;
            }
        }

        if (traderId != 0) {
            ScreenNavigator.openQuateVel(this, traderId, null, null, null, anInt, false);
        }
    }

    /**
     * Resets the tab to "chart" unless it is "chart", "info" or "analytics". The trade then opens
     * only for a non-empty chatUrl, which is passed as both of the first two arguments.
     */
    private void openTradeDetails(String chatUrl, String tab) {
        if (tab == null || !Arrays.asList("chart", "info", "analytics").contains(tab)) {
            tab = "chart";
        }

        if (chatUrl != null && chatUrl.length() > 0) {
            ScreenNavigator.openTrade(this, chatUrl, chatUrl, tab, null, null, false);
        }
    }

    // Result code 25: actions requested by a closed trade screen
    private void handleTradeIntent(int resultCode, Intent data) {
        // Acts only on result code 25 with extras.
        if (data != null && data.getExtras() != null && 25 == resultCode) {
            // Any of these three extras clears the global overlays and selects the portfolio tab
            // first. A trade info or edit also hides innerGroup, schedules it to reappear through
            // a chain given 200 ms, and then forwards its string to the portfolio fragment on the
            // UI thread.
            if (data.hasExtra("TRADE_INFO") || data.hasExtra("TRADE_EDIT") || data.hasExtra("PORTFOLIO")) {
                loadPortfolioData();
                runOnUiThread(this::selectPortfolioTab);

                if (data.hasExtra("TRADE_INFO") || data.hasExtra("TRADE_EDIT")) {
                    runOnUiThread(this::hideInnerGroup);

                    j_2<Boolean> showDelay = j_2.g(Boolean.TRUE)
                            .c(200L, TimeUnit.MILLISECONDS);
                    getDisposables().b(showDelay
                            .o(gk.a_2.b())
                            .i(oj.a_2.a())
                            .m(this::showInnerGroup, Logger::error));

                    if (data.hasExtra("TRADE_INFO")) {
                        runOnUiThread(() -> applyTradeInfoFromIntent(data));
                    }
                    if (data.hasExtra("TRADE_EDIT")) {
                        runOnUiThread(() -> applyTradeEditFromIntent(data));
                    }
                }
            } else {
                // Without portfolio extras, the deposits, verification and private chat requests
                // are checked independently. OPEN_DEPOSITS here uses source "tradeTab", unlike the
                // "copyTab" of code 26.
                if (data.hasExtra("OPEN_DEPOSITS") && data.getExtras().getBoolean("OPEN_DEPOSITS")) {
                    runOnUiThread(this::openTradeTab);
                }
                if (data.hasExtra("EU_NO_VERIFIED") && data.getExtras().getBoolean("EU_NO_VERIFIED")) {
                    runOnUiThread(this::onNotVerified);
                }
                if (data.hasExtra("CHAT_PM")) {
                    int pmId = data.getExtras().getInt("CHAT_PM");
                    runOnUiThread(() -> openChatPm(pmId));
                }
            }
        }
    }

    private void hideInnerGroup() {
        innerGroup.setVisibility(View.GONE);
    }

    private void showInnerGroup(Boolean aBoolean) {
        innerGroup.setVisibility(View.VISIBLE);
    }

    private void openChatPm(int chatId) {
        openChatFragment(chatId, null, null, null, "tradeTab");
    }

    /**
     * Maps selectedTab to the tab fragment tag, treating out-of-range values as home.
     */
    private String currentTabTag() {
        switch (selectedTab) {
            default:
            case 0:
                return HomeTabFragment.TAG;
            case 1:
                return FavoritesFragment.TAG;
            case 2:
                return PortfolioFragment.TAG;
            case 3:
                return ProfileTabFragment.TAG;
        }
    }

    /**
     * Removes every overlay in the global container. onFragmentsCleared calls i() on the
     * transaction and shows the bottom navigation only when the pair's first value is TRUE.
     */
    public void loadPortfolioData() {
        j_2<Pair<Boolean, FragmentTransaction>> removeSubscription = createRemoveFragmentsSingle();
        getDisposables().b(removeSubscription
                .o(gk.a_2.b())
                .i(oj.a_2.a())
                .m(this::onFragmentsCleared, Logger::error));
    }

    private void onFragmentsCleared(Pair<Boolean, FragmentTransaction> pair) {
        if (pair.first) {
            pair.second.i();
            showBottomNavigation();
        }
    }

    private j_2<Pair<Boolean, FragmentTransaction>> createRemoveFragmentsSingle() {
        return j_2.b(this::removeGlobalFragments);
    }

    // Emits the pending removal of every fragment in the global container, or false when there is none
    private void removeGlobalFragments(k_2<Pair<Boolean, FragmentTransaction>> emitter) {
        // The p() result decides the pair. When it returns true, a FALSE/null pair is emitted, and
        // onFragmentsCleared does not read the second value in that case.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Fragment[] fragments = getFragmentsInContainer(R.id.globalFragmentsWrapper);
        for (Fragment fragment : fragments) {
            fragmentTransaction.q(fragment);
        }
        if (!fragmentTransaction.p()) {
            emitter.onSuccess(new Pair<>(Boolean.TRUE, fragmentTransaction));
        } else {
            emitter.onSuccess(new Pair<>(Boolean.FALSE, null));
        }
    }

    /**
     * Collects BaseFragment instances for which R9() holds and whose M9() has a parent that, cast
     * to View, carries the given id. globalFragmentsWrapper is the only id passed in.
     */
    private Fragment[] getFragmentsInContainer(int id) {
        List<Fragment> fragments = new ArrayList<>();
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseFragment && f.R9() && f.M9() != null && f.M9().getParent() != null && ((View) f.M9().getParent()).getId() == id) {
                fragments.add(f);
            }
        }
        return fragments.toArray(new Fragment[0]);
    }

    /**
     * A valid step opens verification at that step. Step 8 also carries the code, cast to int, so
     * 8 with 42 opens (8, 42) while 3 with 42 opens (3, 0). Invalid steps open it with -1. Codes
     * beyond the int range wrap on the cast.
     */
    private void openVerification(int step, long code) {
        boolean removeAllFragments = VerificationSteps.isValid(step);
        if (removeAllFragments) {
            if (step == 8 && code != 0L) {
                showPortfolioFragment(step, (int) code, false);
            } else {
                showPortfolioFragment(step, 0, false);
            }
        } else {
            showPortfolioFragment(-1, 0, false);
        }
    }

    /**
     * tag is the parent tag, id the method code and investmentId the finance tab. A code is
     * applied as the deposit method on tab 0 and as the withdraw method on tab 1, and ignored on
     * other tabs; the tab is set in every case. For example, (null, "x", 1) sets only the withdraw
     * method "x" and tab 1.
     */
    private static void applyTradeFields(String tag, String id, int investmentId, BaseFragment<?> view, BaseController<?, ?, ?> controller, BasePresenter<?> presenter) {
        FinanceFragment depositsFragment = (FinanceFragment) view;
        if (tag != null) {
            depositsFragment.setParentTag(tag);
        }
        if (id != null) {
            if (investmentId == 0) {
                depositsFragment.setDepositMethod(id);
            } else if (investmentId == 1) {
                depositsFragment.setWithdrawMethod(id);
            }
        }
        depositsFragment.setTab(investmentId);
    }

    /**
     * Opens the chat screen with singleInstance(), adding a back stack entry only when fromMore.
     * The callbacks set the source and log visit_chat on creation, and clear the pending chat on
     * close only for source "moreTab". A null source throws in onCreated.
     */
    private void showChatTab(boolean fromMore, String source) {
        FragmentConfig fragmentBuilder = new FragmentConfig()
                .setContainerId(R.id.globalFragmentsWrapper)
                .setTag(ChatFragment.TAG)
                .setRouter(this)
                .slideIn().singleInstance()
                .setCallback(new FragmentCallbacks() {
                    @Override
                    public void onCreated(BaseFragment<?> view, BaseController<?, ?, ?> controller, BasePresenter<?> presenter) {
                        ChatFragment chatFragment = (ChatFragment) view;
                        chatFragment.setSource(source);
                        Analytics.logEventWithParam("visit_chat", "from_copytab", source.equals("copyTab") ? "yes" : "not");
                    }

                    @Override
                    public void onClosed() {
                        if (source.equals("moreTab") && MainApp.hasComponent()) {
                            MainApp.getComponent().getChatService().clearPendingChat();
                        }
                    }

                    @Override
                    public void onReady(BaseFragment<?> view) {
                    }
                });
        if (fromMore) {
            fragmentBuilder.addToBackStack();
        }
        getDisposables().b(FragmentNavigator.open(ChatFragment.class, ChatController.class, ChatPresenter.class, fragmentBuilder.build(), this));
    }

    private void onSetupDone() {

    }

    /**
     * When no fragment exists under ChatFragment.TAG, a new one is opened and the chat is
     * requested in onReady. Otherwise the existing fragment gets showChat directly, without
     * changing its source or logging a visit.
     */
    private void openChatFragment(int chatId, String tag, String avatar, String username, String source) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.findFragmentByTag(ChatFragment.TAG) == null) {
            FragmentConfig fragmentBuilder = new FragmentConfig()
                    .setContainerId(R.id.globalFragmentsWrapper)
                    .setTag(ChatFragment.TAG)
                    .setRouter(this)
                    .slideIn()
                    .singleInstance();
            FragmentCallbacks callbacks = new FragmentCallbacks() {
                @Override
                public void onCreated(BaseFragment<?> view, BaseController<?, ?, ?> controller, BasePresenter<?> presenter) {
                    ((ChatFragment) view).setSource(source);
                    Analytics.logEventWithParam("visit_chat", "from_copytab", source.equals("copyTab") ? "yes" : "not");
                }

                @Override
                public void onClosed() {
                    if (source.equals("moreTab") && MainApp.hasComponent()) {
                        MainApp.getComponent().getChatService().clearPendingChat();
                    }
                }

                @Override
                public void onReady(BaseFragment<?> view) {
                    ((ChatFragment) view).openChat(new ChatInfo(chatId, tag, avatar, username));
                }
            };
            getDisposables().b(FragmentNavigator.open(ChatFragment.class, ChatController.class, ChatPresenter.class, fragmentBuilder.setCallback(callbacks).build(), this));
        } else {
            ChatFragment chatFragment = (ChatFragment) getSupportFragmentManager().findFragmentByTag(ChatFragment.TAG);
            if (chatFragment != null) {
                chatFragment.showChat(new ChatInfo(chatId, tag, avatar, username));
            }
        }
    }

    /**
     * Uses the same chat fragment and tag as the other chat paths, but fades in and calls
     * openSupportChat in onReady rather than opening a specific chat.
     */
    public void showSupportChat(boolean fromMore, String source) {
        FragmentConfig fragmentBuilder = new FragmentConfig()
                .setContainerId(R.id.globalFragmentsWrapper)
                .setTag(ChatFragment.TAG)
                .setRouter(this)
                .fadeIn().singleInstance()
                .setCallback(new FragmentCallbacks() {
                    @Override
                    public void onCreated(BaseFragment<?> view, BaseController<?, ?, ?> controller, BasePresenter<?> presenter) {
                        ChatFragment chatFragment = (ChatFragment) view;
                        chatFragment.setSource(source);
                        Analytics.logEventWithParam("visit_chat", "from_copytab", source.equals("copyTab") ? "yes" : "not");
                    }

                    @Override
                    public void onClosed() {
                        if (source.equals("moreTab") && MainApp.hasComponent()) {
                            MainApp.getComponent().getChatService().clearPendingChat();
                        }
                    }

                    @Override
                    public void onReady(BaseFragment<?> view) {
                        ChatFragment chatFragment = (ChatFragment) view;
                        chatFragment.openSupportChat();
                    }
                });
        if (fromMore) {
            fragmentBuilder.addToBackStack();
        }
        getDisposables().b(FragmentNavigator.open(ChatFragment.class, ChatController.class, ChatPresenter.class, fragmentBuilder.build(), this));
    }

    /**
     * A mode of -1 leaves the list's mode unset, and a null list leaves its ids unset.
     */
    private static void applyTraderArgs(int argument, ArrayList<Integer> traders, BaseFragment<?> view, BaseController<?, ?, ?> controller, BasePresenter<?> presenter) {
        TraderListFragment traderListFragment = (TraderListFragment) view;
        if (argument != -1) {
            traderListFragment.setMode(argument);
        }
        if (traders != null) {
            traderListFragment.setTraderIds(traders);
        }
    }

    /**
     * Restore callback for the finance screen; a reattached finance fragment is set back to tab 0.
     */
    private static void applyZeroArg(BaseFragment<?> view, BaseController<?, ?, ?> controller, BasePresenter<?> presenter) {
        FinanceFragment c = (FinanceFragment) view;
        c.setTab(0);
    }

    /**
     * Casts the controller, not the view, to SecurityController; arg becomes its source and may be
     * null.
     */
    private static void applyStringArg(String arg, BaseFragment<?> view, BaseController<?, ?, ?> controller, BasePresenter<?> presenter) {
        SecurityController securityFragment = (SecurityController) controller;
        securityFragment.setSource(arg);
    }

    private static void applyStringToFragment(String arg, BaseFragment<?> view, BaseController<?, ?, ?> controller, BasePresenter<?> presenter) {
        MetatraderController vpsFragment = (MetatraderController) controller;
        vpsFragment.setSource(arg);
    }

    /**
     * Step -1 leaves the verification fragment untouched. Any other step sets the step and its
     * code, and enabled marks it as opened from more.
     */
    private static void applyPortfolioArgs(int tab, int investment, boolean enabled, BaseFragment<?> view, BaseController<?, ?, ?> controller, BasePresenter<?> presenter) {
        if (tab != -1) {
            VerificationFragment p = (VerificationFragment) view;
            p.setStep(tab);
            p.setStepCode(investment);
            if (enabled) {
                p.markOpenedFromMore();
            }
        }
    }

    private static void applyListArg(ArrayList<Integer> traders, BaseFragment<?> view, BaseController<?, ?, ?> controller, BasePresenter<?> presenter) {
        if (traders != null) {
            ((TraderStatsFragment) view).setTraderIds(traders);
        }
    }

    /**
     * Clears any pending chat first, then records the private id and/or room id (0 meaning absent)
     * and opens the chat screen with investment as its source. With both ids 0 the pending chat is
     * only cleared and nothing opens. MainApp.getComponent() is called without a hasComponent
     * check, and any exception is logged.
     */
    private void applyDeepLinkTabs(int pm_id, int chatroom_id, boolean fromMore, String investment) {
        try {
            MainApp.getComponent().getChatService().clearPendingChat();
            if (pm_id != 0 || chatroom_id != 0) {
                if (pm_id != 0) {
                    MainApp.getComponent().getChatService().setPendingPrivateChat(pm_id);
                }
                if (chatroom_id != 0) {
                    MainApp.getComponent().getChatService().setPendingChatRoom(chatroom_id);
                }

                showChatTab(fromMore, investment);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    private d_2<ChatPermissionListener> chatPermissionListeners() {
        return d_2.g(this::emitChatPermissionListeners);
    }

    /**
     * Passes to c() each fragment that implements ChatPermissionListener and for which R9() and
     * ba() both hold. With no fragments at all, a Throwable goes to a() instead.
     */
    private void emitChatPermissionListeners(e_2<ChatPermissionListener> emitter) {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments.size() > 0) {
            for (int i = 0; i < fragments.size(); i++) {
                if (fragments.get(i) instanceof ChatPermissionListener && fragments.get(i) != null
                        && fragments.get(i).R9() && fragments.get(i).ba()) {
                    emitter.c((ChatPermissionListener) fragments.get(i));
                }
            }
        } else {
            emitter.a(new Throwable("[CHAT ROOM]: No have fragments"));
        }
    }

    private d_2<ImagePickerListener> imagePickerListeners() {
        return d_2.g(this::emitImagePickerListeners);
    }

    /**
     * Same scan for ImagePickerListener fragments; both permission results and activity results
     * use it.
     */
    private void emitImagePickerListeners(e_2<ImagePickerListener> emitter) {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments.size() > 0) {
            for (int i = 0; i < fragments.size(); i++) {
                if (fragments.get(i) instanceof ImagePickerListener && fragments.get(i) != null
                        && fragments.get(i).R9() && fragments.get(i).ba()) {
                    emitter.c((ImagePickerListener) fragments.get(i));
                }
            }
        } else {
            emitter.a(new Throwable("[IMAGE PICKER]: No have fragments"));
        }
    }

    /**
     * Request code 44734 with result -1 (Activity.RESULT_OK) delivers the scanned card to every
     * fragment implementing CardScanListener, each on the UI thread. Code 44735 delivers it only
     * to the CardPaymentFragment found by tag, and only when R9() and ba() hold. Result 0
     * (RESULT_CANCELED) just logs, and a null from CardScanResults.fromIntent delivers nothing.
     */
    private void handleCardScanResult(int requestCode, int resultCode, Intent data) {
        if (data != null && data.getExtras() != null) {
            if (requestCode == 44734) {
                if (resultCode == -1) {
                    CardScanResult result = CardScanResults.fromIntent(data);
                    if (result != null) {
                        try {
                            List<Fragment> fragments = getSupportFragmentManager().getFragments();

                            // An empty fragment list delivers nothing; exceptions during the scan
                            // are logged.
                            if (fragments.size() > 0) {
                                for (Fragment chatFragment : fragments) {
                                    if (chatFragment instanceof CardScanListener) {
                                        runOnUiThread(() -> deliverCardScan(chatFragment, result));
                                    }
                                }
                            }
                        } catch (Exception e) {
                            Logger.error(e);
                        }
                    }
                } else if (resultCode == 0) {
                    Logger.log("[CARD SCAN]: Canceled");
                }
            }
        }
        if (data != null && data.getExtras() != null) {
            if (requestCode == 44735) {
                if (resultCode == -1) {
                    CardScanResult result = CardScanResults.fromIntent(data);
                    if (result != null) {
                        CardPaymentFragment chatFragment = (CardPaymentFragment) getSupportFragmentManager().findFragmentByTag(CardPaymentFragment.TAG);

                        if (chatFragment != null && chatFragment.R9() && chatFragment.ba()) {
                            runOnUiThread(() -> deliverPaymentCardScan(chatFragment, result));
                        }
                    }
                } else if (resultCode == 0) {
                    Logger.log("[CARD SCAN]: Canceled");
                }
            }
        }
    }

    private static void deliverCardScan(Fragment fragment, CardScanResult result) {
        ((CardScanListener) fragment).onCardScanned(result);
    }

    private static void deliverPaymentCardScan(CardPaymentFragment fragment, CardScanResult result) {
        fragment.onCardScanned(result);
    }

}
