/*
 * Shows a startup advertisement chosen by the "path" extra, either a video or a sized image, and
 * sends taps to the ad's detail screen. A path ending in .mp4 plays in BootOpenVideoView and can
 * close by the video's finish control, a root tap or an optional countdown; that branch also adds
 * one to a per-day show counter. Any other path loads an image whose request size is read from a
 * "_wh<W>x<H>" suffix. The presenter callback setHomeAdvertisement runs the same sizing on the
 * first banner of a list. Both paths store the current epoch millis through IsFirstUseHelper as
 * the last ad time.
 */
package com.sh.iwantstudy.activity.homepage;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.BannerBean;
import com.sh.iwantstudy.contract.homepage.HomeAdvertisementModel;
import com.sh.iwantstudy.contract.homepage.HomeAdvertisementPresenter;
import com.sh.iwantstudy.contract.homepage.HomePageProContract;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.IsFirstUseHelper;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.view.video.BootOpenVideoView;
import com.tencent.mm.opensdk.utils.Log;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class HomeAdvertisementActivity extends SeniorBaseActivity<HomeAdvertisementPresenter, HomeAdvertisementModel> implements HomePageProContract.AdvertisementView {

    ImageView ivHomeAdvertisementFill;
    ImageView ivHomeAdvertisementClose;
    BootOpenVideoView bootOpenVideoView;
    RelativeLayout rlHomeAdvertisementContainer;
    RelativeLayout rlHomeAdvertisementRoot;
    private CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_advertisement;
    }

    @Override
    protected void init() {
        // With a null path neither branch runs, so only the image click listener and the stored
        // timestamp below take effect.
        String advertisementPath = getIntent().getStringExtra("path");
        // The video branch calls getSecond() on this bean, so an .mp4 path must come with a
        // "banner" extra.
        final BannerBean advertisementBean = (BannerBean) getIntent().getSerializableExtra("banner");
        if (advertisementPath != null) {
            // The mode is picked only by file extension: "a.mp4" plays as video, while "a.jpg" or
            // "a.MP4" goes to the image branch.
            if (advertisementPath.endsWith(".mp4")) {
                ivHomeAdvertisementFill.setVisibility(View.GONE);
                bootOpenVideoView.setVisibility(View.VISIBLE);
                bootOpenVideoView.start(advertisementPath);

                bootOpenVideoView.setFinishClickListener(view -> {
                    bootOpenVideoView.stop();
                    finish();
                });
                // In video mode the close button is hidden, so closing is left to the video's own
                // finish control, a root tap or the countdown.
                ivHomeAdvertisementClose.setVisibility(View.GONE);
                // Each exit stops playback before finish() so the video does not keep running
                // while the activity is being torn down.
                rlHomeAdvertisementContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bootOpenVideoView.stop();
                        IntentUtil.getInstance().intentToAdDetail(HomeAdvertisementActivity.this, advertisementBean);
                        finish();
                    }
                });

                rlHomeAdvertisementRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bootOpenVideoView.stop();
                        finish();
                    }
                });

                //video倒计时结束自动关闭
                if( advertisementBean.getSecond() != null && advertisementBean.getSecond() > 0 ){
                    // For second = 5 the timer runs 5000 ms with a tick every 1000 ms. A null or
                    // non-positive value starts no timer, so the video stays up until the user
                    // closes it.
                    int showTime = advertisementBean.getSecond();
                    countDownTimer =  new CountDownTimer(showTime*1000, 1000) {//参数依次为总时长,和计时的时间间隔
                        @Override
                        public void onTick(long millisUntilFinished) {
                            Log.e("LEARNAPP", millisUntilFinished+" 时间");
                        }
                        @Override
                        public void onFinish() {
                            // If the user has already closed the screen, isFinishing() is true and
                            // the timer does nothing, which avoids calling stop() and finish() a
                            // second time.
                            if(HomeAdvertisementActivity.this.isFinishing()) {
                            }else{
                                bootOpenVideoView.stop();
                                finish();//倒计时完毕后销毁页面
                            }
                        }
                    };
                    countDownTimer.start();
                }

                // The count is kept as a decimal string: an empty value becomes "1" and "2"
                // becomes "3". Only video ads are counted.
                if(!TextUtils.isEmpty(IsFirstUseHelper.getInstance(HomeAdvertisementActivity.this).getEveryDayAdverShowCount())){
                    int count = Integer.parseInt(IsFirstUseHelper.getInstance(HomeAdvertisementActivity.this).getEveryDayAdverShowCount());
                    count+=1;
                    IsFirstUseHelper.getInstance(HomeAdvertisementActivity.this).setEveryDayAdverShowCount(count+"");
                }else{
                    IsFirstUseHelper.getInstance(HomeAdvertisementActivity.this).setEveryDayAdverShowCount("1");
                }
            } else {
                ivHomeAdvertisementFill.setVisibility(View.VISIBLE);
                bootOpenVideoView.setVisibility(View.GONE);
                int realWidth=0;
                int realHeight=0;
                // The suffix is used only when "_wh" exists and a dot follows it. For
                // "pic_wh540x960.jpg", the text between "_wh" and the last dot is "540x960", which
                // splits into 540 and 960.
                if(advertisementPath.contains("_wh")&&advertisementPath.lastIndexOf(".")>advertisementPath.lastIndexOf("_wh")){
                    String whFileName=advertisementPath.substring(advertisementPath.lastIndexOf("_wh")+3,advertisementPath.lastIndexOf("."));
                    String[] split=whFileName.split("x");
                    // These defaults are set before parsing so that a malformed suffix still
                    // leaves a usable size.
                    realWidth=270;
                    realHeight=480;
                    try {
                        if(advertisementPath.lastIndexOf("_wh")!=-1&&split.length==2){
                            // An empty or literal "null" part parses as 0, and the zero check
                            // below then replaces it with the defaults.
                            realWidth=Integer.parseInt(TextUtils.isEmpty(split[0])||"null".equals(split[0])?"0":split[0]);
                            realHeight=Integer.parseInt(TextUtils.isEmpty(split[1])||"null".equals(split[1])?"0":split[1]);
                        }else{
                            realWidth=270;
                            realHeight=480;
                        }
                    }catch (Exception e){
                        android.util.Log.d("LEARNAPP","Exception: NumberFormatException"+split[0]+" | "+split[1]);
                        realHeight=480;
                    }
                    // Only a zero width or height triggers the defaults, so a landscape size such
                    // as 960x540 is kept as parsed. For example, "0x960" becomes 270x480.
                    if(realWidth<realHeight&&realWidth*realHeight!=0){

                    }else{
                        if(realWidth*realHeight==0){
                            //宽或高为0时，用默认长宽比例
                            realWidth = 270;
                            realHeight = 480;
                        }
                    }
                }else{
                    realWidth = 270;
                    realHeight = 480;
                }
                // The replace calls act on the query literal before concatenation, so width 540
                // and height 960 give path + "?imageView2/3/w/540/h/960".
                String resultUrl=advertisementPath+"?imageView2/3/w/{width}/h/{height}".replace("{width}",String.valueOf(realWidth)).replace("{height}",String.valueOf(realHeight));
                Log.e("resultUrl",resultUrl+"|"+realWidth+"|"+realHeight);
                // The default ad icon is passed for both image slots, and the view is filled with
                // a center crop at the computed size.
                PicassoUtil.loadImageResizeCenterCropWithPlaceholder(resultUrl,R.mipmap.icon_home_ad_default,R.mipmap.icon_home_ad_default,realWidth,realHeight,ivHomeAdvertisementFill);
            }
        }

        // This listener is set in both modes, but in video mode the image is GONE and cannot
        // receive taps.
        ivHomeAdvertisementFill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.getInstance().intentToAdDetail(HomeAdvertisementActivity.this, advertisementBean);
            }
        });
        // getTimeInMillis is epoch time, so the CHINA locale does not change the stored number.
        IsFirstUseHelper.getInstance(HomeAdvertisementActivity.this).setEveryDayAdvertiseMent(Calendar.getInstance(Locale.CHINA).getTimeInMillis()+"");
    }

    /**
     * Called from the binder's click listener, and only the close button's id finishes the
     * activity.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_home_advertisement_close:
                    finish();
                break;
        }
    }

    /**
     * The object is cast to a list of BannerBean, and only its first entry is shown. A null or
     * empty list closes the activity.
     */
    @Override
    public void setHomeAdvertisement(Object advertisementBeans) {
        final List<BannerBean> advertisementBeanList = (List<BannerBean>) advertisementBeans;
        if (advertisementBeanList != null && advertisementBeanList.size() > 0 ) {
            int realWidth=0;
            int realHeight=0;
            String typeUrlPath=advertisementBeanList.get(0).getMediaUrl();
            // This uses the same suffix parsing as the image branch of init, but the fallback is
            // 270x360 instead of 270x480.
            if(typeUrlPath.contains("_wh")&&typeUrlPath.lastIndexOf(".")>typeUrlPath.lastIndexOf("_wh")){
                String whFileName=typeUrlPath.substring(typeUrlPath.lastIndexOf("_wh")+3,typeUrlPath.lastIndexOf("."));
                String[] split=whFileName.split("x");
                realWidth=270;
                realHeight=360;
                try {
                    if(typeUrlPath.lastIndexOf("_wh")!=-1&&split.length==2){
                        realWidth=Integer.parseInt(TextUtils.isEmpty(split[0])||"null".equals(split[0])?"0":split[0]);
                        realHeight=Integer.parseInt(TextUtils.isEmpty(split[1])||"null".equals(split[1])?"0":split[1]);
                    }else{
                        realWidth=270;
                        realHeight=360;
                    }
                }catch (Exception e){
                    android.util.Log.d("LEARNAPP","Exception: NumberFormatException"+split[0]+" | "+split[1]);
                    // As in init, a parse failure resets only the height, so "540xabc" becomes
                    // 540x360.
                    realHeight=360;
                }
                if(realWidth<realHeight&&realWidth*realHeight!=0){

                }else{
                    if(realWidth*realHeight==0){
                        //宽或高为0时，用默认长宽比例
                        realWidth = 270;
                        realHeight = 360;
                    }
                }
            }else{
                realWidth = 270;
                realHeight = 360;
            }
            // "b_wh300x400.png" produces "b_wh300x400.png?imageView2/3/w/300/h/400" because the
            // replacements are made on the query literal.
            String resultUrl=advertisementBeanList.get(0).getMediaUrl()+"?imageView2/3/w/{width}/h/{height}".replace("{width}",String.valueOf(realWidth)).replace("{height}",String.valueOf(realHeight));
            Log.e("resultUrl",resultUrl+"|"+realWidth+"|"+realHeight);
            PicassoUtil.loadImageResizeCenterCropDefaultPlaceholder(resultUrl,realWidth,realHeight,ivHomeAdvertisementFill);
            // This replaces any listener set in init, so a tap opens the list's first banner
            // instead of the intent extra.
            ivHomeAdvertisementFill.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtil.getInstance().intentToAdDetail(HomeAdvertisementActivity.this, advertisementBeanList.get(0));
                }
            });
            IsFirstUseHelper.getInstance(HomeAdvertisementActivity.this).setEveryDayAdvertiseMent(Calendar.getInstance(Locale.CHINA).getTimeInMillis()+"");

        } else {
            Log.e("ad","no show");
            finish();
        }
    }

    @Override
    public void setErrorData(int status, Object errorMsg) {
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The analytics resume and pause calls are paired with the activity lifecycle so each
        // visible period is recorded.
        MobclickAgent.onResume(this);
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops onFinish from calling into a destroyed activity, and nulling
        // it keeps a second onDestroy from cancelling again.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
