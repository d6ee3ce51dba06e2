/*
 * Exposes ID-card and bank-card recognition to React Native JS. Each JS-facing method records the
 * card type and its promise in shared fields, then starts a capture flow. One activity-result
 * listener, registered in init, reads those fields to route the returned result either to ID-card
 * parsing or to bank-card recognition. It settles the stored promise with a map of the recognized
 * fields or with a rejection. Any non-OK result rejects with the cancel code, whichever type is
 * pending.
 */
package com.cylemex.worker.react.module

import android.app.Activity
import android.content.Intent
import com.baidu.ocr.sdk.OCR
import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.BankCardParams
import com.baidu.ocr.sdk.model.BankCardResult
import com.baidu.ocr.ui.camera.CameraActivity
import com.baidu.orc.FileUtil
import com.baidu.orc.OcrManager
import com.baidu.orc.RecognizeService
import com.cylemex.android.common.extension.loggerMap
import com.cylemex.worker.function.OcrResultHandler
import com.facebook.react.bridge.ActivityEventListener
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.io.File

class ReactIdentityModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    /**
     * Chooses the branch that onActivityResult takes; the JS-facing methods store it in
     * mCurrentIdentityType.
     */
    enum class IdentityTypeEnum {
        ID_CARD,
        BANK_CARD,
    }

    companion object {
        private const val E_IDENTITY_FAILED = "E_IDENTITY_FAILED"
        private const val E_PICKER_CANCELLED = "E_PICKER_CANCELLED"

        /**
         * Passed to startActivityForResult for the bank-card camera; the result listener routes by
         * mCurrentIdentityType rather than by request code.
         */
        private const val REQUEST_CODE_BANKCARD = 1001
    }

    /**
     * JS reaches this module under this name through NativeModules.
     */
    override fun getName(): String {
        return "IdentityModule"
    }

    init {
        reactContext.addActivityEventListener(object : ActivityEventListener {
            override fun onActivityResult(
                activity: Activity,
                requestCode: Int,
                resultCode: Int,
                data: Intent?
            ) {
                if (resultCode == Activity.RESULT_OK) {
                    // If no identify call has run yet, the result is ignored and nothing is
                    // settled.
                    val type = mCurrentIdentityType ?: return
                    when (type) {
                        IdentityTypeEnum.ID_CARD -> onOcrResult(activity, requestCode, resultCode, data)
                        IdentityTypeEnum.BANK_CARD -> {
                            // The camera saved the photo at FileUtil.getSaveFile, the same path
                            // passed as outputFilePath in identityBankCard, and recognition reads
                            // it back from there.
                            RecognizeService.recBankCard(activity, FileUtil.getSaveFile(activity).absolutePath) { result ->
                                recognizeBankCard(activity, result)
                            }
                        }
                    }
                } else {
                    // Rejects whichever promise was stored last, for either card type.
                    mPromise?.reject(E_PICKER_CANCELLED, "call image picker failed")
                }
            }

            override fun onNewIntent(intent: Intent?) {
            }

            private fun onOcrResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
                // Takes three callbacks in order: success, failure and a third one that is left
                // empty here.
                val ocrHandler = OcrResultHandler()
                ocrHandler.onIdcardInfoResult(
                    activity, requestCode, resultCode, data,
                    { idcardInfo ->
                        idcardInfo?.run {
                            val identityMap = Arguments.createMap()
                            identityMap.putString("name", this.name.toString())
                            identityMap.putString("id", this.idNumber.toString())
                            identityMap.putString("address", this.address.toString())
                            mPromise?.resolve(identityMap)
                        }
                    },
                    {
                        mPromise?.reject(E_IDENTITY_FAILED, "id card verify failed")
                    },
                    {
                    }
                )
            }

            private fun recognizeBankCard(activity: Activity, path: String) {
                val param = BankCardParams()
                // Reads the same saved photo that the camera flow wrote.
                param.imageFile = File(FileUtil.getSaveFile(activity).absolutePath)
                OCR.getInstance(activity).recognizeBankCard(
                    param,
                    object : OnResultListener<BankCardResult> {
                        override fun onResult(result: BankCardResult) {
                            val message =
                                String.format("卡号：%s\n类型：%s\n发卡行：%s", result.bankCardNumber, result.bankCardType.name, result.bankName)
                            // Loggers are cached per class in the shared logger map
                            val logger: Logger = loggerMap[javaClass]
                                ?: LoggerFactory.getLogger(javaClass).apply { loggerMap[javaClass] = this }
                            logger.debug(message)
                            // Only the card number and bank name reach JS; the card type appears
                            // only in the debug log above.
                            val map = Arguments.createMap()
                            map.putString("card", result.bankCardNumber)
                            map.putString("bankName", result.bankName)

                            mPromise?.resolve(map)
                        }

                        override fun onError(error: OCRError) {
                            mPromise?.reject(E_IDENTITY_FAILED, "call identity bankcard failed")
                        }
                    }
                )
            }
        })
    }

    /**
     * Shared with the result listener; each identify call overwrites it with its own promise.
     */
    var mPromise: Promise? = null
    /**
     * Set before each capture starts so that the listener knows how to interpret the returned
     * result.
     */
    private var mCurrentIdentityType: IdentityTypeEnum? = null

    @ReactMethod
    fun identityBankCard(promise: Promise) {
        // Type and promise must be stored before the camera launches, because the listener reads
        // them when the activity returns.
        mCurrentIdentityType = IdentityTypeEnum.BANK_CARD
        mPromise = promise

        val intent = Intent(currentActivity, CameraActivity::class.java)
        // Extras read by CameraActivity: where to save the photo and which content type to
        // capture.
        intent.putExtra("outputFilePath", FileUtil.getSaveFile(currentActivity).absolutePath)
        intent.putExtra("contentType", "bankCard")

        currentActivity?.startActivityForResult(intent, REQUEST_CODE_BANKCARD)
    }

    @ReactMethod
    fun identityIdCard(promise: Promise) {
        mCurrentIdentityType = IdentityTypeEnum.ID_CARD
        mPromise = promise

        // Passes the current activity to OcrManager first, then starts the front-side ID scan.
        ocrNativeHelper()
        OcrManager.getInstance().ocrIdcardFront()
    }

    fun ocrNativeHelper() {
        OcrManager.getInstance().nativeHelper(currentActivity)
    }
}
