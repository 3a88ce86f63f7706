/*
 * Starts the game by building the one sprite batch and font that every screen draws with, opening
 * the saved settings and showing the title screen first.
 */
package com.ld56.game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class QZ extends Game {
    public SpriteBatch batch;
    public BitmapFont font;
    public static Preferences GameSettings;
    public static int TruckArriveTimer;

    @Override
    public void create() {
        batch = new SpriteBatch();
        font = new BitmapFont();
        GameSettings = Gdx.app.getPreferences("QZGameSettings");
        setScreen(new TitleScreen(this));
    }

    @Override
    public void dispose() {
        // Screens draw through this game's batch and font, so they are freed here when the
        // application closes.
        batch.dispose();
        font.dispose();
    }
}
