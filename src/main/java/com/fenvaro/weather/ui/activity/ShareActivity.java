/*
 * Builds a shareable image of a weather page and hands it to the system share chooser, by two
 * routes. Tapping share hides the title bar and indicator, shows the bottom layout and a loading
 * dialog, then waits 500 ms and a further 400 ms. It then draws pageContainer to a bitmap, saves
 * it, opens the chooser and restores the controls. The second route uses a screen-capture grant:
 * onActivityResult stores it, a new ImageReader is set up, and a virtual display mirrors the
 * screen into that reader. The newest frame is cropped on a background thread and shared from the
 * main thread, and the bitmap is kept on Weather for later shares.
 */
package com.fenvaro.weather.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import atreides.app.weather.base.entities.DailyWeatherEntity;
import atreides.app.weather.base.entities.HourlyWeatherEntity;

import com.fenvaro.app.base.ui.activity.BaseActivity;
import com.fenvaro.weather.Weather;
import com.fenvaro.weather.view.widget.view.ViewPager2Indicator;

import cleanup.ResourceCleaner;
import lib.weather.base.core.utils.NetworkUtils;
import lib.weather.base.core.utils.ThreadPools;
import lib.weather.base.core.utils.WeatherFormatter;
import weather.common.util.DensityUtil;
import lib.weather.main.event.PageTracker;
import icons.WeatherIconMapper;
import com.fenvaro.weather.ui.activity.ActivityWeatherShare.SharePagerAdapter;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.List;

import weather.forecast.channel.R;

public class ShareActivity extends BaseActivity {
    /**
     * Built lazily in captureAndShare from the bitmap held by Weather and reused while this
     * activity lives; it stays null until such a bitmap exists.
     */
    public Drawable captureDrawable;
    public ViewPager2Indicator indicator;
    public AppCompatImageView shareImageView;
    /**
     * Screen size from DensityUtil, set in initData2; the ImageReader and the virtual display are
     * both created at this size, so each frame fits the reader's buffers.
     */
    public int screenWidth;
    public int screenHeight;
    public View bottomLayout;
    /**
     * Holds the value of NetworkUtils.getDensityDpi and is passed as the dpi argument of
     * createVirtualDisplay.
     */
    public int statusBarHeight;
    /**
     * Receives frames from virtualDisplay through its surface; setupImageReader replaces it and
     * onDestroy closes it.
     */
    public ImageReader imageReader;
    public MediaProjection mediaProjection;
    public VirtualDisplay virtualDisplay;
    /**
     * Result data of the screen-capture consent screen; while it is null, setUpMediaProjection
     * cannot build a projection.
     */
    public Intent projectionIntent = null;
    /**
     * onActivityResult acts only on this code, so chooser results sent with 136 reach only the
     * superclass.
     */
    public final int captureRequestCode = 17;
    private void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    /**
     * Switches to the capture layout before the page is drawn: the bottom layout is shown and the
     * title bar and indicator are hidden so they stay out of the image. The 500 ms here plus 400
     * ms in captureAfterDelay give the layout about 900 ms to settle before captureAndShare draws
     * it.
     */
    private void onShareClick(View view) {
        bottomLayout.setVisibility(View.VISIBLE);
        topBanner.setVisibility(View.INVISIBLE);
        indicator.setVisibility(View.INVISIBLE);
        ResourceCleaner.showLoading(new WeakReference<>(this), getString(R.string.please_wait));
        getHandler().postDelayed(() -> ShareActivity.this.captureAfterDelay(), 500);
    }

