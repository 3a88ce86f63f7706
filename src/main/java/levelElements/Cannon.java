/*
 * Draws a chargeable cannon whose picture follows an integer power level, and plays a three-frame
 * firing animation with a sound once the owner sets isCannonFired. Each render call runs getFrame,
 * which maps power to a State in steps of ten, resets the state timer on a state change, runs
 * update and picks the matching sprite-sheet cell. update ends a shot after the animation's length
 * and clears power. For a shot fired at full charge, it also counts down render calls until
 * deathSwitch is raised. Callers change power and isCannonFired between frames and read
 * deathSwitch.
 */
package levelElements;

import Global.Global_2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.ld56.game.QZ;

public class Cannon extends Sprite {
    private TextureRegion empty, ten, twenty, thirty, fourty, fifty, sixty, seventy, eighty, ninety, charged;
    private Animation<TextureRegion> fire;

    public enum State {EMPTY, TEN, TWENTY, THIRTY, FOURTY, FIFTY, SIXTY, SEVENTY, EIGHTY, NINETY, CHARGED, FIRE}

    public State currentState;

    public State previousState;
    private Texture texture;
    public Color color;
    public Rectangle rect;

    protected float _stateTimer;
    private int _sw, _sh;

    private boolean isAnimationOver;
    private Sound fireCannon;

    /**
     * getState reads this charge level in steps of ten. At 100 or more it shows the charged frame,
     * and a shot fired at that level starts the death countdown in update.
     */
    public int power = 0;
    public boolean isCannonFired;
    private boolean isResetAnimation;
    public boolean isSwitch, deathSwitch;

    public boolean isBroken;

    private int deathTimer;
    private boolean isDeathAvailable;

    public Cannon(float _x, float _y) {

        rect = new Rectangle();

        // The position is truncated to whole pixels, so 12.7 becomes 12. Here rect only supplies
        // the position, since render draws the cell at its full 200 by 200 size.
        rect.x = (int) _x;
        rect.y = (int) _y;
        rect.width = 100;
        rect.height = 100;

        _sw = 200;
        _sh = 200;

        fireCannon = Gdx.audio.newSound(Gdx.files.internal("sfx/fireCannon.ogg"));

        texture = new Texture(Gdx.files.internal("Cannon.png"));
        // Cells are 200 pixels square in rows of four, so cell n sits at column n mod 4 and row n
        // div 4. For example, charged is cell 10 at (400, 400), and the fire frames are cells 11
        // to 13.
        empty = new TextureRegion(texture, 0 * _sw, 0 * _sh, _sw, _sh);
        ten = new TextureRegion(texture, 1 * _sw, 0 * _sh, _sw, _sh);
        twenty = new TextureRegion(texture, 2 * _sw, 0 * _sh, _sw, _sh);
        thirty = new TextureRegion(texture, 3 * _sw, 0 * _sh, _sw, _sh);
        fourty = new TextureRegion(texture, 0 * _sw, 1 * _sh, _sw, _sh);
        fifty = new TextureRegion(texture, 1 * _sw, 1 * _sh, _sw, _sh);
        sixty = new TextureRegion(texture, 2 * _sw, 1 * _sh, _sw, _sh);
        seventy = new TextureRegion(texture, 3 * _sw, 1 * _sh, _sw, _sh);
        eighty = new TextureRegion(texture, 0 * _sw, 2 * _sh, _sw, _sh);
        ninety = new TextureRegion(texture, 1 * _sw, 2 * _sh, _sw, _sh);
        charged = new TextureRegion(texture, 2 * _sw, 2 * _sh, _sw, _sh);

        Array<TextureRegion> frames = new Array<>();
        frames.add(new TextureRegion(texture, 3 * _sw, 2 * _sh, _sw, _sh));
        frames.add(new TextureRegion(texture, 0 * _sw, 3 * _sh, _sw, _sh));
        frames.add(new TextureRegion(texture, 1 * _sw, 3 * _sh, _sw, _sh));

        // Each frame lasts one second, so isAnimationFinished reports true once the state timer
        // reaches three seconds, and that is what ends a shot in update.
        fire = new Animation<>(1, frames, Animation.PlayMode.LOOP);

        frames.clear();

        color = Color.WHITE;

        // The sprite's own bounds stay at the origin, and render places the image from rect
        // instead.
        setBounds(0, 0, _sw, _sh);
        setOriginCenter();
        setRegion(empty);
    }

