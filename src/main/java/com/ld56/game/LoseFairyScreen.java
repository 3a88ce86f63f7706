/*
 * Shows a losing end screen in stages, with each stage opened by a boolean that the stage before
 * it sets: the red "What?" title shrinks and drops in, then the score lines and a zooming "Press
 * Enter To Start" prompt appear, then, after a short random delay, a wobbling taunt and a bouncing
 * message with a fading trail. show installs the keyboard and touch handler and starts the music,
 * and render advances every animation by one step per frame unless Global_2.IsPaused is set. The
 * first Enter or touch sets isFairyEvent, which slides all text to the right and runs
 * doFairyEvent, a chain of six timed captions. Once the second caption has appeared, Enter or a
 * touch stores a flag in QZ.GameSettings, disposes this screen's audio and switches to
 * TitleScreen. Each camera shake records nothing of its own, so the camera's first-frame position
 * is kept to return to.
 */
package com.ld56.game;

import Global.Global_2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import entities.EndScreenFairy;
import entities.PausePerson;
import entities.Player;
import entities.Player2;
import entities.Player3;
import entities.Player4;
import entities.Player5;
import entities.Player6;

import u.UsefulMethods;

public class LoseFairyScreen implements Screen{
    final QZ game;
    private OrthographicCamera camera;
    private Viewport vport;
    private PausePerson pp;

    //MUSIC AND SOUNDS:
    private Sound enter, enter2;
    private Music chillMusic;
    /**
     * Read from the camera on the first render call; while no shake is running, dropTitleLetters
     * puts the camera back here every frame.
     */
    private float cameraInitX, cameraInitY;
    private boolean isCameraPositionInitialized;

    //Title Screen:
    //============================================
    private float titleTimerOne = 100f;
    /**
     * Font scale of the "Press Enter To Start" prompt, lowered by 1 each frame down to 1; a start
     * of 60 takes 59 frames to land.
     */
    private float titleTimerTwo = MathUtils.random(50f, 70f);
    private boolean isTitleLettersDown;
    //============================================
    private boolean _isTwo;
    /**
     * _isTwo is set when the title has finished shrinking and _isThree when the prompt has; each
     * guards its one-shot thump and shake.
     */
    private boolean _isThree;
    /**
     * Frames of shake left; each landing sets it to 15 and dropTitleLetters counts it down once
     * per frame.
     */
    private int cameraShakeTimer;
    private Sound thump;
    //SOUNDS:
        private Sound sfx_titlescreen;
    //SCREENS:
        //TITLE SCREEN:
        private float menuItemTimer0 = MathUtils.random(40f, 60f);
        /**
         * Keeps the taunt's landing thump and shake to a single time.
         */
        private boolean isMenuDone;
        /**
         * timer and timer2 rise and fall inside small bands in render and scale the y positions of
         * the prompt and the taunt, which makes them wobble.
         */
        private float timer = .5f;
        private float timer2 = .5f;
        private boolean up, up2;

        //SHOWING TITLE LETTERS DROPPING:
        private float _posY = 1.502f;
        /**
         * Climbs by _rateOfDrop each frame until it is clamped at .910.
         */
        private float _posYS = .001f;
        /**
         * Speed of the title drop in screen-height fractions per frame: it grows by .0001 each
         * frame and stops at .010.
         */
        private float _rateOfDrop = .001f;
        /**
         * Frames to wait after _isThree before the taunt shows; with 50 it counts down to -1 after
         * 51 frames.
         */
        private int _isDelayTimer = MathUtils.random(40, 60);
        private boolean _isDelay;

        /**
         * Appended to the "What?" title and set inside the bouncing taunt.
         */
        private String message;

        /**
         * Pixel position of the bouncing taunt; it starts at 0,0, below the lower bounds of 16, so
         * its first moves go right and up.
         */
        private float nameZoomX, nameZoomY;
        private boolean isNameZoomRight;
        private boolean isNameZoomUp;

        //This runs the fairy event:
        private boolean isfairySaysOk;
        /**
         * isFairyEvent is set by the first Enter or touch. isfairySaysOk is set once caption two
         * shows and switches Enter from starting the event to leaving the screen.
         */
        private boolean isFairyEvent;

