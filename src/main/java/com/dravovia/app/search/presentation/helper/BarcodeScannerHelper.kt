/*
 * Wraps the ZXing IntentIntegrator. openBarcodeScanner starts a silent scan from a fragment. The
 * host must then pass its activity-result arguments to processResult, which turns them into a
 * Result.
 */
package com.dravovia.app.search.presentation.helper

import android.content.Intent
import androidx.fragment.app.Fragment
import com.google.zxing.integration.android.IntentIntegrator
import javax.inject.Inject

class BarcodeScannerHelper @Inject constructor() {

    fun openBarcodeScanner(fragment: Fragment) {
        val scanner = IntentIntegrator.forSupportFragment(fragment)
        scanner.setBeepEnabled(false)
        scanner.initiateScan()
    }

    fun processResult(requestCode: Int, resultCode: Int, data: Intent?): Result {
        var result: Result = Result.None

        // parseActivityResult returns null when the request code is not the scanner's, so
        // unrelated results stay None. A non-null result with null contents means the user left
        // the scanner without scanning.
        val scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (scanResult != null) {
            if (scanResult.contents == null) {
                // Barcode scanner was canceled
                result = Result.Canceled
            } else {
                // Barcode scanner returned a result
                result = Result.Success(scanResult.contents)
            }
        }

        return result
    }

    sealed class Result {
        data class Success(val barcode: String) : Result()
        object Canceled : Result()
        object None : Result()
    }
}
