/*
 * Two-argument function reference to InstrumentUiMapper.toUiModel: invoke casts its first argument
 * to Instrument3 and maps it. It ignores the second argument, so any value, null included, can go
 * there.
 */
package app.trading3;

import app.chart.model.Instrument3;
import app.coroutine3.InstrumentUiMapper;
import f80.a_2;
import kotlin.jvm.functions.Function2;

public final class ToUiModelFunction extends a_2 implements Function2 {

    public static final ToUiModelFunction INSTANCE = new ToUiModelFunction(2, InstrumentUiMapper.class, "toUiModel", "toUiModel(Lcom/garmetor/jaldalia/feature/trade/domain/entity/Instrument;)Lcom/garmetor/jaldalia/feature/trade/ui/entity/InstrumentUi;", 5);

    public ToUiModelFunction(int arity, Class cls, String str, String str2, int i) {
        super(arity, cls, str, str2, i);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return InstrumentUiMapper.toUiModel((Instrument3) p0);
    }
}
