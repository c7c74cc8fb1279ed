/*
 * Tests the icon page end to end through AppTestBase. Each test opens the page, acts through rows,
 * dialogs and touches, and checks the BatterySettings object returned by settings(), with cancel
 * restoring values and OK keeping them. The colour-range test reads rows through rowsOf, threshold
 * and rowWith, which rely on the page's layout. The last test seeds a power range from a settings
 * string and checks that the dialogs open at that row's own threshold and colour.
 */
package com.evtevik.alwaysbattery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evtevik.colorpicker.ui.GradientSlider;
import com.evtevik.colorpicker.util.ViewUtils;

import org.junit.Test;

public class IconPageTest extends AppTestBase {

	@Test
	public void styleListChangesTheStyleAndCancelRestoresStyleAndOffsets() {
		View page = openPage("Icon");
		BatterySettings settings = settings();
		Point screen = ViewUtils.getScreenSize(app);
		// The offset is set before the Style row is clicked, so the dialog captures it as its
		// starting value.
		settings.portraitOffsetX = screen.x / 2;
		settings.portraitOffsetY = 0;

		clickRow(page, "Style");
		clickItem("Circular");
		assertEquals("Circular", settings.iconStyle);
		// Starting at half the screen, the right edge is past the screen for any width of 2 or
		// more, so the offset is pulled in by half the new width.
		assertEquals(screen.x / 2 - Service_Battery.getViewWidth(app) / 2, settings.portraitOffsetX);
		press(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("Standard", settings.iconStyle);
		assertEquals(screen.x / 2, settings.portraitOffsetX);

		clickRow(page, "Style");
		clickItem("Round Rectangle");
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("Round Rectangle", settings.iconStyle);
		// The Y offset of 0 leaves room above and below, so no clamp applies.
		assertEquals(0, settings.portraitOffsetY);
	}

	@Test
	public void visibleOpacityMirrorRotationAndStaticPowerColorApplyAtOnce() {
		View page = openPage("Icon");
		BatterySettings settings = settings();
		clickRow(page, "Visible");
		assertFalse(settings.iconVisible);
		clickRow(page, "Mirror");
		assertTrue(settings.iconFlipX);
		clickRow(page, "Static Power Color");
		assertTrue(settings.iconStaticPowerColor);

		clickRow(page, "Opacity");
		inDialog(SeekBar.class, 0).setProgress(0);
		// Progress 0 gives 10, so opacity does not go below 10.
		assertEquals(10, settings.iconOpacity);
		assertEquals("10", ((TextView) control(page, "Opacity")).getText().toString());
		press(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(100, settings.iconOpacity);

		clickRow(page, "Rotation");
		SeekBar rotation = inDialog(SeekBar.class, 0);
		rotation.setProgress(100);
		assertEquals(90, settings.iconRotate);
		press(AlertDialog.BUTTON_POSITIVE);
		// At 90 degrees, the view's height is the icon's scaled width.
		assertEquals(Service_Battery.getViewHeight(app), Math.round(
				BatteryWidgetView.frameSheet.iconWidth(app) * settings.iconScaleX));
	}

	@Test
	public void scaleKeepsTheIconOnScreenAndCancelRestores() {
		View page = openPage("Icon");
		BatterySettings settings = settings();
		Point screen = ViewUtils.getScreenSize(app);
		// The offset at which the view's right edge touches the screen's right edge at scale 1.
		int edge = screen.x / 2 - Service_Battery.getViewWidth(app) / 2;
		settings.portraitOffsetX = edge;
		settings.portraitOffsetY = 0;

		clickRow(page, "Scale");
		SeekBar x = inDialog(SeekBar.class, 0);
		// Maximum progress gives a scale of 2.0. The wider view must be moved left to stay on
		// screen.
		x.setProgress(x.getMax());
		assertEquals(2.0f, settings.iconScaleX, 0.001f);
		assertEquals(screen.x / 2 - Service_Battery.getViewWidth(app) / 2, settings.portraitOffsetX);
		assertTrue(settings.portraitOffsetX < edge);
		press(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(1.0f, settings.iconScaleX, 0.001f);
		assertEquals(edge, settings.portraitOffsetX);
	}

	/** The editor's rows, highest threshold first. */
	static ViewGroup rowsOf(View page, String editor) {
		// Relies on the page layout: the editor control's third ancestor hosts the editor, and its
		// second-to-last child holds the rows.
		ViewGroup host = (ViewGroup) control(page, editor).getParent().getParent().getParent();
		return (ViewGroup) host.getChildAt(host.getChildCount() - 2);
	}

	static String threshold(ViewGroup rows, int index) {
		// The first TextView in a row is its threshold label.
		return ((TextView) find(rows.getChildAt(index), v -> v instanceof TextView)).getText().toString();
	}

	View rowWith(ViewGroup rows, String threshold) {
		// The label's grandparent is the whole row, which takes taps and long clicks.
		return (View) text(rows, threshold).getParent().getParent();
	}

	@Test
	public void colourRangesAddEditDeletePickAndApplyInOrder() {
		View page = openPage("Icon");
		BatterySettings settings = settings();
		ViewGroup power = rowsOf(page, "Power Colors");
		// Two adds to a list holding only 100 give rows 100, 95 and 90, highest first.
		clickRow(page, "Power Colors");
		clickRow(page, "Power Colors");
		assertEquals("95", threshold(power, 1));
		assertEquals("90", threshold(power, 2));

		tap(rowWith(power, "95"));
		SeekBar upper = inDialog(SeekBar.class, 0);
		// The 95 row still shows 95 at progress 0, and cancelling leaves it there.
		upper.setProgress(0);
		assertEquals("95", threshold(power, 1));
		press(AlertDialog.BUTTON_NEGATIVE);
		tap(rowWith(power, "90"));
		inDialog(SeekBar.class, 0).setProgress(0);
		// The lowest row at progress 0 takes threshold 5, and OK keeps it.
		assertEquals("5", threshold(power, 2));
		press(AlertDialog.BUTTON_POSITIVE);

		// A long click asks before deleting. Cancel keeps all three rows, OK removes the 5 row.
		rowWith(power, "5").performLongClick();
		idle();
		press(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(3, power.getChildCount());
		rowWith(power, "5").performLongClick();
		idle();
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(2, power.getChildCount());

		View swatch = control(rowWith(power, "95"), "95");
		// The swatch's TextView shows its colour as a decimal int, so a changed number means a
		// changed colour.
		int before = Integer.parseInt(((TextView) find(swatch, v -> v instanceof TextView)).getText().toString());
		swatch.performClick();
		idleFor(100);
		GradientSlider hue = inDialog(GradientSlider.class, 0);
		long now = SystemClock.uptimeMillis();
		// A press at half width on the first slider changes the swatch's colour while the dialog
		// is still open. Cancel brings the old number back.
		hue.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, hue.getWidth() / 2, 5, 0));
		int picked = Integer.parseInt(((TextView) find(swatch, v -> v instanceof TextView)).getText().toString());
		assertNotEquals(before, picked);
		press(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(before, Integer.parseInt(((TextView) find(swatch, v -> v instanceof TextView)).getText().toString()));

		clickRow(page, "Background Colors");
		clickRow(page, "Background Colors");
		clickRow(page, "Hilight Colors");
		// One add before the loop plus 25 in it is 26 adds, yet the list stops at 20 rows, the
		// last at threshold 5.
		for (int add = 0; add < 25; add++)
			clickRow(page, "Hilight Colors");
		assertEquals(20, rowsOf(page, "Hilight Colors").getChildCount());
		assertEquals("5", threshold(rowsOf(page, "Hilight Colors"), 19));

		page.findViewById(R.id.button_page_sub_settings_apply).performClick();
		// runServices carries out any service start or stop the apply asked for. One overlay
		// window must remain.
		runServices();
		assertEquals(2, settings.iconPowerRanges.length);
		// Stored ranges run lowest threshold first, the reverse of the rows on screen.
		assertEquals(95, settings.iconPowerRanges[0].threshold);
		assertEquals(100, settings.iconPowerRanges[1].threshold);
		assertEquals(3, settings.iconBackgroundRanges.length);
		assertEquals(1, settings.iconSpaceRanges.length);
		assertEquals(20, settings.iconHilightRanges.length);
		assertEquals(Color.LTGRAY, settings.iconSpaceColor(50));
		assertEquals(1, overlays().size());
	}

	@Test
	public void rangeDialogsOpenAtTheRowsOwnThresholdAndColour() {
		int dark = Color.rgb(102, 51, 51);
		// The value lists threshold:colour pairs, here 32, 95 and 100, all in the same dark red.
		settings().applyValue(app, "ic_color_power=32:" + dark + ":95:" + dark + ":100:" + dark + ",");
		ViewGroup power = rowsOf(openPage("Icon"), "Power Colors");

		tap(rowWith(power, "95")); // bounds 37 to 95: not a whole number of steps of 5
		// The threshold dialog must show the row's own value, 95, even though the range does not
		// fall on the slider's steps.
		assertNotNull(text(dialog().getWindow().getDecorView(), "95"));
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals("95", threshold(power, 1));

		View swatch = control(rowWith(power, "95"), "95");
		swatch.performClick();
		idleFor(100);
		render(dialog().getWindow().getDecorView()); // its first draw places the sliders
		int shown = Integer.parseInt(((TextView) find(swatch, v -> v instanceof TextView)).getText().toString());
		// Each channel may differ by up to 3, allowing for rounding as the colour goes through the
		// sliders.
		assertEquals(102, Color.red(shown), 3);
		assertEquals(51, Color.green(shown), 3);
		assertEquals(51, Color.blue(shown), 3);

		// Skipping three sliders gives the fourth GradientSlider in the dialog, the alpha slider.
		GradientSlider alpha = inDialog(GradientSlider.class, 3);
		alpha.setPosition(alpha.getWidth() / 2);
		Bitmap once = render(alpha);
		render(alpha);
		// Drawing the slider repeatedly must give the same picture each time.
		assertTrue(once.sameAs(render(alpha)));
	}
}
