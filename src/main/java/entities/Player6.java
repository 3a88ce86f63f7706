package entities;

/**
 * Player 6 is not implemented: only its score is kept, for the lose screen.
 */
public class Player6 {
    public static int score;
}
