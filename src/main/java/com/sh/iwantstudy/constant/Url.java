/*
 * Collects the app's server addresses as string constants: base hosts for the main API, the game
 * API, the picture store, statistics and web pages, with each endpoint built by appending a path
 * to one of them. Many paths carry braced names such as {blog_id} or {token} in place of ids, so
 * those strings are templates that need the braces replaced before they form a working address. A
 * later group holds query suffixes for image sizing and video frames, which are appended to a
 * media address rather than used alone. Nothing here keeps state or runs code beyond the constant
 * initialisers.
 */
package com.sh.iwantstudy.constant;

/**
 * Every field is public static final and the class has no methods, so callers read values straight
 * through the class name.
 */
public class Url {
    /**是否启用线上环境
     */
    public static final boolean IF_BASE_URL_ONLINE = true;

    /**
     * Every ROOT-based path below starts with a slash, so this value must not end with one; a
     * trailing slash would put a double slash into each endpoint. ROOT and the concatenations
     * built on it are constant expressions, so Java inlines the finished strings into any class
     * that reads them, and changing this value means rebuilding those classes too.
     */
    public static final String ROOT = "https://api.lessonhub.example";

    /**
     * Base for the room, game, recite, goods and friend endpoints further down, under the same
     * no-trailing-slash rule as ROOT.
     */
    public static final String GAME_ROOT = "https://apiv2.lessonhub.example";

    /**
     * Unlike ROOT this ends with a slash, because the file names appended to it, such as
     * pic_avatar_... and pic_id_..., start without one.
     */
    public static final String PICROOT = "http://cdn.lessonhub.example/";


    public static final String H5_ROOT = "https://m.lessonhub.example";

    /**
     *  分享页面  应用下载页
     */
    public static final String H5_SHARE_ROOT = "https://h5.lessonhub.example";

    /**
     *  游戏H5入口
     */
    public static final String H5_GAME_ROOT = "https://mobile.lessonhub.example/main.html";

    /**
     *  使用协议
     */
    public static final String USER_AGREEMENT = "http://lessonhub.example/ag.html";

    /*
	 * 版本更新
	 */
    public static final String GET_VERSION = ROOT + "/versions";

    /*
     * 活动创建和报名
     */
    public static final String POST_ACTIVITYS = ROOT + "/activitys/{extId}/apply";

    /*
     * 获取活动
     */
    public static final String GET_ACTIVITYS = ROOT + "/activitys/{blogId}";

    /*
     * 是否显示新任务
     */
    public static final String GET_IFSHOWTASK = ROOT + "/users/task";
    /*
    * 他的活动列表，从日志里面拿
    */
    public static final String GET_ACTIVITY_LIST = ROOT + "/activitys/user/{user_number}/page";

    /*
    * 他的活动的参与情况
    */
    public static final String GET_ACTIVITY_ATTEND = ROOT + "/activitys/{activity_id}/apply/page";

    /*
    * 积分详情
    */
    public static final String GET_SCORE_DETAIL = ROOT + "/points/me";
    /*
    * 用户任务
    */
    public static final String GET_TASK_DETAIL = ROOT + "/tasks";
    /*
    * 任务完成提交
    */
    public static final String POST_ADD_SCORE = ROOT + "/points/me/{type}";

    /**
     * Reads a user's current points by user number in the path, whereas GET_SCORE_DETAIL uses /me
     * and needs no id.
     */
    public static final String GET_CURRENT_SCORE = ROOT + "/points/{user_number}/current";


    /*
     * 创建和报名（作品提交）比赛
     */
    public static final String POST_GROUP_INFO = ROOT + "/evaluate/apply";
    /*
    * 获取比赛内容
    */
    public static final String GET_ACTIVITY_CONTENT = ROOT + "/users/evaluates/{evaluate_id}";

    /*
    * 比赛报名
    */
    public static final String POST_ACTIVITY_CONTENT = ROOT + "/evaluates/{evaluate_id}/apply";

    /*
     * 首页广告栏
     */
    public static final String GET_ADVERTISEMENT = ROOT + "/advert/position";

    /*
     * 修改用户信息ID
     */
    public static final String POST_USERDETAIL = ROOT + "/userdetails/my";

    /*
     * 修改用户信息Token
     */
    public static final String POST_SET_USER_DETAIL = ROOT + "/userdetails/my?token={token}";

