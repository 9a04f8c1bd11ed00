/*
 * Extension helpers wrap Glide and the app's image loader for several jobs: loading any model into
 * bitmaps, drawables, files, GIFs or image views, clearing caches, saving bitmaps and snapshotting
 * views. The four get functions share one pattern. Each gets a request scoped to the supplied
 * context wrapper, builds it on the main thread and reports results only through GlideCallbacks
 * wired in as a request listener. loadImage builds an ImageConfigImpl and hands it to ImageLoader,
 * and the circle and rounded variants build on it. loadDrawableRes uses a shared drawable cache
 * keyed by resource id, filled from background loads.
 */
package com.tornebex.common.ext

import android.graphics.Bitmap
import android.content.Context
import android.graphics.Canvas
import android.graphics.Outline
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.tornebex.common.app.CommonConfig
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.Target
import com.bytedance.sdk.commonsdk.biz.proguard.device2.AdStatsStore
import com.bytedance.sdk.commonsdk.biz.proguard.glide.GlideHelper
import com.bytedance.sdk.commonsdk.biz.proguard.glide.GlideRequest
import com.bytedance.sdk.commonsdk.biz.proguard.glide.GlideRequestManager
import com.bytedance.sdk.commonsdk.biz.proguard.glide.GlideRequestProvider
import com.bytedance.sdk.commonsdk.biz.proguard.glidecallback.GlideCallbacks
import com.bytedance.sdk.commonsdk.biz.proguard.glidecallback.GlideRequestListener
import com.bytedance.sdk.commonsdk.biz.proguard.tools.DirectoryUtils
import com.bytedance.sdk.commonsdk.biz.proguard.thread.MainThread2
import com.bytedance.sdk.commonsdk.biz.proguard.util.DrawableCache
import com.bytedance.sdk.commonsdk.biz.proguard.util.FileUtils
import com.bytedance.sdk.commonsdk.biz.proguard.util.StreamUtils
import com.tiamosu.fly.http.imageloader.ImageContextWrap
import com.tiamosu.fly.http.imageloader.ImageLoader
import com.tiamosu.fly.http.imageloader.imgCtxWrap
import com.tiamosu.fly.imageloader.glide.ImageConfigImpl
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference

/**
 * 加载成Bitmap
 */
fun Any.getBitmap(
    imgCtxWrap: ImageContextWrap,
    width: Int = Target.SIZE_ORIGINAL,
    height: Int = Target.SIZE_ORIGINAL,
    block: GlideRequest<Bitmap>.() -> Unit = {},
    glideCallback: GlideCallbacks<Bitmap>.() -> Unit = {}
) {
    //加载图片时的生命周期管理类
    val glideRequest = GlideRequestProvider.getGlideRequest(imgCtxWrap) ?: return
    //加载监听
    val glideCallbacks = GlideCallbacks<Bitmap>().apply(glideCallback)
    // The request is built and submitted on the main thread. The returned target is dropped, so
    // the outcome reaches the caller only through the listener's callbacks. The receiver itself is
    // the load model, and block runs before load, so its options become part of the request.
    MainThread2.runOnMain {
        //拿到GlideRequestBuilder<Bitmap>
        val bitmapWrap = glideRequest.asBitmap().apply(block)
            .load(this)
            .listener(GlideRequestListener(glideCallbacks))
        //宽高都不为0时 直接override
        if (width != 0 && height != 0) {
            // The default SIZE_ORIGINAL is non-zero, so by default override is applied and asks
            // for the source size. Passing 0 for either dimension skips override entirely.
            bitmapWrap.override(width, height)
        }
        bitmapWrap.submit()
    }
}

/**
 * 加载成Drawable
 */
fun Any.getDrawable(
    imgCtxWrap: ImageContextWrap,
    width: Int = Target.SIZE_ORIGINAL,
    height: Int = Target.SIZE_ORIGINAL,
    block: GlideRequest<Drawable>.() -> Unit = {},
    glideCallback: GlideCallbacks<Drawable>.() -> Unit = {},
) {
    //加载图片时的生命周期管理类
    val glideRequest = GlideRequestProvider.getGlideRequest(imgCtxWrap) ?: return
    //加载监听
    val glideCallbacks = GlideCallbacks<Drawable>().apply(glideCallback)
    // Same flow as getBitmap, but decoding to a Drawable.
    MainThread2.runOnMain {
        //拿到GlideRequestBuilder<Drawable>
        val bitmapWrap = glideRequest.asDrawable()
            .apply(block)
            .load(this)
            .listener(GlideRequestListener(glideCallbacks))
        //宽高都不为0时 直接override
        if (width != 0 && height != 0) {
            bitmapWrap.override(width, height)
        }
        bitmapWrap.submit()
    }
}

