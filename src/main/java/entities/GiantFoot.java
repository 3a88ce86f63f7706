/*
 * A giant leg that shows a hover frame until isHover is cleared, then waits through a countdown
 * and rises off the field. render calls getFrame, which reads the state, advances the rise in
 * update and returns the matching sheet region to draw at rect. The constructor plays the boom
 * sound and loads the sheet, and dispose frees both.
 */
package entities;

import Global.Global_2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.ld56.game.QZ;

public class GiantFoot extends Sprite {

    public enum State {MAIN,HOVER}
    public State currentState;
    public State previousState;
    private TextureRegion hover;
    private TextureRegion main;
    private Texture t1;
    public Color color;
    public Rectangle rect;
    protected float _stateTimer;
    private int _sw;
    private int _sh;

    public boolean isHover;
    private boolean isAnimationOver;

    private Sound boom;
    /**
     * Update calls to wait after isHover goes false before rising. At 10 units per call, a foot
     * starting at y 0 waits 20 calls and then needs 111 more to reach 1110.
     */
    private int preptimer = 20;
    public boolean isFootRetracted;

    public GiantFoot(float _x, float _y){
        rect = new Rectangle();
        rect.x = (int)_x;
        rect.y = (int)_y;
        rect.width = 200;
        // Unlike the hit box size in the fairy variant, this box covers the full 200 by 800 frame.
        rect.height = 800;
        this._sw = 200;
        this._sh = 800;
        this.isHover = true;

        boom = Gdx.audio.newSound(Gdx.files.internal("sfx/boom.ogg"));
        if(!Global_2.SetVolumeToZero){
            boom.play();
        }
        t1 = new Texture(Gdx.files.internal("giantLeg.png"));
        hover = new TextureRegion(t1, 0*_sw, 0*_sh, _sw, _sh);
        main = new TextureRegion(t1, 1*_sw, 0*_sh, _sw, _sh);

        color = Color.WHITE;
        setBounds(0, 0, _sw, _sh);
        setOriginCenter();
        setRegion(hover);
    }

    private void update(){
        if(!isHover){

            if(preptimer > 0){
                preptimer--;
            }

            if(preptimer <= 0){
                rect.y += 10f;
            }

            // isFootRetracted only reports that y has reached 1110. isHover stays false, so the
            // foot keeps rising on later calls.
            if(rect.y >= 1110){
                isFootRetracted = true;
            }
        }
    }

    public TextureRegion getFrame (OrthographicCamera camera, float dt) {
        // The state is sampled before update, so it reflects isHover as set by outside code before
        // this frame.
        currentState = getState();
        update();

        TextureRegion region;
        switch (currentState) {
            case HOVER:
                region = hover;
                break;
            case MAIN:
                region = main;
                break;
            default:
                region = main;
                break;
        }
        if (currentState != previousState) {
            isAnimationOver = false;
        }
        // _stateTimer adds dt while the state is unchanged and resets to zero on a change.
        if (!isAnimationOver && (currentState == previousState)) {
            _stateTimer = _stateTimer + dt;
        } else {
            _stateTimer = 0;
        }
        previousState = currentState;
        return region;
    }

    public State getState(){
        if(!isHover){
            return State.MAIN;
        }

        return State.HOVER;
    }

    public TextureRegion getTextureRegion() {
        return main;
    }

    public void render(QZ game, OrthographicCamera camera, float dt){
        game.batch.setColor(color);
        game.batch.draw(getFrame(camera, dt), rect.x, rect.y);
    }

    public void dispose(){
        boom.dispose();
        t1.dispose();
    }
}
