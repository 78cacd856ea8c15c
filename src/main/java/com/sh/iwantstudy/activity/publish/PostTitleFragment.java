/*
 * A two-tab header for choosing between posting a dynamic and posting works. Taps on either row
 * layout reach onClick through the generated binder, show a toast, and then changeStatus
 * highlights the tapped tab and dims the other. The view fields are filled by the binder and
 * cleared in onDestroyView, so onClick and changeStatus only work while the view exists.
 */
package com.sh.iwantstudy.activity.publish;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.BaseFragment;
import com.sh.iwantstudy.utils.ToastMgr;

public class PostTitleFragment extends BaseFragment {
    /**
     * These fields are package-private, not private, because the binder in this package assigns
     * and clears them directly.
     */
    TextView tvPostDynamic;
    View vPostDynamic;
    TextView tvPostWorks;
    View vPostWorks;
    LinearLayout llPostWorks;
    LinearLayout llPostDynamic;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_posttitle;
    }


    @Override
    protected void initView(View view) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This runs after super so the six view fields are nulled once the view is torn down, and
        // the fragment keeps no references to the destroyed views.
        ButterKnife.unbind(this);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_post_dynamic:
                ToastMgr.show("点击了发动态");
                break;
            case R.id.ll_post_works:
                ToastMgr.show("点击了发作品");
                break;
        }
        // changeStatus runs for any clicked id; an id other than the two rows matches neither
        // switch and changes nothing.
        changeStatus(view.getId());
    }

    /**
     * Each branch sets all four views, so exactly one tab shows main_selected text with a visible
     * underline, while the other shows block_font_bg text with its underline GONE.
     */
    private void changeStatus(int id) {
        switch (id) {
            case R.id.ll_post_dynamic:
                tvPostDynamic.setTextColor(getResources().getColor(R.color.main_selected));
                vPostDynamic.setVisibility(View.VISIBLE);
                tvPostWorks.setTextColor(getResources().getColor(R.color.block_font_bg));
                vPostWorks.setVisibility(View.GONE);
                break;
            case R.id.ll_post_works:
                tvPostDynamic.setTextColor(getResources().getColor(R.color.block_font_bg));
                vPostDynamic.setVisibility(View.GONE);
                tvPostWorks.setTextColor(getResources().getColor(R.color.main_selected));
                vPostWorks.setVisibility(View.VISIBLE);
                break;
        }
    }
}
