/*
 * End-to-end tests on the harness, each following one job through the real screens: starting from
 * the title, loading, carrying fairies to the cannon, winning, being crushed, breaking level
 * elements, rebinding keys, restarting, the lose screen and falling off the map. They send input
 * through keyDown on the captured processor or through the held and justPressed sets. They then
 * let frames run and check screens, private fields, and the static score, health and settings.
 */
package com.ld56.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.inOrder;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.mockito.InOrder;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;

import Global.Global_2;
import entities.EndScreenFairy;
import entities.EvilDog;
import entities.Fairy;
import entities.GiantFairyFoot;
import entities.Kitten;
import entities.Player;
import levelElements.Bench;
import levelElements.Cannon;
import levelElements.Molehill;
import levelElements.StreetLamp;

/**
 * One short test a job, through the screens as the game joins them.
 */
class JobsTest extends GameHarness {

    @Test
    void enterOnTheTitleStartsTheFairyLevel(){
        assertInstanceOf(TitleScreen.class, game.getScreen());
        frames(1);
        processor.keyDown(Keys.ENTER);
        assertInstanceOf(FairyGameScreen.class, game.getScreen());
    }

    @Test
    void loadingPassesItsStagesAndBuildsTheLevel(){
        FairyGameScreen screen = new FairyGameScreen(game);
        game.setScreen(screen);
        List<String> texts = new ArrayList<>();
        // Collects each distinct loading text in the order it first appears, until the level is
        // loaded or 20 frames have passed.
        for(int i = 0; i < 20 && !(Boolean) get(screen, "isEverythingLoaded"); i++){
            frames(1);
            String text = get(screen, "whatIsLoading");
            if(!texts.contains(text)) texts.add(text);
        }
        // The stage texts must match exactly and in this order, spacing included.
        assertEquals(List.of("Loading: moups", "Loading: Constructing player", "Loading: no. No fairy cats. not this time.",
            "Loading: no. no fairy  dogs. not this time"), texts);
        assertNotNull(get(screen, "player"));
        // A loaded level holds 100 fairies, one kitten and one evil dog.
        assertEquals(100, this.<Array<Fairy>>get(screen, "fairies").size);
        assertEquals(1, this.<Array<Kitten>>get(screen, "kittens").size);
        assertEquals(1, this.<Array<EvilDog>>get(screen, "evilDogs").size);
        frames(1);//the level itself renders
    }

    @Test
    void aFairyIsPickedUpWhenNotJumpingAndDeliveredAtTheCannon(){
        FairyGameScreen screen = level();
        Player player = get(screen, "player");
        Cannon cannon = get(screen, "cannon");
        Array<Fairy> fairies = get(screen, "fairies");
        // The fairy is placed right on the player, so only the jump keeps it from being picked up
        // at once.
        Fairy fairy = new Fairy(player.rect.x, player.rect.y);
        fairies.add(fairy);

        press(Global_2.P1Keys[Global_2.JUMP]);
        frames(20);
        assertFalse(fairy.isCarriedByPlayer);//no pick-ups while jumping
        // Fifteen frames after the first check the pick-up has happened: score 1 and one swirling
        // object.
        frames(15);
        assertTrue(fairy.isCarriedByPlayer);
        assertEquals(1, Player.score);
        assertEquals(1f, player.swirlingObjects);

        // At the cannon's corner plus 25, 5 the fairy is delivered; frames run until it is gone,
        // at most 60.
        player.rect.setPosition(cannon.rect.x + 25, cannon.rect.y + 5);
        for(int i = 0; i < 60 && fairies.size > 0; i++){
            frames(1);
        }
        assertEquals(0, fairies.size);
        assertEquals(1, cannon.power);
        // Delivery gives the cannon one power, raises the score by 10 (from 1 to 11) and drops the
        // swirling count back to 0.
        assertEquals(11, Player.score);
        assertEquals(0f, player.swirlingObjects);
    }

