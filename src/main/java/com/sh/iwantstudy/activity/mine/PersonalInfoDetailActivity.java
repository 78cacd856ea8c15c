/*
 * Lets the user edit one profile value and sends it to the server through the presenter; the title
 * in the launching intent decides which value. The title picks the layout, the starting content
 * and, on save, the length rule and request keys. The "地址" title also shows a three-level region
 * picker, whose choices are kept in the province, city and district fields. A successful save
 * comes back through setData, which returns the shown text to the caller and finishes; errors come
 * back through setErrorData. A press outside the focused text field hides the soft keyboard.
 */
package com.sh.iwantstudy.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.BaseActivity;
import com.sh.iwantstudy.iview.ISetUserDetailView;
import com.sh.iwantstudy.presenter.SetUserDetailPresenter;
import com.sh.iwantstudy.utils.JsonUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.NavigationBar;
import com.sh.iwantstudy.view.PopupCityPicker;
import com.sh.iwantstudy.view.PopupPicker;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class PersonalInfoDetailActivity extends BaseActivity implements ISetUserDetailView {
    private static final String TAG = "PersonalInfo";
    /**
     * Left package-private so the generated view binder can assign these two views.
     */
    NavigationBar mNavbar;
    EditText mEtInfodetail;
    private String mTitle;
    private String mHint;
    /**
     * Starting text for every title other than "地址".
     */
    private String mOriginContent;
    /**
     * Only present in the address layout and only looked up there, so it stays null for other
     * titles.
     */
    private TextView mTvInfodetail;//성 시 구
    /**
     * Current region choice: seeded from the intent, replaced whenever the picker reports a
     * selection, and sent as is when an address is saved.
     */
    private String mProvince;
    private String mCity;
    private String mDistrict;
    private String mDetail;
    private LinearLayout mLlContainer;
    private SetUserDetailPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        //전달받은 제목에 따라 레이아웃을 고른다
        Intent intent = getIntent();
        // The title and hint are stored only here, and init reads both, so init depends on this
        // having run first.
        mTitle = intent.getStringExtra("TAG");
        mHint = intent.getStringExtra("hint");
        // Calling equals on the literal keeps a null title from throwing; null and any title not
        // listed get the short layout.
        if ("地址".equals(mTitle)) {
            return R.layout.activity_personalinfodetail_address;
        } else if ("介绍".equals(mTitle)
                || "个人介绍".equals(mTitle)
                || "成果".equals(mTitle)) {
            return R.layout.activity_personalinfodetail_long;
        } else {
            return R.layout.activity_personalinfodetail_short;
        }
    }

    @Override
    protected void init() {
        mPresenter = new SetUserDetailPresenter(this);
        mNavbar.setTitle(mTitle);
        mNavbar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Only the address layout has the region line and its container, so they are looked up
        // here instead of being bound.
        if ("地址".equals(mTitle)) {
            mProvince = getIntent().getStringExtra("province");
            mCity = getIntent().getStringExtra("city");
            mDistrict = getIntent().getStringExtra("district");
            mDetail = getIntent().getStringExtra("detail");
            mTvInfodetail = (TextView) findViewById(R.id.tv_infodetail);
            // The region line then shows the placeholder "省、市、县" when no province is given;
            // otherwise it joins province, city and district and leaves out empty parts, e.g.
            // province "P", no city and district "D" give "PD". Save compares against that
            // placeholder to tell that no region was chosen.
            mLlContainer = (LinearLayout) findViewById(R.id.ll_container);

            //기본값 설정

            mTvInfodetail.setText(TextUtils.isEmpty(mProvince) ? "省、市、县"
                    : mProvince + (TextUtils.isEmpty(mCity) ? "" : mCity) + (!TextUtils.isEmpty(mDistrict) ? mDistrict : ""));
            mEtInfodetail.setHint(mHint);
            mEtInfodetail.setText(mDetail);

            if (mTvInfodetail != null) {
                mTvInfodetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The picker opens on the current choice. On confirm it overwrites all
                        // three fields and the shown line, and String.format joins the parts
                        // without the empty-part checks used for the starting text.
                        PopupCityPicker pickerPopWin = new PopupCityPicker(PersonalInfoDetailActivity.this, new PopupPicker.ThreeLvlPickerDataListener() {
                            @Override
                            public void setThreeLvlPickerData(String str1, String str2, String str3) {
                                mProvince = str1;
                                mCity = str2;
                                mDistrict = str3;
                                mTvInfodetail.setText(String.format("%s%s%s", mProvince, mCity, mDistrict));
                            }
                        }, mProvince, mCity, mDistrict);
                        pickerPopWin.showPopPicker(mLlContainer);
                    }
                });
            }
        } else {
            // Non-address titles fill the field from the originContent extra.
            mOriginContent = getIntent().getStringExtra("originContent");
            mEtInfodetail.setHint(mHint);
            mEtInfodetail.setText(mOriginContent);
        }

        mNavbar.setRightListener("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //저장하고 돌아간다
                String trim = JsonUtil.toValid3ByteUTF8String(mEtInfodetail.getText().toString());
                // The cleaned text must be non-empty before any title rule is checked; otherwise
                // only the prompt toast is shown.
                if (!TextUtils.isEmpty(trim)) {
                    //제목에 따라 서로 다른 매개변수를 담는다
                    Map<String, String> body = new HashMap();
                    try {
                        if ("昵称".equals(mTitle)) {
                            // GBK stores ASCII in one byte and common Chinese characters in two,
                            // so 4 to 16 bytes allows 2 to 8 Chinese characters or 4 to 16 Latin
                            // ones; e.g. "ab" is 2 bytes and is rejected.
                            if (trim.getBytes("GBK").length >= 4 && trim.getBytes("GBK").length <= 16) {
                                body.put("nickName", trim);
                            } else {
                                ToastMgr.show("昵称长度2~8个汉字");
                            }
                        } else if ("签名".equals(mTitle) || "机构签名".equals(mTitle)
                                ) {
                            // length() counts UTF-16 units, so unlike the GBK checks a Chinese
                            // character and a Latin letter count the same.
                            if (trim.length() <= 20) {
                                body.put("autograph", trim);
                            } else {
                                ToastMgr.show("签名不能超过20字");
                            }
                        } else if ("介绍".equals(mTitle) || "个人介绍".equals(mTitle) || "文字介绍".equals(mTitle)) {
                            if (trim.length() <= 300) {
                                body.put("description", trim);
                            } else {
                                ToastMgr.show("个人介绍不能超过300字");
                            }
                        } else if ("姓名".equals(mTitle) || "名称".equals(mTitle)) {
                            // Same GBK byte rule as the nickname, with a 20-byte upper bound.
                            if (trim.getBytes("GBK").length >= 4 && trim.getBytes("GBK").length <= 20) {
                                body.put("realName", trim);
                            } else {
                                ToastMgr.show("姓名长度2~10个汉字");
                            }
                        } else if ("学校".equals(mTitle)) {
                            if (trim.length() <= 20) {
                                body.put("school", trim);
                            } else {
                                ToastMgr.show("学校信息长度不能超过20字");
                            }
                        } else if ("地址".equals(mTitle)) {
                            // The unchanged placeholder means no region was ever picked.
                            if (mTvInfodetail.getText().toString().equals("省、市、县")) {
                                ToastMgr.show("请完善信息");
                            } else {
                                if (trim.length() <= 100) {
                                    // The region parts come from the fields, not from the edited
                                    // text, which holds only the detail line.
                                    body.put("addressProvince", mProvince);
                                    body.put("addressCity", mCity);
                                    body.put("addressDistrict", mDistrict);
                                    body.put("addressDetail", trim);

                                } else {
                                    ToastMgr.show("详细地址不能超过100字");
                                }
                            }
                        } else if ("成果".equals(mTitle)) {
                            if (trim.length() <= 3000) {
                                body.put("achievement", trim);
                            } else {
                                ToastMgr.show("成果内容不能超过3000字");
                            }
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    if (body.size() > 0) {
                        // The presenter is given the body and the current user token before the
                        // action is triggered.
                        mPresenter.setBody(body);
                        mPresenter.setToken(PersonalHelper.getInstance(PersonalInfoDetailActivity.this).getUserToken());
                        mPresenter.performAction();
                    }

                } else {
                    ToastMgr.show("请完善信息");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because the presenter is only created in init; it is released with the activity.
        if (mPresenter != null) {
            mPresenter.destroy();
        }
    }

    @Override
    public void setData(Object obj) {
        Intent intent = new Intent();
        // For the address, the returned content is the region line followed by the detail text,
        // e.g. "PD" and "No. 5" give "PDNo. 5".
        if ("地址".equals(mTitle)) {
            intent.putExtra("content", JsonUtil.toValid3ByteUTF8String(mTvInfodetail.getText().toString() + mEtInfodetail.getText().toString()));
        } else {
            intent.putExtra("content", JsonUtil.toValid3ByteUTF8String(mEtInfodetail.getText().toString()));
            // A nickname change is also written to the locally stored user name.
            if("昵称".equals(mTitle)){
                PersonalHelper.getInstance(this).setUserName(JsonUtil.toValid3ByteUTF8String(mEtInfodetail.getText().toString()));
            }
        }
        // The caller receives the new text as the "content" extra.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void setErrorData(Object obj) {
        String tag = (String) obj;
        if (!TextUtils.isEmpty(tag)) {
            // This exact server message is routed to the base class's expired-token handling;
            // empty or null messages are ignored.
            if ("用户Session已过期，请您重新登录".equals(tag)) {
                showTokenInvalid();
            } else {
                ToastMgr.show(tag);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        // With no focused view, the default handling applies; otherwise the keyboard is hidden and
        // whether it was hidden becomes the touch result.
        if (view == null) {
            return super.onTouchEvent(event);
        }
        return imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

/*
다른곳 누를 때 키보드를 숨긴다
*/

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a press, the keyboard is hidden when the focused view is a text field and the press
        // lands outside it. The event is then dispatched normally, so the touched view still
        // receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideInput(view, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other actions follow the same order as Activity's default dispatch: the window first,
        // then onTouchEvent if nothing consumed the event.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);

    }

    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            // getLocationInWindow fills left and top, and width and height give the far edges;
            // strict comparisons treat a touch on an edge as outside. E.g. a field at (0, 200)
            // sized 500 by 100 spans y 200 to 300, so a touch at (250, 350) returns true.
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        // A focused view that is not a text field, or no focused view at all, never hides the
        // keyboard.
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the page session in both analytics libraries; onPause ends it, keeping the calls
        // paired.
        MobclickAgent.onResume(this);
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
    }


}
