/*
 * Shows an item's images full screen in a slider, with the item's title above them. The data
 * arrives as an ItemImagesViewModel in a serializable intent extra. Callers build the launch
 * intent with newIntent, which stores the model under the same key that onCreate reads back.
 * onCreate sets the layout before any view lookup and injects dependencies. It then passes the
 * slider the URLs, the starting page and a placeholder, and each resume records a page view.
 */
package com.dravovia.app.common.presentation.view.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.dravovia.app.R
import com.dravovia.app.common.domain.usecase.CommonTrackingUseCase
import com.dravovia.app.common.presentation.event.ItemImagesViewModel
import com.dravovia.app.common.presentation.view.widgets.ImageSliderView
import com.dravovia.app.core.di.components.CoreComponentApi
import com.dravovia.app.core.di.components.ViewComponent
import com.dravovia.app.core.main.MainApplication

import javax.inject.Inject

class FullScreenImageActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_IMAGES = "EXTRA_IMAGES"

        fun newIntent(context: Context, itemImagesViewModel: ItemImagesViewModel): Intent {
            return Intent(context, FullScreenImageActivity::class.java)
                .putExtra(EXTRA_IMAGES, itemImagesViewModel)
        }
    }

    @Inject
    lateinit var commonTrackingUseCase: CommonTrackingUseCase

    /**
     * These lookups run on first use, which comes after setContentView in onCreate. Touching them
     * earlier would fail, because findViewById finds nothing to return for these non-null types.
     */
    private val imageSliderView: ImageSliderView by lazy { findViewById(R.id.imageSliderView_fullScreenImage) }
    private val titleTextView: TextView by lazy { findViewById(R.id.textView_fullScreenImage_title) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_full_screen_image)
        // Injection must finish before onResume reads commonTrackingUseCase, since reading an
        // unset lateinit field throws.
        inject()
        val itemImages =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(EXTRA_IMAGES, ItemImagesViewModel::class.java)!!
            } else {
                intent.getSerializableExtra(EXTRA_IMAGES) as ItemImagesViewModel
            }

        imageSliderView.setImageUrls(
            itemImages.imageUrls,
            itemImages.imagePage,
            R.drawable.img_placeholder
        )
        titleTextView.text = itemImages.title
    }

    override fun onResume() {
        // This runs before super.onResume, on every resume, so a return from the background counts
        // as another page view.
        commonTrackingUseCase.trackPageView("full_screen_image_page")
        super.onResume()
    }

    private fun inject() {
        val coreComponentInjector: CoreComponentApi = MainApplication.getCoreComponentInjector(this)
        ViewComponent.build(coreComponentInjector).inject(this)
    }
}
