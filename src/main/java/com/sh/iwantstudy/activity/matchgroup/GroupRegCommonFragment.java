/*
 * Builds and edits a dynamic registration form for group match sign-up, team results, management
 * records, teachers, judges and team users. Each caller fills the form through one of the set*Data
 * methods, which rebuild teamShowList from fixed rows (program, name, phone), an optional group
 * row, rows parsed from a JSON label array, and an optional trailing row of type "10";
 * SignUpProRecyclerAdapter then renders the list. Adapter callbacks open choice dialogs or the
 * gallery and record each answer in teamMap under the row's name. Picking a photo asks the
 * presenter for an upload token; getQNUploadToken then compresses and uploads every picture row,
 * and a handler counts completions and copies the resulting URLs into teamMap. Hosts call
 * isCheckInput before reading teamMap through returnTeamResult or getTeamMap.
 */
package com.sh.iwantstudy.activity.matchgroup;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.adpater.SignUpProRecyclerAdapter;
import com.sh.iwantstudy.bean.GroupCommonInfoBean;
import com.sh.iwantstudy.bean.GroupRegBean;
import com.sh.iwantstudy.bean.MultiMatchInfoBean;
import com.sh.iwantstudy.bean.NewMatchInfoBean;
import com.sh.iwantstudy.constant.Constant;
import com.sh.iwantstudy.contract.commonnew.GroupCommonContract;
import com.sh.iwantstudy.contract.commonnew.GroupCommonModel;
import com.sh.iwantstudy.contract.commonnew.GroupCommonPresenter;
import com.sh.iwantstudy.listener.IActionFinish;
import com.sh.iwantstudy.listener.IGroupFinishListener;
import com.sh.iwantstudy.senior.SeniorBaseFragment;
import com.sh.iwantstudy.utils.FileUtil;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.MobileRegexUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.CommonDecoration;
import com.sh.iwantstudy.view.NFRecyclerView;
import com.sh.iwantstudy.view.SingleMultiChoiceDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

//比赛团队报名和阅卷类
public class GroupRegCommonFragment extends SeniorBaseFragment<GroupCommonPresenter, GroupCommonModel> implements GroupCommonContract.View {

    /**
     * Request code passed to the channel search screen opened from onViewClicked.
     */
    private static final int CHANNEL_CODE = 10;
    TextView tvGroupSignupTitle;
    NFRecyclerView rvGroupSignup;
    LinearLayout llGroupChannel;
    TextView tvGroupChannelKey;
    TextView tvGroupChannelValue;
    private GroupRegBean groupRegBean;

    /**
     * teamShowList holds the rows the adapter draws, and the adapter is handed this same list.
     * teamMap stores one answer per row name. Its insertion order is the order answers were first
     * given, and that is the order the listener sees. Two rows with the same name share one entry.
     */
    private SignUpProRecyclerAdapter teamAdapter;
    private List<MultiMatchInfoBean> teamShowList = new ArrayList<>();
    private LinkedHashMap<String, String> teamMap = new LinkedHashMap<>();

