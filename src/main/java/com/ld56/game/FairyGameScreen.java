package com.ld56.game;

import Global.Global_2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import effects.FireParticle;
import effects.Torch;

import entities.EvilDog;
import entities.Fairy;
import entities.GiantFairyFoot;
import entities.Kitten;
import entities.Mole;
import entities.PausePerson;
import entities.Player;
import entities.Player2;
import entities.Player3;
import entities.Spider;

import levelElements.Bench;
import levelElements.Cannon;
import levelElements.Den;
import levelElements.Grass;
import levelElements.Molehill;
import levelElements.Moup;
import levelElements.Road;
import levelElements.StreetLamp;

import u.UsefulMethods;

public class FairyGameScreen implements Screen{
  final QZ game;
  private Music levelMusic;
  private OrthographicCamera camera;
  private Viewport vport;
  private Player player;
  int currentFrame = 1;//frames for textures that moved
  int MAX_FRAMES = 5;
  //sw for screen width, sh for screen height
  public int sw = 1920;
  public int sh = 1010;
  private int cameraMoveTimer = 25;
  private Array<EvilDog> evilDogs;
  private Array<Kitten> kittens;
  private Array<Fairy> fairies;
  //pause menu is the pause menu
  private PausePerson pp;
  private Sound enter;
  private Sound enter2;
  private Sound death;
  private int isDeadTimer = 40;

  //*******************loading screen elements
  private boolean isEverythingLoaded;
  private String whatIsLoading = "";
  private int delayTimer;//this is a timer to delay the loading of the game
  private int DTSpd = 2;
  private boolean isLevelAdded;
  private boolean isPlayerAdded;


  //basic audio elements
  private Sound reverseSlide;
  private Sound click;
  private Sound click2;
  private Sound click3;
  private Sound click4;
  private Sound click5;
  private Sound click6;
  private Sound click7;
  private Sound boom;
  //*******************kitten loading screen elements

  private boolean evilDogLoop;
  private boolean isEvilDogsAdded;

  private boolean kittenLoop;
  private boolean isKittensAdded;
  private String kittenDisplay = "";

  //*******************level elements
  private Road road;
  public Array<FireParticle> fireParticles;
  private Torch torch;
  private StreetLamp streetLamp;
  private Bench bench;
  private GiantFairyFoot giantFairyFoot;
  private Cannon cannon;


  private Array<Grass> grass;
  private boolean isGrassLoop;
  private boolean isGrassAdded;

  private Array<Molehill> moleHills;
  private Array<Mole> moles;
  private Moup moup;
  private int MOUPSIZE = 10;

  private Array<Spider> spiders;
  private Den den;
  private int DENSIZE = 10;

  private int cameraShakeTimer;
  private float cameraInitX;
  private float cameraInitY;
  private boolean isCameraPositionInitialized;


	public FairyGameScreen(final QZ gam){
		game = gam;
		camera = new OrthographicCamera(); //camera
		// FitViewport keeps the 1920 by 1010 world at its aspect ratio and adds bars on other
		// window shapes.
		vport = new FitViewport(sw, sh, camera); //centers the camera 
    System.out.println("trying to create all the things! yes! leave nothing out. NOTHING");
      //*******************basic audio elements
      levelMusic = Gdx.audio.newMusic(Gdx.files.internal("sfx/QZGameMusic.ogg"));
      levelMusic.setLooping(true);
      levelMusic.setVolume(1);
      //the camera starts centered on the world
      camera.position.set(vport.getWorldWidth() / 2f, vport.getWorldHeight() / 2f, 0);
      setUpAllRenderedStrings();

      //load audio
      reverseSlide = Gdx.audio.newSound(Gdx.files.internal("sfx/reverseSlide.ogg"));
      death = Gdx.audio.newSound(Gdx.files.internal("sfx/death.ogg"));

      click = Gdx.audio.newSound(Gdx.files.internal("sfx/click.ogg"));
      click2 = Gdx.audio.newSound(Gdx.files.internal("sfx/click2.ogg"));
      click3 = Gdx.audio.newSound(Gdx.files.internal("sfx/click3.ogg"));
      click4 = Gdx.audio.newSound(Gdx.files.internal("sfx/click4.ogg"));
      click5 = Gdx.audio.newSound(Gdx.files.internal("sfx/click5.ogg"));
      click6 = Gdx.audio.newSound(Gdx.files.internal("sfx/click6.ogg"));
      click7 = Gdx.audio.newSound(Gdx.files.internal("sfx/click7.ogg"));
      boom = Gdx.audio.newSound(Gdx.files.internal("sfx/boom.ogg"));



		// The pause menu is placed from the window size: 210 units left of centre and 235 units
		// below the top.
		pp = new PausePerson(Gdx.graphics.getWidth() / 2 - 210, Gdx.graphics.getHeight() - 235f);

    enter = Gdx.audio.newSound(Gdx.files.internal("sfx/click7.ogg"));
    enter2 = Gdx.audio.newSound(Gdx.files.internal("sfx/click8.ogg"));

    System.out.println("you've made it to the fairy portion of the game. Good job!");

    kittens = new Array<Kitten>();
    evilDogs = new Array<EvilDog>();
    fairies = new Array<Fairy>();

    grass = new Array<Grass>();

    // The timer is raised by 1000 only when it is under 1000. Example: 0 becomes 1000, 999 becomes
    // 1999, and 1000 stays as it is.
    if(QZ.TruckArriveTimer < 1000){
      QZ.TruckArriveTimer += 1000;
    }

    road = new Road(-16, 315);

    fireParticles = new Array<FireParticle>();

    moleHills = new Array<Molehill>();
    moles = new Array<Mole>();
    moup = new Moup();
    den = new Den();
    spiders = new Array<Spider>();
    torch = new Torch();

    cameraInitX = camera.position.x;
    cameraInitY = camera.position.y;

	}

