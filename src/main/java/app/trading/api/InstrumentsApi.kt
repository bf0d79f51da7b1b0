package app.trading.api

import com.garmetor.common.websocket.data.entity.rest.InstrumentsResponse
import ed0.f_2

/**
 * REST endpoint that loads the available trading instruments.
 */
interface InstrumentsApi {

    /**
     * Suspending, so callers must invoke it from a coroutine or another suspend function.
     */
    @f_2("v3/trading/get-instruments")
    suspend fun fetchInstruments(): InstrumentsResponse
}
