/*
 * Lists the final standings of a match. Each element is read as a GameRoomUsersBean and shown with
 * a rank badge, avatar, name, number of attempts and success rate. Only the first row shows the
 * header part, and rows alternate between two background colors. Tapping an avatar opens that
 * player's homepage when the bean has a number and type, and shows a toast otherwise.
 */
package com.sh.iwantstudy.adpater.game;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.game.GameRoomUsersBean;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.utils.UrlFactory;

import java.util.List;

/**
 * 对战结果展示列表
 */

public class GameResultAdapter<T> extends RecyclerView.Adapter {

    private Context context;
    /**
     * Declared generic but read as GameRoomUsersBean in onBindViewHolder, so every element must be
     * one, or the cast fails at bind time.
     */
    private List<T> list;

    public GameResultAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_game_result_single, null);
        return new GameResultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GameResultViewHolder) {
            GameResultViewHolder gameResultViewHolder = (GameResultViewHolder) holder;
            final GameRoomUsersBean bean = (GameRoomUsersBean) list.get(position);

            // Only position 0 shows the top part, so it appears once, above the rest.
            if (position == 0) {
                gameResultViewHolder.rlGameResultPart1.setVisibility(View.VISIBLE);
            } else {
                gameResultViewHolder.rlGameResultPart1.setVisibility(View.GONE);
            }

            // Even positions get color_6967E1 and odd ones color_5F5DD1; rows 0, 2 and 4 share one
            // shade, and rows 1 and 3 share the other.
            switch (position % 2) {
                case 0:
                    gameResultViewHolder.rlGameResultPart2.setBackgroundResource(R.color.color_6967E1);
                    break;

                case 1:
                    gameResultViewHolder.rlGameResultPart2.setBackgroundResource(R.color.color_5F5DD1);
                    break;
            }

            // Ranks 1 through 6 each pick their own badge; any other rank sets nothing, so the
            // view keeps whatever background it last had.
            switch (bean.getRank()) {
                case 1:
                    gameResultViewHolder.ivGameResultSingleRank.setBackgroundResource(R.mipmap.game_over_no1);
                    break;

                case 2:
                    gameResultViewHolder.ivGameResultSingleRank.setBackgroundResource(R.mipmap.game_over_no2);
                    break;

                case 3:
                    gameResultViewHolder.ivGameResultSingleRank.setBackgroundResource(R.mipmap.game_over_no3);
                    break;

                case 4:
                    gameResultViewHolder.ivGameResultSingleRank.setBackgroundResource(R.mipmap.game_over_no4);
                    break;

                case 5:
                    gameResultViewHolder.ivGameResultSingleRank.setBackgroundResource(R.mipmap.game_over_no5);
                    break;

                case 6:
                    gameResultViewHolder.ivGameResultSingleRank.setBackgroundResource(R.mipmap.game_over_no6);
                    break;
            }

            // An empty name leaves the text view as it was.
            if (!TextUtils.isEmpty(bean.getName())) {
                gameResultViewHolder.tvGameResultSingleName.setText(bean.getName() + "");
            }
            PicassoUtil.loadUserIcon(UrlFactory.getUserIcon
                            (context, String.valueOf(bean.getNumber()))
                    , bean.getGender(), gameResultViewHolder.civGameResultSingleIcon);

            gameResultViewHolder.civGameResultSingleIcon.setOnClickListener(view -> {
                // A number of 0 or an empty type leaves too little to open the homepage, so a
                // toast is shown instead.
                if (bean.getNumber() == 0L
                        || TextUtils.isEmpty(bean.getType())) {
                    ToastMgr.show("获取用户信息失败");
                } else {
                    IntentUtil.getInstance().intentToHomepage(context,
                            bean.getType()+"", bean.getNumber()+"");
                }
            });

            // Attempts are errors plus successes; for example, 3 failed and 5 successful
            // recitations show as 8.
            int rob = bean.getErrorReciteCount() + bean.getSuccessReciteCount();

            gameResultViewHolder.tvGameResultSingleRob.setText(rob + "");
            // The rate is shown as given with a percent sign appended; for example, 62 becomes
            // "62%".
            gameResultViewHolder.tvGameResultSingleRate.setText(bean.getSuccessRate() + "" + "%");
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