  /**
   * While the timer runs, the camera is moved and updated every frame, one tick per frame.
   * Afterwards the position is reset and the camera updated.
   */
  public void update(float dt){//shakes the camera while the shake timer runs, otherwise resets it
    if (cameraShakeTimer > 0){
      UsefulMethods.MoveCameraAroundRandomly(camera, 1, 4);
      camera.update();
      cameraShakeTimer--;
    } else {
      camera.position.x = cameraInitX;
      camera.position.y = cameraInitY;
      camera.update();
    }
  }
  
  public void show() {
    Gdx.input.setInputProcessor( new InputAdapter(){
      @Override
      public boolean keyDown(int keyCode){
        if(keyCode == Input.Keys.ESCAPE && !Global_2.IsPaused){//while not paused, pressing escape pauses
          if(!Global_2.SetVolumeToZero){
              enter.play(2f);
          }
          Global_2.IsPaused = true;
        } else if(keyCode == Input.Keys.ESCAPE && Global_2.IsPaused && Global_2.IsKeyBindings && Global_2.IsSetKey) {
          if(!Global_2.SetVolumeToZero){
              enter2.play(2f);
          }
          Global_2.IsSetKey = false;//if setting a key in the key bindings and escape is hit, we cancel it
        } else if(keyCode == Input.Keys.ESCAPE && Global_2.IsPaused && Global_2.IsKeyBindings) {//when in key bindings and escape is hit, we go back to the pause menu
          if(!Global_2.SetVolumeToZero){
              enter2.play(2f);
          }
          Global_2.IsKeyBindings = false;
          pp.IsSwitchingToKeyBindings = true;//we also set switching to the pause screen as true
        } else if(keyCode == Input.Keys.ESCAPE && Global_2.IsPaused){
          if(!Global_2.SetVolumeToZero){
              enter2.play(2f);
          }
          Global_2.IsPaused = false;
        }

        // This check runs after the escape branches. When escape cancels key setting, IsSetKey is
        // already false here, so escape itself is never stored as the new key.
        if(Global_2.IsSetKey){//when setting a key, any key that is pressed is set
          Global_2.KeycodeSet = keyCode;
        }
        return true;
      }

      @Override
      public boolean touchDown(int x, int y, int pointer, int button) {
        if(Global_2.IsSetKey && Global_2.IsPaused) {//if setting a key and clicking the mouse anywhere, that is set as the keycode  
          // The mouse button code goes into the same field as keyboard key codes.
          Global_2.KeycodeSet = button;
        }
        return true;
      }  
    });
  }