    private void update(){

        if (currentState == State.FIRE && isCannonFired) {

            // The fire sound starts once, on the shot's first frame.
            if(!Global_2.SetVolumeToZero && previousState != State.FIRE)
                fireCannon.play();

            // Clearing isCannonFired and power makes the next getState return EMPTY instead of
            // FIRE, and deathTimer restarts at 100.
            if(fire.isAnimationFinished(_stateTimer)) {
                isCannonFired = false;
                deathTimer = 100;
                power = 0;
            }
        }

        // While a full-charge shot plays, deathTimer is held at 300 on every call. The countdown
        // that matters starts from the 100 set when the animation finishes: the finishing call
        // takes it to 99, and deathSwitch turns true on the hundredth call.
        if(power >= 100 && isCannonFired) {
            deathTimer = 300;
            isDeathAvailable = true;
        }

        // The count is per update call, that is, per rendered frame, not per second.
        if(deathTimer > 0 && isDeathAvailable)
            deathTimer--;

        if(deathTimer <= 0 && isDeathAvailable)
            deathSwitch = true;
    }

    public TextureRegion getFrame(OrthographicCamera camera, float dt) {
        currentState = getState();
        // A new state starts its timer at 0 before update reads it, so a shot does not inherit the
        // time the cannon was held at full charge.
        if(currentState != previousState)
            _stateTimer = 0;

        update();

        TextureRegion region;
        switch (currentState) {
            case EMPTY:
                region = empty;
                break;
            case TEN:
                region = ten;
                break;
            case TWENTY:
                region = twenty;
                break;
            case THIRTY:
                region = thirty;
                break;
            case FOURTY:
                region = fourty;
                break;
            case FIFTY:
                region = fifty;
                break;
            case SIXTY:
                region = sixty;
                break;
            case SEVENTY:
                region = seventy;
                break;
            case EIGHTY:
                region = eighty;
                break;
            case NINETY:
                region = ninety;
                break;
            case CHARGED:
                region = charged;
                break;
            default:
                region = fire.getKeyFrame(_stateTimer, true);
        }

        if(currentState != previousState) {
            isAnimationOver = false;
        }

        // On the first frame of a new state the timer stays at 0 rather than adding dt. It grows
        // by dt on each later frame in the same state.
        if(!isAnimationOver && currentState == previousState) {
            _stateTimer += dt;
        } else {
            _stateTimer = 0;
        }
        previousState = currentState;
        return region;
    }

    public State getState() {
        if(isCannonFired) return State.FIRE;

        // For example, power 45 gives FOURTY. Power below 0 matches no range and falls through to
        // CHARGED.
        if(power >= 0 && power < 10) return State.EMPTY;
        else if(power >= 10 && power < 20) return State.TEN;
        else if(power >= 20 && power < 30) return State.TWENTY;
        else if(power >= 30 && power < 40) return State.THIRTY;
        else if(power >= 40 && power < 50) return State.FOURTY;
        else if(power >= 50 && power < 60) return State.FIFTY;
        else if(power >= 60 && power < 70) return State.SIXTY;
        else if(power >= 70 && power < 80) return State.SEVENTY;
        else if(power >= 80 && power < 90) return State.EIGHTY;
        else if(power >= 90 && power < 100) return State.NINETY;
        else if(power >= 100) return State.CHARGED;
        else return State.CHARGED;
    }

    public void render(QZ game, OrthographicCamera camera, float dt) {
        game.batch.setColor(color);
        // Draws at rect's corner using the region's own 200 by 200 size, tinted by color.
        game.batch.draw(getFrame(camera, dt), rect.x, rect.y);
    }

    /**
     * All the regions share this texture, so the cannon must not be rendered after this call.
     */
    public void dispose() {
        fireCannon.dispose();
        texture.dispose();
    }
}
