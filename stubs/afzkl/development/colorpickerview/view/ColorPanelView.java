/*
 * Stand-in for the ColorPanelView of the afzkl colour-picker library, which no package registry
 * serves: a panel filled with its colour. It holds only what this app calls.
 */
package afzkl.development.colorpickerview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class ColorPanelView extends View {
	private int mColor = Color.BLACK;

	public ColorPanelView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public int getColor() {
		return mColor;
	}

	public void setColor(int color) {
		mColor = color;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(mColor);
	}
}
