/*
 * Holds the TextRef for the stop-copying snack and builds the bottom sheet that notifies the user
 * that copying a trader stops.
 */
package app.copy.ui;

import app.ralvovo.model.InvestmentPortfolio;

import app.feedback2.BottomSheetContent;

import app.resources.TextRef;

import app.ui.filter.ComposeLambda;

import app.ui.lambda.ComposableLambdaImpl;

import app.ui2.StatusFilters;

import com.litefinance.cabinet.R;

import kotlin.jvm.functions.Function0;

public abstract class CopyingStopNotice {
    public static final TextRef stopCopyingSoonSnack = StatusFilters.singleFilter(R.string.stop_copying_soon_snack);

    /**
     * The sheet content is a composable lambda that closes over onDismiss and the trader. The
     * sheet itself is created with its flag set to true.
     */
    public static final BottomSheetContent createStopNotice(InvestmentPortfolio trader, Function0 onDismiss) {
        ComposeLambda content = new ComposeLambda(27, onDismiss, trader);
        ComposableLambdaImpl lambda = new ComposableLambdaImpl(content, true, -230541188);
        return new BottomSheetContent(true, lambda);
    }
}
