/*
 * Draws a ring made of a background arc with a progress arc on top, both stroked with round caps
 * inside a square centred in the padded area. Colours, widths, angles and a starting progress come
 * from XML attributes. The public setters change the paints and redraw. A list of two or more
 * colours turns a paint into a vertical LinearGradient, and onMeasure rebuilds it once the width
 * is known. progress is a percentage of progEndAngle, and setProgressAnimated can animate it with
 * an overshoot.
 */
package com.tornebex.common.ui.views

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.tornebex.common.R

/**
 * description：自定义圆弧进度View
 */
class CircularProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * The square the arcs are drawn in. It stays null until the first measure, and nothing is
     * drawn before then.
     */
    private var bounds: RectF? = null

    /**
     * Resolved gradient colours. When empty, the plain paint colour is used. With two or more
     * entries, onMeasure rebuilds the shader from them.
     */
    private var backColors = intArrayOf()

    private var progColors = intArrayOf()

    private val backPaint: Paint

    private val progPaint: Paint

    // 背景开始角度
    private var backStartAngle = 0f

    // 背景画笔角度
    private var backEndAngle = 360f

    // 前景开始角度
    private var progStartAngle = 270f

    // 前景画笔角度
    private var progEndAngle = 360f

    /**
     * Percentage of progEndAngle swept by the progress arc. The setter does not clamp the value to
     * 0..100.
     */
    var progress = 0
        set(value) {
            field = value
            invalidate()
        }

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.CircularProgressView
        )

        // 初始化背景画笔
        backPaint = Paint().apply {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            isAntiAlias = true
            isDither = true
            strokeWidth = typedArray.getDimension(R.styleable.CircularProgressView_tcp_backWidth, 5f)
            color = typedArray.getColor(R.styleable.CircularProgressView_tcp_backColor, Color.LTGRAY)
        }

        // 初始化前景画笔
        progPaint = Paint().apply {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            isAntiAlias = true
            isDither = true
            strokeWidth = typedArray.getDimension(R.styleable.CircularProgressView_tcp_progWidth, 10f)
            color = typedArray.getColor(R.styleable.CircularProgressView_tcp_progColor, Color.BLUE)
        }

        // -1 marks a missing attribute, so a gradient is set up only when both its start and end
        // colours are given.
        var startColor = typedArray.getColor(R.styleable.CircularProgressView_tcp_backStartColor, -1)
        var endColor = typedArray.getColor(R.styleable.CircularProgressView_tcp_backEndColor, -1)
        if (startColor != -1 && endColor != -1) {
            backColors = intArrayOf(startColor, endColor)
        }

        startColor = typedArray.getColor(R.styleable.CircularProgressView_tcp_progStartColor, -1)
        endColor = typedArray.getColor(R.styleable.CircularProgressView_tcp_progEndColor, -1)
        if (startColor != -1 && endColor != -1) {
            progColors = intArrayOf(startColor, endColor)
        }

        progress = typedArray.getInteger(R.styleable.CircularProgressView_tcp_progress, progress)
        backStartAngle = typedArray.getFloat(R.styleable.CircularProgressView_tcp_backStartAngle, backStartAngle)
        progStartAngle = typedArray.getFloat(R.styleable.CircularProgressView_tcp_progStartAngle, progStartAngle)
        backEndAngle = typedArray.getFloat(R.styleable.CircularProgressView_tcp_backEndAngle, backEndAngle)
        progEndAngle = typedArray.getFloat(R.styleable.CircularProgressView_tcp_progEndAngle, progEndAngle)

        typedArray.recycle()
    }

    /**
     * 设置背景颜色
     */
    fun setBackColor(@ColorRes color: Int) {
        // Clearing the shader and the colour list is required; otherwise a gradient set earlier
        // would still cover this colour and onMeasure would rebuild it.
        backPaint.color = ContextCompat.getColor(context, color)
        backPaint.shader = null
        backColors = intArrayOf()
        invalidate()
    }

    /**
     * 设置背景宽度
     */
    fun setBackWidth(width: Int) {
        backPaint.strokeWidth = width.toFloat()
        invalidate()
    }

    /**
     * 设置前景颜色
     */
    fun setProgColor(@ColorRes color: Int) {
        progPaint.color = ContextCompat.getColor(context, color)
        progPaint.shader = null
        progColors = intArrayOf()
        invalidate()
    }

    /**
     * 设置前景宽度
     */
    fun setProgWidth(width: Int) {
        progPaint.strokeWidth = width.toFloat()
        invalidate()
    }

    /**
     * 设置背景颜色
     */
    fun setBackColor(@ColorRes colorArray: IntArray) {
        // Fewer than two colours are ignored, because LinearGradient needs at least two. Each
        // entry is a colour resource id resolved through ContextCompat.
        if (colorArray.size < 2) return
        this.backColors = IntArray(colorArray.size)
        var index = 0
        for (color in colorArray) {
            backColors[index] = ContextCompat.getColor(context, color)
            index++
        }
        // The gradient runs from y=0 to y=measuredWidth. Before the first measure that height is
        // 0; onMeasure then rebuilds the gradient with the real width.
        backPaint.shader = LinearGradient(0f, 0f, 0f, measuredWidth.toFloat(),
                backColors, null, Shader.TileMode.MIRROR)
        invalidate()
    }

    /**
     * 设置前景颜色
     */
    fun setProgColor(@ColorRes colorArray: IntArray) {
        if (colorArray.size < 2) return
        this.progColors = IntArray(colorArray.size)
        var index = 0
        for (color in colorArray) {
            progColors[index] = ContextCompat.getColor(context, color)
            index++
        }
        progPaint.shader = LinearGradient(0f, 0f, 0f, measuredWidth.toFloat(),
                progColors, null, Shader.TileMode.MIRROR)
        invalidate()
    }

    /**
     * 设置前景渐变颜色
     */
    fun setProgGradientColors(@ColorRes startColor: Int, @ColorRes firstColor: Int) {
        // Same as setProgColor with two colours; both resource ids are resolved directly.
        this.progColors = intArrayOf(ContextCompat.getColor(context, startColor),
                ContextCompat.getColor(context, firstColor))
        progPaint.shader = LinearGradient(0f, 0f, 0f, measuredWidth.toFloat(),
                progColors, null, Shader.TileMode.MIRROR)
        invalidate()
    }

    /**
     * 设置背景渐变颜色
     */
    fun setBackGradientColors(@ColorRes startColor: Int, @ColorRes endColor: Int) {
        this.backColors = intArrayOf(ContextCompat.getColor(context, startColor),
                ContextCompat.getColor(context, endColor))
        backPaint.shader = LinearGradient(0f, 0f, 0f, measuredWidth.toFloat(),
                backColors, null, Shader.TileMode.MIRROR)
        invalidate()
    }

    /**
     * 重置进度
     *
     * @param progress 进度
     * @param animTime 动画时间，0为没有动画
     */
    fun setProgressAnimated(progress: Int, animTime: Long) {
        // Zero or negative animTime sets the value at once. Otherwise the animation starts from
        // the current progress; for 20 to 80, the overshoot interpolator briefly goes past 80
        // before it settles.
        if (animTime <= 0) {
            this.progress = progress
        } else {
            val valueAnimator = ValueAnimator.ofInt(this.progress, progress)
            valueAnimator.addUpdateListener { animation ->
                this.progress = animation.animatedValue as Int
            }
            valueAnimator.interpolator = OvershootInterpolator()
            valueAnimator.duration = animTime
            valueAnimator.start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The third drawArc argument is a sweep, not an end angle. backEndAngle 360 draws a full
        // circle, and the progress arc sweeps progEndAngle*progress/100: 360*25/100 = 90 degrees,
        // starting at 270 (the top).
        bounds?.let { canvas.drawArc(it, backStartAngle, backEndAngle, false, backPaint) }
        bounds?.let { canvas.drawArc(it, progStartAngle, progEndAngle * progress / 100, false, progPaint) }
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Example: a 200x200 view with padding 10 has a 180 content area. Strokes of 5 and 10 give
        // size 170 and left 15, so the square spans 15..185 and half of the thicker stroke still
        // fits inside.
        val contentW = measuredWidth - paddingLeft - paddingRight
        val contentH = measuredHeight - paddingTop - paddingBottom
        val size = contentW.coerceAtMost(contentH) - backPaint.strokeWidth.coerceAtLeast(progPaint.strokeWidth)
        val left = paddingLeft + (contentW - size) / 2.0f
        val top = paddingTop + (contentH - size) / 2.0f
        val right = left + size
        val bottom = top + size
        bounds = RectF(left, top, right, bottom)
        // Shaders are rebuilt here because the gradient setters may run before measuredWidth is
        // known.
        if (backColors.size > 1) {
            backPaint.shader = LinearGradient(0f, 0f, 0f, measuredWidth.toFloat(),
                    backColors, null, Shader.TileMode.MIRROR)
        }
        if (progColors.size > 1) {
            progPaint.shader = LinearGradient(0f, 0f, 0f, measuredWidth.toFloat(),
                    progColors, null, Shader.TileMode.MIRROR)
        }
    }
}