    /**
     * Index of the picture row waiting for a gallery result; -1 means none. The picture callback
     * sets it and the gallery success handler reads it.
     */
    private int mPicTeamPosition = -1;
    private IGroupFinishListener groupFinishListener;
    /**
     * Set once a photo has been picked. It gates both the upload started in getQNUploadToken and
     * the completion messages sent from UploadPic.
     */
    private boolean ifNeedUpload = false;
    private boolean ifPicAlreadyUpload = false;
    /**
     * Groups parsed from applyGroupExt. The group row's option string is built from these names in
     * this order, so an option's index in the dialog equals the index of its bean here.
     */
    private List<NewMatchInfoBean> matchInfoBeanList;
    private String QiNiuToken;
    /**
     * Becomes true when a "分组" single choice is confirmed; the cascade dialog refuses to open
     * until then.
     */
    private boolean ifSelectedGroup = false;
    /**
     * Cascade selection for the trailing row. It is cleared whenever the group changes and set
     * when a Mix dialog is confirmed.
     */
    private String groupAdvValue;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group_signup;
    }

    @Override
    protected void initData() {

        // The adapter starts in MULTI_SHOW over the shared list; each set*Data method later calls
        // refresh and passes the mode it needs.
        teamAdapter = new SignUpProRecyclerAdapter(getActivity(), teamShowList, SignUpProRecyclerAdapter.Type.MULTI_SHOW);
        rvGroupSignup.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvGroupSignup.addItemDecoration(new CommonDecoration(getActivity(), 0, 0));
        rvGroupSignup.setAdapter(teamAdapter);
        // Lets up to 50 off-screen row views be kept without rebinding.
        rvGroupSignup.setItemViewCacheSize(50);
        //自定义输入文本回调
        teamAdapter.setiInputFinish(new IActionFinish() {
            @Override
            public void doAction(String text, int position) {
                // The typed text goes into the row bean and into teamMap, so the displayed value
                // and the submitted value stay the same.
                teamShowList.get(position).setInputName(text);
                teamMap.put(teamShowList.get(position).getName(), text);
            }
        });

        //单选回调
        teamAdapter.setiSingleChoiceFinish(new IActionFinish() {
            @Override
            public void doAction(String text, int position) {
                //分割测试
                String[] strings = text.split("\\,");
                // The row's option text is comma-separated. For example "A,B,C" gives three
                // single-choice items.
                showChooseDialog(strings, position, SingleMultiChoiceDialog.Category.Single);
            }
        });

        //级联选择回调
        teamAdapter.setiMixChoiceFinish(new IActionFinish() {
            @Override
            public void doAction(String text, int position) {
                //分组校验是否选中(做界面控制)
                if (!ifSelectedGroup) {
                    // The cascade options depend on which group was chosen, so they cannot be
                    // built before a group exists.
                    ToastMgr.show("请先选择分组");
                } else {
                    //级联回调
                    String[] strings = null;
                    if (null != matchInfoBeanList) {
                        for (NewMatchInfoBean bean : matchInfoBeanList) {
                            //更新文本数组数据
                            if (teamMap.get("分组").equals(bean.getName())) {
                                List<String> texts = bean.getText();
                                strings = new String[texts.size()];
                                // toArray fills the presized array and returns it.
                                strings = texts.toArray(strings);
                                break;
                            }
                        }
                        showChooseDialog(strings, position, SingleMultiChoiceDialog.Category.Mix);
                    }
                }

            }
        });

        //多选回调
        teamAdapter.setiMultiChoiceFinish(new IActionFinish() {
            @Override
            public void doAction(String text, int position) {
                //分割测试
                String[] strings = text.split("\\,");
                showChooseDialog(strings, position, SingleMultiChoiceDialog.Category.Multi);
            }
        });

        //图片上传回调
        teamAdapter.setiPicFinish(new IActionFinish() {
            @Override
            public void doAction(String text, int position) {
                mPicTeamPosition = position;
                showGallery(mOnPlayerHanlderResultCallback);
            }
        });
    }

    //显示自定义列表
    private void showChooseDialog(String[] strings, final int position, final SingleMultiChoiceDialog.Category category) {

        // One dialog class serves all three categories; the branch below picks how its items are
        // added.
        final SingleMultiChoiceDialog singleChoiceDialog = new SingleMultiChoiceDialog(getActivity(), "请选择如下选项", strings, category);
        singleChoiceDialog.show();//显示对话框
        //添加多个对话框选项
        if (category == SingleMultiChoiceDialog.Category.Single) {
            singleChoiceDialog.addItems();
        } else if (category == SingleMultiChoiceDialog.Category.Multi) {
            singleChoiceDialog.addMultiItems();
        } else if (category == SingleMultiChoiceDialog.Category.Mix) {
            singleChoiceDialog.addMixItems();
        }

        //确认回调
        singleChoiceDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A single choice is accepted only when a radio button is checked (id other than
                // -1); otherwise a toast is shown and the dialog stays open.
                if (category == SingleMultiChoiceDialog.Category.Single) {
                    //将选择的选项选中文字回显，map记录下，在确定的时候进行最终确定，点击选择弹框，这个仅仅保存map变量
                    if (singleChoiceDialog.getRgDialogChoice().getCheckedRadioButtonId() != -1) {
                        teamShowList.get(position).setSelectName(singleChoiceDialog.getSelectText());
                        teamMap.put(teamShowList.get(position).getName(), teamShowList.get(position).getSelectName());
                        teamAdapter.notifyItemChanged(position);

                        //添加不同的业务逻辑，例如分组选择 需要有条件的显示和不用显示
                        if ("分组".equals(teamShowList.get(position).getName())) {
                            // Choosing a group may change the trailing row. The setters always
                            // append the type "10" row last, which is why only the last element is
                            // checked.
                            ifSelectedGroup = true;
                            if ("10".equals(teamShowList.get(teamShowList.size() - 1).getType())) {
                                //选中校园赛
                                int index = -1;
                                // Finds the position of the selected text among the dialog items.
                                // Because the options were joined from matchInfoBeanList in order,
                                // that position picks the matching group bean. For example, with
                                // options "A,B", choosing "B" gives index 1, which selects
                                // matchInfoBeanList.get(1).
                                for (int i = 0; i < singleChoiceDialog.getmItems().length; i++) {
                                    //判断文本是否一致，取对应的集合
                                    String item = singleChoiceDialog.getSelectText();
                                    if (item.equals(singleChoiceDialog.getmItems()[i])) {
                                        index = i;
                                        break;
                                    }
                                }
                                if (index != -1) {
                                    // If the chosen group has cascade texts, the trailing row
                                    // becomes required; if not, it becomes optional. In both cases
                                    // its value, its map entry and groupAdvValue are reset, so a
                                    // choice made under the previous group is not kept.
                                    if (null != matchInfoBeanList.get(index).getText() && matchInfoBeanList.get(index).getText().size() > 0) {
                                        //必填项显示
                                        if (null != teamShowList && teamShowList.size() > 0) {
                                            // The value is set to "" rather than the key being
                                            // removed. The key therefore exists, and a required
                                            // row then fails the emptiness check in isCheckInput.
                                            teamMap.put(teamShowList.get(teamShowList.size() - 1).getName(), "");
                                            Log.e("index", "" + (teamShowList.size() - 1));
                                            teamShowList.get(teamShowList.size() - 1).setSelectName("");
                                            teamShowList.get(teamShowList.size() - 1).setRequired(true);
                                            setGroupAdvValue("");
                                            teamAdapter.notifyItemChanged(teamShowList.size() - 1);
                                        }
                                    } else {

                                        //非必填项
                                        if (null != teamShowList && teamShowList.size() > 0) {
                                            teamMap.put(teamShowList.get(teamShowList.size() - 1).getName(), "");
                                            teamShowList.get(teamShowList.size() - 1).setSelectName("");
                                            teamShowList.get(teamShowList.size() - 1).setRequired(false);
                                            setGroupAdvValue("");
                                            teamAdapter.notifyItemChanged(teamShowList.size() - 1);
                                        }
                                    }
                                }

                            }
                        }
                        singleChoiceDialog.dismiss();

                    } else {
                        ToastMgr.show("请至少选择一个项目");
                    }

                } else if (category == SingleMultiChoiceDialog.Category.Multi || category == SingleMultiChoiceDialog.Category.Mix) {
                    //点击确定的时候更新当前最终的值
                    if (!TextUtils.isEmpty(singleChoiceDialog.getSelectMultiText())) {
                        teamShowList.get(position).setSelectName(singleChoiceDialog.getSelectMultiText());
                        teamAdapter.notifyItemChanged(position);
                        teamMap.put(teamShowList.get(position).getName(), teamShowList.get(position).getSelectName());

                        //管理一个全局属性
                        if (category == SingleMultiChoiceDialog.Category.Mix) {
                            // A Mix choice is the cascade value for the trailing row, so it is
                            // also kept in groupAdvValue for getGroupAdvValue.
                            setGroupAdvValue(teamShowList.get(position).getSelectName());
                        }

                        singleChoiceDialog.dismiss();
                    } else {
                        ToastMgr.show("请至少选择一个项目");
                    }

                }
            }
        });
        //取消事件回调
        singleChoiceDialog.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                singleChoiceDialog.dismiss();
            }
        });
    }

    /**
     * Opens channel search only while the adapter is in MULTIMODIFY mode, so read-only forms
     * ignore the tap. evaluateId falls back to 0 when the intent lacks it.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_group_channel_value:
                if (teamAdapter.getType() == SignUpProRecyclerAdapter.Type.MULTIMODIFY) {
                    long evaluateId = getActivity().getIntent().getLongExtra("evaluateId", 0);
                    IntentUtil.getInstance().intentToChannelSearch(getActivity(), evaluateId, CHANNEL_CODE);
                }

                break;
        }
    }

    //获取选手信息(填表的时候)
    public void setTeamData(GroupRegBean groupRegBean) {

        this.groupRegBean = groupRegBean;
        teamShowList.clear();
        teamShowList.add(new MultiMatchInfoBean("比赛节目", "0", "", true));
        teamShowList.add(new MultiMatchInfoBean("姓名", "0", "", true));
        teamShowList.add(new MultiMatchInfoBean("手机", "0", "", true));

        //先添加分组
        if (groupRegBean.isIfApplyGroup()) {
            // The bracket test is a quick check that the string looks like a JSON array before
            // Gson parses it.
            if (!TextUtils.isEmpty(groupRegBean.getApplyGroupExt()) && groupRegBean.getApplyGroupExt().contains("[") && groupRegBean.getApplyGroupExt().contains("]")) {

                Gson gson = new Gson();
                matchInfoBeanList = gson.fromJson(groupRegBean.getApplyGroupExt(), new TypeToken<List<NewMatchInfoBean>>() {
                }.getType());
                StringBuffer stringBuffer = new StringBuffer();
                // Joins the group names with commas and no trailing comma. For example "A","B","C"
                // gives "A,B,C", which the single-choice dialog later splits again.
                for (int i = 0; i < matchInfoBeanList.size(); i++) {
                    if (i != matchInfoBeanList.size() - 1) {
                        stringBuffer.append(matchInfoBeanList.get(i).getName());
                        stringBuffer.append(",");
                    } else {
                        stringBuffer.append(matchInfoBeanList.get(i).getName());
                        stringBuffer.append("");
                    }
                }

                MultiMatchInfoBean groupInfoBean = new MultiMatchInfoBean("分组", "1", stringBuffer.toString(), true);
                teamShowList.add(groupInfoBean);
            }
        }


        if (!TextUtils.isEmpty(groupRegBean.getTeamLabels()) && groupRegBean.getTeamLabels().contains("[") && groupRegBean.getTeamLabels().contains("]")) {
            Gson gson = new Gson();
            List<MultiMatchInfoBean> multiMatchInfoList = gson.fromJson(groupRegBean.getTeamLabels(), new TypeToken<List<MultiMatchInfoBean>>() {
            }.getType());
            Log.e("multiMatchInfoList", "" + multiMatchInfoList.size());
            if (null != multiMatchInfoList && multiMatchInfoList.size() > 0) {
                teamShowList.addAll(multiMatchInfoList);
            }

        }

        //最后添加校园组
        if (groupRegBean.isIfApplyGroup()) {
            MultiMatchInfoBean groupAdvInfoBean = new MultiMatchInfoBean(groupRegBean.getApplyGroupAdv(), "10", "", true);
            groupAdvInfoBean.setSelectName(groupRegBean.getAdvName());
            teamShowList.add(groupAdvInfoBean);
        }
        // MULTIMODIFY makes every row editable.
        teamAdapter.refresh(getActivity(), teamShowList, SignUpProRecyclerAdapter.Type.MULTIMODIFY);
    }

    //获取团队信息(填表的时候)
    public void setTeamResultData(GroupRegBean groupRegBean, String teamLabels, String text, String userType, boolean ifModify) {

        this.groupRegBean = groupRegBean;
        teamShowList.clear();
        if (!"PARENT".equals(userType)) {
            if ("TEAM".equals(userType)) {
                MultiMatchInfoBean itemNameBean = new MultiMatchInfoBean("比赛节目", "0", "", true);
                itemNameBean.setInputName(groupRegBean.getItemName());
                teamShowList.add(itemNameBean);
                if (ifModify)
                    teamMap.put("比赛节目", groupRegBean.getItemName());
            }
            MultiMatchInfoBean fullNameBean = new MultiMatchInfoBean("姓名", "0", "", true);
            fullNameBean.setInputName(groupRegBean.getFullName());
            MultiMatchInfoBean phoneBean = new MultiMatchInfoBean("手机", "0", "", true);
            phoneBean.setInputName(groupRegBean.getPhone());
            teamShowList.add(fullNameBean);
            teamShowList.add(phoneBean);

            if (ifModify) {
                teamMap.put("姓名", groupRegBean.getFullName());
                teamMap.put("手机", groupRegBean.getPhone());
            }

            if (groupRegBean.isIfApplyGroup()) {
                MultiMatchInfoBean groupInfoBean = null;
                if (!TextUtils.isEmpty(groupRegBean.getApplyGroupExt())) {

                    if (ifModify) {
                        teamMap.put("分组", groupRegBean.getGroupName());

                        if (groupRegBean.getApplyGroupExt().contains("[") && groupRegBean.getApplyGroupExt().contains("]")) {
                            Gson gson = new Gson();
                            matchInfoBeanList = gson.fromJson(groupRegBean.getApplyGroupExt(), new TypeToken<List<NewMatchInfoBean>>() {
                            }.getType());

                            StringBuffer stringBuffer = new StringBuffer();
                            for (int i = 0; i < matchInfoBeanList.size(); i++) {
                                if (i != matchInfoBeanList.size() - 1) {
                                    stringBuffer.append(matchInfoBeanList.get(i).getName());
                                    stringBuffer.append(",");
                                } else {
                                    stringBuffer.append(matchInfoBeanList.get(i).getName());
                                    stringBuffer.append("");
                                }
                            }

                            //根据group判断之后有几个值
                            groupInfoBean = new MultiMatchInfoBean("分组", "1", stringBuffer.toString(), true);
                            groupInfoBean.setSelectName(groupRegBean.getGroupName());
                        }
                    } else {
                        // In view mode the raw applyGroupExt string is used as the option text
                        // without being parsed, and the selected group name is shown.
                        groupInfoBean = new MultiMatchInfoBean("分组", "1", groupRegBean.getApplyGroupExt(), true);
                        groupInfoBean.setSelectName(groupRegBean.getGroupName());
                    }
                    // If modify mode finds no brackets in applyGroupExt, groupInfoBean stays null
                    // and no group row is added.
                    if (null != groupInfoBean) {
                        teamShowList.add(groupInfoBean);
                    }
                }
            }

        } else {
            llGroupChannel.setVisibility(View.GONE);
        }

        // Cleans up the saved answers JSON. Text starting with "{" only loses its backslashes.
        // Longer text also loses its first and last characters. For example the quoted form
        // "{\"k\":\"v\"}" becomes {"k":"v"}. One-character text leaves result empty, and Gson then
        // yields a null map, which skips the block below.
        String result = "";
        if (text.startsWith("{")) {
            result = text.replaceAll("\\\\", "");//去掉转义符
        } else if (text.length() > 1) {
            result = text.substring(1, text.length() - 1).replaceAll("\\\\", "");//去掉首尾引号和转义符
        }

        Log.e("OkHttp", result);
        Map<String, String> map = new Gson().fromJson(result, new TypeToken<Map<String, String>>() {
        }.getType());
        if (null != map && map.size() > 0 && !TextUtils.isEmpty(teamLabels)) {
            //更新显示列表
            Gson gson = new Gson();
            List<MultiMatchInfoBean> multiMatchInfoList = gson.fromJson(teamLabels, new TypeToken<List<MultiMatchInfoBean>>() {
            }.getType());

            // Matches each saved answer to the label row with the same name and writes it to the
            // field for that type: "0" is typed text, "1" and "2" are selections, "3" is a picture
            // path. Other types are not displayed but still enter teamMap in modify mode.
            Set<Map.Entry<String, String>> entries = map.entrySet();
            for (Map.Entry<String, String> entry : entries) {
                for (MultiMatchInfoBean multiInfo : multiMatchInfoList) {

                    if (entry.getKey().equals(multiInfo.getName())) {

                        if (multiInfo.getType().equals("0")) {
                            multiInfo.setInputName(entry.getValue());

                        } else if (multiInfo.getType().equals("1") || multiInfo.getType().equals("2")) {
                            multiInfo.setSelectName(entry.getValue());

                        } else if (multiInfo.getType().equals("3")) {
                            multiInfo.setPicPath(entry.getValue());
                        }

                        if (ifModify) {
                            teamMap.put(multiInfo.getName(), entry.getValue());
                        }
                    }

                }
            }

            if (null != multiMatchInfoList && multiMatchInfoList.size() > 0) {
                teamShowList.addAll(multiMatchInfoList);
            }
        }

        // The trailing row is shown when an adv name exists. In modify mode it is shown even when
        // the name is empty, so the user can fill it in.
        if (groupRegBean.isIfApplyGroup()) {
            MultiMatchInfoBean groupAdvInfoBean = new MultiMatchInfoBean(groupRegBean.getApplyGroupAdv(), "10", "", true);
            if (!TextUtils.isEmpty(groupRegBean.getAdvName())) {
                groupAdvInfoBean.setSelectName(groupRegBean.getAdvName());
                teamShowList.add(groupAdvInfoBean);
            } else if (ifModify) {
                teamShowList.add(groupAdvInfoBean);
            }
        }

        // The mode decides whether the rows can be edited.
        if (ifModify) {
            teamAdapter.refresh(getActivity(), teamShowList, SignUpProRecyclerAdapter.Type.MULTIMODIFY);
        } else {
            teamAdapter.refresh(getActivity(), teamShowList, SignUpProRecyclerAdapter.Type.MULTI_SHOW);

        }
    }

    //获取管理增删改数据
    public void setCRUDData(GroupRegBean groupRegBean, GroupCommonInfoBean groupCommonInfoBean, boolean ifModify) {
        this.groupRegBean = groupRegBean;

        if (!TextUtils.isEmpty(groupRegBean.getLabels()) && groupRegBean.getLabels().contains("[") && groupRegBean.getLabels().contains("]")) {
            if (null == groupCommonInfoBean) {

                teamShowList.add(new MultiMatchInfoBean("姓名", "0", "", true));
                teamShowList.add(new MultiMatchInfoBean("手机", "0", "", true));

                //先添加分组
                if (groupRegBean.isIfApplyGroup()) {
                    if (!TextUtils.isEmpty(groupRegBean.getApplyGroupExt()) && groupRegBean.getApplyGroupExt().contains("[") && groupRegBean.getApplyGroupExt().contains("]")) {

                        Gson gson = new Gson();
                        matchInfoBeanList = gson.fromJson(groupRegBean.getApplyGroupExt(), new TypeToken<List<NewMatchInfoBean>>() {
                        }.getType());
                        StringBuffer stringBuffer = new StringBuffer();
                        for (int i = 0; i < matchInfoBeanList.size(); i++) {
                            if (i != matchInfoBeanList.size() - 1) {
                                stringBuffer.append(matchInfoBeanList.get(i).getName());
                                stringBuffer.append(",");
                            } else {
                                stringBuffer.append(matchInfoBeanList.get(i).getName());
                                stringBuffer.append("");
                            }
                        }

                        MultiMatchInfoBean groupInfoBean = new MultiMatchInfoBean("分组", "1", stringBuffer.toString(), true);
                        teamShowList.add(groupInfoBean);
                    }
                }

                Gson gson = new Gson();
                List<MultiMatchInfoBean> multiMatchInfoList = gson.fromJson(groupRegBean.getLabels(), new TypeToken<List<MultiMatchInfoBean>>() {
                }.getType());

                if (null != multiMatchInfoList && multiMatchInfoList.size() > 0) {
                    teamShowList.addAll(multiMatchInfoList);
                }

            } else {
                MultiMatchInfoBean fullNameBean = new MultiMatchInfoBean("姓名", "0", "", true);
                fullNameBean.setInputName(groupCommonInfoBean.getFullName());
                teamShowList.add(fullNameBean);
                teamMap.put("姓名", groupCommonInfoBean.getFullName());
                MultiMatchInfoBean phoneBean = new MultiMatchInfoBean("手机", "0", "", true);
                phoneBean.setInputName(groupCommonInfoBean.getPhone());
                teamShowList.add(phoneBean);
                teamMap.put("手机", groupCommonInfoBean.getPhone());

                if (groupRegBean.isIfApplyGroup()) {
                    if (!TextUtils.isEmpty(groupRegBean.getApplyGroupExt()) && groupRegBean.getApplyGroupExt().contains("[") && groupRegBean.getApplyGroupExt().contains("]")) {

                        Gson gson = new Gson();
                        matchInfoBeanList = gson.fromJson(groupRegBean.getApplyGroupExt(), new TypeToken<List<NewMatchInfoBean>>() {
                        }.getType());
                        StringBuffer stringBuffer = new StringBuffer();
                        for (int i = 0; i < matchInfoBeanList.size(); i++) {
                            if (i != matchInfoBeanList.size() - 1) {
                                stringBuffer.append(matchInfoBeanList.get(i).getName());
                                stringBuffer.append(",");
                            } else {
                                stringBuffer.append(matchInfoBeanList.get(i).getName());
                                stringBuffer.append("");
                            }
                        }

                        MultiMatchInfoBean groupInfoBean = new MultiMatchInfoBean("分组", "1", stringBuffer.toString(), true);
                        groupInfoBean.setSelectName(groupCommonInfoBean.getGroupName());
                        teamShowList.add(groupInfoBean);
                        teamMap.put("分组", groupCommonInfoBean.getGroupName());

                    }
                }

                //节目名称字典加入
                Log.e("OkHttp1", groupCommonInfoBean.getText());
                String json = groupCommonInfoBean.getText();
                // Strips the outer quote characters and backslashes. If what is left is an object
                // it is parsed; otherwise the original text is parsed. For example "{\"k\":\"v\"}"
                // inside quotes becomes {"k":"v"}, while text that is already {"k":"v"} becomes
                // "k":"v" after stripping, does not start with "{", and falls back to json.
                String result = json.substring(1, json.length() - 1).replaceAll("\\\\", "");//去掉首尾引号和转义符
                Log.e("OkHttp2", result);
                Map<String, String> map = null;
                if (result.startsWith("{")) {
                    map = new Gson().fromJson(result, new TypeToken<Map<String, String>>() {
                    }.getType());//gson解析json字符串
                } else {
                    map = new Gson().fromJson(json, new TypeToken<Map<String, String>>() {
                    }.getType());
                }

                if (null != map && map.size() > 0) {
                    //更新显示列表
                    Gson gson = new Gson();
                    // Labels are parsed again here so that fresh row beans receive the saved
                    // values before they are appended.
                    List<MultiMatchInfoBean> multiMatchInfoList = gson.fromJson(groupRegBean.getLabels(), new TypeToken<List<MultiMatchInfoBean>>() {
                    }.getType());

                    Set<Map.Entry<String, String>> entries = map.entrySet();
                    for (Map.Entry<String, String> entry : entries) {
                        for (MultiMatchInfoBean multiInfo : multiMatchInfoList) {
                            if (entry.getKey().equals(multiInfo.getName())) {

                                if (multiInfo.getType().equals("0")) {
                                    multiInfo.setInputName(entry.getValue());

                                } else if (multiInfo.getType().equals("1") || multiInfo.getType().equals("2")) {
                                    multiInfo.setSelectName(entry.getValue());

                                } else if (multiInfo.getType().equals("3")) {
                                    multiInfo.setPicPath(entry.getValue());
                                }

                                teamMap.put(multiInfo.getName(), entry.getValue());
                            }
                        }
                    }
                    if (null != multiMatchInfoList && multiMatchInfoList.size() > 0) {
                        teamShowList.addAll(multiMatchInfoList);
                    }
                }
            }

            if (ifModify) {
                teamAdapter.refresh(getActivity(), teamShowList, SignUpProRecyclerAdapter.Type.MULTIMODIFY);

            } else {
                teamAdapter.refresh(getActivity(), teamShowList, SignUpProRecyclerAdapter.Type.MULTI_SHOW);

            }
        }

        //只展示表单，不显示右侧选择框
        llGroupChannel.setVisibility(View.GONE);

    }

    /**
     * Empties both the answers and the rows, then redraws an empty editable list. This is what
     * separates loads for the setters that append rather than clear.
     */
    public void clearData() {
        teamMap.clear();
        teamShowList.clear();
        teamAdapter.refresh(getActivity(), teamShowList, SignUpProRecyclerAdapter.Type.MULTIMODIFY);
    }

    //获取指导老师、裁判信息
    public void setUserEpData(GroupRegBean groupRegBean, String scene, String teacherAndJudge, boolean ifModify) {

        this.groupRegBean = groupRegBean;
        teamShowList.clear();

        if ("PLAYER".equals(scene)) {
            teamShowList.add(new MultiMatchInfoBean("姓名", "0", "", true));
            teamShowList.add(new MultiMatchInfoBean("手机", "0", "", true));
            if (groupRegBean.isIfApplyGroup()) {
                if (!TextUtils.isEmpty(groupRegBean.getApplyGroupExt()) && groupRegBean.getApplyGroupExt().contains("[") && groupRegBean.getApplyGroupExt().contains("]")) {
                    Gson gson = new Gson();
                    matchInfoBeanList = gson.fromJson(groupRegBean.getApplyGroupExt(), new TypeToken<List<NewMatchInfoBean>>() {
                    }.getType());
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < matchInfoBeanList.size(); i++) {
                        if (i != matchInfoBeanList.size() - 1) {
                            stringBuffer.append(matchInfoBeanList.get(i).getName());
                            stringBuffer.append(",");
                        } else {
                            stringBuffer.append(matchInfoBeanList.get(i).getName());
                            stringBuffer.append("");
                        }
                    }

                    MultiMatchInfoBean groupInfoBean = new MultiMatchInfoBean("分组", "1", stringBuffer.toString(), true);
                    teamShowList.add(groupInfoBean);

                }
            }
        } else if ("PARENT".equals(scene)) {
            llGroupChannel.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(teacherAndJudge) && teacherAndJudge.contains("[") && teacherAndJudge.contains("]")) {
            Gson gson = new Gson();
            List<MultiMatchInfoBean> multiMatchInfoList = gson.fromJson(teacherAndJudge, new TypeToken<List<MultiMatchInfoBean>>() {
            }.getType());

            Log.e("multiMatchInfoList", "" + multiMatchInfoList.size());

            if (null != multiMatchInfoList && multiMatchInfoList.size() > 0) {
                teamShowList.addAll(multiMatchInfoList);
            }
        }

        if (groupRegBean.isIfApplyGroup() && "PLAYER".equals(scene)) {
            MultiMatchInfoBean groupAdvInfoBean = new MultiMatchInfoBean(groupRegBean.getApplyGroupAdv(), "10", "", true);
            teamShowList.add(groupAdvInfoBean);
        }

        if (ifModify) {
            teamAdapter.refresh(getActivity(), teamShowList, SignUpProRecyclerAdapter.Type.MULTIMODIFY);
        } else {
            teamAdapter.refresh(getActivity(), teamShowList, SignUpProRecyclerAdapter.Type.MULTI_SHOW);
        }

    }

    /**
     * Appends the parsed rows to whatever is already listed and hides the title. The redraw
     * happens only when multi is non-empty, but the channel bar is hidden in every case.
     */
    public void setTeamUserData(String multi) {
        tvGroupSignupTitle.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(multi)) {
            Gson gson = new Gson();
            List<MultiMatchInfoBean> multiMatchInfoList = gson.fromJson(multi, new TypeToken<List<MultiMatchInfoBean>>() {
            }.getType());

            Log.e("multiMatchInfoList", "" + multiMatchInfoList.size());

            if (null != multiMatchInfoList && multiMatchInfoList.size() > 0) {
                teamShowList.addAll(multiMatchInfoList);
            }
            teamAdapter.refresh(getActivity(), teamShowList, SignUpProRecyclerAdapter.Type.MULTIMODIFY);
        }
        llGroupChannel.setVisibility(View.GONE);
    }

    //提交前校验数据是否为空
    public boolean isCheckInput() {

        rvGroupSignup.clearFocus();
        //（这样循环填写更新map的值）
        Log.e("teamMap", teamMap.toString());
        //进行map的非法判断 teaminfo遍历
        for (MultiMatchInfoBean bean : teamShowList) {

            if (bean.isRequired()) {
                //key存在或者不存在的判断
                if (!teamMap.containsKey(bean.getName())) {
                    if ("1".equals(bean.getType()) || "2".equals(bean.getType()) || "10".equals(bean.getType())) {
                        ToastMgr.show("请选择" + bean.getName() + "信息");
                    } else if ("0".equals(bean.getType())) {
                        ToastMgr.show("请填写" + bean.getName() + "信息");
                    } else if ("3".equals(bean.getType())) {
                        ToastMgr.show("请上传" + bean.getName() + "信息");
                    }
                    return false;
                }

                if (TextUtils.isEmpty(teamMap.get(bean.getName()))) {
                    // The message depends on the row type, and for text rows also on the name. An
                    // empty picture value returns false without a toast.
                    if ("1".equals(bean.getType()) || "2".equals(bean.getType()) || "10".equals(bean.getType())) {
                        ToastMgr.show("请选择" + bean.getName() + "信息");
                    } else if ("0".equals(bean.getType())) {
                        if ("姓名".equals(bean.getName())) {
                            ToastMgr.show("请填写正确的参赛者真实姓名");
                        } else if ("手机".equals(bean.getName())) {
                            ToastMgr.show("请填写正确的手机号码");
                        } else {
                            ToastMgr.show("请填写" + bean.getName() + "信息");
                        }
                    }
                    return false;
                }

                if ("3".equals(bean.getType()) && !bean.getPicPath().startsWith("http")) {
                    ToastMgr.show("请上传" + bean.getName() + "信息");
                    return false;
                }
            }
        }

        // The phone is checked against the mobile pattern whenever it has an entry, even when the
        // phone row is not required.
        if (teamMap.containsKey("手机")) {
            if (TextUtils.isEmpty(teamMap.get("手机")) || !MobileRegexUtil.isMobile(teamMap.get("手机"))) {
                ToastMgr.show("请填写正确的手机号码");
                return false;
            }
        }

        return true;
    }

    /**
     * 结束当前界面，并返回参数给父类
     */
    public void returnTeamResult() {
        // Passes the fragment's own teamMap, not a copy, to the listener; if no listener is set,
        // nothing happens.
        if (null != groupFinishListener) {

            groupFinishListener.onGroupFinish(teamMap);
        }
    }

    @Override
    public void getQNUploadToken(String token) {
        QiNiuToken = token;
        showLoadingDialog(getActivity(), "上传中...   ");
        //获取上传七牛的凭证
        if (ifNeedUpload) {
            playerStuCount = 0;
            playerStuTotalCount = 0;
            UploadPic(teamShowList, "stu");
        }
    }

    @Override
    public void setErrorData(int responseId, Object error) {

    }

    /**
     * Gallery result handler. It takes the first photo, puts its local path on the waiting row and
     * in teamMap, then asks for a token. The path is set before the token arrives, so UploadPic
     * finds the local file.
     */
    private GalleryFinal.OnHanlderResultCallback mOnPlayerHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            ifNeedUpload = true;

            if (mPicTeamPosition != -1) {
                teamShowList.get(mPicTeamPosition).setPicPath(resultList.get(0).getPhotoPath());
                teamAdapter.notifyItemChanged(mPicTeamPosition);
                //调用要求token接口
                mPresenter.getQNUploadToken(PersonalHelper.getInstance(getActivity()).getUserToken());
                //map加入
                teamMap.put(teamShowList.get(mPicTeamPosition).getName(), teamShowList.get(mPicTeamPosition).getPicPath());
            }

        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {

        }
    };

    /**
     * Runs on the UI thread and stops at once if the image cache directory is missing. Each
     * picture row either reports done immediately when it already holds an http URL, or is
     * compressed into the cache directory and uploaded. Each upload result, success or failure,
     * posts message 1 to the handler.
     */
    private void UploadPic(final List<MultiMatchInfoBean> multiMatchInfoBeans, final String scene) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (!FileUtil.isDirectoryExists(Constant.IMAGE_CACHE_DIR)) {
                    return;
                }

                //比赛用户信息上传
                for (int i = 0; i < multiMatchInfoBeans.size(); i++) {
                    if ("3".equals(multiMatchInfoBeans.get(i).getType())) {
                        Log.e("picPath", "" + multiMatchInfoBeans.get(i).getPicPath());
                        if (null != multiMatchInfoBeans.get(i).getPicPath()) {
                            if (multiMatchInfoBeans.get(i).getPicPath().startsWith("http")) {
                                if (ifNeedUpload) {
                                    mHandelr.sendMessage(mHandelr.obtainMessage(1));
                                }
                            } else {
                                // The loop index is copied into a final local so the asynchronous
                                // callbacks write back to the row that started this upload.
                                final int position = i;
                                // With ignoreBy(80), Luban leaves images below 80 KB uncompressed.
                                Luban.with(getActivity()).load(multiMatchInfoBeans.get(i).getPicPath())
                                        .ignoreBy(80)
                                        .setTargetDir(Constant.IMAGE_CACHE_DIR)
                                        .setCompressListener(new OnCompressListener() { //设置回调

                                            @Override
                                            public void onSuccess(File file) {

                                                // The loading dialog is closed as soon as one
                                                // compression finishes, before that file is
                                                // uploaded.
                                                dismissDialog();
                                                Log.e("photoInfo", file.getName());
                                                String url = "";
                                                if ("stu".equals(scene)) {
                                                    // The storage key depends on the scene, the user id,
                                                    // the row index and the image size, so each row of
                                                    // each user gets its own key.
                                                    url = FileUtil.genMatchStuInfoUrl(PersonalHelper.getInstance(getActivity()).getUserId(), position, FileUtil.getImageWidthHeight(Constant.IMAGE_CACHE_DIR + file.getName()));
                                                    Log.e("stuurl", url);
                                                } else if ("teacher".equals(scene)) {
                                                    url = FileUtil.genMatchTeacherInfoUrl(PersonalHelper.getInstance(getActivity()).getUserId(), position, FileUtil.getImageWidthHeight(Constant.IMAGE_CACHE_DIR + file.getName()));
                                                    Log.e("teacherurl", url);
                                                }
                                                UploadManager uploadManager = new UploadManager();
                                                uploadManager.put(file, url, QiNiuToken, new UpCompletionHandler() {

                                                    @Override
                                                    public void complete(String key, ResponseInfo info, JSONObject res) {


                                                        Log.e("info", "" + res);

                                                        // On success the local path is replaced by a URL
                                                        // built from the returned key; that is what makes
                                                        // the row pass the http check in isCheckInput.
                                                        if (info.isOK()) {
                                                            if ("stu".equals(scene)) {
                                                                if (!TextUtils.isEmpty(res.toString())) {
                                                                    // The row index is the position captured when
                                                                    // this row's upload was started.
                                                                    multiMatchInfoBeans.get(position).setPicPath("http://cdn.example/" + res.optString("key"));
                                                                    Log.e("success", "success" + position + " " + multiMatchInfoBeans.get(position).getPicPath());
                                                                }
                                                            } else if ("teacher".equals(scene)) {
                                                                if (!TextUtils.isEmpty(res.toString())) {
                                                                    // Same row index as above, for the teacher scene.
                                                                    multiMatchInfoBeans.get(position).setPicPath("http://cdn.example/" + res.optString("key"));
                                                                    Log.e("success", "success" + position + " " + multiMatchInfoBeans.get(position).getPicPath());
                                                                }
                                                            }
                                                        } else {
                                                            Log.e("fail", "fail" + res);

                                                        }
                                                        // Sent whether the upload succeeded or not, so the
                                                        // handler counts every finished attempt.
                                                        if (ifNeedUpload) {
                                                            mHandelr.sendMessage(mHandelr.obtainMessage(1));
                                                        }

                                                    }

                                                }, null);

                                            }

                                            @Override
                                            public void onStart() {
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                // 当压缩过程出现问题时调用
                                                e.printStackTrace();
                                                // Compression errors are only logged; no completion
                                                // message is sent.
                                                Log.e("error", e.getMessage());
                                            }

                                        }).launch();    //启动压缩

                            }
                        }
                    }
                }

            }
        });

    }

    /**
     * playerStuCount counts the completion messages received in this upload round, and
     * playerStuTotalCount is the number of picture rows they are compared against.
     */
    private int playerStuCount = 0;
    private int playerStuTotalCount = 0;

    /**
     * Each message 1 adds one to the count, recomputes the total and copies the current picture
     * paths into teamMap. When the two are equal, the upload is marked finished and the dialog is
     * closed. Example: with one row already uploaded and one local row, the first message gives 1
     * of 2; the upload's message gives 2 of 2 and finishes.
     */
    private Handler mHandelr = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 1) {

                playerStuCount++;
                playerStuTotalCount = replacePlayerNetData();
                Log.e("teamMap", teamMap.toString());

                if (playerStuCount == playerStuTotalCount) {
                    ifPicAlreadyUpload = true;
                    dismissDialog();
                }

            }

            super.handleMessage(msg);
        }
    };

    //返回图片项的数量
    private int replacePlayerNetData() {
        int count = 0;
        for (int i = 0; i < teamShowList.size(); i++) {
            if ("3".equals(teamShowList.get(i).getType())) {
                teamMap.put(teamShowList.get(i).getName(), teamShowList.get(i).getPicPath());
                count++;
            }
        }

        return count;
    }


    public void setGroupFinishListener(IGroupFinishListener groupFinishListener) {
        this.groupFinishListener = groupFinishListener;
    }

    //设置标题
    public void setTitle(String title) {
        tvGroupSignupTitle.setText(title);
    }

    /**
     * Returns the live map, so callers see later edits and any change they make alters the form's
     * answers.
     */
    public LinkedHashMap<String, String> getTeamMap() {
        return teamMap;
    }

    /**
     * When tag is true, all four compound drawables are removed before the text is set; otherwise
     * only the text changes.
     */
    public void setChannelValue(String value, boolean tag) {
        if (tag) {
            tvGroupChannelValue.setCompoundDrawables(null, null, null, null);
            tvGroupChannelValue.setText(value);
        } else {
            tvGroupChannelValue.setText(value);
        }
    }

    public void setChannelValueHint(String hintValue) {
        tvGroupChannelValue.setHint(hintValue);
    }

    public void setChannelKey(String key) {
        tvGroupChannelKey.setText(key);
    }

    public void setGroupAdvValue(String groupAdvValue) {
        this.groupAdvValue = groupAdvValue;
    }

    public String getGroupAdvValue() {
        return groupAdvValue;
    }
}
