/*
 * Tracks which of sixteen overlay frames, or none, is drawn on a MirrorFrameLayout, and lets
 * callers pick a frame directly or step through them in either direction. The constructor restores
 * the last saved id from Utils. Each of setFrameIndex, defaultFrame and the two switch methods
 * clears the layout foreground, then either shows the matching frame_N_big image through
 * addWaterMarkView or hides the watermark. Each then updates curFrameId and reports the new and
 * previous ids to the registered FrameListener. Nothing reaches storage until saveCurFrame is
 * called, so a change is kept across restarts only if the caller invokes it afterwards.
 */
package ej.easyjoy.easymirror.frame;

import android.content.Context;
import android.graphics.Bitmap;

import ej.easyjoy.easymirror.R;
import ej.easyjoy.easymirror.common.Utils;
import ej.easyjoy.easymirror.view.MirrorFrameLayout;

public class FrameInterface {
    /**
     * Preference key under which the current frame id is stored by saveCurFrame and read back in
     * the constructor.
     */
    private static final String MIRROR_FRAME = "mirror_frame";
    /**
     * NONE means no overlay. FRAME_1 to FRAME_16 map one-to-one to the frame_N_big mipmaps in
     * setFrameIndex and both switch methods. Adding a frame therefore needs a constant, a case in
     * each of those three switches, and a new upper bound in the constructor's range check.
     */
    public static final int   NONE = 0;
    public static final int FRAME_1 = 1;
    public static final int FRAME_2 = 2;

    public static final int FRAME_3 = 3;
    public static final int FRAME_4 = 4;
    public static final int FRAME_5 = 5;
    public static final int FRAME_6 = 6;
    public static final int FRAME_7 = 7;
    public static final int FRAME_8 = 8;

    public static final int FRAME_9 = 9;
    public static final int FRAME_10 = 10;
    public static final int FRAME_11 = 11;
    public static final int FRAME_12 = 12;
    public static final int FRAME_13 = 13;
    public static final int FRAME_14 = 14;
    public static final int FRAME_15 = 15;
    public static final int FRAME_16 = 16;

    /**
     * The layout that receives the overlay. Every change sets its foreground to null before
     * showing or hiding the watermark image, so only one overlay mechanism is visible at a time.
     */
    private MirrorFrameLayout frameLayout;
    /**
     * The only selection state, read and written by every method. It starts at NONE and is
     * immediately overwritten from storage by the constructor.
     */
    private int curFrameId = NONE;
    /**
     * Optional callback. While it is null, frame changes still happen but nobody is told.
     */
    private FrameListener frameListener;
    private Context context;

    public FrameInterface(Context context, MirrorFrameLayout frameLayout) {
        this.frameLayout = frameLayout;
        this.context = context;
        // The default 0 equals NONE, so a first launch with nothing stored starts without a frame.
        curFrameId = (int) Utils.get(context, MIRROR_FRAME, 0);
        // A stored id above the last frame is replaced by NONE. Negative values pass through
        // unchanged.
        if (curFrameId > FRAME_16) {
            curFrameId = NONE;
        }
    }

    /**
     * Resets to no frame unconditionally, with the same view effect as setFrameIndex(NONE). The
     * listener is still notified when the frame was already NONE; in that case both arguments are
     * 0.
     */
    public void defaultFrame() {
        int previousFrameId = curFrameId;
        frameLayout.setForeground(null);
        frameLayout.hideWaterMark();
        curFrameId = NONE;
        if (null != frameListener) {
            frameListener.frameChange(curFrameId, previousFrameId);
        }
    }

    /**
     * Returns the id held in memory. It can differ from the stored value until saveCurFrame runs.
     */
    public int getCurFrameId() {
        return curFrameId;
    }

    /**
     * Writes curFrameId under MIRROR_FRAME. This is the only place the choice is persisted, so ids
     * set through the other methods are lost on restart unless this is called after them.
     */
    public void saveCurFrame() {
        Utils.put(context, MIRROR_FRAME, curFrameId);
    }

