/*
 * Screen for one IM conversation. The conversation fragment in its layout does all the work, so
 * init has nothing to set up.
 */
package com.sh.iwantstudy.activity.common;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

/**
 * The IM conversation screen. RongIM (startPrivateChat) and JumpConversationActivity (a group)
 * open it by its rong://com.sh.iwantstudy/conversation/ URI with targetId and title, which the
 * manifest's intent filter takes; its layout hosts the IM kit's ConversationFragment, which shows
 * that conversation.
 */
public class ConversationActivity extends SeniorBaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conversation;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onResume(this);
        //腾讯云大数据统计
        StatService.onResume(this);
    }

    /**
     * Each statistics service gets a pause for every resume, so it can measure the time spent on
     * this screen.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
    }
}
