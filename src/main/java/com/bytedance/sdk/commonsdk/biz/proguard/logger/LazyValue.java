/*
 * Holds one lazily made value: get runs create under the holder's lock while value is null, so
 * later params are ignored, and a null result is created again next time.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.logger;

public abstract class LazyValue<T> {

    public volatile T value;

    /**
     * 实例化
     *
     * @param params 参数列表
     */
    public abstract T create(Object... params);

    /**
     * 获取实例，首次调用时实例化
     *
     * @param params 参数列表
     */
    public final T get(Object... params) {
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    value = create(params);
                }
            }
        }
        return value;
    }
}
