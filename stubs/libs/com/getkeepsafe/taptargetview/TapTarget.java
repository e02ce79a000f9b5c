// Stand-in for com.getkeepsafe.taptargetview.TapTarget (TapTargetView, not served by Maven
// Central): one showcase step with its title, description and the look the callers set.
package com.getkeepsafe.taptargetview;

public class TapTarget {
    public final CharSequence title;
    public final CharSequence description;
    public boolean transparentTarget;
    public int outerCircleColorRes;
    public int targetRadius;

    protected TapTarget(CharSequence title, CharSequence description) {
        this.title = title;
        this.description = description;
    }
}
