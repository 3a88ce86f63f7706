package com.ld56.game;

import Global.Global_2;

import entities.Player;

/**
 * Shown when the foot is beaten: the win and player 1's score. Enter resets the stats and goes back to the title.
 */
public class WinScreen extends TitleScreen {

    public WinScreen(final QZ game){
        super(game);
    }

    @Override
    protected String[] getLines(){
        return new String[] {"You won! The giant foot is beaten.", "P1 Score: " + Player.score + "\n\nPress Enter"};
    }

    @Override
    protected void next(){
        Global_2.resetPlayersStats();
        game.setScreen(new TitleScreen(game));
    }
}
