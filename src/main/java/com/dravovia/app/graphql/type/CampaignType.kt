package com.dravovia.app.graphql.type

import com.apollographql.apollo3.api.EnumType

enum class CampaignType(
  val rawValue: String,
) {
  primeday("primeday"),
  blackfriday("blackfriday"),
  generic("generic"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__")
  ;

  companion object {
    /**
     * Unmatched or differently cased strings yield UNKNOWN__ rather than throwing.
     */
    fun safeValueOf(rawValue: String): CampaignType = CampaignType.values().find { it.rawValue == rawValue } ?: UNKNOWN__

    val type: EnumType = EnumType(
      name = "CampaignType",
      values = listOf("primeday", "blackfriday", "generic")
    )

    /**
     * Omits UNKNOWN__, like the values list above.
     */
    fun knownValues(): Array<CampaignType> = arrayOf(primeday, blackfriday, generic)
  }
}
