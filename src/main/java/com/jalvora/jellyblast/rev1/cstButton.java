/*
 * Button sprite that draws its bitmap and, in the text variant, a white shadowed label centred on
 * it using the font, density and extra size from the GameView.
 */
package com.jalvora.jellyblast.rev1;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

public class cstButton extends Sprite {
	
	public cstButton(GameView orig, int x, int y, Bitmap bmp) {
		super(orig, x, y, bmp);
	}
	
	public cstButton(GameView orig, int x, int y, Bitmap bmp, float density, String text) {
		super(orig, x, y, bmp, density, text);
	}
	
	@Override
	protected void draw(Canvas c) {
		c.drawBitmap(this.bmp, this.x, this.y, null);	
	}
	
	@Override
	protected void draw(Canvas c, String text) {
		c.drawBitmap(this.bmp, this.x, this.y, null);	
		
		float density = gameView.getDensity();
		Typeface font = this.gameView.getFont();
		int addFontSize = gameView.getAddFontSize();
		
		Rect textBounds = new Rect();
		Paint textPaint = new Paint(Paint.DEV_KERN_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		textPaint.setTypeface(font);
		// Base size 22 plus the extra size, scaled by density: 2 extra at density 2 gives 48.
		textPaint.setTextSize((22+addFontSize)*density);
		textPaint.setColor(Color.WHITE);
		textPaint.setShadowLayer(15, 3, 6, Color.BLACK);
		
		textPaint.getTextBounds(text, 0, text.length(), textBounds);
		
		// Integer halving of the free space: a 200 px bitmap with text bounds ending at 80 puts
		// the label 60 px in, and posY adds a further 16.
		float posX = this.x + (this.bmp.getWidth()-textBounds.right)/2;	
		float posY = 8+8+this.y + (this.bmp.getHeight()-textBounds.bottom)/2;	
		c.drawText(text, posX, posY, textPaint);
	}

}
