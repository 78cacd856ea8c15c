package com.sh.iwantstudy.contract.game;

import android.util.Log;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts a recorded file as multipart "file" to the given
 * URL, on the calling thread; the answer is logged and returned (null when it failed).
 */
public class HttpTool {

    public static String uploadFile(File file, String url) {
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        Request request = new Request.Builder().url(url).post(body).build();
        try {
            Response response = new OkHttpClient().newCall(request).execute();
            String answer = response.body().string();
            Log.e("5151STUDY", "uploadFile " + response.code() + " " + answer);
            return response.code() == 200 ? answer : null;
        } catch (IOException e) {
            Log.e("5151STUDY", "uploadFile failed " + e.getMessage());
            return null;
        }
    }
}
