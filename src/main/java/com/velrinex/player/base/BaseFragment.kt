package com.velrinex.player.base

import androidx.fragment.app.Fragment

//传递布局ID的快速实现
class BaseFragment(layoutId: Int) : Fragment(layoutId)
