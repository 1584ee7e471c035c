/*
 * Holds one record of ticket, wallet, fitness and like details as plain mutable fields. Each
 * getter returns a single field and each setter overwrites that field with no checks, conversion
 * or copying. Almost every field is a String, so prices, amounts, ids and dates keep whatever text
 * the caller passes in. Several accessor names do not match their field, and some names differ
 * only by letter case while reaching different fields, so callers must pair each getter with the
 * setter that writes the same field. No method calls another, so calls can come in any order.
 */
package howdy.app.com.howdy.session;

import howdy.app.com.howdy.util.TcketDetailsEntity;

/**
 * Adds its own fields on top of TcketDetailsEntity. No method shown here reads or writes an
 * inherited member.
 */
public class BeanListofTickets  extends TcketDetailsEntity {

    public int getMyCount() {
        return myCount;
    }

    public void setMyCount(int myCount) {
        this.myCount = myCount;
    }

    /**
     * Public, like total_ticket_count, so it can be changed directly without setMyCount. Both
     * start at 0.
     */
    public int myCount=0;

    private BeanListofTickets Groupticketobj;

    public   int total_ticket_count=0;

    public int getTotal_ticket_count() {
        return total_ticket_count;
    }

    public void setTotal_ticket_count(int total_ticket_count) {
        this.total_ticket_count = total_ticket_count;
    }

    private  String total;

