/*
 * Measures with an AT_MOST height far above any screen, so the list takes the full height of all
 * its items rather than scrolling inside a bounded height.
 */
package ej.easyjoy.easymirror.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView that measures to the full height of its items, for lists inside a ScrollView.
 */
class CustomAllRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // Shifting right by 2 keeps the size inside the 30 bits a MeasureSpec leaves for size.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST))
    }
}
