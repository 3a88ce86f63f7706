package entities;

import Global.Global_2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;
import com.ld56.game.QZ;

/**
 * The pause menu: the pause person's 420 by 200 picture with the menu under it, or the key bindings page.
 * Called every frame while paused, after the screen has begun the batch; it draws and then ends the batch.
 */
public class PausePerson extends Sprite {
    private Texture texture;
    public Color color;
    public Rectangle rect;

    public boolean IsSwitchingToKeyBindings;//set by the screens when escape leaves the key bindings page
    private int menuItem;//the item the cursor is on, on the menu or the key bindings page
    private Sound select;

    public PausePerson(float _x, float _y){
        rect = new Rectangle(_x, _y, 420, 200);
        texture = new Texture(Gdx.files.internal("pausePerson.png"));
        select = Gdx.audio.newSound(Gdx.files.internal("sfx/select2.ogg"));
        color = Color.WHITE;
        setBounds(rect.x, rect.y, rect.width, rect.height);
    }

    public void RenderEntirePauseMenu(float delta, QZ game, BitmapFont font, Music music, OrthographicCamera camera){
        game.batch.setProjectionMatrix(camera.combined);
        game.batch.setColor(color);
        game.batch.draw(texture, rect.x, rect.y, rect.width, rect.height);

        if(IsSwitchingToKeyBindings){//back on the menu: the cursor starts at the top
            menuItem = 0;
            IsSwitchingToKeyBindings = false;
        }

        String[] items;
        if(Global_2.IsKeyBindings){
            items = new String[Global_2.P1Actions.length];
            for(int i = 0; i < items.length; i++){
                items[i] = Global_2.P1Actions[i] + ": " + Keys.toString(Global_2.P1Keys[i]);
            }
        } else {
            items = new String[] {"Resume", "Key Bindings", "Music: " + (Global_2.IsMusicPaused ? "Off" : "On"),
                "Sound: " + (Global_2.SetVolumeToZero ? "Off" : "On")};
        }

        font.getData().setScale(1.5f);
        for(int i = 0; i < items.length; i++){
            font.setColor(i == menuItem ? Color.ORANGE : Color.WHITE);
            font.draw(game.batch, (i == menuItem ? "> " : "  ") + items[i], rect.x + 100, rect.y - 30 - i * 40);
        }
        if(Global_2.IsSetKey){
            font.setColor(Color.YELLOW);
            font.draw(game.batch, "Press a key for " + Global_2.P1Actions[menuItem] + " (Escape cancels)", rect.x, rect.y - 30 - items.length * 40);
        }
        font.getData().setScale(1f);
        game.batch.end();

        if(Global_2.IsSetKey){//waiting for a key: the screens put it in KeycodeSet
            if(Global_2.KeycodeSet != Keys.ANY_KEY){
                Global_2.P1Keys[menuItem] = Global_2.KeycodeSet;
                Global_2.IsSetKey = false;
            }
        } else if(Gdx.input.isKeyJustPressed(Keys.UP)){
            menuItem = (menuItem + items.length - 1) % items.length;
        } else if(Gdx.input.isKeyJustPressed(Keys.DOWN)){
            menuItem = (menuItem + 1) % items.length;
        } else if(Gdx.input.isKeyJustPressed(Keys.ENTER)){
            if(!Global_2.SetVolumeToZero){
                select.play();
            }
            choose(music);
        }
    }

    private void choose(Music music){
        if(Global_2.IsKeyBindings){
            Global_2.KeycodeSet = Keys.ANY_KEY;//no key yet
            Global_2.IsSetKey = true;
        } else if(menuItem == 0){
            Global_2.IsPaused = false;
        } else if(menuItem == 1){
            Global_2.IsKeyBindings = true;
            menuItem = 0;
        } else if(menuItem == 2){
            Global_2.IsMusicPaused = !Global_2.IsMusicPaused;
            if(Global_2.IsMusicPaused){
                music.pause();
            } else {
                music.play();
            }
        } else {
            Global_2.SetVolumeToZero = !Global_2.SetVolumeToZero;
        }
    }
}
