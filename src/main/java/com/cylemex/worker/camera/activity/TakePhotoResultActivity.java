/*
 * Shows a just-taken photo or screenshot and lets the user retake, keep shooting, or submit the
 * collected photos as a receiving-order draft. The Intent extras are read in initView and
 * bindView. The camera image is then rotated, zoomed to the screen width and watermarked, and a
 * pool thread writes it back over its own file. Submit opens a two-button dialog only after that
 * write has finished. Either button uploads the shared photo list through the view model, and the
 * LiveData observer then navigates according to which button set isReceivingAction.
 */
package com.cylemex.worker.camera.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.cylemex.android.common.extension.ToastsKt;
import com.cylemex.android.common.net.resp.Resource;
import com.cylemex.android.common.view.BaseActivity;
import com.cylemex.worker.R;
import com.cylemex.worker.camera.dialog.ReceiveOrderOptionDialog;
import com.cylemex.worker.camera.utils.BitmapUtil;
import com.cylemex.worker.logic.model.PictureDataManager;
import com.cylemex.worker.logic.model.WorkInfoManager;
import com.cylemex.worker.logic.model.bean.CreateReceivingOrderDraftResp;
import com.cylemex.worker.logic.viewmodel.ReceivingOrderViewModel;
import com.cylemex.worker.ui.main.MainActivity;
import com.cylemex.worker.utils.FSScreen;
import com.cylemex.worker.utils.WaterMaskVO;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 拍照结果预览显示
 */
public class TakePhotoResultActivity extends BaseActivity {
    /**
     * Holds the decoded camera image; each processing step in bindView replaces it, and the final
     * watermarked version is both displayed and saved.
     */
    private Bitmap mBitmap_Camera = null;
    public String mPath_Screenshot;
    public String mPath_Camera;
    private Bitmap mBitmap_Screenshot;
    private ImageView iv_pic;
    private Button btnDeleteAndRetake;
    private Button btnGoonTake;
    private Button btnSubmit;
    /**
     * Read from the Intent with a default of -1; only the value 1 triggers the convertBmp step.
     */
    private int cameraid;
    /**
     * Read from the Intent with a default of -1; only 0, 90, 180 and 270 select a zoom branch, so
     * any other value leaves the bitmap unzoomed.
     */
    private int orientation;
    private List<WaterMaskVO> mWaterMaskVOS = new ArrayList<>();
    /**
     * Paths taken from PictureDataManager; they drive the submit label, the upload and the photo
     * viewer.
     */
    private ArrayList<String> mSavedPhotoPaths;

    private static final String CAMERA_IMAGE_FRONTANDBACK = "camera_device_cameraid";
    private static final String Screenshot_IMAGE_KEY = "screenshot_image_key";
    private static final String CAMERA_IMAGE_KEY = "camera_image_key";
    private static final String PHOTO_PATH = "path";
    private static final String Screenshot_IMAGE_GRAVITY = "screenshot_image_gravity";
    private static final String PHONE_SCREEN_ORIENTATION = "phone_screen_orientation";
    private static final String CAMERA_IMAGE_WATERMASK = "camera_image_waterlist";
    private String mGravity_Screenshot;

    private ReceiveOrderOptionDialog mDialog;
    /**
     * Written by the dialog button just before the upload starts, and read by the LiveData
     * observer when the draft result arrives, to pick the screen to open.
     */
    private Boolean isReceivingAction = true;
    public static final String EXTRA_SUPPLIER_ID = "extraSupplierId";
    public static final String EXTRA_SUPPLIER_NAME = "extraSupplierName";
    public static final String EXTRA_PROJECT_ID = "extraProjectId";
    public static final String EXTRA_PROJECT_NAME = "extraProjectName";

    private String mSupplierId;
    private String mSupplierName;
    private String mProjectId;
    private String mProjectName;
    private ReceivingOrderViewModel mViewModel;
    /**
     * Volatile because the pool thread in bindView sets it and the main thread reads it in the
     * submit click handler.
     */
    private volatile boolean hasFinishWriteTheNewBitmap = false;

    @Override
    protected void initView() {
        super.initView();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The supplier and project extras must be read before the dialog callbacks and the
        // observer use them.
        mSupplierId = getIntent().getStringExtra(EXTRA_SUPPLIER_ID);
        mSupplierName = getIntent().getStringExtra(EXTRA_SUPPLIER_NAME);
        mProjectId = getIntent().getStringExtra(EXTRA_PROJECT_ID);
        mProjectName = getIntent().getStringExtra(EXTRA_PROJECT_NAME);

        bindView();
        initEvent();

        // Assigns mViewModel, which the dialog callbacks below rely on, so this call has to run
        // before any dialog button can be pressed.
        observeLiveData();

        mDialog = ReceiveOrderOptionDialog.Companion.newDialog(this,
                new ReceiveOrderOptionDialog.OnDialogClickListener() {
                    @Override
                    public void positiveButtonClick() {
                        // The flag is set before the upload call so the observer reads the
                        // matching value when the result comes back.
                        isReceivingAction = false;
                        mViewModel.uploadPhotosAndCreateDraft(mSavedPhotoPaths, mSupplierId, mSupplierName);
                    }

                    @Override
                    public void negativeButtonClick() {
                        isReceivingAction = true;
                        mViewModel.uploadPhotosAndCreateDraft(mSavedPhotoPaths, mSupplierId, mSupplierName);
                    }
                }
        );
    }

