/*
 * Lets the user choose how many of an item to give, shows the running total and starts a paid
 * order for it. init reads the title, unit price and blog id from the launching intent. It makes
 * the counter refresh the total and the confirm bar ask the presenter for an order. The presenter
 * answers through setCommonGive, which opens the order payment screen with request code 200.
 * onActivityResult waits for that same code to pass RESULT_OK back and close. The error callback
 * reacts only to an expired token.
 */
package com.sh.iwantstudy.activity.common;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.SpecialPayOrderBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.contract.commonnew.CommonGiveContract;
import com.sh.iwantstudy.contract.commonnew.CommonGiveModel;
import com.sh.iwantstudy.contract.commonnew.CommonGivePresenter;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.NumberUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.ConfirmBar;
import com.sh.iwantstudy.view.ShopPurchaseView;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

/**
 * 通用赠送
 */
public class CommonGiveActivity extends SeniorBaseActivity<CommonGivePresenter, CommonGiveModel> implements CommonGiveContract.View {
	TextView tvGiveTitle;
	ShopPurchaseView spvGiveCount;
	TextView tvGiveTotalPrice;
	ConfirmBar cbGiveConfirm;
	View vGiveBlank;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_common_give;
	}

	@Override
	protected void init() {
		String title = getIntent().getStringExtra("title");
		tvGiveTitle.setText(title);
		// Missing extras fall back to 0: a zero price shows a total of 0, and a zero id blocks the
		// confirm step.
		final double perPrice = getIntent().getDoubleExtra("price", 0);
		final long id = getIntent().getLongExtra("blogId", 0);
		// The total is unit price times current count, e.g. 2.5 with a count of 4 gives 10.0
		// before formatting.
		tvGiveTotalPrice.setText("￥" + NumberUtil.getDoubleDecimalNumber(perPrice * spvGiveCount.getCurrentCount()));
		// The callback's count argument is not used; the counter is read again for the new total.
		spvGiveCount.setShopPurchaseResultListener(count -> tvGiveTotalPrice.setText("￥" + NumberUtil.getDoubleDecimalNumber(perPrice * spvGiveCount.getCurrentCount())));
		cbGiveConfirm.setOnConfirmClickListener("确认支付", view -> {
			// A request goes out only when the count is positive and the id is non-zero; otherwise
			// a toast names the check that failed.
			if (spvGiveCount.getCurrentCount() > 0) {
				if (id != 0) {
					showLoadingDialog(CommonGiveActivity.this, "数据加载中...   ");
					mPresenter.postCommonGive(id, spvGiveCount.getCurrentCount(), PersonalHelper.getInstance(CommonGiveActivity.this).getUserToken());
				} else {
					ToastMgr.show("当前id不存在");
				}
			} else {
				ToastMgr.show("数量必须大于0");
			}

		});
		vGiveBlank.setOnClickListener(view -> finish());
	}

	@Override
	public void setCommonGive(SpecialPayOrderBean bean) {
		dismissDialog();
		// The 200 passed here must match the request code checked in onActivityResult, or the
		// payment result is not passed back.
		IntentUtil.getInstance().intentToOrderPay(CommonGiveActivity.this, bean.getOrderNo(), bean.getName(), bean.getTotal(), 200);
	}

	@Override
	public void setErrorData(int cmd, Object data) {
		dismissDialog();
		// The payload is cast to String, and only a non-empty message carrying the token-invalid
		// code leads to the token prompt; every other case just closes the loading dialog.
		if (!TextUtils.isEmpty((String) data)) {
			switch (cmd) {
				//token过期
				case Config.CODE_TOKEN_INVALID:
					showTokenInvalid();
					break;
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				//返回数据来自支付返回页
				case 200:
					setResult(RESULT_OK);
					finish();
					break;
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// 页面访问统计
		StatService.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		// 页面访问统计
		StatService.onPause(this);
	}
}
