/*
 * Collects Kotlin helpers for Android UI work: inflaters, RecyclerView dividers, snackbars,
 * TextView text and flag setters, popup menus, listener adapters, an animated height toggle,
 * Material dialogs and binding of subject details into dropdown rows. Many helpers come in pairs,
 * an extension and a top-level function carrying a @JvmName, where one delegates to the other so
 * Java callers get distinct static methods on ViewUtilsKt. The functions keep no shared state.
 * Each acts on the view, fragment or binding it is given, and several register listeners or
 * animators whose callbacks run after the call returns.
 */
@file:JvmName("ViewUtilsKt")

package app.strings

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.IconMarginSpan
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.MenuRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import app.binding.DropdownFormBinding
import app.click.ClickActionListener
import cz.quadato.university.R
import cz.quadato.university.ui.custom.DropdownView
import cz.quadato.university.data.rest.dto.response.subjects.SubjectInfoResponse
import app.entity.TimetableEntity
import cz.quadato.university.ui.main.home.HomeFragment
import cz.quadato.university.ui.main.timetable.TimetableListDialog

fun Context.getLayoutInflater(): LayoutInflater = LayoutInflater.from(this)

/**
 * The extension above also compiles to a static getLayoutInflater(Context), so this overload needs
 * its own JVM name to avoid a signature clash.
 */
@JvmName("getLayoutInflaterOf")
fun getLayoutInflater(context: Context) = context.getLayoutInflater()

/**
 * The property getter would clash with the same JVM signature, so it is renamed too; reading the
 * property calls the extension above.
 */
@get:JvmName("layoutInflaterOf")
val Context.layoutInflater get() = getLayoutInflater()

/**
 * If the drawable resource cannot be loaded, ContextCompat returns null and no decoration is
 * added; each call adds another decoration rather than replacing one.
 */
infix fun RecyclerView.addDivider(@DrawableRes res: Int) {
    ContextCompat.getDrawable(context, res)?.let {
        DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
            this.setDrawable(it)
            addItemDecoration(this)
        }
    }
}

/**
 * The default listener is an empty click listener, so the action button is still shown and tapping
 * it only dismisses the bar; passing null makes Snackbar hide the action.
 */
fun View.showSnackbar(
    text: String,
    duration: Int = Snackbar.LENGTH_SHORT,
    @StringRes actionTextRes: Int = android.R.string.ok,
    listener: View.OnClickListener? = View.OnClickListener {},
    anchorToFab: Boolean = false
) {
    val snackbar = Snackbar.make(this, text, duration)
    snackbar.setAction(actionTextRes, listener)
    if (anchorToFab) {
        runQuietly {
            // Anchoring only applies when the snackbar's layout params are CoordinatorLayout ones;
            // otherwise the bar shows at its default position.
            snackbar.view.layoutParams.let { it as? CoordinatorLayout.LayoutParams }?.also { lp ->
                lp.anchorId = R.id.profileFab
                lp.anchorGravity = Gravity.TOP
                lp.gravity = Gravity.TOP
                // The edited params are assigned back so the view takes the new anchor and
                // gravity.
                snackbar.view.layoutParams = lp
            }
        }
    }
    snackbar.show()
}

@JvmOverloads
fun View.showSnackbarDefaults(
    text: String,
    duration: Int = Snackbar.LENGTH_SHORT,
    @StringRes action: Int = android.R.string.ok,
    actionListener: View.OnClickListener? = View.OnClickListener {},
    autocancel: Boolean = false
) = showSnackbar(text, duration, action, actionListener, autocancel)

fun View.setSelectableBackground() {
    val value = TypedValue()
    // With resolveRefs true, resourceId holds the theme's selectable-item background drawable
    // rather than a reference to another attribute.
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)
    setBackgroundResource(value.resourceId)
}

@JvmName("setSelectableBackgroundOf")
fun setSelectableBackground(view: View) = view.setSelectableBackground()

