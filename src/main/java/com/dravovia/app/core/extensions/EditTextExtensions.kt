/*
 * Reports whether an EditText currently holds at least one character.
 */
package com.dravovia.app.core.extensions

import android.widget.EditText

fun EditText.hasText() = this.text.toString().isNotEmpty()
