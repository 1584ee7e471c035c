/*
 * Plain data holder for one status comment, with its text, author name, profile image URL, id and
 * an optional creation time.
 */
package howdy.app.com.howdy.adapters;

public class Statuscommentlist {


    public String id;
    public String listusername;
    public  String listcontent;
    public String listprofileurl;

    public String created;

    /**
     * The arguments come content first, then username, which differs from the field order. created
     * stays null with this constructor.
     */
    public Statuscommentlist(String listcontent,String listusername,String listprofileurl,String beanid) {
        this.listcontent = listcontent;
        this.listusername=listusername;
        this.listprofileurl=listprofileurl;
        this.id=beanid;
    }

    public Statuscommentlist(String listcontent,String listusername,String listprofileurl,String beanid,String datetime) {
        this.listcontent = listcontent;
        this.listusername=listusername;
        this.listprofileurl=listprofileurl;
        this.id=beanid;
        this.created=datetime;
    }
}
