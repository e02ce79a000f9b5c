/*
 * Inflates the row_student layout and gathers its eight child views, with the root LinearLayout,
 * into final fields. inflate does the lookups itself: it inflates, attaches to the parent if
 * asked, then finds each view in a fixed order inside a labeled block. A missing view breaks out
 * of the block, and the code after it throws a NullPointerException naming that view's id, so a
 * returned binding holds no null view.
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

public final class StudentRowBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView addFriendImage;

  public final ImageView friendDownImage;

  public final ImageView friendUpImage;

  public final ImageView pinFriendImage;

  public final TextView studentInfoText;

  public final TextView studentNameText;

  public final TextView studentOtherInfoText;

  public final LinearLayout upDownControls;

  /**
   * Arguments arrive in inflate's lookup order. friendDown and friendUp are stored as
   * friendDownImage and friendUpImage.
   */
  public StudentRowBinding(LinearLayout rootView, ImageView addFriendImage, ImageView friendDown,
      ImageView friendUp, ImageView pinFriendImage, TextView studentInfoText,
      TextView studentNameText, TextView studentOtherInfoText, LinearLayout upDownControls) {
    this.rootView = rootView;
    this.addFriendImage = addFriendImage;
    this.friendDownImage = friendDown;
    this.friendUpImage = friendUp;
    this.pinFriendImage = pinFriendImage;
    this.studentInfoText = studentInfoText;
    this.studentNameText = studentNameText;
    this.studentOtherInfoText = studentOtherInfoText;
    this.upDownControls = upDownControls;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static StudentRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false returns the row's own root instead of parent, with parent used only for layout
    // params. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.row_student, parent, false);
    if (attachToParent) {
      // The row is added before the lookups run, so if a lookup then throws, the row is already in
      // parent.
      parent.addView(root);
    }
    int id;
    // break missingId skips the return and lands on the throw, with id still holding the id last
    // tried; if studentInfoText is missing, for instance, id equals R.id.studentInfoText.
    missingId: {
      id = R.id.addFriendImage;
      ImageView addFriendImage = (ImageView) ViewBindings.findChildViewById(root, id);
      if (addFriendImage == null) {
        break missingId;
      }

      id = R.id.friendDown;
      ImageView friendDown = (ImageView) ViewBindings.findChildViewById(root, id);
      if (friendDown == null) {
        break missingId;
      }

      id = R.id.friendUp;
      ImageView friendUp = (ImageView) ViewBindings.findChildViewById(root, id);
      if (friendUp == null) {
        break missingId;
      }

      id = R.id.pinFriendImage;
      ImageView pinFriendImage = (ImageView) ViewBindings.findChildViewById(root, id);
      if (pinFriendImage == null) {
        break missingId;
      }

      id = R.id.studentInfoText;
      TextView studentInfoText = (TextView) ViewBindings.findChildViewById(root, id);
      if (studentInfoText == null) {
        break missingId;
      }

      id = R.id.studentNameText;
      TextView studentNameText = (TextView) ViewBindings.findChildViewById(root, id);
      if (studentNameText == null) {
        break missingId;
      }

      id = R.id.studentOtherInfoText;
      TextView studentOtherInfoText = (TextView) ViewBindings.findChildViewById(root, id);
      if (studentOtherInfoText == null) {
        break missingId;
      }

      id = R.id.upDownControls;
      LinearLayout upDownControls = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (upDownControls == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new StudentRowBinding((LinearLayout) root, addFriendImage, friendDown, friendUp, pinFriendImage, studentInfoText, studentNameText, studentOtherInfoText, upDownControls);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