    /*
     * 关注
     */
    public static final String POST_FOLLOWS = ROOT + "/follows?token={token}";
    /**
     * Takes two placeholders, the user id in the path and the token in the query; replacing only
     * one leaves the other's literal braces in the address.
     */
    public static final String DELETE_FOLLOW_DELETE = ROOT + "/follows/{userId}?token={token}";
    /**
     * Differs from the next line only in the last segment, me versus my, so mixing the two up
     * reaches the other list with no visible error.
     */
    public static final String GET_FOLLOWS_ME = ROOT + "/follows/me";
    public static final String GET_FOLLOWS_MY = ROOT + "/follows/my";

    /*
     * 是否关注某人
     */
    public static final String POST_IFFOLLOW = ROOT + "/ifFollow/{friendId}?token={token}";

    /**
     * 获取认证状态
     */
    public static final String GET_VERIFY_STATE = ROOT + "/users/{userId}/verify";
    /**
     * Carries the token as a query placeholder, while GET_VERIFY_STATE above takes a user id in
     * the path and has no token slot.
     */
    public static final String POST_VERIFY = ROOT + "/verify/my?token={token}";

    /**
     * 用户详情
     */
    public static final String GET_USERDETAIL = ROOT + "/users/{userid}/userdetail";

    /**
     * 媒体转码
     */
    public static final String GET_VIDEOTRANSCODE = ROOT + "/media/prefop";

    /**
     * 外部平台绑定的手机号码绑定
     */
    public static final String POST_BIND_OTHER = ROOT + "/users/bindOther";
    public static final String POST_BIND_PHONE = ROOT + "/users/bindPhone";

    /**
     * 外部平台帮手机号绑定状态
     */
    public static final String GET_BIND_STATE = ROOT + "/users/bindState";

    /*
     * 获取注册验证码
     */
    public static final String POST_REGISTER_CODE = ROOT + "/users/reg_code";

    /*
     * 获取忘记密码验证码
     */
    public static final String POST_FORGET_CODE = ROOT + "/users/for_code";

    /*
     * 忘记密码
     */
    public static final String POST_FORGET = ROOT + "/users/forget";

    /*
     * 注册
     */
    public static final String POST_REGISTER = ROOT + "/users/register";

    /*
     * 获取登录验证码
     */
    public static final String POST_LOGIN_CODE = ROOT + "/users/login_code";

    /*
     * 验证码登录
     */
    public static final String POST_CODE_LOGIN = ROOT + "/users/codeLogin";

    /*
     * 登录
     */
    public static final String POST_LOGIN = ROOT + "/users/login";

    /*
     *扫码登录
     */
    public static final String POST_SCAN_LOGIN = ROOT + "/users/scan_login";

    /*
     * 第三方登陆
     */
    public static final String POST_OTHER_LOGIN = ROOT + "/users/otherLogin";
    /*
     * 新登录
     */
    public static final String POST_NEW_LOGIN = ROOT + "/users/newLogin";
    /**
     * 新注册
     */
    public static final String POST_NEW_REGISTER = ROOT + "/users/newRegister";

    /*
     * 登出
     */
    public static final String POST_LOGOUT = ROOT + "/users/logout";

    /*
     * 修改密码
     */
    public static final String POST_CHANGE_PWD = ROOT + "/users/change_passwd";

    /*
     * 上传头像token
     */
    public static final String GET_UPLOADTOKEN = ROOT + "/uploadToken";

    /*
     * 推广大赛上传token
     */
    public static final String POST_COVER_UPLOADTOKEN = ROOT + "/coverUploadToken?token={token}";


    /*
     * 更新日志
     */
    public static final String POST_TIEZI = ROOT + "/tiezis";

    /*
     * 刪除博客
     */
    public static final String DELETE_TIEZI = ROOT + "/blogs/{contentId}";

    /*
     * 发表盖楼
     */
    public static final String POST_SENDCOMMENTS = ROOT + "/blogs/{contentId}/blog_comments";
    /**
     * The contentId comes first and the commentId second. Example: contentId 12 and commentId 5
     * give ROOT + "/blogs/12/blog_comments/5".
     */
    public static final String POST_QUOTECOMMENTS = ROOT + "/blogs/{contentId}/blog_comments/{commentId}";
    /**
     * Deleting takes only the comment id, because this path is not nested under a blog.
     */
    public static final String DELETE_QUOTECOMMENTS = ROOT + "/blog_comments/{commentId}";

