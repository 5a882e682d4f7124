package com.my.mom.calls.that.color;

import afzkl.development.colorpickerview.view.ColorPanelView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.my.mom.calls.that.color.activity.ImageViewActivity;

/**
 * Shows a picture fitted to the view. One finger takes the colour of the pixel under it into the
 * panel and hands it to ImageViewActivity.updateColor; two fingers pinch-zoom the picture between
 * 1x and the max zoom.
 */
public class TouchImageView extends ImageView {
	private Matrix mMatrix = new Matrix();
	private ColorPanelView mColorPanelView;
	private Bitmap mBitmap;
	private float mMaxZoom = 1f;
	private float mZoom = 1f;
	private float mLastSpan;
	/**
	 * Set once a second finger comes down, so the finger left after a pinch picks nothing until
	 * the next gesture.
	 */
	private boolean mPinching;

	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
	}

	public void setColorPanelView(ColorPanelView panel, Bitmap bitmap) {
		mColorPanelView = panel;
		mBitmap = bitmap;
	}

	public void setMaxZoom(float maxZoom) {
		mMaxZoom = maxZoom;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Fits the whole picture into the view, centred, at 1x
		mMatrix.setRectToRect(new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight()),
				new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
		mZoom = 1f;
		setImageMatrix(mMatrix);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			mPinching = false;
		}

		if (event.getPointerCount() > 1) {
			float span = (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
			if (mPinching && action == MotionEvent.ACTION_MOVE && mLastSpan > 0) {
				float zoom = Math.max(1f, Math.min(mMaxZoom, mZoom * span / mLastSpan));
				mMatrix.postScale(zoom / mZoom, zoom / mZoom,
						(event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
				mZoom = zoom;
				setImageMatrix(mMatrix);
			}
			mPinching = true;
			mLastSpan = span;
		} else if (!mPinching && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE)) {
			// Maps the finger back through the image matrix onto the bitmap
			Matrix inverse = new Matrix();
			mMatrix.invert(inverse);
			float[] point = {event.getX(), event.getY()};
			inverse.mapPoints(point);
			int x = (int) Math.floor(point[0]);
			int y = (int) Math.floor(point[1]);
			if (x >= 0 && y >= 0 && x < mBitmap.getWidth() && y < mBitmap.getHeight()) {
				int color = mBitmap.getPixel(x, y);
				mColorPanelView.setColor(color);
				((ImageViewActivity) getContext()).updateColor(color);
			}
		}
		return true;
	}
}
