// Stand-in for com.romandanylyk:pageindicatorview (com.rd.PageIndicatorView, not served by the registry):
// draws one dot per page of the ViewPager that sits beside it in the same parent, the selected page's dot
// filled white, the others translucent white.
package com.rd

import android.content.Context
import android.database.DataSetObserver
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager

class PageIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Size and colours are fixed here and attrs is ignored, whereas com.rd.PageIndicatorView reads
     * its piv_ XML attributes for radius, colours and pager and animates selection changes; this
     * stub draws without animation.
     */
    private val radius = 4 * resources.displayMetrics.density
    private val spacing = 8 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var pager: ViewPager? = null
    private var count = 0
    private var selection = 0

    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            selection = position
            invalidate()
        }
    }

    private val adapterObserver = object : DataSetObserver() {
        override fun onChanged() = update()
    }

    private val adapterChangeListener = ViewPager.OnAdapterChangeListener { _, oldAdapter, newAdapter ->
        oldAdapter?.unregisterDataSetObserver(adapterObserver)
        newAdapter?.registerDataSetObserver(adapterObserver)
        update()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val parent = parent as? ViewGroup ?: return
        pager = (0 until parent.childCount).map { parent.getChildAt(it) }.filterIsInstance<ViewPager>().firstOrNull()
        pager?.run {
            addOnPageChangeListener(pageChangeListener)
            addOnAdapterChangeListener(adapterChangeListener)
            adapter?.registerDataSetObserver(adapterObserver)
        }
        update()
    }

    override fun onDetachedFromWindow() {
        pager?.run {
            removeOnPageChangeListener(pageChangeListener)
            removeOnAdapterChangeListener(adapterChangeListener)
            adapter?.unregisterDataSetObserver(adapterObserver)
        }
        pager = null
        super.onDetachedFromWindow()
    }

    private fun update() {
        count = pager?.adapter?.count ?: 0
        selection = pager?.currentItem ?: 0
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = (count * 2 * radius + (count - 1).coerceAtLeast(0) * spacing).toInt() + paddingLeft + paddingRight
        val height = (2 * radius).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val dotsWidth = count * 2 * radius + (count - 1).coerceAtLeast(0) * spacing
        val left = paddingLeft + (width - paddingLeft - paddingRight - dotsWidth) / 2
        val centerY = paddingTop + (height - paddingTop - paddingBottom) / 2f
        for (i in 0 until count) {
            paint.color = if (i == selection) Color.WHITE else Color.argb(128, 255, 255, 255)
            canvas.drawCircle(left + radius + i * (2 * radius + spacing), centerY, radius, paint)
        }
    }
}