fun View.visible() {
    visibility = View.VISIBLE
}

fun TextView.setTextOrHide(text: String?) {
    // The view is hidden when text is null or when nullIfEmpty yields null for it, and shown again
    // once text is set.
    if (text == null || text.nullIfEmpty() == null) {
        this.isVisible = false
        return
    }
    this.text = text
    this.isVisible = true
}

fun TextView.setSpannedOrHide(text: Spanned?) {
    // isBlank also hides text made only of whitespace, whatever spans it carries.
    if (text == null || text.isBlank()) {
        this.isVisible = false
        return
    }
    this.text = text
    this.isVisible = true
}

fun TextView.setUnderline(value: Boolean) {
    // Only the underline bit changes: OR sets it and AND with its inverse clears it, so
    // strike-through and every other paint flag are kept.
    paintFlags = if (value)
        paintFlags or Paint.UNDERLINE_TEXT_FLAG
    else
        paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
}

fun TextView.setStrikeThrough(value: Boolean) {
    paintFlags = if (value)
        paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    else
        paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
}

// Only the start and end icons are applied; -1 means no icon.
fun TextView.setIconsFromResources(
    @DrawableRes startRes: Int? = null,
    @DrawableRes topRes: Int? = null,
    @DrawableRes endRes: Int? = null,
    @DrawableRes bottomRes: Int? = null
) {
    val start = if (startRes != null && startRes != -1) ContextCompat.getDrawable(context, startRes) else null
    val end = if (endRes != null && endRes != -1) ContextCompat.getDrawable(context, endRes) else null
    // Top and bottom are always passed as null, so any existing top or bottom drawable is cleared.
    setCompoundDrawablesWithIntrinsicBounds(
        start,
        null,
        end,
        null
    )
}

/**
 * Replaces all four compound drawables, clearing top, end and bottom.
 */
fun TextView.updateDrawables(start: Drawable?) = setCompoundDrawablesWithIntrinsicBounds(start, null, null, null)

fun showPopupMenu(
    view: View,
    items: Array<String>,
    onItemSelected: (Int) -> Unit
) {
    val popup = PopupMenu(view.context, view)

    // Items are added by title only, so the click handler below maps a selection back to its index
    // by title.
    for (item in items) {
        popup.menu.add(item)
    }

    popup.setOnMenuItemClickListener { item ->
        onItemSelected(items.indexOf(item.title.toString()))
        true
    }
    popup.show()
}

object ListPicker {
    /**
     * The varargs are copied into an array in call order, so the index handed to onPicked follows
     * the argument order.
     */
    fun pick(anchor: View, vararg items: String, onPicked: (Int) -> Unit) = showPopupMenu(anchor, arrayOf(*items), onPicked)
}

