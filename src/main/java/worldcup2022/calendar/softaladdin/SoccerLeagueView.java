/*
 * Keeps a group table in a vertical LinearLayout: the constructor inflates main_view into the view
 * itself, onFinishInflate gives each column header a click that sets the shared order, and addTeam
 * and addMatch change the lines. Every change ends in showLines, which removes the rows it added
 * last time, sorts the lines by the current order and appends one row a line, so the name and
 * headers stay in place. addMatch needs both of its teams added first, since lineOf throws for a
 * key it doesn't hold.
 */
package worldcup2022.calendar.softaladdin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import worldcup2022.calendar.softaladdin.comparator.BeComparator;
import worldcup2022.calendar.softaladdin.comparator.BmComparator;
import worldcup2022.calendar.softaladdin.comparator.DiffComparator;
import worldcup2022.calendar.softaladdin.comparator.GComparator;
import worldcup2022.calendar.softaladdin.comparator.MjComparator;
import worldcup2022.calendar.softaladdin.comparator.NComparator;
import worldcup2022.calendar.softaladdin.comparator.Pcomparator;
import worldcup2022.calendar.softaladdin.comparator.Pointscomparator;
import worldcup2022.calendar.softaladdin.models.Enum.MatchLocationEnum;
import worldcup2022.calendar.softaladdin.models.Match;
import worldcup2022.calendar.softaladdin.models.Team;
import worldcup2022.calendar.softaladdin.models.TeamInLeague;

/**
 * A group table: the group's name, the column headers given as children in the layout, and one
 * line a team, ordered by points. Every match added updates the lines, and a tap on a header
 * orders them by that column.
 */
public class SoccerLeagueView extends LinearLayout {
    private final TextView leagueName;
    /**
     * One entry per team passed to addTeam; adding a team twice gives it two lines, and lineOf
     * only ever updates the first of them.
     */
    private final ArrayList<TeamInLeague> lines = new ArrayList<TeamInLeague>();
    /**
     * The rows the last showLines added, so the next call removes exactly these and no child
     * inflated from main_view.
     */
    private final ArrayList<View> rows = new ArrayList<View>();
    /**
     * Points order until a header is tapped; the chosen comparator then stays for every later
     * redraw.
     */
    private Comparator<TeamInLeague> order = new Pointscomparator();

    public SoccerLeagueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Attaching main_view here puts its children before any row, which is why rows are always
        // appended after them.
        LayoutInflater.from(context).inflate(R.layout.main_view, this, true);
        leagueName = (TextView) findViewById(R.id.name);
    }

    // The headers are found before any line is added, as the lines reuse their ids.
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        orderBy(R.id.mj, new MjComparator());
        orderBy(R.id.g, new GComparator());
        orderBy(R.id.n, new NComparator());
        orderBy(R.id.p, new Pcomparator());
        orderBy(R.id.bm, new BmComparator());
        orderBy(R.id.be, new BeComparator());
        orderBy(R.id.diff, new DiffComparator());
        orderBy(R.id.pts, new Pointscomparator());
    }

    /**
     * Each tap swaps the shared comparator and redraws at once; a tap before any team is added
     * redraws an empty table.
     */
    private void orderBy(int headerId, final Comparator<TeamInLeague> comparator) {
        findViewById(headerId).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                order = comparator;
                showLines();
            }
        });
    }

    /**
     * Appends to the lines already held rather than replacing them.
     */
    public void addTeam(ArrayList<Team> teams) {
        for (Team team : teams) {
            lines.add(new TeamInLeague(team));
        }
        showLines();
    }

    public void startLeague(String name) {
        leagueName.setText(name);
    }

    /**
     * Each side's line gets its own goals first and the other side's second: with away 2 and home
     * 0, the away line takes addResult(2, 0), a win, and the home line addResult(0, 2), a loss.
     */
    public void addMatch(Match match) {
        int awayGoals = match.getGoals(MatchLocationEnum.AWAY);
        int homeGoals = match.getGoals(MatchLocationEnum.HOME);
        lineOf(match.getTeam(MatchLocationEnum.AWAY)).addResult(awayGoals, homeGoals);
        // If the home team is unknown, lineOf throws here after the away line has already been
        // updated, and no redraw follows.
        lineOf(match.getTeam(MatchLocationEnum.HOME)).addResult(homeGoals, awayGoals);
        showLines();
    }

    /**
     * Matches by key, not by object, so a Team built anew with the same key still finds its line.
     */
    private TeamInLeague lineOf(Team team) {
        for (TeamInLeague line : lines) {
            if (line.getTeam().getKey().equals(team.getKey())) {
                return line;
            }
        }
        throw new IllegalArgumentException("No team " + team.getKey() + " in this league");
    }

    private void showLines() {
        for (View row : rows) {
            removeView(row);
        }
        rows.clear();
        // Collections.sort is stable, so lines equal under the current order keep their previous
        // relative order.
        Collections.sort(lines, order);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < lines.size(); i++) {
            TeamInLeague line = lines.get(i);
            // Inflating without attaching returns the row itself, with layout params from this
            // view, so it can be filled before addView.
            View row = inflater.inflate(R.layout.soccer_league_item, this, false);
            // Rank is just the position after sorting, so tied lines still get distinct ranks.
            setNumber(row, R.id.rank, i + 1);
            ((TextView) row.findViewById(R.id.team_name)).setText(line.getTeam().getName());
            setNumber(row, R.id.mj, line.getNumberOfMatchPlayed());
            setNumber(row, R.id.g, line.getNumberOfmatchWin());
            setNumber(row, R.id.n, line.getNumberOfmatchDraw());
            setNumber(row, R.id.p, line.getNumberOfmatchLost());
            setNumber(row, R.id.bm, line.getGoalScored());
            setNumber(row, R.id.be, line.getGoalConceded());
            setNumber(row, R.id.diff, line.getDiff());
            setNumber(row, R.id.pts, line.getCurrentPoints());
            addView(row);
            rows.add(row);
        }
    }

    private static void setNumber(View row, int id, int number) {
        ((TextView) row.findViewById(id)).setText(String.valueOf(number));
    }
}
