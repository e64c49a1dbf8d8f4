/*
 * Declares an empty ViewModel for the broadcast screen that holds no state.
 */
package com.velrinex.player.ui.broadcast

import androidx.lifecycle.ViewModel

class BroadcastViewModel: ViewModel()