fun createPopupMenu(
    view: View,
    @MenuRes menuId: Int,
    showIcons: Boolean = true,
    actionMenuItem: (Int) -> Unit
): PopupMenu {
    // The wrapper applies the popup style to the menu's context, so the popup takes that theme
    // instead of the anchor's.
    val context = ContextThemeWrapper(view.context, R.style.AppBar_Popup_Light)
    val menu = PopupMenu(context, view)

    // Items must be inflated before the icon loop below, which walks menu.menu.
    menu.menuInflater.inflate(menuId, menu.menu)

    menu.setOnMenuItemClickListener { item ->
        actionMenuItem(item.itemId)
        true
    }
    if (showIcons) {
        // move each item's icon into its title as a leading span
        val m = menu.menu
        val s = m.size()
        var i = 0
        while (i < s) {
            val item = m.getItem(i)
            val drawable = item.icon
            if (drawable != null) {
                val title = item.title.toString()
                // The default padding in pixels becomes the gap between icon and title in the span
                // below.
                val color: Int = view.context.resources.getDimensionPixelSize(R.dimen.padding_default)
                val padding: Int = color

                // Setting bounds to the intrinsic size means the bounds saved in the non-bitmap
                // branch are these, and they are restored after drawing.
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)

                // convert the icon to a bitmap of its intrinsic size
                val titleWithIcon = SpannableString(title)
                val width = drawable.intrinsicWidth
                val height = drawable.intrinsicHeight
                val b: Bitmap
                if (drawable is BitmapDrawable) {
                    b = if (width == drawable.intrinsicWidth && height == drawable.intrinsicHeight) {
                        drawable.bitmap
                    } else {
                        Bitmap.createScaledBitmap(drawable.bitmap, width, height, true)
                    }
                } else {
                    val bb = drawable.bounds
                    val left = bb.left
                    val top = bb.top
                    val right = bb.right
                    val bottom = bb.bottom
                    // Needs a positive intrinsic width and height, as createBitmap rejects a width
                    // or height of zero or less.
                    b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    drawable.setBounds(0, 0, width, height)
                    // Drawing onto a Canvas backed by the new bitmap rasterises vector or shape
                    // drawables at their intrinsic size.
                    drawable.draw(Canvas(b))
                    drawable.setBounds(left, top, right, bottom)
                }
                // The span covers the whole title, and IconMarginSpan draws the bitmap at the
                // start of the line with the padding as its margin.
                titleWithIcon.setSpan(
                    IconMarginSpan(b, padding),
                    0,
                    titleWithIcon.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                item.title = titleWithIcon
                // The icon is cleared so the menu does not draw it a second time beside the span.
                item.icon = null
            }
            ++i
        }
    }
    // The popup is shown before returning, so callers get a menu that is already on screen.
    menu.show()
    return menu
}

@JvmName("createPopupMenuOn")
fun View.createPopupMenu(@MenuRes menuRes: Int, addIcons: Boolean = true, onItemSelected: (Int) -> Unit) = createPopupMenu(this, menuRes, addIcons, onItemSelected)

fun setOnClickAction(view: View, onClick: (View) -> Unit) {
    // setOnClickListener replaces any earlier listener; clicks reach onClick through
    // ClickActionListener's onClickAction.
    view.setOnClickListener(object : ClickActionListener() {
        override fun onClickAction(v: View) {
            onClick(v)
        }
    })
}

@JvmName("setOnClickActionOn")
infix fun View.setOnClickAction(onClick: (View) -> Unit) = setOnClickAction(this, onClick)

infix fun View.onClick(block: (View) -> Unit) = setOnClickAction(this, block)

fun setOnTextChangedListener(view: EditText, onChange: (String) -> Unit) {
    // addTextChangedListener adds a watcher rather than replacing one, so each call adds another
    // callback.
    view.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(p0: Editable?) {}

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            // Reports the full current text after each change; a null sequence becomes the string
            // "null" through toString.
            onChange(p0.toString())
        }
    })
}

@JvmName("setOnTextChangedListenerOn")
fun EditText.setOnTextChangedListener(onChange: (String) -> Unit) = setOnTextChangedListener(this, onChange)

fun setOnItemSelected(view: Spinner, itemSelectedListener: (Any?) -> Unit) {
    // Assigning the property replaces any earlier listener on the spinner.
    view.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
            // Reads the spinner's selectedItem rather than the position argument, so the callback
            // gets the adapter item itself.
            itemSelectedListener(view.selectedItem)
        }

        override fun onNothingSelected(p0: AdapterView<*>?) {
            itemSelectedListener(null)
        }
    }
}

@JvmName("setOnItemSelectedOn")
fun Spinner.setOnItemSelected(itemSelectedListener: (Any?) -> Unit) = setOnItemSelected(this, itemSelectedListener)

fun runDelayed(block: Function0<Unit>, delay: Long) {
    // The no-argument Handler binds to the calling thread's Looper, so this must be called from a
    // thread that has one, and the block runs on that thread.
    Handler().postDelayed(block, delay)
}

