// Stands in for the maker's sign-in and billing SDK (com.calnobex.defray): its callbacks.
package com.calnobex.defray

interface Callback {

    interface Login {
        fun onLoginSuccess(message: String, token: String)

        fun onFailing(message: String)
    }

    interface Pay {
        fun paySuccess()

        fun payFailing()
    }
}
