/*
 * Draws the road from its own texture at rect's corner, tinted by color. rect takes its size from
 * the image, so the road is exactly as large as road.png.
 */
package levelElements;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;
import com.ld56.game.QZ;

/**
 * The road across the level, 1952 by 200.
 */
public class Road extends Sprite {
    private Texture texture;
    public Color color;
    public Rectangle rect;

    public Road(float _x, float _y){
        texture = new Texture(Gdx.files.internal("road.png"));
        // The texture has to be loaded before rect is built, because rect's width and height are
        // read from it.
        rect = new Rectangle(_x, _y, texture.getWidth(), texture.getHeight());
        color = Color.WHITE;
    }

    public void render(QZ game, OrthographicCamera camera, float dt){
        game.batch.setColor(color);
        game.batch.draw(texture, rect.x, rect.y);
    }
}