fun showKeyboard(view: View) {
    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // SHOW_IMPLICIT asks for the keyboard as an implicit request; the view normally needs focus
    // for it to appear.
    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

fun View.animateHeightToggle() {
    var height: Int?

    val visible = isVisible
    // If the view is visible and exactly its measured height, it is treated as expanded and gets
    // target 0; a visible view at any other height gets null and no animation starts.
    if (visible || this.height != 0) {
        height = if (visible && this.height == measuredHeight) 0
        else
            null
    } else {
        // When hidden with zero height, it is made visible at height 0 and then measured to find
        // the height to expand to.
        layoutParams.height = 0
        visibility = View.VISIBLE
        if (this is TextView) {
            // Assumes the view is attached, since the parent is cast to View to read its width.
            val parent = this.parent as View
            // A TextView is measured with at most the parent's width so wrapped lines count, and
            // with an unspecified height so all lines count.
            val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.AT_MOST)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            this.measure(widthSpec, heightSpec)
            height = this.measuredHeight
        } else {
            // Zero is an UNSPECIFIED spec of size 0, so other views are measured at their natural
            // size in both directions.
            this.measure(0, 0)
            height = this.measuredHeight
        }
    }

    if (height != null) {
        // find the enclosing scroll view, up to four levels up
        val scrollView = (this.parent as? ScrollView) ?: (this.parent.parent as? ScrollView)
            ?: (this.parent.parent.parent as? ScrollView) ?: parent.parent.parent.parent as? ScrollView

        // The scroll position is captured before the animation starts and passed on; it is null
        // when no scroll view was found.
        val scrollViewY = scrollView?.scrollY
        // Animates from the view's measuredHeight to the target, for example 240 to 0 over 400 ms
        // when collapsing an expanded view.
        val animator = ValueAnimator.ofInt(measuredHeight, height)
        animator.interpolator = OvershootInterpolator()

        // fixed time (ms)
        animator.duration = 400
        animator.addUpdateListener(ExpandCollapseListener(this, height, scrollView, scrollViewY))
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Uses the animation's target height at the end. A collapse to 0 becomes GONE,
                // and anything taller stays VISIBLE.
                visibility = if ((height ?: 0) > 0) View.VISIBLE else View.GONE
                val updatedLayoutParams = layoutParams
                // Height is reset to WRAP_CONTENT once the animation ends so later layouts size
                // the view naturally; assigning layoutParams back requests that layout.
                updatedLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams = updatedLayoutParams
            }
        })
        animator.start()
    }
}

fun Fragment.showInfoDialog(@StringRes message: Int) {
    showDialog {
        setTitle(R.string.info_general)
        // The message resource is passed through htmlToCharSequence before being set as the
        // message.
        setMessage(getString(message).htmlToCharSequence())
        // A null listener still gives a working OK button, as AlertDialog dismisses on any button
        // press.
        setPositiveButton(R.string.ok, null)
    }
}

fun Fragment.showDialog(init: MaterialAlertDialogBuilder.() -> Unit) = runQuietly {
    // requireActivity throws when the fragment is not attached; the whole body runs inside
    // runQuietly.
    val dialog = MaterialAlertDialogBuilder(requireActivity())
    // init configures the builder before create, so every setter it calls is part of the built
    // dialog.
    init(dialog)
    val alertDialog = dialog.create()
    alertDialog.setOnShowListener(NoOpShowListener.instance)
    alertDialog.show()
}

@JvmName("showDialogFor")
fun showDialog(fragment: Fragment, init: MaterialAlertDialogBuilder.() -> Unit) = fragment.showDialog(init)

fun Fragment.showDialogOnShow(
    init: MaterialAlertDialogBuilder.() -> Unit,
    onShow: (d: AlertDialog) -> Unit
) = runQuietly {
    val dialog = MaterialAlertDialogBuilder(requireActivity())
    init(dialog)
    val alertDialog = dialog.create()
    // The listener is set before show so it is in place when the dialog first appears, receiving
    // onShow and the dialog.
    alertDialog.setOnShowListener(DialogShowListener(onShow, alertDialog))
    alertDialog.show()
}

