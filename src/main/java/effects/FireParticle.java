/*
 * A pooled flame sprite: the torch pool builds it, the caller places it by moving rect, and each
 * render adds the frame time to the flame's own timer to pick a looping frame. reset, which the
 * pool runs when a flame is freed, clears the dead flag and rewinds the timer to zero.
 */
package effects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Pool;
import com.ld56.game.QZ;

/**
 * A flickering flame from the torch pool: three 32 by 48 cells played in a loop.
 */
public class FireParticle extends Sprite implements Pool.Poolable {
    private Texture texture;
    private Animation<TextureRegion> flicker;
    public Rectangle rect;
    public boolean isDead;
    protected float _stateTimer = MathUtils.random(0f, 1f);//two flames side by side flicker out of step

    public FireParticle(){
        rect = new Rectangle(0, 0, 32, 48);
        texture = new Texture(Gdx.files.internal("fire.png"));
        // Each cell in the top row of the split sheet is one frame, shown for 0.1 seconds, so
        // three cells loop every 0.3 seconds.
        flicker = new Animation<TextureRegion>(0.1f, TextureRegion.split(texture, 32, 48)[0]);
        flicker.setPlayMode(Animation.PlayMode.LOOP);
        setBounds(0, 0, 32, 48);
    }

    public void render(QZ game, OrthographicCamera camera, float dt){
        _stateTimer += dt;
        // The frame is drawn at rect, not at the Sprite's own bounds, so moving rect is what moves
        // the flame.
        game.batch.draw(flicker.getKeyFrame(_stateTimer), rect.x, rect.y);
    }

    @Override
    public void reset(){
        isDead = false;
        _stateTimer = 0;
    }
}
