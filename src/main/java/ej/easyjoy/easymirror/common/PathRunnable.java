/*
 * Abstract Runnable base that keeps a path string for subclasses to use in run().
 */
package ej.easyjoy.easymirror.common;

public abstract class PathRunnable implements Runnable {
    protected String path;

    public PathRunnable(String path) {
        this.path = path;
    }
}
