/*
 * Shows a splash image and then hands off to the game activity. onCreate paints the window white
 * and calls initView, which loads the asset image through getFitBitmap (getBitmap decodes it,
 * getScale picks a factor, getScaleBitmap resizes it) and, if an image was found, places it in a
 * FrameLayout. With an image, startGame runs 100 ms later through the image view; without one it
 * runs at once. Either way startGame launches the game activity by class name and finishes this
 * one. The current bitmap lives in mBitmap, which is replaced on configuration changes and
 * recycled in onDestroy.
 */
package com.lorrovia.utils.payutil;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

public class ATLaunchSplashActivity extends Activity {
	
	private static final int PIC_SHOW_WIDTH_PADING = 40;
	
	private static String CHANNEL_LOGO = "channel_logo.jpg";
	private static String TAG = "splash";

	private ImageView logoView;
	private Bitmap mBitmap;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d(TAG, "splash加载开始");
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFFFFF")));
		boolean hasFindPic = initView();
		
		if(hasFindPic){
			Log.d(TAG, "splash加载完成");
			 
			// Posting on the view delays the hand-off by 100 ms, so the logo has a chance to be
			// drawn before this activity finishes.
			this.logoView.postDelayed(new Runnable() {
	            @Override
	            public void run() {
	            	startGame();
	            }
	        }, 100);
		} else {
			startGame();
		}
	}
	
	private void startGame() {
		try {
			Log.d(TAG, "splash拉起游戏");
			Intent intent = new Intent();
			// The target is named as a string, so a wrong class name surfaces only at run time,
			// where the catch shows a toast.
			intent.setClassName(this, "com.unity3d.player.UnityPlayerNativeActivity");
			startActivity(intent);
		} catch (Exception e) {
			Toast.makeText(this, "启动游戏失败，检查游戏启动类配置", Toast.LENGTH_LONG).show();
		}
		// finish runs whether or not the launch succeeded, so this activity does not stay on the
		// back stack.
		finish();
	}
	
	@Override
    protected void onDestroy(){
        super.onDestroy();
        
        if(mBitmap!=null){
			mBitmap.recycle();
		}
    }
	
	/** 初始化界面 */
	private boolean initView() {
		
		mBitmap = getFitBitmap();
		if (mBitmap != null) {
			logoView = new ImageView(this);
			logoView.setScaleType(ImageView.ScaleType.FIT_XY);
			logoView.setImageBitmap(mBitmap);
			
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			FrameLayout mainLayout = new FrameLayout(this);
			mainLayout.addView(logoView, params);
			setContentView(mainLayout);
			
		}
		return mBitmap != null;
	}
	
	@Override  
	public void onConfigurationChanged(Configuration newConfig) { 
		super.onConfigurationChanged(newConfig); 
		if(mBitmap!=null){
			mBitmap.recycle();
		}
		// The scale depends on orientation, so the image is reloaded from the asset and rescaled
		// for the new screen size instead of reusing the old bitmap.
		mBitmap = getFitBitmap();
		if (mBitmap != null && logoView != null) {
			logoView.setImageBitmap(mBitmap);
		}
	} 
	
	private Bitmap getFitBitmap(){
		Bitmap bitmap = getBitmap(CHANNEL_LOGO);
		if (bitmap != null) {
			float scale = getScale(bitmap);
			bitmap = getScaleBitmap(bitmap, scale);
		}
		return bitmap;
	}
	
	/**
	 * Landscape fits the image to the screen height, other orientations to the width; e.g. a
	 * 1080-pixel-wide portrait screen and a 540-pixel-wide image give 2.0, while a 1080-pixel-high
	 * landscape screen and a 720-pixel-high image give 1.5.
	 */
	private float getScale(Bitmap bitmap){
		int height = getScreenHeight(this);
		int width = getScreenWidth(this);
		Configuration configuration = this.getResources().getConfiguration();
		int orient = configuration.orientation;
		int bitmapHeight = bitmap.getHeight();
		int bitmapWidth = bitmap.getWidth();
		float scale;
		if(orient == Configuration.ORIENTATION_LANDSCAPE){
			scale = height * 1.0f / bitmapHeight;
		} else {
			scale = width * 1.0f / bitmapWidth;
		}
		return scale;
	}
	
	/**
	 * get width of the screen
	 */
	public static int getScreenWidth(Activity act)
	{
		return act.getWindowManager().getDefaultDisplay().getWidth();
	}

	/**
	 * get height of the screen
	 */
	public static int getScreenHeight(Activity act)
	{
		return act.getWindowManager().getDefaultDisplay().getHeight();
	}
	
	public Bitmap getScaleBitmap(Bitmap bitmap, double scale) {
		// A factor of exactly 1 returns the same bitmap object, with no copy and no recycle.
		if (scale != 1) {
			return getScaleBitmap(bitmap, bitmap.getWidth() * scale, bitmap.getHeight() * scale);
		} else {
			return bitmap;
		}
	}

	public Bitmap getScaleBitmap(Bitmap bitmap, double newWidth, double newHeight) {
		if (bitmap == null) {
			return null;
		}
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		double scaleWidth = newWidth / width;
		double scaleHeight = newHeight / height;
		// Taking the smaller ratio keeps the aspect ratio; from the one-factor overload both
		// ratios equal that factor, so 2.0 turns 540x960 into 1080x1920.
		double scale = Math.min(scaleWidth, scaleHeight);

		Matrix matrix = new Matrix();
		matrix.postScale((float) scale, (float) scale);
		Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
		// The source is recycled once the scaled copy exists, so callers must use only the
		// returned bitmap.
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
		return resizeBmp;
	}
	
	private Bitmap getBitmap(String srcFileName) {
		Bitmap bitmap = null;
		InputStream inStream = null;
		try {
			AssetManager am = getAssets();
			inStream = am.open(srcFileName);
			// A missing asset throws and is caught, so the method returns null; decodeStream can
			// also return null for data it cannot decode. The finally block closes the stream
			// before either return completes.
			bitmap = BitmapFactory.decodeStream(inStream);
			return bitmap;
		} catch (Exception e){
			e.printStackTrace();
		} finally {
			if (inStream != null) {
				try {
					inStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return bitmap;
	}
}
