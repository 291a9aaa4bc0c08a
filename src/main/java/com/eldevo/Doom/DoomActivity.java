/*
 * Puts the Unity player in a frame beside a focusable view that, while the pointer is captured,
 * sums relative mouse motion and vertical scroll into fields and keeps the latest button state.
 * The getters return and reset those sums, so each poll gets the motion since the last poll.
 * LockCursor and ReleaseCursor toggle capture on the frame, which exists only after onCreate.
 */
package com.eldevo.Doom;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.unity3d.player.UnityPlayerActivity;

public class DoomActivity extends UnityPlayerActivity {
	
	protected View hackView;
	protected float x,y,scroll;
	protected int buttons;
	public DoomActivity() {
		super();
		x = y = scroll = 0.0f;
		buttons = 0;
	};
	
	protected View captureView;

	@Override protected void onCreate(Bundle savedInstanceState)
	{
		Log.d("OverrideActivity", "starting onCreate");
		super.onCreate(savedInstanceState);
		// Wrap the Unity player in a frame with a focusable view that receives captured pointer events.
		android.widget.FrameLayout frame = new android.widget.FrameLayout(this);
		
		setContentView(frame);
		hackView = new View(this);
		hackView.setFocusable(true);
		hackView.setOnCapturedPointerListener(new android.view.View.OnCapturedPointerListener() {
				public boolean onCapturedPointer(View v, android.view.MotionEvent mot) {
					synchronized (DoomActivity.this) {
						// Accumulate relative motion until the game polls it.
						y += mot.getY();
						x += mot.getX();
						// Button state is overwritten, not summed, so only the newest event's buttons
						// are kept.
						buttons = mot.getButtonState();
						scroll += mot.getAxisValue(android.view.MotionEvent.AXIS_VSCROLL, 0);
					}
					return true;
				}
			}
		);
		frame.addView(hackView);
		frame.addView(mUnityPlayer);
		captureView = frame;
	}
	
	public synchronized float GetScroll() {
		float r = scroll;
		scroll = 0.0f;
		return r;
	}

	public synchronized float GetXDelta() {
		// Events with x of 3 and then -1 make this call return 2, and a second call returns 0.
		float r = x;
		x = 0.0f;
		return r;
	}
	public synchronized float GetYDelta() {
		float r = y;
		y = 0.0f;
		return r;
	}
	public void LockCursor()
	{
		Log.d("OverrideActivity", "LockCursor");
		hackView.requestFocus();
		captureView.requestPointerCapture();
	}
	public void ReleaseCursor()
	{
		captureView.releasePointerCapture();
	}
}
