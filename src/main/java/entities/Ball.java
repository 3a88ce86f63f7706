/*
 * A ball moves by its velocity each time its frame is fetched and counts down a life measured in
 * frames. When that count reaches zero it marks itself dead and makes an Explosion centred on its
 * box.
 */
package entities;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

/**
 * A ball thrown by the player. It flies the way it was thrown for a short time, then is dead and its explosion
 * takes its place.
 */
public class Ball extends Sprite {
    private static Texture texture;//shared by every ball
    private TextureRegion region;
    public Color color;
    public Rectangle rect;
    public boolean isDead;
    public Explosion explosion;

    public float speed = 600f;
    private Vector2 velocity;
    private int lifeTimer = 45;

    public Ball(float _x, float _y, Vector2 direction){
        if(texture == null){
            texture = new Texture(Gdx.files.internal("ball.png"));
        }
        region = new TextureRegion(texture);
        // The 24 by 24 box is centred on the given point, so it starts 12 units left of it and 12
        // below it.
        rect = new Rectangle(_x - 12, _y - 12, 24, 24);
        // The direction is copied before scaling, so the caller's vector is left as it was. A unit
        // direction gives 600 units a second.
        velocity = new Vector2(direction).scl(speed);
        color = Color.WHITE;
        setBounds(0, 0, rect.width, rect.height);
        setRegion(region);
    }

    private void update(float dt){
        rect.x += velocity.x * dt;
        rect.y += velocity.y * dt;
        lifeTimer--;
        // At 60 frames a second the 45 frames last 0.75 seconds, so a ball flies about 450 units.
        if(lifeTimer <= 0){
            isDead = true;
            explosion = new Explosion(rect.x + rect.width / 2, rect.y + rect.height / 2);
        }
    }

    public TextureRegion getFrame(OrthographicCamera camera, float dt){
        // Movement and ageing happen here, so a ball only moves on frames where its frame is
        // fetched.
        update(dt);
        return region;
    }
}
