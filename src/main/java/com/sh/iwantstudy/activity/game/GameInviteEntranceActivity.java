/*
 * Shows an incoming game-room invitation: the inviter's icon, name, age, constellation and grade,
 * with buttons to join or dismiss. init reads the inviter id, room id and entry type from the
 * intent and asks the presenter for the inviter's profile. The presenter answers through
 * setGameUserInfo, which fills the views. Agreeing posts a room join, and its result arrives in
 * setPostGameRoomJoin, which opens GameCreateRoomActivity. Rejecting, closing and a completed join
 * all clear the clipboard before the screen finishes.
 */
package com.sh.iwantstudy.activity.game;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.helper.RTextViewHelper;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.game.GameCreateRoomResultBean;
import com.sh.iwantstudy.bean.game.GameGoodBean;
import com.sh.iwantstudy.bean.game.GameUserInfoBean;
import com.sh.iwantstudy.contract.game.GameUserActionContract;
import com.sh.iwantstudy.contract.game.GameUserActionModel;
import com.sh.iwantstudy.contract.game.GameUserActionPresenter;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.CalculationUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.utils.UrlFactory;
import com.sh.iwantstudy.utils.game.GamePasswordUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 *  GameInviteEntranceActivity
 *  @description  游戏邀请粘贴固定入口
 */

public class GameInviteEntranceActivity extends SeniorBaseActivity<GameUserActionPresenter, GameUserActionModel> implements GameUserActionContract.View {
    CircleImageView civGameInviteIcon;
    TextView tvGameInviteTitle;
    RTextView rtvGameInviteSexAge;
    RTextView rtvGameInviteConstellation;
    LinearLayout llGameInvitePart1;
    TextView tvGameInviteGrade;
    TextView tvGameInviteGameType;
    LinearLayout llGameInvitePart2;
    RTextView rtvGameInviteReject;
    RTextView rtvGameInviteAgree;
    ImageView ivGameInviteClose;

