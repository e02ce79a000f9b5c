/*
 * Holds direct references to the eight text views of an exam search row, so code that fills the
 * row reads fields instead of searching the view tree each time. The inflate overloads build the
 * row from the row_exam_search layout and pass its root to bind, and bind can also wrap a root
 * inflated elsewhere. bind either returns a binding whose fields are all non-null or throws,
 * naming the first id it could not find, so a mismatch between the layout and this class fails at
 * bind time rather than later.
 */
package cz.quadato.university.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.quadato.university.R;

/**
 * Views of one exam row in the search.
 */
public final class RowExamSearchBinding implements ViewBinding {
    /**
     * The layout's root view, returned by getRoot; it is the view a caller attaches to a parent.
     */
    public final LinearLayout rootView;
    public final TextView examTypeText;
    public final TextView examNameText;
    public final TextView timeText;
    public final TextView examTeacherText;
    public final TextView occupancyText;
    public final TextView roomText;
    public final TextView examDeadlinesText;
    public final TextView noteExamText;

    /**
     * Takes views that have already been looked up; bind is the path that checks them against the
     * layout.
     */
    public RowExamSearchBinding(LinearLayout rootView, TextView examTypeText, TextView examNameText, TextView timeText, TextView examTeacherText, TextView occupancyText, TextView roomText, TextView examDeadlinesText, TextView noteExamText) {
        this.rootView = rootView;
        this.examTypeText = examTypeText;
        this.examNameText = examNameText;
        this.timeText = timeText;
        this.examTeacherText = examTeacherText;
        this.occupancyText = occupancyText;
        this.roomText = roomText;
        this.examDeadlinesText = examDeadlinesText;
        this.noteExamText = noteExamText;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Lookups run in order, and i holds the id of each before it, so a failure reports the first
     * missing id.
     */
    public static RowExamSearchBinding bind(View rootView) {
        int i;
        // The labeled block sends every failed lookup to one shared error path through break,
        // while success returns from inside the block, so the code after it runs only when a view
        // is missing.
        missingId: {
            i = R.id.examTypeText;
            // The search covers the views below rootView; a view found with this id but of another
            // type fails here with a ClassCastException rather than the missing-view message.
            TextView examTypeText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (examTypeText == null) {
                break missingId;
            }
            i = R.id.examNameText;
            TextView examNameText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (examNameText == null) {
                break missingId;
            }
            i = R.id.timeText;
            TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (timeText == null) {
                break missingId;
            }
            i = R.id.examTeacherText;
            TextView examTeacherText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (examTeacherText == null) {
                break missingId;
            }
            i = R.id.occupancyText;
            TextView occupancyText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (occupancyText == null) {
                break missingId;
            }
            i = R.id.roomText;
            TextView roomText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (roomText == null) {
                break missingId;
            }
            i = R.id.examDeadlinesText;
            TextView examDeadlinesText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (examDeadlinesText == null) {
                break missingId;
            }
            i = R.id.noteExamText;
            TextView noteExamText = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (noteExamText == null) {
                break missingId;
            }
            // The root itself must be a LinearLayout; any other root type throws a
            // ClassCastException, but only after all eight lookups have passed.
            return new RowExamSearchBinding((LinearLayout) rootView, examTypeText, examNameText, timeText, examTeacherText, occupancyText, roomText, examDeadlinesText, noteExamText);
        }
        // getResourceName turns the numeric id into its package:type/name text, so the message for
        // examNameText ends in id/examNameText.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static RowExamSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached, optionally adds the view to parent, then binds.
     */
    public static RowExamSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater give the root the parent's layout parameters
        // without attaching it; addView then attaches it only when asked, and a null parent with
        // attachToParent true throws.
        View root = inflater.inflate(R.layout.row_exam_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
