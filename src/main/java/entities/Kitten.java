/*
 * A kitten is drawn on each render with its alive or dead cell. While carried, render first moves
 * it onto the player, so it follows the player only while isCarried is true.
 */
package entities;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.ld56.game.QZ;

/**
 * A kitten: two 64 by 64 cells, alive and dead. A carried kitten sits on the player's head.
 */
public class Kitten extends Sprite {
    private Texture texture;
    private TextureRegion alive, dead;
    public Color color;
    public Rectangle rect;
    public boolean isDead, isCarried;

    public Kitten(float _x, float _y){
        rect = new Rectangle((int)_x, (int)_y, 64, 64);
        texture = new Texture(Gdx.files.internal("kitten.png"));
        alive = new TextureRegion(texture, 0, 0, 64, 64);
        dead = new TextureRegion(texture, 64, 0, 64, 64);
        color = Color.WHITE;
        setBounds(0, 0, 64, 64);
        setRegion(alive);
    }

    public void render(QZ game, Player player, float dt){
        if(isCarried){
            // The left edges line up, and the kitten's bottom sits on the player's top. A player
            // at y 100 with height 90 puts the kitten at y 190.
            rect.x = player.rect.x;
            rect.y = player.rect.y + player.rect.height;
        }
        game.batch.draw(isDead ? dead : alive, rect.x, rect.y);
    }
}
