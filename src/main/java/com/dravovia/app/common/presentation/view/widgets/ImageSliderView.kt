/*
 * A composite slider that inflates a layout holding a ViewPager, a dot indicator and an "n/total"
 * text label. Dagger injection of Picasso runs first in init because the lazily created adapter
 * reads it. setImageUrls replaces the adapter's list, notifies it, then selects a page and chooses
 * which indicator to show from the count. Click and page-change callbacks are kept in single slots
 * and forwarded from the adapter and the pager listener.
 */
package com.dravovia.app.common.presentation.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.viewpager.widget.ViewPager
import com.dravovia.app.R
import com.dravovia.app.core.di.components.CoreComponentApi
import com.dravovia.app.core.di.components.ViewComponent
import com.dravovia.app.core.main.MainApplication
import com.rd.PageIndicatorView
import com.squareup.picasso.Picasso
import javax.inject.Inject

class ImageSliderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var picasso: Picasso

    companion object {
        /**
         * Added as the only entry when the caller passes no URLs, so the pager still has exactly
         * one page.
         */
        private const val EMPTY_URL = ""

        /**
         * Above this count the dots are hidden and the text label is shown instead.
         */
        private const val MAX_ITEMS_DOT_INDICATOR = 8
    }

    private var onImageClicked: ((position: Int) -> Unit)? = null
    private var onPageChanged: ((position: Int) -> Unit)? = null

    private val pager: ViewPager by lazy {
        findViewById(R.id.pager_imageSlider)
    }

    private val dotPageIndicator: PageIndicatorView by lazy {
        findViewById(R.id.dotPageIndicatorView_imageSlider)
    }

    private val labelPageIndicator: TextView by lazy {
        findViewById(R.id.labelPageIndicator_imageSlider)
    }

    private val adapter: ImageSliderAdapter by lazy {
        // Reads onImageClicked on each click, so a listener set after construction still receives
        // clicks.
        ImageSliderAdapter(picasso) { position ->
            onImageClicked?.invoke(position)
        }
    }

    init {
        // Must precede the first access to adapter (at pager.adapter below), otherwise the
        // lateinit picasso is read uninitialized.
        inject()

        // Inflation must come before the lazy findViewById properties are first used.
        inflate(context, R.layout.view_image_slider, this)

        pager.adapter = adapter
        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // Not implemented
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Not implemented
            }

            override fun onPageSelected(position: Int) {
                // Converts to one-based text, e.g. position 2 with 5 URLs gives "3/5".
                labelPageIndicator.text = getPageIndicatorText(position, adapter.imageUrls.size)
                onPageChanged?.invoke(position)
            }
        })
    }

    fun setImageUrls(imageUrls: List<String>, selectedPage: Int = 0, @DrawableRes placeholderRes: Int = R.drawable.img_placeholder) {
        adapter.imageUrls.clear()
        adapter.placeholderRes = placeholderRes
        if (imageUrls.isEmpty()) {
            adapter.imageUrls.add(EMPTY_URL)
        } else {
            adapter.imageUrls.addAll(imageUrls)
        }

        adapter.notifyDataSetChanged()

        // Uses the caller's count, so an empty list (0) hides both indicators even though the
        // adapter holds one entry.
        configurePageIndicator(imageUrls.size, selectedPage)
    }

    fun addOnPageChangeListener(onPageChanged: (position: Int) -> Unit) {
        // Replaces any earlier listener, since only one is held.
        this.onPageChanged = onPageChanged
    }

    fun addOnImageClickListener(onImageClicked: (position: Int) -> Unit) {
        this.onImageClicked = onImageClicked
    }

    private fun configurePageIndicator(size: Int, selectedPage: Int) {
        pager.currentItem = selectedPage
        // Set directly so the label is right even when the selected page does not change and no
        // page-selected event arrives.
        labelPageIndicator.text = getPageIndicatorText(selectedPage, adapter.imageUrls.size)
        // For example 0 or 1 image hides both indicators, 5 shows dots, and 12 shows the text
        // label.
        when {
            size <= 1 -> {
                dotPageIndicator.visibility = View.INVISIBLE
                labelPageIndicator.visibility = View.INVISIBLE
            }
            size <= MAX_ITEMS_DOT_INDICATOR -> {
                dotPageIndicator.visibility = View.VISIBLE
                labelPageIndicator.visibility = View.INVISIBLE
            }
            else -> {
                dotPageIndicator.visibility = View.INVISIBLE
                labelPageIndicator.visibility = View.VISIBLE
            }
        }
    }

    private fun getPageIndicatorText(selectedIndex: Int, totalPages: Int) = "${selectedIndex + 1}/$totalPages"

    private fun inject() {
        val coreComponentInjector: CoreComponentApi = MainApplication.getCoreComponentInjector(context)
        ViewComponent.build(coreComponentInjector)
            .inject(this)
    }
}
