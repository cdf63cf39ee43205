// Stand-in for Compose's ImageVector.Builder under another readable name: as VectorBuilder.
package vector

class IconBuilder(name: String, w: Float, h: Float, vw: Float, vh: Float, tint: Long, blend: Int, autoMirror: Boolean, mask: Int) :
    VectorBuilder(name, w, h, vw, vh, tint, blend, autoMirror, mask)
