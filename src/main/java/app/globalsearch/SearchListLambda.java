/*
 * Compose slots for the global search screen, each bound to one SearchViewState and its intents.
 * Variant 0 renders the traders expandable section, variant 1 the trailing control of the search
 * field, and any other variant the instruments section. Each slot skips its body when
 * shouldExecute allows it. The fields are final, so showing a newer state requires a new instance.
 */
package app.globalsearch;

import app.layout.Spacers;
import app.modifier.EmptyModifier;
import app.resources.StringResources;
import app.searchfield.SearchFieldButtons;
import androidx.compose.runtime.Composer;
import app.ui2.SearchSections;
import com.litefinance.cabinet.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchListLambda implements Function2 {
    public final int variant;
    public final SearchViewState state;
    public final GlobalSearchIntents intents;

    public SearchListLambda(GlobalSearchIntents intents, SearchViewState state, int variant) {
        this.variant = variant;
        this.intents = intents;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Unit result = Unit.INSTANCE;
        Composer composer = (Composer) p0;
        int changed = ((Number) p1).intValue();
        switch (variant) {
            case 0: {
                // The traders section gets its label, expand intent, item list and expanded flag
                // from the captured state and intents.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String label = StringResources.stringResource(R.string.traders, composer);
                    SearchSections.ExpandableSection(label,
                            intents.expandTradersIntent,
                            state.traders, state.tradersExpanded, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return result;
            }
            case 1: {
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // With any query text, a Clear button bound to clearSearchQueryIntent is
                    // shown; an empty query gets a spacer in its place.
                    if (state.query.length() > 0) {
                        // The two branches use different replace-group keys, so Compose treats the
                        // button and the spacer as separate groups whenever the query toggles
                        // between empty and non-empty.
                        composer.startReplaceGroup(1369204809);
                        SearchFieldButtons.CLEAR.Content(intents.clearSearchQueryIntent, null, null, 0L, composer, 0, 14);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(1369311635);
                        Spacers.Spacer(composer, androidx.compose.foundation.layout.d_2.l(EmptyModifier.INSTANCE, 44));
                        composer.end(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return result;
            }
            default: {
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String label = StringResources.stringResource(R.string.instruments, composer);
                    SearchSections.ExpandableSection(label,
                            intents.expandInstrumentsIntent,
                            state.instruments, state.instrumentsExpanded, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return result;
            }
        }
    }

    /**
     * A shortcut constructor that always produces the variant 1 trailing-control lambda.
     */
    public SearchListLambda(SearchViewState state, GlobalSearchIntents intents) {
        this.variant = 1;
        this.state = state;
        this.intents = intents;
    }
}
