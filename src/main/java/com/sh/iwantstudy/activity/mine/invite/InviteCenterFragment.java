/*
 * Shows the invite center: the user's own invite code, an optional box for entering another code,
 * and rules HTML shown in a WebView. onCreate reads the arguments set by newInstance, and initView
 * fills the views and asks HelpPresenter for the "YQGZ" content, which arrives in getDataSuccess.
 * Submitting a code creates a YinjianPresenter that answers through addYinjianSuccess or
 * setErrorData; success hides the input box and reloads the rules. onDestroyView unbinds the views
 * and destroys whichever presenters exist.
 */
package com.sh.iwantstudy.activity.mine.invite;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.BaseFragment;
import com.sh.iwantstudy.bean.AddScoreBean;
import com.sh.iwantstudy.iview.IHelpView;
import com.sh.iwantstudy.iview.IYinjianView;
import com.sh.iwantstudy.presenter.HelpPresenter;
import com.sh.iwantstudy.presenter.YinjianPresenter;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.utils.share.UMShareHelper;

import java.util.HashMap;
import java.util.Map;

public class InviteCenterFragment extends BaseFragment implements IYinjianView,IHelpView{
    TextView mTvInviteMine;
    LinearLayout mLlInviteContainer;
    EditText mEtAddYj;
    WebView mWvRule;
    FrameLayout mFlContainer;
    private String mInviteCode;
    private YinjianPresenter mPresenter;
    private boolean mNeedInvite;
    private HelpPresenter mHelpPresenter;
    private String mShareUrl;

    /**
     * The system recreates fragments through the empty public constructor, so all state comes from
     * the arguments set by newInstance.
     */
    public InviteCenterFragment(){

    }
    public static InviteCenterFragment newInstance(String inviteCode,boolean needInvite,String shareUrl){
        Bundle bundle = new Bundle();
        bundle.putString("inviteCode",inviteCode);
        bundle.putBoolean("needInvite",needInvite);
        bundle.putString("shareUrl",shareUrl);
        InviteCenterFragment fragment = new InviteCenterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments the code and URL stay null and needInvite stays false, so the
        // invite-code text is empty and the input box is hidden.
        if(getArguments() != null){
            mInviteCode = getArguments().getString("inviteCode");
            mNeedInvite = getArguments().getBoolean("needInvite");
            mShareUrl =  getArguments().getString("shareUrl");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invitecenter;
    }

    @Override
    protected void initView(View view) {
        mTvInviteMine.setText(mInviteCode);
        // needInvite alone decides whether the box for entering a code is visible when the view is
        // built.
        if(mNeedInvite){
            mLlInviteContainer.setVisibility(View.VISIBLE);
        }else{
            mLlInviteContainer.setVisibility(View.GONE);
        }
        mHelpPresenter = new HelpPresenter(this);
        // load the invite rules page
        mHelpPresenter.performAction("YQGZ");
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        if(mPresenter != null){
            mPresenter.destroy();
        }
        if(mHelpPresenter != null){
            mHelpPresenter.destroy();
        }
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void setErrorData(Object data) {
        // data must be a String or null; null shows nothing.
        String error = (String)data;
        if(error != null){
            // Only this exact message opens the re-login prompt; any other message is shown as a
            // toast.
            if ("用户Session已过期，请您重新登录".equals(error)) {
                showTokenInvalid();
            } else {
                ToastMgr.show(error);
            }
        }
    }

    @Override
    public void getDataSuccess(String string) {
        // UTF-8 is set as the default and passed again to loadDataWithBaseURL so that non-ASCII
        // text in the HTML is decoded as UTF-8; a null base URL loads the page as about:blank.
        mWvRule.getSettings().setDefaultTextEncodingName("UTF-8");
        mWvRule.loadDataWithBaseURL(null, string, "text/html",
                "utf-8", null);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_yj:
                // An empty box sends nothing; a non-empty code goes out in the body under the key
                // "yjCode" along with the saved user token.
                if(mEtAddYj != null && !TextUtils.isEmpty(mEtAddYj.getText().toString())){
                    Map<String, String> map = new HashMap();
                    map.put("yjCode", mEtAddYj.getText().toString());
                    // Each tap creates a new presenter and replaces the reference, so only the
                    // latest one is destroyed in onDestroyView.
                    this.mPresenter = new YinjianPresenter(this);
                    this.mPresenter.setToken(PersonalHelper.getInstance(this.getContext()).getUserToken());
                    this.mPresenter.setBody(map);
                    this.mPresenter.performAction();
                }
                break;
            case R.id.tv_invite:
                // Shares using the URL and invite code taken from the arguments, either of which
                // may be null.
                UMShareHelper.getInstance().shareInvite(getActivity(),mShareUrl,mInviteCode);
                break;
        }

    }

    @Override
    public void addYinjianSuccess(AddScoreBean bean) {
        // After a successful submit the input box is hidden and the WebView is cleared to empty
        // HTML, so the old rules are not shown while the new "YQGZ" request loads.
        mLlInviteContainer.setVisibility(View.GONE);
        mWvRule.loadDataWithBaseURL(null, "", "text/html",
                "utf-8", null);
        mHelpPresenter.performAction("YQGZ");
    }
}