    /**
     * Runs on the main thread. The inner try picks the background of shareImageView, then
     * pageContainer is drawn to a bitmap, saved under a fixed file name and sent to the chooser. A
     * failure in saving or sharing lands in the outer catch, which still dismisses the loading
     * dialog and restores the title bar, indicator and bottom layout.
     */
    private void captureAndShare() {
        try {
            //保存图片
            long startTime = System.currentTimeMillis();
            try {
                // The drawable is built once from the bitmap held by Weather and reused on later
                // shares.
                if (captureDrawable == null) {
                    Bitmap captureBitmap = Weather.getInstance().getScreenCaptureBitmap();
                    if (captureBitmap == null) {
                        // Thrown on purpose so that a missing capture falls into the catch below,
                        // which uses a weather background instead.
                        throw new IllegalStateException("No screen capture bitmap");
                    }
                    captureDrawable = new BitmapDrawable(captureBitmap);
                }
                shareImageView.setBackground(captureDrawable);
            } catch (Exception e) {
                e.printStackTrace();
                // Fallback when no capture exists. The first hourly entry gives the weather code
                // and an isDay flag, and that flag is replaced by WeatherFormatter.isDaytime of
                // the first daily entry when daily data exists. With helper null or no hourly
                // data, the background is left as it was.
                if (helper != null) {
                    List<HourlyWeatherEntity> hourlyWeather = WeatherFormatter.toHourlyList(helper.getHourlyWeathers());
                    List<DailyWeatherEntity> dailyWeather = WeatherFormatter.toDailyList(helper.getDailyWeathers());
                    if (!NetworkUtils.isEmpty(hourlyWeather)) {
                        HourlyWeatherEntity entity = hourlyWeather.get(0);
                        if (entity != null) {
                            boolean isDay = entity.isDay();
                            if (!NetworkUtils.isEmpty(dailyWeather)) {
                                DailyWeatherEntity dailyWeatherEntity = dailyWeather.get(0);
                                isDay = WeatherFormatter.isDaytime(dailyWeatherEntity);
                            }
                            int weatherIcon = WeatherIconMapper.getBackgroundRes(entity.getWeatherCode(), isDay);
                            shareImageView.setBackgroundResource(weatherIcon);
                        }
                    }
                }
            }
            // pageContainer is drawn only after the background has been set above, so the saved
            // image contains that background.
            Uri uri = NetworkUtils.saveBitmapToUri(this, "KU_SHARE_IMAGE_img.png",
                    NetworkUtils.captureView(pageContainer), true);
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            // The text extra carries a store link built from this app's package name, next to the
            // image stream.
            shareIntent.putExtra(Intent.EXTRA_TEXT,
                    "https://play.google.com/store/apps/details?id=" + getPackageName());
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            startActivityForResult(
                    Intent.createChooser(shareIntent, getResources().getString(R.string.share)),
                    136);
            String timecost = "" + (System.currentTimeMillis() - startTime);
            ResourceCleaner.dismissLoading();
            topBanner.setVisibility(View.VISIBLE);
            indicator.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.GONE);
            // Color.alpha(0) is 0, a fully transparent color, so the capture background is removed
            // once the image has been saved.
            shareImageView.setBackgroundColor(Color.alpha(0));
        } catch (Exception e) {
            e.printStackTrace();
            ResourceCleaner.dismissLoading();
            topBanner.setVisibility(View.VISIBLE);
            indicator.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Same chooser intent as in captureAndShare, used by the screen-capture route with the uri
     * from handleCapturedBitmap.
     */
    private void shareImage(Uri uri) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=" + getPackageName());
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivityForResult(
                Intent.createChooser(shareIntent, getResources().getString(R.string.share)),
                136);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void afterViewsReady() {

    }

    @Override
    public void initData2() {
        // These sizes must be set before the capture route runs, since setupImageReader and
        // createVirtualDisplay read them.
        statusBarHeight = NetworkUtils.getDensityDpi(this);
        screenWidth = DensityUtil.getScreenWidth(this);
        screenHeight = DensityUtil.getScreenHeight(this);
        // pageContainer and topBanner are inherited fields; they are assigned here and used by
        // every capture and restore step in this class.
        pageContainer = findViewById(R.id.share_root);
        topBanner = findViewById(R.id.view_share_title);
        TextView tvTitle = findViewById(R.id.tv_share_title);
        tvTitle.setText(getString(R.string.share));
        View backView = findViewById(R.id.btn_share_back);
        View shareView = findViewById(R.id.btn_share_share);
        shareImageView = findViewById(R.id.iv_share_view);
        indicator = findViewById(R.id.tab_indicator);
        bottomLayout = findViewById(R.id.layout_share_bottom);
        ViewPager2 pager2 = findViewById(R.id.view_pager);
        // Pages come from SharePagerAdapter, hosted by this activity's fragment manager and
        // lifecycle; the indicator is attached to the pager only after the adapter is set.
        pager2.setAdapter(new SharePagerAdapter(getSupportFragmentManager(), getLifecycle()));
        indicator.setViewPager(pager2, 3);
        indicator.setHasLocation(false);
        // Back goes through onBackPressed, so PageTracker.onExit runs for both this button and the
        // system back.
        backView.setOnClickListener(this::onBackClick);
        shareView.setOnClickListener(this::onShareClick);
    }

    /**
     * Teardown order: the capture bitmap on Weather is cleared, the virtual display is released
     * before the projection that created it is stopped, and the reader whose surface it drew into
     * is closed last and nulled.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the capture bitmap held by Weather, so it does not outlive this screen.
        Weather.getInstance().setScreenCaptureBitmap(null);
        releaseVirtualDisplay();
        stopProjection();
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final MediaProjectionManager getMediaProjectionManager() {
        return (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
    }

    /**
     * Opens the system consent screen for screen capture; the answer arrives in onActivityResult
     * under captureRequestCode.
     */
    public void requestCapturePermission() {
        MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) getSystemService(
                Context.MEDIA_PROJECTION_SERVICE);
        Intent captureIntent = mediaProjectionManager.createScreenCaptureIntent();
        startActivityForResult(captureIntent, captureRequestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == captureRequestCode) {
            // A denial or missing data leaves projectionIntent as it was and starts no capture.
            if (resultCode == Activity.RESULT_OK && data != null) {
                projectionIntent = data;
                setupImageReader();
            }
        }
    }

