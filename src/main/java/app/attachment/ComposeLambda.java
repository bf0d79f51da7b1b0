/*
 * Bundles many small Jetpack Compose content bodies into one Function3, and the final selector
 * field chooses which body invoke runs. Most branches take a scope object, the Composer and an int
 * of change flags. They use those flags to decide whether the composer may skip the group, and
 * otherwise emit one element: a labelled chip, a spacer, a section title or styled text. Branch 3
 * instead returns a localized String for an order kind. Branches 13 and 14 render the screen
 * object held in the b field of their first argument, and throw for screen types they do not
 * handle. Nothing is shared between calls besides selector.
 */
package app.attachment;

import app.animation.j0_2;

import app.ui2.StatusFilters;
import app.ui2.UploadScreens;

import app.ui.compose2.ButtonKt;
import app.ui.compose2.ComposeComponentsKt;
import app.ui.compose2.ViewState;

import androidx.compose.runtime.Composer;

import app.chart.model.OrderSnapshot;

import app.ui.theme.FontFamilies;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeTextStyles;
import app.ui.theme.ThemeTypography;

import app.text3.o0_2;

import app.screen3.a6_2;

import com.litefinance.cabinet.R;

import app.list.filter.AboutScreen;
import app.list.filter.AccountDetailsScreen;
import app.list.filter.AnniversaryChallengeScreen;
import app.list.filter.AnniversaryPreviousRankingDetailsScreen;
import app.list.filter.AnniversaryPreviousRankingListScreen;
import app.list.filter.AnniversaryScreen;
import app.list.filter.BestOfTheBestApplicationScreen;
import app.list.filter.BestOfTheBestScreen;
import app.list.filter.ConfigEventSource;
import app.list.filter.ContestsScreen;
import app.list.filter.MainScreen;
import app.list.filter.MyFriendsFlowComponent;
import app.list.filter.NewYearNumbersScreen;
import app.list.filter.NewYearScreen;
import app.list.filter.PartnersScreen;
import app.list.filter.ProfileComponentRoute;
import app.list.filter.SocialsScreen;
import app.list.filter.UpdateScreen;
import app.list.filter.WebViewScreen;
import app.list.filter.WidgetCatalogScreen;
import app.list.filter.WidgetConfigure2;

import app.googleauth.GoogleAuthenticatorScreen;

import app.navigation7.NavScreens;

import app.actions.FinanceScreenKt;

import app.socials.SocialsComposables;

import app.navigation2.NavigationRoute;

import app.privacy.ui.PrivacyScreenKt;

import app.viewstate.ViewStateComposables;

import app.compose3.ThemeHost;

import app.contest4.ContestRouteKt;

import app.catalog.WidgetsScreenKt;

import app.contest5.ContestScreenKt;

import app.ui.screen2.ScreenComposables;

import app.contest2.ContestScreens;

import app.bestofthebest.BestOfTheBestScreens;

import app.actions2.AnniversaryContestScreens;

import history.RatingScreensKt;

import app.contests.RankingComposables;

import chart.ChartComposables;

import app.widget.state.WidgetContent;

import app.account.flow.PreviewHelper;

import app.trading.intent.AccountInfoComposables;

import app.ui.compose4.TradeComposables;

import account2.ParticipationScreenKt;

import resource2.Res;

import app.resources.StringResources;

import k1.d_2;

import i1.j1_2;
import i1.y_2;

import app.util.MapHashing;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

/**
 * Holds no state apart from selector, so one instance can be invoked any number of times. invoke
 * returns Unit from every branch except 3, which returns a String.
 */
public final class ComposeLambda implements kotlin.jvm.functions.Function3 {
    /**
     * Picks the branch of invoke. Values 0 to 28 match explicit cases, and any other value,
     * negative ones included, falls to the default branch that shows the close-all-trades chip.
     */
    public final int selector;

    /**
     * No range check is made, so an index without its own case silently selects the default
     * branch.
     */
    public ComposeLambda(int selector) {
        this.selector = selector;
    }