    /*
     * 发表动态
     */
    public static final String POST_DONGTAI = ROOT + "/dongtais";

    /*
     * 作品集
     */
    public static final String POST_ZUOPINJIS = ROOT + "/zuopinjis";

    /*
     * 注销意见反馈
     */
    public static final String POST_ADDYJ = ROOT + "/users/yinjian";

    public static final String GET_TAOLUNLIST_NOTOKEN = ROOT + "/blogs/{blog_id}/taoluns";

    /**
     * The with-token variant differs only by the /users prefix; the other NOTOKEN and WITHTOKEN
     * pairs in this class follow the same pattern.
     */
    public static final String GET_TAOLUNLIST_WITHTOKEN = ROOT + "/users/blogs/{blog_id}/taoluns";
    /*
     * 日志递增
     */
    public static final String POST_BLOG_HEARTS = ROOT + "/blogs/{blog_id}/blog_hearts";
    /*
     * 点赞
     */
    public static final String POST_BLOG_LIKES = ROOT + "/blogs/{commentId}/blog_likes";

    /**
     * Removing a like uses a flat /blog_likes path with one id, while adding one nests the id
     * under /blogs/; the braced name is only a marker, and whatever replaces it fills that slot.
     */
    public static final String DELETE_BLOG_LIKES = ROOT + "/blog_likes/{commentId}";
    /*
     * 评论点赞
     */
    public static final String POST_COMMENT_LIKES = ROOT + "/blog_comments/{commentId}/blog_comment_likes";

    /**
     * Same split as blog likes: adding is nested under /blog_comments/{commentId}, while removal
     * goes to a flat /blog_comment_likes path.
     */
    public static final String DELETE_COMMENT_LIKES = ROOT + "/blog_comment_likes/{commentId}";
    /*
     * 相册
     */
    public static final String POST_ALBUM = ROOT + "/albums";
    public static final String GET_LISTALBUM = ROOT + "/users/{userId}/albums";
    /**
     * Album deletion posts to a fixed path with no placeholder, unlike the listing above, which
     * needs the owner's user id.
     */
    public static final String POST_ALBUMDELETE = ROOT + "/albums/delete";
    /*
     * 首页数据接口
     */
    public static final String GET_HOTS = ROOT + "/blogs/hot";

    /**
     * Banner for the hot list, with no id in the path.
     */
    public static final String GET_HOT_BANNER = ROOT + "/Ad/hot_top";

    //投票数
    public static final String GET_VOTEDCOUNTS = ROOT + "/blogs/{blog_id}/votes";

    public static final String GET_LISTTEACHER = ROOT + "/blogs/teacher";

    public static final String GET_KAOJI = ROOT + "/blogs/kaoji";

    public static final String GET_ONLYME = ROOT + "/blogs/onlyMys";

    public static final String GET_MYFOLLOW = ROOT + "/blogs/myFollows";

    /**
     * The label, topic and tag banners each need one id, while the hot and wd banners take none.
     */
    public static final String GET_LABEL_BANNER = ROOT + "/Ad/label_top/{label_id}";
    public static final String GET_TOPIC_BANNER = ROOT + "/Ad/topic_top/{topic_id}";
    public static final String GET_TAG_BANNER = ROOT + "/Ad/tag_top/{tagId}";
    public static final String GET_MINE_BANNER = ROOT + "/Ad/wd_top";



    /**
     * One placeholder, for the blog reported as shared.
     */
    public static final String POST_SHARE_CALLBACK = ROOT + "/blogs/shared/{blog_id}";

    /**
     * 老师评论
     */
    public static final String GET_LISTBLOGTEACHERCOMMENTS = ROOT + "/blog_comments_by_teacher/me";
    /**
     * 日志评论
     */
    public static final String GET_LISTBLOGCOMMENTS = ROOT + "/blog_comments/me";

    /**
     * 系统消息
     */
    public static final String GET_LISTSYSTEMINFO = ROOT + "/notifications/me";

    /**
     * 谁看过我
     */
    public static final String GET_LISTVISITOR = ROOT + "/visitor/my";

