/*
 * Shows a live camera preview on a TextureView through the legacy android.hardware.Camera API,
 * takes a JPEG, and turns the shot into an editable picture with marking and a watermark overlay
 * for a React Native screen. When the surface listener gets a new surface it stores it and calls
 * initCamera, which checks permissions and then initCameraInner to open, configure and start the
 * preview. The shutter button calls takePicture; the JPEG callback writes the file, reads its
 * EXIF, calls editImage to release the camera and swap to the edit layout, then rotates, scales
 * and crops the bitmap into the PaintView. Save, share and submit render root_picture_view to a
 * bitmap with the operate bar hidden, write JPEG files carrying the captured photo's EXIF tags,
 * and send the paths to JavaScript as events keyed by this view's id. mCamera, isPreview, cameraId
 * and mSurfaceTexture are the shared state every camera method reads and resets, and takeImage
 * returns from editing to the preview.
 */
package com.cylemex.worker.react.ui;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.king.signature.util.BitmapUtil;
import android.king.signature.view.PaintView;
import android.media.AudioManager;
import android.media.SoundPool;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Choreographer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.RecyclerView;

import com.cylemex.android.common.widget.RecyclerAdapter;
import com.cylemex.worker.R;
import com.cylemex.worker.camera.CaptureSensorsObserver;
import com.cylemex.worker.camera.utils.CameraUtils;
import com.cylemex.worker.camera.utils.FSCameraUtils;
import com.cylemex.worker.camera.utils.ImageUtil;
import com.cylemex.worker.logic.model.bean.LabelBean;
import com.cylemex.worker.utils.BitmapUtilsKt;
import com.cylemex.worker.utils.ButtonClickHelper;
import com.cylemex.worker.utils.FSScreen;
import com.cylemex.worker.utils.SaveFileUtil;
import com.cylemex.worker.utils.file.FileUtil;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

/**
 * Acts as its own touch listener (tap to focus, pinch to zoom), click listener for every button,
 * and callback target for the capture sensor observer and the PaintView's undo/redo step changes.
 */
public class JYBRNCameraView extends ConstraintLayout implements TextureView.OnTouchListener, View.OnClickListener, CaptureSensorsObserver.RefocuseListener, PaintView.StepCallback {

    //相机预览控件
    private TextureView textureView;
    //开闪关门按钮
    private ImageView btn_openFlash;
    //切换摄像头按钮
    private ImageView btn_swichCamera;
    //拍照按钮
    private ImageView btn_handle;
    //关闭按钮
    private ImageView btn_cancle;
    private ImageView iv_back;
    private ImageView iv_edit_back;
    //聚焦控件
    private View focuseView;
    //屏幕宽高
    public static int ScreenH, ScreenW;
    /**
     * Preview width divided by preview height, set in initTextureViewSize.
     */
    private float CameraRatio;
    //相机宽高
    private float cameraW, cameraH;
    //是否正在预览
    private boolean isPreview = false;
    /**
     * Preview size chosen in initCameraInner; initTextureViewSize reads it, so it must be set
     * first.
     */
    private Camera.Size mSize;
    //相机id，0为后置，1为前置
    private int cameraId = -1;
    //照片的路径
    private String photoPath = "";
    /**
     * Absolute path of the raw JPEG written by the picture callback; EXIF is read from this file.
     */
    private String mImagePath = "";
    /**
     * File name used by the latest saveBaseBitmap call.
     */
    private String mImageRotatePath = "";
    /**
     * Released and set to null in onDetachedFromWindow.
     */
    private SoundPool mSoundPoll;
    /**
     * Sample id returned by SoundPool.load and played by shootSound.
     */
    int soundID = 0;
    //0:拍照模式   1：录像模式
    private int CameraModel = 1;
    //前灯状态
    private Boolean isOpenFlash = false;
    //几个Layout
    private ConstraintLayout take_bottomLayout, toolbar_layout, toolbar_edit_layout;
    //标记状态
    private boolean isMark = false;
    //Bitmap对象，保存图片后创建的bitmap
    private Bitmap mBitmapCamera;
    //缩放手势的距离临界值
    private int threshold;
    /**
     * Surface handed over by the surface listener; initCameraInner opens the camera only while
     * this is non-null.
     */
    private SurfaceTexture mSurfaceTexture;
    private boolean useFrontFacingCamera = false;
    private int displayOrientation = -1;

    private Camera mCamera;

    /**
     * The shutter, raw and JPEG callbacks are built once in initCameraCallbacks and reused for
     * every takePicture call.
     */
    private Camera.ShutterCallback shutterCallback;
    private Camera.PictureCallback rawCallback;
    private Camera.PictureCallback pictureCallBack;
    /**
     * Built in initCameraInner after the preview starts, so it stays null until the first
     * successful camera start.
     */
    private Camera.AutoFocusCallback focusCallback;

    private FrameLayout root_picture_view;
    private ConstraintLayout cl_operate;
    private PaintView paint_picture_view;
    private RelativeLayout rl_show_picture;
    private ImageView ic_mark_back;
    private ImageView ic_mark_next;
    private ImageView ic_page_back;
    private ImageView ic_picture_mark;
    private ImageView ic_picture_save;
    private ImageView ic_picture_share;
    private ImageView ic_picture_watermark;
    private TextView tv_picture_mark;
    private TextView tv_picture_share;
    private WatermarkView watermarkView;


    private Context context;//上下文对象
    /**
     * 传出事件
     */
    public static final String EVENT_ON_BACK = "onBack";
    public static final String EVENT_ON_SHARE = "onShare";

    /**
     * Kept as a field so the same listener instance stays registered on the TextureView.
     */
    private MySurfaceTextureListener listener;

