/*
 * Draws the composable bodies of the session list, chosen by kind. Kind 0 draws a this-device
 * heading and the current session as a clickable card that dispatches openSessionDetails. Any
 * other kind draws a full-width disconnect-all button and its description text. Both bodies read
 * intent factories from state and screen data from action, and both skip drawing when composer.T
 * declines.
 */
package app.sessions;

import app.cabinet.ui.ContentLambda;
import ru.evlarex.mvi.UiIntentFactory0;
import app.screens.DeviceSessionComponents;
import app.text.StringResources;
import app.ui.compose2.ButtonKt;
import app.ui.compose2.ComposeComponentsKt;
import app.ui.theme.FontFamilies;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeTextStyles;
import app.ui.theme.ThemeTypography;
import app.ui2.SurfaceModifiers;

import app.task.z_2;

import com.litefinance.cabinet.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.text3.o0_2;

import app.screen3.a6_2;

public final class SessionContentLambda implements kotlin.jvm.functions.Function3 {
    /**
     * Selects the body in invoke: 0 gives the current-device block, and any other value gives the
     * disconnect-all block.
     */
    public final int kind;
    /**
     * Holds the intent factories that the rendered controls dispatch to.
     */
    public final SessionDetailsModel state;
    /**
     * Holds the screen data read during composition: sessions.currentSession, endingSession and
     * allSessionsEnd.
     */
    public final ViewState action;

    public SessionContentLambda(SessionDetailsModel state, ViewState action, int kind) {
        this.kind = kind;
        this.state = state;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0: {
                k1.d_2 tabScope = (k1.d_2) obj;
                c2.n_2 composer = (c2.n_2) obj2;
                int intValue = (Integer) obj3;
                // When the caller's flags leave the bits of 6 clear, bit 4 or 2 is added from
                // composer.g(tabScope) before the skip check.
                if ((intValue & 6) == 0) {
                    intValue |= composer.g(tabScope) ? 4 : 2;
                }
                // The body runs only when composer.T returns true. Otherwise composer.W is called
                // and nothing is drawn.
                if (composer.T(intValue & 1, (intValue & 19) != 18)) {
                    // The heading uses the headline style in the theme's textSecondary colour.
                    String c = StringResources.string(R.string.thisDevice, composer);
                    o0_2 headline = ((ThemeTypography) composer.k(FontFamilies.typography)).headline;
                    z_2 textStyleLocal = ThemeTextStyles.localTextStyle;
                    a6_2.b(c, null, ((ThemeColors) composer.k(textStyleLocal)).textSecondary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, headline, composer, 0, 0, 65530);
                    ComposeComponentsKt.VerticalSpacer(8, null, composer, 6);
                    androidx.compose.ui.Modifier modifier = androidx.compose.foundation.lazy.a_2.d(tabScope, androidx.compose.ui.Modifier.Companion);
                    long background = ((ThemeColors) composer.k(textStyleLocal)).backgroundSecondary;
                    q1.d_2 shape = q1.e_2.a(16);
                    SessionDetailsModel state = this.state;
                    boolean stateChanged = composer.i(state);
                    ViewState action = this.action;
                    boolean changed = stateChanged | composer.g(action);
                    // Reuse the remembered click handler unless its inputs changed
                    Object onClick = composer.O();
                    if (changed || onClick == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // SessionLambda0 kind 0 dispatches action.sessions.currentSession to
                        // openSessionDetails, reading both from the captured objects at click
                        // time.
                        onClick = new SessionLambda0(state, action, 0);
                        composer.o0(onClick);
                    }
                    androidx.compose.ui.Modifier modifier2 = SurfaceModifiers.clickableSurface(modifier, background, shape, false, (Function0) onClick, 12);
                    DeviceSessionComponents.DeviceSessionItem(action.sessions.currentSession, modifier2, false, composer, 0, 4);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            }
            // This is the disconnect-all block; every kind other than 0 lands here.
            default: {
                k1.d_2 tabScope2 = (k1.d_2) obj;
                c2.n_2 composer2 = (c2.n_2) obj2;
                int intValue2 = (Integer) obj3;
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer2.g(tabScope2) ? 4 : 2;
                }
                if (composer2.T(intValue2 & 1, (intValue2 & 19) != 18)) {
                    ComposeComponentsKt.VerticalSpacer(24, null, composer2, 6);
                    androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
                    androidx.compose.ui.Modifier fullWidth = androidx.compose.foundation.layout.d_2.c(companion, 1.0f);
                    UiIntentFactory0 requestAllSessionsDeletion = this.state.requestAllSessionsDeletion;
                    ViewState action2 = this.action;
                    // The button is enabled only when endingSession is null and allSessionsEnd is
                    // false. For example, a non-null endingSession disables it, and so does
                    // allSessionsEnd true even with endingSession null. The button receives the
                    // requestAllSessionsDeletion factory as its first argument.
                    ButtonKt.SecondaryButton(requestAllSessionsDeletion, fullWidth, action2.endingSession == null && !action2.allSessionsEnd, false, null, null, null, new ContentLambda(7), SessionComposables.fadeOutSpec, composer2, 100663344, 120);
                    ComposeComponentsKt.VerticalSpacer(8, null, composer2, 6);
                    androidx.compose.ui.Modifier modifier3 = androidx.compose.foundation.lazy.a_2.d(tabScope2, companion);
                    String disconnectallSessionsTextDescription = StringResources.string(R.string.deviceList_disconnectAllDevices_textDescription, composer2);
                    o0_2 labelSmall = ((ThemeTypography) composer2.k(FontFamilies.typography)).labelSmall;
                    String str = disconnectallSessionsTextDescription;
                    // The description is shown whether or not the button is enabled, laid out with
                    // the modifier derived from tabScope.
                    a6_2.b(str, modifier3, ((ThemeColors) composer2.k(ThemeTextStyles.localTextStyle)).textSecondary, 0L, null, 0L, null, new j4.k_2(3), 0L, 0, false, 0, 0, labelSmall, composer2, 0, 0, 65016);
                } else {
                    composer2.W();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