    /**
     * 日志点赞
     */
    public static final String GET_LISTBLOGSLIKE = ROOT + "/blog_likes/me";

    /**
     * 楼层回复
     */
    public static final String GET_LISTCOMMENTREPLYS = ROOT + "/comments_comments/me";

    /**
     * 寻找讲师
     */
    public static final String GET_LISTFINDTEACHER = ROOT + "/userdetails/teacher";

    /**
     * Same path as GET_LISTFINDTEACHER plus one tag segment. Example: tagId 3 gives ROOT +
     * "/userdetails/teacher/3".
     */
    public static final String GET_LISTFINDTEACHERBYTAG = ROOT + "/userdetails/teacher/{tagId}";

    /**
     * 取得所有数字，题取信息
     */
    public static final String GET_ALLNUMBERS = ROOT + "/new_number/my";

    /**
     * 取得回复数字，题取信息
     */
    public static final String GET_COMMENTSNUMBER = ROOT + "/new_comments_number/my";

    /**
     * 取得系统消息数字，题取信息
     */
    public static final String GET_SYSINFONUMBER = ROOT + "/new_sys_info_number/my";

    /**
     * 取得被点赞数字，题取信息
     */
    public static final String GET_LIKESNUMBER = ROOT + "/new_likes_number/my";

    /**
     * 取得访客数字，题取信息
     */
    public static final String GET_VISITORNUMBER = ROOT + "/new_visitor_number/my";

    /**
     * 标签
     */
    public static final String GET_TAGS = ROOT + "/tags_labels";

    public static final String GET_LISTTAG = ROOT + "/blogs/tag/{tagId}";

    public static final String GET_LISTTAGWITHTOKEN = ROOT + "/users/blogs/tag/{tagId}";

    /*
     * 标题攻略标签
     */
    public static final String GET_L1TAG = ROOT + "/l1tags";

    /**
     * Maps a label id to its second-level tags, alongside the first-level list from GET_L1TAG.
     */
    public static final String GET_LABLESTOTAGS = ROOT + "/l2tags/label/{label_id}";
    /*
     * 语音标签
     */
    public static final String GET_YYTAGS = ROOT + "/YYTags";
    /*
     * 获取日志列表
     */
    public static final String GET_HOTSWITHTOKEN = ROOT + "/users/blogs/hot";
    public static final String GET_KAOJI_WITHTOKEN = ROOT + "/users/blogs/kaoji";
    public static final String GET_LISTTEACHERWITHTOKEN = ROOT + "/users/blogs/teacher";

    /**
     * Example: contentId 42 gives ROOT + "/users/blogs/42/main" here and ROOT + "/blogs/42/main"
     * from GET_CONTENT below.
     */
    public static final String GET_CONTENTWITHTOKEN = ROOT + "/users/blogs/{contentId}/main";
    public static final String GET_CONTENT = ROOT + "/blogs/{contentId}/main";

    public static final String GET_LABEL_DATA_NOTOKEN = ROOT + "/blogs/label/{label_id}";
    public static final String GET_LABEL_DATA_WITHTOKEN = ROOT + "/users/blogs/label/{label_id}";

    public static final String GET_TOPIC_DATA_NOTOKEN = ROOT + "/blogs/topic/{topic_id}";
    public static final String GET_TOPIC_DATA_WITHTOKEN = ROOT + "/users/blogs/topic/{topic_id}";
    /*
     * 收藏
     */
    public static final String POST_BLOGS_COLLECTIONS = ROOT + "/blogs/{contentId}/blog_collections";

    /**
     * Removes a collection by the same contentId that POST_BLOGS_COLLECTIONS nests under /blogs/.
     */
    public static final String DELETE_BLOGS_COLLECTIONS = ROOT + "/blog_collections/{contentId}";

    public static final String GET_BLOG_COLLECTION_DETAIL = ROOT + "/blog_collections/my";

    /**
     * Each counter endpoint from here to GET_RELATIONSHIP_MY_NUMBER takes one user id in the path
     * and differs only in the last segment.
     */
    public static final String GET_BLOG_COLLECTION_NUMBER = ROOT + "/users/{userId}/blogCollectionNumber";

    public static final String GET_BLOG_COMMENT_NUMBER = ROOT + "/users/{userId}/blogCommentNumber";

