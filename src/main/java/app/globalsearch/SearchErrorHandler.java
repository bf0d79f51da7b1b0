/*
 * Handles search failures for a TradeViewModel in one of two ways, chosen by variant. Variant 0 is
 * a side effect: it shows a snackbar with the mapped error message and returns Unit. Any other
 * variant returns a copy of the search state carrying an ErrorState. When the query held
 * unsupported characters, that ErrorState has its own message and a Clear action.
 */
package app.globalsearch;

import app.dispatch.ThunkAction;
import app.error.presentation.ErrorStateMapper;
import app.error.presentation.ErrorToNullMapper;
import app.feedback2.SnackbarContent;
import app.form.ProviderFactory;
import app.menu.ErrorState;
import app.menu.GenericAction;
import app.menu.UiMessage;
import app.retry.RetryPolicy;
import app.ui2.TextResources;

import com.garmetor.jaldalia.feature.globalsearch.domain.entity.InvalidQueryCharactersError;
import com.litefinance.cabinet.R;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import resource2.LinkedRes;

public final class SearchErrorHandler implements Function2 {
    public final int variant;
    public final TradeViewModel viewModel;


    public SearchErrorHandler(TradeViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (variant) {
            case 0: {
                SearchViewState state = (SearchViewState) p1;
                Throwable error = (Throwable) p2;
                Unit result = Unit.INSTANCE;
                // Invalid-character errors get no snackbar here; they are covered by the dedicated
                // ErrorState that the other variant builds.
                if (!(error instanceof InvalidQueryCharactersError)) {
                    SnackbarContent snackbarData = new SnackbarContent(ErrorStateMapper.getErrorMessage(error), null, null, 54);
                    this.viewModel.showSnackbar(snackbarData);
                }
                return result;
            }
            default: {
                SearchViewState currentState = (SearchViewState) p1;
                Throwable error = (Throwable) p2;
                // Both actions are built up front although only one is used for a given error:
                // clicked goes to the generic mapper, and clearAction to the Clear button.
                ThunkAction clicked = new ThunkAction(21, this.viewModel, currentState);
                ProviderFactory clearAction = new ProviderFactory(22, this.viewModel);
                // Unsupported characters yield an ErrorState titled with the error string, showing
                // the unsupported-symbols text and a Clear action. Any other error is converted by
                // ErrorStateMapper.toErrorState with clicked as its action.
                return SearchViewState.copy$default(currentState, false,
                        error instanceof InvalidQueryCharactersError
                                ? new ErrorState(new UiMessage(TextResources.fromRes(R.string.error),
                                new LinkedRes(Collections.singletonList(TextResources.fromRes(R.string.globalSearch_unsupportedSymbols)),
                                        new RetryPolicy(0)),
                                new GenericAction(TextResources.fromRes(R.string.clear), clearAction), null, 24),
                                null, null, 6)
                                : ErrorStateMapper.toErrorState(error, clicked, ErrorToNullMapper.instance),
                        null, null, false, false, false, null, false, false, false, 2045);
            }
        }
    }

}
