// Stand-in for Anko's dialog helpers (org.jetbrains.anko, not served here): toast, an alert
// builder over the platform AlertDialog, and a shown ProgressDialog.
package org.jetbrains.anko

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.widget.Toast

fun Context.toast(message: CharSequence): Toast =
    Toast.makeText(this, message, Toast.LENGTH_SHORT).apply { show() }

/** Collects the buttons; show() builds the dialog, shows it and keeps it in dialog. */
class AlertBuilder<out D : DialogInterface>(ctx: Context, title: CharSequence?, message: CharSequence) {
    private val builder = AlertDialog.Builder(ctx).setTitle(title).setMessage(message)

    var dialog: AlertDialog? = null
        private set

    fun positiveButton(text: CharSequence, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setPositiveButton(text) { d, _ -> onClicked(d) }
    }

    fun negativeButton(text: CharSequence, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setNegativeButton(text) { d, _ -> onClicked(d) }
    }

    fun cancellable(value: Boolean) {
        builder.setCancelable(value)
    }

    fun show(): AlertDialog = builder.show().also { dialog = it }
}

fun Context.alert(
    message: CharSequence,
    title: CharSequence? = null,
    init: (AlertBuilder<DialogInterface>.() -> Unit)? = null
): AlertBuilder<DialogInterface> =
    AlertBuilder<DialogInterface>(this, title, message).apply { init?.invoke(this) }

fun Context.progressDialog(
    message: CharSequence? = null,
    init: (ProgressDialog.() -> Unit)? = null
): ProgressDialog = ProgressDialog(this).apply {
    isIndeterminate = true
    if (message != null) setMessage(message)
    init?.invoke(this)
    show()
}
