/*
 * Fills the seven view fields of a GameResultViewHolder by looking each up by resource id in the
 * source and casting it to the field's type, and clears all seven on unbind. Each lookup names its
 * field, so a missing or mistyped view in the result row layout is reported against that field.
 */
package com.sh.iwantstudy.adpater.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GameResultViewHolder$$ViewBinder<T extends GameResultViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each field is set on its own; adding a view means adding both a bind line and an unbind
        // line.
        target.rlGameResultPart1 = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_game_result_part1, "field 'rlGameResultPart1'"), R.id.rl_game_result_part1, "field 'rlGameResultPart1'");
        target.ivGameResultSingleRank = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_game_result_single_rank, "field 'ivGameResultSingleRank'"), R.id.iv_game_result_single_rank, "field 'ivGameResultSingleRank'");
        target.civGameResultSingleIcon = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.civ_game_result_single_icon, "field 'civGameResultSingleIcon'"), R.id.civ_game_result_single_icon, "field 'civGameResultSingleIcon'");
        target.tvGameResultSingleName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_game_result_single_name, "field 'tvGameResultSingleName'"), R.id.tv_game_result_single_name, "field 'tvGameResultSingleName'");
        target.tvGameResultSingleRob = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_game_result_single_rob, "field 'tvGameResultSingleRob'"), R.id.tv_game_result_single_rob, "field 'tvGameResultSingleRob'");
        target.tvGameResultSingleRate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_game_result_single_rate, "field 'tvGameResultSingleRate'"), R.id.tv_game_result_single_rate, "field 'tvGameResultSingleRate'");
        target.rlGameResultPart2 = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_game_result_part2, "field 'rlGameResultPart2'"), R.id.rl_game_result_part2, "field 'rlGameResultPart2'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field releases the views; the holder cannot be used again until it is
        // bound.
        target.rlGameResultPart1 = null;
        target.ivGameResultSingleRank = null;
        target.civGameResultSingleIcon = null;
        target.tvGameResultSingleName = null;
        target.tvGameResultSingleRob = null;
        target.tvGameResultSingleRate = null;
        target.rlGameResultPart2 = null;
    }
}
