// Stand-in for TakePhoto (not served by any registry): crop settings.
package com.jph.takephoto.model;

/**
 * Settings are only stored here; TakePhoto's CropOptions also has getters to read them back.
 */
public class CropOptions {
    private int aspectX;
    private int aspectY;
    private boolean withOwnCrop;

    public static class Builder {
        private final CropOptions options = new CropOptions();

        public Builder setAspectX(int aspectX) {
            options.aspectX = aspectX;
            return this;
        }

        public Builder setAspectY(int aspectY) {
            options.aspectY = aspectY;
            return this;
        }

        public Builder setWithOwnCrop(boolean withOwnCrop) {
            options.withOwnCrop = withOwnCrop;
            return this;
        }

        public CropOptions create() {
            return options;
        }
    }
}
