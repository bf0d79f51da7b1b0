/*
 * Composable Function2 bodies chosen by variant. Variant 0 draws a quinary back button that fires
 * navigateBack. Any other variant reads the client from the composer. Only when the client is a
 * RegistrationStatus does it draw the open string in the theme's action colour and typography,
 * with a modifier built from createAccount; otherwise it draws nothing.
 */
package accountfilter;

import app.coroutine.UiIntentFactory0;
import app.task.Composer;
import app.screen3.TextKt;
import app.text3.TextStyle2;
import app.ui.compose2.CabinetComposables;
import app.ui.theme.FontFamilies;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeTextStyles;
import app.ui.theme.ThemeTypography;

import account.model.AppServices;
import account.model.EuAware;
import account.model.RegistrationStatus;

import com.litefinance.cabinet.R;

import modifier.Modifier;
import modifier.ModifierCompanion;

import resources.StringResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ButtonContent implements Function2 {
    public final int variant;
    public final AccountFilterIntents intents;

    public ButtonContent(AccountFilterIntents accountFilterIntents, int i) {
        this.variant = i;
        this.intents = accountFilterIntents;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        switch (i) {
            case 0:
                // shouldExecute gets the low bit and whether bits 0 and 1 differ from 2. When it
                // returns false, skipToGroupEnd skips the group.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    CabinetComposables.Quinary.content(this.intents.navigateBack, null, 0L, 0.0f, composer, 0, 14);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            default:
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    EuAware euAware = (EuAware) composer.consume(AppServices.client);
                    if (euAware instanceof RegistrationStatus) {
                        // The two branches start replace groups with different keys, and endGroup
                        // below closes whichever one was opened. Removing either call leaves the
                        // groups unbalanced.
                        composer.startReplaceGroup(836773318);
                        UiIntentFactory0 uiIntentFactory0 = this.intents.createAccount;
                        // createAccount is passed into the modifier attached to the text, and that
                        // is the only link from this text to an intent.
                        Modifier clickableModifier = androidx.compose.foundation.a_2.d(ModifierCompanion.INSTANCE, false, null, null, uiIntentFactory0, 7);
                        String openText = StringResources.stringResource(R.string.open, composer);
                        TextStyle2 textStyle = ((ThemeTypography) composer.consume(FontFamilies.typography)).textStyle;
                        TextKt.text(openText, clickableModifier, ((ThemeColors) composer.consume(ThemeTextStyles.localTextStyle)).actionColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 65528);
                    } else {
                        composer.startReplaceGroup(167596549);
                    }
                    composer.endGroup(false);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
