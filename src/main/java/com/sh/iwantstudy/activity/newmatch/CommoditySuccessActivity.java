/*
 * Shows the details of one commodity order. init reads the "orderNo" extra from the launching
 * intent and asks the presenter for that order, passing the current user's token. The presenter
 * answers through getCommodityResult, which fills the bound views from the order's distribution
 * data and the first entry of its item list. If the distribution carries non-blank JSON ext info,
 * that JSON is turned into key/value rows in a RecyclerView. onResume and onPause report page
 * sessions to the Umeng and Tencent analytics SDKs.
 */
package com.sh.iwantstudy.activity.newmatch;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.newmatch.contract.CommoditySuccessContract;
import com.sh.iwantstudy.activity.newmatch.contract.CommoditySuccessModel;
import com.sh.iwantstudy.activity.newmatch.contract.CommoditySuccessPresenter;
import com.sh.iwantstudy.adpater.CommoditySuccessExtAdapter;
import com.sh.iwantstudy.bean.CommodityOrderResultBean;
import com.sh.iwantstudy.bean.SimpleMapBean;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.CalendarUtil;
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.view.CommonDecoration;
import com.sh.iwantstudy.view.NavigationBar;
import com.sh.iwantstudy.view.recyclerview.NoScrollVerticalLinearLayoutManager;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CommoditySuccessActivity extends SeniorBaseActivity<CommoditySuccessPresenter, CommoditySuccessModel> implements CommoditySuccessContract.View {
    /**
     * Package-visible so the view binder in this package can assign them; they stay null until
     * bind runs.
     */
    NavigationBar mNavbar;
    TextView mTvOrderName;
    TextView mTvOrderPhone;
    TextView mTvOrderAddress;
    TextView mTvOrderRemark;
    TextView mTvCommodityShop;
    ImageView mIvCommodityCover;
    TextView mTvCommodityTitle;
    TextView mTvCommodityPrice;
    TextView mTvCommodityCount;
    TextView mTvOrderTotal;
    TextView mTvOrderNumber;
    TextView mTvOrderTime;
    LinearLayout mLlCommodityContainer;
    RecyclerView mRvOrderExt;
    TextView mTvOrderUserNumber;

    /**
     * Kept from init so the callback can show the same order number the request was made with.
     */
    private String mOrderNo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commodity_success;
    }

    @Override
    protected void init() {
        mNavbar.setTitle("订单详情");
        mNavbar.setOnBackListener(view -> finish());
        // getStringExtra gives null when the extra is missing, and that null goes to the presenter
        // unchanged.
        mOrderNo = getIntent().getStringExtra("orderNo");
        mPresenter.getCommodityResult(mOrderNo, PersonalHelper.getInstance(this).getUserToken());

    }

    @Override
    public void setErrorData(int flag, Object msg) {

    }

    @Override
    public void getCommodityResult(CommodityOrderResultBean resultBean) {
        mTvOrderName.setText(resultBean.getDistribution().getFullName());
        mTvOrderPhone.setText(resultBean.getDistribution().getPhone());
        // A null or empty province, city or district becomes "" so no "null" text is concatenated;
        // for example, "A", empty and "C" with address "D" display as "ACD".
        String province = TextUtils.isEmpty(resultBean.getDistribution().getAddressProvince()) ? "" :
                resultBean.getDistribution().getAddressProvince();
        String city = TextUtils.isEmpty(resultBean.getDistribution().getAddressCity()) ? "" :
                resultBean.getDistribution().getAddressCity();
        String qu = TextUtils.isEmpty(resultBean.getDistribution().getAddressDistrict()) ? "" :
                resultBean.getDistribution().getAddressDistrict();
        mTvOrderAddress.setText(province + city + qu + resultBean.getDistribution().getAddress());
        mTvOrderRemark.setText(resultBean.getDistribution().getRemark());
        // Only the first item of the list is shown, so the result must contain a non-null
        // distribution and a non-empty list, or these calls throw.
        PicassoUtil.loadImageCenterInside(resultBean.getList().get(0).getPic(), mIvCommodityCover);
        mTvCommodityShop.setText(resultBean.getList().get(0).getShopName());
        mTvCommodityTitle.setText(resultBean.getList().get(0).getItemName());
        // Numbers are shown raw with a prefix, so price 9.9 shows "￥9.9" and count 2 shows "x2".
        mTvCommodityPrice.setText("￥" + String.valueOf(resultBean.getList().get(0).getPrice()));
        mTvCommodityCount.setText("x" + String.valueOf(resultBean.getList().get(0).getCount()));
        mTvOrderTotal.setText("￥" + String.valueOf(resultBean.getList().get(0).getTotal()));
        // The user number comes from the locally stored user, not from the order result.
        mTvOrderUserNumber.setText(PersonalHelper.getInstance(this).getUserId());
        mTvOrderNumber.setText(mOrderNo);
        mTvOrderTime.setText(CalendarUtil.getYYYYMMDDHHMMSS(resultBean.getList().get(0).getCreatedAt()));
        mLlCommodityContainer.setOnClickListener(view -> {

        });

        // The null check must come first because getTrimmedLength cannot take null. A
        // whitespace-only string trims to length 0, so the list is skipped and its visibility is
        // left as it was.
        if (resultBean.getDistribution().getExtInfoDetail() != null
                && TextUtils.getTrimmedLength(resultBean.getDistribution().getExtInfoDetail()) > 0) {
            mRvOrderExt.setLayoutManager(new NoScrollVerticalLinearLayoutManager(this));
            String entryDetails = resultBean.getDistribution().getExtInfoDetail();
            // The anonymous TypeToken subclass carries the generic Map type to Gson. The JSON must
            // be an object of string values, for example {"size":"L","color":"red"}, which gives
            // two rows. Malformed JSON makes Gson throw.
            Map<String, String> entryDetailsMap = new Gson().fromJson(entryDetails, new TypeToken<Map<String, String>>() {
            }.getType());
            List<SimpleMapBean> list = new ArrayList<>();
            // Each map entry becomes one adapter row, in the order the parsed map iterates.
            for (Map.Entry<String, String> entry : entryDetailsMap.entrySet()) {
                list.add(new SimpleMapBean(entry.getKey(), entry.getValue()));
            }
            CommoditySuccessExtAdapter ad = new CommoditySuccessExtAdapter(this, list);
            mRvOrderExt.setAdapter(ad);

            // Both spacing arguments are 12 dp, converted to pixels for the current screen
            // density.
            mRvOrderExt.addItemDecoration(new CommonDecoration(this, DensityUtil.dip2px(this, 12), DensityUtil.dip2px(this, 12)));
            // The list becomes visible only once it has an adapter with the parsed rows.
            mRvOrderExt.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume report is matched by a pause report in onPause, so the analytics SDKs can
        // measure how long the page was shown.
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
