/*
 * Renders one of two composable blocks of the notification settings screen, chosen by classId,
 * which the constructor overload fixes. Block 0 shows the toggle-all row, but only for a
 * ToggleSetting item; block 1 shows the primary submit button. Both blocks read the shared
 * FormViewState and SettingsActions. The button's label content is a SettingsContent built with
 * the same toggle item.
 */
package form;

import account.ToggleItem;
import account.ToggleSetting;

import app.form3.Form;

import functions.ComposableContent;

import kotlin.Unit;

import app.ui.lambda.ComposableLambdaKt;

import modifier.Modifier;
import modifier.ModifierCompanion;

import presentation.Presenter;

import runtime.Composer;

import strings.StringResources;

import app.ui.compose2.ButtonKt;
import widgets.SearchScreen;

public final class NotificationSettingsContent implements ComposableContent {
    /**
     * 0 comes from the (item, state, actions) constructor and 1 from the (actions, state, item)
     * constructor. Any value other than 0 runs the submit-button branch.
     */
    public final int classId;
    public final FormViewState formViewState;
    public final ToggleItem toggleItem;
    public final SettingsActions actions;

    public NotificationSettingsContent(ToggleItem toggleItem, FormViewState formViewState, SettingsActions settingsActions) {
        this.classId = 0;
        this.toggleItem = toggleItem;
        this.formViewState = formViewState;
        this.actions = settingsActions;
    }

    public NotificationSettingsContent(SettingsActions settingsActions, FormViewState formViewState, ToggleItem toggleItem) {
        this.classId = 1;
        this.actions = settingsActions;
        this.formViewState = formViewState;
        this.toggleItem = toggleItem;
    }

    @Override // functions.ComposableContent
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        Form form = (Form) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        switch (this.classId) {
            case 0:
                // The body runs only when shouldExecute allows it. Its second argument is false
                // only when the flags masked by 17 equal 16: for example 16 or 18 (18 & 17 = 16)
                // skip the group, while 17 does not.
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    ToggleItem toggleItem = this.toggleItem;
                    if (toggleItem instanceof ToggleSetting) {
                        // Each branch opens its own replace group so that end(false) below closes
                        // exactly one group, whichever branch ran. An item that is not a
                        // ToggleSetting leaves an empty group.
                        composer.startReplaceGroup(-350583162);
                        // The row gets the resolved title of the item, the current
                        // allNotificationsEnabled flag and the toggle-all action, in that order.
                        FormComponents.WeightedButtonRow(StringResources.resolve(Presenter.title(toggleItem), composer), this.formViewState.allNotificationsEnabled, this.actions.toggleAllNotificationsAction, composer, 0);
                        SearchScreen.FixedSpacer(24, null, composer, 6);
                    } else {
                        composer.startReplaceGroup(-354874895);
                    }
                    composer.end(false);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            default:
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    // 16 is passed three times and 0.0f once to the inner modifier call, and 1.0f
                    // to the outer call; the result becomes the button's modifier.
                    float f = 16;
                    Modifier a = androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.a_2.q(ModifierCompanion.instance, f, 0.0f, f, f, 2), 1.0f);
                    // formWasChanged is the button's third argument, so it follows the shared form
                    // state on every redraw; the label comes from SettingsContent with classId 1.
                    ButtonKt.PrimaryButton(this.actions.submitFormAction, a, this.formViewState.formWasChanged, false, null, null, null, null, ComposableLambdaKt.rememberLambdaValue(-1201001985, true, new SettingsContent(this.toggleItem, 1), composer), composer, 100663344, 248);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
        }
        return unit;
    }
}
