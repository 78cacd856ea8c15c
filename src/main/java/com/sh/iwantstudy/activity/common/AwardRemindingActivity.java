/*
 * Shows award notices passed in the intent as a swipeable pager with an indicator strip, one page
 * per AwardRemindingBean. init reads the list and gives it to an IndicatorViewPager adapter, which
 * builds a tab view and a content page for each position. init also records the current time as
 * the user's latest reminder time. Each page's button opens the linked evaluation when one is set,
 * and tapping the close area finishes the activity.
 */
package com.sh.iwantstudy.activity.common;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.AwardRemindingBean;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import me.codeboy.android.aligntextview.AlignTextView;

public class AwardRemindingActivity extends SeniorBaseActivity {

    LinearLayout llAwardClose;
    ViewPager vpAwardDetail;
    FixedIndicatorView fivAwardRectangle;
    RelativeLayout rlAwardContainer;
    FrameLayout flAwardConent;

    /**
     * Read from the intent extra "data" as a serializable list; its size sets the number of pages
     * and tabs.
     */
    private List<AwardRemindingBean> awardList; // 奖项列表数据
    private IndicatorViewPager indicatorViewPager;
    private IndicatorPagerAdapter indicatorPagerAdapter; // viewpager适配器

    @Override
    protected void init() {
        awardList = (List<AwardRemindingBean>) getIntent().getSerializableExtra("data");

        indicatorViewPager = new IndicatorViewPager(fivAwardRectangle, vpAwardDetail);
        indicatorPagerAdapter = new IndicatorPagerAdapter(awardList);
        // Setting the adapter builds the pages. The call after it stores the current epoch
        // milliseconds as a string, and the CHINA locale passed to Calendar does not change that
        // number.
        indicatorViewPager.setAdapter(indicatorPagerAdapter);

        // 保存最新提醒时间
        PersonalHelper.getInstance(this).setUserAward(Calendar.getInstance(Locale.CHINA).getTimeInMillis() + "");
    }

    /**
     * Reached through the binder's click listener on the close container; all it does is finish
     * the activity.
     */
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_award_reminding;
    }

    @Override
    protected void onResume() {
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

    /**
     * @类说明：viewpager适配器
     */
    private class IndicatorPagerAdapter extends IndicatorViewPager.IndicatorViewPagerAdapter {

        private List<AwardRemindingBean> list; // 数据

        public IndicatorPagerAdapter(List<AwardRemindingBean> list) {
            this.list = list;
        }

        /**
         * 重新填充数据
         */
        public void refresh(List<AwardRemindingBean> list) {
            // Replaces the list reference and asks the pager to rebuild, so getCount and every
            // page read the new data.
            this.list = list;
            notifyDataSetChanged();
        }

        /**
         * 引导数量
         */
        @Override
        public int getCount() {
            // Tabs and pages both follow this count, so each page has exactly one indicator tab.
            return list.size();
        }

        /**
         * 引导图标
         */
        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Tab views carry no content specific to their position, so a recycled convertView is
            // returned as it is, and a new one is inflated only when none is given.
            View view = convertView;
            if (view == null) {
                LayoutInflater inflater = LayoutInflater.from(AwardRemindingActivity.this);
                view = inflater.inflate(R.layout.tab_award_guid, container, false);
            }
            return view;
        }

        /**
         * 适配
         */
        @Override
        public View getViewForPage(final int position, View convertView, ViewGroup container) {
            // A page is inflated fresh on every call, with no recycling. A blank title or content
            // leaves the layout's own text in place.
            View view = LayoutInflater.from(AwardRemindingActivity.this).inflate(R.layout.tab_award_content, container, false);
            TextView tvAwardTitle = (TextView) view.findViewById(R.id.tv_award_title); // 奖项title
            AlignTextView tvAwardInfo = (AlignTextView) view.findViewById(R.id.tv_award_info); // 奖项内容
            if (!TextUtils.isEmpty(list.get(position).getTitle())) {
                tvAwardTitle.setText(list.get(position).getTitle());
            }
            if (!TextUtils.isEmpty(list.get(position).getContent())) {
                tvAwardInfo.setText(list.get(position).getContent());
            }
            Button btnAwardView = (Button) view.findViewById(R.id.btn_award_view); // 去查看
            // The types "JJ" and "HJ" each choose their own button background; any other type
            // keeps the layout's default.
            if ("JJ".equals(list.get(position).getType())) {
                btnAwardView.setBackgroundResource(R.mipmap.icon_award_view_jj);
            } else if ("HJ".equals(list.get(position).getType())) {
                btnAwardView.setBackgroundResource(R.mipmap.icon_award_view_hj);
            }
            btnAwardView.setOnClickListener(view1 -> {
                // An evaluate id of 0 means there is no link, so the click does nothing. Otherwise
                // it opens that evaluation with the fixed string "AdminEvaluate", using the
                // captured position to read the item this page was built for.
                if (list.get(position).getEvaluateId() != 0L) {
                    IntentUtil.getInstance().intentToEvaluateOrEvaluateGroup(AwardRemindingActivity.this, list.get(position).getEvaluateId(), "AdminEvaluate");
                }
            });
            return view;
        }
    }
}
