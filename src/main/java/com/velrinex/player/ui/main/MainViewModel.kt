/*
 * Empty ViewModel with no state or behaviour of its own.
 */
package com.velrinex.player.ui.main

import androidx.lifecycle.ViewModel

class MainViewModel : ViewModel() {
}