    //筛选水印
    public static final String EVENT_ON_WATER_SELECT = "onWaterSelect";
    //填写水印
    public static final String EVENT_ON_WATER_EDIT = "onWaterEdit";
    //提交照片
    public static final String EVENT_ON_SUBMIT = "onSubmit";

    /**
     * Passes null attributes and runs the same initView as the XML constructor.
     */
    public JYBRNCameraView(Context context) {
        super(context, null);
        this.context = context;
        initView(context);
    }

    public JYBRNCameraView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    /**
     * Inflates with attachToRoot true, so rootView is this view; the order matters because
     * initCameraCallbacks must build the callbacks before initEvent registers the surface listener
     * that can start the camera.
     */
    private void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.picture_view, this, true);
        textureView = (TextureView) rootView.findViewById(R.id.textureView);
        btn_openFlash = (ImageView) rootView.findViewById(R.id.openFlash);
        btn_swichCamera = (ImageView) rootView.findViewById(R.id.swichCamera);
        focuseView = (View) rootView.findViewById(R.id.viewFocuse);
        iv_back = (ImageView) rootView.findViewById(R.id.iv_back);
        iv_edit_back = (ImageView) rootView.findViewById(R.id.iv_edit_back);
        btn_cancle = (ImageView) rootView.findViewById(R.id.btnCancel);
        btn_handle = (ImageView) rootView.findViewById(R.id.handle);
        take_bottomLayout = (ConstraintLayout) rootView.findViewById(R.id.take_bottomLayout);
        tv_picture_mark = (TextView) rootView.findViewById(R.id.tv_picture_mark);
        paint_picture_view = (PaintView) rootView.findViewById(R.id.paint_picture_view);

        ic_mark_back = (ImageView) rootView.findViewById(R.id.ic_mark_back);
        ic_mark_next = (ImageView) rootView.findViewById(R.id.ic_mark_next);
        ic_page_back = (ImageView) rootView.findViewById(R.id.ic_edit_back);
        ic_picture_mark = (ImageView) rootView.findViewById(R.id.ic_picture_mark);
        ic_picture_save = (ImageView) rootView.findViewById(R.id.ic_picture_save);
        ic_picture_share = (ImageView) rootView.findViewById(R.id.ic_picture_share);
        cl_operate = (ConstraintLayout) rootView.findViewById(R.id.cl_operate);
        root_picture_view = (FrameLayout) rootView.findViewById(R.id.root_picture_view);
        toolbar_layout = (ConstraintLayout) findViewById(R.id.toolbar_layout);
        toolbar_edit_layout = (ConstraintLayout) rootView.findViewById(R.id.toolbar_edit_layout);
        ic_picture_watermark = (ImageView) rootView.findViewById(R.id.ic_picture_watermark);
        watermarkView = (WatermarkView) rootView.findViewById(R.id.watermarkView);
        rl_show_picture = (RelativeLayout) rootView.findViewById(R.id.rl_show_picture);
        tv_picture_share = (TextView) rootView.findViewById(R.id.tv_picture_share);
        bt_submit = (TextView) rootView.findViewById(R.id.bt_submit);


        // Undo/redo icons are drawn white when a step is available and in a dimmed colour when
        // not.
        BitmapUtil.setImage(ic_mark_next, R.mipmap.ic_picture_next, paint_picture_view.canRedo() ? Color.WHITE : Color.parseColor("#40ffffff"));
        BitmapUtil.setImage(ic_mark_back, R.mipmap.ic_picture_back, paint_picture_view.canUndo() ? Color.WHITE : Color.parseColor("#40ffffff"));

        RecyclerView rv = (RecyclerView) watermarkView.findViewById(R.id.recycler_watermark);


        // Expects the watermark RecyclerView to already have a WatermarkAdapter set when this
        // runs.
        WatermarkAdapter watermarkAdapter = (WatermarkAdapter) rv.getAdapter();
        watermarkAdapter.setListener(new RecyclerAdapter.AdapterListener<LabelBean>() {
            @Override
            public void onItemClick(RecyclerAdapter.ViewHolder holder, LabelBean item) {
                // A tap on any label only asks JavaScript to edit the watermark; the tapped item
                // is not sent.
                WritableMap map = Arguments.createMap();
                reactNativeEvent(EVENT_ON_WATER_EDIT, map);
            }

            @Override
            public void onItemLongClick(RecyclerAdapter.ViewHolder holder, LabelBean item) {

            }
        });


        // With cameraId already 0, the first getCameraId returns 0 without scanning, so the first
        // camera opened is id 0 whatever its facing.
        cameraId = 0;
        // Photo mode: the shutter button is live and the flash button cycles flashModes.
        CameraModel = 0;
        initCameraCallbacks();
        photoPath = FileUtil.INSTANCE.createRandomPhotoName();

        initScreenSize();
        initTakePicSound();
        initEvent();

        // Starts the per-frame layout loop that runs until the view is detached.
        refreshView();

    }


    /**
     * 此处为手动刷新布局
     */
    private void refreshView() {
        // The callback posts itself again while the view is attached, so on every frame each
        // child is measured exactly to this view's measured size, placed at 0,0, and
        // global-layout listeners are notified.
        Choreographer.getInstance().postFrameCallback(new Choreographer.FrameCallback() {
            @Override
            public void doFrame(long frameTimeNanos) {
                //手动测量布局
                for (int i = 0; i < JYBRNCameraView.this.getChildCount(); i++) {
                    View view = JYBRNCameraView.this.getChildAt(i);
                    view.measure(
                            MeasureSpec.makeMeasureSpec(JYBRNCameraView.this.getMeasuredWidth(), MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(JYBRNCameraView.this.getMeasuredHeight(), MeasureSpec.EXACTLY));
                    view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                }
                JYBRNCameraView.this.getViewTreeObserver().dispatchOnGlobalLayout();
                // Once onDetachedFromWindow sets mDetached the callback stops re-posting, ending
                // the loop.
                if (!mDetached) {
                    Choreographer.getInstance().postFrameCallback(this);
                }
            }
        });


    }

    private TextView bt_submit;
    private boolean mDetached = false;

    /**
     * Restarts the layout loop only after a detach, so the loop started in initView is not doubled
     * on the first attach.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mDetached) {
            mDetached = false;
            refreshView();
        }
    }


    //记录宽高
    private void initScreenSize() {
        // Screen size is taken once per construction and not updated on rotation.
        ScreenW = FSScreen.getScreenWidth(context);
        ScreenH = FSScreen.getScreenHeight(context);
    }

    //初始化拍照音效资源+拍照声音
    private void initTakePicSound() {
        // Up to 100 simultaneous streams on the music stream; load returns the id at once while
        // decoding finishes asynchronously.
        mSoundPoll = new SoundPool(100, AudioManager.STREAM_MUSIC, 0);
        soundID = mSoundPoll.load(context, R.raw.camera_click_short, 0);
    }

    //初始化控件监听
    private void initEvent() {
        // Registers the surface listener, whose onSurfaceTextureAvailable is what opens the
        // camera.
        listener = new MySurfaceTextureListener();
        textureView.setSurfaceTextureListener(listener);
        mCaptureSensorsObserver = new CaptureSensorsObserver(context);
        mCaptureSensorsObserver.setRefocuseListener(this);
        textureView.setOnTouchListener(this);

        btn_openFlash.setOnClickListener(this);
        btn_swichCamera.setOnClickListener(this);
        btn_cancle.setOnClickListener(this);
        btn_handle.setOnClickListener(this);

        ic_page_back.setOnClickListener(this);
        ic_picture_mark.setOnClickListener(this);
        ic_picture_save.setOnClickListener(this);
        ic_picture_watermark.setOnClickListener(this);
        iv_edit_back.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        ic_mark_next.setOnClickListener(this);
        ic_mark_back.setOnClickListener(this);
        ic_picture_share.setOnClickListener(this);
        watermarkView.setOnClickListener(this);
        bt_submit.setOnClickListener(this);

    }

    /**
     * Dispatches on the clicked view's id; every branch except the fast double-click one falls
     * through to the click tracker at the end.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.openFlash) {//开光灯
            // Mode 1 toggles the torch and shows an on/off icon; otherwise openORCloseLight moves
            // to the next flash mode and returns its icon.
            if (CameraModel == 1) {
                if (!isOpenFlash) {
                    isOpenFlash = true;
                    openFlash();
                } else {
                    isOpenFlash = false;
                    closeFlash();
                }
                btn_openFlash.setImageResource(isOpenFlash ? R.drawable.flashlight_on_icn : R.drawable.flashlight_off_icn);
            } else {
                btn_openFlash.setImageResource(openORCloseLight());
            }

        } else if (id == R.id.swichCamera) {//切换摄像头
            // Visibility is chosen from the camera in use before the switch, so leaving the back
            // camera (id 0) hides the flash button; initCameraInner then sets it again for the new
            // camera.
            useFrontFacingCamera = !useFrontFacingCamera;
            if (cameraId == 0) {
                btn_openFlash.setVisibility(GONE);
            } else {
                btn_openFlash.setVisibility(VISIBLE);
            }
            // resetCamera leaves cameraId at -1, so initCamera rescans for the camera matching the
            // new facing.
            resetCamera();
            initCamera();
        } else if (id == R.id.handle) {
            // A rapid repeat tap is tracked and dropped so only one takePicture runs.
            if (ButtonClickHelper.isFastDoubleClick()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (CameraModel == 0 && mCamera != null) {//拍照模式
                // Callbacks run in order shutter, raw data, then JPEG; the platform stops the
                // preview once takePicture is called, hence isPreview is cleared.
                mCamera.takePicture(shutterCallback, rawCallback, pictureCallBack);
                isPreview = false;
            }
        } else if (id == R.id.ic_edit_back) {
            takeImage();
        } else if (id == R.id.ic_picture_mark) {
            // Passes the current marking state, so each tap toggles marking on or off.
            fingerEnable(isMark);
        } else if (id == R.id.ic_picture_save) {
            save();
        } else if (id == R.id.btnCancel) {
            // The cancel button sends the same watermark-select event as the watermark button.
            reactNativeEvent(EVENT_ON_WATER_SELECT, Arguments.createMap());
        } else if (id == R.id.ic_picture_watermark) {
            reactNativeEvent(EVENT_ON_WATER_SELECT, Arguments.createMap());
        } else if (id == R.id.iv_edit_back) {
            takeImage();

        } else if (id == R.id.iv_back) {
            reactNativeEvent(EVENT_ON_BACK, Arguments.createMap());
        } else if (id == R.id.ic_mark_next) {
            paint_picture_view.redo();
        } else if (id == R.id.ic_mark_back) {
            paint_picture_view.undo();
        } else if (id == R.id.ic_picture_share) {
            WritableMap map = Arguments.createMap();
            // Both helpers write new JPEG files; either path is null if its bitmap or file write
            // fails.
            map.putString("path", saveBitmap());
            map.putString("originalPath", saveBaseBitmap());

            reactNativeEvent(EVENT_ON_SHARE, map);
        } else if (id == R.id.watermarkView) {
            reactNativeEvent(EVENT_ON_WATER_EDIT, Arguments.createMap());
        } else if (id == R.id.bt_submit) {
            WritableMap map = Arguments.createMap();
            map.putString("path", saveBitmap());
            map.putString("originalPath", saveBaseBitmap());
            // Taken from the EXIF of the captured JPEG, not from the saved copies.
            map.putString("lastModified", BitmapUtilsKt.getLastModified(mExifInterface));

            reactNativeEvent(EVENT_ON_SUBMIT, map);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Copies every EXIF tag between two files by reflection: each public ExifInterface field whose
     * name starts with TAG holds a tag name, and each non-null attribute of the source is written
     * to the target before saveAttributes rewrites the target file. A null source throws, which
     * the callers catch.
     */
    public static void saveExif(ExifInterface from_exif, ExifInterface to_exif) throws Exception {
        Field[] fields = ExifInterface.class.getFields();
        for (Field field : fields) {
            String fieldName = field.getName();
            if (!TextUtils.isEmpty(fieldName) && fieldName.startsWith("TAG")) {
                String fieldValue = field.get(ExifInterface.class).toString();
                String attribute = from_exif.getAttribute(fieldValue);
                if (attribute != null) {
                    to_exif.setAttribute(fieldValue, attribute);
                }
            }
        }
        to_exif.saveAttributes();
    }


    /**
     * Index shared by flashModes and modelResId; 2 is FLASH_MODE_OFF, so the first tap moves to
     * auto.
     */
    int modelIndex = 2;

    /**
     * Advances cyclically through flashModes, starting from index 2 (off): 2 goes to 0 (auto), 0
     * to 1 (on), 1 to 2 (off). If the camera does not support the mode, the returned resource id
     * is 0 and the parameters are written back unchanged.
     */
    private int openORCloseLight() {
        // Requires an open camera. Example: modelIndex 1 becomes 2, which is in range, so
        // FLASH_MODE_OFF is applied if supported and its icon returned.
        modelIndex++;
        if (modelIndex >= flashModes.length) {
            modelIndex = 0;
        }
        Camera.Parameters parameter = mCamera.getParameters();
        int lightModel = 0;
        if (parameter.getSupportedFlashModes() != null && parameter.getSupportedFlashModes().contains(flashModes[modelIndex])) {
            parameter.setFlashMode(flashModes[modelIndex]);
            lightModel = modelResId[modelIndex];
        }
        mCamera.setParameters(parameter);
        return lightModel;
    }


    /**
     * flashModes and modelResId are parallel arrays and must keep the same order and length,
     * because modelIndex indexes both.
     */
    private String[] flashModes = new String[]{Camera.Parameters.FLASH_MODE_AUTO, Camera.Parameters.FLASH_MODE_ON, Camera.Parameters.FLASH_MODE_OFF};
    private int[] modelResId = new int[]{R.drawable.flashlight_auto_icn, R.drawable.flashlight_on_icn, R.drawable.flashlight_off_icn};
    /**
     * Time of the last accepted tap for isCanClick; 0 lets the first tap through.
     */
    protected long mClickTime = 0;
    private float oldDist = 1f;

    /**
     * Always consumes the event; one pointer going down requests focus at most once a second, two
     * or more pointers drive pinch zoom.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (mCamera == null) {
            return true;
        }
        float newDist;
        if (event.getPointerCount() == 1) {
            // Single touch
            if ((event.getAction()) == MotionEvent.ACTION_DOWN) {
                if (isCanClick()) {
                    needFocuse();
                }
            }
        } else {
            // The action is masked because with several pointers the pointer index is packed into
            // the action value.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_POINTER_DOWN:
                    // A second finger touching down sets the baseline distance for the following
                    // moves.
                    oldDist = getFingerSpacing(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Example: with a 30 px threshold, moving from 200 px apart to 220 px is
                    // ignored and the baseline stays 200; moving to 240 px zooms in one step and
                    // makes 240 the new baseline.
                    newDist = getFingerSpacing(event);
                    //根据前后两次滑动距离的变化，决定放大还是缩小
                    if (Math.abs(newDist - oldDist) < threshold) {
                        break;
                    } else if (newDist > oldDist) {
                        CameraUtils.handleZoom(true, mCamera);
                    } else if (newDist < oldDist) {
                        CameraUtils.handleZoom(false, mCamera);
                    }
                    oldDist = newDist;
                    break;
            }
        }
        return true;
    }

    /**
     * Torch mode keeps the light on continuously, unlike the capture-time modes that
     * openORCloseLight cycles.
     */
    public void openFlash() {
        if (null != mCamera) {
            Camera.Parameters parameter = mCamera.getParameters();
            parameter.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            mCamera.setParameters(parameter);
        }
    }

    public void closeFlash() {
        if (null != mCamera) {
            Camera.Parameters parameter = mCamera.getParameters();
            parameter.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            mCamera.setParameters(parameter);
        }
    }

    /**
     * Cancels any focus in progress before starting a new one; on an exception it returns early
     * and the focus marker is not shown.
     */
    @Override
    public void needFocuse() {
        try {
            if (null != mCamera) {
                mCamera.cancelAutoFocus();
                mCamera.autoFocus(focusCallback);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // The marker is shown only while previewing and hidden again by focusCallback when
        // focusing ends.
        if (View.INVISIBLE == focuseView.getVisibility() && isPreview) {
            focuseView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called by the PaintView when its history changes; refreshes both the enabled state and the
     * tint of the undo/redo buttons.
     */
    @Override
    public void onOperateStatusChanged() {
        ic_mark_back.setEnabled(paint_picture_view.canUndo());
        ic_mark_next.setEnabled(paint_picture_view.canRedo());
        BitmapUtil.setImage(ic_mark_next, R.mipmap.ic_picture_next, paint_picture_view.canRedo() ? Color.WHITE : Color.parseColor("#40ffffff"));
        BitmapUtil.setImage(ic_mark_back, R.mipmap.ic_picture_back, paint_picture_view.canUndo() ? Color.WHITE : Color.parseColor("#40ffffff"));
    }

    /**
     * @desc:初始化摄像头
     */
    public void initCamera() {
        //检查权限
        int checkWriteStoragePer = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int checkCameraPer = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        // Both storage-write and camera permission are required; if either is missing, JavaScript
        // gets onBack and the camera is not opened.
        if (!(checkWriteStoragePer == PERMISSION_GRANTED && checkCameraPer == PERMISSION_GRANTED)) {
            handlePermissionDenied();
            return;
        }

        try {
            // 初始化相机
            initCameraInner();
        } catch (Exception e) {
            // Any exception from opening, configuring or starting the preview is routed to the
            // failure handler.
            Log.e("CameraView", "Camera init failed", e);
            handleCameraInitFailure();
        }
    }

    /**
     * Releases everything, then takes the TextureView's current surface back so the retry has one
     * to bind to.
     */
    private void handleCameraInitFailure() {
        stopCamera();
        resetCameraState();
        mSurfaceTexture = textureView.getSurfaceTexture();
        Toast.makeText(context, "相机初始化失败，请重试", Toast.LENGTH_SHORT).show();

        // 添加延迟重试
        postDelayed(() -> {
            if (!isPreview) {
                initCamera();
            }
        }, 1000);
    }

    /**
     * Clears the held surface; handleCameraInitFailure() takes the TextureView's current one back
     * for its retry. A cameraId of -1 makes getCameraId() choose the camera afresh.
     */
    private void resetCameraState() {
        isPreview = false;
        cameraId = -1;
        if (mCamera != null) {
            mCamera.release();
            mCamera = null;
        }
        mSurfaceTexture = null;
    }

    /**
     * Leaves the screen by sending onBack to JavaScript.
     */
    private void handlePermissionDenied() {
        Toast.makeText(context, "没有相机权限", Toast.LENGTH_SHORT).show();
        reactNativeEvent(EVENT_ON_BACK, Arguments.createMap());

    }

    /**
     * 在View被移除时调用
     */
    @Override
    protected void onDetachedFromWindow() {
        // stopCamera releases the camera only if it is previewing; the sound pool and sensor
        // observer are released and set to null so later callbacks skip them.
        super.onDetachedFromWindow();
        mDetached = true;
        stopCamera();

        // 释放Sound Pool资源
        if (mSoundPoll != null) {
            mSoundPoll.release();
            mSoundPoll = null;
        }
        // 释放 CaptureSensorsObserver 资源
        if (mCaptureSensorsObserver != null) {
            mCaptureSensorsObserver.stop();
            mCaptureSensorsObserver = null;
        }
    }

    /**
     * Opens a camera only when none is held, the preview is off, a surface exists and getCameraId
     * returns 0 or more; otherwise it returns with nothing opened.
     */
    public void initCameraInner() {
        if (mCamera != null) {//最多只能初始化一次，并且保证:mCamera==null
            return;
        }
        if (!isPreview) {
            if (null != mSurfaceTexture) {
                threshold = ImageUtil.dp2px(context, 10);
                cameraId = getCameraId();
                if (cameraId >= 0) {
                    mCamera = Camera.open(cameraId);
                    setCameraDisplayOrientation();
                }
            }
        }

        if (mCamera == null) {
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        List<Camera.Size> supportPreviewSizes = parameters.getSupportedPreviewSizes();
        List<Camera.Size> supportPictureSizes = parameters.getSupportedPictureSizes();
        // The flash button is hidden first and shown again below only for camera id 0.
        btn_openFlash.setVisibility(GONE);
        // The preview size is matched to the screen height then width with a 0.1 tolerance;
        // initTextureViewSize then sizes the TextureView from it.
        mSize = FSCameraUtils.getOptimalPreviewSize(supportPreviewSizes, ScreenH, ScreenW, 0.1);
        parameters.setPreviewSize(mSize.width, mSize.height);
        initTextureViewSize();

        if (cameraId == 0) {//后置摄像头才闪光
            btn_openFlash.setVisibility(VISIBLE);
            // Reapplies the flash mode currently selected by modelIndex, so the user's choice
            // survives a camera reopen.
            parameters.setFlashMode(flashModes[modelIndex]);
            btn_openFlash.setImageResource(modelResId[modelIndex]);
        }
        // A second preview-size match with tolerance 1.0 is used only as the reference for
        // choosing the picture size.
        Camera.Size previewSize = FSCameraUtils.getOptimalPreviewSize(supportPreviewSizes, FSScreen.getScreenHeight(context), FSScreen.getScreenWidth(context), 1.0d);
        Camera.Size pictureSize = FSCameraUtils.getOptimalPreviewSize(supportPictureSizes, previewSize.width, previewSize.height, 1.0d);
        parameters.setPictureSize(pictureSize.width, pictureSize.height);
        // A failing setParameters or setPreviewTexture that throws IOException is only logged and
        // startPreview is still attempted.
        try {
            mCamera.setParameters(parameters);
            mCamera.setPreviewTexture(mSurfaceTexture);
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            // If startPreview fails, the error is passed on to initCamera(), which releases the
            // camera and retries.
            mCamera.startPreview();
            isPreview = true;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // When focusing finishes the marker hides at once, and a second later autofocus is
        // cancelled and the sensor observer is stopped.
        focusCallback = new Camera.AutoFocusCallback() {
            @Override
            public void onAutoFocus(boolean success, Camera camera) {
                focuseView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (mCamera != null) {
                                mCamera.cancelAutoFocus();
                            }
                            if (mCaptureSensorsObserver != null) {
                                mCaptureSensorsObserver.stop();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }, 1000);
                focuseView.setVisibility(View.INVISIBLE);
            }
        };


    }

    /**
     * Scans for a camera only when cameraId is -1; otherwise returns the stored id.
     */
    public int getCameraId() {
        if (cameraId == -1) {
            initCameraId();
        }
        return cameraId;
    }

    CaptureSensorsObserver mCaptureSensorsObserver;

    /**
     * Picks the first camera whose facing matches useFrontFacingCamera; with no match it stays 0,
     * and with no cameras it becomes -1 so no camera opens. Example: ids 0 back and 1 front with
     * front selected gives 1.
     */
    private void initCameraId() {
        int numberOfCameras = Camera.getNumberOfCameras();
        int cameraId;
        if (numberOfCameras > 0) {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            cameraId = 0;
            for (int i = 0; i < numberOfCameras; i++) {
                Camera.getCameraInfo(i, cameraInfo);
                // && binds tighter than ||, so this reads as (back and not front wanted) or (front
                // and front wanted).
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK && !useFrontFacingCamera() || cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT && useFrontFacingCamera()) {
                    cameraId = i;
                    break;
                }
            }
        } else {
            cameraId = -1;
        }
        this.cameraId = cameraId;

    }

    protected boolean useFrontFacingCamera() {
        return useFrontFacingCamera;
    }

    private void initCameraCallbacks() {

        /*
         * 为了实现拍照的快门声音及拍照保存照片需要下面三个回调变量
         * shutterCallback
         * 一个实现拍照状态的回调接口（接口中封装了对拍照时的发出声音的方法）
         * rawCallback
         * 未压缩原数据的回调
         * pictureCallBack
         * 对jpeg图像处理的回调,对jpeg图像进行二次处理
         */
        shutterCallback = new Camera.ShutterCallback() //快门按下的回调,在这里我们可以设置类似播放"咔嚓"声之类的操作
        {
            // Plays the click sound at the shutter moment.
            @Override
            public void onShutter() {
                shootSound();
            }
        };
        rawCallback = new Camera.PictureCallback() // 拍摄的未压缩原数据的回调,可以为null
        {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                // Raw data is not used; this only marks the preview as stopped.
                isPreview = false;
            }
        };
        pictureCallBack = new Camera.PictureCallback() { // 对jpeg图像处理的回调,对jpeg图像进行二次处理

            // Runs when the JPEG is ready: writes it to a new file, reads its EXIF, switches to
            // the edit layout, then prepares the bitmap for the PaintView.
            @Override
            public void onPictureTaken(final byte[] data, Camera camera) {
                // Setting isPreview to true lets the stopCamera call inside editImage release the
                // camera, since stopCamera acts only while isPreview is true.
                isPreview = true;
                Log.i("xxx", "" + data.length);
                photoPath = FileUtil.INSTANCE.createRandomPhotoName();
                File pictureFile = SaveFileUtil.saveImageFile(context, photoPath);
                try {
                    FileOutputStream fos = new FileOutputStream(pictureFile);
                    try {
                        fos.write(data);
                        fos.close();
                        mImagePath = pictureFile.getAbsolutePath();
                        try {
                            //编辑图片
                            FileInputStream fis = new FileInputStream(mImagePath);
                            // EXIF is read from the saved file so the later saved copies can carry
                            // the same tags.
                            mExifInterface = getExifInterface(mImagePath);
                            editImage();

                            mBitmapCamera = BitmapFactory.decodeStream(fis);
                            fis.close();
                            //如果前置，需要翻转
                            if (cameraId == 1) {
                                // For camera id 1 the bitmap passes through convertBmp before
                                // rotation.
                                mBitmapCamera = com.cylemex.worker.camera.utils.BitmapUtil.convertBmp(mBitmapCamera);
                            }
                            // orientationTag 0 rotates by 90 and 180 by 270, while 90 and 270 both
                            // rotate by 90; any other value leaves the bitmap unrotated.
                            if (orientationTag == 0 || orientationTag == 180) {
                                mBitmapCamera = com.cylemex.worker.camera.utils.BitmapUtil.rotateAndScale(mBitmapCamera, orientationTag + 90, 0f, true);
                            } else if (orientationTag == 90 || orientationTag == 270) {
                                mBitmapCamera = com.cylemex.worker.camera.utils.BitmapUtil.rotateAndScale(mBitmapCamera, 90, 0f, true);
                            }

                            // Scaled to exactly the display container's size, stretching it if the
                            // aspect ratios differ.
                            mBitmapCamera = getZoomImage(mBitmapCamera, rl_show_picture.getWidth(), rl_show_picture.getHeight());
                            if (cameraId != 1 && mBitmapCamera.getWidth() > rl_show_picture.getWidth() && mBitmapCamera.getHeight() > rl_show_picture.getHeight()) {
                                mBitmapCamera = Bitmap.createBitmap(mBitmapCamera, 0, rl_show_picture.getTop(), rl_show_picture.getWidth(), rl_show_picture.getHeight());
                            }
                            paint_picture_view.pictureInit(rl_show_picture.getWidth(), rl_show_picture.getHeight(), mBitmapCamera);
                        } catch (FileNotFoundException e1) {
                            e1.printStackTrace();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        try {
                            fos.close();
                        } catch (IOException ignored) {
                        }
                    }
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                }

            }
        };
    }

    /**
     * 获取{@link ExifInterface}对象
     *
     * @param path 路径
     * @return {@link ExifInterface}
     */
    public ExifInterface getExifInterface(String path) {
        // Returns null if the file cannot be read, which makes saveExif throw in its callers.
        ExifInterface exifInterface = null;
        try {
            exifInterface = new ExifInterface(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return exifInterface;
    }

    /**
     * Scales width and height independently to the target size. Example: 3000x4000 to 1080x1920
     * uses factors 0.36 and 0.48 and gives 1080x1920. Returns null for a null or recycled source
     * or a non-positive target.
     */
    public static Bitmap getZoomImage(Bitmap src, double newWidth, double newHeight) {
        if (null == src) {
            return null;
        }

        if (src.isRecycled()) {
            return null;
        }

        if (newHeight <= 0 || newWidth <= 0) {
            return null;
        }
        // 获取这个图片的宽和高
        float width = src.getWidth();
        float height = src.getHeight();

        Matrix matrix = new Matrix();
        // 计算宽高缩放率
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);

        Bitmap bitmap = Bitmap.createBitmap(src, 0, 0, (int) width, (int) height, matrix, true);
        return bitmap;
    }

    /**
     * Read by the JPEG callback to pick the rotation; it is not assigned, so it stays 0 and gives
     * a 90 degree rotation.
     */
    private int orientationTag;

    /**
     * 根据相机分辨率的大小，进行缩放相机预览的宽和高
     */
    private void initTextureViewSize() {
        // Example: preview 1920x1080 on a 1080-wide screen gives ratio 1.78 and H 1920; if the
        // screen is 2340 high, H is smaller and the view is pinned to the top, if 1920 high it is
        // centred.
        cameraH = mSize.height;
        cameraW = mSize.width;
        CameraRatio = cameraW / cameraH;
        int H = (int) (CameraRatio * ScreenW);
        if (H >= ScreenH) {
            textureView.setLayoutParams(new FrameLayout.LayoutParams(ScreenW, H, Gravity.CENTER));
        } else {
            textureView.setLayoutParams(new FrameLayout.LayoutParams(ScreenW, H, Gravity.TOP));
        }

    }

    //播放拍照声音
    public void shootSound() {
        // Plays at 0.3 volume on both channels, priority 0, no loop, normal rate.
        mSoundPoll.play(soundID, 0.3f, 0.3f, 0, 0, 1);
    }

    //动态调整相机预览的角度
    private void setCameraDisplayOrientation() {
        // Only the sensor orientation is used; display rotation is not added. Example: a front
        // sensor at 270 gives (360 - 270) % 360 = 90, a back sensor at 90 gives 90.
        Camera.CameraInfo info =
                new Camera.CameraInfo();
        DisplayMetrics dm = new DisplayMetrics();
        Camera.getCameraInfo(cameraId, info);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            displayOrientation = (info.orientation + 0) % 360;
            displayOrientation = (360 - displayOrientation) % 360;
        } else {
            displayOrientation = (info.orientation + 0 + 360) % 360;
        }

        if (mCamera != null) {
            mCamera.setDisplayOrientation(displayOrientation);
        }
    }

    /**
     * 重新设置Camera,一般在切换前后镜头的时候用到
     */
    private void resetCamera() {
        // The finally block always clears isPreview and cameraId, even if stopping or releasing
        // throws, so the next initCamera rescans the facing.
        try {
            if (mCamera != null) {
                if (isPreview) {
                    mCamera.stopPreview();
                }
                mCamera.release();
                mCamera = null;
            }
        } catch (Exception e) {
            Log.e("CameraView", "Error resetting camera", e);
        } finally {
            isPreview = false;
            cameraId = -1;
        }
    }

    /**
     * 安全地停止并释放相机资源
     */
    private void stopCamera() {
        // Acts only while previewing; an open camera with its preview already stopped is kept.
        if (mCamera != null && isPreview) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
            isPreview = false;
        }
    }

    /**
     * Starts the camera when a new surface appears and stops it when the surface is destroyed.
     */
    private final class MySurfaceTextureListener implements TextureView.SurfaceTextureListener {
        @Override
        public void onSurfaceTextureAvailable(final SurfaceTexture surface, int width, int height) {
            // 每次获得新的surface时初始化相机
            if (mSurfaceTexture != surface) {
                // Reporting the same surface instance again is ignored, so the camera is not
                // reinitialized twice for one surface.
                mSurfaceTexture = surface;
                JYBRNCameraView.this.initCamera();
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            // 不需要重新初始化相机
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            // 当surface被销毁时停止相机
            stopCamera();
            // Returning true tells the TextureView to release the surface itself after this
            // callback.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        }
    }

    /**
     * 防止拍照连续点击
     */
    public boolean isCanClick() {
        // Math.abs also blocks taps if the clock moves backwards within a second. Example: taps at
        // 5000 and 5600 ms, the second is refused and mClickTime stays 5000.
        long currentClickTime = System.currentTimeMillis();
        if (Math.abs(currentClickTime - mClickTime) < 1000) {
            return false;
        }
        mClickTime = currentClickTime;
        return true;
    }

    /**
     * 计算两个手指之间的距离
     */
    private static float getFingerSpacing(MotionEvent event) {
        // Needs at least two pointers; onTouch calls it only in the multi-pointer branch.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    private ExifInterface mExifInterface = null;

    /**
     * Switches from preview to editing: releases the camera, stops the sensor observer, hides the
     * preview controls and shows the PaintView with finger drawing off until marking is turned on.
     */
    private void editImage() {
        //编辑图片

        stopCamera();
        // Stopped so the sensor observer does not request refocus while no camera is open.
        if (mCaptureSensorsObserver != null) {
            mCaptureSensorsObserver.stop();
        }
        textureView.setVisibility(GONE);
        focuseView.setVisibility(GONE);
        take_bottomLayout.setVisibility(GONE);
        toolbar_layout.setVisibility(GONE);
        toolbar_edit_layout.setVisibility(VISIBLE);
        cl_operate.setVisibility(VISIBLE);
        paint_picture_view.setVisibility(View.VISIBLE);
        paint_picture_view.setBackgroundColor(Color.WHITE);
        paint_picture_view.setStepCallback(this);
        paint_picture_view.setSelected(true);
        paint_picture_view.setFingerEnable(false);

        BitmapUtil.setImage(ic_mark_next, R.mipmap.ic_picture_next, paint_picture_view.canRedo() ? Color.WHITE : Color.parseColor("#40ffffff"));
        BitmapUtil.setImage(ic_mark_back, R.mipmap.ic_picture_back, paint_picture_view.canUndo() ? Color.WHITE : Color.parseColor("#40ffffff"));
    }


    /**
     * Reopens the camera if it was released, restarts the sensor observer, shows the preview
     * controls and clears the PaintView's content.
     */
    public void takeImage() {
        if (mCamera == null) {
            initCamera();
        }

        if (mCaptureSensorsObserver != null) {
            mCaptureSensorsObserver.start();
        }
        textureView.setVisibility(VISIBLE);
        focuseView.setVisibility(VISIBLE);
        take_bottomLayout.setVisibility(VISIBLE);
        toolbar_layout.setVisibility(VISIBLE);
        toolbar_edit_layout.setVisibility(GONE);
        cl_operate.setVisibility(GONE);
        paint_picture_view.setVisibility(View.GONE);
        if (paint_picture_view != null) {
            paint_picture_view.release();
        }
        // Passing true takes the turning-off branch, so marking always ends off with the default
        // icon and text colour.
        fingerEnable(true);
    }

    /*合成水印*/


    /**
     * 获取水印处理过的图片
     */
    private Bitmap createWatermark() {
        // Without storage-write permission nothing is rendered and null is returned, which save,
        // saveBitmap and submit pass on.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PERMISSION_GRANTED) {
            Toast.makeText(context, "没有读写存储的权限", Toast.LENGTH_SHORT).show();
            return null;
        }
        // The operate bar is hidden only during the render so its buttons do not appear in the
        // exported image.
        hideLayout();
        Bitmap shareBitmap = BitmapUtilsKt.createShareBitmap(root_picture_view, FSScreen.getScreenWidth(context), root_picture_view.getHeight());
        showLayout();
        return shareBitmap;
    }

    /**
     * 保存水印图片到本地
     */
    private void save() {
        // Writes the rendered watermark image to the gallery; nothing happens when rendering
        // returns null.
        Bitmap watermarkBitmap = createWatermark();
        if (watermarkBitmap != null) {
            SaveFileUtil.saveImageToGallery(context, watermarkBitmap);
        }
    }

    /**
     * 保存带了水印信息的图片
     */
    private String saveBitmap() {
        // Returns the absolute path of a new JPEG (quality 80) of the rendered view with EXIF
        // copied from the captured photo; a failed EXIF copy is only logged and the path is still
        // returned, while a missing bitmap or write error gives null.
        Bitmap watermarkBitmap = createWatermark();
        if (watermarkBitmap != null) {
            String pFileName = FileUtil.INSTANCE.createRandomPhotoName();
            photoPath = pFileName;
            File pictureFile = SaveFileUtil.saveImageFile(context, photoPath);
            try (FileOutputStream fos = new FileOutputStream(pictureFile)) {
                watermarkBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                fos.flush();
                fos.close();

                try {
                    ExifInterface toExifInterface = new ExifInterface(pictureFile.getAbsolutePath());
                    saveExif(mExifInterface, toExifInterface);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return pictureFile.getAbsolutePath();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }


    /**
     * 保存原始照片
     */
    private String saveBaseBitmap() {
        // Same as saveBitmap but writes the processed capture without overlays; returns null when
        // no picture has been taken yet.
        if (mBitmapCamera != null) {
            String pFileName = FileUtil.INSTANCE.createRandomPhotoName();
            mImageRotatePath = pFileName;
            File pictureFile = SaveFileUtil.saveImageFile(context, mImageRotatePath);
            try (FileOutputStream fos = new FileOutputStream(pictureFile)) {
                mBitmapCamera.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                fos.flush();
                fos.close();

                try {
                    ExifInterface toExifInterface = new ExifInterface(pictureFile.getAbsolutePath());
                    saveExif(mExifInterface, toExifInterface);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return pictureFile.getAbsolutePath();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }


    private void hideLayout() {
        cl_operate.setVisibility(GONE);
    }

    private void showLayout() {
        cl_operate.setVisibility(VISIBLE);
    }

    /**
     * getContext() must be a ReactContext; the event is addressed to this view's id so JavaScript
     * routes it to this component's handler.
     */
    private void reactNativeEvent(String event, WritableMap map) {
        ((ReactContext) getContext()).getJSModule(RCTEventEmitter.class).receiveEvent(getId(), event, map);
    }

    /*水印信息填充*/
    public void setupWatermarkInfo(String label, String time, Long timestamp, ArrayList<LabelBean> tagInfoList) {
        // The last two initData arguments are passed as null.
        watermarkView.initData(label, time, tagInfoList, timestamp, null, null);
    }


    //标记功能实现
    private void fingerEnable(boolean isMark) {
        // The argument is the current state: true turns marking off, false turns it on with the
        // fixed red paint at width 5 and the highlighted icon and text colour.
        if (isMark) {
            this.isMark = false;
            paint_picture_view.setFingerEnable(false);
            ic_picture_mark.setImageResource(R.mipmap.ic_picture_mark);
            tv_picture_mark.setTextColor(Color.WHITE);
        } else {
            this.isMark = true;
            ic_picture_mark.setImageResource(R.mipmap.ic_picture_blue_mark);
            paint_picture_view.setFingerEnable(true);
            paint_picture_view.setPaintColor(Color.parseColor("#ec041f"));
            paint_picture_view.setPaintWidth(5);
            tv_picture_mark.setTextColor(Color.parseColor("#3A79EF"));
        }
    }

    /**
     * 用于判断是否点详情之后过来。详情过来，需要隐藏分享，显示提交
     */
    public void setFromType() {
        // Switches the bottom bar from share to submit; nothing switches it back.
        ic_picture_share.setVisibility(GONE);
        tv_picture_share.setVisibility(GONE);
        bt_submit.setVisibility(VISIBLE);

    }
}