	public void render(float delta) {
    //clears the screen
    Gdx.gl.glClearColor(0f, 0f, 0f, 0f);
    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    ScreenUtils.clear(0.1f, 0.1f, 0.1f, 1f);
    game.batch.setProjectionMatrix(camera.combined);
    // On the first rendered frame, the shake rest position is set to the centre of the 1920 by
    // 1010 world, whatever the window's size.
    if(!isCameraPositionInitialized){
        cameraInitX = vport.getWorldWidth() * .5f;
        cameraInitY = vport.getWorldHeight() * .5f;
        isCameraPositionInitialized = true;
    }

    game.batch.begin();
    //if we are paused, we draw the pause menu
    if(Global_2.IsPaused){
      // The pause menu clears the scene and recenters the camera on half the window size every
      // frame it is shown.
      ScreenUtils.clear(0f, 0f, 0f, 1f);//erases previous scene once we need to draw the pause menu 
      camera.position.x = Gdx.graphics.getWidth() * .5f;
      camera.position.y = Gdx.graphics.getHeight() * .5f;
      camera.update();
      pp.RenderEntirePauseMenu(delta, game, game.font, levelMusic, camera);
    } else if(!isEverythingLoaded){//if we are not paused, we run the game, unless we still need to load something
      game.font.setColor(Color.GRAY);
      // The offsets are measured from the lower-left corner of the 1920 by 1010 view. With the
      // camera at 960, 505, the text lands at 420, 258. The shadow copy is drawn 2 units to the
      // left and 2 units up.
      game.font.draw(game.batch, whatIsLoading, (camera.position.x - 960) + 420, (camera.position.y + 505) - 247); 
      game.font.setColor(Color.DARK_GRAY);
      game.font.draw(game.batch, whatIsLoading, (camera.position.x - 960) + 418, (camera.position.y + 505) - 245); 
      // Loading runs one stage per frame, and each stage only starts once delayTimer has counted
      // down to zero. With DTSpd at 2, a stage sets the timer to 2, the decrement at the end of
      // the same frame brings it to 1, and the next frame brings it to 0, so one idle frame passes
      // between stages. The stages run in this order: level, player, kittens, dogs.
      if(!isLevelAdded && delayTimer <= 0){//the level elements are added first. Delay time is put between loading steps
        System.out.println("doing the fairy level");
        //defaults for the level
        whatIsLoading = "Loading: there is aboslutely no fairy here";
        System.out.println("there was a fairy  road");
        System.out.println("there was a fairy  light, mmmmph, seriously, don't go to the light, but even if you go it wont kill you");
        // Two fire particles are taken from the torch and placed at the lamp position.
        for(int x = 0; x < 2; x++){
          FireParticle firep = torch.obtain();
          firep.rect.x = 1025f;
          firep.rect.y = 635f;
          fireParticles.add(firep);
        }

        System.out.println("some grass behind");
        isGrassLoop = true;
        if(isGrassLoop && delayTimer <= 0){
          whatIsLoading = "Loading: grass";
          System.out.println("yeah, grass");
          grass = new Array<Grass>();
          // 5000 tufts are spread a little past every edge of the 1920 by 1010 world, from -100 up
          // to 1950 and 1014.
          for(int x = 0; x < 5000; x++){
            grass.add(new Grass(MathUtils.random(-100, 1950),MathUtils.random(-100, 1014)));
            if(x+1 == 1){
              delayTimer = DTSpd * 2;
            }
          }
        }

        System.out.println("a bench. Yeah, a place to sit, but you wont sit on this one. You are going to die instead. or you would have. that was before the event trigger");
        bench = new Bench(920f, 510f);

        giantFairyFoot = new GiantFairyFoot(1300f, 1005f);

        System.out.println("no, actually draw the street lamp. haha");
        streetLamp = new StreetLamp(960f, 505f);

        System.out.println("Roll in the cannon. Seriously, we don't know where it came from, who can afford it; but spend everything we have on it! BRING IT HERE BOYS");
        cannon = new Cannon(1260f, 100f);

        whatIsLoading = "Loading: moups";
        System.out.println("preload moles, rolls eyes");
        for(int x = 0; x < 1; x++){
          Mole mole = moup.obtain();
          moles.add(mole);
          if(x+1 == 1){
            delayTimer = DTSpd * 2;
          }
        }

        System.out.println("preload spiders, creepy");
        for(int x = 0; x < 1; x++){
          Spider spider = den.obtain();
          spiders.add(spider);
          if(x+1 == 1){
            delayTimer = DTSpd * 2;
          }
        }

        System.out.println("after failing with spiders and moles for 6 hours, just adding default fairies to pickup and feed to the machine");
        for(int x = 0; x < 100; x++){
          // Fairies spawn in x from 54 to 1550 and y from 42 to 814, which keeps them clear of the
          // dog spawn band starting at x = 1650.
          fairies.add(new Fairy(MathUtils.random(54, 1550),MathUtils.random(42, 814)));
          if(x+1 == 1){
            delayTimer = DTSpd * 2;
          }
        }

        // The stage ends by setting delayTimer to DTSpd. This replaces the values set inside the
        // loops above, so only this value decides the wait before the player stage.
        isLevelAdded = true;
        delayTimer = DTSpd;
        } else if(!isPlayerAdded && delayTimer <= 0){//after the level we do the player
          System.out.println("doing the Players");
          whatIsLoading = "Loading: Constructing player";
          player = new Player(480, 505);
          delayTimer = DTSpd;
          isPlayerAdded = true;

          // The kitten stage also requires kittenLoop, so it can only run after this player stage
          // has set it.
          kittenLoop = true;
        } else if(!isKittensAdded && delayTimer <= 0){
          System.out.println("doing the fairy Kittens");
          if(kittenLoop && delayTimer <= 0){
            whatIsLoading = "Loading: no. No fairy cats. not this time.";
            System.out.println(" fairy Kittens added (no0000! i said no leave them be!)");
            kittens = new Array<Kitten>();
            for(int x = 0; x < 1; x++){
              kittens.add(new Kitten(MathUtils.random(54, 1550),MathUtils.random(42, 814)));
              if(x+1 == 1){
                isKittensAdded = true;
                // The dog stage also requires evilDogLoop, so dogs are only added after kittens.
                evilDogLoop = true;
                delayTimer = DTSpd;
                }
              }
            isKittensAdded = true;
          } 
        }else if(!isEvilDogsAdded && delayTimer <= 0){
          System.out.println("doing the fairy evilDogs");
          if(evilDogLoop && delayTimer <= 0){
            whatIsLoading = "Loading: no. no fairy  dogs. not this time";
            System.out.println("fairy evilDogs added (no! please, i should have learned the first time");
            evilDogs = new Array<EvilDog>();
            for(int x = 0; x < 1; x++){
              evilDogs.add(new EvilDog(MathUtils.random(1650, 1750),MathUtils.random(42, 814)));
              if(x+1 == 1){
                isEvilDogsAdded = true;
                delayTimer = DTSpd;
              }
            }
            isEvilDogsAdded = true;
          } 
        }//*******************now we are here, after all the elements have been loaded

        // This check runs after the else-if chain in the same frame. The dog stage has just set
        // delayTimer, so the screen only switches to play once that wait has elapsed.
        if(isEvilDogsAdded && delayTimer <= 0){//after the loading is finished we have to end it, and let the screen do what it wants
          System.out.println("now everything is done. ok break out the cake. If I had any. Fairies will have to do. Lets scoop some up and make an ice cream sandwhich.");
          isEverythingLoaded = true;
        }


        if(delayTimer > 0){
          delayTimer--;
        }

    game.batch.end();


    } else{



    road.render(game, camera, delta);
    //render all moles first
    for(int d = 0; d < moles.size; ++d){
        game.batch.setColor(moles.get(d).color);
        game.batch.draw(moles.get(d).getFrame(camera, delta), moles.get(d).rect.x, moles.get(d).rect.y);//
    }

    for(int d = 0; d < spiders.size; ++d){
        game.batch.setColor(spiders.get(d).color);
        spiders.get(d).render(game, camera, delta);
    }

    for(int d = 0; d < grass.size; ++d){
        game.batch.setColor(grass.get(d).color);
        grass.get(d).render(game, camera, delta);
    }

    for(int d = 0; d < moleHills.size; ++d){
        game.batch.setColor(moleHills.get(d).color);
        moleHills.get(d).render(game, camera, delta);
    }

    bench.render(game, camera, delta);
    cannon.render(game, camera, delta);

    streetLamp.render(game, camera, delta);

    for(int fp = 0; fp < fireParticles.size; ++fp){//drawing fireparticles
        if(!fireParticles.get(fp).isDead){
          game.font.draw(game.batch, fireParticles.size+ "", player.rect.x, player.rect.y);
          fireParticles.get(fp).render(game, camera, delta);
        }
    }

    game.batch.setColor(player.color);
    game.batch.draw(player.getFrame(delta, camera), player.rect.x - 15, player.rect.y - 4);//
    
    
    game.font.getData().setScale(1f);

    for(int d = 0; d < player.balls.size; ++d){

    if(!player.balls.get(d).isDead) {
            game.batch.setColor(player.balls.get(d).color);
            game.batch.draw(player.balls.get(d).getFrame(camera, delta), player.balls.get(d).rect.x, player.balls.get(d).rect.y);//

        } else{//a dead ball draws its explosion instead
            if(!player.balls.get(d).explosion.isDead){
              game.batch.setColor(player.balls.get(d).explosion.getColor());
              game.batch.draw(player.balls.get(d).explosion.getFrame(camera, delta), player.balls.get(d).explosion.rect.x, player.balls.get(d).explosion.rect.y);             
            }
        }
    }

//*******************


    for(int d = 0; d < kittens.size; ++d){
      game.batch.setColor(kittens.get(d).color);
      kittens.get(d).render(game, player, delta);
    }

    for(int d = 0; d < evilDogs.size; ++d){
      game.batch.setColor(evilDogs.get(d).color);
      evilDogs.get(d).render(game, camera, delta, player, kittens);
    }

    for(int d = 0; d < fairies.size; ++d){
      game.batch.setColor(fairies.get(d).color);
      fairies.get(d).render(game, camera, delta, player);
    }

    giantFairyFoot.render(game, camera, delta, player, kittens, fairies);
//******************************************************************************************************************************



//**********************************************UI ELEMENTS
    game.font.setColor(Color.WHITE);
    game.batch.setColor(Color.WHITE);
    game.font.getData().setScale(1f);

    game.font.setColor(Color.WHITE);
    // The white copy drawn first at 12, 998 sits 1 unit below and left of the orange copy, giving
    // a shadow.
    game.font.draw(game.batch, player.p1displayScore, 12, 998);//player 1 score shadow

    game.font.setColor(Color.ORANGE);
    game.font.draw(game.batch, player.p1displayScore, 13, 999);//player 1 score

    game.font.setColor(Color.MAGENTA);
    game.font.draw(game.batch, "# of LARGE... uh, Things: 1", 1380, 994);

    // The count text turns red once 3 or fewer kittens remain.
    if(kittens.size <= 3){
      game.font.setColor(Color.RED);
    } else {
      game.font.setColor(Color.WHITE);
    }

    game.font.draw(game.batch, "# of LARGE... uh, Things: 1", 1381, 995);

    game.font.setColor(Color.BLACK);
    game.font.getData().setScale(1f);
    game.batch.end();
    //*******************UI elements


    if(!Global_2.IsMusicPaused){
      levelMusic.play();//the music that plays on a loop
    }

//***logic and collisions
    checkBenchCollisions(bench);
    checkGiantFairyFootCollisions(giantFairyFoot, fairies);

    checkMoleCollisions(moles, giantFairyFoot);
    checkSpiderCollisions(spiders, giantFairyFoot);
    
    checkFairyCollisions(fairies);
    checkMolehillCollisions(moleHills);
    checkCannonCollisions();

    // The old screen's sounds and music are disposed and the player stats reset before a fresh
    // copy of this screen replaces it.
    if(Gdx.input.isKeyJustPressed(Input.Keys.Q)){
      System.out.println("\r\r\r\r\r\r\r");
      dispose();
      Global_2.resetPlayersStats();
      game.setScreen(new FairyGameScreen(game)); //restarts this screen
    } 

    // Falling below y = -2000 forces the truck timer to 0, which feeds the level-end check below.
    if(player.rect.y < -2000){//the player fell far off the map, so the timer ends
      QZ.TruckArriveTimer = 0;
    }

    // The lose screen needs all three conditions: the bench broken by the foot, the player dead,
    // and the foot retracted.
    if(bench.isBroken && player.dead && giantFairyFoot.isFootRetracted){
      System.out.println("player is actually dead now and foot is gone.");
      camera.position.y = 0;//sets the camera off to the bottom
      camera.position.x = 0;//sets the camera off to the bottom
      camera.update();
      dispose();

      //the player has died return to the lose screen                    
      game.setScreen(new LoseFairyScreen(game, "You were crushed!"));
    }

    if(Player.health <= 0 && isDeadTimer <= 0){
    }

    if(QZ.TruckArriveTimer <= 0 && kittens.size <= 0){
    }

    if(Player.health <= 0 && isDeadTimer > 0){
       if(isDeadTimer == 40 && !Global_2.SetVolumeToZero){//the death sound plays once, as the countdown starts
         death.play();
       }
       isDeadTimer--;
      player.isDying = true;
    }
     
    // When the truck timer runs out with kittens left and the player not dying, the score is
    // scaled by the number of kittens. Example: a score of 50 with 3 kittens becomes 150. The next
    // level is saved as 1.
    if(QZ.TruckArriveTimer <= 0 && kittens.size > 0 && !player.isDying){//sets the global var whatLevel for the next map
      Player.score *= kittens.size;//multiply the score by the number of kittens you still have. 
      player.updatep1ScoreDisplay();

      Player2.score *= kittens.size;

      Player3.score *= kittens.size;

      Global_2.WhatLevel = 1;
      QZ.GameSettings.putInteger("whatLevel", 1);
      QZ.GameSettings.flush();

      if(!Global_2.SetVolumeToZero){
          reverseSlide.play();
        }
      dispose();
      game.setScreen(new TitleScreen(game));//the next map starts from the title, with the score kept
    }
     
    // This is the winning path. Example: a score of 40 with 3 carried fairies becomes 120. With no
    // carried fairies the score becomes 0, and the cast drops any fraction.
    if(giantFairyFoot.health <= 0){//the foot is defeated, the player wins
      camera.position.y = 0;//sets the camera off to the bottom
      camera.position.x = 0;//sets the camera off to the bottom
      camera.update();

      player.score = (int)(player.score * player.swirlingObjects);//score is multiplied by the carried fairies
      player.updatep1ScoreDisplay();

      Global_2.WhatLevel = 1;
      QZ.GameSettings.putInteger("whatLevel", 1);
      QZ.GameSettings.flush();
      if(!Global_2.SetVolumeToZero){
          reverseSlide.play();
        }
      dispose();
      game.setScreen(new WinScreen(game));
    }

    // Zeroing the foot's health here does not end the level in this frame, because the health
    // check above has already run. The win screen follows on the next frame.
    if(cannon.deathSwitch){
      System.out.println("this should trigger the end");
      giantFairyFoot.health = 0;
    }


    update(delta);
    }
	}


