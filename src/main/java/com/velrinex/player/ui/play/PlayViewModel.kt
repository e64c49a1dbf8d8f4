/*
 * An empty ViewModel for the play screen, holding no state or methods.
 */
package com.velrinex.player.ui.play

import androidx.lifecycle.ViewModel

class PlayViewModel() : ViewModel() {

}
