package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import cz.quadato.university.R;

/**
 * One class for two layouts: variant 0 is the dropdown view (layout_dropdown_view, root is the
 * DropdownView itself), variant 1 the exam list header row (row_exam_header); the fields of the
 * other variant stay null.
 */
public final class RowExamHeaderBinding implements ViewBinding {
  // Selects which of the merged layouts this instance wraps
  public final int variant;
  /**
   * Both variants fill root, so getRoot() works for either one.
   */
  public final LinearLayout root;
  public final TextView detail;
  public final ImageView dropdown;
  // The Java callers' name for dropdown
  public final ImageView imageView;
  public final LinearLayout dropdownLayout;
  public final ImageView icon;
  public final TextView label;
  public final View overlay;
  public final TextView credits;
  public final TextView examInfo;
  public final ChipGroup filterChips;
  public final MaterialButton showHideButton;
  public final TextView signedAt;
  public final TextView subjectName;

  public RowExamHeaderBinding(LinearLayout root, TextView detail, ImageView dropdown,
      LinearLayout dropdownLayout, ImageView icon, TextView label, View overlay) {
    this.variant = 0;
    this.root = root;
    this.detail = detail;
    this.dropdown = dropdown;
    // Both names point to the same view, so a change made through either shows on the other.
    this.imageView = dropdown;
    this.dropdownLayout = dropdownLayout;
    this.icon = icon;
    this.label = label;
    this.overlay = overlay;
    // These fields are null for variant 0, so check variant before using them.
    this.credits = null;
    this.examInfo = null;
    this.filterChips = null;
    this.showHideButton = null;
    this.signedAt = null;
    this.subjectName = null;
  }

  public RowExamHeaderBinding(LinearLayout root, TextView credits, TextView examInfo,
      ChipGroup filterChips, MaterialButton showHideButton, TextView signedAt, TextView subjectName) {
    this.variant = 1;
    this.root = root;
    this.detail = null;
    this.dropdown = null;
    this.imageView = null;
    this.dropdownLayout = null;
    this.icon = null;
    this.label = null;
    this.overlay = null;
    this.credits = credits;
    this.examInfo = examInfo;
    this.filterChips = filterChips;
    this.showHideButton = showHideButton;
    this.signedAt = signedAt;
    this.subjectName = subjectName;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Binds the exam header row; lookups run in order, and i holds the id of each before it, so a
   * failure reports the first missing id.
   */
  public static RowExamHeaderBinding bind(View rootView) {
    int i;
    missingId: {
      i = R.id.credits;
      TextView credits = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (credits == null) {
        break missingId;
      }
      i = R.id.examInfo;
      TextView examInfo = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (examInfo == null) {
        break missingId;
      }
      i = R.id.filterChips;
      ChipGroup filterChips = (ChipGroup) ViewBindings.findChildViewById(rootView, i);
      if (filterChips == null) {
        break missingId;
      }
      i = R.id.showHideButton;
      MaterialButton showHideButton = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
      if (showHideButton == null) {
        break missingId;
      }
      i = R.id.signedAt;
      TextView signedAt = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (signedAt == null) {
        break missingId;
      }
      i = R.id.subjectName;
      TextView subjectName = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (subjectName == null) {
        break missingId;
      }
      // The root must be a LinearLayout, or this cast throws. bind() only ever builds variant 1.
      return new RowExamHeaderBinding((LinearLayout) rootView, credits, examInfo, filterChips,
          showHideButton, signedAt, subjectName);
    }
    // i still holds the id whose lookup came back null. The message then reads like "Missing
    // required view with ID: cz.quadato.university:id/examInfo".
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static RowExamHeaderBinding inflate(LayoutInflater inflater) {
    // With no parent and no attaching, the row is inflated without parent layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the exam header row unattached, optionally adds the view to parent, then binds.
   */
  public static RowExamHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates with false so the call returns the row itself; with true it would return the
    // parent, and bind() would search the wrong view.
    View root = inflater.inflate(R.layout.row_exam_header, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }
}
