/*
 * Calls LoginViewModel.checkUserAccount directly against the stub server, then reads
 * tokenBeanData. setUp sets the base application, points DataStoreManager.customDomain at the
 * server's base URL and builds a new view model for each test. tearDown resets the domain to the
 * empty string. Each call's callback sets a flag that awaitMain polls until it holds.
 */
package com.net.camera.ui.login

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.net.camera.manager.DataStoreManager
import com.xy.common.base.XBaseConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.net.camera.host.AppHost
import stubserver.StubServer

/**
 * LoginDialog's view model against the stub server: a wrong SMS code, and the one-key token login (the carrier SDK's
 * token listener calls checkUserAccount(token, "2"); nothing in the app opens the one-key page, see the README).
 */
@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {
    private lateinit var server: StubServer
    private lateinit var vm: LoginViewModel

    @Before
    fun setUp() {
        XBaseConfig.application = ApplicationProvider.getApplicationContext()
        server = AppHost.server
        DataStoreManager.customDomain = server.baseUrl()
        vm = LoginViewModel(ApplicationProvider.getApplicationContext())
    }

    @After
    fun tearDown() {
        DataStoreManager.customDomain = ""
    }

    private fun awaitMain(done: () -> Boolean) = assertTrue(AppHost.awaitMain(done = done))

    @Test
    fun wrongSmsCodeGivesNoLogin() {
        // An SMS code that the server does not accept.
        vm.code.set("000000")
        var done = false
        // The callback runs even when login fails, so done only says that the request has
        // finished, not how it turned out.
        vm.checkUserAccount("13800138001", "1") { done = true }
        awaitMain { done }
        // A rejected code leaves tokenBeanData without a value.
        assertEquals(null, vm.tokenBeanData.value)
    }

    @Test
    fun oneKeyTokenLogsIn() {
        var done = false
        // With type "2" the first argument is a carrier token rather than a phone number.
        vm.checkUserAccount("carrier-token-1", "2") { done = true }
        awaitMain { done }
        assertNotNull(vm.tokenBeanData.value?.uaToken)
        // loginWay must come back as 1 for a token login.
        assertEquals(1, vm.tokenBeanData.value?.loginWay)
    }
}
