/*
 * Renders one price line of an item as a clickable row showing a flag, the price or an expired
 * label, and an optional divider. fillRowWithContent picks the price by index from the item's
 * visiblePrices and styles the row as best or normal. It wires a click that reports the item and
 * that index back to the caller. Views are bound once in init, so the same row can be filled again
 * with other content.
 */
package com.dravovia.app.common.presentation.view.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.dravovia.app.R
import com.dravovia.app.common.presentation.model.DravoviaItemViewModel
import com.dravovia.app.common.presentation.model.ItemPriceViewModel
import com.dravovia.app.common.presentation.model.ItemSelectedPriceViewModel
import com.dravovia.app.common.presentation.model.contentDescriptionStringId
import com.dravovia.app.common.presentation.model.flagResourceId
import com.dravovia.app.common.presentation.model.formatted
import com.dravovia.app.common.presentation.model.getPrice

/**
 * Used to fill Price row on each marketplace containing the price and flag
 */
class PriceRowView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
	: FrameLayout(context, attrs, defStyleAttr) {

	private val flagIv: ImageView
	private val priceTv: TextView
	/**
	 * Nullable so that a layout without this view is tolerated; showOrHideDivider then does
	 * nothing.
	 */
	private val divider: View?

	init {
		LayoutInflater.from(context).inflate(R.layout.view_price_row, this, true)
		flagIv = findViewById(R.id.imageView_priceRow_flag)
		priceTv = findViewById(R.id.textView_priceRow_price)
		divider = findViewById(R.id.view_priceRow_divider)
	}

	fun fillRowWithContent(item: DravoviaItemViewModel, selectedPriceIndex: Int, isBest: Boolean, isLast: Boolean, onPriceSelected: (ItemSelectedPriceViewModel) -> Unit) {
		// selectedPriceIndex must be within visiblePrices, otherwise this lookup throws before
		// anything is drawn.
		val priceLineItem = item.visiblePrices[selectedPriceIndex]
		layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
		// The click reports the item plus index, not the price object, so the receiver resolves
		// the price itself.
		setOnClickListener { onPriceSelected(ItemSelectedPriceViewModel(item, selectedPriceIndex)) }
		// Keeps the shown price line on the view as its tag.
		tag = priceLineItem

		if (isBest) {
			setBackgroundResource(R.drawable.selector_best_price_row_bg)
			priceTv.setTextAppearance(R.style.best_price_title)
		} else {
			setBackgroundResource(R.drawable.selector_price_row_bg)
			priceTv.setTextAppearance(R.style.normal_price_title)
		}

		showFlag(priceLineItem)
		showPrice(priceLineItem)
		showOrHideDivider(isBest, isLast)
	}

	private fun showOrHideDivider(isBest: Boolean, isLast: Boolean) {
		divider?.let {
			// Visible only when the row is neither best nor last; for example isBest=false and
			// isLast=true gives GONE, and isBest=true hides it whatever isLast is.
			divider.visibility = if (!isLast && !isBest) View.VISIBLE else View.GONE
		}
	}

	private fun showPrice(itemPrice: ItemPriceViewModel) {
		// An expired price shows a fixed label instead of its formatted amount.
		if (itemPrice.isExpired()) {
			priceTv.text = context.getString(R.string.price_expired)
		} else {
			priceTv.text = itemPrice.getPrice().formatted()
		}
	}

	private fun showFlag(itemPrice: ItemPriceViewModel) {
		flagIv.setImageResource(itemPrice.countryCode.flagResourceId())
		flagIv.contentDescription = context.getString(itemPrice.countryCode.contentDescriptionStringId())
	}
}
