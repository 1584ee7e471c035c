package howdy.app.com.howdy.adapters;

/**
 * One entry of an event's "event_sponsor": name, logo URL, sponsor title and web address.
 */
public class Sponsors_Pojo {

    private String name;
    private String logo_url;
    private String sponser_title;
    private String web_url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo_url() {
        return logo_url;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public void setSponser_title(String sponser_title) {
        this.sponser_title = sponser_title;
    }

    public void setWeb_url(String web_url) {
        this.web_url = web_url;
    }
}