/**
 * 加载成File
 */
fun Any.getFile(
    imgCtxWrap: ImageContextWrap,
    width: Int = Target.SIZE_ORIGINAL,
    height: Int = Target.SIZE_ORIGINAL,
    block: GlideRequest<File>.() -> Unit = {},
    glideCallback: GlideCallbacks<File>.() -> Unit = {},
) {
    //加载图片时的生命周期管理类
    val glideRequest = GlideRequestProvider.getGlideRequest(imgCtxWrap) ?: return
    //加载监听
    val glideCallbacks = GlideCallbacks<File>().apply(glideCallback)
    MainThread2.runOnMain {
        //拿到GlideRequestBuilder<File>
        val bitmapWrap = glideRequest.asFile()
            .apply(block)
            .load(this)
            .listener(GlideRequestListener(glideCallbacks))
        //宽高都不为0时 直接override
        if (width != 0 && height != 0) {
            bitmapWrap.override(width, height)
        }
        // submit starts the load, and the file is handed over only in the success callback.
        bitmapWrap.submit()
    }

}

/**
 * 加载成GIF
 */
fun Any.getGif(
    imgCtxWrap: ImageContextWrap,
    width: Int = Target.SIZE_ORIGINAL,
    height: Int = Target.SIZE_ORIGINAL,
    block: GlideRequest<GifDrawable>.() -> Unit = {},
    glideCallback: GlideCallbacks<GifDrawable>.() -> Unit = {},
) {
    //加载图片时的生命周期管理类
    val glideRequest = GlideRequestProvider.getGlideRequest(imgCtxWrap) ?: return
    //加载监听
    val glideCallbacks = GlideCallbacks<GifDrawable>().apply(glideCallback)
    MainThread2.runOnMain {
        //拿到GlideRequestBuilder<GifDrawable>
        val bitmapWrap = glideRequest.asGif()
            .apply(block)
            .load(this)
            .listener(GlideRequestListener(glideCallbacks))
        //宽高都不为0时 直接override
        if (width != 0 && height != 0) {
            bitmapWrap.override(width, height)
        }
        bitmapWrap.submit()
    }

}

/**
 * 清除图片加载缓存
 */
fun clearGlideCache(
    imgCtxWrap: ImageContextWrap = Utils.getApp().imgCtxWrap
) {
    // A null model is passed because clearing needs no source. The config asks for both the memory
    // and the disk cache to be cleared.
    val imageConfig = ImageConfigImpl.builder(null).clearMemory().clearDiskCache().build()
    ImageLoader.clear(imgCtxWrap, imageConfig)
}

/**
 * 版本变化时清理之前的缓存
 */
fun clearCache(block: () -> Unit = {}) {
    // The stored version name is compared with the current one, so clearing runs once per version
    // change, including a first launch where the stored value differs. The stored value is updated
    // before clearing and before block runs.
    if (CommonConfig.versionName != AdStatsStore.lastVersionName) {
        AdStatsStore.lastVersionName = CommonConfig.versionName
        clearGlideCache()
        block()
    }
}

/**
 * 设置圆形图片
 */
fun ImageView.loadCircleImage(any: Any?, callback: GlideCallbacks<Drawable>.() -> Unit = {}) {
    loadImage(any) {
        // callback is applied to this loader's callbacks so its listeners and configure take
        // effect in loadImage.
        callback(this)
        // The caller's configure is replayed on a fresh callbacks object after the crops so
        // applyOptions does not override it. centerCrop then circleCrop first fills the view and
        // then masks the result to a circle.
        applyOptions {
            centerCrop()
            circleCrop()
            //options会覆盖调用方设置的配置，这里重新应用调用方的配置
            GlideCallbacks<Drawable>().apply(callback).configure?.invoke(this)
        }
    }
}

/**
 * 加载图片到ImageView
 */
fun ImageView.loadImage(
    any: Any?,
    imgCtxWrap: ImageContextWrap = this.imgCtxWrap,
    glideCallback: GlideCallbacks<Drawable>.() -> Unit = {},
) {
    val callback = GlideCallbacks<Drawable>().apply(glideCallback)
    val builder = ImageConfigImpl.builder(any)
    // configure gets the builder before listener and imageView are set, so the caller can adjust
    // options but these two are always set here.
    callback.configure?.invoke(builder)
    val config = builder.listener(GlideRequestListener(callback)).imageView(this).build()
    ImageLoader.loadImage(imgCtxWrap, config)
}

/**
 * 将bitmap文件保存
 */
