/*
 * Holds the app's shared constants as implicitly public static final interface fields: type codes,
 * request and result codes, URL query keys and path fragments, share and prompt texts with
 * placeholder tokens, permission groups, and fixed menu and label lists. Nothing here runs logic.
 * String and int literals are compile-time constants that the compiler copies into each class that
 * reads them, so a changed value only takes effect in classes rebuilt against it. The non-literal
 * fields, such as the download path, the permission arrays and the lists, are built once when the
 * interface is first initialized and are then shared by every reader.
 */
package com.sh.iwantstudy.constant;

import android.Manifest;
import android.os.Environment;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.MineItemBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public interface Config {
    String LOG_TAG = "5151STUDY";
    String LOG_TAG2 = "51512STUDY";
    //类型
    String TYPE_QL = "QL"; //权限
    /**
     * The short uppercase codes here are compared as exact, case-sensitive strings, so any code
     * received must match character for character.
     */
    String TYPE_YJ = "YJ";  //粮草
    String TYPE_ZC = "ZC";  //注册
    String TYPE_LABEL = "LABEL";  //标签
    String TYPE_TEXT = "TEXT";  //无链接
    String TYPE_URL = "URL"; //普通跳转
    /**
     * Unlike its neighbours, this is a full media-type value with a charset parameter, suitable as
     * a Content-Type header value rather than a type code.
     */
    String TYPE_JSON = "application/json;charset=UTF-8";  //网络请求头
    String TYPE_DEVICE = "ANDROID";  //Rongyun Push
    String TYPE_PLUS = "PLUS";  //签到积分
    /**
     * TYPE_STUDY, TYPE_TEACHER and TYPE_ORG hold the same strings as SEARCH_SEARCH_STUDENT,
     * SEARCH_SEARCH_TEACHER and SEARCH_SEARCH_ORG further down, so the two sets compare equal.
     */
    String TYPE_STUDY = "STUDY";  //学生
    String TYPE_TEACHER = "TEACHER";  //老师
    String TYPE_ORG = "ORG";  //机构
    String TYPE_UL = "UL";  //上传头像积分
    String TYPE_ADMIN = "ADMIN";  //admin后台
    /**
     * The three evaluate type names are mixed case, unlike the uppercase codes around them; string
     * comparison is case-sensitive, so they must be used exactly as written.
     */
    String TYPE_EVALUATE = "AdminEvaluate";  //比赛
    String TYPE_EVALUATE_GROUP = "AdminEvaluateGroup";  //会员联合推荐比赛
    String TYPE_EVALUATE_AREA = "AdminEvaluateArea";  //会员联合推荐比赛3+2
    String TYPE_SPECIAL_AREA = "SpecialArea";  //赛区
    String TYPE_QD = "QD";  //每日签到积分
    String TYPE_HF = "HF";  //评学答疑（红包）积分
    String TYPE_DECREASE = "DECREASE";  //减分
    String TYPE_SFZC = "SFZC";  //身份转化积分
    String TYPE_IYJ = "IYJ";  //填写邀请码积分
    String TYPE_TAG = "TAG";  //布局帖子标签
    /**
     * These two lowercase values sit among uppercase codes; keep the case when comparing.
     */
    String TYPE_DOWN_VIDEO = "video";  //保存视频
    String TYPE_DOWN_IMAGE = "image";  //保存图片
    String TYPE_FX = "FX";  //帖子分享积分
    String TYPE_FT = "FT";  //老师发帖积分
    String TYPE_CONTINUE_QD = "CONTINUE_QD";  //连续签到积分
    String TYPE_DEFAULT = "DEFAULT";  //文件上传的type
    String TYPE_COMMODITY_NORMAL = "NORMAL";  //普通商品
    String TYPE_COMMODITY_DIPLOMA  = "DIPLOMA";  //证书商品
    /**
     * These are int values 0 and 1 rather than strings; a new kind would take 2 to stay distinct.
     */
    int TYPE_HP_ALBUM = 0;  //主页相册
    int TYPE_HP_INFO = 1;  //主页信息
    /**
     * Built once, when the interface is initialized, by joining the external storage root, the
     * DCIM directory name and Camera with the platform separator; for a root of
     * /storage/emulated/0 this gives /storage/emulated/0/DCIM/Camera. Because it calls
     * Environment, it is not a compile-time constant and is not inlined into callers.
     */
    String FILE_DOWN = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator +
            Environment.DIRECTORY_DCIM + File.separator + "Camera";  //下载的路径
    /**
     * These are lowercase score keys, distinct from the uppercase TYPE_FX code with the same
     * letters.
     */
    String SCORE_TYPE_FX = "fx";  //分享积分
    String SCORE_TYPE_SCTX = "sctx";  //上传头像
    int RESIZE_PIC_AVATAR = 150;  //头像缩小150
    //请求码
    int REQUEST_NICKNAME = 1001;
    /**
     * Request codes run from 1001 to 1012 with no repeats, so each can identify which edit screen
     * a returned result belongs to; a new one should take 1013 or another unused value.
     */
    int REQUEST_SIGN = 1002;
    int REQUEST_INTRO = 1003;
    int REQUEST_STUDY = 1004;  //学龄
    int REQUEST_NAME = 1005;  //姓名
    int REQUEST_SCHOOL = 1006;  //学校
    int REQUEST_ADDRESS = 1007;  //地址
    int REQUEST_TEL = 1008;  //联系电话
    int REQUEST_EXPERIENCE = 1009;  //履历
    int REQUEST_ACHIEVEMENT = 1010;  //成就
    int REQUEST_TESE = 1011;  //特色
    int REQUEST_ALBUM = 1012;  //相册回显
    /**
     * The result and status codes below all use values outside the 1001 to 1012 request range.
     */
    int RESULT_REFRESH_OK = 20;  //主页刷新码
    int RESULT_DELETE = 100;  //删除详情码
    int CODE_REFRESH = 12;  //刷新token码
    int CODE_TOKEN_INVALID = 1444;   //token过期
    int CODE_APP_JUMP = 13;  //appJump跳转登录的码
    int CODE_APP_JUMP_NO_TOKEN = 13;  //appJump没有token
    int CODE_TOPIC_REFRESH = 14;  //话题刷新码
    /**
     * This is the only negative code, -1.
     */
    int CODE_CONNECT_FAILED = -1;  //连接失败token
    //跳转url地址
    String JUMP_IS_MATCH = "isMatch=";  //是否是首页比赛
    String JUMP_TYPE = "type=";  //类型,分享to好友/朋友圈/微博
    String JUMP_SHARE_TITLE = "title=";  //分享标题
    String JUMP_SHARE_URL = "url=";  //分享url
    String JUMP_SHARE_IMG = "img=";  //图标
    String JUMP_SHARE_DESC = "desc=";  //描述
    String JUMP_SHARE_WECHATURL = "wechatUrl=";  //小程序跳转
    String JUMP_LIVE = "watchlive_id=";  //直播
    String JUMP_ARTICLE = "zhuanti_id=";  //专题帖子
    String JUMP_USER_TYPE = "usertype=";  //跳转主页
    String JUMP_USER_ID = "userid=";  //跳转主页
    String JUMP_ARTICLE_TYPE = "articleType=";  //文章类型
    String JUMP_ARTICLE_ID = "articleId=";  //文章id
    String JUMP_BLOG_ID = "blogid=";  //文章id
    String JUMP_MEDIA_TYPE = "mediaTpye=";  //媒体类型
    String JUMP_HOMEPAGE_ID = "homepageid=";  //主页id
    String JUMP_APPLY_ID = "tabBar_applyid=";  //评审
    String JUMP_PAYMENT = "tabBar_paymentId=";  //缴费
    String JUMP_IS_FOLLOW = "isFollow=";  //是否关注文章
    String JUMP_CHAT_ID = "msg_chat_id=";  //聊天id
    String JUMP_CHAT_NAME = "msg_chat_name=";  //聊天名字
    String JUMP_ACTIVITY = "activity_id=";  //活动id
    String JUMP_SIGN_SUCCESS = "successsignup_id=";  //报名成功
    String JUMP_NEW_MATCH = "evaluate_id=";  //新比赛
    String JUMP_MATCH_GROUP = "evaluate_group=";  //比赛组
    String JUMP_BIG_NOTICE = "bigNotice=";  //大通告
    String JUMP_GAME_TYPE = "gameType=";  //游戏类型
    /**
     * These two have no trailing '=', so they mark a tab by name alone rather than carrying a
     * value.
     */
    String JUMP_TAB_NEWS = "tabBar_msg";  //消息tab
    String JUMP_TAB_POST = "tabBar_post";  //帖子tab
    String JUMP_COMMODITY = "goods_id=";  //商品
    String JUMP_RECITE_ID = "reciteId=";  //诵读
    String JUMP_YOUZAN = "youzanurl=";  //有赞商城
    String JUMP_AD_ID = "id=";  //广告id
    String JUMP_LABEL = "label=";  //话题标签
    String JUMP_TOPIC = "topic=";  //话题id
    String JUMP_GRADE_ID = "gradeId=";  //个人主页学龄id
    /**
     * Despite the REGEX_ prefix, these are plain literal fragments, mostly query keys ending in
     * '=' like the JUMP_ keys above.
     */
    String REGEX_CONTEST_ID = "contestid=";  //开始诵读id
    String REGEX_CONTEST_GROUP_ID = "contestgroupid=";  //比赛组id
    String REGEX_ORG_NUMBER = "orgUserNumber=";  //机构群号
    String REGEX_WEB_ID = "webid=";  //活动或比赛的id
    String REGEX_ORG_NUM = "orgNum=";  //专题列表机构群号
    String REGEX_ORG_NAME = "orgName=";  //存群名
    String REGEX_URL = "url="; //分享内容
    String REGEX_PRIZE_COMMPDITY_ID = "commodityid="; //诵读大赛
    String REGEX_EHID = "ehId=";  //聊天id
    String REGEX_SHOW_TEACHER = "showTeacherList=";  //是否显示老师列表
    /**
     * Values beginning with '/' are path fragments, some with a query key attached, such as this
     * one ending in contestid= so the id follows directly.
     */
    String REGEX_MATCH_HOME = "/catch/contest/home?contestid=";  //比赛权限逻辑
    String REGEX_ADDRESS = "/catch/contest/ifMapDetail";  //地图详情
    String REGEX_ADDRESS_NAME = "addressname=";  //地址
    /**
     * This one has no trailing '=', so it matches the key name itself rather than a key=value
     * pair.
     */
    String REGEX_AD_TYPE = "adType";  //广告类型
    /**
     * Unlike the keys around them, these two hold a complete key=value pair, so a match gives the
     * flag's value without parsing; the match is on exact text, so candown=TRUE would match
     * neither.
     */
    String REGEX_CANDOWN = "candown=true";  //可以下载
    String REGEX_NOCANDOWN = "candown=false";  //无法下载
    String REGEX_HEIGHT = "height=";  //高度
    String REGEX_IS_WILL_BEGIN = "iswillbegin="; //判断比赛进行还是将要开始
    String REGEX_CHARGE_ID = "chargeID="; //会员接口传参
    String REGEX_COMMODITY_ID = "commodityId="; //获取体验版
    String REGEX_GROUP_ID = "groupid="; //获取比赛组id
    String REGEX_LATITUDE = "latitude=";  //多学问纬度
    String REGEX_LONGITUDE = "longitude=";  //多学问经度
    /**
     * This is a path followed by a query that already fixes isMount=true, so it matches as one
     * literal string.
     */
    String REGEX_WEBVIEW_HEIGHT = "/isInAndroid/?isMount=true";  //判断webView是否使用mount解析的链接
    String REGEX_AD_ID = "adId=";  //广告id
    String REGEX_IFSIGNUP = "/catch/contest/ifsignup";  //报名判断
    /**
     * Suffixes 1 to 4 are four separate query keys that sit next to the sign-up path above.
     */
    String REGEX_IFSIGNUP_1 = "ifsignup=";  //是否已报名
    String REGEX_IFSIGNUP_2 = "ifsignuplimit="; //报名时间限制
    String REGEX_IFSIGNUP_3 = "ifnomination="; //是否有推荐人
    String REGEX_IFSIGNUP_4 = "ifneedpay="; //是否需要支付
    String REGEX_BLOG_ID = "blogId=";  //blogId
    //正则表达式
    String REGEX_GET_INVITECODE = "/catch/invite/sub?code=";  //填写邀请码
    String REGEX_INVITE_SHARE = "/catch/invite/user?userid=";  //邀请分享
    /**
     * In the score texts below, {content} is a literal placeholder token that is not filled in
     * here; the rest of each text is kept as written.
     */
    String REGEX_QD = "今日签到积分 {content}";
    /**
     * Here {content} comes first, followed by a newline and then the rest of the text.
     */
    String REGEX_HF_STUDENT = "{content}\n1元红包拿过了么";
    String REGEX_HF_TEACHER = "评学答疑积分 {content}";
    String REGEX_ZC = "恭喜注册积分 {content}";
    String REGEX_UL = "上传头像积分 {content}";
    String REGEX_IYJ = "填写邀请码积分 {content}";
    String REGEX_FX = "分享限时4倍积分 {content}";
    String REGEX_FT_TEACHER = "老师动态积分 {content}";
    String REGEX_FT_STUDENT = "发帖双倍积分 {content}";
    /**
     * Path fragments from here on are relative, starting with '/', and several end with a query
     * key such as contestid= so an id can be appended.
     */
    String REGEX_DETAIL_MATCH = "/catch/contest/detail?contestid=";  //比赛介绍
    String REGEX_MY_WORK = "/catch/contest/mywork";  //我的作品
    String REGEX_MY_BLOG = "/catch/contest/blog";  //学生话题
    String REGEX_MY_ADVANCE = "/catch/contest/myAdvance";  //提前晋级
    String REGEX_MY_PRIZE = "/catch/contest/myprize";  //我的奖品
    String REGEX_STUDENT_HOME = "/catch/student/home?userid=";  //学生主页
    String REGEX_STUDENT_TIEZI = "/catch/student/tiezi?blogid=";  //学生贴子
    String REGEX_TEACHER_HOME = "/catch/teacher/home?userid=";  //老师主页
    String REGEX_TEACHER_DONGTAI = "/catch/teacher/dongtai?blogid=";  //老师动态
    String REGEX_TEACHER_ZUOPIN = "/catch/teacher/zuopin?blogid=";  //老师作品
    String REGEX_COMMODITY_BUY = "/catch/contest/commodity";  //跳转商品购买
    String REGEX_ACTIVITY_HOME = "/catch/activity/home?activityid=";  //活动主页
    String REGEX_ONE_CHAT = "/catch/contest/onechat";  //多客服客服（唯一链接）
    String REGEX_SOME_CHAT = "/catch/contest/somechat";  //多客服的链接（需要传uid)
    String REGEX_RETURN_GROUP = "/catch/contest/ifGroup"; //是否跳转至比赛组
    String REGEX_ORG_URL = "orgUrl=";  //机构 + 比赛组
    String REGEX_AGENCY_MG = "/catch/contest/agency";  //机构比赛组
    String REGEX_JUDGE_LIST = "/catch/contest/judgelist";  //评委列表
    String REGEX_NOTICE_MATCH = "/catch/contest/notice?contestid="; //报名信息:比赛id + 推广id
    String REGEX_RECOMMEND_GOODS = "/catch/contest/goodsrecommend";  //比赛 + 商品跳转
    String REGEX_RECOMMEND_UNION = "/catch/contest/unionrecommend";  //联合推荐 + 商品跳转
    String REGEX_REGISTRATION = "/catch/contest/Registration";  //报名 + 比赛组
    String REGEX_USERLIST_ACTIVITY = "/catch/activity/userlist?activityid=";  //邀请报名列表
    String REGEX_EVALUATE_NAME = "contestname=";  //比赛名字
    String REGEX_EVALUATE_AD = "/catch/contest/ifAd"; // 广告位
    String REGEX_WORKS = "/catch/contest/works";  //作品
    String REGEX_RANKS = "/catch/contest/ranks";  //排名
    String REGEX_TEACHER = "/catch/contest/teacher";  //老师指导
    String REGEX_NEWS = "/catch/contest/news";  //新闻
    String REGEX_AGENCY = "/catch/contest/agency";  //机构
    String REGEX_SIGNUP_LIST = "/catch/contest/signup";  //报名列表
    String REGEX_SIGNUP_LIST_MG = "/catch/contest/signup";  //机构比赛组报名列表
    String REGEX_JUDGELIST_MATCH = "/catch/contest/judgelist?contestid=";  //评委介绍
    String REGEX_SHOP_YOUZAN = "/catch/youzan/wscshop";  //有赞商城
    String REGEX_GO_EVALUATE = "/catch/contest/goContest";  //新比赛主页
    String REGEX_GO_EVALUATE_SECTION = "/catch/contest/goSpecialArea";  //比赛组 + 赛区
    String REGEX_GO_EVALUATE_SECTION_LIST = "/catch/contest/goContestList";  //比赛组 + 比赛
    String REGEX_ZHUANTI_VIDEOURL = "/catch/video/zhuanti";  //专题视频
    String REGEX_VIDEO_URL = "videourl=";  //视频地址
    String REGEX_SPECIAL_AREA_ID = "separateid=";  //赛区id
    String REGEX_GROUP_ORG_NUMBER = "groupOrgNumber=";  //机构群号
    //分页类型
    int TYPE_TOTAL = 1;  //总榜
    int TYPE_VOTE = 1;  //投票
    int TYPE_WEEK = 2;  //周榜
    int TYPE_MONTH = 3;  //月榜
    int TYPE_JURY = 4;  //评委投票
    //评委列表
    String STATE_WAITING = "Waiting";  //待审核
    /**
     * Review states are mixed-case words compared exactly, so Agree and agree differ.
     */
    String STATE_AGREE ="Agree";  //通过
    String STATE_DISAGREE = "Disagree";  //拒绝
    //年级类型
    int TYPE_GRADE = 2;  //赛区投票年级类型
    /**
     * Grade types 2 and 3 overlap in value with the ranking type numbers above, so the meaning of
     * a number depends on which group it was taken from.
     */
    int TYPE_GRADE_NO_TEACHER = 3;  //赛区去年级
    //二级榜单
    int RANK_TYPE_WEEK_VOTE = 1;  //周投票榜
    /**
     * Second-level ranking types 1 to 4 pair week or month with vote or grade: odd numbers are
     * week and even are month, while 1 and 2 are vote and 3 and 4 are grade.
     */
    int RANK_TYPE_MONTH_VOTE = 2;  //月投票榜
    int RANK_TYPE_WEEK_GRADE = 3;  //周年级榜
    int RANK_TYPE_MONTH_GRADE = 4;  //月年级榜
    //user类型接口
    String USER_ORG_PIC = "pic_avatar_{userId}_{time}_{position}_{size}.jpg";
    /**
     * In the file name templates, text in braces such as {userId} is a placeholder token;
     * substituting userId 7 here would give pic_avatar_7.jpg.
     */
    String USER_ICON_PATH = "pic_avatar_{userId}.jpg";
    /**
     * The three ID-card names differ only in their last digit, 0, 1 or 2, so that digit alone
     * tells the images apart.
     */
    String CERTIFICATION_WITH_IDCARD = "pic_id_{userId}_2.jpg";
    String CERTIFICATION_IDCARD_FORWARD = "pic_id_{userId}_0.jpg";
    String CERTIFICATION_IDCARD_BACK = "pic_id_{userId}_1.jpg";
    String CERTIFICATION_EDU = "pic_edu_{userId}.jpg";
    String CERTIFICATION_TEACHER = "pic_teacher_{userId}.jpg";
    String CERTIFICATION_QUALIFY = "pic_qualify_{userId}.jpg";
    /**
     * This is a position key, unlike the file name templates around it.
     */
    String POSITION_ADVERT_SCORE = "USER_CORE"; //广告位置
    //app请求路径
    String PIC_LIVE_COVER = "pic_live_cover_{userId}_{time}_{size}.jpg";  //直播帖子
    /**
     * Apply types are the plain uppercase words USER and TEAM.
     */
    String APPLY_TYPE_USER = "USER";
    String APPLY_TYPE_TEAM = "TEAM";
    //进入友盟
    String EVENT_REGISTER_UA = "register";
    /**
     * Each event has up to three names, suffixed UA, MTA and BD. The MTA and BD values are equal
     * for every event that has both, while the UA value can differ, as with register versus
     * login_register.
     */
    String EVENT_REGISTER_MTA = "login_register";
    String EVENT_REGISTER_BD = "login_register";
    String EVENT_LOGINCODE_UA = "login_code";
    String EVENT_REGISTERSUCCESS_UA = "register_success";
    String EVENT_REGISTERSUCCESS_MTA = "register_success";
    String EVENT_REGISTERSUCCESS_BD = "register_success";
    String EVENT_PLATFORMLOGIN_UA = "login_platform";
    String EVENT_LOGIN_UA = "login";
    String EVENT_LOGIN_MTA = "login_login";
    String EVENT_LOGIN_BD = "login_login";
    String EVENT_VISITOR_UA="visitor";
    String EVENT_VISITOR_MTA="login_visitor";
    String EVENT_VISITOR_BD="login_visitor";
    String KC_CERTIFICATION_TO_TEACHER = "认证成为老师";
    String KC_CERTIFICATION_TO_ORG = "认证成为机构";
    String KC_CERTIFICATION_TO_TEACHER_OR_ORG = "认证成为老师/机构";
    String KC_CERTIFICATION_SETTING = "认证设置";
    String KC_TRANS_TO_TEACHER = "切换为老师身份";
    String KC_TRANS_TO_STUDY = "切换为学生身份";
    String KC_TRANS_TO_ORG = "切换为机构身份";
    //首页事件
    String EVENT_HOMEPAGE_UA = "homepage";
    /**
     * The tab events below follow the same pattern: MTA and BD names carry a main_ prefix, and the
     * UA name is the bare word.
     */
    String EVENT_HOMEPAGE_MTA = "main_homepage";
    String EVENT_HOMEPAGE_BD = "main_homepage";
    //发现事件
    String EVENT_FIND_UA = "find";
    String EVENT_FIND_MTA = "main_find";
    String EVENT_FIND_BD = "main_find";
    //发布事件
    String EVENT_PUBLISH_UA = "publish";
    String EVENT_PUBLISH_MTA = "main_publish";
    String EVENT_PUBLISH_BD = "main_publish";
    //消息事件
    String EVENT_MESSAGE_UA = "message";
    String EVENT_MESSAGE_MTA = "main_message";
    String EVENT_MESSAGE_BD = "main_message";
    //我的事件
    String EVENT_MINE_UA = "mine";
    String EVENT_MINE_MTA = "main_mine";
    String EVENT_MINE_BD = "main_mine";
    //测试统计
    String EVENT_STARTAPP_MTA = "event_startapp";
    /**
     * These test counters have only an MTA name, each prefixed event_.
     */
    String EVENT_ENTERMAIN_MTA = "event_entermain";
    String EVENT_VISITPOST_MTA ="event_visitpost";
    //首页
    String EVENT_HOME_BISAI = "home_bisai";
    String EVENT_HOME_LAOSHI = "home_laoshi";
    String EVENT_HOME_HAOKEYOUPIN = "home_haokeyoupin";
    String EVENT_HOME_WENZHANG = "home_wenzhang";
    String EVENT_HOME_QIUDIAPING = "home_qiudiaping";
    //分享应用名
    String SHARE_APP_NAME = "我要学";
    //微信小程序分享路径
    String MIN_PATH_HOMEPAGE = "pages/mine/detail?share=true&id=";
    String MIN_PATH_GIVE = "pages/mine/gift/detail?share=true&id=";
    String MIN_PATH_ARTICLE = "pages/article/detail?share=true&id=";
    String MIN_PATH_EVALUATE = "pages/evaluate/detail?share=true&id=";
    String MIN_PATH_EVALUATE_AREA = "pages/evaluate/detail?share=true&isArea=true&id=";
    String MIN_PATH_SPECIAL_AREA = "pages/evaluate/detail?share=true&specialAreaId=";
    String MIN_PATH_BLOG = "pages/blog/detail?share=true&blogId=";
    /**
     * Unlike the paths above, this one puts {id}, {title} and {user} placeholders inside the
     * query; a value substituted there that contains & or = must be URL-encoded, or it splits into
     * extra parameters.
     */
    String MIN_GAME_INVITE = "pakGame/pages/home?share=true&type=invite&id={id}&title={title}&user={user}";  //诗词大会

    //分享地址
    String URL_NEW_COMMODITY = "/good/good-detail/";  //新商品
    /**
     * Share paths start with '/' and are relative; those ending in '/' expect an id appended, and
     * those ending in '=' expect a value after the key.
     */
    String URL_HELP_CENTER = "/catch/help/help_list.html";  //帮助中心
    String URL_MATCH_SECTION = "/catch/contest/specialarea.html?contestid="; //赛区
    String URL_COMMODITY = "/catch/detail/contest_good.html?commodityId="; //商品详细
    /**
     * These two are host-style names with no leading '/', unlike the relative paths around them.
     */
    String URL_CERTIFICATION_TEACHER = "sao.learnapp.example"; //老师认证
    String URL_CERTIFICATION_ORG = "org.learnapp.example"; //机构认证
    String URL_SHARE_ARTICLE = "/blogs/special/"; //文章
    String URL_SHARE_TOPIC = "/topic/list/"; //话题
    String URL_SHARE_LABEL = "/label/list/"; //标签
    String URL_SHARE_COMMODITY = "/goods/goodDetail/"; //商品
    String URL_SHARE_EVALUATE = "/contests/contest-class/";  //比赛
    String URL_SHARE_EVALUATE_GROUP = "/contests/contest-group/";  //比赛组
    String URL_SHARE_MATCH_SECTION = "/contests/special-area/"; //赛区
    String URL_SHARE_MATCH_WEB_SECTION = "/contests/special-area-web/";  //赛区
    String URL_SHARE_EVALUATE_VERSION2 ="/contests/new-contest-class/";  //新版本比赛赛区介绍
    String URL_SHARE_PIC_WALL = "/photos/photoWall/"; //美图墙
    String URL_SHARE_GIVE = "/blogs/column-receive-detail/"; //赠送
    String URL_SHARE_DIPLOMA = "/study/prize-home/"; //证书主页
    String URL_SHARE_DIPLOMA_COMMODITY= "/study/prize-good/"; //证书商品
    String URL_SHARE_LIVE= "/onlive/watchlive/"; //直播
    //分享
    String SHARE_DONGTAI_TITLE = "{userName}在@我要学 刚发布了动态，邀请您也来看看！";
    String SHARE_DONGTAI_CONTENT = "琴棋书画歌舞诗赋，这里是最有气氛的学习圈子！【艺术兴趣学习神器】";
    String SHARE_TIEZI_TITLE = "{userName}在@我要学 得到了好多名师点评，邀请你也来看看！";
    String SHARE_TIEZI_NORMAL = "{userName}在@我要学 发的帖子一枚，请你看看！";
    String SHARE_TIEZI_CONTENT = "上传你的大作，全国万千名师为你解惑评学！【艺术兴趣学习神器】";
    String SHARE_PJZP_TITLE = "{userName}在@我要学 参加了“艺术考级模拟考”，邀请你也来看看！";
    String SHARE_PJZP_CONTENT = "艺术考级模拟考由我要学邀请全国各领域知名的艺术考级评委老师、面试老师等名师为大家考级前点拨！【艺术兴趣学习神器】";
    String SHARE_INVITE_TITLE = "推荐你一个艺术学习神器@我要学 好多艺术名师在这里";
    String SHARE_INVITE_CONTENT = "注册我要学APP，积分好礼等你拿！【艺术兴趣学习神器】";
    String SHARE_CSZP_TITLE = "{userName}在@我要学 参加了比赛，邀请你来帮他打气！";
    String SHARE_CSZP_CONTENT = "{title}！【艺术兴趣学习神器】";
    String SHARE_SCORE_DRAW_CONTENT = "我要学年终积分大回馈，拆福袋送好礼，抓紧时间来兑换吧！";
    String SHARE_ZT_CONTENT = "琴棋书画歌舞诗赋，这里是最有气氛的学习圈子！【艺术兴趣学习神器】";
    String SHARE_HOMEPAGE_TITLE_TEACHER = "{userName}老师入驻@我要学 啦！上传你的作品，老师就会给你点评~";
    String SHARE_HOMEPAGE_TITLE_ORG = "{userName}入驻@我要学 啦！上传你的作品，老师就会给你点评~";
    String SHARE_ORG_TITLE = "{name}机构入驻@我要学啦！";
    String SHARE_ACTIVITY_CONTENT = "展聚赛演玩趣小事，每天实时搜罗为你烫手开炉！【艺术兴趣学习神器】";
    String SHARE_TOPIC_CONTENT = "琴棋书画歌舞诗赋，这里是最有气氛的学习圈子！【艺术兴趣学习神器】";
    String SHARE_LABEL_CONTENT = "琴棋书画歌舞诗赋，这里是最有气氛的学习圈子！【艺术兴趣学习神器】";
    String SHARE_COMMODITY_CONTENT = "更多艺术学习商品，尽在我要学APP！【艺术兴趣学习神器】";
    String SHARE_PICWALL_CONTENT = "更多艺术学习商品，尽在我要学APP！【艺术兴趣学习神器】";
    String SHARE_SCORE_DRAW_TITLE = "我要学积分抽奖";
    /**
     * These three titles consist of the placeholder alone, so after substitution the title is
     * exactly the supplied text.
     */
    String SHARE_LABEL_TITLE = "{title}";
    String SHARE_COMMON_TITLE = "{title}";
    String SHARE_TOPIC_TITLE = "{title}";
    String SHARE_LIVE_TITLE = "直播";
    String SHARE_LIVE_CONTENT = "直播分享内容";

    /**
     * The action string is prefixed with the app package so it does not clash with other apps'
     * actions; the extras key below holds the name under which a download URL is stored.
     */
    String ACTION_RETRY_DOWNLOAD = "com.sh.iwantstudy.action.retry.download";  //notification重下
    String EXTRAS_DOWNLOAD_URL = "extras_download_url";  //下载的url
    //聊天类型
    String CHAT_TYPE_PRIVATE = "private";
    /**
     * Chat room type names mix styles, such as BiSaiZuGroup and DLZQ, and are compared as exact
     * strings.
     */
    String CHAT_TYPE_MATCH_GROUP_ROOM = "BiSaiZuGroup";  //比赛组比赛聊天室
    String CHAT_TYPE_MATCH_ROOM = "BiSaiGroup";  //赛事聊天室
    String CHAT_TYPE_DLZQ_ROOM = "DLZQ";  //独立赛区
    String CHAT_TYPE_ZQ_ROOM = "ZQ";  //普通赛区
    //json key
    String SEARCH_SEARCH = "search";
    /**
     * The group and channel keys use a lowercase search_ prefix, unlike the uppercase role values
     * beside them.
     */
    String SEARCH_SEARCH_ORG = "ORG";  //机构
    String SEARCH_SEARCH_STUDENT = "STUDY";  //学生
    String SEARCH_SEARCH_TEACHER = "TEACHER";  //老师
    String SEARCH_SEARCH_EVALUATE= "Evaluate";  //比赛
    String SEARCH_SEARCH_GROUP = "search_group";  //比赛组
    String SEARCH_SEARCH_CHANNEL = "search_channel";  //赛区

    /**
     * Game route keys start with '_=' followed by a path; the last three differ, being one fixed
     * flag pair and two keys that take a value.
     */
    String GAME_USER_DETAIL = "_=user/detail";  //用户详情
    String GAME_CREATE_ROOM = "_=game/room/index";  //创建房間
    String GAME_MY_DETAIL = "_=my/detail";  //我的界面
    String GAME_AD = "_=ad";  //广告
    String GAME_SHARE = "_=share";  //分享
    String GAME_LOGIN = "_=login";  //登录
    String GAME_CLOSE= "_=close";  //关闭页面
    String GAME_RECITE_ADD = "_=recite/add";  //添加默写
    String GAME_BLANK = "_blank=true";  //分享模式
    String GAME_NUMBER= "number=";  //默写次数
    String GAME_TYPE = "type=";  //游戏类型

    //原生页面跳转
    String ORIGINAPP_EVALUATE_UPLOADWORK = "_=originapp/evaluate/uploadwork";  //上传作品
    /**
     * Native-page routes also use the '_=' form; the three ORIGINAPP_PR_ keys end in '=' for the
     * team id, order id and total price values.
     */
    String ORIGINAPP_PAY = "_=originapp/pay";  //支付
    String ORIGINAPP_SHARE = "_=originapp/share";  //分享
    String ORIGINAPP_PR_EVALUATETEAMID = "evaluateTeamId=";
    String ORIGINAPP_PR_ORDERID = "orderId=";
    String ORIGINAPP_PR_TOTALPRICE = "totalPrice=";

    /**
     * These lowercase platform keys are compared exactly.
     */
    String PLATFORM_QQ = "qq";
    String PLATFORM_WB = "sina";
    String PLATFORM_WX = "weixin";

    String FROM_HOMEPAGE = "fromHomepage";
    String FROM_TOPICLABEL = "fromTopicLabel";

    /**
     * Task progress texts use %s, so String.format(TASK_FT_STUDENT, 3) gives 已连续3天发帖; each _START
     * value is that result for zero, ready to show before any count is known.
     */
    String TASK_FT_STUDENT = "已连续%s天发帖";
    String TASK_FT_STUDENT_START= "已连续0天发帖";
    String TASK_FT_TEACHER = "已完成%s条评论";
    String TASK_FT_TEACHER_START= "已完成0条评论";
    String TASK_INVITE_STUDENT = "邀请了%s名学生";
    String TASK_INVITE_STUDENT_START= "邀请了0名学生";
    String TASK_INVITE_TEACHER = "邀请了%s名老师";
    String TASK_INVITE_TEACHER_START= "邀请了0名老师";
    String BTN_FT_STUDENT = "领奖了么";
    String BTN_QD = "查看详情";
    //获取动画
    String MESSAGE_AI_REGONIZED = "AI智能识别中...";
    /**
     * Several loading texts carry trailing spaces that are part of the value, so comparisons and
     * length checks include them.
     */
    String MESSAGE_GEN_PIC = "图片生成中...";
    String MESSAGE_COMMENT_UPLOADING = "数据发送中...   ";
    String MESSAGE_PAGE_LOADING = "页面加载中...   ";
    String MESSAGE_LOADING = "数据加载中...   ";
    String MESSAGE_UPDATING = "上传中...   ";
    String MESSAGE_DATA_UPLOADING = "数据上传中...   ";
    String MESSAGE_VOTE = "投票中... ";
    String MESSAGE_TRANS = "身份切换中...   ";
    String MESSAGE_CONNECTING ="连接中...   ";
    String MESSAGE_CONNECT_FAILED = "连接失败，请检查网络后重试！";
    String MESSAGE_VIDEO_UPLOADING = "正在上传中，请稍候...   ";
    String MESSAGE_LIVE_OPENING = "直播开启中...   ";
    String MESSAGE_USER_ID_DIFFERENT = "当前操作账号与登录账号不符，是否重新登录？";
    String MESSAGE_ORG_CANT_TOPIC_FOCUS = "机构身份不能参与话题关注";
    String MESSAGE_SIGN_END = "比赛报名已结束";
    //网络提醒
    String NETWORK_HINT = "当前非wifi环境，是否进行下载？";
    //文案
    String TEXT_TC_AGREE = "您提交的认证信息已审核通过!\n您的用户身份已变更，请重新登录体验。";
    /**
     * {reason} is a literal placeholder for the rejection reason, and \n\n puts a blank line
     * between paragraphs when the text is shown.
     */
    String TEXT_TC_DISAGREE = "很抱歉，老师认证审核未通过!\n\n反馈原因：{reason}\n\n请点击下方“修改认证资料”，按照标准规则再次详实填写提交，我们会尽快帮您再次审核。本着对平台用户负责的原则，也为了更好的为您服务，本次拒绝申请给您带来不便，非常抱歉。";
    String TEXT_OC_WAITING = "您提交的认证信息我们正在审核中。\n预计一个工作日内完成，请耐心等待。\n您也可以在我要学平台“我的-联系客服”中联系我们咨询。";
    String TEXT_OC_DISAGREE = "很抱歉，机构认证审核未通过!\n\n反馈原因：{reason}\n\n请点击下方“修改认证资料”，按照标准规则再次详实填写提交，我们会尽快帮您再次审核。本着对平台用户负责的原则，也为了更好的为您的机构服务，本次拒绝申请给您带来不便，非常抱歉。";
    //提示认证标题
    String TITLE_BRAND_RECOMMEND = "推荐品牌";
    String TITLE_JUDGE_LIST = "评委列表";
    String TITLE_MATCH_COMMODITY = "推荐商品";
    String TITLE_ASSISTS_MATCH = "推荐比赛";
    String TITLE_MATCH_NEWS = "新闻公告";
    String TITLE_MATCH_RECOMMEND = "联合推荐";
    String TITLE_MATCH_AWARD = "参加比赛";
    String TITLE_RELEASE_LIVE = "发布直播";
    String TITLE_SIGNUP_LIST = "报名列表";
    String TITLE_FIND_ARTICLE = "文章";
    String TITLE_FIND_ORG = "机构";
    String TITLE_FIND_TEACHER = "老师";
    String TITLE_FIND_MATCH = "比赛";
    String TITLE_APPLY_ACTIVITY = "发布活动";
    String TITLE_APPLY_MATCH = "发布比赛";
    String TITLE_APPLY_LIVE = "发布直播";
    String TITLE_MY_WORK = "我的作品";
    String TITLE_ALL_MATCH = "我的比赛";
    String TITLE_MATCH_ORG = "比赛机构";
    //权限
    String[] PERMISSION_TAKE_PHOTO = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Permission groups are arrays whose elements can still be reassigned by any code holding
     * them, because only the field reference is final, so treat them as read-only. Each lists
     * Android manifest permission names to request together.
     */
    String[] PERMISSION_GALLERY = {Manifest.permission.READ_EXTERNAL_STORAGE};
    String[] PERMISSION_VIDEO = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    String[] PERMISSION_LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    String[] PERMISSION_PHONE_STATE = {Manifest.permission.READ_PHONE_STATE};
    /**
     * The start group combines both location permissions with phone state and storage read.
     */
    String[] PERMISSION_START = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE};
    //接口类型
    String VERIFY_TYPE_TEACHERPERSONID = "TeacherPersonID";
    /**
     * Verification type names are camel-case strings compared exactly.
     */
    String VERIFY_TYPE_TEACHERQUALIFICATION = "TeacherQualification";
    String VERIFY_TYPE_TEACHEREDUCATION = "TeacherEducation";
    String VERIFY_TYPE_TEACHERTITLE = "TeacherTitle";
    //数据
    List<String> DATA_SEX = Arrays.asList("男", "女");
    /**
     * These are twenty labels in order from kindergarten through university year four, then a
     * parent entry at index 19; inserting a label shifts every later index, so any stored position
     * would point at a different grade.
     */
    List<String> DATA_GRADE =
            Arrays.asList("幼小", "幼中", "幼大", "小一", "小二", "小三", "小四", "小五", "小六", "初一", "初二",
                    "初三", "高一", "高二", "高三", "大一", "大二", "大三", "大四", "家长");
    /**
     * Double-brace initialization creates an anonymous ArrayList subclass whose instance
     * initializer adds each item once, when Config is initialized. The list is mutable and one
     * instance is shared, so changing it changes the menu for every reader. Each MineItemBean
     * pairs a mipmap icon id with its label, and the student list has 16 entries.
     */
    List<MineItemBean> LIST_MINE_STUDENT = new ArrayList<MineItemBean>(){{
        add(new MineItemBean(R.mipmap.icon_my_homepage, "主页"));
        add(new MineItemBean(R.mipmap.icon_my_publish, "我的发布"));
        add(new MineItemBean(R.mipmap.icon_my_collection, "我的收藏"));
        add(new MineItemBean(R.mipmap.icon_my_opt, "我的点赞"));
        add(new MineItemBean(R.mipmap.icon_my_signin, "我的积分"));
        add(new MineItemBean(R.mipmap.icon_my_invite, "我的邀请"));
        add(new MineItemBean(R.mipmap.icon_my_focus, "我的关注"));
        add(new MineItemBean(R.mipmap.icon_my_honor, "我的证书"));
        add(new MineItemBean(R.mipmap.icon_my_match, "我的比赛"));
        add(new MineItemBean(R.mipmap.icon_my_commodity, "我的商品"));
        add(new MineItemBean(R.mipmap.icon_my_give, "我的赠送"));
        add(new MineItemBean(R.mipmap.icon_my_order, "我的订单"));
        add(new MineItemBean(R.mipmap.icon_my_teacher, "认证老师"));
        add(new MineItemBean(R.mipmap.icon_my_org, "认证机构"));
        add(new MineItemBean(R.mipmap.icon_my_service, "联系客服"));
        add(new MineItemBean(R.mipmap.icon_my_setting, "系统设置"));
    }};
    /**
     * This list has 18 entries: the student items plus 我报名的比赛 after 我的比赛 and 管理后台 before 联系客服,
     * with 认证设置 in place of 认证老师, so positions from index 9 on differ from the student list.
     */
    List<MineItemBean> LIST_MINE_TEACHER = new ArrayList<MineItemBean>(){{
        add(new MineItemBean(R.mipmap.icon_my_homepage, "主页"));
        add(new MineItemBean(R.mipmap.icon_my_publish, "我的发布"));
        add(new MineItemBean(R.mipmap.icon_my_collection, "我的收藏"));
        add(new MineItemBean(R.mipmap.icon_my_opt, "我的点赞"));
        add(new MineItemBean(R.mipmap.icon_my_signin, "我的积分"));
        add(new MineItemBean(R.mipmap.icon_my_invite, "我的邀请"));
        add(new MineItemBean(R.mipmap.icon_my_focus, "我的关注"));
        add(new MineItemBean(R.mipmap.icon_my_honor, "我的证书"));
        add(new MineItemBean(R.mipmap.icon_my_match, "我的比赛"));
        add(new MineItemBean(R.mipmap.icon_my_match_apply, "我报名的比赛"));
        add(new MineItemBean(R.mipmap.icon_my_commodity, "我的商品"));
        add(new MineItemBean(R.mipmap.icon_my_give, "我的赠送"));
        add(new MineItemBean(R.mipmap.icon_my_order, "我的订单"));
        add(new MineItemBean(R.mipmap.icon_my_certification, "认证设置"));
        add(new MineItemBean(R.mipmap.icon_my_org, "认证机构"));
        add(new MineItemBean(R.mipmap.icon_my_manage, "管理后台"));
        add(new MineItemBean(R.mipmap.icon_my_service, "联系客服"));
        add(new MineItemBean(R.mipmap.icon_my_setting, "系统设置"));
    }};
    /**
     * This list has 11 entries; compared with the teacher list it has no publish, likes, points,
     * invites, certificates, goods or 认证设置 items, so index-based handling written for the other
     * lists does not carry over.
     */
    List<MineItemBean> LIST_MINE_ORG = new ArrayList<MineItemBean>() {{
        add(new MineItemBean(R.mipmap.icon_my_homepage, "主页"));
        add(new MineItemBean(R.mipmap.icon_my_collection, "我的收藏"));
        add(new MineItemBean(R.mipmap.icon_my_focus, "我的关注"));
        add(new MineItemBean(R.mipmap.icon_my_match, "我的比赛"));
        add(new MineItemBean(R.mipmap.icon_my_match_apply, "我报名的比赛"));
        add(new MineItemBean(R.mipmap.icon_my_give, "我的赠送"));
        add(new MineItemBean(R.mipmap.icon_my_order, "我的订单"));
        add(new MineItemBean(R.mipmap.icon_my_org, "认证机构"));
        add(new MineItemBean(R.mipmap.icon_my_manage, "管理后台"));
        add(new MineItemBean(R.mipmap.icon_my_service, "联系客服"));
        add(new MineItemBean(R.mipmap.icon_my_setting, "系统设置"));
    }};
    /**
     * These are eight order row labels; ORDER_TITLE_SUCCESS2 repeats them and adds 订单状态 as a ninth
     * at index 8, and the fail labels are the first five of these.
     */
    String[] ORDER_TITLE_SUCCESS = new String[]{
            "订单名称",
            "数量",
            "单价",
            "订单时间",
            "订单号",
            "支付方式",
            "交易单号",
            "支付时间"};  //购买成功
    String[] ORDER_TITLE_SUCCESS2 = new String[]{
            "订单名称",
            "数量",
            "单价",
            "订单时间",
            "订单号",
            "支付方式",
            "交易单号",
            "支付时间",
            "订单状态"};  //购买成功
    String[] ORDER_TITLE_FAIL = new String[]{
            "订单名称",
            "数量",
            "单价",
            "订单时间",
            "订单号"};  //购买失败
    /**
     * These are four delivery labels, for receiver, phone, address and remark, kept separate from
     * the order titles.
     */
    String[] ORDER_TITLE_EXTEND = new String[]{
            "收货人",
            "收货电话",
            "收货地址",
            "备注"};
}
