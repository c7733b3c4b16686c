package app.model.match;

/**
 * a and b use distinct types that share identical fields.
 */
public class Teams {
   // Field names are the JSON keys of the two teams
   public Team a;
   public OpposingTeam b;

}
