package com.ld56.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

/**
 * Shows the game's prompt; Enter starts the fairy level.
 */
public class TitleScreen extends ScreenAdapter {
    final QZ game;
    private OrthographicCamera camera;
    private Viewport vport;

    public TitleScreen(final QZ game){
        this.game = game;
        camera = new OrthographicCamera();
        vport = new FitViewport(1920, 1010, camera);
        camera.position.set(960, 505, 0);
    }

    //the big first line and the smaller second line
    protected String[] getLines(){
        return new String[] {"Feed the fairies to the cannon before the giant foot gets you!", "Press Enter To Start"};
    }

    //what Enter leads to
    protected void next(){
        game.setScreen(new FairyGameScreen(game));
    }

    @Override
    public void render(float delta) {
        ScreenUtils.clear(0, 0, 0, 1);
        camera.update();
        game.batch.setProjectionMatrix(camera.combined);
        String[] lines = getLines();
        game.batch.begin();
        game.font.setColor(Color.ORANGE);
        game.font.getData().setScale(3f);
        game.font.draw(game.batch, lines[0], 160, 650, 1600, 1, true);
        game.font.setColor(Color.WHITE);
        game.font.getData().setScale(1.5f);
        game.font.draw(game.batch, lines[1], 160, 450, 1600, 1, true);
        game.font.getData().setScale(1f);
        game.batch.end();
    }

    @Override
    public void show() {
        //Enter is taken as an event, so the Enter that left the screen before this one does not count here
        Gdx.input.setInputProcessor(new InputAdapter(){
            @Override
            public boolean keyDown(int keyCode){
                if(keyCode == Keys.ENTER){
                    next();
                }
                return true;
            }
        });
    }

    @Override
    public void resize(int width, int height) {
        vport.update(width, height, true);
    }
}
