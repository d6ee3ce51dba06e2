package com.cylemex.worker.function

import android.app.Activity
import android.content.Intent
import com.baidu.ocr.sdk.OCR
import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.BankCardResult
import com.baidu.ocr.sdk.model.IDCardResult
import com.baidu.orc.OcrManager

/**
 * @Description orc识别结果处理
 */
class OcrResultHandler {

    /**
     * Results only count when launched with these request codes; any other code is ignored.
     */
    private val REQUEST_CODE_CAMERA = 102
    private val REQUEST_CODE_BANKCARD = 111

    /**
     * 身份证识别结果处理
     */
    fun onIdcardInfoResult(
        context: Activity,
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        success: (result: IDCardResult?) -> Unit,
        failed: (error: OCRError) -> Unit,
        paddingAction: () -> Unit
    ) {
        // A cancelled or unrelated result returns without calling paddingAction, success or
        // failed.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            // paddingAction runs before recognition starts. success or failed is called later,
            // from the listener.
            paddingAction()
            val ocrIdcard = OcrManager.getInstance().ocrIdcardFrontResult(data)
            OCR.getInstance(context).recognizeIDCard(ocrIdcard, object : OnResultListener<IDCardResult> {
                override fun onResult(result: IDCardResult?) {
                    success(result)
                }

                override fun onError(error: OCRError) {
                    failed(error)
                }
            })
        }
    }

    /**
     * 银行卡识别结果处理
     */
    fun onBankCardInfoResult(
        context: Activity,
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        success: (result: BankCardResult?) -> Unit,
        failed: (error: OCRError) -> Unit,
        paddingAction: () -> Unit
    ) {
        if (requestCode == REQUEST_CODE_BANKCARD && resultCode == Activity.RESULT_OK) {
            // Unlike the ID card path, this result is read before paddingAction and does not use
            // data.
            val ocbankCard = OcrManager.getInstance().recBankCardFrontResult()
            paddingAction()
            OCR.getInstance(context).recognizeBankCard(ocbankCard, object : OnResultListener<BankCardResult> {
                override fun onResult(result: BankCardResult?) {
                    success(result)
                }

                override fun onError(error: OCRError) {
                    failed(error)
                }
            })
        }
    }
}