    public static final String GET_BLOG_LIKE_NUMBER = ROOT + "/users/{userId}/blogLikeNumber";

    public static final String GET_BLOG_NUMBER = ROOT + "/users/{userId}/blogNumber";

    public static final String GET_RELATIONSHIP_MY_NUMBER = ROOT + "/users/{userId}/relationshipMyNumber";

    public static final String GET_HELP = ROOT + "/helps/keys/{keys}";
    /**
     * 首页列表
     */
    public static final String GET_HOMENEWDATA = ROOT + "/index/blog/hot";
    /**
     * These home list variants share the /index/blog prefix and differ from GET_HOMENEWDATA only
     * in the last segment: tag, follow or mys instead of hot.
     */
    public static final String GET_HOMELIST_TAGDATA = ROOT + "/index/blog/tag";
    public static final String GET_HOMELIST_MYFOLLOWDATA = ROOT + "/index/blog/follow";
    public static final String GET_HOMELIST_MYDATA = ROOT + "/index/blog/mys";
    /*
    * 评分
    */
    public static final String POST_SCORE = ROOT + "/blogs/{blog_id}/blog_grades";

    /*
    * 上传赛事历史作品,基础作品
    */
    public static final String POST_EVALUATEAPPLY_WORK = ROOT + "/evaluateapply/{evaluate_apply_id}/work";

    /*
    * 作品审核状态
    */
    public static final String GET_MATCHUPLOADSTATE = ROOT + "/evaluateapply/{evaluate_apply_id}/verifyState";

    /**
     * 获取比赛历史结果
     */
    public static final String POST_HISTORYEVA_REUSLT = ROOT + "/evaluateapplywork/{evaluate_apply_work_id}/blog/{blog_id}";

    /**
     * 首页的比賽历史
     * 1.count vote
     * 2.cancel vote
     */
    public static final String POST_VOTE_RESULT = ROOT + "/vote/{voteId}";

    /**
     * Has no placeholder, unlike POST_VOTE_RESULT above, which names the vote in its path.
     */
    public static final String POST_HOME_WORKVOTE = ROOT + "/index/blog/work/vote";


    /*
       * 收藏-名企同道
    */
    public static final String GET_COLLECTION_MATCH = ROOT + "/blog_collections/my/AdminEvaluate";
    /**
     * Collection lists filtered by kind share the /blog_collections/my/ prefix that
     * GET_BLOG_COLLECTION_DETAIL also uses.
     */
    public static final String GET_COLLECTION_ZHUANTI = ROOT + "/blog_collections/my/AdminZhuanTi";
    public static final String GET_COLLETCTION_ACTIVITY = ROOT + "/blog_collections/my/AdminActivity";


    /**
     * 证件视图
     */
    public static final String PIC_IDCARD_BACK = PICROOT + "pic_id_{userid}_1.jpg";

    /**
     * Identity images share the pattern pic_id_{userid}_N.jpg, and only the last digit tells them
     * apart: 0 here, 1 for PIC_IDCARD_BACK and 2 for PIC_WITH_IDCARD. Example: userid 7 gives
     * PICROOT + "pic_id_7_0.jpg".
     */
    public static final String PIC_IDCARD_FORWARD = PICROOT + "pic_id_{userid}_0.jpg";

    /**
     * Example: userid 7 gives PICROOT + "pic_avatar_7.jpg"; no other part of the name varies.
     */
    public static final String PIC_AVATAR = PICROOT + "pic_avatar_{userid}.jpg";

    /**
     * 用户积分达标证书
     */
    public static final String PIC_SCORE_AWARD = PICROOT + "app_android_mypoint_award_new.jpg";

    /**
     * 用户签到成功后提示的logo
     */
    public static final String PIC_SCORE_SUCCESS = "http://7xszyu.com1.z0.glb.clouddn.com/%E7%AD%BE%E5%88%B0%E6%88%90%E5%8A%9F@2x.png";

    /**
     * 用户APP的logo
     */
    public static final String PIC_APP_ICON = "http://7xpx8n.com1.z0.glb.clouddn.com/logo256.png";

    /**
     * Third image in the pic_id_ series, told apart by the trailing 2.
     */
    public static final String PIC_WITH_IDCARD = PICROOT + "pic_id_{userid}_2.jpg";

