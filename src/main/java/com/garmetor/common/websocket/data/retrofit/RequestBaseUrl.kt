package com.garmetor.common.websocket.data.retrofit

import okhttp3.HttpUrl
import okhttp3.Request

/**
 * The same request sent to another node: scheme, host and port come from [baseUrl], while the
 * path, query and body stay as they were.
 */
internal fun Request.buildRequestWithBaseUrl(baseUrl: HttpUrl): Request =
    newBuilder()
        .url(
            url.newBuilder()
                .scheme(baseUrl.scheme)
                .host(baseUrl.host)
                .port(baseUrl.port)
                .build()
        )
        .build()
