/*
 * Defers a page's data loading until its view exists and the user can see it, so pages that a
 * ViewPager builds in advance load nothing until shown. onViewCreated and setUserVisibleHint both
 * call lazyLoad, and whichever comes last passes the checks. onDestroyView resets the flags,
 * closes the dialog and ends the presenter, so a rebuilt view loads again.
 */
package com.sh.iwantstudy.senior;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.utils.ReflectUtil;
import com.sh.iwantstudy.view.CustomProgressDialog;
import com.sh.iwantstudy.view.VoicePlayBar;

/**
 * Lazy-loading variant of SeniorBaseFragment for ViewPager pages: the view is built by
 * initViews, the presenter/model pair comes from the type arguments, and initData runs once per
 * view, the first time the page is both created and visible to the user.
 */
public abstract class SeniorLazyBaseFragment<P extends SeniorBasePresenter, M extends SeniorOkHttpBaseModel> extends Fragment {

    protected View view;

    protected P mPresenter;
    protected M mModel;
    protected CustomProgressDialog loadingDialog;

    protected VoicePlayBar voicePlayBar;

    private boolean isPrepared;//视图已创建
    private boolean isLoaded;//数据已加载

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding uses the view initViews returned; the same view is kept in the field for later
        // lookups.
        View view = initViews(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        this.view = view;
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Presenter and model are fetched again for every created view, after the presenter of the
        // previous view was ended in onDestroyView.
        mPresenter = ReflectUtil.getT(this, 0);
        mModel = ReflectUtil.getT(this, 1);
        // A subclass that does not implement SeniorBaseView gets a presenter with no view or model
        // attached.
        if (this instanceof SeniorBaseView) {
            mPresenter.setVM(this, mModel);
        }
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // ViewPager can report visibility before the view exists; lazyLoad then returns, and
        // onViewCreated loads later.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    private void lazyLoad() {
        if (!isPrepared || !getUserVisibleHint() || isLoaded) {
            return;
        }
        // Set before initData, so a call to lazyLoad during loading does not load twice.
        isLoaded = true;
        initData();
    }

    protected abstract View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initData();

    protected abstract void setDefaultFragmentTitle(String title);

    @Override
    public void onPause() {
        super.onPause();
        if (voicePlayBar != null) {
            voicePlayBar.release();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
        isLoaded = false;
        // The dialog belongs to the destroyed view and is dropped with it, so the next
        // showLoadingDialog builds a new one.
        recycleDialog();
        ButterKnife.unbind(this);
        if (voicePlayBar != null) {
            voicePlayBar.release();
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }

    protected void recycleDialog() {
        dismissDialog();
        loadingDialog = null;
    }

    protected void showLoadingDialog(Context context, String message) {
        if (loadingDialog == null) {
            loadingDialog = new CustomProgressDialog(context, R.style.CustomProgressDialog);
        }
        // show() is called only when the dialog is hidden, but the message is always updated, so
        // repeated calls just change the text.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        loadingDialog.setMessage(message);
    }

    protected void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Needs vpb_playbar in the layout and must be called after onCreateView.
     */
    protected void initAndShowVoicePlayBar(String name, String audioLink) {
        // Uses the stored view, which is null before onCreateView.
        voicePlayBar = (VoicePlayBar) view.findViewById(R.id.vpb_playbar);
        voicePlayBar.setVisibility(View.VISIBLE);
        voicePlayBar.playVoice(name, audioLink);
    }
}
