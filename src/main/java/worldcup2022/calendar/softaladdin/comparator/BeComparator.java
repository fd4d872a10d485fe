/*
 * Sorts teams by goals conceded, most first, with ties broken by current points, most first.
 */
package worldcup2022.calendar.softaladdin.comparator;

import java.io.Serializable;
import java.util.Comparator;

import worldcup2022.calendar.softaladdin.models.TeamInLeague;

public class BeComparator implements Comparator<TeamInLeague>, Serializable {
    @Override
    public int compare(TeamInLeague item1, TeamInLeague item2) {
        // order doit être affiché comme 2 1 0
        int result = item2.getGoalConceded() - item1.getGoalConceded();
        if(result == 0){
            result = item2.getCurrentPoints() - item1.getCurrentPoints();
        }
        return result;
    }
}
