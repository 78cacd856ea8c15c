/*
 * Shows a user's self description, achievements and experience, each in its own row of the
 * fragment_userintro layout. onCreate copies the three strings from the argument bundle, and
 * initData writes each one into its text view or hides the whole row when the string is null or
 * empty. onDestroyView releases the bound views. The view fields are filled by the binder class
 * above and must be bound before initData runs.
 */
package com.sh.iwantstudy.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.BaseFragment;

public class UserIntroFragment extends BaseFragment {
    TextView mTvIntoDescription;
    LinearLayout mLlIntroDescription;
    private String description;
    TextView mTvIntroAchievement;
    LinearLayout mLlIntroAchievement;
    private String achievement;
    TextView mTvIntroExperience;
    LinearLayout mLlIntroExperience;
    private String experience;

    public void newInstance() {

        Bundle args = new Bundle();
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments all three strings stay null, so initData hides every row.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                description = bundle.getString("description");
                achievement = bundle.getString("achievement");
                experience = bundle.getString("experience");
            }
        }
    }

    @Override
    protected void initView(View view) {
    }

    @Override
    protected void initData() {
        if (TextUtils.isEmpty(description)) {
            // GONE rather than INVISIBLE, so an empty section takes no space in the layout.
            mLlIntroDescription.setVisibility(View.GONE);
        } else {
            mTvIntoDescription.setText(description);
        }
        if (TextUtils.isEmpty(achievement)) {
            mLlIntroAchievement.setVisibility(View.GONE);
        } else {
            mTvIntroAchievement.setText(achievement);
        }
        if (TextUtils.isEmpty(experience)) {
            mLlIntroExperience.setVisibility(View.GONE);
        } else {
            mTvIntroExperience.setText(experience);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_userintro;
    }
}
