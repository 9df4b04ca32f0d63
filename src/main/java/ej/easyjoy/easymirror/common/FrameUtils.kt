/*
 * Builds a fresh list of 17 Frame entries on each call, numbered 0 through 16 in list order, so an
 * entry's number equals its index.
 */
package ej.easyjoy.easymirror.common

import ej.easyjoy.easymirror.R
import ej.easyjoy.easymirror.vo.Frame

object FrameUtils {
    fun getFrameIcons(): List<Frame> {
        val list: MutableList<Frame> = ArrayList()
        // Entry 0 uses the clear icon; entries 1 to 16 use the numbered small mipmaps.
        list.add(
            Frame(
                0,
                R.mipmap.frame_clear_icon
            )
        )
        // Adding an entry means keeping its number equal to its position in the list and its
        // mipmap present in resources.
        list.add(Frame(1, R.mipmap.frame_1_small))
        list.add(Frame(2, R.mipmap.frame_2_small))
        list.add(Frame(3, R.mipmap.frame_3_small))
        list.add(Frame(4, R.mipmap.frame_4_small))
        list.add(Frame(5, R.mipmap.frame_5_small))
        list.add(Frame(6, R.mipmap.frame_6_small))
        list.add(Frame(7, R.mipmap.frame_7_small))
        list.add(Frame(8, R.mipmap.frame_8_small))
        list.add(Frame(9, R.mipmap.frame_9_small))
        list.add(Frame(10, R.mipmap.frame_10_small))
        list.add(Frame(11, R.mipmap.frame_11_small))
        list.add(Frame(12, R.mipmap.frame_12_small))
        list.add(Frame(13, R.mipmap.frame_13_small))
        list.add(Frame(14, R.mipmap.frame_14_small))
        list.add(Frame(15, R.mipmap.frame_15_small))
        list.add(Frame(16, R.mipmap.frame_16_small))
        return list
    }
}
