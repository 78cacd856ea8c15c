/*
 * Fetches the home-page data the screens show over HTTP: the hot, tag and user feeds, tag lists,
 * user detail, sign-in state and the sign-in action, banners, ads, match lists, topic
 * recommendations, scan login, match progress and award reminders. It works in two styles. The
 * callback methods build a URL, pass it through ContanctParamsUtil.genAdditionUrl, log it and run
 * it with the OkHttp builders from the base model. Their parseNetworkResponse turns an HTTP 200
 * body into a ResultBean with Gson, and onResponse sends the data or the server's error code to
 * the caller's ISeniorCallBack. The other methods return Observables from Api's apiService,
 * composed with RxSchedulers.io_main, and leave subscribing to the caller.
 */
package com.sh.iwantstudy.contract.commonnew;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.activity.mine.certification.contract.RxScanLoginBean;
import com.sh.iwantstudy.bean.AddScoreBean;
import com.sh.iwantstudy.bean.AwardRemindingBean;
import com.sh.iwantstudy.bean.BannerBean;
import com.sh.iwantstudy.bean.MatchNewBean;
import com.sh.iwantstudy.bean.MatchProgressBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.SigninBean;
import com.sh.iwantstudy.bean.TopicCommonBean;
import com.sh.iwantstudy.bean.UserDetailBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.senior.RxSchedulers;
import com.sh.iwantstudy.senior.SeniorBaseModel;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;
import com.sh.iwantstudy.utils.ContanctParamsUtil;
import com.sh.iwantstudy.utils.ToastMgr;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import rx.Observable;

/**
 * Has no fields, so each call stands alone and the class keeps no state from one request to the
 * next; everything a request needs comes in through its parameters.
 */
public class HomePageCommonModel extends SeniorBaseModel implements HomePageCommonContract.Model {

    // Hides the token value so that it does not end up in the log
    private static String maskToken(String url, String token) {
        // A null token must return early, because String.replace throws on a null target. An empty
        // token must also return early: replacing "" would insert "***" between every character of
        // the URL.
        if (token == null || token.isEmpty()) {
            return url;
        }
        // Replaces every occurrence of the token in the URL. For example, "...&token=abc" logs as
        // "...&token=***", and any other "abc" in the URL is masked too.
        return url.replace(token, "***");
    }

    @Override
    public void getHomePageHotData(int page, int size, String token, final SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {
        StringBuffer buffer1 = new StringBuffer();
        buffer1.append("https://api.app.example/index/blog/hot");
        buffer1.append("?page=").append(page);
        buffer1.append("&size=").append(size);
        buffer1.append("&token=").append(token);
        String queryUrl1 = ContanctParamsUtil.genAdditionUrl(buffer1.toString());

        // The token is masked only in the log line; the request itself uses the unmasked
        // queryUrl1.
        Log.e("getHomePageNewData:", maskToken(queryUrl1, token));
        // connTimeOut takes milliseconds, so 30000 gives the connection up to 30 seconds.
        OkHttpRequestGetHeader().url(queryUrl1)
                .build()
                .connTimeOut(30000)
                .execute(new Callback<ResultBean<List<HomePageCommonBean>>>() {
                    @Override
                    public ResultBean<List<HomePageCommonBean>> parseNetworkResponse(Response response) throws Exception {
                        // Only an HTTP 200 body is parsed; any other status returns null, and
                        // onResponse drops null. The body is read once here with string(), so it
                        // can't be read again later.
                        if (response.code() == 200) {
                            String dataJson = response.body().string();
                            Log.e("getHomePageNewData", "parseNetworkResponse: " + dataJson);
                            // The anonymous TypeToken subclass keeps the full generic type at
                            // runtime. Without it Gson would build maps instead of a List of
                            // HomePageCommonBean inside the ResultBean.
                            Type type = new TypeToken<ResultBean<List<HomePageCommonBean>>>() {
                            }.getType();
                            return new Gson().fromJson(dataJson, type);
                        }
                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // A failed call is cancelled before CODE_CONNECT_FAILED goes to the
                        // callback, with the exception message appended to the text.
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:" + e.getMessage());
                        }

                    }

                    @Override
                    public void onResponse(ResultBean<List<HomePageCommonBean>> response) {
                        if (response == null) return;
                        // Two levels of status apply: HTTP 200 got the body parsed, and the code
                        // inside ResultBean decides success. A body code of 200 hands getData() to
                        // onResult; any other code forwards the server's own code and message.
                        if (response.getCode() == 200) {
                            seniorCallBack.onResult(response.getData());
                        } else {
                            seniorCallBack.onError(response.getCode(), response.getMessage());
                        }
                    }
                });
    }

