/*
 * Tests of the rules the jobs rest on: the cannon's states and firing timing, the foot's stomp,
 * targeting and retraction, the pooling of moles and spiders, the dying player, the thrown ball,
 * the pause menu, muting, and the foot eating fairies. Several call an entity's getFrame directly
 * with a null first argument and the fixed DT, counting frames to pin down timings. The others run
 * a loaded level through the harness.
 */
package com.ld56.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.verifyNoInteractions;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;

import Global.Global_2;
import entities.Ball;
import entities.Fairy;
import entities.GiantFairyFoot;
import entities.GiantFoot;
import entities.Kitten;
import entities.Mole;
import entities.Player;
import entities.Spider;
import levelElements.Cannon;
import levelElements.Den;
import levelElements.Moup;

/**
 * The rules the jobs rest on.
 */
class RulesTest extends GameHarness {

    @Test
    void theCannonShowsItsPowerFiresOnceAndThenThrowsTheDeathSwitch(){
        Cannon cannon = new Cannon(0, 0);
        // Samples on each side of the thresholds: 9 is still EMPTY, 10 is TEN, 100 is CHARGED.
        int[] powers = {0, 9, 10, 55, 99, 100};
        Cannon.State[] states = {Cannon.State.EMPTY, Cannon.State.EMPTY, Cannon.State.TEN, Cannon.State.FIFTY,
            Cannon.State.NINETY, Cannon.State.CHARGED};
        for(int i = 0; i < powers.length; i++){
            cannon.power = powers[i];
            assertEquals(states[i], cannon.getState());
        }

        Sound fire = set(cannon, "fireCannon", mock(Sound.class));
        // With isCannonFired set, the state is FIRE even at power 100.
        cannon.isCannonFired = true;
        assertEquals(Cannon.State.FIRE, cannon.getState());
        int shot = 0;
        // Counts frames until the shot ends; the cap of 1000 makes a cannon that never stops fail
        // instead of hang.
        while(cannon.isCannonFired && shot < 1000){
            cannon.getFrame(null, DT);
            shot++;
        }
        assertTrue(shot >= 180 && shot < 190);//three one-second frames
        assertEquals(0, cannon.power);
        verify(fire, times(1)).play();//once a shot
        // After the shot the death switch is still off after 98 more frames and is on after the
        // 99th.
        for(int i = 0; i < 98; i++){
            cannon.getFrame(null, DT);
        }
        assertFalse(cannon.deathSwitch);
        cannon.getFrame(null, DT);
        assertTrue(cannon.deathSwitch);
    }

    @Test
    void theFootStompsRisesAndRetractsToHover(){
        GiantFairyFoot foot = new GiantFairyFoot(500, 300);
        Player player = new Player(0, 0);
        Array<Kitten> kittens = new Array<>();
        Array<Fairy> fairies = new Array<>();
        // Out of hover, rect.y stays at 300 for 19 frames and moves to 310 on the 20th, the frame
        // footHits turns on.
        foot.isHover = false;
        for(int i = 0; i < 19; i++){
            foot.getFrame(null, DT, player, kittens, fairies);
        }
        assertEquals(300, foot.rect.y);
        assertFalse(foot.footHits);
        foot.getFrame(null, DT, player, kittens, fairies);
        assertEquals(310, foot.rect.y);
        assertTrue(foot.footHits);
        // Within 100 more frames it hovers again, retracted and not hitting, at y 1110, which is
        // 810 above its start.
        for(int i = 0; i < 100 && !foot.isHover; i++){
            foot.getFrame(null, DT, player, kittens, fairies);
        }
        assertTrue(foot.isHover);
        assertTrue(foot.isFootRetracted);
        assertFalse(foot.footHits);
        assertEquals(1110, foot.rect.y);
    }

