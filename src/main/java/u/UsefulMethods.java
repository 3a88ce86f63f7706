package u;

import Global.Global_2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

public class UsefulMethods {

    //moves the camera by up to x and y units each way; the caller updates the camera and puts it back
    public static void MoveCameraAroundRandomly(OrthographicCamera camera, int x, int y){
        camera.position.x += MathUtils.random(-x, x);
        camera.position.y += MathUtils.random(-y, y);
    }

    public static float GetDistance(Vector2 a, Vector2 b){
        return a.dst(b);
    }

    //loads sfx/NAME1.ogg to sfx/NAMEn.ogg
    public static Sound[] LoadSounds(String name, int n){
        Sound[] sounds = new Sound[n];
        for(int i = 0; i < n; i++){
            sounds[i] = Gdx.audio.newSound(Gdx.files.internal("sfx/" + name + (i + 1) + ".ogg"));
        }
        return sounds;
    }

    //plays one of the first n sounds at random, unless the sound is turned off
    public static void PlayRandomSound(Sound[] sounds, int n){
        int randomSound = MathUtils.random(1, n);
        if(!Global_2.SetVolumeToZero && randomSound <= sounds.length){
            sounds[randomSound - 1].play();
        }
    }
}
