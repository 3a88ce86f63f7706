/*
 * Draws a level element from one of two same-sized cells cut from a single sheet: the left cell
 * while it is whole, and the right cell once isBroken is set. rect holds its place and size.
 * render draws the chosen cell at rect's corner, tinted by color.
 */
package levelElements;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.ld56.game.QZ;

/**
 * A level element drawn whole or broken: its sheet holds the whole cell and, right of it, the broken cell.
 */
public class Breakable extends Sprite {
    private Texture texture;
    private TextureRegion whole, broken;
    public Color color;
    public Rectangle rect;
    public boolean isBroken;

    public Breakable(float _x, float _y, String sheet, int _sw, int _sh){
        // The int casts drop any fraction from the position, so an x of 10.7 is stored as 10.
        rect = new Rectangle((int)_x, (int)_y, _sw, _sh);
        texture = new Texture(Gdx.files.internal(sheet));
        whole = new TextureRegion(texture, 0, 0, _sw, _sh);
        // The broken cell starts _sw pixels in, right after the whole one; for a bench (160 wide)
        // it spans x 160 to 320.
        broken = new TextureRegion(texture, _sw, 0, _sw, _sh);
        color = Color.WHITE;
        setBounds(0, 0, _sw, _sh);
        setRegion(whole);
    }

    public void render(QZ game, OrthographicCamera camera, float dt){
        game.batch.setColor(color);
        game.batch.draw(isBroken ? broken : whole, rect.x, rect.y);
    }
}
