/*
 * Shows another player's game profile and lets the viewer follow or unfollow them, open a gift or
 * report screen, or close the page. init reads the target user id from the intent and, when it is
 * non-zero, asks the presenter for that user's info. The presenter answers through
 * setGameUserInfo, which fills the views and sets isFollow. Taps reach onViewClicked through the
 * generated binder. The follow tap flips isFollow locally and posts the new value, and
 * setGameUserFollow later redraws the icon from that local flag.
 */
package com.sh.iwantstudy.activity.game;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.helper.RTextViewHelper;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.game.GameCreateRoomResultBean;
import com.sh.iwantstudy.bean.game.GameGoodBean;
import com.sh.iwantstudy.bean.game.GameRoomUsersBean;
import com.sh.iwantstudy.bean.game.GameUserInfoBean;
import com.sh.iwantstudy.bean.upload.UploadGameFollowBean;
import com.sh.iwantstudy.contract.game.GameUserActionContract;
import com.sh.iwantstudy.contract.game.GameUserActionModel;
import com.sh.iwantstudy.contract.game.GameUserActionPresenter;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.CalculationUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.UrlFactory;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class GamePersonalInfoActivity extends SeniorBaseActivity<GameUserActionPresenter, GameUserActionModel> implements GameUserActionContract.View {

    /**
     * The generated GamePersonalInfoActivity$$ViewBinder assigns these fields and its unbind
     * clears them, so they are package-private for that class in the same package.
     */
    TextView tvGamePersonName;
    TextView tvGamePersonAddress;
    RelativeLayout rlGamePersonContainer;
    CircleImageView civGamePersonIcon;
    RTextView rtvGamePersonSexAge;
    RTextView rtvGamePersonConstellation;
    LinearLayout llGamePersonInfo;
    TextView tvGamePersonFans;
    TextView tvGamePersonFollow;
    TextView tvGamePersonRob;
    TextView tvGamePersonRight;
    LinearLayout llGamePersonInfo2;
    ImageView ivGamePersonFollow;
    ImageView ivGamePersonGift;
    RelativeLayout rlGamePersonInfo3;
    LinearLayout llGamePersonReport;
    ImageView ivGamePersonBlank;

    /**
     * The profile owner's id, sent with the info and follow requests and passed to the report and
     * gift screens.
     */
    private long userId;
    /***
     * 是否关注
     */
    private boolean isFollow = true;
    private List<GameRoomUsersBean> giftMemberList;
   /**
    * Holds the last non-null result of setGameUserInfo so it can be handed to the gift screen, and
    * stays null until that callback has run.
    */
   private GameUserInfoBean mGameUserInfoBean;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_person_info;
    }

    @Override
    protected void init() {
        userId = getIntent().getLongExtra("userId", 0);
        giftMemberList = (List<GameRoomUsersBean>) getIntent().getSerializableExtra("giftMemberList");
        // When the intent carries no "userId" extra the default is 0, so no request is sent and
        // the views keep whatever the layout sets.
        if (userId != 0) {
            mPresenter.getGameUserInfo(PersonalHelper.getInstance(this).getUserToken(), userId + "");
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_game_person_report:
                Intent intent1 = new Intent(this, GameReportActivity.class);
                intent1.putExtra("userId", userId);
                startActivity(intent1);
                break;
            case R.id.iv_game_person_follow:
                // The flag flips before the request, so the posted value is the new one: a user
                // shown as followed (true) sends false. Before setGameUserInfo has run, the flag
                // still holds its initial true, so a first tap sends false.
                if (!isFollow)
                    isFollow = true;
                else
                    isFollow = false;
                // The icon is not changed here and only updates when the presenter calls
                // setGameUserFollow.
                mPresenter.postGameUserFollow(PersonalHelper.getInstance(this).getUserToken(), new UploadGameFollowBean(userId, isFollow));
                break;
            case R.id.iv_game_person_gift:
                 Intent intent=new Intent(this,GameGiftActivity.class);
                // The info bean is attached only once it has loaded, while the user id is always
                // sent.
                if (mGameUserInfoBean!=null) {
                    intent.putExtra("gameUserInfoBean",mGameUserInfoBean );
                }
                intent.putExtra("userId", userId);
                startActivity(intent);
                break;
            case R.id.iv_game_person_blank:
                finish();
                break;
        }
    }

    @Override
    public void setGameGoodsList(List<GameGoodBean> list) {

    }

    @Override
    public void setPostGameGoodsGive(GameGoodBean bean) {

    }

    @Override
    public void setErrorData(int errorCode, Object data) {

    }

    @Override
    public void setPostGameRoomJoin(GameCreateRoomResultBean list) {

    }

    @Override
    public void setGameUserInfo(GameUserInfoBean data) {
        // A null result leaves every view, mGameUserInfoBean and isFollow unchanged.
        if (data != null) {
            mGameUserInfoBean = data;
            PicassoUtil.loadUserIcon(UrlFactory.getUserIcon(this, String.valueOf(data.getNumber())), data.getGender(), civGamePersonIcon);
            // Name and city are set only when non-empty, so otherwise those views keep their
            // previous text.
            if (!TextUtils.isEmpty(data.getName())) {
                tvGamePersonName.setText(data.getName() + "");
            }
            if (!TextUtils.isEmpty(data.getAddressCity())) {
                tvGamePersonAddress.setText(data.getAddressCity() + "");
            }
            // Concatenating with an empty string turns each count into text before it is passed to
            // setText.
            tvGamePersonFans.setText(data.getFansCount() + "");
            tvGamePersonFollow.setText(data.getFollowCount() + "");
            tvGamePersonRob.setText(data.getAnswerCount() + "");
            tvGamePersonRight.setText(data.getAnswerSuccessCount() + "");
            // Taking the flag from the loaded data means the next follow tap toggles from the
            // state the server reported.
            isFollow = data.isFollow();
            if (data.isFollow())
                ivGamePersonFollow.setBackgroundResource(R.mipmap.game_follow_true);
            else
                ivGamePersonFollow.setBackgroundResource(R.mipmap.game_follow_false);

            // Age and constellation are both computed from the birth value, so without it both
            // tags are hidden.
            if (data.getBirth() == null) {
                rtvGamePersonSexAge.setVisibility(View.GONE);
                rtvGamePersonConstellation.setVisibility(View.GONE);
            } else {
                rtvGamePersonSexAge.setText(CalculationUtil.calCurrentAge(data.getBirth()));
                RTextViewHelper helper = rtvGamePersonSexAge.getHelper();
                // Only the exact gender string "男" selects the male icon and colour, and any other
                // value, including null, takes the female branch.
                if ("男".equals(data.getGender())) {
                    helper.setIconNormal(getResources().getDrawable(R.mipmap.game_info_male))
                            .setTextColor(getResources().getColor(R.color.color_65B1E9), getResources().getColor(R.color.color_65B1E9), getResources().getColor(R.color.color_65B1E9))
                            .setBorderColorNormal(getResources().getColor(R.color.color_65B1E9));
                } else {
                    helper.setIconNormal(getResources().getDrawable(R.mipmap.game_info_female))
                            .setTextColor(getResources().getColor(R.color.color_FD69D3), getResources().getColor(R.color.color_FD69D3), getResources().getColor(R.color.color_FD69D3))
                            .setBorderColorNormal(getResources().getColor(R.color.color_FD69D3));
                }
                rtvGamePersonConstellation.setText(CalculationUtil.calCurrentConstellation(data.getBirth()));
            }
        }
    }

    @Override
    public void setGameUserFollow(Object data) {
        // The icon is redrawn from the locally toggled isFollow, and the data argument is not
        // read.
        if (isFollow)
            ivGamePersonFollow.setBackgroundResource(R.mipmap.game_follow_true);
        else
            ivGamePersonFollow.setBackgroundResource(R.mipmap.game_follow_false);
    }
}
