/*
 * Holds direct references to the views of one list item: the poster's header and tags, the like,
 * vote, score and comment controls, the attached text and media, and a comment block. The fields
 * are package-private and have no setters. NormalViewHolder$$ViewBinder fills them from the item
 * layout and nulls them on unbind, so they hold views only between those two calls.
 */
package com.sh.iwantstudy.adpater.common;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sh.iwantstudy.view.FlowTagLayout;
import com.sh.iwantstudy.view.GoodLiveLayout;
import com.sh.iwantstudy.view.NoScrollingBlankGridView;
import com.sh.iwantstudy.view.RecyclerImageView;
import com.sh.iwantstudy.view.VideoPlayVerticalBar;
import com.sh.iwantstudy.view.video.VideoPlayProBar;

/**
 * Adds no behaviour to FatherViewHolder and only declares view fields, so all code that fills or
 * shows these views lives outside this class.
 */
public class NormalViewHolder extends FatherViewHolder {
	RecyclerImageView mCivHomepageUsericon;
	RecyclerImageView mIvHomepageIsteacher;
	TextView mTvHomepageRank;
	FrameLayout mFlHomepageLeft;
	RecyclerImageView mIvHomepageTeacherflag;
	TextView mTvHomepageName;
	RecyclerImageView mIvHomepageSex;
	TextView mTvHomepageAge;
	TextView mTvHomepageTeacherTag;
	LinearLayout mLlHomepageLine1;
	TextView mTvHomepageTime;
	TextView mTvHomepageLocation;
	LinearLayout mLlHomepageLine2;
	View mVHomepageLine3;
	LinearLayout mLlHomepageLine4;
	TextView mTvHomepagePoint;
	LinearLayout mLlHomepagePoint;
	TextView mTvHomepageFrom;
	FlowTagLayout mFtlHomepageLabel;
	LinearLayout mLlHomepageLine5;
	TextView mTvMatchTitle;
	LinearLayout mLlHomepageMtitle;
	RelativeLayout mRlHomepageLike;
	ImageView mIvHomepageLike;
	ImageView mIvHomepageVote;
	TextView tv_homepage_votecount;
	ImageView mIvHomepageScore;
	TextView tv_homepage_scorecount;
	ImageView mIvHomepageComment;
	TextView tv_homepage_likecount;
	TextView mTvHomepageTitleTime;
	TextView mTvRankType;
	//投票按钮
	RelativeLayout rl_homepage_vote;
	//评分按钮
	RelativeLayout rl_homepage_score;
	//评论按钮
	RelativeLayout rl_homepage_comment;
	//评论文字
	TextView tv_homepage_commentcount;
	ImageView ivHomepageVipTag;
	//点赞控件
	GoodLiveLayout gll_homepage_like;
	//分隔线
	View v_homepage_comment;
	//附加信息区
	LinearLayout ll_addition_all;
	TextView tv_homepage_addition;
	LinearLayout ll_homepage_line8;
	//只有一张图时候用这个随便放图
	LinearLayout ll_addition_onepic;
	ImageView iv_addition_onepic;
	View v_addition_onepic;
	//有多张图片的时候用这个放图
	NoScrollingBlankGridView ngv_addition_img;
	//有视频用这个控件播放
	VideoPlayProBar vpb_addition_video;
	VideoPlayVerticalBar vpb_addition_video_vertical;
	/*********************评论*******************************/
	LinearLayout ll_homecomment_all;
	RecyclerImageView civ_homecomment_usericon;
	TextView tv_homecomment_name;
	TextView tv_homecomment_time;
	TextView tv_homecomment_isgood;
	/**
	 * Declared as TextView, which the binder casts to, so the layout must supply a TextView under
	 * this id.
	 */
	TextView iv_homepagecomment_isteacher;
	TextView tv_homepagecomment_content;
	FrameLayout fl_voiceleft_recorder;
	LinearLayout ll_homepagecomment_voice;
	View v_voiceleft_recorder;
	TextView tv_voiceleft_time;
	RecyclerImageView iv_homepagecomment_img;
	View mVVoiceleftEmpty;
	/**
	 * Only hands itemView to FatherViewHolder. Every view field stays null until the binder's bind
	 * runs.
	 */
	public NormalViewHolder(View itemView) {
		super(itemView);
	}

}
