/*
 * Extends ListEvent, so search screens receive every list event plus a scanner-opening event.
 */
package com.dravovia.app.common.presentation.event

sealed class SearchEvent : ListEvent() {
    object OpenBarcodeScannerEvent : SearchEvent()
}
