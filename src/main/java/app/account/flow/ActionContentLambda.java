/*
 * Packs thirty small Compose content bodies, for ids 0 to 28 plus a default, behind one
 * three-argument invoke, and the integer stored at construction picks the body through a switch.
 * Most bodies take a receiver (a layout scope, a chip view state, a form or an image item), a
 * Composer and a boxed changed-flags integer. They then draw a localized label, a label row with
 * an icon, a chip or a spinner, or they skip when the composer allows it. Case 0 sends a
 * navigation child's route object to the matching screen composable. Cases 23 and 25 map enum
 * ordinals to resolved strings and return that string, and case 13 builds a DualSurfaceProcessor.
 * Cases 26 to 28 hand off to private helpers that use the same skip rules, and the only state kept
 * between calls is the final id.
 */
package app.account.flow;

import accountfilter.AccountsViewState;
import accountfilter.OrderFilter;
import app.account.AccountScreenHost;
import app.accountdeletion.DeleteAccountContent;
import app.agreement.AgreementScreenKt;
import app.animation.ImageItem;
import app.cabinet.application.ApplicationInfoScreen;
import app.cabinet.ui2.ScreenKt;
import app.chart.flow.TradeAction;
import app.content.ComposableContent;
import app.flow6.DrawableResources;
import app.form.state.SupportScreenKt;
import app.form3.Form;
import app.googleauth.ViewModelScreen;
import app.hash.MapHashing;
import app.layout.LayoutScope;
import app.navigation8.NavigationScreenKt;
import app.partner2.PartnerScreens;
import app.preview.PreviewHost;
import app.profile.biometry.SecurityScreenKt;
import app.profile.settings.ProfileSectionKt;
import app.questionnaire.QuestionnaireDialogs;
import app.registration.form.FormComposables;
import app.resources.StringResources;
import app.rooms.RoomScreen;
import app.screen3.Icon2;
import app.sessions.SessionComposables;
import app.settings.EventScreens;
import app.settings2.SettingsScreenDefaults;
import app.ui.ContentHelpers;
import app.ui.compose2.ButtonKt;
import app.ui.compose2.ComposeComponentsKt;
import app.ui.compose2.ViewState;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeTextStyles;
import app.ui.theme.ThemeTypography;
import app.ui.theme.FontFamilies;
import app.ui2.SessionRenderer;
import app.ui2.StatusFilters;
import app.ui2.UploadScreens;
import app.util3.ThemedScreenContent;
import app.verification.VerificationComposables;
import authflow.LoginPreview;
import form.FormComponents;
import otp.ScreenContent;
import settings.ThemeSettings;
import twofactor.TwoFactorComposables;

import androidx.camera.core.DynamicRange;
import androidx.camera.core.LayoutSettings;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;

import androidx.compose.runtime.Composer;
import app.task.z_2;

import com.litefinance.cabinet.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import app.screen3.a6_2;

/**
 * Several composable content lambdas in one class; the id passed to the
 * constructor selects which body {@link #invoke} runs.
 */
public final class ActionContentLambda implements ComposableContent {
    /**
     * Set once in the constructor and never changed. The switch in invoke reads it, so ids 0 to 28
     * reach their own case and every other value, negative ones included, falls through to the
     * default start-copying chip.
     */
    public final int lambdaId;

    /**
     * Any int is accepted without checking. The id decides which argument types invoke will cast
     * to and what kind of value comes back: a DualSurfaceProcessor for 13, a String for 23 and 25,
     * and Unit for the rest.
     */
    public ActionContentLambda(int i) {
        this.lambdaId = i;
    }

