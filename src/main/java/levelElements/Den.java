package levelElements;

import com.badlogic.gdx.utils.Pool;

import entities.Spider;

/**
 * The pool of spiders. A new spider from the den starts hidden, until the level reveals it.
 */
public class Den extends Pool<Spider> {
    @Override
    protected Spider newObject(){
        Spider spider = new Spider(0, 0);
        spider.isVisible = false;
        return spider;
    }
}
