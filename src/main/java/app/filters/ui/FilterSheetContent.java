/*
 * Builds the content for one period of the filter sheet. It picks that period's
 * TraderCategoryState from state.traderStates, keeps it in a remembered holder and passes its
 * loadState to renderContentState along with three remembered composable lambdas. The third
 * lambda, FilterListContent, receives the same holder, so the list and the load-state check read
 * one shared state.
 */
package app.filters.ui;

import app.collections.base.DefaultDispatchers;

import app.ui.compose2.ButtonKt;
import app.ui.compose2.ContentRenderer;

import app.ralvovo.model.AccountItem;

import app.ui.lambda.ComposableLambdaKt;

import app.lists.CalendarHolder;

import app.task.ComposeUtils;
import app.task.Composer;
import app.task.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class FilterSheetContent implements Function4 {
    public final TraderViewState state;
    public final float topInset;
    public final HomeState model;
    public final float bottomInset;
    public final CalendarHolder listState;

    public FilterSheetContent(TraderViewState state, float topInset, HomeState model, float bottomInset, CalendarHolder listState) {
        this.state = state;
        this.topInset = topInset;
        this.model = model;
        this.bottomInset = bottomInset;
        this.listState = listState;
    }

    @Override
    public final Object invoke(Object scope, Object period, Object p3, Object p4) {
        AccountItem period1 = ((AccountItem) period);
        Composer composer = ((Composer) p3);
        // The period selects the entry, so each period gets its own holder, which is read both
        // here and inside FilterListContent.
        MutableState stateHolder =
                ComposeUtils.rememberState(
                        DefaultDispatchers.select(state.traderStates, period1),
                        composer);

        ButtonKt.renderContentState(((TraderCategoryState) stateHolder.getValue()).loadState,
                ComposableLambdaKt.rememberLambdaValue(
                        1729164672,
                        true,
                        new PaddedContentLambda(topInset),
                        composer),
                ComposableLambdaKt.rememberLambdaValue(
                        1890725169,
                        true,
                        new ContentRenderer(topInset, 1),
                        composer),
                ComposableLambdaKt.rememberLambdaValue(
                        765944766,
                        true,
                        new FilterListContent(topInset, period1, model, bottomInset, listState, stateHolder, state),
                        composer),
                composer,
                3504,
                0);
        return Unit.INSTANCE;
    }
}
