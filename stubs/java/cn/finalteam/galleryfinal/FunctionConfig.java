// Stand-in for GalleryFinal (not served by any registry): picker options.
package cn.finalteam.galleryfinal;

/**
 * Options are only stored here and never read, because this stub has no getters, unlike
 * GalleryFinal's FunctionConfig, whose picker reads them.
 */
public class FunctionConfig {
    private int mutiSelectMaxSize;
    private boolean enableCamera;
    private boolean enableCrop;
    private boolean enableEdit;
    private boolean enablePreview;
    private boolean enableRotate;
    private boolean cropSquare;

    public static class Builder {
        private final FunctionConfig config = new FunctionConfig();

        public Builder setMutiSelectMaxSize(int size) {
            config.mutiSelectMaxSize = size;
            return this;
        }

        public Builder setEnableCamera(boolean enable) {
            config.enableCamera = enable;
            return this;
        }

        public Builder setEnableCrop(boolean enable) {
            config.enableCrop = enable;
            return this;
        }

        public Builder setEnableEdit(boolean enable) {
            config.enableEdit = enable;
            return this;
        }

        public Builder setEnablePreview(boolean enable) {
            config.enablePreview = enable;
            return this;
        }

        public Builder setEnableRotate(boolean enable) {
            config.enableRotate = enable;
            return this;
        }

        public Builder setCropSquare(boolean square) {
            config.cropSquare = square;
            return this;
        }

        public FunctionConfig build() {
            return config;
        }
    }
}
