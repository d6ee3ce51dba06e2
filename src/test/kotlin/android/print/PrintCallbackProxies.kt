// In android.print, where the print callbacks' constructors are visible.
package android.print

import java.lang.reflect.InvocationHandler

/**
 * The proxy classes that dexmaker's ProxyBuilder generates as dex code, which the JVM cannot load:
 * each callback goes to the handler that ProxyBuilder.build() sets in the `$__handler` field.
 */
class LayoutResultCallbackProxy : PrintDocumentAdapter.LayoutResultCallback() {
    @JvmField var `$__handler`: InvocationHandler? = null
    override fun onLayoutFinished(info: PrintDocumentInfo, changed: Boolean) = forward(this, `$__handler`, "onLayoutFinished", info, changed)
    override fun onLayoutFailed(error: CharSequence?) = forward(this, `$__handler`, "onLayoutFailed", error)
}

class WriteResultCallbackProxy : PrintDocumentAdapter.WriteResultCallback() {
    @JvmField var `$__handler`: InvocationHandler? = null
    override fun onWriteFinished(pages: Array<PageRange>) = forward(this, `$__handler`, "onWriteFinished", pages)
    override fun onWriteFailed(error: CharSequence?) = forward(this, `$__handler`, "onWriteFailed", error)
}

private fun forward(proxy: Any, handler: InvocationHandler?, name: String, vararg args: Any?) {
    handler!!.invoke(proxy, proxy.javaClass.superclass.methods.first { it.name == name }, args)
}
