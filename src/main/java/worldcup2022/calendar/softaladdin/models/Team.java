package worldcup2022.calendar.softaladdin.models;

/**
 * A team of a group. The name is shown in the chosen language; the key is the same in both
 * languages and tells the teams of a group apart.
 */
public class Team {
    private final String name;
    private final String key;

    public Team(String name, String key) {
        this.name = name;
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }
}