    /**
     * Sets nothing, so String fields stay null and int fields stay 0 until a setter runs. A getter
     * called before its setter returns null or 0.
     */
    public BeanListofTickets()
{

 }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }


    /**
     * Uses t_price, which is a separate field from tt_price and from the other price fields.
     */
    public String getT_price() {
        return t_price;
    }

    public void setT_price(String t_price) {
        this.t_price = t_price;
    }

    /**
     * Differs from getT_price only in letter case but reads tt_price, which only setTT_price
     * writes. For example, after setTT_price("5"), getT_price() still returns whatever t_price
     * holds.
     */
    public String gett_price() {
        return tt_price;
    }

    public void setTT_price(String tt_price) {
        this.tt_price = tt_price;
    }

    private  String t_price;
    private String batchid;

    private String  tt_price;
    private  String dis_value;

    private String issue_by;

    private String  dis_type;

    public String getdis_value() {
        return dis_value;
    }

    public void setdis_value(String _dis_value) {
        this.dis_value = _dis_value;
    }

    public String getdis_type() {
        return dis_type;
    }

    public void setdis_type(String _dis_type) {
        this.dis_type = _dis_type;
    }

    /**
     * batchid is stored as text, and no format is checked.
     */
    public String getbatchid() {
        return batchid;
    }

    public void setbatchid(String _batchid) {
        this.batchid = _batchid;
    }

    public String getuser_name() {
        return user_name;
    }

    public void setuser_name(String user_name) {
        this.user_name = user_name;
    }

    private   String user_name;

    private   int is_guest;

    /**
     * is_guest is an int with no range check, so any value is kept. It reads 0 until it is set.
     */
    public int getis_guest() {
        return is_guest;
    }

    public void setis_guest(int _is_guest) {
        this.is_guest = _is_guest;
    }

    /**
     * Reads first_name, which only setfitness_firstname writes. get_firstname further down reads a
     * different field, name.
     */
    public String getFitness_firstname() { return first_name; }

    public void setfitness_firstname(String _first_name) {
        this.first_name = _first_name;
    }


    public String getissue_by() {
        return issue_by;
    }

    public void setissue_by(String _issue_by) {
        this.issue_by = _issue_by;
    }

    private String issuer_first_name;
    private  String first_name;

    public String getissuer_first_name() {
        return issuer_first_name;
    }

    /**
     * This writes issuer_first_name and leaves first_name untouched.
     */
    public void setissuer_first_name(String _issuer_first_name) {
        this.issuer_first_name = _issuer_first_name;
    }

    private String issuer_profile_url;
    public String getissuer_profile_url() {
        return issuer_profile_url;
    }

    public void setissuer_profile_url(String _profile) {
        this.issuer_profile_url = _profile;
    }

    private   String fitness_id;
    private   String fitness_user_id;

    public String getfitness_id() {
        return fitness_id;
    }

    public void setfitness_id(String _fitness_id) {
        this.fitness_id = _fitness_id;
    }

    public String getheight_type() {
        return height_type;
    }

    public void setheight_type(String _height_type) {
        this.height_type = _height_type;
    }

    /**
     * wallettitle is unrelated to seTitle, which geTitle and seTitle use.
     */
    public String getWalletTitle() {
        return wallettitle;
    }

    public void setWalletTitle(String _wallettitle) {
        this.wallettitle = _wallettitle;
    }

    public String geTitle() {
        return seTitle;
    }

    /**
     * Acts as the setter for seTitle even though the name lacks the usual "set" prefix form, and
     * geTitle reads it back.
     */
    public void seTitle(String _seTitle) {
        this.seTitle = _seTitle;
    }


    /**
     * Returns the field named setprice, which setprice() writes. It is independent of price, which
     * getPrice and setPrice use.
     */
    public String getprice() {
        return setprice;
    }

    public void setprice(String _setprice) {
        this.setprice = _setprice;
    }

    /**
     * gekey and sekey are the only accessors for key.
     */
    public String gekey() {
        return key;
    }

    public void sekey(String _key) {
        this.key = _key;
    }

    private   String key;

    /**
     * Reads id_, which is independent of id, the field behind getId and setId.
     */
    public String getId_() {
        return id_;
    }

    public void setId_(String _id) {
        this.id_ = _id;
    }

    public String getfitness_user_id() {
        return fitness_user_id;
    }

    public void setfitness_user_id(String _fitness_user_id) {
        this.fitness_user_id = _fitness_user_id;
    }

    public String getfitness_issuer_id() {
        return fitness_issuer_id;
    }

    public void setfitness_issuer_id(String _fitness_issuer_id) {
        this.fitness_issuer_id = _fitness_issuer_id;
    }

    private   String fitness_issuer_id;
    private String description ;
    private String action_type;
    private String amount ;
    private String created_date ;
    private String setcoachlist;

    /**
     * Returns the field named setcoachlist. The text is returned exactly as set, with no splitting
     * into a list.
     */
    public String getcoachlist() {
        return setcoachlist;
    }

    public void setcoachlist(String _setcoachlist) {
        this.setcoachlist = _setcoachlist;
    }


    public String getdescription() {
        return description;
    }

    public void setdescription(String _description) {
        this.description = _description;
    }

    /**
     * The getter and setter spellings differ (getWalletcretaedDate and setWallet_createdDate), but
     * both use created_date. The date is kept as a String, so it comes back exactly as it was set,
     * without parsing.
     */
    public String getWalletcretaedDate() {
        return created_date;
    }

    public void setWallet_createdDate(String _created_date) {
        this.created_date = _created_date;
    }

    /**
     * The amount is text, so no arithmetic or rounding happens here. For example, "10.50" is
     * returned unchanged.
     */
    public String getWalletAmount() {
        return amount;
    }

    public void setWalletAmount(String _amount) {
        this.amount = _amount;
    }

    public String getWalletAction_type() {
        return action_type;
    }

    public void setWalletAction(String _action_type) {
        this.action_type = _action_type;
    }



    /**
     * Its setter is setfitness_total, declared further down. The total is stored as given, not
     * computed from the other fitness values.
     */
    public String getFitness_total() {
        return fitness_total;
    }

    /**
     * Reads and writes name, not first_name, so setfitness_firstname has no effect on this getter.
     */
    public String get_firstname() {
        return name;
    }

    public void set_firstname(String _first_name) {
        this.name = _first_name;
    }

    /**
     * donate is an int that reads 0 until setdonate runs.
     */
    public int getdonate() { return donate;}

    public void setdonate(int _donate) {
        this.donate = _donate;
    }

    private   int   donate ;

    public String getlike_profile() {
        return like_profile;
    }

    public void setlike_profile(String _like_profile) {
        this.like_profile = _like_profile;
    }

    public String getlike_org() {
        return like_org;
    }

    public void setlike_org(String _like_org) {
        this.like_org = _like_org;
    }

    /**
     * Reads like_user_id. getUser_id, which differs only in case, reads user_id, and setuser_id
     * and setUser_id likewise write different fields.
     */
    public String getuser_id() {
        return like_user_id;
    }

    public void setuser_id(String _like_user_id) {
        this.like_user_id = _like_user_id;
    }

    /**
     * Pairs with getFitness_total above.
     */
    public void setfitness_total(String _fitness_total) {
        this.fitness_total = _fitness_total;
    }

    public String getFitness_profile() {
        return profile;
    }

    public void setfitness_profile(String _profile) {
        this.profile = _profile;
    }

    /**
     * Every fitness measurement (age, weight, toetouch, sitreach, situp, run, stamina, height) is
     * a String with its own getter and setter, and no units or ranges are enforced.
     */
    public String getFitness_age() {
        return age;
    }

    public void setfitness_age(String _age) {
        this.age = _age;
    }

    public String getFitness_weight() {
        return weight;
    }

    public void setfitness_weight(String _weight) {
        this.weight = _weight;
    }

    public String getFitness_toetouch() {
        return toetouch;
    }

    public void setfitness_toetouch(String _toetouch) {
        this.toetouch = _toetouch;
    }

    public String getFitness_sitreach() {
        return sitreach;
    }

    public void setfitness_sitreach(String _sitreach) {
        this.sitreach = _sitreach;
    }

    public String getFitness_situp() {
        return situp;
    }

    public void setfitness_situp(String _situp) {
        this.situp = _situp;
    }

    public String getFitness_run() {
        return run;
    }

    public void setfitness_run(String _run) {
        this.run = _run;
    }

    public String getFitness_stamina() {
        return stamina;
    }

    public void setfitness_stamina(String _stamina) {
        this.stamina = _stamina;
    }

    public String getFitness_height() {
        return height;
    }

    public void setfitness_height(String _height) {
        this.height = _height;
    }

    /**
     * Field declarations can follow the accessors that use them because Java resolves fields per
     * class, not by position.
     */
    private String update_price;
    private   String stamina;
    private   String run;
    private   String situp;
    private   String sitreach;
    private   String toetouch;
    private   String weight ;
    private   String age   ;
    private   String profile;
    private   String fitness_total;
    private String id;
    private   String name;
    private   String like_user_id;

    private   String setprice;

    private   String type;

    private   String height;
    private   String height_type;
    private   String seTitle;
    private   String id_;

    private   String wallettitle;

    private   String Walletusers;

    private   String currency_type;

    private   String length;

    private   String offlineMembers;

    /**
     * Reads the field Expected, which only setWalletExpected writes.
     */
    public String getWalletExpected() {
        return Expected;
    }

    public void setWalletExpected(String _Expected) {
        this.Expected = _Expected;
    }

    private   String Expected;

    public String getWalletusers() {
        return Walletusers;
    }

    public void setWalletusers(String _user) {
        this.Walletusers = _user;
    }

    public String getWalletStatus() {
        return WalletStatus;
    }

    public void setWalletStatus(String _status) {
        this.WalletStatus = _status;
    }

    private   String WalletStatus;

    private   String like_org;

    private   String like_profile;

    private   String ticket;

    private   String is_buy;


    public String getCurrency_type() {
        return currency_type;
    }

    public void setCurrency_type(String _currency_type) {
        this.currency_type = _currency_type;
    }

    /**
     * is_buy is a String rather than a boolean, so callers decide which values mean yes or no.
     */
    public String getIs_buy() {
        return is_buy;
    }

    public void setIs_buy(String _buy) {
        this.is_buy = _buy;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String _ticket) {
        this.ticket = _ticket;
    }

    public String getEvent_tickets() {
        return event_tickets;
    }

    public void setEvent_tickets(String _event_tickets) {
        this.event_tickets = _event_tickets;
    }

    /**
     * getnewPrice and setnewPrice use newprice.
     */
    public String getnewPrice() {
        return newprice;
    }

    public void setnewPrice(String _newprice) {
        this.newprice = _newprice;
    }

    public String getsetPrice_up() {
        return setPrice_up;
    }

    /**
     * This setter writes setPrice_up and, despite its similar name, is unrelated to setPrice.
     * getsetPrice_up reads the value back.
     */
    public void setPrice_up(String _setPrice_up) {
        this.setPrice_up = _setPrice_up;
    }

    private   String event_tickets;

    private   String setPrice_up;
    private   String newprice;


    public String getId() {
        return id;
    }

    public void setId(String _id) {
        this.id = _id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String _user) {
        this.user_id = _user;
    }

    public String getEvent_id() {
        return event_id;
    }

    public void setEvent_id(String _event) {
        this.event_id = _event;
    }

    /**
     * price is one of seven independent price-like fields (price, setprice, t_price, tt_price,
     * newprice, setPrice_up, update_price). Setting one never changes another.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String _price) {
        this.price = _price;
    }

    public String getType() {
        return type;
    }

    public void setType(String _type) {
        this.type = _type;
    }

    /**
     * update_price is read back unchanged and is not derived from price.
     */
    public String getupdate_price() {
        return update_price;
    }

    public void setupdate_price(String _new) {
        this.update_price = _new;
    }

    private   String user_id;

    private   String event_id;

    private   String price;



}
