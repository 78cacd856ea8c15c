/*
 * Wraps the reading-aloud game's server calls: fetching a recite or an article, getting a storage
 * upload token, uploading a recorded voice file with the Qiniu upload SDK, posting recordings for
 * speech recognition, and saving a recite. Each HTTP method puts the token into a URL query,
 * passes the URL through ContanctParamsUtil.genAdditionUrl, and sends it with a 30-second connect
 * timeout using the request builders inherited from SeniorBaseModel. Gson parses each reply body
 * into a ResultBean. Results and failures reach the caller only through the ISeniorCallBack given
 * to each call, and nothing is kept between calls. uploadMedias hands its token straight to the
 * UploadManager as the upload token.
 */
package com.sh.iwantstudy.contract.game;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.game.GameReciteAudioASRBean;
import com.sh.iwantstudy.bean.game.GameReciteBean;
import com.sh.iwantstudy.bean.upload.UploadAudioASRBean;
import com.sh.iwantstudy.bean.upload.UploadMedias;
import com.sh.iwantstudy.bean.upload.UploadReciteBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.senior.SeniorBaseModel;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;
import com.sh.iwantstudy.utils.ContanctParamsUtil;
import com.sh.iwantstudy.utils.FileUtil;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Has no fields: each method builds its own request and callback, so one instance can serve
 * overlapping calls.
 */
