/*
 * Composable content lambdas built over a QuestionnaireIntents. Kind 1 draws a styled button wired
 * to the close intent, and every other kind draws a panel wired to the navigateBack intent. Each
 * branch takes the Composer and the change mask from its two arguments, then either emits its
 * content or skips the group.
 */
package app.questionnaire;

import app.ui.compose2.ButtonKt;
import app.ui.compose2.CabinetComposables;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableContent implements Function2 {
    public final int kind;
    public final QuestionnaireIntents intents;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // The first argument is false only when the low two bits of changed equal 2. For
                // example, changed = 2 gives false, while 0, 1 or 3 give true. When shouldExecute
                // returns false, skipToGroupEnd keeps the output from the last composition.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    CabinetComposables.Quinary.Panel(this.intents.navigateBack, null, 0L, 0.0f, composer, 0, 14);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                int changed2 = (Integer) changedArg;
                if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    // end padding of 16
                    androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.a_2.q(androidx.compose.ui.Modifier.Companion, 0.0f, 0.0f, 16.0f, 0.0f, 11);
                    // QuestionnaireDialogs.firstLambda supplies the button content, so that holder
                    // must be initialised before this branch runs, which class loading guarantees.
                    ButtonKt.styledButton(this.intents.close, modifier, false, false, null, null, null, null, QuestionnaireDialogs.firstLambda, composer2, 100663344, 252);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 0 and every kind other than 1 draw the same navigate-back panel.
            default:
                Composer composer3 = (Composer) composerArg;
                int changed3 = (Integer) changedArg;
                if (composer3.shouldExecute((changed3 & 3) != 2, changed3 & 1)) {
                    CabinetComposables.Quinary.Panel(this.intents.navigateBack, null, 0L, 0.0f, composer3, 0, 14);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    public ComposableContent(QuestionnaireIntents questionnaireIntents, int kind) {
        this.kind = kind;
        this.intents = questionnaireIntents;
    }
}
