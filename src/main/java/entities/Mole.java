package entities;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Pool;

/**
 * A mole from the moup pool. It starts hidden, which draws nothing; once visible it can be broken, shows broken
 * for a short time and is then dead. Freed to the pool, it is hidden and whole again.
 */
public class Mole extends Sprite implements Pool.Poolable {
    public enum State {HIDDEN, MAIN, BROKEN}
    public State currentState;
    private TextureRegion hidden, main, broken;
    private Texture texture;
    public Color color;
    public Rectangle rect;

    public boolean isDead, isVisible, isBroken;
    private int brokenTimer = 30;

    public Mole(){
        rect = new Rectangle(0, 0, 64, 64);
        texture = new Texture(Gdx.files.internal("mole.png"));
        hidden = new TextureRegion(texture, 0, 0, 0, 0);//nothing to draw
        main = new TextureRegion(texture, 0, 0, 64, 64);
        broken = new TextureRegion(texture, 64, 0, 64, 64);
        color = Color.WHITE;
        setBounds(0, 0, 64, 64);
        setRegion(main);
    }

    private void update(){
        if(isBroken){
            if(brokenTimer > 0){
                brokenTimer--;
            } else {
                isDead = true;
            }
        }
    }

    public TextureRegion getFrame(OrthographicCamera camera, float dt){
        currentState = getState();
        update();
        switch(currentState){
            case BROKEN:
                return broken;
            case MAIN:
                return main;
            default:
                return hidden;
        }
    }

    public State getState(){
        if(!isVisible) return State.HIDDEN;
        if(isBroken) return State.BROKEN;
        return State.MAIN;
    }

    @Override
    public void reset(){
        isDead = false;
        isVisible = false;
        isBroken = false;
        brokenTimer = 30;
    }
}
