/*
 * Gives any view it is set on an outline of its own size with 10 dp rounded corners.
 */
package ej.easyjoy.easymirror.float_

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Clips the floating preview to a rounded rectangle.
 */
class RectViewOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        // Converts 10 dp to pixels, e.g. density 3.0 gives a 30 px corner radius.
        val radius = 10 * view.resources.displayMetrics.density
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
}
