/*
 * Gives typed access to the timetable screen's views. inflate builds the fragment_timetable layout
 * and hands its root to bind, which finds fifteen required children by id and throws
 * NullPointerException naming the first one absent. The constructor then finds eight more views
 * itself through findViewById without any check, wraps two included blocks in their own bindings,
 * and sets five alias fields to objects it already holds. Every field is final, so a binding
 * describes one inflated hierarchy for its whole life.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import cz.quadato.university.R;
import cz.quadato.university.databinding.CalendarLayoutBinding;
import cz.quadato.university.databinding.LayoutHiddenTimetablesBinding;
import cz.quadato.university.ui.custom.AgendaView;
import cz.quadato.university.ui.custom.HorizontalAgendaViews;

/**
 * Views of the timetable screen; the Java names dateText, filterIcon, switchIcon, agendaView and calendarItem are the same views as calendarToggle, filter, fabSwitch, agenda and calendarLayout.
 */
public final class FragmentTimetableBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts it to ConstraintLayout, so a layout with another root
   * type fails there with ClassCastException.
   */
  public final ConstraintLayout rootView;
  public final AgendaView agenda;
  public final AppBarLayout appBar;
  public final FrameLayout calendarContainer;
  /**
   * A nested binding over the included calendar block, not a View; its views are reached through
   * its own fields.
   */
  public final CalendarLayoutBinding calendarLayout;
  public final TextView calendarTitle;
  public final TextView confirmButton;
  public final View coverView;
  public final FloatingActionButton fabSwitch;
  public final ImageView filter;
  public final ImageView hiddenTimetable;
  public final HorizontalAgendaViews horizontalAgenda;
  public final ImageView more;
  public final RecyclerView recyclerView;
  public final FrameLayout timetables;
  public final Toolbar toolbar;
  /**
   * From here to todayButton the fields are set by findViewById in the constructor, outside bind's
   * missing-id check, so an id absent from the hierarchy leaves its plain view field null instead
   * of failing bind.
   */
  public final TextView calendarToggle;
  public final ImageView closeButton;
  public final LayoutHiddenTimetablesBinding hiddenTimetables;
  public final ImageView infoIcon;
  public final ImageView nextButton;
  public final ImageView previousButton;
  public final TextView textNoAction;
  public final TextView todayButton;
  public final AgendaView agendaView;
  public final CalendarLayoutBinding calendarItem;
  public final TextView dateText;
  public final ImageView filterIcon;
  public final ImageView switchIcon;

  /**
   * Stores the views bind already checked, then searches rootView for the remaining eight; calling
   * it directly with views from another hierarchy still takes those eight from rootView.
   */
  public FragmentTimetableBinding(ConstraintLayout rootView, AgendaView agenda, AppBarLayout appBar, FrameLayout calendarContainer, CalendarLayoutBinding calendarLayout, TextView calendarTitle, TextView confirmButton, View coverView, FloatingActionButton fabSwitch, ImageView filter, ImageView hiddenTimetable, HorizontalAgendaViews horizontalAgenda, ImageView more, RecyclerView recyclerView, FrameLayout timetables, Toolbar toolbar) {
    this.rootView = rootView;
    this.agenda = agenda;
    this.appBar = appBar;
    this.calendarContainer = calendarContainer;
    this.calendarLayout = calendarLayout;
    this.calendarTitle = calendarTitle;
    this.confirmButton = confirmButton;
    this.coverView = coverView;
    this.fabSwitch = fabSwitch;
    this.filter = filter;
    this.hiddenTimetable = hiddenTimetable;
    this.horizontalAgenda = horizontalAgenda;
    this.more = more;
    this.recyclerView = recyclerView;
    this.timetables = timetables;
    this.toolbar = toolbar;
    // These lookups search the whole tree under rootView, so each id must be unique within it or
    // the first match found is used.
    this.calendarToggle = (TextView) rootView.findViewById(R.id.calendarToggle);
    this.closeButton = (ImageView) rootView.findViewById(R.id.closeButton);
    // The included block is found by id and its view handed to LayoutHiddenTimetablesBinding.bind
    // to build the nested binding.
    this.hiddenTimetables = LayoutHiddenTimetablesBinding.bind(rootView.findViewById(R.id.hiddenTimetables));
    this.infoIcon = (ImageView) rootView.findViewById(R.id.infoIcon);
    this.nextButton = (ImageView) rootView.findViewById(R.id.nextButton);
    this.previousButton = (ImageView) rootView.findViewById(R.id.previousButton);
    this.textNoAction = (TextView) rootView.findViewById(R.id.textNoAction);
    this.todayButton = (TextView) rootView.findViewById(R.id.todayButton);
    this.agendaView = agenda;
    this.calendarItem = calendarLayout;
    // No parameter is named calendarToggle, so this reads the field set above; it must stay after
    // that lookup, since reading a blank final field before it is assigned does not compile. The
    // other four aliases copy constructor parameters.
    this.dateText = calendarToggle;
    this.filterIcon = filter;
    this.switchIcon = fabSwitch;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in order, and i holds the id of each before it, so a failure reports the first
   * missing id.
   */
  public static FragmentTimetableBinding bind(View rootView) {
    int i;
    // Each failed lookup breaks out of this labelled block to the error code after it; only the
    // return inside the block skips the throw.
    missingId: {
      i = R.id.agenda;
      AgendaView agenda = (AgendaView) ViewBindings.findChildViewById(rootView, i);
      if (agenda == null) {
        break missingId;
      }
      i = R.id.appBar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, i);
      if (appBar == null) {
        break missingId;
      }
      i = R.id.calendarContainer;
      FrameLayout calendarContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
      if (calendarContainer == null) {
        break missingId;
      }
      i = R.id.calendarLayout;
      // Kept as a plain View first so the null check runs before the nested bind; the nested
      // binding is then built before the remaining lookups, so it is created even if a later id
      // turns out missing.
      View calendarLayoutView = ViewBindings.findChildViewById(rootView, i);
      if (calendarLayoutView == null) {
        break missingId;
      }
      CalendarLayoutBinding calendarLayout = CalendarLayoutBinding.bind(calendarLayoutView);
      i = R.id.calendarTitle;
      TextView calendarTitle = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (calendarTitle == null) {
        break missingId;
      }
      i = R.id.confirmButton;
      TextView confirmButton = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (confirmButton == null) {
        break missingId;
      }
      i = R.id.coverView;
      // No cast here, so any view type carrying this id is accepted.
      View coverView = ViewBindings.findChildViewById(rootView, i);
      if (coverView == null) {
        break missingId;
      }
      i = R.id.fabSwitch;
      FloatingActionButton fabSwitch = (FloatingActionButton) ViewBindings.findChildViewById(rootView, i);
      if (fabSwitch == null) {
        break missingId;
      }
      i = R.id.filter;
      ImageView filter = (ImageView) ViewBindings.findChildViewById(rootView, i);
      if (filter == null) {
        break missingId;
      }
      i = R.id.hiddenTimetable;
      ImageView hiddenTimetable = (ImageView) ViewBindings.findChildViewById(rootView, i);
      if (hiddenTimetable == null) {
        break missingId;
      }
      i = R.id.horizontalAgenda;
      HorizontalAgendaViews horizontalAgenda = (HorizontalAgendaViews) ViewBindings.findChildViewById(rootView, i);
      if (horizontalAgenda == null) {
        break missingId;
      }
      i = R.id.more;
      ImageView more = (ImageView) ViewBindings.findChildViewById(rootView, i);
      if (more == null) {
        break missingId;
      }
      i = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
      if (recyclerView == null) {
        break missingId;
      }
      i = R.id.timetables;
      FrameLayout timetables = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
      if (timetables == null) {
        break missingId;
      }
      i = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, i);
      if (toolbar == null) {
        break missingId;
      }
      // Reached only when all fifteen lookups found a view.
      return new FragmentTimetableBinding((ConstraintLayout) rootView, agenda, appBar, calendarContainer, calendarLayout, calendarTitle, confirmButton, coverView, fabSwitch, filter, hiddenTimetable, horizontalAgenda, more, recyclerView, timetables, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name; if toolbar alone is
    // missing, i still holds R.id.toolbar and the message ends in id/toolbar.
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a parent.
   */
  public static FragmentTimetableBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached, optionally adds the view to parent, then binds.
   */
  public static FragmentTimetableBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false while still passing parent lets the inflater size the root
    // for that parent; addView below does the attaching. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_timetable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after addView, so a missing id throws with the root already attached to parent.
    return bind(root);
  }
}
