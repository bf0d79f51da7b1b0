/*
 * Composable lambda chosen by kind: kind 1 draws the close button styled with
 * ExitConfirmationScreens.dialogStyle, and any other kind draws a Quinary panel wired to the
 * navigate back intent. The first argument is the composer and the second the changed bit mask.
 * Each branch skips its content through W when the composer's T check returns false.
 */
package app.questionnaire2;

import app.ui.compose2.ButtonKt;
import app.ui.compose2.CabinetComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class QuestionnaireContentRenderer implements Function2 {
    public final QuestionnaireUiIntents intents;
    public final int kind;

    public QuestionnaireContentRenderer(QuestionnaireUiIntents questionnaireUiIntents, int i) {
        this.kind = i;
        this.intents = questionnaireUiIntents;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        c2.n_2 composer = (c2.n_2) obj;
        int changed = ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                // T gets bit 0 of changed and whether its two low bits differ from 2; for example
                // changed = 2 gives false, changed = 3 gives true.
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    CabinetComposables.Quinary.Panel(this.intents.navigateBackIntent, null, 0L, 0.0f, composer, 0, 14);
                } else {
                    composer.W();
                }
                break;
            case 1:
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.a_2.q(androidx.compose.ui.Modifier.Companion, 0.0f, 0.0f, 16, 0.0f, 11);
                    QuestionnaireUiIntents questionnaireUiIntents = this.intents;
                    // The close intent factory and the shared dialogStyle are the inputs that
                    // vary; the remaining arguments are fixed defaults.
                    ButtonKt.styledButton(questionnaireUiIntents.closeIntent, modifier, false, false, null, null, null, null, ExitConfirmationScreens.dialogStyle, composer, 100663344, 252);
                } else {
                    composer.W();
                }
                break;
            default:
                // Same as kind 0, so every kind other than 1 draws the navigate back panel.
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    CabinetComposables.Quinary.Panel(this.intents.navigateBackIntent, null, 0L, 0.0f, composer, 0, 14);
                } else {
                    composer.W();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