  public void checkEvilDogCollisions(Array<EvilDog> evilDogs){//we pass in elements that are only in this level

    for(EvilDog d : evilDogs) {//this is an array loops for the elements
          // Same one-hit-per-contact pattern as the foot. The dog hit costs 1 point, plus 100 when
          // the player was not already dying and the dog is neither eating nor fat.
          if(Player.health > 0 && d.rect.overlaps(player.rect) && !player.isJumping && !player.isKicking && !player.isBlocked && d.canHit && !d.isDying){
            d.canHit = false;
            Player.health--;
            if(!Global_2.SetVolumeToZero){
          player.playRandomHurtSound(6);
        }

            Player.score--;

            if(!player.isDying && !d.isEating && !d.isFat) {
                Player.score -= 100;

                if(!Global_2.SetVolumeToZero){
      click.play();
            }
                player.isDying = true;
                d.isEating = true;
                d.isJumping = false;
            }
          } else {
                d.canHit = true;
          }

          // Blocking gives 4 points and kicking gives 505. Both mark the dog as dying, so neither
          // can score twice for the same dog.
          if(Player.health > 0 && d.rect.overlaps(player.rect) && player.isBlocked && !d.isDying){
            if(!Global_2.SetVolumeToZero){
          player.playRandomHurtSound(6);
        }
            Player.score += 4;
            d.isDying = true;//4 points when blocked

          }

          if(Player.health > 0 && d.rect.overlaps(player.rect) && player.isKicking && !d.isDying){
            if(!Global_2.SetVolumeToZero){
          player.playRandomHurtSound(6);
        }
            Player.score += 505;
            d.isDying = true;//505 points when kicked
          }

      }
  }