    private void observeLiveData() {
        mViewModel = ViewModelProviders.of(this).get(ReceivingOrderViewModel.class);
        configLoadingWithViewModel(mViewModel);

        mViewModel.getMLiveDataCreateDraft().observe(this, new Observer<Resource<CreateReceivingOrderDraftResp>>() {
            @Override
            public void onChanged(Resource<CreateReceivingOrderDraftResp> respResource) {
                // On success the draft id goes into the scheme; on failure only the server message
                // is shown as a toast.
                if (respResource.isSuccess()) {
                    String id = respResource.getData().getId();
                    // When no project id came in the Intent, the id of the current project from
                    // WorkInfoManager is used instead.
                    String scheme = String.format("abc.worker://api.cnabc.com/procurement/supplierMaterialMain?projectId=%s&supplierId=%s&supplierName=%s&draftId=%s",
                            TextUtils.isEmpty(mProjectId) ? WorkInfoManager.INSTANCE.getCurrentProjectInfo().getId() : mProjectId, mSupplierId, mSupplierName, id);
                    // The negative button leads to the scheme-driven screen; the positive button
                    // returns to the main screen with the back-to-main key.
                    if (isReceivingAction) {
                        MainActivity.Companion.launchWithScheme(TakePhotoResultActivity.this, scheme);
                    } else {
                        MainActivity.Companion.launch(TakePhotoResultActivity.this, MainActivity.KEY_LAUNCH_FOR_BACK_MAIN);
                    }
                } else {
                    ToastsKt.toast(TakePhotoResultActivity.this, respResource.getMsg());
                }
            }
        });
    }


