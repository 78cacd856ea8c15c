/*
 * Saves a preview's media in one of two ways. A video goes to DownloadStateService through an
 * Intent carrying the url and a flag. A picture is fetched with one shared OkHttpClient, written
 * whole into Config.FILE_DOWN and announced to the media scanner. The picture path is
 * asynchronous: down returns at once and the callbacks run off the main thread, so every message
 * goes through ToastMgr, which posts to the main looper.
 */
package com.sh.iwantstudy.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.service.DownloadStateService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Saves a picture or a video of a preview to the phone: a video is downloaded by
 * DownloadStateService (with a notification, into Download/woyaoxue), a picture is fetched here
 * into the camera folder (Config.FILE_DOWN) and shown to the gallery.
 */
public class FileDownloadUtil {

    /**
     * Created lazily on the first picture download and kept for every later one.
     */
    private static OkHttpClient client;

    /**
     * @param type Config.TYPE_DOWN_VIDEO or Config.TYPE_DOWN_IMAGE
     */
    public static void down(final Activity activity, String url, String type) {
        // Any type other than the video constant, including null, takes the picture path.
        if (Config.TYPE_DOWN_VIDEO.equals(type)) {
            Intent intent = new Intent(activity, DownloadStateService.class);
            intent.putExtra(Config.EXTRAS_DOWNLOAD_URL, url);
            // the notification id of this download; a retry of the same url reuses it
            intent.putExtra("FLAG", url.hashCode());
            activity.startService(intent);
            ToastMgr.show("开始下载");
            return;
        }
        if (client == null) {
            client = new OkHttpClient();
        }
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastMgr.show("图片保存失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx answer such as 404 is closed here to release the connection, and no
                // file is created.
                if (!response.isSuccessful()) {
                    response.close();
                    ToastMgr.show("图片保存失败");
                    return;
                }
                File dir = new File(Config.FILE_DOWN);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // The millisecond timestamp gives each saved picture its own name.
                File file = new File(dir, "Wyx_" + System.currentTimeMillis() + ".jpg");
                FileOutputStream fos = new FileOutputStream(file);
                try {
                    fos.write(response.body().bytes());
                    fos.flush();
                } finally {
                    fos.close();
                    response.close();
                }
                // lets the gallery list the new picture
                activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                ToastMgr.show("图片已保存到相册");
            }
        });
    }
}