public class GameReadingAloudModel extends SeniorBaseModel
        implements GameReadingAloudContract.Model {

  @Override
  public void getReciteDetail(final String reciteId, String token,
                               final SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {
    // The token and reciteId go into the query string exactly as passed, before the whole URL goes
    // through genAdditionUrl.
    String url =
            "https://apiv2.learnhub.example/recite/detail?token="
                    + token
                    + "&reciteId="
                    + reciteId;
    url = ContanctParamsUtil.genAdditionUrl(url);
    Log.e("getReciteDetail:", url);

    // Asynchronous GET: parseNetworkResponse turns the raw response into a ResultBean, and the
    // library then delivers that to onResponse, or delivers any thrown exception to onError.
    OkHttpRequestGetHeader()
            .url(url)
            .build()
            .connTimeOut(30000L)
            .execute(
                    new Callback<ResultBean<GameReciteBean>>() {

                      @Override
                      public ResultBean<GameReciteBean> parseNetworkResponse(Response response)
                              throws Exception {
                        // A non-200 HTTP status throws here, so it is reported through onError
                        // rather than onResponse. The body stream can be read only once,
                        // so it is read a single time into a string and then logged and parsed
                        // from that string.
                        if (response.code() == 200) {
                          String body = response.body().string();

                          Log.e("getReciteDetail", "parseNetworkResponse: " + body);
                          // The TypeToken keeps the generic argument, so Gson fills data as a
                          // GameReciteBean rather than as a generic map.
                          Type type =
                                  new TypeToken<ResultBean<GameReciteBean>>() {}.getType();
                          Gson gson = new Gson();
                          return gson.fromJson(body, type);
                        } else throw new RuntimeException("HTTP " + response.code());
                      }

                      @Override
                      public void onError(Call call, Exception e) {
                        // Every transport or parse failure is reported under the single code
                        // Config.CODE_CONNECT_FAILED, with the exception message appended to the
                        // fixed prefix; a 500 reply therefore arrives with a message ending in
                        // "HTTP 500".
                        if (e != null && e.getMessage() != null) {
                          Log.e("error", e.getMessage());
                          call.cancel();
                          seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:" + e.getMessage());
                        }
                      }

                      @Override
                      public void onResponse(ResultBean<GameReciteBean> user) {
                        // The HTTP status was already checked for 200; this checks the application
                        // code inside the JSON body. Only code 200 hands getData() to onResult,
                        // and any other code, such as 401, reaches onError with the server's own
                        // message.
                        if (user.getCode() == 200) {
                          seniorCallBack.onResult(user.getData());
                        } else {
                          seniorCallBack.onError(user.getCode(), user.getMessage());
                        }
                      }
                    });
  }

  /**
   * Follows the same request and reply flow as getReciteDetail, keyed by articleId against the
   * article endpoint. The reply is still parsed as a GameReciteBean, so both detail kinds share
   * one bean type.
   */
  @Override
  public void getArticleDetail(final String articleId, String token, final SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {

    String url = "https://apiv2.learnhub.example/article/detail?token=" + token + "&articleId=" + articleId;


    url = ContanctParamsUtil.genAdditionUrl(url);
    Log.e("getArticleDetail:", url);
    OkHttpRequestGetHeader().url(url).build().connTimeOut(30000L).execute(
            new Callback<ResultBean<GameReciteBean>>() {
              @Override
              public ResultBean<GameReciteBean> parseNetworkResponse(Response response) throws Exception {

                if (response.code() == 200) {
                  String body = response.body().string();

                  Log.e("getArticleDetail", "parseNetworkResponse: " + body);
                  Type type =
                          new TypeToken<ResultBean<GameReciteBean>>() {}.getType();
                  Gson gson = new Gson();
                  return gson.fromJson(body, type);
                } else throw new RuntimeException("HTTP " + response.code());

              }

              @Override
              public void onError(Call call, Exception e) {
                if (e != null && e.getMessage() != null) {
                  Log.e("error", e.getMessage());
                  call.cancel();
                  seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:" + e.getMessage());
                }
              }

              @Override
              public void onResponse(ResultBean<GameReciteBean> response) {
                if (response.getCode() == 200) {
                  seniorCallBack.onResult(response.getData());
                } else {
                  seniorCallBack.onError(response.getCode(), response.getMessage());
                }
              }
            }
    );

  }

  @Override
  public void getQiNiuToken(String token, final SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {
    // Unlike the other methods, the user token is not part of the base URL; it is appended with
    // "&" after genAdditionUrl has processed the URL.
    String url = "https://api.learnhub.example/uploadToken";
    url = ContanctParamsUtil.genAdditionUrl(url);

    Log.e("getQiNiuUploadToken", url);
    OkHttpRequestGetHeader()
            .url(url + "&token=" + token)
            .build()
            .connTimeOut(30000L)
            .execute(
                    new Callback<ResultBean<String>>() {

                      @Override
                      public ResultBean<String> parseNetworkResponse(Response response)
                              throws Exception {
                        if (response.code() == 200) {
                          String body = response.body().string();
                          Log.e("getQiNiuUploadToken", "parseNetworkResponse: " + body);
                          // data is a plain JSON string, so the upload token reaches onResult as a
                          // String.
                          Type type = new TypeToken<ResultBean<String>>() {}.getType();
                          Gson gson = new Gson();
                          return gson.fromJson(body, type);
                        } else throw new RuntimeException("HTTP " + response.code());
                      }

                      @Override
                      public void onError(Call call, Exception e) {
                        if (e != null && e.getMessage() != null) {
                          Log.e("error", e.getMessage());
                          call.cancel();
                          seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:" + e.getMessage());
                        }
                      }

                      @Override
                      public void onResponse(ResultBean<String> bean) {
                        if (bean.getCode() == 200) {
                          seniorCallBack.onResult(bean.getData());
                        } else {
                          seniorCallBack.onError(bean.getCode(), bean.getMessage());
                        }
                      }
                    });
  }

  /**
   * The work runs on a newly started thread, so the method returns at once and the outcome arrives
   * later through callBack, either as a one-item list or as an error with code -1.
   */
  @Override
  public void uploadMedias(
          final String path,
          final String reciteId,
          final String articleId,
          final String token,
          final int second,
          final SeniorOkHttpBaseModel.ISeniorCallBack callBack) {
    new Thread(
            new Runnable() {
              @Override
              public void run() {
                // Each call gets a fresh UploadManager and result list, and the list only ever
                // receives the single uploaded file.
                final UploadManager uploadManager = new UploadManager();
                final List<UploadMedias> uploadMediasList = new ArrayList<>();

                final File voice = new File(path);
                // 获取七牛存储地址
                String backUrl = "";
                // reciteId takes precedence when choosing the storage key: if both ids are set,
                // the recite key is used, and if neither is set, backUrl keeps its initial value.
                // second goes into the key generator along with the id.
                if (!TextUtils.isEmpty(reciteId)) {
                  backUrl = FileUtil.genGameReciteVoiceUrl(reciteId, second);
                } else if (!TextUtils.isEmpty(articleId)) {
                  backUrl = FileUtil.genGameArticleVoiceUrl(articleId, second);
                }

                Log.e("voiceInfo", voice.getName());
                Log.e("voiceUrl", backUrl);
                Log.e(
                        "DEMOAPP",
                        "voiceInfo:"
                                + voice.getName()
                                + " voiceUrl:"
                                + backUrl
                                + " backUrl"
                                + backUrl);
                // backUrl is reassigned above, so it is not effectively final; this final copy
                // lets the anonymous handler capture it.
                final String finalBackUrl = backUrl;
                // Uploads the local file under the key backUrl, authorised by token; the final
                // null argument means no extra upload options are passed.
                uploadManager.put(
                        voice,
                        backUrl,
                        token,
                        new UpCompletionHandler() {
                          @Override
                          public void complete(String key, ResponseInfo info, JSONObject res) {
                            // A successful upload is passed to onResult. On failure,
                            // callBack.onError is called with -1 and the upload error.
                            if (info.isOK())
                            {
                              // The public address is the fixed CDN prefix followed by the same
                              // key used for the upload, so it points at the stored file. Type 1
                              // is the only type this method produces.
                              uploadMediasList.add(new UploadMedias(1, "http://cdn.learnhub.example/" + finalBackUrl));
                              callBack.onResult(uploadMediasList);
                            } else {
                              callBack.onError(-1, "上传失败:" + info.error);
                            }
                          }
                        },
                        null);
              }
            })
            .start();
  }

  // 提交录音获取识别结果
  @Override
  public void postReciteAudioAsr(
          String baseUrl, String token, UploadAudioASRBean bean, final SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {

    // The endpoint comes from the caller rather than being fixed. The token is joined with "?", so
    // baseUrl must not already carry a query string.
    String url = baseUrl + "?token=" + token;
    url = ContanctParamsUtil.genAdditionUrl(url);
    Log.e("postReciteAudioAsr:", url);
    // POSTs the bean, serialized to JSON, as the raw body with a JSON content type. The reply is
    // parsed as a ResultBean of GameReciteAudioASRBean.
    OkHttpRequestPostStringHeader()
            .url(url)
            .mediaType(MediaType.parse("application/json; charset=utf-8"))
            .content(new Gson().toJson(bean))
            .build()
            .connTimeOut(30000L)
            .execute(
                    new Callback<ResultBean<GameReciteAudioASRBean>>() {

                      @Override
                      public ResultBean<GameReciteAudioASRBean> parseNetworkResponse(Response response)
                              throws Exception {
                        if (response.code() == 200) {
                          String body = response.body().string();
                          Log.e("postReciteAudioAsr", "parseNetworkResponse: " + body);
                          Type type =
                                  new TypeToken<ResultBean<GameReciteAudioASRBean>>() {}.getType();
                          Gson gson = new Gson();
                          return gson.fromJson(body, type);
                        } else throw new RuntimeException("HTTP " + response.code());
                      }

                      @Override
                      public void onError(Call call, Exception e) {
                        if (e != null && e.getMessage() != null) {
                          Log.e("error", e.getMessage());
                          call.cancel();
                          seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:" + e.getMessage());
                        }
                      }

                      @Override
                      public void onResponse(ResultBean<GameReciteAudioASRBean> resultBean) {
                        if (resultBean.getCode() == 200) {
                          seniorCallBack.onResult(resultBean.getData());
                        } else {
                          seniorCallBack.onError(resultBean.getCode(), resultBean.getMessage());
                        }
                      }
                    });
  }

  // 提交文章录音获取识别结果
  @Override
  public void postArticleAudio(String token, UploadAudioASRBean bean, final SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {

    // Uses a fixed article endpoint; the request and reply handling are otherwise the same as in
    // postReciteAudioAsr.
    String url = "https://apiv2.learnhub.example/recite/audio/article/text?token=" + token;


    url = ContanctParamsUtil.genAdditionUrl(url);

    Log.e("postArticleAudio:", url);
    OkHttpRequestPostStringHeader()
            .url(url)
            .mediaType(MediaType.parse("application/json; charset=utf-8"))
            .content(new Gson().toJson(bean))
            .build()
            .connTimeOut(30000L)
            .execute(
                    new Callback<ResultBean<GameReciteAudioASRBean>>() {

                      @Override
                      public ResultBean<GameReciteAudioASRBean> parseNetworkResponse(Response response)
                              throws Exception {
                        if (response.code() == 200) {
                          String body = response.body().string();

                          Log.e("postArticleAudio", "parseNetworkResponse: " + body);
                          Type type =
                                  new TypeToken<ResultBean<GameReciteAudioASRBean>>() {}.getType();
                          Gson gson = new Gson();
                          return gson.fromJson(body, type);
                        } else throw new RuntimeException("HTTP " + response.code());
                      }

                      @Override
                      public void onError(Call call, Exception e) {
                        if (e != null && e.getMessage() != null) {
                          Log.e("error", e.getMessage());
                          call.cancel();
                          seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:" + e.getMessage());
                        }
                      }

                      @Override
                      public void onResponse(ResultBean<GameReciteAudioASRBean> resultBean) {
                        if (resultBean.getCode() == 200) {
                          seniorCallBack.onResult(resultBean.getData());
                        } else {
                          seniorCallBack.onError(resultBean.getCode(), resultBean.getMessage());
                        }
                      }
                    });
  }

  // 保存背诵
  @Override
  public void postReciteSave(String token, UploadReciteBean bean, final SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {

    String url = "https://apiv2.learnhub.example/recite/my/collect/save?token=" + token;


    url = ContanctParamsUtil.genAdditionUrl(url);

    HashMap<String, String> params = new HashMap<>();
    params.put("reciteId", bean.getReciteId() + "");
    params.put("isReal", bean.isReal() + "");
    // The request body is the whole bean as JSON. The reply's data is a string that is passed to
    // onResult unchanged.
    OkHttpRequestPostStringHeader()
            .url(url)
            .mediaType(MediaType.parse("application/json; charset=utf-8"))
            .content(new Gson().toJson(bean))
            .build()
            .connTimeOut(30000L)
            .execute(
                    new Callback<ResultBean<String>>() {

                      @Override
                      public ResultBean<String> parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                          String body = response.body().string();

                          Log.e("postReciteSave", "parseNetworkResponse: " + body);
                          Type type = new TypeToken<ResultBean<String>>() {}.getType();
                          Gson gson = new Gson();
                          return gson.fromJson(body, type);
                        } else throw new RuntimeException("HTTP " + response.code());
                      }

                      @Override
                      public void onError(Call call, Exception e) {
                        if (e != null && e.getMessage() != null) {
                          Log.e("error", e.getMessage());
                          call.cancel();
                          seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:" + e.getMessage());
                        }
                      }

                      @Override
                      public void onResponse(ResultBean<String> resultBean) {
                        if (resultBean.getCode() == 200) {
                          seniorCallBack.onResult(resultBean.getData());
                        } else {
                          seniorCallBack.onError(resultBean.getCode(), resultBean.getMessage());
                        }
                      }
                    });
  }

}
