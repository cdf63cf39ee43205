package ui.graphics.canvas

import androidx.compose.ui.graphics.AndroidCanvas
import androidx.compose.ui.graphics.Canvas

/**
 * Created once when this file's top-level values initialize, then shared.
 */
val defaultCanvas = android.graphics.Canvas()

// Returns the platform canvas backing a Compose canvas
fun Canvas.asAndroidCanvas(): android.graphics.Canvas = (this as AndroidCanvas).internalCanvas
