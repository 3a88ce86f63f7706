/*
 * A breakable molehill, each cell of its sheet 80 by 50.
 */
package levelElements;

public class Molehill extends Breakable {
    public Molehill(float _x, float _y){
        super(_x, _y, "molehill.png", 80, 50);
    }
}
