/*
 * Rewrites each outgoing request against a base URL fetched from TradingSessionState before
 * passing it down the chain. e0_2.w runs SuspendBlock kind 13 with this interceptor and returns a
 * String. When that String is null, the request goes on unchanged.
 */
package app.trading.api;

import app.ui2.vb_2;

import dc0.f0_2;
import dc0.k0_2;
import dc0.v_2;
import dc0.w_2;
import dc0.x_2;
import dc0.y_2;

import app.coroutine.state.e0_2;

import ic0.e_2;

import kotlin.coroutines.EmptyCoroutineContext;

import app.tasks.SuspendBlock;

import app.trading.TradingSessionState;

public final class TokenInterceptor implements y_2 {
    public final TradingSessionState tokenStore;

    public TokenInterceptor(TradingSessionState tokenStore) {
        this.tokenStore = tokenStore;
    }

    @Override
    public k0_2 intercept(x_2 chain) {
        SuspendBlock authTokenBlock = new SuspendBlock(this, null, 13);
        String baseUrl = (String) e0_2.w(EmptyCoroutineContext.INSTANCE, authTokenBlock);
        f0_2 request2;
        if (baseUrl != null) {
            // Points the request at the scheme, host and port of the stored base URL.
            f0_2 request = ((e_2) chain).e;
            v_2 baseUrlBuilder = new v_2();
            baseUrlBuilder.f(null, baseUrl);
            w_2 parsedBaseUrl = baseUrlBuilder.b();
            vb_2 requestBuilder = request.b();
            // This builder starts from the original request URL, so its path and query are kept
            // and only the three parts set below are replaced.
            v_2 urlBuilder = request.a.f();
            urlBuilder.h(parsedBaseUrl.a);
            urlBuilder.e(parsedBaseUrl.d);
            urlBuilder.g(parsedBaseUrl.e);
            requestBuilder.b = urlBuilder.b();
            request2 = requestBuilder.A();
        } else {
            request2 = ((e_2) chain).e;
        }
        // Each intercept proceeds exactly once, with either the rewritten request or the original
        // one.
        return ((e_2) chain).b(request2);
    }
}
