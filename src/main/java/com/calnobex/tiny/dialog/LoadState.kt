package com.calnobex.tiny.dialog

/**
 * What a LoadDialog shows: Start opens it, Loading carries a percent (and an optional label),
 * the other three close it.
 */
sealed class LoadState {
    class Start : LoadState()
    class Loading(val progress: Int, val text: String? = null) : LoadState()
    class Complete(val text: String) : LoadState()
    class Fail : LoadState()
    class Cancel : LoadState()
}
