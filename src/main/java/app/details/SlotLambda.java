/*
 * Adapts a ComposableContent that takes a Form into a composable slot. On invoke it renders the
 * wrapped content with the held form, or skips the current group when the Composer declines. All
 * four cases are identical, so switchId only tells the construction sites apart. In the shown
 * code, DetailsScreenLambda uses 0 and 1 for its leading and trailing slots, and ListSectionLambda
 * uses 2 and 3 for its header and extra slots.
 */
package app.details;

import app.compose.content.ComposableContent;

import app.form3.Form;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class SlotLambda implements ComposableContent {
    public final int switchId;
    public final ComposableContent content;
    public final Form state;

    public SlotLambda(ComposableContent composableContent, Form form, int i) {
        this.switchId = i;
        this.content = composableContent;
        this.state = form;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.switchId;
        ComposableContent composableContent = this.content;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        switch (i) {
            case 0:
                // z is false only when masking with 17 leaves exactly 16: flags 16 give false,
                // while 17 or 0 give true.
                boolean z = (intValue & 17) != 16;
                if (composer.shouldExecute(1 & intValue, z)) {
                    // The form comes from construction rather than from invoke's first argument,
                    // and 0 is passed as the changed flags.
                    composableContent.invoke(this.state, composer, 0);
                    return Unit.INSTANCE;
                }
                // When shouldExecute declines, the group is skipped instead and Unit is still
                // returned.
                composer.skipCurrentGroup();
                return Unit.INSTANCE;
            // Same check and call as case 0.
            case 1:
                boolean z2 = (intValue & 17) != 16;
                if (composer.shouldExecute(1 & intValue, z2)) {
                    composableContent.invoke(this.state, composer, 0);
                    return Unit.INSTANCE;
                }
                composer.skipCurrentGroup();
                return Unit.INSTANCE;
            // Same check and call as case 0.
            case 2:
                boolean z3 = (intValue & 17) != 16;
                if (composer.shouldExecute(1 & intValue, z3)) {
                    composableContent.invoke(this.state, composer, 0);
                    return Unit.INSTANCE;
                }
                composer.skipCurrentGroup();
                return Unit.INSTANCE;
            // Same check and call as case 0, reached for every switchId above 2.
            default:
                boolean z4 = (intValue & 17) != 16;
                if (composer.shouldExecute(1 & intValue, z4)) {
                    composableContent.invoke(this.state, composer, 0);
                    return Unit.INSTANCE;
                }
                composer.skipCurrentGroup();
                return Unit.INSTANCE;
        }
    }
}