    private void bindView() {
        btnSubmit = (Button) findViewById(R.id.btn_submit);
        btnDeleteAndRetake = (Button) findViewById(R.id.btn_delete_and_retake);
        btnGoonTake = (Button) findViewById(R.id.btn_go_on_take);
        iv_pic = (ImageView) findViewById(R.id.iv_picture_result);
        mPath_Screenshot = getIntent().getStringExtra(Screenshot_IMAGE_KEY);
        mGravity_Screenshot = getIntent().getStringExtra(Screenshot_IMAGE_GRAVITY);
        mWaterMaskVOS = (List<WaterMaskVO>) getIntent().getSerializableExtra(CAMERA_IMAGE_WATERMASK);
        orientation = getIntent().getIntExtra(PHONE_SCREEN_ORIENTATION, -1);
        mPath_Camera = getIntent().getStringExtra(CAMERA_IMAGE_KEY);
        cameraid = getIntent().getIntExtra(CAMERA_IMAGE_FRONTANDBACK, -1);

        mSavedPhotoPaths = PictureDataManager.INSTANCE.get();
        // The label shows the count at the time the screen opens, e.g. three saved paths give
        // "提交(3)".
        String sub = "提交(" + mSavedPhotoPaths.size() + ")";
        btnSubmit.setText(sub);

        if (mPath_Screenshot != null) {
            // In portrait, a non-empty gravity extra pins the image view to the top with
            // wrap-content height.
            if (orientation == 0 || orientation == 180) {
                if (!TextUtils.isEmpty(mGravity_Screenshot)) {
                    ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
                    iv_pic.setLayoutParams(layoutParams);
                }
            }
            mBitmap_Screenshot = BitmapFactory.decodeFile(mPath_Screenshot);
            iv_pic.setImageBitmap(mBitmap_Screenshot);
        }
        // When both paths are set, the camera image is set later and replaces the screenshot in
        // the image view.
        if (mPath_Camera != null) {
            FileInputStream is = null;
            try {
                is = new FileInputStream(mPath_Camera);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            mBitmap_Camera = BitmapFactory.decodeStream(is);
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            Log.i("mBitmap_Camera1", mBitmap_Camera.getWidth() + "," + mBitmap_Camera.getHeight());
            Log.i("mBitmap_Camera0", FSScreen.getScreenWidth(this) + "," + FSScreen.getScreenHeight(this));
            // The second argument is orientation plus 90, so orientation 0 passes 90 and
            // orientation 270 passes 360.
            mBitmap_Camera = BitmapUtil.rotateAndScale(mBitmap_Camera, orientation + 90, 0.0f, true);
            if (cameraid == 1) {
                mBitmap_Camera = BitmapUtil.convertBmp(mBitmap_Camera);
            }
            Log.i("mBitmap_Camera2", mBitmap_Camera.getWidth() + "," + mBitmap_Camera.getHeight());
            if (orientation == 0 || orientation == 180) {
                // The larger of screen width and bitmap width, so the scale is never below 1.
                int scaleSize = FSScreen.getScreenWidth(this) > mBitmap_Camera.getWidth() ? FSScreen.getScreenWidth(this) : mBitmap_Camera.getWidth();
                // The factor is a float. For example, a 1080 screen and a 720 wide bitmap give
                // 1080 / 720 = 1.5, and any bitmap wider than the screen gives 1.
                float scale = (float) scaleSize / mBitmap_Camera.getWidth();
                Log.i("mBitmap_Camera3", scale + "");
                // The target width is always the screen width and only the height is scaled. A 720
                // by 960 bitmap on a 1080 screen becomes 1080 by 1440, while a 1440 by 1920 bitmap
                // becomes 1080 by 1920.
                mBitmap_Camera = getZoomImage(mBitmap_Camera, FSScreen.getScreenWidth(this), mBitmap_Camera.getHeight() * scale);
            } else if (orientation == 90 || orientation == 270) {
                // In landscape the height is matched to the screen width instead. A 1280 by 720
                // bitmap on a 1080 screen gets scale 1.5 and a 1920 by 1080 target.
                int scaleSize = FSScreen.getScreenWidth(this) > mBitmap_Camera.getHeight() ? FSScreen.getScreenWidth(this) : mBitmap_Camera.getHeight();
                float scale = (float) scaleSize / mBitmap_Camera.getHeight();
                mBitmap_Camera = getZoomImage(mBitmap_Camera, mBitmap_Camera.getWidth() * scale, FSScreen.getScreenWidth(this));
            }
            // getZoomImage can return null, and in that case no watermark is drawn, nothing is
            // displayed and nothing is saved.
            if (mBitmap_Camera != null) {
                mBitmap_Camera = WaterMaskVO.drawWatermarks(
                        this,
                        mWaterMaskVOS,
                        mBitmap_Camera,
                        16,
                        Color.WHITE,
                        50,
                        orientation,
                        140);
                iv_pic.setImageBitmap(mBitmap_Camera);
            }
        }

        //保存水印图片,时间有点久
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            // Runs off the main thread. If no camera bitmap exists, the save never happens and the
            // submit button keeps showing the loading toast.
            if (mBitmap_Camera != null) saveBitmap(mBitmap_Camera);
        });
    }

    //缩放bitmap
    public static Bitmap getZoomImage(Bitmap bmOld, double newWidth, double newHeight) {
        // Null, recycled or non-positive target sizes all give null rather than an exception, and
        // callers check for it.
        if (bmOld == null) {
            return null;
        }
        if (bmOld.isRecycled()) {
            return null;
        }
        double width = newWidth;
        double height = newHeight;
        if (width <= 0 || height <= 0) {
            return null;
        }
        // 获取图片的宽和高
        float scaleWidth = ((float) width) / bmOld.getWidth();
        float scaleHeight = ((float) height) / bmOld.getHeight();
        int W = bmOld.getWidth();
        int H = bmOld.getHeight();
        // 创建操作图片用的Matrix对象
        Matrix matrix = new Matrix();
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);

        // 创建新的图片
        Bitmap bitmap = Bitmap.createBitmap(bmOld, 0, 0, W, H, matrix, true);
        return bitmap;
    }

    private void initEvent() {
        btnDeleteAndRetake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除截图图片
                if (mPath_Screenshot != null) deletefile(mPath_Screenshot);
                Intent it = new Intent();
                // Result code 12 marks delete-and-retake, and 11 below marks continue-shooting,
                // for the activity that started this one.
                setResult(12, it);
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        btnGoonTake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The limit checks the current size from PictureDataManager rather than the list
                // loaded at startup.
                if (PictureDataManager.INSTANCE.get().size() < 10) {
                    Intent it = new Intent();
                    setResult(11, it);
                    finish();
                } else {
                    ToastsKt.toast(TakePhotoResultActivity.this, "最多只可拍摄6张");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //拍照完成做提交
                if (hasFinishWriteTheNewBitmap) {
                    if (null != mDialog) {
                        mDialog.show();
                    }
                } else {
                    Toast.makeText(TakePhotoResultActivity.this, "loading....", Toast.LENGTH_SHORT).show();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    //保存bitmap
    public void saveBitmap(Bitmap bitmap) {
        // Overwrites the original camera file in place at JPEG quality 80.
        File f = new File(mPath_Camera);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
            out.close();
            // Set only after compress and close succeed; any exception leaves it false.
            hasFinishWriteTheNewBitmap = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_take_photo_result;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_view_photos, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opens the viewer with the saved paths, and the item is still passed to the superclass
        // and tracked.
        if (item.getItemId() == R.id.view_photos) {
            PictureViewActivity.Companion.launch(this, mSavedPhotoPaths);
        }
        boolean handled = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return handled;
    }

    /**
     * 删除文件
     */
    public static void deletefile(String fileName) {
        try {
            File myDelFile = new File("", fileName);
            // A missing file is ignored, and exceptions are only printed.
            if (myDelFile.exists()) {
                myDelFile.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
