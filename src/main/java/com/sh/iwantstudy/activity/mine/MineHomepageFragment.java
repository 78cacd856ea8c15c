/*
 * Shows one user's homepage: profile text, tags, approved credentials and short previews of posts,
 * works and the photo album. initData shows a progress dialog, creates three presenters and sends
 * the first profile action and the album request; results come back through the view callbacks
 * below. onGetUserDetail fills the profile according to the user type and from there requests the
 * verify states and the post or work lists, whose callbacks fill their own sections. onDestroyView
 * unbinds the views, so callbacks that may still arrive check bound fields before touching them.
 * The user id must be placed in the arguments with newInstance before onCreate reads it.
 */
package com.sh.iwantstudy.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.corelibs.utils.ToastMgr;
import com.corelibs.views.NoScrollingGridView;
import com.corelibs.views.NoScrollingListView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.BaseFragment;
import com.sh.iwantstudy.adpater.DongtaiAdapter;
import com.sh.iwantstudy.adpater.FindTagAdapter;
import com.sh.iwantstudy.adpater.NineSquareAlbumAdapter;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.MineDataBean;
import com.sh.iwantstudy.bean.TagsBean;
import com.sh.iwantstudy.bean.UserDetailBean;
import com.sh.iwantstudy.bean.VerifyBean;
import com.sh.iwantstudy.iview.IGetAlbumView;
import com.sh.iwantstudy.iview.IPersonalHomepageView;
import com.sh.iwantstudy.iview.IVerifyView;
import com.sh.iwantstudy.presenter.GetAlbumPresenter;
import com.sh.iwantstudy.presenter.PersonalHomepagePresenter;
import com.sh.iwantstudy.presenter.VerifyPresenter;
import com.sh.iwantstudy.view.CustomProgressDialog;
import com.sh.iwantstudy.view.FlowTagLayout;
import com.sh.iwantstudy.view.NoScrollingBlankGridView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Serves as the view for the profile, verify and album presenters; several of their callbacks have
 * empty bodies, so those results are ignored here.
 */
public class MineHomepageFragment extends BaseFragment implements IPersonalHomepageView, IVerifyView, IGetAlbumView {

    private PersonalHomepagePresenter mPresenter;
    /**
     * Both list adapters are DongtaiAdapter instances that differ only in the Type given at
     * construction, DONGTAI for posts and ZUOPINJI for works.
     */
    private DongtaiAdapter mDongtaiAdapter;
    private DongtaiAdapter mWorkAdapter;

    @Bind(R.id.tv_hp_jiaoling)
    TextView mTvHpJiaoling;
    @Bind(R.id.tv_hp_position)
    TextView mTvHpPosition;
    @Bind(R.id.tv_description_content)
    TextView mTvDescriptionContent;
    @Bind(R.id.ll_description)
    LinearLayout mLlDescription;
    @Bind(R.id.tv_achievement_content)
    TextView mTvAchievementContent;
    @Bind(R.id.ll_achievement)
    LinearLayout mLlAchievement;
    @Bind(R.id.tv_experience_content)
    TextView mTvExperienceContent;
    @Bind(R.id.ll_experience)
    LinearLayout mLlExperience;
    @Bind(R.id.ll_hp_dongtai)
    LinearLayout mLlHpDongtai;
    @Bind(R.id.ll_hp_work)
    LinearLayout mLlHpWork;
    @Bind(R.id.ll_hp_judgment)
    LinearLayout mLlHpJudgment;
    @Bind(R.id.ll_hp_student)
    LinearLayout mLlHpStudent;
    @Bind(R.id.tv_dongtai_count)
    TextView mTvDongtaiCount;
    @Bind(R.id.tv_work_count)
    TextView mTvWorkCount;
    @Bind(R.id.lv_dongtai)
    NoScrollingListView mLvDongtai;
    @Bind(R.id.lv_work)
    NoScrollingGridView mLvWork;
    @Bind(R.id.tv_id)
    TextView mTvId;

