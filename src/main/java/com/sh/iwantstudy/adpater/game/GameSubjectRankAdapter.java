/*
 * Shows the users of a game room as a RecyclerView list, each row drawing avatar, group badge and
 * rank medal from a GameRoomUsersBean. A per-position boolean map chooses between two layouts in
 * every row, a normal one and an animation one. The show and close methods flip the flag of the
 * entry found by user number and then redraw the whole list. Clicks pass from the holder to a
 * listener set on the adapter.
 */
package com.sh.iwantstudy.adpater.game;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.game.GameRoomUsersBean;
import com.sh.iwantstudy.listener.IRecyclerItemListener;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.UrlFactory;

import java.util.List;

public class GameSubjectRankAdapter extends RecyclerView.Adapter {

    static class ViewHolder {

        ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Used both to inflate rows and to build each avatar URL.
     */
    private Context context;
    private List<GameRoomUsersBean> list;
    /**
     * Compared against "QB" and "JB" when binding to decide the eliminated overlay; any other
     * value leaves that overlay as it is.
     */
    private String gameType;
    private IRecyclerItemListener onRecyclerItemClickListener;

    /**
     * Maps list position to whether that row shows the animation layout; a key missing from the
     * map reads as false, so that row draws the normal layout.
     */
    private SparseBooleanArray sparseBooleanArray = new SparseBooleanArray();

    /**
     * Seeds a false flag for each initial position; the list must be non-null because its size is
     * read here.
     */
    public GameSubjectRankAdapter(Context context, List<GameRoomUsersBean> list, String gameType) {
        this.context = context;
        this.list = list;
        this.gameType = gameType;
        for (int i=0;i<list.size();i++){
            sparseBooleanArray.put(i,false);
        }
    }

    /**
     * Replaces the list and redraws all rows; the flags are not touched, so they stay tied to
     * positions rather than to users.
     */
    public void refresh(List<GameRoomUsersBean> list){
        this.list = list;
        notifyDataSetChanged();

    }


