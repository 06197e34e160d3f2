/*
 * Full-screen web page viewer: newIntent packs the URL, toolbar title and tracking page name as
 * extras, onCreate loads the URL and shows the title with an up button, and onResume reports the
 * page name on every return to the foreground. All three extras are read with !!, so starting this
 * activity with an intent lacking them throws a NullPointerException.
 */
package com.dravovia.app.common.presentation.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import com.dravovia.app.R
import com.dravovia.app.common.domain.usecase.CommonTrackingUseCase
import com.dravovia.app.common.presentation.view.delegate.DravoviaToolbarDelegate
import com.dravovia.app.common.presentation.view.delegate.ToolBarDelegate
import com.dravovia.app.core.di.components.ViewComponent
import com.dravovia.app.core.main.MainApplication

import javax.inject.Inject

class WebViewActivity : AppCompatActivity() {
    companion object {
        private const val EXTRA_URL = "EXTRA_URL"
        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val EXTRA_PAGENAME = "EXTRA_PAGENAME"

        fun newIntent(
            context: Context,
            url: String,
            title: String,
            pageName: String
        ): Intent {
            return Intent(context, WebViewActivity::class.java).apply {
                putExtra(EXTRA_URL, url)
                putExtra(EXTRA_TITLE, title)
                putExtra(EXTRA_PAGENAME, pageName)
            }
        }
    }

    @Inject
    lateinit var commonTrackingUseCase: CommonTrackingUseCase

    private var toolbarDelegate: ToolBarDelegate? = null

    /**
     * Looked up on first access, so it must not be read before setContentView runs in onCreate.
     */
    private val webView: WebView by lazy {
        findViewById<WebView>(R.id.webView_webViewActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)

        inject()
        configureToolbar()

        webView.webChromeClient = WebChromeClient()
        // A WebViewClient keeps link navigation inside this WebView instead of handing URLs to
        // another app; both clients are set before loadUrl so the first load already uses them.
        webView.webViewClient = WebViewClient()
        webView.loadUrl(intent.getStringExtra(EXTRA_URL)!!)
    }

    override fun onResume() {
        commonTrackingUseCase.trackPageView(intent.getStringExtra(EXTRA_PAGENAME)!!)
        super.onResume()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up button arrives as android.R.id.home; finishing returns to the caller,
            // and true marks the event as handled.
            android.R.id.home -> {
                finish()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun configureToolbar() {
        toolbarDelegate = DravoviaToolbarDelegate(this).apply {
            // Sets the activity's own title, not a delegate property, because this@WebViewActivity
            // is named explicitly inside apply.
            this@WebViewActivity.title = intent.getStringExtra(EXTRA_TITLE)!!
            showUpButton()
        }
    }

    override fun onDestroy() {
        // Drops the delegate, which was built with this activity, so the field no longer refers to
        // it after destruction.
        toolbarDelegate = null
        super.onDestroy()
    }

    private fun inject() {
        MainApplication.getCoreComponentInjector(this).run {
            ViewComponent.build(this).inject(this@WebViewActivity)
        }
    }
}
