/*
 * Lets the user pick one image, crop it and upload it as an avatar or background. selectAvatar and
 * selectAvatarWithBackground go through select, whose permission aspect runs doSelect through
 * SelectClosure. The picker's selected listener then starts this activity with the chosen path.
 * onCreate loads that file into the crop view with a new output file. The confirm button, routed
 * through the single-click aspect to handleClick, crops and saves, and CropResultCallback or the
 * ten-second finishRunnable sets the result and finishes. The crop listeners take a result URI and
 * report a path or an upload guid through callbacks.
 */
package com.d.mobile.gogo.tools.media.select;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.NonNull;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.common.BaseMVPCheckActivity;
import com.d.mobile.gogo.databinding.ActivityAvatarCropBinding;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.talvetra.mmutil.StringUtils;
import com.pelrotia.zhiqiu.common.Callback;
import com.pelrotia.zhiqiu.common.aop.Permissions;
import com.pelrotia.zhiqiu.common.aop.PermissionsAspect;
import com.pelrotia.zhiqiu.common.aop.SingleClick;
import com.pelrotia.zhiqiu.common.aop.SingleClickAspect;
import com.pelrotia.zhiqiu.common.http.listener.OnUpdateListener;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.uploader.Uploader;
import com.pelrotia.zhiqiu.common.uploader.data.UploadResourceEntity;
import com.pelrotia.zhiqiu.common.utils.BitmapUtils;
import com.pelrotia.zhiqiu.common.utils.FileUtils;
import com.pelrotia.zhiqiu.common.utils.MainThreadUtils;
import com.pelrotia.zhiqiu.common.utils.NavigationUtils;
import com.pelrotia.zhiqiu.common.utils.RR;
import com.pelrotia.zhiqiu.common.utils.SystemUtils;
import com.pelrotia.zhiqiu.common.utils.ToastUtils;
import com.pelrotia.zhiqiu.common.utils.ViewUtils;
import com.pelrotia.zhiqiu.common.utils.glide.momo.ImageBucket;
import com.yalantis.ucrop.UCropFragment;
import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.OverlayView;
import com.yalantis.ucrop.view.TransformImageView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.listener.OnCropListener;
import com.zhihu.matisse.listener.OnSelectedListener;
import com.zhihu.matisse.ui.MatisseActivity;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

/**
 * Crop screen for an avatar or background image. It returns the cropped file under the
 * "com.pelrotia.zhiqiu.OutputUri" extra, or the source image if cropping runs past the timeout.
 */
public class SelectAndCropAvatarActivity extends BaseMVPCheckActivity<CropAvatarPresenter, ActivityAvatarCropBinding> implements CropPageView, View.OnClickListener {

    /**
     * Join points and annotations are shared by every instance. The static block fills the join
     * points before onClick or select can run, and the annotations are looked up once on first use.
     */
    public static JoinPoint.StaticPart selectJoinPoint;
    public static Annotation selectAnnotation;
    public static JoinPoint.StaticPart clickJoinPoint;
    public static Annotation clickAnnotation;

    /**
     * Taken from binding.cropView in onCreate and null before it; setupCropViews and handleClick
     * both rely on them.
     */
    public GestureCropImageView cropImageView;
    public OverlayView overlayView;

    /**
     * Set in onCreate from key_src, after any path replacement; finishRunnable returns it as the
     * fallback result.
     */
    public Uri sourceUri;
    /**
     * File URI of the avatar<millis>.jpg file created in the upload directory; the crop is written
     * there.
     */
    public Uri destinationUri;

