/*
 * Adapts a Function4 held in receiver to a five-argument call: invoke casts the first four
 * arguments to a TradingInitNetworkModel, an AccountNetworkModel, a List and a Map, passes them on
 * and leaves out the fifth.
 */
package app.trading;

import com.garmetor.common.websocket.data.entity.AccountNetworkModel;
import com.garmetor.common.websocket.data.entity.TradingInitNetworkModel;

import java.util.List;
import java.util.Map;

public final class TradingInitReference extends f80.o_2 implements e80.n_2 {
    public TradingInitReference(int i, int i2, Class cls, Object obj, String str, String str2) {
        // All six values go unchanged to f80.o_2.
        super(i, i2, cls, obj, str, str2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        TradingInitNetworkModel tradingInitNetworkModel = (TradingInitNetworkModel) obj;
        AccountNetworkModel accountNetworkModel = (AccountNetworkModel) obj2;
        List list = (List) obj3;
        Map map = (Map) obj4;
        // An argument of the wrong type throws ClassCastException before the target runs.
        return ((kotlin.jvm.functions.Function4) this.receiver).invoke(tradingInitNetworkModel, accountNetworkModel, list, map);
    }
}
