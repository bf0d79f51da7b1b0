/*
 * Assembles one client when constructed and keeps it in client. A builder is given a JSON
 * converter for the media type in JsonMedia, an adapter built around NetworkErrorMapper, an HTTP
 * client with TokenInterceptor added, and a fixed base address.
 */
package app.trading.api;

import cd0.o_2;
import cd0.u0_2;

import com.google.firebase.messaging.t_2;

import dc0.c0_2;
import dc0.d0_2;
import dc0.z_2;

import java.util.ArrayList;

import kotlinx.serialization.json.Json;

import app.media.JsonMedia;

import app.network.error.NetworkErrorMapper;

public final class ApiClient {
    public final u0_2 client;

    public ApiClient(d0_2 okHttpClient, Json json, NetworkErrorMapper networkErrorMapper, TokenInterceptor tokenInterceptor) {
        t_2 retrofitBuilder = new t_2(3);
        z_2 eventStream = JsonMedia.jsonMediaType;
        ((ArrayList) retrofitBuilder.c).add(new dd0.a_2(eventStream, new a6.a_2(json), 0));
        ((ArrayList) retrofitBuilder.d).add(new o_2(1, networkErrorMapper));
        c0_2 b = okHttpClient.b();
        b.c.add(tokenInterceptor);
        // The builder uses the client built here, the one with the interceptor added, not
        // okHttpClient itself.
        retrofitBuilder.a = new d0_2(b);
        retrofitBuilder.a("https://node-app.example:44380");
        u0_2 retrofit = retrofitBuilder.b();
        this.client = retrofit;
    }
}