    // 裁剪超时后直接返回原图
    public Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            // Uses the same extra key as CropResultCallback, so the caller reads either outcome
            // the same way. handleClick posts it, and a successful crop removes it.
            setResult(Activity.RESULT_OK, new Intent().putExtra("com.pelrotia.zhiqiu.OutputUri", sourceUri));
            finish();
        }
    };

    static {
        // Runs once when the class loads, so both static parts exist before any onClick or select
        // builds a join point from them.
        initJoinPoints();
    }

    public static void initJoinPoints() {
        // Each static part describes one advised method by its signature: select with its three
        // parameters and onClick with its View.
        Factory factory = new Factory("SelectAndCropAvatarActivity.java", SelectAndCropAvatarActivity.class);
        selectJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "select", "com.d.mobile.gogo.tools.media.select.SelectAndCropAvatarActivity",
                "android.app.Activity:com.zhihu.matisse.listener.OnCropListener:com.zhihu.matisse.listener.OnSelectedListener",
                "activity:cropListener:selectedListener", "", "void"), 190);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.d.mobile.gogo.tools.media.select.SelectAndCropAvatarActivity",
                "android.view.View", "v", "", "void"), 307);
    }

    /**
     * Starts the crop screen for a plain avatar with no key_is_bg or key_type extra, so
     * setupCropViews reads false and 3. That gives a circular dimmed layer and a 1:1 ratio.
     */
    public static void launch(Activity activity,String path) {
        Intent intent = new Intent();
        intent.putExtra("key_src", path);
        NavigationUtils.startActivityWithIntent(activity, SelectAndCropAvatarActivity.class, intent, MatisseActivity.REQUEST_CROP);
    }

    /**
     * Marks a background crop. isBg is true, so no circular layer is drawn; type 1 gives a 1.95
     * ratio, and any other type gives 1.
     */
    public static void launchWithBackground(Activity activity,String path,int type) {
        Intent intent = new Intent();
        intent.putExtra("key_src", path);
        intent.putExtra("key_is_bg", true);
        intent.putExtra("key_type", type);
        NavigationUtils.startActivityWithIntent(activity, SelectAndCropAvatarActivity.class, intent, MatisseActivity.REQUEST_CROP);
    }

    @Override
    public boolean isFitsSystemWindows() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_avatar_crop;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        cropImageView = binding.cropView.getCropImageView();
        overlayView = binding.cropView.getOverlayView();

        String path = getIntent().getStringExtra("key_src");
        // An empty or missing path returns before setupCropViews, so the crop view keeps its
        // defaults and neither text button gets a listener.
        if (StringUtils.isEmpty(path)) {
            return;
        }

        // Paths that BitmapUtils flags are replaced by convertPath's result, so sourceUri, and
        // with it the fallback result, points at that file.
        if (BitmapUtils.needsConversion(path)) {
            path = BitmapUtils.convertPath(path);
        }

        sourceUri = Uri.fromFile(new File(path));

        // The millisecond timestamp keeps each run's file name distinct. A failed createNewFile is
        // only logged, and destinationUri is still built from the path.
        File outputFile = new File(FileUtils.getUploadDir(), "avatar" + System.currentTimeMillis() + ".jpg");
        if (!outputFile.exists()) {
            try {
                outputFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        destinationUri = Uri.fromFile(outputFile);

        // Views are configured before setImageUri, so the target ratio and the load listener are
        // already set when loading begins.
        setupCropViews();
        try {
            // A failure here is only logged and the screen stays open.
            cropImageView.setImageUri(sourceUri, destinationUri);
        } catch (Exception e) {
            e.printStackTrace();
        }

        cropImageView.setScaleEnabled(true);
        cropImageView.setRotateEnabled(true);

        // Both buttons share this listener; handleClick tells them apart by comparing the view.
        binding.leftText.setOnClickListener(this);
        binding.rightText.setOnClickListener(this);
    }

    public final void setupCropViews() {
        // Defaults are false and 3 when launch() was used. For example, isBg false with type 3
        // gives a circle at 1:1; isBg true with type 1 gives no circle at 1.95; isBg true with
        // type 0 gives a plain 1:1 rectangle.
        boolean isBg = getIntent().getBooleanExtra("key_is_bg", false);
        int type = getIntent().getIntExtra("key_type",3);

        // Allows zooming up to ten times and animates re-fitting the image to the crop bounds over
        // 500 ms.
        cropImageView.setMaxScaleMultiplier(10.0f);
        cropImageView.setImageToWrapCropBoundsAnimDuration(500L);

        overlayView.setDimmedColor(RR.getColor(R.color.ucrop_color_default_dimmed));

        if (!isBg) {
            if (type != 0) {
                overlayView.setCircleDimmedLayer(true);
            }
        }

        // Frame and grid are hidden; their 1dp widths matter only if they are shown again.
        overlayView.setShowCropFrame(false);
        overlayView.setCropFrameStrokeWidth(ViewUtils.dp2px(1.0f));
        overlayView.setShowCropGrid(false);
        overlayView.setCropGridStrokeWidth(ViewUtils.dp2px(1.0f));

        if (isBg && type == 1) {
            cropImageView.setTargetAspectRatio(1.95f);
        } else {
            cropImageView.setTargetAspectRatio(1f);
        }

        cropImageView.setTransformImageListener(new TransformImageView.TransformImageListener() {
            @Override
            public void onLoadComplete() {
                // Fades the crop view to full opacity over 300 ms once the image has loaded; the
                // other callbacks do nothing.
                binding.cropView.animate()
                        .alpha(1)
                        .setDuration(300)
                        .setInterpolator(new AccelerateInterpolator());
            }

            @Override
            public void onLoadFailure(@NonNull Exception e) {

            }

            @Override
            public void onRotate(float currentAngle) {

            }

            @Override
            public void onScale(float currentScale) {

            }
        });
    }

    /**
     * Does not act directly. It packs {activity, view, join point} in the order ClickClosure.run
     * unpacks and hands the closure to SingleClickAspect with this method's SingleClick
     * annotation; the aspect decides whether handleClick runs.
     */
    @Override
    @SingleClick
    @Instrumented
    public void onClick(View v) {
        try {
            VdsAgent.onClick(this, v);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new ClickClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = clickAnnotation;
            // The annotation is read by reflection on the first click and cached in the static
            // field, and later clicks reuse it.
            if (annotation == null) {
                annotation = SelectAndCropAvatarActivity.class.getDeclaredMethod("onClick", View.class)
                        .getAnnotation(SingleClick.class);
                clickAnnotation = annotation;
            }
            aspect.aroundSingleClick(proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable throwable) {
            // Checked exceptions from the reflection or the aspect pass through unchanged instead
            // of being wrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * leftText cancels by finishing without setting a result. rightText confirms; any other view
     * does nothing.
     */
    public static final void handleClick(SelectAndCropAvatarActivity activity, View v, JoinPoint joinPoint) {
        if (v == activity.binding.leftText) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        } else if (v == activity.binding.rightText) {
            activity.showLoading();
            // The 10 000 ms fallback is armed before cropping starts, so a crop that never calls
            // back still ends the screen with sourceUri.
            MainThreadUtils.postDelayed(activity.finishRunnable, 10000L);
            // Compresses at quality 30 in the default format into destinationUri, the file made in
            // onCreate.
            activity.cropImageView.cropAndSaveImage(UCropFragment.DEFAULT_COMPRESS_FORMAT, 30, new CropResultCallback(activity));
        }
    }

    @Permissions({
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    })
    public static void select(Activity activity,OnCropListener listener,OnSelectedListener selectedListener) {
        try {
            JoinPoint joinPoint = Factory.makeJP(selectJoinPoint, null, null, new Object[]{activity, listener, selectedListener});
            PermissionsAspect aspect = PermissionsAspect.aspectOf();
            Object[] state = {activity, listener, selectedListener, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new SelectClosure(state).linkClosureAndJoinPoint(65536);
            Annotation annotation = selectAnnotation;
            if (annotation == null) {
                annotation = SelectAndCropAvatarActivity.class
                        .getDeclaredMethod("select", Activity.class, OnCropListener.class, OnSelectedListener.class)
                        .getAnnotation(Permissions.class);
                selectAnnotation = annotation;
            }
            aspect.aroundJoinPoint(proceedingJoinPoint, (Permissions) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static final void doSelect(Activity activity,OnCropListener listener,OnSelectedListener selectedListener,
            JoinPoint joinPoint) {
        // Sets up the picker for images only, with a single selection, camera capture, portrait
        // orientation, no preview and no original option. It opens for request code 23.
        SelectionCreator selectionCreator = Matisse.from(activity).choose(MimeType.ofImage(), false);
        selectionCreator.countable(false);
        selectionCreator.capture(true);
        // The capture strategy passes the app package name as the authority and "genz" as the
        // directory.
        selectionCreator.captureStrategy(new CaptureStrategy(true, SystemUtils.getPackageName(), "genz"));
        selectionCreator.maxSelectable(1);
        selectionCreator.restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        selectionCreator.imageEngine(new GlideEngine());
        selectionCreator.originalEnable(false);
        selectionCreator.m(false, listener);
        selectionCreator.showSingleMediaType(false);
        selectionCreator.showPreview(false);
        selectionCreator.maxOriginalSize(10);
        selectionCreator.setOnSelectedListener(selectedListener);
        selectionCreator.forResult(23);
    }

    public static void selectAvatar(Activity activity,Callback<String> callback) {
        // maxSelectable(1) means path holds one entry, which is passed to launch.
        // AvatarCropListener reports only the uploaded guid.
        select(activity, new AvatarCropListener(callback), (activity1, uri, path) -> {
            launch(activity1, path.get(0));
        });
    }

    public static void selectAvatarWithBackground(Activity activity,int type,Callback<String> pathCallback,Callback<String> guidCallback) {
        // pathCallback gets the local cropped path first. guidCallback then gets the uploaded
        // guid, or null if the upload fails.
        select(activity, new BackgroundCropListener(pathCallback, guidCallback), (activity1, uri, path) -> {
            launchWithBackground(activity1, path.get(0), type);
        });
    }

    /**
     * Rethrows any Throwable unchanged, checked ones included, without wrapping. The return type
     * lets callers write "throw rethrow(...)" to satisfy flow analysis.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static class BackgroundCropListener implements OnCropListener {
        public final Callback pathCallback;
        public final Callback guidCallback;

        public BackgroundCropListener(Callback pathCallback, Callback guidCallback) {
            this.pathCallback = pathCallback;
            this.guidCallback = guidCallback;
        }

        @Override
        public void a(Uri uri) {
            // A null URI is ignored. Otherwise the local path is reported before the upload
            // starts, so pathCallback fires before any guidCallback.
            if (uri == null) {
                return;
            }
            pathCallback.onResult(uri.getPath());
            Uploader.getInstance().upload2(uri.getPath(), ImageBucket.AVATAR, new BackgroundUploadListener(this));
        }

        @Override
        public void onError() {
            ToastUtils.showToast(RR.getString(R.string.crop_failed));
        }
    }

    /**
     * Upload listener for selectAvatarWithBackground. It calls back on the uploader's thread, whereas
     * AvatarUploadListener posts to the main thread.
     */
    public static class BackgroundUploadListener implements OnUpdateListener<ResponseData<UploadResourceEntity>> {
        public final BackgroundCropListener cropListener;

        public BackgroundUploadListener(BackgroundCropListener cropListener) {
            this.cropListener = cropListener;
        }

        @Override
        public void onSucceed(ResponseData<UploadResourceEntity> data) {
            cropListener.guidCallback.onResult(data.getData().getGuid());
        }

        @Override
        public void onFail(Exception e) {
            ToastUtils.showResToast(R.string.upload_avatar_error_tip);
            // Callers of guidCallback must accept null, which here means the upload failed.
            cropListener.guidCallback.onResult(null);
        }
    }

    public static class AvatarCropListener implements OnCropListener {
        public final Callback callback;

        public AvatarCropListener(Callback callback) {
            this.callback = callback;
        }

        @Override
        public void a(Uri uri) {
            // Unlike BackgroundCropListener, it reports no local path, only the guid through
            // AvatarUploadListener.
            if (uri == null) {
                return;
            }
            Uploader.getInstance().upload2(uri.getPath(), ImageBucket.AVATAR, new AvatarUploadListener(this));
        }

        @Override
        public void onError() {
            ToastUtils.showToast(RR.getString(R.string.crop_failed));
        }
    }

    public static class AvatarUploadListener implements OnUpdateListener<ResponseData<UploadResourceEntity>> {
        public final AvatarCropListener cropListener;

        public AvatarUploadListener(AvatarCropListener cropListener) {
            this.cropListener = cropListener;
        }

        @Override
        public void onSucceed(ResponseData<UploadResourceEntity> data) {
            Callback callback = cropListener.callback;
            // The guid is delivered on the main thread. On failure only the toast appears and the
            // callback never runs.
            MainThreadUtils.post(() -> callback.onResult(data.getData().getGuid()));
        }

        @Override
        public void onFail(Exception e) {
            ToastUtils.showResToast(R.string.upload_avatar_error_tip);
        }
    }

    /**
     * Reports the cropped file's path without uploading. callback has no constructor and must be
     * assigned before a runs.
     */
    public static class CroppedPathListener implements OnCropListener {
        public Callback callback;

        @Override
        public void a(Uri uri) {
            if (uri == null) {
                return;
            }
            callback.onResult(uri.getPath());
        }

        @Override
        public void onError() {
            ToastUtils.showToast(RR.getString(R.string.crop_failed));
        }
    }

    public static class CropResultCallback implements BitmapCropCallback {
        public final SelectAndCropAvatarActivity activity;

        public CropResultCallback(SelectAndCropAvatarActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onBitmapCropped(@NonNull Uri resultUri, int dx, int dy, int imageWidth, int imageHeight) {
            // Same extra key as finishRunnable. Removing the pending runnable stops the fallback
            // from later replacing this result with sourceUri.
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("com.pelrotia.zhiqiu.OutputUri", resultUri));
            if (!activity.isFinishing()) {
                activity.hideLoading();
                MainThreadUtils.removeCallbacks(activity.finishRunnable);
                activity.finish();
            }
        }

        @Override
        public void onCropFailure(@NonNull Throwable t) {}
    }

    /**
     * Runs doSelect when PermissionsAspect proceeds. The state order must match the array built in
     * select: activity, crop listener, selected listener, join point.
     */
    public static class SelectClosure extends AroundClosure {
        public SelectClosure(Object[] args) {
            super(args);
        }

        @Override
        public Object run(Object[] args) {
            Object[] state = this.state;
            SelectAndCropAvatarActivity.doSelect((Activity) state[0], (OnCropListener) state[1], (OnSelectedListener) state[2],
                    (JoinPoint) state[3]);
            return null;
        }
    }

    /**
     * Runs handleClick when SingleClickAspect proceeds. run ignores its argument and unpacks the
     * stored state, whose order {activity, view, join point} must match the array built in
     * onClick.
     */
    public static class ClickClosure extends AroundClosure {
        public ClickClosure(Object[] args) {
            super(args);
        }

        @Override
        public Object run(Object[] args) {
            Object[] state = this.state;
            SelectAndCropAvatarActivity.handleClick((SelectAndCropAvatarActivity) state[0], (View) state[1], (JoinPoint) state[2]);
            return null;
        }
    }
}
