/*
 * Checks that fetchAuthAdd refuses ID numbers with 17, 18 or 19 characters when the length or a
 * letter's place is wrong, showing the toast each time without starting a load.
 */
package com.cylemex.worker.logic.viewmodel

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CertificateVerifyViewModelTest {
    @Test
    fun malformedIdNumberIsRefusedBeforeAnyRequest() {
        val vm = CertificateVerifyViewModel()
        vm.mIdName.set("张三")
        for (id in listOf("11010119900307123", "1101011990030712A3", "11010119900307123x5")) {
            vm.mIdNumber.set(id)
            vm.fetchAuthAdd()
            assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast())
        }
        // loadingEvent stays null only if none of the three calls got far enough to signal
        // loading.
        assertNull(vm.loadingEvent.value)
    }
}
