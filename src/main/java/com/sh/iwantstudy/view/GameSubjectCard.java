/*
 * A card for the current round of a game room. It shows the reciting user, the question position
 * out of the total, the previous text, its category, title and author, a collect button, and a
 * status area. setGameUsersData fills the card from a GameRoomBean and resets the collect button.
 * onJbStatusLogic, onAnswerStatusLogic and onClearLogic switch the status area between a rank
 * badge, a stand-up panel, a stand-status panel and nothing, with at most one of them visible at a
 * time. All fields come from GameSubjectCard$$ViewBinder, so these calls need the card bound
 * first.
 */
package com.sh.iwantstudy.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.game.GameRoomBean;
import com.sh.iwantstudy.bean.game.GameRoomUsersBean;
import com.sh.iwantstudy.senior.SeniorBaseRelativeLayout;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.UrlFactory;

import de.hdodenhof.circleimageview.CircleImageView;

public class GameSubjectCard extends SeniorBaseRelativeLayout {
  CircleImageView civGameSubjectReciteIcon;
  TextView tvGameSubjectReciteName;
  TextView tvGameSubjectReciteFlag;
  TextView tvGameSubjectIndex;
  TextView ivGameSubjectCut;
  TextView tvGameSubjectTotal;
  TextView tvGameSubjectSentence;
  TextView tvGameSubjectPoetry;
  TextView tvGameSubjectPoet;
  TextView tvGameSubjectCollect;
  ImageView ivGameSubjectJbNo;
  LinearLayout llGameSubjectJbStatus;
  LinearLayout llGameSubjectStandStatus;
  CircleImageView civGameSubjectStandUp;
  TextView tvMameSubjectStandUp;
  LinearLayout llGameSubjectStandUp;
  LinearLayout llGameSubjectPart1;
  View vGameSubjectCut1;
  TextView tvGameSubjectCategory;

  public GameSubjectCard(Context context) {
    super(context);
  }

