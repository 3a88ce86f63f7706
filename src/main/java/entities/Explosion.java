/*
 * An explosion centred on a point plays a one-shot animation that all explosions share. Each
 * getFrame call returns the frame for the time so far, then advances the time, and sets isDead
 * once the time reaches the end.
 */
package entities;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

/**
 * A ball's explosion, centred where the ball died. It plays its four 64 by 64 frames once, then is dead.
 */
public class Explosion extends Sprite {
    private static Texture texture;//shared by every explosion
    private static Animation<TextureRegion> explode;
    public Rectangle rect;
    public boolean isDead;
    protected float _stateTimer;

    public Explosion(float _x, float _y){
        if(texture == null){
            texture = new Texture(Gdx.files.internal("explosion.png"));
            // The texture and animation are built by the first explosion and reused by every later
            // one.
            explode = new Animation<TextureRegion>(0.1f, TextureRegion.split(texture, 64, 64)[0]);
        }
        rect = new Rectangle(_x - 32, _y - 32, 64, 64);
        setBounds(0, 0, rect.width, rect.height);
    }

    public TextureRegion getFrame(OrthographicCamera camera, float dt){
        // The frame is picked before the time moves on, so the first call shows frame 0. Four
        // frames at 0.1 seconds each make 0.4 seconds, about 24 calls at 60 a second.
        TextureRegion region = explode.getKeyFrame(_stateTimer);
        _stateTimer += dt;
        if(explode.isAnimationFinished(_stateTimer)){
            isDead = true;
        }
        return region;
    }
}
