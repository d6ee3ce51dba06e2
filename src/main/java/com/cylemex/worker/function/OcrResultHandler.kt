/*
 * Turns camera activity results into OCR recognition calls for ID cards and bank cards. Each
 * method checks for its own request code with RESULT_OK and builds the recognition input through
 * OcrManager. It then calls a start callback and forwards the OCR listener's result or error to
 * the caller's lambdas. The class keeps no state beyond the two request codes, so one
 * onActivityResult call can be passed to both methods, and only the one whose code matches acts.
 */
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
     * Each method acts only when requestCode equals its constant, so the code that launched the
     * camera must have used the same value.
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
        onSuccess: (result: IDCardResult?) -> Unit,
        onError: (error: OCRError) -> Unit,
        onLoading: () -> Unit
    ) {
        // A cancelled or unrelated result returns without calling onLoading, onSuccess or
        // onError.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            // onLoading runs before recognition starts. onSuccess or onError is called later,
            // from the listener.
            onLoading()
            // The front-side ID card input is built from the returned Intent, which may be null.
            val ocrIdcard = OcrManager.getInstance().ocrIdcardFrontResult(data)
            OCR.getInstance(context).recognizeIDCard(ocrIdcard, object : OnResultListener<IDCardResult> {
                override fun onResult(result: IDCardResult?) {
                    // The result may be null and is passed on unchanged, so onSuccess must handle
                    // a null card.
                    onSuccess(result)
                }

                override fun onError(error: OCRError) {
                    onError.invoke(error)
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
        onBankCardInfoSuccess: (result: BankCardResult?) -> Unit,
        onBankCardInfoError: (error: OCRError) -> Unit,
        onStart: () -> Unit
    ) {
        if (requestCode == REQUEST_CODE_BANKCARD && resultCode == Activity.RESULT_OK) {
            // Unlike the ID card path, this result is read before onStart and does not use
            // data.
            val ocbankCard = OcrManager.getInstance().recBankCardFrontResult()
            onStart()
            OCR.getInstance(context).recognizeBankCard(ocbankCard, object : OnResultListener<BankCardResult> {
                override fun onResult(result: BankCardResult?) {
                    onBankCardInfoSuccess(result)
                }

                override fun onError(error: OCRError) {
                    onBankCardInfoError(error)
                }
            })
        }
    }
}