    /**
     * Flags the first position whose user number matches, e.g. with numbers 101, 205, 309, passing
     * 205 sets position 1 to true. With no match nothing changes, yet the list still redraws.
     */
    public void showRotateAnimation(long number){
        for (int i=0;i<list.size();i++){
            if (number==list.get(i).getNumber()){
                sparseBooleanArray.put(i,true);
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Clears the flag of the first matching user only; other flagged rows keep the animation
     * layout.
     */
    public void closeRotateAnimation(long number){
        for (int i=0;i<list.size();i++){
            if (number==list.get(i).getNumber()){
                sparseBooleanArray.put(i,false);
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Resets every current position to false, so all rows draw the normal layout on the next bind.
     */
    public void closeRotateAllAnimation() {
        for (int i = 0; i < list.size(); i++) {
            sparseBooleanArray.put(i,false);
        }
        notifyDataSetChanged();
    }





    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses this layout whatever the view type, inflated with no parent.
        View view = LayoutInflater.from(context).inflate(R.layout.item_game_subject_rank, null);
        return new GameSubjectRankViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof GameSubjectRankViewHolder) {
            GameSubjectRankViewHolder fatherViewHolder = (GameSubjectRankViewHolder) holder;
            // A new forwarder is attached on every bind and reads the adapter's listener at click
            // time, so one set after binding still gets clicks, and with none set clicks are
            // dropped.
            fatherViewHolder.setOnRecyclerItemClickListener(new IRecyclerItemListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (onRecyclerItemClickListener != null) {
                        onRecyclerItemClickListener.onItemClick(view, position);

                    }
                }
            });

            GameRoomUsersBean data = list.get(position);

            // True for any non-null element; a null element skips all drawing and the reused row
            // keeps its earlier content.
            if (data instanceof GameRoomUsersBean) {
                // A false flag shows the normal layout and hides the animation one; the else
                // branch does the reverse.
                if (!sparseBooleanArray.get(position)){
                    fatherViewHolder.rlGameSubjectRankNormal.setVisibility(View.VISIBLE);
                    fatherViewHolder.rlGameSubjectRankAnimation.setVisibility(View.GONE);

                    PicassoUtil.loadUserIcon(UrlFactory.getUserIcon(context, String.valueOf(data.getNumber())), data.getGender(), fatherViewHolder.civGameSubjectRankNormal);
                    // Group numbers 1 to 6 each pick a badge; any other value leaves the
                    // background the reused view already had.
                    if (data.getGruNo() == 1) {
                        fatherViewHolder.ivGameSubjectNormal.setBackgroundResource(R.mipmap.game_no1);
                    } else if (data.getGruNo() == 2) {
                        fatherViewHolder.ivGameSubjectNormal.setBackgroundResource(R.mipmap.game_no2);
                    } else if (data.getGruNo() == 3) {
                        fatherViewHolder.ivGameSubjectNormal.setBackgroundResource(R.mipmap.game_no3);
                    } else if (data.getGruNo() == 4) {
                        fatherViewHolder.ivGameSubjectNormal.setBackgroundResource(R.mipmap.game_no4);
                    } else if (data.getGruNo() == 5) {
                        fatherViewHolder.ivGameSubjectNormal.setBackgroundResource(R.mipmap.game_no5);
                    } else if (data.getGruNo() == 6) {
                        fatherViewHolder.ivGameSubjectNormal.setBackgroundResource(R.mipmap.game_no6);
                    }

                    // Ranks 1 to 3 show a medal; every other rank, including 0, hides it.
                    if (data.getRank() == 1) {
                        fatherViewHolder.ivGameSubjectRankNormal.setVisibility(View.VISIBLE);
                        fatherViewHolder.ivGameSubjectRankNormal.setBackgroundResource(R.mipmap.game_rank1);
                    } else if (data.getRank() == 2) {
                        fatherViewHolder.ivGameSubjectRankNormal.setVisibility(View.VISIBLE);
                        fatherViewHolder.ivGameSubjectRankNormal.setBackgroundResource(R.mipmap.game_rank2);
                    } else if (data.getRank() == 3) {
                        fatherViewHolder.ivGameSubjectRankNormal.setVisibility(View.VISIBLE);
                        fatherViewHolder.ivGameSubjectRankNormal.setBackgroundResource(R.mipmap.game_rank3);
                    } else {
                        fatherViewHolder.ivGameSubjectRankNormal.setVisibility(View.GONE);
                    }
                    // In QB games blood 3 hides the eliminated overlay and blood 0 or below shows
                    // it; JB games always hide it.
                    if ("QB".equals(gameType)) {
                        if (data.getBlood() > 0) {
                            fatherViewHolder.rlGameSubjectRankEliminate.setVisibility(View.GONE);
                        } else {
                            fatherViewHolder.rlGameSubjectRankEliminate.setVisibility(View.VISIBLE);
                        }
                    } else if ("JB".equals(gameType)) {
                        fatherViewHolder.rlGameSubjectRankEliminate.setVisibility(View.GONE);
                    }
                }else {
                    // This branch sets avatar, badge and medal the same way but leaves the
                    // eliminated overlay's visibility as it was.
                    fatherViewHolder.rlGameSubjectRankNormal.setVisibility(View.GONE);
                    fatherViewHolder.rlGameSubjectRankAnimation.setVisibility(View.VISIBLE);
                    PicassoUtil.loadUserIcon(UrlFactory.getUserIcon(context, String.valueOf(data.getNumber())), data.getGender(), fatherViewHolder.civGameSubjectRankAnimation);
                    if (data.getGruNo() == 1) {
                        fatherViewHolder.ivGameSubjectAnimation.setBackgroundResource(R.mipmap.game_no1);
                    } else if (data.getGruNo() == 2) {
                        fatherViewHolder.ivGameSubjectAnimation.setBackgroundResource(R.mipmap.game_no2);
                    } else if (data.getGruNo() == 3) {
                        fatherViewHolder.ivGameSubjectAnimation.setBackgroundResource(R.mipmap.game_no3);
                    } else if (data.getGruNo() == 4) {
                        fatherViewHolder.ivGameSubjectAnimation.setBackgroundResource(R.mipmap.game_no4);
                    } else if (data.getGruNo() == 5) {
                        fatherViewHolder.ivGameSubjectAnimation.setBackgroundResource(R.mipmap.game_no5);
                    } else if (data.getGruNo() == 6) {
                        fatherViewHolder.ivGameSubjectAnimation.setBackgroundResource(R.mipmap.game_no6);
                    }

                    if (data.getRank() == 1) {
                        fatherViewHolder.ivGameSubjectRankAnimation.setVisibility(View.VISIBLE);
                        fatherViewHolder.ivGameSubjectRankAnimation.setBackgroundResource(R.mipmap.game_rank1);
                    } else if (data.getRank() == 2) {
                        fatherViewHolder.ivGameSubjectRankAnimation.setVisibility(View.VISIBLE);
                        fatherViewHolder.ivGameSubjectRankAnimation.setBackgroundResource(R.mipmap.game_rank2);
                    } else if (data.getRank() == 3) {
                        fatherViewHolder.ivGameSubjectRankAnimation.setVisibility(View.VISIBLE);
                        fatherViewHolder.ivGameSubjectRankAnimation.setBackgroundResource(R.mipmap.game_rank3);
                    } else {
                        fatherViewHolder.ivGameSubjectRankAnimation.setVisibility(View.GONE);
                    }
                }
            }


        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Can be set at any time, since the forwarder looks it up only when a click happens.
     */
    public void setOnRecyclerItemClickListener(IRecyclerItemListener onRecyclerItemClickListener) {
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
    }

}
