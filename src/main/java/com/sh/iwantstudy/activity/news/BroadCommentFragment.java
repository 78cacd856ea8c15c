/*
 * Shows a paged list of HomeCommonBean rows in a pull-to-refresh XRecyclerView, loaded through
 * BroadCommentPresenter for the action string passed as the "Tag" argument. initData builds the
 * adapter around mListComment and requests page 0 with size 10. A pull refresh starts again at
 * page 0, and load-more asks for the next page. The presenter's setAllData, setTeacherData and
 * setSystemBroadData results are appended to the shared list, then a delayed refresh redraws the
 * adapter and stops both loading indicators. On error, setErrorData either rolls the page back or
 * empties the list.
 */
package com.sh.iwantstudy.activity.news;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.BaseFragment;
import com.sh.iwantstudy.adpater.NewsBroadCommentAdapter;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.MsgEvent;
import com.sh.iwantstudy.iview.IBroadCommentView;
import com.sh.iwantstudy.presenter.BroadCommentPresenter;
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.CommonDecoration;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class BroadCommentFragment extends BaseFragment implements IBroadCommentView {

    /**
     * Filled by the generated ViewBinder and set to null again by ButterKnife.unbind in
     * onDestroyView, which is why the delayed refresh checks it for null.
     */
    XRecyclerView plvNewsBroadcomment;


    /**
     * The adapter is given this same list in its constructor and in every refresh call, so
     * clearing or appending here changes what it draws.
     */
    private List<HomeCommonBean> mListComment = new ArrayList<>();
    private NewsBroadCommentAdapter newsBroadCommentAdapter;
    private BroadCommentPresenter iBasePresenter;
    private String action;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_broadcomment;
    }

    @Override
    protected void initView(View view) {
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroyView; EventBus delivers MsgEvent posts to
        // onEvent.
        EventBus.getDefault().register(this);
        // getArguments() must be non-null here. A missing "Tag" leaves action null, and the log
        // then prints "null" because of the + "".
        action = getArguments().getString("Tag");
        Log.e("action", action + "");

        iBasePresenter = new BroadCommentPresenter(this);
        newsBroadCommentAdapter = new NewsBroadCommentAdapter(getActivity(), mListComment, action, NewsBroadCommentAdapter.WITH_HEADVIEW);
        plvNewsBroadcomment.setLayoutManager(new LinearLayoutManager(getActivity()));
        plvNewsBroadcomment.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        plvNewsBroadcomment.setLoadingMoreProgressStyle(7);
        plvNewsBroadcomment.setArrowImageView(R.drawable.iconfont_downgrey);
        plvNewsBroadcomment.setAdapter(newsBroadCommentAdapter);
        plvNewsBroadcomment.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The list is cleared and redrawn before the request is sent, so the page-0 result
                // replaces the old rows instead of being appended after them.
                mListComment.clear();
                newsBroadCommentAdapter.refresh(getActivity(), mListComment, action);
                iBasePresenter.setToken(PersonalHelper.getInstance(getActivity()).getUserToken());
                iBasePresenter.setSize(10);
                iBasePresenter.setPage(0);
                iBasePresenter.performAction(action);
            }

            @Override
            public void onLoadMore() {
                iBasePresenter.setToken(PersonalHelper.getInstance(getActivity()).getUserToken());
                iBasePresenter.setSize(10);
                // The next page is derived from the presenter's own counter, so page 2 becomes a
                // request for 3; setErrorData undoes that step if the request fails.
                int page = iBasePresenter.getPage() + 1;
                iBasePresenter.setPage(page);
                iBasePresenter.performAction(action);
            }
        });
        plvNewsBroadcomment.addItemDecoration(new CommonDecoration(getContext(), DensityUtil.dip2px(getContext(),70),0));

        // This is the first load, with the same token, size and page 0 that a pull refresh uses.
        iBasePresenter.setToken(PersonalHelper.getInstance(getActivity()).getUserToken());
        iBasePresenter.setSize(10);
        iBasePresenter.setPage(0);
        iBasePresenter.performAction(action);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Playback is stopped first, then EventBus and the bound view are released, and the
        // presenter is destroyed last.
        newsBroadCommentAdapter.stopPreRecorder(R.mipmap.icon_voice_left);
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);

        iBasePresenter.destroy();
    }

    private void refresh() {
        // The runnable fires 500 ms later and may run after onDestroyView, hence the null checks.
        // It ends both the refresh and the load-more indicator because it does not track which of
        // them started the request.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (newsBroadCommentAdapter != null && plvNewsBroadcomment != null) {
                    newsBroadCommentAdapter.refresh(getActivity(), mListComment,action);
                    plvNewsBroadcomment.refreshComplete();
                    plvNewsBroadcomment.loadMoreComplete();
                }
            }
        }, 500);
    }

    @Override
    public void setData(Object t) {

    }

    @Override
    public void setAllData(Object t) {
        // An unchecked cast: t must be a List<HomeCommonBean>, and the rows are appended to
        // whatever is already loaded.
        List<HomeCommonBean> listAllBroad = (List<HomeCommonBean>) t;
        mListComment.addAll(listAllBroad);
        refresh();
    }

    @Override
    public void setTeacherData(Object t) {
        List<HomeCommonBean> listAllBroad = (List<HomeCommonBean>) t;
        mListComment.addAll(listAllBroad);
        refresh();
    }

    @Override
    public void setSystemBroadData(Object t) {
        List<HomeCommonBean> listAllBroad = (List<HomeCommonBean>) t;
        mListComment.addAll(listAllBroad);
        refresh();
    }

    @Override
    public void setErrorData(Object t) {
        // An error on the first page empties the list; a later page keeps loaded rows and steps
        // the page back so it is requested again.
        if (iBasePresenter.getPage() > 0) {
            iBasePresenter.setPage(iBasePresenter.getPage() - 1);
        } else {
            mListComment.clear();
        }
        refresh();
        // t is expected to be a String. A null value only redraws the list and shows nothing.
        String error = (String) t;
        if (error != null) {
            // Only an exact match with this fixed message triggers showTokenInvalid; any other
            // text is shown as a toast.
            if ("\u7528\u6237Session\u5df2\u8fc7\u671f\uff0c\u8bf7\u60a8\u91cd\u65b0\u767b\u5f55".equals(error)) {
                showTokenInvalid();
            } else {
                ToastMgr.show(error);
            }
        }
    }

    public void onEvent(MsgEvent event){
        event.getWhat();

    }
}
