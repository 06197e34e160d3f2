/*
 * Renders one item row: title, optional brand, an image slider, a favorite checkbox, one price row
 * per visible price, and a countries label. inflate caches the child views and adds a page
 * listener that records the slider position per item id. It stores that position in a companion
 * map shared by every instance, so a rebound row reopens at the page last viewed. render runs the
 * show steps only when content is non-null, and the price container is rebuilt on each bind.
 */
package com.dravovia.app.common.presentation.renderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.dravovia.app.R
import com.dravovia.app.common.presentation.model.DravoviaItemViewModel
import com.dravovia.app.common.presentation.model.ItemSelectedPriceViewModel
import com.dravovia.app.common.presentation.model.allLargeImages
import com.dravovia.app.common.presentation.view.customviews.PriceRowView
import com.dravovia.app.common.presentation.view.widgets.ImageSliderView
import com.dravovia.app.core.extensions.setTextOrHide
import com.pedrogomez.renderers.Renderer

class DravoviaItemRenderer(
    private val onPriceSelected: (ItemSelectedPriceViewModel) -> Unit,
    private val onFavoriteToggleChanged: (DravoviaItemViewModel, Boolean) -> Unit,
    private val onImageClicked: (DravoviaItemViewModel, Int) -> Unit
) : Renderer<DravoviaItemViewModel>() {

    private lateinit var imageSliderView: ImageSliderView
    private lateinit var titleTv: TextView
    private lateinit var brandTv: TextView
    private lateinit var starCb: CheckBox
    private lateinit var pricesContainer: LinearLayout
    private lateinit var countriesShownTextView: TextView

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup): View {
        val view = inflater.inflate(R.layout.view_item_row, parent, false)
        imageSliderView = view.findViewById(R.id.imageSliderView_rowItem)
        titleTv = view.findViewById(R.id.textView_rowItem_title)
        brandTv = view.findViewById(R.id.textView_rowItem_brand)
        starCb = view.findViewById(R.id.checkBox_rowItem_star)
        pricesContainer = view.findViewById(R.id.linearLayout_rowItem_pricesContainer)
        countriesShownTextView = view.findViewById(R.id.textView_rowItem_countriesShownLabel)
        // content is read when the page changes, not at inflate, so the position is saved under
        // whichever item the recycled row shows at that moment.
        imageSliderView.addOnPageChangeListener { position ->
            itemSelectedImagePage[content.id] = position
        }
        return view
    }

    override fun render() {
        content?.let {
            showTitle(it)
            showBrand(it)
            showImages(it)
            showBookmarkToggle(it)
            showPrices(it)
        }
    }

    private fun showTitle(viewModel: DravoviaItemViewModel) {
        titleTv.text = viewModel.title
    }

    private fun showBrand(viewModel: DravoviaItemViewModel) {
        // A null or empty brand hides the view, and the old text is left in place because the view
        // is then GONE.
        val isBrandVisible = !viewModel.brand.isNullOrEmpty()
        if (isBrandVisible) {
            brandTv.text = viewModel.brand
        }
        brandTv.visibility = if (isBrandVisible) View.VISIBLE else View.GONE
    }

    private fun showImages(viewModel: DravoviaItemViewModel) {
        val imageUrlList: List<String> = viewModel.allLargeImages()
        // The slider starts at this item's saved page, or at page 0 when none has been recorded
        // yet.
        imageSliderView.setImageUrls(
            imageUrlList,
            itemSelectedImagePage[viewModel.id] ?: 0,
            R.drawable.img_placeholder
        )
        // Only rows with images forward image taps, with the tapped position, to onImageClicked.
        // An empty list gets a listener that does nothing.
        if (imageUrlList.isNotEmpty()) {
            imageSliderView.addOnImageClickListener { position ->
                onImageClicked(content, position)
            }
        } else {
            imageSliderView.addOnImageClickListener { }
        }
    }

    private fun showBookmarkToggle(viewModel: DravoviaItemViewModel) {
        starCb.isChecked = viewModel.isFavorite
        // The checkbox toggles before its click listener runs, so isChecked is already the new
        // state. The callback receives the viewModel captured at this bind.
        starCb.setOnClickListener { onFavoriteToggleChanged(viewModel, (it as CheckBox).isChecked) }
    }

    private fun showPrices(viewModel: DravoviaItemViewModel) {
        // Rows are rebound, so clearing first stops the previous item's price rows from staying
        // above the new ones.
        pricesContainer.removeAllViews()
        for (index in viewModel.visiblePrices.indices) {
            addPriceRow(viewModel, index)
        }

        countriesShownTextView.setTextOrHide(
            viewModel.getVisibleCountriesLabelFormattedText(context)
        )
    }

    private fun addPriceRow(viewModel: DravoviaItemViewModel, index: Int) {
        val context = rootView.context
        val row = PriceRowView(context)
        // Each row learns whether its price isBest and whether it is last. With three visible
        // prices, only index 2 gets true for last.
        row.fillRowWithContent(
            viewModel,
            index,
            viewModel.visiblePrices[index].isBest(),
            index == viewModel.visiblePrices.lastIndex,
            onPriceSelected
        )
        pricesContainer.addView(row)
    }

    /**
     * Living in the companion, the map is shared by all renderer instances, and this code never
     * removes its entries.
     */
    companion object {

        // Selected image page per item id, kept across row rebinds
        private var itemSelectedImagePage = mutableMapOf<String, Int>()
    }
}
