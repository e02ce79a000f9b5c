package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

/**
 * One class serves three layouts, so each field is typed Object and its real type depends on which
 * constructor ran.
 */
public final class VariantBinding implements ViewBinding {

    // Layout this binding was built for (0, 1 or 2); the view fields are shared between them.
    public final int variant;
    public final Object rootView;
    public final Object containerBottomSheet;
    public final Object imageView;
    public final Object layoutBottomSheet;
    public final Object txtBottomSheetTitle;
    public final Object btnBottomSheetConfirm;
    public final Object scrollView;
    public final Object txtBottomSheetMessage;
    public final Object lottieAnimationView;
    public final Object navigationBarPlaceholder;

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
        // The cast must match the constructor that set variant; the default branch covers variant
        // 2, whose root is a plain View.
        switch (this.variant) {
            case 0:
                return (FrameLayout) this.rootView;
            case 1:
                return (ConstraintLayout) this.rootView;
            default:
                return (View) this.rootView;
        }
    }

    /**
     * Variant 1 reuses the bottom-sheet field names for unrelated views; for example
     * containerBottomSheet holds a Button and imageView a TextView.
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
     * Variant 2 also puts views under names that do not describe them, such as
     * HorizontalScrollViews in imageView and lottieAnimationView.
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
    }
}
