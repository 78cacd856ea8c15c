/*
 * Fetches paged lists and changes follow relations for a user's detail screens, using the request
 * builders inherited from SeniorBaseModel. Each list method builds a URL from a fixed path, a user
 * id or token, and size and page values, then passes it through ContanctParamsUtil.genAdditionUrl
 * and sends it. A reply with HTTP status 200 is parsed with Gson into a MineResultBean, holding
 * HomeCommonBean items or UserBean items for follows. The code field inside that body then decides
 * whether ICallBack.onResult or onError is called. follows posts a JSON body built from the nested
 * FollowBean, while unFollows sends a DELETE.
 */
package com.sh.iwantstudy.model;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.bean.RelationshipBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.UserBean;
import com.sh.iwantstudy.senior.SeniorBaseModel;
import com.sh.iwantstudy.utils.ContanctParamsUtil;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

/**
 * Holds no state besides the TAG constant, because every call builds its own Callback and Gson
 * instance, so several requests can be in flight without sharing objects.
 */
public class MineDetailModel extends SeniorBaseModel implements IMineDetailModel{

    private static final String TAG = "MineDetailModel";

    /**
     * The body is empty, so back is never invoked through this method.
     */
    @Override
    public void getData(ICallBack back) {

    }

    /**
     * Loads one page of the user's dongtai list with a GET that carries no token, which is why the
     * full URL, query included, is logged here.
     */
    @Override
    public void getDongtai(String user_id, int size, int page, final ICallBack callBack) {
        String url = "https://api.learnhub.example/blogs/user/{user_id}/dongtai".replace("{user_id}", user_id);
        url += "?size=" + size + "&page=" + page;
        // genAdditionUrl receives the URL only after size and page are appended, so it works on
        // the complete query.
        url = ContanctParamsUtil.genAdditionUrl(url);
        Log.d(TAG, "getDongtai: " + url);
        // The Callback's type argument must match the TypeToken in parseNetworkResponse, because
        // the object returned there is the one onResponse receives.
        OkHttpRequestGetHeader().url(url).build().execute(new Callback<MineResultBean<HomeCommonBean>>(){
            @Override
            public MineResultBean<HomeCommonBean> parseNetworkResponse(Response response) throws Exception {
                // Only HTTP 200 is parsed; any other status returns null, and onResponse then
                // makes no call on callBack.
                if(response.code() == 200){
                    // The body can be read only once, so the string is kept and used both for the
                    // log and for Gson.
                    String string = response.body().string();
                    Log.d(TAG, "parseNetworkResponse: " + string);
                    // The anonymous TypeToken subclass keeps the generic argument HomeCommonBean,
                    // which a plain Class would lose through erasure, so the items are built as
                    // beans and not as maps.
                    Type type = new TypeToken<MineResultBean<HomeCommonBean>>(){}.getType();
                    MineResultBean<HomeCommonBean> homeResultBean = new Gson().fromJson(string, type);
                    return homeResultBean;
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e) {
                // When the exception or its message is null, nothing is reported to callBack.
                // Otherwise the call is cancelled and the message goes out with the 连接失败: prefix,
                // so a message "timeout" becomes 连接失败:timeout.
                if(e != null && e.getMessage() != null){
                    Log.e("error", e.getMessage());
                    call.cancel();
                    callBack.onError("连接失败:" + e.getMessage());
                }
            }

            @Override
            public void onResponse(MineResultBean<HomeCommonBean> response) {
                if(response != null){
                    // This checks the code field inside the JSON body, not the HTTP status that
                    // was already checked during parsing; a body code such as 401 sends the
                    // server's message to onError.
                    if(response.getCode() == 200){
                        callBack.onResult(response);
                    }else{
                        callBack.onError(response.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Uses the same request and reply handling as getDongtai, but calls the zuopinjis path under
     * /users instead of /blogs/user.
     */
    @Override
    public void getZuopinji(String user_id, int size, int page, final ICallBack callBack) {
        String url = "https://api.learnhub.example/users/{user_id}/zuopinjis".replace("{user_id}", user_id);
        url += "?size=" + size + "&page=" + page;
        url = ContanctParamsUtil.genAdditionUrl(url);
        Log.d(TAG, "getZuopinji: " + url);
        OkHttpRequestGetHeader().url(url).build().execute(new Callback<MineResultBean<HomeCommonBean>>(){
            @Override
            public MineResultBean<HomeCommonBean> parseNetworkResponse(Response response) throws Exception {
                if(response.code() == 200){
                    String string = response.body().string();
                    Log.d(TAG, "parseNetworkResponse: " + string);
                    Type type = new TypeToken<MineResultBean<HomeCommonBean>>(){}.getType();
                    MineResultBean<HomeCommonBean> homeResultBean = new Gson().fromJson(string, type);
                    return homeResultBean;
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e) {
                if(e != null && e.getMessage() != null){
                    Log.e("error", e.getMessage());
                    call.cancel();
                    callBack.onError("连接失败:" + e.getMessage());
                }
            }

            @Override
            public void onResponse(MineResultBean<HomeCommonBean> response) {
                // As in getDongtai, a null parse result from a non-200 status produces no
                // callback.
                if(response != null){
                    if(response.getCode() == 200){
                        callBack.onResult(response);
                    }else{
                        callBack.onError(response.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Follows getDongtai step for step; only the tiezi path segment and the log label differ.
     */
    @Override
    public void getTiezi(String user_id, int size, int page, final ICallBack callBack) {
        String url = "https://api.learnhub.example/blogs/user/{user_id}/tiezi".replace("{user_id}", user_id);
        url += "?size=" + size + "&page=" + page;
        url = ContanctParamsUtil.genAdditionUrl(url);
        Log.d(TAG, "getTiezi: " + url);
        OkHttpRequestGetHeader().url(url).build().execute(new Callback<MineResultBean<HomeCommonBean>>(){
            @Override
            public MineResultBean<HomeCommonBean> parseNetworkResponse(Response response) throws Exception {
                if(response.code() == 200){
                    String string = response.body().string();
                    Log.d(TAG, "parseNetworkResponse: " + string);
                    Type type = new TypeToken<MineResultBean<HomeCommonBean>>(){}.getType();
                    MineResultBean<HomeCommonBean> homeResultBean = new Gson().fromJson(string, type);
                    return homeResultBean;
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e) {
                if(e != null && e.getMessage() != null){
                    Log.e("error", e.getMessage());
                    call.cancel();
                    callBack.onError("连接失败:" + e.getMessage());
                }
            }

            @Override
            public void onResponse(MineResultBean<HomeCommonBean> response) {
                if(response != null){
                    if(response.getCode() == 200){
                        callBack.onResult(response);
                    }else{
                        callBack.onError(response.getMessage());
                    }
                }
            }
        });
    }

    /**
     * userId fills the path, and token is sent as the token query parameter.
     */
    @Override
    public void getBlogLikes(String userId, String token, int size, int page, final ICallBack callback) {
        String url = "https://api.learnhub.example/blogs/user/{user_id}/hearted".replace("{user_id}", userId);
        url += "?token=" + token + "&size=" + size + "&page=" + page;
        url = ContanctParamsUtil.genAdditionUrl(url);
        // the query carries the token, so only the path is logged
        Log.d(TAG, "getBlogLikes: " + url.split("\\?")[0]);
        OkHttpRequestGetHeader().url(url).build().execute(new Callback<MineResultBean<HomeCommonBean>>(){
            @Override
            public MineResultBean<HomeCommonBean> parseNetworkResponse(Response response) throws Exception {
                if(response.code() == 200){
                    String string = response.body().string();
                    Log.d(TAG, "parseNetworkResponse: " + string);
                    Type type = new TypeToken<MineResultBean<HomeCommonBean>>(){}.getType();
                    MineResultBean<HomeCommonBean> homeResultBean = new Gson().fromJson(string, type);
                    return homeResultBean;
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e) {
                if(e != null && e.getMessage() != null){
                    Log.e("error", e.getMessage());
                    call.cancel();
                    callback.onError("连接失败:" + e.getMessage());
                }
            }

            @Override
            public void onResponse(MineResultBean<HomeCommonBean> response) {
                // The parsed page goes to callback.onResult as the whole MineResultBean, so
                // callers unwrap the HomeCommonBean items themselves.
                if(response != null){
                    if(response.getCode() == 200){
                        callback.onResult(response);
                    }else{
                        callback.onError(response.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Lists the caller's own collections. The path ends in /my, so no user id is sent and the
     * token is the only value that identifies the user.
     */
    @Override
    public void getBlogCollections(String token, int size, int page, final ICallBack callback) {
        String url = "https://api.learnhub.example/blog_collections/my?token=" + token + "&size=" + size + "&page=" + page;
        url = ContanctParamsUtil.genAdditionUrl(url);
        Log.d(TAG, "getBlogCollections: " + url.split("\\?")[0]);
        OkHttpRequestGetHeader().url(url).build().execute(new Callback<MineResultBean<HomeCommonBean>>(){
            @Override
            public MineResultBean<HomeCommonBean> parseNetworkResponse(Response response) throws Exception {
                if(response.code() == 200){
                    String string = response.body().string();
                    Log.d(TAG, "parseNetworkResponse: " + string);
                    Type type = new TypeToken<MineResultBean<HomeCommonBean>>(){}.getType();
                    MineResultBean<HomeCommonBean> homeResultBean = new Gson().fromJson(string, type);
                    return homeResultBean;
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e) {
                if(e != null && e.getMessage() != null){
                    Log.e("error", e.getMessage());
                    call.cancel();
                    callback.onError("连接失败:" + e.getMessage());
                }
            }

            @Override
            public void onResponse(MineResultBean<HomeCommonBean> response) {
                if(response != null){
                    if(response.getCode() == 200){
                        callback.onResult(response);
                    }else{
                        callback.onError(response.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Same as getBlogCollections, but calls the AdminZhuanTi sub-path of blog_collections/my; the
     * reply is still parsed as HomeCommonBean items.
     */
    @Override
    public void getCollectionZhuanti(String token, int size, int page, final ICallBack callback) {
        String url = "https://api.learnhub.example/blog_collections/my/AdminZhuanTi?token=" + token + "&size=" + size + "&page=" + page;
        url = ContanctParamsUtil.genAdditionUrl(url);
        Log.d(TAG, "getCollectionZhuanti: " + url.split("\\?")[0]);
        OkHttpRequestGetHeader().url(url).build().execute(new Callback<MineResultBean<HomeCommonBean>>(){
            @Override
            public MineResultBean<HomeCommonBean> parseNetworkResponse(Response response) throws Exception {
                if(response.code() == 200){
                    String string = response.body().string();
                    Log.d(TAG, "parseNetworkResponse: " + string);
                    Type type = new TypeToken<MineResultBean<HomeCommonBean>>(){}.getType();
                    MineResultBean<HomeCommonBean> homeResultBean = new Gson().fromJson(string, type);
                    return homeResultBean;
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e) {
                if(e != null && e.getMessage() != null){
                    Log.e("error", e.getMessage());
                    call.cancel();
                    callback.onError("连接失败:" + e.getMessage());
                }
            }

            @Override
            public void onResponse(MineResultBean<HomeCommonBean> response) {
                if(response != null){
                    if(response.getCode() == 200){
                        callback.onResult(response);
                    }else{
                        callback.onError(response.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Same as getBlogCollections, but calls the AdminActivity sub-path.
     */
    @Override
    public void getCollectionActivity(String token, int size, int page, final ICallBack callback) {
        String url = "https://api.learnhub.example/blog_collections/my/AdminActivity?token=" + token + "&size=" + size + "&page=" + page;
        url = ContanctParamsUtil.genAdditionUrl(url);
        Log.d(TAG, "getCollectionActivity: " + url.split("\\?")[0]);
        OkHttpRequestGetHeader().url(url).build().execute(new Callback<MineResultBean<HomeCommonBean>>(){
            @Override
            public MineResultBean<HomeCommonBean> parseNetworkResponse(Response response) throws Exception {
                if(response.code() == 200){
                    String string = response.body().string();
                    Log.d(TAG, "parseNetworkResponse: " + string);
                    Type type = new TypeToken<MineResultBean<HomeCommonBean>>(){}.getType();
                    MineResultBean<HomeCommonBean> homeResultBean = new Gson().fromJson(string, type);
                    return homeResultBean;
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e) {
                if(e != null && e.getMessage() != null){
                    Log.e("error", e.getMessage());
                    call.cancel();
                    callback.onError("连接失败:" + e.getMessage());
                }
            }

            @Override
            public void onResponse(MineResultBean<HomeCommonBean> response) {
                if(response != null){
                    if(response.getCode() == 200){
                        callback.onResult(response);
                    }else{
                        callback.onError(response.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Same as getBlogCollections, but calls the AdminEvaluate sub-path.
     */
    @Override
    public void getCollectionEvaluate(String token, int size, int page, final ICallBack callback) {
        String url = "https://api.learnhub.example/blog_collections/my/AdminEvaluate?token=" + token + "&size=" + size + "&page=" + page;
        url = ContanctParamsUtil.genAdditionUrl(url);
        Log.d(TAG, "getCollectionEvaluate: " + url.split("\\?")[0]);
        OkHttpRequestGetHeader().url(url).build().execute(new Callback<MineResultBean<HomeCommonBean>>(){
            @Override
            public MineResultBean<HomeCommonBean> parseNetworkResponse(Response response) throws Exception {
                if(response.code() == 200){
                    String string = response.body().string();
                    Log.d(TAG, "parseNetworkResponse: " + string);
                    Type type = new TypeToken<MineResultBean<HomeCommonBean>>(){}.getType();
                    MineResultBean<HomeCommonBean> homeResultBean = new Gson().fromJson(string, type);
                    return homeResultBean;
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e) {
                if(e != null && e.getMessage() != null){
                    Log.e("error", e.getMessage());
                    call.cancel();
                    callback.onError("连接失败:" + e.getMessage());
                }
            }

            @Override
            public void onResponse(MineResultBean<HomeCommonBean> response) {
                if(response != null){
                    if(response.getCode() == 200){
                        callback.onResult(response);
                    }else{
                        callback.onError(response.getMessage());
                    }
                }
            }
        });
    }

    /**
     * target is used as the whole base URL and '?token=' is appended directly, so target must not
     * already contain a query. The reply items are UserBean, not HomeCommonBean.
     */
    @Override
    public void getFollows(String target, String token, int size, int page, final ICallBack callback) {
        String url = target + "?token=" + token + "&size=" + size + "&page=" + page;
        url = ContanctParamsUtil.genAdditionUrl(url);
        Log.d(TAG, "getFollows: " + url.split("\\?")[0]);
        OkHttpRequestGetHeader().url(url).build().execute(new Callback<MineResultBean<UserBean>>(){
            @Override
            public MineResultBean<UserBean> parseNetworkResponse(Response response) throws Exception {
                if(response.code() == 200){
                    String string = response.body().string();
                    Log.d(TAG, "parseNetworkResponse: " + string);
                    // UserBean here must agree with the Callback's type argument, or the cast into
                    // onResponse fails.
                    Type type = new TypeToken<MineResultBean<UserBean>>(){}.getType();
                    MineResultBean<UserBean> homeResultBean = new Gson().fromJson(string, type);
                    return homeResultBean;
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e) {
                if(e != null && e.getMessage() != null){
                    Log.e("error", e.getMessage());
                    call.cancel();
                    callback.onError("连接失败:" + e.getMessage());
                }
            }

            @Override
            public void onResponse(MineResultBean<UserBean> response) {
                if(response != null){
                    if(response.getCode() == 200){
                        callback.onResult(response);
                    }else{
                        callback.onError(response.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Removes the follow of userId with a DELETE to /follows/{userId}. The reply is a single
     * RelationshipBean inside a ResultBean, unlike the MineResultBean pages of the other methods.
     */
    @Override
    public void unFollows(String token, String userId, ICallBack back) {
        String url = "https://api.learnhub.example/follows/{userId}?token={token}".replace("{userId}", userId).replace("{token}", token);
        url = ContanctParamsUtil.genAdditionUrl(url);
        Log.d(TAG, "unFollows: " + url.split("\\?")[0]);
        OkHttpRequestDeleteHeader()
                .url(url)
                .build()
                .execute(new Callback<ResultBean<RelationshipBean>>(){
                    @Override
                    public ResultBean<RelationshipBean> parseNetworkResponse(Response response) throws Exception {
                        if(response.code() == 200){
                            String s = response.body().string();
                            Log.d(TAG, "parseNetworkResponse: " + s);
                            Type type = new TypeToken<ResultBean<RelationshipBean>>(){}.getType();
                            ResultBean<RelationshipBean> loginResultBean = new Gson().fromJson(s, type);
                            return loginResultBean;
                        }
                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        if(e != null && e.getMessage() != null){
                            Log.e("error", e.getMessage());
                            call.cancel();
                            back.onError("连接失败:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(ResultBean<RelationshipBean> response) {
                        if(response != null){
                            // The code in the ResultBean body decides success here too, so an HTTP
                            // 200 reply can still end in back.onError.
                            if(response.getCode() == 200){
                                back.onResult(response);
                            }else{
                                back.onError(response.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Creates a follow of userId by POSTing a one-element relationship list, and expects a
     * ResultBean that holds a list of RelationshipBean.
     */
    @Override
    public void follows(String token, String userId, ICallBack back) {
        //add request Body
        String url = "https://api.learnhub.example/follows?token={token}".replace("{token}", token);
        url = ContanctParamsUtil.genAdditionUrl(url);
        Log.d(TAG, "follows: " + url.split("\\?")[0]);
        // Gson turns this object into {"relationshipDtos":[{"friendId":"7"}]} for userId 7, using
        // the field names as JSON keys.
        FollowBean followBean = new FollowBean();
        List<FollowBean.FriendId> data = new ArrayList<>();
        // FriendId is an inner, non-static class, so it needs an enclosing FollowBean instance,
        // and followBean.new supplies it.
        FollowBean.FriendId friendId = followBean.new FriendId(userId);
        data.add(friendId);
        followBean.setRelationshipDtos(data);
        String jsonStr = new Gson().toJson(followBean);
        // The JSON string passes through genRequestBodyStr before it is sent as the content, with
        // a UTF-8 JSON media type.
        OkHttpRequestPostStringHeader()
                .mediaType(MediaType.parse("application/json;charset=UTF-8"))
                .content(genRequestBodyStr(jsonStr))
                .url(url)
                .build()
                .execute(new Callback<ResultBean<List<RelationshipBean>>>(){
                    @Override
                    public ResultBean<List<RelationshipBean>> parseNetworkResponse(Response response) throws Exception {
                        if(response.code() == 200){
                            String s = response.body().string();
                            Log.d(TAG, "parseNetworkResponse: " + s);
                            // The TypeToken nests List inside ResultBean so that Gson builds
                            // RelationshipBean objects and not raw maps.
                            Type type = new TypeToken<ResultBean<List<RelationshipBean>>>(){}.getType();
                            ResultBean<List<RelationshipBean>> loginResultBean = new Gson().fromJson(s, type);
                            return loginResultBean;
                        }
                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        if(e != null && e.getMessage() != null){
                            Log.e("error", e.getMessage());
                            call.cancel();
                            back.onError("连接失败:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(ResultBean<List<RelationshipBean>> response) {
                        if(response != null){
                            if(response.getCode() == 200){
                                back.onResult(response);
                            }else{
                                back.onError(response.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Defines the request body for follows. Gson writes its fields by name, so renaming
     * relationshipDtos or friendId changes the JSON keys the server receives.
     */
    class FollowBean{
        List<FriendId> relationshipDtos;

        public List<FriendId> getRelationshipDtos() {
            return relationshipDtos;
        }

        public void setRelationshipDtos(List<FriendId> relationshipDtos) {
            this.relationshipDtos = relationshipDtos;
        }

        /**
         * Holds one id under the JSON key friendId; a list of these fills relationshipDtos.
         */
        class FriendId{
            String friendId;

            public FriendId(String friendId) {
                this.friendId = friendId;
            }
        }
    }
}
