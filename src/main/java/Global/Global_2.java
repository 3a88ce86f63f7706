package Global;

import com.badlogic.gdx.Input.Keys;

import entities.Player;
import entities.Player2;
import entities.Player3;
import entities.Player4;
import entities.Player5;
import entities.Player6;

/**
 * State shared by the screens, the pause menu and the player.
 */
public class Global_2 {
    public static boolean IsPaused, SetVolumeToZero, IsKeyBindings, IsSetKey, IsMusicPaused;
    public static int KeycodeSet, WhatLevel;

    //player 1's actions and the keys bound to them, in the same order. The pause menu edits the keys.
    public static final String[] P1Actions = {"Up", "Down", "Left", "Right", "Jump", "Kick", "Block", "Throw"};
    public static int[] P1Keys = {Keys.W, Keys.S, Keys.A, Keys.D, Keys.SPACE, Keys.J, Keys.K, Keys.L};
    public static final int UP = 0, DOWN = 1, LEFT = 2, RIGHT = 3, JUMP = 4, KICK = 5, BLOCK = 6, THROW = 7;

    public static void resetPlayersStats(){
        Player.health = Player.START_HEALTH;
        Player.score = 0;
        Player2.score = 0;
        Player3.score = 0;
        Player4.score = 0;
        Player5.score = 0;
        Player6.score = 0;
    }
}
