/*
 * A giant leg drawn from a two-frame sheet that either walks toward prey or lifts up off the
 * field. Each frame, render calls getFrame, which reads the state from isHover, runs update and
 * returns the matching region to draw at rect. While isHover is false, update raises rect after a
 * countdown and sets footHits. Otherwise it runs a dying countdown, or walks toward a target
 * chosen by getClosestEnemy among kittens, fairies and the player. Sounds and the texture are made
 * in the constructor and freed by dispose.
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
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.ld56.game.QZ;

import java.util.HashMap;

import u.UsefulMethods;

public class GiantFairyFoot extends Sprite {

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
     * Number of update calls to wait, once isHover turns false, before the foot starts rising. It
     * is not refilled, so a later lift starts rising on the first call.
     */
    private int preptimer = 20;
    public boolean isFootRetracted;

    public boolean isDead;
    public boolean isEating;
    public boolean isFat;
    private int isDyingTimer;
    private boolean playOnce;

    private float targetX;
    private float targetY;

    private int walkTimer;
    /**
     * Drawn once per instance at construction, so each foot keeps its own retarget interval of 10
     * to 200 update calls.
     */
    private int walkTimerMax = MathUtils.random(10,200);
    public Vector2 sp = new Vector2(0,0);
    public Vector2 ep = new Vector2(0,0);

    Vector2 dir = new Vector2();

    public Float speed = 150f;
    public boolean isDying;

    private Sound death;
    private Sound hurt;

    public boolean footHits;
    public boolean canHit;
    public int health = 100;

    public GiantFairyFoot(float _x, float _y){
        rect = new Rectangle();
        // Coordinates are cut to whole numbers. The hit box is 200 by 100, while the drawn frame
        // is 200 by 800.
        rect.x = (int)_x;
        rect.y = (int)_y;
        rect.width = 200;
        rect.height = 100;
        this._sw = 200;
        this._sh = 800;
        this.isHover = true;

        boom = Gdx.audio.newSound(Gdx.files.internal("sfx/boom.ogg"));
        death = Gdx.audio.newSound(Gdx.files.internal("sfx/death.ogg"));
        hurt = Gdx.audio.newSound(Gdx.files.internal("sfx/hurt.ogg"));
        if(!Global_2.SetVolumeToZero){
            boom.play();
        }
        t1 = new Texture(Gdx.files.internal("giantLeg.png"));
        // The sheet holds two 200 by 800 frames side by side: column 0 is the hover frame and
        // column 1 the main frame.
        hover = new TextureRegion(t1, 0*_sw, 0*_sh, _sw, _sh);
        main = new TextureRegion(t1, 1*_sw, 0*_sh, _sw, _sh);

        color = Color.WHITE;
        setBounds(0, 0, _sw, _sh);
        setOriginCenter();
        setRegion(hover);
    }

    private void update(float dt, OrthographicCamera camera, Player player, Array<Kitten> kittens, Array<Fairy> fairies){
        if(!isHover){

            if(preptimer > 0){
                preptimer--;
            }

            // After the countdown the foot climbs 10 units per call and counts as hitting while it
            // climbs. From y 0 it takes 111 calls to reach 1110.
            if(preptimer <= 0){
                rect.y += 10f;
                footHits = true;
            }

            // Reaching 1110 ends the hit and returns the foot to hover, so the next call takes the
            // walking branch.
            if(rect.y >= 1110){
                footHits = false;
                isFootRetracted = true;
                isHover = true;
            }
        }
        else if(isDying && isDyingTimer > 0){
            // no movement while the dying timer runs down
            if(!Global_2.SetVolumeToZero && !playOnce) {
                // playOnce limits the death sound to one play during the countdown. It is cleared
                // only once the foot is dead.
                playOnce = true;
                death.play(1f);
            }
            isDyingTimer--;
        }
        else{

            if(isDying && isDyingTimer <= 0){
                isDead = true;
            }

            if(isDead){
                rect.x += 0;
                rect.y += 0;
                playOnce = false;
            }
            else{
                // When the walk timer runs out, a new start and target are taken. Between
                // retargets the foot keeps its last direction.
                if(walkTimer <= 0){
                    walkTimer = walkTimerMax;
                    sp = new Vector2(rect.x,rect.y);

                    if(!isFat) {
                        getClosestEnemy(kittens, player, fairies);
                        ep = new Vector2(targetX, targetY);
                        dir = GetDirection(sp, ep);
                    }
                    else{
                        // A fat foot ignores kittens and fairies and heads for the player, with up
                        // to 20 units of vertical jitter on each retarget.
                        ep = new Vector2(player.rect.x, player.rect.y + MathUtils.random(-20,20));
                        dir = GetDirection(sp, ep);
                    }

                }
                if(walkTimer > 0){
                    walkTimer--;
                }
                // Movement scales with dt: at speed 150 and dt of 1/60, the foot moves 2.5 units
                // per call along the unit direction.
                rect.x += dir.x * speed * dt;
                rect.y += dir.y * speed * dt;
            }
        }
    }

    /**
     * sub and nor change ep in place and return it. The result is therefore the same object as ep,
     * and ep then holds the unit direction, not the end point.
     */
    public Vector2 GetDirection(Vector2 sp, Vector2 ep){
        return ep.sub(sp).nor();
    }

    /**
     * Scans kittens that are neither carried nor dead, then fairies not carried by the player,
     * then the player, keeping the nearest position in targetX and targetY. The ep field is
     * overwritten as scratch for each candidate. Because closestDistance only falls, the smallest
     * map key is the final best distance. Example: a kitten at 50, a fairy at 80 and the player at
     * 30 give keys 50 and 30, so the player is picked. update ignores the returned vector and
     * reads the target fields.
     */
    private Vector2 getClosestEnemy(Array<Kitten> kittens, Player player, Array<Fairy> fairies){
        float closestDistance = 1000000;
        float dist;

        Vector2 _sp = new Vector2(rect.x,rect.y);
        Vector2 _ep = new Vector2(ep.x,ep.y);
        HashMap<Float, Vector2> _distances = new HashMap<>();

        for (Kitten w:kittens) {
            ep = new Vector2(w.rect.x,w.rect.y);
            dist = UsefulMethods.GetDistance(_sp,ep);
            if(dist < closestDistance && !w.isCarried && !w.isDead){
                closestDistance = dist;
                _ep = ep;
            }
            _distances.put(closestDistance,_ep);
        }

        for (Fairy f: fairies) {
            ep = new Vector2(f.rect.x,f.rect.y);
            dist = UsefulMethods.GetDistance(_sp,ep);
            if(dist < closestDistance && !f.isCarriedByPlayer){
                closestDistance = dist;
                _ep = ep;
            }
            _distances.put(closestDistance,_ep);
        }

        ep = new Vector2(player.rect.x,player.rect.y);
        dist = UsefulMethods.GetDistance(_sp,ep);
        if(dist < closestDistance){
            closestDistance = dist;
            _ep = ep;
        }
        _distances.put(closestDistance,_ep);

        _distances.put(closestDistance,_ep);

        for (float key: _distances.keySet()) {
            if(key < closestDistance){
                closestDistance = key;
            }
        }

        Vector2 td = _distances.get(closestDistance);
        if(!isEmpty(td)){
            setTargetToClosestItem(td.x,td.y);
        }
        else{
            td = new Vector2(player.rect.x,player.rect.y);
        }

        return td; //send target back.
    }

    private boolean isEmpty(Vector2 v){
        if(v==null){
            return true;
        }
        return false;
    }

    private void setTargetToClosestItem(float _x, float _y) {
        targetX = _x;
        targetY = _y;
    }

    public TextureRegion getFrame (OrthographicCamera camera, float dt, Player player, Array<Kitten> kittens, Array<Fairy> fairies) {
        // The state is read before update runs. If isHover flips during this update, its region
        // shows only on the next frame.
        currentState = getState();
        update(dt,camera,player,kittens,fairies);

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
        // _stateTimer adds up dt while the state stays the same and restarts at zero on the frame
        // the state changes.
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

    public void render(QZ game, OrthographicCamera camera, float dt, Player player, Array<Kitten> kittens, Array<Fairy> fairies){
        // The tint stays set on the shared batch after this draw. The frame is placed at rect's
        // corner, not at the sprite's own bounds.
        game.batch.setColor(color);
        game.batch.draw(getFrame(camera, dt, player, kittens, fairies), rect.x, rect.y);
    }

    public void dispose(){
        // Frees the three sounds and the sheet texture created in the constructor.
        boom.dispose();
        death.dispose();
        hurt.dispose();
        t1.dispose();
    }
}
