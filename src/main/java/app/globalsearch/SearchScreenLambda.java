/*
 * A recomposition callback that calls one search screen composable again with the captured state
 * and intents: variant 0 calls SearchContent, and any other variant calls SearchResults.
 */
package app.globalsearch;

import androidx.compose.runtime.Composer;
import app.task.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchScreenLambda implements Function2 {

    public final int variant;

    public final SearchViewState state;

    public final GlobalSearchIntents intents;

    public final int changedBits;

    public SearchScreenLambda(SearchViewState state,
                              GlobalSearchIntents intents,
                              int changedBits,
                              int variant) {
        this.variant = variant;
        this.state = state;
        this.intents = intents;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        SearchViewState state = this.state;
        GlobalSearchIntents intents = this.intents;
        switch (variant) {
            case 0: {
                // The flags come from the bits captured at creation with 1 ORed in, then passed
                // through updateChangedFlags; for example, captured bits 6 give
                // updateChangedFlags(7).
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);

                SearchScreens.SearchContent(state, intents, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                // The same flag derivation as the content branch, handed to SearchResults.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);

                SearchScreens.SearchResults(state, intents, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }

}
