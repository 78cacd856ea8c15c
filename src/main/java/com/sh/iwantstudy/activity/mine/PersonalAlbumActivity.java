/*
 * Shows a user's photo album in a four-column grid. When the viewed id matches the stored user id,
 * it also lets that owner add photos from the gallery or camera and delete checked ones. All rows
 * live in albumList, which the adapter renders; for the owner, index 0 is an empty HomeCommonBean
 * used as the add-photo cell, so real photos start at index 1. GetAlbumPresenter is driven by
 * action strings: GET_ALBUMLIST fetches up to 100 photos into setGetAlbumListData, picked files go
 * out with UPLOAD_ALBUM, setUploadData posts the list it receives with POST_ALBUM, and both the
 * post and the delete results reset the list to the placeholder and reload.
 */
package com.sh.iwantstudy.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import butterknife.Bind;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.baoyz.actionsheet.ActionSheet;
import com.corelibs.utils.ToastMgr;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.BaseActivity;
import com.sh.iwantstudy.activity.publish.CustomPhotoPreviewActivity;
import com.sh.iwantstudy.adpater.GetAlbumListAdapter;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.MineDataBean;
import com.sh.iwantstudy.iview.IGetAlbumView;
import com.sh.iwantstudy.listener.IActionFinish;
import com.sh.iwantstudy.presenter.GetAlbumPresenter;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.view.NavigationBar;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人相册
 */
public class PersonalAlbumActivity extends BaseActivity implements IGetAlbumView {


    @Bind(R.id.navbar)
    NavigationBar navbar;
    @Bind(R.id.plv_personal_album)
    PullLoadMoreRecyclerView plvPersonalAlbum;

