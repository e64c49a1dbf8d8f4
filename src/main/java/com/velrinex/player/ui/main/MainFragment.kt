/*
 * Hosts two pages, Home and Mine, in a ViewPager2 driven by a bottom navigation bar. Picking a
 * menu item sets the pager's current item, and the pager's page callback checks the matching menu
 * item, so the two stay in step. Page order in the fragments array must match the menu item order
 * and the 0 and 1 indexes in the listener.
 */
package com.velrinex.player.ui.main

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.velrinex.player.R
import com.velrinex.player.base.viewBinding
import com.velrinex.player.databinding.MainFragmentBinding
import com.velrinex.player.ui.home.HomeFragment
import com.velrinex.player.ui.mine.MineFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class MainFragment : Hilt_MainFragment(R.layout.main_fragment) {
    private val binding by viewBinding(MainFragmentBinding::bind)

    /**
     * Created once per MainFragment instance, and createFragment hands back these same objects
     * rather than new ones.
     */
    private val fragments by lazy {
        arrayOf<Fragment>(HomeFragment(), MineFragment())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.viewPager.apply {
            // With swiping off, pages change only through the navigation bar listener below.
            isUserInputEnabled = false
            adapter = object : FragmentStateAdapter(this@MainFragment) {
                override fun getItemCount(): Int {
                    return fragments.size
                }

                override fun createFragment(position: Int): Fragment {
                    return fragments[position]
                }
            }
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    binding.bottomNavigationView.menu.getItem(position).isChecked = true
                }
            })
        }

        binding.bottomNavigationView.apply {
            // A null tint lets the menu icons show their own drawable colours.
            itemIconTintList = null
            setOnNavigationItemSelectedListener(object : BottomNavigationView.OnNavigationItemSelectedListener {
                override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
                    when (menuItem.itemId) {
                        R.id.homeFragment -> {
                            binding.viewPager.currentItem = 0
                            return true
                        }
                        R.id.mineFragment -> {
                            binding.viewPager.currentItem = 1
                            return true
                        }
                        else -> return false
                    }
                }
            })
        }
    }
}