    @Override
    public void getCommonTagData(final SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {
        // Requests the tag list with no parameters of its own; only those added by genAdditionUrl
        // go with it.
        String quereUrl = "https://api.app.example/YYTags";
        String urlString = ContanctParamsUtil.genAdditionUrl(quereUrl);
        Log.e("getCommonTagData", urlString + " |");
        OkHttpRequestGetHeader().url(urlString).build().connTimeOut(30000L).execute(new Callback<ResultBean<List<YYTagCommonBean>>>() {

            @Override
            public ResultBean<List<YYTagCommonBean>> parseNetworkResponse(Response response) throws Exception {
                if (response.code() == 200) {
                    String dataJson = response.body().string();
                    Log.e("TAG", "parseNetworkResponse: " + dataJson);
                    Type type = new TypeToken<ResultBean<List<YYTagCommonBean>>>() {
                    }.getType();
                    return new Gson().fromJson(dataJson, type);
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e) {
                if (e != null && e.getMessage() != null) {
                    Log.e("error", e.getMessage());
                    call.cancel();
                    // Unlike the feed requests, the error text here carries no exception message.
                    seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:");

                }
            }

            @Override
            public void onResponse(ResultBean<List<YYTagCommonBean>> response) {
                if (response != null) {
                    if (response.getCode() == 200) {
                        seniorCallBack.onResult(response.getData());
                    } else {
                        seniorCallBack.onError(response.getCode(), response.getMessage());
                    }

                }
            }
        });


    }


    @Override
    public void getUserDetailTagData(String userId, final SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {
        // Puts userId into the path in place of the literal "{userid}"; a null userId makes
        // String.replace throw before any request is built. For example, "42" gives
        // ".../users/42/userdetail".
        String quereUrl = "https://api.app.example/users/{userid}/userdetail".replace("{userid}", userId);
        String urlString = ContanctParamsUtil.genAdditionUrl(quereUrl);
        Log.e("getUserDetailTagData:", urlString);
        OkHttpRequestGetHeader().url(urlString).build().connTimeOut(30000L).execute(new Callback<ResultBean<UserDetailBean>>() {

            @Override
            public ResultBean<UserDetailBean> parseNetworkResponse(Response response) throws Exception {
                if (response.code() == 200) {
                    String dataJson = response.body().string();
                    Log.e("TAG", "parseNetworkResponse: " + dataJson);
                    Type type = new TypeToken<ResultBean<UserDetailBean>>() {
                    }.getType();
                    return new Gson().fromJson(dataJson, type);
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e) {
                if (e != null && e.getMessage() != null) {
                    Log.e("error", e.getMessage());
                    call.cancel();
                    seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:");

                }
            }

            @Override
            public void onResponse(ResultBean<UserDetailBean> response) {
                if (response != null) {
                    if (response.getCode() == 200) {
                        seniorCallBack.onResult(response.getData());
                    } else {
                        seniorCallBack.onError(response.getCode(), response.getMessage());
                    }

                }
            }
        });

    }

    @Override
    public void getSignState(String userNumber, final SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {
        // The user number fills the path the same way, so a null userNumber also throws here.
        String url = "https://api.app.example/users/{user_number}/qiandao/info".replace("{user_number}", userNumber);
        String quereUrl = ContanctParamsUtil.genAdditionUrl(url);
        Log.e("getSignState: ", quereUrl);
        // Sets no connTimeOut, unlike the other callback requests, so this call uses the builder's
        // default timeout.
        OkHttpRequestGetHeader().url(quereUrl).build().execute(new Callback<ResultBean<SigninBean>>() {

            @Override
            public ResultBean<SigninBean> parseNetworkResponse(Response response) throws Exception {
                if (response.code() == 200) {
                    String dataJson = response.body().string();
                    Log.d("parseNetworkResponse:  ", dataJson);
                    Type type = new TypeToken<ResultBean<SigninBean>>() {
                    }.getType();
                    return new Gson().fromJson(dataJson, type);
                }
                return null;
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
            public void onResponse(ResultBean<SigninBean> response) {
                if (response == null) return;
                if (response.getCode() == 200) {
                    seniorCallBack.onResult(response.getData());
                } else {
                    seniorCallBack.onError(response.getCode(), response.getMessage());
                }
            }

        });
    }

    @Override
    public void postSignInHomePage(String token, final SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {
        // Sends a POST whose only input is the token in the query string; no request body is set
        // on the builder.
        String queryUrl = "https://api.app.example/qiandao" + "?token=" + token;
        String urlString = ContanctParamsUtil.genAdditionUrl(queryUrl);
        Log.e("postSignInHomePage", maskToken(urlString, token));
        OKHttpRequestPostHeader().url(urlString).build().execute(new Callback<ResultBean<AddScoreBean>>() {

            @Override
            public ResultBean<AddScoreBean> parseNetworkResponse(Response response) throws Exception {
                if (response.code() == 200) {
                    String dataJson = response.body().string();
                    Log.e("postSignInHomePage", "parseNetworkResponse: " + dataJson);
                    Type type = new TypeToken<ResultBean<AddScoreBean>>() {
                    }.getType();
                    return new Gson().fromJson(dataJson, type);
                }
                return null;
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
            public void onResponse(ResultBean<AddScoreBean> response) {
                if (response == null) return;
                if (response.getCode() == 200) {
                    seniorCallBack.onResult(response.getData());
                } else {
                    // Server code 1400 also shows a toast. Every non-200 code, 1400 or not,
                    // reaches the callback with the same fixed text rather than
                    // response.getMessage().
                    if (response.getCode() == 1400) {
                        ToastMgr.show("今日已完成签到！");
                    }
                    seniorCallBack.onError(response.getCode(), "今日已完成签到！");
                }
            }

        });
    }

    @Override
    public void getHotBanner(final SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {
        // Takes no parameters; it uses the same flow as the feed requests, with the body parsed as
        // a list of BannerBean.
        String quereUrl2 = "https://api.app.example/Ad/hot_top";
        String urlString2 = ContanctParamsUtil.genAdditionUrl(quereUrl2);
        Log.e("getHotBanner:", urlString2);
        OkHttpRequestGetHeader().url(urlString2).build().connTimeOut(30000L).execute(new Callback<ResultBean<List<BannerBean>>>() {

            @Override
            public ResultBean<List<BannerBean>> parseNetworkResponse(Response response) throws Exception {
                if (response.code() == 200) {
                    String dataJson = response.body().string();
                    Log.e("getHotBanner", "parseNetworkResponse: " + dataJson);
                    Type type = new TypeToken<ResultBean<List<BannerBean>>>() {
                    }.getType();
                    return new Gson().fromJson(dataJson, type);
                }
                return null;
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
            public void onResponse(ResultBean<List<BannerBean>> response) {
                if (response == null) return;
                if (response.getCode() == 200) {
                    seniorCallBack.onResult(response.getData());
                } else {
                    seniorCallBack.onError(response.getCode(), response.getMessage());
                }
            }
        });
    }

    @Override
    public void getTagBanner(int tagId, final SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {
        // tagId + "" turns the int into text for the path; for example, tagId 7 gives
        // ".../Ad/tag_top/7".
        String queryUrl2 = "https://api.app.example/Ad/tag_top/{tagId}".replace("{tagId}", tagId + "");
        String urlString = ContanctParamsUtil.genAdditionUrl(queryUrl2);
        Log.e("getTagBanner:", urlString);
        OkHttpRequestGetHeader().url(urlString).build().connTimeOut(30000L).execute(new Callback<ResultBean<List<BannerBean>>>() {

            @Override
            public ResultBean<List<BannerBean>> parseNetworkResponse(Response response) throws Exception {
                if (response.code() == 200) {
                    String dataJson = response.body().string();
                    // Shares its log tag with getHotBanner, so the two banner responses can't be
                    // told apart by tag in the log.
                    Log.e("getHotBanner", "parseNetworkResponse: " + dataJson);
                    Type type = new TypeToken<ResultBean<List<BannerBean>>>() {
                    }.getType();
                    return new Gson().fromJson(dataJson, type);
                }
                return null;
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
            public void onResponse(ResultBean<List<BannerBean>> response) {
                if (response == null) return;
                if (response.getCode() == 200) {
                    seniorCallBack.onResult(response.getData());
                } else {
                    seniorCallBack.onError(response.getCode(), response.getMessage());
                }
            }
        });
    }

    @Override
    public void getMineBanner(String token, final SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {
        // The token is the only query parameter; the URL is masked before logging, as in the feed
        // requests.
        StringBuffer buffer1 = new StringBuffer();
        buffer1.append("https://api.app.example/Ad/wd_top");
        buffer1.append("?token=").append(token);
        String urlString2 = ContanctParamsUtil.genAdditionUrl(buffer1.toString());
        Log.e("getMineBanner:", maskToken(urlString2, token));
        OkHttpRequestGetHeader().url(urlString2).build().connTimeOut(30000L).execute(new Callback<ResultBean<List<BannerBean>>>() {

            @Override
            public ResultBean<List<BannerBean>> parseNetworkResponse(Response response) throws Exception {
                if (response.code() == 200) {
                    String dataJson = response.body().string();
                    // The response shape is the same as the other banner requests: a list of
                    // BannerBean inside ResultBean.
                    Log.e("getHotBanner", "parseNetworkResponse: " + dataJson);
                    Type type = new TypeToken<ResultBean<List<BannerBean>>>() {
                    }.getType();
                    return new Gson().fromJson(dataJson, type);
                }
                return null;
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
            public void onResponse(ResultBean<List<BannerBean>> response) {
                if (response == null) return;
                if (response.getCode() == 200) {
                    seniorCallBack.onResult(response.getData());
                } else {
                    seniorCallBack.onError(response.getCode(), response.getMessage());
                }
            }
        });
    }

    @Override
    public void getHomePageTagData(int tagId, int page, int size, String token, final SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {
        // Same flow as the hot feed, with tagId first in the query. For example, tagId 3, page 2,
        // size 20 and token "abc" give "...?tagId=3&page=2&size=20&token=abc".
        StringBuffer buffer1 = new StringBuffer();
        buffer1.append("https://api.app.example/index/blog/tag");
        buffer1.append("?tagId=").append(tagId);
        buffer1.append("&page=").append(page);
        buffer1.append("&size=").append(size);
        buffer1.append("&token=").append(token);
        String queryUrl1 = ContanctParamsUtil.genAdditionUrl(buffer1.toString());

        Log.e("getHomePageTagData:", maskToken(queryUrl1, token));
        OkHttpRequestGetHeader().url(queryUrl1)
                .build()
                .connTimeOut(30000)
                .execute(new Callback<ResultBean<List<HomePageCommonBean>>>() {


                    @Override
                    public ResultBean<List<HomePageCommonBean>> parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            String dataJson = response.body().string();
                            // The log tag is copied from the hot feed, so tag-feed responses show
                            // under the same name.
                            Log.e("getHomePageNewData", "parseNetworkResponse: " + dataJson);
                            Type type = new TypeToken<ResultBean<List<HomePageCommonBean>>>() {
                            }.getType();
                            return new Gson().fromJson(dataJson, type);
                        }
                        return null;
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
                    public void onResponse(ResultBean<List<HomePageCommonBean>> response) {
                        if (response == null) return;
                        if (response.getCode() == 200) {
                            seniorCallBack.onResult(response.getData());
                        } else {
                            seniorCallBack.onError(response.getCode(), response.getMessage());
                        }
                    }

                });
    }

    @Override
    public void getHomePageMineData(String baseUrl, int page, int size, String token, final SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {
        // The caller supplies the base URL, which must carry no query string of its own, since
        // "?page=" is appended directly. A base URL with "?x=1" would end up with two "?"
        // separators.
        StringBuffer buffer1 = new StringBuffer();
        buffer1.append(baseUrl);
        buffer1.append("?page=").append(page);
        buffer1.append("&size=").append(size);
        buffer1.append("&token=").append(token);
        String queryUrl1 = ContanctParamsUtil.genAdditionUrl(buffer1.toString());

        Log.e("getHomePageMineData:", maskToken(queryUrl1, token));
        OkHttpRequestGetHeader().url(queryUrl1)
                .build()
                .connTimeOut(30000)
                .execute(new Callback<ResultBean<List<HomePageCommonBean>>>() {


                    @Override
                    public ResultBean<List<HomePageCommonBean>> parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            String dataJson = response.body().string();
                            // Parses into the same HomePageCommonBean list as the other feeds, so
                            // the caller can fill the same list view from either feed.
                            Log.e("getHomePageNewData", "parseNetworkResponse: " + dataJson);
                            Type type = new TypeToken<ResultBean<List<HomePageCommonBean>>>() {
                            }.getType();
                            return new Gson().fromJson(dataJson, type);
                        }
                        return null;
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
                    public void onResponse(ResultBean<List<HomePageCommonBean>> response) {
                        if (response == null) return;
                        if (response.getCode() == 200) {
                            seniorCallBack.onResult(response.getData());
                        } else {
                            seniorCallBack.onError(response.getCode(), response.getMessage());
                        }
                    }

                });
    }

    @Override
    public Observable<ResultBean<List<TopicCommonBean>>> getTopicRecommend(String token) {
        // Returns the Observable instead of using a callback, so the caller must subscribe and
        // handle errors. The platform and version values go to apiService as separate arguments.
        return Api.getInstance().apiService
                .getHotTopicRecommend(token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.<ResultBean<List<TopicCommonBean>>>io_main());
    }

    @Override
    public void getMineMatch(String userNumber, String token, int page, int perpage, final SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {
        StringBuffer buffer1 = new StringBuffer();
        // Concatenating userNumber with "" means a null userNumber becomes the text "null" in the
        // path instead of throwing.
        String queryUrl1 = "https://api.app.example/blogs/user/{user_number}/bisaiinfo".replace("{user_number}", userNumber + "");
        buffer1.append(queryUrl1);
        buffer1.append("?token=").append(token);
        buffer1.append("&page=").append(page);
        // The perpage argument goes out under the query name "size"; token comes first here,
        // before page and size.
        buffer1.append("&size=").append(perpage);

        String query = ContanctParamsUtil.genAdditionUrl(buffer1.toString());

        Log.e("getMineMatch:", maskToken(query, token));
        // The token is the only secret in this URL; maskToken hides it in the log line above,
        // while the request uses the full query.
        OkHttpRequestGetHeader().url(query)
                .build().connTimeOut(30000)
                .execute(new Callback<ResultBean<List<MatchNewBean>>>() {
                    @Override
                    public ResultBean<List<MatchNewBean>> parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            String dataJson = response.body().string();
                            Log.e("TAG", "parseNetworkResponse: " + dataJson);
                            Type type = new TypeToken<ResultBean<List<MatchNewBean>>>() {
                            }.getType();
                            return new Gson().fromJson(dataJson, type);
                        }
                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            // As in the tag requests, the error text leaves out the exception
                            // message.
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:");

                        }
                    }

                    @Override
                    public void onResponse(ResultBean<List<MatchNewBean>> response) {
                        // A null parse result, which comes from a non-200 HTTP status, is dropped
                        // without any callback, as in the other requests.
                        if (response != null) {
                            if (response.getCode() == 200) {
                                seniorCallBack.onResult(response.getData());
                            } else {
                                seniorCallBack.onError(response.getCode(), response.getMessage());
                            }

                        }
                    }
                });
    }

    @Override
    public Observable<ResultBean<Object>> scanLogin(String scanCode, String token) {
        // The scanned code and the token are wrapped in one bean for the scan-login call.
        RxScanLoginBean rxScanLoginBean = new RxScanLoginBean(scanCode, token);

        // The scan login also runs through apiService, not the OkHttp callback flow, and sends the
        // same platform and version values as the other Observable calls.
        return Api.getInstance().apiService
                .scanLogin(rxScanLoginBean, "ANDROID", "2.9.5")
                .compose(RxSchedulers.<ResultBean<Object>>io_main());
    }

    @Override
    public void getHomeAdvertisement(String position, final SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {
        StringBuffer buffer1 = new StringBuffer();
        // Position is appended unencoded; for example, position "home" gives
        // ".../advert/position?position=home" before genAdditionUrl.
        buffer1.append("https://api.app.example/advert/position");
        buffer1.append("?position=").append(position);
        String query = ContanctParamsUtil.genAdditionUrl(buffer1.toString());

        Log.e("getHomeAdvertisement:", query);
        OkHttpRequestGetHeader().url(query)
                .build().connTimeOut(30000)
                .execute(new Callback<ResultBean<List<BannerBean>>>() {
                    @Override
                    public ResultBean<List<BannerBean>> parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            String dataJson = response.body().string();
                            Log.e("TAG", "parseNetworkResponse: " + dataJson);
                            Type type = new TypeToken<ResultBean<List<BannerBean>>>() {
                            }.getType();
                            return new Gson().fromJson(dataJson, type);
                        }
                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            // Reports CODE_CONNECT_FAILED without the exception message, as the
                            // tag and match requests do.
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:");

                        }
                    }

                    @Override
                    public void onResponse(ResultBean<List<BannerBean>> response) {
                        if (response != null) {
                            if (response.getCode() == 200) {
                                seniorCallBack.onResult(response.getData());
                            } else {
                                seniorCallBack.onError(response.getCode(), response.getMessage());
                            }

                        }
                    }
                });
    }

    @Override
    public Observable<ResultBean<List<MatchProgressBean>>> getMatchProgress(String token) {
        // Sends the parameters as a map; the token goes in the map instead of being added to a URL
        // string, and platform and version are fixed entries.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("platform", "ANDROID");
        params.put("version", "2.9.5");
        return Api.getInstance().apiService.getMatchProgress(params).compose(RxSchedulers.<ResultBean<List<MatchProgressBean>>>io_main());
    }

    @Override
    public Observable<ResultBean<List<AwardRemindingBean>>> getAwardRemingingList(String token) {
        // Builds the same three-entry map as getMatchProgress; only the apiService method differs.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("platform", "ANDROID");
        params.put("version", "2.9.5");
        return Api.getInstance().apiService.getAwardRemingingList(params).compose(RxSchedulers.<ResultBean<List<AwardRemindingBean>>>io_main());
    }

    @Override
    public Observable<ResultBean<List<BannerBean>>> getCommonBannerV2(String position, long extId) {
        // Position is always put into the map; extId is added only when it is non-zero.
        HashMap<String, String> params = new HashMap<>();
        params.put("position", position);
        // Zero means no extra id, so the key is left out instead of being sent as "0". For
        // example, extId 12 adds "extId" = "12", while extId 0 sends only position, platform and
        // version.
        if (extId != 0) {
            params.put("extId", extId + "");
        }

        params.put("platform", "ANDROID");
        params.put("version", "2.9.5");
        return Api.getInstance().apiService.getCommonBannerV2(params).compose(RxSchedulers.<ResultBean<List<BannerBean>>>io_main());
    }
}
