/*
 * Starts an RTMP camera stream from a button press. The click asks the presenter for a push
 * address using the stored user token, and the setLiveRTMPAddress callback then pushes to that
 * address and shows the camera preview in the bound video view. The pusher created in init is
 * shared by that callback and by onDestroy.
 */
package com.sh.iwantstudy.activity.live;

import android.util.Log;
import android.widget.Button;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.live.contract.LiveRTMPContract;
import com.sh.iwantstudy.activity.live.contract.LiveRTMPModel;
import com.sh.iwantstudy.activity.live.contract.LiveRTMPPresenter;
import com.sh.iwantstudy.bean.UploadRTMPBean;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class LiveRTMPActivity extends SeniorBaseActivity<LiveRTMPPresenter, LiveRTMPModel> implements LiveRTMPContract.View {

    /**
     * Filled by the view binder; a click on it calls onViewClicked.
     */
    Button btnTest;
    TXCloudVideoView videoView;
    private TXLivePusher txLivePusher;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_rtmp;
    }

    @Override
    protected void init() {
        txLivePusher = new TXLivePusher(this);
    }


    public void onViewClicked() {
        mPresenter.getLiveRTMPAddress(PersonalHelper.getInstance(this).getUserToken());
    }

    @Override
    public void setErrorData(int code, Object o) {

    }

    @Override
    public void setLiveRTMPAddress(UploadRTMPBean data) {
        // A null bean is ignored and nothing starts; otherwise the address is shown in a toast and
        // logged before pushing begins.
        if (data!=null) {
            ToastMgr.show(data.getLivePushUrl() + "");
            Log.e("5151STUDY", data.getLivePushUrl() + "");
            txLivePusher.startPusher(data.getLivePushUrl());
            txLivePusher.setVideoQuality(TXLiveConstants.VIDEO_QUALITY_STANDARD_DEFINITION, false, true);
            txLivePusher.startCameraPreview(videoView);
        }
    }

    @Override
    protected void onDestroy() {
        // The check covers destruction before init assigned the pusher; the preview is stopped
        // before the pusher itself.
        if (txLivePusher != null) {
            txLivePusher.stopCameraPreview(true);
            txLivePusher.stopPusher();
        }
        super.onDestroy();
    }
}
