/*
 * Floating score label: each update it rises half a density-scaled pixel and counts its age in
 * lifetime, and draw writes scoreValue as white shadowed text.
 */
package com.jalvora.jellyblast.rev1;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class tmpScore extends Sprite{
	
	int scoreValue;
	
	int lifetime;
	
	Paint txtPaint;
	
	public tmpScore(GameView orig, float x, float y, Bitmap bmp, int scoreValue) {
		super(orig, x, y, bmp);
		this.scoreValue = scoreValue;
		this.lifetime = 0;
		
		this.txtPaint = new Paint();
		this.txtPaint.setTypeface(this.gameView.cstFont);
		this.txtPaint.setTextSize(22*this.gameView.getDensity());
		this.txtPaint.setColor(Color.WHITE);
		this.txtPaint.setShadowLayer(15, 3, 6, Color.BLACK);
	}

	@Override
	protected void update(){
		lifetime++;
		this.y = (float) (this.y - 0.5*this.gameView.getDensity());
	}
	
	@Override
	protected void draw(Canvas c){
		// x and y give the text baseline origin; the bitmap is not drawn and only sets the
		// inherited size.
		c.drawText(String.valueOf(scoreValue), x, y, this.txtPaint);
		
	}
	
}
