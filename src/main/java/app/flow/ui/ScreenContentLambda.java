/*
 * Composable content for one settings action, chosen by kind: kind 0 reads payload as a
 * PartnerChange and renders the partner screen for its status, and any other kind reads it as a
 * Questionnaire and shows the exit dialog for its status.
 */
package app.flow.ui;

import app.partner2.PartnerScreens;
import app.profile.settings.PartnerChange;
import app.profile.settings.Questionnaire;
import app.profile.settings.SettingsAction;
import app.questionnaire.QuestionnaireDialogs;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final int kind;
    /**
     * Its runtime class must match the cast of the chosen kind, or invoke throws
     * ClassCastException.
     */
    public final SettingsAction payload;

    public ScreenContentLambda(SettingsAction settingsAction, int i) {
        this.kind = i;
        this.payload = settingsAction;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        switch (this.kind) {
            case 0:
                c2.n_2 composer2 = (c2.n_2) composer;
                ((Number) num).intValue();
                // The flags in num are read but never tested, so there is no skip path and the
                // content renders on every call.
                composer2.d0(-661696599);
                PartnerScreens.renderPartnerScreen(((PartnerChange) this.payload).status, null, composer2, 2);
                composer2.q(false);
                // Returns null, not Unit.INSTANCE as PreviewLambda and SlotLambda do.
                return null;
            default:
                c2.n_2 composer3 = (c2.n_2) composer;
                ((Number) num).intValue();
                composer3.d0(-985704982);
                QuestionnaireDialogs.showExitDialog(((Questionnaire) this.payload).status, null, composer3, 2);
                composer3.q(false);
                return null;
        }
    }
}
