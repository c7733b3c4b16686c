/*
 * One team's squad: codes, captain, keeper, player keys and playing_xi.
 */
package app.model.detail;

import java.util.List;

public class Squad {

   public String code, name,key, captain, keeper;
   public List<String> player_keys, playing_xi;

}
