/*
 * Wraps ProfitLossMappers.errorProfitLossSnapshot as a one-argument Function1, so that mapper can
 * be passed wherever a snapshot-to-snapshot function is expected.
 */
package app.widget.profitloss;

import app.widget.profitloss2.ProfitLossMappers;

import com.garmetor.jaldalia.feature.widget.domain.profitloss.entity.ProfitLossSnapshot;

import kotlin.jvm.functions.Function1;

import runtime.FunctionReference;

public final class ErrorSnapshotFunction extends FunctionReference implements Function1 {
    public static final int $stable = 0;

    public ErrorSnapshotFunction() {
        super(1, ProfitLossMappers.class, "errorProfitLossSnapshot", "errorProfitLossSnapshot(Lcom/garmetor/jaldalia/feature/widget/domain/profitloss/entity/ProfitLossSnapshot;)Lcom/garmetor/jaldalia/feature/widget/domain/profitloss/entity/ProfitLossSnapshot;", 1);
    }

    /**
     * Casts the argument to ProfitLossSnapshot, so an argument of any other type throws
     * ClassCastException before the mapper runs.
     */
    @Override
    public final Object invoke(Object obj) {
        return ProfitLossMappers.errorProfitLossSnapshot((ProfitLossSnapshot) obj);
    }
}
