/*
 * Two-argument function whose first argument is a Composer; it renders target as primary text when
 * mode is 0 and as secondary text otherwise. It always returns Unit.
 */
package chart.actions;

import app.task.ComposeUtils;
import app.task.Composer;
import app.util3.WidgetContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import resource2.UiText;

public final class ChartActionInvoker implements Function2 {
    public final int mode;
    public final UiText target;

    public ChartActionInvoker(UiText uiText, int i, int i2) {
        this.mode = i2;
        this.target = uiText;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Composer composer = (Composer) obj;
        // The flags are rebuilt from 1 on every call rather than taken from the caller.
        int changedFlags = ComposeUtils.updateChangedFlags(1);
        // Only 0 selects primary text; for example, a mode of 1 or 2 falls through to secondary.
        switch (mode) {
            case 0:
                WidgetContent.primaryText(this.target, composer, changedFlags);
                return Unit.INSTANCE;
        }
        WidgetContent.secondaryText(this.target, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
