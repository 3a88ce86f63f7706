package com.ld56.game;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

public class DesktopLauncher {
    public static void main(String[] arg) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("QZ");
        //the screens use a 1920 by 1010 world, and every timer counts frames at 60 a second
        config.setWindowedMode(1920, 1010);
        config.setForegroundFPS(60);
        new Lwjgl3Application(new QZ(), config);
    }
}
