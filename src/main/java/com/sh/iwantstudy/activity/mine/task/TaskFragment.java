/*
 * Shows the task center, either as a task list with a header or as an empty-state message.
 * Arguments set through newInstance are read in onCreate. initView then builds the list, the
 * adapter and a header holding the invite code, the invite button and the banner, and initData
 * creates the presenter and asks it for "getTaskDetail". Results come back through getTaskDetail,
 * which fills the adapter and sizes the banner from numbers in its URL. A cash request from the
 * adapter posts "postTaskCashing", and success triggers a reload. Every presenter and adapter call
 * is guarded because both stay null when there are no tasks.
 */
package com.sh.iwantstudy.activity.mine.task;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.BaseFragment;
import com.sh.iwantstudy.adpater.TaskDetailAdapter;
import com.sh.iwantstudy.bean.TaskDetailBean;
import com.sh.iwantstudy.bean.TaskPostEndBean;
import com.sh.iwantstudy.iview.ITaskDetailView;
import com.sh.iwantstudy.presenter.TaskDetailPresenter;
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.utils.share.UMShareHelper;
import com.sh.iwantstudy.view.FullyLinearLayoutManager;
import com.squareup.picasso.Transformation;

/**
 * Description: 任务中心列表页面
 */
public class TaskFragment extends BaseFragment implements ITaskDetailView {

    /**
     * Defaults to false when no arguments were set, which selects the no-task layout.
     */
    private boolean mHasTask;
    XRecyclerView mXrvTask;
    TextView mTvNoTask;
    LinearLayout mLlContainer;
    /**
     * This header view and the header fields below are created only in initView's has-task branch,
     * so they are null otherwise.
     */
    private View mTaskHead;
    private TaskDetailAdapter mAdapter;

    private TaskDetailPresenter mPresenter;
    private String mInviteCode;
    private TextView mTvInviteCode;
    private String mShareUrl;
    private TextView mTvTaskInvite;
    private ImageView mIvTaskBanner;

