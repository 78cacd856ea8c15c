/*
 * Downloads files named by start intents into a folder under the public Downloads directory, one
 * background thread per URL, and shows each download's progress in a notification whose id is the
 * caller's flag. onStartCommand takes the file name from the URL, records flag → URL, and starts
 * or restarts a DownloadThread. The thread streams the response to disk while updating its
 * notification, then sends one success or failure Message to UpdateHandler. mUrlMap links flags
 * back to URLs, and mThreadMap keeps one thread per URL so a running download is not started
 * twice.
 */
package com.sh.iwantstudy.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.FileDownloadEvent;
import com.sh.iwantstudy.utils.NetWorkUtil;
import com.sh.iwantstudy.utils.ToastMgr;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class FileDownloadService extends Service {

    /**
     * Key of the start intent's string extra holding the download address; the int extra "FLAG"
     * supplies the notification id.
     */
    public static final String EXTRAS_DOWNLOAD_URL = "extras_download_url";
    /**
     * Same value as FLAG_UPDATE, so completion messages are handled by that case in UpdateHandler.
     */
    private static final int DOWNLOAD_COMPLETE = 0;//下载完成
    private static final int DOWNLOAD_FAIL = 1;//下载失败
    private static final int FLAG_UPDATE = 0;//完成
    /**
     * Minimum percent gain between notification updates; see the check in downloadFile.
     */
    private static final int STEP_LENGTH = 3;//进动条进动的步长
    private static final int PROGRESS_MAX = 100;//进度条最大值
    private static final int PROGRESS_MIN = 0;//进度条最小值
    private NotificationManager mNotificationManager;
    /**
     * Set in onStartCommand only when external storage is mounted; each new DownloadThread copies
     * it when constructed.
     */
    private File mUpdateDir; //下载文件所存在的文件件夹
    private File mUpdateFile;//需要下载的文件名
    /**
     * Built in a field initializer, so it uses the Looper of the thread that constructs the
     * service, and thread results are handled there.
     */
    private UpdateHandler mHandler = new UpdateHandler();
    /**
     * Used only when the URL yields no file name; overwritten by each start command and read by
     * the threads created afterwards.
     */
    private String fileName = "Wyx_" + System.currentTimeMillis() + ".mp4";//文件名
    /**
     * Keyed by URL; entries are removed only after success, so a failed download's finished thread
     * stays and a later request restarts it.
     */
    private Map<String, DownloadThread> mThreadMap = new HashMap<String, DownloadThread>();//下载线程管理
    /**
     * Flag to URL; downloadFile and the handler find the address through the flag.
     */
    private Map<Integer, String> mUrlMap = new HashMap<Integer, String>();//下载地址

    public synchronized int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        String downloadUrl = intent.getStringExtra(EXTRAS_DOWNLOAD_URL);
        // Defaults to -1 when absent; the value serves as both the notification id and the mUrlMap
        // key.
        int flag = intent.getIntExtra("FLAG", -1);
        String[] tempStr;
        try {
            tempStr = URLDecoder.decode(downloadUrl, "utf-8").split("[/]");
            if (!TextUtils.isEmpty(tempStr[tempStr.length - 1])) {
                fileName = tempStr[tempStr.length - 1];
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Must be registered before the thread starts, because downloadFile reads the address
        // through this flag.
        mUrlMap.put(flag, downloadUrl);
        // When storage is not mounted, mUpdateDir keeps its earlier value (null on the first
        // start) and the thread then fails with IOException.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            mUpdateDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + File.separator + "woyaoxue");
            mUpdateFile = new File(mUpdateDir, fileName);
        }

        DownloadThread downloadThread = null;
        // First request for this URL: post a 0% notification under id flag before the download
        // starts.
        if (!mThreadMap.containsKey(downloadUrl)) {
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this);
            mBuilder.setSmallIcon(R.mipmap.ic_launcher);
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
            mBuilder.setContentTitle(fileName);
            mBuilder.setProgress(PROGRESS_MAX, PROGRESS_MIN, false);
            mBuilder.setTicker("正在下载" + fileName);
            mBuilder.setOngoing(false);
            mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            mNotificationManager.notify(flag, mBuilder.build());
            downloadThread = new DownloadThread(flag, mBuilder);
        } else {
            NotificationCompat.Builder mBuilder = mThreadMap.get(downloadUrl).mBuilder;
            int flag1 = mThreadMap.get(downloadUrl).flag;
            downloadThread = mThreadMap.get(downloadUrl);
            // A download for this URL is still running, so the request is ignored.
            if (downloadThread.isAlive()) {
                return super.onStartCommand(intent, flags, startId);
            }
            // A finished Thread cannot be started again, so a new one reuses the old flag and
            // builder.
            downloadThread = new DownloadThread(flag1, mBuilder);
        }

        mThreadMap.put(downloadUrl, downloadThread);
        downloadThread.start();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Takes the directory, file and name when constructed, so later start commands that change the
     * shared fields do not redirect this download.
     */
    private class DownloadThread extends Thread {
        /**
         * Obtained once per thread and sent exactly once, as either completion or failure.
         */
        Message mMessage = mHandler.obtainMessage();

        int flag;
        NotificationCompat.Builder mBuilder;
        File updateDir = mUpdateDir;
        File updateFile = mUpdateFile;
        String name = fileName;

        public DownloadThread(int flag, NotificationCompat.Builder mBuilder) {
            this.flag = flag;
            this.mBuilder = mBuilder;
        }

        @Override
        public void run() {
            try {
                // A null directory means no mounted storage was seen; throwing routes the thread
                // to the failure message.
                if (updateDir == null) {
                    throw new IOException();
                }
                if (!updateDir.exists()) {
                    updateDir.mkdirs();
                }
                if (!updateFile.exists()) {
                    updateFile.createNewFile();
                }
                downloadFile();
                mMessage.arg1 = flag;
                mMessage.what = DOWNLOAD_COMPLETE;
                mMessage.obj = mBuilder;
                mHandler.sendMessage(mMessage);

            } catch (IOException e) {
                e.printStackTrace();
                mMessage.arg1 = flag;
                mMessage.obj = mBuilder;
                mMessage.what = DOWNLOAD_FAIL;
                mHandler.sendMessage(mMessage);
            }
        }

        /**
         * Replaces the builder passed in with a fresh 0% notification; the handler later receives
         * this new builder through the Message.
         */
        public void downloadFile() throws IOException {
            int flag = this.flag;
            mBuilder = new NotificationCompat.Builder(FileDownloadService.this);
            mBuilder.setSmallIcon(R.mipmap.ic_launcher);
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
            mBuilder.setContentTitle(name);
            mBuilder.setProgress(PROGRESS_MAX, PROGRESS_MIN, false);
            mBuilder.setTicker("正在下载" + name);
            mBuilder.setOngoing(false);
            mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            mNotificationManager.notify(flag, mBuilder.build());

            FileOutputStream fos = null;
            InputStream ins = null;
            HttpURLConnection conn = null;
            try {
                URL url = new URL(mUrlMap.get(flag));
                conn = (HttpURLConnection) url.openConnection();
                conn.setConnectTimeout(6000);
                conn.setReadTimeout(6000);
                int contentLength = conn.getContentLength();
                // Bytes to decimal megabytes, e.g. 2,500,000 bytes shows as "2.50" through df1.
                double contentMDLength = (double) contentLength / 1000000;
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    DecimalFormat df1 = new java.text.DecimalFormat("0.00");
                    ins = conn.getInputStream();
                    fos = new FileOutputStream(updateFile, false);
                    byte[] buffer = new byte[4096];
                    int len = 0; //每次通过输入流读到的字节数
                    int progress = 0;//进度条进度
                    int pro = 0;//当前增加的进度值
                    while ((len = ins.read(buffer)) > 0) {
                        fos.write(buffer, 0, len);
                        progress += len;
                        // Updates about every STEP_LENGTH percent: the first read always notifies
                        // and sets pro to 3, the next update waits until the percentage reaches 6
                        // (6 − 3 ≥ 3), then 9, and so on.
                        if (pro == 0 || (int) ((long) progress * 100 / contentLength) - STEP_LENGTH >= pro) {
                            mBuilder.setProgress(PROGRESS_MAX, (int) ((long) progress * 100 / contentLength), false);
                            double progressMd = (double) progress / 1000000;
                            mBuilder.setContentInfo("" + df1.format(progressMd) + "M" + "/" + df1.format(contentMDLength) + "M");
                            mBuilder.setContentText("正在下载");
                            mBuilder.setDeleteIntent(null);
                            mNotificationManager.notify(flag, mBuilder.build());
                            pro += STEP_LENGTH;
                        }

                        // Checked after every buffer; when the reported type is neither Wi-Fi nor
                        // mobile, the download aborts and is reported as failed.
                        if ((NetWorkUtil.isNetworkAvailable(FileDownloadService.this) != ConnectivityManager.TYPE_WIFI)
                                && (NetWorkUtil.isNetworkAvailable(FileDownloadService.this) != ConnectivityManager.TYPE_MOBILE)) {
                            throw new IOException();
                        }
                    }
                    // Reached only after the stream ends normally.
                    mBuilder.setContentText("下载完成");
                    mBuilder.setTicker(name + "下载完成");
                    mBuilder.setProgress(PROGRESS_MAX, PROGRESS_MAX, false);
                    mBuilder.setContentInfo("" + df1.format(contentMDLength) + "M");
                    mNotificationManager.notify(flag, mBuilder.build());
                } else {
                    // Any response other than 200 is treated as a failure.
                    throw new IOException();
                }

            } finally {
                // Runs on both success and failure; an IOException thrown while closing also
                // reaches run's failure path.
                if (conn != null) {
                    conn.disconnect();
                }
                if (ins != null) {
                    ins.close();
                }
                if (fos != null) {
                    fos.close();
                }
            }

        }
    }

    private class UpdateHandler extends Handler {

        /**
         * Runs on the Looper's thread, so changes to mThreadMap and notifications happen there,
         * not on the download threads.
         */
        public synchronized void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Also matches DOWNLOAD_COMPLETE, since both constants are 0.
                case FLAG_UPDATE:
                    NotificationCompat.Builder mBuilder = (NotificationCompat.Builder) msg.obj;
                    int flag = msg.arg1;
                    mBuilder.setOngoing(false);
                    mNotificationManager.notify(flag, mBuilder.build());
                    ToastMgr.show("视频已下载到download文件夹！");
                    // Code 1002 tells EventBus subscribers that this URL finished downloading.
                    EventBus.getDefault().post(new FileDownloadEvent(mUrlMap.get(flag), 1002));
                    //下载完成将其取出
                    mThreadMap.remove(mUrlMap.get(flag));
                    break;

                case DOWNLOAD_FAIL:
                    int flag1;
                    NotificationCompat.Builder mBuilder1 = (NotificationCompat.Builder) msg.obj;
                    flag1 = msg.arg1;
                    Intent intent = new Intent();
                    intent.putExtra(EXTRAS_DOWNLOAD_URL, mUrlMap.get(flag1));
                    intent.setAction("action.retry.downloadFile");
                    intent.putExtra("FLAG", flag1);
                    Intent dismissIntent = new Intent();
                    dismissIntent.putExtra(EXTRAS_DOWNLOAD_URL, mUrlMap.get(flag1));
                    dismissIntent.setAction("action.delete.downloadFile");
                    mBuilder1.setOngoing(false);
                    mBuilder1.setContentText("下载失败，请点击重试");
                    mBuilder1.setTicker(fileName + "下载失败，请点击重试");
                    // Request code flag1 keeps each download's pending broadcast separate;
                    // FLAG_ONE_SHOT lets it fire once.
                    mBuilder1.setDeleteIntent(PendingIntent.getBroadcast(FileDownloadService.this, flag1, dismissIntent, PendingIntent.FLAG_ONE_SHOT));
                    // The failed download's notification is removed; its thread stays in
                    // mThreadMap, so the next start for that URL restarts it with the same flag.
                    mNotificationManager.cancel(flag1);
                    // Code 1001 tells subscribers that this URL failed.
                    EventBus.getDefault().post(new FileDownloadEvent(mUrlMap.get(flag1), 1001));
                    ToastMgr.show("网络异常，下载失败，请重新下载！");
                    break;
                default:
                    stopSelf();
            }
        }
    }
}