        /**
         * Added to the x of every text draw; it grows by 2 per frame during the fairy event, so
         * after 100 frames everything sits 200 px to the right.
         */
        private int moveEverythingX;

        /**
         * Created on the first frame of the fairy event, at 0,505; the captions are placed
         * relative to its rect.
         */
        private EndScreenFairy fairy;
        private boolean isFairyAdded;
        //FairyTimers:
        private int timerz;
        /**
         * timerz starts at 0, so caption one starts on the first doFairyEvent call. The other
         * timers hold 200 only until a stage change sets them to 400.
         */
        private int timerz2 = 200;
        private int timerz3 = 200;
        private int timerz4 = 200;
        private int timerz5 = 200;
        private int timerz6 = 200;
        private int timerz7 = 200;

        //These are our checker booleans!
        private boolean c1, c2, c3, c4, c5, c6;


    /**
     * Loads all audio up front; dispose releases the same five objects. The FitViewport keeps a
     * 1920 by 1010 world inside any window shape.
     */
    public LoseFairyScreen(final QZ game, String _message){
        this.game = game;
        camera = new OrthographicCamera();
        vport = new FitViewport(1920, 1010, camera);

        sfx_titlescreen = Gdx.audio.newSound(Gdx.files.internal("sfx/select2.ogg"));

        // Placed from the window size at construction time, 210 px left of the centre and 235 px
        // below the top.
        pp = new PausePerson(Gdx.graphics.getWidth()/2-210, Gdx.graphics.getHeight() - 235);

        enter = Gdx.audio.newSound(Gdx.files.internal("sfx/click.ogg"));
        enter2 = Gdx.audio.newSound(Gdx.files.internal("sfx/click2.ogg"));

        chillMusic = Gdx.audio.newMusic(Gdx.files.internal("sfx/QZMusic.ogg"));
        // Loops until dispose, or until the music is stopped elsewhere through the reference
        // passed to RenderEntirePauseMenu.
        chillMusic.setLooping(true);

        thump = Gdx.audio.newSound(Gdx.files.internal("sfx/select3.ogg"));

        message = _message;
    }

