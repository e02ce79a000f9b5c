/*
 * Wraps one of three form layouts that share the same eight slots, chosen by constructor:
 * DropdownView rows in a LinearLayout (variant 0), TextView rows in a ConstraintLayout (variant
 * 1), or TextView rows in a LinearLayout (variant 2). Every slot is typed Object, so code that
 * reads annotation, examination and the others must cast to DropdownView or TextView according to
 * variant. bind builds only variant 0: it requires all seven dropdown ids and reuses the root view
 * itself as layout.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cz.quadato.university.R;
import cz.quadato.university.ui.custom.DropdownView;

public final class DropdownFormBinding implements ViewBinding {
  // Selects which of the merged layouts this instance wraps
  public final int variant;
  public final View root;
  public final Object annotation;
  public final Object examination;
  public final Object literature;
  public final Object overview;
  public final Object requirements;
  public final Object students;
  public final Object teachers;
  public final Object layout;

  public DropdownFormBinding(LinearLayout root, TextView layout, TextView annotation, TextView examination,
      TextView literature, TextView overview, TextView requirements, TextView students, TextView teachers) {
    variant = 2;
    this.root = root;
    this.layout = layout;
    this.annotation = annotation;
    this.examination = examination;
    this.literature = literature;
    this.overview = overview;
    this.requirements = requirements;
    this.students = students;
    this.teachers = teachers;
  }

  @Override
  public View getRoot() {
    // Only variant 1 has a ConstraintLayout root. Variants 0 and 2 go through rootLayout's
    // LinearLayout cast.
    switch (variant) {
      case 0:
        return rootLayout();
      case 1:
        return (ConstraintLayout) root;
      default:
        return rootLayout();
    }
  }

  /**
   * Both branches cast root to LinearLayout, so calling this on a variant 1 binding, whose root is
   * a ConstraintLayout, throws ClassCastException.
   */
  public LinearLayout rootLayout() {
    switch (variant) {
      case 0:
        return (LinearLayout) root;
      default:
        return (LinearLayout) root;
    }
  }

  /**
   * In this constructor layout comes last, while the two TextView constructors take it second.
   */
  public DropdownFormBinding(LinearLayout root, DropdownView annotation, DropdownView examination,
      DropdownView literature, DropdownView overview, DropdownView requirements, DropdownView students,
      DropdownView teachers, LinearLayout layout) {
    variant = 0;
    this.root = root;
    this.annotation = annotation;
    this.examination = examination;
    this.literature = literature;
    this.overview = overview;
    this.requirements = requirements;
    this.students = students;
    this.teachers = teachers;
    this.layout = layout;
  }

  public DropdownFormBinding(ConstraintLayout root, TextView layout, TextView annotation, TextView examination,
      TextView literature, TextView overview, TextView requirements, TextView students, TextView teachers) {
    variant = 1;
    this.root = root;
    this.layout = layout;
    this.annotation = annotation;
    this.examination = examination;
    this.literature = literature;
    this.overview = overview;
    this.requirements = requirements;
    this.students = students;
    this.teachers = teachers;
  }

  /**
   * Looks up the seven DropdownView children in a fixed order. The first null breaks to the error
   * path with id still holding that lookup's id. For example, if dropAnnotation and
   * dropExamination are found but dropLiterature is not, the message names dropLiterature. Nothing
   * is constructed unless all seven are present.
   */
  public static DropdownFormBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.dropAnnotation;
      DropdownView annotation = (DropdownView) ViewBindings.findChildViewById(rootView, id);
      if (annotation == null) {
        break missingId;
      }

      id = R.id.dropExamination;
      DropdownView examination = (DropdownView) ViewBindings.findChildViewById(rootView, id);
      if (examination == null) {
        break missingId;
      }

      id = R.id.dropLiterature;
      DropdownView literature = (DropdownView) ViewBindings.findChildViewById(rootView, id);
      if (literature == null) {
        break missingId;
      }

      id = R.id.dropOverview;
      DropdownView overview = (DropdownView) ViewBindings.findChildViewById(rootView, id);
      if (overview == null) {
        break missingId;
      }

      id = R.id.dropRequirements;
      DropdownView requirements = (DropdownView) ViewBindings.findChildViewById(rootView, id);
      if (requirements == null) {
        break missingId;
      }

      id = R.id.dropStudents;
      DropdownView students = (DropdownView) ViewBindings.findChildViewById(rootView, id);
      if (students == null) {
        break missingId;
      }

      id = R.id.dropTeachers;
      DropdownView teachers = (DropdownView) ViewBindings.findChildViewById(rootView, id);
      if (teachers == null) {
        break missingId;
      }

      // The root view itself fills the layout slot, so layout and root are the same LinearLayout.
      // A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout layout = (LinearLayout) rootView;

      return new DropdownFormBinding((LinearLayout) rootView, annotation, examination, literature, overview, requirements, students, teachers, layout);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
