/*
 * Stand-in for the ColorPickerView of the afzkl colour-picker library, which no package registry
 * serves: a field of hues across and brightness down, whose touched colour goes to the listener.
 * It holds only what this app calls.
 */
package afzkl.development.colorpickerview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerView extends View {

	public interface OnColorChangedListener {
		void onColorChanged(int newColor);
	}

	private Paint mPaint = new Paint();
	private int mColor = Color.BLACK;
	private OnColorChangedListener mListener;

	public ColorPickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnColorChangedListener(OnColorChangedListener listener) {
		mListener = listener;
	}

	public int getColor() {
		return mColor;
	}

	public void setColor(int color) {
		setColor(color, false);
	}

	/**
	 * With callback true the listener hears of the new colour.
	 */
	public void setColor(int color, boolean callback) {
		mColor = color;
		invalidate();
		if (callback && mListener != null) {
			mListener.onColorChanged(color);
		}
	}

	/**
	 * Hue from 0 at the left edge to 360 at the right, full brightness at the top to black at the
	 * bottom, always fully saturated.
	 */
	private int colorAt(float x, float y) {
		float hue = 360f * Math.max(0, Math.min(x, getWidth())) / getWidth();
		float value = 1f - Math.max(0, Math.min(y, getHeight())) / getHeight();
		return Color.HSVToColor(new float[] {hue, 1f, value});
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		int[] hues = new int[7];
		for (int i = 0; i < hues.length; i++) {
			hues[i] = Color.HSVToColor(new float[] {60f * i, 1f, 1f});
		}
		mPaint.setShader(new ComposeShader(
				new LinearGradient(0, 0, w, 0, hues, null, Shader.TileMode.CLAMP),
				new LinearGradient(0, 0, 0, h, Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP),
				PorterDuff.Mode.SRC_OVER));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawRect(0, 0, getWidth(), getHeight(), mPaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
			setColor(colorAt(event.getX(), event.getY()), true);
		}
		return true;
	}
}
