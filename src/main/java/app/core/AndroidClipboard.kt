/*
 * Exposes the system ClipboardManager, looked up from a context, as a ClipboardService.
 */
package app.core

import android.content.ClipboardManager
import android.content.Context

class AndroidClipboard(context: Context) : ClipboardService {
    val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
}
