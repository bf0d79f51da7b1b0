/*
 * Composable content for eleven screens behind one Function2, chosen by kind: kinds 0 through 9
 * each render one screen and any other kind renders the account screen. Every case casts the first
 * argument to the composer and the second to an int of flags, then either renders its screen
 * between a d0 call with a fixed number and q(false), or calls W instead.
 */
package app.flow.ui;

import app.ui2.UploadScreens;
import app.settings2.SettingsScreenDefaults;
import app.accounttypes.RalvoVoSection;
import app.cabinet.ui2.ScreenKt;
import app.form.state.SupportScreenKt;
import app.sessions.SessionComposables;
import settings.ThemeSettings;
import app.settings.EventScreens;
import app.navigation8.NavigationScreenKt;
import app.accountdeletion.DeleteAccountContent;
import app.agreement.AgreementScreenKt;
import app.account.AccountScreenHost;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewLambda implements Function2 {
    /**
     * An unknown kind never fails; it falls into the account screen case.
     */
    public final int kind;

    public PreviewLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        switch (this.kind) {
            // Kind 0 renders the upload screen.
            case 0:
                c2.n_2 it = (c2.n_2) composer;
                int total = ((Number) num).intValue();
                // Both T arguments come from num: num 2 (binary 10) gives 0 and false, num 3 gives
                // 1 and true, num 0 gives 0 and true.
                if (it.T(total & 1, (total & 3) != 2)) {
                    // The number passed to d0 differs per case, and each d0 is paired with
                    // q(false) after the screen call.
                    it.d0(-232133629);
                    UploadScreens.renderScreen(null, it, 1);
                    it.q(false);
                } else {
                    // On this branch no screen function runs; only W is called.
                    it.W();
                }
                return Unit.INSTANCE;
            // Kind 1 renders the settings screen for a fixed list of sections.
            case 1:
                c2.n_2 it2 = (c2.n_2) composer;
                int total2 = ((Number) num).intValue();
                if (it2.T(total2 & 1, (total2 & 3) != 2)) {
                    it2.d0(-1309713365);
                    // Only the Trading and Copying sections are passed, in that order, as a
                    // fixed-size list.
                    List list = Arrays.asList(new RalvoVoSection[]{RalvoVoSection.Trading, RalvoVoSection.Copying});
                    // Unlike the other cases, this screen takes the list first and the trailing
                    // ints 6 and 2 instead of 1.
                    SettingsScreenDefaults.SettingsScreen(list, null, it2, 6, 2);
                    it2.q(false);
                } else {
                    it2.W();
                }
                return Unit.INSTANCE;
            // Kind 2 renders the notifications screen, with the same flag test.
            case 2:
                c2.n_2 it3 = (c2.n_2) composer;
                int total3 = ((Number) num).intValue();
                if (it3.T(total3 & 1, (total3 & 3) != 2)) {
                    it3.d0(1302438168);
                    ScreenKt.NotificationsScreen(null, it3, 1);
                    it3.q(false);
                } else {
                    it3.W();
                }
                return Unit.INSTANCE;
            // Kind 3 renders the support screen, with the same flag test.
            case 3:
                c2.n_2 it4 = (c2.n_2) composer;
                int total4 = ((Number) num).intValue();
                if (it4.T(total4 & 1, (total4 & 3) != 2)) {
                    it4.d0(-1935033861);
                    SupportScreenKt.SupportScreen(null, it4, 1);
                    it4.q(false);
                } else {
                    it4.W();
                }
                return Unit.INSTANCE;
            // Kind 4 renders the session screen, with the same flag test.
            case 4:
                c2.n_2 it5 = (c2.n_2) composer;
                int total5 = ((Number) num).intValue();
                if (it5.T(total5 & 1, (total5 & 3) != 2)) {
                    it5.d0(2035925052);
                    SessionComposables.SessionScreen(null, it5, 1);
                    it5.q(false);
                } else {
                    it5.W();
                }
                return Unit.INSTANCE;
            // Kind 5 renders the theme screen, with the same flag test.
            case 5:
                c2.n_2 it6 = (c2.n_2) composer;
                int total6 = ((Number) num).intValue();
                if (it6.T(total6 & 1, (total6 & 3) != 2)) {
                    it6.d0(1711916669);
                    ThemeSettings.themeScreen(null, it6, 1);
                    it6.q(false);
                } else {
                    it6.W();
                }
                return Unit.INSTANCE;
            // Kind 6 renders the event screen, with the same flag test.
            case 6:
                c2.n_2 it7 = (c2.n_2) composer;
                int total7 = ((Number) num).intValue();
                if (it7.T(total7 & 1, (total7 & 3) != 2)) {
                    it7.d0(1387908286);
                    EventScreens.EventScreen(null, it7, 1);
                    it7.q(false);
                } else {
                    it7.W();
                }
                return Unit.INSTANCE;
            // Kind 7 renders the navigation screen, with the same flag test.
            case 7:
                c2.n_2 it8 = (c2.n_2) composer;
                int total8 = ((Number) num).intValue();
                if (it8.T(total8 & 1, (total8 & 3) != 2)) {
                    it8.d0(1063899903);
                    NavigationScreenKt.showNavigationScreen(null, it8, 1);
                    it8.q(false);
                } else {
                    it8.W();
                }
                return Unit.INSTANCE;
            // Kind 8 renders the delete-account route, with the same flag test.
            case 8:
                c2.n_2 it9 = (c2.n_2) composer;
                int total9 = ((Number) num).intValue();
                if (it9.T(total9 & 1, (total9 & 3) != 2)) {
                    it9.d0(739891520);
                    DeleteAccountContent.DeleteAccountRoute(null, it9, 1);
                    it9.q(false);
                } else {
                    it9.W();
                }
                return Unit.INSTANCE;
            // Kind 9 renders the agreement screen, with the same flag test.
            case 9:
                c2.n_2 it10 = (c2.n_2) composer;
                int total10 = ((Number) num).intValue();
                if (it10.T(total10 & 1, (total10 & 3) != 2)) {
                    it10.d0(415883137);
                    AgreementScreenKt.AgreementScreen(null, it10, 1);
                    it10.q(false);
                } else {
                    it10.W();
                }
                return Unit.INSTANCE;
            // Every kind above 9, or below 0, renders the account screen.
            default:
                c2.n_2 it11 = (c2.n_2) composer;
                int total11 = ((Number) num).intValue();
                if (it11.T(total11 & 1, (total11 & 3) != 2)) {
                    it11.d0(91874754);
                    AccountScreenHost.AccountScreen(null, it11, 1);
                    it11.q(false);
                } else {
                    it11.W();
                }
                return Unit.INSTANCE;
        }
    }
}
