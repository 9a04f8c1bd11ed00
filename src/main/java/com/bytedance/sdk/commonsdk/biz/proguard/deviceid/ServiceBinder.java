/*
 * Binds to a service, blocks the calling thread until the connection arrives, converts the binder
 * to a result and unbinds. The constructor creates a one-shot latch shared with the
 * BoundConnection that execute builds; the connection callback stores the converted service and
 * counts the latch down, and execute then hands that service to toResult. A second execute on the
 * same instance would find the latch already at zero and not wait.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.deviceid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;

import androidx.annotation.Nullable;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class ServiceBinder<SERVICE, RESULT> {

	/**
	 * 将 Binder 转换为服务接口,并从服务中读取结果
	 */
	public interface ServiceConverter<T, RESULT> {

		/**
		 * 返回 Binder 映射的 AIDL
		 */
		T toService(IBinder binder);

		/**
		 * 通过 AIDL 转换成数据
		 * @throws Exception 读取过程中的异常
		 */
		RESULT toResult(T service) throws Exception;
	}


	/**
	 * Maximum wait in execute for a connection callback.
	 */
	public static final long TIMEOUT_SECONDS = 3L;

	public final CountDownLatch latch;
	public final Context context;
	public final Intent intent;
	public final ServiceConverter<SERVICE, RESULT> converter;

	public ServiceBinder(Context context, Intent intent, ServiceConverter<SERVICE, RESULT> converter) {
		this.context = context;
		this.intent = intent;
		this.converter = converter;
		this.latch = new CountDownLatch(1);
	}


	/**
	 * 绑定服务并等待连接后读取结果,主线程调用时直接返回 null
	 */
	public RESULT execute() {
		// ServiceConnection callbacks are delivered on the main thread, so blocking it on the
		// latch would stall until the timeout every time; the main thread gets null instead.
		if (Looper.getMainLooper() == Looper.myLooper()) {
			return null;
		}
		BoundConnection connection;
		try {
			connection = new BoundConnection(latch, converter);
			// A service the device lacks is not bound: the answer is null at once.
			if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
				unbind(connection);
				return null;
			}
			// Released by onServiceConnected or onServiceDisconnected; a service that never
			// answers gives null after the timeout.
			if (!latch.await(TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
				unbind(connection);
				return null;
			}
		} catch (Throwable e) {
			e.printStackTrace();
			return null;
		}
		try {
			// service is null if the service disconnected before connecting or toService threw;
			// the converter receives that null.
			return converter.toResult(connection.service);
		} catch (Throwable e) {
			e.printStackTrace();
		} finally {
			// Unbinding comes after toResult because the converter's transactions need the live
			// binding.
			unbind(connection);
		}
		return null;
	}

	public final void unbind(BoundConnection connection) {
		try {
			if (connection != null) {
				context.unbindService(connection);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}


	public class BoundConnection implements ServiceConnection {

		@Nullable
		public SERVICE service;

		public final CountDownLatch latch;
		public final ServiceConverter<SERVICE, RESULT> converter;

		public BoundConnection(CountDownLatch latch, ServiceConverter<SERVICE, RESULT> converter) {
			this.latch = latch;
			this.converter = converter;
		}

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			try {
				// Counting down in finally releases execute even when toService throws, leaving
				// service null.
				this.service = converter.toService(service);
			} catch (Throwable e) {
				e.printStackTrace();
			} finally {
				try {
					latch.countDown();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			try {
				// Counting down an already-zero latch has no further effect, so connect followed
				// by disconnect releases execute only once.
				latch.countDown();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * Neither this nor onNullBinding releases the latch, so execute waits out the full timeout
		 * in those cases.
		 */
		@Override
		public void onBindingDied(ComponentName name) {
		}

		@Override
		public void onNullBinding(ComponentName name) {
		}
	}
}
