/*
 * Shows one notification detail screen, chosen by the TAG extra of the launching intent. The tag
 * becomes the navigation bar title and decides which fragment fills the news container. The
 * comment and reply tags both open NewsCommentFragment, which reads the same extra to pick its
 * request address. Resume and pause are reported to two analytics services.
 */
package com.sh.iwantstudy.activity.news;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.BaseActivity;
import com.sh.iwantstudy.view.NavigationBar;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

/*
新闻详情页面
 */
public class NewsDetailActivity extends BaseActivity {

    /**
     * Package-private so the generated binder in this package can assign it.
     */
    NavigationBar navbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_newsdetail;
    }

    @Override
    protected void init() {
        String tag = getIntent().getStringExtra("TAG");
        navbar.setTitle(tag);
        navbar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A tag that matches none of these branches leaves the container empty.
        if (tag.equals("访客")) {
            changeFragment(new VisitorFragment());
        } else if (tag.equals("点赞")) {
            changeFragment(new IsGoodFragment());
        } else if (tag.equals("评论")) {
            changeFragment(new NewsCommentFragment());

        } else if (tag.equals("回复")) {
            changeFragment(new NewsCommentFragment());
        } else if (tag.equals("系统通知")) {
            changeFragment(new SystemBroadCastFragment());
        }
    }

    /**
     * replace drops whatever fragment the container held, and commit schedules the change instead
     * of running it immediately.
     */
    private void changeFragment(Fragment fragment) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.replace(R.id.fr_news_container, fragment);
        transaction.commit();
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
}
