/*
 * Copies the views of one list item layout into the matching fields of a NormalViewHolder, and
 * clears them again later. bind looks up each layout id through the ButterKnife Finder, checks the
 * found view against the type of the field it goes into, and writes it straight into that field.
 * unbind then sets each of those fields back to null. The binder writes the holder's
 * package-private fields directly from this same package, so field names, field types and layout
 * ids here must change together with NormalViewHolder and the item layout.
 */
package com.sh.iwantstudy.adpater.common;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

/**
 * Typed on T extends NormalViewHolder, so one binder can fill a NormalViewHolder or any subclass
 * of it; it keeps no state of its own, and all of its results land in the target's fields.
 */
public class NormalViewHolder$$ViewBinder<T extends NormalViewHolder> implements ButterKnife.ViewBinder<T> {
	/**
	 * Each line pairs findRequiredView, which throws an IllegalStateException when the id is not
	 * found under source, with castView, which throws the same way when the found view does not
	 * fit the field's declared type. The quoted field description goes into that exception
	 * message. Lookups run top to bottom, so a failure part way through leaves earlier fields
	 * filled and later ones untouched. Any layout used with this holder must therefore contain
	 * every id listed here.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source)
	{
		// The full pattern: civ_homepage_usericon is looked up, then cast to RecyclerImageView
		// because that is the declared type of mCivHomepageUsericon. If the layout held a plain
		// TextView under this id, castView would throw instead of assigning it.
		target.mCivHomepageUsericon = finder.castView(finder.findRequiredView(source, R.id.civ_homepage_usericon, "field 'mCivHomepageUsericon'"), R.id.civ_homepage_usericon, "field 'mCivHomepageUsericon'");
		target.mIvHomepageIsteacher = finder.castView(finder.findRequiredView(source, R.id.iv_homepage_isteacher, "field 'mIvHomepageIsteacher'"), R.id.iv_homepage_isteacher, "field 'mIvHomepageIsteacher'");
		target.mTvHomepageRank = finder.castView(finder.findRequiredView(source, R.id.tv_homepage_rank, "field 'mTvHomepageRank'"), R.id.tv_homepage_rank, "field 'mTvHomepageRank'");
		target.mFlHomepageLeft = finder.castView(finder.findRequiredView(source, R.id.fl_homepage_left, "field 'mFlHomepageLeft'"), R.id.fl_homepage_left, "field 'mFlHomepageLeft'");
		target.mIvHomepageTeacherflag = finder.castView(finder.findRequiredView(source, R.id.iv_homepage_teacherflag, "field 'mIvHomepageTeacherflag'"), R.id.iv_homepage_teacherflag, "field 'mIvHomepageTeacherflag'");
		target.mTvHomepageName = finder.castView(finder.findRequiredView(source, R.id.tv_homepage_name, "field 'mTvHomepageName'"), R.id.tv_homepage_name, "field 'mTvHomepageName'");
		target.mIvHomepageSex = finder.castView(finder.findRequiredView(source, R.id.iv_homepage_sex, "field 'mIvHomepageSex'"), R.id.iv_homepage_sex, "field 'mIvHomepageSex'");
		target.mTvHomepageAge = finder.castView(finder.findRequiredView(source, R.id.tv_homepage_age, "field 'mTvHomepageAge'"), R.id.tv_homepage_age, "field 'mTvHomepageAge'");
		target.mTvHomepageTeacherTag = finder.castView(finder.findRequiredView(source, R.id.tv_homepage_teacher_tag, "field 'mTvHomepageTeacherTag'"), R.id.tv_homepage_teacher_tag, "field 'mTvHomepageTeacherTag'");
		target.mLlHomepageLine1 = finder.castView(finder.findRequiredView(source, R.id.ll_homepage_line1, "field 'mLlHomepageLine1'"), R.id.ll_homepage_line1, "field 'mLlHomepageLine1'");
		target.mTvHomepageTime = finder.castView(finder.findRequiredView(source, R.id.tv_homepage_time, "field 'mTvHomepageTime'"), R.id.tv_homepage_time, "field 'mTvHomepageTime'");
		target.mTvHomepageLocation = finder.castView(finder.findRequiredView(source, R.id.tv_homepage_location, "field 'mTvHomepageLocation'"), R.id.tv_homepage_location, "field 'mTvHomepageLocation'");
		target.mLlHomepageLine2 = finder.castView(finder.findRequiredView(source, R.id.ll_homepage_line2, "field 'mLlHomepageLine2'"), R.id.ll_homepage_line2, "field 'mLlHomepageLine2'");
		// There is no castView here because the field is a plain View, so any view found under the
		// id fits without a cast. The same holds for mVVoiceleftEmpty, v_homepage_comment,
		// v_addition_onepic and v_voiceleft_recorder below.
		target.mVHomepageLine3 = finder.findRequiredView(source, R.id.v_homepage_line3, "field 'mVHomepageLine3'");
		target.mLlHomepageLine4 = finder.castView(finder.findRequiredView(source, R.id.ll_homepage_line4, "field 'mLlHomepageLine4'"), R.id.ll_homepage_line4, "field 'mLlHomepageLine4'");
		target.mTvHomepagePoint = finder.castView(finder.findRequiredView(source, R.id.tv_homepage_point, "field 'mTvHomepagePoint'"), R.id.tv_homepage_point, "field 'mTvHomepagePoint'");
		target.mLlHomepagePoint = finder.castView(finder.findRequiredView(source, R.id.ll_homepage_point, "field 'mLlHomepagePoint'"), R.id.ll_homepage_point, "field 'mLlHomepagePoint'");
		target.mTvHomepageFrom = finder.castView(finder.findRequiredView(source, R.id.tv_homepage_from, "field 'mTvHomepageFrom'"), R.id.tv_homepage_from, "field 'mTvHomepageFrom'");
		target.mFtlHomepageLabel = finder.castView(finder.findRequiredView(source, R.id.ftl_homepage_label, "field 'mFtlHomepageLabel'"), R.id.ftl_homepage_label, "field 'mFtlHomepageLabel'");
		target.mLlHomepageLine5 = finder.castView(finder.findRequiredView(source, R.id.ll_homepage_line5, "field 'mLlHomepageLine5'"), R.id.ll_homepage_line5, "field 'mLlHomepageLine5'");
		target.mTvMatchTitle = finder.castView(finder.findRequiredView(source, R.id.tv_match_title, "field 'mTvMatchTitle'"), R.id.tv_match_title, "field 'mTvMatchTitle'");
		target.mLlHomepageMtitle = finder.castView(finder.findRequiredView(source, R.id.ll_homepage_mtitle, "field 'mLlHomepageMtitle'"), R.id.ll_homepage_mtitle, "field 'mLlHomepageMtitle'");
		target.mRlHomepageLike = finder.castView(finder.findRequiredView(source, R.id.rl_homepage_like, "field 'mRlHomepageLike'"), R.id.rl_homepage_like, "field 'mRlHomepageLike'");
		target.mIvHomepageLike = finder.castView(finder.findRequiredView(source, R.id.iv_homepage_like, "field 'mIvHomepageLike'"), R.id.iv_homepage_like, "field 'mIvHomepageLike'");
		// Custom views such as GoodLiveLayout here and FlowTagLayout above are only cast, never
		// created, so the layout must already inflate those exact classes or subclasses under
		// these ids.
		target.gll_homepage_like = finder.castView(finder.findRequiredView(source, R.id.gll_homepage_like, "field 'gll_homepage_like'"), R.id.gll_homepage_like, "field 'gll_homepage_like'");
		target.mIvHomepageVote = finder.castView(finder.findRequiredView(source, R.id.iv_homepage_vote, "field 'mIvHomepageVote'"), R.id.iv_homepage_vote, "field 'mIvHomepageVote'");
		target.tv_homepage_votecount = finder.castView(finder.findRequiredView(source, R.id.tv_homepage_votecount, "field 'tv_homepage_votecount'"), R.id.tv_homepage_votecount, "field 'tv_homepage_votecount'");
		target.mIvHomepageScore = finder.castView(finder.findRequiredView(source, R.id.iv_homepage_score, "field 'mIvHomepageScore'"), R.id.iv_homepage_score, "field 'mIvHomepageScore'");
		target.tv_homepage_scorecount = finder.castView(finder.findRequiredView(source, R.id.tv_homepage_scorecount, "field 'tv_homepage_scorecount'"), R.id.tv_homepage_scorecount, "field 'tv_homepage_scorecount'");
		target.mIvHomepageComment = finder.castView(finder.findRequiredView(source, R.id.iv_homepage_comment, "field 'mIvHomepageComment'"), R.id.iv_homepage_comment, "field 'mIvHomepageComment'");
		target.tv_homepage_likecount = finder.castView(finder.findRequiredView(source, R.id.tv_homepage_likecount, "field 'tv_homepage_likecount'"), R.id.tv_homepage_likecount, "field 'tv_homepage_likecount'");
		target.mVVoiceleftEmpty = finder.findRequiredView(source, R.id.v_voiceleft_empty, "field 'mVVoiceleftEmpty'");
		// The three button containers are cast to RelativeLayout to match their fields. Changing a
		// container's type in the layout without changing the field type makes castView throw on
		// the first bind.
		target.rl_homepage_vote = finder.castView(finder.findRequiredView(source, R.id.rl_homepage_vote, "field 'rl_homepage_vote'"), R.id.rl_homepage_vote, "field 'rl_homepage_vote'");
		target.rl_homepage_score = finder.castView(finder.findRequiredView(source, R.id.rl_homepage_score, "field 'rl_homepage_score'"), R.id.rl_homepage_score, "field 'rl_homepage_score'");
		target.rl_homepage_comment = finder.castView(finder.findRequiredView(source, R.id.rl_homepage_comment, "field 'rl_homepage_comment'"), R.id.rl_homepage_comment, "field 'rl_homepage_comment'");
		target.tv_homepage_commentcount = finder.castView(finder.findRequiredView(source, R.id.tv_homepage_commentcount, "field 'tv_homepage_commentcount'"), R.id.tv_homepage_commentcount, "field 'tv_homepage_commentcount'");
		target.v_homepage_comment = finder.findRequiredView(source, R.id.v_homepage_comment, "field 'v_homepage_comment'");
		target.tv_homepage_addition = finder.castView(finder.findRequiredView(source, R.id.tv_homepage_addition, "field 'tv_homepage_addition'"), R.id.tv_homepage_addition, "field 'tv_homepage_addition'");
		target.ll_addition_onepic = finder.castView(finder.findRequiredView(source, R.id.ll_addition_onepic, "field 'll_addition_onepic'"), R.id.ll_addition_onepic, "field 'll_addition_onepic'");
		target.iv_addition_onepic = finder.castView(finder.findRequiredView(source, R.id.iv_addition_onepic, "field 'iv_addition_onepic'"), R.id.iv_addition_onepic, "field 'iv_addition_onepic'");
		target.v_addition_onepic = finder.findRequiredView(source, R.id.v_addition_onepic, "field 'v_addition_onepic'");
		// The grid and both video bars are bound together, so a layout that lacks any one of these
		// ids fails bind, whichever kind of media the item later shows.
		target.ngv_addition_img = finder.castView(finder.findRequiredView(source, R.id.ngv_addition_img, "field 'ngv_addition_img'"), R.id.ngv_addition_img, "field 'ngv_addition_img'");
		target.vpb_addition_video = finder.castView(finder.findRequiredView(source, R.id.vpb_addition_video, "field 'vpb_addition_video'"), R.id.vpb_addition_video, "field 'vpb_addition_video'");
		target.vpb_addition_video_vertical = finder.castView(finder.findRequiredView(source, R.id.vpb_addition_video_vertical, "field 'vpb_addition_video_vertical'"), R.id.vpb_addition_video_vertical, "field 'vpb_addition_video_vertical'");
		target.ll_addition_all = finder.castView(finder.findRequiredView(source, R.id.ll_addition_all, "field 'll_addition_all'"), R.id.ll_addition_all, "field 'll_addition_all'");
		target.ll_homepage_line8 = finder.castView(finder.findRequiredView(source, R.id.ll_homepage_line8, "field 'll_homepage_line8'"), R.id.ll_homepage_line8, "field 'll_homepage_line8'");
		target.ll_homecomment_all = finder.castView(finder.findRequiredView(source, R.id.ll_homecomment_all, "field 'll_homecomment_all'"), R.id.ll_homecomment_all, "field 'll_homecomment_all'");
		// The comment block's views start here. They follow the same required lookup as the post's
		// views above, so their ids must be present in the layout too.
		target.civ_homecomment_usericon = finder.castView(finder.findRequiredView(source, R.id.civ_homecomment_usericon, "field 'civ_homecomment_usericon'"), R.id.civ_homecomment_usericon, "field 'civ_homecomment_usericon'");
		target.tv_homecomment_name = finder.castView(finder.findRequiredView(source, R.id.tv_homecomment_name, "field 'tv_homecomment_name'"), R.id.tv_homecomment_name, "field 'tv_homecomment_name'");
		target.tv_homecomment_time = finder.castView(finder.findRequiredView(source, R.id.tv_homecomment_time, "field 'tv_homecomment_time'"), R.id.tv_homecomment_time, "field 'tv_homecomment_time'");
		target.tv_homecomment_isgood = finder.castView(finder.findRequiredView(source, R.id.tv_homecomment_isgood, "field 'tv_homecomment_isgood'"), R.id.tv_homecomment_isgood, "field 'tv_homecomment_isgood'");
		// The field is declared as TextView, so castView requires the view under
		// iv_homepagecomment_isteacher to be a TextView or one of its subclasses.
		target.iv_homepagecomment_isteacher = finder.castView(finder.findRequiredView(source, R.id.iv_homepagecomment_isteacher, "field 'iv_homepagecomment_isteacher'"), R.id.iv_homepagecomment_isteacher, "field 'iv_homepagecomment_isteacher'");
		target.tv_homepagecomment_content = finder.castView(finder.findRequiredView(source, R.id.tv_homepagecomment_content, "field 'tv_homepagecomment_content'"), R.id.tv_homepagecomment_content, "field 'tv_homepagecomment_content'");
		target.ll_homepagecomment_voice = finder.castView(finder.findRequiredView(source, R.id.ll_homepagecomment_voice, "field 'll_homepagecomment_voice'"), R.id.ll_homepagecomment_voice, "field 'll_homepagecomment_voice'");
		target.iv_homepagecomment_img = finder.castView(finder.findRequiredView(source, R.id.iv_homepagecomment_img, "field 'iv_homepagecomment_img'"), R.id.iv_homepagecomment_img, "field 'iv_homepagecomment_img'");
		target.tv_voiceleft_time = finder.castView(finder.findRequiredView(source, R.id.tv_voiceleft_time, "field 'tv_voiceleft_time'"), R.id.tv_voiceleft_time, "field 'tv_voiceleft_time'");
		target.fl_voiceleft_recorder = finder.castView(finder.findRequiredView(source, R.id.fl_voiceleft_recorder, "field 'fl_voiceleft_recorder'"), R.id.fl_voiceleft_recorder, "field 'fl_voiceleft_recorder'");
		target.v_voiceleft_recorder = finder.findRequiredView(source, R.id.v_voiceleft_recorder, "field 'v_voiceleft_recorder'");
		target.mTvHomepageTitleTime = finder.castView(finder.findRequiredView(source, R.id.tv_homepage_title_time, "field 'mTvHomepageTitleTime'"), R.id.tv_homepage_title_time, "field 'mTvHomepageTitleTime'");
		target.mTvRankType = finder.castView(finder.findRequiredView(source, R.id.tv_rank_type, "field 'mTvRankType'"), R.id.tv_rank_type, "field 'mTvRankType'");
		// This is the last lookup. Once it returns, every field that unbind clears has been
		// assigned.
		target.ivHomepageVipTag = finder.castView(finder.findRequiredView(source, R.id.iv_homepage_vip_tag, "field 'ivHomepageVipTag'"), R.id.iv_homepage_vip_tag, "field 'ivHomepageVipTag'");
	}
	/**
	 * Sets each field that bind assigned back to null, in the same order, so the holder stops
	 * keeping references to those views. Nothing is checked or detached from the view tree here. A
	 * field added to bind without a matching line here would keep its view after unbind.
	 */
	@Override
	public void unbind(final T target)
	{
		// Each assignment only drops the holder's reference; the view objects stay wherever they
		// are in the item's hierarchy.
		target.mCivHomepageUsericon = null;
		target.mIvHomepageIsteacher = null;
		target.mTvHomepageRank = null;
		target.mFlHomepageLeft = null;
		target.mIvHomepageTeacherflag = null;
		target.mTvHomepageName = null;
		target.mIvHomepageSex = null;
		target.mTvHomepageAge = null;
		target.mTvHomepageTeacherTag = null;
		target.mLlHomepageLine1 = null;
		target.mTvHomepageTime = null;
		target.mTvHomepageLocation = null;
		target.mLlHomepageLine2 = null;
		target.mVHomepageLine3 = null;
		target.mLlHomepageLine4 = null;
		target.mTvHomepagePoint = null;
		target.mLlHomepagePoint = null;
		target.mTvHomepageFrom = null;
		target.mFtlHomepageLabel = null;
		target.mLlHomepageLine5 = null;
		target.mTvMatchTitle = null;
		target.mLlHomepageMtitle = null;
		target.mRlHomepageLike = null;
		target.mIvHomepageLike = null;
		target.gll_homepage_like = null;
		target.mIvHomepageVote = null;
		target.tv_homepage_votecount = null;
		target.mIvHomepageScore = null;
		target.tv_homepage_scorecount = null;
		target.mIvHomepageComment = null;
		target.tv_homepage_likecount = null;
		target.mVVoiceleftEmpty = null;
		target.rl_homepage_vote = null;
		target.rl_homepage_score = null;
		target.rl_homepage_comment = null;
		target.tv_homepage_commentcount = null;
		target.v_homepage_comment = null;
		target.tv_homepage_addition = null;
		target.ll_addition_onepic = null;
		target.iv_addition_onepic = null;
		target.v_addition_onepic = null;
		target.ngv_addition_img = null;
		target.vpb_addition_video = null;
		target.vpb_addition_video_vertical = null;
		target.ll_addition_all = null;
		target.ll_homepage_line8 = null;
		target.ll_homecomment_all = null;
		target.civ_homecomment_usericon = null;
		target.tv_homecomment_name = null;
		target.tv_homecomment_time = null;
		target.tv_homecomment_isgood = null;
		target.iv_homepagecomment_isteacher = null;
		target.tv_homepagecomment_content = null;
		target.ll_homepagecomment_voice = null;
		target.iv_homepagecomment_img = null;
		target.tv_voiceleft_time = null;
		target.fl_voiceleft_recorder = null;
		target.v_voiceleft_recorder = null;
		target.mTvHomepageTitleTime = null;
		target.mTvRankType = null;
		target.ivHomepageVipTag = null;
	}
}
