package app.flow8;

import app.task.n_2;

import app.globalsearch.SearchScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentComposable implements Function2 {
    @Override
    public final Object invoke(Object o, Object o1) {
        n_2 composer = (n_2) o;
        int iIntValue = ((Number) o1).intValue();
        // Draws only when (i & 3) != 2 or skipping is not allowed. Otherwise the else branch runs.
        if (composer.T(iIntValue & 1, (iIntValue & 3) != 2)) {
            composer.d0(-1818330140);
            SearchScreens.content(null, composer, 1);
            composer.q(false);
        } else {
            composer.W();
        }
        return Unit.INSTANCE;
    }
}
