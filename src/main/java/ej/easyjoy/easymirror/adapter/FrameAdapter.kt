/*
 * Binds a fixed list of Frame objects to rows that show each frame's icon, with a divider after
 * every row except the last. The highlighted row is held in selectIndex: the owner moves it with
 * setSelectIndex and learns of taps through ClickListener, which gets the row position and the
 * frame's id.
 */
package ej.easyjoy.easymirror.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ej.easyjoy.easymirror.R
import ej.easyjoy.easymirror.databinding.AdapterFrameLayoutBinding
import ej.easyjoy.easymirror.vo.Frame

/**
 * Frame picker list: one icon per frame, the selected one on a highlighted background.
 */
class FrameAdapter(private val context: Context, private val frames: List<Frame>) : RecyclerView.Adapter<FrameAdapter.FrameViewHolder>() {

    interface ClickListener {
        fun onClick(position: Int, id: Int)
    }

    private var clickListener: ClickListener? = null
    /**
     * Starts at 0, so the first frame shows as selected until setSelectIndex is called; an index
     * outside the list highlights nothing.
     */
    private var selectIndex = 0

    class FrameViewHolder(val binding: AdapterFrameLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    fun setClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }

    fun setSelectIndex(index: Int) {
        selectIndex = index
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FrameViewHolder {
        return FrameViewHolder(AdapterFrameLayoutBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: FrameViewHolder, position: Int) {
        val frame = frames[position]
        holder.binding.frameView.setImageResource(frame.icon)
        // Background resource 0 clears the highlight, which matters because recycled holders may
        // still carry it from an earlier row.
        holder.binding.frameView.setBackgroundResource(if (position == selectIndex) R.drawable.frame_select_bg else 0)
        holder.binding.dividerView.visibility = if (position == frames.size - 1) View.GONE else View.VISIBLE
        holder.binding.root.setOnClickListener {
            // Read at tap time rather than captured at bind, so it follows later moves; it is
            // NO_POSITION (-1) while the holder is being removed.
            clickListener?.onClick(holder.adapterPosition, frame.id)
        }
    }

    override fun getItemCount(): Int = frames.size
}