    /**
     * Read from the arguments in onCreate and passed to every presenter; stays null when no
     * arguments were set.
     */
    private String mUserId;
    private String mType;
    @Bind(R.id.ftl_tese)
    FlowTagLayout mFtlTese;
    @Bind(R.id.ll_hp_jiaoling)
    LinearLayout mLlHpJiaoling;
    @Bind(R.id.tv_tese_title)
    TextView mTvTeseTitle;
    @Bind(R.id.ll_hp_verify)
    LinearLayout mLlHpVerify;
    @Bind(R.id.tv_dongtai_title)
    TextView mTvDongtaiTitle;
    @Bind(R.id.ll_teacher_personid)
    LinearLayout mLlTeacherPersonId;
    @Bind(R.id.ll_teacher_education)
    LinearLayout mLlTeacherEducation;
    @Bind(R.id.ll_teacher_title)
    LinearLayout mLlTeacherTitle;
    @Bind(R.id.ll_teacher_qualification)
    LinearLayout mLlTeacherQualification;
    @Bind(R.id.ll_hp_album)
    LinearLayout mLlHpAlbum;
    @Bind(R.id.plv_album)
    NoScrollingBlankGridView mPlvAlbum;
    @Bind(R.id.tv_album_count)
    TextView mTvAlbumCount;

    private VerifyPresenter mVerifyPresenter;
    private CustomProgressDialog mDialog;
    /**
     * Set by onGetUserDetail; onClick reads it for the intro container, so that branch depends on
     * the detail having arrived.
     */
    private UserDetailBean mUserDetail;

    private GetAlbumPresenter presenter;
    private NineSquareAlbumAdapter adapter;
    /**
     * The same list instance is handed to the album adapter, so setGetAlbumListData refreshes the
     * grid by editing this list in place.
     */
    private List<HomeCommonBean> albumList = new ArrayList<>();
    @Bind(R.id.ll_intro_container)
    LinearLayout mLlIntroContainer;

