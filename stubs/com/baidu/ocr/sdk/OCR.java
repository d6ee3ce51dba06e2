// Stand-in for the Baidu OCR SDK (not served here). The cloud recognizer can't be had, so this one
// reads the card from the picture itself with Tesseract (Debian's tesseract-ocr, chi_sim+eng), run
// as a process on a worker thread, and takes the fields from the recognised text: ID card front: name
// (姓名), idNumber (the 18-character number), address (住址, with its wrapped lines); bank card:
// bankCardNumber (the 16-19 digit run, spaces dropped), bankName (the line naming a 银行),
// bankCardType (借记 = debit, 信用 = credit). A picture without them is reported as an OCRError.
// Answers arrive on the main thread.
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
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
        recognize(params == null ? null : params.getImageFile(), listener, text -> {
            Map<String, String> fields = new HashMap<>();
            put(fields, "name", text, "姓名(.+)");
            put(fields, "idNumber", text, "(\\d{17}[\\dX])");
            put(fields, "address", text, "住址(.+(?:\n(?!公民身份号码).+)*)");
            if (IDCardParams.ID_CARD_SIDE_FRONT.equals(params.getIdCardSide())
                    && (!fields.containsKey("name") || !fields.containsKey("idNumber"))) {
                error(listener, ERROR_NOT_FOUND, "未识别到身份证信息");
                return;
            }
            IDCardResult result = new IDCardResult(fields);
            main.post(() -> listener.onResult(result));
        });
    }

    public void recognizeBankCard(BankCardParams params, OnResultListener<BankCardResult> listener) {
        recognize(params == null ? null : params.getImageFile(), listener, text -> {
            Map<String, String> fields = new HashMap<>();
            put(fields, "bankCardNumber", text, "(?<!\\d)(\\d{16,19})(?!\\d)");
            put(fields, "bankName", text, "(.*银行.*)");
            if (text.contains("借记")) fields.put("bankCardType", "debit");
            if (text.contains("信用")) fields.put("bankCardType", "credit");
            if (!fields.containsKey("bankCardNumber")) {
                error(listener, ERROR_NOT_FOUND, "未识别到银行卡信息");
                return;
            }
            BankCardResult result = new BankCardResult(fields);
            main.post(() -> listener.onResult(result));
        });
    }

    /** Puts the pattern's first group, found in the text, under key (wrapped lines joined). */
    private static void put(Map<String, String> fields, String key, String text, String pattern) {
        Matcher m = Pattern.compile(pattern).matcher(text);
        if (m.find()) fields.put(key, m.group(1).replace("\n", ""));
    }

    private interface TextListener {
        void onText(String text);
    }

    /**
     * Runs Tesseract on the picture off the main thread and hands its text, without blanks or
     * empty lines, to then; or reports why there is none.
     */
    private void recognize(File picture, OnResultListener<?> listener, TextListener then) {
        if (token == null) {
            error(listener, ERROR_TOKEN, "未获取 access token");
            return;
        }
        if (picture == null || !picture.isFile()) {
            error(listener, ERROR_PICTURE, "图片不存在");
            return;
        }
        new Thread(() -> {
            try {
                ProcessBuilder tesseract = new ProcessBuilder("tesseract", picture.getPath(), "stdout", "-l", "chi_sim+eng")
                        .redirectError(ProcessBuilder.Redirect.DISCARD);
                // one thread: Tesseract's OpenMP threads crawl on a busy machine
                tesseract.environment().put("OMP_THREAD_LIMIT", "1");
                Process process = tesseract.start();
                String text;
                try (InputStream in = process.getInputStream()) {
                    text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                if (process.waitFor() != 0) throw new IOException("tesseract exited with " + process.exitValue());
                then.onText(text.replaceAll("[ \\t\\x0c]", "").replaceAll("\n{2,}", "\n"));
            } catch (IOException | InterruptedException e) {
                error(listener, ERROR_PICTURE, "图片读取失败: " + e.getMessage());
            }
        }, "ocr").start();
    }

    private void error(OnResultListener<?> listener, int code, String message) {
        OCRError error = new OCRError(code, message);
        main.post(() -> listener.onError(error));
    }
}