  public void checkKittyCollisions(Array<Kitten> kittens){//we pass in elements that are only in this level


    for(Kitten k : kittens) {//this is an array loops for the elements
      for(EvilDog e : evilDogs) {//this is an array loops for the elements

          // An eating or dead dog cannot take another kitten, so each dog eats at most one at a
          // time.
          if (k.rect.overlaps(e.rect) && !k.isDead && !e.isEating && !e.isDead) {//if a dog reaches a kitten, the kitten is eaten and the player loses a point
            Player.score--;
            player.updatep1ScoreDisplay();
            if(!Global_2.SetVolumeToZero){
              click.play();
            }
            k.isDead = true;//this is a flag used for animation

            e.isEating = true;
            e.isJumping = false;

            kittens.removeValue(k, true);
            kittenDisplay = updateKittenDisplay();
          }
      }

    }
  }


  public void checkFairyCollisions(Array<Fairy> fairies){//we pass in elements that are only in this level

    for(Fairy f : fairies) {//this is an array loops for the elements
          // A fairy can only be picked up while walking, not while jumping, kicking or blocking,
          // and only once until it is dropped. swirlingObjects counts the carried fairies.
          if (f.rect.overlaps(player.rect) && !player.isJumping && ! player.isKicking && !player.isBlocked && !f.isCarriedByPlayer) {//if touched, the player picks up the fairy
              f.isCarriedByPlayer = true;//this will be held above player head
            if(!Global_2.SetVolumeToZero){
              f.playRandomYes(7);
            }
            player.swirlingObjects+= 1f;//counts carried fairies, multiplies the score on a win

            Player.score++;
            player.updatep1ScoreDisplay();
          }
          // Each fairy delivered adds 1 cannon power and 10 points. The cannon needs 100 power, so
          // 100 deliveries are needed. Loading places 100 fairies, and every broken molehill adds
          // 10 more.
          if(f.rect.overlaps(cannon.rect) && f.isCarriedByPlayer){//fairy is dropped into the cannon
            f.isCarriedByPlayer = false;
            cannon.power++;
            player.swirlingObjects-= 1f;
            Player.score += 10;
            player.updatep1ScoreDisplay();
            if(!Global_2.SetVolumeToZero){
              f.playRandomVictory(3);
            }
            fairies.removeValue(f, true);
          }

      }

    
  }

