package app.model.detail;

/**
 * Same shape as TeamSquads; MatchDetail holds one of each.
 */
public class Squads {
    // Field names are the JSON keys of the two teams
    public Squad a;
    public SquadDetail b;
}
