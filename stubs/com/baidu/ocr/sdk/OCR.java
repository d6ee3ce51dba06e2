// Stand-in for the Baidu OCR SDK (not served here). The cloud recognizer can't be had, so this one
// reads the card's fields from the picture it is given: a UTF-8 text file next to the picture,
// named "<picture>.txt", with one "key: value" line per field (ID card: name, idNumber, address;
// bank card: bankCardNumber, bankName, bankCardType = debit|credit). A picture without them is
// reported as an OCRError. Answers arrive on the main thread.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class OCR {
    private static final int ERROR_TOKEN = 1;
    private static final int ERROR_LICENSE = 2;
    private static final int ERROR_PICTURE = 3;
    private static final int ERROR_NOT_FOUND = 4;

    private static OCR instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AccessToken token;

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) instance = new OCR();
        return instance;
    }

    /** Issues a token for a non-empty key pair. */
    public void initAccessTokenWithAkSk(OnResultListener<AccessToken> listener, Context context, String ak, String sk) {
        if (TextUtils.isEmpty(ak) || TextUtils.isEmpty(sk)) {
            error(listener, ERROR_TOKEN, "API Key 或 Secret Key 为空");
            return;
        }
        token = new AccessToken(UUID.randomUUID().toString());
        main.post(() -> listener.onResult(token));
    }

    /** The licence-file way: no licence is valid here, so it is always refused. */
    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        error(listener, ERROR_LICENSE, "license 校验失败");
    }

    /** The licence obtained by initAccessToken: none here. */
    public String getLicense() {
        return null;
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        Map<String, String> fields = fields(params == null ? null : params.getImageFile(), listener);
        if (fields == null) return;
        if (IDCardParams.ID_CARD_SIDE_FRONT.equals(params.getIdCardSide())
                && (!fields.containsKey("name") || !fields.containsKey("idNumber"))) {
            error(listener, ERROR_NOT_FOUND, "未识别到身份证信息");
            return;
        }
        IDCardResult result = new IDCardResult(fields);
        main.post(() -> listener.onResult(result));
    }

    public void recognizeBankCard(BankCardParams params, OnResultListener<BankCardResult> listener) {
        Map<String, String> fields = fields(params == null ? null : params.getImageFile(), listener);
        if (fields == null) return;
        if (!fields.containsKey("bankCardNumber")) {
            error(listener, ERROR_NOT_FOUND, "未识别到银行卡信息");
            return;
        }
        BankCardResult result = new BankCardResult(fields);
        main.post(() -> listener.onResult(result));
    }

    /** The picture's fields, or null after reporting why there are none. */
    private Map<String, String> fields(File picture, OnResultListener<?> listener) {
        if (token == null) {
            error(listener, ERROR_TOKEN, "未获取 access token");
            return null;
        }
        if (picture == null || !picture.isFile()) {
            error(listener, ERROR_PICTURE, "图片不存在");
            return null;
        }
        Map<String, String> fields = new HashMap<>();
        File text = new File(picture.getPath() + ".txt");
        try {
            if (text.isFile()) {
                for (String line : Files.readAllLines(text.toPath(), StandardCharsets.UTF_8)) {
                    int colon = line.indexOf(':');
                    String value = colon < 0 ? "" : line.substring(colon + 1).trim();
                    if (!value.isEmpty()) fields.put(line.substring(0, colon).trim(), value);
                }
            }
        } catch (IOException e) {
            error(listener, ERROR_PICTURE, "图片读取失败: " + e.getMessage());
            return null;
        }
        if (fields.isEmpty()) {
            error(listener, ERROR_NOT_FOUND, "图片中未识别到文字");
            return null;
        }
        return fields;
    }

    private void error(OnResultListener<?> listener, int code, String message) {
        OCRError error = new OCRError(code, message);
        main.post(() -> listener.onError(error));
    }
}
