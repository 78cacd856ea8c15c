/*
 * Uploads a picked image with the Qiniu UploadManager on a new background thread, and reacts to
 * the outcome in the completion handler. The uploadIcon overloads store the image under a per-user
 * avatar key built from PersonalHelper's user id. On success they save a new user random, which
 * UrlFactory.getUserIcon appends to avatar URLs, and then notify a presenter, a listener or
 * EventBus. The uploadPic overloads upload to a key the caller gives and only call a listener, or
 * show a toast on failure. getPicWidthAndHeight and getPicThumb read the size embedded in an image
 * URL and build a thumbnail query from it.
 */
package com.sh.iwantstudy.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.jph.takephoto.model.TImage;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.sh.iwantstudy.bean.ImageEvent;
import com.sh.iwantstudy.presenter.AddScorePresenter;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.json.JSONObject;

public class UploadUtil {
    private static final String TAG = "UploadUtil";

    /**
     * Uploads only the first photo of resultList; a null or empty list does nothing. On success it
     * shows the local file in imageView, saves a new user random, passes the user token to the
     * presenter and runs its "sctx" action, then posts an ImageEvent with the file and key.
     */
    public static void uploadIcon(Context context, List<PhotoInfo> resultList, String uploadToken, ImageView imageView, AddScorePresenter presenter) {
        Thread newThread = new Thread(new Runnable() {
            // The manager is a field of this one-off Runnable, so each call creates its own
            // manager on first run; uploads do not share one.
            private UploadManager mUploadManager;

            @Override
            public void run() {
                if (mUploadManager == null) {
                    mUploadManager = new UploadManager();
                }
                if (resultList != null && resultList.size() > 0) {
                    final File bitmapFile = new File(resultList.get(0).getPhotoPath());
                    // For user id "42" the key is "pic_avatar_42.jpg", so every avatar upload for
                    // a user targets the same key.
                    String iconUrl = "pic_avatar_{userId}.jpg".replace("{userId}", PersonalHelper.getInstance(context).getUserId());
                    mUploadManager.put(bitmapFile, iconUrl, uploadToken,
                            new UpCompletionHandler() {
                                @Override
                                public void complete(String key, ResponseInfo info, JSONObject response) {
                                    if (info.isOK()) {
                                        PicassoUtil.loadUserIcon(bitmapFile, "", imageView);
                                        // A timestamp as the user random changes the suffix that
                                        // UrlFactory.getUserIcon adds. The avatar URL therefore
                                        // differs after each successful upload, even though the
                                        // key stays the same.
                                        PersonalHelper.getInstance(context).setUserRandom(System.currentTimeMillis() + "");
                                        presenter.setToken(PersonalHelper.getInstance(context).getUserToken());
                                        presenter.performAction("sctx");
                                        EventBus.getDefault().post(new ImageEvent(bitmapFile,iconUrl));
                                    } else {
                                        Log.d(TAG, "complete: fail");
                                    }
                                }
                            }, null);
                }
            }
        });
        newThread.start();
    }

    /**
     * Same flow as the list overload, but the file comes from tImage.getOriginalPath. Nothing is
     * uploaded when tImage is null or its path is empty. The presenter steps are skipped when
     * presenter is null.
     */
    public static void uploadIcon(Context context, TImage tImage, String uploadToken, ImageView imageView, AddScorePresenter presenter) {
        Thread newThread = new Thread(new Runnable() {
            private UploadManager mUploadManager;

            @Override
            public void run() {
                if (mUploadManager == null) {
                    mUploadManager = new UploadManager();
                }
                if (tImage != null && !TextUtils.isEmpty(tImage.getOriginalPath())) {
                    final File bitmapFile = new File(tImage.getOriginalPath());
                    String iconUrl = "pic_avatar_{userId}.jpg".replace("{userId}", PersonalHelper.getInstance(context).getUserId());
                    Log.d(TAG, "run: iconUrl" + iconUrl);
                    mUploadManager.put(bitmapFile, iconUrl, uploadToken,
                            new UpCompletionHandler() {
                                @Override
                                public void complete(String key, ResponseInfo info, JSONObject response) {
                                    // key is the storage key the upload was sent to, e.g.
                                    // "pic_avatar_42.jpg".
                                    Log.d(TAG, "complete: key" + key);
                                    if (info.isOK()) {
                                        PicassoUtil.loadUserIcon(bitmapFile, "", imageView);
                                        PersonalHelper.getInstance(context).setUserRandom(System.currentTimeMillis() + "");
                                        if (presenter != null) {
                                            presenter.setToken(PersonalHelper.getInstance(context).getUserToken());
                                            presenter.performAction("sctx");
                                        }
                                        EventBus.getDefault().post(new ImageEvent(bitmapFile,iconUrl));
                                    } else {
                                        Log.d(TAG, "complete: fail");
                                    }
                                }
                            }, null);
                }
            }
        });
        newThread.start();
    }