  public void checkCannonCollisions(){
      // The cannon fires at most once, and only when the player walks into it, not while jumping,
      // kicking or blocking.
      if(cannon.rect.overlaps(player.rect) && !player.isJumping && ! player.isKicking && !player.isBlocked && cannon.power >= 100 && !cannon.isCannonFired) {//touching a fully charged cannon fires it
          cannon.isCannonFired = true;
      }
  }
  public void checkMolehillCollisions(Array<Molehill> molehills){//we pass in elements that are only in this level

    for(Molehill mh : molehills) {//this is an array loops for the elements
          if (mh.rect.overlaps(player.rect) && !player.isJumping && ! player.isKicking && !player.isBlocked && !mh.isBroken) {
              mh.isBroken = true;
              //breaking a molehill frees fairies
            if(!Global_2.SetVolumeToZero && fairies.size >= 1){
              fairies.get(0).playRandomFreed(7);
            }
            // Each broken molehill frees 10 fairies in the same area where the loading stage
            // places them.
            for(int x = 0; x < 10; x++){
              fairies.add(new Fairy(MathUtils.random(54, 1550),MathUtils.random(42, 814)));
            }
            Player.score++;//when fairies are freed, gains 1 point
            player.updatep1ScoreDisplay();
          }

      }

    
  }
  public void checkBenchCollisions(Bench b){//we pass in elements that are only in this level

          // The isBroken guard makes this run only once. The foot stops hovering, three molehills
          // appear within 100 units of the foot, the screen shakes for 25 frames, and both the
          // lamp and the bench break.
          if (b.rect.overlaps(giantFairyFoot.rect) && !b.isBroken) {//if the foot overlaps with the bench, and it hasnt hit yet(this is so that it doesnt do the cutscene again)
            if(!Global_2.SetVolumeToZero){
              player.playRandomHurtSound(6);
            }
            if(!Global_2.SetVolumeToZero){
              boom.play();
            }
            giantFairyFoot.isHover = false;//stops hovering here


            for(int i = 0; i < 3; i++){
              moleHills.add(new Molehill(giantFairyFoot.rect.x + MathUtils.random(-100f, 100f), giantFairyFoot.rect.y + MathUtils.random(-100f, 100f)));              
              // A mole is added when the roll fails, which is a 3 in 4 chance per molehill.
              if(!oneChanceIn(4)){
                addMole(giantFairyFoot.rect.x, giantFairyFoot.rect.y);
              }
              // A spider is added on a failed 1 in 3 roll, which is a 2 in 3 chance per molehill.
              if(!oneChanceIn(3)){
                spiders.add(new Spider(giantFairyFoot.rect.x + MathUtils.random(-100f, 100f), giantFairyFoot.rect.y + MathUtils.random(-100f, 100f)));
              }
            }


            cameraShakeTimer = 25;
  
            streetLamp.isBroken = true;
            b.isBroken = true;
          }
  }