    /**
     * Both ids are 0 when the intent carries no such extra.
     */
    private long userId;
    private long roomId;
    /**
     * Any value other than 0 or 1 leaves the grade text unchanged in setGameUserInfo.
     */
    private int mType;//类型 0 粘贴板  1 匹配邀请
    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_invite_entrance;
    }

    @Override
    protected void init() {
        userId = getIntent().getLongExtra("userId",0);
        roomId = getIntent().getLongExtra("roomId",0);
        mType = getIntent().getIntExtra("type",0);
        // With no inviter id the profile is never requested, so the views keep whatever the layout
        // shows.
        if (userId != 0) {
            mPresenter.getGameUserInfo(PersonalHelper.getInstance(this).getUserToken(), "" + userId);
        }
    }

    @Override
    public void setErrorData(int flag, Object data) {
        // data must be a String or null, or this cast throws.
        String message = (String)data;
        // Only flag 998 shows the message. Every flag dismisses the loading dialog, including the
        // one opened by the agree button when a join fails.
        if (flag == 998) {
            ToastMgr.show(""+message);

        }
        dismissDialog();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rtv_game_invite_reject:
                //手动清除剪切板
                GamePasswordUtil.clearClipboard(this);
                finish();
                break;
            case R.id.rtv_game_invite_agree:
                // The dialog stays up until setPostGameRoomJoin or setErrorData dismisses it.
                showLoadingDialog(this,"房间加入中......");
                mPresenter.postGameRoomJoin(roomId,PersonalHelper.getInstance(this).getUserToken());
                break;
            case R.id.iv_game_invite_close:
                //手动清除剪切板
                GamePasswordUtil.clearClipboard(this);
                finish();
                break;

        }
    }

    @Override
    public void setGameUserInfo(GameUserInfoBean gameUserInfoBean) {
        if (gameUserInfoBean == null){
            return;
        }
        // The icon URL is built from the profile's number, not from userId, and the gender is
        // passed to the loader along with it.
        PicassoUtil.loadUserIcon(UrlFactory.getUserIcon(this, String.valueOf(gameUserInfoBean.getNumber())), gameUserInfoBean.getGender(), civGameInviteIcon);
        if (!TextUtils.isEmpty(gameUserInfoBean.getName())) {
            tvGameInviteTitle.setText(""+gameUserInfoBean.getName());
        }
        // Without a birth date both the age tag and the constellation tag are hidden. With one,
        // both are filled from the date.
        if (gameUserInfoBean.getBirth() == null) {
            rtvGameInviteSexAge.setVisibility(View.GONE);
            rtvGameInviteConstellation.setVisibility(View.GONE);
        }else {
            rtvGameInviteSexAge.setText(CalculationUtil.calCurrentAge(gameUserInfoBean.getBirth()));
            RTextViewHelper helper = rtvGameInviteSexAge.getHelper();
            // Only the exact value "男" gets the male icon and color_65B1E9. Any other gender
            // value, null included, gets the female icon and color_FD69D3.
            if ("男".equals(gameUserInfoBean.getGender())) {
                // The same color is passed to all three setTextColor arguments and to the border,
                // so the tag keeps one color in every state.
                helper.setIconNormal(getResources().getDrawable(R.mipmap.game_info_male)).setTextColor(getResources().getColor(R.color.color_65B1E9),
                        getResources().getColor(R.color.color_65B1E9),getResources().getColor(R.color.color_65B1E9)).setBorderColorNormal(getResources().getColor(R.color.color_65B1E9));
            } else {
                helper.setIconNormal(getResources().getDrawable(R.mipmap.game_info_female)).setTextColor(getResources().getColor(R.color.color_FD69D3),
                        getResources().getColor(R.color.color_FD69D3),getResources().getColor(R.color.color_FD69D3)).setBorderColorNormal(getResources().getColor(R.color.color_FD69D3));
            }
            rtvGameInviteConstellation.setText(CalculationUtil.calCurrentConstellation(gameUserInfoBean.getBirth()));
        }
        // For a clipboard invite, the grade comes from the copied password text through
        // getGradeDesc. For a match invite, it comes from the profile's grade name. An empty
        // result in either case keeps the grade view's current text.
        if (mType == 0){ //获取粘贴板
            String copyGame = GamePasswordUtil.getClipboard(this);
            String gradeDesc = GamePasswordUtil.getGradeDesc(copyGame);
            if (!TextUtils.isEmpty(gradeDesc)) {
                tvGameInviteGrade.setText(gradeDesc);
            }
        } else if(mType == 1){
            if (!TextUtils.isEmpty(gameUserInfoBean.getGradeName())) {
                tvGameInviteGrade.setText(gameUserInfoBean.getGradeName());
            }
        }
    }

    @Override
    public void setGameGoodsList(List<GameGoodBean> list) {

    }

    @Override
    public void setPostGameGoodsGive(GameGoodBean gameGiveGoodResultBean) {

    }

    @Override
    public void setGameUserFollow(Object o) {

    }

    @Override
    public void setPostGameRoomJoin(GameCreateRoomResultBean gameCreateRoomResultBean) {
        // Closes the loading dialog opened by the agree button before the screen is left.
        dismissDialog();
        Intent intent = new Intent(this,GameCreateRoomActivity.class);
        // The same inviter and room ids are passed on, together with the IM group id from the join
        // result. gameCreateRoomResultBean must be non-null here, or getImGroupId throws.
        intent.putExtra("userId",userId);
        intent.putExtra("roomId",roomId);
        intent.putExtra("imGroupId",gameCreateRoomResultBean.getImGroupId());
        startActivity(intent);
        //手动清除剪切板
        GamePasswordUtil.clearClipboard(this);
        // Finishing removes the invite screen, so going back from the room does not return to it.
        finish();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
