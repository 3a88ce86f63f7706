/*
 * A breakable street lamp, each sheet cell 100 by 160.
 */
package levelElements;

public class StreetLamp extends Breakable {
    public StreetLamp(float _x, float _y){
        super(_x, _y, "streetLamp.png", 100, 160);
    }
}