    /**
     * Jumps straight to a frame by id. curFrameId is assigned before the switch, so an index
     * outside 0..16 is stored and reported to the listener while the default branch leaves the
     * layout as it was. For example, setFrameIndex(20) keeps the old overlay on screen while
     * getCurFrameId returns 20.
     */
    public void setFrameIndex(int index) {
        int previousFrameId = curFrameId;
        curFrameId = index;
        switch (index) {
            case NONE:
                frameLayout.setForeground(null);
                frameLayout.hideWaterMark();
                break;
            case FRAME_1:
                frameLayout.setForeground(null);
                frameLayout.addWaterMarkView(R.mipmap.frame_1_big);
                break;
            case FRAME_2:
                frameLayout.setForeground(null);
                frameLayout.addWaterMarkView(R.mipmap.frame_2_big);
                break;
            case FRAME_3:
                frameLayout.setForeground(null);
                frameLayout.addWaterMarkView(R.mipmap.frame_3_big);
                break;
            case FRAME_4:
                frameLayout.setForeground(null);
                frameLayout.addWaterMarkView(R.mipmap.frame_4_big);
                break;
            case FRAME_5:
                frameLayout.setForeground(null);
                frameLayout.addWaterMarkView(R.mipmap.frame_5_big);
                break;
            case FRAME_6:
                frameLayout.setForeground(null);
                frameLayout.addWaterMarkView(R.mipmap.frame_6_big);
                break;
            case FRAME_7:
                frameLayout.setForeground(null);
                frameLayout.addWaterMarkView(R.mipmap.frame_7_big);
                break;
            case FRAME_8:
                frameLayout.setForeground(null);
                frameLayout.addWaterMarkView(R.mipmap.frame_8_big);
                break;
            case FRAME_9:
                frameLayout.setForeground(null);
                frameLayout.addWaterMarkView(R.mipmap.frame_9_big);
                break;
            case FRAME_10:
                frameLayout.setForeground(null);
                frameLayout.addWaterMarkView(R.mipmap.frame_10_big);
                break;
            case FRAME_11:
                frameLayout.setForeground(null);
                frameLayout.addWaterMarkView(R.mipmap.frame_11_big);
                break;
            case FRAME_12:
                frameLayout.setForeground(null);
                frameLayout.addWaterMarkView(R.mipmap.frame_12_big);
                break;
            case FRAME_13:
                frameLayout.setForeground(null);
                frameLayout.addWaterMarkView(R.mipmap.frame_13_big);
                break;
            case FRAME_14:
                frameLayout.setForeground(null);
                frameLayout.addWaterMarkView(R.mipmap.frame_14_big);
                break;
            case FRAME_15:
                frameLayout.setForeground(null);
                frameLayout.addWaterMarkView(R.mipmap.frame_15_big);
                break;
            case FRAME_16:
                frameLayout.setForeground(null);
                frameLayout.addWaterMarkView(R.mipmap.frame_16_big);
                break;
            default:
                break;
        }
        // Fires on every call, including when index equals the previous id.
        if (null != frameListener) {
            frameListener.frameChange(curFrameId, previousFrameId);
        }
    }

    /**
     * Replaces any earlier listener. Passing null stops notifications.
     */
    public void setFrameListener(FrameListener frameListener) {
        this.frameListener = frameListener;
    }

    /**
     * 边框切换
     */
    public int switchFrameLeft() {
        // Steps forward through the ring NONE, FRAME_1, ..., FRAME_16 and back to NONE. For
        // example, from FRAME_15 it shows frame_16_big and returns 16; one more call hides the
        // watermark and returns 0.
        int previousFrameId = curFrameId;
        switch (curFrameId) {
            case NONE:
                frameLayout.setForeground(null);
                frameLayout.addWaterMarkView(R.mipmap.frame_1_big);
                curFrameId = FRAME_1;
                break;
            case FRAME_1:
                frameLayout.setForeground(null);
                frameLayout.addWaterMarkView(R.mipmap.frame_2_big);
                curFrameId = FRAME_2;
                break;
            case FRAME_2:
                frameLayout.setForeground(null);
                frameLayout.addWaterMarkView(R.mipmap.frame_3_big);
                curFrameId = FRAME_3;
                break;
            case FRAME_3:
                frameLayout.setForeground(null);
                frameLayout.addWaterMarkView(R.mipmap.frame_4_big);
                curFrameId = FRAME_4;
                break;
            case FRAME_4:
                frameLayout.setForeground(null);
                frameLayout.addWaterMarkView(R.mipmap.frame_5_big);
                curFrameId = FRAME_5;
                break;
            case FRAME_5:
                frameLayout.setForeground(null);
                frameLayout.addWaterMarkView(R.mipmap.frame_6_big);
                curFrameId = FRAME_6;
                break;

            case FRAME_6:
                frameLayout.setForeground(null);
                frameLayout.addWaterMarkView(R.mipmap.frame_7_big);
                curFrameId = FRAME_7;
                break;
            case FRAME_7:
                frameLayout.setForeground(null);
                frameLayout.addWaterMarkView(R.mipmap.frame_8_big);
                curFrameId = FRAME_8;
                break;
            case FRAME_8:
                frameLayout.setForeground(null);
                frameLayout.addWaterMarkView(R.mipmap.frame_9_big);
                curFrameId = FRAME_9;
                break;
            case FRAME_9:
                frameLayout.setForeground(null);
                frameLayout.addWaterMarkView(R.mipmap.frame_10_big);
                curFrameId = FRAME_10;
                break;
            case FRAME_10:
                frameLayout.setForeground(null);
                frameLayout.addWaterMarkView(R.mipmap.frame_11_big);
                curFrameId = FRAME_11;
                break;

            case FRAME_11:
                frameLayout.setForeground(null);
                frameLayout.addWaterMarkView(R.mipmap.frame_12_big);
                curFrameId = FRAME_12;
                break;
            case FRAME_12:
                frameLayout.setForeground(null);
                frameLayout.addWaterMarkView(R.mipmap.frame_13_big);
                curFrameId = FRAME_13;
                break;
            case FRAME_13:
                frameLayout.setForeground(null);
                frameLayout.addWaterMarkView(R.mipmap.frame_14_big);
                curFrameId = FRAME_14;
                break;
            case FRAME_14:
                frameLayout.setForeground(null);
                frameLayout.addWaterMarkView(R.mipmap.frame_15_big);
                curFrameId = FRAME_15;
                break;
            case FRAME_15:
                frameLayout.setForeground(null);
                frameLayout.addWaterMarkView(R.mipmap.frame_16_big);
                curFrameId = FRAME_16;
                break;
            case FRAME_16:
                frameLayout.setForeground(null);
                frameLayout.hideWaterMark();
                curFrameId = NONE;
                break;
            // An id outside 0..16, such as a negative value let through by the constructor,
            // matches no case. The id and the view stay unchanged and the same id is returned, yet
            // the listener is still called.
            default:
                break;
        }
        if (null != frameListener) {
            frameListener.frameChange(curFrameId, previousFrameId);
        }
        // The returned value is the same id the listener just received as curId.
        return curFrameId;
    }

