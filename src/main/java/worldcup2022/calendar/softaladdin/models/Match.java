package worldcup2022.calendar.softaladdin.models;

import worldcup2022.calendar.softaladdin.models.Enum.MatchLocationEnum;

/**
 * A played match. The group screens give the away side (pos1) first and the home side (pos2)
 * second, each with its own goals.
 */
public class Match {
    private final Team awayTeam;
    private final Team homeTeam;
    private final int awayGoals;
    private final int homeGoals;

    public Match(Team awayTeam, Team homeTeam, int awayGoals, int homeGoals) {
        this.awayTeam = awayTeam;
        this.homeTeam = homeTeam;
        this.awayGoals = awayGoals;
        this.homeGoals = homeGoals;
    }

    public Team getTeam(MatchLocationEnum location) {
        return location == MatchLocationEnum.HOME ? homeTeam : awayTeam;
    }

    public int getGoals(MatchLocationEnum location) {
        return location == MatchLocationEnum.HOME ? homeGoals : awayGoals;
    }
}
