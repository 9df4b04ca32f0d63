/*
 * A TableLayout with only the two standard constructors, for creation in code or from XML, adding
 * no behavior.
 */
package ej.easyjoy.easymirror.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TableLayout;

/**
 * Table of share targets (SharePopup keeps a field of this type).
 */
public class FixedTableLayout extends TableLayout {
    public FixedTableLayout(Context context) {
        super(context);
    }

    public FixedTableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