    /**
     * Skips the opening sound when Global_2.SetVolumeToZero is set, then installs the input
     * handler and the music.
     */
    @Override
    public void show() {
        if(!Global_2.SetVolumeToZero){
            sfx_titlescreen.play();
        }

        // The Escape branches run from the most specific to the most general. If the plain unpause
        // branch came first, Escape could never leave key-binding mode or cancel a pending key
        // capture.
        Gdx.input.setInputProcessor(new InputAdapter(){
            @Override
            public boolean keyDown(int keyCode){

                // Escape while unpaused pauses the screen; from then on render only calls the
                // pause menu.
                if(keyCode == Keys.ESCAPE && !Global_2.IsPaused){
                    if(!Global_2.SetVolumeToZero){
                        enter.play(2f);
                    }
                    Global_2.IsPaused = true;
                }
            else if(keyCode == Keys.ESCAPE && Global_2.IsPaused && Global_2.IsKeyBindings && Global_2.IsSetKey){
                if(!Global_2.SetVolumeToZero){
                    enter2.play(2f);
                }
                Global_2.IsSetKey = false;
            }
                else if(keyCode == Keys.ESCAPE && Global_2.IsPaused && Global_2.IsKeyBindings) {
                if(!Global_2.SetVolumeToZero){
                    enter2.play(2f);
                }
                Global_2.IsKeyBindings = false;
                pp.IsSwitchingToKeyBindings = true;
            }
                else if(keyCode == Keys.ESCAPE && Global_2.IsPaused) {
                    if(!Global_2.SetVolumeToZero){
                        enter2.play(2f);
                    }
                    Global_2.IsPaused = false;
                }

                    else if((keyCode == Keys.ENTER) && !isfairySaysOk || (Gdx.input.isTouched()) && !Global_2.IsPaused && !isfairySaysOk){
                        //ENTER TAKES US TO THE FAIRY EVENT:
                        isFairyEvent = true;
                    }
                    else if((keyCode == Keys.ENTER) && isfairySaysOk || (Gdx.input.isTouched()) && !Global_2.IsPaused && isfairySaysOk){
                        // Because && binds before ||, this is reached by Enter once isfairySaysOk
                        // is set, paused or not. The touch half needs the game unpaused; touchDown
                        // brings a touch here.
                        System.out.println("trying to leave!!");
                        // The order here matters: the player stats are reset, the audio is
                        // released, the screen is cleared, and the flag is saved and flushed, all
                        // before TitleScreen takes over.
                        Global_2.resetPlayersStats();
                        // This releases this screen's sounds and music; nothing played through
                        // them after this call.
                        dispose();
                        ScreenUtils.clear(0, 0, 0, 1); //ensure there is a clearing!
                        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
                        System.out.println("we are ready to go to the titlescreen!!");
                        // flush writes the stored value out at once, so it is kept even if the
                        // game closes right after.
                        QZ.GameSettings.putBoolean("isFairyEvent", true);
                        QZ.GameSettings.flush();

                        // setScreen then calls hide, which removes this handler.
                        game.setScreen(new TitleScreen(game));
                    }

                // This runs after the branches above, so while a key capture is pending in the
                // pause menu, any key, Escape and Enter included, is recorded as the new binding.
                if(Global_2.IsSetKey && Global_2.IsPaused) {
                    Global_2.KeycodeSet = keyCode;
                }
                // Returning true marks every key as handled, whichever branch it took.
                return true;
            }

            @Override
            public boolean touchDown (int x, int y, int pointer, int button) {
                // During a key capture the mouse button index is stored instead of a key code.
                if(Global_2.IsSetKey) {
                    Global_2.KeycodeSet = button;
                } else {
                    keyDown(Keys.UNKNOWN);//a touch alone takes the touch halves of the checks in keyDown
                }
                return true;
            }
        });
        //MUSIC:
        chillMusic.setVolume(0.7f);
        // The volume is set even when play is skipped, so a later resume starts at 0.7.
        if(!Global_2.IsMusicPaused) {
            chillMusic.play();
        }
    }


