package entities;

/**
 * Player 5 is not implemented: only its score is kept, for the lose screen.
 */
public class Player5 {
    public static int score;
}
