/*
 * Shows a commodity's web page inside an embedded WebView and drives the buy and customer-service
 * bar beneath it, in one of two modes chosen by the "type" extra: "DIPLOMA" or anything else. init
 * reads the extras, wires the bar and the WebView, loads the page URL, and asks the presenter for
 * the commodity details and to report the visit. The view callback getCommodityDetail receives a
 * CommodityBean and sets the bar's label, colours and click handlers. The WebView client
 * intercepts certain page links and opens the order screen, a private chat or the shop instead of
 * loading them. orgName and orgNumber are shared by the chat button, the link interception and the
 * detail callback, and whichever wrote them last wins.
 */
package com.sh.iwantstudy.activity.newmatch;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.newmatch.contract.CommodityWebContract;
import com.sh.iwantstudy.activity.newmatch.contract.CommodityWebModel;
import com.sh.iwantstudy.activity.newmatch.contract.CommodityWebPresenter;
import com.sh.iwantstudy.bean.CommodityBean;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.utils.UrlFactory;
import com.sh.iwantstudy.utils.share.UMShareHelper;
import com.sh.iwantstudy.view.NavigationBar;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;
import com.youzan.androidsdk.tool.WebUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class CommodityWebActivity extends SeniorBaseActivity<CommodityWebPresenter, CommodityWebModel> implements CommodityWebContract.View{

    /**
     * Left package-private so the generated ViewBinder in this package can assign these fields
     * directly.
     */
    NavigationBar mNavbar;
    WebView mWvContent;
    ImageView mIvBuyLock;
    RelativeLayout mLlGoBuy;
    TextView mTvGoBuy;
    LinearLayout mLlDiplomaKf;
    TextView mTvDiplomaGoBuy;
    LinearLayout mLlDiplomaBuyContainer;
    TextView mTvDiplomaPrice;
    RelativeLayout RlCommodityKf;
    RelativeLayout RlCommodityDp;
    RelativeLayout rlCommodityAction;

    /**
     * Read from the intent in init, and 0 when no "commodityId" extra is given; the value is used
     * as-is in every URL and order intent.
     */
    private long mCommodityId;
    private String mCommodityTitle;
    private String mCommodityImg;
    /**
     * Only the exact string "DIPLOMA" selects diploma mode; null or any other value means a
     * regular commodity.
     */
    private String mType;
    /**
     * Boxed so that absence can be told apart: null when no "ehId" extra was passed, which selects
     * the shorter diploma URL.
     */
    private Long ehId;
    /**
     * Filled by getCommodityDetail or by an intercepted chat link; it stays null until one of
     * those runs, and the chat button then treats it as not configured.
     */
    private String orgName;
    private String orgNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commodity_web;
    }

    @Override
    protected void init() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        mType = getIntent().getStringExtra("type");
        // Diploma mode shows a single space as the title instead of the "商品" (commodity) label.
        mNavbar.setTitle("DIPLOMA".equals(mType)?" ":"商品");
        mNavbar.setOnBackListener(view -> finish());
        mCommodityId = getIntent().getLongExtra("commodityId",0);
        mCommodityTitle = getIntent().getStringExtra("commodityTitle");
        mCommodityImg = getIntent().getStringExtra("commodityImg");
        ehId = (Long) getIntent().getSerializableExtra("ehId");
        // In diploma mode null is passed in place of a share handler. Otherwise the handler shares
        // a goods URL built from the commodity id, together with the intent's title and image,
        // read at click time.
        mNavbar.setOnMatchListener(null,"DIPLOMA".equals(mType)?null:view -> UMShareHelper.getInstance().shareCommodity(CommodityWebActivity.this,
            String.format("https://h5.learnhub.example/goods/goodDetail/%s",
                String.valueOf(mCommodityId)),mCommodityTitle,mCommodityImg));
        // Initial state: the regular buy bar is shown and the diploma container hidden;
        // getCommodityDetail sets this same pair again in both modes.
        mLlGoBuy.setVisibility(View.VISIBLE);
        mLlDiplomaBuyContainer.setVisibility(View.GONE);
        if (!"DIPLOMA".equals(mType)){
            RlCommodityDp.setOnClickListener(view -> {
                IntentUtil.getInstance().intentToYouzanShop(this,"https://j.youzan.com/i3pKe9");
            });
            // Before the details arrive both values are null, so a tap shows the not-configured
            // toast. The literal text "null" is rejected as well as empty values.
            RlCommodityKf.setOnClickListener(view -> {
                if (TextUtils.isEmpty(orgName)||TextUtils.isEmpty(orgNumber)||"null".equals(orgName)||"null".equals(orgNumber)){
                    ToastMgr.show("当前客服未设置"+orgName);
                }else {
                    IntentUtil.getInstance().intentToChatPrivate(this,orgNumber,orgName);
                }
            });
        }else {
            RlCommodityDp.setVisibility(View.GONE);
            mIvBuyLock.setVisibility(View.GONE);//文凭类型不显示购买权限锁
        }
        mWvContent.getSettings().setDefaultTextEncodingName("UTF-8");
        mWvContent.getSettings().setJavaScriptEnabled(true);
        mWvContent.getSettings().setDomStorageEnabled(true);
        mWvContent.getSettings().setUseWideViewPort(true);
        mWvContent.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("/catch/contest/commodity")){
                    // Splits on "&" and only checks whether some piece names commodityId. For
                    // example, "…commodity?a=1&commodityId=7" splits into "…commodity?a=1" and
                    // "commodityId=7", and the second piece matches, yet the order screen receives
                    // mCommodityId from the intent, not 7. With no such piece the link loads
                    // normally.
                    String[] strings = url.split("[&]");
                    for (String string:strings) {
                        if (string.contains("commodityId=")){
                            // Organisation accounts are blocked from buying here, by the same rule
                            // the buy button applies.
                            if ("ORG".equals(PersonalHelper.getInstance(CommodityWebActivity.this).getUserType())){
                                ToastMgr.show("机构身份不能参与购买");
                            }else {
                                startActivity(new Intent(CommodityWebActivity.this,CommodityOrderActivity.class).putExtra("commodityId",mCommodityId));
                            }
                            return true;
                        }
                    }
                }else if (url.contains("/catch/contest/onechat")){
                    // Both parameters must appear in the URL; otherwise nothing is parsed and the
                    // link loads normally.
                    if (url.contains("orgName=") && url.contains("orgUserNumber=")){
                        String[] params = url.split("[&]");
                        for (String param : params) {
                            if (param.contains("orgName=")) {
                                try {
                                    // 8 is the length of "orgName=", so the substring starts at
                                    // the value. Because of the split on "&", the value ends at
                                    // the next parameter, and it is URL-decoded as UTF-8.
                                    orgName = URLDecoder.decode(param.substring(param.indexOf("orgName=") + 8), "utf-8");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                            } else if (param.contains("orgUserNumber=")) {
                                // 14 is the length of "orgUserNumber="; unlike the name, this
                                // value is not URL-decoded.
                                orgNumber = param.substring(param.indexOf("orgUserNumber=") + 14);
                            }
                        }
                        // The parsed values stay in the fields even when this check fails, so the
                        // chat button sees them later too.
                        if (!TextUtils.isEmpty(orgName)&&!TextUtils.isEmpty(orgNumber)&&!"null".equals(orgName)&&!"null".equals(orgNumber)){
                            IntentUtil.getInstance().intentToChatPrivate(CommodityWebActivity.this,orgNumber,orgName);
                            return true;
                        }
                    }
                }else if (url.contains("/catch/youzan/wscshop")&&url.contains("url=")){
                    // Everything after the first "url=" is kept, including any later "&"
                    // parameters. It goes to the shop screen only if the shop SDK recognises it as
                    // one of its pages.
                    String cutString = url.substring(url.indexOf("url=")+4);
                    if (WebUtil.isYouzanPage(cutString)){
                        IntentUtil.getInstance().intentToYouzanShop(CommodityWebActivity.this,cutString);
                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        // Regular mode appends the user token and an Android platform flag to the URL; the log
        // line prints the URL without the token.
        if (!"DIPLOMA".equals(mType)){
            Log.d("LEARNHUB", "init: "+String.format("https://h5.learnhub.example/good/good-detail/%s",
                String.valueOf(mCommodityId)));
            mWvContent.loadUrl(String.format("https://h5.learnhub.example/good/good-detail/%s?token=%s&platform=ANDROID",
                String.valueOf(mCommodityId), PersonalHelper.getInstance(this).getUserToken()));
        }else {//文凭加token参数
            String loadUrl;
            // With an ehId the prize URL has the extra path segment commodityId/ehId; without one
            // it ends at commodityId. Either result goes through UrlFactory.getH5LoadUrl before
            // loading.
            if (ehId!=null){
                loadUrl = String.format("https://h5.learnhub.example/study/prize-good/%s/%s?token=%s",
                    String.valueOf(mCommodityId),ehId,PersonalHelper.getInstance(this).getUserToken());
            }else {
                loadUrl = String.format("https://h5.learnhub.example/study/prize-good/%s?token=%s",
                    String.valueOf(mCommodityId),PersonalHelper.getInstance(this).getUserToken());
            }
            Log.d("LEARNHUB", "init: commodityId="+ mCommodityId+", ehId="+ehId);
            mWvContent.loadUrl(UrlFactory.getH5LoadUrl(loadUrl));
        }
        //请求商品详情
        mPresenter.getCommodityDetail(mCommodityId,PersonalHelper.getInstance(this).getUserToken());
        //通知后台访问
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // The visit report carries the commodity id as a string under goods_id, with this class's
        // name as the page name.
        map.put("goods_id",""+mCommodityId);
        mPresenter.postVisitPage(PersonalHelper.getInstance(this).getUserToken(),getClass().getName(),map);
    }

    @Override
    public void getCommodityDetail(CommodityBean bean) {
        if (!"DIPLOMA".equals(mType)){//非文凭运营
            orgName = bean.getOrgName();
            orgNumber = String.valueOf(bean.getOrgId());
            mLlGoBuy.setVisibility(View.VISIBLE);
            mLlDiplomaBuyContainer.setVisibility(View.GONE);
            // Start and end times are compared with System.currentTimeMillis, and a null time
            // means no limit on that side. When both conditions hold, not-yet-started wins over
            // ended.
            if (bean.getBeginAt()!=null && bean.getBeginAt()-System.currentTimeMillis()>0){
                rlCommodityAction.setBackgroundResource(R.color.color_BABABA);
                mTvGoBuy.setText("暂未开售");
            }else if (bean.getEndAt()!=null && bean.getEndAt()-System.currentTimeMillis()<0){
                rlCommodityAction.setBackgroundResource(R.color.color_BABABA);
                mTvGoBuy.setText("已下架");
            }else {
                rlCommodityAction.setBackgroundResource(R.color.color_ff5e15);
                mTvGoBuy.setText("立即购买");
            }
            //根据购买权限设置颜色显示
            if (bean.getBuyLimit()!=null&&bean.getBuyLimit()){
                // With a buy limit set, a user flag that is explicitly false counts as authorised
                // and shows the unlock icon and the active colour; a flag of null or true shows
                // the lock. This block runs after the time check, so its background colour is the
                // one that stays, while the label set above is kept.
                if (bean.getUserBuyLimit()!=null&&!bean.getUserBuyLimit()){//有授权
                    mIvBuyLock.setBackgroundResource(R.mipmap.icon_buy_unlock);
                    rlCommodityAction.setBackgroundResource(R.color.color_ff5e15);
                    mIvBuyLock.setVisibility(View.VISIBLE);
                }else {
                    mIvBuyLock.setBackgroundResource(R.mipmap.icon_buy_lock);
                    rlCommodityAction.setBackgroundResource(R.color.color_BABABA);
                    mIvBuyLock.setVisibility(View.VISIBLE);
                }
            }else {
                // Without a buy limit the lock is hidden and the background is set to the active
                // colour.
                mIvBuyLock.setVisibility(View.GONE);
                rlCommodityAction.setBackgroundResource(R.color.color_ff5e15);
            }
            // The checks run in order and stop at the first match: organisation account, not
            // started, ended, then missing authorisation. For example, buyLimit true with
            // userBuyLimit null shows the authorisation toast. The order screen opens only when
            // every check passes.
            rlCommodityAction.setOnClickListener(view -> {
                if ("ORG".equals(PersonalHelper.getInstance(this).getUserType())){
                    ToastMgr.show("机构身份不能参与购买");
                }else if (bean.getBeginAt()!=null && bean.getBeginAt()-System.currentTimeMillis()>0){
                    ToastMgr.show("该商品暂未开售");
                }else if (bean.getEndAt()!=null && bean.getEndAt()-System.currentTimeMillis()<0){
                    ToastMgr.show("该商品已下架");
                }else if (bean.getBuyLimit()!=null&&bean.getBuyLimit()&&(bean.getUserBuyLimit()==null||bean.getUserBuyLimit())){
                    ToastMgr.show("该商品需机构授权购买");
                }else {
                    Intent intent = new Intent(CommodityWebActivity.this,CommodityOrderActivity.class);
                    intent.putExtra("commodityId",mCommodityId);
                    startActivity(intent);
                }
            });
        }else {//文凭运营
            // Diploma mode uses the same time check but a different active colour and the label
            // "立即领取" (claim now), and its click handler has no organisation-account check.
            mLlGoBuy.setVisibility(View.VISIBLE);
            mLlDiplomaBuyContainer.setVisibility(View.GONE);
            if (bean.getBeginAt()!=null && bean.getBeginAt()-System.currentTimeMillis()>0){
                rlCommodityAction.setBackgroundColor(ContextCompat.getColor(this,R.color.color_BABABA));
                mTvGoBuy.setText("暂未开售");
            }else if (bean.getEndAt()!=null && bean.getEndAt()-System.currentTimeMillis()<0){
                rlCommodityAction.setBackgroundColor(ContextCompat.getColor(this,R.color.color_BABABA));
                mTvGoBuy.setText("已下架");
            }else {
                rlCommodityAction.setBackgroundColor(ContextCompat.getColor(this,R.color.color_ff6121));
                mTvGoBuy.setText("立即领取");
            }
            // Chat opens with the bean's organisation values directly, without the empty-value
            // check used in regular mode.
            RlCommodityKf.setOnClickListener(view -> IntentUtil.getInstance().intentToChatPrivate(this
                ,String.valueOf(bean.getOrgId()),bean.getOrgName()));
            rlCommodityAction.setOnClickListener(view -> {
                if (bean.getBeginAt()!=null && bean.getBeginAt()-System.currentTimeMillis()>0){
                    ToastMgr.show("该商品暂未开售");
                }else if (bean.getEndAt()!=null && bean.getEndAt()-System.currentTimeMillis()<0){
                    ToastMgr.show("该商品已下架");
                }else if (bean.getBuyLimit()!=null&&bean.getBuyLimit()&&(bean.getUserBuyLimit()==null||bean.getUserBuyLimit())){
                    ToastMgr.show("该商品需机构授权购买");
                }else {
                    Intent intent = new Intent(CommodityWebActivity.this,CommodityOrderActivity.class);
                    // ehId is forwarded even when null, so the order screen gets the same optional
                    // value this screen received.
                    intent.putExtra("ehId",ehId);
                    intent.putExtra("commodityId",mCommodityId);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void getRIMToken(String token) {

    }

    @Override
    public void setErrorData(int code, Object data) {

    }

    @Override
    public void setVisitPage(Object result) {
        // Only logs that the visit report succeeded.
        Log.e("goods_id","success"+"+1");

    }

    @Override
    protected void onResume() {
        // Each analytics service gets a resume call here, matched by a pause call in onPause, so
        // they can time how long this page stays in front.
        super.onResume();
        MobclickAgent.onResume(this);
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
    }
}
