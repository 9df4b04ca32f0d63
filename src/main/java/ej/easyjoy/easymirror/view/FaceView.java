/*
 * A plain View with the two standard constructors and a read-only age string; nothing in this
 * class ever assigns that string after it is set up.
 */
package ej.easyjoy.easymirror.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Face and age overlay over the mirror. No face engine is present, so it holds no age result.
 */
public class FaceView extends View {
    private String ageData = "";

    public FaceView(Context context) {
        super(context);
    }

    public FaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getAgeData() {
        return ageData;
    }
}
