/*
 * Pool handing out moles, making a new Mole whenever it is empty.
 */
package levelElements;

import com.badlogic.gdx.utils.Pool;

import entities.Mole;

/**
 * The pool of moles.
 */
public class Moup extends Pool<Mole> {
    @Override
    protected Mole newObject(){
        return new Mole();
    }
}