    public Bitmap getFrame() {
        return null;
    }

    /**
     * Steps backward through the same ring in reverse: NONE, FRAME_16, FRAME_15, ..., FRAME_1 and
     * back to NONE. For example, from FRAME_2 it shows frame_1_big and returns 1; from FRAME_1 it
     * hides the watermark and returns 0.
     */
    public int switchFrameRight() {
        int previousFrameId = curFrameId;
        switch (curFrameId) {
            case NONE:
                frameLayout.setForeground(null);
                frameLayout.addWaterMarkView(R.mipmap.frame_16_big);
                curFrameId = FRAME_16;
                break;
            case FRAME_1:
                frameLayout.setForeground(null);
                frameLayout.hideWaterMark();
                curFrameId = NONE;
                break;
            case FRAME_2:
                frameLayout.setForeground(null);
                frameLayout.addWaterMarkView(R.mipmap.frame_1_big);
                curFrameId = FRAME_1;
                break;
            case FRAME_3:
                frameLayout.setForeground(null);
                frameLayout.addWaterMarkView(R.mipmap.frame_2_big);
                curFrameId = FRAME_2;
                break;
            case FRAME_4:
                frameLayout.setForeground(null);
                frameLayout.addWaterMarkView(R.mipmap.frame_3_big);
                curFrameId = FRAME_3;
                break;
            case FRAME_5:
                frameLayout.setForeground(null);
                frameLayout.addWaterMarkView(R.mipmap.frame_4_big);
                curFrameId = FRAME_4;
                break;
            case FRAME_6:
                frameLayout.setForeground(null);
                frameLayout.addWaterMarkView(R.mipmap.frame_5_big);
                curFrameId = FRAME_5;
                break;

            case FRAME_7:
                frameLayout.setForeground(null);
                frameLayout.addWaterMarkView(R.mipmap.frame_6_big);
                curFrameId = FRAME_6;
                break;
            case FRAME_8:
                frameLayout.setForeground(null);
                frameLayout.addWaterMarkView(R.mipmap.frame_7_big);
                curFrameId = FRAME_7;
                break;
            case FRAME_9:
                frameLayout.setForeground(null);
                frameLayout.addWaterMarkView(R.mipmap.frame_8_big);
                curFrameId = FRAME_8;
                break;
            case FRAME_10:
                frameLayout.setForeground(null);
                frameLayout.addWaterMarkView(R.mipmap.frame_9_big);
                curFrameId = FRAME_9;
                break;
            case FRAME_11:
                frameLayout.setForeground(null);
                frameLayout.addWaterMarkView(R.mipmap.frame_10_big);
                curFrameId = FRAME_10;
                break;

            case FRAME_12:
                frameLayout.setForeground(null);
                frameLayout.addWaterMarkView(R.mipmap.frame_11_big);
                curFrameId = FRAME_11;
                break;
            case FRAME_13:
                frameLayout.setForeground(null);
                frameLayout.addWaterMarkView(R.mipmap.frame_12_big);
                curFrameId = FRAME_12;
                break;
            case FRAME_14:
                frameLayout.setForeground(null);
                frameLayout.addWaterMarkView(R.mipmap.frame_13_big);
                curFrameId = FRAME_13;
                break;
            case FRAME_15:
                frameLayout.setForeground(null);
                frameLayout.addWaterMarkView(R.mipmap.frame_14_big);
                curFrameId = FRAME_14;
                break;
            case FRAME_16:
                frameLayout.setForeground(null);
                frameLayout.addWaterMarkView(R.mipmap.frame_15_big);
                curFrameId = FRAME_15;
                break;
            // As in switchFrameLeft, an out-of-range id is left as it is, but the listener is
            // notified anyway.
            default:
                break;
        }
        if (null != frameListener) {
            frameListener.frameChange(curFrameId, previousFrameId);
        }
        return curFrameId;
    }

    /**
     * Receives each change: curId is the id now in effect and previousId the one before it. The
     * two can be equal when the same frame is set again.
     */
    public interface FrameListener {
        void frameChange(int curId, int previousId);
    }
}
