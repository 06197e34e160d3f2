/*
 * Mirrors Os exactly, with the same three raw names and the same UNKNOWN__ fallback, but under its
 * own Apollo EnumType named Platform.
 */
package com.dravovia.app.graphql.type

import com.apollographql.apollo3.api.EnumType

/**
 * Platform
 */
enum class Platform(
  val rawValue: String,
) {
  ANDROID("ANDROID"),
  IOS("IOS"),
  WEB("WEB"),
  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__")
  ;

  companion object {
    /**
     * Matching is exact and case-sensitive; passing "UNKNOWN__" itself also returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): Platform = Platform.values().find { it.rawValue == rawValue } ?: UNKNOWN__

    val type: EnumType = EnumType(
      name = "Platform",
      values = listOf("ANDROID", "IOS", "WEB")
    )

    fun knownValues(): Array<Platform> = arrayOf(ANDROID, IOS, WEB)
  }
}
