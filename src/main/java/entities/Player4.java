package entities;

/**
 * Player 4 is not implemented: only its score is kept, for the lose screen.
 */
public class Player4 {
    public static int score;
}
