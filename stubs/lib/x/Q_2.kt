// Stand-in for foundation's PaddingValuesImpl under its shrunk name: the padding of start, top, end
// and bottom, in dp.
package x

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

class Q_2(start: Float, top: Float, end: Float, bottom: Float) : PaddingValues by PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