    /**
     * Replaces the reader with a new screen-sized RGBA_8888 reader that holds at most one image,
     * then starts a capture. The display is released before the old reader is closed, since the
     * display draws into that reader's surface. The lint suppression covers passing a PixelFormat
     * constant where an ImageFormat one is expected.
     */
    @SuppressLint("WrongConstant")
    public final void setupImageReader() {
        releaseVirtualDisplay();
        if (imageReader != null) {
            imageReader.close();
        }
        imageReader = ImageReader.newInstance(screenWidth, screenHeight
                , PixelFormat.RGBA_8888, 1);
        startCapture();
    }

    /**
     * Second delay of the share path, posted on pageContainer so captureAndShare runs on the main
     * thread 400 ms later.
     */
    public final void captureAfterDelay() {
        pageContainer.postDelayed(() -> {
            captureAndShare();
        }, 400);
    }

    /**
     * Builds the projection from the stored consent result; without one it starts the launcher
     * home intent instead, and mediaProjection stays null.
     */
    public void setUpMediaProjection() {
        if (projectionIntent == null) {
            Intent i = new Intent(Intent.ACTION_MAIN);
            i.addCategory(Intent.CATEGORY_LAUNCHER);
            startActivity(i);
        } else {
            mediaProjection = getMediaProjectionManager().getMediaProjection(Activity.RESULT_OK, projectionIntent);
        }
    }

    /**
     * Keeps an existing projection but always tears down the current virtual display before making
     * a new one, so repeated captures do not stack displays.
     */
    public void startVirtual() {
        if (mediaProjection == null) {
            setUpMediaProjection();
        }
        releaseVirtualDisplay();
        createVirtualDisplay();
    }

    /**
     * Runs 100 ms after startVirtual. With one image slot, acquireLatestImage gives the newest
     * frame or null; the pixel work moves to a background thread so the main thread is not held.
     */
    public final void readLatestImage() {
        Image image = imageReader.acquireLatestImage();
        if (image == null) {
            // imageReader没有接收到图像，再试一次截屏
            startCapture();
            return;
        }
        ThreadPools.getInstance()
                .background()
                .execute(() -> {
                    processImage(image);
                });
    }