  public void checkMoleCollisions(Array<Mole> moles, GiantFairyFoot gff){//we pass in elements that are only in this level

   for(Mole m : moles) {//this is an array loops for the elements
          // Dead moles are returned to the moup pool so that later obtain calls can reuse them.
          if(m.isDead){//add the mole back to the pool once it is dead
            moles.removeValue(m, true);//removes mole from mole list
            moup.free(m);//adds mole back to pool
            System.out.println("removed mole");
          }

          if (m.rect.overlaps(player.rect) && !player.isJumping && ! player.isKicking && !player.isBlocked && m.isVisible && !m.isBroken) {//if the mole overlaps with the player, and its visible flag is on we do this.
            m.isBroken = true;
          }

          if (m.rect.overlaps(gff.rect) && m.isVisible && !m.isBroken) {//if the mole overlaps with the foot, and its visible flag is on we do this.
            m.isBroken = true;
          }

      }
  }

  public void checkSpiderCollisions(Array<Spider> spiders, GiantFairyFoot gff){//we pass in elements that are only in this level

   for(Spider s : spiders) {//this is an array loops for the elements

          // Dead spiders are returned to the den pool so that later obtain calls can reuse them.
          if(s.isDead){//add the spider back to the pool once it is dead
            spiders.removeValue(s, true);//removes spider from spider list
            den.free(s);//adds spider back to pool
            System.out.println("removed spider, like it died. You will never see it again. Maybe buy it from somewhere, a pet shop!");
          }

          if (s.rect.overlaps(player.rect) && !player.isJumping && ! player.isKicking && !player.isBlocked  && s.isVisible && !s.isBroken) {//if the spider overlaps with the player, and its visible flag is on we do this.
            s.isBroken = true;
            System.out.println("spider hit player, but it did no damage so you do not get hurt.");
          }

          if (s.rect.overlaps(gff.rect) && s.isVisible && !s.isBroken) {//if the spider overlaps with the foot, and its visible flag is on we do this.
            s.isBroken = true;
            System.out.println("spider hit foot, as if it was going to punch you. squish, but we ran out of budget money. Squishing spiders is now a stretch goal.");
          }

      }
  }

  public void checkGiantFairyFootCollisions(GiantFairyFoot gff, Array<Fairy> fairies){//we pass in elements that are only in this level

          // The first touch while hovering lands the foot and scatters three molehills, the same
          // way the bench impact does.
          if (gff.rect.overlaps(player.rect)) {//if the foot touches the player
            if(gff.isHover){
                gff.isHover = false;//stops hovering here
                if(!Global_2.SetVolumeToZero){
                  boom.play();
                }
                cameraShakeTimer = 25;
                for(int i = 0; i < 3; i++){
                  moleHills.add(new Molehill(gff.rect.x + MathUtils.random(-100f, 100f), gff.rect.y + MathUtils.random(-100f, 100f)));              
                  if(!oneChanceIn(1)){
                    addMole(gff.rect.x, gff.rect.y);
                  }
                  // A spider is added on a failed 1 in 3 roll, which is a 2 in 3 chance per
                  // molehill.
                  if(!oneChanceIn(3)){
                    addSpider(gff.rect.x, gff.rect.y);
                  }
                }

              }

              // canHit lets one contact cost only one health point. It is set again on any frame
              // when the damage condition fails, so the next hit needs a fresh contact or a state
              // change. Each hit costs 1 point, and a hit that takes health to 0 costs another
              // 100.
              if(Player.health > 0 && gff.footHits && !player.isJumping && ! player.isKicking && !player.isBlocked && gff.canHit && !gff.isDying){
                gff.canHit = false;
                Player.health--;
                if(!Global_2.SetVolumeToZero){
                  player.playRandomHurtSound(6);
                }
                Player.score--;
                if(!player.isDying && Player.health <= 0) {
                    Player.score -= 100;

                    if(!Global_2.SetVolumeToZero){
                      click.play();
                    }
                    player.isDying = true;
                  }
              } else {
                    gff.canHit = true;
              }
          }

   for(Fairy f : fairies) {//this is an array loops for the elements
          // A hovering foot removes every uncarried fairy it touches, costing 1 point each.
          // Carried fairies are safe.
          if (gff.rect.overlaps(f.rect) && gff.isHover && !f.isCarriedByPlayer) {//if the foot overlaps with the fairy while hovering, the fairy is lost
            if(oneChanceIn(13)){//1 in 13 chance the foot lands
                gff.isHover = false;
            }

              if(!Global_2.SetVolumeToZero){
                f.NaviHurt.play();
              }

            Player.score--;

            player.updatep1ScoreDisplay();
            fairies.removeValue(f, true);//removes the fairy from the fairy list
          }
      }
  }

