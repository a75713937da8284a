package com.jalvora.jellyblast.rev1;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class GameView extends View {
	
    // timers
    int timer1Millis = 0;
    int timer2Millis = 0;
    int timer3Millis = 0;
    int timer4Millis = 0;
    int timer5Millis = 0;
    int timer6Millis = 0;
    int timer7Millis = 0;
    int timer8Millis = 0;
    int timer9Millis = 0;
    int timer10Millis = 0;
    int renewEmptyCandysMillis = 0;
    
    
    boolean timer1Flag = false;
    boolean timer2Flag = false;
    boolean timer3Flag = false;
    boolean timer4Flag = false;
    boolean timer5Flag = false;
    boolean timer6Flag = false;
    boolean timer7Flag = false;
    boolean timer8Flag = false;
    boolean timer9Flag = false;
    boolean timer10Flag = false;
    boolean renewEmptyCandysFlag = false;
    

    // flags
    boolean fillHolesFlag = false;
    
    int candyWidth;
    int movedir = 0;
    int score = 0;
    int target = 0;
    int mode = 0;
    int numOfCoins = 0;
    int collectedCoins = 0;
    int collectedJellys = 0;
    int numOfJellys = 0;
    int moves = 0;
	Paint txtPaint;
    
    public void reNewAndStuff() {
    	if(renewEmptyCandysFlag) {
    		renewEmptyCandysMillis++;
    		if(renewEmptyCandysMillis>=1) {
    			renewEmptyCandys();
    			renewEmptyCandysFlag=false;
    		}
    	} else {
	    	if(timer1Flag) {
	    		timer1Millis++;
	    		if(timer1Millis>=15) {
	    			timer1Flag = false;
	    			if(detectAllMatches()) {
	    				movedir = 1;
	    				fillHolesFlag = true;
	    			} else Spawn_Chokolate();
	    		}
	    	}
	    	if(timer2Flag) {
	    		timer2Millis++;
	    		if(timer2Millis>=15) {
	    			timer2Flag = false;
	    			if(detectAllMatches()) {
	    				movedir = 1;
	    				fillHolesFlag = true;
	    			} else Spawn_Chokolate();
	    		}
	    	}
	    	if(timer3Flag) {
	    		timer3Millis++;
	    		if(timer3Millis>=15) {
	    			timer3Flag = false;
	    			if(detectAllMatches()) {
	    				movedir = 1;
	    				fillHolesFlag = true;
	    			} else Spawn_Chokolate();
	    		}
	    	}
	    	if(timer4Flag) {
	    		timer4Millis++;
	    		if(timer4Millis>=15) {
	    			timer4Flag = false;
	    			if(detectAllMatches()) {
	    				movedir = 1;
	    				fillHolesFlag = true;
	    			} else Spawn_Chokolate();
	    		}
	    	}
	    	if(timer5Flag) {
	    		timer5Millis++;
	    		if(timer5Millis>=15) {
	    			timer5Flag = false;
	    			if(detectAllMatches()) {
	    				movedir = 1;
	    				fillHolesFlag = true;
	    			} else Spawn_Chokolate();
	    		}
	    	}
	    	if(timer6Flag) {
	    		timer6Millis++;
	    		if(timer6Millis>=15) {
	    			timer6Flag = false;
	    			if(detectAllMatches()) {
	    				movedir = 1;
	    				fillHolesFlag = true;
	    			} else Spawn_Chokolate();
	    		}
	    	}
	    	if(timer7Flag) {
	    		timer7Millis++;
	    		if(timer7Millis>=15) {
	    			timer7Flag = false;
	    			if(detectAllMatches()) {
	    				movedir = 1;
	    				fillHolesFlag = true;
	    			} else Spawn_Chokolate();
	    		}
	    	}
	    	if(timer8Flag) {
	    		timer8Millis++;
	    		if(timer8Millis>=15) {
	    			timer8Flag = false;
	    			if(detectAllMatches()) {
	    				movedir = 1;
	    				fillHolesFlag = true;
	    			} else Spawn_Chokolate();
	    		}
	    	}
	    	if(timer9Flag) {
	    		timer9Millis++;
	    		if(timer9Millis>=15) {
	    			timer9Flag = false;
	    			if(detectAllMatches()) {
	    				movedir = 1;
	    				fillHolesFlag = true;
	    			} else Spawn_Chokolate();
	    		}
	    	}
	    	if(timer10Flag) {
	    		timer10Millis++;
	    		if(timer10Millis>=15) {
	    			timer10Flag = false;
	    			if(detectAllMatches()) {
	    				movedir = 1;
	    				fillHolesFlag = true;
	    			} else Spawn_Chokolate();
	    		}
	    	}
    	}
    }
    

	
	public void drawTexts(Canvas canvas) {
		if(mode==1||mode==3) {
		canvas.drawText("Target:", (float)((float)(candyWidth)* 0.5), (float)((float)(getMeasuredHeight())*0.07), txtPaint);
		canvas.drawText("Moves:", (float)((float)(getMeasuredWidth()-66f*getDensity()) * 0.50), (float)((float)(getMeasuredHeight())*0.07), txtPaint);
		canvas.drawText("Score:", (float)((float)(getMeasuredWidth()-90f*getDensity())), (float)((float)(getMeasuredHeight())*0.07), txtPaint);
		
		if(target<10)
			canvas.drawText(String.valueOf(target), (float)((float)(candyWidth + 90f*getDensity()) * 0.5-(float)String.valueOf(target).length()*30*getDensity()*0.5) ,(float)((float)(getMeasuredHeight()*0.11)) , txtPaint);		
		else if(target>=10&&target<100)
			canvas.drawText(String.valueOf(target), (float)((float)(candyWidth + 90f*getDensity()) * 0.5-(float)String.valueOf(target).length()*20*getDensity()*0.5) ,(float)((float)(getMeasuredHeight()*0.11)) , txtPaint);		
		else if(target>=100&&target<1000)
			canvas.drawText(String.valueOf(target), (float)((float)(candyWidth + 90f*getDensity()) * 0.5-(float)String.valueOf(target).length()*17*getDensity()*0.5) ,(float)((float)(getMeasuredHeight()*0.11)) , txtPaint);		
		else if(target>=1000&&target<10000)
			canvas.drawText(String.valueOf(target), (float)((float)(candyWidth + 90f*getDensity()) * 0.5-(float)String.valueOf(target).length()*16*getDensity()*0.5) ,(float)((float)(getMeasuredHeight()*0.11)) , txtPaint);
		else if(target>=10000)
			canvas.drawText(String.valueOf(target), (float)((float)(candyWidth + 90f*getDensity()) * 0.5-(float)String.valueOf(target).length()*15*getDensity()*0.5) ,(float)((float)(getMeasuredHeight()*0.11)) , txtPaint);
		canvas.drawText(String.valueOf(moves), (float)((float)((float)(getMeasuredWidth()-((float)String.valueOf(moves).length()*9*getDensity())) * 0.5)) ,(float)((float)(getMeasuredHeight()*0.11)) , txtPaint);
		if(score<10) 
			canvas.drawText(String.valueOf(score), (float)(getMeasuredWidth()-90f*getDensity()+(float)String.valueOf(score).length()*45*getDensity()*0.5) ,(float)((float)(getMeasuredHeight()*0.11)) , txtPaint);
		else if(score>=10&&score<100) 
			canvas.drawText(String.valueOf(score), (float)(getMeasuredWidth()-90f*getDensity()+(float)String.valueOf(score).length()*20*getDensity()*0.5) ,(float)((float)(getMeasuredHeight()*0.11)) , txtPaint);
		else if(score>=100&&score<1000) 
			canvas.drawText(String.valueOf(score), (float)(getMeasuredWidth()-90f*getDensity()+(float)String.valueOf(score).length()*9*getDensity()*0.5) ,(float)((float)(getMeasuredHeight()*0.11)) , txtPaint);
		else if(score>=1000&&score<10000)
			canvas.drawText(String.valueOf(score), (float)(getMeasuredWidth()-90f*getDensity()+(float)String.valueOf(score).length()*4*getDensity()*0.5) ,(float)((float)(getMeasuredHeight()*0.11)) , txtPaint);
		else if(score>=10000)
			canvas.drawText(String.valueOf(score), (float)(getMeasuredWidth()-90f*getDensity()+(float)String.valueOf(score).length()*1*getDensity()*0.5) ,(float)((float)(getMeasuredHeight()*0.11)) , txtPaint);
		} else if(mode==2) {
		canvas.drawText("  Ice :", (float)((float)(candyWidth)* 0.5), (float)((float)(getMeasuredHeight())*0.07), txtPaint);
		canvas.drawText("Moves:", (float)((float)(getMeasuredWidth()-66f*getDensity()) * 0.50), (float)((float)(getMeasuredHeight())*0.07), txtPaint);
		canvas.drawText("Score:", (float)((float)(getMeasuredWidth()-90f*getDensity())), (float)((float)(getMeasuredHeight())*0.07), txtPaint);
		if(collectedJellys>=10)target = 3000;
		if(target == 1000)
			canvas.drawText(String.valueOf(collectedJellys)+"/"+String.valueOf(numOfJellys), (float)((float)(candyWidth + 90f*getDensity()) * 0.5-(float)String.valueOf(target).length()*16*getDensity()*0.5) ,(float)((float)(getMeasuredHeight()*0.11)) , txtPaint);		
		else if(target == 2000)
			canvas.drawText(String.valueOf(collectedJellys)+"/"+String.valueOf(numOfJellys), (float)((float)(candyWidth + 90f*getDensity()) * 0.5-(float)String.valueOf(target).length()*18*getDensity()*0.5) ,(float)((float)(getMeasuredHeight()*0.11)) , txtPaint);		
		else if(target == 3000)
			canvas.drawText(String.valueOf(collectedJellys)+"/"+String.valueOf(numOfJellys), (float)((float)(candyWidth + 90f*getDensity()) * 0.5-(float)String.valueOf(target).length()*22*getDensity()*0.5) ,(float)((float)(getMeasuredHeight()*0.11)) , txtPaint);
		canvas.drawText(String.valueOf(moves), (float)((float)((float)(getMeasuredWidth()-((float)String.valueOf(moves).length()*9*getDensity())) * 0.5)) ,(float)((float)(getMeasuredHeight()*0.11)) , txtPaint);
		if(score<10) 
			canvas.drawText(String.valueOf(score), (float)(getMeasuredWidth()-90f*getDensity()+(float)String.valueOf(score).length()*45*getDensity()*0.5) ,(float)((float)(getMeasuredHeight()*0.11)) , txtPaint);
		else if(score>=10&&score<100) 
			canvas.drawText(String.valueOf(score), (float)(getMeasuredWidth()-90f*getDensity()+(float)String.valueOf(score).length()*20*getDensity()*0.5) ,(float)((float)(getMeasuredHeight()*0.11)) , txtPaint);
		else if(score>=100&&score<1000) 
			canvas.drawText(String.valueOf(score), (float)(getMeasuredWidth()-90f*getDensity()+(float)String.valueOf(score).length()*9*getDensity()*0.5) ,(float)((float)(getMeasuredHeight()*0.11)) , txtPaint);
		else if(score>=1000&&score<10000)
			canvas.drawText(String.valueOf(score), (float)(getMeasuredWidth()-90f*getDensity()+(float)String.valueOf(score).length()*4*getDensity()*0.5) ,(float)((float)(getMeasuredHeight()*0.11)) , txtPaint);
		else if(score>=10000)
			canvas.drawText(String.valueOf(score), (float)(getMeasuredWidth()-90f*getDensity()+(float)String.valueOf(score).length()*1*getDensity()*0.5) ,(float)((float)(getMeasuredHeight()*0.11)) , txtPaint);	
		} else if(mode==4) {
		canvas.drawText("Coins:", (float)((float)(candyWidth)* 0.5), (float)((float)(getMeasuredHeight())*0.07), txtPaint);
		canvas.drawText("Moves:", (float)((float)(getMeasuredWidth()-66f*getDensity()) * 0.50), (float)((float)(getMeasuredHeight())*0.07), txtPaint);
		canvas.drawText("Score:", (float)((float)(getMeasuredWidth()-90f*getDensity())), (float)((float)(getMeasuredHeight())*0.07), txtPaint);
			canvas.drawText(String.valueOf(collectedCoins)+"/"+String.valueOf(numOfCoins), (float)((float)(candyWidth + 90f*getDensity()) * 0.5-(float)String.valueOf(target).length()*16*getDensity()*0.5) ,(float)((float)(getMeasuredHeight()*0.11)) , txtPaint);
		canvas.drawText(String.valueOf(moves), (float)((float)((float)(getMeasuredWidth()-((float)String.valueOf(moves).length()*9*getDensity())) * 0.5)) ,(float)((float)(getMeasuredHeight()*0.11)) , txtPaint);
		if(score<10) 
			canvas.drawText(String.valueOf(score), (float)(getMeasuredWidth()-90f*getDensity()+(float)String.valueOf(score).length()*45*getDensity()*0.5) ,(float)((float)(getMeasuredHeight()*0.11)) , txtPaint);
		else if(score>=10&&score<100) 
			canvas.drawText(String.valueOf(score), (float)(getMeasuredWidth()-90f*getDensity()+(float)String.valueOf(score).length()*20*getDensity()*0.5) ,(float)((float)(getMeasuredHeight()*0.11)) , txtPaint);
		else if(score>=100&&score<1000) 
			canvas.drawText(String.valueOf(score), (float)(getMeasuredWidth()-90f*getDensity()+(float)String.valueOf(score).length()*9*getDensity()*0.5) ,(float)((float)(getMeasuredHeight()*0.11)) , txtPaint);
		else if(score>=1000&&score<10000)
			canvas.drawText(String.valueOf(score), (float)(getMeasuredWidth()-90f*getDensity()+(float)String.valueOf(score).length()*4*getDensity()*0.5) ,(float)((float)(getMeasuredHeight()*0.11)) , txtPaint);
		else if(score>=10000)
			canvas.drawText(String.valueOf(score), (float)(getMeasuredWidth()-90f*getDensity()+(float)String.valueOf(score).length()*1*getDensity()*0.5) ,(float)((float)(getMeasuredHeight()*0.11)) , txtPaint);	
		}
	}
    
}
