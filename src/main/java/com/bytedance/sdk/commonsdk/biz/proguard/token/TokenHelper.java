/*
 * Holds the process-wide access token and user profile, restores them from the "DJXSdk-token"
 * preference store, and refreshes them through TokenApi.register. loadToken queues a listener,
 * reloads the stored fields, and either reports the cached token or calls update. update's
 * callback saves the response, starts device-id binding through DidBindHelper, and reports to the
 * queued listeners once and then to the register callback. Error code 5 is retried once, and code
 * 11 switches to waiting for or re-sending the device id, with flags such as sendSdkDid and
 * degradeNeeded carrying state between these calls.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.token;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.commonsdk.api.model.CommonError;
import com.bytedance.sdk.commonsdk.api.model.CommonUser;
import com.bytedance.sdk.commonsdk.api.utils.AppLogDidUtils;
import com.bytedance.sdk.commonsdk.api.utils.LGBase;
import com.bytedance.sdk.commonsdk.api.utils.SimpleSPUtils;
import com.bytedance.sdk.djx.net.ICommonApiCallback;
import com.bytedance.sdk.djx.net.api.TokenApi;
import com.bytedance.sdk.djx.net.api.TokenApiConfig;
import com.bytedance.sdk.djx.net.api.TokenRsp;
import com.bytedance.sdk.djx.net.token.OnTokenResultListener;
import com.bytedance.sdk.djx.net.token.Token;
import com.bytedance.sdk.djx.net.token.TokenApiRegisterCallback;
import com.bytedance.sdk.djx.net.utils.StartError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TokenHelper {
    private static volatile TokenHelper instance;

    public static TokenHelper getInstance() {
        if (instance == null) {
            synchronized (TokenHelper.class) {
                if (instance == null) {
                    instance = new TokenHelper();
                }
            }
        }
        return instance;
    }

    private String token;
    private long tokenExpireTime;
    private String userId;
    private int userType;

    private String userOuid;
    private String loginType;
    private final ArrayList<OnTokenResultListener> listeners = new ArrayList<>();
    private final SimpleSPUtils spUtils;
    /**
     * Refresh margin in milliseconds: a stored token is reused without a request only while it
     * expires more than this long from now. It defaults to one week (604,800,000) and is replaced
     * by a positive server or stored value.
     */
    private long tokenMinInterval = 1000L * 60 * 60 * 24 * 7; // 一周
    /**
     * Reset by loadToken; lets an error code 5 trigger exactly one re-request.
     */
    private int retryCount = 0;
    /**
     * Set after any successful server response and never cleared here.
     */
    public static final AtomicBoolean serverTokenReceived = new AtomicBoolean(false);

    private boolean recommendSwitch = true;
    private boolean tokenPending = false;
    public boolean syncHistory = false;
    private boolean hasBind = false;
    private boolean needBindUserRight = false;
    /**
     * When true, update adds sdk_did from config.localDid; an error code 11 turns it off.
     */
    private boolean sendSdkDid = false;
    /**
     * Set by error code 11 and consumed by the next success, which persists degraded as "degrade"
     * so later loadToken calls read it back.
     */
    private boolean degradeNeeded = false;
    private boolean degraded = false;

    private TokenHelper() {
        spUtils = SimpleSPUtils.getInstance("DJXSdk-token");
    }


    /**
     * An empty did fails every queued listener at once, without a network call.
     */
    public void requestToken(@NonNull TokenApiConfig config, TokenApiRegisterCallback cb) {
        if (TextUtils.isEmpty(config.did)) {
            notifyTokenResult(false, CommonError.build(StartError.code("生成did失败，请检查网络，并提供抓包信息给技术支持"), "生成did失败，请检查网络，并提供抓包信息给技术支持"));
        } else {
            update(config, cb);
        }
    }

    public void saveTokenRsp(TokenRsp rsp) {
        if (rsp == null) {
            return;
        }
        Token data = rsp.getData();
        this.token = data.getToken();
        // Expiry is sent in seconds and kept as an absolute time in milliseconds; for example,
        // expire 86400 gives now + 86,400,000.
        this.tokenExpireTime = System.currentTimeMillis() + data.getExpire() * 1000L;
        this.userId = data.getUserConfig().getUserId();
        userType = data.getUserConfig().getUserType();
        this.userOuid = data.getUserConfig().getUserOUID();
        this.loginType = data.getUserConfig().getLoginType();
        this.recommendSwitch = data.getUserConfig().getRecommendSwitch();
        // A saved response counts as bound, so loadToken will not request need_bind_user_right
        // again.
        this.needBindUserRight = false;
        this.hasBind = true;
        if (data.getMin() > 0) {
            tokenMinInterval = data.getMin();
        }

        spUtils.put("tk", this.token);
        spUtils.put("ti", tokenExpireTime);
        spUtils.put("ti_min", tokenMinInterval);
        spUtils.put("uid", userId);
        spUtils.put("ut", userType);
        spUtils.put("ouid", userOuid);
        spUtils.put("lt", loginType);
        // The did comes from the response; loadToken treats a null value, or one starting with
        // ouid_ or uuid_, as unusable.
        spUtils.put("did", rsp.getDid());
        spUtils.put("rs", this.recommendSwitch);
        spUtils.put("has_bind", hasBind);
    }

    /**
     * Example with the default week: a token expiring in ten days is reused, because ten days
     * minus seven still lies ahead. One expiring in three days is loaded into memory, but update
     * is called to refresh it.
     */
    public void loadToken(@NonNull TokenApiConfig config, @NonNull TokenApiRegisterCallback callback, OnTokenResultListener listener) {
        this.listeners.add(listener);
        retryCount = 0;
        String tk = spUtils.getString("tk", null);
        long tim = spUtils.getLong("ti_min", 0);
        long ti = spUtils.getLong("ti", 0);
        userId = spUtils.getString("uid");
        userType = spUtils.getInt("ut");
        userOuid = spUtils.getString("ouid");
        loginType = spUtils.getString("lt");
        recommendSwitch = spUtils.getBoolean("rs", true);
        hasBind = spUtils.getBoolean("has_bind", false);
        degraded = spUtils.getBoolean("degrade",false);
        String ra = spUtils.getString("did");
        if (tim > 0) {
            this.tokenMinInterval = tim;
        }
        // An unexpired token is restored even when a refresh follows, so getToken has a value
        // while the request runs.
        if (!TextUtils.isEmpty(tk) && ti >= System.currentTimeMillis()) {
            this.token = tk;
            this.tokenExpireTime = ti;
        }
        if (!TextUtils.isEmpty(tk) && (ti - tokenMinInterval) > System.currentTimeMillis()) {
            // This branch only marks the token pending; it neither requests nor notifies
            // listeners.
            if (ra == null || ra.startsWith("ouid_") || ra.startsWith("uuid_")) {
                // stored did is missing or a fallback id
                tokenPending = true;
            } else {
                LGBase.d("BaseTokenHelper", "token success from local");
                tokenPending = false;
                if (!isMediaLogin() && shouldSkipBind() && !degraded) {
                    tokenPending = true;
                    sendSdkDid = true;
                    update(config, callback);
                    return;
                }
                // The token is reusable but was never bound and this is not a media login, so it
                // re-registers and asks the server to bind user rights.
                if (!hasBind && !isMediaLogin()) {
                    tokenPending = true;
                    needBindUserRight = true;
                    update(config, callback);
                } else {
                    notifyTokenResult(true, null);
                }

            }
        } else {
            tokenPending = true;
            update(config, callback);
        }
    }

    public void setRecommendSwitch(boolean recommendSwitch) {
        this.recommendSwitch = recommendSwitch;
        spUtils.put("rs", this.recommendSwitch);
    }

    /**
     * Each queued listener is called once and the list is emptied, so a later result reaches only
     * listeners added after this.
     */
    private void notifyTokenResult(boolean success, @Nullable CommonError error) {
        for (OnTokenResultListener it : listeners) {
            it.onTokenResult(success, error);
        }
        listeners.clear();
    }

    /**
     * With an empty did, waits through the callback's event bus while AppLogDidUtils has no result
     * yet, and fails the listeners once it has reported without a did. With a did, it registers
     * again immediately.
     */
    private void retryByErrCode11(@NonNull TokenApiConfig config, TokenApiRegisterCallback cb) {
        LGBase.d("BaseTokenHelper", "retryByErrCode11");
        if (TextUtils.isEmpty(config.did)) {
            AppLogDidUtils appLogDidUtils = AppLogDidUtils.getInstance(config.devInfoAppid);
            if (appLogDidUtils == null || !appLogDidUtils.hasCallbackResult) {
                // 等待did
                LGBase.d("BaseTokenHelper", "retryByErrCode11: wait did");
                if (cb != null) {
                    cb.eventBusAddListener();
                }
            } else {
                LGBase.d("BaseTokenHelper", "retryByErrCode11: did is null");
                notifyTokenResult(false, CommonError.build(StartError.code("生成did失败，请检查网络，并提供抓包信息给技术支持"), "生成did失败，请检查网络，并提供抓包信息给技术支持"));
            }

        } else {
            LGBase.d("BaseTokenHelper", "retryByErrCode11: update");
            update(config, cb);
        }
    }

    public boolean isMediaLogin() {
        return !TextUtils.isEmpty(userOuid) && "media".equals(loginType);
    }

    public boolean isNotBound() {
        return !hasBind;
    }

    /**
     * Falls back to the stored token when memory is empty, without checking the stored expiry.
     */
    public String getToken() {
        if (TextUtils.isEmpty(token)) {
            token = spUtils.getString("tk", null);
        }
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserKey() {
        // Example: type 2 and id "u1" give "2_u1"; a null id gives "2_null".
        return String.format(Locale.getDefault(), "%s_%s", userType, userId);
    }

    public int getUserType() {
        return userType;
    }

    public boolean isTokenPending() {
        return tokenPending;
    }

    public boolean isRecommendSwitch() {
        return recommendSwitch;
    }

    public boolean isSyncHistory() {
        return syncHistory;
    }

    /**
     * Each optional argument is sent only when set: ouid_params when non-empty, and
     * need_bind_user_right and sdk_did when their flags are on.
     */
    public void update(String ouidParams, @NonNull TokenApiConfig config, boolean callbackApi, TokenApiRegisterCallback apiCallback) {
        Map<String, String> args = new HashMap<>();
        if (!TextUtils.isEmpty(ouidParams)) {
            args.put("ouid_params", ouidParams);
        }
        if (needBindUserRight) {
            args.put("need_bind_user_right", "true");
        }
        if (sendSdkDid) {
            args.put("sdk_did", config.localDid);
        }

        TokenApi.register(args, config, new ICommonApiCallback() {
            @Override
            public void onApiFailure(@NonNull CommonError error, @Nullable Object data) {
                onFailure(error, (TokenRsp) data);
            }

            @Override
            public void onApiSuccess(Object data) {
                onSuccess((TokenRsp) data);
            }

            public void onSuccess(TokenRsp data) {
                LGBase.d("BaseTokenHelper", "token success from server");
                TokenHelper.this.saveTokenRsp(data);
                syncHistory = data.getData().isSyncHistory();

                TokenHelper.serverTokenReceived.set(true);

                if (degradeNeeded) {
                    degradeNeeded = false;
                    degraded = true;
                    spUtils.put("degrade",true);
                }

                // Order matters: state is saved before binding, so DidBindHelper sees the new
                // token and hasBind true. Listeners are notified before the register callback.
                if (!shouldSkipBind()) {
                    DidBindHelper.getInstance(config.devInfoAppid, config.bindDidSpName).bindDid(config);
                }
                notifyTokenResult(true, data.toDJXError());
                CommonUser commonUser = new CommonUser();
                commonUser.userId = userId;
                commonUser.ouid = userOuid;
                commonUser.loginType = loginType;
                if (apiCallback != null) {
                    apiCallback.onApiSuccess(data, commonUser, callbackApi);
                }
            }

            public void onFailure(@NonNull CommonError error, @Nullable TokenRsp data) {
                LGBase.d("BaseTokenHelper", "token failure: " + error);
                // On the first code 5, retryCount goes from 0 to 1 and the request is repeated
                // through the two-argument update, so ouid_params is dropped and callbackApi
                // becomes true. A second code 5 falls through to failure.
                if (error.code == 5) {
                    if (retryCount < 1) {
                        retryCount++;
                        TokenHelper.this.update(config, apiCallback);
                        return;
                    }
                } else if (error.code == 11) {
                    if (apiCallback != null) {
                        apiCallback.onApiFailureWhenDidDegrade(error, data);
                    }
                    sendSdkDid = false;
                    degradeNeeded = true;
                    retryByErrCode11(config, apiCallback);
                    return;
                }
                notifyTokenResult(false, error);
                if (apiCallback != null) {
                    apiCallback.onApiFailure(error, data, callbackApi);
                }
            }
        });
    }

    public void update(@NonNull TokenApiConfig config, TokenApiRegisterCallback callback) {
        update(null, config, true, callback);
    }

    private boolean shouldSkipBind() {
        return false;
    }

}
