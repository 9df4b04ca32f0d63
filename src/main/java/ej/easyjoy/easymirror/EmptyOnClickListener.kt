/*
 * Provides one shared click listener whose onClick does nothing.
 */
package ej.easyjoy.easymirror

import android.view.View

object EmptyOnClickListener: View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
