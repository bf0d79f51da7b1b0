/*
 * Builds what is shown for a navigation step, in one of two modes that the chosen constructor
 * fixes. In kind 0 it acts as a two-argument composable lambda that draws the owner through
 * ScreenHost.render. In kind 1 it takes a Route and creation extras. For most route types it
 * finds, in the owner's MoreComponent, the provider registered under the target type's class name,
 * calls it with the route's data, and wraps the result in a matching screen object. Two route
 * types instead start nested flows, whose fresh FlowController gets a ClearAction that clears this
 * owner. A failed lookup throws IllegalStateException.
 */
package app.list.filter;

import account.Account;
import app.trading.intent.AccountDetailsViewModel;
import app.actions2.ChallengesFeature;
import app.flow.ui.AuthAction;
import app.catalog.WidgetsPresenter;
import challenge.AnniversaryChallenge;
import challenge.ChallengeData;
import chart.ChartScreen;
import app.competition.ContestInfo;
import app.competition.PeriodNumbered;
import app.contest2.ContestDetailsModel;
import contests.ContestViewModel;
import app.actions.DashboardScreen;
import app.di6.MoreComponent;
import app.di6.ProfileComponent;
import app.contests.FilterFeature;
import app.account.flow.FlowController;
import app.di3.MyFriendsComponent;
import history.RankingViewModel;
import app.navigation9.LifecycleOwnerWrapper;
import app.ui.screen2.ScreenViewModel;
import account2.ParticipationViewModel;
import app.navigation2.NavigationPlugin;
import app.privacy.ui.PrivacyPresenter;
import socials.SocialsViewModel;
import app.contest.screen.ContestDependencies;
import app.coroutine2.MapUtils;
import app.viewstate.WebViewViewModel;
import app.widgetconfig.PendingOrdersPresenter;
import widgets.WidgetKind;
import java.util.Arrays;
import java.util.Iterator;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * kind and owner are final and set only in the constructors, so one instance keeps one mode for
 * its whole life. The one-argument constructor gives kind 1 and the two-argument one gives kind 0,
 * and invoke switches on kind on every call.
 */
public final class ViewModelFactory implements Function2 {
    public final int kind;
    /**
     * In route mode the owner supplies the lifecycle wrapper and the MoreComponent used for
     * lookups, and it is the FlowController whose clear() the nested flows' callbacks call. In
     * kind 0 it is what ScreenHost.render draws.
     */
    public final FlowController owner;

    /**
     * Route-building mode: invoke expects a Route and creation extras and returns a screen or flow
     * component.
     */
    public ViewModelFactory(FlowController flowController) {
        this.kind = 1;
        this.owner = flowController;
    }

