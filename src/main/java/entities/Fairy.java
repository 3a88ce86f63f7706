package entities;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.ld56.game.QZ;

import u.UsefulMethods;

/**
 * A fairy: it hovers at its place until the player picks it up, then swirls around the player. Hundreds are
 * made, so all of them share one texture and one set of sounds.
 */
public class Fairy extends Sprite {
    private static Texture texture;
    private static Sound[] yes, victory, freed;
    private static Sound hurt;
    public Sound NaviHurt;
    public Color color;
    public Rectangle rect;
    public boolean isCarriedByPlayer;

    private float homeY;
    protected float _stateTimer = MathUtils.random(0f, 10f);//each fairy bobs and swirls in its own phase
    public float swirlRadius = 45f;

    public Fairy(float _x, float _y){
        if(texture == null){
            texture = new Texture(Gdx.files.internal("fairy.png"));
            yes = UsefulMethods.LoadSounds("fairyYes", 7);
            victory = UsefulMethods.LoadSounds("fairyVictory", 3);
            freed = UsefulMethods.LoadSounds("fairyFreed", 7);
            hurt = Gdx.audio.newSound(Gdx.files.internal("sfx/naviHurt.ogg"));
        }
        NaviHurt = hurt;
        rect = new Rectangle((int)_x, (int)_y, 32, 32);
        homeY = rect.y;
        color = Color.WHITE;
        setBounds(0, 0, rect.width, rect.height);
    }

    private void update(float dt, Player player){
        _stateTimer += dt;
        if(isCarriedByPlayer){
            //swirls around the middle of the player, close enough to reach the cannon the player stands at
            float angle = _stateTimer * 4f;
            rect.x = player.rect.x + player.rect.width / 2 + MathUtils.cos(angle) * swirlRadius - rect.width / 2;
            rect.y = player.rect.y + player.rect.height / 2 + MathUtils.sin(angle) * swirlRadius - rect.height / 2;
            homeY = rect.y;
        } else {
            rect.y = homeY + MathUtils.sin(_stateTimer * 3f) * 5f;//hovers up and down at its place
        }
    }

    public void render(QZ game, OrthographicCamera camera, float dt, Player player){
        update(dt, player);
        game.batch.draw(texture, rect.x, rect.y);
    }

    public void playRandomYes(int numberOfSounds){
        UsefulMethods.PlayRandomSound(yes, numberOfSounds);
    }

    public void playRandomVictory(int numberOfSounds){
        UsefulMethods.PlayRandomSound(victory, numberOfSounds);
    }

    public void playRandomFreed(int numberOfSounds){
        UsefulMethods.PlayRandomSound(freed, numberOfSounds);
    }
}
