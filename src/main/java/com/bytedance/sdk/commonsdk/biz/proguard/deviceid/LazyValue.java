/*
 * Double-checked lazy holder: the volatile field and a lock on the instance make create run once
 * while it returns non-null; a null result is not cached, so create runs again on the next get.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.deviceid;

/**
 * 线程安全的延迟初始化值,首次 get 时通过 create 创建并缓存
 */
public abstract class LazyValue<T> {

	public volatile T value;

	public final T get(Object... params) {
		if (this.value == null) {
			synchronized (LazyValue.this) {
				if (this.value == null) {
					this.value = create(params);
				}
			}
		}
		return value;
	}

	public abstract T create(Object... params);
}
