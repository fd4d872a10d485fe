/*
 * Sorts teams by matches won, most first, with equal win counts ordered by current points, most
 * first.
 */
package worldcup2022.calendar.softaladdin.comparator;

import java.io.Serializable;
import java.util.Comparator;

import worldcup2022.calendar.softaladdin.models.TeamInLeague;

public class GComparator implements Comparator<TeamInLeague>, Serializable {
    @Override
    public int compare(TeamInLeague item1, TeamInLeague item2) {
        int result = item2.getNumberOfmatchWin() - item1.getNumberOfmatchWin();
        if(result == 0){
            // Reached only when win counts match; if points also match, the result is 0.
            result = item2.getCurrentPoints() - item1.getCurrentPoints();
        }
        return result;
    }
}
