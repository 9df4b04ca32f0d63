/*
 * Shows a bottom sheet with a cyclic wheel of the blood types A, B, O and AB, and passes the
 * chosen one to a listener. The caller gives the current value through setUserBloodType and the
 * listener through setOnConfirmListener. onViewCreated then wires the buttons and fills the wheel
 * from that value. Scrolling the wheel rewrites the bloodType field, and confirm reads that field,
 * falling back to "A" when it is still empty. onStart stretches the sheet to full width and lets
 * the collapsed state show the whole sheet.
 */
package ej.easyjoy.easymirror.user

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zyyoona7.wheel.WheelView
import ej.easyjoy.easymirror.R
import ej.easyjoy.easymirror.common.DensityUtils
import ej.easyjoy.easymirror.databinding.FragmentBloodChooseDialogLayoutBinding
import ej.easyjoy.easymirror.view.CustomBottomSheetDialog

class BloodChooseDialogFragment : BottomSheetDialogFragment() {
    /**
     * Holds both the preset passed in and the live wheel selection; it stays null until
     * setUserBloodType is called or the wheel moves.
     */
    private var bloodType: String? = null

    private var onConfirmListener: OnConfirmListener? = null
    lateinit var binding: FragmentBloodChooseDialogLayoutBinding
    private var mRepeatCount = 0

    interface OnConfirmListener {
        fun onConfirm(bloodType: String)
    }

    //初始化血型选择器
    private fun initBloodTypePicker() {
        // The order of this list fixes the position-to-type mapping used by the selection listener
        // below, for example position 3 gives "AB".
        val dataList = listOf("A", "B", "O", "AB")
        binding.bloodTypeChooseView.setData(dataList)
        // bloodType is read only here, when the view is built, so a value set later is not shown;
        // a null or unknown value gives indexOf result -1.
        binding.bloodTypeChooseView.selectedItemPosition = dataList.indexOf(bloodType)
        binding.bloodTypeChooseView.normalItemTextColor = resources.getColor(R.color.main_text_dark_color_2)
        binding.bloodTypeChooseView.selectedItemTextColor = resources.getColor(R.color.main_text_light_color)
        binding.bloodTypeChooseView.isCyclic = true
        binding.bloodTypeChooseView.setLineSpacing(30f)
        binding.bloodTypeChooseView.setShowDivider(true)
        binding.bloodTypeChooseView.setTextSize(
            DensityUtils.sp2px(
                requireContext(),
                25f
            )
        )

        //选中选择器之后，回调接口
        binding.bloodTypeChooseView.setOnItemSelectedListener(object :
            WheelView.OnItemSelectedListener<Any> {
            override fun onItemSelected(view: WheelView<Any>, data: Any, position: Int) {
                // Maps the wheel position back through the same list instead of using the untyped
                // data argument.
                bloodType = dataList[position]
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        CustomBottomSheetDialog(requireActivity(), R.style.MyBottomSheetDialog)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBloodChooseDialogLayoutBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window

        //获取屏幕的高度：
        val dm = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(dm)
        val screenHeight = dm.heightPixels

        //获取底部弹窗的帧布局
        val bottomSheet = window!!.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        bottomSheet.setBackgroundResource(R.color.transparent)

        val lp = bottomSheet.layoutParams
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        bottomSheet.layoutParams = lp
        val behavior = BottomSheetBehavior.from(bottomSheet)
        // With the peek height equal to the screen height, for example 2340 px, the collapsed
        // state is tall enough to show the whole WRAP_CONTENT sheet.
        behavior.peekHeight = screenHeight
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.confirmButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Covers a null or empty bloodType, which happens when no preset was given and the
                // wheel never reported a selection.
                if (TextUtils.isEmpty(bloodType)) {
                    bloodType = "A"
                }
                // The listener must be set before confirm is tapped, because it is dereferenced
                // with !! here.
                onConfirmListener!!.onConfirm(bloodType!!)
                dismiss()
            }
        })
        binding.cancelButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dismiss()
            }
        })
        initBloodTypePicker()

    }


    fun setOnConfirmListener(onConfirmListener: OnConfirmListener) {
        this.onConfirmListener = onConfirmListener
    }


    /**
     * Call this before the view is created so the wheel opens on this value.
     */
    fun setUserBloodType(bloodType: String) {
        this.bloodType = bloodType
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
