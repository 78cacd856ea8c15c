/*
 * Central navigation helper: each public method builds an explicit Intent for one app screen,
 * packs the caller's arguments under the extra keys that screen reads, and starts it. It uses
 * startActivity, or startActivityForResult when it is given an Activity and a request code. One
 * lazily created instance is shared through getInstance and holds no state beyond itself. Banner
 * taps enter through intentToAdDetail, which reports the open through an AdPresenter and then
 * dispatches on the banner's target strings to the other methods here. The same instance is passed
 * as the AdContract.View of each presenter it builds, and getNewsContent, the view method taking a
 * news bean and a context, routes news items to one of three screens.
 */
package com.sh.iwantstudy.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.sh.iwantstudy.activity.CommonH5Activity;
import com.sh.iwantstudy.activity.CustomH5Activity;
import com.sh.iwantstudy.activity.CustomPicPreViewActivity;
import com.sh.iwantstudy.activity.column.ColumnListActivity;
import com.sh.iwantstudy.activity.common.CommonGiveActivity;
import com.sh.iwantstudy.activity.common.CommonPayActivity;
import com.sh.iwantstudy.activity.common.GDMapActivity;
import com.sh.iwantstudy.activity.common.JumpConversationActivity;
import com.sh.iwantstudy.activity.common.VoteChargeActivity;
import com.sh.iwantstudy.activity.common.VoteRemindingActivity;
import com.sh.iwantstudy.activity.common.YouzanShopActivity;
import com.sh.iwantstudy.activity.detail.SpecialColumnDetailActivity;
import com.sh.iwantstudy.activity.detail.SpecialDetailProActivity;
import com.sh.iwantstudy.activity.detail.SpecialMusicDetailActivity;
import com.sh.iwantstudy.activity.find.FindDetailActivity;
import com.sh.iwantstudy.activity.game.GameControlActivity;
import com.sh.iwantstudy.activity.game.GameCreateRoomActivity;
import com.sh.iwantstudy.activity.game.GameGiftActivity;
import com.sh.iwantstudy.activity.game.GameH5MainEntranceActivity;
import com.sh.iwantstudy.activity.game.GameInviteEntranceActivity;
import com.sh.iwantstudy.activity.game.GamePersonalInfoActivity;
import com.sh.iwantstudy.activity.game.GameReadingAloudActivity;
import com.sh.iwantstudy.activity.homepage.PostDetailActivity;
import com.sh.iwantstudy.activity.homepage.TeamUserDetailActivity;
import com.sh.iwantstudy.activity.homepage.VoteDetailActivity;
import com.sh.iwantstudy.activity.live.LivePlayActivity;
import com.sh.iwantstudy.activity.live.LivePushActivity;
import com.sh.iwantstudy.activity.matchactivity.MatchADetailActivity;
import com.sh.iwantstudy.activity.matchactivity.MatchUploadWorksActivity;
import com.sh.iwantstudy.activity.matchgroup.GroupCRUDActivity;
import com.sh.iwantstudy.activity.matchgroup.GroupRegActivity;
import com.sh.iwantstudy.activity.matchgroup.GroupRegPayActivity;
import com.sh.iwantstudy.activity.matchgroup.GroupRegResultActivity;
import com.sh.iwantstudy.activity.matchgroup.MatchGroupActivity;
import com.sh.iwantstudy.activity.matchnew.NewMatchResultActivity;
import com.sh.iwantstudy.activity.mine.MineDetailActivity;
import com.sh.iwantstudy.activity.mine.MineOrderDetailActivity;
import com.sh.iwantstudy.activity.mine.detail.DiplomaDetailActivity;
import com.sh.iwantstudy.activity.mine.detail.MineMatchApplyActivity;
import com.sh.iwantstudy.activity.mine.detail.MineMatchStageActivity;
import com.sh.iwantstudy.activity.mine.give.MineGiveDetailActivity;
import com.sh.iwantstudy.activity.mine.homepage.HomepagePersonalActivity;
import com.sh.iwantstudy.activity.mine.org.HomepageOrgActivity;
import com.sh.iwantstudy.activity.newmatch.CommodityWebActivity;
import com.sh.iwantstudy.activity.newmatch.MatchDetailVersion2Activity;
import com.sh.iwantstudy.activity.newmatch.MatchNewsActivity;
import com.sh.iwantstudy.activity.newmatch.MatchPlanActivity;
import com.sh.iwantstudy.activity.newmatch.MatchSectionActivity;
import com.sh.iwantstudy.activity.newmatch.MatchSectionListActivity;
import com.sh.iwantstudy.activity.newmatch.PicWallActivity;
import com.sh.iwantstudy.activity.newmatch.TeamItemJoinActivity;
import com.sh.iwantstudy.activity.newmatch.TeamJoinInfoActivity;
import com.sh.iwantstudy.activity.publish.PlayVideoActivity;
import com.sh.iwantstudy.activity.publish.ReleaseApplyActivity;
import com.sh.iwantstudy.activity.publish.ReleaseApplyRulesActivity;
import com.sh.iwantstudy.activity.publish.ReleasePostProActivity;
import com.sh.iwantstudy.activity.search.SearchActivity;
import com.sh.iwantstudy.activity.topic.TopicNewDetailActivity;
import com.sh.iwantstudy.activity.topic.TopicSquareActivity;
import com.sh.iwantstudy.bean.BannerBean;
import com.sh.iwantstudy.bean.EvaluateApplyWorkBean;
import com.sh.iwantstudy.bean.EvaluateNewBean;
import com.sh.iwantstudy.bean.EvaluateSectionListBean;
import com.sh.iwantstudy.bean.GroupCommonInfoBean;
import com.sh.iwantstudy.bean.GroupRegBean;
import com.sh.iwantstudy.bean.MatchNewsBean;
import com.sh.iwantstudy.bean.MatchPlanBean;
import com.sh.iwantstudy.bean.MediasBean;
import com.sh.iwantstudy.bean.PicWallDetailBean;
import com.sh.iwantstudy.bean.TopicLabelCommonBean;
import com.sh.iwantstudy.bean.UserBean;
import com.sh.iwantstudy.bean.game.GameRoomUsersBean;
import com.sh.iwantstudy.bean.upload.UploadGameCreateRoom;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.contract.ad.AdContract;
import com.sh.iwantstudy.contract.ad.AdModel;
import com.sh.iwantstudy.contract.ad.AdPresenter;
import com.sh.iwantstudy.utils.permission.PermissionUtil;
import com.youzan.androidsdk.tool.WebUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements AdContract.View so the singleton itself can be handed to AdPresenter.setVM; of the
 * two view methods shown, only getNewsContent does work, and setErrorData ignores its input.
 */
public class IntentUtil implements AdContract.View {

    /**
     * The one shared instance, created on the first getInstance call and never replaced or
     * cleared; there are no other fields, so every method works only from its arguments.
     */
    private static IntentUtil instance;