    /**
     * The three arguments are untyped and each case casts them itself. A caller must pass the
     * types that case expects, or the cast fails with a ClassCastException. In the composable
     * cases the third argument is the boxed changed-flags integer handed down by the composer.
     */
    @Override // app.content.ComposableContent
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Scratch slot for the adjusted flags, used only by cases 1 to 8. The chip and text cases
        // update their own unboxed copy in place instead.
        int i;
        // Shared by cases 23 and 25. Each of them assigns it in every ordinal branch that does not
        // throw, before returning it.
        String resolveString;
        // Each case casts, renders or computes, then returns or throws, so control never falls
        // through from one case into the next.
        switch (this.lambdaId) {
            case 0:
                // Renders the screen that belongs to the current child route.
                n9.a_2 created = (n9.a_2) obj;
                Composer composer2 = (Composer) obj2;
                ((Integer) obj3).intValue();
                // The route object is read from field b of the created child and tested with
                // instanceof, one branch per route type. The first matching test wins, so if two
                // route types ever shared a supertype, the order of these branches would decide
                // which screen is drawn.
                ActionContract actionContract = (ActionContract) created.b;
                if (actionContract instanceof ProfileRoute) {
                    // Each route branch opens a replace group with its own key and closes it
                    // before leaving. Switching from one route to another therefore replaces the
                    // previous screen's group instead of trying to reuse its slots.
                    composer2.startReplaceGroup(-2118669002);
                    ProfileRoute profileRoute = (ProfileRoute) actionContract;
                    // The profile route passes its initialTab ahead of its view model. Routes that
                    // carry extra data forward it in the same leading position, as the partner,
                    // questionnaire, trade settings and verification branches below do.
                    ProfileSectionKt.ProfileSection(profileRoute.initialTab, profileRoute.viewModel, composer2, 0);
                    composer2.endReplaceGroup();
                } else if (actionContract instanceof SumSubRoute) {
                    composer2.startReplaceGroup(-2118666464);
                    VerificationComposables.VerificationContent(((SumSubRoute) actionContract).viewModel, composer2, 0);
                    composer2.endReplaceGroup();
                } else if (actionContract instanceof UsernameRoute) {
                    composer2.startReplaceGroup(-2118664542);
                    SupportScreenKt.SupportScreen(((UsernameRoute) actionContract).viewModel, composer2, 0);
                    composer2.endReplaceGroup();
                } else if (actionContract instanceof UserSessionsRoute) {
                    composer2.startReplaceGroup(-2118662426);
                    SessionComposables.SessionScreen(((UserSessionsRoute) actionContract).viewModel, composer2, 0);
                    composer2.endReplaceGroup();
                } else if (actionContract instanceof ThemeSettingsRoute) {
                    composer2.startReplaceGroup(-2118660153);
                    ThemeSettings.themeScreen(((ThemeSettingsRoute) actionContract).viewModel, composer2, 0);
                    composer2.endReplaceGroup();
                } else if (actionContract instanceof TimeZoneSettingsRoute) {
                    composer2.startReplaceGroup(-2118657750);
                    EventScreens.EventScreen(((TimeZoneSettingsRoute) actionContract).viewModel, composer2, 0);
                    composer2.endReplaceGroup();
                } else if (actionContract instanceof ConfirmAvatar) {
                    composer2.startReplaceGroup(-2118655353);
                    NavigationScreenKt.showNavigationScreen(((ConfirmAvatar) actionContract).viewModel, composer2, 0);
                    composer2.endReplaceGroup();
                } else if (actionContract instanceof DeleteProfile) {
                    composer2.startReplaceGroup(-2118653049);
                    DeleteAccountContent.DeleteAccountRoute(((DeleteProfile) actionContract).viewModel, composer2, 0);
                    composer2.endReplaceGroup();
                } else if (actionContract instanceof SwapFreeRoute) {
                    composer2.startReplaceGroup(-2118650910);
                    AgreementScreenKt.AgreementScreen(((SwapFreeRoute) actionContract).viewModel, composer2, 0);
                    composer2.endReplaceGroup();
                } else if (actionContract instanceof LinkedAccounts) {
                    composer2.startReplaceGroup(-2118648728);
                    AccountScreenHost.AccountScreen(((LinkedAccounts) actionContract).viewModel, composer2, 0);
                    composer2.endReplaceGroup();
                } else if (actionContract instanceof RiskAcceptanceRoute) {
                    composer2.startReplaceGroup(-2118646360);
                    UploadScreens.renderScreen(((RiskAcceptanceRoute) actionContract).viewModel, composer2, 0);
                    composer2.endReplaceGroup();
                } else if (actionContract instanceof ChangePartner) {
                    composer2.startReplaceGroup(-2118644008);
                    ChangePartner changePartner = (ChangePartner) actionContract;
                    // The partner screen gets the route's status before its view model, and the
                    // questionnaire branch below forwards its status the same way.
                    PartnerScreens.renderPartnerScreen(changePartner.status, changePartner.viewModel, composer2, 0);
                    composer2.endReplaceGroup();
                } else if (actionContract instanceof QuestionnaireRoute) {
                    composer2.startReplaceGroup(-2118641160);
                    QuestionnaireRoute questionnaireRoute = (QuestionnaireRoute) actionContract;
                    QuestionnaireDialogs.showExitDialog(questionnaireRoute.status, questionnaireRoute.viewModel, composer2, 0);
                    composer2.endReplaceGroup();
                } else if (actionContract instanceof TradeSettingsRoute) {
                    composer2.startReplaceGroup(-2118638313);
                    TradeSettingsRoute tradeSettingsRoute = (TradeSettingsRoute) actionContract;
                    // SettingsScreen receives the route's categories and two trailing int
                    // arguments, both zero here, where the other screens take a single trailing
                    // zero.
                    SettingsScreenDefaults.SettingsScreen(tradeSettingsRoute.categories, tradeSettingsRoute.viewModel, composer2, 0, 0);
                    composer2.endReplaceGroup();
                } else if (actionContract instanceof VerificationRoute) {
                    composer2.startReplaceGroup(-2118635474);
                    VerificationRoute verificationRoute = (VerificationRoute) actionContract;
                    // VerificationRoute and CredentialVerification carry the same three fields,
                    // type, editOnVerified and viewModel, yet they go to different screens:
                    // ApplicationInfoScreen here and SessionRenderer in the next branch.
                    ApplicationInfoScreen.renderApplicationScreen(verificationRoute.type, verificationRoute.editOnVerified, verificationRoute.viewModel, composer2, 0);
                    composer2.endReplaceGroup();
                } else if (actionContract instanceof CredentialVerification) {
                    composer2.startReplaceGroup(-2118630600);
                    CredentialVerification credentialVerification = (CredentialVerification) actionContract;
                    SessionRenderer.renderSession(credentialVerification.type, credentialVerification.editOnVerified, credentialVerification.viewModel, composer2, 0);
                    composer2.endReplaceGroup();
                } else if (actionContract instanceof AuthenticationRoute) {
                    composer2.startReplaceGroup(-2118625752);
                    TwoFactorComposables.Content(((AuthenticationRoute) actionContract).viewModel, composer2, 0);
                    composer2.endReplaceGroup();
                } else if (actionContract instanceof PasswordChangingRoute) {
                    composer2.startReplaceGroup(-2118623318);
                    ThemedScreenContent.renderThemedScreen(((PasswordChangingRoute) actionContract).viewModel, composer2, 0);
                    composer2.endReplaceGroup();
                } else if (actionContract instanceof PinSettingsRoute) {
                    composer2.startReplaceGroup(-2118620987);
                    SecurityScreenKt.SecurityScreen(((PinSettingsRoute) actionContract).viewModel, composer2, 0);
                    composer2.endReplaceGroup();
                } else if (actionContract instanceof NotificationCategories) {
                    composer2.startReplaceGroup(-2118618448);
                    ScreenKt.NotificationsScreen(((NotificationCategories) actionContract).viewModel, composer2, 0);
                    composer2.endReplaceGroup();
                } else if (actionContract instanceof NotificationsEntry) {
                    composer2.startReplaceGroup(-2118615846);
                    NotificationsEntry notificationsEntry = (NotificationsEntry) actionContract;
                    // The notification entry forwards its category with the view model, so one
                    // screen serves each category the route names.
                    FormComponents.ShowContent(notificationsEntry.category, notificationsEntry.viewModel, composer2, 0);
                    composer2.endReplaceGroup();
                } else if (actionContract instanceof CredentialEditConfirmation) {
                    composer2.startReplaceGroup(-2118612524);
                    ContentHelpers.showContent(((CredentialEditConfirmation) actionContract).viewModel, composer2, 0);
                    composer2.endReplaceGroup();
                } else if (actionContract instanceof AuthVerificationRoute) {
                    composer2.startReplaceGroup(-2118609691);
                    AuthVerificationRoute authVerificationRoute = (AuthVerificationRoute) actionContract;
                    FormComposables.showForm(authVerificationRoute.authVerification, authVerificationRoute.viewModel, composer2, 0);
                    composer2.endReplaceGroup();
                } else if (actionContract instanceof ChangeLocaleFlow) {
                    composer2.startReplaceGroup(-2118606332);
                    // From ChangeLocaleFlow onward the routes hold a component instead of a
                    // viewModel, and each screen is given that component.
                    PreviewHost.PreviewScreen(((ChangeLocaleFlow) actionContract).component, composer2, 0);
                    composer2.endReplaceGroup();
                } else if (actionContract instanceof OtpComponentFlowRoute) {
                    composer2.startReplaceGroup(-2118604325);
                    ScreenContent.renderContent(((OtpComponentFlowRoute) actionContract).component, composer2, 0);
                    composer2.endReplaceGroup();
                } else if (actionContract instanceof GoogleAuthenticatorFlow) {
                    composer2.startReplaceGroup(-2118602069);
                    ViewModelScreen.render(((GoogleAuthenticatorFlow) actionContract).component, composer2, 0);
                    composer2.endReplaceGroup();
                } else if (actionContract instanceof ChatSupportFlow) {
                    composer2.startReplaceGroup(-2118599587);
                    RoomScreen.Content(((ChatSupportFlow) actionContract).component, composer2, 0);
                    composer2.endReplaceGroup();
                } else {
                    // AuthFlowRoute is the last route handled. Any other route type reaches the
                    // throw, so a new route class needs its own branch before this point or
                    // rendering that child fails.
                    if (!(actionContract instanceof AuthFlowRoute)) {
                        // The thrown value comes from MapHashing.unsupported, called with the
                        // outer key and the composer. On this path no replace group is opened, so
                        // none is left unclosed.
                        throw MapHashing.unsupported(-2118668810, composer2, false);
                    }
                    composer2.startReplaceGroup(-2118597764);
                    LoginPreview.PreviewContent(((AuthFlowRoute) actionContract).component, composer2, 0);
                    composer2.endReplaceGroup();
                }
                // Every handled route ends here and returns Unit to the caller.
                return Unit.INSTANCE;
            case 1:
                LayoutScope layoutScope = (LayoutScope) obj;
                Composer composer3 = (Composer) obj2;
                // The bits masked by 6 of these flags hold what is already known about the layout
                // scope. Bit 0 is passed on to shouldExecute, and bit 4 takes part in the skip
                // test together with the scope bits.
                int intValue2 = ((Integer) obj3).intValue();
                // When the scope bits are zero, the composer is asked whether the scope changed.
                // It ORs in 4 if the scope changed and 2 if not, so incoming flags 0 give i = 2
                // for an unchanged scope and i = 4 for a changed one.
                if ((intValue2 & 6) == 0) {
                    i = intValue2 | (composer3.changed(layoutScope) ? 4 : 2);
                } else {
                    i = intValue2;
                }
                // Skipping is only allowed when i & 19 is exactly 18, that is bit 1 and bit 4 set
                // and bit 0 clear. For example, incoming 16 with an unchanged scope becomes 18,
                // the test is false, and the composer may skip. With a changed scope it becomes
                // 20, 20 & 19 = 16, and the body must run.
                if (composer3.shouldExecute((i & 19) != 18, i & 1)) {
                    // The reply label is resolved inside composition from the string resource, so
                    // it is looked up again each time the body runs.
                    String resolveString2 = StringResources.resolveString(R.string.reply, composer3);
                    // FontFamilies.input is consumed as ThemeTypography and
                    // ThemeTextStyles.localTextStyle as ThemeColors. These casts assume those
                    // locals provide exactly these types.
                    ThemeTypography themeTypography = (ThemeTypography) composer3.consume(FontFamilies.input);
                    // Cases 1 to 8, 15 to 17 and 24 use the same argument pattern: the label, a
                    // null, one field of the ThemeColors, a run of zero, null and false defaults,
                    // one typography field, the composer and the same trailing ints. Only the
                    // label, the colour field and the typography field differ between those cases.
                    a6_2.b(resolveString2, null, ((ThemeColors) composer3.consume(ThemeTextStyles.localTextStyle)).q, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, themeTypography.i, composer3, 0, 0, 65530);
                    // The scope is passed on with i & 14, which keeps bits 1 to 3 and drops bits 0
                    // and 4. The callee therefore sees only what this body learned about the
                    // scope.
                    ComposeComponentsKt.ColumnScopeContent(layoutScope, null, composer3, i & 14);
                } else {
                    // Reached only when the skip test allowed it. Nothing is emitted, and the
                    // group keeps its earlier output.
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                LayoutScope layoutScope2 = (LayoutScope) obj;
                Composer composer4 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                if ((intValue3 & 6) == 0) {
                    i = intValue3 | (composer4.changed(layoutScope2) ? 4 : 2);
                } else {
                    i = intValue3;
                }
                if (composer4.shouldExecute((i & 19) != 18, i & 1)) {
                    // Same body as case 1 with the edit label. Like cases 1, 5 and 7 it reads
                    // colour field q, while the delete and report rows in cases 3, 4, 6 and 8 read
                    // field w.
                    String resolveString3 = StringResources.resolveString(R.string.edit, composer4);
                    ThemeTypography themeTypography2 = (ThemeTypography) composer4.consume(FontFamilies.input);
                    a6_2.b(resolveString3, null, ((ThemeColors) composer4.consume(ThemeTextStyles.localTextStyle)).q, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, themeTypography2.i, composer4, 0, 0, 65530);
                    ComposeComponentsKt.ColumnScopeContent(layoutScope2, null, composer4, i & 14);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                LayoutScope layoutScope3 = (LayoutScope) obj;
                Composer composer5 = (Composer) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                if ((intValue4 & 6) == 0) {
                    i = intValue4 | (composer5.changed(layoutScope3) ? 4 : 2);
                } else {
                    i = intValue4;
                }
                if (composer5.shouldExecute((i & 19) != 18, i & 1)) {
                    String resolveString4 = StringResources.resolveString(R.string.delete, composer5);
                    ThemeTypography themeTypography3 = (ThemeTypography) composer5.consume(FontFamilies.input);
                    // The delete row reads field w instead of q, which sets it apart from the
                    // reply and edit rows. Case 4's report row does the same.
                    a6_2.b(resolveString4, null, ((ThemeColors) composer5.consume(ThemeTextStyles.localTextStyle)).w, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, themeTypography3.i, composer5, 0, 0, 65530);
                    ComposeComponentsKt.ColumnScopeContent(layoutScope3, null, composer5, i & 14);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                LayoutScope layoutScope4 = (LayoutScope) obj;
                Composer composer6 = (Composer) obj2;
                int intValue5 = ((Integer) obj3).intValue();
                if ((intValue5 & 6) == 0) {
                    i = intValue5 | (composer6.changed(layoutScope4) ? 4 : 2);
                } else {
                    i = intValue5;
                }
                if (composer6.shouldExecute((i & 19) != 18, i & 1)) {
                    String resolveString5 = StringResources.resolveString(R.string.report, composer6);
                    ThemeTypography themeTypography4 = (ThemeTypography) composer6.consume(FontFamilies.input);
                    a6_2.b(resolveString5, null, ((ThemeColors) composer6.consume(ThemeTextStyles.localTextStyle)).w, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, themeTypography4.i, composer6, 0, 0, 65530);
                    ComposeComponentsKt.ColumnScopeContent(layoutScope4, null, composer6, i & 14);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                LayoutScope layoutScope5 = (LayoutScope) obj;
                Composer composer7 = (Composer) obj2;
                int intValue6 = ((Integer) obj3).intValue();
                if ((intValue6 & 6) == 0) {
                    i = intValue6 | (composer7.changed(layoutScope5) ? 4 : 2);
                } else {
                    i = intValue6;
                }
                if (composer7.shouldExecute((i & 19) != 18, i & 1)) {
                    String resolveString6 = StringResources.resolveString(R.string.edit, composer7);
                    ThemeTypography themeTypography5 = (ThemeTypography) composer7.consume(FontFamilies.input);
                    // The composition local is kept in a variable because it is consumed twice,
                    // once for the label and once for the icon tint. Both read field q, so the
                    // label and the icon share one colour.
                    z_2 compositionLocal = ThemeTextStyles.localTextStyle;
                    a6_2.b(resolveString6, null, ((ThemeColors) composer7.consume(compositionLocal)).q, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, themeTypography5.i, composer7, 0, 0, 65530);
                    ComposeComponentsKt.ColumnScopeContent(layoutScope5, null, composer7, i & 14);
                    // The spacer sits between the column content and the trailing icon. Cases 5 to
                    // 8 add this spacer and an icon, while cases 1 to 4 end after the column
                    // content.
                    ComposeComponentsKt.PaddedSpacer(16, null, composer7, 6);
                    // The icon matches the label in each row: edit here, a trash icon for delete
                    // in case 6, share in case 7, and a warning icon for report in case 8.
                    Icon2.showIcon(DrawableResources.resolveDrawable(R.drawable.ic_edit_24, 0, composer7), null, null, ((ThemeColors) composer7.consume(compositionLocal)).q, composer7, 48, 4);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                LayoutScope layoutScope6 = (LayoutScope) obj;
                Composer composer8 = (Composer) obj2;
                int intValue7 = ((Integer) obj3).intValue();
                if ((intValue7 & 6) == 0) {
                    i = intValue7 | (composer8.changed(layoutScope6) ? 4 : 2);
                } else {
                    i = intValue7;
                }
                if (composer8.shouldExecute((i & 19) != 18, i & 1)) {
                    String resolveString7 = StringResources.resolveString(R.string.delete, composer8);
                    ThemeTypography themeTypography6 = (ThemeTypography) composer8.consume(FontFamilies.input);
                    z_2 compositionLocal2 = ThemeTextStyles.localTextStyle;
                    // Both the delete label and the trash icon read field w from the same consumed
                    // local, which matches the delete row without an icon in case 3.
                    a6_2.b(resolveString7, null, ((ThemeColors) composer8.consume(compositionLocal2)).w, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, themeTypography6.i, composer8, 0, 0, 65530);
                    ComposeComponentsKt.ColumnScopeContent(layoutScope6, null, composer8, i & 14);
                    ComposeComponentsKt.PaddedSpacer(16, null, composer8, 6);
                    Icon2.showIcon(DrawableResources.resolveDrawable(R.drawable.ic_trash_24, 0, composer8), null, null, ((ThemeColors) composer8.consume(compositionLocal2)).w, composer8, 48, 4);
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                LayoutScope layoutScope7 = (LayoutScope) obj;
                Composer composer9 = (Composer) obj2;
                int intValue8 = ((Integer) obj3).intValue();
                if ((intValue8 & 6) == 0) {
                    i = intValue8 | (composer9.changed(layoutScope7) ? 4 : 2);
                } else {
                    i = intValue8;
                }
                if (composer9.shouldExecute((i & 19) != 18, i & 1)) {
                    String resolveString8 = StringResources.resolveString(R.string.share, composer9);
                    ThemeTypography themeTypography7 = (ThemeTypography) composer9.consume(FontFamilies.input);
                    z_2 compositionLocal3 = ThemeTextStyles.localTextStyle;
                    a6_2.b(resolveString8, null, ((ThemeColors) composer9.consume(compositionLocal3)).q, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, themeTypography7.i, composer9, 0, 0, 65530);
                    ComposeComponentsKt.ColumnScopeContent(layoutScope7, null, composer9, i & 14);
                    ComposeComponentsKt.PaddedSpacer(16, null, composer9, 6);
                    Icon2.showIcon(DrawableResources.resolveDrawable(R.drawable.ic_share_24, 0, composer9), null, null, ((ThemeColors) composer9.consume(compositionLocal3)).q, composer9, 48, 4);
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                LayoutScope layoutScope8 = (LayoutScope) obj;
                Composer composer10 = (Composer) obj2;
                int intValue9 = ((Integer) obj3).intValue();
                if ((intValue9 & 6) == 0) {
                    i = intValue9 | (composer10.changed(layoutScope8) ? 4 : 2);
                } else {
                    i = intValue9;
                }
                if (composer10.shouldExecute((i & 19) != 18, i & 1)) {
                    String resolveString9 = StringResources.resolveString(R.string.report, composer10);
                    ThemeTypography themeTypography8 = (ThemeTypography) composer10.consume(FontFamilies.input);
                    z_2 compositionLocal4 = ThemeTextStyles.localTextStyle;
                    // The report row reads field w for its label and its warning icon, just as the
                    // delete row in case 6 does.
                    a6_2.b(resolveString9, null, ((ThemeColors) composer10.consume(compositionLocal4)).w, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, themeTypography8.i, composer10, 0, 0, 65530);
                    ComposeComponentsKt.ColumnScopeContent(layoutScope8, null, composer10, i & 14);
                    ComposeComponentsKt.PaddedSpacer(16, null, composer10, 6);
                    Icon2.showIcon(DrawableResources.resolveDrawable(R.drawable.ic_warning_error_24, 0, composer10), null, null, ((ThemeColors) composer10.consume(compositionLocal4)).w, composer10, 48, 4);
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                ViewState viewState = (ViewState) obj;
                Composer composer11 = (Composer) obj2;
                int intValue10 = ((Integer) obj3).intValue();
                // The chip cases OR the changed bit into the unboxed flags themselves. The rule is
                // the same as in case 1: changed() is asked about the chip state only when the
                // bits masked by 6 are zero.
                if ((intValue10 & 6) == 0) {
                    intValue10 |= composer11.changed(viewState) ? 4 : 2;
                }
                if (composer11.shouldExecute((intValue10 & 19) != 18, intValue10 & 1)) {
                    // Among the chip cases only the label differs. Here it is clear, and the flags
                    // are forwarded as & 14, so only the state's own bits reach chipWithLabel.
                    ButtonKt.chipWithLabel(viewState, StringResources.resolveString(R.string.clear, composer11), null, null, composer11, intValue10 & 14, 6);
                } else {
                    composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 10:
                ViewState viewState2 = (ViewState) obj;
                Composer composer12 = (Composer) obj2;
                int intValue11 = ((Integer) obj3).intValue();
                if ((intValue11 & 6) == 0) {
                    intValue11 |= composer12.changed(viewState2) ? 4 : 2;
                }
                if (composer12.shouldExecute((intValue11 & 19) != 18, intValue11 & 1)) {
                    ButtonKt.chipWithLabel(viewState2, StringResources.resolveString(R.string.set, composer12), null, null, composer12, intValue11 & 14, 6);
                } else {
                    composer12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                Form form = (Form) obj;
                Composer composer13 = (Composer) obj2;
                int intValue12 = ((Integer) obj3).intValue();
                // This case tests mask 17 against 16 and leaves the form's bits out, because
                // changed() is never asked about the form. Nothing is drawn on either branch; the
                // composer only skips when the test allows it.
                if (!composer13.shouldExecute((intValue12 & 17) != 16, intValue12 & 1)) {
                    composer13.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 12:
                ViewState viewState3 = (ViewState) obj;
                Composer composer14 = (Composer) obj2;
                int intValue13 = ((Integer) obj3).intValue();
                if ((intValue13 & 6) == 0) {
                    intValue13 |= composer14.changed(viewState3) ? 4 : 2;
                }
                if (composer14.shouldExecute((intValue13 & 19) != 18, intValue13 & 1)) {
                    // Done label. Case 18 repeats this body exactly, so ids 12 and 18 draw the
                    // same chip.
                    ButtonKt.chipWithLabel(viewState3, StringResources.resolveString(R.string.done, composer14), null, null, composer14, intValue13 & 14, 6);
                } else {
                    composer14.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 13:
                // Unlike every other case, this one does not compose. It builds a
                // DualSurfaceProcessor from the dynamic range and the two layout settings, in that
                // order, and returns the processor instead of Unit.
                return new DualSurfaceProcessor((DynamicRange) obj, (LayoutSettings) obj2, (LayoutSettings) obj3);
            case 14:
                ViewState viewState4 = (ViewState) obj;
                Composer composer15 = (Composer) obj2;
                int intValue14 = ((Integer) obj3).intValue();
                if ((intValue14 & 6) == 0) {
                    intValue14 |= composer15.changed(viewState4) ? 4 : 2;
                }
                if (composer15.shouldExecute((intValue14 & 19) != 18, intValue14 & 1)) {
                    ButtonKt.chipWithLabel(viewState4, StringResources.resolveString(R.string.continue_action, composer15), null, null, composer15, intValue14 & 14, 6);
                } else {
                    composer15.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 15:
                ViewState viewState5 = (ViewState) obj;
                Composer composer16 = (Composer) obj2;
                int intValue15 = ((Integer) obj3).intValue();
                // Like cases 11, 16, 17 and 24, this text-only body tests mask 17 against 16 and
                // never asks changed() about its view state. Only bits 4 and 0 decide: incoming 16
                // may skip, while 0 or 17 forces the body to run.
                if (composer16.shouldExecute((intValue15 & 17) != 16, intValue15 & 1)) {
                    String resolveString10 = StringResources.resolveString(R.string.supportService, composer16);
                    // Reads typography field f, as cases 16 and 17 do, and colour field v, as
                    // cases 17 and 24 do.
                    a6_2.b(resolveString10, null, ((ThemeColors) composer16.consume(ThemeTextStyles.localTextStyle)).v, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, ((ThemeTypography) composer16.consume(FontFamilies.input)).f, composer16, 0, 0, 65530);
                } else {
                    composer16.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 16:
                ViewState viewState6 = (ViewState) obj;
                Composer composer17 = (Composer) obj2;
                int intValue16 = ((Integer) obj3).intValue();
                if (composer17.shouldExecute((intValue16 & 17) != 16, intValue16 & 1)) {
                    String resolveString11 = StringResources.resolveString(R.string.onboarding_control_signUp_title, composer17);
                    ThemeTypography themeTypography16 = (ThemeTypography) composer17.consume(FontFamilies.input);
                    // The sign-up title reads colour field z, while the log-in title in case 17
                    // reads v. Apart from the label, that is the only difference between the two
                    // bodies.
                    a6_2.b(resolveString11, null, ((ThemeColors) composer17.consume(ThemeTextStyles.localTextStyle)).z, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, themeTypography16.f, composer17, 0, 0, 65530);
                } else {
                    composer17.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 17:
                ViewState viewState7 = (ViewState) obj;
                Composer composer18 = (Composer) obj2;
                int intValue17 = ((Integer) obj3).intValue();
                if (composer18.shouldExecute((intValue17 & 17) != 16, intValue17 & 1)) {
                    String resolveString12 = StringResources.resolveString(R.string.onboarding_control_logIn_title, composer18);
                    ThemeTypography themeTypography17 = (ThemeTypography) composer18.consume(FontFamilies.input);
                    a6_2.b(resolveString12, null, ((ThemeColors) composer18.consume(ThemeTextStyles.localTextStyle)).v, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, themeTypography17.f, composer18, 0, 0, 65530);
                } else {
                    composer18.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 18:
                ViewState viewState8 = (ViewState) obj;
                Composer composer19 = (Composer) obj2;
                int intValue18 = ((Integer) obj3).intValue();
                if ((intValue18 & 6) == 0) {
                    intValue18 |= composer19.changed(viewState8) ? 4 : 2;
                }
                if (composer19.shouldExecute((intValue18 & 19) != 18, intValue18 & 1)) {
                    ButtonKt.chipWithLabel(viewState8, StringResources.resolveString(R.string.done, composer19), null, null, composer19, intValue18 & 14, 6);
                } else {
                    composer19.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 19:
                ViewState viewState9 = (ViewState) obj;
                Composer composer20 = (Composer) obj2;
                int intValue19 = ((Integer) obj3).intValue();
                if ((intValue19 & 6) == 0) {
                    intValue19 |= composer20.changed(viewState9) ? 4 : 2;
                }
                if (composer20.shouldExecute((intValue19 & 19) != 18, intValue19 & 1)) {
                    // Apply label. renderApplyButton, used for id 27, draws the same chip, so ids
                    // 19 and 27 render alike.
                    ButtonKt.chipWithLabel(viewState9, StringResources.resolveString(R.string.apply, composer20), null, null, composer20, intValue19 & 14, 6);
                } else {
                    composer20.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 20:
                AccountsViewState old = (AccountsViewState) obj;
                AccountsViewState current = (AccountsViewState) obj2;
                Unit unit = (Unit) obj3;
                // Takes an old and a current AccountsViewState plus a Unit, and returns Unit
                // whatever they hold. The casts above still throw if other types are passed.
                return Unit.INSTANCE;
            case 21:
                ImageItem imageItem = (ImageItem) obj;
                Composer composer21 = (Composer) obj2;
                ((Integer) obj3).intValue();
                // Draws the spinner panel with no skip test, so it runs every time this body is
                // invoked, whatever image item it receives.
                ButtonKt.spinnerPanel(null, 0.0f, 0.0f, composer21, 0, 7);
                return Unit.INSTANCE;
            case 22:
                ViewState viewState10 = (ViewState) obj;
                Composer composer22 = (Composer) obj2;
                int intValue20 = ((Integer) obj3).intValue();
                if ((intValue20 & 6) == 0) {
                    intValue20 |= composer22.changed(viewState10) ? 4 : 2;
                }
                if (composer22.shouldExecute((intValue20 & 19) != 18, intValue20 & 1)) {
                    // Reset-filter label, drawn with the same flag handling as the other chip
                    // cases.
                    ButtonKt.chipWithLabel(viewState10, StringResources.resolveString(R.string.resetFilter, composer22), null, null, composer22, intValue20 & 14, 6);
                } else {
                    composer22.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 23:
                OrderFilter orderFilter = (OrderFilter) obj;
                Composer composer23 = (Composer) obj2;
                ((Integer) obj3).intValue();
                // The ordinal switch sits inside its own replace group, so the text lookup keeps
                // one stable group whichever branch is taken.
                composer23.startReplaceGroup(1411156371);
                // The five OrderFilter ordinals map to labels: 0 all accounts, 1 trading, 2 copy,
                // 3 cqf and 4 others. Any other ordinal throws NoWhenBranchMatchedException, so a
                // new filter constant needs a case here, and a null filter fails earlier at
                // ordinal().
                switch (orderFilter.ordinal()) {
                    case 0:
                        // Each label goes through StatusFilters.singleFilter and then
                        // UploadScreens.resolveText with the composer, rather than through
                        // StringResources.resolveString as the chip cases do.
                        resolveString = UploadScreens.resolveText(StatusFilters.singleFilter(R.string.allAccounts), composer23);
                        break;
                    case 1:
                        resolveString = UploadScreens.resolveText(StatusFilters.singleFilter(R.string.trading), composer23);
                        break;
                    case 2:
                        resolveString = UploadScreens.resolveText(StatusFilters.singleFilter(R.string.accounts_accountKind_copy), composer23);
                        break;
                    case 3:
                        resolveString = UploadScreens.resolveText(StatusFilters.singleFilter(R.string.cqf), composer23);
                        break;
                    case 4:
                        resolveString = UploadScreens.resolveText(StatusFilters.singleFilter(R.string.others), composer23);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                composer23.endReplaceGroup();
                // Returns the resolved String instead of Unit, so callers must use this id as a
                // label mapper and not as drawn content.
                return resolveString;
            case 24:
                ViewState viewState11 = (ViewState) obj;
                Composer composer24 = (Composer) obj2;
                int intValue21 = ((Integer) obj3).intValue();
                // The all label uses typography field h and colour field v, with the same mask-17
                // skip rule as case 15.
                if (composer24.shouldExecute((intValue21 & 17) != 16, intValue21 & 1)) {
                    String resolveString13 = StringResources.resolveString(R.string.all, composer24);
                    a6_2.b(resolveString13, null, ((ThemeColors) composer24.consume(ThemeTextStyles.localTextStyle)).v, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, ((ThemeTypography) composer24.consume(FontFamilies.input)).h, composer24, 0, 0, 65530);
                } else {
                    composer24.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 25:
                TradeAction tradeAction = (TradeAction) obj;
                Composer composer25 = (Composer) obj2;
                ((Integer) obj3).intValue();
                composer25.startReplaceGroup(77382529);
                // Ordinal 0 maps to change and 1 to information. Any other TradeAction ordinal
                // throws NoWhenBranchMatchedException, so a new action needs a case here.
                switch (tradeAction.ordinal()) {
                    case 0:
                        resolveString = UploadScreens.resolveText(StatusFilters.singleFilter(R.string.change), composer25);
                        break;
                    case 1:
                        resolveString = UploadScreens.resolveText(StatusFilters.singleFilter(R.string.information), composer25);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                composer25.endReplaceGroup();
                // Like case 23, this case returns the resolved String and closes its group before
                // doing so.
                return resolveString;
            case 26:
                // Cases 26 to 28 hand the raw arguments to private helpers. Each helper repeats
                // the chip flag rules and returns Unit on both paths.
                return renderReplenishButton(obj, obj2, obj3);
            case 27:
                return renderApplyButton(obj, obj2, obj3);
            case 28:
                return renderNeedTopUpButton(obj, obj2, obj3);
            // Every id outside 0 to 28 lands here, so an unexpected id draws the start-copying
            // chip instead of failing.
            default:
                ViewState viewState12 = (ViewState) obj;
                Composer composer26 = (Composer) obj2;
                int intValue22 = ((Integer) obj3).intValue();
                if ((intValue22 & 6) == 0) {
                    intValue22 |= composer26.changed(viewState12) ? 4 : 2;
                }
                if (composer26.shouldExecute((intValue22 & 19) != 18, intValue22 & 1)) {
                    ButtonKt.chipWithLabel(viewState12, StringResources.resolveString(R.string.copyingSetup_startCopying_button, composer26), null, null, composer26, intValue22 & 14, 6);
                } else {
                    composer26.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Replenish chip with the same flag rules as case 9. The draw path returns at once instead of
     * reaching a shared return.
     */
    private final Object renderReplenishButton(Object obj, Object obj2, Object obj3) {
        ViewState viewState = (ViewState) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        // Incoming flags 0 with an unchanged state become 2, and 2 & 19 = 2, which is not 18, so
        // the chip is drawn. Incoming 16 with an unchanged state becomes 18, and then skipping is
        // allowed.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(viewState) ? 4 : 2;
        }
        if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
            ButtonKt.chipWithLabel(viewState, StringResources.resolveString(R.string.replenish, composer), null, null, composer, intValue & 14, 6);
            return Unit.INSTANCE;
        }
        // Only reached when the skip test allows it. Nothing new is emitted, and the method still
        // returns Unit.
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }

    /**
     * Apply chip for id 27. Its label is the same as case 19's, so both ids give the same result.
     */
    private final Object renderApplyButton(Object obj, Object obj2, Object obj3) {
        ViewState viewState = (ViewState) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(viewState) ? 4 : 2;
        }
        if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
            ButtonKt.chipWithLabel(viewState, StringResources.resolveString(R.string.apply, composer), null, null, composer, intValue & 14, 6);
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }

    /**
     * Need-top-up chip for id 28. Only its string resource differs from the other two helpers.
     */
    private final Object renderNeedTopUpButton(Object obj, Object obj2, Object obj3) {
        ViewState viewState = (ViewState) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(viewState) ? 4 : 2;
        }
        if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
            ButtonKt.chipWithLabel(viewState, StringResources.resolveString(R.string.payment_emptyState_needTopUp_actionTitle, composer), null, null, composer, intValue & 14, 6);
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
