/*
 * Shows a photo just taken for an invoice, adjusts it for display and writes the adjusted image
 * back over the original file, then lets the user retake it, take another, view the collected
 * photos or upload them. The photo path, screen orientation and camera id come in as intent
 * extras, and the list of collected paths comes from the shared PictureDataManager. A pool thread
 * saves the bitmap and sets a volatile flag; submit and viewing the photos on the UI thread wait
 * for that flag. The upload result from the view model either opens MainActivity with the returned
 * data or shows a toast. Result codes 11 and 12 tell the caller to take another photo or to retake
 * this one.
 */
package com.cylemex.worker.ui.invoice;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.cylemex.android.common.extension.ToastsKt;
import com.cylemex.android.common.net.resp.Resource;
import com.cylemex.android.common.view.BaseActivity;
import com.cylemex.worker.R;
import com.cylemex.worker.camera.utils.BitmapUtil;
import com.cylemex.worker.logic.model.PictureDataManager;
import com.cylemex.worker.logic.viewmodel.InvoiceCameraViewModel;
import com.cylemex.worker.ui.main.MainActivity;
import com.cylemex.worker.utils.FSScreen;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class InvoiceTakePhotoResultActivity extends BaseActivity {
    public static final String TAG = "InvoiceTakePhotoResultActivity";
    private static final String CAMERA_IMAGE_KEY = "camera_image_key";//照片
    private static final String CAMERA_IMAGE_FRONTANDBACK = "camera_device_cameraid";//前后置摄像头
    private static final String PHONE_SCREEN_ORIENTATION = "phone_screen_orientation"; //屏幕方向
    public static final int CAMERA_MAX_NUMBER = 6; //最大拍照张数
    private Bitmap mBitmap_Camera = null;//拍照，处理完成后照片
    public String mPath_Camera;//拍照，保存后的照片
    private int orientation;//屏幕方向
    private int cameraid;//前后置摄像头
    private MenuItem menuIten;
    private InvoiceCameraViewModel mViewModel;
    /**
     * Written on the pool thread in saveBitmap and read on the UI thread, hence volatile. It is
     * set only after compression finished without an exception, so a failed save leaves upload and
     * viewing blocked.
     */
    private volatile boolean hasFinishWriteTheNewBitmap = false;
    /**
     * Shared list from PictureDataManager, and its size is the count shown on the submit button
     * and the menu title.
     */
    private ArrayList<String> mSavedPhotoPaths;

    private Button btnDeleteAndRetake;
    private Button btnGoonTake;
    private Button btnSubmit;
    private ImageView iv_pic;

    @Override
    protected void initView() {
        super.initView();
        //禁止任务栏显示
        Window win = getWindow();
        win.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Order matters: the buttons must be found before listeners are attached, and
        // observeLiveData creates mViewModel, which submit needs.
        bindView();
        initEvent();
        observeLiveData();
    }

    private void bindView() {
        btnSubmit = findViewById(R.id.btn_submit);
        btnDeleteAndRetake = findViewById(R.id.btn_delete_and_retake);
        btnGoonTake = findViewById(R.id.btn_goon_take);
        iv_pic = findViewById(R.id.iv_pic);

        //拍照成功，显示照片
        Intent intent = getIntent();
        // A missing extra gives -1, which matches neither orientation branch below, so the bitmap
        // is neither rotated nor scaled. A missing camera id likewise skips mirroring.
        orientation = intent.getIntExtra(PHONE_SCREEN_ORIENTATION, -1);
        mPath_Camera = intent.getStringExtra(CAMERA_IMAGE_KEY);
        cameraid = intent.getIntExtra(CAMERA_IMAGE_FRONTANDBACK, -1);
        mSavedPhotoPaths = PictureDataManager.INSTANCE.get();
        // The menu is usually not inflated yet, so only the button text changes here, and
        // onCreateOptionsMenu repeats the call for the menu title.
        setPhotoCountText();

        if (mPath_Camera != null) {
            //读取图片
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(mPath_Camera);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            //实例化bitmap图片
            mBitmap_Camera = BitmapFactory.decodeStream(fis);
            // The stream is closed right after decoding because the bitmap no longer needs it.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            Log.i("mBitmap_Camera1", mBitmap_Camera.getWidth() + "," + mBitmap_Camera.getHeight());
            Log.i("mBitmap_Camera0", FSScreen.getScreenWidth(InvoiceTakePhotoResultActivity.this) + "," + FSScreen.getScreenHeight(InvoiceTakePhotoResultActivity.this));
            Log.i("手机屏幕方向:", orientation + "");

            //对图片旋转角度
            if (orientation == 0 || orientation == 180) {
                // The angle passed is orientation + 90, so orientation 0 gives 90 and 180 gives
                // 270.
                mBitmap_Camera = BitmapUtil.rotateAndScale(mBitmap_Camera, orientation + 90, 0, true);
            }
            if (cameraid == 1) { //前置摄像头 需要做倒像处理
                mBitmap_Camera = BitmapUtil.convertBmp(mBitmap_Camera);
            }
            Log.i("mBitmap_Camera2", mBitmap_Camera.getWidth() + "," + mBitmap_Camera.getHeight());
            //显示生成新的图片
            if (orientation == 0 || orientation == 180) {//竖屏
                // The ratio is 1 whenever the screen is not wider than the bitmap.
                // Example: screen 1080, bitmap 500 gives 1080 / 500 = 2.16, so the height is scaled
                // by 2.16 while the width is forced to 1080.
                float ratio = (float) (FSScreen.getScreenWidth(InvoiceTakePhotoResultActivity.this) > mBitmap_Camera.getWidth() ? FSScreen.getScreenWidth(InvoiceTakePhotoResultActivity.this) : mBitmap_Camera.getWidth()) / mBitmap_Camera.getWidth();
                Log.i("mBitmap_Camera3", ratio + "");
                mBitmap_Camera = getZoomImage(mBitmap_Camera, FSScreen.getScreenWidth(InvoiceTakePhotoResultActivity.this), mBitmap_Camera.getHeight() * ratio);
            } else if (orientation == 90 || orientation == 270) {//横屏
                // Landscape compares the screen width with the bitmap height instead. Example:
                // screen 1080 and bitmap height 720 give 1080 / 720 = 1.5, so the width is
                // multiplied by 1.5 and the height becomes 1080.
                float ratio = (float) (FSScreen.getScreenWidth(InvoiceTakePhotoResultActivity.this) > mBitmap_Camera.getHeight() ? FSScreen.getScreenWidth(InvoiceTakePhotoResultActivity.this) : mBitmap_Camera.getHeight()) / mBitmap_Camera.getHeight();
                mBitmap_Camera = getZoomImage(mBitmap_Camera, mBitmap_Camera.getWidth() * ratio, FSScreen.getScreenWidth(InvoiceTakePhotoResultActivity.this));
            }
            if (mBitmap_Camera != null)
                iv_pic.setImageBitmap(mBitmap_Camera);
        }

        // Runs after the image is displayed so the UI thread never waits on JPEG encoding. The
        // file at mPath_Camera is then replaced by the rotated, mirrored and scaled version.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> saveBitmap(mBitmap_Camera));//保存处理后的图片
    }

    private void setPhotoCountText() {
        btnSubmit.setText("提交(" + mSavedPhotoPaths.size() + ")");
        if (menuIten != null)
            menuIten.setTitle("已拍照片(" + mSavedPhotoPaths.size() + ")");
    }

    /**
     * Scales width and height by separate factors, so the aspect ratio changes unless the two
     * targets are proportional. Returns null for a null or recycled bitmap or a non-positive
     * target size. Example: 500x800 scaled to 1080x1728 uses 2.16 on both axes.
     */
    public static Bitmap getZoomImage(Bitmap orgBitmap, double newWidth, double newHeight) {
        if (null == orgBitmap) {
            return null;
        }
        if (orgBitmap.isRecycled()) {
            return null;
        }
        if (newWidth <= 0 || newHeight <= 0) {
            return null;
        }
        float width = orgBitmap.getWidth();
        float height = orgBitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap newBitmap = Bitmap.createBitmap(orgBitmap, 0, 0, (int) width,
                (int) height, matrix, true);
        return newBitmap;
    }

    private void observeLiveData() {
        mViewModel = ViewModelProviders.of(this).get(InvoiceCameraViewModel.class);
        configLoadingWithViewModel(mViewModel);
        // On success, the returned list is serialized to JSON and placed into the imageUrlData
        // query of a scheme URL that MainActivity opens. Otherwise the message from the result is
        // shown as a toast.
        mViewModel.getMLiveData().observe(this, new Observer<Resource<List<String>>>() {
            @Override
            public void onChanged(Resource<List<String>> result) {
                if (result.isSuccess()) {
                    String url = "app.worker://api.company.example/invoice/detail?imageUrlData=%s&edit=true";
                    url = String.format(url, new Gson().toJson(result.getData()));
                    MainActivity.Companion.launchWithScheme(InvoiceTakePhotoResultActivity.this, url);
                } else {
                    ToastsKt.toast(InvoiceTakePhotoResultActivity.this, result.getMsg());
                }
            }
        });
    }


    @Override
    public int getContentLayoutId() {
        return R.layout.activity_invoice_take_photo_result;
    }

    private void initEvent() {
        // Each handler runs its action first and then reports the click to the analytics helper.
        btnDeleteAndRetake.setOnClickListener(
                v -> {
                    deletePhoto();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
        );

        btnGoonTake.setOnClickListener(v -> {
            nextCamera();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        btnSubmit.setOnClickListener(
                v -> {
                    submit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
        );
    }

    //删除并重拍
    public void deletePhoto() {
        // Removes the file and refreshes its media database entry, then result 12 tells the caller
        // to retake.
        if ((mPath_Camera) != null) {
            deletefile(mPath_Camera);
        }

        //删除图库中的图片
        InvoiceCameraPreviewActivity.updateFileFromDatabase(this, new File(mPath_Camera));
        setResult(12);
        finish();
    }

    public void nextCamera() {
        // The size is read fresh from PictureDataManager. Result 11 sends the user back to take
        // another photo only while fewer than CAMERA_MAX_NUMBER photos are stored.
        if (PictureDataManager.INSTANCE.get().size() < CAMERA_MAX_NUMBER) {
            setResult(11);
            finish();
        } else {
            ToastsKt.toast(this, "最多只可拍摄6张");
        }
    }

    public void submit() {
        // Before the background write finishes, a tap shows only a toast and uploads nothing, so
        // the user must tap again later.
        if (hasFinishWriteTheNewBitmap) {
            mViewModel.uploadPhotos(mSavedPhotoPaths);
        } else {
            Toast.makeText(this, "loading....", Toast.LENGTH_SHORT).show();
        }
    }

    public void saveBitmap(Bitmap img) {
        // Runs on a pool thread. Any exception is printed and swallowed, which leaves
        // hasFinishWriteTheNewBitmap false.
        File mFile = new File(mPath_Camera);
        try (FileOutputStream fos = new FileOutputStream(mFile)) {
            // Bitmap图片保存为JPEG格式的文件,图片质量为80%
            img.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
            fos.close();
            hasFinishWriteTheNewBitmap = true;
            // The media database entry is refreshed only after the new content is on disk.
            InvoiceCameraPreviewActivity.updateFileFromDatabase(this, mFile);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void deletefile(String delfile) {
        try {
            // Exceptions are printed rather than thrown, and the result of delete is not checked.
            File myDelFile = new File("", delfile);
            if (myDelFile.exists()) {
                myDelFile.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_view_photos, menu);
        // Kept so setPhotoCountText can update the title later.
        menuIten = menu.findItem(R.id.view_photos);
        setPhotoCountText();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.view_photos) {
            // Uses the same gate as submit, so the viewer only opens after the adjusted image has
            // been saved.
            if (hasFinishWriteTheNewBitmap) {
                InvoicePictureViewActivity.Companion.launch(this, mSavedPhotoPaths);
            }else {
                Toast.makeText(this, "loading....", Toast.LENGTH_SHORT).show();
            }
        }
        // The superclass and the analytics helper run for every item, not just view_photos.
        boolean flag = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return flag;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == InvoicePictureViewActivity.REQUEST_CODE_INVOICE_PICTURE) {
            if (resultCode == InvoicePictureViewActivity.RESULT_SUBMIT) {
                submit();
            } else if (resultCode == InvoicePictureViewActivity.RESULT_NEXT_CAMERA) {
                nextCamera();
            } else {
                // For any other result the shared list is checked again: if it is empty the screen
                // closes, otherwise the counts are refreshed.
                if (mSavedPhotoPaths.isEmpty()) {
                    finish();
                } else {
                    setPhotoCountText();
                }
            }
        }
    }
}
