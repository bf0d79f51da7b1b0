/*
 * Zero-argument action that passes one fixed symbol to the b call of EditorIntents.insertAtCursor
 * and returns Unit.
 */
package app.createpost;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SymbolInsertAction implements Function0 {
    public final int variant;
    public final EditorIntents intents;

    public SymbolInsertAction(EditorIntents editorIntents, int i) {
        this.variant = i;
        this.intents = editorIntents;
    }

    @Override
    public final Object invoke() {
        // Variant 0 gives "#", 1 gives "$", and any other value gives "@".
        switch (this.variant) {
            case 0:
                this.intents.insertAtCursor.b("#");
                return Unit.INSTANCE;
            case 1:
                this.intents.insertAtCursor.b("$");
                return Unit.INSTANCE;
            default:
                this.intents.insertAtCursor.b("@");
                return Unit.INSTANCE;
        }
    }
}
