/*
 * Shows a camera photo or a screenshot on screen, lets the user pin draggable text tags onto it,
 * and submits a snapshot of the screen with a pass/fail inspection result. onCreate reads the
 * intent extras: a screenshot path, or a camera photo path with orientation, camera id and
 * watermark list. The camera bitmap is rotated, passed through BitmapUtil.convertBmp when the
 * camera id is 1, scaled against the screen width, watermarked and displayed. Lifting a finger on
 * the image records the touch point and opens the tag entry screen; an OK result stores the text
 * in mTagContentList and places a draggable tag at that point on the root FrameLayout. Submit
 * saves a bitmap built from the root layout, fetches an upload token, uploads the file, and hands
 * the URL, result and tags to the view model, whose success opens the result dialog.
 */
package com.cylemex.worker.camera.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.cylemex.android.common.net.resp.Resource;
import com.cylemex.android.common.rx.RxCompatException;
import com.cylemex.android.common.rx.RxCompatSubscriber;
import com.cylemex.worker.R;
import com.cylemex.worker.camera.Constant;
import com.cylemex.worker.camera.dialog.InspectionResultDialog;
import com.cylemex.worker.camera.model.TagInfo;
import com.cylemex.worker.camera.utils.BitmapUtil;
import com.cylemex.worker.camera.view.TagViewLeft;
import com.cylemex.worker.logic.UserRepository;
import com.cylemex.worker.logic.model.UploadPicManager;
import com.cylemex.worker.logic.model.bean.EmptyResponseBean;
import com.cylemex.worker.logic.model.bean.req.FetchUploadTokenReq;
import com.cylemex.worker.logic.viewmodel.AddInspectionViewModel;
import com.cylemex.worker.ui.main.MainActivity;
import com.cylemex.worker.utils.BitmapUtilsKt;
import com.cylemex.worker.utils.FSScreen;
import com.cylemex.worker.utils.SaveFileUtil;
import com.cylemex.worker.utils.WaterMaskVO;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rx.android.schedulers.AndroidSchedulers;

public class AddInspectionActivity extends AppCompatActivity {
    private static final String TAG = "AddInspectionActivity";
    /**
     * Compared with TagInfo.getDirection() during drags; only tags with this direction take
     * horizontal and vertical deltas.
     */
    private static final int LEFT = 0;
    private static final int RIGHT = 1;
    /**
     * Sent as the inspection result: the rb_ok button maps to 1, and any other checked button maps
     * to 0.
     */
    public static final int INSPECTION_RESULT_OK = 1;
    public static final int INSPECTION_RESULT_NOT_OK = 0;
    private float xInView;
    private float yInView;
    private float xInScreen;
    private float yInScreen;
    private float xDownInScreen;
    private float yDownInScreen;
    private ImageView iv_pic;
    /**
     * Intent extra keys read in initView; the launching screen must use the same strings.
     */
    private static final String CAMERA_IMAGE_KEY = "camera_image_key";
    private static final String CAMERA_IMAGE_FRONTANDBACK = "camera_device_cameraid";
    private static final String Screenshot_IMAGE_KEY = "screenshot_image_key";
    private static final String CAMERA_IMAGE_WATERMASK = "camera_image_waterlist";
    private static final String PHONE_SCREEN_ORIENTATION = "phone_screen_orientation";
    private static final String Screenshot_IMAGE_GRAVITY = "screenshot_image_gravity";
    /**
     * Static cache shared by all instances; 0 means the lookup has not succeeded yet, so a failed
     * lookup is retried on the next call.
     */
    private static int statusBarHeight = 0;
    /**
     * Photo path from the intent; saveBitmap also writes over this same file.
     */
    public String mPath_Camera;
    public String mPath_Screenshot;
    private String mGravity_Screenshot;
    private Bitmap mBitmap_Screenshot;
    /**
     * Result extra key under which saveBitmap returns the saved file's absolute path.
     */
    private static final String kPhotoPath = "path";
    private View mViewTagHint;
    private RadioGroup mInspectionRadioGroup;
    private Button btnSubmit;
    private FrameLayout rootView;

    private AddInspectionViewModel mViewModel;
    private InspectionResultDialog mResultDialog;

