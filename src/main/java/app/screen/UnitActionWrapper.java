/*
 * Calls action.navigate() when invoked and returns Unit.INSTANCE. Both switch branches do the
 * same, so caseIndex, set from the constructor's caseId, does not change the outcome.
 */
package app.screen;

import visible.NavigationSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Wraps an action into a Kotlin Function0 that returns Unit.
 */
public final class UnitActionWrapper implements Function0 {
    @Override
    public final Object invoke() {
      switch(caseIndex) {
        case 0:
          action.navigate();
          return Unit.INSTANCE;
        default: {
          action.navigate();
          return Unit.INSTANCE;
        }
      }
    }

    public final int caseIndex;
    public final NavigationSource action;

    public UnitActionWrapper(NavigationSource action, int caseId) {
        this.caseIndex = caseId;
        this.action = action;
    }
}
