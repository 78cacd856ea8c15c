// Stand-in for MediaPicker (not served by any registry): what the picker may pick.
package vn.tungdx.mediapicker;

/**
 * Only these four options are kept and no getter reads them back, unlike MediaPicker's
 * MediaOptions, which has more settings and exposes them to its picker.
 */
public class MediaOptions {
    private final boolean selectVideo;
    private final int maxVideoDuration;
    private final boolean showWarningBeforeRecordVideo;
    private final boolean canSelectMultiVideo;

    private MediaOptions(Builder builder) {
        selectVideo = builder.selectVideo;
        maxVideoDuration = builder.maxVideoDuration;
        showWarningBeforeRecordVideo = builder.showWarningBeforeRecordVideo;
        canSelectMultiVideo = builder.canSelectMultiVideo;
    }

    public static class Builder {
        private boolean selectVideo;
        private int maxVideoDuration;
        private boolean showWarningBeforeRecordVideo;
        private boolean canSelectMultiVideo;

        public Builder selectVideo() {
            selectVideo = true;
            return this;
        }

        public Builder setMaxVideoDuration(int millis) {
            maxVideoDuration = millis;
            return this;
        }

        public Builder setShowWarningBeforeRecordVideo(boolean show) {
            showWarningBeforeRecordVideo = show;
            return this;
        }

        public Builder canSelectMultiVideo(boolean multi) {
            canSelectMultiVideo = multi;
            return this;
        }

        public MediaOptions build() {
            return new MediaOptions(this);
        }
    }
}