    @Test
    void aChargedCannonWalkedIntoWinsAndEnterGoesBackToTheTitle(){
        FairyGameScreen screen = level();
        Player player = get(screen, "player");
        Cannon cannon = get(screen, "cannon");
        // Full power, three carried objects and a score of 40 are set directly rather than played
        // for.
        cannon.power = 100;
        player.swirlingObjects = 3;
        Player.score = 40;
        // A mock replaces the real sound so that play and then dispose can be checked in order.
        Sound reverseSlide = set(screen, "reverseSlide", mock(Sound.class));
        frames(200);//the charge is held for over three seconds before the player walks in
        player.rect.setPosition(cannon.rect.x + 25, cannon.rect.y + 5);

        // Up to 400 frames for the win to play out.
        framesUntilScreenChanges(400);
        assertInstanceOf(WinScreen.class, game.getScreen());
        InOrder order = inOrder(reverseSlide);
        order.verify(reverseSlide).play();
        order.verify(reverseSlide).dispose();
        assertEquals(0, this.<GiantFairyFoot>get(screen, "giantFairyFoot").health);
        // Starting from 40, the score ends at 120, the foot's health is 0 and whatLevel is saved
        // as 1.
        assertEquals(120, Player.score);
        assertEquals(1, QZ.GameSettings.getInteger("whatLevel"));

        // Enter on the win screen returns to the title, with score and health back at their start
        // values.
        processor.keyDown(Keys.ENTER);
        assertInstanceOf(TitleScreen.class, game.getScreen());
        assertEquals(0, Player.score);
        assertEquals(Player.START_HEALTH, Player.health);
    }

    @Test
    void theFootOnTheBenchBreaksBenchAndLampAndRaisesThreeMolehills(){
        FairyGameScreen screen = level();
        Bench bench = get(screen, "bench");
        // Putting the foot on the bench's corner is enough, in one frame, to break the bench and
        // the lamp and raise three molehills.
        this.<GiantFairyFoot>get(screen, "giantFairyFoot").rect.setPosition(bench.rect.x, bench.rect.y);
        frames(1);
        assertTrue(bench.isBroken);
        assertTrue(this.<StreetLamp>get(screen, "streetLamp").isBroken);
        assertEquals(3, this.<Array<Molehill>>get(screen, "moleHills").size);

        frames(30);//the shake is over: the camera rests on the world's centre, whatever the window's size
        OrthographicCamera camera = get(screen, "camera");
        // Exact values, so any shake offset left on the camera fails the test.
        assertEquals(960, camera.position.x);
        assertEquals(505, camera.position.y);
    }

    @Test
    void theRisingFootKillsThePlayerAndTheLoseScreenFollows(){
        FairyGameScreen screen = level();
        Player player = get(screen, "player");
        this.<Bench>get(screen, "bench").isBroken = true;
        GiantFairyFoot foot = get(screen, "giantFairyFoot");
        // The foot is placed 10 left of and 5 below the player's corner.
        foot.rect.setPosition(player.rect.x - 10, player.rect.y - 5);
        // A mock replaces the death sound so the test can count how often it plays.
        Sound death = set(screen, "death", mock(Sound.class));

        framesUntilScreenChanges(400);
        // The death sound plays once, health reaches 0 or below, the foot ends retracted, and the
        // lose screen carries the crushed message.
        verify(death, times(1)).play();
        assertTrue(Player.health <= 0);
        assertTrue(player.dead);
        assertTrue(foot.isFootRetracted);
        assertInstanceOf(LoseFairyScreen.class, game.getScreen());
        assertEquals("You were crushed!", get(game.getScreen(), "message"));
    }

    @Test
    void aBrokenMolehillFreesTenFairies(){
        FairyGameScreen screen = level();
        Rectangle player = playerRect(screen);
        // A new molehill placed on the player breaks in one frame, frees 10 fairies and adds one
        // point.
        Molehill molehill = new Molehill(player.x, player.y);
        this.<Array<Molehill>>get(screen, "moleHills").add(molehill);
        frames(1);
        assertTrue(molehill.isBroken);
        assertEquals(10, this.<Array<Fairy>>get(screen, "fairies").size);
        assertEquals(1, Player.score);
    }

