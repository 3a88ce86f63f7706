package entities;

/**
 * Player 2 is not implemented: only its score is kept, for the lose screen.
 */
public class Player2 {
    public static int score;
}