    /**
     * Constructs the instance on first use and returns the same object afterwards, so the calls to
     * getInstance() inside this class reach the current object.
     */
    public static IntentUtil getInstance() {
        if (instance == null) instance = new IntentUtil();
        return instance;
    }

    /**
     * Private, so getInstance is the only way to obtain an object.
     */
    private IntentUtil() {
    }

    /**
     * Sends the three values under the capitalised keys Title, Type and Content; getNewsContent
     * falls back to this for any type other than PICWALL or ZT.
     */
    public void intentToNews(Context v, String title, String type, String content) {
        Intent intent = new Intent(v, MatchNewsActivity.class);
        intent.putExtra("Title", title);
        intent.putExtra("Type", type);
        intent.putExtra("Content", content);
        v.startActivity(intent);
    }

    /**
     * Routes a news item by its type. PICWALL opens the picture wall with the item's id and texts,
     * and ZT opens the article screen for the item's blog id with extId fixed at 1. Every other
     * type opens the news screen, and that includes null, because the string literal is the
     * receiver of equals.
     */
    @Override
    public void getNewsContent(MatchNewsBean news, Context fromContext) {
        if ("PICWALL".equals(news.getType())) {
            intentToPicWall(fromContext, news.getId(), news.getTitle(), news.getContent(), news.getContentImg());
        } else if ("ZT".equals(news.getType())) {
            intentToArticle(fromContext, news.getBlogId(), 1);
        } else {
            intentToNews(fromContext, news.getTitle(), news.getType(), news.getContent());
        }
    }