fun Bitmap.saveBitmap(
    fileDirName: String = "SaveImg",
    fileName: String = "img.jpg",
    quality: Int = 80
): String? {
    // Any exception from file creation or compression is caught and yields null, as does an
    // unusable file. On success the path of the written JPEG is returned.
    runCatching {
        val file = DirectoryUtils.getFile(fileDirName, fileName)
        if (FileUtils.isFileUsable(file)) {
            val fileOutputStream = FileOutputStream(file)
            val bufferedOutputStream = BufferedOutputStream(fileOutputStream)
            // quality goes straight to compress as the JPEG quality, from 0 to 100.
            compress(Bitmap.CompressFormat.JPEG, quality, bufferedOutputStream)
            fileOutputStream.flush()
            bufferedOutputStream.flush()
            StreamUtils.closeQuietly(bufferedOutputStream, fileOutputStream)
            return file.path
        }
    }
    return null
}

/**
 * 加载drawable图片
 */
fun ImageView.loadDrawableRes(@DrawableRes drawableRes: Int) {
    // A weak reference lets the view be collected if it goes away while the background load runs.
    // The drawable is then not set but is still cached.
    val imageView = WeakReference(this)
    object : ThreadUtils.SimpleTask<DrawableResult>() {

        // Runs on an IO thread, keyed by the resource id as a string. shouldCache is true only for
        // drawables freshly loaded from resources, so cache hits are not stored again.
        override fun doInBackground(): DrawableResult {
            // 优先从内存缓存中获取
            val cachedDrawable = DrawableCache.get(drawableRes.toString()) as Drawable?
            if (cachedDrawable != null) {
                return DrawableResult(cachedDrawable, false)
            }
            // 如果内存缓存中没有，则加载图片
            val drawable = ContextCompat.getDrawable(Utils.getApp(), drawableRes)
            return DrawableResult(drawable, true)
        }

        // Delivered on the main thread. A null drawable is neither set nor cached.
        override fun onSuccess(result: DrawableResult) {
            val drawable = result.drawable ?: return
            val target = imageView.get()
            target?.setImageDrawable(drawable)
            if (result.shouldCache) {
                // 缓存新加载的 drawable
                DrawableCache.put(drawableRes.toString(), drawable)
            }
        }
    }.let {
        ThreadUtils.executeByIo(it)
    }
}

/**
 * View转Bitmap
 */
fun View.viewToBitmap(
    isExactly: Boolean = true
): Bitmap? {
    //精确模式
    var heightSpec: Int = View.MeasureSpec.EXACTLY
    // Exact mode measures the view at exactly screen width by screen height.
    var height: Int = appScreenHeight
    if (!isExactly) {
        //非精确模式下，高度上限取10000与屏幕高度中的较大值
        height = Math.max(10000, appScreenHeight)
        // At-most mode lets the view choose its height up to the cap so long content fits. For
        // example, a 2400 px screen caps at 10000 and a 12000 px screen at 12000.
        heightSpec = View.MeasureSpec.AT_MOST
    }
    val widthSpec: Int = View.MeasureSpec.makeMeasureSpec(appScreenWidth, View.MeasureSpec.EXACTLY)
    measure(widthSpec, View.MeasureSpec.makeMeasureSpec(height, heightSpec))

    val measuredWidth = measuredWidth
    val measuredHeight = measuredHeight
    // Layout at the origin with the measured size is needed before draw so children have
    // positions. A zero measured size makes createBitmap throw.
    layout(0, 0, measuredWidth, measuredHeight)

    // RGB_565 has no alpha channel and uses half the memory of ARGB_8888, so the white fill
    // decides how transparent areas look.
    var bitmap =
        Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.RGB_565)
            ?: return null
    val bitmapCanvas = Canvas(bitmap)

    //填充白色背景
    bitmapCanvas.drawColor(Color.WHITE)
    draw(bitmapCanvas)
    return bitmap
}

/**
 * 初始化图片加载：Glide 的请求管理器使用 GlideRequestManager
 */
fun Context.initImageLoader() {
    // The factory makes request managers created through Glide GlideRequestManager instances.
    GlideHelper.init(this, GlideBuilder().setRequestManagerFactory { glide, lifecycle, treeNode, context ->
        GlideRequestManager(glide, lifecycle, treeNode, context)
    })
}

/**
 * 加载圆角drawable图片
 */
fun ImageView.loadRoundResource(@DrawableRes drawableRes: Int, radius: Float = 8 * resources.displayMetrics.density) {
    // The default radius is 8 dp in pixels, for example 24 px at density 3. The outline reads the
    // view's size each time it is queried, so it follows later resizes.
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
    // Without clipToOutline the outline would only shape shadows and would not clip the drawn
    // image.
    clipToOutline = true
    // The resource id is passed as the model to loadImage.
    loadImage(drawableRes)
}