    @Test
    void theFootWalksToTheClosestLiveKittenOrLooseFairyElseThePlayer(){
        Player player = new Player(0, 600);
        Kitten kitten = new Kitten(300, 0);
        // A carried fairy is not a target.
        Fairy carried = new Fairy(0, -100);
        carried.isCarriedByPlayer = true;
        Array<Kitten> kittens = Array.with(kitten);
        Array<Fairy> fairies = Array.with(carried);

        GiantFairyFoot foot = new GiantFairyFoot(0, 0);
        foot.getFrame(null, DT, player, kittens, fairies);
        assertTrue(foot.rect.x > 0 && foot.rect.y == 0);//to the kitten, not the carried fairy

        // The loose fairy 200 below is closer than the kitten 300 to the right, so the foot moves
        // down.
        fairies.add(new Fairy(0, -200));
        foot = new GiantFairyFoot(0, 0);
        foot.getFrame(null, DT, player, kittens, fairies);
        assertTrue(foot.rect.x == 0 && foot.rect.y < 0);//to the loose fairy, closer than the kitten

        fairies.clear();
        // With no fairies and the kitten dead, only the player, 600 above, is left to walk to.
        kitten.isDead = true;
        foot = new GiantFairyFoot(0, 0);
        foot.getFrame(null, DT, player, kittens, fairies);
        assertTrue(foot.rect.x == 0 && foot.rect.y > 0);//to the player
    }

    @Test
    void theGiantFootRisesAfterItsPauseAndKeepsRisingOnceRetracted(){
        GiantFoot foot = new GiantFoot(0, 1000);
        foot.getFrame(null, DT);
        assertEquals(1000, foot.rect.y);//hovering: no movement
        // Out of hover, 21 frames take y from 1000 to 1020. By 30 frames the foot is retracted,
        // and one more frame raises it by 100, to 1120.
        foot.isHover = false;
        for(int i = 0; i < 21; i++){
            foot.getFrame(null, DT);
        }
        assertEquals(1020, foot.rect.y);
        for(int i = 0; i < 9; i++){
            foot.getFrame(null, DT);
        }
        assertTrue(foot.isFootRetracted);
        foot.getFrame(null, DT);
        assertEquals(1120, foot.rect.y);
    }

    @Test
    void aBrokenMoleGoesBackToTheMoupAndComesBackWhole(){
        FairyGameScreen screen = level();
        Rectangle player = playerRect(screen);
        Array<Mole> moles = get(screen, "moles");
        Mole mole = moles.first();
        // The first mole, made visible and placed on the player, breaks in one frame and is gone
        // from moles 32 frames later.
        mole.isVisible = true;
        mole.rect.setPosition(player.x, player.y);
        frames(1);
        assertTrue(mole.isBroken);
        frames(32);
        assertFalse(moles.contains(mole, true));

        screen.addMole(player.x, player.y);//takes it from the moup again and reveals it
        // The very same object comes back, reset: visible, and neither broken nor dead.
        assertSame(mole, moles.first());
        assertTrue(mole.isVisible);
        assertFalse(mole.isBroken || mole.isDead);
        mole.rect.setPosition(player.x, player.y);
        frames(1);
        assertTrue(mole.isBroken);
    }

    @Test
    void addSpiderRevealsAHiddenSpiderWhichBreaksAndGoesBackToTheDen(){
        FairyGameScreen screen = level();
        Rectangle player = playerRect(screen);
        Array<Spider> spiders = get(screen, "spiders");
        Spider spider = spiders.first();
        assertFalse(spider.isVisible);//from the den: hidden

        // Revealed and placed on the player, the spider breaks in one frame, plays its squish the
        // next, and has left spiders after 31 more.
        screen.addSpider(player.x, player.y);
        assertTrue(spider.isVisible);
        spider.rect.setPosition(player.x, player.y);
        frames(1);
        assertTrue(spider.isBroken);
        frames(1);
        assertTrue(spider.playOne);//its squish played
        frames(31);
        assertFalse(spiders.contains(spider, true));
        Den den = get(screen, "den");
        // The den returns this same spider with every flag cleared.
        assertSame(spider, den.obtain());
        assertFalse(spider.isVisible || spider.isBroken || spider.isDead || spider.playOne);
    }

