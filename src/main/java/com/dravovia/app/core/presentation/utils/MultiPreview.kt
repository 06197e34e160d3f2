/*
 * Declares a marker annotation with no parameters or targets.
 */
package com.dravovia.app.core.presentation.utils

annotation class MultiPreview
