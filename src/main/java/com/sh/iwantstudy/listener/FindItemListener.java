/*
 * Callbacks the discovery list sends to its host when a topic, article, organisation, teacher,
 * banner or match is tapped, and for each section's "more" entry.
 */
package com.sh.iwantstudy.listener;

import com.sh.iwantstudy.bean.BannerBean;

/**
 * 发现列表的点击回调
 */

public interface FindItemListener {

    //热门话题点击
    void onTopic(long id, String name);

    //话题更多
    void onTopicMore();

    //新增话题
    void onTopicAdd();

    //文章点击
    void onArticle(long id, long contentId);

    //文章更多
    void onArticleMore();

    //机构点击
    void onOrg(String orgId, long flag, int number);

    //机构更多
    void onOrgMore();

    //老师点击
    void onTeacher(String userId, long teacherId);

    //老师更多
    void onTeacherMore();

    //banner点击
    void onBanner(BannerBean bannerBean);

    /**
     * A match was tapped; this passes its id and name.
     */
    void onMatch(long mathid, String name);

    void onMatchMore();

    /**
     * The flag is a boxed Boolean, so callers may pass null.
     */
    void onOrgFollow(Boolean isFollow, long orgid);

}
