// Stand-in for okhttputils 2.4 (not served by any registry): POST of a file body.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PostFileBuilder extends OkHttpRequestBuilder<PostFileBuilder> {
    private File file;

    public PostFileBuilder file(File file) {
        this.file = file;
        return this;
    }

    @Override
    public RequestCall build() {
        MediaType type = MediaType.parse("application/octet-stream");
        // A null file posts an empty octet-stream body here, whereas okhttputils rejects a null
        // file with an exception when the request is built.
        RequestBody body = file != null ? RequestBody.create(type, file) : RequestBody.create(type, new byte[0]);
        return new RequestCall(requestBuilder(url).post(body).build());
    }
}
