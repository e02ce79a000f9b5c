// Stand-in for com.getkeepsafe.taptargetview.ViewTapTarget (TapTargetView, not served by Maven
// Central): a showcase step that points at a view.
package com.getkeepsafe.taptargetview;

import android.view.View;

public class ViewTapTarget extends TapTarget {
    public final View view;

    public ViewTapTarget(View view, CharSequence title, CharSequence description) {
        super(title, description);
        this.view = view;
    }
}
