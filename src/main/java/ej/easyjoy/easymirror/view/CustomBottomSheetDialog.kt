package ej.easyjoy.easymirror.view

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Bottom sheet dialog with the app's own theme (R.style.MyBottomSheetDialog).
 */
class CustomBottomSheetDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme)
