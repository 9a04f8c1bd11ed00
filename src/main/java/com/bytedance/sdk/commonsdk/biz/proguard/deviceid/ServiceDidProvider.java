/*
 * Base for providers that read an id by binding to a vendor service: subclasses supply the package
 * name, the bind intent and a converter, and getId runs them through a new ServiceBinder per call.
 * isSupported caches the installed check, taken with the first non-null Context, per provider
 * instance.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.deviceid;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bytedance.sdk.commonsdk.biz.proguard.util.PackageUtils;

/**
 * 通过绑定厂商服务获取 oaid/did,并按服务包是否存在判断是否可用
 */
public abstract class ServiceDidProvider<SERVICE> implements IdProvider {

	public LazyValue<Boolean> supportedCache = new LazyValue<Boolean>() {
		@Override
		public Boolean create(Object... params) {
			// serviceAction holds the package name each subclass passes to the constructor.
			return PackageUtils.isPackageInstalled((Context) params[0], serviceAction);
		}
	};

	public final String serviceAction;

	public ServiceDidProvider(String serviceAction) {
		this.serviceAction = serviceAction;
	}


	@Override
	public boolean isSupported(Context context) {
		if (context == null) {
			return false;
		}
		return supportedCache.get(context);
	}


	/**
	 * @see ServiceBinder.ServiceConverter
	 */
	public abstract ServiceBinder.ServiceConverter<SERVICE, String> createParser();
	public abstract Intent createIntent(Context context);


	/**
	 * did 获取,结果为空时返回 null
	 */
	@Override
	public IdProvider.Result getId(Context context) {
		Intent intent = createIntent(context);
		ServiceBinder.ServiceConverter<SERVICE, String> parser = createParser();
		String oaid = new ServiceBinder<>(context, intent, parser).execute();
		// Null from execute (main thread, bind failure, timeout, converter error) and an empty
		// string both give a null Result, so callers must check for null.
		if (TextUtils.isEmpty(oaid)) {
			return null;
		}
		IdProvider.Result result = new IdProvider.Result();
		result.id = oaid;
		return result;
	}
}
