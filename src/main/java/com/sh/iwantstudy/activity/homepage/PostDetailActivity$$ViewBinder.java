/*
 * Fills the view fields of a PostDetailActivity, or a subclass, from its inflated layout and wires
 * click handling through ButterKnife's ViewBinder contract. bind looks up each resource id in
 * source through the Finder, casts the found view to the field's declared type and stores it on
 * target. For thirteen ids it also attaches a DebouncingOnClickListener that hands the clicked
 * View to target.onClick; ten of these views are also stored in fields, and three are kept in no
 * field. unbind later sets each field that bind assigned back to null. bind has to run after the
 * layout is in place in source, because every lookup here is required.
 */
package com.sh.iwantstudy.activity.homepage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.AudioRecorderButton;
import com.sh.iwantstudy.view.FlowTagLayout;
import com.sh.iwantstudy.view.GoodLiveLayout;
import com.sh.iwantstudy.view.NFRecyclerView;
import com.sh.iwantstudy.view.NavigationBar;
import com.sh.iwantstudy.view.NoScrollingGridView;
import com.sh.iwantstudy.view.RecyclerImageView;
import com.sh.iwantstudy.view.SlideNestedScrollView;
import com.sh.iwantstudy.view.VideoPlayVerticalBar;
import com.sh.iwantstudy.view.video.VideoPlayProBar;

/**
 * T is bounded by PostDetailActivity so the binder can write that class's fields and call its
 * onClick directly, while still accepting an instance of a subclass.
 */