    /**
     * Each frame either hands everything to the pause menu or advances the fairy event, the title
     * animation and the wobble timers, so all of this state freezes while paused.
     */
    @Override
    public void render(float delta) {
        ScreenUtils.clear(0,0,0,1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Draws follow the camera, and this picks up any shake offset made in the previous frame.
        game.batch.setProjectionMatrix(camera.combined);
        //Store the camera's default position!
        if(!isCameraPositionInitialized) {
            // The first frame's position is kept as the shake's rest point; from then on the shake
            // moves the camera away from it.
            cameraInitX = camera.position.x;
            cameraInitY = camera.position.y;
            isCameraPositionInitialized = true;
        }
            game.batch.begin();
            //PAUSE MENU OVERLAP:
            if(Global_2.IsPaused){
                // While paused, none of the timers, positions or counters below change.
                pp.RenderEntirePauseMenu(delta, game,  game.font, chillMusic, camera);
            }
            else {
                //START THE FAIRY EVENT:
                if(isFairyEvent) {
                    // The slide keeps growing for as long as the screen stays up; it has no upper
                    // limit.
                    moveEverythingX += 2;
                    if(!isFairyAdded) {
                        isFairyAdded = true;
                        // The flag keeps one fairy for the whole event, so its rect is not reset
                        // each frame.
                        fairy = new EndScreenFairy( 0, 505 );
                    }
                    // The captions are drawn before the fairy, inside the same open batch, at
                    // offsets from its rect.
                    doFairyEvent(camera);
                    fairy.render(game, camera, delta);
                }

                // Called every unpaused frame, so the title, the scores and the taunt keep moving
                // right with moveEverythingX during the event.
                dropTitleLetters(camera);
                // The steps below only change numbers, so they run after the batch is closed.
                game.batch.end();
                // timer starts at .5, which is below .648, so it climbs by .0005 to .001 per frame
                // until .670 and then falls back to .648. One climb takes about 170 to 340 frames.
                if(timer <= .648f){
                    up = true;
                }
                if(up){
                    timer += MathUtils.random(.001f, .0005f);
                }
                else{
                    timer -= MathUtils.random(.001f, .0005f);
                }
                if((timer >= .670f)){
                    up = false;
                }
                // timer2 moves by only .0001 to .0005 per frame between .500 and .501, a tiny
                // wobble that goes slightly past both limits.
                if(timer2 <= .500f){
                    up2 = true;
                }
                if(up2){
                    timer2 += MathUtils.random(.0001f, .0005f);
                }
                else {
                    timer2 -= MathUtils.random(.0001f, .0005f);
                }
                if((timer2 >= .501f)){
                    up2 = false;
                }
                //Q restarts this screen:
                if(Gdx.input.isKeyJustPressed(Keys.Q)) {
                    System.out.println("\r\r\r\r\r\r\r");
                    // Only checked while unpaused. The audio is released before a new screen is
                    // built with a fixed message, and that screen loads its own copies of the
                    // sounds.
                    dispose();
                    game.setScreen(new LoseFairyScreen(game, "ok, why did you restart this?"));
                }
            }
    }

    /**
     * Each call first draws the caption whose flag is set, then moves the state on. On the first
     * call no flag is set yet, so nothing is drawn. Each caption lasts 400 frames: c1 starts at
     * once, c2 follows 400 frames later (about 6.7 s at 60 fps), and the chain ends on c6.
     */
    public void doFairyEvent(OrthographicCamera camera) {
        //DEFAULT SETTINGS:
        float _targetWidth = 750f;
        boolean _wrap = true;
        int _halign = 0;

        //DO THE NARRATING SCREEN EVENT!!!
        String word1 = "Hey, over here. Pssshhhhh...";
        String word2 = "I'm a fairy. I think, I can help you.";
        String word3 = "Even though we are very small, we can be very powerful.";
        String word4 = "Free us from our captivity! We can then lend you our power.";
        String word5 = "Let's defeat the great monster legs together!";
        String word6 = "Press Enter To Go!!";

        if(c1){
            game.font.setColor(Color.YELLOW);
            game.font.draw(game.batch, word1, fairy.rect.x - 500, fairy.rect.y, _targetWidth, _halign, _wrap);
        }
        if(c2){
            game.font.setColor(Color.YELLOW);
            game.font.draw(game.batch, word2, fairy.rect.x - 500, fairy.rect.y, _targetWidth, _halign, _wrap);
            // Once set it stays set, because nothing in this class clears it, even after the later
            // captions replace this one.
            isfairySaysOk = true;
        }
        if(c3){
            game.font.setColor(Color.YELLOW);
            game.font.draw(game.batch, word3, fairy.rect.x - 500, fairy.rect.y, _targetWidth, _halign, _wrap);
        }
        if(c4){
            game.font.setColor(Color.BLUE);
            game.font.draw(game.batch, word4, fairy.rect.x - 500, fairy.rect.y, _targetWidth, _halign, _wrap);
        }
        if(c5){
            game.font.setColor(Color.CYAN);
            game.font.draw(game.batch, word5, fairy.rect.x - 500, fairy.rect.y, _targetWidth, _halign, _wrap);
        }
        if(c6){
            game.font.setColor(Color.ORANGE);
            game.font.draw(game.batch, word6, fairy.rect.x - 500, fairy.rect.y, _targetWidth, _halign, _wrap);
        }

        // Each stage sets the timer that ends it to 400. It also resets the timer that opened it
        // to 400, and since that timer only counts down during an earlier stage, the earlier stage
        // can't start again.
        if((timerz <= 0) && !c1){
            c1 = true;
            c2 = false;
            c3 = false;
            c4 = false;
            c5 = false;
            c6 = false;
            timerz2 = 400;
        }
        //NEXT TEXT...
        if((timerz2 <= 0) && !c2){
            // timerz only counts down while c1 is set, so after this it stays at 400 and c1 is not
            // entered again.
            timerz = 400;
            c1 = false;
            c2 = true;
            c3 = false;
            c4 = false;
            c5 = false;
            c6 = false;
            timerz3 = 400;
        }
        if((timerz3 <= 0) && !c3){
            timerz2 = 400;
            c1 = false;
            c2 = false;
            c3 = true;
            c4 = false;
            c5 = false;
            c6 = false;
            timerz4 = 400;
        }
        if((timerz4 <= 0) && !c4){
            timerz3 = 400;
            c1 = false;
            c2 = false;
            c3 = false;
            c4 = true;
            c5 = false;
            c6 = false;
            timerz5 = 400;
        }
        if((timerz5 <= 0) && !c5){
            timerz4 = 400;
            c1 = false;
            c2 = false;
            c3 = false;
            c4 = false;
            c5 = true;
            c6 = false;
            timerz6 = 400;
        }
        if((timerz6 <= 0) && !c6){
            timerz5 = 400;
            c1 = false;
            c2 = false;
            c3 = false;
            c4 = false;
            c5 = false;
            c6 = true;
            timerz7 = 400;
        }

        //COUNT DOWN THE ACTIVE TIMERS:
        if(timerz > 0 && c1){
            // timerz is already 0 when c1 starts, so this line has no effect.
            timerz--;
        }
        // Each timer counts down only while the stage before the one it opens is shown. For
        // example, timerz3 ticks only during c2 and, after 400 ticks, starts c3.
        if(timerz2 > 0 && c1){
            timerz2--;
        }
        if(timerz3 > 0 && c2){
            timerz3--;
        }
        if(timerz4 > 0 && c3){
            timerz4--;
        }
        if(timerz5 > 0 && c4){
            timerz5--;
        }
        if(timerz6 > 0 && c5){
            timerz6--;
        }
        if(timerz7 > 0 && c6){
            System.out.println("this shouldn't even be here, why create an aditional timer?, ya dolt!!");
        }

        //debugWriteOuts...
        System.out.println("timerz: " + timerz);
        System.out.println("timerz2: " + timerz2);
        System.out.println("timerz3: " + timerz3);
        System.out.println("timerz4: " + timerz4);
        System.out.println("timerz5: " + timerz5);
        System.out.println("timerz6: " + timerz6);
        System.out.println("timerz7: " + timerz7);

        System.out.println("c1: " + c1);
        System.out.println("c2: " + c2);
        System.out.println("c3: " + c3);
        System.out.println("c4: " + c4);
        System.out.println("c5: " + c5);
        System.out.println("c6: " + c6);

        System.out.println("isfairySaysOk: " + isfairySaysOk);
    }

    /**
     * Everything here runs under a flag that nothing in this class sets, so all stages, and the
     * shake reset at the end, run on every frame.
     */
    public void dropTitleLetters(OrthographicCamera camera){
        if(!isTitleLettersDown){
            //-----------------------------------------
            //DEFAULT SETTINGS:
            float _targetWidth = 750f;
            int _halign = 0;
            boolean _wrap = true;

            //DROPTITLELETTERSSETTINGS:
            float _endPosY = .902f;//The y ratio that the "What?" letters drop to.
            // _endPosY is where the title stops, as a fraction of the window height.
            float _endPosYS = .910f;
            float _endScale = 3f;//The font scale the title shrinks down to.
            //Ultimate Title Screen Menu Scale@
            float _endMenuScale = 1f;
            // Subtracted from several positions, but it is always 0 here.
            float _o = 0;
            //-----------------------------------------
            //DROP TITLE LETTER STUFF:
            //=========================================
            String what = "What? ";
            // The message is appended anew each frame, so the text always uses the current field.
            what += this.message;
            // titleTimerOne starts at 100 and drops by 1 per frame, so the title shrinks from
            // scale 100 to 3 over 97 frames.
            game.font.getData().setScale(titleTimerOne);
            //WHAT?!
            game.font.setColor(Color.FIREBRICK);
            // The firebrick copy sits .003 of the window width to the left of the red one and acts
            // as its shadow.
            game.font.draw(game.batch, what, Gdx.graphics.getWidth() * .207f + moveEverythingX, Gdx.graphics.getHeight() * _posY - _o, _targetWidth, _halign, _wrap);
            game.font.setColor(Color.RED);
            game.font.draw(game.batch, what, Gdx.graphics.getWidth() * .21f + moveEverythingX, Gdx.graphics.getHeight() * _posY - _o, _targetWidth, _halign, _wrap);
            // Resetting the scale stops later draws from inheriting the huge title scale.
            game.font.getData().setScale(1.0f);
            titleTimerOne -= 1f;
            // The clamp holds the scale at 3. The _isTwo guard makes the shake and thump happen
            // only on the first frame that reaches it.
            if(titleTimerOne <= _endScale){
                titleTimerOne = _endScale;
                //CAMERA SHAKE TIMER
                if(!_isTwo) {
                    cameraShakeTimer = 15;
                    if(!Global_2.SetVolumeToZero){
                        thump.play();
                    }
                }
                _isTwo = true;
            }
            //DROP DOWN TO ACTUALLY STOP ITS ACTION:
            if (_posY <= _endPosY) {_posY = _endPosY;}
            // _posY starts at 1.502 of the height, above the top of the window, and falls .6 to
            // .902. The speed grows from .001 to .010 over the first 90 frames, which covers about
            // .49, and the last .11 takes about 11 more frames at full speed.
            if (_posY > _endPosY) { _posY -= _rateOfDrop;  }
            if (_posYS >= _endPosYS) {_posYS = _endPosYS;}
            if (_posYS < _endPosYS) { _posYS += _rateOfDrop; }
            if (_rateOfDrop >= .010f) {_rateOfDrop = .010f;}
            else{_rateOfDrop += 0.0001f;}

            //-----------------------------------------
            //TITLE SCREEN MENU STASH:
            //both draw Press Enter To Start, to be zoomed out/in
            if(_isTwo){
                String word2 = "Press Enter To Start";
                // The white copy uses scale 1.02 once the zoom ends, so it shows as a slightly
                // larger shadow behind the orange one.
                if(titleTimerTwo > _endMenuScale){
                    game.font.getData().setScale(titleTimerTwo);
                }
                else {game.font.getData().setScale(1.02f);}
                //TITLE SCREEN MENU STUFF TWO:
                //------------------------------------------------------------------------------------------------------------------
                game.font.setColor(Color.RED);
                // The score lines go down the window in steps of .05 of its height, from .401 to
                // .151, with text read from the static score fields.
                game.font.draw(game.batch, "P1 Score: " + Player.score, Gdx.graphics.getWidth() * .101f - _o + moveEverythingX, Gdx.graphics.getHeight() * .401f, _targetWidth, _halign, _wrap);
                game.font.draw(game.batch, "P2 Score: " + Player2.score + " (you wish! not implemented)", Gdx.graphics.getWidth() * .285f - _o + moveEverythingX, Gdx.graphics.getHeight() * .351f, _targetWidth, _halign, _wrap);
                game.font.draw(game.batch, "P3 Score: " + Player3.score + " (you wish! not implemented)", Gdx.graphics.getWidth() * .285f - _o + moveEverythingX, Gdx.graphics.getHeight() * .301f, _targetWidth, _halign, _wrap);
                game.font.draw(game.batch, "P4 Score: " + Player4.score + " (you wish! not implemented)", Gdx.graphics.getWidth() * .285f - _o + moveEverythingX, Gdx.graphics.getHeight() * .251f, _targetWidth, _halign, _wrap);
                game.font.draw(game.batch, "P5 Score: " + Player5.score + " (you wish! not implemented)", Gdx.graphics.getWidth() * .285f - _o + moveEverythingX, Gdx.graphics.getHeight() * .201f, _targetWidth, _halign, _wrap);
                game.font.draw(game.batch, "P6 Score: " + Player6.score + " (you wish! not implemented)", Gdx.graphics.getWidth() * .285f - _o + moveEverythingX, Gdx.graphics.getHeight() * .151f, _targetWidth, _halign, _wrap);
                game.font.draw(game.batch, "your scores... why?! :(", Gdx.graphics.getWidth() * .341f - _o + moveEverythingX, Gdx.graphics.getHeight() * .401f, _targetWidth, _halign, _wrap);
                game.font.draw(game.batch, "Just, try again", Gdx.graphics.getWidth() * .441f - _o + moveEverythingX, Gdx.graphics.getHeight() * .101f, _targetWidth, _halign, _wrap);
                game.font.setColor(Color.WHITE);
                // Both prompt copies ride on timer2, about .35 of the window height, and so share
                // its small wobble.
                game.font.draw(game.batch, word2, Gdx.graphics.getWidth() * .01f - 100f + moveEverythingX, Gdx.graphics.getHeight() * timer2 / 2f * 1.401f, _targetWidth, _halign, _wrap);
                if(titleTimerTwo > _endMenuScale){
                    game.font.getData().setScale(titleTimerTwo);
                }
                else {game.font.getData().setScale(1f);}
                game.font.setColor(Color.ORANGE);
                game.font.draw(game.batch, word2, Gdx.graphics.getWidth() * .01f - 101f + moveEverythingX, Gdx.graphics.getHeight() * timer2 / 2f * 1.4f, _targetWidth, _halign, _wrap);

                game.font.getData().setScale(1f);
                //------------------------------------------------------------------------------------------------------------------
                titleTimerTwo -= 1f;
                if(titleTimerTwo <= _endMenuScale){
                    //CAMERA SHAKE TICK TOCK TIMER
                    titleTimerTwo = _endMenuScale;
                    if(!_isThree){
                        cameraShakeTimer = 15;
                        if(!Global_2.SetVolumeToZero){
                            thump.play();
                        }
                    }
                    _isThree = true;
                }
            }

            //Short random delay before the taunting text appears:
            if(_isThree && _isDelayTimer >= 0){
                // Counting stops at -1, so the flag below turns on once and stays on.
                _isDelayTimer--;
            }
            if(_isThree && _isDelayTimer < 0 ){
                _isDelay = true;
            }

            if(_isThree && _isDelay){
                //------------------------------------------------------------------------------------------------------------------
                String word3 = "PRESS ENTER?!,      ...      please.";

                // menuItemTimer0 zooms the taunt from a random 40 to 60 down to 1, the same way as
                // the prompt.
                if(menuItemTimer0 > _endMenuScale){
                    game.font.getData().setScale(menuItemTimer0);
                }
                else {game.font.getData().setScale(1.02f);}

                game.font.setColor(Color.DARK_GRAY);
                // The gray copy moves with timer2 and the red copy with timer, so the two drift
                // apart as the wobble timers change at different rates.
                game.font.draw(game.batch, word3, Gdx.graphics.getWidth() * timer2 / 4f * .366f + moveEverythingX, Gdx.graphics.getHeight() * timer2 / 2f * .790f);

                if(menuItemTimer0 > _endMenuScale){
                    game.font.getData().setScale(menuItemTimer0);
                }
                else {game.font.getData().setScale(1f);}
                game.font.setColor(Color.RED);
                game.font.draw(game.batch, word3, Gdx.graphics.getWidth() * timer / 4f * .283f + moveEverythingX, Gdx.graphics.getHeight() * timer / 2f * .600f);

                game.font.getData().setScale(0.6f);
                String quickCredit = "this text is so tiny and so cute!";
                game.font.draw(game.batch, quickCredit,
                        Gdx.graphics.getWidth() * .1f - 520f + moveEverythingX,
                        Gdx.graphics.getHeight() * .101f - 50f,
                        _targetWidth, _halign, _wrap);
                //------------------------------------------------------------------------------------------------------------------
                menuItemTimer0 -= 1f;
                // The landing thump and shake happen once, guarded by isMenuDone.
                if(menuItemTimer0 <= _endMenuScale){
                    menuItemTimer0 = _endMenuScale;
                    if(!isMenuDone){
                        cameraShakeTimer = 15;
                        if(!Global_2.SetVolumeToZero){
                            thump.play();
                        }
                    }
                    isMenuDone = true;
                }
                game.font.getData().setScale(1f);

                //-----------------------------------------
                //Trail of fading copies behind the bouncing message:
                for(int i = 0; i < 10; i++){
                    // Ten trail copies, from red 1.0 down to 0.1, each set 10 px further back
                    // against the direction of travel. Moving right and up, copy 3 is drawn 30 px
                    // left of and 30 px below the main text.
                    game.font.setColor(getTrailRed(i), 0f, 0f, 1f);
                    String yourName = "You, pppppfftt, no really, " + this.message + " hahaha!";
                    if(isNameZoomRight && isNameZoomUp){
                        game.font.draw(game.batch, yourName, nameZoomX - (10 * i) + moveEverythingX, nameZoomY - (10 * i));
                    }
                    else if(isNameZoomRight && !isNameZoomUp){
                        game.font.draw(game.batch, yourName, nameZoomX - (10 * i) + moveEverythingX, nameZoomY + (10 * i));
                    }
                    else if(!isNameZoomRight && isNameZoomUp){
                        game.font.draw(game.batch, yourName, nameZoomX + (10 * i) + moveEverythingX, nameZoomY - (10 * i));
                    }
                    else {
                        game.font.draw(game.batch, yourName, nameZoomX + (10 * i) + moveEverythingX, nameZoomY + (10 * i));
                    }

                }
                // The main maroon copy is drawn last, so it sits on top of its trail.
                game.font.setColor(Color.MAROON);
                String yourName = "You, pppppfftt, no really, " + this.message + " hahaha!";
                game.font.draw(game.batch, yourName, nameZoomX + moveEverythingX, nameZoomY);
                game.font.getData().setScale(1f);

                // The x bounce limits are 16 and 1674 and the step is a random 2 to 4 px, so the
                // text can go up to 4 px past a limit before it turns.
                if(nameZoomX <= 16){ isNameZoomRight = true; }
                if(nameZoomX >= 1674){ isNameZoomRight = false; }
                if(isNameZoomRight) {
                    nameZoomX += MathUtils.random(2f, 4f);
                }
                else {
                    nameZoomX -= MathUtils.random(2f, 4f);
                }

                // The y bounce limits are 16 and 1010, the height of the viewport world.
                if(nameZoomY <= 16){ isNameZoomUp = true; }
                if(nameZoomY >= 1010){ isNameZoomUp = false; }
                if(isNameZoomUp){
                    nameZoomY += MathUtils.random(2f, 4f);
                }
                else {
                    nameZoomY -= MathUtils.random(2f, 4f);
                }
                //-----------------------------------------
            }
            //Here is the Camera Shaker:!
            if(cameraShakeTimer > 0){
                // Each of the 15 shake frames moves the camera at random, and update rebuilds the
                // matrix that render sets on the batch next frame.
                UsefulMethods.MoveCameraAroundRandomly(camera, 1, 1);

                camera.update();
                cameraShakeTimer--;
            }
            else {	//set cameraPosToNormal;
                // Outside a shake the camera is put back on its first-frame position every frame,
                // which undoes any shift left by the shake.
                camera.position.x = cameraInitX;
                camera.position.y = cameraInitY;
                camera.update();
            }
        }
    }

    //Red intensity for each copy in the message trail:
    private float getTrailRed(int i) {
        // Returns 1 minus 0.1 times i for i from 0 to 9, so copy 4 gets 0.6; any other i gets 1.
        if(i == 0 ){return 1f;}
        else if(i == 1 ){return 0.9f;}
        else if(i == 2 ){return 0.8f;}
        else if(i == 3 ){return 0.7f;}
        else if(i == 4 ){return 0.6f;}
        else if(i == 5 ){return 0.5f;}
        else if(i == 6 ){return 0.4f;}
        else if(i == 7 ){return 0.3f;}
        else if(i == 8 ){return 0.2f;}
        else if(i == 9 ){return 0.1f;}
        else if(i == 10 ){return 0.1f;}
        return 1f;
    }

    @Override
    public void hide() {
        // Removing the processor stops this screen's key and touch handling from running after a
        // screen switch.
        Gdx.input.setInputProcessor(null);
    }

    @Override
    public void resize(int width, int height) {
        // Passing true re-centres the camera on the 1920 by 1010 world each time the window size
        // changes.
        vport.update(width, height, true);
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
        // Called before leaving through Enter and before the Q restart, so none of these five
        // audio objects can be played after that.
        sfx_titlescreen.dispose();
        enter.dispose();
        enter2.dispose();
        thump.dispose();
        chillMusic.dispose();
    }
}
