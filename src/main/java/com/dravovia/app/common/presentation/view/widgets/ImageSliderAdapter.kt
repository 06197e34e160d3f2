/*
 * Adapts a mutable list of image URLs into ViewPager pages, each a full-size clickable ImageView
 * filled by the Picasso-based helper with a configurable placeholder. Live views are kept in a
 * SparseArray keyed by position, so notifyDataSetChanged can reload images on pages that already
 * exist. Callers must update imageUrls and placeholderRes first and then call
 * notifyDataSetChanged.
 */
package com.dravovia.app.common.presentation.view.widgets

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.util.forEach
import androidx.viewpager.widget.PagerAdapter
import com.dravovia.app.R
import com.dravovia.app.core.extensions.setImageUrlOrPlaceholder
import com.squareup.picasso.Picasso

internal class ImageSliderAdapter constructor(
    private val picasso: Picasso,
    private val onImageClicked: (position: Int) -> Unit
) : PagerAdapter() {

    var placeholderRes: Int = R.drawable.img_placeholder

    var imageUrls = mutableListOf<String>()

    private val views = SparseArray<ImageView>()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = ImageView(container.context).apply {
            id = R.id.image_slider_image_view
            adjustViewBounds = true
            setOnClickListener {
                // The position is captured when the page is created, so the callback reports the
                // page index this view was built for.
                onImageClicked(position)
            }
            layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        container.addView(view)
        // Registered here and removed in destroyItem so that notifyDataSetChanged only touches
        // views that are still attached.
        views.put(position, view)
        loadImage(view, position)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
        views.remove(position)
    }

    override fun notifyDataSetChanged() {
        super.notifyDataSetChanged()

        views.removeAtRange(imageUrls.size, views.size() - imageUrls.size)
        // Reloads every cached view whose position still has a URL, so visible pages show new URLs
        // without being recreated.
        views.forEach { position, view ->
            if (position < imageUrls.size) {
                loadImage(view, position)
            }
        }
    }

    override fun getCount(): Int = imageUrls.size

    private fun loadImage(imageView: ImageView, position: Int) {
        imageView.setImageUrlOrPlaceholder(imageUrls[position], picasso, placeholderRes)
    }

    /**
     * instantiateItem returns the ImageView itself as the page key, so an identity check is
     * enough.
     */
    override fun isViewFromObject(`view`: View, viewObject: Any): Boolean = `view` === viewObject
}