    /**
     * Listener variant of the list overload: after loading the icon and saving the random it calls
     * onUploadSuccess instead of using a presenter. It posts no ImageEvent.
     */
    public static void uploadIcon(Context context, List<PhotoInfo> resultList, String uploadToken, ImageView imageView, OnUploadSuccessListener listener) {
        Thread newThread = new Thread(new Runnable() {
            private UploadManager mUploadManager;

            @Override
            public void run() {
                if (mUploadManager == null) {
                    mUploadManager = new UploadManager();
                }
                if (resultList != null && resultList.size() > 0) {
                    final File bitmapFile = new File(resultList.get(0).getPhotoPath());
                    String iconUrl = "pic_avatar_{userId}.jpg".replace("{userId}", PersonalHelper.getInstance(context).getUserId());
                    mUploadManager.put(bitmapFile, iconUrl, uploadToken,
                            new UpCompletionHandler() {
                                @Override
                                public void complete(String key, ResponseInfo info, JSONObject response) {
                                    if (info.isOK()) {
                                        PicassoUtil.loadUserIcon(bitmapFile, "", imageView);
                                        PersonalHelper.getInstance(context).setUserRandom(System.currentTimeMillis() + "");
                                        if (listener != null) {
                                            listener.onUploadSuccess();
                                        }
                                    } else {
                                        Log.d(TAG, "complete: fail");
                                    }
                                }
                            }, null);
                }
            }
        });
        newThread.start();
    }

