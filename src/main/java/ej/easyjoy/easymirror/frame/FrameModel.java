/*
 * Mutable holder for a frame id, a flag for whether the frame may be moved, and an x/y position.
 * The position starts at 0,0 and changes only through its setters. The class has no behaviour
 * beyond getters and setters.
 */
package ej.easyjoy.easymirror.frame;

public class FrameModel {
    private int positionX = 0;
    private int positionY = 0;
    private int frameId;
    private boolean canMove;

    public FrameModel(int frameId, boolean canMove) {
        this.frameId = frameId;
        this.canMove = canMove;
    }

    public int getFrameId() {
        return frameId;
    }

    public int getPositionX() {
        return positionX;
    }

    public int getPositionY() {
        return positionY;
    }

    public boolean isCanMove() {
        return canMove;
    }

    public void setCanMove(boolean canMove) {
        this.canMove = canMove;
    }

    public void setFrameId(int frameId) {
        this.frameId = frameId;
    }

    public void setPositionX(int positionX) {
        this.positionX = positionX;
    }

    public void setPositionY(int positionY) {
        this.positionY = positionY;
    }
}
