/*
 * Holds two c6.f_2 keys built from fixed names, plus toSocketError, which wraps a message in an
 * ApiError.Generic coded SOCKET_ERROR and passes str only when it is non-null and t_2.y rejects
 * it.
 */
package trading;

import com.garmetor.core.domain.entity.ApiError;

public abstract class SocketErrors {
    public static final c6.f_2 tradingPeriodKey = new c6.f_2("SELECTED_INSTRUMENTS_TRADING_PERIOD");
    public static final c6.f_2 tradingSortKey = new c6.f_2("SELECTED_INSTRUMENTS_TRADING_SORT");

    public static final ApiError.Generic toSocketError(String str) {
        if (str != null && !kotlin.text.t_2.y(str)) {
            return new ApiError.Generic("SOCKET_ERROR", null, str, null);
        }
        return new ApiError.Generic("SOCKET_ERROR", null, null, null);
    }
}
