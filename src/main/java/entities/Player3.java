package entities;

/**
 * Player 3 is not implemented: only its score is kept, for the lose screen.
 */
public class Player3 {
    public static int score;
}