    /**
     * Query suffixes from here down are appended to a media address, and those that begin with ?
     * must follow an address that has no query yet. This one extends THUMBNAIL_PATH with width and
     * height placeholders.
     */
    public static final String THUMBNAIL_PATH_CHANGE = "?vframe/jpg/offset/1/w/{width}/h/{height}";

    /**
     * Needs both {width} and {height} replaced with numbers before it is appended.
     */
    public static final String PIC_THUMBNAIL_PATH_CHAT = "?imageView2/1/w/{width}/h/{height}";

    /**
     * Same text as SHARE_THUMBNAIL_PATH but a separate constant, so editing one leaves the other
     * unchanged.
     */
    public static final String THUMBNAIL_PATH = "?vframe/jpg/offset/1/";

    public static final String PIC_THUMBNAIL_PATH_USER_ICON = "?imageView2/0/w/150";

    public static final String SHARE_THUMBNAIL_PATH = "?vframe/jpg/offset/1/";


    /**
     * The fixed-width variants differ only in the number after w/: 400 here, 1080 for long
     * pictures, 500 for shares and 150 for user icons.
     */
    public static final String PIC_THUMBNAIL_PATH = "?imageView2/0/w/400";

    public static final String PIC_THUMBNAIL_LONG_PIC_PATH = "?imageView2/0/w/1080";

    /**
     * Begins with & instead of ?, so it only forms a valid address when appended to one that
     * already has a query string; after a plain address it would be read as part of the path.
     */
    public static final String PIC_USERICON_THUMBNAIL_PATH = "&imageView2/3/w/150/h/150";

    /**
     * Same & rule as the line above, with 500 in place of 150 for both sides.
     */
    public static final String PIC_USERHOMEPAGE_THUMBNAIL_PATH = "&imageView2/3/w/500/h/500";

    /**
     * Identical text to PIC_DYNAMIC_PATH, kept as a separate constant, so a change to one does not
     * reach the other.
     */
    public static final String PIC_THUMBNAIL_PATH_CHANGE = "?imageView2/3/w/{width}/h/{height}";

    public static final String PIC_DYNAMIC_PATH = "?imageView2/3/w/{width}/h/{height}";


    public static final String SHARE_PIC_THUMBNAIL_PATH = "?imageView2/0/w/500";


    /**
     * 统计服务地址
     */
    public static final String STATISTICS_ROOT = "https://page.lessonhub.example/api";

    /**
     * Built on STATISTICS_ROOT, not ROOT, so moving the main API host leaves this address where it
     * is.
     */
    public static final String VISIT_PAGE = STATISTICS_ROOT + "/visit/page";

    /**
     * 获取聊天室信息
     */
    public static final String GET_IMROOMINFO = ROOT + "/evaluates/{evaluate_id}/IMRoom";

    /**
     * 退出时删除聊天室
     */
    public static final String GET_DELETE_INOROUTROOM = ROOT + "/evaluates/{evaluate_id}/IMGroup";

    /**
     * 获取IM token
     */
    public static final String GET_IMTOKEN = ROOT + "/users/{userId}/IMToken";

    /**
     * 赛事详情
     */
    public static final String GET_EVALUATES_CONTENT = ROOT + "/evaluates/{evaluate_id}";

    /**
     * 赛事导师
     */
    public static final String GET_EVALUATES_TEACHERS = ROOT + "/evaluates/{evaluate_id}/jury";

    /*
    * 作品投票支付
    */
    public static final String POST_VOTE_WECHATORDER = ROOT + "/pay/evaluates/blog/{blog_id}/vote/wx";

    /**
     * Same path as the WeChat vote order except for the final ali segment in place of wx.
     */
    public static final String POST_VOTE_ALIORDER = ROOT + "/pay/evaluates/blog/{blog_id}/vote/ali";

    public static final String GET_COMMODITY_WECHATORDER = ROOT + "/orders/wxPay";

    public static final String POST_WORK_VOTE = ROOT + "/evaluates/blog/{blog_id}/vote";

    /**
     * Shares the /evaluates/blog/ prefix with POST_WORK_VOTE, but the id filled in here is a vote
     * id rather than a blog id, and there is no trailing /vote.
     */
    public static final String DELETE_WORK_VOTE = ROOT + "/evaluates/blog/{vote_id}";

