/*
 * Fills a view's outline according to a mode number given at construction. Modes 1 and 2 set a
 * full-size rectangle with zero alpha. Modes other than 0, 1 and 2 copy m from a k0.n_2 view, and
 * leave the outline untouched when m is null.
 */
package app.core

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class LayerOutlineProvider(val governing: Int) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        when (governing) {
            0 -> {
                view as ViewLayer
                throw NullPointerException()
            }
            1 -> {
                outline.setRect(0, 0, view.width, view.height)
                outline.alpha = 0f
            }
            2 -> {
                outline.setRect(0, 0, view.width, view.height)
                outline.alpha = 0f
            }
            else -> {
                if (view is k0.n_2) {
                    val m = view.m
                    if (m != null) {
                        outline.set(m)
                    }
                }
            }
        }
    }
}
