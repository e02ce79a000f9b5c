// Stand-in for com.getkeepsafe.taptargetview.TapTargetSequence (TapTargetView, not served by
// Maven Central): shows its targets one after another, each as a simple dialog with the target's
// title and description; dismissing one shows the next.
package com.getkeepsafe.taptargetview;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.LinkedList;
import java.util.Queue;

public class TapTargetSequence {
    public final Activity activity;
    public final Queue<TapTarget> targets = new LinkedList<>();

    public TapTargetSequence(Activity activity) {
        this.activity = activity;
    }

    public void start() {
        TapTarget target = targets.poll();
        if (target == null) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(target.title)
                .setMessage(target.description)
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(dialog -> start())
                .show();
    }
}
