/*
 * Offers a full-width bottom-sheet date picker that reports the chosen date as epoch milliseconds.
 * setBirthday can supply a starting date as a yyyy-MM-dd string. initDatePicker then seeds the
 * picker from that date, or from the current time when the field is 0. Each change in the picker
 * overwrites the field, and confirm hands the field to the listener before dismissing, so a
 * listener must be set before confirm is tapped.
 */
package ej.easyjoy.easymirror.user

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ej.easyjoy.easymirror.R
import ej.easyjoy.easymirror.databinding.FragmentBirthdayChooseDialogLayoutBinding
import ej.easyjoy.easymirror.view.CustomBottomSheetDialog
import java.text.SimpleDateFormat
import java.util.Calendar

class BirthdayChooseDialogFragment: BottomSheetDialogFragment() {
    /**
     * Epoch milliseconds. A value of 0 means no date was given, and the picker then starts at the
     * current time.
     */
    private var birthday: Long = 0
    private var onConfirmListener: OnConfirmListener? = null
    /**
     * Parses with the default locale and time zone, so a parsed date becomes local midnight of
     * that day.
     */
    private var simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")

    lateinit var binding: FragmentBirthdayChooseDialogLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = CustomBottomSheetDialog(requireActivity(), R.style.MyBottomSheetDialog)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBirthdayChooseDialogLayoutBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window
        val dm = requireActivity().windowManager
        val outMetrics = DisplayMetrics()
        dm.defaultDisplay.getMetrics(outMetrics)
        val heightPixels = outMetrics.heightPixels
        // design_bottom_sheet is the Material sheet container inside the dialog. Making it
        // transparent lets the layout's own background show.
        val bottomSheet = window!!.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        bottomSheet.setBackgroundResource(R.color.transparent)
        val layoutParams: ViewGroup.LayoutParams = bottomSheet.layoutParams
        layoutParams.width =  ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height =  ViewGroup.LayoutParams.WRAP_CONTENT
        bottomSheet.layoutParams = layoutParams
        val behavior = BottomSheetBehavior.from(bottomSheet)
        // With the peek height equal to the screen height, the collapsed state already shows all
        // of the wrapped content.
        behavior.peekHeight = heightPixels
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.confirmButton.setOnClickListener {
            onConfirmListener!!.onConfirm(birthday)
            dismiss()
        }

        binding.cancelButton.setOnClickListener {
            dismiss()
        }

        initDatePicker()
    }

    private fun initDatePicker() {
        val calendar = Calendar.getInstance()
        if (birthday > 0) {
            calendar.timeInMillis = birthday
        }
        // The field is written back so that confirming without touching the picker returns the
        // shown date instead of 0.
        birthday = calendar.timeInMillis
        binding.datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)) {
                view: DatePicker?, year: Int, month: Int, dayOfMonth: Int ->
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            birthday = calendar.timeInMillis
        }
    }

    fun setBirthday(birthdayString: String) {
        // Throws ParseException when the string does not match yyyy-MM-dd. Call this before
        // showing, because initDatePicker reads the field when the view is created.
        val date = simpleDateFormat.parse(birthdayString)
        this.birthday = date!!.time
    }

    fun setOnConfirmListener(onConfirmListener: OnConfirmListener) {
        this.onConfirmListener = onConfirmListener
    }

    interface OnConfirmListener {
        fun onConfirm(birthday: Long)
    }
}
