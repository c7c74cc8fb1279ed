/*
 * Mirrors the color dialog onto a ColorSwatchItem. Each slider change writes the color into
 * valueView's text and background, and cancel writes back the color the dialog opened with. Accept
 * does nothing because the live updates already hold the chosen color.
 */
package com.evtevik.colorpicker.ui;

class ColorDialogCallback implements ColorCallback {
	final SwatchClickListener owner;
	final int initialColor;
	
	ColorDialogCallback(SwatchClickListener owner,int initial){
		this.owner = owner;
		initialColor = initial;
	}

	@Override
	public void onAccept() {
	}

	@Override
	public void onColorChanged(int color) {
		owner.owner.valueView.setText(Integer.toString(color));
		owner.owner.valueView.setBackgroundColor(color);
	}

	@Override
	public void onCancel() {
		owner.owner.valueView.setText(Integer.toString(initialColor));
		owner.owner.valueView.setBackgroundColor(initialColor);
	}
}
