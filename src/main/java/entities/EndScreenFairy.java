package entities;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;
import com.ld56.game.QZ;

/**
 * The lose screen's fairy. It flies in from the left and stops at x 700, so that its lines, drawn from 500 units
 * left of it and 750 wide, are on screen.
 */
public class EndScreenFairy extends Sprite {
    private Texture texture;
    public Color color;
    public Rectangle rect;
    public float speed = 240f;
    private float stopX = 700f;

    public EndScreenFairy(float _x, float _y){
        rect = new Rectangle(_x, _y, 100, 100);
        texture = new Texture(Gdx.files.internal("endScreenFairy.png"));
        color = Color.WHITE;
        setBounds(0, 0, 100, 100);
    }

    public void render(QZ game, OrthographicCamera camera, float dt){
        rect.x = Math.min(stopX, rect.x + speed * dt);
        game.batch.setColor(color);
        game.batch.draw(texture, rect.x, rect.y);
    }
}
