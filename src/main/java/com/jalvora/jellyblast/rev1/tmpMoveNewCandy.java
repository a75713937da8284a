/*
 * Falling candy that stays hidden for triggerGoal draw calls before it is drawn, while update
 * moves it on every call.
 */
package com.jalvora.jellyblast.rev1;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class tmpMoveNewCandy extends Sprite {

	int animationMillis;
	/**
	 * Not set by the constructor, so it starts at 0 and the candy does not move until it is
	 * assigned.
	 */
	int faktor;
	boolean isTriggered;
	int triggerMillis;
	int triggerGoal;
	
	public tmpMoveNewCandy(GameView orig, float x, float y, Bitmap bmp) {
		super(orig, x, y, bmp);
		this.animationMillis = 0;
		this.isTriggered = false;
		this.triggerMillis = 0;
		this.triggerGoal = 0;
	}

	@Override
	protected void update(){
				animationMillis++;
				this.y += ySpeed*faktor;	
	}
	
	@Override
	protected void draw(Canvas c){
		if(!isTriggered){
			triggerMillis++;
			if(triggerMillis>=triggerGoal){
				isTriggered = true;
			}
		}
		if(isTriggered){
		c.drawBitmap(this.bmp, this.x, this.y, null);
		}
	}
	
}