    /**
     * Stores the id on this instance's arguments and returns nothing; it has to be called before
     * the fragment becomes active, since setArguments is refused after that and onCreate is where
     * the value is read.
     */
    public void newInstance(String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        setArguments(bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mUserId stays null and the presenters receive a null id.
        if (getArguments() != null) {
            mUserId = getArguments().getString("userId");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_minehomepage;
    }

    @Override
    protected void initView(View view) {
        // Lets the row take focus even in touch mode.
        mLlHpJiaoling.setFocusable(true);
        mLlHpJiaoling.setFocusableInTouchMode(true);
    }

    @Override
    protected void initData() {
        mDialog = new CustomProgressDialog(getContext());
        mDialog.show();
        // The dialog stays up until onGetUserDetail or setErrorData dismisses it.
        mDialog.setMessage("数据加载中...");
        // onGetUserDetail dismisses mDialog without a null check, so the dialog is created before
        // any presenter can send a request.
        mVerifyPresenter = new VerifyPresenter(this);
        mPresenter = new PersonalHomepagePresenter(this);
        mPresenter.setUserId(mUserId);
        // The no-argument action goes out first; the named list actions are sent later from
        // onGetUserDetail once the user type is known.
        mPresenter.performAction();
        // Page 0 and size 2 for the list requests; the list callbacks also cap each preview at 2
        // items.
        mPresenter.setPage(0);
        mPresenter.setSize(2);

        // Student and judgment rows start hidden, and nothing in this class makes them visible
        // again.
        mLlHpStudent.setVisibility(View.GONE);
        mLlHpJudgment.setVisibility(View.GONE);

        // Adapters start empty; the list callbacks append to them.
        mDongtaiAdapter = new DongtaiAdapter(getContext(), new ArrayList<HomeCommonBean>(), DongtaiAdapter.Type.DONGTAI);
        mLvDongtai.setAdapter(mDongtaiAdapter);

        mWorkAdapter = new DongtaiAdapter(getContext(), new ArrayList<HomeCommonBean>(), DongtaiAdapter.Type.ZUOPINJI);
        mLvWork.setAdapter(mWorkAdapter);

        adapter = new NineSquareAlbumAdapter(getActivity(), albumList);
        // Four columns match the album request size of 4, so a full page fills one row.
        mPlvAlbum.setNumColumns(4);
        mPlvAlbum.setAdapter(adapter);

        presenter = new GetAlbumPresenter(this);
        presenter.setUserId(mUserId);
        presenter.setPage(0);
        presenter.setSize(4);
        // The album is requested alongside the profile for any user type; for STUDY users
        // onGetUserDetail hides its row.
        presenter.performAction("GET_ALBUMLIST");
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound field before the presenters are destroyed, so any callback
        // still delivered finds null views.
        ButterKnife.unbind(this);
        if (mVerifyPresenter != null) {
            mVerifyPresenter.destroy();
        }
        if (mPresenter != null) {
            mPresenter.destroy();
        }

        if (presenter != null) {
            presenter.destroy();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any canceled result reloads the album, whatever the requestCode; a started activity that
        // finishes without setting a result returns RESULT_CANCELED, so returning from the album
        // screen that way refreshes the preview.
        if ((resultCode == Activity.RESULT_CANCELED)) {
            if (presenter != null) {
                presenter.performAction("GET_ALBUMLIST");
            }
        }
    }

    /**
     * One handler for six rows, told apart by view id; ButterKnife attaches it through debouncing
     * listeners.
     */
    @OnClick({R.id.ll_intro_container, R.id.ll_hp_dongtai, R.id.ll_hp_work, R.id.ll_hp_student, R.id.ll_hp_judgment, R.id.ll_hp_album})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_intro_container:
                // Only teacher profiles open the detail screen, other types ignore the click; the
                // check needs mUserDetail, which is set only after onGetUserDetail has run.
                if ("TEACHER".equals(mUserDetail.getType())) {
                    intent = new Intent(getContext(), MineDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("description", mUserDetail.getDescription());
                    bundle.putString("achievement", mUserDetail.getAchievement());
                    // Experience is taken from the text view, already formatted by
                    // onGetUserDetail, while description and achievement come raw from the bean.
                    bundle.putString("experience", mTvExperienceContent.getText().toString());
                    intent.putExtra("user", bundle);
                    intent.putExtra("TAG", "个人简介");
                    startActivity(intent);
                }
                break;
            case R.id.ll_hp_dongtai:
                // Sends a HomepageEvent with this label over the default EventBus; any registered
                // subscriber receives it and nothing here waits for a reply.
                EventBus.getDefault().post(new HomepageEvent("动态"));
                break;
            case R.id.ll_hp_work:
                EventBus.getDefault().post(new HomepageEvent("作品"));
                break;
            case R.id.ll_hp_student:
                break;
            case R.id.ll_hp_judgment:
                break;
            case R.id.ll_hp_album:
                // Passes the viewed user's id and starts for a result, so onActivityResult runs on
                // return.
                Intent intentalbum = new Intent(getActivity(), PersonalAlbumActivity.class);
                intentalbum.putExtra("userId",mUserId);
                startActivityForResult(intentalbum, 100);
                break;
        }
    }

    @Override
    public void onGetUserDetail(UserDetailBean data) {
        mUserDetail = data;
        // A null field means the views were unbound after onDestroyView; the detail is still
        // stored and the dialog closed before returning.
        if (mTvHpJiaoling == null) {
            mDialog.dismiss();
            return;
        }
        if ("TEACHER".equals(data.getType())) {
            // Verify states are requested only for teachers; setVerifyState then reveals the
            // approved credential rows.
            mVerifyPresenter.setUserId(mUserId);
            mVerifyPresenter.performAction();
            // Teaching years: "5" becomes "5年", and an empty value leaves the text empty.
            mTvHpJiaoling.setText(TextUtils.isEmpty(data.getJiaoling()) ? "" : String.format("%s年", data.getJiaoling()));
            if (!TextUtils.isEmpty(data.getAchievement())) {
                mLlAchievement.setVisibility(View.VISIBLE);
                mTvAchievementContent.setText(data.getAchievement());
            } else {
                mLlAchievement.setVisibility(View.GONE);
            }
            // A null or empty list hides the row; the check also guarantees at least one line, so
            // the trailing newline removed below exists.
            if (data.getExperienceList() != null && data.getExperienceList().size() > 0) {
                mLlExperience.setVisibility(View.VISIBLE);
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < data.getExperienceList().size(); i++) {
                    // Each entry becomes "begin-end desc", with hyphens inside each date turned
                    // into slashes, e.g. begin "1-2", end "3-4", desc "x" gives "1/2-3/4 x".
                    sb.append(data.getExperienceList().get(i).getBegin().replace("-", "/")).append("-").append(data.getExperienceList().get(i).getEnd().replace("-", "/")).append(" ").append(data.getExperienceList().get(i).getDesc()).append("\n");
                }
                // Drops the final newline, so two entries give "A\nB" rather than "A\nB\n".
                sb.deleteCharAt(sb.length() - 1);
                mTvExperienceContent.setText(sb.toString());
            } else {
                mLlExperience.setVisibility(View.GONE);
            }
            String tese = data.getTese();
            if (!TextUtils.isEmpty(tese)) {
                // The regex [,] splits on commas, e.g. "a,b" gives two tags; String.split drops
                // trailing empty pieces, but an empty piece between two commas stays.
                String[] ss = tese.split("[,]");
                // A new adapter each time replaces any tags shown earlier.
                FindTagAdapter<String> tagAdapter = new FindTagAdapter<>(getContext(), FindTagAdapter.Type.TESE);
                mFtlTese.setAdapter(tagAdapter);
                tagAdapter.onlyAddAll(Arrays.asList(ss));
            }


            // Teacher profiles request both the post and work lists; study profiles request only
            // "tiezi" below.
            mPresenter.performAction("dongtai");
            mPresenter.performAction("zuopinji");
        } else if ("STUDY".equals(data.getType())) {
            // Study profiles hide every teacher-only section, including the works and album rows,
            // and reuse the tag layout for their studying tags.
            mLlHpJiaoling.setVisibility(View.GONE);
            mLlHpVerify.setVisibility(View.GONE);
            mLlAchievement.setVisibility(View.GONE);
            mLlExperience.setVisibility(View.GONE);
            mLlHpWork.setVisibility(View.GONE);
            mLlHpAlbum.setVisibility(View.GONE);
            mTvTeseTitle.setText("在学：");
            if (data.getStudyingTags() != null && data.getStudyingTags().size() > 0) {
                FindTagAdapter<TagsBean> tagAdapter = new FindTagAdapter<>(getContext(), FindTagAdapter.Type.TESE);
                mFtlTese.setAdapter(tagAdapter);
                tagAdapter.clearAndAddAll(data.getStudyingTags());
            }

            // Replaces the debounced listener ButterKnife attached, so for study users this row
            // opens the full post list directly instead of sending an EventBus event, and repeated
            // taps are no longer debounced.
            mLlHpDongtai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), MineDetailActivity.class);
                    intent.putExtra("TAG", "全部帖子");
                    intent.putExtra("userId", mUserId);
                    startActivity(intent);
                }
            });

            mTvDongtaiTitle.setText("帖子");
            mPresenter.performAction("tiezi");
        }

        // Position is the city followed by "-district" when a district exists: city "A" with
        // district "B" shows "A-B", with no district "A"; an empty city shows nothing even when a
        // district is set.
        mTvHpPosition.setText(TextUtils.isEmpty(data.getAddressCity()) ? "" : String.format("%s%s", data.getAddressCity(), TextUtils.isEmpty(data.getAddressDistrict()) ? "" : String.format("-%s", data.getAddressDistrict())));
        if (!TextUtils.isEmpty(data.getDescription())) {
            mLlDescription.setVisibility(View.VISIBLE);
            mTvDescriptionContent.setText(data.getDescription());
        } else {
            // An empty description hides only the description row.
            mLlDescription.setVisibility(View.GONE);
        }
        // Reached for any type, so types other than TEACHER and STUDY still get position,
        // description and id, and the dialog is closed.
        mTvId.setText(String.format("%d", data.getUserNumber()));
        mDialog.dismiss();
    }

    @Override
    public void onGetLookNum(String data) {

    }

    @Override
    public void onGetRelationshipMeNum(String data) {

    }

    @Override
    public void onGetListDongTai(MineDataBean data) {
        List<HomeCommonBean> content = data.getContent();
        // Returns before touching views once they are unbound; getContent is read first, so data
        // itself must not be null.
        if (mLlHpDongtai == null || mTvDongtaiCount == null) {
            return;
        }
        // The count shows the server total while the list gets at most the first 2 items, e.g.
        // total 9 with 5 returned shows "9" and 2 rows; addAll appends, so a repeated callback
        // adds more rows.
        if (content != null && content.size() > 0) {
            mLlHpDongtai.setVisibility(View.VISIBLE);
            mTvDongtaiCount.setText(String.valueOf(data.getTotalElements()));
            mDongtaiAdapter.addAll(content.size() > 2 ? content.subList(0, 2) : content);
        } else {
            mLlHpDongtai.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetListZuoPinJi(MineDataBean data) {
        List<HomeCommonBean> content = data.getContent();
        if (mLlHpWork == null || mTvWorkCount == null) {
            return;
        }
        // Same rules as the posts section: the total as count and at most 2 previews appended.
        if (content != null && content.size() > 0) {
            mLlHpWork.setVisibility(View.VISIBLE);
            mTvWorkCount.setText(String.valueOf(data.getTotalElements()));
            mWorkAdapter.addAll(content.size() > 2 ? content.subList(0, 2) : content);
        } else {
            mLlHpWork.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetListTieZi(MineDataBean data) {
        // Study profiles reuse the posts section, its count and its adapter for this list.
        List<HomeCommonBean> content = data.getContent();
        if (mLlHpDongtai == null || mTvDongtaiCount == null) {
            return;
        }
        if (content != null && content.size() > 0) {
            mLlHpDongtai.setVisibility(View.VISIBLE);
            mTvDongtaiCount.setText(String.valueOf(data.getTotalElements()));
            mDongtaiAdapter.addAll(content.size() > 2 ? content.subList(0, 2) : content);
        } else {
            mLlHpDongtai.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetDianPing(List<HomeCommonBean> data) {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void setErrorData(Object data) {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        // The error payload is cast to String; a null or empty message closes the dialog and shows
        // nothing.
        String msg = (String) data;
        if (!TextUtils.isEmpty(msg)) {
            // An exact match on this message calls showTokenInvalid instead of showing a toast.
            if ("Token失效".equals(msg)) {
                showTokenInvalid();
            } else {
                ToastMgr.show(msg);
            }
        }
    }

    @Override
    public void setVerifyState(List<VerifyBean> data) {
        // Only entries in state "Agree" reveal their row; nothing here hides a row, so rows keep
        // the visibility the layout gives them, other types are ignored, and each row is
        // null-checked because the result can arrive after unbinding.
        for (int i = 0; i < data.size(); i++) {
            String type = data.get(i).getType();
            String state = data.get(i).getState();
            if ("TeacherPersonID".equals(type)) {
                if ("Agree".equals(state)) {
                    if (mLlTeacherPersonId != null) {
                        mLlTeacherPersonId.setVisibility(View.VISIBLE);
                    }
                }
            } else if ("TeacherEducation".equals(type)) {
                if ("Agree".equals(state)) {
                    if (mLlTeacherEducation != null) {
                        mLlTeacherEducation.setVisibility(View.VISIBLE);
                    }
                }
            } else if ("TeacherTitle".equals(type)) {
                if ("Agree".equals(state)) {
                    if (mLlTeacherTitle != null) {
                        mLlTeacherTitle.setVisibility(View.VISIBLE);
                    }
                }
            } else if ("TeacherQualification".equals(type)) {
                if (mLlTeacherQualification != null) {
                    if ("Agree".equals(state)) {
                        mLlTeacherQualification.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public void postVerifyState(Object data) {

    }

    @Override
    public void setGetAlbumListData(Object data) {
        MineDataBean bean = (MineDataBean) data;
        // Logs the received count before the unbound check, so getContent must be non-null even
        // then.
        Log.e("re", "接收到数据" + bean.getContent().size());
        if (mLlHpAlbum == null || mTvAlbumCount == null) {
            return;
        }
        // An empty album hides the row; a non-empty result shows the total as count and replaces
        // the grid contents.
        if (bean.getContent().size() == 0) {
            if (mLlHpAlbum != null) {
                mLlHpAlbum.setVisibility(View.GONE);
            }
        } else {
            mTvAlbumCount.setText(String.format("%d", bean.getTotalElements()));
            // Clear, addAll and notify on the list the adapter holds, so a reload after
            // onActivityResult replaces the thumbnails rather than appending.
            albumList.clear();
            albumList.addAll(bean.getContent());
            adapter.notifyDataSetChanged();
        }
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
}
