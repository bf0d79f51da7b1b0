/*
 * Supplies the chat list store through a composition local and writes the section's visible flag
 * into it. ChatsContent reads the store from LocalChatListStore and remembers a
 * VisibilityToggleAction keyed on the flag and the store instance. It passes that action to a
 * disposable effect, and on restart it re-enters through ChatsContentLambda with kind 0.
 */
package app.state;

import app.serialization.SerializerFactory;
import app.task.ComposeUtils;
import app.task.CompositionLocalKey;
import app.task.ScopeUpdate;
import app.task.UiComposer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class ChatsSection {
    public static final CompositionLocalKey LocalChatListStore;

    static {
        SerializerFactory serializerFactory = new SerializerFactory(20);
        LocalChatListStore = new CompositionLocalKey(serializerFactory);
    }

    public static final void ChatsContent(int i, UiComposer composer, boolean z) {
        int i2;
        composer.startRestartGroup(-919792239);
        // When mask 6 of i is clear, the flag's change state is worked out here: 4 if z changed,
        // else 2. Example: i=0 with z changed gives i2=4.
        if ((i & 6) == 0) {
            i2 = (composer.changed(z) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if (composer.shouldExecute(i2 & 1, (i2 & 3) != 2)) {
            ChatListStore chatListStore = (ChatListStore) composer.consume(LocalChatListStore);
            Unit unit = Unit.INSTANCE;
            boolean z2 = true;
            boolean z3 = (i2 & 14) == 4;
            boolean instanceChanged = composer.changedInstance(chatListStore);
            if (!z3 && !instanceChanged) {
                z2 = false;
            }
            Object remembered = composer.rememberedValue();
            // The action is rebuilt on first composition, when z changed (i2&14 is 4), or when the
            // store instance differs.
            if (z2 || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = new VisibilityToggleAction(z, chatListStore);
                composer.updateRememberedValue(remembered);
            }
            ComposeUtils.disposableEffect(unit, (Function1) remembered, composer);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ChatsContentLambda(i, 0, z);
        }
    }
}
