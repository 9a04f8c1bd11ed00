package com.bytedance.sdk.commonsdk.biz.proguard.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.DrawFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.bytedance.adsdk.dq.dq.dq.kk;
import com.bytedance.sdk.commonsdk.biz.proguard.provider.BufferProvider;

import java.lang.ref.WeakReference;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Renders frames from its kk-typed decoder and is also that decoder's kk.OooOOOO listener, since
 * the constructor passes this.
 */
public abstract class BaseDecoderDrawable<Decoder extends kk<?, ?>> extends Drawable implements AnimatedImage, kk.OooOOOO {

  public static final String TAG = BaseDecoderDrawable.class.getSimpleName();

  public Bitmap frameBitmap;
  public final Paint paint = new Paint();
  public final DrawFilter drawFilter = new PaintFlagsDrawFilter(0,
      Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
  public final Matrix matrix = new Matrix();
  public final Set<Object> listeners = new HashSet<>();

  // Handles messages 1 (sent by dq()) and 2 (sent by d()) on the main thread,
  // walking a snapshot of the listeners.
  public final Handler handler = new Handler(Looper.getMainLooper()) {
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case 1:
          for (Object listener : new ArrayList<Object>(listeners)) {
          }
          break;
        case 2:
          for (Object listener : new ArrayList<Object>(listeners)) {
          }
          break;
      }
    }
  };

  public final Runnable invalidateTask = new Runnable() {
    @Override
    public void run() {
      invalidateSelf();
    }
  };

  public final Decoder decoder;

  /**
   * Whether to start the animation when the drawable becomes visible.
   */
  public boolean autoStart = true;

  // We keep the callbacks actively set for our clients in a set and ensure
  // that we don't overwrite the clients' callbacks by creating own callback here
  public final Set<WeakReference<Drawable.Callback>> callbackRefs = new HashSet<>();

  public boolean intrinsicSizeDisabled = false;

  public BaseDecoderDrawable(BufferProvider bufferProvider) {
    paint.setAntiAlias(true);
    // createDecoder runs inside the superclass constructor, before subclass fields are
    // initialised, so overrides must not rely on their own instance fields.
    decoder = createDecoder(bufferProvider, this);
  }

  public abstract Decoder createDecoder(BufferProvider bufferProvider, kk.OooOOOO listener);

  @Override
  public void OooO00o(ByteBuffer byteBuffer) {
    if (!isRunning()) {
      // Protects against any pending frames that are rendered, but should no longer be.
      return;
    }
    if (frameBitmap == null || frameBitmap.isRecycled()) {
      // Bitmap size is the decoder's getBounds() size divided by its getSampleSize(); for example, 400x300 over 2 gives a
      // 200x150 bitmap.
      frameBitmap = Bitmap.createBitmap(this.decoder.getBounds().width() / this.decoder.getSampleSize(), this.decoder.getBounds().height() / this.decoder.getSampleSize(), Bitmap.Config.ARGB_4444);
    }
    ((Buffer) byteBuffer).rewind();
    // A short buffer skips this frame instead of letting copyPixelsFromBuffer throw.
    if (byteBuffer.remaining() < this.frameBitmap.getByteCount()) {
      Log.e(TAG, "onRender:Buffer not large enough for pixels");
      return;
    }
    this.frameBitmap.copyPixelsFromBuffer(byteBuffer);
    // Invalidation goes through the main-looper handler, so it always runs on the main thread
    // whatever thread delivers the frame.
    handler.post(invalidateTask);
  }

  public final void startAnimation() {
    this.decoder.addRenderListener(this);
    if (autoStart) {
      this.decoder.start();
    } else {
      if (!this.decoder.isRunning()) {
        this.decoder.start();
      }
    }
  }

  public final void registerCallbacks() {
    // Cleared references are collected here and removed after the scan. Live callbacks other than
    // the current one are invalidated.
    List<WeakReference<Drawable.Callback>> garbageBin = new ArrayList<>();

    Drawable.Callback current = getCallback();
    boolean containsCurrent = false;
    for (WeakReference<Drawable.Callback> weakRef : new HashSet<>(callbackRefs)) {
      Drawable.Callback callback = weakRef.get();

      if (callback == null) {
        garbageBin.add(weakRef);
      } else if (callback == current) {
        containsCurrent = true;
      } else {
        // Other known callbacks are invalidated directly.
        callback.invalidateDrawable(this);
      }
    }

    // Remove garbage collected Callbacks
    for (WeakReference<Drawable.Callback> ref : garbageBin) {
      callbackRefs.remove(ref);
    }

    // Add in the the current Callback if it wasn't in our list
    if (!containsCurrent) {
      // WeakReference compares by identity, so the containsCurrent check is what keeps one
      // callback from being stored twice. A null getCallback() adds a cleared-looking entry, which
      // is dropped on the next call.
      callbackRefs.add(new WeakReference<>(current));
    }
  }

  public final void stopAnimation() {
    this.decoder.removeRenderListener(this);
    if (autoStart) {
      this.decoder.stop();
    } else {
      this.decoder.pause();
    }
  }

  @Override
  public void d() {
    // Message 2 is handled on the main thread, so this can be called from any thread.
    Message m = Message.obtain(handler, 2);
    m.sendToTarget();
  }

  @Override
  public void dq() {
    Message m = Message.obtain(handler, 1);
    m.sendToTarget();
  }

  @Override
  public void draw(Canvas canvas) {
    if (this.frameBitmap != null && !this.frameBitmap.isRecycled()) {
      canvas.setDrawFilter(drawFilter);
      canvas.drawBitmap(this.frameBitmap, matrix, paint);
    }
  }

  @Override
  public Drawable.Callback getCallback() {
    return super.getCallback();
  }

  @Override
  public int getIntrinsicHeight() {
    // -1 means no intrinsic size. If the decoder throws, the size is 0.
    if (intrinsicSizeDisabled)
      return -1;
    try {
      return this.decoder.getBounds().height();
    } catch (Exception e) {
      return 0;
    }
  }

  @Override
  public int getIntrinsicWidth() {
    if (intrinsicSizeDisabled)
      return -1;
    try {
      return (this.decoder.getBounds().width());
    } catch (Exception e) {
      return 0;
    }
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }

  @Override
  public void invalidateSelf() {
    super.invalidateSelf();
    for (WeakReference<Drawable.Callback> weakRef : new HashSet<>(callbackRefs)) {
      Drawable.Callback callback = weakRef.get();
      // super.invalidateSelf() already reached the primary callback, so it is skipped here to
      // avoid a second invalidation.
      if (callback != null && callback != getCallback()) {
        callback.invalidateDrawable(this);
      }
    }
  }

  @Override
  public boolean isRunning() {
    return this.decoder.isRunning();
  }

  @Override
  public void setAlpha(int alpha) {
    paint.setAlpha(alpha);
  }

  @Override
  public void setBounds(int left, int top, int right, int bottom) {
    super.setBounds(left, top, right, bottom);
    boolean sizeChanged =
        this.decoder.setDesiredSize(getBounds().width(), getBounds().height());
    // Scales the reduced bitmap back up to the bounds. For example, bounds 600 wide, the decoder's getSampleSize() 2
    // and getBounds() 400 wide give 600*2/400 = 3.0, stretching the 200-pixel bitmap to 600.
    matrix.setScale(
        1F * getBounds().width() * this.decoder.getSampleSize() / this.decoder.getBounds().width(),
        1F * getBounds().height() * this.decoder.getSampleSize() / this.decoder.getBounds().height());
    // The bitmap is rebuilt only when setDesiredSize reports a change, but the matrix is rescaled on
    // every call.
    if (sizeChanged) {
      this.frameBitmap = Bitmap.createBitmap(this.decoder.getBounds().width() / this.decoder.getSampleSize(), this.decoder.getBounds().height() / this.decoder.getSampleSize(), Bitmap.Config.ARGB_4444);
    }
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    paint.setColorFilter(colorFilter);
  }

  @Override
  public boolean setVisible(boolean visible, boolean restart) {
    // Callbacks are refreshed on every visibility change, even with autoStart off.
    registerCallbacks();
    if (autoStart) {
      if (visible) {
        // Only need to start the animation if it's not already running.
        if (!isRunning()) {
          startAnimation();
        }
      } else {
        // Only need to stop the animation if it's running.
        if (isRunning()) {
          stopAnimation();
        }
      }
    }
    return super.setVisible(visible, restart);
  }

  @Override
  public void start() {
    // Order: the decoder's stop() only if already running, then its reset(), then startAnimation(). This lets
    // start() work from both running and stopped states.
    if (this.decoder.isRunning()) {
      this.decoder.stop();
    }
    this.decoder.reset();
    startAnimation();
  }

  @Override
  public void stop() {
    stopAnimation();
  }
}