    /**
     * Hides the title bar and indicator and shows the bottom layout for the frame, then schedules
     * the display at 400 ms and the read at 500 ms, so the reader has had time to get a frame.
     * handleCapturedBitmap puts the controls back.
     */
    public final void startCapture() {
        bottomLayout.setVisibility(View.VISIBLE);
        topBanner.setVisibility(View.INVISIBLE);
        indicator.setVisibility(View.INVISIBLE);
        getHandler().postDelayed(this::startVirtual, 400);
        getHandler().postDelayed(this::readLatestImage, 500); // 读取图像
    }

    private void processImage(Image image) {
        int width = image.getWidth();
        int height = image.getHeight();

        Image.Plane[] planes = image.getPlanes();
        ByteBuffer imageByteBuffer = planes[0].getBuffer();

        int pixelStride = planes[0].getPixelStride();
        int rowStride = planes[0].getRowStride();
        // Rows may be padded past the visible pixels. Example: width 1080, pixelStride 4 and
        // rowStride 4352 give rowPadding 4352 − 4320 = 32 bytes, so the bitmap below is 1080 + 32
        // / 4 = 1088 pixels wide and copyPixelsFromBuffer fills it row by row.
        int rowPadding = rowStride - pixelStride * width;

        Bitmap b = Bitmap.createBitmap(width + rowPadding / pixelStride, height,
                Bitmap.Config.ARGB_8888);
        b.copyPixelsFromBuffer(imageByteBuffer);

        // The crop starts at x 15 and sysUiMode rows down and takes width − 35 columns, so a width
        // of 1080 gives 1045; when sysUiDark is set, the height is also cut by sysUiMode.
        Bitmap bitmap;
        if (sysUiDark) {
            bitmap = Bitmap.createBitmap(b, 15, sysUiMode, width - 35, height -
                    sysUiMode);
        } else {
            bitmap = Bitmap.createBitmap(b, 15, sysUiMode, width - 35, height);
        }

        // Closed only after the copy, because the buffer belongs to the image; closing also frees
        // the reader's single slot for the next frame.
        image.close();

        // The cropped bitmap goes back to the main thread, where the views are updated.
        ThreadPools.getInstance()
                .mainThread()
                .execute(() -> handleCapturedBitmap(bitmap));
    }

    /**
     * Runs on the main thread. The bitmap is saved and kept in Weather for later shares, and the share
     * opens 600 ms later. The UI is restored even when the bitmap is null.
     */
    private void handleCapturedBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            Uri uri = NetworkUtils.saveBitmapToUri(ShareActivity.this, "KU_SHARE_IMAGE_img.png", bitmap, true);
            ((Weather) getApplication()).setScreenCaptureBitmap(bitmap);
            getHandler().postDelayed(() -> {
                shareImage(uri);
            }, 600);
        }
        topBanner.setVisibility(View.VISIBLE);
        indicator.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.GONE);
    }

    /**
     * Starts this screen with a plain explicit intent; it needs no extras, since initData2 reads
     * nothing from the intent.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, ShareActivity.class);
        context.startActivity(intent);
    }

    /**
     * Returns when no display exists and nulls the field after release, so the teardown paths can
     * call it more than once.
     */
    public final void releaseVirtualDisplay() {
        if (virtualDisplay == null) {
            return;
        }
        virtualDisplay.release();
        virtualDisplay = null;
    }

    /**
     * Stops and forgets the projection; a later startVirtual then builds a new one from
     * projectionIntent.
     */
    public final void stopProjection() {
        if (mediaProjection != null) {
            mediaProjection.stop();
            mediaProjection = null;
        }
    }

    /**
     * Mirrors the screen into the reader's surface at the stored screen size, with statusBarHeight
     * as the dpi. It needs mediaProjection and imageReader set, which startVirtual and
     * setupImageReader arrange.
     */
    public final void createVirtualDisplay() {
        virtualDisplay = mediaProjection.createVirtualDisplay("screen-mirror",
                screenWidth,
                screenHeight,
                statusBarHeight,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                imageReader.getSurface(),
                null,
                null);
    }

    @Override
    public void onBackPressed() {
        // The exit is recorded before the activity finishes.
        PageTracker.onExit();
        super.onBackPressed();
    }
}
