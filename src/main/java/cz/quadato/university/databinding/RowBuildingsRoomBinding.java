/*
 * Binds a CheckBox and three text views under a LinearLayout root, so a row can be filled and its
 * check box read through fields. Inflate creates a row and hands its root to bind. Bind requires
 * all four children, checked in the order checkBox, department, roomAddress, roomNote, before it
 * builds the holder.
 */
package cz.quadato.university.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.quadato.university.R;

/**
 * Views of one room row in the building dialog.
 */
public final class RowBuildingsRoomBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * The binding holds only a reference, so listeners and checked state live on the CheckBox
     * itself; calling bind again on the same row reads the views and does not reset them.
     */
    public final CheckBox checkBox;
    public final TextView department;
    public final TextView roomAddress;
    public final TextView roomNote;

    public RowBuildingsRoomBinding(LinearLayout rootView, CheckBox checkBox, TextView department, TextView roomAddress, TextView roomNote) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.department = department;
        this.roomAddress = roomAddress;
        this.roomNote = roomNote;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Lookups run in order, and i holds the id of each before it, so a failure reports the first
     * missing id.
     */
    public static RowBuildingsRoomBinding bind(View rootView) {
        int i;
        missingId: {
            // Checking starts with checkBox, so a layout missing every child reports checkBox.
            i = R.id.checkBox;
            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, i);
            if (checkBox == null) {
                break missingId;
            }
            i = R.id.department;
            TextView department = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (department == null) {
                break missingId;
            }
            i = R.id.roomAddress;
            TextView roomAddress = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (roomAddress == null) {
                break missingId;
            }
            i = R.id.roomNote;
            TextView roomNote = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (roomNote == null) {
                break missingId;
            }
            return new RowBuildingsRoomBinding((LinearLayout) rootView, checkBox, department, roomAddress, roomNote);
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Uses a null parent and no attachment, so the caller adds the returned root wherever it
     * belongs.
     */
    public static RowBuildingsRoomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached, optionally adds the view to parent, then binds.
     */
    public static RowBuildingsRoomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the return value the row root rather than parent; if attachToParent
        // is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.row_buildings_room, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
