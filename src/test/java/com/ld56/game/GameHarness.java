/*
 * Base for the game tests. It starts libGDX headless once and replaces the GL with a stub mock
 * whose shaders and programs report success. Before each test it resets the global state and
 * builds a fresh QZ with a mocked Input that reads the held and justPressed sets. Tests then drive
 * frames, press keys or call the captured processor directly, and read or write private fields by
 * reflection.
 */
package com.ld56.game;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;
import static org.mockito.Mockito.withSettings;

import java.lang.reflect.Field;
import java.nio.IntBuffer;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.mockito.stubbing.Answer;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;

import Global.Global_2;
import entities.Fairy;
import entities.GiantFairyFoot;

/**
 * Runs the game's own classes on libGDX's headless backend, with only the graphics card (GL20) and the keyboard
 * (Input) mocked. Keys in held are down; keys in justPressed count for the next frame only.
 */
abstract class GameHarness {
    static final float DT = 1 / 60f;
    /**
     * Cloned when the class loads, before any test rebinds keys, so every test can restore the
     * same starting bindings.
     */
    static final int[] DEFAULT_KEYS = Global_2.P1Keys.clone();

    QZ game;
    InputProcessor processor;//the input processor the current screen set
    final Set<Integer> held = new HashSet<>();
    final Set<Integer> justPressed = new HashSet<>();

    @BeforeAll
    static void startHeadless(){
        // The backend is started once per JVM; later test classes find Gdx.app already set and
        // reuse it.
        if(Gdx.app == null){
            HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
            // Preferences written during the tests go under this folder.
            config.preferencesDirectory = ".prefs/qz-tests/";
            new HeadlessApplication(new ApplicationAdapter(){}, config);
        }
        // Set after the backend starts, so it replaces whatever GL it installed. stubOnly records
        // no calls, so thousands of rendered frames do not pile up in memory.
        GL20 gl = mock(GL20.class, withSettings().stubOnly());
        // Nonzero ids make shader and program creation look successful.
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        // Argument 1 is the queried property and argument 2 the buffer to fill. Compile and link
        // status get 1, so every shader counts as built; any other query gets 0.
        Answer<Void> status = i -> {
            int query = i.getArgument(1);
            ((IntBuffer) i.getArgument(2)).put(0, query == GL20.GL_COMPILE_STATUS || query == GL20.GL_LINK_STATUS ? 1 : 0);
            return null;
        };
        doAnswer(status).when(gl).glGetShaderiv(anyInt(), anyInt(), any());
        doAnswer(status).when(gl).glGetProgramiv(anyInt(), anyInt(), any());
        Gdx.gl = Gdx.gl20 = gl;
    }

    @BeforeEach
    void newGame(){
        Input input = mock(Input.class, withSettings().stubOnly());
        // Key state is read from the two sets at the moment of the call, so a test changes input
        // just by editing them.
        when(input.isKeyPressed(anyInt())).thenAnswer(i -> held.contains(i.getArgument(0)));
        when(input.isKeyJustPressed(anyInt())).thenAnswer(i -> justPressed.contains(i.getArgument(0)));
        // Keeps the processor each screen installs, so tests can send keyDown straight to it.
        doAnswer(i -> processor = i.getArgument(0)).when(input).setInputProcessor(any());
        Gdx.input = input;

        // These flags and keys are static, so they are reset before every test; otherwise one
        // test's pause or rebinding would carry into the next.
        Global_2.IsPaused = Global_2.IsKeyBindings = Global_2.IsSetKey = false;
        Global_2.IsMusicPaused = Global_2.SetVolumeToZero = false;
        Global_2.P1Keys = DEFAULT_KEYS.clone();
        Global_2.resetPlayersStats();
        QZ.TruckArriveTimer = 0;
        game = new QZ();
        game.create();
        // Cleared after create, so each test starts with no saved settings such as whatLevel.
        QZ.GameSettings.clear();
    }

    void frames(int n){
        for(int i = 0; i < n; i++){
            game.getScreen().render(DT);
            // Clearing after every frame makes a press last exactly one frame.
            justPressed.clear();
        }
    }

    void press(int key){
        justPressed.add(key);
        frames(1);
    }

    //renders until the screen changes, at most n frames
    void framesUntilScreenChanges(int n){
        Object screen = game.getScreen();
        // Stops at the first frame after which getScreen returns another object, or after n
        // frames; callers then check which screen is showing.
        for(int i = 0; i < n && game.getScreen() == screen; i++){
            frames(1);
        }
    }

    //the fairy level, loaded, with no loose fairies and the foot far off
    FairyGameScreen level(){
        FairyGameScreen screen = new FairyGameScreen(game);
        game.setScreen(screen);
        // The level loads over several frames; this renders until isEverythingLoaded is true,
        // giving up after 20 frames.
        for(int i = 0; i < 20 && !(Boolean) get(screen, "isEverythingLoaded"); i++){
            frames(1);
        }
        // With no fairies left and the foot moved to -3000, 3000, nothing acts on the player
        // unless a test adds it.
        this.<Array<Fairy>>get(screen, "fairies").clear();
        this.<GiantFairyFoot>get(screen, "giantFairyFoot").rect.setPosition(-3000, 3000);
        return screen;
    }

    Rectangle playerRect(FairyGameScreen screen){
        return this.<entities.Player>get(screen, "player").rect;
    }

    @SuppressWarnings("unchecked")
    <T> T get(Object o, String name){
        try {
            // The cast is unchecked, so a wrong T fails only where the caller uses the value.
            return (T) field(o, name).get(o);
        } catch(ReflectiveOperationException e){
            // Reflection failures surface as test failures.
            throw new AssertionError(e);
        }
    }

    //puts a value, such as a mock sound, in a private field
    <T> T set(Object o, String name, T value){
        try {
            field(o, name).set(o, value);
            return value;
        } catch(ReflectiveOperationException e){
            throw new AssertionError(e);
        }
    }

    private Field field(Object o, String name) throws NoSuchFieldException {
        // getDeclaredField sees only fields declared on the object's exact class, not inherited
        // ones.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }
}