    @Test
    void aMutedDeathMakesNoSound(){
        FairyGameScreen screen = level();
        Sound death = set(screen, "death", mock(Sound.class));
        // With SetVolumeToZero on and health 0, 45 frames pass without the death sound being
        // touched at all.
        Global_2.SetVolumeToZero = true;
        Player.health = 0;
        frames(45);
        verifyNoInteractions(death);
    }

    @Test
    void aDyingPlayerStandsStillAndIsDeadAfterItsCountdown(){
        Player player = new Player(100, 100);
        // Right is held, yet rect.x stays at 100; dead turns true on the 61st frame, not the 60th.
        held.add(Global_2.P1Keys[Global_2.RIGHT]);
        player.isDying = true;
        for(int i = 0; i < 60; i++){
            player.getFrame(DT, null);
        }
        assertFalse(player.dead);
        player.getFrame(DT, null);
        assertTrue(player.dead);
        assertEquals(100, player.rect.x);
    }

    @Test
    void aThrownBallFliesTheWayThePlayerFacesAndExplodesOnce(){
        Player player = new Player(100, 100);
        // Facing left with THROW just pressed throws one ball; held is then cleared.
        held.add(Global_2.P1Keys[Global_2.LEFT]);
        justPressed.add(Global_2.P1Keys[Global_2.THROW]);
        player.getFrame(DT, null);
        held.clear();
        Ball ball = player.balls.first();
        float x = ball.rect.x;
        // The ball flies left and stays alive for 44 frames, dies on the 45th, and leaves an
        // explosion.
        for(int i = 0; i < 44; i++){
            ball.getFrame(null, DT);
        }
        assertTrue(ball.rect.x < x && !ball.isDead);
        ball.getFrame(null, DT);
        assertTrue(ball.isDead);
        assertNotNull(ball.explosion);
        // The explosion ends within 24 frames, and player.balls still holds the one ball.
        for(int i = 0; i < 24 && !ball.explosion.isDead; i++){
            ball.explosion.getFrame(null, DT);
        }
        assertTrue(ball.explosion.isDead);
        assertEquals(1, player.balls.size);
    }

    @Test
    void thePauseMenuItemsDoWhatTheySayAndItsCursorGoesBackToTheTop(){
        level();
        processor.keyDown(Keys.ESCAPE);
        // From the top the items are Resume, Key Bindings, music and volume, so two Downs then
        // Enter pauses the music.
        press(Keys.DOWN);
        press(Keys.DOWN);
        press(Keys.ENTER);
        assertTrue(Global_2.IsMusicPaused);
        press(Keys.DOWN);
        press(Keys.ENTER);
        assertTrue(Global_2.SetVolumeToZero);
        press(Keys.DOWN);//wraps round to Resume, then on to Key Bindings
        press(Keys.DOWN);
        press(Keys.ENTER);
        assertTrue(Global_2.IsKeyBindings);
        press(Keys.DOWN);
        processor.keyDown(Keys.ESCAPE);//back to the menu, its cursor on Resume
        frames(1);
        // Enter on Resume unpauses and leaves the music and volume toggles as they were set.
        press(Keys.ENTER);
        assertFalse(Global_2.IsPaused);
        assertTrue(Global_2.IsMusicPaused && Global_2.SetVolumeToZero);
    }

    @Test
    void theHoveringFootEatsALooseFairyForAPoint(){
        FairyGameScreen screen = level();
        // The foot at 200, 100 overlaps a fairy at 250, 120; one frame removes the fairy and takes
        // a point, so the score goes from 0 to -1.
        this.<GiantFairyFoot>get(screen, "giantFairyFoot").rect.setPosition(200, 100);
        Array<Fairy> fairies = get(screen, "fairies");
        fairies.add(new Fairy(250, 120));
        frames(1);
        assertEquals(0, fairies.size);
        assertEquals(-1, Player.score);
    }
}
