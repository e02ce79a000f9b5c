/*
 * Inflates row_teacher and binds its add image, pin image and name text along with the root
 * LinearLayout. inflate attaches the row if asked, then looks up the three views in order and
 * throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import cz.quadato.university.R;
import androidx.viewbinding.ViewBinding;

public final class TeacherRowBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView addTeacherImage;

  public final ImageView pinTeacherImage;

  public final TextView teacherNameText;

  public TeacherRowBinding(LinearLayout rootView, ImageView addTeacherImage,
      ImageView pinTeacherImage, TextView teacherNameText) {
    this.rootView = rootView;
    this.addTeacherImage = addTeacherImage;
    this.pinTeacherImage = pinTeacherImage;
    this.teacherNameText = teacherNameText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static TeacherRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With false the inflater returns the row root, not parent. attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.row_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // A failed lookup breaks to the throw with id still set to that view; a missing
    // pinTeacherImage, for example, reports the resource name of R.id.pinTeacherImage.
    missingId: {
      id = R.id.addTeacherImage;
      ImageView addTeacherImage = (ImageView) ViewBindings.findChildViewById(root, id);
      if (addTeacherImage == null) {
        break missingId;
      }

      id = R.id.pinTeacherImage;
      ImageView pinTeacherImage = (ImageView) ViewBindings.findChildViewById(root, id);
      if (pinTeacherImage == null) {
        break missingId;
      }

      id = R.id.teacherNameText;
      TextView teacherNameText = (TextView) ViewBindings.findChildViewById(root, id);
      if (teacherNameText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row root is not a LinearLayout.
      return new TeacherRowBinding((LinearLayout) root, addTeacherImage, pinTeacherImage, teacherNameText);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
