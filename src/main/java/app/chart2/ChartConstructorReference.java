/*
 * Wraps the ChartSettings constructor as a four-argument function object. invoke casts its first
 * three arguments to ChartView, ChartPeriod and List and builds a new ChartSettings from them. It
 * takes the fourth as a Continuation, which is the calling form of a suspending three-parameter
 * function.
 */
package app.chart2;

import app.chart.entity.ChartPeriod;
import chart.model.ChartSettings;
import app.chart.entity.ChartView;

import e80.Function4;

import kotlin.jvm.internal.FunctionReferenceImpl;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class ChartConstructorReference extends FunctionReferenceImpl implements Function4 {
    /**
     * Shared single instance. The arity 4 and the descriptor string identify the referenced
     * constructor to the function-reference base class, and they must stay in step with invoke's
     * argument list.
     */
    public static final ChartConstructorReference instance = new ChartConstructorReference(4, ChartSettings.class, "<init>", "<init>(Lcom/garmetor/jaldalia/feature/chart/domain/entity/ChartView;Lcom/garmetor/jaldalia/feature/chart/domain/entity/ChartPeriod;Ljava/util/List;)V", 4);

    @Override
    public final Object invoke(Object object, Object object2, Object object3, Object continuation) {
        ChartView chartView = (ChartView) object;
        ChartPeriod period = (ChartPeriod) object2;
        List list = (List) object3;
        Continuation continuation2 = (Continuation) continuation;
        return new ChartSettings(chartView, period, list);
    }

    public ChartConstructorReference(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
