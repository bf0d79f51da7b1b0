/*
 * Captures the arguments of a submit button and replays them into FormSubmitContent.Content each
 * time it is called with a composer. Each call returns Unit.
 */
package app.ui.form;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FormSubmitHandler implements Function2 {
    public final String title;
    public final boolean enabled;
    public final Function0 onClick;
    public final boolean state;
    public final boolean visible;
    public final boolean active;
    public final Modifier modifier;

    public FormSubmitHandler(String str, boolean z, boolean z2, boolean z3, boolean z4, Function0<Unit> function0, Modifier modifier, int i) {
        this.title = str;
        this.enabled = z;
        // The constructor's boolean arguments map in order to enabled, visible, state and active,
        // which is the same order Content receives them in.
        this.visible = z2;
        this.state = z3;
        this.active = z4;
        this.onClick = function0;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p, Object i) {
        Composer p1 = (Composer) p;
        FormSubmitContent.Content(this.title, this.enabled, this.visible, this.state, this.active, this.onClick, this.modifier, p1, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
