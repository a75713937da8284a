/*
 * Background tile at a fixed position whose size comes from its bitmap. onTouch tests a point
 * against that box, edges included, and draw paints the tile only while isVisible is nonzero.
 */
package com.jalvora.jellyblast.rev1;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class BackTile {
	
	float x, y;
	float width, height;
	Bitmap bmp;
	
	GameView gameView;
	
	/**
	 * Any nonzero value counts as visible.
	 */
	int isVisible;
	
	boolean isEndTile;
	
	public BackTile(GameView orig, float x, float y, Bitmap bmp, int isVisible, boolean isEndTile){
		this.gameView = orig;
		this.x = x;
		this.y = y;
		this.width = bmp.getWidth();
		this.height = bmp.getHeight();
		this.bmp = bmp;
		this.isVisible = isVisible;
		this.isEndTile = isEndTile;
	}
	
	public boolean onTouch(float x, float y){
		return (x >= this.x && x <= (this.x + this.width) && y >= this.y && y <=  (this.y + this.height));
	}
	
	public void update(){
		
	}
	
	public void draw(Canvas c){
		if(isVisible != 0){
			c.drawBitmap(bmp, x, y, null);
		}
	}
	
}