    private GetAlbumListAdapter adapter;
    private GetAlbumPresenter presenter;
    /**
     * Rows rendered by the adapter, so adapter positions equal indices here; for the owner, index
     * 0 is the placeholder and not a photo.
     */
    private List<HomeCommonBean> albumList = new ArrayList<>();
    private String mUserId;
    /**
     * Set once in init; it gates the edit button, the placeholder cell, the add-photo sheet and
     * the one-position shift in the preview.
     */
    private boolean isMe;
    /**
     * Stored by setUploadTokenData and used as the token for UPLOAD_ALBUM; it is null until that
     * callback has run.
     */
    private String QiNiuToken;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personalalbum;
    }

    @Override
    protected void init() {
        mUserId = getIntent().getStringExtra("userId");
        // The intent must carry a userId extra, because equals is called on it directly.
        isMe = mUserId.equals(PersonalHelper.getInstance(this).getUserId());
        setTheme(R.style.ActionSheetStyleIOS7);
        navbar.setTitle("个人相册");
        navbar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        if (isMe) {
            navbar.setRightListener("编辑", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The right button toggles on its own label: the first tap relabels it and
                    // redraws the grid with selection marks, and the second tap collects the
                    // checked photos and deletes them.
                    if (navbar.getRightText().equals("编辑")) {

                        navbar.setRightText("删除");
                        adapter.refresh(PersonalAlbumActivity.this, albumList, GetAlbumListAdapter.PicType.NOT_SELECTED, isMe);
                    } else if (navbar.getRightText().equals("删除")) {

                        // Selection flags are read by albumList index, so only ids of checked rows
                        // are collected. For example, checks at indices 2 and 5 yield the ids of
                        // albumList.get(2) and albumList.get(5).
                        List<Long> list = new ArrayList<>();
                        for (int i = 0; i < albumList.size(); i++) {
                            if (adapter.getSp_selected().get(i)) {
                                long albumid = albumList.get(i).getId();
                                list.add(albumid);
                            }
                        }
                        // With zero checked photos nothing is sent and a toast asks for at least
                        // one.
                        if (list.size() > 0) {
                            loadingDialog.setMessage("删除数据中");
                            loadingDialog.show();
                            // Ids are copied into a primitive array because setAlbumIds takes
                            // long[]; the dialog shown above is closed later by setPostAlbumDelete
                            // or setErrorData.
                            long[] albumids = new long[list.size()];
                            for (int i = 0; i < list.size(); i++) {
                                albumids[i] = list.get(i);
                                Log.e("id", "i" + i + " albumids" + albumids[i]);
                            }
                            presenter.setAlbumIds(albumids);
                            presenter.setToken(PersonalHelper.getInstance(PersonalAlbumActivity.this).getUserToken());
                            presenter.performAction("POST_ALBUMDELETE");
                        } else {
                            ToastMgr.show("请至少选择一项进行删除");
                        }

                    }
                }
            });
        }


        // The placeholder goes in before the adapter is built, so the add cell is position 0 from
        // the first render.
        if (isMe) {
            albumList.add(new HomeCommonBean());
        }
        adapter = new GetAlbumListAdapter(this, albumList, isMe);
        plvPersonalAlbum.setGridLayout(4);
        plvPersonalAlbum.setFooterViewText("正在加载...");
        // Pull-to-refresh is off, and both pull callbacks below fetch nothing and only end the
        // loading state; the album is requested once as page 0 with size 100.
        plvPersonalAlbum.setIsRefresh(false);
        plvPersonalAlbum.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            public void onRefresh() {
                // A zero-delay post runs the completion on a later pass of the main thread's loop
                // instead of inside the library callback.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        plvPersonalAlbum.setPullLoadMoreCompleted();
                    }
                }, 0);
            }

            @Override
            public void onLoadMore() {
                // 上拉刷新
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        plvPersonalAlbum.setPullLoadMoreCompleted();
                    }
                }, 0);
            }

        });
        plvPersonalAlbum.setAdapter(adapter);

        adapter.setiActionFinish(new IActionFinish() {
            @Override
            public void doAction(String object, int position) {
                // For the owner, the first cell is the "add photo" entry
                if (position == 0 && isMe) {

                    ActionSheet.createBuilder(PersonalAlbumActivity.this, getSupportFragmentManager())
                            .setCancelButtonTitle("取消(Cancel)")
                            .setOtherButtonTitles("打开相册(Open Gallery)", "拍照(Camera)")
                            .setCancelableOnTouchOutside(true)
                            .setListener(new ActionSheet.ActionSheetListener() {
                                @Override
                                public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                                }

                                @Override
                                public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                                    // Index 0 opens the multi-picker capped at 9 photos. Index 1
                                    // first asks for the camera permission and opens the camera
                                    // only once it is granted; a denial does nothing.
                                    switch (index) {
                                        case 0:
                                            FunctionConfig multiConfig = new FunctionConfig.Builder()
                                                    .setMutiSelectMaxSize(9)
                                                    .build();
                                            // Gallery and camera share mOnHanlderResultCallback,
                                            // so both kinds of pick take the same upload path.
                                            GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, multiConfig, mOnHanlderResultCallback);

                                            break;
                                        case 1:
                                            Acp.getInstance(PersonalAlbumActivity.this).request(new AcpOptions.Builder().setPermissions(Manifest.permission.CAMERA)
                                                    .build(), new AcpListener() {
                                                @Override
                                                public void onGranted() {
                                                    FunctionConfig cameraConfig = new FunctionConfig.Builder()
                                                            .build();
                                                    GalleryFinal.openCamera(REQUEST_CODE_CAMERA, cameraConfig, mOnHanlderResultCallback);
                                                }

                                                @Override
                                                public void onDenied(List<String> permissions) {
                                                }
                                            });

                                            break;

                                    }
                                }
                            }).show();
                } else {
                    // The preview receives every URL in albumList, except the placeholder's
                    // when the viewer is the owner.
                    List<String> tmplist = new ArrayList<>();
                    for (int i = isMe ? 1 : 0; i < albumList.size(); i++) {
                        tmplist.add(albumList.get(i).getUrl());
                    }
                    if (null != albumList && albumList.size() > 0) {
                        Intent intent = new Intent(PersonalAlbumActivity.this, CustomPhotoPreviewActivity.class);
                        intent.putStringArrayListExtra("photo_list", (ArrayList<String>) tmplist);
                        if (isMe) {
                            // tmplist holds no placeholder, so the owner's positions shift down by
                            // one: tapping grid position 3 opens preview index 2.
                            intent.putExtra("CurPosition", position - 1);
                        } else {
                            intent.putExtra("CurPosition", position);
                        }
                        startActivity(intent);
                    }
                }
            }
        });


        // The album is fetched as page 0 with size 100; setPostAlbum and setPostAlbumDelete repeat
        // these same four calls to reload it.
        presenter = new GetAlbumPresenter(this);
        presenter.setUserId(mUserId);
        presenter.setPage(0);
        presenter.setSize(100);
        presenter.performAction("GET_ALBUMLIST");
        if (isMe) {
            presenter.setToken(PersonalHelper.getInstance(this).getUserToken());
            presenter.performAction();
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers an activity destroyed before init created the presenter.
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
        }
    }

    @Override
    public void setGetAlbumListData(Object data) {

        // Results are appended, so each reload first resets albumList to the placeholder alone;
        // otherwise rows would repeat.
        MineDataBean bean = (MineDataBean) data;
        Log.e("re", "接收到数据" + bean.getContent().size());
        albumList.addAll(bean.getContent());
        // For the owner the redraw follows the current button label, so a reload that lands in
        // delete mode keeps the selection view; other viewers always get the normal view.
        if (isMe) {
            refresh(navbar.getRightText());
        } else {

            adapter.refresh(PersonalAlbumActivity.this, albumList, GetAlbumListAdapter.PicType.NORMAL, isMe);
        }
    }

    @Override
    public void setUploadTokenData(Object data) {
        QiNiuToken = (String) data;
    }

    @Override
    public void setUploadData(Object data) {
        // The payload is taken as a list of strings and handed to setListurl for POST_ALBUM; the
        // token is switched from the upload token back to the user token.
        List<String> mediases = (List<String>) data;
        Log.e("pic medias", "" + mediases.size());
        presenter.setListurl(mediases);
        presenter.setToken(PersonalHelper.getInstance(this).getUserToken());
        presenter.performAction("POST_ALBUM");
    }

    @Override
    public void setPostAlbum(Object data) {

        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Reset to the placeholder alone before the reload, because setGetAlbumListData appends.
        albumList.clear();
        albumList.add(new HomeCommonBean());

        adapter.refresh(PersonalAlbumActivity.this, albumList, GetAlbumListAdapter.PicType.NORMAL, isMe);
        presenter.setUserId(mUserId);
        presenter.setPage(0);
        presenter.setSize(100);
        presenter.performAction("GET_ALBUMLIST");
    }

    @Override
    public void setPostAlbumDelete(Object data) {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Restoring the edit label leaves delete mode, so refresh draws the coming reload in the
        // normal view.
        navbar.setRightText("编辑");
        albumList.clear();
        albumList.add(new HomeCommonBean());
        adapter.refresh(PersonalAlbumActivity.this, albumList, GetAlbumListAdapter.PicType.NORMAL, isMe);
        presenter.setUserId(mUserId);
        presenter.setPage(0);
        presenter.setSize(100);
        presenter.performAction("GET_ALBUMLIST");
    }

    /**
     * Redraws after 500 ms in the mode named by the label: the edit label gives the normal view
     * and the delete label the selection view. Any other text changes nothing but still ends the
     * loading state.
     */
    private void refresh(final String text) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (text.equals("编辑")) {
                    adapter.refresh(PersonalAlbumActivity.this, albumList, GetAlbumListAdapter.PicType.NORMAL, isMe);
                } else if (text.equals("删除")) {
                    adapter.refresh(PersonalAlbumActivity.this, albumList, GetAlbumListAdapter.PicType.NOT_SELECTED, isMe);
                }

                plvPersonalAlbum.setPullLoadMoreCompleted();
            }
        }, 500);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void setErrorData(Object data) {
        // The dialog may be open from an upload, post or delete, so any error closes it.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        new Handler().postDelayed(new Runnable() {
            public void run() {
                plvPersonalAlbum.setPullLoadMoreCompleted();
            }
        }, 0);
        // A null message shows nothing; the token-expiry text goes to showTokenInvalid, and
        // anything else is shown as a toast.
        String result = (String) data;
        if (result != null) {
            if ("Token失效".equals(result)) {
                showTokenInvalid();
            } else {
                ToastMgr.show(result);
            }
        }
    }


    /**
     * Request codes passed to GalleryFinal; the shared callback receives them but does not branch
     * on them.
     */
    private final int REQUEST_CODE_CAMERA = 1000;
    private final int REQUEST_CODE_GALLERY = 1001;


    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {

            // A null or empty pick is ignored. Otherwise each file path is queued and sent with
            // UPLOAD_ALBUM using QiNiuToken and the viewed user id, and the dialog stays up until
            // setPostAlbum, setPostAlbumDelete or setErrorData closes it.
            if (resultList != null && resultList.size() > 0) {
                ToastMgr.show("选择了" + resultList.size() + "张图片");
                List<String> uploadList = new ArrayList<>();
                for (PhotoInfo info : resultList) {

                    uploadList.add(info.getPhotoPath());
                }
                loadingDialog.setMessage("数据上传中...");
                loadingDialog.show();

                presenter.setListurl(uploadList);
                presenter.setToken(QiNiuToken);
                presenter.setUserId(mUserId);
                presenter.performAction("UPLOAD_ALBUM");
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            ToastMgr.show(errorMsg);
        }
    };
}
