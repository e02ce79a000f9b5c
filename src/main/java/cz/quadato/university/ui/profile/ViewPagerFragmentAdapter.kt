/*
 * Backs a ViewPager2 with a list of fragment class and argument pairs, one page per entry,
 * building each page's fragment by reflection when requested.
 */
package cz.quadato.university.ui.profile

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import kotlin.reflect.KClass

class ViewPagerFragmentAdapter(activity: FragmentActivity, val fragments: List<Pair<KClass<out Fragment>, Bundle>>) : FragmentStateAdapter(activity) {

    override fun createFragment(position: Int): Fragment {
        val (clazz, arguments) = fragments[position]

        // getConstructor throws unless the class has a public no-argument constructor.
        val constructor = clazz.java.getConstructor()
        val item = constructor.newInstance()
        item.arguments = arguments
        return item
    }

    override fun getItemCount(): Int = fragments.size

}