  public void addMole(float _x, float _y){
    // A new mole is only taken from the pool while fewer than MOUPSIZE (10) are in the list.
    if(moles.size < MOUPSIZE){
      Mole mole = moup.obtain();
      mole.setX(_x + MathUtils.random(-20, 50));
      mole.setY(_y + MathUtils.random(-20, 50));
      mole.isVisible = false;
      mole.isDead = false;
      moles.add(mole);
      System.out.println("moup mole.isVisible: " + mole.isVisible);
    }
    System.out.println("molesadded: " + moles.size);
    System.out.println("_x: " + _x);
    System.out.println("_y: " + _y);
    // The first hidden mole in the list is revealed and moved to the spawn point, offset by -20 to
    // 50 on each axis. At the cap of 10, this can still reveal an existing hidden mole; if none is
    // hidden, nothing appears.
    for(int w = 0; w < moles.size; w++){
      if(!moles.get(w).isVisible){
        moles.get(w).isVisible = true;
        moles.get(w).rect.x = _x + MathUtils.random(-20, 50);
        moles.get(w).rect.y = _y + MathUtils.random(-20, 50);
        break;
      } 
    }  
  }


  public void addSpider(float _x, float _y){
    // Below DENSIZE (10) a spider is always added first, so the list is never empty for the get(0)
    // prints below.
    if(spiders.size < DENSIZE){
      Spider spider = den.obtain();
      spider.setX(_x + MathUtils.random(-20, 50));
      spider.setY(_y + MathUtils.random(-20, 50));
      spider.isDead = false;
      spider.isVisible = false;
      spider.isBroken = false;
      spider.playOne = false;
      spiders.add(spider);
      System.out.println("spider added 1 plus 1 plus 1 is 2");
    }
    System.out.println("spidersize: " +  spiders.size);
    System.out.println("spider is dead? not anymore RISE RIIIIIIIIISE: " + spiders.get(0).isDead);
    System.out.println("spider is broken? so we res'd a broken spider. Oh, sad day: " + spiders.get(0).isBroken);
    System.out.println("_x: " + _x);
    System.out.println("_y: " + _y);
    for(int w = 0; w < spiders.size; w++){
        System.out.println("spider is visible: " + spiders.get(w).isVisible);
      if(!spiders.get(w).isVisible){
        spiders.get(w).isVisible = true;
        spiders.get(w).isDead = false;
        spiders.get(w).isBroken = false;
        spiders.get(w).playOne = false;
        spiders.get(w).rect.x = _x + MathUtils.random(-20, 50);
        spiders.get(w).rect.y = _y + MathUtils.random(-20, 50);
        break;
      } 
    }  
  }

/**
 * Both bounds are inclusive, so i = 1 always returns true and i = 4 returns true one time in four.
 */
public boolean oneChanceIn(int i){//returns true with a 1 in i chance

            int randNum = MathUtils.random(1,i);
            if(randNum == 1){
              return true;
            } else {
              return false;
            }
  }


/**
 * Values outside 1 to 6 play nothing, so a numberOfSounds above 6 sometimes stays silent.
 */
public void playRandomClickSound(int numberOfSounds){
    int randomSound = MathUtils.random(1,numberOfSounds);
          if(!Global_2.SetVolumeToZero){
            if(randomSound == 1){
              click.play();
            } else if (randomSound == 2) {
              click2.play();
            }else if (randomSound == 3) {
              click4.play();
            }else if (randomSound == 4) {
              click5.play();
            }else if (randomSound == 5) {
              click6.play();
            }else if (randomSound == 6) {
              click7.play();
            }
          }
  }


  public void setUpAllRenderedStrings(){
    kittenDisplay = "# of LARGE... uh, Things: ";
  }

  private String updateKittenDisplay(){
    return "# of LARGE... uh, Things: " + kittens.size;
  }


	/**
	 * Sounds, music, the player, the foot and the cannon are released here. The render paths call
	 * this before switching screens, so nothing should play after it.
	 */
	@Override
	public void dispose () {
    enter.dispose();
    enter2.dispose();

    levelMusic.dispose();
    player.dispose();
    click.dispose();

    click2.dispose();
    click3.dispose();
    click4.dispose();
    click5.dispose();
    click6.dispose();
    click7.dispose();
    boom.dispose();

    death.dispose();
    reverseSlide.dispose();
    giantFairyFoot.dispose();
    cannon.dispose();
	}



	@Override
	public void resize(int width, int height) {
		// Passing true recenters the camera on the world each resize. The music is also restarted
		// if it had stopped.
		vport.update(width, height, true);
    if(!levelMusic.isPlaying()){
      levelMusic.play();
    }
	}

	@Override
	public void hide() {
        if(levelMusic.isPlaying()){
          levelMusic.pause();
        }

	}

	@Override
	public void pause() {
        if(levelMusic.isPlaying()){
          levelMusic.pause();
        }

	}

	@Override
	public void resume() {
        if(!levelMusic.isPlaying()){
          levelMusic.play();
        }
	}
}
