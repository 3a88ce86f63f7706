package effects;

import com.badlogic.gdx.utils.Pool;

/**
 * The pool of fire particles that make the street lamp's flame.
 */
public class Torch extends Pool<FireParticle> {
    @Override
    protected FireParticle newObject(){
        return new FireParticle();
    }
}
