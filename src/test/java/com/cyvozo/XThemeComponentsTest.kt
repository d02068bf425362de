package com.cyvozo

import androidx.test.core.app.ApplicationProvider
import com.cyvozo.bean.XThemeOperationBean
import com.cyvozo.bean.XThemeOperationData
import com.cyvozo.store.XThemeUserStoreManager
import com.xy.common.base.XBaseConfig
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Operation dialogs from server data are filtered by their frequency rules before they are shown. */
@RunWith(RobolectricTestRunner::class)
class XThemeComponentsTest {

    @Before
    fun setUp() {
        XBaseConfig.application = ApplicationProvider.getApplicationContext()
    }

    @Test
    fun operationDialogsAreFilteredByFrequency() {
        XThemeUserStoreManager.operationDialogShowList = arrayListOf("once")
        XThemeUserStoreManager.operationDialogShowTimeList = hashMapOf("daily" to System.currentTimeMillis(), "forever" to 1L)
        XThemeUserStoreManager.operationDialogShowPageList = hashMapOf("homePage" to mutableListOf("page"))
        fun dialog(frequency: Int, code: String) = XThemeOperationBean().apply {
            this.frequency = frequency
            uniquenessCode = code
        }
        val data = XThemeOperationData().apply {
            dialogList = mutableListOf(
                dialog(2, "once"), dialog(3, "daily"), dialog(4, "page"), dialog(5, "forever"),
                dialog(2, "new"), dialog(4, "otherPage"), dialog(1, "always")
            )
        }
        data.handleDialogList("homePage")
        assertEquals(listOf("new", "otherPage", "always"), data.dialogList?.map { it.uniquenessCode })
    }
}
