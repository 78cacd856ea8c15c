/*
 * Shows an organization's introduction images as a vertical list, and lets the user replace them
 * with up to 20 photos picked from the gallery. init loads the current image URLs through the
 * presenter. A pick starts a new batch, asks the presenter for an upload token, and getUploadToken
 * uploads every photo on a background thread. Each upload result is counted for its batch. When
 * all results of the current batch are in, the dialog closes, and the collected URLs are posted
 * only if every upload succeeded. A successful post reloads the list from the server.
 */
package com.sh.iwantstudy.activity.mine.org;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.widget.LinearLayout;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.mine.org.contract.OrgInfoContract;
import com.sh.iwantstudy.activity.mine.org.contract.OrgInfoModel;
import com.sh.iwantstudy.activity.mine.org.contract.OrgInfoPresenter;
import com.sh.iwantstudy.adpater.OrgPicIntroAdapter;
import com.sh.iwantstudy.bean.AddScoreBean;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.SimpleUrlBean;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.FileUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.NavigationBar;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/*
 * OrgPicIntroActivity
 * 机构图片介绍
 */
public class OrgPicIntroActivity extends SeniorBaseActivity<OrgInfoPresenter, OrgInfoModel>
        implements OrgInfoContract.View, GalleryFinal.OnHanlderResultCallback {

    /**
     * The three view fields are package-visible so that OrgPicIntroActivity$$ViewBinder.bind can
     * assign them.
     */
    NavigationBar mNavbar;
    RecyclerView mRvOrgPic;
    LinearLayout mActivityOrgPicIntro;

    private OrgPicIntroAdapter mAdapter;
    /**
     * Photos of the latest gallery pick; uploadPic walks this list, and the upload listener
     * compares its size with totalCount to find the end of a batch.
     */
    private List<PhotoInfo> mPhotoInfos = new ArrayList<>();
    /**
     * URLs to post for the current batch, one per picked photo in pick order; reset on each reload
     * and each new pick.
     */
    private SimpleUrlBean uploadBean = new SimpleUrlBean(new ArrayList<String>());
    /**
     * totalCount counts finished uploads of the current batch and successCount the successful
     * ones; both go back to zero when a batch starts.
     */
    private int totalCount = 0;
    private int successCount = 0;
    /**
     * Identifies the current batch, so callbacks from an earlier batch are ignored.
     */
    private int mBatchId = 0;
    /**
     * Image URLs shown by mAdapter; the adapter holds this same list, so it is changed in place
     * and each change is followed by notifyDataSetChanged.
     */
    private List<String> mData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_org_pic_intro;
    }

    @Override
    protected void init() {
        mNavbar.setTitle("图片介绍");
        // The right button opens multi-select with request code 1001 and at most 20 photos; the
        // picked photos come back to onHanlderSuccess.
        mNavbar.setRightListener("编辑", view -> {
            GalleryFinal.openGalleryMuti(1001,
                    new FunctionConfig.Builder().setMutiSelectMaxSize(20).build(),
                    OrgPicIntroActivity.this
            );
        });
        // The adapter must exist before loadOrgPics runs, because loadOrgPics notifies it.
        mAdapter = new OrgPicIntroAdapter(this, mData);
        mRvOrgPic.setLayoutManager(new LinearLayoutManager(this));
        mRvOrgPic.setAdapter(mAdapter);
        // 获取机构图片
        loadOrgPics();
    }



    /**
     * 加载机构介绍的图片
     */
    private void loadOrgPics() {
        // getOrgPics only appends, so the list is cleared first to avoid showing images twice
        // after a post.
        mData.clear();
        mAdapter.notifyDataSetChanged();
        // 清理上传的图片 列表
        uploadBean.setUrls(new ArrayList<String>());
        mPresenter.getOrgPics(PersonalHelper.getInstance(this).getUserId(),
                PersonalHelper.getInstance(this).getUserToken());
    }

    /**
     * @功能 图片选择回调
     * @参数 [reqeustCode , resultList]
     */
    @Override
    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
        // Only results of the pick opened from the nav bar, request code 1001, are handled.
        if (reqeustCode == 1001) {
            Log.d("TAG", "onHanlderSuccess: " + resultList.get(0).getPhotoPath());
            mPhotoInfos.clear();
            mPhotoInfos.addAll(resultList);
            // Late callbacks from an earlier batch now return early, so they cannot touch the
            // counters reset below. Example: batch 1 of 3 photos still has one upload pending when
            // batch 2 starts; that callback carries batchId 1, and 1 is not 2, so it is dropped.
            mBatchId++;
            totalCount = 0;
            successCount = 0;
            uploadBean.setUrls(new ArrayList<String>());
            // 获取上传token
            showLoadingDialog(this, "上传中...   ");
            // Cancelling the dialog hides it, but the uploads keep running and still post when
            // they all succeed.
            loadingDialog.setCancelable(true);
            // The token comes back through getUploadToken, which starts the uploads.
            mPresenter.getUploadToken(PersonalHelper.getInstance(this).getUserToken());
        }
    }

    @Override
    public void onHanlderFailure(int i, String s) {
        // 暂无实现
    }

    @Override
    public void getUploadToken(String token) {
        if (!TextUtils.isEmpty(token)) {
            // The batch is captured when the token arrives; each result is checked against
            // mBatchId before it is counted.
            final int batchId = mBatchId;
            uploadPic(token, new OnUploadResultListener() {
                @Override
                public void onUploadResult(boolean result) {
                    if (batchId != mBatchId) {
                        return;
                    }
                    totalCount++;
                    // 图片上传成功回调
                    if (result) {
                        successCount++;
                    }
                    // Example: 3 photos with one failure give totalCount 3 and successCount 2, so
                    // the dialog closes but nothing is posted.
                    if (totalCount == mPhotoInfos.size()) {
                        dismissDialog();
                        // 当图片上传完成 ，绑定地址到服务器
                        if (totalCount == successCount) {
                            // When the post succeeds, postOrgPics is called back and reloads the
                            // list.
                            mPresenter.postOrgPics(uploadBean,
                                    PersonalHelper.getInstance(OrgPicIntroActivity.this).getUserToken()
                            );
                        }
                    }
                }
            });
        }
    }

    @Override
    public void getCoverUploadToken(String token) {
        // 暂无实现
    }

    @Override
    public void setUserDetail() {
        // 暂无实现
    }

    /**
     * @功能 获取机构类型的活动相册
     * @参数 [data]
     * @返回 void
     */
    @Override
    public void getOrgAlbum(List<HomeCommonBean> data) {
        // 暂无实现
    }

    @Override
    public void addScore(AddScoreBean data) {
        // 暂无实现
    }

    @Override
    public void getOrgPics(SimpleUrlBean data) {
       // Null or empty data leaves the cleared list empty; otherwise the URLs are appended after
       // the existing ones.
       if(data != null && data.getUrls() != null && data.getUrls().size()>0){
           mData.addAll(data.getUrls());
           mAdapter.notifyDataSetChanged();
       }
    }


    @Override
    public void postOrgPics() {
        // Reloading after a post makes the list show what the server now holds.
        loadOrgPics();
    }

    private void uploadPic(String uploadToken, OnUploadResultListener listener) {

        // A new thread is started for each batch; its Runnable creates an UploadManager the first
        // time it runs.
        new Thread(new Runnable() {

            private UploadManager mUploadManager;

            @Override
            public void run() {
                if (mUploadManager == null) {
                    mUploadManager = new UploadManager();
                }
                if (mPhotoInfos != null && mPhotoInfos.size() > 0) {
                    for (int i = 0; i < mPhotoInfos.size(); i++) {
                        File file = new File(mPhotoInfos.get(i).getPhotoPath());
                        // The key joins the user id, the current time in milliseconds, the 1-based
                        // position and "wh" plus the size from FileUtil; for i = 0 the {position}
                        // part becomes 1.
                        String key = "pic_avatar_{userId}_{time}_{position}_{size}.jpg"
                                .replace("{userId}", String.valueOf(PersonalHelper.getInstance(OrgPicIntroActivity.this).getUserId()))
                                .replace("{time}", String.valueOf(System.currentTimeMillis()))
                                .replace("{position}", String.valueOf(i + 1))
                                .replace("{size}", "wh" + FileUtil.getImageWidthHeight(
                                        mPhotoInfos.get(i).getPhotoPath()));
                        Log.d("TAG", "run: " + key);
                        // 保存提交的地址
                        int currentPos = i;
                        mUploadManager.put(file, key, uploadToken,
                                new UpCompletionHandler() {
                                    @Override
                                    public void complete(String key, ResponseInfo info, JSONObject response) {//res包含hash、key等信息，具体字段取决于上传策略的设置。
                                        Log.d("TAG", "complete: key" + key);
                                        if (listener != null) {
                                            // Every completion is reported, success or not, so the
                                            // batch count can reach the photo count.
                                            listener.onUploadResult(info.isOK());
                                        }
                                        if (!info.isOK()) {
                                            Log.d("TAG", "complete: fail");
                                            ToastMgr.show("图片" +
                                                    mPhotoInfos.get(currentPos).getPhotoPath() + "上传失败");
                                        }
                                    }
                                }, null);
                        // The URL is added right after put is called, not in the completion, so
                        // uploadBean gets one entry per photo in pick order whatever the result;
                        // it is posted only when every upload succeeded.
                        uploadBean.getUrls().add("http://cdn.example/" + key);
                    }
                }
            }
        }).start();
    }

    @Override
    public void setErrorData(int type, Object value) {
        // 暂无实现
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Analytics sessions are resumed here and paused in onPause, so both calls stay paired.
        MobclickAgent.onResume(this);
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
    }

    /**
     * 执行上传结果
     */
    public interface OnUploadResultListener {
        /**
         * 执行上传结果
         *
         * @param result
         */
        void onUploadResult(boolean result);
    }

}
