/*
 * Main sections; display order comes from MainSectionsUseCase, not here.
 */
package com.dravovia.app.common.domain.usecase

enum class Section {
    SEARCH, FEATURED, FAVORITES, SETTINGS
}