    /**
     * Turns the drawable into a Bitmap and then into a file through PictureUtil, and uploads that
     * file to the avatar key. No ImageView is updated. An IOException from the conversion is
     * printed and nothing is uploaded.
     */
    public static void uploadIcon(Context context, Drawable icon, String uploadToken, OnUploadSuccessListener listener) {
        Thread newThread = new Thread(new Runnable() {
            private UploadManager mUploadManager;

            @Override
            public void run() {
                if (mUploadManager == null) {
                    mUploadManager = new UploadManager();
                }
                try {
                    if (icon != null) {
                        final Bitmap smallBitmap = PictureUtil.drawableToBitmap(icon);
                        File file = PictureUtil.bitmapTofile(smallBitmap);
                        String iconUrl = "pic_avatar_{userId}.jpg".replace("{userId}", PersonalHelper.getInstance(context).getUserId());
                        Log.d(TAG, "run: iconUrl" + iconUrl);
                        mUploadManager.put(file, iconUrl, uploadToken,
                                new UpCompletionHandler() {
                                    @Override
                                    public void complete(String key, ResponseInfo info, JSONObject response) {
                                        Log.d(TAG, "complete: key" + key);
                                        if (info.isOK()) {
                                            // Recycles the bitmap the uploaded file was written
                                            // from once the upload has succeeded.
                                            if (smallBitmap != null) {
                                                smallBitmap.recycle();
                                            }
                                            PersonalHelper.getInstance(context).setUserRandom(System.currentTimeMillis() + "");
                                            if (listener != null) {
                                                listener.onUploadSuccess();
                                            }
                                        } else {
                                            Log.d(TAG, "complete: fail");
                                        }
                                    }
                                }, null);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        newThread.start();
    }

    /**
     * Uploads the first photo of resultList to the caller's key url. It saves no user random.
     * Success only reaches the listener; failure logs and shows a toast asking the user to check
     * the network and retry.
     */
    public static void uploadPic(Context context, List<PhotoInfo> resultList, String uploadToken, String url, OnUploadSuccessListener listener) {
        Thread newThread = new Thread(new Runnable() {
            private UploadManager mUploadManager;

            @Override
            public void run() {
                if (mUploadManager == null) {
                    mUploadManager = new UploadManager();
                }
                if (resultList != null && resultList.size() > 0) {
                    final File bitmapFile = new File(resultList.get(0).getPhotoPath());
                    mUploadManager.put(bitmapFile, url, uploadToken,
                            (key, info, response) -> {
                                Log.d(TAG, "complete: key" + key);
                                if (info.isOK()) {
                                    if (listener != null) {
                                        listener.onUploadSuccess();
                                    }
                                } else {
                                    Log.d(TAG, "complete: fail");
                                    ToastMgr.show("图片上传失败，请调整网络后重试");
                                }
                            }, null);
                }
            }
        });
        newThread.start();
    }

    /**
     * TImage variant of uploadPic: it uploads the file at tImage's original path to url, with the
     * same success and failure handling.
     */
    public static void uploadPic(Context context, TImage tImage, String uploadToken, String url, OnUploadSuccessListener listener) {
        Thread newThread = new Thread(new Runnable() {
            private UploadManager mUploadManager;

            @Override
            public void run() {
                if (mUploadManager == null) {
                    mUploadManager = new UploadManager();
                }
                if (tImage != null) {
                    Log.d(TAG, "run: " + tImage.getOriginalPath());
                    File file=new File(tImage.getOriginalPath());
                    mUploadManager.put(file, url, uploadToken,
                            (key, info, response) -> {
                                Log.d(TAG, "complete: key" + key);
                                if (info.isOK()) {
                                    if (listener != null) {
                                        listener.onUploadSuccess();
                                    }
                                } else {
                                    Log.d(TAG, "complete: fail");
                                    ToastMgr.show("图片上传失败，请调整网络后重试");
                                }
                            }, null);
                }
            }
        });
        newThread.start();
    }


    /**
     * 用户头像自定义这样回调  图片上传成功时有用
     */
    public interface OnUploadSuccessListener {
        /**
         * Called from the upload completion handler after the server reports success.
         */
        void onUploadSuccess();
    }

    /**
     * 用户多张头像上传成功 回调
     */
    public interface OnOnlyUploadSuccessListener {
        void onUploadSuccess(String url);
    }


    /**
     * url地址格式: .../pic_wallpaper_5.6608637279012E17.jpg_wh651x366.jpg
     * 从地址中的 _wh宽x高 取出图片尺寸
     */
    public static int[] getPicWidthAndHeight(String url) {
        // Both values start at 0 and stay 0 when the url has no "_wh" part after which a "."
        // follows, or when the numbers fail to parse.
        int width = 0;
        int height = 0;
        // The last "." must come after the last "_wh" so the text between them is the size. For
        // ".../a.jpg_wh651x366.jpg" landTag is "651x366", and splitting on "x" gives
        // ["651","366"].
        if (url.contains("_wh") && url.lastIndexOf(".") > url.lastIndexOf("_wh")) {
            String landTag = url.substring(url.lastIndexOf("_wh") + 3, url.lastIndexOf("."));
            String p[] = landTag.split("x");
            try {
                // A tag without exactly one "x" leaves the size at 0x0.
                if (url.lastIndexOf("_wh") != -1 && p.length == 2) {
                    width = Integer.parseInt(p[0]);
                    height = Integer.parseInt(p[1]);
                }
            } catch (Exception e) {
                Log.d("APPLOG", "Exception: NumberFormatException" + p[0] + " | " + p[1]);
            }
        }
        // Sizes with both sides under 3000 are tripled: 651x366 becomes 1953x1098, and 0x0 stays
        // 0x0. If either side is 3000 or more, both are returned as parsed, e.g. 3200x1000.
        if (width < 3000 && height < 3000) {
            width = width * 3;
            height = height * 3;
        }
        return new int[]{width, height};
    }

    public static String getPicThumb(String url) {
        // A zero width or height means no usable size, so there is no thumbnail. The size is
        // re-parsed on every getPicWidthAndHeight call here.
        if (getPicWidthAndHeight(url)[0] * getPicWidthAndHeight(url)[1] == 0) {
            return null;
        }
        // Thumbnail is a tenth of the returned size, using integer division. For a "_wh651x366"
        // url, 1953x1098 gives url + "?imageView2/3/w/195/h/109".
        String thumbUrl = url + "?" + "imageView2/3/w/{width}/h/{height}".replace("{width}", String.valueOf((getPicWidthAndHeight(url)[0] / 10))).replace("{height}", String.valueOf(getPicWidthAndHeight(url)[1] / 10));
        return thumbUrl;
    }
}
