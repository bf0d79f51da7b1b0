/*
 * Retrofit endpoint that fetches the instrument list, resolved against the base URL the client
 * supplies.
 */
package com.garmetor.common.websocket.data.retrofit

import com.garmetor.common.websocket.data.entity.rest.InstrumentsResponse
import retrofit2.http.GET

interface WebSocketRestApi {
    @GET("v3/trading/get-instruments")
    suspend fun getInstruments(): InstrumentsResponse
}
