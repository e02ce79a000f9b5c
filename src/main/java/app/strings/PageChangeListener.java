/*
 * Adapts a Kotlin function to ViewPager2 callbacks, passing the selected page index on each page
 * selection; the scroll callbacks keep their empty defaults.
 */
package app.strings;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final Function1<Integer, Unit> listener;

    @SuppressWarnings("unchecked")
    public PageChangeListener(Function1<? super Integer, Unit> function1) {
        this.listener = (Function1<Integer, Unit>) function1;
    }

    @Override
    public void onPageSelected(int i) {
        this.listener.invoke(Integer.valueOf(i));
    }
}
