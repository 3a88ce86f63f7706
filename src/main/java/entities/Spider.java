/*
 * A spider, while visible, either wanders or breaks. When wandering it picks a random unit
 * direction every 60 frames. Once broken it plays its squish once, then counts 30 frames before
 * marking itself dead. Hidden spiders skip updating as well as drawing, so they neither move nor
 * age. reset, which the pool runs when a spider is freed, leaves it hidden and whole.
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
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Pool;
import com.ld56.game.QZ;

/**
 * A spider: while visible it crawls about, turning a random way every second. Broken, it plays its squish once
 * and is dead after a short time. Hidden spiders are not drawn. Freed to the den pool, it is hidden and whole
 * again.
 */
public class Spider extends Sprite implements Pool.Poolable {
    private TextureRegion main, broken;
    private Texture texture;
    private Sound squish;
    public Color color;
    public Rectangle rect;

    public boolean isDead, isBroken, playOne;
    /**
     * Newly built spiders start visible, but reset hides them.
     */
    public boolean isVisible = true;
    private int brokenTimer = 30;
    private int walkTimer;
    public float speed = 60f;
    private Vector2 dir = new Vector2();

    public Spider(float _x, float _y){
        rect = new Rectangle((int)_x, (int)_y, 48, 48);
        texture = new Texture(Gdx.files.internal("spider.png"));
        main = new TextureRegion(texture, 0, 0, 48, 48);
        broken = new TextureRegion(texture, 48, 0, 48, 48);
        squish = Gdx.audio.newSound(Gdx.files.internal("sfx/squish.ogg"));
        color = Color.WHITE;
        setBounds(0, 0, 48, 48);
        setRegion(main);
    }

    private void update(float dt){
        if(isBroken){
            // playOne makes the squish play once per break, on the first broken update, even
            // though this branch runs every frame.
            if(!playOne){
                playOne = true;
                // When sound is off the squish is skipped, but playOne is still set, so it will
                // not play later if sound comes back on.
                if(!Global_2.SetVolumeToZero){
                    squish.play();
                }
            }
            if(brokenTimer > 0){
                brokenTimer--;
            } else {
                isDead = true;
            }
        } else {
            // walkTimer starts at 0, so the first update already picks a direction. The spider
            // turns once a second at 60 a second.
            if(walkTimer <= 0){
                walkTimer = 60;
                // The direction has length 1, so the spider crawls at exactly 60 units a second
                // whichever way it faces.
                dir.setToRandomDirection();
            }
            walkTimer--;
            rect.x += dir.x * speed * dt;
            rect.y += dir.y * speed * dt;
        }
    }

    public void render(QZ game, OrthographicCamera camera, float dt){
        // Returning before update freezes the break countdown as well, so a hidden spider never
        // becomes dead.
        if(!isVisible){
            return;
        }
        update(dt);
        game.batch.draw(isBroken ? broken : main, rect.x, rect.y);
    }

    @Override
    public void reset(){
        isDead = false;
        isVisible = false;
        isBroken = false;
        playOne = false;
        // The timer goes back to 30 so that the next break again lasts half a second.
        brokenTimer = 30;
    }
}
