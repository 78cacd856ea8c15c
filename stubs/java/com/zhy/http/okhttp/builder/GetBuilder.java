// Stand-in for okhttputils 2.4 (not served by any registry): GET, params go into the query.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

import okhttp3.HttpUrl;

public class GetBuilder extends OkHttpRequestBuilder.WithParams<GetBuilder> {
    @Override
    public RequestCall build() {
        String u = url;
        if (params != null && !params.isEmpty()) {
            HttpUrl.Builder b = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) b.addQueryParameter(e.getKey(), e.getValue());
            u = b.build().toString();
        }
        return new RequestCall(requestBuilder(u).get().build());
    }
}
