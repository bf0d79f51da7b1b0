/*
 * One-argument callback with two behaviours, chosen by which constructor built it. Kind 0 takes an
 * edited numeric field, limits it using number, zero and a BigDecimal maximum, then forwards the
 * limited field to callback. Kind 1 takes a lazy list scope and fills it with a section header,
 * one wallet row per element of the list, and a footer. Each row receives callback and number.
 */
package app.trade.close;

import app.common.model.ChartData;
import app.common.util.NumericFieldKt;
import app.corner.CornerSizeDefaults;
import app.corner.ShapeType;
import app.lazy.ItemListScope;
import app.lazy.content.ListContent;
import app.lazy.items.ComposableRenderStep;
import app.paymentmethod.PaymentMethodListKt;
import app.paymentmethod.WalletItemRow;
import app.ui.lambda.RestartableLambda;
import app.ui8.ComposeLambdaSwitch;
import app.widget.quotes2.IndexedLookupLambda;

import java.math.BigDecimal;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CloseFlowAction implements Function1 {
    /**
     * This is 0 when the BigDecimal constructor is used and 1 when the List constructor is used;
     * invoke switches on it.
     */
    public final int kind;
    public final Function1 callback;
    public final int number;
    /**
     * For kind 0 this holds the BigDecimal maximum, and for kind 1 the item List. invoke casts it
     * by kind, so it must match the constructor that set kind.
     */
    public final Object payload;

    public CloseFlowAction(int number, BigDecimal maxValue, Function1 callback) {
        this.kind = 0;
        this.callback = callback;
        this.number = number;
        this.payload = maxValue;
    }

    public CloseFlowAction(int number, List list, Function1 callback) {
        this.kind = 1;
        this.payload = list;
        this.callback = callback;
        this.number = number;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                BigDecimal bigDecimal = (BigDecimal) this.payload;
                ChartData state = (ChartData) obj;
                BigDecimal ZERO = BigDecimal.ZERO;
                // The field is limited using number, with BigDecimal.ZERO as the lower bound and
                // payload as the upper bound. Only the limited value reaches callback, never the
                // raw input.
                ChartData limited = NumericFieldKt.limitIntegerAndFraction(state, this.number, ZERO, bigDecimal);
                this.callback.invoke(limited);
                return Unit.INSTANCE;
            // Every kind other than 0 lands here, and in practice that is kind 1.
            default:
                List list = (List) this.payload;
                ItemListScope scope = (ItemListScope) obj;
                ComposableRenderStep.addWithDefaultName(scope, null, PaymentMethodListKt.sectionHeaderLambda, 3);
                ComposeLambdaSwitch composeLambdaSwitch = new ComposeLambdaSwitch(20);
                ShapeType shape = CornerSizeDefaults.allCorners(16);
                // size sets how many items scope.items renders: one per list element, so an empty
                // list renders only the header and footer.
                int size = list.size();
                ListContent listContent = new ListContent(2, composeLambdaSwitch, list);
                IndexedLookupLambda indexedLookupLambda = new IndexedLookupLambda(10, list);
                int i = this.number;
                WalletItemRow walletItemRow = new WalletItemRow(list, list, shape, this.callback, i);
                scope.items(size, listContent, indexedLookupLambda, new RestartableLambda(walletItemRow, true, -1091073711));
                // Added after the items, so the footer comes below the rows.
                ComposableRenderStep.addWithDefaultName(scope, null, PaymentMethodListKt.sectionFooterLambda, 3);
                return Unit.INSTANCE;
        }
    }
}
