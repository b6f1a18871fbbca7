package DataModels;

/**
 * One life index (health, sport, umbrella...) of a place for a day.
 */
public class HealthItem {
    public int index;
    public int type;
    public String title;
    public String subtitle;
    public String content;
    public int score;
    public long time;
}
