/*
 * Performs five HTTP calls for user and goods actions and turns each reply into a success or an
 * error on the caller's ISeniorCallBack. Every method builds its URL, passes it through
 * genAdditionUrl, and sends either a GET or a JSON POST with a 30000 ms connection timeout. A
 * Callback's parseNetworkResponse reads an HTTP 200 body into a typed ResultBean. onResponse then
 * checks the code carried inside that body: 200 sends getData() to onResult, and anything else
 * sends the body's code and message to onError.
 */
package com.sh.iwantstudy.contract.game;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.game.GameCreateRoomResultBean;
import com.sh.iwantstudy.bean.game.GameGoodBean;
import com.sh.iwantstudy.bean.game.GameUserInfoBean;
import com.sh.iwantstudy.bean.upload.UploadGameFollowBean;
import com.sh.iwantstudy.bean.upload.UploadGoodsGiveBean;
import com.sh.iwantstudy.bean.upload.UploadRoomBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.senior.SeniorBaseModel;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;
import com.sh.iwantstudy.utils.ContanctParamsUtil;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

public class GameUserActionModel extends SeniorBaseModel implements GameUserActionContract.Model {
    @Override
    public void getGameUserInfo(String token, String userId, final ISeniorCallBack seniorCallBack) {
        // Both values go in the query string of a GET, so no request body is sent.
        String url = ContanctParamsUtil.genAdditionUrl("https://api.study-app.example/" + "user/findById?token=" +
                token + "&userId=" + userId);
        Log.e("getGameUserInfo:",url);
        OkHttpRequestGetHeader().url(url).build().connTimeOut(30000L)
                .execute(new Callback<ResultBean<GameUserInfoBean>>(){

                    @Override
                    public ResultBean<GameUserInfoBean> parseNetworkResponse(Response response) throws Exception {
                        // Non-200 HTTP responses become null, which onResponse reports as an
                        // error.
                        if (response.code() == 200) {
                            // A response body can be read only once, so it is read into a String
                            // that serves both the log line and Gson.
                            String string = response.body().string();
                            Log.e("getGameUserInfo", "parseNetworkResponse: "+  string);
                            // The anonymous TypeToken keeps the nested GameUserInfoBean type at
                            // runtime, so Gson builds that bean for data instead of a generic map.
                            Type type = new TypeToken<ResultBean<GameUserInfoBean>>() {
                            }.getType();
                            ResultBean<GameUserInfoBean> gameUserInfoBeanResultBean = new Gson().fromJson(string, type);

                            return gameUserInfoBeanResultBean;
                        }
                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        if(e != null && e.getMessage() != null) {
                            Log.e("error",e.getMessage());
                            // The call is cancelled before the failure is reported, and the
                            // exception text is appended to the fixed prefix. For example, a
                            // message "timeout" yields onError(CODE_CONNECT_FAILED, prefix +
                            // "timeout").
                            call.cancel();
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(ResultBean<GameUserInfoBean> gameUserInfoBeanResultBean) {
                        // Null comes from the non-200 branch above, or from Gson, which returns
                        // null for an empty body. Both are reported as CODE_CONNECT_FAILED with a
                        // fixed message.
                        if (gameUserInfoBeanResultBean == null) {
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败");
                            return;
                        }
                        // Example: {"code":200,"data":{...}} sends the parsed GameUserInfoBean to
                        // onResult; {"code":404,"message":"m"} sends onError(404, "m").
                        if(gameUserInfoBeanResultBean.getCode() == 200){
                            seniorCallBack.onResult(gameUserInfoBeanResultBean.getData());

                        }else {
                            seniorCallBack.onError(gameUserInfoBeanResultBean.getCode(),gameUserInfoBeanResultBean.getMessage());
                        }
                    }

                });
    }

    @Override
    public void postGameUserFollow(String token, UploadGameFollowBean uploadGameFollowBean, final ISeniorCallBack seniorCallBack) {
        // The token goes in the query string, while the follow details travel as the JSON body
        // built below.
        String url = ContanctParamsUtil.genAdditionUrl("https://api.study-app.example/" +
                "user/friend/follow?token=" + token);
        Log.e("postGameUserFollow:", url);
        // The POST body is the Gson form of the whole UploadGameFollowBean, with its field names
        // as the JSON keys.
        OkHttpRequestPostStringHeader()
                .url(url)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(new Gson().toJson(uploadGameFollowBean))
                .build().connTimeOut(30000L)
                .execute(new Callback<ResultBean<UploadGameFollowBean>>(){
                    @Override
                    public ResultBean<UploadGameFollowBean> parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            String string = response.body().string();
                            Log.e("postGameUserFollow", "parseNetworkResponse: "+  string);
                            Type type = new TypeToken<ResultBean<UploadGameFollowBean>>() {
                            }.getType();
                            ResultBean<UploadGameFollowBean> gameUserInfoBeanResultBean = new Gson().fromJson(string, type);

                            return gameUserInfoBeanResultBean;
                        }
                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        if(e != null && e.getMessage() != null) {
                            Log.e("error",e.getMessage());
                            call.cancel();
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(ResultBean<UploadGameFollowBean> gameUserFollowBeanResultBean) {
                        if (gameUserFollowBeanResultBean == null) {
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败");
                            return;
                        }
                        // As in the other methods, only an in-body code of 200 counts as success;
                        // an HTTP 200 carrying another code still ends in onError.
                        if(gameUserFollowBeanResultBean.getCode() == 200){
                            seniorCallBack.onResult(gameUserFollowBeanResultBean.getData());

                        }else {
                            seniorCallBack.onError(gameUserFollowBeanResultBean.getCode(),gameUserFollowBeanResultBean.getMessage());
                        }
                    }
                });
    }

    @Override
    public void getGameGoodsList(String gameGoodsType, final ISeniorCallBack seniorCallBack) {
        // No token is sent; the list is chosen only by gameGoodsType in the query string.
        String url = ContanctParamsUtil.genAdditionUrl("https://api.study-app.example/" +
                "goods/list?gameGoodsType="+gameGoodsType);

        Log.e("getGameGoodsList:", url);
        OkHttpRequestGetHeader().url(url).build().connTimeOut(30000L)
                .execute(new Callback<ResultBean<List<GameGoodBean>>>(){
                    @Override
                    public ResultBean<List<GameGoodBean>> parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            String string = response.body().string();
                            Log.e("getGameGoodsList", "parseNetworkResponse: "+  string);
                            // The TypeToken keeps the nested List<GameGoodBean>, so each element
                            // becomes a GameGoodBean rather than a map.
                            Type type = new TypeToken<ResultBean<List<GameGoodBean>>>() {
                            }.getType();
                            ResultBean<List<GameGoodBean>> gameUserInfoBeanResultBean = new Gson().fromJson(string, type);

                            return gameUserInfoBeanResultBean;
                        }
                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        if(e != null && e.getMessage() != null) {
                            Log.e("error",e.getMessage());
                            call.cancel();
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(ResultBean<List<GameGoodBean>> gameUserFollowBeanResultBean) {
                        if (gameUserFollowBeanResultBean == null) {
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败");
                            return;
                        }
                        if(gameUserFollowBeanResultBean.getCode() == 200){
                            // If the body has no data field, getData() is null. That null, like an
                            // empty list, is passed to onResult as it is.
                            seniorCallBack.onResult(gameUserFollowBeanResultBean.getData());
                        }else {
                            seniorCallBack.onError(gameUserFollowBeanResultBean.getCode(),gameUserFollowBeanResultBean.getMessage());
                        }
                    }
                });
    }

    @Override
    public void postGameGoodsGive(String token, UploadGoodsGiveBean uploadGoodsGiveBean, final ISeniorCallBack seniorCallBack) {
        // The token travels in the query string, while the gift details go in the JSON body.
        String url = ContanctParamsUtil.genAdditionUrl("https://api.study-app.example/" +
                "goods/give?token="+token);
        Log.e("postGameGoodsGive", url);

        Map<String, String> map = new HashMap<>();
        map.put("reciteId","" + uploadGoodsGiveBean.getReciteId());
        map.put("gameGoodsId","" + uploadGoodsGiveBean.getGameGoodsId());
        map.put("userId","" + uploadGoodsGiveBean.getUserId());
        map.put("gradeId","" + uploadGoodsGiveBean.getGradeId());
        map.put("gameId","" + uploadGoodsGiveBean.getGameId());
        Log.e("postGameGoodsGive","" +  map.toString());
        // The body is the Gson form of the whole UploadGoodsGiveBean, so every field of that bean
        // is sent under its own field name.
        OkHttpRequestPostStringHeader()
                .url(url)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(new Gson().toJson(uploadGoodsGiveBean))
                .build().connTimeOut(30000L)
                .execute(new Callback<ResultBean<GameGoodBean>>(){
                    @Override
                    public ResultBean<GameGoodBean> parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            String string = response.body().string();
                            Log.e("postGameGoodsGive", "parseNetworkResponse: "+  string);
                            Type type = new TypeToken<ResultBean<GameGoodBean>>() {
                            }.getType();
                            ResultBean<GameGoodBean> gameUserInfoBeanResultBean = new Gson().fromJson(string, type);

                            return gameUserInfoBeanResultBean;
                        }
                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        if(e != null && e.getMessage() != null) {
                            Log.e("error",e.getMessage());
                            call.cancel();
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(ResultBean<GameGoodBean> gameUserFollowBeanResultBean) {
                        if (gameUserFollowBeanResultBean == null) {
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败");
                            return;
                        }
                        if(gameUserFollowBeanResultBean.getCode() == 200){
                            seniorCallBack.onResult(gameUserFollowBeanResultBean.getData());
                        }else {
                            seniorCallBack.onError(gameUserFollowBeanResultBean.getCode(),gameUserFollowBeanResultBean.getMessage());
                        }
                    }
                });
    }

    @Override
    public void postGameRoomJoin(long roomId, String token, final ISeniorCallBack seniorCallBack) {
        // The room id is not in the URL. It is wrapped in an UploadRoomBean and sent as the JSON
        // body, and the token stays in the query string.
        String url = ContanctParamsUtil.genAdditionUrl("https://api.study-app.example/" +
                "room/join?token="+ token);
        Log.e("postGameRoomJoin:",url);
        OkHttpRequestPostStringHeader()
                .url(url)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(new Gson().toJson(new UploadRoomBean(roomId)))
                .build().connTimeOut(30000L)
                .execute(new Callback<ResultBean<GameCreateRoomResultBean>>(){
                    @Override
                    public ResultBean<GameCreateRoomResultBean> parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            String string = response.body().string();
                            Log.e("postGameRoomJoin", "parseNetworkResponse: "+  string);
                            Type type = new TypeToken<ResultBean<GameCreateRoomResultBean>>() {
                            }.getType();
                            ResultBean<GameCreateRoomResultBean> gameUserInfoBeanResultBean = new Gson().fromJson(string, type);

                            return gameUserInfoBeanResultBean;
                        }
                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        if(e != null && e.getMessage() != null) {
                            Log.e("error",e.getMessage());
                            call.cancel();
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(ResultBean<GameCreateRoomResultBean> gameJoinRoomResultBean) {
                        if (gameJoinRoomResultBean == null) {
                            // A non-200 HTTP status or an empty body reaches here as null and is
                            // reported the same way as a lost connection.
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败");
                            return;
                        }
                        // Example: {"code":200,"data":{...}} passes the room bean to onResult; a
                        // body code such as 500 with message "m" becomes onError(500, "m").
                        if(gameJoinRoomResultBean.getCode() == 200){
                            seniorCallBack.onResult(gameJoinRoomResultBean.getData());
                        }else {
                            seniorCallBack.onError(gameJoinRoomResultBean.getCode(),gameJoinRoomResultBean.getMessage());
                        }
                    }
                });
    }


}
