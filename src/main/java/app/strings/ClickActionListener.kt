/*
 * Combines three click actions in one View.OnClickListener, chosen by an integer kind. Each
 * secondary constructor fixes the kind and packs its arguments into four untyped slots in a set
 * order. onClick then casts the slots back to their types for that kind. Any kind other than 0 or
 * 1 runs the year-picker branch.
 */
package app.strings

import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import cz.quadato.university.databinding.FragmentProfileBinding
import app.entity.FriendEntity
import app.entity.TimetableEntity
import cz.quadato.university.R
import cz.quadato.university.ui.main.more.friends.FriendsFragment
import cz.quadato.university.ui.main.timetable.TimetableFragment
import cz.quadato.university.ui.profile.ProfileFragment
import cz.quadato.university.ui.profile.ProfileYearSelectionListener
import app.listeners2.RemoveFriendListener

/**
 * Sdílený posluchač kliknutí; [kind] určuje akci: smazání poznámky,
 * odebrání přítele nebo výběr ročníku.
 */
class ClickActionListener private constructor(
    val kind: Int,
    val first: Any,
    val second: Any,
    val third: Any,
    val fourth: Any
) : View.OnClickListener {

    /**
     * Each cast here relies on the slot order used by the matching constructor below. Reordering
     * either side makes the cast fail with a ClassCastException at click time.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = first as TimetableFragment
                val noteEntity = second as TimetableEntity
                val alertDialog = third as AlertDialog
                // The cast to a function type is unchecked. The callback runs only after the note
                // is cleared and the dialog is dismissed.
                val callback = fourth as () -> Unit
                fragment.viewModel.clearNote(noteEntity)
                alertDialog.dismiss()
                callback.invoke()
            }
            // Builds a confirmation dialog in the button's context. The message names entity, but
            // the positive button gets a RemoveFriendListener built with item.
            1 -> {
                val button = first as ImageView
                val fragment = second as FriendsFragment
                val entity = third as FriendEntity
                val item = fourth as FriendEntity
                val builder = AlertDialog.Builder(button.context)
                builder.setTitle(R.string.remove_friend)
                val message = fragment.getString(R.string.wanna_remove_friend, entity.fullName)
                builder.setMessage(message)
                builder.setPositiveButton(R.string.remove_friend, RemoveFriendListener(fragment, item))
                builder.show()
            }
            else -> {
                val yearsStrings = first as List<String>
                val fragment = second as ProfileFragment
                val years = third as List<String>
                val bindingObj = fourth as FragmentProfileBinding
                // The year strings are spread as varargs to ListPicker.pick. Each chosen index
                // goes to a new ProfileYearSelectionListener that receives both lists and the
                // binding.
                ListPicker.pick(
                    view,
                    *yearsStrings.toTypedArray()
                ) { index ->
                    ProfileYearSelectionListener(fragment, years, bindingObj, yearsStrings).invoke(index)
                }
            }
        }
    }

    /**
     * Because the primary constructor is private, these three constructors are the only way to set
     * kind, as 0, 1 and 2 in the order shown.
     */
    constructor(fragment: TimetableFragment, noteEntity: TimetableEntity, alertDialog: AlertDialog, callback: () -> Unit) : this(0, fragment, noteEntity, alertDialog, callback)
    constructor(button: ImageView, fragment: FriendsFragment, entity: FriendEntity, item: FriendEntity) : this(1, button, fragment, entity, item)
    constructor(yearsStrings: List<String>, fragment: ProfileFragment, years: List<String>, bindingObj: FragmentProfileBinding) : this(2, yearsStrings, fragment, years, bindingObj)

}
