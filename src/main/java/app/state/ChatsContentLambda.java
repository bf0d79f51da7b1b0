/*
 * Restart callback that re-runs a section with a composer and the stored visible flag. Kind 0
 * re-runs ChatsSection.ChatsContent, and every other kind re-runs
 * AccountComposables.NotificationsSection.
 */
package app.state;

import app.account.ui2.AccountComposables;
import app.task.UiComposer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChatsContentLambda implements Function2 {
    public final int kind;
    public final int changedBits;
    public final boolean visible;

    public ChatsContentLambda(int i, int i2, boolean z) {
        this.kind = i2;
        this.visible = z;
        this.changedBits = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // obj2 must be a Number and is cast only, never read. changedBits is ORed with 1 before
        // updateChangedFlags, so bit 0 is set on every replay.
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                ((Number) obj2).intValue();
                ChatsSection.ChatsContent(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), (UiComposer) obj, this.visible);
                return unit;
            case 1:
                ((Number) obj2).intValue();
                AccountComposables.NotificationsSection(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), (UiComposer) obj, this.visible);
                return unit;
            default:
                ((Number) obj2).intValue();
                AccountComposables.NotificationsSection(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), (UiComposer) obj, this.visible);
                return unit;
        }
    }
}
