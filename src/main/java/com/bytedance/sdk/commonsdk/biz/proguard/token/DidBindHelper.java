/*
 * Posts the device id to the server's bind_did endpoint at most once per distinct id, keeping one
 * helper per app id in a static map. getInstance needs a non-empty app id and preference-store
 * name, and only the name given on the first call for an app id is used. bindDid checks login
 * state and token on the TokenHelper singleton and skips an id equal to the one read from the
 * store at construction. It writes the id back to the store only after a successful response.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.token;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.sdk.commonsdk.api.utils.LGBase;
import com.bytedance.sdk.commonsdk.api.utils.SimpleSPUtils;
import com.bytedance.sdk.djx.net.api.TokenApiConfig;
import com.bytedance.sdk.djx.net.cb.NetCallback;
import com.bytedance.sdk.djx.net.req.NetBuilder;
import com.bytedance.sdk.djx.net.req.NetResponse;
import com.bytedance.sdk.djx.net.req.k.OkPostBuilder;

import java.util.HashMap;
import java.util.Map;

public final class DidBindHelper {
    private static final HashMap<String, DidBindHelper> instances = new HashMap<>();

    public static DidBindHelper getInstance(String appId, String spName) {
        if (TextUtils.isEmpty(appId)) {
            throw new RuntimeException("DevInfo.sAppId isEmpty, 请确保 initParamsTask 在 initApplog 之前执行");
        }
        if (TextUtils.isEmpty(spName)) {
            throw new RuntimeException("bindDidSpName is null");
        }

        // The recheck inside the lock keeps a thread that waited on the lock from replacing a
        // helper another thread has just added.
        if (!instances.containsKey(appId)) {
            synchronized (DidBindHelper.class) {
                if (!instances.containsKey(appId)) {
                    instances.put(appId, new DidBindHelper(spName));
                }
            }
        }
        return instances.get(appId);
    }

    /**
     * Reads the previously bound id once; later successful binds update the store but not this
     * field.
     */
    private DidBindHelper(@NonNull String spName) {
        sp = SimpleSPUtils.getInstance(spName);
        boundDid = sp.getString("did");
    }

    private final SimpleSPUtils sp;
    private final String boundDid;


    /**
     * Returns a fresh map so the request parameters are not the caller's map; null or empty input
     * gives an empty map.
     */
    private Map<String, String> copyParams(Map<String, String> commonParams) {
        Map<String, String> params = new HashMap<>();
        if (commonParams != null && !commonParams.isEmpty()) {
            params.putAll(commonParams);
        }
        return params;
    }

    public void bindDid(@NonNull TokenApiConfig config) {
        if (TokenHelper.getInstance().isMediaLogin()) {
            LGBase.e("DidBindHelper", "bind did return by media login");
            return;
        }
        String token = TokenHelper.getInstance().getToken();
        if (TextUtils.isEmpty(token)) {
            LGBase.e("DidBindHelper", "bind did return by token null");
            return;
        }
        if (TokenHelper.getInstance().isNotBound()) {
            LGBase.e("DidBindHelper", "bind did return by token old");
            return;
        }
        if (TextUtils.isEmpty(config.did)) {
            LGBase.e("DidBindHelper", "bind did return by bddid null");
            return;
        }
        // Example: stored "abc" and config.did "abc" stops here; stored "abc" with "xyz", or
        // nothing stored, goes on to post.
        if (!TextUtils.isEmpty(boundDid) && TextUtils.equals(boundDid, config.did)) {
            LGBase.e("DidBindHelper", "bind did return by bddid bind");
            return;
        }
        String url = config.hostWithPath + "/user/bind_did?siteid=" + config.siteId;

        // With no builder in the config, nothing is sent and nothing is logged.
        OkPostBuilder builder = ((OkPostBuilder) config.postBuilder);
        if (builder != null) {
            builder.url(url)
                    .addHeader("Content-Type", "application/x-www-form-urlencoded")
                    .params(copyParams(config.netClientCommonParams))
                    .go(new NetCallback() {
                        @Override
                        public void onNetError(NetBuilder req, int code, String msg, Throwable e) {
                            super.onNetError(req, code, msg, e);
                            LGBase.e("DidBindHelper", "bind did: $code, $msg", e);
                        }

                        @Override
                        public void onNetSuccess(NetBuilder req, NetResponse data) {
                            super.onNetSuccess(req, data);
                            LGBase.e("DidBindHelper", "bind did: ${response?.data}");
                            // Stored only on success, so after a network error the next call posts
                            // the same id again.
                            sp.put("did", config.did);
                        }
                    });
        }
    }
}
