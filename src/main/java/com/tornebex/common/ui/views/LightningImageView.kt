/*
 * Draws a moving diagonal gradient band over the image as a shine effect. A ValueAnimator runs
 * from 0 to 1 over 1500 ms, and each update shifts the shader's local matrix and invalidates the
 * view. onDraw then paints a full-size rect with that shader in LIGHTEN mode on top of the image.
 * The shader and matrix are built only once a nonzero size arrives in onSizeChanged, and nothing
 * is overlaid before then or while the animation is not running.
 */
package com.tornebex.common.ui.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatImageView

class LightningImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private lateinit var paint: Paint

    private lateinit var rect: Rect

    /**
     * Created by setupAnimator; startAnimation, stopAnimation and onDetachedFromWindow all act on
     * this same instance.
     */
    private lateinit var valueAnimator: ValueAnimator

    private var shader: Shader? = null

    private var shaderMatrix: Matrix? = null

    private var translateX = 0f

    private var translateY = 0f

    /**
     * Size cached from the first nonzero onSizeChanged, and updateTranslation reads this cached
     * width. A value of 0 means the gradient has not been built yet.
     */
    private var width = 0

    private var height = 0

    /**
     * Read only inside setupAnimator, which runs from the init block, so changing it after
     * construction does not stop the automatic start. It must stay declared above the init block
     * so it already holds true when init runs.
     */
    var autoRun = true

    private var running = false

    init {
        init()
    }

    fun init() {
        rect = Rect()
        paint = Paint()
        setupAnimator()
    }

    fun setupAnimator() {
        valueAnimator = ValueAnimator.ofFloat(0F, 1F).apply {
            duration = 1500
            addUpdateListener {
                updateTranslation(this@LightningImageView, it)
            }
        }

        // With autoRun the animation repeats forever and starts on the first global layout. The
        // listener removes itself, so that start happens only once.
        if (autoRun) {
            valueAnimator.repeatCount = ValueAnimator.INFINITE
            val observer = this@LightningImageView.viewTreeObserver
            if (observer.isAlive) {
                observer.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        val currentObserver = this@LightningImageView.viewTreeObserver
                        if (currentObserver.isAlive) {
                            currentObserver.removeOnGlobalLayoutListener(this)
                        }
                        running = true
                        valueAnimator.start()
                    }
                })
            }
        }
    }

    private fun updateTranslation(v: LightningImageView, animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        val width = v.width
        // Example with width 100: value 0 gives translateX -200 and translateY 0, value 0.5 gives
        // 0 and half the height, and value 1 gives 200 and the full height. The band therefore
        // crosses from two widths left to two widths right while moving down.
        translateX = width * 4 * value - width * 2
        translateY = v.height * value
        shaderMatrix?.setTranslate(translateX, translateY)
        shader?.setLocalMatrix(shaderMatrix)
        invalidate()
    }

    fun startAnimation() {
        if (!running) {
            running = true
            valueAnimator.start()
        }
    }

    fun stopAnimation() {
        if (running) {
            running = false
            valueAnimator.cancel()
            invalidate()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // running is cleared so that startAnimation can start the animator again after the view is
        // reattached.
        if (valueAnimator.isRunning) {
            valueAnimator.end()
        }
        running = false
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // shaderMatrix stays null until a nonzero size arrives, so nothing is drawn over the image
        // before then.
        if (running && shaderMatrix != null) {
            canvas.drawRect(rect, paint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Keeps the overlay rect matching the measured size, but the gradient itself is not
        // rebuilt here.
        rect.set(0, 0, getWidth(), getHeight())
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Runs only while the cached width is 0, so the gradient is sized from the first nonzero
        // size and later resizes keep it. A zero first size leaves the build for a later call.
        if (width == 0) {
            width = getWidth()
            height = getHeight()
            if (width > 0) {
                // The gradient runs from the top-left corner to half the width at the bottom edge,
                // with five colour stops. CLAMP repeats the end colours outside that span.
                val gradient =
                    LinearGradient(
                        0.0f, 0.0f, width / 2.0f, height.toFloat(),
                        intArrayOf(
                            0x00FFFFFF,
                            0x73FFFFFF,
                            0x00FFFFFF,
                            0x99FFFFFF.toInt(),
                            0x00FFFFFF
                        ), floatArrayOf(0.2f, 0.35f, 0.6f, 0.7f, 1.0f),
                        Shader.TileMode.CLAMP
                    )
                shader = gradient
                paint.shader = gradient
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.LIGHTEN)
                val matrix = Matrix()
                // Initial offset before the first animation frame; updateTranslation overwrites it
                // on every update.
                matrix.setTranslate(-width * 2.0f, height.toFloat())
                shaderMatrix = matrix
                shader?.setLocalMatrix(matrix)
                rect.set(0, 0, w, h)
            }
        }
    }
}
