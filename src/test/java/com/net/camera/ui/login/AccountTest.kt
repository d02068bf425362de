/*
 * Drives the account flows end to end under Robolectric against AppHost's stub server. smsLogin
 * launches the app, opens LoginDialog through the router and fills the SMS page with a code read
 * back from the server. It then waits for the dialog to close, and the tests check UserManager's
 * stored state through logout, account deletion and a second login. The WeChat test posts an auth
 * code on the event bus, and the parcel test round-trips UserLoginTokenBean without any screen.
 */
package com.net.camera.ui.login

import android.graphics.Rect
import android.os.Parcel
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.net.camera.bean.UserInfo
import com.net.camera.bean.UserLoginTokenBean
import com.net.camera.ext.navigation
import com.net.camera.host.AppHost
import com.net.camera.manager.DataStoreManager
import com.net.camera.manager.UserManager
import com.net.camera.ui.dialog.DeleteConfirmDialog
import com.net.camera.ui.main.MainActivity
import com.net.camera.ui.setting.DeleteAccountActivity
import com.net.camera.ui.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The account through its screens: SMS and WeChat login in LoginDialog, the login kept over a restart, logout and account deletion in the settings; a login token in a parcel. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountTest {
    /**
     * This is the same server instance AppHost runs, so codes the app asks for can be read back
     * here.
     */
    private val server = AppHost.server

    @Before
    fun setUp() {
        // An accepted agreement and a fixed device id make each launch behave as a later run on a
        // device the server knows.
        DataStoreManager.isAgreeFirstRule = true
        DataStoreManager.deviceUniqueId = "device-1"
    }

    /**
     * Fails the test when AppHost.awaitMain returns false, that is, when done never holds.
     */
    private fun awaitMain(done: () -> Boolean) = assertTrue(AppHost.awaitMain(done = done))

    /**
     * single() fails when no fragment of type T is attached or more than one is, so each call also
     * checks that exactly one dialog is open.
     */
    private inline fun <reified T> dialogOf(activity: FragmentActivity): T =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().single()

    /** Mine's login tap opens LoginDialog on the main page; the SMS page sends a code and logs in with it. */
    private fun smsLogin(phone: String): MainActivity {
        AppHost.launch()
        val main = AppHost.current as MainActivity
        navigation("/app/LoginActivity")
        AppHost.settle(2)
        val login = dialogOf<LoginDialog>(main).binding
        assertEquals(View.GONE, login.layoutLoginSms.visibility) // the login choices come first
        login.tvSmsLogin.performClick()
        assertEquals(View.VISIBLE, login.layoutLoginSms.visibility)
        login.etPhone.setText(phone)
        login.tvSendCode.performClick()
        // The label changes only once the send request has been handled; after that the button
        // must be disabled.
        awaitMain { login.tvSendCode.text.startsWith("重新获取") }
        assertFalse(login.tvSendCode.isEnabled)
        // The stub server reports the code it issued for this phone, so no real SMS is needed.
        login.etCode.setText(server.smsCode(phone))
        // The agreement box is ticked before login is tapped.
        login.ivSmsAgree.performClick()
        login.tvLogin.performClick()
        // The dialog closing is what marks the login as finished.
        awaitMain { main.supportFragmentManager.fragments.none { it is LoginDialog } }
        return main
    }

    @Test
    fun smsLoginIsKeptOverARestartAndLogoutReturnsToMain() {
        val phone = "13800138000"
        smsLogin(phone)
        assertTrue(UserManager.isUserBindAccount())
        val token = UserManager.getUserToken()
        assertTrue(token.isNotEmpty())

        UserManager.cacheUserInfo = null // a new process reads the stored user
        assertEquals(phone, UserManager.getUserInfo().phone)
        // Equal tokens after the cache was cleared show that the token was reread from storage.
        assertEquals(token, UserManager.getUserToken())

        navigation("/app/SettingActivity")
        AppHost.settle(2)
        val setting = AppHost.current as SettingActivity
        assertEquals(View.VISIBLE, setting.binding.tvLogout.visibility)
        setting.binding.tvLogout.performClick()
        AppHost.settle(2)
        assertTrue(AppHost.current is MainActivity)
        assertFalse(UserManager.isUserBindAccount())
        // After logout the token is the empty string.
        assertEquals("", UserManager.getUserToken())
    }

    @Test
    fun weChatCodeLogsInThroughTheOpenDialog() {
        AppHost.launch()
        val main = AppHost.current as MainActivity
        navigation("/app/LoginActivity")
        AppHost.settle(2)
        // WeChat hands the auth code to WXEntryActivity.onResp, which posts it on "wechatCode"
        LiveEventBus.get<String>("wechatCode", String::class.java).post("wx-code-1")
        awaitMain { main.supportFragmentManager.fragments.none { it is LoginDialog } }
        assertTrue(UserManager.isUserBindAccount())
        // The WeChat path must store loginType 3.
        assertEquals(3, UserManager.getUserInfo().loginType)
    }

    @Test
    fun deletingTheAccountCancelsItOnTheServerAndReturnsToMain() {
        smsLogin("13800138002")
        // Kept so the second login below can prove that a new account was made.
        val oldId = UserManager.getUserInfo().id
        navigation("/app/SettingActivity")
        AppHost.settle(2)
        (AppHost.current as SettingActivity).binding.clDelete.performClick()
        AppHost.settle(2)
        val delete = AppHost.current as DeleteAccountActivity
        assertTrue(Rect().let { delete.binding.tvContinue.getGlobalVisibleRect(it) && it.height() == delete.binding.tvContinue.height }) // wholly on screen
        delete.binding.tvContinue.performClick() // not ticked: nothing opens
        assertTrue(delete.supportFragmentManager.fragments.none { it is DeleteConfirmDialog })
        delete.binding.imgCheck.performClick()
        Thread.sleep(600) // the button takes one tap in 500 ms
        delete.binding.tvContinue.performClick()
        AppHost.settle(1)
        val confirm = dialogOf<DeleteConfirmDialog>(delete).binding
        assertTrue(confirm.content.text.startsWith("若审核通过，15天内您的账号将被注")) // the message the page gives
        // After the left button the page must finish and the user must be logged out.
        confirm.btnLeft.performClick()
        AppHost.settle(2)
        assertTrue(delete.isFinishing)
        assertTrue(AppHost.current is MainActivity)
        assertFalse(UserManager.isUserBindAccount())
        // the cancelled account is gone: the same phone now makes a new account
        smsLogin("13800138002")
        assertTrue(UserManager.getUserInfo().id != oldId)
    }

    @Test
    fun aLoginTokenKeepsItsUserInAParcel() {
        // Ids, the token and a nested UserInfo all go into a single parcel.
        val token = UserLoginTokenBean(status = 1, userId = "7", uaToken = "t-7", appUser = UserInfo(id = 7, phone = "13800138003"))
        val parcel = Parcel.obtain()
        parcel.writeParcelable(token, 0)
        // Writing leaves the position at the end, so it is rewound before reading.
        parcel.setDataPosition(0)
        // The bean's class loader lets readParcelable find its type; !! fails the test on null.
        val read = parcel.readParcelable<UserLoginTokenBean>(UserLoginTokenBean::class.java.classLoader)!!
        // recycle hands the parcel back to the pool once it has been read.
        parcel.recycle()
        assertEquals(listOf("7", "t-7", "13800138003"), listOf(read.userId, read.uaToken, read.appUser?.phone))
    }
}
