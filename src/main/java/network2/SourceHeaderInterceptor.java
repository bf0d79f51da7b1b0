package network2;

import app.ui2.ComponentContainer;

import app.http.Chain;
import app.http.HttpResponse;
import app.http.HttpUrl;
import app.http.Interceptor;
import app.http.Request;
import app.http.UrlBuilder;

import app.http.chain.RealChain;

/*
This interceptor adds the `source=app_android` query parameter to the request URL for every HTTP call,
so that the backend can tell which application sent the request.
*/
public final class SourceHeaderInterceptor implements Interceptor {

    @Override
    public HttpResponse intercept(Chain chain) {
        RealChain realChain = (RealChain) chain;
        Request request = realChain.request;
        UrlBuilder urlBuilder = request.url.newBuilder();
        // Added to every request; the original request is left as is and a rebuilt copy with the
        // new URL goes down the chain.
        urlBuilder.addQueryParameter("source", "app_android");
        HttpUrl url = urlBuilder.build();
        ComponentContainer requestBuilder = request.newBuilder();
        requestBuilder.url = url;
        return realChain.proceed(requestBuilder.build());
    }
}
