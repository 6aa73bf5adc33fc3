/*
 * Holder for one record of a viewed job: date, position name, company, id, salary, type and read
 * time. It has plain getters and setters. The constructor starts each String at an empty string
 * and the time at zero, so getters return non-null values until a setter is given null.
 */
package dorvovia.app1111.view.Search.Data;

public class ReadData {
    private String Date;
    private String PositionName;
    private String PositionCompany;
    private String ReadId;
    private String Salary;
    private String Type;
    /**
     * A boxed Long, so setReadTime can store null and getReadTime would then return it.
     */
    private Long ReadTime;
    // Getter Methods

    public ReadData(){
         // Defaults let callers use the strings and the time without null checks on a fresh
         // object.
         Type ="";
         ReadId = "";
         ReadTime = Long.valueOf(0);
         PositionName = "";
         PositionCompany = "";
         Salary = "";
         Date = "";
    }


    public String getDate() {
        return Date;
    }

    public String getPositionCompany() {
        return PositionCompany;
    }

    public String getPositionName() {
        return PositionName;
    }

    public String getReadId() {
        return ReadId;
    }

    public Long getReadTime() {
        return ReadTime;
    }

    public String getSalary() {
        return Salary;
    }

    public String getType() {
        return Type;
    }

    // Setter Methods

    public void setDate( String Date ) {
        this.Date = Date;
    }

    public void setPositionCompany( String PositionCompany ) {
        this.PositionCompany = PositionCompany;
    }

    public void setPositionName( String PositionName ) {
        this.PositionName = PositionName;
    }

    public void setReadId( String ReadId ) {
        this.ReadId = ReadId;
    }

    public void setReadTime( Long ReadTime ) {
        this.ReadTime = ReadTime;
    }

    public void setSalary( String Salary ) {
        this.Salary = Salary;
    }

    public void setType( String Type ) {
        this.Type = Type;
    }
}
