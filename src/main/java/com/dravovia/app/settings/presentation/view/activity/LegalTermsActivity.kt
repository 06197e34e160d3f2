/*
 * Shows a settings-style list with two legal document rows; tapping a row logs a tracking event
 * and opens that document's URL in a web view screen. onCreate injects dependencies, sets up the
 * toolbar and the RecyclerView adapter, then adds the rows. Each row carries an enum tag, and the
 * click handler reads that tag back to choose the document. A page view is tracked on every
 * resume.
 */
package com.dravovia.app.settings.presentation.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.dravovia.app.R
import com.dravovia.app.common.presentation.view.activity.WebViewActivity
import com.dravovia.app.common.presentation.view.delegate.DravoviaToolbarDelegate
import com.dravovia.app.common.presentation.view.delegate.ToolBarDelegate
import com.dravovia.app.core.di.components.CoreComponentApi
import com.dravovia.app.core.di.components.SettingsComponent
import com.dravovia.app.core.main.MainApplication
import com.dravovia.app.settings.domain.usecase.SettingsTrackingUseCase
import com.dravovia.app.settings.presentation.model.SettingRowRendererModel
import com.dravovia.app.settings.presentation.view.renderer.SettingRowRenderer
import com.pedrogomez.renderers.RVRendererAdapter
import com.pedrogomez.renderers.RendererBuilder
import javax.inject.Inject

class LegalTermsActivity : AppCompatActivity() {

    /**
     * The view is looked up on first access, which happens in initView after setContentView, so
     * the view exists by then.
     */
    private val recyclerView : RecyclerView by lazy { findViewById<RecyclerView>(R.id.recyclerView_legalTermsActivity) }
    private var rendererAdapter: RVRendererAdapter<SettingRowRendererModel>? = null
    private var toolbarDelegate: ToolBarDelegate? = null
    /**
     * Set by inject() in onCreate; onResume and the click handler rely on it being assigned first.
     */
    @Inject lateinit var settingsTrackingUseCase: SettingsTrackingUseCase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_legal_terms)

        // Injection must come before initView and addContent so that tracking is ready before any
        // row can be clicked.
        inject()
        initView()
        addContent()
    }

    override fun onResume() {
        settingsTrackingUseCase.trackLegalTermsPageView()
        super.onResume()
    }

    private fun initView() {
        toolbarDelegate = DravoviaToolbarDelegate(this).apply {
            setTitle(R.string.legal_terms)
            showUpButton()
        }

        val rendererBuilder = RendererBuilder<SettingRowRendererModel>()
            .bind(SettingRowRendererModel::class.java, SettingRowRenderer {
                onSettingRowClicked(it)
            })
        rendererAdapter = RVRendererAdapter(rendererBuilder)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = rendererAdapter
    }

    private fun addContent() {
        val legalNottice = getString(R.string.legal_notice)
        val privacyPolicy = getString(R.string.privacy_policy)
        // Rows appear in this order: the legal notice first, then the privacy policy.
        rendererAdapter?.addAll(arrayOf(
            SettingRowRendererModel(LegalDocumentTag.LEGAL_NOTICE, legalNottice),
            SettingRowRendererModel(LegalDocumentTag.PRIVACY_POLICY, privacyPolicy)
            ).toList()
        )

    }

    /**
     * Implements the row Tag interface so each row can carry its document kind and the click
     * handler can recover it.
     */
    private enum class LegalDocumentTag : SettingRowRendererModel.Tag {
        LEGAL_NOTICE,
        PRIVACY_POLICY
    }

    internal fun onSettingRowClicked(settingRowRendererModel: SettingRowRendererModel) {
        // The cast throws if a row's tag is not a LegalDocumentTag; this holds because addContent
        // only adds rows with these tags. The when covers both enum values.
        when (settingRowRendererModel.tag as LegalDocumentTag) {
            LegalDocumentTag.LEGAL_NOTICE -> {
                settingsTrackingUseCase.trackLegalNoticeOpened()
                openWebView(R.string.legal_notice, R.string.legal_notice_url, "legal_notice_page")
            }
            LegalDocumentTag.PRIVACY_POLICY -> {
                // Only the privacy event gets the source page name; the legal notice event takes
                // no argument.
                settingsTrackingUseCase.trackPrivacyPolicyOpened("legal_terms_page")
                openWebView(R.string.privacy_policy, R.string.privacy_policy_url, "privacy_policy_page")
            }
        }
    }

    /**
     * Converts the resource ids to strings here; pageName is passed unchanged to WebViewActivity.
     */
    private fun openWebView(titleResId: Int, urlResId: Int, pageName: String) {
        startActivity(
            WebViewActivity.newIntent(
                this,
                getString(urlResId),
                getString(titleResId),
                pageName
            )
        )
    }

    private fun inject() {
        // The settings component is built on top of the core component that the application
        // provides.
        val coreComponentInjector: CoreComponentApi = MainApplication.getCoreComponentInjector(this)
        SettingsComponent.build(coreComponentInjector).inject(this)
    }

    companion object {
        fun newIntent(activity: Activity): Intent {
            return Intent(activity, LegalTermsActivity::class.java)
        }
    }
}
