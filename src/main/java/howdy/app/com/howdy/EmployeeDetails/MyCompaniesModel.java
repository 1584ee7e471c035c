/*
 * A plain String holder for four values, each stored unchanged by its setter and null until set;
 * completion has a setter but no getter here, so it can only be read through the package-private
 * field.
 */
package howdy.app.com.howdy.EmployeeDetails;

/**
 * One company of MyCompanies: title, address, profile picture and the owner's profile completion.
 */
public class MyCompaniesModel {

    String title;
    String completion;
    String address;
    String profile_url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCompletion(String completion) {
        this.completion = completion;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProfile_url() {
        return profile_url;
    }

    public void setProfile_url(String profile_url) {
        this.profile_url = profile_url;
    }
}
