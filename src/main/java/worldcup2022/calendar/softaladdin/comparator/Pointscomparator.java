/*
 * Sorts teams by current points, most first, so equal points compare as 0.
 */
package worldcup2022.calendar.softaladdin.comparator;

import java.io.Serializable;
import java.util.Comparator;

import worldcup2022.calendar.softaladdin.models.TeamInLeague;

public class Pointscomparator implements Comparator<TeamInLeague>, Serializable {
    @Override
    public int compare(TeamInLeague item1, TeamInLeague item2) {
        // If item1 has 6 and item2 has 9, the result is 3, so item2 sorts first.
        int result = item2.getCurrentPoints() - item1.getCurrentPoints();
        if(result == 0){
            result = item2.getCurrentPoints() - item1.getCurrentPoints();
        }
        return result;
    }
}
