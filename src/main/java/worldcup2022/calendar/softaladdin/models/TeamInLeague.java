package worldcup2022.calendar.softaladdin.models;

/**
 * One team's line of a group table: what it has played, won, drawn and lost, and its goals.
 */
public class TeamInLeague {
    private final Team team;
    private int numberOfmatchWin;
    private int numberOfmatchDraw;
    private int numberOfmatchLost;
    private int goalScored;
    private int goalConceded;

    public TeamInLeague(Team team) {
        this.team = team;
    }

    public Team getTeam() {
        return team;
    }

    /**
     * Adds one played match, seen from this team: the goals it scored and the goals it conceded.
     */
    public void addResult(int scored, int conceded) {
        goalScored += scored;
        goalConceded += conceded;
        if (scored > conceded) {
            numberOfmatchWin++;
        } else if (scored == conceded) {
            numberOfmatchDraw++;
        } else {
            numberOfmatchLost++;
        }
    }

    public int getNumberOfMatchPlayed() {
        return numberOfmatchWin + numberOfmatchDraw + numberOfmatchLost;
    }

    public int getNumberOfmatchWin() {
        return numberOfmatchWin;
    }

    public int getNumberOfmatchDraw() {
        return numberOfmatchDraw;
    }

    public int getNumberOfmatchLost() {
        return numberOfmatchLost;
    }

    public int getGoalScored() {
        return goalScored;
    }

    public int getGoalConceded() {
        return goalConceded;
    }

    public int getDiff() {
        return goalScored - goalConceded;
    }

    public int getCurrentPoints() {
        return 3 * numberOfmatchWin + numberOfmatchDraw;
    }
}