    /**
     * Returns Unit in kind 0. In kind 1 it returns the object built for the route. Every failure
     * is thrown, never returned as null, so callers do not need to null-check the result.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        FlowController flowController = this.owner;
        switch (i) {
            case 0:
                // obj2 is unboxed only through the Number cast. A non-Number throws
                // ClassCastException and null throws NullPointerException. Its value is not used,
                // because the flags passed on come from updateChangedFlags(1).
                Object obj3 = obj;
                ((Number) obj2).intValue();
                // The first argument must be the composer. The cast fails with ClassCastException
                // for anything else, before render is reached.
                c2.n_2 composer = (c2.n_2) obj3;
                int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                ScreenHost.render(flowController, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                // Route mode. A null obj passes this cast but fails every instanceof test below,
                // so it ends in NoWhenBranchMatchedException. obj2 is the creation extras, which
                // only the two nested-flow branches read.
                Route obj4 = (Route) obj;
                Object obj5 = obj2;
                // These casts run before the route is looked at. An owner whose lifecycleOwner is
                // not a LifecycleOwnerWrapper, or whose dependency is not a MoreComponent,
                // therefore fails with ClassCastException for every route, even routes that use
                // neither.
                LifecycleOwnerWrapper lifecycleOwnerWrapper = (LifecycleOwnerWrapper) flowController.lifecycleOwner;
                MoreComponent moreComponent = (MoreComponent) flowController.dependency;
                n9.d_2 creationExtras = (n9.d_2) obj5;
                boolean z = obj4 instanceof DashboardRoute;
                // obj6 is shared by all branches. It first holds the matching provider, and in the
                // WidgetConfigure branch it is then overwritten with the created object. Only one
                // branch runs per call, so starting it at null is enough.
                Object obj6 = null;
                String str = "";
                if (z) {
                    // The dashboard takes no route data. The argument array is empty, and
                    // Arrays.copyOf(objArr, 0) passes a fresh empty array to the provider's b.c.
                    Object[] objArr = new Object[0];
                    // The lookup key is the string from p() on DashboardScreen's Kotlin class. A
                    // provider in getSelected() is found only if its a field equals that string
                    // exactly.
                    String qualifiedName = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DashboardScreen.class).p();
                    String str2 = qualifiedName == null ? str : qualifiedName;
                    // first registered provider whose key is the view model's class name
                    Iterator it = moreComponent.getSelected().iterator();
                    while (true) {
                        if (it.hasNext()) {
                            Object next = it.next();
                            if (((lv.d_2) next).a.equals(str2)) {
                                obj6 = next;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    // A missing provider leaves dashboardScreen null, and so does a provider whose
                    // b.c returns something that is not a DashboardScreen. Both cases end in the
                    // same IllegalStateException, whose message is built from "ViewModel ", the
                    // key and " is not registered".
                    lv.d_2 viewModelProvider = (lv.d_2) obj6;
                    Object create = viewModelProvider != null ? viewModelProvider.b.c(Arrays.copyOf(objArr, 0)) : null;
                    DashboardScreen dashboardScreen = create instanceof DashboardScreen ? (DashboardScreen) create : null;
                    if (dashboardScreen != null) {
                        return new MainScreen(dashboardScreen);
                    }
                    throw new IllegalStateException(MapUtils.concat("ViewModel ", str2, " is not registered"));
                } else if (obj4 instanceof SocialsRoute) {
                    Object[] objArr2 = new Object[0];
                    String qualifiedName2 = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SocialsViewModel.class).p();
                    String str3 = qualifiedName2 == null ? str : qualifiedName2;
                    // Nothing is cached between calls. Every invocation calls getSelected() again
                    // and scans it linearly from the start.
                    Iterator it2 = moreComponent.getSelected().iterator();
                    while (true) {
                        if (it2.hasNext()) {
                            Object next2 = it2.next();
                            if (((lv.d_2) next2).a.equals(str3)) {
                                obj6 = next2;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    lv.d_2 viewModelProvider2 = (lv.d_2) obj6;
                    Object create2 = viewModelProvider2 != null ? viewModelProvider2.b.c(Arrays.copyOf(objArr2, 0)) : null;
                    // The instanceof check turns a wrongly typed result into null. That sends it
                    // to the "not registered" exception below instead of a ClassCastException.
                    SocialsViewModel socialsViewModel = create2 instanceof SocialsViewModel ? (SocialsViewModel) create2 : null;
                    if (socialsViewModel != null) {
                        return new SocialsScreen(socialsViewModel);
                    }
                    throw new IllegalStateException(MapUtils.concat("ViewModel ", str3, " is not registered"));
                } else if (obj4 instanceof DividerItem) {
                    Object[] objArr3 = new Object[0];
                    String qualifiedName3 = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(NavigationPlugin.class).p();
                    String str4 = qualifiedName3 == null ? str : qualifiedName3;
                    Iterator it3 = moreComponent.getSelected().iterator();
                    while (true) {
                        if (it3.hasNext()) {
                            Object next3 = it3.next();
                            if (((lv.d_2) next3).a.equals(str4)) {
                                obj6 = next3;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    lv.d_2 viewModelProvider3 = (lv.d_2) obj6;
                    Object create3 = viewModelProvider3 != null ? viewModelProvider3.b.c(Arrays.copyOf(objArr3, 0)) : null;
                    NavigationPlugin navigationPlugin = create3 instanceof NavigationPlugin ? (NavigationPlugin) create3 : null;
                    if (navigationPlugin != null) {
                        return new PartnersScreen(navigationPlugin);
                    }
                    throw new IllegalStateException(MapUtils.concat("ViewModel ", str4, " is not registered"));
                } else if (obj4 instanceof ActionItem) {
                    Object[] objArr4 = new Object[0];
                    String qualifiedName4 = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PrivacyPresenter.class).p();
                    String str5 = qualifiedName4 == null ? str : qualifiedName4;
                    Iterator it4 = moreComponent.getSelected().iterator();
                    while (true) {
                        if (it4.hasNext()) {
                            Object next4 = it4.next();
                            if (((lv.d_2) next4).a.equals(str5)) {
                                obj6 = next4;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    lv.d_2 viewModelProvider4 = (lv.d_2) obj6;
                    Object create4 = viewModelProvider4 != null ? viewModelProvider4.b.c(Arrays.copyOf(objArr4, 0)) : null;
                    PrivacyPresenter privacyPresenter = create4 instanceof PrivacyPresenter ? (PrivacyPresenter) create4 : null;
                    if (privacyPresenter != null) {
                        return new AboutScreen(privacyPresenter);
                    }
                    throw new IllegalStateException(MapUtils.concat("ViewModel ", str5, " is not registered"));
                } else if (obj4 instanceof WebViewRoute) {
                    String str6 = ((WebViewRoute) obj4).url;
                    Object[] objArr5 = {str6};
                    String qualifiedName5 = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(WebViewViewModel.class).p();
                    String str7 = qualifiedName5 == null ? str : qualifiedName5;
                    Iterator it5 = moreComponent.getSelected().iterator();
                    while (true) {
                        if (it5.hasNext()) {
                            Object next5 = it5.next();
                            if (((lv.d_2) next5).a.equals(str7)) {
                                obj6 = next5;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    lv.d_2 viewModelProvider5 = (lv.d_2) obj6;
                    Object create5 = viewModelProvider5 != null ? viewModelProvider5.b.c(Arrays.copyOf(objArr5, 1)) : null;
                    WebViewViewModel webViewViewModel = create5 instanceof WebViewViewModel ? (WebViewViewModel) create5 : null;
                    if (webViewViewModel != null) {
                        return new WebViewScreen(str6, webViewViewModel);
                    }
                    throw new IllegalStateException(MapUtils.concat("ViewModel ", str7, " is not registered"));
                } else if (obj4 instanceof MyFriendsFlowRoute) {
                    ClearAction clearAction = new ClearAction(flowController, 0);
                    LifecycleOwnerWrapper withDelegate = lifecycleOwnerWrapper.withDelegate(creationExtras);
                    // getClass() throws NullPointerException here if the owner's dependency is
                    // null, before any child object is created.
                    moreComponent.getClass();
                    kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MyFriendsComponent.class);
                    // The result is a MyFriendsFlowComponent, not a screen. Callers that handle
                    // the returned value must accept both kinds of object.
                    return new MyFriendsFlowComponent(new FlowController(withDelegate, new MyFriendsComponent(moreComponent), clearAction));
                } else if (obj4 instanceof ContestsRoute) {
                    Object[] objArr6 = new Object[0];
                    String qualifiedName6 = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ContestViewModel.class).p();
                    String str8 = qualifiedName6 == null ? str : qualifiedName6;
                    Iterator it6 = moreComponent.getSelected().iterator();
                    while (true) {
                        if (it6.hasNext()) {
                            Object next6 = it6.next();
                            if (((lv.d_2) next6).a.equals(str8)) {
                                obj6 = next6;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    lv.d_2 viewModelProvider6 = (lv.d_2) obj6;
                    Object create6 = viewModelProvider6 != null ? viewModelProvider6.b.c(Arrays.copyOf(objArr6, 0)) : null;
                    ContestViewModel contestViewModel = create6 instanceof ContestViewModel ? (ContestViewModel) create6 : null;
                    if (contestViewModel != null) {
                        return new ContestsScreen(contestViewModel);
                    }
                    throw new IllegalStateException(MapUtils.concat("ViewModel ", str8, " is not registered"));
                } else if (obj4 instanceof WidgetCatalogRoute) {
                    Object[] objArr7 = new Object[0];
                    String qualifiedName7 = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(WidgetsPresenter.class).p();
                    String str9 = qualifiedName7 == null ? str : qualifiedName7;
                    Iterator it7 = moreComponent.getSelected().iterator();
                    while (true) {
                        if (it7.hasNext()) {
                            Object next7 = it7.next();
                            if (((lv.d_2) next7).a.equals(str9)) {
                                obj6 = next7;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    lv.d_2 viewModelProvider7 = (lv.d_2) obj6;
                    Object create7 = viewModelProvider7 != null ? viewModelProvider7.b.c(Arrays.copyOf(objArr7, 0)) : null;
                    WidgetsPresenter widgetsPresenter = create7 instanceof WidgetsPresenter ? (WidgetsPresenter) create7 : null;
                    if (widgetsPresenter != null) {
                        return new WidgetCatalogScreen(widgetsPresenter);
                    }
                    throw new IllegalStateException(MapUtils.concat("ViewModel ", str9, " is not registered"));
                } else if (obj4 instanceof WidgetConfigure) {
                    WidgetKind widgetKind = ((WidgetConfigure) obj4).kind;
                    // ordinal() throws NullPointerException if the route carries a null kind.
                    switch (WidgetKindSwitchMap.$SwitchMap$widgets$WidgetKind[widgetKind.ordinal()]) {
                        case 1:
                            Object[] objArr8 = new Object[0];
                            String qualifiedName8 = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PendingOrdersPresenter.class).p();
                            String str10 = qualifiedName8 == null ? str : qualifiedName8;
                            Iterator it8 = moreComponent.getSelected().iterator();
                            while (true) {
                                if (it8.hasNext()) {
                                    Object next8 = it8.next();
                                    if (((lv.d_2) next8).a.equals(str10)) {
                                        obj6 = next8;
                                        break;
                                    }
                                } else {
                                    break;
                                }
                            }
                            lv.d_2 viewModelProvider8 = (lv.d_2) obj6;
                            Object create8 = viewModelProvider8 != null ? viewModelProvider8.b.c(Arrays.copyOf(objArr8, 0)) : null;
                            // obj6 now holds the PendingOrdersPresenter, or null if the lookup or
                            // the type check failed. The null case throws. Otherwise break leaves
                            // the switch and the object is cast to jd0.e_2 when WidgetConfigure2
                            // is built.
                            obj6 = create8 instanceof PendingOrdersPresenter ? (PendingOrdersPresenter) create8 : null;
                            if (obj6 == null) {
                                throw new IllegalStateException(MapUtils.concat("ViewModel ", str10, " is not registered"));
                            }
                            break;
                        default:
                            // The kind itself is the single argument and is copied with length 1.
                            // For any kind that the switch map does not send to case 1, the
                            // provider receives [kind].
                            Object[] objArr9 = {widgetKind};
                            String qualifiedName9 = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(jd0.e_2.class).p();
                            String str11 = qualifiedName9 == null ? str : qualifiedName9;
                            Iterator it9 = moreComponent.getSelected().iterator();
                            while (true) {
                                if (it9.hasNext()) {
                                    Object next9 = it9.next();
                                    if (((lv.d_2) next9).a.equals(str11)) {
                                        obj6 = next9;
                                        break;
                                    }
                                } else {
                                    break;
                                }
                            }
                            lv.d_2 viewModelProvider9 = (lv.d_2) obj6;
                            Object create9 = viewModelProvider9 != null ? viewModelProvider9.b.c(Arrays.copyOf(objArr9, 1)) : null;
                            // This path checks only for null, not the type. A non-null result of
                            // another type gets past here and fails instead with
                            // ClassCastException at the jd0.e_2 cast below.
                            obj6 = create9;
                            if (obj6 == null) {
                                throw new IllegalStateException(MapUtils.concat("ViewModel ", str11, " is not registered"));
                            }
                            break;
                    }
                    // Both switch paths reach this line with obj6 non-null. The route's kind is
                    // passed alongside it, so the screen gets the same kind the provider saw.
                    return new WidgetConfigure2(widgetKind, (jd0.e_2) obj6);
                } else if (obj4 instanceof NewYearRoute) {
                    Object[] objArr10 = new Object[0];
                    String qualifiedName10 = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(newyear.ContestViewModel.class).p();
                    String str12 = qualifiedName10 == null ? str : qualifiedName10;
                    Iterator it10 = moreComponent.getSelected().iterator();
                    while (true) {
                        if (it10.hasNext()) {
                            Object next10 = it10.next();
                            if (((lv.d_2) next10).a.equals(str12)) {
                                obj6 = next10;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    lv.d_2 viewModelProvider10 = (lv.d_2) obj6;
                    Object create10 = viewModelProvider10 != null ? viewModelProvider10.b.c(Arrays.copyOf(objArr10, 0)) : null;
                    newyear.ContestViewModel contestViewModel2 = create10 instanceof newyear.ContestViewModel ? (newyear.ContestViewModel) create10 : null;
                    if (contestViewModel2 != null) {
                        return new NewYearScreen(contestViewModel2);
                    }
                    throw new IllegalStateException(MapUtils.concat("ViewModel ", str12, " is not registered"));
                } else if (obj4 instanceof NewYearNumbersRoute) {
                    Object[] objArr11 = new Object[0];
                    String qualifiedName11 = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ScreenViewModel.class).p();
                    String str13 = qualifiedName11 == null ? str : qualifiedName11;
                    Iterator it11 = moreComponent.getSelected().iterator();
                    while (true) {
                        if (it11.hasNext()) {
                            Object next11 = it11.next();
                            if (((lv.d_2) next11).a.equals(str13)) {
                                obj6 = next11;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    lv.d_2 viewModelProvider11 = (lv.d_2) obj6;
                    Object create11 = viewModelProvider11 != null ? viewModelProvider11.b.c(Arrays.copyOf(objArr11, 0)) : null;
                    ScreenViewModel screenViewModel = create11 instanceof ScreenViewModel ? (ScreenViewModel) create11 : null;
                    if (screenViewModel != null) {
                        return new NewYearNumbersScreen(screenViewModel);
                    }
                    throw new IllegalStateException(MapUtils.concat("ViewModel ", str13, " is not registered"));
                } else if (obj4 instanceof HeaderItem) {
                    Object[] objArr12 = new Object[0];
                    String qualifiedName12 = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ContestDependencies.class).p();
                    String str14 = qualifiedName12 == null ? str : qualifiedName12;
                    Iterator it12 = moreComponent.getSelected().iterator();
                    while (true) {
                        if (it12.hasNext()) {
                            Object next12 = it12.next();
                            if (((lv.d_2) next12).a.equals(str14)) {
                                obj6 = next12;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    lv.d_2 viewModelProvider12 = (lv.d_2) obj6;
                    Object create12 = viewModelProvider12 != null ? viewModelProvider12.b.c(Arrays.copyOf(objArr12, 0)) : null;
                    ContestDependencies contestDependencies = create12 instanceof ContestDependencies ? (ContestDependencies) create12 : null;
                    if (contestDependencies != null) {
                        return new UpdateScreen(contestDependencies);
                    }
                    throw new IllegalStateException(MapUtils.concat("ViewModel ", str14, " is not registered"));
                } else if (obj4 instanceof HintItem) {
                    Object[] objArr13 = new Object[0];
                    String qualifiedName13 = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ChallengesFeature.class).p();
                    String str15 = qualifiedName13 == null ? str : qualifiedName13;
                    Iterator it13 = moreComponent.getSelected().iterator();
                    while (true) {
                        if (it13.hasNext()) {
                            Object next13 = it13.next();
                            if (((lv.d_2) next13).a.equals(str15)) {
                                obj6 = next13;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    lv.d_2 viewModelProvider13 = (lv.d_2) obj6;
                    Object create13 = viewModelProvider13 != null ? viewModelProvider13.b.c(Arrays.copyOf(objArr13, 0)) : null;
                    ChallengesFeature challengesFeature = create13 instanceof ChallengesFeature ? (ChallengesFeature) create13 : null;
                    if (challengesFeature != null) {
                        return new AnniversaryScreen(challengesFeature);
                    }
                    throw new IllegalStateException(MapUtils.concat("ViewModel ", str15, " is not registered"));
                } else if (obj4 instanceof AnniversaryChallengeRoute) {
                    ChallengeData challengeData = ((AnniversaryChallengeRoute) obj4).challenge;
                    Object[] objArr14 = {challengeData};
                    String qualifiedName14 = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RankingViewModel.class).p();
                    String str16 = qualifiedName14 == null ? str : qualifiedName14;
                    Iterator it14 = moreComponent.getSelected().iterator();
                    while (true) {
                        if (it14.hasNext()) {
                            Object next14 = it14.next();
                            if (((lv.d_2) next14).a.equals(str16)) {
                                obj6 = next14;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    lv.d_2 viewModelProvider14 = (lv.d_2) obj6;
                    Object create14 = viewModelProvider14 != null ? viewModelProvider14.b.c(Arrays.copyOf(objArr14, 1)) : null;
                    RankingViewModel rankingViewModel = create14 instanceof RankingViewModel ? (RankingViewModel) create14 : null;
                    if (rankingViewModel != null) {
                        return new AnniversaryChallengeScreen(challengeData, rankingViewModel);
                    }
                    throw new IllegalStateException(MapUtils.concat("ViewModel ", str16, " is not registered"));
                } else if (obj4 instanceof AnniversaryPreviousRankingListRoute) {
                    AnniversaryChallenge anniversaryChallenge = ((AnniversaryPreviousRankingListRoute) obj4).challenge;
                    Object[] objArr15 = {anniversaryChallenge};
                    String qualifiedName15 = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ChartScreen.class).p();
                    String str17 = qualifiedName15 == null ? str : qualifiedName15;
                    Iterator it15 = moreComponent.getSelected().iterator();
                    while (true) {
                        if (it15.hasNext()) {
                            Object next15 = it15.next();
                            if (((lv.d_2) next15).a.equals(str17)) {
                                obj6 = next15;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    lv.d_2 viewModelProvider15 = (lv.d_2) obj6;
                    Object create15 = viewModelProvider15 != null ? viewModelProvider15.b.c(Arrays.copyOf(objArr15, 1)) : null;
                    ChartScreen chartScreen = create15 instanceof ChartScreen ? (ChartScreen) create15 : null;
                    if (chartScreen != null) {
                        return new AnniversaryPreviousRankingListScreen(anniversaryChallenge, chartScreen);
                    }
                    throw new IllegalStateException(MapUtils.concat("ViewModel ", str17, " is not registered"));
                } else if (obj4 instanceof ContestDetailsRoute) {
                    ContestDetailsRoute contestDetailsRoute = (ContestDetailsRoute) obj4;
                    AnniversaryChallenge anniversaryChallenge2 = contestDetailsRoute.challenge;
                    PeriodNumbered periodNumbered = contestDetailsRoute.period;
                    Object[] objArr16 = {anniversaryChallenge2, periodNumbered};
                    String qualifiedName16 = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ContestDetailsModel.class).p();
                    String str18 = qualifiedName16 == null ? str : qualifiedName16;
                    Iterator it16 = moreComponent.getSelected().iterator();
                    while (true) {
                        if (it16.hasNext()) {
                            Object next16 = it16.next();
                            if (((lv.d_2) next16).a.equals(str18)) {
                                obj6 = next16;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    lv.d_2 viewModelProvider16 = (lv.d_2) obj6;
                    Object create16 = viewModelProvider16 != null ? viewModelProvider16.b.c(Arrays.copyOf(objArr16, 2)) : null;
                    ContestDetailsModel contestDetailsModel = create16 instanceof ContestDetailsModel ? (ContestDetailsModel) create16 : null;
                    if (contestDetailsModel != null) {
                        return new ContestDetailsScreen(anniversaryChallenge2, periodNumbered, contestDetailsModel);
                    }
                    throw new IllegalStateException(MapUtils.concat("ViewModel ", str18, " is not registered"));
                } else if (obj4 instanceof FilterRoute) {
                    Object[] objArr17 = new Object[0];
                    String qualifiedName17 = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FilterFeature.class).p();
                    String str19 = qualifiedName17 == null ? str : qualifiedName17;
                    Iterator it17 = moreComponent.getSelected().iterator();
                    while (true) {
                        if (it17.hasNext()) {
                            Object next17 = it17.next();
                            if (((lv.d_2) next17).a.equals(str19)) {
                                obj6 = next17;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    lv.d_2 viewModelProvider17 = (lv.d_2) obj6;
                    Object create17 = viewModelProvider17 != null ? viewModelProvider17.b.c(Arrays.copyOf(objArr17, 0)) : null;
                    FilterFeature filterFeature = create17 instanceof FilterFeature ? (FilterFeature) create17 : null;
                    if (filterFeature != null) {
                        return new FilterScreen(filterFeature);
                    }
                    throw new IllegalStateException(MapUtils.concat("ViewModel ", str19, " is not registered"));
                } else if (obj4 instanceof ParticipationRoute) {
                    ParticipationRoute participationRoute = (ParticipationRoute) obj4;
                    ContestInfo contestInfo = participationRoute.info;
                    String str20 = participationRoute.id;
                    Object[] objArr18 = {contestInfo, str20};
                    String qualifiedName18 = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ParticipationViewModel.class).p();
                    String str21 = qualifiedName18 == null ? str : qualifiedName18;
                    Iterator it18 = moreComponent.getSelected().iterator();
                    while (true) {
                        if (it18.hasNext()) {
                            Object next18 = it18.next();
                            if (((lv.d_2) next18).a.equals(str21)) {
                                obj6 = next18;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    lv.d_2 viewModelProvider18 = (lv.d_2) obj6;
                    Object create18 = viewModelProvider18 != null ? viewModelProvider18.b.c(Arrays.copyOf(objArr18, 2)) : null;
                    ParticipationViewModel participationViewModel = create18 instanceof ParticipationViewModel ? (ParticipationViewModel) create18 : null;
                    if (participationViewModel != null) {
                        return new ParticipationScreen(contestInfo, str20, participationViewModel);
                    }
                    throw new IllegalStateException(MapUtils.concat("ViewModel ", str21, " is not registered"));
                } else if (obj4 instanceof AccountDetailsRoute) {
                    Account account = ((AccountDetailsRoute) obj4).account;
                    Object[] objArr19 = {account};
                    String qualifiedName19 = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AccountDetailsViewModel.class).p();
                    String str22 = qualifiedName19 == null ? str : qualifiedName19;
                    Iterator it19 = moreComponent.getSelected().iterator();
                    while (true) {
                        if (it19.hasNext()) {
                            Object next19 = it19.next();
                            if (((lv.d_2) next19).a.equals(str22)) {
                                obj6 = next19;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    lv.d_2 viewModelProvider19 = (lv.d_2) obj6;
                    Object create19 = viewModelProvider19 != null ? viewModelProvider19.b.c(Arrays.copyOf(objArr19, 1)) : null;
                    AccountDetailsViewModel accountDetailsViewModel = create19 instanceof AccountDetailsViewModel ? (AccountDetailsViewModel) create19 : null;
                    if (accountDetailsViewModel != null) {
                        return new AccountDetailsScreen(account, accountDetailsViewModel);
                    }
                    throw new IllegalStateException(MapUtils.concat("ViewModel ", str22, " is not registered"));
                } else if (obj4 instanceof AuthFlowRoute) {
                    AuthAction authAction = ((AuthFlowRoute) obj4).action;
                    LifecycleOwnerWrapper withDelegate2 = lifecycleOwnerWrapper.withDelegate(creationExtras);
                    ProfileComponent profileComponent = moreComponent.parent.profileComponent();
                    ClearAction clearAction2 = new ClearAction(flowController, 1);
                    return new AuthFlowComponent(new FlowController(authAction, withDelegate2, profileComponent, clearAction2));
                } else {
                    throw new NoWhenBranchMatchedException();
                }
        }
    }

    // the int argument is not stored: this constructor always selects the composable variant
    public ViewModelFactory(FlowController flowController, int i) {
        this.kind = 0;
        this.owner = flowController;
    }
}
