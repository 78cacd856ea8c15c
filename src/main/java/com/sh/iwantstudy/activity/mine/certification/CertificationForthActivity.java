/*
 * Fourth and last step of the profile certification flow: it shows and edits the avatar, the
 * signature, the feature tags and a four-photo album preview. Pressing "完成" checks the signature
 * and sends it through CertificationPresenter. Its success in setData then posts a verification
 * request through VerifyPresenter, and postVerifyState closes the whole flow. Changing the avatar
 * is a chain of callbacks: the popup leads to GalleryFinal's pick callback, then a crop, then an
 * upload-token request, and finally UploadUtil with an AddScorePresenter whose result shows a
 * score toast. The tags and signature are edited on other pages and come back through
 * onActivityResult.
 */
package com.sh.iwantstudy.activity.mine.certification;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.corelibs.common.AppManager;
import com.corelibs.utils.ToastMgr;
import com.corelibs.views.roundedimageview.RoundedTransformationBuilder;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.BaseActivity;
import com.sh.iwantstudy.activity.mine.MineDetailActivity;
import com.sh.iwantstudy.activity.mine.PersonalAlbumActivity;
import com.sh.iwantstudy.activity.mine.PersonalInfoDetailActivity;
import com.sh.iwantstudy.activity.mine.TeseTagActivity;
import com.sh.iwantstudy.adpater.FindTagAdapter;
import com.sh.iwantstudy.adpater.TeacherGetAlbumAdapter;
import com.sh.iwantstudy.bean.AddScoreBean;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.MineDataBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.TagsBean;
import com.sh.iwantstudy.bean.UserDetailBean;
import com.sh.iwantstudy.bean.VerifyBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.iview.IAddScoreView;
import com.sh.iwantstudy.iview.ICertificationView;
import com.sh.iwantstudy.iview.IGetAlbumView;
import com.sh.iwantstudy.iview.IIconUploadView;
import com.sh.iwantstudy.iview.IVerifyView;
import com.sh.iwantstudy.listener.IActionFinish;
import com.sh.iwantstudy.presenter.AddScorePresenter;
import com.sh.iwantstudy.presenter.CertificationPresenter;
import com.sh.iwantstudy.presenter.GetAlbumPresenter;
import com.sh.iwantstudy.presenter.IconUploadPresenter;
import com.sh.iwantstudy.presenter.VerifyPresenter;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.UploadUtil;
import com.sh.iwantstudy.view.FlowTagLayout;
import com.sh.iwantstudy.view.NavigationBar;
import com.sh.iwantstudy.view.PopupIconSelectMenu;
import com.sh.iwantstudy.view.ScoreToast;
import com.squareup.picasso.Picasso;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CertificationForthActivity extends BaseActivity implements ICertificationView, GalleryFinal.OnHanlderResultCallback,
        IIconUploadView, IGetAlbumView, IVerifyView, IAddScoreView {

    @Bind(R.id.navbar)
    NavigationBar mNavbar;
    @Bind(R.id.tv_certificationforth_sign)
    TextView mTvCertificationforthSign;
    @Bind(R.id.iv_studentinfo_icon)
    CircleImageView mIvStudentinfoIcon;
    @Bind(R.id.tv_certificationforth_tag2)
    TextView mTvCertificationforthTag2;
    @Bind(R.id.tv_certificationforth_tag3)
    TextView mTvCertificationforthTag3;
    @Bind(R.id.tv_certificationforth_tag4)
    TextView mTvCertificationforthTag4;
    @Bind(R.id.tv_certification_tese)
    TextView mTvCertificationTese;
    @Bind(R.id.ftl_certificationforth_tags)
    FlowTagLayout mFtlCertificationforthTags;
    @Bind(R.id.scroll_container)
    ScrollView mScrollContainer;
    @Bind(R.id.plv_certification_album)
    PullLoadMoreRecyclerView mPlvCertificationAlbum;

    private static final String TAG = "CertificationForth";
    private CertificationPresenter mPresenter;
    private UserDetailBean mUserDetail;
    /**
     * Holds the cropped avatar between the crop callback, which fills it, and the arrival of the
     * upload token, which reads it. It is cleared first, so only the latest crop is uploaded.
     */
    private List<PhotoInfo> mPhotoInfos = new ArrayList<>();
    private IconUploadPresenter mUploadPresenter;
    private VerifyPresenter mVerifyPresenter;
    private AddScorePresenter mAddScorePresenter;
    /**
     * Comma-separated feature tags. This value is passed to the tag editor and replaced from that
     * editor's result, so it must be kept in step with what the tag layout shows.
     */
    private String tese;
    /**
     * Backing list handed to the album adapter. setGetAlbumListData clears and refills it in
     * place, then notifies the adapter.
     */
    private List<HomeCommonBean> albumList = new ArrayList<>();
    private TeacherGetAlbumAdapter adapter;
    private GetAlbumPresenter presenter;

    private List<TagsBean> mTeachingTags;
    private FindTagAdapter<String> mTeseAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_certificationforth;
    }

    @Override
    protected void init() {
        mPresenter = new CertificationPresenter(this);
        mPresenter.setToken(PersonalHelper.getInstance(this).getUserToken());
        // Precondition: the launching intent must carry a UserDetailBean under "userDetail". If it
        // does not, the next line throws a NullPointerException.
        mUserDetail = (UserDetailBean) getIntent().getSerializableExtra("userDetail");
        mTeachingTags = mUserDetail.getTeachingTags();
        mNavbar.setTitle("个人资料（4/4）");
        mNavbar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mNavbar.setRightListener("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This checks only that the image view holds some drawable.
                if (mIvStudentinfoIcon.getDrawable() == null) {
                    ToastMgr.show("请设置头像");
                } else if (TextUtils.isEmpty(mTvCertificationforthSign.getText().toString())) {
                    ToastMgr.show("请输入个人签名");
                } else if ((mTvCertificationforthSign.getText().toString().length() > 20)) {
                    ToastMgr.show("签名不能超过20字");
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("autograph", mTvCertificationforthSign.getText().toString());
                    // Success of this request comes back in setData and failure in setErrorData.
                    mPresenter.setBody(map);
                    mPresenter.performAction();
                }
            }
        });

        String iconPath = "http://avatars.example/pic_avatar_{userid}.jpg".replace("{userid}", PersonalHelper.getInstance(this).getUserId());
        // The current time is appended as a query string so each visit requests a distinct URL.
        // Without it, an older cached avatar could be shown after an upload under the same file
        // name.
        iconPath += "?" + System.currentTimeMillis();
        Picasso.get()
                .load(iconPath)
                .resize(Config.RESIZE_PIC_AVATAR, Config.RESIZE_PIC_AVATAR)
                .centerCrop()
                .placeholder(R.mipmap.icon_default_head)
                .error(R.mipmap.icon_default_head)
                .transform(new RoundedTransformationBuilder().oval(true).build())
                .into(mIvStudentinfoIcon);

        // The text is set twice so the colour can be chosen from the placeholder. With an empty
        // autograph, the view first shows "请输入签名", getColorWithContent matches it and picks
        // mine_tag_text, and the next line empties the text. With "abc", the text stays "abc" and
        // the colour is mine_item_text.
        mTvCertificationforthSign.setText(TextUtils.isEmpty(mUserDetail.getAutograph()) ? "请输入签名" : mUserDetail.getAutograph());
        getColorWithContent("请输入签名", mTvCertificationforthSign);
        mTvCertificationforthSign.setText(TextUtils.isEmpty(mUserDetail.getAutograph()) ? "" : mUserDetail.getAutograph());

        mTeseAdapter = new FindTagAdapter<>(this, FindTagAdapter.Type.STUDY);
        mFtlCertificationforthTags.setAdapter(mTeseAdapter);

        tese = mUserDetail.getTese();
        if (!TextUtils.isEmpty(tese)) {
            mFtlCertificationforthTags.setVisibility(View.VISIBLE);
            mTvCertificationTese.setVisibility(View.GONE);
            // split with the pattern "[,]" drops trailing empty strings. So "a,b," gives two tags,
            // while "," gives an empty array, which the size check below guards against.
            String[] ss = tese.split("[,]");
            List<String> list = Arrays.asList(ss);
            if (list.size() > 0) {
                mTeseAdapter.onlyAddAll(list);
            }
        } else {
            mTvCertificationTese.setVisibility(View.VISIBLE);
            mFtlCertificationforthTags.setVisibility(View.GONE);
        }
        adapter = new TeacherGetAlbumAdapter(this, albumList);
        // Four columns match the page size of 4 requested below, so the preview fills one row.
        mPlvCertificationAlbum.setGridLayout(4);
        mPlvCertificationAlbum.setAdapter(adapter);
        // Any item action opens the full album page. The message and position passed in are
        // ignored.
        adapter.setiActionFinish(new IActionFinish() {
            @Override
            public void doAction(String msg, int position) {
                Intent intentalbum = new Intent(CertificationForthActivity.this, PersonalAlbumActivity.class);
                intentalbum.putExtra("userId", PersonalHelper.getInstance(CertificationForthActivity.this).getUserId());
                startActivity(intentalbum);
            }
        });
        presenter = new GetAlbumPresenter(this);
        presenter.setUserId(PersonalHelper.getInstance(this).getUserId());
        // Page 0 with size 4 fetches only the first four photos. The result arrives in
        // setGetAlbumListData.
        presenter.setPage(0);
        presenter.setSize(4);
        presenter.performAction("GET_ALBUMLIST");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.destroy();
        }
        if (mUploadPresenter != null) {
            mUploadPresenter.destroy();
        }
        if (mVerifyPresenter != null) {
            mVerifyPresenter.destroy();
        }
    }

    /**
     * Uses an exact string match against the current text: the hint colour when the text equals
     * content, the normal item colour otherwise.
     */
    private void getColorWithContent(String content, TextView textView) {
        if (content.equals(textView.getText().toString())) {
            textView.setTextColor(ContextCompat.getColor(this, R.color.mine_tag_text));
        } else {
            textView.setTextColor(ContextCompat.getColor(this, R.color.mine_item_text));
        }
    }

    @OnClick({R.id.rl_certificationforth_icon, R.id.rl_certificationforth_sign,
            R.id.rl_certificationforth_tag, R.id.rl_certificationforth_gallery})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_certificationforth_icon:
                PopupIconSelectMenu popupIconSelectMenu = new PopupIconSelectMenu(this, this);
                popupIconSelectMenu.showPopupIconSelectMenu(mScrollContainer);
                break;
            case R.id.rl_certificationforth_sign:
                Intent intent2 = new Intent(this, PersonalInfoDetailActivity.class);
                // The row's label text is passed as "TAG", along with the current signature, so
                // the editor can open with it prefilled.
                intent2.putExtra("TAG", mTvCertificationforthTag2.getText().toString());
                intent2.putExtra("originContent", mTvCertificationforthSign.getText().toString());
                intent2.putExtra("hint", "请输入签名");
                // Request codes 3, 2 and 4 below are the ones onActivityResult switches on. Code 4
                // has no RESULT_OK branch.
                startActivityForResult(intent2, 3);
                break;
            case R.id.rl_certificationforth_tag:
                Intent intent5 = new Intent(this, TeseTagActivity.class);
                intent5.putExtra("tese", tese);
                startActivityForResult(intent5, 2);
                break;
            case R.id.rl_certificationforth_gallery:
                Log.e("userId", PersonalHelper.getInstance(CertificationForthActivity.this).getUserId());
                Intent intentalbum = new Intent(this, PersonalAlbumActivity.class);
                intentalbum.putExtra("userId", PersonalHelper.getInstance(this).getUserId());
                startActivityForResult(intentalbum, 4);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A RESULT_CANCELED return reloads the album for any request code, including a cancelled
        // signature or tag edit. This is how changes made on the album page show up here.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2:
                    // With RESULT_OK, data is assumed non-null for codes 2 and 3.
                    tese = data.getStringExtra("tese");
                    if (!TextUtils.isEmpty(tese)) {
                        String[] ss = tese.split("[,]");
                        if (ss.length > 0) {
                            mTvCertificationTese.setVisibility(View.GONE);
                            mFtlCertificationforthTags.setVisibility(View.VISIBLE);
                            mTeseAdapter.clearAndAddAll(Arrays.asList(ss));
                        }
                    } else {
                        // An empty result clears the tags and brings back the placeholder text
                        // view.
                        mTeseAdapter.clear();
                        mTvCertificationTese.setVisibility(View.VISIBLE);
                        mFtlCertificationforthTags.setVisibility(View.GONE);
                    }
                    break;
                case 3:
                    String content = data.getStringExtra("content");
                    // The colour is not recomputed here, so the signature keeps the colour chosen
                    // in init.
                    mTvCertificationforthSign.setText(content);
                    break;
            }
        } else if (resultCode == RESULT_CANCELED) {
            presenter.performAction("GET_ALBUMLIST");
        }
    }

    @Override
    public void setData(Object data) {
        ResultBean bean = (ResultBean) data;
        //post 实名认证
        mVerifyPresenter = new VerifyPresenter(this);
        mVerifyPresenter.setToken(PersonalHelper.getInstance(this).getUserToken());
        Map<String, String> map = new HashMap<>();
        map.put("type", "TeacherPersonID");
        mVerifyPresenter.setBody(map);
        mVerifyPresenter.performAction("actionPost");
    }

    @Override
    public void setErrorData(Object data) {
        // Only the exact text "Token失效" triggers the token-invalid handling. A null or empty
        // message is dropped without any toast.
        String msg = (String) data;
        if (!TextUtils.isEmpty(msg)) {
            if ("Token失效".equals(msg)) {
                showTokenInvalid();
            } else {
                ToastMgr.show(msg);
            }
        }
    }

    @Override
    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
        // 1000 / 1001: picked from camera or gallery, 1003: cropped result
        if (reqeustCode == PopupIconSelectMenu.REQUEST_CODE_CAMERA || reqeustCode == PopupIconSelectMenu.REQUEST_CODE_GALLERY) {
            // Assumes at least one photo and uses only the first.
            String s = resultList.get(0).getPhotoPath();
            Log.d(TAG, "onHanlderSuccess: " + s);
            // The crop is opened with this object as the callback, so its result re-enters this
            // method under the crop request code.
            FunctionConfig config = new FunctionConfig.Builder()
                    .setEnablePreview(false).setEnableEdit(false).setEnableCamera(false).setEnableRotate(false)
                    .setCropSquare(true).setEnableCrop(false)
                    .build();
            GalleryFinal.openCrop(PopupIconSelectMenu.REQUEST_CODE_CROP, config, s, this);
        } else if (reqeustCode == PopupIconSelectMenu.REQUEST_CODE_CROP) {
            mPhotoInfos.clear();
            mPhotoInfos.addAll(resultList);
            mUploadPresenter = new IconUploadPresenter(this);
            mUploadPresenter.setToken(PersonalHelper.getInstance(this).getUserToken());
            Map<String, String> map = new HashMap<>();
            // The upload key uses the same "pic_avatar_" plus user id name that init loads. After
            // the upload, the next load of this page fetches the new image. The token reply
            // arrives in onGetCoverTokenSuccess.
            map.put("key", "pic_avatar_{userId}.jpg".replace("{userId}", PersonalHelper.getInstance(this).getUserId()));
            mUploadPresenter.setBody(map);
            mUploadPresenter.performAction();
        }
    }

    @Override
    public void onHanlderFailure(int requestCode, String errorMsg) {

    }

    @Override
    public void onGetCoverTokenSuccess(String data) {
        // An empty token stops the chain, and nothing is uploaded.
        if (!TextUtils.isEmpty(data)) {
            mAddScorePresenter = new AddScorePresenter(this);
            // The cropped photos, the token and the avatar view are handed to UploadUtil together
            // with a new AddScorePresenter built on this activity. That presenter reports back
            // through onAddScoreSuccess.
            UploadUtil.uploadIcon(this, mPhotoInfos, data, mIvStudentinfoIcon, mAddScorePresenter);
        }
    }

    @Override
    public void onGetCoverTokenSuccess(String data, String action) {

    }

    @Override
    public void setGetAlbumListData(Object data) {
        // Requires a non-null content list. The log line and the refill both dereference it.
        MineDataBean bean = (MineDataBean) data;
        Log.e("re", "接收到数据" + bean.getContent().size());
        albumList.clear();
        albumList.addAll(bean.getContent());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setUploadTokenData(Object data) {

    }

    @Override
    public void setUploadData(Object data) {

    }

    @Override
    public void setPostAlbum(Object data) {

    }

    @Override
    public void setPostAlbumDelete(Object data) {

    }

    @Override
    public void setVerifyState(List<VerifyBean> data) {
    }

    /**
     * The result is RESULT_CANCELED. It closes the profile detail page and all four
     * certification pages, including this one, then finishes again in case it was not tracked.
     */
    @Override
    public void postVerifyState(Object data) {
        ResultBean result = (ResultBean) data;
        AppManager manager = AppManager.getAppManager();
        setResult(RESULT_CANCELED);
        manager.finishActivity(MineDetailActivity.class);
        manager.finishActivity(CertificationFirstActivity.class);
        manager.finishActivity(CertificationSecondActivity.class);
        manager.finishActivity(CertificationThirdActivity.class);
        manager.finishActivity(CertificationForthActivity.class);
        finish();

    }

    /**
     * On ACTION_DOWN, the keyboard is hidden when the touch falls outside the focused EditText,
     * and the event then goes through normal dispatch. Other actions go straight to the window and
     * fall back to onTouchEvent, matching the default order except that onUserInteraction is not
     * called.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Compares the touch point with the focused EditText's bounds in window coordinates. Example:
     * an EditText at (40, 200) sized 300 by 80 spans 40 to 340 across and 200 to 280 down. A touch
     * at (100, 250) returns false, and one at (100, 300) returns true. Edges count as outside. A
     * null or non-EditText focus returns false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    @Override
    public void onAddScoreSuccess(AddScoreBean data) {
        // A null result shows no toast. Otherwise the points, type and operation from the response
        // go to ScoreToast.
        if (data != null) {
            ScoreToast toast = new ScoreToast();
            toast.showScoreToast(this.getApplicationContext(), data.getKide(), data.getType(), data.getOperatePoint());
        }
    }

}