    /**
     * Despite its name, this sets arguments on this instance and returns nothing; call it on a new
     * fragment before onCreate so the values are read.
     */
    public void newInstance(boolean hasTask, String inviteCode, String shareUrl) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("haveTask", hasTask);
        bundle.putString("inviteCode", inviteCode);
        bundle.putString("shareUrl", shareUrl);
        setArguments(bundle);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the three fields keep false and null.
        if (getArguments() != null) {
            mHasTask = getArguments().getBoolean("haveTask", false);
            mInviteCode = getArguments().getString("inviteCode");
            mShareUrl = getArguments().getString("shareUrl");
        }
    }

    @Override
    protected void initView(View view) {
        if (mHasTask) {
            mTvNoTask.setVisibility(View.GONE);
            mLlContainer.setVisibility(View.VISIBLE);

            mXrvTask.setLayoutManager(new FullyLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            // Pull and paging are switched off; the loading listener only re-requests the task
            // detail if its onRefresh is invoked.
            mXrvTask.setPullRefreshEnabled(false);
            mXrvTask.setLoadingMoreEnabled(false);
            mXrvTask.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    if (mPresenter != null) {
                        mPresenter.performAction("getTaskDetail");
                    }
                }

                @Override
                public void onLoadMore() {
                }
            });
            // The adapter starts from an empty bean, and real data arrives later through
            // getTaskDetail's refresh.
            mAdapter = new TaskDetailAdapter(getContext(), new TaskDetailBean());
            mAdapter.setWantCashingListener(new TaskDetailAdapter.WantCashingListener() {
                @Override
                public void onWantCashingPost(long id, int level) {
                    // The presenter keeps task id, level and token as state, so all three are set
                    // before the action reads them; the token is re-read on each request.
                    if (mPresenter != null) {
                        mPresenter.setTaskId(id);
                        mPresenter.setLevel(level);
                        mPresenter.setToken(PersonalHelper.getInstance(getContext()).getUserToken());
                        mPresenter.performAction("postTaskCashing");
                    }
                }
            });
            mXrvTask.setAdapter(mAdapter);
            // Inflated with no parent and added as the list header; initData and getTaskDetail
            // later write into its invite-code and banner views.
            mTaskHead = LayoutInflater.from(getContext()).inflate(R.layout.layout_task_head, null);
            mTvInviteCode = (TextView) mTaskHead.findViewById(R.id.tv_invite_code);
            mTvTaskInvite = (TextView) mTaskHead.findViewById(R.id.tv_task_invite);
            mIvTaskBanner = (ImageView) mTaskHead.findViewById(R.id.iv_task_banner);
            mXrvTask.addHeaderView(mTaskHead);

            mTvTaskInvite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 邀请分享
                    UMShareHelper.getInstance().shareInvite(getActivity(), mShareUrl, mInviteCode);
                }
            });

        } else { // 没有任务
            mLlContainer.setVisibility(View.GONE);
            mTvNoTask.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        // initData depends on initView's header views; with no tasks the presenter is never
        // created, so every guarded callback does nothing.
        if (mHasTask) {
            // A null invite code leaves the header text as the layout defines it.
            if (mInviteCode != null) {
                mTvInviteCode.setText(mInviteCode); // 设置邀请码
            }

            mPresenter = new TaskDetailPresenter(this);
            mPresenter.setToken(PersonalHelper.getInstance(getContext()).getUserToken());
            mPresenter.performAction("getTaskDetail");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter exists only in the has-task state and gets the fragment's resume and pause
        // passed on to it.
        if (mAdapter != null) {
            mAdapter.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mAdapter != null) {
            mAdapter.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the three bound fields, which is why the callbacks below null-check mXrvTask; the
        // presenter is destroyed afterwards.
        ButterKnife.unbind(this);
        if (mPresenter != null) {
            mPresenter.destroy();
        }
    }

    @Override
    public void getTaskDetail(TaskDetailBean taskDetailBean) {
        if (mAdapter != null) {
            mAdapter.refresh(getContext(), taskDetailBean);
        }

        if (mXrvTask != null)
            mXrvTask.refreshComplete();

        // The banner size is taken from the URL. For example, "..._wh750x400.jpg" gives the text
        // between "_wh" and the last dot, "750x400", split into w=750 and h=400.
        if (!TextUtils.isEmpty(taskDetailBean.getBannerUrl())) {
            int w, h;
            // The "_wh" marker must exist and come before the last dot; otherwise the default
            // 828x440 is used.
            if (taskDetailBean.getBannerUrl().contains("_wh") && taskDetailBean.getBannerUrl().lastIndexOf(".") > taskDetailBean.getBannerUrl().lastIndexOf("_wh")) {
                String size = taskDetailBean.getBannerUrl().substring(taskDetailBean.getBannerUrl().lastIndexOf("_wh") + 3, taskDetailBean.getBannerUrl().lastIndexOf("."));
                String[] split = size.split("x");
                w = 828;
                h = 440;
                try {
                    if (taskDetailBean.getBannerUrl().lastIndexOf("_wh") != -1 && split.length == 2) {
                        // An empty or "null" part becomes 0. If parsing throws, values assigned
                        // before the exception remain, so a bad height alone keeps the parsed
                        // width with h=440.
                        w = Integer.parseInt(!TextUtils.isEmpty(split[0]) && !"null".equals(split[0]) ? split[0] : "0");
                        h = Integer.parseInt(!TextUtils.isEmpty(split[1]) && !"null".equals(split[1]) ? split[1] : "0");
                    }

                } catch (Exception e) {
                    Log.d("5151STUDY", "Exception: NumberFormatException" + split[0] + " | " + split[1]);
                }
                // A zero width or height resets both to 828x440, which also guarantees a non-zero
                // w for the division below.
                if ((w * h == 0) && (w * h == 0)) {
                    w = 828;
                    h = 440;
                }
            } else {
                w = 828;
                h = 440;
            }
            ViewGroup.LayoutParams params = mIvTaskBanner.getLayoutParams();
            // The banner fills the window width and keeps the URL's ratio: with a 1080-pixel
            // window and 750x400, the height is 1080*400/750 = 576.
            params.width = DensityUtil.getWindowWidth(getContext());
            params.height = DensityUtil.getWindowWidth(getContext()) * h / w;
            mIvTaskBanner.setLayoutParams(params);
            // The same default background serves as both placeholder and error image while the
            // image is resized to w by h.
            PicassoUtil.loadImageResizeCenterInsideWithPlaceholder(taskDetailBean.getBannerUrl(), R.mipmap.icon_taskcenter_bg,
                    R.mipmap.icon_taskcenter_bg, w, h, mIvTaskBanner);
        } else {
            PicassoUtil.loadImage(R.mipmap.icon_taskcenter_bg, mIvTaskBanner);
        }

    }

    @Override
    public void postCashingSuccess(TaskPostEndBean taskBodyBean) {
        // Only the exact result "fail" shows the server message; any other result, including null,
        // reloads the detail so the list shows the new cash state.
        if ("fail".equals(taskBodyBean.getResult())) {
            ToastMgr.show(taskBodyBean.getMessage());
        } else {
            if (mPresenter != null) {
                mPresenter.performAction("getTaskDetail");
            }
        }
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void setErrorData(Object data) {
        // Expects a String; a null message is ignored, and only the exact session-expired text
        // leads to showTokenInvalid instead of a toast.
        String errMsg = (String) data;
        if (errMsg != null) {
            if ("用户Session已过期，请您重新登录".equals(errMsg)) {
                showTokenInvalid();
            } else {
                ToastMgr.show(errMsg);
            }
        }
    }

    /**
     * Shrinks a bitmap to the banner's current width and keeps its ratio. For example, a 1600x800
     * source with a targetWidth of 800 gives a ratio of 0.5 and an 800x400 result. Sources
     * narrower than the target are returned unchanged, never enlarged.
     */
    Transformation transformation = new Transformation() {
        @Override
        public Bitmap transform(Bitmap source) {
            int targetWidth = mIvTaskBanner.getWidth();
            Log.d("transform", "transform: source.getHeight()=" + source.getHeight() + ",source.getWidth()=" + source.getWidth() + ",targetWidth=" + targetWidth);

            if (source.getWidth() == 0) {
                return source;
            }

            //如果图片小于设置的宽度，则返回原图
            if (source.getWidth() < targetWidth) {
                return source;
            }
            //如果图片大于设置的宽度，则按照比例缩放
            double aspectRatio = (double) source.getHeight() / (double) source.getWidth();
            int targetHeight = (int) (targetWidth * aspectRatio);
            // Before the banner is laid out its width is 0, which makes targetHeight 0, so the
            // source is returned as is.
            if (targetHeight != 0 && targetWidth != 0) {
                Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
                // Picasso requires a transformation that returns a new bitmap to recycle its
                // input.
                if (result != source) {
                    // Same bitmap is returned if sizes are the same
                    source.recycle();
                }
                return result;
            } else {
                return source;
            }
        }

        @Override
        public String key() {
            // The key is constant, so Picasso treats every use of this transformation as the same
            // one for caching, whatever the banner width.
            return "transformation" + " desiredWidth";
        }
    };

}
