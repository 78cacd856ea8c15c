// Stand-in for GalleryFinal (not served by any registry): there is no
// camera or gallery, so every request reports onHanlderFailure and nothing is picked.
package cn.finalteam.galleryfinal;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.List;

public class GalleryFinal {
    private static final String NOTHING_PICKED = "未选择图片";

    public static void openCamera(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        fail(requestCode, callback);
    }

    public static void openGallerySingle(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        fail(requestCode, callback);
    }

    public static void openGalleryMuti(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        fail(requestCode, callback);
    }

    public static void openCrop(int requestCode, FunctionConfig config, String photoPath, OnHanlderResultCallback callback) {
        fail(requestCode, callback);
    }

    /**
     * Runs the callback at once, before the open call returns, and ignores config and photoPath;
     * GalleryFinal answers only after its picker screen closes.
     */
    private static void fail(int requestCode, OnHanlderResultCallback callback) {
        if (callback != null) callback.onHanlderFailure(requestCode, NOTHING_PICKED);
    }

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }
}
