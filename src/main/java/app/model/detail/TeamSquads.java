package app.model.detail;

/**
 * Same shape as Squads, held by MatchDetail.teams.
 */
public class TeamSquads {
    // Field names are the JSON keys of the two teams
    public Squad a;
    public SquadDetail b;
}