public class PostDetailActivity$$ViewBinder<T extends PostDetailActivity>
  implements ButterKnife.ViewBinder<T>
{
  /**
   * Every lookup here goes through finder with source, the object whose view tree is searched. The
   * quoted description names the field and, where present, the onClick method. ButterKnife uses
   * that text in the IllegalStateException it throws when an id is absent or the view has the
   * wrong type. A single missing or mistyped view therefore stops bind partway: fields before it
   * are already set, and later fields and listeners are never assigned.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    // Each field binding has two steps. findRequiredView only locates the View, and castView then
    // checks it against the field's declared type, here NavigationBar. A layout that puts a
    // different widget under this id therefore fails during bind, not at some later use of the
    // field.
    target.navbar = ((NavigationBar)finder.castView((View)finder.findRequiredView(source, R.id.navbar, "field 'navbar'"), R.id.navbar, "field 'navbar'"));
    target.civPostdetailUsericon = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.civ_postdetail_usericon, "field 'civPostdetailUsericon'"), R.id.civ_postdetail_usericon, "field 'civPostdetailUsericon'"));
    target.tvPostdetailName = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_postdetail_name, "field 'tvPostdetailName'"), R.id.tv_postdetail_name, "field 'tvPostdetailName'"));
    target.ivPostdetailIsteacher = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_postdetail_isteacher, "field 'ivPostdetailIsteacher'"), R.id.iv_postdetail_isteacher, "field 'ivPostdetailIsteacher'"));
    target.llPostdetailLine1 = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_postdetail_line1, "field 'llPostdetailLine1'"), R.id.ll_postdetail_line1, "field 'llPostdetailLine1'"));
    target.tvPostdetailTime = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_postdetail_time, "field 'tvPostdetailTime'"), R.id.tv_postdetail_time, "field 'tvPostdetailTime'"));
    target.llPostdetailLine2 = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_postdetail_line2, "field 'llPostdetailLine2'"), R.id.ll_postdetail_line2, "field 'llPostdetailLine2'"));
    // The R.id constant alone decides which view is found. The description string is only message
    // text, so a field name and its id may differ without affecting the lookup.
    target.tvHomepageAddition = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_homepage_addition, "field 'tvHomepageAddition'"), R.id.tv_homepage_addition, "field 'tvHomepageAddition'"));
    target.ngvAdditionImg = ((NoScrollingGridView)finder.castView((View)finder.findRequiredView(source, R.id.ngv_addition_img, "field 'ngvAdditionImg'"), R.id.ngv_addition_img, "field 'ngvAdditionImg'"));
    target.llAdditionOnePic = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_addition_onepic, "field 'llAdditionOnePic'"), R.id.ll_addition_onepic, "field 'llAdditionOnePic'"));
    target.ivAdditionOnepic = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_addition_onepic, "field 'ivAdditionOnepic'"), R.id.iv_addition_onepic, "field 'ivAdditionOnepic'"));
    // vAdditionOnepic is declared as a plain View, so castView is skipped and the found view is
    // stored as is. vPostdetailCut further down is bound the same way.
    target.vAdditionOnepic = ((View)finder.findRequiredView(source, R.id.v_addition_onepic, "field 'vAdditionOnepic'"));
    target.vpbAdditionVideo = ((VideoPlayProBar)finder.castView((View)finder.findRequiredView(source, R.id.vpb_addition_video, "field 'vpbAdditionVideo'"), R.id.vpb_addition_video, "field 'vpbAdditionVideo'"));
    target.vpbAdditionVideoVertical = ((VideoPlayVerticalBar)finder.castView((View)finder.findRequiredView(source, R.id.vpb_addition_video_vertical, "field 'vpbAdditionVideoVertical'"), R.id.vpb_addition_video_vertical, "field 'vpbAdditionVideoVertical'"));
    target.llAdditionAll = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_addition_all, "field 'llAdditionAll'"), R.id.ll_addition_all, "field 'llAdditionAll'"));
    target.llPostdetailLine3 = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_postdetail_line3, "field 'llPostdetailLine3'"), R.id.ll_postdetail_line3, "field 'llPostdetailLine3'"));
    target.rlPostdetailHeader = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_postdetail_header, "field 'rlPostdetailHeader'"), R.id.rl_postdetail_header, "field 'rlPostdetailHeader'"));
    target.tvPostdetailTeachernum = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_postdetail_teachernum, "field 'tvPostdetailTeachernum'"), R.id.tv_postdetail_teachernum, "field 'tvPostdetailTeachernum'"));
    target.tvPostdetailDiscussnum = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_postdetail_discussnum, "field 'tvPostdetailDiscussnum'"), R.id.tv_postdetail_discussnum, "field 'tvPostdetailDiscussnum'"));
    // When an id carries both a field and a click handler, the view is looked up only once, into
    // the local variable view. It is then cast for the field and given its listener, so both act
    // on the same instance. The description names both bindings, so a failure message points at
    // this id whichever use caused it.
    View view = (View)finder.findRequiredView(source, R.id.tv_postdetail_bottom_share, "field 'tvPostdetailBottomShare' and method 'onClick'");
    target.tvPostdetailBottomShare = ((TextView)finder.castView(view, R.id.tv_postdetail_bottom_share, "field 'tvPostdetailBottomShare'"));
    // DebouncingOnClickListener drops a click that arrives while an earlier accepted click is
    // still pending. It re-enables clicks by posting back to the main thread, so a quick double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      // doClick is the hook the debouncing listener calls instead of onClick, and only for clicks
      // it has accepted.
      @Override
      public void doClick(View clicked)
      {
        // target is declared final in bind's signature so this anonymous class can capture it.
        // Every listener in bind calls this same onClick, so the only thing that tells the
        // thirteen sources apart is the clicked View passed in.
        target.onClick(clicked);
      }
    });
    // Reassigning the local view does not affect the listener above. That listener never reads the
    // variable and receives its view through the clicked argument.
    view = (View)finder.findRequiredView(source, R.id.rl_postdetail_bottom_share, "field 'rlPostdetailBottomShare' and method 'onClick'");
    target.rlPostdetailBottomShare = ((RelativeLayout)finder.castView(view, R.id.rl_postdetail_bottom_share, "field 'rlPostdetailBottomShare'"));
    // The share container gets its own listener in addition to the share text above it. Both
    // forward to onClick, each passing its own view.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    // The comment text view is stored without a listener. Only its container, looked up next,
    // forwards clicks.
    target.tvPostdetailBottomComment = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_postdetail_bottom_comment, "field 'tvPostdetailBottomComment'"), R.id.tv_postdetail_bottom_comment, "field 'tvPostdetailBottomComment'"));
    view = (View)finder.findRequiredView(source, R.id.rl_postdetail_bottom_comment, "field 'rlPostdetailBottomComment' and method 'onClick'");
    target.rlPostdetailBottomComment = ((RelativeLayout)finder.castView(view, R.id.rl_postdetail_bottom_comment, "field 'rlPostdetailBottomComment'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    // The good text view is likewise bound as a field only. Clicks are wired on the enclosing
    // rl_postdetail_bottom_good view.
    target.tvPostdetailBottomGood = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_postdetail_bottom_good, "field 'tvPostdetailBottomGood'"), R.id.tv_postdetail_bottom_good, "field 'tvPostdetailBottomGood'"));
    view = (View)finder.findRequiredView(source, R.id.rl_postdetail_bottom_good, "field 'rlPostdetailBottomGood' and method 'onClick'");
    target.rlPostdetailBottomGood = ((RelativeLayout)finder.castView(view, R.id.rl_postdetail_bottom_good, "field 'rlPostdetailBottomGood'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    target.llPostdetailBottom = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_postdetail_bottom, "field 'llPostdetailBottom'"), R.id.ll_postdetail_bottom, "field 'llPostdetailBottom'"));
    // Project view types such as SlideNestedScrollView and NFRecyclerView go through the same
    // castView check. The element in the layout under each id must be that class or a subclass of
    // it.
    target.svPostdetailAll = ((SlideNestedScrollView)finder.castView((View)finder.findRequiredView(source, R.id.sv_postdetail_all, "field 'svPostdetailAll'"), R.id.sv_postdetail_all, "field 'svPostdetailAll'"));
    target.nlvPostdetailTeacher = ((NFRecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.nlv_postdetail_teacher, "field 'nlvPostdetailTeacher'"), R.id.nlv_postdetail_teacher, "field 'nlvPostdetailTeacher'"));
    target.nlvPostdetailDiscuss = ((NFRecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.nlv_postdetail_discuss, "field 'nlvPostdetailDiscuss'"), R.id.nlv_postdetail_discuss, "field 'nlvPostdetailDiscuss'"));
    target.ivPostdetailDiscussEmpty = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_postdetail_discuss_empty, "field 'ivPostdetailDiscussEmpty'"), R.id.iv_postdetail_discuss_empty, "field 'ivPostdetailDiscussEmpty'"));
    target.ivPostdetailDisscussHint = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_postdetail_discuss_hint, "field 'ivPostdetailDisscussHint'"), R.id.iv_postdetail_discuss_hint, "field 'ivPostdetailDisscussHint'"));
    // The description mentions both the field and onClick, because this id gets both a typed field
    // and a listener from the single lookup.
    view = (View)finder.findRequiredView(source, R.id.iv_voice_change, "field 'ivVoiceChange' and method 'onClick'");
    target.ivVoiceChange = ((ImageView)finder.castView(view, R.id.iv_voice_change, "field 'ivVoiceChange'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    // The recorder button is stored as a typed field only; bind attaches no listener to it.
    target.arbVoiceRecord = ((AudioRecorderButton)finder.castView((View)finder.findRequiredView(source, R.id.arb_voice_record, "field 'arbVoiceRecord'"), R.id.arb_voice_record, "field 'arbVoiceRecord'"));
    target.llPostdetailVoice = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_postdetail_voice, "field 'llPostdetailVoice'"), R.id.ll_postdetail_voice, "field 'llPostdetailVoice'"));
    target.llPostdetailTeacherarea = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_postdetail_teacherarea, "field 'llPostdetailTeacherarea'"), R.id.ll_postdetail_teacherarea, "field 'llPostdetailTeacherarea'"));
    target.llPostdetailContentAll = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_postdetail_contentall, "field 'llPostdetailContentAll'"), R.id.ll_postdetail_contentall, "field 'llPostdetailContentAll'"));
    target.llPostdetailFr = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_postdetail_fr, "field 'llPostdetailFr'"), R.id.ll_postdetail_fr, "field 'llPostdetailFr'"));
    target.llPostdetailBall = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_postdetail_ball, "field 'llPostdetailBall'"), R.id.ll_postdetail_ball, "field 'llPostdetailBall'"));
    target.llPostdetailDiscussarea = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_postdetail_discussarea, "field 'llPostdetailDiscussarea'"), R.id.ll_postdetail_discussarea, "field 'llPostdetailDiscussarea'"));
    // The signup view is cast to Button. Its listener still passes the plain View to onClick, just
    // like the layout-based views.
    view = (View)finder.findRequiredView(source, R.id.btn_postdetail_signup, "field 'btnPostdetailSignup' and method 'onClick'");
    target.btnPostdetailSignup = ((Button)finder.castView(view, R.id.btn_postdetail_signup, "field 'btnPostdetailSignup'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    // This id differs from the field only in letter case, ivPostdetailWorksType against
    // iv_postdetail_worksType. R.id constants match the resource names exactly, so the mixed case
    // in the id is required.
    target.ivPostdetailWorksType = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_postdetail_worksType, "field 'ivPostdetailWorksType'"), R.id.iv_postdetail_worksType, "field 'ivPostdetailWorksType'"));
    target.mLlPostMatch = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_post_match, "field 'mLlPostMatch'"), R.id.ll_post_match, "field 'mLlPostMatch'"));
    target.mTvPostMatch = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_post_match, "field 'mTvPostMatch'"), R.id.tv_post_match, "field 'mTvPostMatch'"));
    // This view gets a field and a listener from one lookup, just like the bottom bar views above.
    view = (View)finder.findRequiredView(source, R.id.iv_postdetail_bigshare, "field 'ivPostdetailBigShare' and method 'onClick'");
    target.ivPostdetailBigShare = ((ImageView)finder.castView(view, R.id.iv_postdetail_bigshare, "field 'ivPostdetailBigShare'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    // vPostdetailCut is stored as a plain View without a cast, so any widget type under this id is
    // accepted.
    target.vPostdetailCut = ((View)finder.findRequiredView(source, R.id.v_postdetail_cut, "field 'vPostdetailCut'"));
    // The two views bound next follow the same lookup, cast and listener pattern. Each listener
    // forwards to the shared onClick.
    view = (View)finder.findRequiredView(source, R.id.iv_postdetail_newgood, "field 'ivPostdetailNewGood' and method 'onClick'");
    target.ivPostdetailNewGood = ((ImageView)finder.castView(view, R.id.iv_postdetail_newgood, "field 'ivPostdetailNewGood'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.iv_postdetail_newshare, "field 'ivPostDetailNewShare' and method 'onClick'");
    target.ivPostDetailNewShare = ((ImageView)finder.castView(view, R.id.iv_postdetail_newshare, "field 'ivPostDetailNewShare'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    target.rlPostDetailNewStyle = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_postdetail_newstyle, "field 'rlPostDetailNewStyle'"), R.id.rl_postdetail_newstyle, "field 'rlPostDetailNewStyle'"));
    // The cast goes by the field's declared type, LinearLayout, not by the prefix of the id or
    // field name. The layout element under rl_newvote_container must therefore be a LinearLayout,
    // or bind fails here.
    target.rlNewvoteContainer = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_newvote_container, "field 'rlNewvoteContainer'"), R.id.rl_newvote_container, "field 'rlNewvoteContainer'"));
    target.ivPostdetailNewvote = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_postdetail_newvote, "field 'ivPostdetailNewvote'"), R.id.iv_postdetail_newvote, "field 'ivPostdetailNewvote'"));
    target.tvPostdetailGoodnum = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_postdetial_goodnum, "field 'tvPostdetailGoodnum'"), R.id.tv_postdetial_goodnum, "field 'tvPostdetailGoodnum'"));
    target.tvPostdetailVotenum = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_postdetial_votenum, "field 'tvPostdetailVotenum'"), R.id.tv_postdetial_votenum, "field 'tvPostdetailVotenum'"));
    target.civRecommendTeachericon = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.civ_recommend_teachericon, "field 'civRecommendTeachericon'"), R.id.civ_recommend_teachericon, "field 'civRecommendTeachericon'"));
    target.tvRecommendTeachername = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_recommend_teachername, "field 'tvRecommendTeachername'"), R.id.tv_recommend_teachername, "field 'tvRecommendTeachername'"));
    target.rlPostdetailRecommendteacher = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_postdetail_recommendteacher, "field 'rlPostdetailRecommendteacher'"), R.id.rl_postdetail_recommendteacher, "field 'rlPostdetailRecommendteacher'"));
    target.tvRecommendType = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_recommend_type, "field 'tvRecommendType'"), R.id.tv_recommend_type, "field 'tvRecommendType'"));
    target.ivPostdetailScore = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_postdetail_score, "field 'ivPostdetailScore'"), R.id.iv_postdetail_score, "field 'ivPostdetailScore'"));
    target.tvPostdetialScore = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_postdetial_score, "field 'tvPostdetialScore'"), R.id.tv_postdetial_score, "field 'tvPostdetialScore'"));
    // A LinearLayout takes a click listener like any View. Android's setOnClickListener also marks
    // it clickable, so the whole row under this id reports clicks to onClick.
    view = (View)finder.findRequiredView(source, R.id.ll_postdetail_score, "field 'llPostdetailScore' and method 'onClick'");
    target.llPostdetailScore = ((LinearLayout)finder.castView(view, R.id.ll_postdetail_score, "field 'llPostdetailScore'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    target.mllBannerContainer = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_banner_container, "field 'mllBannerContainer'"), R.id.ll_banner_container, "field 'mllBannerContainer'"));
    // BGABanner comes from an outside library. castView checks it like the project's own views, so
    // this id must hold that banner class.
    target.mBannerPostDetail = ((BGABanner)finder.castView((View)finder.findRequiredView(source, R.id.banner_post_detail, "field 'mBannerPostDetail'"), R.id.banner_post_detail, "field 'mBannerPostDetail'"));
    // The field is declared as RecyclerImageView, so castView requires that exact class or a
    // subclass here. A plain ImageView under this id would fail.
    target.mIvHomepageSex = ((RecyclerImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_homepage_sex, "field 'mIvHomepageSex'"), R.id.iv_homepage_sex, "field 'mIvHomepageSex'"));
    target.mTvHomepageAge = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_homepage_age, "field 'mTvHomepageAge'"), R.id.tv_homepage_age, "field 'mTvHomepageAge'"));
    target.mTvHomepageTeacherTag = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_homepage_teacher_tag, "field 'mTvHomepageTeacherTag'"), R.id.tv_homepage_teacher_tag, "field 'mTvHomepageTeacherTag'"));
    target.mFtlPostdetailTag = ((FlowTagLayout)finder.castView((View)finder.findRequiredView(source, R.id.ftl_postdetail_tag, "field 'mFtlPostdetailTag'"), R.id.ftl_postdetail_tag, "field 'mFtlPostdetailTag'"));
    target.tvPostdetailLooked = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_postdetail_looked, "field 'tvPostdetailLooked'"), R.id.tv_postdetail_looked, "field 'tvPostdetailLooked'"));
    target.tvPostdetailFrom = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_postdetail_from, "field 'tvPostdetailFrom'"), R.id.tv_postdetail_from, "field 'tvPostdetailFrom'"));
    // gllPostdetaiLike4 is bound before gllPostdetaiLike3. The order only affects which missing
    // view is reported first, since each lookup is independent.
    target.gllPostdetaiLike4 = ((GoodLiveLayout)finder.castView((View)finder.findRequiredView(source, R.id.gll_postdetail_like4, "field 'gllPostdetaiLike4'"), R.id.gll_postdetail_like4, "field 'gllPostdetaiLike4'"));
    target.gllPostdetaiLike3 = ((GoodLiveLayout)finder.castView((View)finder.findRequiredView(source, R.id.gll_postdetail_like3, "field 'gllPostdetaiLike3'"), R.id.gll_postdetail_like3, "field 'gllPostdetaiLike3'"));
    target.mTvPostRank = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_post_rank, "field 'mTvPostRank'"), R.id.tv_post_rank, "field 'mTvPostRank'"));
    target.mLlTeamUserLine = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_team_user_line, "field 'mLlTeamUserLine'"), R.id.ll_team_user_line, "field 'mLlTeamUserLine'"));
    target.mTvTeamUserMore = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_team_user_more, "field 'mTvTeamUserMore'"), R.id.tv_team_user_more, "field 'mTvTeamUserMore'"));
    // This is the support library RecyclerView. The cast accepts it or any subclass placed in the
    // layout.
    target.mRvTeamUser = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.rv_team_user, "field 'mRvTeamUser'"), R.id.rv_team_user, "field 'mRvTeamUser'"));
    // This is the last field binding. The three lookups after it store nothing on target and exist
    // only to attach listeners, so no field reaches those views and unbind has nothing to clear
    // for them.
    target.ivHomepageDetailVipTag = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_homepage_detail_vip_tag, "field 'ivHomepageDetailVipTag'"), R.id.iv_homepage_detail_vip_tag, "field 'ivHomepageDetailVipTag'"));
    ((View)finder.findRequiredView(source, R.id.iv_postdetail_newpic, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener()
    {
      // This binding's description names only the method, because no field is involved. The
      // anonymous listener is the only link from the view to target.
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    ((View)finder.findRequiredView(source, R.id.tv_postdetail_newtext, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener()
    {
      // The second field-less binding, for tv_postdetail_newtext. Its lookup is still required, so
      // the layout must contain the view even though no field refers to it.
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    ((View)finder.findRequiredView(source, R.id.iv_postdetail_newvoice, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener()
    {
      // The third field-less binding, for iv_postdetail_newvoice. It behaves exactly like the two
      // before it and closes bind after thirteen listeners in total.
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
  }
  
  /**
   * unbind only drops field references. The listeners attached in bind stay on their views and
   * still call target.onClick if those views receive clicks afterwards.
   */
  @Override
  public void unbind(T target)
  {
    // Fields are cleared in the same order bind filled them, one line per field assigned there.
    // Any code on target that reads them after unbind sees null.
    target.navbar = null;
    target.civPostdetailUsericon = null;
    target.tvPostdetailName = null;
    target.ivPostdetailIsteacher = null;
    target.llPostdetailLine1 = null;
    target.tvPostdetailTime = null;
    target.llPostdetailLine2 = null;
    target.tvHomepageAddition = null;
    target.ngvAdditionImg = null;
    target.llAdditionOnePic = null;
    target.ivAdditionOnepic = null;
    target.vAdditionOnepic = null;
    target.vpbAdditionVideo = null;
    target.vpbAdditionVideoVertical = null;
    target.llAdditionAll = null;
    target.llPostdetailLine3 = null;
    target.rlPostdetailHeader = null;
    target.tvPostdetailTeachernum = null;
    target.tvPostdetailDiscussnum = null;
    target.tvPostdetailBottomShare = null;
    target.rlPostdetailBottomShare = null;
    target.tvPostdetailBottomComment = null;
    target.rlPostdetailBottomComment = null;
    target.tvPostdetailBottomGood = null;
    target.rlPostdetailBottomGood = null;
    target.llPostdetailBottom = null;
    target.svPostdetailAll = null;
    target.nlvPostdetailTeacher = null;
    target.nlvPostdetailDiscuss = null;
    target.ivPostdetailDiscussEmpty = null;
    target.ivPostdetailDisscussHint = null;
    target.ivVoiceChange = null;
    target.arbVoiceRecord = null;
    target.llPostdetailVoice = null;
    target.llPostdetailTeacherarea = null;
    target.llPostdetailContentAll = null;
    target.llPostdetailFr = null;
    target.llPostdetailBall = null;
    target.llPostdetailDiscussarea = null;
    target.btnPostdetailSignup = null;
    target.ivPostdetailWorksType = null;
    target.mLlPostMatch = null;
    target.mTvPostMatch = null;
    target.ivPostdetailBigShare = null;
    target.vPostdetailCut = null;
    target.ivPostdetailNewGood = null;
    target.ivPostDetailNewShare = null;
    target.rlPostDetailNewStyle = null;
    target.rlNewvoteContainer = null;
    target.ivPostdetailNewvote = null;
    target.tvPostdetailGoodnum = null;
    target.tvPostdetailVotenum = null;
    target.civRecommendTeachericon = null;
    target.tvRecommendTeachername = null;
    target.rlPostdetailRecommendteacher = null;
    target.tvRecommendType = null;
    target.ivPostdetailScore = null;
    target.tvPostdetialScore = null;
    target.llPostdetailScore = null;
    target.mllBannerContainer = null;
    target.mBannerPostDetail = null;
    target.mIvHomepageSex = null;
    target.mTvHomepageAge = null;
    target.mTvHomepageTeacherTag = null;
    target.mFtlPostdetailTag = null;
    target.tvPostdetailLooked = null;
    target.tvPostdetailFrom = null;
    target.gllPostdetaiLike4 = null;
    target.gllPostdetaiLike3 = null;
    target.mTvPostRank = null;
    target.mLlTeamUserLine = null;
    target.mTvTeamUserMore = null;
    target.mRvTeamUser = null;
    // This is the last field bind assigned, so every reference bind stored is now released. The
    // three views bound only for clicks need no clearing.
    target.ivHomepageDetailVipTag = null;
  }
}