    /**
     * Each branch casts p1, p2 and p3 to the types it expects (branch 1 casts none of them). A
     * wrong argument type throws ClassCastException, and where p3 is unboxed a null p3 throws
     * NullPointerException.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (selector) {
            case 0: {
                y_2 scope = (y_2) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                // (changed & 17) != 16 is false only when bit 4 is set and bit 0 is clear. Changed
                // 16 gives 16 and passes false; 17 gives 17 and 0 gives 0, both passing true. The
                // low bit is forwarded separately as the second argument. Whatever shouldExecute
                // returns, this branch emits nothing, so it is an empty body that at most lets the
                // group be skipped.
                if (!composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }

            // Ignores all three arguments and produces nothing.
            case 1:
                return Unit.INSTANCE;

            case 2: {
                ViewState scope = (ViewState) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                // When neither bit 1 nor bit 2 is set, the result of composer.changed(scope) fills them:
                // 4 if it returns true, 2 otherwise. For example, changed 0 with g true becomes 4.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(scope) ? 4 : 2;
                }

                // Mask 19 also covers the scope bits 1 and 2. Changed 18 yields 18 and passes
                // false, but 20 (scope reported changed) yields 16 and passes true, so a changed
                // scope forces the chip to be emitted again.
                if (!composer.shouldExecute((changed & 19) != 18, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    String label = StringResources.getString(R.string.replenish, composer);
                    // changed & 14 keeps only bits 1 to 3, the scope's own flags. chipWithLabel
                    // therefore receives the 4 or 2 filled in above when the caller sent none; for
                    // changed 21 it receives 4.
                    ButtonKt.chipWithLabel(scope, label, null, null, composer, changed & 14, 6);
                }

                return Unit.INSTANCE;
            }

            case 3: {
                OrderSnapshot it = (OrderSnapshot) p1;
                Composer composer = (Composer) p2;
                // The replace group opened here is closed by endReplaceGroup just before the
                // String is returned.
                composer.startReplaceGroup(-1217676628);

                // Ordinal 0 picks the deal label and ordinal 1 the pending-order label. Any other
                // ordinal throws NoWhenBranchMatchedException, so a new OrderSnapshot constant
                // needs its own branch here.
                int ordinal = it.ordinal();
                Res title;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    title = StatusFilters.singleFilter(R.string.pendingOrder);
                } else {
                    title = StatusFilters.singleFilter(R.string.deal);
                }
                // The resolved text, not Unit, is this branch's return value, so whoever uses this
                // selector receives a String.
                String string = UploadScreens.resolveText(title, composer);

                composer.endReplaceGroup();
                return string;
            }

            case 4: {
                j1_2 scope = (j1_2) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                if (!composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }

            case 5: {
                ViewState scope = (ViewState) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                // Same flag handling and chip call as branch 2; only the label resource differs.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(scope) ? 4 : 2;
                }

                if (!composer.shouldExecute((changed & 19) != 18, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    String label = StringResources.getString(R.string.done, composer);
                    ButtonKt.chipWithLabel(scope, label, null, null, composer, changed & 14, 6);
                }

                return Unit.INSTANCE;
            }

            case 6: {
                y_2 scope = (y_2) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                if (!composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }

            case 7: {
                y_2 scope = (y_2) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                if (!composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }

            case 8: {
                d_2 scope = (d_2) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                // Branches with a d_2 scope test the same condition as branch 0 but put the
                // content in the true arm and the skip in the false arm.
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    // Spacer of 24. Later branches use the same helper with 16 and 8.
                    ComposeComponentsKt.verticalSpacer(24, null, composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }

            case 9: {
                ViewState scope = (ViewState) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                if ((changed & 6) == 0) {
                    changed |= composer.changed(scope) ? 4 : 2;
                }

                if (!composer.shouldExecute((changed & 19) != 18, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    // Branches 9 and 10 are identical, both showing the send-again label.
                    String label = StringResources.getString(R.string.applicationInfo_action_sendAgain, composer);
                    ButtonKt.chipWithLabel(scope, label, null, null, composer, changed & 14, 6);
                }

                return Unit.INSTANCE;
            }

            case 10: {
                ViewState scope = (ViewState) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                if ((changed & 6) == 0) {
                    changed |= composer.changed(scope) ? 4 : 2;
                }

                if (!composer.shouldExecute((changed & 19) != 18, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    String label = StringResources.getString(R.string.applicationInfo_action_sendAgain, composer);
                    ButtonKt.chipWithLabel(scope, label, null, null, composer, changed & 14, 6);
                }

                return Unit.INSTANCE;
            }

            case 11: {
                ViewState scope = (ViewState) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                if ((changed & 6) == 0) {
                    changed |= composer.changed(scope) ? 4 : 2;
                }

                if (!composer.shouldExecute((changed & 19) != 18, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    String label = StringResources.getString(R.string.applicationInfo_action_support, composer);
                    ButtonKt.chipWithLabel(scope, label, null, null, composer, changed & 14, 6);
                }

                return Unit.INSTANCE;
            }

            case 12: {
                j0_2 it = (j0_2) p1;
                Composer composer = (Composer) p2;
                ((Integer) p3).intValue();

                // Runs without any skip check, so the spinner is emitted on every invocation. p3
                // is only unboxed above, which still throws if it is null.
                ButtonKt.spinnerPanel(null, 0.0F, 0.0F, composer, 0, 7);
                return Unit.INSTANCE;
            }

            case 13: {
                n9.a_2 child = (n9.a_2) p1;
                Composer composer = (Composer) p2;
                ((Integer) p3).intValue();
                // The cast runs before the instanceof test. A non-null child.b of another type
                // therefore throws ClassCastException here, and the else branch below is reached
                // only when child.b is null.
                GoogleAuthenticatorScreen screen = (GoogleAuthenticatorScreen) child.b;

                if (screen instanceof GoogleAuthenticatorScreen) {
                    // Passes the screen's credentials and viewModel to NavScreens.showNavScreen
                    // inside a replace group of its own.
                    composer.startReplaceGroup(1879538469);
                    NavScreens.showNavScreen(screen.credentials, screen.viewModel, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    // The value returned by unexpectedBranch is thrown, so this path never returns
                    // normally.
                    throw MapHashing.unexpectedBranch(1879533856, composer, false);
                }
                return Unit.INSTANCE;
            }

            case 14: {
                n9.a_2 child = (n9.a_2) p1;
                Composer composer = (Composer) p2;
                ((Integer) p3).intValue();
                // Any non-null child.b must be a ConfigEventSource or this cast throws. The
                // instanceof chain below then takes the first matching type, so if one screen type
                // extends another, the earlier test wins.
                ConfigEventSource screen = (ConfigEventSource) child.b;

                // Each screen type is wrapped in a replace group with its own fixed key. Switching
                // from one type to another therefore replaces the previous content rather than
                // reusing its slots.
                if (screen instanceof MainScreen) {
                    composer.startReplaceGroup(779813404);
                    FinanceScreenKt.FinanceScreen(((MainScreen) screen).viewModel, composer, 0);
                    composer.endReplaceGroup();
                } else if (screen instanceof SocialsScreen) {
                    composer.startReplaceGroup(779815231);
                    SocialsComposables.Content(((SocialsScreen) screen).viewModel, composer, 0);
                    composer.endReplaceGroup();
                } else if (screen instanceof PartnersScreen) {
                    composer.startReplaceGroup(779817184);
                    NavigationRoute.Content(((PartnersScreen) screen).viewModel, composer, 0);
                    composer.endReplaceGroup();
                } else if (screen instanceof AboutScreen) {
                    composer.startReplaceGroup(779819069);
                    PrivacyScreenKt.PrivacyScreen(((AboutScreen) screen).viewModel, composer, 0);
                    composer.endReplaceGroup();
                } else if (screen instanceof WebViewScreen) {
                    composer.startReplaceGroup(779820963);
                    WebViewScreen webViewScreen = (WebViewScreen) screen;
                    // Screens that carry more than a viewModel pass those extra fields first, as
                    // here with the url.
                    ViewStateComposables.Content(webViewScreen.url, webViewScreen.viewModel, composer, 0);
                    composer.endReplaceGroup();
                } else if (screen instanceof MyFriendsFlowComponent) {
                    composer.startReplaceGroup(779824191);
                    ThemeHost.Content(((MyFriendsFlowComponent) screen).component, composer, 0);
                    composer.endReplaceGroup();
                } else if (screen instanceof ContestsScreen) {
                    composer.startReplaceGroup(779826144);
                    ContestRouteKt.contestRoute(((ContestsScreen) screen).viewModel, composer, 0);
                    composer.endReplaceGroup();
                } else if (screen instanceof WidgetCatalogScreen) {
                    composer.startReplaceGroup(779828293);
                    WidgetsScreenKt.WidgetsScreen(((WidgetCatalogScreen) screen).viewModel, composer, 0);
                    composer.endReplaceGroup();
                } else if (screen instanceof WidgetConfigure2) {
                    composer.startReplaceGroup(779830728);
                    WidgetConfigure2 widgetScreen = (WidgetConfigure2) screen;
                    WidgetContent.WidgetModel(widgetScreen.kind, widgetScreen.viewModel, composer, 0);
                    composer.endReplaceGroup();
                } else if (screen instanceof NewYearScreen) {
                    composer.startReplaceGroup(779834911);
                    ContestScreenKt.ContestScreen(((NewYearScreen) screen).viewModel, composer, 0);
                    composer.endReplaceGroup();
                } else if (screen instanceof NewYearNumbersScreen) {
                    composer.startReplaceGroup(779837062);
                    ScreenComposables.ScreenContent(((NewYearNumbersScreen) screen).viewModel, composer, 0);
                    composer.endReplaceGroup();
                } else if (screen instanceof UpdateScreen) {
                    composer.startReplaceGroup(779839166);
                    ContestScreens.contestScreen(((UpdateScreen) screen).viewModel, composer, 0);
                    composer.endReplaceGroup();
                } else if (screen instanceof AnniversaryScreen) {
                    composer.startReplaceGroup(779841187);
                    AnniversaryContestScreens.ContestScreen(((AnniversaryScreen) screen).viewModel, composer, 0);
                    composer.endReplaceGroup();
                } else if (screen instanceof AnniversaryChallengeScreen) {
                    composer.startReplaceGroup(779843729);
                    AnniversaryChallengeScreen challengeScreen = (AnniversaryChallengeScreen) screen;
                    RatingScreensKt.showContest(challengeScreen.challenge, challengeScreen.viewModel, composer, 0);
                    composer.endReplaceGroup();
                } else if (screen instanceof AnniversaryPreviousRankingListScreen) {
                    composer.startReplaceGroup(779849019);
                    AnniversaryPreviousRankingListScreen rankingListScreen = (AnniversaryPreviousRankingListScreen) screen;
                    ChartComposables.ChartContent(rankingListScreen.challenge, rankingListScreen.viewModel, composer, 0);
                    composer.endReplaceGroup();
                } else if (screen instanceof AnniversaryPreviousRankingDetailsScreen) {
                    composer.startReplaceGroup(779854754);
                    AnniversaryPreviousRankingDetailsScreen rankingDetailsScreen = (AnniversaryPreviousRankingDetailsScreen) screen;
                    RankingComposables.RankingContent(rankingDetailsScreen.challenge, rankingDetailsScreen.ranking, rankingDetailsScreen.viewModel, composer, 0);
                    composer.endReplaceGroup();
                } else if (screen instanceof BestOfTheBestScreen) {
                    composer.startReplaceGroup(779860933);
                    BestOfTheBestScreens.ContestScreen(((BestOfTheBestScreen) screen).viewModel, composer, 0);
                    composer.endReplaceGroup();
                } else if (screen instanceof BestOfTheBestApplicationScreen) {
                    composer.startReplaceGroup(779863717);
                    BestOfTheBestApplicationScreen applicationScreen = (BestOfTheBestApplicationScreen) screen;
                    ParticipationScreenKt.showParticipationScreen(applicationScreen.contestInfo, applicationScreen.accountType, applicationScreen.viewModel, composer, 0);
                    composer.endReplaceGroup();
                } else if (screen instanceof AccountDetailsScreen) {
                    composer.startReplaceGroup(779870087);
                    AccountDetailsScreen accountScreen = (AccountDetailsScreen) screen;
                    AccountInfoComposables.ScreenContent(accountScreen.account, accountScreen.viewModel, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    // ProfileComponentRoute returns from inside the final else block. Only a
                    // ConfigEventSource outside the whole chain, or a null screen, reaches the
                    // throw below.
                    if (screen instanceof ProfileComponentRoute) {
                        composer.startReplaceGroup(779874237);
                        PreviewHelper.preview(((ProfileComponentRoute) screen).component, composer, 0);
                        composer.endReplaceGroup();
                        return Unit.INSTANCE;
                    }

                    // Thrown for any screen this chain does not handle, so a new ConfigEventSource
                    // type needs its own branch above.
                    throw MapHashing.unexpectedBranch(779813390, composer, false);
                }
                return Unit.INSTANCE;
            }

            case 15: {
                d_2 scope = (d_2) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                // Row of 24 built under the same skip rule as the spacer branches.
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    ButtonKt.UniformPaddedRow(24, composer, 6, 0);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }

            case 16: {
                ViewState scope = (ViewState) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                if ((changed & 6) == 0) {
                    changed |= composer.changed(scope) ? 4 : 2;
                }

                if (!composer.shouldExecute((changed & 19) != 18, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    String label = StringResources.getString(R.string.reset, composer);
                    ButtonKt.chipWithLabel(scope, label, null, null, composer, changed & 14, 6);
                }

                return Unit.INSTANCE;
            }

            case 17: {
                ViewState scope = (ViewState) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                if ((changed & 6) == 0) {
                    changed |= composer.changed(scope) ? 4 : 2;
                }

                if (!composer.shouldExecute((changed & 19) != 18, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    String label = StringResources.getString(R.string.apply, composer);
                    ButtonKt.chipWithLabel(scope, label, null, null, composer, changed & 14, 6);
                }

                return Unit.INSTANCE;
            }

            case 18: {
                ViewState scope = (ViewState) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                if ((changed & 6) == 0) {
                    changed |= composer.changed(scope) ? 4 : 2;
                }

                if (!composer.shouldExecute((changed & 19) != 18, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    String label = StringResources.getString(R.string.retry, composer);
                    ButtonKt.chipWithLabel(scope, label, null, null, composer, changed & 14, 6);
                }

                return Unit.INSTANCE;
            }

            case 19: {
                ViewState scope = (ViewState) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                if ((changed & 6) == 0) {
                    changed |= composer.changed(scope) ? 4 : 2;
                }

                if (!composer.shouldExecute((changed & 19) != 18, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    String label = StringResources.getString(R.string.all, composer);
                    ButtonKt.chipWithLabel(scope, label, null, null, composer, changed & 14, 6);
                }

                return Unit.INSTANCE;
            }

            case 20: {
                ViewState scope = (ViewState) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                // Uses the mask-17 rule of the d_2 branches even though the scope is a ViewState,
                // and never passes the scope on.
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    String text = StringResources.getString(R.string.continue_action, composer);

                    // Typography and colours are read from composition locals with consume, so
                    // they follow whatever theme provides them above this call.
                    ThemeTypography themeTypography = (ThemeTypography) composer.consume(FontFamilies.typography);

                    o0_2 textStyle = themeTypography.buttonStyle;

                    long color = ((ThemeColors) composer.consume(ThemeTextStyles.localTextStyle)).accentTextColor;

                    // Only the text, the accent colour and the button style are supplied; the
                    // other arguments are left at zero or null.
                    a6_2.b(text, null, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 65530);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }

            case 21: {
                d_2 scope = (d_2) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    ComposeComponentsKt.verticalSpacer(16, null, composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }

            case 22: {
                d_2 scope = (d_2) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    // Spacer of 8, the smallest used here.
                    ComposeComponentsKt.verticalSpacer(8, null, composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }

            case 23: {
                d_2 scope = (d_2) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    ComposeComponentsKt.verticalSpacer(16, null, composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }

            case 24: {
                d_2 scope = (d_2) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    // Section header for trades to close; branch 26 does the same for unavailable
                    // instruments.
                    String label = StringResources.getString(R.string.trades_to_close_section_header, composer);
                    TradeComposables.sectionTitle(label, null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }

            case 25: {
                d_2 scope = (d_2) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    ComposeComponentsKt.verticalSpacer(16, null, composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }

            case 26: {
                d_2 scope = (d_2) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    String label = StringResources.getString(R.string.unavailable_instruments_section_header, composer);
                    TradeComposables.sectionTitle(label, null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }

            case 27: {
                d_2 scope = (d_2) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    // The modifier built here becomes the second argument of a6_2.b below, where
                    // branch 20 passes null.
                    androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.layout.d_2.c(androidx.compose.ui.Modifier.Companion, 1.0F), 0.0F, 8, 0.0F, 0.0F, 13);

                    String label = StringResources.getString(R.string.unavailable_instruments_section_footer, composer);

                    ThemeTypography themeTypography = (ThemeTypography) composer.consume(FontFamilies.typography);

                    o0_2 textStyle = themeTypography.captionStyle;

                    // Caption style with the secondary text colour, where branch 20 uses the
                    // button style with the accent colour.
                    long color = ((ThemeColors) composer.consume(ThemeTextStyles.localTextStyle)).secondaryTextColor;

                    a6_2.b(label, modifier, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer, 48, 0, 65528);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }

            case 28: {
                d_2 scope = (d_2) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    ComposeComponentsKt.verticalSpacer(24, null, composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }

            // Reached for any selector outside 0 to 28. It repeats the chip pattern of branch 2
            // with the close-all-trades label.
            default: {
                ViewState scope = (ViewState) p1;
                Composer composer = (Composer) p2;
                int changed = (Integer) p3;
                if ((changed & 6) == 0) {
                    changed |= composer.changed(scope) ? 4 : 2;
                }

                if (!composer.shouldExecute((changed & 19) != 18, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    String label = StringResources.getString(R.string.close_all_trades_button, composer);
                    ButtonKt.chipWithLabel(scope, label, null, null, composer, changed & 14, 6);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
