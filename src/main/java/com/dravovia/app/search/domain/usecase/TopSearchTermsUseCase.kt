/*
 * Gets the top search terms for a country by passing only its language code to the remote data
 * source, and returns that Single unchanged.
 */
package com.dravovia.app.search.domain.usecase

import com.dravovia.app.common.domain.model.SearchCountryCode
import com.dravovia.app.search.data.datasource.TopSearchTermsRemoteDataSource

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

class TopSearchTermsUseCase @Inject constructor(
    private val topSearchTermsRemoteDataSource: TopSearchTermsRemoteDataSource
) {

    fun getTopSearchTerms(
        searchCountryCode: SearchCountryCode,
    ): Single<List<String>> {
        return topSearchTermsRemoteDataSource.getTopSearchTerms(searchCountryCode.languageCode)
    }

}
