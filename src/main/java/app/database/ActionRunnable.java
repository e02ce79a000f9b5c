/*
 * Packs one of ten small deferred actions into a Runnable, with the action chosen by a kind code
 * that each constructor fixes alongside its target. run switches on kind, casts target back to the
 * matching type and performs that one action: resetting a holder's state flags, registering a
 * forwarder, calling b(false) on an installations object, invoking a Function0, focusing a field
 * and showing the keyboard, marking agenda views initialized, rebinding a list holder, or calling
 * s0 on a calendar. Both fields are final, so an instance repeats the same action every time it
 * runs.
 */
package app.database;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputEditText;
import com.kizitonwose.calendarview.CalendarView;

import cz.quadato.university.ui.custom.HorizontalAgendaViews;
import cz.quadato.university.ui.main.home.FriendHolder;
import cz.quadato.university.ui.main.home.TimetableHolder;

import app.binding.CalendarItemBinding;
import app.binding.FragmentTimetableBinding;
import app.binding.HorizontalAgendaItemViews;

import app.strings.ViewUtilsKt;

import o2.Forwarder;

import t2.Subscriber;

import v8.Function0;

import java.util.Arrays;

public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run. The constructors set 1 to 9, and any value outside 0 to 8 falls
     * to the default branch, which treats target as a FragmentTimetableBinding.
     */
    public final int kind;
    /**
     * Its runtime type must match what kind expects, or the cast in run throws ClassCastException.
     */
    public final Object target;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                StateHolder stateHolder = (StateHolder) this.target;
                // Takes the holder's monitor first and then the nested state's monitor. Other code
                // that locks both should use the same order to avoid deadlock.
                synchronized (stateHolder) {
                    stateHolder.running = false;
                    StateHolder.State state = stateHolder.state;
                    synchronized (state) {
                        // Clearing every flag and raising dirty under the state's lock means a
                        // reader holding that lock never sees a half-finished reset.
                        Arrays.fill(state.flags, false);
                        state.dirty = true;
                    }
                }
                return;
            // Wraps the subscriber in a Forwarder and registers that forwarder with the
            // subscriber's own registry.
            case 1:
                ((Subscriber) this.target).registry.register(new Forwarder((Subscriber) this.target));
                return;
            case 2:
                com.google.firebase.installations.a_2 installations = (com.google.firebase.installations.a_2) this.target;
                Object lock = com.google.firebase.installations.a_2.m;
                // Calls b with false on the installations instance.
                installations.b(false);
                return;
            case 3:
                Function0 tmp0 = (Function0) this.target;
                tmp0.invoke();
                return;
            case 4:
                // Requests focus on the note field held as the binding's root, then asks
                // ViewUtilsKt to show the keyboard for that field.
                CalendarItemBinding this_with = (CalendarItemBinding) this.target;
                ((TextInputEditText) this_with.root).requestFocus();
                TextInputEditText noteEditText = (TextInputEditText) this_with.root;
                ViewUtilsKt.showKeyboard(noteEditText);
                return;
            case 5:
                HorizontalAgendaViews this$0 = (HorizontalAgendaViews) this.target;
                // Only sets the initialized flag; nothing else on the agenda views changes.
                this$0.initialized = true;
                return;
            case 6:
                FriendHolder this_apply = (FriendHolder) this.target;
                // Rebinds the friend holder through its own bind method.
                this_apply.bind();
                return;
            case 7:
                TimetableHolder this_apply2 = (TimetableHolder) this.target;
                // Rebinds the timetable holder the same way.
                this_apply2.bind();
                return;
            case 8:
                // Does the same focus-then-keyboard step as case 4, but on searchField.
                HorizontalAgendaItemViews this_with2 = (HorizontalAgendaItemViews) this.target;
                ((EditText) this_with2.searchField).requestFocus();
                EditText search = (EditText) this_with2.searchField;
                ViewUtilsKt.showKeyboard(search);
                return;
            default:
                FragmentTimetableBinding this_with3 = (FragmentTimetableBinding) this.target;
                CalendarView calendarView = (CalendarView) this_with3.calendarItem.calendar;
                // The calendar inside the binding may be null, and in that case the action does
                // nothing.
                if (calendarView != null) {
                    calendarView.s0();
                    return;
                }
                return;
        }
    }

    public ActionRunnable(com.google.firebase.installations.a_2 target) {
        this.kind = 2;
        this.target = target;
    }

    public ActionRunnable(HorizontalAgendaViews target) {
        this.kind = 5;
        this.target = target;
    }

    public ActionRunnable(FriendHolder target) {
        this.kind = 6;
        this.target = target;
    }

    public ActionRunnable(TimetableHolder target) {
        this.kind = 7;
        this.target = target;
    }

    public ActionRunnable(CalendarItemBinding target) {
        this.kind = 4;
        this.target = target;
    }

    public ActionRunnable(FragmentTimetableBinding target) {
        this.kind = 9;
        this.target = target;
    }

    public ActionRunnable(HorizontalAgendaItemViews target) {
        this.kind = 8;
        this.target = target;
    }

    public ActionRunnable(Subscriber target) {
        this.kind = 1;
        this.target = target;
    }

    public ActionRunnable(Function0 target) {
        this.kind = 3;
        this.target = target;
    }
}
