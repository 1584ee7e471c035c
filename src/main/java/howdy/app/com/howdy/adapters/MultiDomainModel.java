package howdy.app.com.howdy.adapters;

/**
 * One domain (partner) the signed-in user can open: its partner id, app name, logo URL and the
 * user's token for it ("" when the user has none yet).
 */
public class MultiDomainModel {
    private int partnerId;
    private String appName;
    private String logo;
    private String token;

    public int getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(int partnerId) {
        this.partnerId = partnerId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