    /**
     * Deletes the named file if it exists; the boolean from delete is ignored and any exception is
     * only printed.
     */
    public static void deletefile(String fileName) {
        try {
            File file = new File("", fileName);
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a new bitmap stretched independently on each axis, and leaves the source bitmap
     * untouched; null input, a recycled bitmap, or a non-positive target size gives null.
     */
    public static Bitmap getZoomImage(Bitmap bitmap, double newWidth, double newHeight) {
        if (null == bitmap) {
            return null;
        }
        if (bitmap.isRecycled()) {
            return null;
        }
        if (newWidth <= 0 || newHeight <= 0)
            return null;
        // Each factor is target over current size for its own axis, so the aspect ratio changes
        // unless the targets are proportional.
        float scaleWidht = 0, scaleHeight = 0;
        scaleWidht = (float) (newWidth / bitmap.getWidth());
        scaleHeight = (float) (newHeight / bitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidht, scaleHeight);
        // The matrix applies both factors while copying the whole source; true turns on filtering
        // for smoother scaling.
        Bitmap newbmp = Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return newbmp;
    }

    /**
     * Reassigned at each processing step in initView, so it ends up holding the final watermarked
     * image.
     */
    private Bitmap mBitmap_Camera = null;
    /**
     * Replaced by the intent's serialized list in initView.
     */
    private List<WaterMaskVO> mWaterMaskVOS = new ArrayList<>();
    /**
     * Degrees from the intent, -1 when absent; it selects both the rotation angle and the scaling
     * branch.
     */
    private int orientation;
    /**
     * -1 when absent; only the value 1 triggers convertBmp.
     */
    private int cameraid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen is set before setContentView so the first layout pass already uses the whole
        // screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_add_inspection);
        // Order matters: display sizes go into Constant before any drag clamps read them, views
        // are found before listeners attach, and the view model exists before any submit callback
        // can use it.
        setupScreenParams();
        initView();
        initEvent();
        initData();
    }

    private void initData() {
        // Scoped to this activity, so the same view model survives configuration changes.
        mViewModel = ViewModelProviders.of(this).get(AddInspectionViewModel.class);
        mViewModel.getMResultAddInspection().observe(this, new Observer<Resource<EmptyResponseBean>>() {
            @Override
            public void onChanged(Resource<EmptyResponseBean> emptyResponseBeanResource) {
                // Only a successful result opens the dialog; other states leave the screen as it
                // is.
                if(emptyResponseBeanResource.isSuccess()){
                    showResultDialog();
                }
            }
        });
    }

    private void setupScreenParams() {
        Display d = getWindowManager().getDefaultDisplay();
        // Static fields shared with the tag-drag clamps, which keep tags inside these bounds.
        Constant.displayWidth = d.getWidth();
        Constant.displayHeight = d.getHeight();
    }

    /**
     * Last touch-up point relative to the touched view; addTagView reads it to place the next tag.
     */
    private float mPointX = 0f;
    private float mPointY = 0f;

    private void initView() {
        rootView = (FrameLayout) findViewById(R.id.framelayout_root);
        iv_pic = (ImageView) findViewById(R.id.iv_pic);
        btnSubmit = findViewById(R.id.btn_submit);
        mInspectionRadioGroup = findViewById(R.id.rg_inspection_result);
        mViewTagHint = findViewById(R.id.tv_gesture_hint);
        mPath_Screenshot = getIntent().getStringExtra(Screenshot_IMAGE_KEY);
        mGravity_Screenshot = getIntent().getStringExtra(Screenshot_IMAGE_GRAVITY);
        mWaterMaskVOS = (List<WaterMaskVO>) getIntent().getSerializableExtra(CAMERA_IMAGE_WATERMASK);
        // With the -1 default, rotateAndScale receives 89 and neither scaling branch below runs.
        orientation = getIntent().getIntExtra(PHONE_SCREEN_ORIENTATION, -1);
        mPath_Camera = getIntent().getStringExtra(CAMERA_IMAGE_KEY);
        cameraid = getIntent().getIntExtra(CAMERA_IMAGE_FRONTANDBACK, -1);
        if (mPath_Screenshot != null) {//加载手机截屏
            // Only the emptiness of the gravity extra is checked, never its value; a portrait
            // screenshot with any gravity gets pinned to the top at full width.
            if (orientation == 0 || orientation == 180) {
                if (!TextUtils.isEmpty(mGravity_Screenshot)) {
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP);
                    iv_pic.setLayoutParams(layoutParams);
                }
            }
            // decodeFile returns null for an unreadable file, and setImageBitmap(null) then clears
            // the image view.
            mBitmap_Screenshot = BitmapFactory.decodeFile(mPath_Screenshot);
            iv_pic.setImageBitmap(mBitmap_Screenshot);
        }
        // Runs after the screenshot branch, so when both paths are present the camera image
        // replaces the screenshot in iv_pic.
        if (mPath_Camera != null) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(mPath_Camera);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // The stream is closed right after decoding because the decoded bitmap no longer needs
            // it.
            mBitmap_Camera = BitmapFactory.decodeStream(fis);
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            Log.i("mBitmap_Camera1", mBitmap_Camera.getWidth() + "," + mBitmap_Camera.getHeight());
            Log.i("mBitmap_Camera0", FSScreen.getScreenWidth(this) + "," + FSScreen.getScreenHeight(this));
            // The angle is 90 plus the device orientation, e.g. 0 gives 90 and 270 gives 360.
            Bitmap cameraBitmap = BitmapUtil.rotateAndScale(this.mBitmap_Camera, 90 + orientation, 0.0f, true);
            if (cameraid == 1) {
                mBitmap_Camera = BitmapUtil.convertBmp(cameraBitmap);
            } else {
                mBitmap_Camera = cameraBitmap;
            }
            Log.i("mBitmap_Camera2", mBitmap_Camera.getWidth() + "," + mBitmap_Camera.getHeight());
            if (orientation == 0 || orientation == 180) {
                // The factor is the larger of screen width and bitmap width, divided by bitmap
                // width as a float, so it is at least 1. For example, 1080 / 720 gives 1.5.
                // The target width is always the screen width, and the target height is the factor
                // times the current height.
                float height_wight = (float) (FSScreen.getScreenWidth(this) > mBitmap_Camera.getWidth() ? FSScreen.getScreenWidth(this) : mBitmap_Camera.getWidth()) / mBitmap_Camera.getWidth();
                Log.i("mBitmap_Camera3", height_wight + "");
                // Example: a 1440x1920 bitmap on a 1080-wide screen gives factor 1440/1440 = 1, so
                // the target is 1080x1920 and only the width shrinks.
                mBitmap_Camera = getZoomImage(mBitmap_Camera, FSScreen.getScreenWidth(this), height_wight * mBitmap_Camera.getHeight());
            } else if (orientation == 90 || orientation == 270) {
                // Landscape case: the target height is the screen width, and the width is
                // multiplied by the factor computed the same way against bitmap height.
                float weight_height = (float) (FSScreen.getScreenWidth(this) > mBitmap_Camera.getHeight() ? FSScreen.getScreenWidth(this) : mBitmap_Camera.getHeight()) / mBitmap_Camera.getHeight();
                // Example: a 1920x720 bitmap on a 1080-wide screen gives factor 1.5, so the target
                // is 2880x1080.
                mBitmap_Camera = getZoomImage(mBitmap_Camera, weight_height * mBitmap_Camera.getWidth(), FSScreen.getScreenWidth(this));
            }
            if (null != mBitmap_Camera) {
                // The watermarked result replaces the bitmap, and that is what is shown and later
                // included in the submitted snapshot.
                this.mBitmap_Camera = WaterMaskVO.drawWatermarks(this, mWaterMaskVOS, this.mBitmap_Camera, 15, Color.WHITE, 50, this.orientation, 100);
                iv_pic.setImageBitmap(mBitmap_Camera);
            }
        }
    }

    private void initEvent() {
        // Returning true consumes every event, so the image keeps receiving MOVE and UP after
        // DOWN.
        iv_pic.setOnTouchListener(new View.OnTouchListener() {
            int startX;
            int startY;

            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        // The gesture hint is hidden on the first touch and is not shown again by
                        // this code.
                        mViewTagHint.setVisibility(View.GONE);
                        startX = (int) ev.getRawX();
                        startY = (int) ev.getRawY();
                        Log.i(TAG, "手指摸到了控件");
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        final int rawX = (int) ev.getRawX();
                        final int rawY = (int) ev.getRawY();
                        // startX/startY are set only on DOWN here, so dx and dy measure the
                        // distance from the down point, not from the previous move.
                        int dx = rawX - startX;
                        int dy = rawY - startY;
                        // Moving only happens when this view carries a TagInfo tag.
                        if (v.getTag() instanceof TagInfo) {
                            updateTagViewPosition(v, dx, dy);
                        }
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        // Coordinates are relative to iv_pic but are later used as margins inside
                        // rootView.
                        mPointX = ev.getX();
                        mPointY = ev.getY();
                        // Every touch-up opens tag entry, including the end of a drag.
                        gotoAddTagContent();
                        break;
                    }
                }
                return true;
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int selectedRadioButtonId = mInspectionRadioGroup.getCheckedRadioButtonId();
                // -1 means no radio button is checked; the click is still recorded for analytics
                // before returning.
                if (selectedRadioButtonId == -1) {
                    Toast.makeText(AddInspectionActivity.this, "请勾选巡检结果", Toast.LENGTH_SHORT).show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                final int inspectionResult = selectedRadioButtonId == R.id.rb_ok ? INSPECTION_RESULT_OK : INSPECTION_RESULT_NOT_OK;
                // The snapshot is taken synchronously on the click, before the token request, so
                // it holds the tags and watermark visible at that moment.
                String localPhotoPath = SaveFileUtil.savePicToSdcard(BitmapUtilsKt.createShareBitmap(rootView, Constant.displayWidth, rootView.getHeight()));
                // Results are delivered on the main thread, so the upload starts from there and
                // the view model call happens in the upload callback.
                UserRepository.INSTANCE.fetchSingleUploadTokenWithRx(new FetchUploadTokenReq())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RxCompatSubscriber<String>() {
                            @Override
                            public void onNextCompat(String token) {
                                UploadPicManager.INSTANCE.setupUploadToken(token);
                                ArrayList<String> paths = new ArrayList<>();
                                paths.add(localPhotoPath);
                                UploadPicManager.INSTANCE.uploadPicture(paths, new Function1<List<String>, Unit>() {
                                    @Override
                                    public Unit invoke(List<String> uploadImageUrls) {
                                        // Only exactly one returned URL leads to addInspection;
                                        // any other count ends without calling the view model.
                                        if(uploadImageUrls.size() == 1){
                                            String imageUrl = uploadImageUrls.get(0);
                                            // The live tag list is passed, holding every tag added
                                            // so far.
                                            mViewModel.addInspection(imageUrl, inspectionResult, mTagContentList);
                                        }
                                        return Unit.INSTANCE;
                                    }
                                });
                            }

                            @Override
                            public void onCompletedCompat() {

                            }

                            @Override
                            public void onErrorCompat(RxCompatException e) {

                            }
                        });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void showResultDialog() {
        // Built once and reused for any later success; the positive button finishes this screen,
        // and the negative one opens the main screen without finishing this one.
        if(mResultDialog == null){
            mResultDialog = InspectionResultDialog.newDialog(this, new InspectionResultDialog.OnDialogClickListener() {
                @Override
                public void positiveButtonClick() {
                    finish();
                }

                @Override
                public void negativeButtonClick() {
                    MainActivity.Companion.launch(AddInspectionActivity.this);
                }
            });
        }
        mResultDialog.show();
    }

    private void gotoAddTagContent() {
        AddTagContentActivity.launch(this);
    }

    /**
     * Reads the status bar height's resource id by reflection on the platform's internal dimen
     * class, then converts it to pixels; any exception is printed and the cached value stays 0.
     */
    private int getStatusBarHeight() {
        if (statusBarHeight == 0) {
            try {
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object o = c.newInstance();
                Field field = c.getField("status_bar_height");
                int x = (Integer) field.get(o);
                statusBarHeight = getResources().getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return statusBarHeight;
    }


    /**
     * Writes the bitmap as JPEG at quality 80 over the camera photo file; on success it returns
     * the file path as the OK result and finishes, otherwise it shows a failure toast.
     */
    public void saveBitmap(Bitmap b) {
        File file = new File(mPath_Camera);
        Boolean isSaveSucc = false;
        try (FileOutputStream out = new FileOutputStream(file)) {
            isSaveSucc = b.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (isSaveSucc) {
                Intent intent = new Intent();
                intent.putExtra(kPhotoPath, file.getAbsolutePath());
                setResult(RESULT_OK, intent);
                finish();
            } else {
                Toast.makeText(this, "失败", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not the request code.
        if (resultCode == RESULT_OK) {
            String tagContent = data.getStringExtra("tag_content");
            // The text goes into the list and the view is added in the same call, so list order
            // matches the order the tags were placed.
            addTagContent(tagContent);
            addTagView(tagContent);
        }
    }

    /**
     * Raw list of tag strings; it only ever grows here and is sent whole on submit.
     */
    private ArrayList mTagContentList = new ArrayList<String>();
    private void addTagContent(String tagContent){
        mTagContentList.add(tagContent);
    }

    private void addTagView(String content) {
        // Each tag gets its own view and listener; the listener keeps its own start point.
        final TagViewLeft mTagViewLeft = new TagViewLeft(this, null);
        mTagViewLeft.setContent(content);
        mTagViewLeft.setOnTouchListener(new View.OnTouchListener() {
            int startX;
            int startY;

            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        startX = (int) ev.getRawX();
                        startY = (int) ev.getRawY();
                        Log.i(TAG, "手指摸到了控件");
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        Log.i(TAG, "手指在控件上移动");
                        final int rawX = (int) ev.getRawX();
                        final int rawY = (int) ev.getRawY();
                        int dx = rawX - startX;
                        int dy = rawY - startY;
                        int vWidth = v.getWidth();
                        TagInfo tagInfo = (TagInfo) v.getTag();
                        // Only LEFT-direction tags take the deltas; for the others just the top
                        // clamp runs. Example: displayWidth 1080, view width 200, left 950 gives
                        // 950 + 200 > 1080, so left becomes 880.
                        if (tagInfo.getDirection() == LEFT) {
                            tagInfo.setLeftMargin(tagInfo.getLeftMargin() + dx);
                            tagInfo.setTopMargin(tagInfo.getTopMargin() + dy);
                            if (tagInfo.getLeftMargin() < 0) {
                                tagInfo.setLeftMargin(0);
                            } else if (tagInfo.getLeftMargin() + vWidth > Constant.displayWidth) {
                                tagInfo.setLeftMargin(Constant.displayWidth - vWidth);
                            }
                        }
                        if (tagInfo.getTopMargin() < 0) {
                            tagInfo.setTopMargin(0);
                        } else if (tagInfo.getTopMargin() + v.getHeight() > Constant.displayHeight) {
                            tagInfo.setTopMargin(Constant.displayHeight - v.getHeight());
                        }
                        FrameLayout.LayoutParams tagViewLp2 = new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        );
                        tagViewLp2.setMargins(tagInfo.getLeftMargin(), tagInfo.getTopMargin(), tagInfo.getRightMargin(), tagInfo.getBottomMargin());
                        Log.i(TAG, "left:" + tagInfo.getLeftMargin() + " top:" + tagInfo.getTopMargin() + ",right:" + tagInfo.getRightMargin() + ",bottom:" + tagInfo.getBottomMargin());
                        v.setLayoutParams(tagViewLp2);
                        // The start point is reset after each move, so the next dx and dy are
                        // relative to this event, unlike the image listener.
                        startX = (int) ev.getRawX();
                        startY = (int) ev.getRawY();
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        // Touch-up on a tag only updates the stored point and does not open tag
                        // entry.
                        mPointX = ev.getX();
                        mPointY = ev.getY();
                        break;
                    }
                }
                return true;
            }
        });
        // Shifts the tag up and left by 15 times Constant.scale from the touch point; e.g. scale 3
        // and touch at (500, 800) give margins (455, 755).
        int marginLeft = (int) (mPointX - 15 * Constant.scale);
        int marginTop = (int) (mPointY - 15 * Constant.scale);
        // The drag handlers read this TagInfo back from the view's tag and treat it as the tag's
        // current position.
        TagInfo tagInfo = new TagInfo(marginLeft, marginTop, 0, 0, 0);
        mTagViewLeft.setTag(tagInfo);
        //设置LayoutParams(全部取值为包裹内容)
        FrameLayout.LayoutParams tagViewLp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        tagViewLp.setMargins(marginLeft, marginTop, 0, 0);
        // Added to rootView so the tag appears in the snapshot taken on submit.
        rootView.addView(mTagViewLeft, tagViewLp);
    }

    /**
     * Applies the same clamped move as the tag listener: left is kept within 0 to displayWidth
     * minus view width, top within 0 to displayHeight minus view height, and new layout params are
     * set each time.
     */
    private void updateTagViewPosition(View tagView, int dx, int dy) {
        int vWidth = tagView.getWidth();
        TagInfo tagInfo = (TagInfo) tagView.getTag();
        if (tagInfo.getDirection() == LEFT) {
            tagInfo.setLeftMargin(tagInfo.getLeftMargin() + dx);
            tagInfo.setTopMargin(tagInfo.getTopMargin() + dy);
            if (tagInfo.getLeftMargin() < 0) {
                tagInfo.setLeftMargin(0);
            } else if (tagInfo.getLeftMargin() + vWidth > Constant.displayWidth) {
                tagInfo.setLeftMargin(Constant.displayWidth - vWidth);
            }
        }
        if (tagInfo.getTopMargin() < 0) {
            tagInfo.setTopMargin(0);
        } else if (tagInfo.getTopMargin() + tagView.getHeight() > Constant.displayHeight) {
            tagInfo.setTopMargin(Constant.displayHeight - tagView.getHeight());
        }
        FrameLayout.LayoutParams tagViewLp2 = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        tagViewLp2.setMargins(tagInfo.getLeftMargin(), tagInfo.getTopMargin(), tagInfo.getRightMargin(), tagInfo.getBottomMargin());
        tagView.setLayoutParams(tagViewLp2);
    }

}
