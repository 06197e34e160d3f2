/*
 * Renders a placeholder account row while account data loads. It reuses the small account-info
 * layout, hides the real title, subtitle and profile image, and overlays a shimmering skeleton on
 * the loading container. inflate must run before render, because render uses the views that
 * inflate looks up. The model content is never read.
 */
package com.dravovia.app.settings.presentation.view.renderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.ViewSkeletonScreen
import com.dravovia.app.R
import com.dravovia.app.core.extensions.invisible
import com.dravovia.app.settings.presentation.model.LoadingAccountRowRendererModel
import com.pedrogomez.renderers.Renderer

class AccountLoadingRowRenderer :
    Renderer<LoadingAccountRowRendererModel>() {

    private lateinit var loadingFrameLayout: FrameLayout
    private var loginLoadingSkeleton: ViewSkeletonScreen? = null

    private lateinit var titleTextView: TextView
    private lateinit var subtitleTextView: TextView
    private lateinit var imageView: ImageView

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup): View {
        val rootView = inflater.inflate(R.layout.view_account_info_small, parent, false)

        loadingFrameLayout = rootView.findViewById(R.id.frameLayout_accountInfo_loadingContainer)
        titleTextView = rootView.findViewById(R.id.textView_accountInfo_title)
        subtitleTextView = rootView.findViewById(R.id.textView_accountInfo_subtitle)
        imageView = rootView.findViewById(R.id.imageView_accountInfo_profileImage)

        return rootView
    }

    override fun render() {
        // The real content views are hidden so only the skeleton is visible in the row.
        titleTextView.invisible()
        subtitleTextView.invisible()
        imageView.invisible()

        // Each render binds a new skeleton to the container from the same layout. It uses the
        // skeleton shimmer color and a 1500 ms shimmer duration.
        loginLoadingSkeleton = Skeleton.bind(loadingFrameLayout)
            .load(R.layout.view_loading_skeleton_account)
            .color(R.color.skeletonLoadingShimmerColor)
            .duration(1500)
            .show()
    }

}
