package app.model.match;

/**
 * Mixes Innings and InningsSummary, which hold the same fields.
 */
public class InningsPair {
    // Field names are the JSON keys of the innings
    public Innings a_1;
    public Innings a_2;
    public InningsSummary b_1;
    public InningsSummary b_2;

}
