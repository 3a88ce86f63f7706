/*
 * A dog moves toward a target and picks that target again at a fixed number of frames set
 * separately for each dog. The target is the player, or a live kitten that is strictly closer; a
 * fat dog only chases the player. Near its target the dog leaps at double speed. While it is
 * eating or dying it stands still and counts down. Eating leaves it fat, and dying ends with
 * isDead. The state chosen in getState picks the sheet cell to draw.
 */
package entities;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.ld56.game.QZ;

/**
 * A dog that walks toward the closest live kitten or the player, and leaps at a target that is close. A dog
 * that has eaten stands still while eating and is fat afterwards, chasing only the player. The sheet holds one
 * 100 by 60 cell per state, in the order of State.
 */
public class EvilDog extends Sprite {
    public enum State {WALKING, JUMPING, EATING, FAT, DEAD}
    public State currentState;
    private TextureRegion[] regions;
    private Texture texture;
    public Color color;
    public Rectangle rect;

    public boolean canHit, isDying, isEating, isFat, isJumping, isDead;
    private int isDyingTimer = 60;
    private int eatingTimer = 120;
    private int walkTimer;
    /**
     * The value is between 10 and 60 frames and includes both ends, so a dog aims again every 1/6
     * of a second to 1 second.
     */
    private int walkTimerMax = MathUtils.random(10, 60);
    public float speed = 120f;
    private Vector2 target = new Vector2();
    private Vector2 dir = new Vector2();

    public EvilDog(float _x, float _y){
        rect = new Rectangle((int)_x, (int)_y, 100, 60);
        texture = new Texture(Gdx.files.internal("evilDog.png"));
        regions = new TextureRegion[State.values().length];
        for(int i = 0; i < regions.length; i++){
            regions[i] = new TextureRegion(texture, i * 100, 0, 100, 60);
        }
        color = Color.WHITE;
        setBounds(0, 0, 100, 60);
        setRegion(regions[0]);
    }

    private void update(float dt, Player player, Array<Kitten> kittens){
        // Nothing in this class sets isDying or isEating to true. These branches only run the
        // countdowns.
        if(isDying){//stands still while dying, then is dead
            if(isDyingTimer > 0){
                isDyingTimer--;
            } else {
                isDead = true;
            }
            return;
        }
        if(isEating){
            if(eatingTimer > 0){
                eatingTimer--;
            } else {
                isEating = false;
                isFat = true;
            }
            return;
        }
        // walkTimer starts at 0, so the dog aims on its first update.
        if(walkTimer <= 0){//aims again every walkTimerMax frames
            walkTimer = walkTimerMax;
            target.set(player.rect.x, player.rect.y);
            if(!isFat){
                // The search starts from the player's distance, so a kitten is chosen only if it
                // is strictly closer. Distances are measured between bottom-left corners, not
                // centres.
                float closestDistance = target.dst(rect.x, rect.y);
                for(Kitten k : kittens){
                    float dist = Vector2.dst(k.rect.x, k.rect.y, rect.x, rect.y);
                    if(!k.isDead && dist < closestDistance){
                        closestDistance = dist;
                        target.set(k.rect.x, k.rect.y);
                    }
                }
            }
            // If the dog stands exactly on the target, nor leaves a zero vector, and the dog stays
            // still until it aims again.
            dir.set(target).sub(rect.x, rect.y).nor();
        }
        walkTimer--;
        // The target is the point fixed when the dog last aimed. The leap starts within 150 units
        // of it, at 240 units a second.
        isJumping = target.dst(rect.x, rect.y) < 150;
        float s = isJumping ? speed * 2 : speed;
        rect.x += dir.x * s * dt;
        rect.y += dir.y * s * dt;
    }

    public State getState(){
        // The checks are in priority order: a dying dog shows DEAD even if it is eating, and a
        // leaping fat dog shows JUMPING.
        if(isDead || isDying) return State.DEAD;
        if(isEating) return State.EATING;
        if(isJumping) return State.JUMPING;
        if(isFat) return State.FAT;
        return State.WALKING;
    }

    public void render(QZ game, OrthographicCamera camera, float dt, Player player, Array<Kitten> kittens){
        update(dt, player, kittens);
        currentState = getState();
        game.batch.draw(regions[currentState.ordinal()], rect.x, rect.y);
    }
}
