/*
 * Fixed set of supported countries, each paired with its lowercase two-letter code string.
 */
package com.dravovia.app.common.data.model.data

enum class DataCountryCode(val code: String) {
    FR("fr"),
    ES("es"),
    IT("it"),
    DE("de"),
    NL("nl"),
    SE("se"),
    PL("pl"),
    EN("en"),
    BE("be")
}
