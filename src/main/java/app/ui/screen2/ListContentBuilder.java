/*
 * Fills a list scope with one entry per element of the state's numbers list, then adds one
 * trailing entry built from the whole state and the retry routes.
 */
package app.ui.screen2;

import app.cards.CountryCodeFormatter;
import app.camera2.MultiActionLambda;
import app.compose.util.ComposeUtils;
import app.pin.ParamMapper;
import app.ui.filter.ComposeLambda;
import app.ui.more.FinanceActionsContent;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListContentBuilder implements Function1 {
    public final ViewState state;
    public final Map itemMap;
    public final boolean showEmpty;
    public final NavigationRoutes onRetry;

    public ListContentBuilder(ViewState state, Map itemMap, boolean showEmpty, NavigationRoutes onRetry) {
        this.state = state;
        this.itemMap = itemMap;
        this.showEmpty = showEmpty;
        this.onRetry = onRetry;
    }

    @Override
    public final Object invoke(Object p0) {
        k1.i_2 scope = (k1.i_2) p0;
        ViewState viewState = this.state;
        List pairs = viewState.numbers;
        // The same pairs list backs the key lambda, the second lambda and the item content, so
        // index i in each of them refers to the same element.
        MultiActionLambda keyLambda = new MultiActionLambda(4, new ParamMapper(6), pairs);
        // The entry count is pairs.size(), so an empty numbers list adds no per-element entries.
        scope.n(pairs.size(), keyLambda, new CountryCodeFormatter(23, pairs), new k2.b_2(new FinanceActionsContent(pairs, this.itemMap, this.showEmpty), true, -632812321));
        // Added after the per-element entries, so this entry is always last, and it is still added
        // when numbers is empty.
        ComposeUtils.item(scope, null, new k2.b_2(new ComposeLambda(28, viewState, this.onRetry), true, 1496428044), 3);
        return Unit.INSTANCE;
    }
}
