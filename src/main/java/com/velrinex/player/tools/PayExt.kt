/*
 * Gates actions on login and membership, both read from the default MMKV store. runWithVip checks
 * login first, so a logged-out user goes to login even when the pay switch is on. With the switch
 * off, any logged-in user runs block.
 */
package com.velrinex.player.tools

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.velrinex.player.R
import com.velrinex.player.service.entites.UserInfoResult
import com.tencent.mmkv.MMKV

val Fragment.paySwitch
    get() = MMKV.defaultMMKV().decodeBool("pay_switch", false)

fun Fragment.isLogin() = MMKV.defaultMMKV().decodeString("token", "")!!.isNotEmpty()

/**
 * A missing user_info record counts as not VIP.
 */
fun Fragment.isVip() = MMKV.defaultMMKV().decodeParcelable("user_info", UserInfoResult.UserInfo::class.java)?.let { it.is_vip == 1 }?: false

fun Fragment.runWithVip(block: () -> Unit) {
    if (!isLogin()) {
        findNavController().navigate(R.id.action_global_loginFragment)
    } else if (paySwitch && !isVip()) {
        findNavController().navigate(R.id.action_global_payFragment)
    } else {
        block()
    }
}
