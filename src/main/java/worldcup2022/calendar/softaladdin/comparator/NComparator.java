/*
 * Sorts teams by matches drawn, most first, with equal draw counts ordered by current points, most
 * first.
 */
package worldcup2022.calendar.softaladdin.comparator;

import java.io.Serializable;
import java.util.Comparator;

import worldcup2022.calendar.softaladdin.models.TeamInLeague;

public class NComparator implements Comparator<TeamInLeague>, Serializable {
    @Override
    public int compare(TeamInLeague item1, TeamInLeague item2) {
        int result = item2.getNumberOfmatchDraw() - item1.getNumberOfmatchDraw();
        if(result == 0){
            // Reached only when draw counts match.
            result = item2.getCurrentPoints() - item1.getCurrentPoints();
        }
        return result;
    }
}
