/*
 * Sends a picture file to the OCR SDK's bank card recognizer and hands back one string: the
 * result's raw JSON or, on failure, the error's message.
 */
package com.baidu.orc;

import android.content.Context;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;

import java.io.File;

/**
 * Recognizes a picture and hands the service's answer on as text: the result's JSON, or the
 * error's message.
 */
public class RecognizeService {

    public interface ServiceListener {
        void onResult(String result);
    }

    public static void recBankCard(Context ctx, String filePath, final ServiceListener listener) {
        BankCardParams param = new BankCardParams();
        param.setImageFile(new File(filePath));
        OCR.getInstance(ctx).recognizeBankCard(param, new OnResultListener<BankCardResult>() {
            @Override
            public void onResult(BankCardResult result) {
                listener.onResult(result.getJsonRes());
            }

            @Override
            public void onError(OCRError error) {
                // Errors reach the same onResult as results, so callers can tell them apart only
                // by the text.
                listener.onResult(error.getMessage());
            }
        });
    }
}
