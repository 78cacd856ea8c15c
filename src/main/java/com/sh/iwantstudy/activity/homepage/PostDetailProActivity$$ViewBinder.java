/*
 * Connects the detail activity's view fields to the views found in its content, and disconnects
 * them again. bind walks a fixed list of layout IDs. It asks the ButterKnife Finder for each
 * required view inside source, casts it to the type of the matching field and stores it on target;
 * unbind sets those same fields back to null. bind has to run once the content views exist and
 * before the activity reads any of these fields. The fields carry no access modifier, which is
 * what lets this class, in the same package, assign them directly.
 */
package com.sh.iwantstudy.activity.homepage;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

/**
 * The type parameter accepts PostDetailProActivity or any subclass, and each line reaches a field
 * declared on that class. Renaming or retyping one of those fields therefore means changing the
 * matching line here as well.
 */
public class PostDetailProActivity$$ViewBinder<T extends PostDetailProActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup goes through findRequiredView, which throws when the ID is not found under
     * source, and most go through castView, which throws when the view is not of the field's type.
     * In both cases the description, such as "field 'navbar'", is carried into the exception
     * message. Because the lines run in order, a failure stops at that line and leaves every later
     * field unassigned.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // navbar receives the title, the back action and the detail-more menu in the activity's
        // init.
        target.navbar = finder.castView((View) finder.findRequiredView(source, R.id.navbar, "field 'navbar'"), R.id.navbar, "field 'navbar'");
        target.navbarContainer = finder.castView((View) finder.findRequiredView(source, R.id.navbar_container, "field 'navbarContainer'"), R.id.navbar_container, "field 'navbarContainer'");
        target.tvPostMatch = finder.castView((View) finder.findRequiredView(source, R.id.tv_post_match, "field 'tvPostMatch'"), R.id.tv_post_match, "field 'tvPostMatch'");
        target.tvPostViewall = finder.castView((View) finder.findRequiredView(source, R.id.tv_post_viewall, "field 'tvPostViewall'"), R.id.tv_post_viewall, "field 'tvPostViewall'");
        target.llPostMatch = finder.castView((View) finder.findRequiredView(source, R.id.ll_post_match, "field 'llPostMatch'"), R.id.ll_post_match, "field 'llPostMatch'");
        // Author avatar and badge views. setContentWithToken loads the avatar image and makes a
        // tap on it open the author's homepage. It shows ivPostdetailIsteacher only for posts
        // whose own type is neither StudyNomal nor StudyEvaluate.
        target.civPostdetailUsericon = finder.castView((View) finder.findRequiredView(source, R.id.civ_postdetail_usericon, "field 'civPostdetailUsericon'"), R.id.civ_postdetail_usericon, "field 'civPostdetailUsericon'");
        target.ivPostdetailIsteacher = finder.castView((View) finder.findRequiredView(source, R.id.iv_postdetail_isteacher, "field 'ivPostdetailIsteacher'"), R.id.iv_postdetail_isteacher, "field 'ivPostdetailIsteacher'");
        target.flPostdetailIcon = finder.castView((View) finder.findRequiredView(source, R.id.fl_postdetail_icon, "field 'flPostdetailIcon'"), R.id.fl_postdetail_icon, "field 'flPostdetailIcon'");
        // ivPostdetailWorksType is shown only on StudyEvaluate posts that carry an ifCurrent
        // value, with one of two badge images chosen by that value.
        target.ivPostdetailWorksType = finder.castView((View) finder.findRequiredView(source, R.id.iv_postdetail_worksType, "field 'ivPostdetailWorksType'"), R.id.iv_postdetail_worksType, "field 'ivPostdetailWorksType'");
        // Name, sex icon, age and teacher tag of the author header. ivHomepageSex is declared as
        // RecyclerImageView, so castView checks for that subclass rather than for a plain
        // ImageView.
        target.tvPostdetailName = finder.castView((View) finder.findRequiredView(source, R.id.tv_postdetail_name, "field 'tvPostdetailName'"), R.id.tv_postdetail_name, "field 'tvPostdetailName'");
        target.ivHomepageSex = finder.castView((View) finder.findRequiredView(source, R.id.iv_homepage_sex, "field 'ivHomepageSex'"), R.id.iv_homepage_sex, "field 'ivHomepageSex'");
        target.tvHomepageAge = finder.castView((View) finder.findRequiredView(source, R.id.tv_homepage_age, "field 'tvHomepageAge'"), R.id.tv_homepage_age, "field 'tvHomepageAge'");
        target.tvHomepageTeacherTag = finder.castView((View) finder.findRequiredView(source, R.id.tv_homepage_teacher_tag, "field 'tvHomepageTeacherTag'"), R.id.tv_homepage_teacher_tag, "field 'tvHomepageTeacherTag'");
        target.llPostdetailLine1 = finder.castView((View) finder.findRequiredView(source, R.id.ll_postdetail_line1, "field 'llPostdetailLine1'"), R.id.ll_postdetail_line1, "field 'llPostdetailLine1'");
        // Time, city and view count; tvPostdetailFrom is hidden when the author has no city.
        target.tvPostdetailTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_postdetail_time, "field 'tvPostdetailTime'"), R.id.tv_postdetail_time, "field 'tvPostdetailTime'");
        target.tvPostdetailFrom = finder.castView((View) finder.findRequiredView(source, R.id.tv_postdetail_from, "field 'tvPostdetailFrom'"), R.id.tv_postdetail_from, "field 'tvPostdetailFrom'");
        target.tvPostdetailLooked = finder.castView((View) finder.findRequiredView(source, R.id.tv_postdetail_looked, "field 'tvPostdetailLooked'"), R.id.tv_postdetail_looked, "field 'tvPostdetailLooked'");
        target.llPostdetailLine2 = finder.castView((View) finder.findRequiredView(source, R.id.ll_postdetail_line2, "field 'llPostdetailLine2'"), R.id.ll_postdetail_line2, "field 'llPostdetailLine2'");
        // setContentWithToken detaches tvHomepageAddition and the four media views bound below
        // from llAdditionAll, then re-adds only the ones a post needs. Code that expects one of
        // them to be attached must therefore run after that step.
        target.tvHomepageAddition = finder.castView((View) finder.findRequiredView(source, R.id.tv_homepage_addition, "field 'tvHomepageAddition'"), R.id.tv_homepage_addition, "field 'tvHomepageAddition'");
        target.ivAdditionOnepic = finder.castView((View) finder.findRequiredView(source, R.id.iv_addition_onepic, "field 'ivAdditionOnepic'"), R.id.iv_addition_onepic, "field 'ivAdditionOnepic'");
        // The vAdditionOnepic field is declared as View, so the lookup result is assigned with a
        // plain cast and castView's type check is not applied.
        target.vAdditionOnepic = (View) finder.findRequiredView(source, R.id.v_addition_onepic, "field 'vAdditionOnepic'");
        target.llAdditionOnepic = finder.castView((View) finder.findRequiredView(source, R.id.ll_addition_onepic, "field 'llAdditionOnepic'"), R.id.ll_addition_onepic, "field 'llAdditionOnepic'");
        // ngvAdditionImg is the grid used when a post has two or more pictures; ivAdditionOnepic
        // inside llAdditionOnepic holds a single picture.
        target.ngvAdditionImg = finder.castView((View) finder.findRequiredView(source, R.id.ngv_addition_img, "field 'ngvAdditionImg'"), R.id.ngv_addition_img, "field 'ngvAdditionImg'");
        // vpbAdditionVideo carries video posts. The vertical variant on the next line is detached
        // by setContentWithToken and is not added back by it.
        target.vpbAdditionVideo = finder.castView((View) finder.findRequiredView(source, R.id.vpb_addition_video, "field 'vpbAdditionVideo'"), R.id.vpb_addition_video, "field 'vpbAdditionVideo'");
        target.vpbAdditionVideoVertical = finder.castView((View) finder.findRequiredView(source, R.id.vpb_addition_video_vertical, "field 'vpbAdditionVideoVertical'"), R.id.vpb_addition_video_vertical, "field 'vpbAdditionVideoVertical'");
        target.llAdditionAll = finder.castView((View) finder.findRequiredView(source, R.id.ll_addition_all, "field 'llAdditionAll'"), R.id.ll_addition_all, "field 'llAdditionAll'");
        target.llPostdetailLine3 = finder.castView((View) finder.findRequiredView(source, R.id.ll_postdetail_line3, "field 'llPostdetailLine3'"), R.id.ll_postdetail_line3, "field 'llPostdetailLine3'");
        // The post's tags and labels are shown in this flow layout, which is hidden when there are
        // none.
        target.ftlPostdetailTag = finder.castView((View) finder.findRequiredView(source, R.id.ftl_postdetail_tag, "field 'ftlPostdetailTag'"), R.id.ftl_postdetail_tag, "field 'ftlPostdetailTag'");
        // The recommending teacher or organisation block. It becomes visible only when the post
        // has a reference, and tvRecommendType is rewritten only when the reference is an
        // organisation.
        target.civRecommendTeachericon = finder.castView((View) finder.findRequiredView(source, R.id.civ_recommend_teachericon, "field 'civRecommendTeachericon'"), R.id.civ_recommend_teachericon, "field 'civRecommendTeachericon'");
        target.tvRecommendTeachername = finder.castView((View) finder.findRequiredView(source, R.id.tv_recommend_teachername, "field 'tvRecommendTeachername'"), R.id.tv_recommend_teachername, "field 'tvRecommendTeachername'");
        target.tvRecommendType = finder.castView((View) finder.findRequiredView(source, R.id.tv_recommend_type, "field 'tvRecommendType'"), R.id.tv_recommend_type, "field 'tvRecommendType'");
        target.rlPostdetailRecommendteacher = finder.castView((View) finder.findRequiredView(source, R.id.rl_postdetail_recommendteacher, "field 'rlPostdetailRecommendteacher'"), R.id.rl_postdetail_recommendteacher, "field 'rlPostdetailRecommendteacher'");
        target.llPostLine5 = finder.castView((View) finder.findRequiredView(source, R.id.ll_post_line5, "field 'llPostLine5'"), R.id.ll_post_line5, "field 'llPostLine5'");
        // Like icon and count. refreshBottom switches their images, text color and trailing dot
        // according to whether the current user has liked the post.
        target.ivPostdetailNewgood = finder.castView((View) finder.findRequiredView(source, R.id.iv_postdetail_newgood, "field 'ivPostdetailNewgood'"), R.id.iv_postdetail_newgood, "field 'ivPostdetailNewgood'");
        target.tvPostdetialGoodnum = finder.castView((View) finder.findRequiredView(source, R.id.tv_postdetial_goodnum, "field 'tvPostdetialGoodnum'"), R.id.tv_postdetial_goodnum, "field 'tvPostdetialGoodnum'");
        target.llPostdetailNewgood = finder.castView((View) finder.findRequiredView(source, R.id.ll_postdetail_newgood, "field 'llPostdetailNewgood'"), R.id.ll_postdetail_newgood, "field 'llPostdetailNewgood'");
        // Vote icon, count and container, used only for StudyEvaluate posts in the new evaluation
        // style. The icon's tap handler may open the paid vote page.
        target.ivPostdetailNewvote = finder.castView((View) finder.findRequiredView(source, R.id.iv_postdetail_newvote, "field 'ivPostdetailNewvote'"), R.id.iv_postdetail_newvote, "field 'ivPostdetailNewvote'");
        target.tvPostdetialVotenum = finder.castView((View) finder.findRequiredView(source, R.id.tv_postdetial_votenum, "field 'tvPostdetialVotenum'"), R.id.tv_postdetial_votenum, "field 'tvPostdetialVotenum'");
        target.rlNewvoteContainer = finder.castView((View) finder.findRequiredView(source, R.id.rl_newvote_container, "field 'rlNewvoteContainer'"), R.id.rl_newvote_container, "field 'rlNewvoteContainer'");
        // Score icon, text and row. The row is made visible once a post in a supported type loads,
        // and the text shows the stored score or a prompt.
        target.ivPostdetailScore = finder.castView((View) finder.findRequiredView(source, R.id.iv_postdetail_score, "field 'ivPostdetailScore'"), R.id.iv_postdetail_score, "field 'ivPostdetailScore'");
        target.tvPostdetialScore = finder.castView((View) finder.findRequiredView(source, R.id.tv_postdetial_score, "field 'tvPostdetialScore'"), R.id.tv_postdetial_score, "field 'tvPostdetialScore'");
        target.llPostdetailScore = finder.castView((View) finder.findRequiredView(source, R.id.ll_postdetail_score, "field 'llPostdetailScore'"), R.id.ll_postdetail_score, "field 'llPostdetailScore'");
        target.ivPostdetailNewshare = finder.castView((View) finder.findRequiredView(source, R.id.iv_postdetail_newshare, "field 'ivPostdetailNewshare'"), R.id.iv_postdetail_newshare, "field 'ivPostdetailNewshare'");
        target.rlPostdetailLine4 = finder.castView((View) finder.findRequiredView(source, R.id.rl_postdetail_line4, "field 'rlPostdetailLine4'"), R.id.rl_postdetail_line4, "field 'rlPostdetailLine4'");
        target.gllPostdetailLike4 = finder.castView((View) finder.findRequiredView(source, R.id.gll_postdetail_like4, "field 'gllPostdetailLike4'"), R.id.gll_postdetail_like4, "field 'gllPostdetailLike4'");
        target.gllPostdetailLike3 = finder.castView((View) finder.findRequiredView(source, R.id.gll_postdetail_like3, "field 'gllPostdetailLike3'"), R.id.gll_postdetail_like3, "field 'gllPostdetailLike3'");
        target.rlPostdetailHeader = finder.castView((View) finder.findRequiredView(source, R.id.rl_postdetail_header, "field 'rlPostdetailHeader'"), R.id.rl_postdetail_header, "field 'rlPostdetailHeader'");
        // The ad banner and its frame container. getBlogAd sizes the banner to the screen width
        // and hides the container when an empty ad list is returned.
        target.bannerPostDetail = finder.castView((View) finder.findRequiredView(source, R.id.banner_post_detail, "field 'bannerPostDetail'"), R.id.banner_post_detail, "field 'bannerPostDetail'");
        target.flBannerContainer = finder.castView((View) finder.findRequiredView(source, R.id.fl_banner_container, "field 'flBannerContainer'"), R.id.fl_banner_container, "field 'flBannerContainer'");
        // Teacher review count, list and area. The list gets a LinearLayoutManager and an adapter
        // over the activity's teacherlist. The area is hidden for post types other than StudyNomal
        // and StudyEvaluate.
        target.tvPostdetailTeachernum = finder.castView((View) finder.findRequiredView(source, R.id.tv_postdetail_teachernum, "field 'tvPostdetailTeachernum'"), R.id.tv_postdetail_teachernum, "field 'tvPostdetailTeachernum'");
        target.nlvPostdetailTeacher = finder.castView((View) finder.findRequiredView(source, R.id.nlv_postdetail_teacher, "field 'nlvPostdetailTeacher'"), R.id.nlv_postdetail_teacher, "field 'nlvPostdetailTeacher'");
        target.llPostdetailTeacherarea = finder.castView((View) finder.findRequiredView(source, R.id.ll_postdetail_teacherarea, "field 'llPostdetailTeacherarea'"), R.id.ll_postdetail_teacherarea, "field 'llPostdetailTeacherarea'");
        // Discussion count, list and empty image. setTaolunList shows ivPostdetailDiscussEmpty
        // only when both the teacher list and the discussion list are empty at that moment.
        target.tvPostdetailDiscussnum = finder.castView((View) finder.findRequiredView(source, R.id.tv_postdetail_discussnum, "field 'tvPostdetailDiscussnum'"), R.id.tv_postdetail_discussnum, "field 'tvPostdetailDiscussnum'");
        target.nlvPostdetailDiscuss = finder.castView((View) finder.findRequiredView(source, R.id.nlv_postdetail_discuss, "field 'nlvPostdetailDiscuss'"), R.id.nlv_postdetail_discuss, "field 'nlvPostdetailDiscuss'");
        target.ivPostdetailDiscussEmpty = finder.castView((View) finder.findRequiredView(source, R.id.iv_postdetail_discuss_empty, "field 'ivPostdetailDiscussEmpty'"), R.id.iv_postdetail_discuss_empty, "field 'ivPostdetailDiscussEmpty'");
        target.llPostdetailDiscussarea = finder.castView((View) finder.findRequiredView(source, R.id.ll_postdetail_discussarea, "field 'llPostdetailDiscussarea'"), R.id.ll_postdetail_discussarea, "field 'llPostdetailDiscussarea'");
        target.llPostdetailContentall = finder.castView((View) finder.findRequiredView(source, R.id.ll_postdetail_contentall, "field 'llPostdetailContentall'"), R.id.ll_postdetail_contentall, "field 'llPostdetailContentall'");
        target.svPostdetailAll = finder.castView((View) finder.findRequiredView(source, R.id.sv_postdetail_all, "field 'svPostdetailAll'"), R.id.sv_postdetail_all, "field 'svPostdetailAll'");
        // vPostdetailCut is declared as View, so, as with vAdditionOnepic, it is assigned without
        // castView's type check.
        target.vPostdetailCut = (View) finder.findRequiredView(source, R.id.v_postdetail_cut, "field 'vPostdetailCut'");
        target.ivPostdetailDiscussHint = finder.castView((View) finder.findRequiredView(source, R.id.iv_postdetail_discuss_hint, "field 'ivPostdetailDiscussHint'"), R.id.iv_postdetail_discuss_hint, "field 'ivPostdetailDiscussHint'");
        // ivPostdetailBigshare appears only on the author's own post once it has at least three
        // teacher review entries.
        target.ivPostdetailBigshare = finder.castView((View) finder.findRequiredView(source, R.id.iv_postdetail_bigshare, "field 'ivPostdetailBigshare'"), R.id.iv_postdetail_bigshare, "field 'ivPostdetailBigshare'");
        target.btnPostdetailSignup = finder.castView((View) finder.findRequiredView(source, R.id.btn_postdetail_signup, "field 'btnPostdetailSignup'"), R.id.btn_postdetail_signup, "field 'btnPostdetailSignup'");
        target.ivVoiceChange = finder.castView((View) finder.findRequiredView(source, R.id.iv_voice_change, "field 'ivVoiceChange'"), R.id.iv_voice_change, "field 'ivVoiceChange'");
        target.arbVoiceRecord = finder.castView((View) finder.findRequiredView(source, R.id.arb_voice_record, "field 'arbVoiceRecord'"), R.id.arb_voice_record, "field 'arbVoiceRecord'");
        target.llPostdetailVoice = finder.castView((View) finder.findRequiredView(source, R.id.ll_postdetail_voice, "field 'llPostdetailVoice'"), R.id.ll_postdetail_voice, "field 'llPostdetailVoice'");
        target.ivPostdetailNewpic = finder.castView((View) finder.findRequiredView(source, R.id.iv_postdetail_newpic, "field 'ivPostdetailNewpic'"), R.id.iv_postdetail_newpic, "field 'ivPostdetailNewpic'");
        target.tvPostdetailNewtext = finder.castView((View) finder.findRequiredView(source, R.id.tv_postdetail_newtext, "field 'tvPostdetailNewtext'"), R.id.tv_postdetail_newtext, "field 'tvPostdetailNewtext'");
        target.ivPostdetailNewvoice = finder.castView((View) finder.findRequiredView(source, R.id.iv_postdetail_newvoice, "field 'ivPostdetailNewvoice'"), R.id.iv_postdetail_newvoice, "field 'ivPostdetailNewvoice'");
        target.rlPostdetailNewstyle = finder.castView((View) finder.findRequiredView(source, R.id.rl_postdetail_newstyle, "field 'rlPostdetailNewstyle'"), R.id.rl_postdetail_newstyle, "field 'rlPostdetailNewstyle'");
        // Bottom bar share, comment and like cells. refreshBottom sets the left drawables of the
        // share and like texts, and the enclosing llPostdetailBottom is hidden for ORG users.
        target.tvPostdetailBottomShare = finder.castView((View) finder.findRequiredView(source, R.id.tv_postdetail_bottom_share, "field 'tvPostdetailBottomShare'"), R.id.tv_postdetail_bottom_share, "field 'tvPostdetailBottomShare'");
        target.rlPostdetailBottomShare = finder.castView((View) finder.findRequiredView(source, R.id.rl_postdetail_bottom_share, "field 'rlPostdetailBottomShare'"), R.id.rl_postdetail_bottom_share, "field 'rlPostdetailBottomShare'");
        target.tvPostdetailBottomComment = finder.castView((View) finder.findRequiredView(source, R.id.tv_postdetail_bottom_comment, "field 'tvPostdetailBottomComment'"), R.id.tv_postdetail_bottom_comment, "field 'tvPostdetailBottomComment'");
        target.rlPostdetailBottomComment = finder.castView((View) finder.findRequiredView(source, R.id.rl_postdetail_bottom_comment, "field 'rlPostdetailBottomComment'"), R.id.rl_postdetail_bottom_comment, "field 'rlPostdetailBottomComment'");
        target.tvPostdetailBottomGood = finder.castView((View) finder.findRequiredView(source, R.id.tv_postdetail_bottom_good, "field 'tvPostdetailBottomGood'"), R.id.tv_postdetail_bottom_good, "field 'tvPostdetailBottomGood'");
        target.rlPostdetailBottomGood = finder.castView((View) finder.findRequiredView(source, R.id.rl_postdetail_bottom_good, "field 'rlPostdetailBottomGood'"), R.id.rl_postdetail_bottom_good, "field 'rlPostdetailBottomGood'");
        // llPostdetailBall is hidden by init for the four supported post types.
        target.llPostdetailBall = finder.castView((View) finder.findRequiredView(source, R.id.ll_postdetail_ball, "field 'llPostdetailBall'"), R.id.ll_postdetail_ball, "field 'llPostdetailBall'");
        target.llPostdetailBottom = finder.castView((View) finder.findRequiredView(source, R.id.ll_postdetail_bottom, "field 'llPostdetailBottom'"), R.id.ll_postdetail_bottom, "field 'llPostdetailBottom'");
        // The field name mTvPostRank differs from the ID tv_post_rank, so it is the ID, not the
        // field name, that decides which view is found here.
        target.mTvPostRank = finder.castView((View) finder.findRequiredView(source, R.id.tv_post_rank, "field 'mTvPostRank'"), R.id.tv_post_rank, "field 'mTvPostRank'");
    }

    /**
     * Clears each field that bind assigned, in the same order, so the activity stops holding its
     * views; the views themselves are not detached or changed. Any activity code that runs after
     * this and reads one of these fields gets null.
     */
    @Override
    public void unbind(T target) {
        target.navbar = null;
        target.navbarContainer = null;
        target.tvPostMatch = null;
        target.tvPostViewall = null;
        target.llPostMatch = null;
        target.civPostdetailUsericon = null;
        target.ivPostdetailIsteacher = null;
        target.flPostdetailIcon = null;
        target.ivPostdetailWorksType = null;
        target.tvPostdetailName = null;
        target.ivHomepageSex = null;
        target.tvHomepageAge = null;
        target.tvHomepageTeacherTag = null;
        target.llPostdetailLine1 = null;
        target.tvPostdetailTime = null;
        target.tvPostdetailFrom = null;
        target.tvPostdetailLooked = null;
        target.llPostdetailLine2 = null;
        target.tvHomepageAddition = null;
        target.ivAdditionOnepic = null;
        target.vAdditionOnepic = null;
        target.llAdditionOnepic = null;
        target.ngvAdditionImg = null;
        target.vpbAdditionVideo = null;
        target.vpbAdditionVideoVertical = null;
        target.llAdditionAll = null;
        target.llPostdetailLine3 = null;
        target.ftlPostdetailTag = null;
        target.civRecommendTeachericon = null;
        target.tvRecommendTeachername = null;
        target.tvRecommendType = null;
        target.rlPostdetailRecommendteacher = null;
        target.llPostLine5 = null;
        target.ivPostdetailNewgood = null;
        target.tvPostdetialGoodnum = null;
        target.llPostdetailNewgood = null;
        target.ivPostdetailNewvote = null;
        target.tvPostdetialVotenum = null;
        target.rlNewvoteContainer = null;
        target.ivPostdetailScore = null;
        target.tvPostdetialScore = null;
        target.llPostdetailScore = null;
        target.ivPostdetailNewshare = null;
        target.rlPostdetailLine4 = null;
        target.gllPostdetailLike4 = null;
        target.gllPostdetailLike3 = null;
        target.rlPostdetailHeader = null;
        target.bannerPostDetail = null;
        target.flBannerContainer = null;
        target.tvPostdetailTeachernum = null;
        target.nlvPostdetailTeacher = null;
        target.llPostdetailTeacherarea = null;
        target.tvPostdetailDiscussnum = null;
        target.nlvPostdetailDiscuss = null;
        target.ivPostdetailDiscussEmpty = null;
        target.llPostdetailDiscussarea = null;
        target.llPostdetailContentall = null;
        target.svPostdetailAll = null;
        target.vPostdetailCut = null;
        target.ivPostdetailDiscussHint = null;
        target.ivPostdetailBigshare = null;
        target.btnPostdetailSignup = null;
        target.ivVoiceChange = null;
        target.arbVoiceRecord = null;
        target.llPostdetailVoice = null;
        target.ivPostdetailNewpic = null;
        target.tvPostdetailNewtext = null;
        target.ivPostdetailNewvoice = null;
        target.rlPostdetailNewstyle = null;
        target.tvPostdetailBottomShare = null;
        target.rlPostdetailBottomShare = null;
        target.tvPostdetailBottomComment = null;
        target.rlPostdetailBottomComment = null;
        target.tvPostdetailBottomGood = null;
        target.rlPostdetailBottomGood = null;
        target.llPostdetailBall = null;
        target.llPostdetailBottom = null;
        target.mTvPostRank = null;
    }
}
