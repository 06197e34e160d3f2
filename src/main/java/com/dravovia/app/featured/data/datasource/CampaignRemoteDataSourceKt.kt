/*
 * Converts the nullable GraphQL campaign type into the domain CampaignType, and keeps the JVM
 * class name CampaignRemoteDataSourceKt for this file's functions.
 */
@file:JvmName("CampaignRemoteDataSourceKt")

package com.dravovia.app.featured.data.datasource

import com.dravovia.app.featured.domain.model.CampaignType
import com.dravovia.app.graphql.type.CampaignType as GraphQLCampaignType

// A missing campaign type means there is no current campaign.
internal fun GraphQLCampaignType?.mapToCampaignType(): CampaignType = when (this) {
    GraphQLCampaignType.primeday -> CampaignType.PrimeDay
    GraphQLCampaignType.blackfriday -> CampaignType.BlackFriday
    GraphQLCampaignType.generic -> CampaignType.Generic
    // Apollo uses UNKNOWN__ for enum values the client schema lacks, so it maps to Unknown rather
    // than None.
    GraphQLCampaignType.UNKNOWN__ -> CampaignType.Unknown
    null -> CampaignType.None
}
