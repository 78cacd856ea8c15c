// Stand-in for okhttputils 2.4 (not served by any registry): common part of the request builders.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder> {
    protected String url;
    protected Map<String, String> headers;

    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    public T headers(Map<String, String> headers) {
        this.headers = headers;
        return (T) this;
    }

    /** Request with url and headers; the subclass adds method, query and body. */
    protected Request.Builder requestBuilder(String url) {
        Request.Builder builder = new Request.Builder().url(url);
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) builder.addHeader(e.getKey(), e.getValue());
        }
        return builder;
    }

    public abstract RequestCall build();

    /** Base of the builders that carry form or query parameters. */
    public abstract static class WithParams<T extends WithParams> extends OkHttpRequestBuilder<T> {
        protected Map<String, String> params;

        public T params(Map<String, String> params) {
            this.params = params;
            return (T) this;
        }

        public T addParams(String key, String val) {
            if (params == null) params = new LinkedHashMap<>();
            params.put(key, val);
            return (T) this;
        }
    }
}
