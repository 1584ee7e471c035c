/*
 * Holds one profile section entry exactly as passed in: the constructor fills all eleven fields
 * and each getter returns its field unchanged, with no parsing or checks. There are no setters,
 * but every field is public, so code holding an instance can also overwrite values directly.
 */
package howdy.app.com.howdy.adapters;

import org.json.JSONArray;

/**
 * One entry of a profile's sports, fitness, dance, music, instrument, hobby or religion section:
 * its sub-category (sportsid), the entry's own id and its certificates (sports).
 */
public class Profilesportmod {

    public String title;
    public String description;
    public String debut_date;
    /**
     * ranking is kept as a String, so sorting or comparing ranks needs parsing first; a plain
     * string compare would put "10" before "9".
     */
    public String ranking;
    public String achievements;
    public String type;
    public String ranking_in;
    public String sportsid;
    public String id;
    public String feedstextnameid;
    /**
     * The certificates stay an unparsed JSONArray, and the getter returns this same array, so
     * changes made through it show in the entry.
     */
    public JSONArray sports;

    public Profilesportmod(String title, String description, String debut_date, String ranking, String achievements, String type, String ranking_in, String sportsid, String id, String feedstextnameid, JSONArray sports) {
        this.title = title;
        this.description = description;
        this.debut_date = debut_date;
        this.ranking = ranking;
        this.achievements = achievements;
        this.type = type;
        this.ranking_in = ranking_in;
        this.sportsid = sportsid;
        this.id = id;
        this.feedstextnameid = feedstextnameid;
        this.sports = sports;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getDebut_date() {
        return debut_date;
    }

    public String getRanking() {
        return ranking;
    }

    public String getAchievements() {
        return achievements;
    }

    public String getType() {
        return type;
    }

    public String getRanking_in() {
        return ranking_in;
    }

    public String getSportsid() {
        return sportsid;
    }

    public String getId() {
        return id;
    }

    public String getFeedstextnameid() {
        return feedstextnameid;
    }

    public JSONArray getSports() {
        return sports;
    }
}