fun Fragment.showDialog(init: MaterialAlertDialogBuilder.() -> Unit, onShow: (d: AlertDialog) -> Unit) = showDialogOnShow(init, onShow)

// Lists the hidden timetables, with an edit action
fun Fragment.showHiddenTimetablesDialog(timetables: List<TimetableEntity>, onEdit: () -> Unit) =
    TimetableListDialog.newInstance(getString(R.string.hidden_timetable), getString(R.string.edit), onEdit, timetables)
        .show(parentFragmentManager, "TimetableListDialog")

fun HomeFragment.setupHomeShowcase() {
    HomeShowcaseSetup(this).invoke()
}

/**
 * Fills each dropdown row's detail text from the subject info, hides rows whose text is null or
 * empty by isNotNullOrEmpty, then decides whether the whole form is shown.
 */
fun DropdownFormBinding.bindSubjectInfo(subjectInfo: SubjectInfoResponse) {
    val context = root.context
    // The binding fields are cast to DropdownView, so a layout using another view type throws
    // ClassCastException here.
    val dropTeachers = teachers as DropdownView
    val dropAnnotation = annotation as DropdownView
    val dropOverview = overview as DropdownView
    val dropRequirements = requirements as DropdownView
    val dropExamination = examination as DropdownView
    val dropLiterature = literature as DropdownView
    // Builds one "label: value" line per present field with the double_dot_separator format; for
    // example, values only for guarantees and teachers give two lines joined by a newline.
    val texts = listOf(
        subjectInfo.guarantees.nullIfEmpty()?.let {
            context.getString(R.string.double_dot_separator, context.getString(R.string.guarantees), it)
        },

        subjectInfo.lecturers.nullIfEmpty()?.let {
            context.getString(R.string.double_dot_separator, context.getString(R.string.lecturers), it)
        },

        subjectInfo.teachers.nullIfEmpty()?.let {
            context.getString(R.string.double_dot_separator, context.getString(R.string.title_teachers), it)
        }
    ).filterNotNull().joinToString(separator = "\n") { it }
    dropTeachers.detailText = texts
    dropTeachers.isVisible = texts.isNotNullOrEmpty()

    dropAnnotation.detailText = subjectInfo.annotation
    dropAnnotation.isVisible = subjectInfo.annotation.isNotNullOrEmpty()

    dropOverview.detailText = subjectInfo.overview
    dropOverview.isVisible = subjectInfo.overview.isNotNullOrEmpty()

    dropRequirements.detailText = subjectInfo.requirements
    dropRequirements.isVisible = subjectInfo.requirements.isNotNullOrEmpty()

    val examinationText = listOf(
        subjectInfo.typeExamination?.let {
            context.getString(R.string.double_dot_separator, context.getString(R.string.type_exam), it)
        },
        subjectInfo.formExamination?.let {
            context.getString(R.string.double_dot_separator, context.getString(R.string.form_exam), it)
        },
        subjectInfo.methodsExamination?.let {
            context.getString(R.string.double_dot_separator, context.getString(R.string.methods_exam), it)
        }
    ).filterNotNull().joinToString(separator = "\n")
    dropExamination.detailText = examinationText
    dropExamination.isVisible = examinationText.isNotNullOrEmpty()

    dropLiterature.detailText = subjectInfo.literature
    dropLiterature.isVisible = subjectInfo.literature.isNotNullOrEmpty()

    // The root is only ever turned on here: if it is already visible it stays visible even when
    // every section is empty.
    root.isVisible = root.isVisible || texts.isNotNullOrEmpty() || subjectInfo.literature.isNotNullOrEmpty() ||
            subjectInfo.annotation.isNotNullOrEmpty() || subjectInfo.overview.isNotNullOrEmpty() ||
            subjectInfo.requirements.isNotNullOrEmpty() || examinationText.isNotNullOrEmpty()
}