    @Test
    void aKeyBoundOnThePauseMenuMovesThePlayerAndEscapeCancelsACapture(){
        FairyGameScreen screen = level();
        // Escape goes straight to the processor and pauses at once.
        processor.keyDown(Keys.ESCAPE);
        assertTrue(Global_2.IsPaused);
        frames(1);
        // Down then Enter picks the second menu item, Key Bindings.
        press(Keys.DOWN);
        press(Keys.ENTER);
        assertTrue(Global_2.IsKeyBindings);

        press(Keys.ENTER);//capture a key for Up
        assertTrue(Global_2.IsSetKey);
        // The captured key arrives as a keyDown, and the next frame applies it: Up becomes I.
        processor.keyDown(Keys.I);
        frames(1);
        assertFalse(Global_2.IsSetKey);
        assertEquals(Keys.I, Global_2.P1Keys[Global_2.UP]);

        press(Keys.DOWN);
        press(Keys.ENTER);//capture a key for Down, then cancel it
        processor.keyDown(Keys.ESCAPE);
        frames(1);
        // S, Down's starting key, is kept, and the key bindings view stays open.
        assertEquals(Keys.S, Global_2.P1Keys[Global_2.DOWN]);
        assertTrue(Global_2.IsKeyBindings);

        // The first Escape leaves key bindings; the second leaves the pause menu.
        processor.keyDown(Keys.ESCAPE);
        frames(1);
        processor.keyDown(Keys.ESCAPE);
        assertFalse(Global_2.IsPaused);

        Rectangle player = playerRect(screen);
        float y = player.y;
        held.add(Keys.I);
        frames(1);
        assertTrue(player.y > y);
    }

    @Test
    void qRestartsTheLevelWithTheStatsReset(){
        FairyGameScreen screen = level();
        Player.score = 7;
        Player.health = 1;
        GiantFairyFoot foot = get(screen, "giantFairyFoot");
        // Mocks are swapped into private fields of the foot and the cannon so their dispose calls
        // can be checked after the restart.
        Texture leg = set(foot, "t1", mock(Texture.class));
        Sound footDeath = set(foot, "death", mock(Sound.class));
        Sound footHurt = set(foot, "hurt", mock(Sound.class));
        Texture cannonSheet = set(get(screen, "cannon"), "texture", mock(Texture.class));
        // Q builds a new FairyGameScreen and resets score and health.
        press(Keys.Q);
        assertInstanceOf(FairyGameScreen.class, game.getScreen());
        assertTrue(game.getScreen() != screen);
        assertEquals(0, Player.score);
        assertEquals(Player.START_HEALTH, Player.health);
        verify(leg).dispose();//the old screen's foot and cannon are released with it
        verify(footDeath).dispose();
        verify(footHurt).dispose();
        verify(cannonSheet).dispose();
    }

    @Test
    void theLoseScreenFairySpeaksAndEnterAfterHerSecondLineLeavesForTheTitle(){
        LoseFairyScreen screen = new LoseFairyScreen(game, "You were crushed!");
        game.setScreen(screen);
        frames(1);
        processor.keyDown(Keys.ENTER);
        frames(1);
        // Enter after the first frame sets c1; the loop then waits up to 500 frames for
        // isfairySaysOk, by which time c2 is set.
        assertTrue((Boolean) get(screen, "c1"));
        for(int i = 0; i < 500 && !(Boolean) get(screen, "isfairySaysOk"); i++){
            frames(1);
        }
        assertTrue((Boolean) get(screen, "c2"));
        EndScreenFairy fairy = get(screen, "fairy");
        // Her speech box, 750 wide and starting 500 left of her, must fit between 0 and 1920.
        assertTrue(fairy.rect.x - 500 >= 0 && fairy.rect.x - 500 + 750 <= 1920);//her lines are on screen

        justPressed.add(Keys.ENTER);//as the backend reports it for the rest of the frame
        processor.keyDown(Keys.ENTER);
        assertInstanceOf(TitleScreen.class, game.getScreen());
        // Leaving saves isFairyEvent as true.
        assertTrue(QZ.GameSettings.getBoolean("isFairyEvent"));
        frames(1);
        assertInstanceOf(TitleScreen.class, game.getScreen());//the same Enter does not also start the level
    }

    @Test
    void fallingOffTheMapEndsTheTruckTimerAndMultipliesTheScoreByTheKittens(){
        FairyGameScreen screen = level();
        Array<Kitten> kittens = get(screen, "kittens");
        // Two kittens added to the level's one make three, so a score of 50 becomes 150.
        kittens.add(new Kitten(0, 0), new Kitten(0, 0));
        Player.score = 50;
        // At y -2100 the player is far below the map, so a single frame ends the level.
        playerRect(screen).y = -2100;
        frames(1);
        assertEquals(0, QZ.TruckArriveTimer);
        assertEquals(150, Player.score);
        assertEquals(1, QZ.GameSettings.getInteger("whatLevel"));
        assertInstanceOf(TitleScreen.class, game.getScreen());//the level ends once, the score kept for the next
    }
}
