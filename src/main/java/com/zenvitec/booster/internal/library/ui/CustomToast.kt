/*
 * Shows short toasts using the given view's context; the resource overload resolves the string
 * first and then delegates to the text overload.
 */
package com.zenvitec.booster.internal.library.ui

import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * A short toast shown from the context of the given view.
 */
internal class CustomToast(private val view: View) {
    fun show(message: String) {
        Toast.makeText(view.context, message, Toast.LENGTH_SHORT).show()
    }

    fun show(@StringRes messageRes: Int) {
        show(view.context.getString(messageRes))
    }
}