    /**
     * Chooses the screen from cateType alone: only the exact string ORG opens the organisation
     * homepage, and any other value, null included, opens the personal one. For example, the
     * banner router passes STUDY or TEACHER; both land on HomepagePersonalActivity, with that
     * string kept as the type extra.
     */
    public void intentToHomepage(Context fromContext, String cateType, String userId) {
        Intent intent;
        if ("ORG".equals(cateType))
            intent = new Intent(fromContext, HomepageOrgActivity.class);
        else
            intent = new Intent(fromContext, HomepagePersonalActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("type", cateType);
        fromContext.startActivity(intent);
    }

    /**
     * Makes the same screen choice as the three-argument overload and adds list context. position
     * and source are attached only together, when position is not -1 and source is non-empty. With
     * position 0 and source set, both go in. With -1, or with a null or empty source, neither is
     * added, so the target sees no position extra at all.
     */
    public void intentToHomepage(Context fromContext, String cateType, String userId, int position, String source) {
        Intent intent;
        if ("ORG".equals(cateType))
            intent = new Intent(fromContext, HomepageOrgActivity.class);
        else
            intent = new Intent(fromContext, HomepagePersonalActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("type", cateType);
        if (position != -1 && !TextUtils.isEmpty(source)) {
            intent.putExtra("position", position);
            intent.putExtra("source", source);
        }
        fromContext.startActivity(intent);
    }

    /**
     * Opens the article detail screen keyed by contentId and extId. The titled overload below adds
     * a TITLE extra, and intentToArticleT adds a type extra, both on this same screen.
     */
    public void intentToArticle(Context fromContext, long contentId, long extId) {
        Intent intent = new Intent(fromContext, SpecialDetailProActivity.class);
        intent.putExtra("contentId", contentId);
        intent.putExtra("extId", extId);
        fromContext.startActivity(intent);
    }

    /**
     * Differs from the titled overload only in the key: the string goes under type rather than
     * TITLE.
     */
    public void intentToArticleT(Context fromContext, long contentId, long extId, String type) {
        Intent intent = new Intent(fromContext, SpecialDetailProActivity.class);
        intent.putExtra("contentId", contentId);
        intent.putExtra("extId", extId);
        intent.putExtra("type", type);
        fromContext.startActivity(intent);
    }

    /**
     * Takes the same two ids as intentToArticle but opens the music detail screen instead.
     */
    public void intentToMusicSpecial(Context fromContext, long contentId, long extId) {
        Intent intent = new Intent(fromContext, SpecialMusicDetailActivity.class);
        intent.putExtra("contentId", contentId);
        intent.putExtra("extId", extId);
        fromContext.startActivity(intent);
    }

    /**
     * The SPECIAL banner branch uses this overload with extId 1 and the banner title; the title
     * travels under TITLE.
     */
    public void intentToArticle(Context fromContext, long contentId, long extId, String title) {
        Intent intent = new Intent(fromContext, SpecialDetailProActivity.class);
        intent.putExtra("contentId", contentId);
        intent.putExtra("extId", extId);
        intent.putExtra("TITLE", title);
        fromContext.startActivity(intent);
    }

    /**
     * Maps a target type string to a screen. The group and single-evaluate types build an Intent
     * here. AdminEvaluateArea and SpecialArea delegate to the section helpers, which start their
     * own screen with fromEvaluateId 0 and leave intent null. An unrecognised or null type opens
     * nothing.
     */
    public void intentToEvaluateOrEvaluateGroup(Context context, long id, String targetType) {
        Intent intent = null;
        if ("AdminEvaluateGroup".equals(targetType)) {
            intent = new Intent(context, MatchGroupActivity.class);
            intent.putExtra("evaluateGroupId", id);
        } else if ("AdminEvaluate".equals(targetType)) {
            intent = new Intent(context, MatchDetailVersion2Activity.class);
            intent.putExtra("evaluateId", id);
        } else if ("AdminEvaluateArea".equals(targetType)) {
            intentToEvaluateSection(context, id, 0);
        } else if ("SpecialArea".equals(targetType)) {
            intentToSpecialSection(context, id, 0);
        }
        // The null guard covers both the delegating branches and the no-match case, so no screen
        // is started twice and an unknown type does nothing.
        if (intent != null) context.startActivity(intent);
    }

    /**
     * A narrower overload that handles only the group and single-evaluate types. Only the
     * single-evaluate screen also receives fromEvaluateId, and the area types open nothing here.
     */
    public void intentToEvaluateOrEvaluateGroup(Context context, long id, long fromEvaId, String targetType) {
        Intent intent = null;
        if ("AdminEvaluateGroup".equals(targetType)) {
            intent = new Intent(context, MatchGroupActivity.class);
            intent.putExtra("evaluateGroupId", id);
        } else if ("AdminEvaluate".equals(targetType)) {
            intent = new Intent(context, MatchDetailVersion2Activity.class);
            intent.putExtra("evaluateId", id);
            intent.putExtra("fromEvaluateId", fromEvaId);
        }
        if (intent != null) context.startActivity(intent);
    }


    /**
     * Handles the same two types but starts them for a result with the fixed request code 12, so
     * the calling Activity's onActivityResult must match on 12.
     */
    public void intentToEvaluateOrEvaluateGroupWithResult(Activity context, long id, String targetType) {
        Intent intent = null;
        if ("AdminEvaluateGroup".equals(targetType)) {
            intent = new Intent(context, MatchGroupActivity.class);
            intent.putExtra("evaluateGroupId", id);
        } else if ("AdminEvaluate".equals(targetType)) {
            intent = new Intent(context, MatchDetailVersion2Activity.class);
            intent.putExtra("evaluateId", id);
        }
        if (intent != null) context.startActivityForResult(intent, 12);
    }

    /**
     * Sends the title string as the only extra; the banner router passes fixed titles through here
     * for its match, article and teacher list targets.
     */
    public void intentToFindDetail(Context v, String title) {
        Intent intent = new Intent(v, FindDetailActivity.class);
        intent.putExtra("title", title);
        v.startActivity(intent);
    }

    /**
     * Opens search with no type extra, unlike the three search launches that follow, each of which
     * sets one.
     */
    public void intentToSearch(Context v) {
        Intent intent = new Intent(v, SearchActivity.class);
        v.startActivity(intent);
    }

    /**
     * Passes type through unchanged; a null value is stored as a null extra rather than being left
     * out.
     */
    public void intentToSearchMore(Context v, String type) {
        Intent intent = new Intent(v, SearchActivity.class);
        intent.putExtra("type", type);
        v.startActivity(intent);

    }

    /**
     * Fixes type to search_channel, adds the evaluate id, and uses the caller's request code as
     * given.
     */
    public void intentToChannelSearch(Activity v, long evaId, int code) {
        Intent intent = new Intent(v, SearchActivity.class);
        intent.putExtra("type", "search_channel");
        intent.putExtra("evaluateId", evaId);
        v.startActivityForResult(intent, code);
    }

    /**
     * Routes a banner tap by its target string. A non-zero banner id is first reported to the ad
     * endpoint with the user's token, then the matching screen opens. A missing targetId opens
     * nothing; a non-numeric one throws NumberFormatException in the branches that parse it. A
     * target string with no matching branch only reports the open.
     */
    public void intentToAdDetail(Context v, BannerBean bannerBean) {
        // Stays null unless the banner has an id. The NEW_LIST branch reuses it or builds its own,
        // so each call makes at most one presenter.
        AdPresenter presenter = null;
        if (bannerBean.getId() != 0) {
            presenter = new AdPresenter();
            presenter.setVM(this, new AdModel());
            // The report is sent before any routing, so it happens even when a branch below
            // returns early or opens nothing.
            presenter.postAdOpenAdd(bannerBean.getId(), PersonalHelper.getInstance(v).getUserToken());
        }
        // TOPIC_LIST and LABEL_LIST share the same shape: an empty id returns, an id of 0 is
        // parsed but ignored, and any other id opens the topic or label screen. Because v is typed
        // Context, the Context overload of intentToTopic is chosen, so no result is requested.
        if ("TOPIC_LIST".equals(bannerBean.getTarget())) {
            if (TextUtils.isEmpty(bannerBean.getTargetId())) return;
            long tagetId = Long.parseLong(bannerBean.getTargetId());
            if (tagetId != 0) intentToTopic(v, tagetId);
        } else if ("LABEL_LIST".equals(bannerBean.getTarget())) {
            if (TextUtils.isEmpty(bannerBean.getTargetId())) return;
            long tagetId = Long.parseLong(bannerBean.getTargetId());
            if (tagetId != 0) intentToLabel(v, tagetId);
        } else if ("WEBVIEW".equals(bannerBean.getTarget())) {
            // Web targets split on the Youzan SDK's WebUtil check of the URL. Shop pages go to the
            // shop screen with only the URL; all others go to the generic web screen with the
            // title, position and media URL as well.
            if (WebUtil.isYouzanPage(bannerBean.getTargetUrl())) {
                intentToYouzanShop(v, bannerBean.getTargetUrl());
            } else {
                intentToWeb(v, bannerBean.getTargetUrl(), bannerBean.getTitle(), bannerBean.getPosition(), bannerBean.getMediaUrl());
            }
        } else if ("USER".equals(bannerBean.getTarget())) {
            // The id is checked as a number but passed on as the original string, so a value such
            // as 0042 parses to 42, passes the check and is forwarded as 0042.
            if (TextUtils.isEmpty(bannerBean.getTargetId()) || Long.parseLong(bannerBean.getTargetId()) == 0) return;
            String targetType = bannerBean.getTargetType();
            if (TextUtils.isEmpty(targetType)) return;
            // Only targetType 0 and 1 are handled, and any other value returns without opening a
            // screen. Neither STUDY nor TEACHER is ORG, so both reach the personal homepage.
            if ("0".equals(targetType)) {
                intentToHomepage(v, "STUDY", bannerBean.getTargetId());
            } else if ("1".equals(targetType)) {
                intentToHomepage(v, "TEACHER", bannerBean.getTargetId());
            }
        } else if ("BLOG".equals(bannerBean.getTarget())) {
            // BLOG sub-types 0, 1, 2 and 6 differ only in the post type string given to
            // intentToPost; each returns on an empty id and skips an id of 0.
            if ("0".equals(bannerBean.getTargetType())) {
                if (TextUtils.isEmpty(bannerBean.getTargetId())) return;
                long tagetId = Long.parseLong(bannerBean.getTargetId());
                if (tagetId != 0) intentToPost(v, tagetId, "StudyNomal");
            } else if ("1".equals(bannerBean.getTargetType())) {
                if (TextUtils.isEmpty(bannerBean.getTargetId())) return;
                long tagetId = Long.parseLong(bannerBean.getTargetId());
                if (tagetId != 0) intentToPost(v, tagetId, "TeacherDongTai");
            } else if ("2".equals(bannerBean.getTargetType())) {
                if (TextUtils.isEmpty(bannerBean.getTargetId())) return;
                long tagetId = Long.parseLong(bannerBean.getTargetId());
                if (tagetId != 0) intentToPost(v, tagetId, "TeacherZuoPinJi");
            } else if ("3".equals(bannerBean.getTargetType())) {
                if (TextUtils.isEmpty(bannerBean.getTargetId())) return;
                long extId;
                long tagetId = Long.parseLong(bannerBean.getTargetId());
                if (tagetId != 0) {
                    // targetKide is an Object whose runtime class varies, so it is normalised to a
                    // long. A Double is truncated, a Long is used as is, a String is parsed, and
                    // anything else, null included, becomes 0. For example, 5.9 becomes 5 and
                    // opens the vote screen, while 3.0 becomes 3 and opens the article screen with
                    // extId 3.
                    if (bannerBean.getTargetKide() instanceof Double) {
                        double ext = (double) bannerBean.getTargetKide();
                        extId = (long) ext;
                    } else if (bannerBean.getTargetKide() instanceof Long) {
                        extId = (long) bannerBean.getTargetKide();
                    } else if (bannerBean.getTargetKide() instanceof String) {
                        extId = Long.parseLong((String) bannerBean.getTargetKide());
                    } else {
                        extId = 0;
                    }
                    // Only extId 5 and 6 go to the vote detail screen, keyed by the target id
                    // under id; every other value, 0 included, goes to the article screen.
                    if (extId == 5 || extId == 6) { // 跳转投票
                        Intent intent = new Intent(v, VoteDetailActivity.class);
                        intent.putExtra("id", tagetId);
                        v.startActivity(intent);
                    } else {
                        intentToArticle(v, tagetId, extId);
                    }
                }
            } else if ("4".equals(bannerBean.getTargetType())) {
                // Type 4 converts targetKide the same way, but here the result becomes the event
                // type. Both it and the target id must be present. The pair then goes to
                // intentToActivity, which stores the first value as extId and the second as id.
                long extId;
                if (bannerBean.getTargetKide() instanceof Double) {
                    extId = (long) (double) bannerBean.getTargetKide();
                } else if (bannerBean.getTargetKide() instanceof Long) {
                    extId = (long) bannerBean.getTargetKide();
                } else if (bannerBean.getTargetKide() instanceof String) {
                    extId = Long.parseLong((String) bannerBean.getTargetKide());
                } else {
                    extId = 0;
                }
                if (extId != 0 && !TextUtils.isEmpty(bannerBean.getTargetId()))
                    intentToActivity(v, extId, Long.parseLong(bannerBean.getTargetId()));
            } else if ("5".equals(bannerBean.getTargetType())) {
                // Type 5 reads the evaluate id from targetKide rather than targetId, and uses
                // targetUrl as a selector of the detail kind rather than as a URL.
                long evaId;
                if (bannerBean.getTargetKide() instanceof Double) {
                    evaId = (long) (double) bannerBean.getTargetKide();
                } else if (bannerBean.getTargetKide() instanceof Long) {
                    evaId = (long) bannerBean.getTargetKide();
                } else if (bannerBean.getTargetKide() instanceof String) {
                    evaId = Long.parseLong((String) bannerBean.getTargetKide());
                } else {
                    evaId = 0;
                }
                if (evaId != 0) {
                    // NewBiSai opens the newer match detail screen. Any other targetUrl opens the
                    // older detail screen, with eType set only for BiSai or PingJi and left absent
                    // otherwise.
                    if ("NewBiSai".equals(bannerBean.getTargetUrl())) {
                        intentToEvaluateOrEvaluateGroup(v, evaId, "AdminEvaluate");
                    } else {
                        Intent intent = new Intent(v, MatchADetailActivity.class);
                        intent.putExtra("evaluateId", evaId);
                        if ("BiSai".equals(bannerBean.getTargetUrl())) {
                            intent.putExtra("eType", "BiSai");
                        } else if ("PingJi".equals(bannerBean.getTargetUrl())) {
                            intent.putExtra("eType", "PingJi");
                        }
                        v.startActivity(intent);
                    }
                }
            } else if ("6".equals(bannerBean.getTargetType())) {
                if (TextUtils.isEmpty(bannerBean.getTargetId())) return;
                long tagetId = Long.parseLong(bannerBean.getTargetId());
                if (tagetId != 0) intentToPost(v, tagetId, "StudyEvaluate");
            } else if ("8".equals(bannerBean.getTargetType())) {
                // Type 8 always opens a teacher homepage, skipped when the id is missing or 0.
                if (TextUtils.isEmpty(bannerBean.getTargetId()) || Long.parseLong(bannerBean.getTargetId()) == 0) return;
                intentToHomepage(v, "TEACHER", bannerBean.getTargetId());
            } else if ("9".equals(bannerBean.getTargetType())) {
                // Type 9 converts targetKide the same way and opens the evaluate-group screen; a
                // result of 0 opens nothing.
                long evaId;
                if (bannerBean.getTargetKide() instanceof Double) {
                    evaId = (long) (double) bannerBean.getTargetKide();
                } else if (bannerBean.getTargetKide() instanceof Long) {
                    evaId = (long) bannerBean.getTargetKide();
                } else if (bannerBean.getTargetKide() instanceof String) {
                    evaId = Long.parseLong((String) bannerBean.getTargetKide());
                } else {
                    evaId = 0;
                }
                if (evaId != 0) {
                    intentToEvaluateOrEvaluateGroup(v, evaId, "AdminEvaluateGroup");
                }
            }
        } else if ("POST".equals(bannerBean.getTarget())) {
            // The editor is opened for a result with request code 10 from the screen that shows the
            // banner; MainActivity then switches to its homepage tab.
            intentReleasePostPro((Activity) v, 10);
        } else if ("MATCH_LIST".equals(bannerBean.getTarget())) {
            // These three list targets and TEACHER below all open the same find-detail screen,
            // told apart only by the title string.
            intentToFindDetail(v, "比赛");
        } else if ("ARTICLE_LIST".equals(bannerBean.getTarget())) {
            intentToFindDetail(v, "文章");
        } else if ("TEACHER_LIST".equals(bannerBean.getTarget())) {
            intentToFindDetail(v, "老师");
        } else if ("NEW_LIST".equals(bannerBean.getTarget())) {
            // No screen opens in this branch; the presenter receives the id, the user's token and
            // v. Only a null id returns at this check, and an id of 0 returns after parsing.
            if (bannerBean.getTargetId() == null) return;
            long tagetId = Long.parseLong(bannerBean.getTargetId());
            if (tagetId == 0) return;
            // A banner with id 0 skipped the report above, so the presenter can still be null
            // here; it is then built the same way.
            if (presenter == null) {
                presenter = new AdPresenter();
                presenter.setVM(this, new AdModel());
            }
            presenter.getNewsData(tagetId, PersonalHelper.getInstance(v).getUserToken(), v);
        } else if ("LIVE_LIST".equals(bannerBean.getTarget())) {
            if (bannerBean.getTargetId() == null) return;
            // Forwards the target id as the live number string without parsing it.
            intentToPlayLive(v, bannerBean.getTargetId());
        } else if ("ZQ_LIST".equals(bannerBean.getTarget())) {
            if (bannerBean.getTargetId() == null) return;
            // getInstance() returns this same object. ZQ_LIST and DLZQ_LIST open the section
            // screen with the id treated as an evaluate id or a special-area id, both with
            // fromEvaluateId 0.
            getInstance().intentToEvaluateSection(v, Long.parseLong(bannerBean.getTargetId()), 0);
        } else if ("DLZQ_LIST".equals(bannerBean.getTarget())) {
            if (bannerBean.getTargetId() == null) return;
            getInstance().intentToSpecialSection(v, Long.parseLong(bannerBean.getTargetId()), 0);
        } else if ("YOU_ZAN".equals(bannerBean.getTarget())) {
            // YOU_ZAN skips the WebUtil check and opens the shop screen whenever the URL is
            // non-empty.
            if (TextUtils.isEmpty(bannerBean.getTargetUrl())) return;
            getInstance().intentToYouzanShop(v, bannerBean.getTargetUrl());
        } else if ("SPECIAL".equals(bannerBean.getTarget())) {
            // SPECIAL logs the parsed id, or the raw value when it is empty, then opens the
            // article with extId 1 and the banner title; an id of 0 is logged but opens nothing.
            if (!TextUtils.isEmpty(bannerBean.getTargetId())) {
                long newId = Long.parseLong(bannerBean.getTargetId());
                Log.e("5151STUDY", "newId:" + newId);
                if (newId != 0) getInstance().intentToArticle(v, newId, 1, bannerBean.getTitle());
            } else {
                Log.e("5151STUDY", "newId:" + bannerBean.getTargetId());
            }
        } else if ("GAME".equals(bannerBean.getTarget())) {
            // GAME and NEWGAME take no id: one opens the game entrance, the other opens the game
            // control screen flagged with NEW_HAND.
            intentToGameIndex(v);
        } else if ("COMMODITY".equals(bannerBean.getTarget())) {
            if (bannerBean.getTargetId() == null) return;
            intentToCommodityWeb(v, Long.parseLong(bannerBean.getTargetId()));
        } else if ("NEWGAME".equals(bannerBean.getTarget())) {
            intentToNewGameLogicInfo(v);
        } else if ("EVALUATE_LIST".equals(bannerBean.getTarget())) {
            // Like the neighbouring list targets, a null id returns early. There is no zero check:
            // an id of 0 is passed through as evaluateId.
            if (bannerBean.getTargetId() == null) return;
            long newId = Long.parseLong(bannerBean.getTargetId());
            Intent intent = new Intent(v, MatchDetailVersion2Activity.class);
            intent.putExtra("evaluateId", newId);
            v.startActivity(intent);
        } else if ("TEACHER".equals(bannerBean.getTarget())) {
            intentToFindDetail(v, "老师");
        }
    }

    /**
     * Carries only the URL under targetUrl; both WEBVIEW shop pages and YOU_ZAN banners arrive
     * here.
     */
    public void intentToYouzanShop(Context v, String url) {
        Intent intent = new Intent(v, YouzanShopActivity.class);
        intent.putExtra("targetUrl", url);
        v.startActivity(intent);
    }

    /**
     * Always marks the editor as opened from the homepage and supplies a fixed hint text; the
     * request code comes from the caller.
     */
    public void intentReleasePostPro(Activity v, int requestCode) {
        Intent intent = new Intent(v, ReleasePostProActivity.class);
        intent.putExtra("FROM", "fromHomepage");
        intent.putExtra("TextHint", "日常练习，呕心大作……上传你的作品，坐等名师点评吧！");
        v.startActivityForResult(intent, requestCode);
    }

    /**
     * Reads only the bean's id, so a null bean throws before any screen starts. The long overload
     * of intentToLabel below writes the same labelId key.
     */
    public void intentToLabel(Context v, TopicLabelCommonBean bean) {
        Intent intent = new Intent(v, TopicNewDetailActivity.class);
        intent.putExtra("labelId", bean.getId());
        v.startActivity(intent);
    }

    /**
     * Started for a result with Config.CODE_TOPIC_REFRESH, the same code the Activity overload of
     * intentToTopic uses.
     */
    public void intentToTopicSquare(Activity context) {
        Intent intent = new Intent(context, TopicSquareActivity.class);
        context.startActivityForResult(intent, Config.CODE_TOPIC_REFRESH);
    }

    /**
     * Overload resolution picks this method for a Context-typed argument and the one below for an
     * Activity-typed argument, even when the runtime object is the same Activity; only the latter
     * asks for a result.
     */
    public void intentToTopic(Context v, long topicId) {
        Intent intent = new Intent(v, TopicNewDetailActivity.class);
        intent.putExtra("topicId", topicId);
        v.startActivity(intent);
    }

    public void intentToTopic(Activity v, long topicId) {
        Intent intent = new Intent(v, TopicNewDetailActivity.class);
        intent.putExtra("topicId", topicId);
        v.startActivityForResult(intent, Config.CODE_TOPIC_REFRESH);
    }

    /**
     * Null is checked before the comparison with 0, which unboxes; the other order would throw a
     * NullPointerException for null. The boxed Long is stored through the Serializable overload of
     * putExtra.
     */
    public void intentToStudyEvaluate(Context v, Long id) {
        if (id == null || id == 0) return;
        Intent intent = new Intent(v, PostDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", "StudyEvaluate");
        v.startActivity(intent);
    }

    /**
     * Opens registration as an individual with type USER, passing the apply-work bean and
     * reference fields through; it is started for result code 12.
     */
    public void intentToStudyUser(Activity v, long evaluateId, long evaluatePriceId, EvaluateApplyWorkBean evaluateApplyWorkBean, String reference, String referenceName) {
        Intent intent = new Intent(v, GroupRegActivity.class);
        intent.putExtra("type", "USER");
        intent.putExtra("evaluateId", evaluateId);
        intent.putExtra("evaluatePriceId", evaluatePriceId);
        intent.putExtra("evaluateApplyWork", evaluateApplyWorkBean);
        intent.putExtra("reference", reference);
        intent.putExtra("referenceName", referenceName);
        v.startActivityForResult(intent, 12);
    }

    /**
     * Sends the same reference pair as intentToStudyUser, under the same keys, to the result
     * screen with request code 12.
     */
    public void intentToSignUpResult(Activity v, long evaluateId, EvaluateApplyWorkBean evaluateApplyWorkBean, String reference, String referenceName) {
        Intent intent = new Intent(v, NewMatchResultActivity.class);
        intent.putExtra("evaluateId", evaluateId);
        intent.putExtra("evaluateApplyWork", evaluateApplyWorkBean);
        intent.putExtra("reference", reference);
        intent.putExtra("referenceName", referenceName);
        v.startActivityForResult(intent, 12);
    }

    /**
     * The Intent is built and started inside the lambda given to PermissionUtil with
     * Config.PERMISSION_LOCATION, so the map opens only if that callback runs; the third argument
     * is null. The coordinates go under the capitalised keys Latitude and Longitude.
     */
    public void intentToGDMap(final Activity v, double latitude, double longitude) {
        PermissionUtil.getInstance().requestPermission(v, () -> {
            Intent intent = new Intent(v, GDMapActivity.class);
            intent.putExtra("Latitude", latitude);
            intent.putExtra("Longitude", longitude);
            v.startActivity(intent);
        }, null, Config.PERMISSION_LOCATION);
    }

    /**
     * Mixes the case of its keys: TYPE and TITLE are upper-case, content is lower-case.
     */
    public void intentToCommonH5(Context context, String type, String content, String title) {
        Intent intent = new Intent(context, CommonH5Activity.class);
        intent.putExtra("TYPE", type);
        intent.putExtra("content", content);
        intent.putExtra("TITLE", title);
        context.startActivity(intent);
    }

    /**
     * Each text extra is added only when non-empty, so a null or empty title, content or image
     * leaves its key absent rather than set to an empty string; newsId is always added.
     */
    public void intentToPicWall(Context fromContext, long newsId, String title, String content, String contentImg) {
        Intent intent = new Intent(fromContext, PicWallActivity.class);
        intent.putExtra("newsId", newsId);
        if (!TextUtils.isEmpty(title)) intent.putExtra("title", title);
        if (!TextUtils.isEmpty(content)) intent.putExtra("content", content);
        if (!TextUtils.isEmpty(contentImg)) intent.putExtra("contentImg", contentImg);
        fromContext.startActivity(intent);
    }

    /**
     * The list is cast to Serializable, so at runtime it must be a serializable List such as
     * ArrayList, or the cast throws ClassCastException. Both preview overloads take a List, which
     * erases to the same type, so they can coexist only because the parameter order differs. This
     * one uses media_list, the other medias_list.
     */
    public void intentToMediaPreview(Context context, List<PicWallDetailBean> list_photo, int position) {
        Intent intent = new Intent(context, CustomPicPreViewActivity.class);
        intent.putExtra("media_list", (Serializable) list_photo);
        intent.putExtra("CurPosition", position);
        context.startActivity(intent);
    }

    public void intentToMediaPreview(Context context, int position, List<MediasBean> list_medias) {
        Intent intent = new Intent(context, CustomPicPreViewActivity.class);
        intent.putExtra("medias_list", (Serializable) list_medias);
        intent.putExtra("CurPosition", position);
        context.startActivity(intent);
    }

    /**
     * Passes plain strings as a string array list with no start position, unlike the two overloads
     * above.
     */
    public void intentToArrListMediaPreview(Context context, ArrayList<String> photoList) {
        Intent intent = new Intent(context, CustomPicPreViewActivity.class);
        intent.putStringArrayListExtra("photo_list", photoList);
        context.startActivity(intent);
    }

    public void intentToPlayVideo(Context context, String path, boolean canDown) {
        Intent intent = new Intent(context, PlayVideoActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("canDown", canDown);
        context.startActivity(intent);
    }

    /**
     * MineDetailActivity also serves the apply list and diplomas in this class, each selected by a
     * fixed TAG string.
     */
    public void intentToMyMatch(Context context) {
        Intent intent = new Intent(context, MineDetailActivity.class);
        intent.putExtra("TAG", "我的比赛");
        context.startActivity(intent);
    }

    /**
     * Stores eventType under extId and the second id under id, with type fixed to adminactivity;
     * BLOG type 4 banners pass targetKide first and targetId second.
     */
    public void intentToActivity(Context context, long eventType, long extId) {
        Intent intent = new Intent(context, PostDetailActivity.class);
        intent.putExtra("extId", eventType);
        intent.putExtra("id", extId);
        intent.putExtra("type", "adminactivity");
        context.startActivity(intent);
    }

    public void intentToLabel(Context context, long id) {
        Intent intent = new Intent(context, TopicNewDetailActivity.class);
        intent.putExtra("labelId", id);
        context.startActivity(intent);
    }

    /**
     * All four values are passed as strings, position included; the URL goes under targetUrl, the
     * same key the shop launch uses.
     */
    public void intentToWeb(Context context, String url, String title, String position, String mediaUrl) {
        Intent intent = new Intent(context, CustomH5Activity.class);
        intent.putExtra("targetUrl", url);
        intent.putExtra("title", title);
        intent.putExtra("position", position);
        intent.putExtra("media", mediaUrl);
        context.startActivity(intent);
    }

    /**
     * The banner router passes StudyNomal, TeacherDongTai, TeacherZuoPinJi or StudyEvaluate as the
     * type here.
     */
    public void intentToPost(Context context, long id, String type) {
        Intent intent = new Intent(context, PostDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Same as intentToPost plus a showShare flag.
     */
    public void intentToPostWithShare(Context context, long id, String type, boolean showShare) {
        Intent intent = new Intent(context, PostDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("showShare", showShare);
        context.startActivity(intent);
    }

    /**
     * Sends the adapter position as position and uses the fixed request code 200, unlike the other
     * result launches here, which use 12, 1 or a caller-supplied code.
     */
    public void intentToVoteCharge(Activity context, int adapterPosition, long blogId, String[] strs) {
        Intent intent = new Intent(context, VoteChargeActivity.class);
        intent.putExtra("blogId", blogId);
        intent.putExtra("VoteData", strs);
        intent.putExtra("position", adapterPosition);
        context.startActivityForResult(intent, 200);
    }

    /**
     * Sends the from string as TITLE and the group id under the capitalised key EvaluateGroupId,
     * unlike the lower-case evaluateGroupId used for the match group screen.
     */
    public void intentToEvaluateStage(Context context, long evaluateGroupId, String from) {
        Intent intent = new Intent(context, MineMatchStageActivity.class);
        intent.putExtra("EvaluateGroupId", evaluateGroupId);
        intent.putExtra("TITLE", from);
        context.startActivity(intent);
    }

    /**
     * EvaluateId is capitalised here too, paired with a fixed TAG.
     */
    public void intentToEvaluateApplyList(Context context, long evaluateId) {
        Intent intent = new Intent(context, MineDetailActivity.class);
        intent.putExtra("EvaluateId", evaluateId);
        intent.putExtra("TAG", "报名列表");
        context.startActivity(intent);
    }

    /**
     * The competition string is the Title extra. The rules screen starts without a result, while
     * intentToReleaseApply below uses result code 1.
     */
    public void intentToReleaseApplyRules(Context context, String competition) {
        Intent intent = new Intent(context, ReleaseApplyRulesActivity.class);
        intent.putExtra("Title", competition);
        context.startActivity(intent);
    }

    public void intentToReleaseApply(Activity context, String competition) {
        Intent intent = new Intent(context, ReleaseApplyActivity.class);
        intent.putExtra("Title", competition);
        context.startActivityForResult(intent, 1);
    }

    /**
     * chatId is sent under chatGroup; all five values go to the push screen unchecked.
     */
    public void intentToBeginLive(Context context, long liveId, String liveTitle, String livePushUrl, String chatId, String pic) {
        Intent intent = new Intent(context, LivePushActivity.class);
        intent.putExtra("id", liveId);
        intent.putExtra("title", liveTitle);
        intent.putExtra("livePushUrl", livePushUrl);
        intent.putExtra("chatGroup", chatId);
        intent.putExtra("pic", pic);
        context.startActivity(intent);
    }

    // use live number
    public void intentToPlayLive(Context context, String liveId) {
        Intent intent = new Intent(context, LivePlayActivity.class);
        intent.putExtra("number", liveId);
        context.startActivity(intent);
    }

    /**
     * Private chats pass -1 as the group id, and group chats pass empty strings for the chat id
     * and name. intentToJumpChat always writes all four extras, so each kind fills only its own
     * fields with real values.
     */
    public void intentToChatPrivate(Context mContext, String chatId, String chatName) {
        intentToJumpChat(mContext, "private", chatId, chatName, -1);
    }

    public void intentToChatGroup(Context mContext, String type, long groupId) {
        intentToJumpChat(mContext, type, "", "", groupId);
    }

    private void intentToJumpChat(Context mContext, String type, String chatId, String chatName, long groupId) {
        Intent intent = new Intent(mContext, JumpConversationActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("chatId", chatId);
        intent.putExtra("chatName", chatName);
        intent.putExtra("numberId", groupId);
        mContext.startActivity(intent);
    }

    /**
     * Adds list context: the labels as a Serializable list, the row position, and the fixed source
     * HOMEPAGE_LIST, the same position and source pair that the homepage overload attaches
     * conditionally.
     */
    public void intentToPostDetail(Context context, long id, String bargainType, List<TopicLabelCommonBean> labels, int position) {
        Intent intent = new Intent(context, PostDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", bargainType);
        intent.putExtra("Labels", (Serializable) labels);
        intent.putExtra("position", position);
        intent.putExtra("source", "HOMEPAGE_LIST");
        context.startActivity(intent);
    }

    public void intentToVoteDetail(Context context, long blogId) {
        Intent intent = new Intent(context, VoteDetailActivity.class);
        intent.putExtra("id", blogId);
        context.startActivity(intent);
    }

    /**
     * Reuses keys: noticePic is sent under reference and enterTime under referenceName, the same
     * keys intentToStudyUser uses for its own reference fields.
     */
    public void intentToMatchPlan(Activity context, long id, String ifSignUp, String noticePic, String enterTime, MatchPlanBean bean) {
        Intent intent = new Intent(context, MatchPlanActivity.class);
        intent.putExtra("evaluateId", id);
        intent.putExtra("reference", noticePic);
        intent.putExtra("ifSignUp", ifSignUp);
        intent.putExtra("referenceName", enterTime);
        intent.putExtra("MatchPlanBean", bean);
        context.startActivityForResult(intent, 12);
    }

    /**
     * Unlike intentToStudyUser, requests no result and takes the type from the caller.
     */
    public void intentToGroupReg(Context context, long id, long ePriceId, String type) {
        Intent intent = new Intent(context, GroupRegActivity.class);
        intent.putExtra("evaluateId", id);
        intent.putExtra("evaluatePriceId", ePriceId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Opens search in search_group mode for one evaluate and is started for result code 12.
     */
    public void intentToTeamItemSearch(Activity context, long evaluateId) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("evaluateId", evaluateId);
        intent.putExtra("type", "search_group");
        context.startActivityForResult(intent, 12);
    }

    /**
     * itemId is sent under evaluateId.
     */
    public void intentToTeamItem(Context context, long itemId, String userNumber) {
        Intent intent = new Intent(context, TeamItemJoinActivity.class);
        intent.putExtra("evaluateId", itemId);
        intent.putExtra("userNumber", userNumber);
        context.startActivity(intent);
    }


    /**
     * The list arrives already serialised as a JSON string and goes under text; result code 12.
     */
    public void intentToTeamJoinInfo(Activity context, long id, String listJson) {
        Intent intent = new Intent(context, TeamJoinInfoActivity.class);
        intent.putExtra("evaluateApplyId", id);
        intent.putExtra("text", listJson);
        context.startActivityForResult(intent, 12);
    }

    public void intentToMatchApplyDetail(Context context, long id) {
        Intent intent = new Intent(context, MineMatchApplyActivity.class);
        intent.putExtra("evaluateId", id);
        context.startActivity(intent);
    }

    /**
     * Keyed by evaluateId, while intentToSpecialSection opens the same screen keyed by
     * specialAreaId instead; each sets only its own id key, and both always send fromEvaluateId.
     */
    public void intentToEvaluateSection(Context context, long evaluateId, long fromEvaluateId) {
        Intent intent = new Intent(context, MatchSectionActivity.class);
        intent.putExtra("evaluateId", evaluateId);
        intent.putExtra("fromEvaluateId", fromEvaluateId);
        context.startActivity(intent);
    }

    public void intentToSpecialSection(Context context, long specialAreaId, long fromEvaluateId) {
        Intent intent = new Intent(context, MatchSectionActivity.class);
        intent.putExtra("specialAreaId", specialAreaId);
        intent.putExtra("fromEvaluateId", fromEvaluateId);
        context.startActivity(intent);
    }

    /**
     * evaluateBean is added only when non-null; the ids and name are always added, even when zero
     * or null.
     */
    public void intentToEvaluateSectionList(Context context, long evaluateId, long specialAreaId, String name, EvaluateNewBean evaluateBean) {
        Intent intent = new Intent(context, MatchSectionListActivity.class);
        intent.putExtra("evaluateId", evaluateId);
        intent.putExtra("specialAreaId", specialAreaId);
        intent.putExtra("evaluateName", name);
        if (evaluateBean != null) {
            intent.putExtra("evaluateBean", evaluateBean);
        }
        context.startActivity(intent);
    }

    /**
     * A null list leaves the key absent, so the list screen opens with no extras; a non-null list
     * must be serializable at runtime for the cast.
     */
    public void intentToPromotionEvaluateList(Context context, List<EvaluateSectionListBean> beanList) {
        Intent intent = new Intent(context, MatchSectionListActivity.class);
        if (beanList != null) {
            intent.putExtra("evaluateSectionListBeanList", (Serializable) beanList);
        }
        context.startActivity(intent);
    }

    /**
     * uniqueCode travels under type, and the caller supplies the request code.
     */
    public void intentToGroupPay(Activity context, long evaluateId, long applyId, String uniqueCode, int activityCode) {
        Intent intent = new Intent(context, GroupRegPayActivity.class);
        intent.putExtra("evaluateId", evaluateId);
        intent.putExtra("evaluateApplyId", applyId);
        intent.putExtra("type", uniqueCode);
        context.startActivityForResult(intent, activityCode);
    }

    /**
     * reg goes under data and commonInfo under modifyBean; the caller supplies the request code.
     */
    public void intentToGroupCRUD(Activity context, long id, GroupRegBean reg, GroupCommonInfoBean commonInfo, boolean isModify, int code) {
        Intent intent = new Intent(context, GroupCRUDActivity.class);
        intent.putExtra("evaluateApplyId", id);
        intent.putExtra("data", reg);
        intent.putExtra("modifyBean", commonInfo);
        intent.putExtra("isModify", isModify);
        context.startActivityForResult(intent, code);
    }

    /**
     * The Activity overload adds the apply id and requests result code 12; the Context overload
     * below sends only the evaluate id and type and requests nothing.
     */
    public void intentToGroupResult(Activity context, long evaluateId, long applyId, String unique) {
        Intent intent = new Intent(context, GroupRegResultActivity.class);
        intent.putExtra("evaluateId", evaluateId);
        intent.putExtra("evaluateApplyId", applyId);
        intent.putExtra("type", unique);
        context.startActivityForResult(intent, 12);
    }

    public void intentToGroupResult(Context context, long evaluateId, String unique) {
        Intent intent = new Intent(context, GroupRegResultActivity.class);
        intent.putExtra("evaluateId", evaluateId);
        intent.putExtra("type", unique);
        context.startActivity(intent);
    }

    /**
     * orderType goes under itemName and money goes under totalPrice as a double; the caller
     * chooses the request code.
     */
    public void intentToOrderPay(Activity context, String orderNo, String orderType, double money, int payActivityCode) {
        Intent intent = new Intent(context, CommonPayActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("itemName", orderType);
        intent.putExtra("totalPrice", money);
        context.startActivityForResult(intent, payActivityCode);
    }

    /**
     * eType is always BiSai regardless of from, which goes under uploadType. ruleUrl becomes
     * bigNotice and defaultHead becomes isHeadPicUrl; result code 12.
     */
    public void intentToUploadWorks(Activity context, String from, long applyId, long workId, EvaluateApplyWorkBean bean, String ruleUrl, String evaluateName, boolean isFirst, String defaultHead) {
        Intent intent = new Intent(context, MatchUploadWorksActivity.class);
        intent.putExtra("uploadType", from);
        intent.putExtra("evaluateApplyId", applyId);
        intent.putExtra("evaluateApplyWorkId", workId);
        intent.putExtra("bigNotice", ruleUrl);
        intent.putExtra("eType", "BiSai");
        intent.putExtra("evaluateApplyWork", bean);
        intent.putExtra("fullName", evaluateName);
        intent.putExtra("isFirst", isFirst);
        intent.putExtra("isHeadPicUrl", defaultHead);
        context.startActivityForResult(intent, 12);
    }

    /**
     * The list is cast to Serializable, with the same runtime requirement as the preview
     * overloads.
     */
    public void intentToTeamUserDetail(Context context, List<UserBean> beanList) {
        Intent intent = new Intent(context, TeamUserDetailActivity.class);
        intent.putExtra("data", (Serializable) beanList);
        context.startActivity(intent);
    }

    /**
     * about is sent as userId, for both the diploma list and the diploma detail.
     */
    public void intentToDiplomaList(Context context, String about) {
        Intent intent = new Intent(context, MineDetailActivity.class);
        intent.putExtra("TAG", "奖状");
        intent.putExtra("userId", about);
        context.startActivity(intent);
    }

    public void intentToDiplomaDetail(Context context, long id, String about) {
        Intent intent = new Intent(context, DiplomaDetailActivity.class);
        intent.putExtra("diplomaId", id);
        intent.putExtra("userId", about);
        context.startActivity(intent);
    }

    public void intentToOrderDetail(Context context, long orderId) {
        Intent intent = new Intent(context, MineOrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    /**
     * Plain commodity launch, used by the COMMODITY banner; the two variants below add type
     * DIPLOMA, and one of them also adds ehId.
     */
    public void intentToCommodityWeb(Context context, long itemId) {
        Intent intent = new Intent(context, CommodityWebActivity.class);
        intent.putExtra("commodityId", itemId);
        context.startActivity(intent);
    }

    /**
     * Passing a boxed Long selects the Serializable overload of putExtra, so a null id is stored
     * as a null extra instead of being unboxed.
     */
    public void intentToCommodityWeb(Context context, long itemId, Long id) {
        Intent intent = new Intent(context, CommodityWebActivity.class);
        intent.putExtra("commodityId", itemId);
        intent.putExtra("type", "DIPLOMA");
        intent.putExtra("ehId", id);
        context.startActivity(intent);
    }

    public void intentToCommodityDiplomaWeb(Context context, long itemId) {
        Intent intent = new Intent(context, CommodityWebActivity.class);
        intent.putExtra("commodityId", itemId);
        intent.putExtra("type", "DIPLOMA");
        context.startActivity(intent);
    }

    /**
     * caller is sent as userId.
     */
    public void intentToColumnList(Context context, String caller) {
        Intent intent = new Intent(context, ColumnListActivity.class);
        intent.putExtra("userId", caller);
        context.startActivity(intent);
    }

    public void intentToColumnDetail(Context context, long id) {
        Intent intent = new Intent(context, SpecialColumnDetailActivity.class);
        intent.putExtra("contentId", id);
        context.startActivity(intent);
    }

    /**
     * price goes as a double; the caller chooses the request code.
     */
    public void intentToCommonGive(Activity context, long id, String title, double price, int code) {
        Intent intent = new Intent(context, CommonGiveActivity.class);
        intent.putExtra("blogId", id);
        intent.putExtra("title", title);
        intent.putExtra("price", price);
        context.startActivityForResult(intent, code);
    }

    /**
     * type goes under state.
     */
    public void intentToMineGiveDetail(Context context, long orderId, String type) {
        Intent intent = new Intent(context, MineGiveDetailActivity.class);
        intent.putExtra("id", orderId);
        intent.putExtra("state", type);
        context.startActivity(intent);
    }

    public void intentToVoteReminding(Context context, long id) {
        Intent intent = new Intent(context, VoteRemindingActivity.class);
        intent.putExtra("extId", id);
        context.startActivity(intent);
    }

    public void intentToGameCreateRoom(Context context, UploadGameCreateRoom upload) {
        Intent intent = new Intent(context, GameCreateRoomActivity.class);
        intent.putExtra("uploadGameCreateRoom", upload);
        context.startActivity(intent);
    }

    public void intentToGameReadingAloud(Context context, String articleId, String reciteId) {
        Intent intent = new Intent(context, GameReadingAloudActivity.class);
        intent.putExtra("articleId", articleId);
        intent.putExtra("reciteId", reciteId);
        context.startActivity(intent);
    }

    /**
     * inviteId goes under roomId and bargainCount, an int, under type. FLAG_ACTIVITY_NEW_TASK
     * allows the start from a non-Activity context. FLAG_ACTIVITY_CLEAR_TOP brings an existing
     * instance in the task forward and finishes the activities above it.
     */
    public void intentToGameInviteEntrance(Context context, long inviteId, long userId, int bargainCount) {
        Intent intent = new Intent(context, GameInviteEntranceActivity.class);
        intent.putExtra("roomId", inviteId);
        intent.putExtra("userId", userId);
        intent.putExtra("type", bargainCount);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * The member list goes under rankList here but under giftMemberList in the personal-info
     * launch below; both are cast to Serializable.
     */
    public void intentToGameGiftList(Context context, List<GameRoomUsersBean> giftMemberList) {
        Intent intent = new Intent(context, GameGiftActivity.class);
        intent.putExtra("rankList", (Serializable) giftMemberList);
        context.startActivity(intent);
    }

    public void intentToGamePersonalInfo(Context context, long userId, List<GameRoomUsersBean> giftMemberList) {
        Intent intent = new Intent(context, GamePersonalInfoActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("giftMemberList", (Serializable) giftMemberList);
        context.startActivity(intent);
    }

    /**
     * The NEWGAME banner arrives here; NEW_HAND is sent under gameNewHand.
     */
    public void intentToNewGameLogicInfo(Context context) {
        Intent intent = new Intent(context, GameControlActivity.class);
        intent.putExtra("gameNewHand", "NEW_HAND");
        context.startActivity(intent);
    }

    public void intentToGameIndex(Context context) {
        context.startActivity(new Intent(context, GameH5MainEntranceActivity.class));
    }

    /**
     * Required by AdContract.View; the body is empty, so any error code and data passed in are
     * dropped.
     */
    @Override
    public void setErrorData(int errorCode, Object data) {

    }
}
