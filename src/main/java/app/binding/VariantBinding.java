/*
 * Holds the views of one of four layouts in a single class, with variant recording which
 * constructor filled it. Variants 0, 1 and 2 share ten loosely typed fields, which each
 * constructor fills with different view types, and variant 2 also copies them into typed fields.
 * Variant 3, the only one bind builds, leaves the shared fields null and fills its own typed
 * fields. Fields a constructor does not set stay null, so a field is only meaningful for the
 * variant that sets it.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.quadato.university.R;

public final class VariantBinding implements ViewBinding {

    // Layout this binding was built for (0, 1 or 2); the view fields are shared between them.
    public final int variant;
    /**
     * Typed View so that every constructor's root, whether a FrameLayout, a ConstraintLayout or a
     * plain View, fits one final field.
     */
    public final View rootView;
    /**
     * Declared Object because variant 0 stores a FrameLayout here, variant 1 a Button and variant
     * 2 a LinearLayout. Readers have to cast to the type their variant stored.
     */
    public final Object containerBottomSheet;
    public final View imageView;
    public final Object layoutBottomSheet;
    public final Object txtBottomSheetTitle;
    public final Object btnBottomSheetConfirm;
    public final View scrollView;
    public final Object txtBottomSheetMessage;
    public final Object lottieAnimationView;
    public final Object navigationBarPlaceholder;
    // The names Kotlin reads: set only by the constructor of the variant that has them, null in
    // the others. Variant 2 (horizontal agendas): the same views as the fields above.
    public LinearLayout days;
    public View titleText;
    public View mediaView;
    public View subtitleText;
    public View panelView;
    public LinearLayout contentLayout;
    public LinearLayout footerView;
    public LinearLayout footer;
    // Variant 2: the agendas rows; variant 3: the content container of fragment_base.
    public ViewGroup container;
    // Variant 3 (fragment_base).
    public ProgressBar progressBar;
    public View emptyViews;
    public View emptyInnerLayout;
    public ImageView emptyImageView;
    public TextView emptyTextView;
    public TextView noteTextView;
    public Button emptyTryAgainButton;
    public FrameLayout rootBaseFragment;

    /**
     * Variant 0: every final field is set from a parameter, and the non-final typed fields stay
     * null.
     */
    public VariantBinding(FrameLayout rootView, FrameLayout containerBottomSheet, ImageView imageView, LinearLayout layoutBottomSheet, TextView txtBottomSheetTitle, MaterialButton btnBottomSheetConfirm, ScrollView scrollView, TextView txtBottomSheetMessage, LottieAnimationView lottieAnimationView, FrameLayout navigationBarPlaceholder) {
        this.variant = 0;
        this.rootView = rootView;
        this.containerBottomSheet = containerBottomSheet;
        this.imageView = imageView;
        this.layoutBottomSheet = layoutBottomSheet;
        this.txtBottomSheetTitle = txtBottomSheetTitle;
        this.btnBottomSheetConfirm = btnBottomSheetConfirm;
        this.scrollView = scrollView;
        this.txtBottomSheetMessage = txtBottomSheetMessage;
        this.lottieAnimationView = lottieAnimationView;
        this.navigationBarPlaceholder = navigationBarPlaceholder;
    }

    @Override
    public View getRoot() {
        // The casts do not change the returned object. They match the roots stored by the
        // constructors: variant 0 passes a FrameLayout and variant 1 a ConstraintLayout. Variants
        // 2 and 3 go to default and return the root as stored.
        switch (this.variant) {
            case 0:
                return (FrameLayout) this.rootView;
            case 1:
                return (ConstraintLayout) this.rootView;
            default:
                return this.rootView;
        }
    }

    /**
     * Variant 1 takes a Button and nine TextViews, passed in an order unlike the field order;
     * imageView and scrollView, for instance, hold TextViews here. Every typed field stays null.
     */
    public VariantBinding(ConstraintLayout rootView, Button containerBottomSheet, TextView txtBottomSheetTitle, TextView txtBottomSheetMessage, TextView navigationBarPlaceholder, TextView imageView, TextView layoutBottomSheet, TextView btnBottomSheetConfirm, TextView scrollView, TextView lottieAnimationView) {
        this.variant = 1;
        this.rootView = rootView;
        this.containerBottomSheet = containerBottomSheet;
        this.txtBottomSheetTitle = txtBottomSheetTitle;
        this.txtBottomSheetMessage = txtBottomSheetMessage;
        this.navigationBarPlaceholder = navigationBarPlaceholder;
        this.imageView = imageView;
        this.layoutBottomSheet = layoutBottomSheet;
        this.btnBottomSheetConfirm = btnBottomSheetConfirm;
        this.scrollView = scrollView;
        this.lottieAnimationView = lottieAnimationView;
    }

    /**
     * Variant 2 stores each parameter in a shared field, then again in a typed alias. So the view
     * in btnBottomSheetConfirm is also days, and layoutBottomSheet is also contentLayout and
     * container.
     */
    public VariantBinding(View rootView, LinearLayout layoutBottomSheet, LinearLayout containerBottomSheet, LinearLayout navigationBarPlaceholder, ScrollView scrollView, HorizontalScrollView imageView, ScrollView txtBottomSheetTitle, View txtBottomSheetMessage, LinearLayout btnBottomSheetConfirm, HorizontalScrollView lottieAnimationView) {
        this.variant = 2;
        this.rootView = rootView;
        this.layoutBottomSheet = layoutBottomSheet;
        this.containerBottomSheet = containerBottomSheet;
        this.navigationBarPlaceholder = navigationBarPlaceholder;
        this.scrollView = scrollView;
        this.imageView = imageView;
        this.txtBottomSheetTitle = txtBottomSheetTitle;
        this.txtBottomSheetMessage = txtBottomSheetMessage;
        this.btnBottomSheetConfirm = btnBottomSheetConfirm;
        this.lottieAnimationView = lottieAnimationView;
        // HorizontalAgendaViews fills days with its hour labels and footer with its day labels, so
        // they are the times header row and the days column.
        this.days = btnBottomSheetConfirm;
        this.titleText = txtBottomSheetTitle;
        this.mediaView = lottieAnimationView;
        this.subtitleText = txtBottomSheetMessage;
        this.panelView = containerBottomSheet;
        this.contentLayout = layoutBottomSheet;
        // footerView and footer both point to the view in navigationBarPlaceholder.
        this.footerView = navigationBarPlaceholder;
        this.footer = navigationBarPlaceholder;
        this.container = layoutBottomSheet;
    }

    /**
     * Variant 3 is fragment_base: the content container with its progress bar and empty views.
     */
    public VariantBinding(FrameLayout rootView, FrameLayout container, ProgressBar progressBar, View emptyViews, View emptyInnerLayout, ImageView emptyImageView, TextView emptyTextView, TextView noteTextView, Button emptyTryAgainButton) {
        // Final fields must be assigned in every constructor, so the shared ones are set to null
        // explicitly here. Readers of those fields get null for variant 3.
        this.variant = 3;
        this.rootView = rootView;
        this.containerBottomSheet = null;
        this.imageView = null;
        this.layoutBottomSheet = null;
        this.txtBottomSheetTitle = null;
        this.btnBottomSheetConfirm = null;
        this.scrollView = null;
        this.txtBottomSheetMessage = null;
        this.lottieAnimationView = null;
        this.navigationBarPlaceholder = null;
        this.container = container;
        this.progressBar = progressBar;
        this.emptyViews = emptyViews;
        this.emptyInnerLayout = emptyInnerLayout;
        this.emptyImageView = emptyImageView;
        this.emptyTextView = emptyTextView;
        this.noteTextView = noteTextView;
        this.emptyTryAgainButton = emptyTryAgainButton;
        // rootBaseFragment is the same FrameLayout as rootView, kept under its own typed name.
        this.rootBaseFragment = rootView;
    }

    /**
     * Binds fragment_base (variant 3). Lookups run in order, and i holds the id of each before it,
     * so a failure reports the first missing id.
     */
    public static VariantBinding bind(View rootView) {
        // Builds only variant 3. The root must be a FrameLayout, as the cast before the
        // constructor call requires.
        int i;
        missingId: {
            i = R.id.container;
            FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
            if (container == null) {
                break missingId;
            }
            i = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, i);
            if (progressBar == null) {
                break missingId;
            }
            i = R.id.emptyViews;
            // emptyViews and emptyInnerLayout are kept as plain View, so no cast runs and a view
            // of any type with these ids is accepted.
            View emptyViews = ViewBindings.findChildViewById(rootView, i);
            if (emptyViews == null) {
                break missingId;
            }
            i = R.id.emptyInnerLayout;
            View emptyInnerLayout = ViewBindings.findChildViewById(rootView, i);
            if (emptyInnerLayout == null) {
                break missingId;
            }
            i = R.id.emptyImageView;
            ImageView emptyImageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
            if (emptyImageView == null) {
                break missingId;
            }
            i = R.id.emptyTextView;
            TextView emptyTextView = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (emptyTextView == null) {
                break missingId;
            }
            i = R.id.noteTextView;
            TextView noteTextView = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (noteTextView == null) {
                break missingId;
            }
            i = R.id.emptyTryAgainButton;
            Button emptyTryAgainButton = (Button) ViewBindings.findChildViewById(rootView, i);
            if (emptyTryAgainButton == null) {
                break missingId;
            }
            // All eight lookups succeeded, so none of the variant 3 fields handed over is null.
            return new VariantBinding((FrameLayout) rootView, container, progressBar, emptyViews, emptyInnerLayout, emptyImageView, emptyTextView, noteTextView, emptyTryAgainButton);
        }
        // Reached only through break. getResourceName turns the failed id into its
        // package:type/entry name; a missing progressBar, for example, yields the resource name of
        // progressBar.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
