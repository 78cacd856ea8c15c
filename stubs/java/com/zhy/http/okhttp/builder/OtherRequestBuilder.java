// Stand-in for okhttputils 2.4 (not served by any registry): DELETE (and other methods) without body.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

public class OtherRequestBuilder extends OkHttpRequestBuilder<OtherRequestBuilder> {
    private final String method;

    public OtherRequestBuilder(String method) {
        this.method = method;
    }

    @Override
    public RequestCall build() {
        if ("DELETE".equals(method)) return new RequestCall(requestBuilder(url).delete().build());
        return new RequestCall(requestBuilder(url).method(method, null).build());
    }
}