  public GameSubjectCard(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public GameSubjectCard(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * A null room is ignored and the card keeps what it showed. Otherwise the collect button is
   * first reset to its uncollected look.
   */
  public void setGameUsersData(GameRoomBean mGameRoomBean) {
    if (mGameRoomBean != null) {
      setIsCollection(false);
      // Without a reciting user only the flag is hidden, so the icon and name keep the previous
      // user's values.
      if (mGameRoomBean.getReciteUser() != null) {
        GameRoomUsersBean bean = mGameRoomBean.getReciteUser();
        PicassoUtil.loadUserIcon(UrlFactory.getUserIcon(context, String.valueOf(bean.getNumber())),
            bean.getGender(), civGameSubjectReciteIcon);
        // Concatenating with "" turns a null name into the text "null" rather than failing.
        tvGameSubjectReciteName.setText("" + bean.getName());
        tvGameSubjectReciteName.setVisibility(View.VISIBLE);
        tvGameSubjectReciteFlag.setVisibility(View.VISIBLE);
      } else {
        tvGameSubjectReciteFlag.setVisibility(View.GONE);
      }
      // Each value is turned into a string by concatenation, so null values also show as "null".
      // Title and author below are instead hidden when they are null or empty.
      tvGameSubjectIndex.setText("" + mGameRoomBean.getCurrentNumber());
      tvGameSubjectTotal.setText("" + mGameRoomBean.getTotalNumber());
      tvGameSubjectSentence.setText("" + mGameRoomBean.getPrevText());
      tvGameSubjectCategory.setText("" + mGameRoomBean.getCategoryName());
      if (!TextUtils.isEmpty(mGameRoomBean.getTitle())) {
        tvGameSubjectPoetry.setVisibility(View.VISIBLE);
        tvGameSubjectPoetry.setText(mGameRoomBean.getTitle());
      } else {
        tvGameSubjectPoetry.setVisibility(View.GONE);
      }
      if (!TextUtils.isEmpty(mGameRoomBean.getAuthor())) {
        tvGameSubjectPoet.setVisibility(View.VISIBLE);
        tvGameSubjectPoet.setText(mGameRoomBean.getAuthor());
      } else {
        tvGameSubjectPoet.setVisibility(View.GONE);
      }
      invalidate();
    }
  }

  /**
   * The listener goes on the collect text view; setIsCollection only changes its look and leaves
   * this listener in place.
   */
  public void setOnCollectionListener(OnClickListener listener) {
    tvGameSubjectCollect.setOnClickListener(listener);
  }

  /**
   * Takes a boxed Boolean, so passing null throws a NullPointerException on unboxing. True shows
   * the collected label with no background; false clears the text and shows the collect image as
   * the background.
   */
  public void setIsCollection(Boolean isCollection) {
    if (isCollection) {
      tvGameSubjectCollect.setText("已收藏");
      tvGameSubjectCollect.setBackgroundResource(0);
    } else {
      tvGameSubjectCollect.setText("");
      tvGameSubjectCollect.setBackgroundResource(R.mipmap.btn_game_colletion);
    }
    invalidate();
  }

  /**
   * Shows the rank badge panel alone. Ranks 1 to 6 pick game_no1 to game_no6, so rank 4 gives
   * game_no4; any other rank leaves the badge image as it was.
   */
  public void onJbStatusLogic(int rank) {
    llGameSubjectJbStatus.setVisibility(View.VISIBLE);
    llGameSubjectStandUp.setVisibility(View.GONE);
    llGameSubjectStandStatus.setVisibility(View.GONE);
    if (rank == 1) {
      ivGameSubjectJbNo.setBackgroundResource(R.mipmap.game_no1);
    } else if (rank == 2) {
      ivGameSubjectJbNo.setBackgroundResource(R.mipmap.game_no2);
    } else if (rank == 3) {
      ivGameSubjectJbNo.setBackgroundResource(R.mipmap.game_no3);
    } else if (rank == 4) {
      ivGameSubjectJbNo.setBackgroundResource(R.mipmap.game_no4);
    } else if (rank == 5) {
      ivGameSubjectJbNo.setBackgroundResource(R.mipmap.game_no5);
    } else if (rank == 6) {
      ivGameSubjectJbNo.setBackgroundResource(R.mipmap.game_no6);
    }
    invalidate();
  }

  /**
   * When isClose is true, only the stand-status panel shows and bean is not read, so it may be
   * null. When false, the stand-up panel shows bean's icon and its name followed by the stand-up
   * suffix.
   */
  public void onAnswerStatusLogic(GameRoomUsersBean bean, boolean isClose) {
    if (isClose){
      llGameSubjectStandUp.setVisibility(View.GONE);
      llGameSubjectStandStatus.setVisibility(View.VISIBLE);
      llGameSubjectJbStatus.setVisibility(View.GONE);
    }else {
      llGameSubjectStandUp.setVisibility(View.VISIBLE);
      llGameSubjectStandStatus.setVisibility(View.GONE);
      llGameSubjectJbStatus.setVisibility(View.GONE);
      PicassoUtil.loadUserIcon(UrlFactory.getUserIcon(context, String.valueOf(bean.getNumber())),
          bean.getGender(), civGameSubjectStandUp);
      tvMameSubjectStandUp.setText(bean.getName() + "起立···");
    }
    invalidate();
  }

  /**
   * Hides all three status panels and leaves the round details untouched.
   */
  public void onClearLogic() {
    llGameSubjectJbStatus.setVisibility(View.GONE);
    llGameSubjectStandUp.setVisibility(View.GONE);
    llGameSubjectStandStatus.setVisibility(View.GONE);
    invalidate();
  }

  /**
   * This layout must contain all nineteen ids that the binder requires.
   */
  @Override protected int getLayoutId() {
    return R.layout.layout_game_subject;
  }
}
