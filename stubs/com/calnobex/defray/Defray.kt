// Stands in for the maker's sign-in and billing SDK (com.calnobex.defray): login goes to the backend's
// login_by_password; billing is not available here, so pay answers unpaid.
package com.calnobex.defray

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import com.google.gson.JsonParser
import okhttp3.Call
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

object Defray {

    private var appId = ""
    private val client = OkHttpClient()

    /** Unpaid unless a test sets it. */
    @VisibleForTesting
    var payResult = false

    fun init(context: Context, appId: String, key: String) {
        this.appId = appId
    }

    /**
     * On success the callback is handed the token, which the caller stores; callbacks run on the
     * main thread.
     */
    fun login(phone: String, password: String, callback: Callback.Login) {
        val body = FormBody.Builder().add("mobile", phone).add("password", password).add("app_id", appId).build()
        val url = System.getProperty("backend.url", "https://www.player-backend.example/") + "login_by_password"
        client.newCall(Request.Builder().url(url).post(body).build()).enqueue(object : okhttp3.Callback {
            override fun onFailure(call: Call, e: IOException) {
                onMain { callback.onFailing(e.message.toString()) }
            }

            override fun onResponse(call: Call, response: Response) {
                val result = response.use { JsonParser.parseString(it.body()!!.string()).asJsonObject }
                val message = result.get("msg")?.asString.orEmpty()
                if (result.get("status")?.asInt == 1) {
                    val token = result.getAsJsonObject("data").get("access_token").asString
                    onMain { callback.onLoginSuccess(message, token) }
                } else {
                    onMain { callback.onFailing(message) }
                }
            }
        })
    }

    private fun onMain(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post(block)
    }

    fun pay(activity: Activity, amount: Float, callback: Callback.Pay) {
        onMain { if (payResult) callback.paySuccess() else callback.payFailing() }
    }
}
