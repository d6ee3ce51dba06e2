/*
 * Wraps the OCR SDK in one shared instance whose stored context, activity and token flag are used
 * by every call. init must run first: it keeps the context and starts an asynchronous token
 * request that sets the flag on success. nativeHelper must then be called to store the activity,
 * since the capture methods launch CameraActivity from it with startActivityForResult. Every
 * capture writes to the same FileUtil save file, and after the camera returns, the result methods
 * build request parameters pointing at that file. release frees what nativeHelper set up.
 */
package com.baidu.orc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.ocr.ui.camera.CameraNativeHelper;

import java.io.File;

public class OcrManager {
    /**
     * The caller gets these codes back with the capture result; both ID-card launches share 102
     * and the bank card launch uses 111.
     */
    private static final int REQUEST_CODE_CAMERA = 102;
    private static final int REQUEST_CODE_BANKCARD = 111;
    /**
     * Created eagerly, so all callers share the context, activity and token flag held below.
     */
    private static final OcrManager sManager = new OcrManager();
    private Activity mActivity;
    private Context mContext;
    private IDCardResult results;
    /**
     * Written only by a token success callback, so it stays false while the request is pending and
     * after a failure.
     */
    private boolean hasGotToken = false;

    private OcrManager() {
    }


    public static OcrManager getInstance() {
        return sManager;
    }

    /**
     * Every other method reads mContext, so this call has to come first.
     */
    public void init(Context context) {
        mContext = context;
        initAccessToken();
    }

    public Boolean isHasToken() {
        return hasGotToken;
    }

    /**
     * Returns at once; the outcome arrives later through the listener, and on error only a stack
     * trace is printed and the flag is left false.
     */
    private void initAccessToken() {
         OCR.getInstance(mContext).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                result.getAccessToken();
                hasGotToken = true;
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
            }
        }, mContext,
                 "YOUR_API_KEY",
                 "YOUR_SECRET_KEY");
    }

    /**
     * Token request using the SDK license rather than key and secret; success sets the same flag,
     * and failure also logs the error message.
     */
    private void initAccessTokenWithAkSk() {
        OCR.getInstance(mContext).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                accessToken.getAccessToken();
                hasGotToken = true;
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                Log.e("OcrManager", "licence方式获取token失败" + error.getMessage());
            }
        }, mContext);
    }

    /**
     * mActivity is set only here, so the capture methods fail before this runs. Init errors are
     * only logged: codes 10 to 12 map to fixed messages and any other code is logged as its
     * number, e.g. 13 logs "13".
     */
    public void nativeHelper(Activity activity) {
        mActivity = activity;
        CameraNativeHelper.init(mContext, OCR.getInstance(mContext).getLicense(),
                new CameraNativeHelper.CameraNativeInitCallback() {
                    @Override
                    public void onError(int errorCode, Throwable e) {
                        String msg;
                        switch (errorCode) {
                            case 10:
                                msg = "加载so失败，请确保apk中存在ui部分的so";
                                break;
                            case 11:
                                msg = "授权本地质量控制token获取失败";
                                break;
                            case 12:
                                msg = "本地质量控制";
                                break;
                            default:
                                msg = String.valueOf(errorCode);
                        }
                        Log.e("OcrManager", "本地质量控制初始化错误，错误原因： " + msg);
                    }
                });
    }

    /**
     * Adds the nativeEnable and nativeEnableManual extras, and takes the save file from the
     * activity's application rather than mContext.
     */
    public void ocrIdcardFront() {
        Intent cameraIdCardFront = new Intent(mContext, CameraActivity.class);
        cameraIdCardFront.putExtra("outputFilePath",
                FileUtil.getSaveFile(mActivity.getApplication()).getAbsolutePath());
        cameraIdCardFront.putExtra("nativeEnable", true);
        cameraIdCardFront.putExtra("nativeEnableManual", true);
        cameraIdCardFront.putExtra("contentType",
                "IDCardFront");
        mActivity.startActivityForResult(cameraIdCardFront, REQUEST_CODE_CAMERA);
    }

    /**
     * Same launch as ocrIdcardFront without the two native extras.
     */
    public void ocrIdcardFrontNative() {
        Intent cameraIdCardFront = new Intent(mContext, CameraActivity.class);
        cameraIdCardFront.putExtra("outputFilePath",
                FileUtil.getSaveFile(mContext).getAbsolutePath());
        cameraIdCardFront.putExtra("contentType",
                "IDCardFront");
        mActivity.startActivityForResult(cameraIdCardFront, REQUEST_CODE_CAMERA);
    }

    public void ocrBankCard() {
        Intent cameraIdCardFront = new Intent(mContext, CameraActivity.class);
        cameraIdCardFront.putExtra("outputFilePath",
                FileUtil.getSaveFile(mContext).getAbsolutePath());
        cameraIdCardFront.putExtra("contentType",
                "bankCard");
        mActivity.startActivityForResult(cameraIdCardFront, REQUEST_CODE_BANKCARD);
    }

    /**
     * Only contentType is read from the intent; the image path is recomputed from FileUtil,
     * relying on the camera having written to that same file. Returns null for null data, an empty
     * type, or any other type such as "bankCard".
     */
    public IDCardParams ocrIdcardFrontResult(Intent data) {
        if (data != null) {
            final String contentType = data.getStringExtra("contentType");
            String filePath = FileUtil.getSaveFile(mContext).getAbsolutePath();
            if (!TextUtils.isEmpty(contentType)) {
                if ("IDCardFront".equals(contentType)) {
                    return recIDCard("front", filePath);
                } else if ("IDCardBack".equals(contentType)) {
                    return recIDCard("back", filePath);
                }
            }
        }
        return null;
    }

    /**
     * Takes no intent and does not check a capture happened; it points at whatever is in the save
     * file.
     */
    public BankCardParams recBankCardFrontResult() {
        String filePath = FileUtil.getSaveFile(mContext).getAbsolutePath();
        return recBankCard(filePath);
    }

    /**
     * Only builds the request parameters; nothing is sent to the recognizer here. Quality 20 sets
     * how strongly the image is compressed.
     */
    private IDCardParams recIDCard(String idCardSide, String filePath) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量
        param.setImageQuality(20);
        return param;
    }

    private BankCardParams recBankCard(String filePath) {
        BankCardParams param = new BankCardParams();
        param.setImageFile(new File(filePath));
        return param;
    }

    /**
     * Undoes CameraNativeHelper.init from nativeHelper.
     */
    public void release() {
        // 释放本地质量控制资源
        CameraNativeHelper.release();
    }
}
