/*
 * Holds the search term, optional country and origin of a deeplink, as a Java Serializable value.
 */
package com.dravovia.app.search.domain.model

import com.dravovia.app.common.domain.model.SearchCountryCode

import java.io.Serializable

data class DeeplinkData(val searchTerm: String,
                        val searchCountryCode: SearchCountryCode? = null,
                        val origin: String) : Serializable
