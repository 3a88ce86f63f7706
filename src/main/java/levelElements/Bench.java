/*
 * A breakable bench, each cell of its sheet 160 by 80.
 */
package levelElements;

public class Bench extends Breakable {
    public Bench(float _x, float _y){
        super(_x, _y, "bench.png", 160, 80);
    }
}
