/*
 * Squad entry used for team b, with the same fields as Squad.
 */
package app.model.detail;

import java.util.List;

public class SquadDetail {
   public String code, name, captain,key,keeper;

    public List<String> player_keys;

    public List<String> playing_xi;

}
