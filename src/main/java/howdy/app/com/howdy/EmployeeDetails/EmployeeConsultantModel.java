/*
 * A plain String holder with no logic: each setter stores its argument unchanged and each getter
 * returns it, so unset fields read back as null. The accessor names are not uniform and must be
 * used as written: the name is read with getEmployeeconsultant_name but written with
 * setEmployeeConsultant_name, the start date is written with setstart_date, and the user id is
 * written with setUserId but read with getUser_id.
 */
package howdy.app.com.howdy.EmployeeDetails;

/**
 * One employee or consultant of the company lists: name, ids, manager and the first work
 * record's period, status, designation, employment type and user id.
 */
public class EmployeeConsultantModel {

    String employeeConsultant_name;
    String employee_id;
    String manager_name;
    String manager_id;
    String position;
    /**
     * current_status and employee_fulltime_employment are free strings; no allowed values are
     * enforced here.
     */
    String current_status;
    String employee_fulltime_employment;
    /**
     * start_date and end_date are kept as text, with no check that the start comes first.
     */
    String start_date;
    String end_date;
    String user_id;

    public String getEmployeeconsultant_name() {
        return employeeConsultant_name;
    }

    public void setEmployeeConsultant_name(String employeeConsultant_name) {
        this.employeeConsultant_name = employeeConsultant_name;
    }

    public String getEmployee_id() {
        return employee_id;
    }

    public void setEmployee_id(String employee_id) {
        this.employee_id = employee_id;
    }

    public String getManager_name() {
        return manager_name;
    }

    public void setManager_name(String manager_name) {
        this.manager_name = manager_name;
    }

    public String getManager_id() {
        return manager_id;
    }

    public void setManager_id(String manager_id) {
        this.manager_id = manager_id;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getCurrent_status() {
        return current_status;
    }

    public void setCurrent_status(String current_status) {
        this.current_status = current_status;
    }

    public String getEmployee_fulltime_employment() {
        return employee_fulltime_employment;
    }

    public void setEmployee_fulltime_employment(String employee_fulltime_employment) {
        this.employee_fulltime_employment = employee_fulltime_employment;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setstart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUserId(String user_id) {
        this.user_id = user_id;
    }
}