    /*
   * 首页比赛数据
   */
    public static final String GET_MATCHANDACTIVITY_FIND = ROOT + "/blogs/evaluateAndActivity";

    public static final String GET_MATCH_ANNOUNCE = ROOT + "/evaluates/announce";

    /**
     * Takes a user number in the path, as does GET_MINEMATCHRESULT below.
     */
    public static final String GET_COMPETITION_LIST = ROOT + "/users/{user_number}/evaluate";

    public static final String GET_MINEMATCHRESULT = ROOT + "/blogs/user/{user_number}/bisaiinfo";

    /*
 * 比赛的创建群聊，报名群聊，上传作品
 */
    public static final String POST_NEWMATCH_CHAT = ROOT + "/evaluates/{evaluate_id}/chat";

    /*
* 获取赛事的所有分组
*/
    public static final String GET_NEWMATCH_ALL = ROOT + "/evaluates/{evaluate_id}/all";

    /*
* 获取赛事的一个分组详情
*/
    public static final String GET_NEWMATCH_INFO = ROOT + "/evaluates/{evaluate_id}/singupDetail";

    /*
* 修改报名信息
*/
    public static final String POST_MATCHINFO_MODIFY = ROOT + "/evaluateApplys/{evaluate_apply_id}/modify";

    /*
* 作品图片
*/
    public static final String GET_PREVIOUS_MATCH_WORK = ROOT + "/evaluateapply/{evaluate_apply_id}/work";

    /*
* 已报名 作品图片
*/
    public static final String GET_MATCH_WORK = ROOT + "/evaluateapply/{evaluate_apply_id}/onlyWork";

    /*
    * 查询订单状态
    */
    public static final String GET_ORDERS_CHECK = ROOT + "/orders/checkOrderNo";

    /**
     * Its single placeholder is the price id at the end of the path.
     */
    public static final String POST_WECHATPAY = ROOT + "/pay/wx_unifiedorder/price/{priceId}";

    public static final String POST_WECHATQUERY = ROOT + "/pay/wx_query";

    /**
     * Same path shape as GET_USERDETAIL, only with the placeholder named user_number instead of
     * userid, so both give the same address for the same value.
     */
    public static final String GET_USER_DETAIL = ROOT + "/users/{user_number}/userdetail";

    public static final String HOMEPAGE_DIANPING = ROOT + "/users/{user_number}/blogs/dianping";
    /**
     * Marks the token variant with a /withtoken suffix, rather than the /users prefix the other
     * paired lists use.
     */
    public static final String HOMEPAGE_DIANPING_TOKEN = ROOT + "/users/{user_number}/blogs/dianping/withtoken";

    public static final String HOMEPAGE_TIEZI = ROOT + "/blogs/user/{user_id}/tiezi";

    public static final String HOMEPAGE_DONGTAI = ROOT + "/blogs/user/{user_id}/dongtai";

    public static final String GET_BLOG_LIKE_DETAIL = ROOT + "/blogs/user/{user_id}/hearted";

    public static final String HOMEPAGE_ZUOPINJI = ROOT + "/users/{user_id}/zuopinjis";

    public static final String GET_HOMEPAGE_LOOK = ROOT + "/users/{user_id}/looked";

    public static final String GET_HOMEPAGE_RELATIONSHIP = ROOT + "/users/{user_id}/relationshipMeNumber";

    public static final String POST_OPINIONS = ROOT + "/opinions";

    /**
     * Signed-in feedback differs from POST_OPINIONS by the /my segment and the token query
     * placeholder.
     */
    public static final String POST_OPINIONS_TOKEN = ROOT + "/opinions/my?token={token}";

    public static final String POST_LOOKED = ROOT + "/blogs/{blogId}/looked";

    /**
     * Same /looked suffix as POST_LOOKED, but under /users with a user id in place of a blog id.
     */
    public static final String POST_USER_LOOKED = ROOT + "/users/{userId}/looked";

    /**
     * The game endpoints from here through POST_USER_REPORT all use GAME_ROOT and contain no
     * braced placeholders, so each string is used as it stands.
     */
    public static final String GET_SYSTEM_RULE = GAME_ROOT + "/system/rule";

    public static final String GET_ROOM_INFO = GAME_ROOT + "/room/info";

    public static final String POST_ROOM_CREATED = GAME_ROOT + "/room/created";

