/*
 * Declares the two match location constants, HOME and AWAY.
 */
package worldcup2022.calendar.softaladdin.models.Enum;

public enum MatchLocationEnum {
    HOME, AWAY;

}
