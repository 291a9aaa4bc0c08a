/*
 * Robolectric tests of DoomActivity that push synthetic relative-mouse events through the decor
 * view's captured-pointer dispatch, then read the totals back through the activity's delta and
 * scroll getters.
 */
package com.eldevo.Doom;

import static org.junit.Assert.*;
import static org.robolectric.util.ReflectionHelpers.*;

import android.view.*;
import android.view.MotionEvent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DoomActivityTest {
	DoomActivity activity = Robolectric.setupActivity(DoomActivity.class);
	View decor = activity.getWindow().getDecorView();

	void captured(float x, float y, float scroll) {
		// Marks the view root as holding pointer capture before the event is dispatched.
		setField(decor.getViewRootImpl(), "mPointerCapture", true);
		PointerCoords c = new PointerCoords();
		c.x = x;
		c.y = y;
		c.setAxisValue(MotionEvent.AXIS_VSCROLL, scroll);
		// Action 2 is ACTION_MOVE with one pointer, and the relative-mouse source makes x and y
		// per-event movements.
		MotionEvent e = MotionEvent.obtain(0, 0, 2, 1, new PointerProperties[] {new PointerProperties()}, new PointerCoords[] {c}, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_MOUSE_RELATIVE, 0);
		callInstanceMethod(decor, "dispatchCapturedPointerEvent", ClassParameter.from(MotionEvent.class, e));
	}

	@Test public void start() {
		assertSame(activity.captureView, ((View) getField(activity, "mUnityPlayer")).getParent());
	}

	@Test public void motion() {
		captured(3, 5, 1);
		captured(-1, 1, 2);
		// Totals over both events: x is 3 + -1 = 2, y is 5 + 1 = 6, and scroll is 1 + 2 = 3.
		assertEquals(2, activity.GetXDelta(), 0);
		assertEquals(6, activity.GetYDelta(), 0);
		assertEquals(3, activity.GetScroll(), 0);
		// The second reads sum to zero, so the totals from the two events are not returned again.
		assertEquals(0, activity.GetXDelta() + activity.GetYDelta() + activity.GetScroll(), 0);
	}

	@Test public void lockAndRelease() {
		View player = getField(activity, "mUnityPlayer");
		player.setFocusable(true);
		player.requestFocus();
		activity.LockCursor();
		captured(3, 0, 0);
		assertEquals(3, activity.GetXDelta(), 0);
		activity.ReleaseCursor();
		// Expects exactly two log entries under the view root's tag after locking and releasing.
		assertEquals(2, ShadowLog.getLogsForTag("VRI[DoomActivity]").size());
	}
}
