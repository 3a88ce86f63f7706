/*
 * A tuft of grass drawn at its own position from a texture held in a static field, so every tuft
 * shares it.
 */
package levelElements;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.ld56.game.QZ;

/**
 * A tuft of grass. Thousands are made, so they share one texture.
 */
public class Grass extends Sprite {
    private static Texture texture;
    public Color color;

    public Grass(float _x, float _y){
        // The first tuft made loads the texture, and every later tuft reuses the one already in
        // the static field.
        if(texture == null){
            texture = new Texture(Gdx.files.internal("grass.png"));
        }
        setPosition(_x, _y);
        color = Color.WHITE;
    }

    public void render(QZ game, OrthographicCamera camera, float dt){
        game.batch.draw(texture, getX(), getY());
    }
}