    public static final String POST_ROOM_JOIN = GAME_ROOT + "/room/join";

    public static final String POST_ROOM_QUIT = GAME_ROOT + "/room/quit";

    public static final String POST_ROOM_MATCH = GAME_ROOT + "/room/match";

    public static final String POST_ROOM_MATCH_CANCEL = GAME_ROOT + "/room/match/cancel";

    public static final String POST_ROOM_READY = GAME_ROOT + "/room/ready";

    public static final String POST_ROOM_KICK_USER = GAME_ROOT + "/room/kick/user";

    public static final String POST_ROOM_NEW_START = GAME_ROOT + "/room/newStart";


    public static final String GET_GAME_GOODS_LIST = GAME_ROOT + "/goods/list";

    public static final String POST_GAME_GOODS_GIVE = GAME_ROOT + "/goods/give";

    public static final String GET_GAME_LOGININFO = GAME_ROOT + "/user/info";

    public static final String GET_GAME_SHARE = GAME_ROOT + "/game/share";

    public static final String GET_USER_FINDBYID = GAME_ROOT + "/user/findById";

    public static final String POST_GAME_AUDIO_ASR = GAME_ROOT + "/game/audio/asr";

    public static final String POST_GAME_KNOW = GAME_ROOT + "/game/know";

    public static final String POST_GAME_SUBMIT = GAME_ROOT + "/game/submit";

    public static final String POST_GAME_JOIN = GAME_ROOT + "/game/join-game";

    public static final String POST_GAME_ROB = GAME_ROOT + "/game/rob";

    public static final String POST_RECITE_AUDIO_ASR = GAME_ROOT + "/recite/audio/asr";

    public static final String POST_RECITE_AUDIO_ARTICLE_TEXT = GAME_ROOT + "/recite/audio/article/text";

    public static final String POST_RECITE_AUDIO_ASR_TEXT = GAME_ROOT + "/recite/audio/asr/text";

    public static final String POST_GAME_RECITE_AUDIO_ASR_URL = GAME_ROOT + "/recite/audio/asr/url";


    public static final String GET_ARTICLE_DETAIL = GAME_ROOT + "/article/detail";

    public static final String GET_RECITE_DETAIL = GAME_ROOT + "/recite/detail";

    public static final String POST_GAME_RECITE_SAVE = GAME_ROOT + "/recite/my/collect/save";

    public static final String GET_USER_FRIEND_INVITE = GAME_ROOT + "/user/friend/invite";

    public static final String POST_USER_FRIEND_FOLLOW = GAME_ROOT + "/user/friend/follow";

    public static final String GET_USER_FRIEND_ONLINE = GAME_ROOT + "/user/friend/online";

    public static final String POST_USER_REPORT = GAME_ROOT + "/user/report";

    /**
     * Back on ROOT: sign-in info takes a user number in the path, while POST_SIGNIN below has
     * none.
     */
    public static final String GET_USER_SIGNIN = ROOT + "/users/{user_number}/qiandao/info";

    public static final String POST_SIGNIN = ROOT + "/qiandao";

    /**
     * The Alipay signing, query and check endpoints sit under ROOT's /pay path with no
     * placeholders.
     */
    public static final String POST_ALIRASSIGN = ROOT + "/pay/ali_rsaSign_string";

    public static final String POST_ALIQUERY = ROOT + "/pay/ali_query";

    public static final String POST_ALICHECK = ROOT + "/pay/ali_check";

    /**
     * Two placeholders in order, the user task id and then the level. Example: 9 and 2 give ROOT +
     * "/usertasks/9/cashing/2".
     */
    public static final String POST_TASK_CASHING = ROOT + "/usertasks/{usertask_id}/cashing/{level}";

    /**
     * Ends with a token query key and no value, so any text appended after {id} is replaced
     * becomes the token.
     */
    public static final String GET_COURSE_DETAIL = ROOT + "/course/detail/{id}?token=";

    public static final String POST_SAVE_COURSE = ROOT + "/course/add";

    public static final String POST_UPDATE_COURSE = ROOT + "/course/upd";

    /**
     * The {id} segment sits before /page, so it is replaced in the middle of the path rather than
     * appended.
     */
    public static final String GET_COURSE_LIST = ROOT + "/course/my/{id}/page";



}
