/*
 * Shows a list of texts one at a time in a TextSwitcher and moves to the next entry every duration
 * milliseconds. setTextList loads the list and resets the position. startAutoScroll then shows the
 * next entry, reports its index to the callback and posts a lazily created runnable that calls
 * startAutoScroll again with the same callback. stopAutoScroll, or detaching the view from its
 * window, cancels the pending step. Each text goes into a TextView built by makeView with the size
 * and colour read from XML attributes.
 */
package com.tornebex.common.ui.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.TextSwitcher
import android.widget.TextView
import android.widget.ViewSwitcher
import com.tornebex.common.R

/**
 * description：自动循环滚动文字
 */
class AutoScrollTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextSwitcher(context, attrs), ViewSwitcher.ViewFactory {

    /**
     * 文字大小
     */
    private var textSize: Float = 12f

    /**
     * 文字颜色
     */
    private var textColor: Int = Color.WHITE

    /**
     * 第几条
     */
    private var currentIndex = -1

    /**
     * 内容
     */
    private val textList = ArrayList<CharSequence>()

    /**
     * Stored so the delayed runnable can restart the cycle with the callback from the last
     * startAutoScroll call.
     */
    private var startScrollCallback: (Int) -> Unit = {}

    /**
     * Created once, so removeCallbacks in stopAutoScroll removes the same instance that
     * postDelayed queued.
     */
    private val startScrollRunnable by lazy {
        Runnable {
            startAutoScroll(startScrollCallback)
        }
    }

    /**
     * 滚动时间
     */
    private var duration: Long = 0

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.AutoScrollTextView)
        // The default of 12 is a pixel value, because makeView applies this size with
        // COMPLEX_UNIT_PX.
        this.textSize = typedArray.getDimensionPixelSize(
            R.styleable.AutoScrollTextView_astv_textSize,
            12
        ).toFloat()
        this.textColor = typedArray.getColor(R.styleable.AutoScrollTextView_astv_textColor, textColor)
        this.duration = typedArray.getInt(R.styleable.AutoScrollTextView_astv_duration, 1000).toLong()
        typedArray.recycle()

        this.setFactory(this)
    }

    /**
     * 设置动画
     */
    fun setScrollAnimation(
        animIn: Long,
        animOut: Long
    ) {
        // Animations are set only when more than one text is loaded, so call this after
        // setTextList. Each value is both the duration in ms and the slide distance in px: animIn
        // 300 slides the new text up from 300px below over 300ms.
        if (textList.size > 1) {
            val slideIn = TranslateAnimation(0f, 0f, animIn.toFloat(), 0f).apply {
                this.duration = animIn
            }
            this.inAnimation = slideIn
            val slideOut = TranslateAnimation(0f, 0f, 0f, -animOut.toFloat()).apply {
                this.duration = animOut
            }
            this.outAnimation = slideOut
        }
    }

    /**
     * 开启自动轮播
     */
    fun startAutoScroll(callback: (Int) -> Unit = {}) {
        startScrollCallback = callback
        // With three texts, currentIndex runs 0, 1, 2, 3 and the shown index runs 0, 1, 2, 0, so
        // the list wraps around.
        if (textList.size > 0) {
            // 当前下标
            currentIndex++
            val index = currentIndex % textList.size
            // 取当前数据
            val currentData = textList[index]
            // 设置文字
            setText(currentData)

            callback.invoke(index)
        }
        // A single text is shown once and never rescheduled. Any pending step is removed first, so
        // repeated calls don't stack several timers.
        if (textList.size > 1) {
            stopAutoScroll()
            postDelayed(startScrollRunnable, duration)
        }
    }

    /**
     * 停止自动轮播
     */
    fun stopAutoScroll() {
        removeCallbacks(startScrollRunnable)
    }

    /**
     * 创建一个TextView
     */
    override fun makeView(): View {
        return TextView(context).apply {
            layoutParams = FrameLayout.LayoutParams(-1, -1)
            gravity = Gravity.CENTER
            maxLines = 1
            setTextColor(textColor)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, this@AutoScrollTextView.textSize)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAutoScroll()
    }

    /**
     * Writes into the hidden child and then flips to it, so every call plays the in and out
     * animations.
     */
    override fun setText(text: CharSequence) {
        (nextView as? TextView)?.text = text
        showNext()
    }

    /**
     * 设置文字列表
     */
    fun setTextList(titles: List<CharSequence>) {
        if (textList.isNotEmpty()) {
            textList.clear()
        }
        textList.addAll(titles)
        // The reset makes the next startAutoScroll show the first entry again.
        currentIndex = -1
    }
}
