/*
 * Player 1 reads the keys bound in Global_2 each time its frame is fetched. It moves, starts timed
 * jumps and kicks, blocks while a key is held, and throws balls the way it faces. Health and score
 * are static, so they outlive any one Player object and are reset through Global_2. Once dying,
 * the player ignores input and counts down to dead. The chosen State picks the sheet cell to
 * return.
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
import com.badlogic.gdx.utils.Array;

import u.UsefulMethods;

/**
 * Player 1, moved with the keys bound in Global_2. The sheet holds one 80 by 100 cell per state, in the
 * order of State.
 */
public class Player extends Sprite {
    public static final int START_HEALTH = 3;
    public static int health = START_HEALTH;
    public static int score;

    public enum State {STANDING, WALKING, JUMPING, KICKING, BLOCKING, DYING}
    public State currentState;
    private TextureRegion[] regions;
    private Texture texture;
    public Color color;
    public Rectangle rect;
    /**
     * The sheet cell is 80 by 100, larger than the 50 by 90 box that rect uses.
     */
    private int _sw, _sh;

    public String p1displayScore;
    public float swirlingObjects;
    public boolean isJumping, isKicking, isBlocked, isDying, dead;
    private boolean isWalking;
    /**
     * Balls are only added to this list here. This class does not update or remove them.
     */
    public Array<Ball> balls = new Array<Ball>();

    public float speed = 300f;
    private Vector2 facing = new Vector2(1, 0);//the way the player faces, where balls fly
    private int jumpTimer, kickTimer;
    private int dyingTimer = 60;

    private Sound[] hurtSounds;

    public Player(float _x, float _y){
        rect = new Rectangle();
        rect.x = (int)_x;
        rect.y = (int)_y;
        rect.width = 50;
        rect.height = 90;
        _sw = 80;
        _sh = 100;

        texture = new Texture(Gdx.files.internal("player.png"));
        regions = new TextureRegion[State.values().length];
        for(int i = 0; i < regions.length; i++){
            regions[i] = new TextureRegion(texture, i * _sw, 0, _sw, _sh);
        }
        hurtSounds = UsefulMethods.LoadSounds("playerHurt", 6);

        updatep1ScoreDisplay();
        color = Color.WHITE;
        setBounds(0, 0, _sw, _sh);
        setOriginCenter();
        setRegion(regions[0]);
    }

    private void update(float dt){
        if(isDying){
            //stands still while dying, and is dead once the countdown is over
            if(dyingTimer > 0){
                dyingTimer--;
            } else {
                dead = true;
            }
            return;
        }
        int[] keys = Global_2.P1Keys;
        float dx = 0, dy = 0;
        // Opposite keys cancel each other: holding up and down together gives dy 0 and no
        // movement.
        if(Gdx.input.isKeyPressed(keys[Global_2.UP])) dy++;
        if(Gdx.input.isKeyPressed(keys[Global_2.DOWN])) dy--;
        if(Gdx.input.isKeyPressed(keys[Global_2.LEFT])) dx--;
        if(Gdx.input.isKeyPressed(keys[Global_2.RIGHT])) dx++;
        isWalking = dx != 0 || dy != 0;
        if(isWalking){
            // Diagonals are normalised: right and up together give about 0.707 on each axis, so
            // the speed stays 300 rather than about 424. facing keeps its last value while the
            // player stands still, so balls fly the way the player last moved.
            facing.set(dx, dy).nor();
            rect.x += facing.x * speed * dt;
            rect.y += facing.y * speed * dt;
        }

        if(jumpTimer > 0) jumpTimer--;
        if(kickTimer > 0) kickTimer--;
        // A new jump or kick needs a fresh key press and a finished timer. A jump lasts 30 frames
        // (half a second) and a kick lasts 20. The timers count down first, so a press on the
        // frame a timer reaches 0 starts it again.
        if(Gdx.input.isKeyJustPressed(keys[Global_2.JUMP]) && jumpTimer <= 0) jumpTimer = 30;
        if(Gdx.input.isKeyJustPressed(keys[Global_2.KICK]) && kickTimer <= 0) kickTimer = 20;
        isJumping = jumpTimer > 0;
        isKicking = kickTimer > 0;
        isBlocked = Gdx.input.isKeyPressed(keys[Global_2.BLOCK]);

        if(Gdx.input.isKeyJustPressed(keys[Global_2.THROW])){
            // The ball starts at the centre of the box and flies along facing, which is always a
            // unit vector.
            balls.add(new Ball(rect.x + rect.width / 2, rect.y + rect.height / 2, facing));
        }
    }

    public TextureRegion getFrame(float dt, OrthographicCamera camera){
        update(dt);
        currentState = getState();
        return regions[currentState.ordinal()];
    }

    public State getState(){
        // The order sets priority: a jump hides a kick, block or walk that happens at the same
        // time.
        if(isDying) return State.DYING;
        if(isJumping) return State.JUMPING;
        if(isKicking) return State.KICKING;
        if(isBlocked) return State.BLOCKING;
        if(isWalking) return State.WALKING;
        return State.STANDING;
    }

    public void updatep1ScoreDisplay(){
        // The text is built only when this method is called, so it must be called again after
        // score changes.
        p1displayScore = "P1 Score: " + score;
    }

    public void playRandomHurtSound(int numberOfSounds){
        UsefulMethods.PlayRandomSound(hurtSounds, numberOfSounds);
    }

    public void dispose(){
        texture.dispose();
        for(Sound s : hurtSounds){
            s.dispose();
        }
    }
}
